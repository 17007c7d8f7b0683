/*
 * Stand-in for the session-replay library's DataAccessUseCaseFactory (not served by any registry): the use cases that
 * read and write the SQLite store (SessionReplayDbHelper), the screenshot folders (LocalStorageImageDAO), the saved
 * configuration, and the beacon sender (no beacon server is known on the host). Java, because callers read its getters
 * both as properties and as calls.
 */
package com.dynatrace.android.sessionreplay.core.injection;

import android.content.Context;

import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController;
import com.dynatrace.android.sessionreplay.core.usecases.UseCase;
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase;
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase;
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.SaveScreenshotUseCase;
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase;
import com.dynatrace.android.sessionreplay.core.usecases.sessionchunk.SessionChunk;
import com.dynatrace.android.sessionreplay.data.daos.ImageDAO;
import com.dynatrace.android.sessionreplay.data.daos.SessionDAO;
import com.dynatrace.android.sessionreplay.data.daos.localstorage.LocalStorageImageDAO;
import com.dynatrace.android.sessionreplay.data.daos.sqlite.ReplayStore;
import com.dynatrace.android.sessionreplay.data.daos.sqlite.SQLiteSessionDAO;
import com.dynatrace.android.sessionreplay.data.daos.sqlite.SessionReplayDbHelper;
import com.dynatrace.android.sessionreplay.data.db.sqlite.contracts.Contract;
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfo;
import com.dynatrace.android.sessionreplay.model.Beacon;
import com.dynatrace.android.sessionreplay.model.DataError;
import com.dynatrace.android.sessionreplay.model.DataJob;
import com.dynatrace.android.sessionreplay.model.Event;
import com.dynatrace.android.sessionreplay.model.FileError;
import com.dynatrace.android.sessionreplay.model.RageTapParams;
import com.dynatrace.android.sessionreplay.model.Result;
import com.dynatrace.android.sessionreplay.model.ScreenshotJob;
import com.dynatrace.android.sessionreplay.model.ScreenshotParams;
import com.dynatrace.android.sessionreplay.model.SelfMonitoringData;
import com.dynatrace.android.sessionreplay.model.Session;
import com.dynatrace.android.sessionreplay.model.SessionLog;
import com.dynatrace.android.sessionreplay.model.SessionStateParams;
import com.dynatrace.android.sessionreplay.model.TrackEventParams;
import com.dynatrace.android.sessionreplay.model.UIEvent;
import com.dynatrace.android.sessionreplay.model.VisitIdChange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;

public class DataAccessUseCaseFactory {

    static final int MAX_BEACON_BYTES = 64 * 1024;
    static final long MAX_SCREENSHOT_BYTES = 20L * 1024 * 1024;

    private final SessionDAO sessions;
    private final ReplayStore store;
    private final ImageDAO tmpImages;
    private final ImageDAO finalImages;
    private final ConfigurationController configuration;

    public DataAccessUseCaseFactory(Context context, ConfigurationController configuration) {
        SessionReplayDbHelper helper = new SessionReplayDbHelper(context);
        this.sessions = new SQLiteSessionDAO(helper);
        this.store = new ReplayStore(helper);
        this.tmpImages = new LocalStorageImageDAO.Tmp(context);
        this.finalImages = new LocalStorageImageDAO.Final(context);
        this.configuration = configuration;
    }

    // sessions

    public GetSessionUseCase getGetSessionUseCase() { return new GetSessionUseCase(sessions, store); }

    @SuppressWarnings("unchecked")
    public UseCase<Object, List<Session>> getGetAllSessionsUseCase() {
        return p -> {
            Object all = sessions.getAll();
            return all instanceof Result.Success ? (List<Session>) ((Result.Success<?>) all).getData() : new ArrayList<Session>();
        };
    }

    public UseCase<Session, Result<Session, DataError>> getSaveSessionUseCase() { return sessions::create; }

    public UseCase<String, Unit> getDeleteSessionUseCase() { return id -> { sessions.delete(id); return Unit.INSTANCE; }; }

    public UseCase<Object, Unit> getDeleteAllSessionsUseCase() { return p -> { sessions.deleteAll(); return Unit.INSTANCE; }; }

    public UseCase<Session, Unit> getUpdateSessionLastEventTimeUseCase() {
        return s -> { sessions.updateLastEventTimestamp(s.getVisitId(), s.getLastEventTimestamp()); return Unit.INSTANCE; };
    }

    public UseCase<String, Unit> getUpdateSessionPartiallySentUseCase() {
        return id -> { sessions.updateIsPartiallySent(id, true); return Unit.INSTANCE; };
    }

    public UseCase<VisitIdChange, Result<String, DataError>> getUpdateSessionVisitIdUseCase() {
        return c -> sessions.updateVisitId(c.getOldId(), c.getNewId());
    }

    public UseCase<SessionStateParams, Result<String, DataError>> getUpdateSessionStateUseCase() {
        return s -> sessions.updateState(s.getVisitId(), s.getState());
    }

    // events

    public UseCase<TrackEventParams, Boolean> getSaveEventUseCase() { return p -> store.saveEvent(p.getVisitId(), p.getEvent()); }

    public GetAllEventsByVisitIdUseCase getGetAllEventsByVisitIdUseCase() { return new GetAllEventsByVisitIdUseCase(store); }

    public UseCase<Object, List<Event>> getGetAllEventsUseCase() { return p -> store.getAllEvents(); }

    public UseCase<RageTapParams, List<Event>> getGetAllEventsBetweenSystemTimesUseCase() {
        return p -> store.getEventsBetween(p.getVisitId(), p.getFrom(), p.getTo());
    }

