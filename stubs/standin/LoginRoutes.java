/*
 * Stand-in for the SOL login server: the authorize page (user and password checked against
 * stubs/data/login-usuarios.json, then a redirect with a one-time code and the remember-me cookies)
 * and the token endpoint that exchanges such a code, once, for a signed token.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LoginRoutes {

    private static final String PREFIX = "/v1/clientessol/";
    private static final long EXPIRES_IN = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] SIGNING_KEY = new byte[32];
    /** One-time codes not yet exchanged, with the user they were issued to. */
    private static final Map<String, JsonObject> codes = new ConcurrentHashMap<>();
    /** Tokens issued, with their user. */
    private static final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    static {
        RANDOM.nextBytes(SIGNING_KEY);
    }

    private LoginRoutes() {
    }

    public static void register() {
        StandInServer.route(PREFIX, LoginRoutes::handle);
    }

    /** The user a token was issued to, or null for an unknown token. */
    public static JsonObject usuario(String token) {
        // The token's exp claim is never checked here, so an issued token stays accepted until the
        // process ends, whereas JWT rules say a token past its exp must be rejected.
        return token == null ? null : tokens.get(token);
    }

    private static StandInServer.Reply handle(StandInServer.Call call) throws Exception {
        String[] rest = call.rest(PREFIX);
        if (rest.length < 3 || !"oauth2".equals(rest[1])) {
            return StandInServer.Reply.error(404, 404, "No existe el recurso " + call.path);
        }
        String clientId = rest[0];
        String action = rest[2];
        if ("authen".equals(action) && rest.length == 3) {
            return pagina(formulario(clientId, call.query.getOrDefault("redirect_uri", ""), ""));
        }
        if ("authen".equals(action)) {
            return pagina("<p>Sesión iniciada.</p>");
        }
        if ("login".equals(action) && "POST".equals(call.method)) {
            return login(call, clientId);
        }
        if ("token".equals(action) && "POST".equals(call.method)) {
            return token(call.form(), clientId);
        }
        return StandInServer.Reply.error(404, 404, "No existe el recurso " + call.path);
    }

    private static StandInServer.Reply login(StandInServer.Call call, String clientId) {
        Map<String, String> form = call.form();
        JsonObject usuario = buscarUsuario(form.get("usuario"), form.get("clave"));
        if (usuario == null) {
            return pagina(formulario(clientId, form.getOrDefault("redirect_uri", ""),
                    "<p style='color:#B00020'>Usuario o clave incorrectos.</p>"));
        }
        String code = aleatorio(16);
        codes.put(code, usuario);
        String host = call.headers.getOrDefault("host", "127.0.0.1:" + StandInServer.PORT);
        String destino = form.getOrDefault("redirect_uri", "");
        if (destino.isEmpty()) {
            destino = "http://" + host + PREFIX + clientId + "/oauth2/authen/ok";
        }
        String recuerdame = form.containsKey("recuerdame") ? "SI" : "NO";
        StandInServer.Reply reply = new StandInServer.Reply(302, "text/html; charset=utf-8", new byte[0])
                .header("Location", destino + (destino.contains("?") ? "&" : "?") + "code=" + code);
        reply.header("Set-Cookie", "RUC=" + usuario.get("ruc").getAsString() + "; Path=/")
                .header("Set-Cookie", "USR=" + usuario.get("usuario").getAsString() + "; Path=/")
                .header("Set-Cookie", "DNI=" + usuario.get("dni").getAsString() + "; Path=/")
                .header("Set-Cookie", "RECUERDAME=" + recuerdame + "; Path=/")
                .header("Set-Cookie", "MENUTIPOLOGIN=1; Path=/");
        return reply;
    }

    private static StandInServer.Reply token(Map<String, String> form, String clientId) throws Exception {
        JsonObject cliente = null;
        for (JsonElement c : StandInServer.data("login-usuarios.json").getAsJsonObject().getAsJsonArray("clientes")) {
            if (c.getAsJsonObject().get("client_id").getAsString().equals(clientId)) {
                cliente = c.getAsJsonObject();
            }
        }
        if (cliente == null || !clientId.equals(form.get("client_id"))
                || !cliente.get("client_secret").getAsString().equals(form.get("client_secret"))) {
            return oauthError(401, "invalid_client");
        }
        if (!"authorization_code".equals(form.get("grant_type"))) {
            return oauthError(400, "unsupported_grant_type");
        }
        String code = form.get("code");
        // A code is removed when it is exchanged, so it works only once, as OAuth 2.0 requires,
        // but an unexchanged code never expires here, whereas OAuth 2.0 asks for authorization
        // codes to be short-lived.
        JsonObject usuario = code == null ? null : codes.remove(code);
        if (usuario == null) {
            return oauthError(400, "invalid_grant");
        }
        String token = firmar(usuario);
        tokens.put(token, usuario);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", String.valueOf(EXPIRES_IN));
        return StandInServer.Reply.json(body);
    }

    /** A JWT signed with HS256, carrying the user's data. */
    private static String firmar(JsonObject usuario) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject userdata = new JsonObject();
        userdata.addProperty("numRUC", usuario.get("ruc").getAsString());
        userdata.addProperty("login", usuario.get("usuario").getAsString());
        userdata.addProperty("ticket", usuario.get("ticket").getAsString());
        userdata.addProperty("nroDocumento", usuario.get("dni").getAsString());
        userdata.addProperty("nombreCompleto", usuario.get("nombreCompleto").getAsString());
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", usuario.get("usuario").getAsString());
        payload.addProperty("jti", aleatorio(8));
        payload.addProperty("exp", System.currentTimeMillis() / 1000 + EXPIRES_IN);
        payload.add("userdata", userdata);
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGNING_KEY, "HmacSHA256"));
        String sign = b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        return head + "." + body + "." + sign;
    }

    private static JsonObject buscarUsuario(String usuario, String clave) {
        if (usuario == null || clave == null) {
            return null;
        }
        for (JsonElement u : StandInServer.data("login-usuarios.json").getAsJsonObject().getAsJsonArray("usuarios")) {
            JsonObject o = u.getAsJsonObject();
            String login = o.get("ruc").getAsString() + o.get("usuario").getAsString();
            if ((usuario.equalsIgnoreCase(login) || usuario.equalsIgnoreCase(o.get("usuario").getAsString()))
                    && clave.equals(o.get("clave").getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static String formulario(String clientId, String redirect, String aviso) {
        return "<h2>Clave SOL</h2>" + aviso
                + "<form method='post' action='" + PREFIX + clientId + "/oauth2/login'>"
                + "<input type='hidden' name='redirect_uri' value='" + redirect.replace("'", "&#39;") + "'>"
                + "<p><input name='usuario' placeholder='RUC y usuario'></p>"
                + "<p><input name='clave' type='password' placeholder='Contraseña'></p>"
                + "<p><label><input type='checkbox' name='recuerdame' value='SI'> Recordarme</label></p>"
                + "<p><button type='submit'>Iniciar sesión</button></p></form>";
    }

    private static StandInServer.Reply pagina(String cuerpo) {
        String html = "<!DOCTYPE html><html lang='es'><head><meta charset='utf-8'></head><body>" + cuerpo + "</body></html>";
        return new StandInServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static StandInServer.Reply oauthError(int status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("cod", String.valueOf(status));
        o.addProperty("msg", error);
        o.addProperty("error", error);
        return StandInServer.Reply.json(status, o);
    }

    private static String aleatorio(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
