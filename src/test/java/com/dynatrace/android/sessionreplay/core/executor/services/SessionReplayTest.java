/*
 * Robolectric tests that drive UseCaseQueueJobIntentService directly with Task intents and check
 * the rows it leaves in the session replay database. QueuedWork captures every Intent that becomes
 * a JobWorkItem, so work sent through ServiceMessenger or by tracking can be replayed by hand with
 * runQueuedWork instead of a job scheduler. setUp binds MessengerService for the job service and
 * opens a fresh database helper. tearDown lifts any emergency stop so one test's stop does not
 * reach the next. The tests cover masking of password input, stopping and resetting the service,
 * and how FLOW_CRASH treats crashed and not crashed sessions.
 */
package com.dynatrace.android.sessionreplay.core.executor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dynatrace.android.sessionreplay.SessionReplayStarter;
import com.dynatrace.android.sessionreplay.core.ServiceMessenger;
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController;
import com.dynatrace.android.sessionreplay.core.executor.Task;
import com.dynatrace.android.sessionreplay.core.executor.TaskType;
import com.dynatrace.android.sessionreplay.data.daos.sqlite.SessionReplayDbHelper;
import com.dynatrace.android.sessionreplay.model.EventType;
import com.dynatrace.android.sessionreplay.model.NewSessionParams;
import com.dynatrace.android.sessionreplay.model.SessionState;
import com.dynatrace.android.sessionreplay.model.SessionStateParams;
import com.dynatrace.android.sessionreplay.model.TrackEventParams;
import com.dynatrace.android.sessionreplay.model.UIEvent;
import com.dynatrace.android.sessionreplay.tracking.TrackingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