    public UseCase<UIEvent, Unit> getUpdateRageTapTouchesUseCase() {
        return e -> { store.updateRageTap(e.getId(), e.getRageTap()); return Unit.INSTANCE; };
    }

    public DeleteEventsUseCase getDeleteEventsUseCase() { return new DeleteEventsUseCase(store); }

    // logs and self-monitoring

    public UseCase<SessionLog, Boolean> getSaveLogUseCase() { return store::saveLog; }

    public UseCase<String, List<SessionLog>> getGetLogsByVisitIdUseCase() { return store::getLogs; }

    public UseCase<String, List<SelfMonitoringData>> getGetSessionSelfMonitoringDataUseCase() { return store::getSelfMonitoring; }

    public UseCase<Long, Boolean> getDeleteSelfMonitoringDataUseCase() { return store::deleteSelfMonitoring; }

    public UseCase<Object, Unit> getCleanSelfMonitoringUseCase() { return deleteAll(Contract.SelfMonitoringEntry.TABLE_NAME); }

    // jobs

    public UseCase<DataJob, Boolean> getSaveDataJobUseCase() { return store::saveDataJob; }

    public UseCase<String, List<DataJob>> getGetSessionDataJobsUseCase() { return store::getDataJobs; }

    public UseCase<String, Boolean> getDeleteDataJobUseCase() { return store::deleteDataJob; }

    public UseCase<Object, Unit> getDeleteAllDataJobsUseCase() { return deleteAll(Contract.DataJobEntry.TABLE_NAME); }

    public UseCase<ScreenshotJob, Boolean> getSaveScreenshotJobUseCase() { return store::saveScreenshotJob; }

    public UseCase<String, List<ScreenshotJob>> getGetSessionScreenshotJobsUseCase() { return store::getScreenshotJobs; }

    public UseCase<Object, List<ScreenshotJob>> getGetAllScreenshotJobsUseCase() { return p -> store.getAllScreenshotJobs(); }

    public UseCase<String, Boolean> getDeleteScreenshotJobUseCase() { return store::deleteScreenshotJob; }

    public UseCase<Object, Unit> getDeleteAllScreenshotJobsUseCase() { return deleteAll(Contract.ScreenshotJobEntry.TABLE_NAME); }

    public UseCase<String, List<String>> getGetSessionImagesUseCase() { return store::getSessionImages; }

    public UseCase<ScreenshotJob, Boolean> getSaveSessionImageUseCase() {
        return j -> store.saveSessionImage(UUID.randomUUID().toString(), j.getVisitId(), j.getScreenshotId());
    }

    private UseCase<Object, Unit> deleteAll(String table) { return p -> { store.deleteAll(table); return Unit.INSTANCE; }; }

    // screenshot files

    public UseCase<ScreenshotParams, Result<ScreenshotInfo, FileError>> getSaveScreenshotUseCase() {
        return new SaveScreenshotUseCase(finalImages, MAX_SCREENSHOT_BYTES)::start;
    }

    public UseCase<String, Result<byte[], FileError>> getGetScreenshotUseCase() { return finalImages::get; }

    public UseCase<Set<String>, Result<Long, FileError>> getDeleteAllScreenshotsUseCase() { return finalImages::deleteAll; }

    public UseCase<String, Result<byte[], FileError>> getGetTmpScreenshotUseCase() { return tmpImages::get; }

    public UseCase<String, Boolean> getDeleteTmpScreenshotUseCase() { return tmpImages::delete; }

    // configuration

    public UseCase<String, Unit> getSaveServerIdUseCase() { return save(ConfigurationController.KEY_SERVER_ID); }

    public UseCase<String, Unit> getSaveAgentConfigurationUseCase() { return save(ConfigurationController.KEY_AGENT_CONFIG); }

    public UseCase<String, Unit> getSaveServerConfigurationUseCase() { return save(ConfigurationController.KEY_SERVER_CONFIG); }

    public UseCase<String, Unit> getSaveTransmissionModeUseCase() { return save(ConfigurationController.KEY_TRANSMISSION_MODE); }

    private UseCase<String, Unit> save(String key) { return v -> { configuration.save(key, v); return Unit.INSTANCE; }; }

    // beacons

    public UseCase<SessionChunk, List<Beacon>> getBuildBeaconsFromJSONUseCase() {
        return c -> split(c.getVisitId(), gzip(c.getJson().getBytes(StandardCharsets.UTF_8)));
    }

    public UseCase<Beacon, List<Beacon>> getBuildBeaconsFromByteArrayUseCase() { return b -> split(b.getVisitId(), b.getData()); }

    public UseCase<SelfMonitoringData, Beacon> getBuildBeaconFromSelfMonitoringDataUseCase() {
        return d -> new Beacon(d.getVisitId(), d.getSerialization().getBytes(StandardCharsets.UTF_8));
    }

    /** No beacon server is known on the host: nothing is sent. */
    public UseCase<Beacon, Boolean> getSendBeaconUseCase() { return b -> false; }

    private static List<Beacon> split(String visitId, byte[] data) {
        List<Beacon> beacons = new ArrayList<>();
        for (int from = 0; from < data.length; from += MAX_BEACON_BYTES) {
            beacons.add(new Beacon(visitId, Arrays.copyOfRange(data, from, Math.min(data.length, from + MAX_BEACON_BYTES))));
        }
        return beacons;
    }

    private static byte[] gzip(byte[] data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(data);
        } catch (IOException e) {
            return data;
        }
        return bytes.toByteArray();
    }
}
