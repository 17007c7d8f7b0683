/*
 * Runs the app on the host as one Robolectric test and drives it from system properties. start
 * launches the activity, hands each step to dar, then runs the queued jobs, prints the screen,
 * saves its picture and copies the data folder, in that order. The field top is shared state: it
 * is the activity whose screen dar searches and start reports, and login switches it to the login
 * activity and back. Every step ends in esperar, so the answers of the network reach the screen
 * before the next step. The Planificador shadow collects enqueued work in a static list that
 * correrTrabajos drains after the steps.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.start;

import static org.robolectric.Shadows.shadowOf;
import static standin.TokenDePrueba.token;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.dynatrace.android.sessionreplay.core.executor.services.MessengerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import standin.StandInServer;

/**
 * The start: launches the app's launcher activity on the host (Robolectric) against the stand-in
 * server, follows the taps given in -Dpasos (view id names, "login=USER/PASSWORD" for the login
 * screen, "back"), then prints the texts of the screen and writes its picture to target/screen.png.
 * -Dactividad names another activity to start instead, with -Dextras="KEY=value;KEY=value" (a value
 * "@string/name" is that setting, "login:USER/PASSWORD" a token of the stand-in login for that user);
 * the step "permitir" allows the permissions of the screen's request in flight; "id=text" types into a field
 * (moving the focus to it), "id=N" picks item N of a spinner or taps row N of a list, "tocar:text" taps what reads
 * text (a popup's entry, a dialog's row); a disabled view is not tapped.
 * After the steps it runs the work the app enqueued to the job scheduler (as the device's system does) and
 * copies the app's data folder to target/app-data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-mdpi", shadows = StartApp.Planificador.class)
public class StartApp {

    /** Robolectric's job scheduler, keeping the work enqueued to a job as the device's scheduler does. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Planificador extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static, so correrTrabajos reaches it without the shadow instance; each entry is
         * {JobInfo, JobWorkItem} in the order enqueued.
         */
        static final List<Object[]> TRABAJO = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            // The work is recorded and then still passed on to Robolectric's scheduler, so the app
            // sees the usual result code.
            TRABAJO.add(new Object[]{job, work});
            return super.enqueue(job, work);
        }
    }

    /**
     * Starts as the launched activity; login switches it to the login activity and back to main
     * once login finishes.
     */
    private Activity top;

    @Test
    public void start() throws Exception {
        StandInServer.start();
        // As on a device, the public Downloads folder lies inside the external storage.
        File descargas = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(descargas.getParentFile().toPath());
        String actividad = System.getProperty("actividad", "");
        // Stays null when -Dactividad names another activity, so login steps then get no main
        // activity.
        ActivityController<MainActivity> main = null;
        if (actividad.isEmpty()) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            top = main.get();
        } else {
            // The name must be the full class name of an Activity subclass, or Class.forName or
            // asSubclass throws.
            top = Robolectric.buildActivity(Class.forName(actividad).asSubclass(Activity.class), conExtras(actividad)).setup().get();
        }
        // Lets the answers to the requests made at startup reach the screen before the first step.
        esperar();
        String pasos = System.getProperty("pasos", "");
        // Steps are split on commas and blank ones skipped, so an empty -Dpasos runs no steps and
        // a typed text cannot contain a comma.
        for (String paso : pasos.split(",")) {
            if (!paso.trim().isEmpty()) {
                dar(paso.trim(), main == null ? null : main.get());
            }
        }
        // The jobs run before the screen is read, so what they change is part of the report.
        correrTrabajos();
        // Chosen once here: the picture shows a showing dialog's window alone, otherwise the
        // activity's window.
        View raiz = dialogoOActividad();
        System.out.println("== " + top.getClass().getSimpleName() + ", the texts on screen:");
        textos(top.getWindow().getDecorView());
        Dialog dialogo = ShadowDialog.getLatestDialog();
        if (dialogo != null && dialogo.isShowing()) {
            System.out.println("== a dialog on top:");
            textos(dialogo.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== the last toast: " + ShadowToast.getTextOfLatestToast());
        }
        foto(raiz, new File("target/screen.png"));
        copiar(top.getDataDir(), new File("target/app-data"));
    }

    /** What the device's system does with the work the app enqueued: starts each job's service and hands it the work. */
    private void correrTrabajos() throws Exception {
        // onHandleWork is protected in JobIntentService, so it is reached by reflection; invoked
        // on a subclass instance it runs that subclass's override.
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // the job service binds the agent's MessengerService, which the system starts for it
        shadowOf(top.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(top, MessengerService.class),
                Robolectric.setupService(MessengerService.class).onBind(null));
        // The list is checked again after each job, so work enqueued while a job runs is also run,
        // oldest first.
        while (!Planificador.TRABAJO.isEmpty()) {
            Object[] trabajo = Planificador.TRABAJO.remove(0);
            ServiceController<? extends Service> servicio = Robolectric.buildService(
                    Class.forName(((JobInfo) trabajo[0]).getService().getClassName()).asSubclass(Service.class)).create();
            onHandleWork.invoke(servicio.get(), ((JobWorkItem) trabajo[1]).getIntent());
            servicio.destroy();
        }
        // Lets the main thread deliver what the jobs posted.
        esperar();
    }

    /** Copies the app's data folder to target/app-data (Robolectric deletes it when the run ends) and names its files. */
    private static void copiar(File desde, File hacia) throws Exception {
        System.out.println("== the app's data folder, copied to " + hacia.getPath() + ":");
        // A copy from an earlier run is removed first, because Files.copy throws when a target
        // file already exists.
        if (hacia.exists()) {
            try (Stream<Path> viejos = Files.walk(hacia.toPath())) {
                // Reverse path order puts a folder's contents before the folder itself, so each
                // folder is empty when it is deleted.
                viejos.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        // Files.walk gives a folder before what it holds, so each target folder exists before
        // files are copied into it.
        try (Stream<Path> rutas = Files.walk(desde.toPath())) {
            for (Path ruta : (Iterable<Path>) rutas::iterator) {
                Path destino = hacia.toPath().resolve(desde.toPath().relativize(ruta).toString());
                if (Files.isDirectory(ruta)) {
                    Files.createDirectories(destino);
                } else {
                    Files.copy(ruta, destino);
                    System.out.println("   " + desde.toPath().relativize(ruta) + " (" + Files.size(ruta) + " bytes)");
                }
            }
        }
    }

    /** The intent that starts the named activity with the extras of -Dextras. */
    private static Intent conExtras(String actividad) throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), actividad);
        for (String extra : System.getProperty("extras", "").split(";")) {
            // Entries without '=' or with an empty key are skipped; only the first '=' splits, so
            // "A=b=c" gives key A the value "b=c".
            int igual = extra.indexOf('=');
            if (igual > 0) {
                String valor = extra.substring(igual + 1).trim();
                if (valor.startsWith("@string/")) {
                    Context app = RuntimeEnvironment.getApplication();
                    // substring(8) drops "@string/"; an unknown name gives identifier 0, on which
                    // getString throws Resources.NotFoundException.
                    valor = app.getString(app.getResources().getIdentifier(valor.substring(8), "string", app.getPackageName()));
                } else if (valor.startsWith("login:")) {
                    // Split on '/', so "login:U/P" gives user U and password P; a missing part
                    // throws ArrayIndexOutOfBoundsException.
                    String[] credenciales = valor.substring(6).split("/");
                    valor = token(credenciales[0], credenciales[1]);
                }
                // Every extra is put as a String.
                intent.putExtra(extra.substring(0, igual).trim(), valor);
            }
        }
        return intent;
    }



    /**
     * Runs one step; the fixed words "back" and "permitir" are checked first, then the prefixes
     * "login=" and "tocar:", and anything else is read as a view id name, optionally followed by
     * "=value".
     */
    private void dar(String paso, MainActivity main) throws Exception {
        System.out.println("-- " + paso);
        if (paso.equals("back")) {
            top.onBackPressed();
        } else if (paso.equals("permitir")) {
            // as the system does: the request in flight (the last one started) is allowed and its result delivered
            // to the activity, which ends it
            org.robolectric.shadows.ShadowActivity.IntentForResult pedido = shadowOf(top).getNextStartedActivityForResult();
            String[] permisos = pedido.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(top.getApplication()).grantPermissions(permisos);
            shadowOf(top).receiveResult(pedido.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permisos)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[permisos.length]));
        } else if (paso.startsWith("login=")) {
            login(main, paso.substring(6).split("/"));
        } else if (paso.startsWith("tocar:")) {
            tocar(paso.substring(6));
        } else {
            // Limit 2 keeps any further '=' inside the typed text.
            String[] vista = paso.split("=", 2);
            int id = top.getResources().getIdentifier(vista[0], "id", top.getPackageName());
            // A showing dialog is searched first, then the activity, so an id present in both
            // resolves to the dialog's view.
            View v = dialogoOActividad().findViewById(id);
            v = v != null ? v : top.findViewById(id);
            if (v == null) {
                throw new IllegalArgumentException("no view " + vista[0] + " on screen");
            }
            if (vista.length == 2) {
                // moving the focus to the field leaves the previous one; a custom field types into its text box
                View campo = v instanceof TextView || v instanceof AdapterView ? v : campo(v);
                campo.requestFocus();
                if (campo instanceof AbsListView) {
                    // a row of a list is tapped
                    AbsListView lista = (AbsListView) campo;
                    // A value that is not a whole number throws NumberFormatException.
                    int fila = Integer.parseInt(vista[1]);
                    // The row view is built fresh from the adapter, so rows not yet laid out on
                    // screen can still be tapped.
                    lista.performItemClick(lista.getAdapter().getView(fila, null, lista), fila, lista.getAdapter().getItemId(fila));
                } else if (campo instanceof AdapterView) {
                    ((AdapterView<?>) campo).setSelection(Integer.parseInt(vista[1]));
                } else {
                    ((TextView) campo).setText(vista[1]);
                }
            } else if (!v.isEnabled()) {
                System.out.println("   " + vista[0] + " is disabled: not tapped");
            } else {
                v.performClick();
            }
        }
        // The step's effects, including network answers, reach the screen before the next step or
        // the report.
        esperar();
    }

    /** Taps what reads texto on the topmost window that shows it: a popup list's entry, a dialog's row, a button. */
    @SuppressWarnings("unchecked")
    private static void tocar(String texto) throws Exception {
        // mViews is a private field of WindowManagerGlobal listing the root view of each open
        // window, in the order added; the last one is the topmost.
        Field vistas = WindowManagerGlobal.class.getDeclaredField("mViews");
        vistas.setAccessible(true);
        // Copied, so windows opened or closed by the tap do not change the list being walked.
        List<View> ventanas = new ArrayList<>((List<View>) vistas.get(WindowManagerGlobal.getInstance()));
        for (int w = ventanas.size() - 1; w >= 0; w--) {
            if (tocar(ventanas.get(w), texto)) {
                return;
            }
        }
        // Reached only when no shown window holds the text, in a list item or a TextView.
        throw new IllegalArgumentException("nothing on screen reads " + texto);
    }

    private static boolean tocar(View v, String texto) {
        // A view not shown is skipped together with everything under it.
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof ListView) {
            ListView lista = (ListView) v;
            for (int i = 0; i < lista.getAdapter().getCount(); i++) {
                // List entries are matched by String.valueOf of the adapter item, so rows not laid
                // out on screen still match.
                if (texto.equals(String.valueOf(lista.getAdapter().getItem(i)))) {
                    lista.performItemClick(null, i, lista.getItemIdAtPosition(i));
                    return true;
                }
            }
        }
        if (v instanceof TextView && texto.equals(((TextView) v).getText().toString())) {
            // Climbs to the nearest ancestor with a click listener, such as a row layout holding
            // the text; if none has one, the window's root is clicked.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
            return true;
        }
        // Children are searched in order, depth first, and the first match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tocar(((ViewGroup) v).getChildAt(i), texto)) {
                return true;
            }
        }
        return false;
    }

    private static EditText campo(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hijo = ((ViewGroup) v).getChildAt(i);
            EditText e = hijo instanceof EditText ? (EditText) hijo : campo(hijo);
            if (e != null) {
                return e;
            }
        }
        // Null when no EditText lies under v.
        return null;
    }

    private View dialogoOActividad() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Falls back to the activity when the last dialog was dismissed.
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : top.getWindow().getDecorView();
    }

    /** The login screen the app started: the user fills the login page, and its result goes back. */
    private void login(MainActivity main, String[] credenciales) throws Exception {
        // The login activity is the one main started for a result; the request's component names
        // its class.
        org.robolectric.shadows.ShadowActivity.IntentForResult pedido = shadowOf(main).getNextStartedActivityForResult();
        Activity login = Robolectric.buildActivity(Class.forName(pedido.intent.getComponent().getClassName())
                .asSubclass(Activity.class), pedido.intent).setup().get();
        top = login;
        WebView web = login.findViewById(login.getResources().getIdentifier("wvsunat", "id", login.getPackageName()));
        String url = shadowOf(web).getLastLoadedUrl();
        // Keeps the address up to "/oauth2/" and posts to "/oauth2/login": for example
        // ".../oauth2/authorize?x" becomes ".../oauth2/login".
        HttpURLConnection con = (HttpURLConnection) new URL(url.substring(0, url.indexOf("/oauth2/")) + "/oauth2/login").openConnection();
        // Redirects are not followed, so the answer's Location header, which holds the code, can
        // be read.
        con.setInstanceFollowRedirects(false);
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write(("usuario=" + credenciales[0] + "&clave=" + credenciales[1] + "&recuerdame=SI").getBytes(StandardCharsets.UTF_8));
        }
        String redirect = con.getHeaderField("Location");
        System.out.println("   login page answered " + con.getResponseCode() + (redirect == null ? " (refused)" : " with a code"));
        if (redirect != null) {
            // The redirect is handed to the web view's client as if the page had finished loading
            // there.
            shadowOf(web).getWebViewClient().onPageFinished(web, redirect);
        }
        // Up to 60 rounds of esperar, each about 1 s, for the login activity to finish.
        for (int i = 0; i < 60 && !login.isFinishing(); i++) {
            esperar();
        }
        // If login never finishes, top stays on the login activity and main receives no result.
        if (login.isFinishing()) {
            top = main;
            // main gets the login activity's result code and an empty intent.
            shadowOf(main).receiveResult(pedido.intent, shadowOf(login).getResultCode(), new Intent());
        }
    }

    /** Lets the main thread run what the network answers posted. */
    private void esperar() throws InterruptedException {
        // Twenty idles 50 ms apart, about 1 s, plus a last idle for what arrived during the final
        // sleep.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void textos(View v) {
        // INVISIBLE and GONE views are skipped together with their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("   " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textos(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static void foto(View v, File png) throws Exception {
        // A view not laid out has width or height 0, which Bitmap.createBitmap rejects, so each
        // side is at least 1.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // A white ground, so transparent parts of the window do not come out transparent in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        // Creates target when it is missing, so the file can be written.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getPath() + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }
}
