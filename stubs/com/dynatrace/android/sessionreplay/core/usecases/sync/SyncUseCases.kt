// Stand-in for the session-replay library's sync use cases (not served by any registry): they would send stored jobs
// as beacons, but no beacon server is known on the host, so the jobs stay stored.
package com.dynatrace.android.sessionreplay.core.usecases.sync

import com.dynatrace.android.sessionreplay.core.configuration.NetworkConfiguration
import com.dynatrace.android.sessionreplay.core.configuration.TenantConfiguration
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatusProvider
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandler
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeScreenshotsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.StoreScreenshotJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.PrepareCurrentSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionchunk.CreateSessionChunkUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionchunk.SessionChunk
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CreateSyncJobsUseCase
import com.dynatrace.android.sessionreplay.model.Beacon
import com.dynatrace.android.sessionreplay.model.DataJob
import com.dynatrace.android.sessionreplay.model.FileError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob
import com.dynatrace.android.sessionreplay.model.SelfMonitoringData
import com.dynatrace.android.sessionreplay.model.Session
import java.util.UUID

internal class DeleteAllSyncDataUseCase(
    private val deleteAllDataJobsUseCase: UseCase<Any?, Unit>,
    private val deleteAllScreenshotJobsUseCase: UseCase<Any?, Unit>,
    private val purgeScreenshotsUseCase: PurgeScreenshotsUseCase,
) : UseCase<Any?, Unit> {
    override fun start(params: Any?) {
        deleteAllDataJobsUseCase.start(null)
        deleteAllScreenshotJobsUseCase.start(null)
        purgeScreenshotsUseCase.start(null)
    }
}

/**
 * Keeps the current session's events as data jobs and its screenshots as screenshot jobs: no beacon server is known on
 * the host, so nothing is sent and each run counts as a failed send. Params: the visit id.
 */
@Suppress("LongParameterList")
internal class SyncCurrentSessionUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val updateSessionLastEventTimeUseCase: UseCase<Session, Unit>,
    private val prepareCurrentSessionUseCase: PrepareCurrentSessionUseCase,
    private val updateSessionPartiallySentUseCase: UseCase<String, Unit>,
    private val buildBeaconsFromJSONUseCase: UseCase<SessionChunk, List<Beacon>>,
    private val createSessionChunkUseCase: CreateSessionChunkUseCase,
    sendBeaconUseCase: UseCase<Beacon, Boolean>,
    private val deleteEventsUseCase: DeleteEventsUseCase,
    private val storeScreenshotJobUseCase: StoreScreenshotJobUseCase,
    private val saveDataJobUseCase: UseCase<DataJob, Boolean>,
    syncSessionScreenshotJobsUseCase: SyncSessionScreenshotJobsUseCase,
    private val sessionErrorHandler: SessionErrorHandler,
) : UseCase<String, Unit> {
    override fun start(params: String) {
        val session = (getSessionUseCase.start(params) as? Result.Success)?.data ?: return
        if (session.events.isEmpty() || !prepareCurrentSessionUseCase.start(session)) return
        updateSessionLastEventTimeUseCase.start(session.copy(lastEventTimestamp = session.events.maxOf { it.startTime.time }))
        sessionErrorHandler.onSendError(params)
        for (beacon in buildBeaconsFromJSONUseCase.start(createSessionChunkUseCase.start(session))) {
            saveDataJobUseCase.start(DataJob(UUID.randomUUID().toString(), params, CreateSyncJobsUseCase.PROTOCOL_VERSION, beacon.data))
        }
        session.events.forEach { e ->
            e.screenshotId?.let { storeScreenshotJobUseCase.start(ScreenshotJob(UUID.randomUUID().toString(), params, e.startTime.time, params, it)) }
        }
        deleteEventsUseCase.start(ArrayList(session.events))
        updateSessionPartiallySentUseCase.start(params)
    }
}

/** Would send every session's stored jobs to the beacon server; none is known on the host, so the jobs stay stored. */
@Suppress("LongParameterList")
internal class SyncJobsUseCase(
    getAllSessionsUseCase: UseCase<Any?, List<Session>>,
    syncSessionDataJobsUseCase: SyncSessionDataJobsUseCase,
    syncSessionScreenshotJobsUseCase: SyncSessionScreenshotJobsUseCase,
    syncSessionSelfMonitoringDataUseCase: SyncSessionSelfMonitoringDataUseCase,
    updateSessionPartiallySentUseCase: UseCase<String, Unit>,
    networkStatusProvider: NetworkStatusProvider,
    networkConfiguration: NetworkConfiguration,
    tenantConfiguration: TenantConfiguration,
) : UseCase<Any?, Unit> {
    override fun start(params: Any?) {
    }
}

/** The senders of one session's stored jobs, which SyncJobsUseCase would run. */
internal class SyncDataJobUseCase(
    sendBeaconUseCase: UseCase<Beacon, Boolean>,
    deleteDataJobUseCase: UseCase<String, Boolean>,
    sessionErrorHandler: SessionErrorHandler,
)

internal class SyncSessionDataJobsUseCase(
    getSessionDataJobsUseCase: UseCase<String, List<DataJob>>,
    syncDataJobUseCase: SyncDataJobUseCase,
)

internal class SyncSessionScreenshotJobsUseCase(
    getSessionScreenshotJobsUseCase: UseCase<String, List<ScreenshotJob>>,
    getScreenshotUseCase: UseCase<String, Result<ByteArray, FileError>>,
    buildBeaconsFromByteArrayUseCase: UseCase<Beacon, List<Beacon>>,
    sendBeaconUseCase: UseCase<Beacon, Boolean>,
    deleteScreenshotJobUseCase: UseCase<String, Boolean>,
    sessionErrorHandler: SessionErrorHandler,
)

internal class SyncSessionSelfMonitoringDataUseCase(
    getSessionSelfMonitoringDataUseCase: UseCase<String, List<SelfMonitoringData>>,
    buildBeaconFromSelfMonitoringDataUseCase: UseCase<SelfMonitoringData, Beacon>,
    deleteSelfMonitoringDataUseCase: UseCase<Long, Boolean>,
    sendBeaconUseCase: UseCase<Beacon, Boolean>,
    sessionErrorHandler: SessionErrorHandler,
)
