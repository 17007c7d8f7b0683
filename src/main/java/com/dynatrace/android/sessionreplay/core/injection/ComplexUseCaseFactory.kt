/*
 * Assembles the higher-level session replay use cases and flows by wiring together several
 * services: data-access and serialization use cases from the two injected factories, plus
 * configuration, network status, stop handling, retry and time. Every property is a custom getter,
 * so each read constructs a new object and, recursively, new instances of every composite
 * dependency it names; nothing is cached. The seven constructor fields are the only state shared
 * across those graphs. Getters run only when read, so properties may refer to others declared
 * further down, and no call order is required.
 */
package com.dynatrace.android.sessionreplay.core.injection

import com.dynatrace.android.sessionreplay.core.configuration.AppConfiguration
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.configuration.NetworkConfiguration
import com.dynatrace.android.sessionreplay.core.configuration.TenantConfiguration
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatusProvider
import com.dynatrace.android.sessionreplay.core.executor.services.SessionStopHandler
import com.dynatrace.android.sessionreplay.core.manager.RetryManager
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandler
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandlerImpl
import com.dynatrace.android.sessionreplay.core.usecases.event.TrackEventUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.TrackRageTapUseCase
import com.dynatrace.android.sessionreplay.core.usecases.flow.AppBackgroundedFlow
import com.dynatrace.android.sessionreplay.core.usecases.flow.CrashFlow
import com.dynatrace.android.sessionreplay.core.usecases.flow.NewSessionFlow
import com.dynatrace.android.sessionreplay.core.usecases.flow.SchedulerFlow
import com.dynatrace.android.sessionreplay.core.usecases.flow.StopFlow
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeScreenshotsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.GetAllActiveScreenshotIdsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.MoveScreenshotFromTmpUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.StoreScreenshotUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.StoreScreenshotJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CheckSessionExpiredUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanAllDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.LogSessionScreenshotCountUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.PrepareCurrentSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.ProcessAllSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.ProcessOldSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RefreshAllSessionsEndTimeUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RefreshSessionEndTimeUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RemoveInvalidSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionchunk.CreateSessionChunkUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.DeleteAllSyncDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncCurrentSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncDataJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncSessionDataJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncSessionScreenshotJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncSessionSelfMonitoringDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CheckSessionEmptyUseCase
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CreateSyncJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.trim.TrimEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.trim.TrimSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.user.ProcessCrashUseCase
import com.dynatrace.android.sessionreplay.core.utils.TimeHelper
import com.dynatrace.android.sessionreplay.core.utils.TimeProvider

/**
 * Holds only the constructor dependencies; the object graph is built on demand. Individual getters
 * cast configurationController to TenantConfiguration, NetworkConfiguration or AppConfiguration. A
 * controller missing one of those types therefore throws ClassCastException only when a getter
 * needing it is read, not when the factory is created. Nothing is memoized, so a new dependency
 * that leads back to the property being built would recurse until the stack overflows. Turning
 * getters into stored initializers would make forward references, such as purgeSessionUseCase
 * reading trimSessionUseCase, read properties declared below before they are set.
 */
