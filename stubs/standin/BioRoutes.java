/*
 * Stand-in for the biometric backend of the identity check (HomeVerifyIdentityActivity through
 * NecManager). The caller is the user of the Bearer token the stand-in login issued; the person is
 * the user's DNI in stubs/data/bio-personas.json (suggested fingers and stored WSQ templates).
 * A validation compares the sent WSQ with the template stored for that finger; failed validations
 * are counted per person up to the configured attempts, and a success issues an access token.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BioRoutes {

    private static final String PREFIX = "/v1/biometria/";
    /** Sessions by id, with the DNI of their user and what the session stored. */
    private static final Map<String, JsonObject> sesiones = new ConcurrentHashMap<>();
    /** Failed validations per DNI since the last success. */
    private static final Map<String, Integer> fallidos = new ConcurrentHashMap<>();
    /** The log lines the app sent, with their session id. */
    private static final List<JsonObject> LOG = new CopyOnWriteArrayList<>();

    private BioRoutes() {
    }

    public static void register() {
        StandInServer.route(PREFIX, BioRoutes::handle);
    }

    private static StandInServer.Reply handle(StandInServer.Call call) {
        JsonObject usuario = LoginRoutes.usuario(call.bearer());
        if (usuario == null) {
            return StandInServer.Reply.error(401, 401, "Token no válido");
        }
        String dni = usuario.get("dni").getAsString();
        String accion = call.rest(PREFIX)[0];
        if ("sesion".equals(accion) && "POST".equals(call.method)) {
            JsonObject sesion = new JsonObject();
            sesion.addProperty("dni", dni);
            sesion.addProperty("aplicacion", call.headers.get("x-aplicacion"));
            sesion.add("dispositivo", call.json());
            String id = UUID.randomUUID().toString();
            sesiones.put(id, sesion);
            JsonObject body = new JsonObject();
            body.addProperty("idSesion", id);
            return StandInServer.Reply.json(body);
        }
        String idSesion = call.headers.get("x-id-sesion");
        JsonObject sesion = idSesion == null ? null : sesiones.get(idSesion);
        if (sesion == null || !dni.equals(sesion.get("dni").getAsString())) {
            return StandInServer.Reply.error(403, 403, "Sesión no válida");
        }
        JsonObject datos = StandInServer.data("bio-personas.json").getAsJsonObject();
        JsonObject persona = persona(datos, dni);
        switch (accion) {
            case "configuracion":
                return StandInServer.Reply.json(datos.get("configuracion"));
            case "mejores-huellas":
                return mejoresHuellas(datos, persona, dni);
            case "telefono":
                sesion.add("numeroTelefono", call.json().get("numeroTelefono"));
                return StandInServer.Reply.json(call.json());
            case "validacion":
                return validacion(datos, persona, dni, call.json());
            case "log":
                JsonObject linea = call.json();
                linea.addProperty("idSesion", idSesion);
                LOG.add(linea);
                System.out.println("[biometria] " + linea.get("evento").getAsString() + " " + linea.get("estado").getAsString()
                        + (linea.has("error") ? " " + linea.get("error").getAsString() : ""));
                return StandInServer.Reply.json(new JsonObject());
            default:
                return StandInServer.Reply.error(404, 404, "No existe el recurso " + call.path);
        }
    }

    private static StandInServer.Reply mejoresHuellas(JsonObject datos, JsonObject persona, String dni) {
        JsonObject body = new JsonObject();
        if (persona == null) {
            return respuesta(body, "312", "Tu DNI no se encuentra en el registro de identidad.");
        }
        if (agotado(datos, dni)) {
            return respuesta(body, "313", "Superaste los intentos de validación de tu identidad.");
        }
        JsonObject dedos = datos.getAsJsonObject("dedos");
        String der = persona.get("mejorDer").getAsString();
        String izq = persona.get("mejorIzq").getAsString();
        body.addProperty("codigoDer", der);
        body.addProperty("descripcionDer", dedos.get(der).getAsString());
        body.addProperty("codigoIzq", izq);
        body.addProperty("descripcionIzq", dedos.get(izq).getAsString());
        return respuesta(body, "316", "Coloca el dedo sugerido de la mano que elijas.");
    }

    private static StandInServer.Reply validacion(JsonObject datos, JsonObject persona, String dni, JsonObject pedido) {
        JsonObject body = new JsonObject();
        body.addProperty("accessToken", "");
        if (persona == null) {
            return respuesta(body, "312", "Tu DNI no se encuentra en el registro de identidad.");
        }
        if (agotado(datos, dni)) {
            return respuesta(body, "313", "Superaste los intentos de validación de tu identidad.");
        }
        JsonElement dedo = pedido.get("fingerPosition");
        JsonElement guardada = dedo == null ? null : persona.getAsJsonObject("huellas").get(dedo.getAsString());
        JsonElement wsq = pedido.get("wsq");
        // The sent WSQ image must equal the stored one exactly, so only a resend of the stored
        // data passes; a fingerprint matcher instead scores two different captures of the same
        // finger as a match.
        if (guardada != null && wsq != null && !wsq.isJsonNull() && guardada.getAsString().equals(wsq.getAsString())) {
            fallidos.remove(dni);
            body.addProperty("accessToken", UUID.randomUUID().toString());
            return respuesta(body, "70006", "Identidad validada.");
        }
        fallidos.merge(dni, 1, Integer::sum);
        return respuesta(body, "70007", "La huella no coincide con la registrada.");
    }

    private static boolean agotado(JsonObject datos, String dni) {
        int max = Integer.parseInt(datos.getAsJsonObject("configuracion").get("nroIntentos").getAsString());
        return fallidos.getOrDefault(dni, 0) >= max;
    }

    private static JsonObject persona(JsonObject datos, String dni) {
        JsonArray personas = datos.getAsJsonArray("personas");
        for (JsonElement p : personas) {
            if (p.getAsJsonObject().get("dni").getAsString().equals(dni)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static StandInServer.Reply respuesta(JsonObject body, String codigo, String descripcion) {
        body.addProperty("respuesta", codigo);
        body.addProperty("descripcion", descripcion);
        return StandInServer.Reply.json(body);
    }
}
