/*
 * Embeds a WebView that runs an OAuth2 authorization-code login and turns the returned code into
 * an access token. The full constructors build the authorize URL and seed the CookieManager with
 * cookies read from this app's content provider, or from another app signed with the same
 * certificate. They then inflate the layout and load the URL. When a page finishes on a callback
 * URL, the stored cookies are replaced and getAuthToken writes the token to shared preferences,
 * finishes the hosting Activity and may relaunch the app. cerrarSesion clears the token and
 * cookies but keeps a reduced set of remembered login fields. CONTENT_URI and cur are overwritten
 * by several methods, so they only ever hold the last value used.
 */
package pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dynatrace.android.internal.api.InstrumentorApi;

import java.util.List;

import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.bean.TokenResponseBean;
import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.model.CacheContentProvider;
import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.service.APIService;
import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.service.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A LinearLayout that hosts the login WebView; on a successful token response the context is cast
 * to Activity and finished, so the full constructors need an Activity context.
 */
public class AuthenticatorSunat extends LinearLayout {
    //region Variables
    static final String mTag = "AUTHENTICATORSUNAT";
    Context mContext;
    String dominio;
    String client_id ;
    String client_secret;
    String grant_type;
    String scope;
    WebView webView;
    Uri CONTENT_URI;
    Cursor cur;
    /**
     * cookies holds the string loaded in initialize, token the last access token received.
     */
    String cookies, token;
    /**
     * Starts as true and only the seven-argument constructor changes it; it decides whether the
     * app's launch intent is started after the token is saved.
     */
    private boolean bLaunchActivityParent = true;

    CookieManager ck;
    SharedPreferences prefs;
    //endregion

    //region Constructor que carga el formulario de login, con opcion de redirect_uri y de relanzar la app
    public AuthenticatorSunat(Context context, String client_id, String client_secret, String grant_type, String scope, boolean domLogon, boolean launchActivityParent) {
        super(context);
        bLaunchActivityParent = launchActivityParent;
        mContext = context;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.grant_type = grant_type;
        this.scope = scope;

        // domLogon only adds a fixed redirect_uri parameter; without it the URL equals the
        // five-argument constructor's. The client id appears both in the path and in the query,
        // and values are concatenated without URL encoding.
        if (domLogon) {
            this.dominio = context.getString(R.string.base_url) + "v1/clientessol/"+ this.client_id +"/oauth2/authen?client_id=" + this.client_id + "&scope=" + this.scope + "&response_type=code&redirect_uri=https://apppersonas.sellarel.gob.pe?indOpcion=2";
        } else {
            this.dominio = context.getString(R.string.base_url) + "v1/clientessol/"+ this.client_id +"/oauth2/authen?client_id=" + this.client_id + "&scope=" + this.scope + "&response_type=code";
        }
        // The preferences file name comes from PreferenceNames, so every instance reads and writes
        // the same token and expires_in keys.
        prefs = context.getSharedPreferences(PreferenceNames.preferencesName, Context.MODE_PRIVATE);
        //Se obtiene la cookie manager
        ck = CookieManager.getInstance();
        //indica que permita el uso de cookies
        ck.setAcceptCookie(true);
        // mAPIService must be set before initialize, because loading the page can reach
        // getAuthToken, which uses it.
        mAPIService = ApiUtils.getAPIService(mContext);
        initialize(context);
    }
    //endregion

    //region Constructor solo con contexto: no carga el formulario
    public AuthenticatorSunat(Context context) {
        // Sets no client data, no mAPIService and no WebView, so only cerrarSesion and the cookie
        // lookups are usable; getAuthToken needs the service this constructor leaves unset.
        super(context);
        mContext = context;
        prefs = context.getSharedPreferences(PreferenceNames.preferencesName, Context.MODE_PRIVATE);
        //Se obtiene la cookie manager
        ck = CookieManager.getInstance();
        //indica que permita el uso de cookies
        ck.setAcceptCookie(true);
    }
    //endregion

