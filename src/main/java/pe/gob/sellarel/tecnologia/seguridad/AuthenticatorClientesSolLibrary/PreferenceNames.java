/*
 * Holds the shared preferences file name used to store tokens.
 */
package pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary;

public class PreferenceNames {
    public static String preferencesName = "AuthenticatorSunatPreferences";
}
