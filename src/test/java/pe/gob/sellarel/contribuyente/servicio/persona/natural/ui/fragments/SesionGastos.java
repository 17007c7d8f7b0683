/*
 * Shared helpers for the gastos and receipt tests. iniciar makes sure a StandInServer that serves
 * these routes is on the port. It also resets FileProvider's cached roots, points external storage
 * at the Downloads folder's parent, and stores a login token where the app reads it. host builds
 * MainActivity, actual returns the fragment in content_frame, and esperar polls a condition while
 * pumping the main looper. Call iniciar before host so the activity starts with the token already
 * stored.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;
import static standin.TokenDePrueba.token;

/** Test support for the gastos screens: a login at the stand-in server, the host activity, waiting. */
final class SesionGastos {

    /**
     * Loopback address on StandInServer.PORT.
     */
    static final String BASE = "http://127.0.0.1:" + StandInServer.PORT + "/";

    private SesionGastos() {
    }

    /** Logs in as the login page does and stores the token where the app reads it. */
    static String iniciar(String usuario, String clave) throws Exception {
        servidorPropio();
        // FileProvider keeps its roots in a static cache; each test has its own storage folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // As on a device, the public Downloads folder lies inside the external storage.
        java.io.File descargas = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        // The external storage root becomes the Downloads folder's parent, so Downloads lies
        // inside it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(descargas.getParentFile().toPath());
        // TokenDePrueba.token supplies the access token for these credentials.
        String accessToken = token(usuario, clave);
        guardarToken(accessToken);
        return accessToken;
    }

    /**
     * Starts the stand-in server, waiting while another test run on this machine holds the port
     * with a server that lacks these routes.
     */
    private static void servidorPropio() throws Exception {
        // Up to 120 rounds, one second apart (about 2 min). A request without a token that gets
        // 401 with "La sesión expiró" in its body shows the server on the port has these routes,
        // and the method returns. Any other answer waits and tries again. After the last round it
        // returns without failing.
        for (int i = 0; i < 120; i++) {
            try {
                StandInServer.start();
                HttpURLConnection con = (HttpURLConnection) new URL(BASE + "renta/rhe/parametria").openConnection();
                if (con.getResponseCode() == 401) {
                    try (InputStream in = con.getErrorStream()) {
                        if (new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("La sesión expiró")) {
                            return;
                        }
                    }
                }
            } catch (java.io.IOException | IllegalStateException e) {
                // the other run's server went away meanwhile: start ours on the next round
            }
            Thread.sleep(1000);
        }
    }

    static void guardarToken(String token) {
        // The preference file name is written out here, and expires_in is stored as "3600" next to
        // the token.
        RuntimeEnvironment.getApplication().getSharedPreferences("AuthenticatorSunatPreferences", Context.MODE_PRIVATE)
                .edit().putString("token", token).putString("expires_in", "3600").commit();
    }

    static MainActivity host() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment actual(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    static void esperar(BooleanSupplier condicion) {
        // At most 1000 rounds. Each advances the main looper by 20 ms and sleeps 10 ms of real
        // time, so a condition that never holds ends after about 10 s of sleeping without failing.
        // Callers assert afterwards.
        for (int i = 0; i < 1000 && !condicion.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the loop keeps going.
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs whatever is already queued, whether the condition held or the loop ran
        // out.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
