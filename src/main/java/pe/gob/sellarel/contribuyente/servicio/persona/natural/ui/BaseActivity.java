/*
 * Base activity whose goLogin closes the current SOL session through an AuthenticatorSunat built
 * on this activity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui;

import androidx.appcompat.app.AppCompatActivity;

import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.AuthenticatorSunat;

public class BaseActivity extends AppCompatActivity {

    /** The session has expired: log out (the remember-me cookies stay) and start again from the launcher. */
    public void goLogin() {
        new AuthenticatorSunat(this).cerrarSesion();
    }
}
