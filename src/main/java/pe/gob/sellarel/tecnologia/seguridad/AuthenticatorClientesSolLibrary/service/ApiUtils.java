/*
 * Builds the Retrofit client for APIService, converting JSON with Gson.
 */
package pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.service;

import android.content.Context;

import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {

    private ApiUtils() {
    }

    /** The login server's client, at the base URL of the app's settings. */
    public static APIService getAPIService(Context context) {
        // Builds a new Retrofit instance on every call; base_url must end with a slash, or the
        // builder throws IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }
}
