/*
 * Runs AuthenticatorSunatActivity under Robolectric against StandInServer. Each test builds the
 * activity and reads the login URL its WebView loaded. It then sends the login form by hand to get
 * the redirect that carries the code, and passes that redirect to the WebView's client callbacks.
 * The token and expiry are read back from the preferences named by
 * PreferenceNames.preferencesName, and cookies go through CacheContentProvider under AUTHORITY.
 * setUp must run before each test so the server is up and the provider is attached before any
 * activity is created.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.AuthenticatorSunat;
import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.PreferenceNames;
import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.model.CacheContentProvider;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AuthenticatorSunatActivityTest {

    /**
     * setUp registers CacheContentProvider under this authority, so URIs built on it, such as
     * COOKIES, resolve to that provider during the tests.
     */
    private static final String AUTHORITY = "pe.gob.sellarel.contribuyente.servicio.persona.natural.provider";
    /**
     * Rows inserted and queried here hold the cookie text in a "cookies" column.
     */
    private static final Uri COOKIES = Uri.parse("content://" + AUTHORITY + "/CookiesAuth");

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The server must be running before any activity is set up, because setup already loads
        // the login URL into the WebView.
        StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(PreferenceNames.preferencesName, Context.MODE_PRIVATE);
        Robolectric.setupContentProvider(CacheContentProvider.class, AUTHORITY);
    }

    /** What the login page does when the user sends the form: the redirect URL, with its code. */
    private String enviarFormulario(String loginUrl, String usuario, String clave) throws Exception {
        String action = loginUrl.substring(0, loginUrl.indexOf("/oauth2/")) + "/oauth2/login";
        HttpURLConnection con = (HttpURLConnection) new URL(action).openConnection();
        // Redirects are not followed, so the 302's Location header, which carries the code, can be
        // read here rather than loaded.
        con.setInstanceFollowRedirects(false);
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            // The body is not URL-encoded, so only values made of letters and digits, like the
            // ones used here, arrive unchanged.
            out.write(("usuario=" + usuario + "&clave=" + clave + "&recuerdame=SI").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 302 fails the test here, so callers never receive a missing
        // Location.
        assertEquals(302, con.getResponseCode());
        return con.getHeaderField("Location");
    }

    /**
     * Pumps the main looper in 50 ms steps, at most 100 times (about 5 s), until isFinishing
     * equals hastaTerminar. On timeout it returns without failing, so each caller asserts the
     * state itself.
     */
    private void esperar(ActivityController<AuthenticatorSunatActivity> controller, boolean hastaTerminar) throws Exception {
        for (int i = 0; i < 100 && controller.get().isFinishing() != hastaTerminar; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void loginWithCodeStoresTokenAndReturnsOk() throws Exception {
        // The token is emptied first, so any token found afterwards can only come from this login.
        prefs.edit().putString("token", "").commit();
        ActivityController<AuthenticatorSunatActivity> controller =
                Robolectric.buildActivity(AuthenticatorSunatActivity.class).setup();
        WebView web = controller.get().findViewById(R.id.wvsunat);
        String loginUrl = shadowOf(web).getLastLoadedUrl();
        // The first page the activity loads must be a clientessol page under the base_url string
        // resource.
        assertTrue(loginUrl, loginUrl.startsWith(context.getString(R.string.base_url) + "v1/clientessol/"));

        String redirect = enviarFormulario(loginUrl, "10456789012PRUEBA01", "clave123");
        // Calling onPageFinished with the redirect URL acts as if the WebView had reached it. The
        // outcome is then awaited with esperar.
        shadowOf(web).getWebViewClient().onPageFinished(web, redirect);
        esperar(controller, true);

        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        // The stored token must have three dot-separated parts, and the expiry is stored as the
        // text "3600".
        assertEquals(3, prefs.getString("token", "").split("\\.").length);
        assertEquals("3600", prefs.getString("expires_in", ""));
    }

    @Test
    public void rememberedLoginLogsNeitherCodeNorCookies() throws Exception {
        // A cookie row holding RECUERDAME=SI and a DNI is stored before the activity starts, so
        // the log scan below has a DNI it must not find.
        ContentValues cv = new ContentValues();
        cv.put("cookies", "RECUERDAME=SI;RUC=10456789012;USR=PRUEBA01;DNI=45678901;MENUTIPOLOGIN=1");
        context.getContentResolver().insert(COOKIES, cv);
        ActivityController<AuthenticatorSunatActivity> controller =
                Robolectric.buildActivity(AuthenticatorSunatActivity.class).setup();
        WebView web = controller.get().findViewById(R.id.wvsunat);
        String redirect = enviarFormulario(shadowOf(web).getLastLoadedUrl(), "10456789012PRUEBA01", "clave123");
        // The redirect goes through both shouldOverrideUrlLoading and onPageFinished, so log lines
        // written on either path are checked.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        shadowOf(web).getWebViewClient().onPageFinished(web, redirect);
        esperar(controller, true);

        assertTrue(controller.get().isFinishing());
        // The code is read from the real redirect, so the scan looks for the exact value that was
        // sent.
        String code = Uri.parse(redirect).getQueryParameter("code");
        // Only lines logged under the tag "AUTHENTICATORSUNAT" are scanned.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AUTHENTICATORSUNAT")) {
            assertFalse(item.msg, item.msg.contains(code) || item.msg.contains("DNI=45678901"));
        }
    }

    /** A load of the login page (main frame) or of one of its parts. */
    private static WebResourceRequest carga(String url, boolean paginaPrincipal) {
        // Only getUrl and isForMainFrame vary between calls. Every request reports GET, no
        // redirect, no gesture and null headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return paginaPrincipal; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void onlyAFailedPageShowsTheOfflinePage() {
        WebView web = Robolectric.buildActivity(AuthenticatorSunatActivity.class).setup().get().findViewById(R.id.wvsunat);
        String loginUrl = shadowOf(web).getLastLoadedUrl();
        // An error on a subresource of the page (not the main frame) must leave the last loaded
        // URL unchanged. The error argument is null in both calls.
        shadowOf(web).getWebViewClient().onReceivedError(web, carga(loginUrl + "/favicon.ico", false), null);
        assertEquals(loginUrl, shadowOf(web).getLastLoadedUrl());
        // The same error on the main frame must switch the WebView to the bundled offline page.
        shadowOf(web).getWebViewClient().onReceivedError(web, carga(loginUrl, true), null);
        assertEquals("file:///android_asset/www/noconnection.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void refusedCodeLeavesNoToken() throws Exception {
        prefs.edit().putString("token", "").commit();
        ActivityController<AuthenticatorSunatActivity> controller =
                Robolectric.buildActivity(AuthenticatorSunatActivity.class).setup();
        WebView web = controller.get().findViewById(R.id.wvsunat);
        String redirect = enviarFormulario(shadowOf(web).getLastLoadedUrl(), "10456789012PRUEBA01", "clave123");
        // replaceAll swaps only the code's value and keeps the other parameters, so
        // "...?code=abc&state=s" becomes "...?code=inventado&state=s".
        shadowOf(web).getWebViewClient().onPageFinished(web, redirect.replaceAll("code=[^&]+", "code=inventado"));
        // The activity is expected never to finish, so this wait runs its full ~5 s before the
        // asserts run.
        esperar(controller, true);
        assertFalse(controller.get().isFinishing());
        assertEquals("", prefs.getString("token", ""));
    }

    @Test
    public void logoutEmptiesTokenButKeepsRememberMeCookies() {
        prefs.edit().putString("token", "abc.def.ghi").commit();
        ContentValues cv = new ContentValues();
        cv.put("cookies", "JSESSIONID=99;RECUERDAME=SI;RUC=10456789012;USR=PRUEBA01;DNI=45678901;MENUTIPOLOGIN=1");
        context.getContentResolver().insert(COOKIES, cv);

        // Logout is called straight on the library with a Context; no activity is involved.
        new AuthenticatorSunat(context).cerrarSesion(false);

        assertEquals("", prefs.getString("token", null));
        try (Cursor cur = context.getContentResolver().query(COOKIES, CacheContentProvider.columnas, null, null, null)) {
            assertTrue(cur.moveToFirst());
            // The JSESSIONID pair is dropped, the other pairs stay in their order, and a trailing
            // ";" is added.
            assertEquals("RECUERDAME=SI;RUC=10456789012;USR=PRUEBA01;DNI=45678901;MENUTIPOLOGIN=1;",
                    cur.getString(cur.getColumnIndex("cookies")));
        }
    }
}
