/*
 * Gson fills these fields from the token JSON by their SerializedName keys; with no setters, the
 * getters return exactly what Gson read.
 */
package pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.bean;

import com.google.gson.annotations.SerializedName;

/** The token endpoint's answer to a code exchange. */
public class TokenResponseBean {

    @SerializedName("access_token")
    private String accessToken;

    /**
     * Kept as text; Gson reads a JSON number here as its string.
     */
    @SerializedName("expires_in")
    private String expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }
}
