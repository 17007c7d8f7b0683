// Stand-in for the session-replay library's session use cases (not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.configuration.AppConfiguration
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandler
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeScreenshotsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CheckSessionEmptyUseCase
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CreateSyncJobsUseCase
import com.dynatrace.android.sessionreplay.core.utils.TimeHelper
import com.dynatrace.android.sessionreplay.data.daos.SessionDAO
import com.dynatrace.android.sessionreplay.data.daos.sqlite.ReplayStore
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session

/** Reads a session together with its stored events. */
internal class GetSessionUseCase(private val sessionDAO: SessionDAO, private val store: ReplayStore) : UseCase<String, Result<Session, DataError>> {
    override fun start(params: String): Result<Session, DataError> = when (val session = sessionDAO.get(params)) {
        is Result.Success -> Result.Success(session.data.copy(events = store.getEvents(params)))
        is Result.Error -> session
    }
}

internal class CleanSessionUseCase(
    private val deleteSessionUseCase: UseCase<String, Unit>,
    private val purgeScreenshotsUseCase: PurgeScreenshotsUseCase,
) : UseCase<String, Unit> {
    override fun start(params: String) {
        deleteSessionUseCase.start(params)
        purgeScreenshotsUseCase.start(null)
    }
}

internal class CleanAllDataUseCase(
    private val deleteAllSessionsUseCase: UseCase<Any?, Unit>,
    private val purgeScreenshotsUseCase: PurgeScreenshotsUseCase,
    private val cleanSelfMonitoringUseCase: UseCase<Any?, Unit>,
) : UseCase<Any?, Unit> {
    override fun start(params: Any?) {
        deleteAllSessionsUseCase.start(null)
        purgeScreenshotsUseCase.start(null)
        cleanSelfMonitoringUseCase.start(null)
    }
}

internal class CheckSessionExpiredUseCase(
    private val timeHelper: TimeHelper,
    private val configuration: AppConfiguration,
) : UseCase<Session, Boolean> {
    override fun start(params: Session): Boolean =
        params.lastEventTimestamp > 0 && timeHelper.elapsedSince(params.lastEventTimestamp) > configuration.sessionTimeoutMillis
}

/** True when the current session may still be sent. */
internal class PrepareCurrentSessionUseCase(
    private val checkSessionExpiredUseCase: CheckSessionExpiredUseCase,
    private val sessionErrorHandler: SessionErrorHandler,
) : UseCase<Session, Boolean> {
    override fun start(params: Session): Boolean {
        if (!checkSessionExpiredUseCase.start(params)) return true
        sessionErrorHandler.onSessionExpired(params.visitId)
        return false
    }
}

internal class RefreshSessionEndTimeUseCase(
    private val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    private val updateSessionLastEventTimeUseCase: UseCase<Session, Unit>,
) : UseCase<Session, Unit> {
    override fun start(params: Session) {
        val last = getAllEventsByVisitIdUseCase.start(params.visitId).maxOfOrNull { it.startTime.time } ?: return
        if (last > params.lastEventTimestamp) updateSessionLastEventTimeUseCase.start(params.copy(lastEventTimestamp = last))
    }
}

internal class RefreshAllSessionsEndTimeUseCase(
    private val getAllSessionsUseCase: UseCase<Any?, List<Session>>,
    private val refreshSessionEndTimeUseCase: RefreshSessionEndTimeUseCase,
) : UseCase<Any?, Unit> {
    override fun start(params: Any?) = getAllSessionsUseCase.start(null).forEach { refreshSessionEndTimeUseCase.start(it) }
}

/** Cleans the other sessions that hold nothing more to send. Params: the current visit id. */
internal class RemoveInvalidSessionsUseCase(
    private val getAllSessionsUseCase: UseCase<Any?, List<Session>>,
    private val cleanSessionUseCase: CleanSessionUseCase,
    private val checkSessionExpiredUseCase: CheckSessionExpiredUseCase,
    private val checkSessionEmptyUseCase: CheckSessionEmptyUseCase,
) : UseCase<String?, Unit> {
    override fun start(params: String?) {
        getAllSessionsUseCase.start(null).filter { it.visitId != params }.forEach {
            if (checkSessionEmptyUseCase.start(it.visitId)) cleanSessionUseCase.start(it.visitId)
            else if (checkSessionExpiredUseCase.start(it)) DTLogger.info("Session ${it.visitId} expired, its jobs are still to send")
        }
    }
}

/** Turns the events of every other session into sync jobs and deletes the events read. Params: the current visit id. */
internal class ProcessAllSessionsUseCase(
    private val getAllSessionsUseCase: UseCase<Any?, List<Session>>,
    private val createSyncJobsUseCase: CreateSyncJobsUseCase,
    private val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    private val deleteEventsUseCase: DeleteEventsUseCase,
) : UseCase<String?, Unit> {
    override fun start(params: String?) {
        getAllSessionsUseCase.start(null).filter { it.visitId != params }.forEach {
            val events = getAllEventsByVisitIdUseCase.start(it.visitId)
            if (events.isNotEmpty() && createSyncJobsUseCase.start(it.visitId) is Result.Success) {
                deleteEventsUseCase.start(ArrayList(events))
            }
        }
    }
}

internal class ProcessOldSessionsUseCase(
    private val refreshAllSessionsEndTimeUseCase: RefreshAllSessionsEndTimeUseCase,
    private val removeInvalidSessionsUseCase: RemoveInvalidSessionsUseCase,
    private val processAllSessionUseCase: ProcessAllSessionsUseCase,
) : UseCase<String?, Unit> {
    override fun start(params: String?) {
        refreshAllSessionsEndTimeUseCase.start(null)
        processAllSessionUseCase.start(params)
        removeInvalidSessionsUseCase.start(params)
    }
}

internal class LogSessionScreenshotCountUseCase : UseCase<LogSessionScreenshotCountUseCase.Params, Unit> {
    class Params(val visitId: String, val events: List<Event>, val screenshotJobCount: Int)

    override fun start(params: Params) {
        val shots = params.events.count { it.screenshotId != null }
        DTLogger.info("Session ${params.visitId}: $shots screenshots in events, ${params.screenshotJobCount} screenshot jobs")
    }
}