/**
 * Every test here builds JobWorkItems through the QueuedWork shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SessionReplayTest.QueuedWork.class)
public class SessionReplayTest {

    /** Keeps the work that JobIntentService.enqueueWork hands to the job scheduler, so the test can run it. */
    @Implements(JobWorkItem.class)
    public static class QueuedWork {
        /**
         * Static, so it outlives each test; setUp clears it.
         */
        static final List<Intent> WORK = new ArrayList<>();

        @RealObject
        private JobWorkItem item;

        @Implementation
        protected void __constructor__(Intent intent) {
            WORK.add(intent);
            // The real constructor still runs, so the work item keeps its intent.
            Shadow.invokeConstructor(JobWorkItem.class, item, ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        }
    }

    /** A screen with a password field and a name field. */
    public static class FormActivity extends Activity {
        EditText clave;
        EditText nombre;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            clave = new EditText(this);
            // This is the only difference from nombre; the tests expect what is typed here to be
            // stored masked.
            clave.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            nombre = new EditText(this);
            layout.addView(clave);
            layout.addView(nombre);
            setContentView(layout);
        }
    }

    private Application app;
    private UseCaseQueueJobIntentService service;
    private SessionReplayDbHelper helper;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        QueuedWork.WORK.clear();
        // the agent's MessengerService answers the job service's bind
        MessengerService messenger = Robolectric.setupService(MessengerService.class);
        // Robolectric returns this binder to any bind on that component, so the job service gets a
        // working messenger.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MessengerService.class), messenger.onBind(null));
        // create runs onCreate; the tests then call onHandleWork directly, without the job
        // scheduler.
        service = Robolectric.buildService(UseCaseQueueJobIntentService.class).create().get();
        helper = new SessionReplayDbHelper(app);
    }

    @After
    public void tearDown() {
        // Lifts any emergency stop a test left behind, before the helper is closed.
        service.onHandleWork(work(new Task(TaskType.RESET_EMERGENCY_STOP_STATUS, null)));
        helper.close();
    }

    private static Intent work(Task task) {
        return new Intent().putExtra(UseCaseQueueJobIntentService.TASK, task);
    }

    /** Runs what was queued through the job service, in order. */
    private void runQueuedWork() {
        // Runs pending main-looper messages first, so work they enqueue is captured before the
        // copy.
        shadowOf(Looper.getMainLooper()).idle();
        // Copied and cleared before running, so work enqueued while handling waits for the next
        // call instead of joining this loop.
        List<Intent> queued = new ArrayList<>(QueuedWork.WORK);
        QueuedWork.WORK.clear();
        for (Intent intent : queued) service.onHandleWork(intent);
    }

    private void run(Task task) {
        service.onHandleWork(work(task));
    }

    private SQLiteDatabase db() {
        return helper.getReadableDatabase();
    }

    private long count(String table, String where, String... args) {
        return DatabaseUtils.queryNumEntries(db(), table, where, args);
    }

    private static UIEvent event(String id, String value, String screenshotId) {
        // An INPUT_CHANGE event with the given view id, value and screenshot id; the remaining
        // arguments are fixed.
        return new UIEvent(EventType.INPUT_CHANGE, value, false, 0, 0, 0, id, new Date(), screenshotId, 0L, null);
    }

    private void newSession(String visitId) {
        run(new Task(TaskType.FLOW_NEW_SESSION, new NewSessionParams(visitId, 1080, 1920)));
    }

    @Test
    public void editTextChangeOnTrackedScreenIsStoredMaskedWhenSecured() throws Exception {
        // TrackingManager is process-wide; each Robolectric test has a new Application
        Field initialized = TrackingManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
        SessionReplayStarter.start(app);
        FormActivity form = Robolectric.buildActivity(FormActivity.class).setup().get();

        form.clave.requestFocus();
        form.clave.setText("1234");
        // Focus leaves clave before nombre is typed; the test then expects one masked INPUT_BLUR
        // for clave carrying "****".
        form.nombre.requestFocus();
        form.nombre.setText("Juan");
        // Hands the captured work to the service before the rows are counted.
        runQueuedWork();

        String visitId = SessionReplayStarter.getVisitId();
        assertEquals(1, count("session", "visit_id=?", visitId));
        // nombre's text is stored as typed, with mask flag 0.
        assertEquals(1, count("event", "visit_id=? AND type=? AND input_value=? AND view_is_masked=0",
                visitId, EventType.INPUT_CHANGE.name(), "Juan"));
        assertEquals(1, count("event", "visit_id=? AND type=? AND input_value=? AND view_is_masked=1",
                visitId, EventType.INPUT_BLUR.name(), "****"));
        // The typed password appears in no event row of any visit.
        assertEquals(0, count("event", "input_value=?", "1234"));
        // One SCREEN event for the form.
        assertEquals(1, count("event", "visit_id=? AND type=?", visitId, EventType.SCREEN.name()));
    }

    @Test
    public void queuedTaskRunsThroughTheServiceUntilStopped() {
        // Sent the production way; the session row appears once runQueuedWork gives the captured
        // intent to the service, with state "0".
        ServiceMessenger.INSTANCE.send(app, new Task(TaskType.FLOW_NEW_SESSION, new NewSessionParams("v1", 1080, 1920)));
        runQueuedWork();
        assertEquals(1, count("session", "visit_id=? AND state=?", "v1", "0"));

        // Once the service is stopped, the CRASH update is ignored but SAVE_SERVER_CONFIG still
        // runs, as the next two asserts show.
        service.stop();
        run(new Task(TaskType.UPDATE_SESSION_STATE, new SessionStateParams("v1", SessionState.CRASH)));
        run(new Task(TaskType.SAVE_SERVER_CONFIG, "{\"capture\":true}"));
        assertEquals(1, count("session", "visit_id=? AND state=?", "v1", "0"));
        assertEquals("{\"capture\":true}", app.getSharedPreferences(ConfigurationController.PREFS, Context.MODE_PRIVATE)
                .getString(ConfigurationController.KEY_SERVER_CONFIG, null));

        // After the reset, the same CRASH update applies and the state becomes "2".
        run(new Task(TaskType.RESET_EMERGENCY_STOP_STATUS, null));
        run(new Task(TaskType.UPDATE_SESSION_STATE, new SessionStateParams("v1", SessionState.CRASH)));
        assertEquals(1, count("session", "visit_id=? AND state=?", "v1", "2"));
    }

    @Test
    public void crashedSessionBecomesSyncJobsAndItsReadEventsAreDeleted() throws Exception {
        newSession("v2");
        run(new Task(TaskType.TRACK_EVENT, new TrackEventParams("v2", event("e1", "Juan", null))));
        run(new Task(TaskType.TRACK_EVENT, new TrackEventParams("v2", event("e2", "Perez", null))));
        run(new Task(TaskType.UPDATE_SESSION_STATE, new SessionStateParams("v2", SessionState.CRASH)));

        // For a crashed session, FLOW_CRASH keeps the session row, deletes its events and writes
        // their JSON as a gzipped datajob blob.
        run(new Task(TaskType.FLOW_CRASH, "v2"));

        assertEquals(0, count("event", "visit_id=?", "v2"));
        assertEquals(1, count("session", "visit_id=?", "v2"));
        try (Cursor c = db().rawQuery("SELECT data FROM datajob WHERE visit_id=?", new String[]{"v2"})) {
            assertTrue(c.moveToFirst());
            String json = gunzip(c.getBlob(0));
            // The JSON doubles as the failure message; both event values must be inside it.
            assertTrue(json, json.contains("\"value\":\"Juan\"") && json.contains("\"value\":\"Perez\""));
        }
    }

    @Test
    public void sessionNotCrashedIsOnlyCleaned() {
        newSession("v3");
        run(new Task(TaskType.TRACK_EVENT, new TrackEventParams("v3", event("e3", "Juan", null))));

        // For a session not marked CRASH, FLOW_CRASH deletes the session and its events and writes
        // no datajob.
        run(new Task(TaskType.FLOW_CRASH, "v3"));

        assertEquals(0, count("session", "visit_id=?", "v3"));
        assertEquals(0, count("event", "visit_id=?", "v3"));
        assertEquals(0, count("datajob", "visit_id=?", "v3"));
    }

    private static String gunzip(byte[] data) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies until read signals the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // The blob is decoded as UTF-8 JSON text.
            return out.toString("UTF-8");
        }
    }
}
