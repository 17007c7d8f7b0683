package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core;

import android.os.AsyncTask;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.AppDatabase;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network.DeclaracionRentaAnualApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.DeclaracionRepository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Repository;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.DeclaracionRoutes;
import standin.StandInServer;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The real store: a Room database, the Retrofit service on the stand-in server, both repositories. */
final class DeclaracionStore {

    static final String TOKEN = "token-prueba";
    static final String TICKET = "USUARIO01-TICKET01";

    final AppDatabase db;
    final DeclaracionRentaAnualApi api;
    final DeclaracionRepository repository;
    final LisCas514Repository lisCas514Repository;

    DeclaracionStore() {
        StandInServer.start();
        DeclaracionRoutes.reset();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).build();
        api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + StandInServer.PORT + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(DeclaracionRentaAnualApi.class);
        repository = new DeclaracionRepository(db.generalesDao(), db.cabeceraDao(), db.indicadorRentaDao(), db.casillaInformativaDao(),
                db.exoneradaInafectaDao(), db.alquilleresDao(), db.resumenSegundaDao(), api, db.lisCas100CabDao(),
                db.lisCas100DetallesDao(), db.dividendoPercibidoDAO(), db.fuenteExtranjeraDao(), db.lisAtribGastosDao(),
                db.resumenPrimeraDAO(), db.pagosPreviosDao(), db.resumenTrabajoDao(), db.pagosDirectosDao(), db.condominosDao(),
                db.casilla350Dao(), db.casilla355Dao(), db.casilla359Dao(), db.casilla385Dao(), db.lisCas130Dao(), db.lisCas519Dao(),
                db.lisCas111Dao(), db.lisCas108Dao(), db.lisCas514CabeceraDao(), db.lisCas514Dao(), db.pagosDirectosTrabDao(),
                db.lisCas131Dao(), db.lisCas522Dao(), db.lisCas128Dao(), db.casilla107Dao(), db.lisCas116Dao(), db.lisCas122Dao());
        lisCas514Repository = new LisCas514Repository(db.lisCas514Dao(), db.resumenTrabajoDao(), db.lisCas514CabeceraDao());
    }

    /** Runs the main looper until the LiveData holds a value (Retrofit answers there). */
    static <T> T await(LiveData<T> data) {
        until(() -> data.getValue() != null);
        return data.getValue();
    }

    static void until(BooleanSupplier done) {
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
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        latch.await(10, TimeUnit.SECONDS);
    }

    /** Reads through a DAO on a worker, as the app does. */
    static <T> T read(java.util.concurrent.Callable<T> query) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get(10, TimeUnit.SECONDS);
    }

    /** The first column of the first row of a query on the database. */
    String value(String sql) throws Exception {
        return read(() -> {
            try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }
}
