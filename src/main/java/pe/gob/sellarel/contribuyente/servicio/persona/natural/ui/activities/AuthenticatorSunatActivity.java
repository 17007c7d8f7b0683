/*
 * Activity that shows the AuthenticatorSunat login view, built from the client settings kept in
 * string resources. It turns the stored token into this activity's result.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.AuthenticatorSunat;
import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.PreferenceNames;

/**
 * The SOL login: hosts the login view, which stores the token and closes this screen. The screen
 * that asked for the login gets RESULT_OK once a token is stored.
 */
public class AuthenticatorSunatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.login_titulo);
        setContentView(new AuthenticatorSunat(this,
                getString(R.string.login_client_id),
                getString(R.string.login_client_secret),
                getString(R.string.login_grant_type),
                getString(R.string.login_scope),
                false, false));
    }

    @Override
    public void finish() {
        // This runs on every way out, so the result depends on whether a token is stored when the
        // screen closes, not on how it was closed; a missing or empty token gives RESULT_CANCELED.
        String token = getSharedPreferences(PreferenceNames.preferencesName, Context.MODE_PRIVATE).getString("token", "");
        setResult(TextUtils.isEmpty(token) ? RESULT_CANCELED : RESULT_OK);
        // setResult has to come before super.finish for the calling screen to receive it.
        super.finish();
    }
}
