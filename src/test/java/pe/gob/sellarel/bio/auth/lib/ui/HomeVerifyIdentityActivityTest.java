/*
 * Drives HomeVerifyIdentityActivity end to end under Robolectric, with StandInServer started
 * before each test. The activity is opened with the four intent extras its caller sends, loads the
 * user's suggested fingers, and answers with an alert once a capture is validated. Tests hand
 * captured hands straight to onResponse and confirm them through the capture dialog's next button.
 * Helpers poll the main looper with a bounded wait because server answers arrive asynchronously.
 * The outcome is read from isFinishing, the result code and the stringDataKey extra.
 */
package pe.gob.sellarel.bio.auth.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TokenDePrueba.token;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ar.com.nec.liveness.finger.core.model.NecFinger;
import ar.com.nec.liveness.finger.core.model.NecFingerLivenessError;
import ar.com.nec.liveness.finger.core.model.NecHand;
import ar.com.nec.liveness.finger.core.model.NecHands;
import pe.gob.sellarel.bio.auth.lib.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeVerifyIdentityActivityTest {

    /** The activity as the caller starts it; it also keeps the SDK errors that reach onError. */
    public static class Verificacion extends HomeVerifyIdentityActivity {
        /**
         * Errors are recorded before super.onError runs, so each one is kept whatever the base
         * handling then does.
         */
        final List<NecFingerLivenessError> errores = new ArrayList<>();

        @Override
        public void onError(NecFingerLivenessError error) {
            errores.add(error);
            super.onError(error);
        }
    }

    @Before
    public void setUp() {
        // Started before each test, ahead of any activity that reads from it.
        StandInServer.start();
    }

    @Test
    public void muestraLosDedosSugeridosDelRegistro() throws Exception {
        Verificacion a = iniciar("PRUEBA01", "clave123");

        // The suggested fingers are the right and left index. Each label also gets a drawable in
        // the top slot, which is index 1 of getCompoundDrawables (left, top, right, bottom).
        assertEquals("Índice derecho", texto(a, R.id.lblHuellaDer).getText().toString());
        assertEquals("Índice izquierdo", texto(a, R.id.lblHuellaIzq).getText().toString());
        assertNotNull(texto(a, R.id.lblHuellaDer).getCompoundDrawables()[1]);
        assertNotNull(texto(a, R.id.lblHuellaIzq).getCompoundDrawables()[1]);
    }

    @Test
    public void laLicenciaRechazadaLlegaComoErrorDeLicencia() throws Exception {
        Verificacion a = iniciar("PRUEBA01", "clave123");
        // Exactly one licence error is reported while the activity starts, before any capture is
        // asked for.
        assertEquals(List.of(NecFingerLivenessError.LICENSE_ERROR), a.errores);
        assertTrue("the licence file was read and reached the licence server", ShadowLog.getLogsForTag("NecFingerLiveness").isEmpty());

        capturar(a, R.id.lblHuellaDer);

        // Asking for a capture adds a second licence error and shows the toast saying nothing was
        // captured.
        assertEquals(List.of(NecFingerLivenessError.LICENSE_ERROR, NecFingerLivenessError.LICENSE_ERROR), a.errores);
        assertEquals(a.getString(R.string.mensaje_sin_captura), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laHuellaQueCoincideDevuelveElToken() throws Exception {
        Verificacion a = iniciar("PRUEBA01", "clave123");
        capturar(a, R.id.lblHuellaDer);

        // The right hand carries, in its second slot, the first registry person's template for
        // finger "2", so the verification for PRUEBA01 succeeds.
        AlertDialog alerta = validar(a, new NecHand<>(null, new NecFinger(plantilla(0, "2")), null, null, null));
        assertEquals("¡Verificación de identidad!", shadowOf(alerta).getTitle().toString());
        alerta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // On success the result is RESULT_OK with a non-empty stringDataKey extra.
        assertFalse(shadowOf(a).getResultIntent().getStringExtra("stringDataKey").isEmpty());
    }

    @Test
    public void laHuellaQueNoCoincideGastaUnoDeTresIntentos() throws Exception {
        Verificacion a = iniciar("PRUEBA02", "clave456");
        capturar(a, R.id.lblHuellaDer);
        // The same person-0 template sits in the hand's first slot and is sent for PRUEBA02, so
        // every attempt fails.
        NecHand<NecFinger> otraHuella = new NecHand<>(new NecFinger(plantilla(0, "2")), null, null, null, null);

        // There are three attempts. The alert after each failure shows 2, 1, then 0 remaining, and
        // only the last one finishes the activity.
        for (int restantes = 2; restantes >= 0; restantes--) {
            AlertDialog alerta = validar(a, otraHuella);
            assertTrue(shadowOf(alerta).getMessage().toString().contains("Tienes " + restantes + " intento(s) de 3"));
            alerta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(restantes == 0, a.isFinishing());
        }
        // Once every attempt is used up, stringDataKey comes back empty.
        assertEquals("", shadowOf(a).getResultIntent().getStringExtra("stringDataKey"));
    }

    @Test
    public void sinRegistroDeIdentidadDevuelveElCodigoDeRespuesta() throws Exception {
        // This uses abrir, not iniciar: with no identity record the finger labels are never
        // filled, so the test waits for the first alert that is not a progress dialog.
        Verificacion a = abrir("EMPRESA1", "clave789");
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(a.isFinishing());
        // The server's answer code is handed back to the caller as stringDataKey.
        assertEquals("312", shadowOf(a).getResultIntent().getStringExtra("stringDataKey"));
    }

    /** Starts the activity with the caller's four extras and waits for the suggested fingers. */
    private Verificacion iniciar(String usuario, String clave) throws Exception {
        Verificacion a = abrir(usuario, clave);
        esperar(() -> texto(a, R.id.lblHuellaDer).length() > 0);
        return a;
    }

    private Verificacion abrir(String usuario, String clave) throws Exception {
        // The extras are a token built from the user and password, the base URL taken from
        // resources, an application name and a licence file name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Verificacion.class)
                .putExtra("IDSUNAT_JWT", token(usuario, clave))
                .putExtra("BASE_URL", RuntimeEnvironment.getApplication().getString(R.string.base_url))
                .putExtra("APPLICATION_NAME", "persona-natural")
                .putExtra("LICENSE", "licencia-de-prueba.lic");
        return Robolectric.buildActivity(Verificacion.class, intent).setup().get();
    }

    /** The user taps a finger and Validar with the camera allowed: the SDK is asked to capture. */
    private void capturar(Verificacion a, int dedo) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // The finger label is tapped first to choose which finger the validation asks for.
        texto(a, dedo).performClick();
        a.findViewById(R.id.btnValidarIdentidad).performClick();
    }

    /** The test's own capture (the SDK's licence is refused): confirmed, sent, and the answer's alert. */
    private AlertDialog validar(Verificacion a, NecHand<NecFinger> derecha) throws Exception {
        // The left hand has no fingers, so only the right hand passed in carries a template.
        NecHand<NecFinger> nada = new NecHand<>(null, null, null, null, null);
        a.onResponse(new NecHands<>(nada, derecha));
        // Confirms the capture in the dialog that onResponse opens, which sends it for checking.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_next).performClick();
        // Remembered so the wait below accepts only a new alert, not one already on screen, and
        // skips progress dialogs.
        AlertDialog antes = ShadowAlertDialog.getLatestAlertDialog();
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != antes && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The WSQ stored for a person of the stand-in registry (by its order in the file) and finger. */
    private static String plantilla(int persona, String dedo) {
        // Reads bio-personas.json from StandInServer: the entry at the given position in
        // "personas", then the string under the finger key of its "huellas" object.
        return StandInServer.data("bio-personas.json").getAsJsonObject().getAsJsonArray("personas").get(persona)
                .getAsJsonObject().getAsJsonObject("huellas").get(dedo).getAsString();
    }

    private static TextView texto(Activity a, int id) {
        return a.findViewById(id);
    }

    private static void esperar(BooleanSupplier listo) throws InterruptedException {
        // Runs up to 200 rounds of idling the main looper and sleeping 25 ms (about five seconds),
        // stopping as soon as the condition holds.
        for (int i = 0; i < 200 && !listo.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One last idle runs any work posted by the final answer before the condition is checked
        // and the test fails with "no answer in time".
        ShadowLooper.idleMainLooper();
        assertTrue("no answer in time", listo.getAsBoolean());
    }


}
