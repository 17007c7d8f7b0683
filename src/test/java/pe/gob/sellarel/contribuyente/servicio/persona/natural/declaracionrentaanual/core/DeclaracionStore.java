/*
 * Gives tests the app's storage stack built by DaggerStoreComponent, after starting StandInServer,
 * plus static helpers that wait for its asynchronous work. await and until spin the main looper,
 * where Retrofit callbacks and LiveData values land. drain waits for AsyncTask work queued on the
 * serial executor, and read and value run queries off the main thread. Callers load first, then
 * drain, then read.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core;

import android.os.AsyncTask;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.AppDatabase;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.DeclaracionRepository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Repository;
import standin.StandInServer;
import standin.TokenDePrueba;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The real store, from the app's injection: its Room database, Retrofit on the stand-in server, both repositories. */
final class DeclaracionStore {

    /**
     * Token for user PRUEBA01, passed to every repository call in these tests.
     */
    static final String TOKEN = TokenDePrueba.token("PRUEBA01", "clave123");
    static final String TICKET = "USUARIO01-TICKET01";

    final AppDatabase db;
    final DeclaracionRepository repository;
    final LisCas514Repository lisCas514Repository;

    DeclaracionStore() {
        StandInServer.start();
        StoreComponent component = DaggerStoreComponent.builder().application(RuntimeEnvironment.getApplication()).build();
        db = component.database();
        repository = component.declaracionRepository();
        lisCas514Repository = component.lisCas514Repository();
    }

    /** Runs the main looper until the LiveData holds a value (Retrofit answers there). */
    static <T> T await(LiveData<T> data) {
        until(() -> data.getValue() != null);
        return data.getValue();
    }

    static void until(BooleanSupplier done) {
        // The ten-second limit is measured on the wall clock. The condition is tested before each
        // idle, so one that is already true returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Waits for the queued AsyncTask writes (they run one after another). */
    static void drain() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this countdown runs
        // only after every write queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        // The boolean from await is ignored, so after ten seconds the caller goes on even if
        // writes are still pending.
        latch.await(10, TimeUnit.SECONDS);
    }

    /** Reads through a DAO on a worker, as the app does. */
    static <T> T read(java.util.concurrent.Callable<T> query) throws Exception {
        // Each call uses a new single-thread executor and waits at most ten seconds. A timeout or
        // a query failure is thrown to the test.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get(10, TimeUnit.SECONDS);
    }

    /** The first column of the first row of a query on the database. */
    String value(String sql) throws Exception {
        return read(() -> {
            try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
                // Returns null when the query has no rows. Numbers come back as text, for example
                // COUNT(*) as "2".
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }
}
