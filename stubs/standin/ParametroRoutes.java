/*
 * Stand-in for the parameter service of the annual return: the lists of stubs/data/parametros.json,
 * all of them for a signed-in user, or one by its code.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public final class ParametroRoutes {

    private static final String PREFIX = "/v1/contribuyente/parametros";

    private ParametroRoutes() {
    }

    public static void register() {
        StandInServer.route(PREFIX, call -> {
            JsonArray parametros = StandInServer.data("parametros.json").getAsJsonArray();
            String[] rest = call.rest(PREFIX);
            if (rest.length == 1 && rest[0].isEmpty()) {
                if (LoginRoutes.usuario(call.bearer()) == null) {
                    return StandInServer.Reply.error(401, 401, "Token no válido o expirado");
                }
                return StandInServer.Reply.json(parametros);
            }
            for (JsonElement p : parametros) {
                if (p.getAsJsonObject().get("codParametro").getAsString().equals(rest[0])) {
                    return StandInServer.Reply.json(p);
                }
            }
            return StandInServer.Reply.error(404, 404, "No existe el parámetro " + rest[0]);
        });
    }
}
