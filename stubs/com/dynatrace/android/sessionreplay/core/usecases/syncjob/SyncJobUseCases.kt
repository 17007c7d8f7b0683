// Stand-in for the session-replay library's sync-job use cases (not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases.syncjob

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.StoreScreenshotJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionchunk.CreateSessionChunkUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionchunk.SessionChunk
import com.dynatrace.android.sessionreplay.model.Beacon
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.DataJob
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob
import java.util.UUID

data class SyncJobsCount(val screenshotJobCount: Int)

/** Stores a session's events as data jobs (beacons to send later) and a job for each screenshot not yet sent. */
internal class CreateSyncJobsUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val saveDataJobUseCase: UseCase<DataJob, Boolean>,
    private val storeScreenshotJobUseCase: StoreScreenshotJobUseCase,
    private val buildBeaconsFromJSONUseCase: UseCase<SessionChunk, List<Beacon>>,
    private val createSessionChunkUseCase: CreateSessionChunkUseCase,
) : UseCase<String, Result<SyncJobsCount, DataError>> {
    override fun start(params: String): Result<SyncJobsCount, DataError> {
        val session = when (val read = getSessionUseCase.start(params)) {
            is Result.Success -> read.data
            is Result.Error -> return read
        }
        val beacons = buildBeaconsFromJSONUseCase.start(createSessionChunkUseCase.start(session))
        beacons.forEach { saveDataJobUseCase.start(DataJob(UUID.randomUUID().toString(), params, PROTOCOL_VERSION, it.data)) }
        val screenshotJobs = session.events.mapNotNull { e -> e.screenshotId?.let { ScreenshotJob(UUID.randomUUID().toString(), params, e.startTime.time, params, it) } }
            .count { storeScreenshotJobUseCase.start(it) }
        return Result.Success(SyncJobsCount(screenshotJobs))
    }

    companion object {
        const val PROTOCOL_VERSION = 1
    }
}

internal class CheckSessionEmptyUseCase(
    private val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    private val getSessionDataJobsUseCase: UseCase<String, List<DataJob>>,
    private val getSessionScreenshotJobsUseCase: UseCase<String, List<ScreenshotJob>>,
) : UseCase<String, Boolean> {
    override fun start(params: String): Boolean = getAllEventsByVisitIdUseCase.start(params).isEmpty() &&
        getSessionDataJobsUseCase.start(params).isEmpty() && getSessionScreenshotJobsUseCase.start(params).isEmpty()
}
