// Stand-in for the session-replay library's flows (not served by any registry): the use cases a FLOW_* task runs.
package com.dynatrace.android.sessionreplay.core.usecases.flow

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanAllDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.ProcessOldSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RemoveInvalidSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncCurrentSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.user.ProcessCrashUseCase
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.NewSessionParams
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session

/** Older sessions become sync jobs, the new session is stored, stored jobs are sent. */
internal class NewSessionFlow(
    private val processOldSessionsUseCase: ProcessOldSessionsUseCase,
    private val syncJobsUseCase: SyncJobsUseCase,
    private val saveSessionUseCase: UseCase<Session, Result<Session, DataError>>,
) : UseCase<NewSessionParams, Unit> {
    override fun start(params: NewSessionParams) {
        processOldSessionsUseCase.start(params.visitId)
        saveSessionUseCase.start(Session(params.visitId, params.deviceHeight, params.deviceWidth, lastEventTimestamp = System.currentTimeMillis()))
        syncJobsUseCase.start(null)
    }
}

/** Params: the current visit id. */
internal class SchedulerFlow(
    private val removeInvalidSessionsUseCase: RemoveInvalidSessionsUseCase,
    private val syncJobsUseCase: SyncJobsUseCase,
    private val syncCurrentSessionUseCase: SyncCurrentSessionUseCase,
) : UseCase<String, Unit> {
    override fun start(params: String) {
        removeInvalidSessionsUseCase.start(params)
        syncJobsUseCase.start(null)
        syncCurrentSessionUseCase.start(params)
    }
}

/** Params: the visit id of the crashed session. */
internal class CrashFlow(
    private val processCrashUseCase: ProcessCrashUseCase,
    private val syncJobsUseCase: SyncJobsUseCase,
) : UseCase<String, Unit> {
    override fun start(params: String) {
        processCrashUseCase.start(params)
        syncJobsUseCase.start(null)
    }
}

internal class AppBackgroundedFlow(
    private val syncJobsUseCase: SyncJobsUseCase,
) : UseCase<Any?, Unit> {
    override fun start(params: Any?) = syncJobsUseCase.start(null)
}

/** Params: a visit id cleans that session only; none cleans all data. */
internal class StopFlow(
    private val cleanAllDataUseCase: CleanAllDataUseCase,
    private val cleanSessionUseCase: CleanSessionUseCase,
) : UseCase<String?, Unit> {
    override fun start(params: String?) = if (params != null) cleanSessionUseCase.start(params) else cleanAllDataUseCase.start(null)
}
