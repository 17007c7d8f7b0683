// Stand-in for the session-replay library's sync use cases (not served by any registry): they send stored jobs as
// beacons and delete what was sent.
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

/** Sends the current session's events right away; what cannot be sent is kept as data jobs. Params: the visit id. */
@Suppress("LongParameterList")
internal class SyncCurrentSessionUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val updateSessionLastEventTimeUseCase: UseCase<Session, Unit>,
    private val prepareCurrentSessionUseCase: PrepareCurrentSessionUseCase,
    private val updateSessionPartiallySentUseCase: UseCase<String, Unit>,
    private val buildBeaconsFromJSONUseCase: UseCase<SessionChunk, List<Beacon>>,
    private val createSessionChunkUseCase: CreateSessionChunkUseCase,
    private val sendBeaconUseCase: UseCase<Beacon, Boolean>,
    private val deleteEventsUseCase: DeleteEventsUseCase,
    private val storeScreenshotJobUseCase: StoreScreenshotJobUseCase,
    private val saveDataJobUseCase: UseCase<DataJob, Boolean>,
    private val syncSessionScreenshotJobsUseCase: SyncSessionScreenshotJobsUseCase,
    private val sessionErrorHandler: SessionErrorHandler,
) : UseCase<String, Unit> {
    override fun start(params: String) {
        val session = (getSessionUseCase.start(params) as? Result.Success)?.data ?: return
        if (session.events.isEmpty() || !prepareCurrentSessionUseCase.start(session)) return
        updateSessionLastEventTimeUseCase.start(session.copy(lastEventTimestamp = session.events.maxOf { it.startTime.time }))
        var sending = true
        for (beacon in buildBeaconsFromJSONUseCase.start(createSessionChunkUseCase.start(session))) {
            if (sending && sendBeaconUseCase.start(beacon)) continue
            if (sending) sessionErrorHandler.onSendError(params)
            sending = false
            saveDataJobUseCase.start(DataJob(UUID.randomUUID().toString(), params, CreateSyncJobsUseCase.PROTOCOL_VERSION, beacon.data))
        }
        if (sending) sessionErrorHandler.onSendSuccess()
        session.events.forEach { e ->
            e.screenshotId?.let { storeScreenshotJobUseCase.start(ScreenshotJob(UUID.randomUUID().toString(), params, e.startTime.time, params, it)) }
        }
        deleteEventsUseCase.start(ArrayList(session.events))
        updateSessionPartiallySentUseCase.start(params)
        if (sending) syncSessionScreenshotJobsUseCase.start(params)
    }
}

/** Sends every session's stored jobs, when a beacon server is known and the network is up. */
@Suppress("LongParameterList")
internal class SyncJobsUseCase(
    private val getAllSessionsUseCase: UseCase<Any?, List<Session>>,
    private val syncSessionDataJobsUseCase: SyncSessionDataJobsUseCase,
    private val syncSessionScreenshotJobsUseCase: SyncSessionScreenshotJobsUseCase,
    private val syncSessionSelfMonitoringDataUseCase: SyncSessionSelfMonitoringDataUseCase,
    private val updateSessionPartiallySentUseCase: UseCase<String, Unit>,
    private val networkStatusProvider: NetworkStatusProvider,
    private val networkConfiguration: NetworkConfiguration,
    private val tenantConfiguration: TenantConfiguration,
) : UseCase<Any?, Unit> {
    override fun start(params: Any?) {
        if (networkConfiguration.beaconUrl == null || tenantConfiguration.applicationId.isEmpty() || !networkStatusProvider.isConnected()) return
        for (session in getAllSessionsUseCase.start(null)) {
            val sent = syncSessionDataJobsUseCase.start(session.visitId) && syncSessionScreenshotJobsUseCase.start(session.visitId) &&
                syncSessionSelfMonitoringDataUseCase.start(session.visitId)
            if (!sent) return
            updateSessionPartiallySentUseCase.start(session.visitId)
        }
    }
}

internal class SyncDataJobUseCase(
    private val sendBeaconUseCase: UseCase<Beacon, Boolean>,
    private val deleteDataJobUseCase: UseCase<String, Boolean>,
    private val sessionErrorHandler: SessionErrorHandler,
) : UseCase<DataJob, Boolean> {
    override fun start(params: DataJob): Boolean {
        if (!sendBeaconUseCase.start(Beacon(params.visitId, params.data))) {
            sessionErrorHandler.onSendError(params.visitId)
            return false
        }
        sessionErrorHandler.onSendSuccess()
        deleteDataJobUseCase.start(params.id)
        return true
    }
}

internal class SyncSessionDataJobsUseCase(
    private val getSessionDataJobsUseCase: UseCase<String, List<DataJob>>,
    private val syncDataJobUseCase: SyncDataJobUseCase,
) : UseCase<String, Boolean> {
    override fun start(params: String): Boolean = getSessionDataJobsUseCase.start(params).all { syncDataJobUseCase.start(it) }
}

internal class SyncSessionScreenshotJobsUseCase(
    private val getSessionScreenshotJobsUseCase: UseCase<String, List<ScreenshotJob>>,
    private val getScreenshotUseCase: UseCase<String, Result<ByteArray, FileError>>,
    private val buildBeaconsFromByteArrayUseCase: UseCase<Beacon, List<Beacon>>,
    private val sendBeaconUseCase: UseCase<Beacon, Boolean>,
    private val deleteScreenshotJobUseCase: UseCase<String, Boolean>,
    private val sessionErrorHandler: SessionErrorHandler,
) : UseCase<String, Boolean> {
    override fun start(params: String): Boolean {
        for (job in getSessionScreenshotJobsUseCase.start(params)) {
            val bytes = getScreenshotUseCase.start(job.screenshotId)
            if (bytes is Result.Success && !buildBeaconsFromByteArrayUseCase.start(Beacon(params, bytes.data)).all { sendBeaconUseCase.start(it) }) {
                sessionErrorHandler.onSendError(params)
                return false
            }
            // sent, or the file is gone: either way the job is done
            deleteScreenshotJobUseCase.start(job.id)
        }
        return true
    }
}

internal class SyncSessionSelfMonitoringDataUseCase(
    private val getSessionSelfMonitoringDataUseCase: UseCase<String, List<SelfMonitoringData>>,
    private val buildBeaconFromSelfMonitoringDataUseCase: UseCase<SelfMonitoringData, Beacon>,
    private val deleteSelfMonitoringDataUseCase: UseCase<Long, Boolean>,
    private val sendBeaconUseCase: UseCase<Beacon, Boolean>,
    private val sessionErrorHandler: SessionErrorHandler,
) : UseCase<String, Boolean> {
    override fun start(params: String): Boolean {
        for (data in getSessionSelfMonitoringDataUseCase.start(params)) {
            if (!sendBeaconUseCase.start(buildBeaconFromSelfMonitoringDataUseCase.start(data))) {
                sessionErrorHandler.onSendError(params)
                return false
            }
            deleteSelfMonitoringDataUseCase.start(data.id)
        }
        return true
    }
}