@Suppress("LongParameterList")
internal class ComplexUseCaseFactory(
    private val operationsFactory: DataAccessUseCaseFactory,
    private val serializationUseCaseFactory: SerializationUseCaseFactory,
    private val configurationController: ConfigurationController,
    private val networkStatusProvider: NetworkStatusProvider,
    private val sessionStopHandler: SessionStopHandler,
    private val retryManager: RetryManager,
    private val timeProvider: TimeProvider,
) {
    // region useCases
    val purgeSessionUseCase: PurgeSessionUseCase
        get() = PurgeSessionUseCase(
            trimSessionUseCase = trimSessionUseCase,
            purgeScreenshotsUseCase = purgeScreenshotsUseCase,
        )

    /**
     * Each read also builds a new PurgeScreenshotsUseCase, which builds its own
     * GetAllActiveScreenshotIdsUseCase. cleanSessionUseCase and deleteAllSyncDataUseCase follow
     * the same pattern, so these three never share a purge instance.
     */
    val cleanAllDataUseCase: CleanAllDataUseCase
        get() = CleanAllDataUseCase(
            deleteAllSessionsUseCase = operationsFactory.getDeleteAllSessionsUseCase(),
            purgeScreenshotsUseCase = purgeScreenshotsUseCase,
            cleanSelfMonitoringUseCase = operationsFactory.getCleanSelfMonitoringUseCase(),
        )

    /**
     * Read by stopFlow, processCrashUseCase and removeInvalidSessionsUseCase; each receives its
     * own instance built from the current getters.
     */
    val cleanSessionUseCase: CleanSessionUseCase
        get() = CleanSessionUseCase(
            deleteSessionUseCase = operationsFactory.getDeleteSessionUseCase(),
            purgeScreenshotsUseCase = purgeScreenshotsUseCase,
        )

    /**
     * Reached indirectly through every SessionErrorHandlerImpl built by sessionErrorHandler, so
     * each error handler carries its own copy of this use case and of the screenshot purge chain
     * beneath it.
     */
    val deleteAllSyncDataUseCase: DeleteAllSyncDataUseCase
        get() = DeleteAllSyncDataUseCase(
            deleteAllDataJobsUseCase = operationsFactory.getDeleteAllDataJobsUseCase(),
            deleteAllScreenshotJobsUseCase = operationsFactory.getDeleteAllScreenshotJobsUseCase(),
            purgeScreenshotsUseCase = purgeScreenshotsUseCase,
        )

    /**
     * Common leaf of the purge paths. purgeSessionUseCase, cleanAllDataUseCase,
     * cleanSessionUseCase and deleteAllSyncDataUseCase all read this getter. A change to its
     * constructor arguments therefore affects all four and, through deleteAllSyncDataUseCase,
     * every session error handler.
     */
    val purgeScreenshotsUseCase: PurgeScreenshotsUseCase
        get() = PurgeScreenshotsUseCase(
            getAllActiveScreenshotIdsUseCase = getAllActiveScreenshotIdsUseCase,
            deleteAllScreenshotsUseCase = operationsFactory.getDeleteAllScreenshotsUseCase(),
        )

    /**
     * Takes only readers from operationsFactory and no composite dependency, so the purge chain
     * ends here.
     */
    val getAllActiveScreenshotIdsUseCase: GetAllActiveScreenshotIdsUseCase
        get() = GetAllActiveScreenshotIdsUseCase(
            getAllEventsUseCase = operationsFactory.getGetAllEventsUseCase(),
            getAllScreenshotJobsUseCase = operationsFactory.getGetAllScreenshotJobsUseCase(),
        )

    /**
     * Read by both createSyncJobsUseCase and syncCurrentSessionUseCase; each gets a separate
     * instance.
     */
    val storeScreenshotJobUseCase: StoreScreenshotJobUseCase
        get() = StoreScreenshotJobUseCase(
            saveScreenshotJobUseCase = operationsFactory.getSaveScreenshotJobUseCase(),
            getSessionImagesUseCase = operationsFactory.getGetSessionImagesUseCase(),
            saveSessionImageUseCase = operationsFactory.getSaveSessionImageUseCase(),
        )

    /**
     * The TenantConfiguration cast is evaluated on every read. Whether the serializer and
     * log-reader objects are shared between reads depends on the two factories that supply them,
     * not on this class.
     */
    val createSessionChunkUseCase: CreateSessionChunkUseCase
        get() = CreateSessionChunkUseCase(
            serializeSessionUseCase = serializationUseCaseFactory.getSerializeSessionUseCase(),
            serializeEventUseCase = serializationUseCaseFactory.getSerializeEventUseCase(),
            serializeLogUseCase = serializationUseCaseFactory.getSerializeLogUseCase(),
            getLogsByVisitIdUseCase = operationsFactory.getGetLogsByVisitIdUseCase(),
            serializeDeviceInfoUseCase = serializationUseCaseFactory.getSerializeDeviceInfoUseCase(),
            tenantConfiguration = configurationController as TenantConfiguration,
        )

    /**
     * Built for both processCrashUseCase and processAllSessionsUseCase. Each read creates a fresh
     * storeScreenshotJobUseCase and createSessionChunkUseCase, including a new TenantConfiguration
     * cast.
     */
    val createSyncJobsUseCase: CreateSyncJobsUseCase
        get() = CreateSyncJobsUseCase(
            getSessionUseCase = operationsFactory.getGetSessionUseCase(),
            saveDataJobUseCase = operationsFactory.getSaveDataJobUseCase(),
            storeScreenshotJobUseCase = storeScreenshotJobUseCase,
            buildBeaconsFromJSONUseCase = operationsFactory.getBuildBeaconsFromJSONUseCase(),
            createSessionChunkUseCase = createSessionChunkUseCase,
        )

    /**
     * One read builds three separate SessionErrorHandlerImpl instances: one inside
     * prepareCurrentSessionUseCase, one inside syncSessionScreenshotJobsUseCase and one passed
     * directly. All three wrap the same sessionStopHandler and retryManager fields, so any state
     * those two hold is shared. Each handler's DeleteAllSyncDataUseCase, however, is its own.
     */
    val syncCurrentSessionUseCase: SyncCurrentSessionUseCase
        get() = SyncCurrentSessionUseCase(
            getSessionUseCase = operationsFactory.getGetSessionUseCase(),
            updateSessionLastEventTimeUseCase = operationsFactory.getUpdateSessionLastEventTimeUseCase(),
            prepareCurrentSessionUseCase = prepareCurrentSessionUseCase,
            updateSessionPartiallySentUseCase = operationsFactory.getUpdateSessionPartiallySentUseCase(),
            buildBeaconsFromJSONUseCase = operationsFactory.getBuildBeaconsFromJSONUseCase(),
            createSessionChunkUseCase = createSessionChunkUseCase,
            sendBeaconUseCase = operationsFactory.getSendBeaconUseCase(),
            deleteEventsUseCase = operationsFactory.getDeleteEventsUseCase(),
            storeScreenshotJobUseCase = storeScreenshotJobUseCase,
            saveDataJobUseCase = operationsFactory.getSaveDataJobUseCase(),
            syncSessionScreenshotJobsUseCase = syncSessionScreenshotJobsUseCase,
            sessionErrorHandler = sessionErrorHandler,
        )

    /**
     * Gets a new CheckSessionExpiredUseCase, and with it a new TimeHelper over the shared
     * timeProvider, on each read.
     */
    val prepareCurrentSessionUseCase: PrepareCurrentSessionUseCase
        get() = PrepareCurrentSessionUseCase(
            checkSessionExpiredUseCase = checkSessionExpiredUseCase,
            sessionErrorHandler = sessionErrorHandler,
        )

    /**
     * Casts the same configurationController twice, once to each configuration type, so the
     * controller must implement both. A read also builds three error handlers, one each inside the
     * data-job, screenshot-job and self-monitoring sync use cases.
     */
    val syncJobsUseCase: SyncJobsUseCase
        get() = SyncJobsUseCase(
            getAllSessionsUseCase = operationsFactory.getGetAllSessionsUseCase(),
            syncSessionDataJobsUseCase = syncSessionDataJobsUseCase,
            syncSessionScreenshotJobsUseCase = syncSessionScreenshotJobsUseCase,
            syncSessionSelfMonitoringDataUseCase = syncSessionSelfMonitoringDataUseCase,
            updateSessionPartiallySentUseCase = operationsFactory.getUpdateSessionPartiallySentUseCase(),
            networkStatusProvider = networkStatusProvider,
            networkConfiguration = configurationController as NetworkConfiguration,
            tenantConfiguration = configurationController as TenantConfiguration,
        )

    /**
     * Within this class it is reached only through syncSessionDataJobsUseCase, and the error
     * handler it receives is built fresh.
     */
    val syncDataJobUseCase: SyncDataJobUseCase
        get() = SyncDataJobUseCase(
            sendBeaconUseCase = operationsFactory.getSendBeaconUseCase(),
            deleteDataJobUseCase = operationsFactory.getDeleteDataJobUseCase(),
            sessionErrorHandler = sessionErrorHandler,
        )

    /**
     * Pairs the per-session data-job reader with a new SyncDataJobUseCase, so each read adds one
     * more error handler to the graph.
     */
    val syncSessionDataJobsUseCase: SyncSessionDataJobsUseCase
        get() = SyncSessionDataJobsUseCase(
            getSessionDataJobsUseCase = operationsFactory.getGetSessionDataJobsUseCase(),
            syncDataJobUseCase = syncDataJobUseCase,
        )

    /**
     * Also embedded in syncCurrentSessionUseCase; the two consumers never share an instance.
     */
    val syncSessionScreenshotJobsUseCase: SyncSessionScreenshotJobsUseCase
        get() = SyncSessionScreenshotJobsUseCase(
            getSessionScreenshotJobsUseCase = operationsFactory.getGetSessionScreenshotJobsUseCase(),
            getScreenshotUseCase = operationsFactory.getGetScreenshotUseCase(),
            buildBeaconsFromByteArrayUseCase = operationsFactory.getBuildBeaconsFromByteArrayUseCase(),
            sendBeaconUseCase = operationsFactory.getSendBeaconUseCase(),
            deleteScreenshotJobUseCase = operationsFactory.getDeleteScreenshotJobUseCase(),
            sessionErrorHandler = sessionErrorHandler,
        )

    /**
     * Like the two job sync use cases above, it takes sendBeaconUseCase from operationsFactory and
     * gets a freshly built error handler on each read.
     */
    val syncSessionSelfMonitoringDataUseCase: SyncSessionSelfMonitoringDataUseCase
        get() = SyncSessionSelfMonitoringDataUseCase(
            getSessionSelfMonitoringDataUseCase = operationsFactory.getGetSessionSelfMonitoringDataUseCase(),
            buildBeaconFromSelfMonitoringDataUseCase = operationsFactory.getBuildBeaconFromSelfMonitoringDataUseCase(),
            deleteSelfMonitoringDataUseCase = operationsFactory.getDeleteSelfMonitoringDataUseCase(),
            sendBeaconUseCase = operationsFactory.getSendBeaconUseCase(),
            sessionErrorHandler = sessionErrorHandler,
        )

    /**
     * Declared with the interface type but always builds SessionErrorHandlerImpl. Each read
     * creates a new handler and a new DeleteAllSyncDataUseCase graph. Only sessionStopHandler and
     * retryManager come from fields, so they are the same objects in every handler this factory
     * builds.
     */
    val sessionErrorHandler: SessionErrorHandler
        get() = SessionErrorHandlerImpl(
            deleteAllSyncDataUseCase = deleteAllSyncDataUseCase,
            sessionStopHandler = sessionStopHandler,
            retryManager = retryManager,
        )

    /**
     * Deepest chain in this class. TrackEventUseCase builds MoveScreenshotFromTmpUseCase, then
     * StoreScreenshotUseCase, then PurgeSessionUseCase. That builds TrimSessionUseCase with
     * TrimEventsUseCase, and PurgeScreenshotsUseCase with GetAllActiveScreenshotIdsUseCase, so one
     * read constructs eight objects from this class's getters.
     */
    val trackEventUseCase: TrackEventUseCase
        get() = TrackEventUseCase(
            saveEventUseCase = operationsFactory.getSaveEventUseCase(),
            getSessionUseCase = operationsFactory.getGetSessionUseCase(),
            moveScreenshotFromTmpUseCase = moveScreenshotFromTmpUseCase,
        )

    /**
     * Depends only on operationsFactory, so it needs none of the other getters and no
     * configuration cast.
     */
    val trackRageTapUseCase: TrackRageTapUseCase
        get() = TrackRageTapUseCase(
            getAllEventsBetweenSystemTimesUseCase = operationsFactory.getGetAllEventsBetweenSystemTimesUseCase(),
            updateRageTapTouchesUseCase = operationsFactory.getUpdateRageTapTouchesUseCase(),
        )

    /**
     * Pulls in purgeSessionUseCase, so every screenshot store carries a full trim-and-purge graph
     * with it.
     */
    val storeScreenshotUseCase: StoreScreenshotUseCase
        get() = StoreScreenshotUseCase(
            saveScreenshotUseCase = operationsFactory.getSaveScreenshotUseCase(),
            purgeSessionUseCase = purgeSessionUseCase,
            saveLogUseCase = operationsFactory.getSaveLogUseCase(),
        )

    /**
     * Within this class it is the only consumer of storeScreenshotUseCase, and only
     * trackEventUseCase reads it in turn.
     */
    val moveScreenshotFromTmpUseCase: MoveScreenshotFromTmpUseCase
        get() = MoveScreenshotFromTmpUseCase(
            getTmpScreenshotUseCase = operationsFactory.getGetTmpScreenshotUseCase(),
            storeScreenshotUseCase = storeScreenshotUseCase,
            deleteTmpScreenshotUseCase = operationsFactory.getDeleteTmpScreenshotUseCase(),
        )

    /**
     * One read builds its own purge, sync-job, clean, end-time refresh and screenshot-count
     * logging use cases. None of them are shared with the syncJobsUseCase that crashFlow builds
     * alongside it.
     */
    val processCrashUseCase: ProcessCrashUseCase
        get() = ProcessCrashUseCase(
            purgeSessionUseCase = purgeSessionUseCase,
            createSyncJobsUseCase = createSyncJobsUseCase,
            getSessionUseCase = operationsFactory.getGetSessionUseCase(),
            cleanSessionUseCase = cleanSessionUseCase,
            deleteEventsUseCase = operationsFactory.getDeleteEventsUseCase(),
            refreshSessionEndTimeUseCase = refreshSessionEndTimeUseCase,
            getAllEventsByVisitIdUseCase = operationsFactory.getGetAllEventsByVisitIdUseCase(),
            logSessionScreenshotCountUseCase = logSessionScreenshotCountUseCase,
        )

    /**
     * Reached from purgeSessionUseCase. Its only composite dependency is TrimEventsUseCase, which
     * takes no arguments.
     */
    val trimSessionUseCase: TrimSessionUseCase
        get() = TrimSessionUseCase(
            getAllEventsByVisitIdUseCase = operationsFactory.getGetAllEventsByVisitIdUseCase(),
            trimEventsUseCase = trimEventsUseCase,
            deleteEventsUseCase = operationsFactory.getDeleteEventsUseCase(),
            saveLogUseCase = operationsFactory.getSaveLogUseCase(),
        )

    /**
     * Created with no arguments, so every read gives an independent object with nothing injected.
     */
    val trimEventsUseCase: TrimEventsUseCase
        get() = TrimEventsUseCase()

    /**
     * Used directly by processCrashUseCase and, as a fresh instance per read, by
     * refreshAllSessionsEndTimeUseCase.
     */
    val refreshSessionEndTimeUseCase: RefreshSessionEndTimeUseCase
        get() = RefreshSessionEndTimeUseCase(
            getAllEventsByVisitIdUseCase = operationsFactory.getGetAllEventsByVisitIdUseCase(),
            updateSessionLastEventTimeUseCase = operationsFactory.getUpdateSessionLastEventTimeUseCase(),
        )

    /**
     * Combines the all-sessions reader with its own RefreshSessionEndTimeUseCase.
     */
    val refreshAllSessionsEndTimeUseCase: RefreshAllSessionsEndTimeUseCase
        get() = RefreshAllSessionsEndTimeUseCase(
            getAllSessionsUseCase = operationsFactory.getGetAllSessionsUseCase(),
            refreshSessionEndTimeUseCase = refreshSessionEndTimeUseCase,
        )

    /**
     * Reads events, data jobs and screenshot jobs from operationsFactory; in this class only
     * removeInvalidSessionsUseCase uses it.
     */
    val checkSessionEmptyUseCase: CheckSessionEmptyUseCase
        get() = CheckSessionEmptyUseCase(
            getAllEventsByVisitIdUseCase = operationsFactory.getGetAllEventsByVisitIdUseCase(),
            getSessionDataJobsUseCase = operationsFactory.getGetSessionDataJobsUseCase(),
            getSessionScreenshotJobsUseCase = operationsFactory.getGetSessionScreenshotJobsUseCase(),
        )

    /**
     * Reads both checkSessionExpiredUseCase and checkSessionEmptyUseCase, so through the former it
     * depends on the AppConfiguration cast and on timeProvider.
     */
    val removeInvalidSessionsUseCase: RemoveInvalidSessionsUseCase
        get() = RemoveInvalidSessionsUseCase(
            getAllSessionsUseCase = operationsFactory.getGetAllSessionsUseCase(),
            cleanSessionUseCase = cleanSessionUseCase,
            checkSessionExpiredUseCase = checkSessionExpiredUseCase,
            checkSessionEmptyUseCase = checkSessionEmptyUseCase,
        )

    /**
     * Because of the AppConfiguration cast, both consumers of this getter
     * (prepareCurrentSessionUseCase and removeInvalidSessionsUseCase) require
     * configurationController to implement AppConfiguration.
     */
    val checkSessionExpiredUseCase: CheckSessionExpiredUseCase
        get() = CheckSessionExpiredUseCase(
            timeHelper = TimeHelper(timeProvider),
            configuration = configurationController as AppConfiguration,
        )

    /**
     * Shares no instance with processCrashUseCase, even though both take createSyncJobsUseCase.
     */
    val processAllSessionsUseCase: ProcessAllSessionsUseCase
        get() = ProcessAllSessionsUseCase(
            getAllSessionsUseCase = operationsFactory.getGetAllSessionsUseCase(),
            createSyncJobsUseCase = createSyncJobsUseCase,
            getAllEventsByVisitIdUseCase = operationsFactory.getGetAllEventsByVisitIdUseCase(),
            deleteEventsUseCase = operationsFactory.getDeleteEventsUseCase(),
        )

    /**
     * The three steps are passed as separate objects; ProcessOldSessionsUseCase decides the order
     * they run in, not this getter.
     */
    val processOldSessionsUseCase: ProcessOldSessionsUseCase
        get() = ProcessOldSessionsUseCase(
            refreshAllSessionsEndTimeUseCase = refreshAllSessionsEndTimeUseCase,
            removeInvalidSessionsUseCase = removeInvalidSessionsUseCase,
            processAllSessionUseCase = processAllSessionsUseCase,
        )

    /**
     * Takes no arguments, as with trimEventsUseCase, so each read is independent.
     */
    val logSessionScreenshotCountUseCase: LogSessionScreenshotCountUseCase
        get() = LogSessionScreenshotCountUseCase()

    /**
     * Every flow except stopFlow takes a syncJobsUseCase, and each flow read builds its own.
     */
    val newSessionFlow: NewSessionFlow
        get() = NewSessionFlow(
            processOldSessionsUseCase = processOldSessionsUseCase,
            syncJobsUseCase = syncJobsUseCase,
            saveSessionUseCase = operationsFactory.getSaveSessionUseCase(),
        )

    /**
     * Holds two independent sync graphs, syncJobsUseCase and syncCurrentSessionUseCase. One read
     * therefore constructs six SessionErrorHandlerImpl instances, all sharing sessionStopHandler
     * and retryManager.
     */
    val schedulerFlow: SchedulerFlow
        get() = SchedulerFlow(
            removeInvalidSessionsUseCase = removeInvalidSessionsUseCase,
            syncJobsUseCase = syncJobsUseCase,
            syncCurrentSessionUseCase = syncCurrentSessionUseCase,
        )

    /**
     * Pairs the crash-processing graph with its own sync-jobs graph; both depend on the
     * TenantConfiguration cast, and the sync part also on the NetworkConfiguration cast.
     */
    val crashFlow: CrashFlow
        get() = CrashFlow(
            processCrashUseCase = processCrashUseCase,
            syncJobsUseCase = syncJobsUseCase,
        )

    /**
     * Needs only syncJobsUseCase, so its graph contains the three sync-job error handlers and
     * nothing from the screenshot or crash paths.
     */
    val appBackgroundedFlow: AppBackgroundedFlow
        get() = AppBackgroundedFlow(
            syncJobsUseCase = syncJobsUseCase,
        )

    /**
     * The one flow with no sync or network dependencies; it only cleans data through the two
     * purge-based clean use cases.
     */
    val stopFlow: StopFlow
        get() = StopFlow(
            cleanAllDataUseCase = cleanAllDataUseCase,
            cleanSessionUseCase = cleanSessionUseCase,
        )

    // endregion
}
