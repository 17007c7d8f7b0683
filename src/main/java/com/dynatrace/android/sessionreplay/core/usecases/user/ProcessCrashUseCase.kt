/*
 * Handles a visit after a crash by loading its session and then either preparing its recorded data
 * for sending or just cleaning the session, depending on hasToReportCrash. The reporting path runs
 * these steps in order: purge trim crashes, read the visit's events, create sync jobs, log how
 * many screenshots were captured, refresh the session end time, and delete the events read
 * earlier. Every sub-step goes through an injected use case keyed by the visit id.
 */
package com.dynatrace.android.sessionreplay.core.usecases.user

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.LogSessionScreenshotCountUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RefreshSessionEndTimeUseCase
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CreateSyncJobsUseCase
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session

internal class ProcessCrashUseCase(
    private val purgeSessionUseCase: PurgeSessionUseCase,
    private val createSyncJobsUseCase: CreateSyncJobsUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val cleanSessionUseCase: CleanSessionUseCase,
    private val deleteEventsUseCase: DeleteEventsUseCase,
    private val refreshSessionEndTimeUseCase: RefreshSessionEndTimeUseCase,
    private val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    private val logSessionScreenshotCountUseCase: LogSessionScreenshotCountUseCase
) : UseCase<String, Unit> {
    override fun start(visitId: String) {
        // If the session lookup does not succeed, nothing happens: the session is neither
        // processed nor cleaned.
        when (val session = getSessionUseCase.start(visitId)) {
            is Result.Success -> {
                session.data.run {
                    if (hasToReportCrash(this)) {
                        processCrash(this)
                    } else {
                        cleanSessionUseCase.start(visitId)
                    }
                }
            }
            else -> { }
        }
    }

    private fun processCrash(session: Session) {
        val visitId = session.visitId
        // Purging runs before the events are read and the sync jobs are created, so moving it
        // later would change what those steps see.
        if (session.isTrimCrash) {
            purgeSessionUseCase.start(visitId)
        }
        val events = getAllEventsByVisitIdUseCase.start(visitId)

        // A failed sync job creation leaves counts null, so the screenshot job count is logged as
        // 0 rather than aborting the remaining steps.
        val counts = when (val syncJobs = createSyncJobsUseCase.start(visitId)) {
            is Result.Success -> {
                syncJobs.data
            }
            else -> null
        }

        logSessionScreenshotCountUseCase.start(
            LogSessionScreenshotCountUseCase.Params(
                visitId = visitId,
                events = events,
                screenshotJobCount = counts?.screenshotJobCount ?: 0,
            )
        )

        refreshSessionEndTimeUseCase.start(session)
        // Events are deleted last because the logging step above still uses them; a new ArrayList
        // copy of the list is passed in.
        deleteEventsUseCase.start(ArrayList(events))
    }
}
