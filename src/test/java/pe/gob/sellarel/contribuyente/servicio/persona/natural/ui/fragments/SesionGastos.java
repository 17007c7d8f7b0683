package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the gastos screens: a login at the stand-in server, the host activity, waiting. */
final class SesionGastos {

    static final String BASE = "http://127.0.0.1:8089/";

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
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(descargas.getParentFile().toPath());
        String oauth = BASE + "v1/clientessol/app-persona-natural/oauth2/";
        HttpURLConnection login = enviar(oauth + "login", "usuario=" + usuario + "&clave=" + clave);
        String location = login.getHeaderField("Location");
        String code = location.substring(location.indexOf("code=") + 5);
        HttpURLConnection token = enviar(oauth + "token", "client_id=app-persona-natural&client_secret=persona-natural-secreto"
                + "&grant_type=authorization_code&code=" + code);
        String accessToken;
        try (InputStream in = token.getInputStream()) {
            accessToken = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("access_token").getAsString();
        }
        guardarToken(accessToken);
        return accessToken;
    }

    /**
     * Starts the stand-in server, waiting while another test run on this machine holds the port
     * with a server that lacks these routes.
     */
    private static void servidorPropio() throws Exception {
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
        RuntimeEnvironment.getApplication().getSharedPreferences("AuthenticatorSunatPreferences", Context.MODE_PRIVATE)
                .edit().putString("token", token).putString("expires_in", "3600").commit();
    }

    static HttpURLConnection enviar(String url, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setInstanceFollowRedirects(false);
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        con.getResponseCode();
        return con;
    }

    static MainActivity host() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment actual(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    static void esperar(BooleanSupplier condicion) {
        for (int i = 0; i < 1000 && !condicion.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