    //region Constructor que carga el formulario de login
    public AuthenticatorSunat(Context context, String client_id, String client_secret, String grant_type, String scope) {
        super(context);
        mContext =context;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.grant_type = grant_type;
        this.scope = scope;
        this.dominio = context.getString(R.string.base_url) + "v1/clientessol/"+ this.client_id +"/oauth2/authen?client_id=" + this.client_id + "&scope=" + this.scope + "&response_type=code";
        prefs = context.getSharedPreferences(PreferenceNames.preferencesName, Context.MODE_PRIVATE);
        //Se obtiene la cookie manager
        ck = CookieManager.getInstance();
        //indica que permita el uso de cookies
        ck.setAcceptCookie(true);
        mAPIService = ApiUtils.getAPIService(mContext);
        initialize(context);
    }
    //endregion

    //region Servicio para obtener el token
    APIService mAPIService;
    //endregion


    //region Procedimiento Web View
    private void cargarFormulario(Context context) {
        // findViewById finds the WebView only because initialize has already inflated
        // R.layout.webview into this view, so this method must run after the inflate.
        this.webView = findViewById(R.id.wvsunat);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        Log.d(AuthenticatorSunat.mTag,"TAG - DOMINIO: " + dominio);
        Log.d(AuthenticatorSunat.mTag,"COOKIES cargadas");
        InstrumentorApi.trackWebView(this.webView);
        this.webView.loadUrl(dominio);
        InstrumentorApi.setWebViewClient(this.webView, new WebViewClient() {
            String code;
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A URL counts as the login callback when it has code= and no redirect_uri_sunat=;
                // for example a URL ending in ?code=abc passes and yields code "abc", while one
                // still carrying redirect_uri_sunat= is ignored. shouldOverrideUrlLoading uses the
                // same test.
                if (url.contains("code=") && !url.contains("redirect_uri_sunat=")) {
                    this.code = Uri.parse(url).getQueryParameter("code");
                    // Reads the cookies the CookieManager holds for the authorize URL, which now
                    // include those set during login.
                    String cook = ck.getCookie(dominio);
                    Log.d(AuthenticatorSunat.mTag,"C O D E recibido");
                    Log.d(AuthenticatorSunat.mTag,"C O O K obtenidas");
                    AuthenticatorSunat.this.CONTENT_URI = Uri.parse("content://" + mContext.getPackageName() + ".provider/CookiesAuth");
                    // Rows are deleted before the insert so the provider keeps only the latest
                    // cookie set; the readers take the first row.
                    int cookies = deletecookie(mContext.getContentResolver(), CONTENT_URI);
                    Log.d(AuthenticatorSunat.mTag,"DELETE - cookies:" + cookies);
                    guardarCookies(context, cook);
                    getAuthToken(code, client_id, client_secret, grant_type);
                }
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(AuthenticatorSunat.mTag, "U R L STOP");
                // Returns true for exactly the URLs onPageFinished treats as the callback, so the
                // WebView does not navigate to them itself; every other URL loads normally.
                return url.contains("code=") && !url.contains("redirect_uri_sunat=");
            }
            @Override
            public void onReceivedError(final WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Errors for images, scripts and other subresources are ignored; only a failed
                // main page is replaced by the bundled offline page.
                if (!request.isForMainFrame()) {
                    return;
                }
                InstrumentorApi.trackWebView(view);
                view.loadUrl("file:///android_asset/www/noconnection.html");
            }
        });
    }
    //endregion

    //region Elimina las cookies
    public static int deletecookie(ContentResolver cr, Uri uri) {
        // Passing null selection deletes every row the provider matches for the URI; the result is
        // the number of rows deleted.
        return cr.delete(uri, null, null);
    }
    //endregion

    //region Captura las cookies y separa los Datos personales(DNI, RUC. RECUERDAME, MENUTIPOLOGIN Y USR), para luego guardarlo en el provider.
    public static String getcookiesTemporales(String web) {
        Log.d(AuthenticatorSunat.mTag, "cook");
        String cookies = web;
        String cookiesTemp = "";
        String cookieTemporal = "";
        String[] valueweb1 = cookies.split(";");
        for (String valu : valueweb1) {
            // Any RECUERDAME=NO entry empties the result and stops the loop, discarding entries
            // already collected before it.
            if (valu.contains("RECUERDAME=NO")) {
                //Sin "recuerdame" no se conserva ningun dato
                cookiesTemp = "";
                break;
            } else if (valu.contains("MENUTIPOLOGIN=") || valu.contains("RECUERDAME=") || valu.contains("DNI=") || valu.contains("RUC=") || valu.contains("USR=")) {
                cookiesTemp += valu + ";";
            }
        }
        cookieTemporal = cookiesTemp;
        Log.d(AuthenticatorSunat.mTag, "COOKIES TEMPORALES separadas");
        return cookieTemporal;
    }
    //endregion

    //region Guarda las cookies que validan el usuario en el provider.
    private void guardarCookies(Context context, String cookies) {
        ContentValues cv = new ContentValues();
        // The value goes into the "cookies" column, the same column validarCookiesinApps and
        // searchCookies read back.
        cv.put("cookies", cookies);
        this.CONTENT_URI = Uri.parse("content://" + context.getPackageName() + ".provider/CookiesAuth");
        ContentResolver cr = context.getContentResolver();
        // Insert adds a row without removing earlier ones, which is why callers delete first.
        cr.insert(this.CONTENT_URI, cv);
        Log.d(AuthenticatorSunat.mTag,"TAG-GUARDAR COOKIES");
    }
    //endregion

    //region inizialize
    private void initialize(Context context) {

        // Cookies must be in the CookieManager before the layout is inflated and the page is
        // loaded, so that the first request to the authorize URL carries them.
        String AllCookies = validarCookiesinApps(mContext);

        Log.d(AuthenticatorSunat.mTag,"C O O K I E S-galleta obtenidas");
        String[] cookiesSplit = AllCookies.split(";");
        // setCookie takes one cookie per call, so the stored string is split on ';'; an empty
        // string still yields one empty element.
        for (String c : cookiesSplit){
            ck.setCookie(dominio, c);
        }
        // flush persists the cookies set above before the page loads.
        ck.flush();
       this.cookies =AllCookies;
        inflate(context, R.layout.webview, this);
        cargarFormulario(context);

    }
    //endregion

    //region cerrarSession.
    public void cerrarSesion() {cerrarSesion(true);}
    /**
     * Order matters: the saved cookies are read and reduced before the provider rows are deleted,
     * since a later read would find no own rows and fall back to another app's cookies.
     */
    public void cerrarSesion(boolean hasExit) {
        String cookie_inicial = validarCookiesinApps(mContext);
        Log.d(AuthenticatorSunat.mTag,"COOKIES ACTUALES obtenidas");

        String cookiesTemp = getcookiesTemporales(cookie_inicial);
        Log.d(AuthenticatorSunat.mTag,"COOKIES TEMPORALES obtenidas");

        this.CONTENT_URI = Uri.parse("content://" + mContext.getPackageName() + ".provider/CookiesAuth");
        int cookies = deletecookie(mContext.getContentResolver(), this.CONTENT_URI);
        Log.d(AuthenticatorSunat.mTag,"DELETE - delete filas:" + cookies);
        SharedPreferences.Editor editor = prefs.edit();
        // The token is set to an empty string rather than removed, so readers must treat "" as
        // logged out.
        editor.putString("token", "");
        editor.commit();
        // Both removals are asynchronous because no callback is passed; flush then persists the
        // cleared state.
        ck.removeAllCookies(null);
        ck.removeSessionCookies(null);
        ck.flush();
        // The reduced remembered fields are written back, so the next login form is seeded with
        // them through initialize.
        guardarCookies(mContext, cookiesTemp);

        if (hasExit) {
            //Reiniciamos todo el proceso, desde iniciar sesión.
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage( mContext.getPackageName() );
            mContext.startActivity(intent);
        }
    }
    //endregion

    //region Procedimiento getToken

    public void getAuthToken(String code, String id, String secret, String type) {
        //region TAG-Revisar eso.
        Log.d(AuthenticatorSunat.mTag, "code recibido");
        Log.d(AuthenticatorSunat.mTag, "client_id:" + id);
        Log.d(AuthenticatorSunat.mTag, "grant_type:" + type);
        //endregion
        this.mAPIService.getToken(id, id, code, secret, type)
                .enqueue(new Callback<TokenResponseBean>() {
                    @Override
                    public void onResponse(Call<TokenResponseBean> call, Response<TokenResponseBean> response) {
                        // Only a successful response stores the token; HTTP errors and network
                        // failures are only logged, leaving the WebView on its current page and
                        // the preferences unchanged.
                        if (response.isSuccessful()) {

                            //Saves the Authorization Token in the local storage
                            token = response.body().getAccessToken();
                            Log.d(AuthenticatorSunat.mTag,"getToken.onResponse(), Guardamos el token en el almacenamiento local");
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("token", token);
                            editor.putString("expires_in", response.body().getExpiresIn());
                            editor.commit();

                            //Close the hosting Activity
                            ((Activity) mContext).finish();
                            Log.d(AuthenticatorSunat.mTag,"TOKEN:" + response.code() + " OK - token generado con éxito.");

                            if (bLaunchActivityParent) {
                                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage( mContext.getPackageName() );
                                mContext.startActivity(intent);
                            }
                        } else {
                            Log.d(AuthenticatorSunat.mTag,"============================================");
                            Log.d(AuthenticatorSunat.mTag,"TOKEN:" + response.code() + " ERROR - no se generó el token.");
                        }
                    }

                    @Override
                    public void onFailure(Call<TokenResponseBean> call, Throwable t) {
                        Log.d(AuthenticatorSunat.mTag,"============================================");
                        Log.d(AuthenticatorSunat.mTag,"TOKEN - Error en la generación del token: " + t.getMessage());
                    }
                });
    }
    //endregion

    //region Busca cookies guardadas por otras apps de SUNAT
    public String searchCookies(Context context) {
        // Scans launcher activities of other apps whose package passes the name filter, skips the
        // two excluded packages, and requires that the app's "<package>.provider" authority is
        // signed like this app. It returns the first non-null cookies value found, or "" when none
        // matches.
        String retorno = "";
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resolveInfoList) {
                if (info.activityInfo.packageName.contains(".sunat") && !info.activityInfo.packageName.contains("pe.gob.sellarel.movil") && !info.activityInfo.packageName.contains("pe.gob.sellarel.tecnologia.solucion.movil.android.micomprobante")
                        && isProviderFromSameSigner(context, pm, info.activityInfo.packageName + ".provider")) {
                    this.CONTENT_URI = Uri.parse("content://" + info.activityInfo.packageName + ".provider/CookiesAuth");
                    this.cur = context.getContentResolver().query(this.CONTENT_URI, CacheContentProvider.columnas, null, null, null);
                    if (this.cur != null) {
                        // A provider with no rows is skipped and the scan continues with the next
                        // package.
                        if(this.cur.moveToFirst()) {
                            retorno = this.cur.getString(this.cur.getColumnIndex("cookies"));
                            Log.d(AuthenticatorSunat.mTag,"ITERACION SC");
                            if(retorno !=null){
                                break;
                            }
                        }
                    }
                }

        }

        return retorno;
    }

    /**
     * resolveContentProvider returns null when no installed app declares the authority;
     * SIGNATURE_MATCH is returned only when both packages are signed with the same certificates.
     */
    private static boolean isProviderFromSameSigner(Context context, PackageManager pm, String authority) {
        ProviderInfo provider = pm.resolveContentProvider(authority, 0);
        return provider != null
                && pm.checkSignatures(context.getPackageName(), provider.packageName) == PackageManager.SIGNATURE_MATCH;
    }
    //endregion

    //region Obtiene las cookies de esta app o, si no hay, de otra app de SUNAT
    public String validarCookiesinApps(Context context) {
        // Prefers the first row of this app's own provider and asks other apps only when it is
        // empty; a null value is turned into "" so that callers can split the result without a
        // null check.
        String retorno = "";
        this.CONTENT_URI = Uri.parse("content://" + context.getPackageName() + ".provider/CookiesAuth");
        this.cur = context.getContentResolver().query(this.CONTENT_URI, CacheContentProvider.columnas, null, null, null);
        if (this.cur.moveToFirst()) {
            retorno = this.cur.getString(this.cur.getColumnIndex("cookies"));
            Log.d(AuthenticatorSunat.mTag,"VALIDA - if if if ");
        } else {
            retorno = searchCookies(context);
            Log.d(AuthenticatorSunat.mTag,"VALIDA else else else");

            Log.d(AuthenticatorSunat.mTag,"PRUIEBA PRUEBA");
        }
        if (retorno == null) {
            retorno = "";
        }
        return retorno;
    }
    //endregion
}//end.
