/*
 * Gets an access token with two form POSTs to the local server's OAuth2 path: the login post
 * answers with a redirect whose Location carries a code, and the token post trades that code, with
 * the fixed client id and secret, for the JSON field access_token. Redirects are not followed, so
 * the Location header stays readable, and any IOException comes out as IllegalStateException.
 */
package standin;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The tests' login: a token that the stand-in login issues to a user, its login form's code exchanged at the token endpoint. */
public final class TokenDePrueba {

    private TokenDePrueba() {
    }

    /** Starts the stand-in server first if it is not running. */
    public static String token(String usuario, String clave) {
        StandInServer.start();
        String base = "http://127.0.0.1:" + StandInServer.PORT + "/v1/clientessol/app-persona-natural/oauth2/";
        try {
            // usuario and clave go into the form as they are, without URL encoding.
            String location = enviar(base + "login", "usuario=" + usuario + "&clave=" + clave).getHeaderField("Location");
            // Everything after the first "code=" is sent, so a Location ending "?code=ab12" sends
            // "ab12"; with no "code=" the start is -1 + 5 = 4.
            HttpURLConnection token = enviar(base + "token", "client_id=app-persona-natural&client_secret=persona-natural-secreto"
                    + "&grant_type=authorization_code&code=" + location.substring(location.indexOf("code=") + 5));
            try (InputStream in = token.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().get("access_token").getAsString();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static HttpURLConnection enviar(String url, String form) throws java.io.IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setInstanceFollowRedirects(false);
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Runs the request so that its headers and body can be read; the status is not checked, so
        // an error answer shows up only when getInputStream throws.
        con.getResponseCode();
        return con;
    }
}
