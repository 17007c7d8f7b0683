/*
 * Drives MainActivity in Robolectric the way a user would and gives the tests one set of actions:
 * tap, type and leave a field, pick a spinner entry, accept a dialog, go back, and read texts,
 * rows and the current fragment. Every action idles the main looper so posted work runs before the
 * next step. until polls a condition for up to ten seconds, and drain waits for the AsyncTask
 * writes queued so far. The two entry points build a fresh session: preferences and static state
 * are reset before the activity is created, then the home tile leads into the annual return and,
 * for enElHub, on to the deductions hub.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.robolectric.Shadows.shadowOf;
import static standin.TokenDePrueba.token;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextCalendar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import standin.StandInServer;

/** The app as a user drives it: a login at the stand-in, the home tile, the annual return. */
final class RentaAnualApp {

    /**
     * The running activity in which every helper looks up its views.
     */
    final MainActivity activity;

    private RentaAnualApp(MainActivity activity) {
        this.activity = activity;
    }

    /** Logged in as PRUEBA01 (RUC 10456789012) for the 2025 return, on the annual return's screen. */
    static RentaAnualApp enLaDeclaracion() throws Exception {
        StandInServer.start();
        // Both fields are static, so they are cleared here and a previous test's values are not
        // carried over.
        Constantes.preDeclaracion = null;
        Constantes.REDIRECT = "";
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the token and the exercise are in place before the
        // activity below is created.
        app.getSharedPreferences("AuthenticatorSunatPreferences", Context.MODE_PRIVATE).edit()
                .putString("token", token("PRUEBA01", "clave123")).putString("expires_in", "3600").commit();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("NUM_EJERCICIO", "2025").commit();
        // setup takes the activity through creation and resume, so its views exist for the taps
        // that follow.
        RentaAnualApp r = new RentaAnualApp(Robolectric.buildActivity(MainActivity.class).setup().get());
        r.click(R.id.constraint_declaracion);
        r.click(R.id.btn_ir_declaracion);
        // The sections layout becoming visible marks the return as loaded.
        r.until(() -> r.activity.findViewById(R.id.ll_secciones_declaracion) != null
                && r.activity.findViewById(R.id.ll_secciones_declaracion).getVisibility() == View.VISIBLE);
        // Also waits for the AsyncTask writes queued by the load.
        drain();
        return r;
    }

    /** On the "Deducciones 3 UIT adicionales" hub, its amounts loaded. */
    static RentaAnualApp enElHub() throws Exception {
        RentaAnualApp app = enLaDeclaracion();
        app.click(R.id.btn_deduccion_3uit);
        // The hub's hotel amount starts at S/ 0.00, so any other text means its amounts arrived.
        // This relies on the stored return having a non-zero hotel amount.
        app.until(() -> !"S/ 0.00".equals(app.texto(R.id.txt_hoteles_restaurantes)));
        return app;
    }

    /** The rows of the list screen showing. */
    int filas() {
        // Idles first so a pending adapter update is counted. Returns 0 while the list has no
        // adapter.
        idle();
        RecyclerView rv = activity.findViewById(R.id.rv_artesania_turismo);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the view button of a row of the list screen. */
    void fila(int posicion) {
        RecyclerView rv = activity.findViewById(R.id.rv_artesania_turismo);
        // Measuring and laying out at 1080x1920 creates the view holders. A row outside that
        // height has no holder, and the lookup below returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(posicion).itemView.findViewById(R.id.btn_view).performClick();
        idle();
    }

    void atras() {
        activity.onBackPressed();
        idle();
    }

    void click(int id) {
        // Idles before the lookup so views added by pending posts exist, and after the click so
        // the work it posts runs.
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    /** Types into a field (a CustomEditTextMessageIcon) and leaves it, as its focus listener sees it. */
    void escribir(int id, String texto) {
        // The field must be a CustomEditTextCalendar or a subclass of it.
        CustomEditTextCalendar campo = activity.findViewById(id);
        campo.getTextInputEditText().setText(texto);
        // Calling the focus listener with false plays leaving the field, which runs what the field
        // does on leave. Fields without a listener only get the text.
        View.OnFocusChangeListener salir = campo.getTextInputEditText().getOnFocusChangeListener();
        if (salir != null) {
            salir.onFocusChange(campo.getTextInputEditText(), false);
        }
        idle();
    }

    String texto(int id) {
        View v = activity.findViewById(id);
        // Custom fields report their own getText, and any other view must be a TextView.
        return v instanceof CustomEditTextCalendar ? ((CustomEditTextCalendar) v).getText() : ((TextView) v).getText().toString();
    }

    void elegir(int spinner, int posicion) {
        ((Spinner) activity.findViewById(spinner)).setSelection(posicion);
        // Idling lets the selection listener, which the spinner posts, run before the next step.
        idle();
    }

    /** Accepts the app's information dialog that is showing. */
    void aceptar() {
        idle();
        // Takes the latest dialog only. When a progress dialog may be on top,
        // MisAlquileresTest.aceptar searches for the dialog with the accept button instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        idle();
    }

    Fragment pantalla() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done (Retrofit answers and LiveData posts arrive there). */
    void until(BooleanSupplier done) {
        // The limit is 10 seconds of wall-clock time. The failure message adds the declaration
        // status text, when that view exists, and the current fragment.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                android.widget.TextView estado = activity.findViewById(R.id.tv_estado_declaracion);
                throw new AssertionError("timed out" + (estado == null ? "" : ": " + estado.getText()) + " " + pantalla());
            }
            idle();
            // Between idles, background threads get a chance to deliver their results.
            Thread.yield();
        }
    }

    /** Waits for the queued AsyncTask writes. */
    static void drain() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so the latch counts down
        // only after every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        // If the latch has not counted down within 10 seconds, the method returns anyway.
        latch.await(10, TimeUnit.SECONDS);
    }


}
