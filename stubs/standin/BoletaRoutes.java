/*
 * Stand-in for the payment-slip services (boletalibrary): tributes and favourites per taxpayer, the
 * rules (flows) of tributes and fines, period checks, fines and their codes, associated tributes,
 * instalment plans, values under collection and parameter 0170. Answers are computed from
 * stubs/data/boleta-catalogo.json, stubs/data/boleta-contribuyentes.json and the favourites stored by
 * earlier calls. The taxpayer is the user LoginRoutes issued the bearer token to; a RUC the file lacks
 * has no debts. A call without a valid token is refused.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class BoletaRoutes {

    private static final String PREFIX = "/boleta/v1/";
    /** Favourite tribute codes per RUC, once a call has changed them. */
    private static final Map<String, Set<String>> favoritos = new LinkedHashMap<>();

    private BoletaRoutes() {
    }

    public static void register() {
        StandInServer.route(PREFIX, BoletaRoutes::answer);
    }

    /** Forgets the stored favourites (tests start from the data files). */
    public static synchronized void reset() {
        favoritos.clear();
    }

    private static JsonObject catalogo() {
        return StandInServer.data("boleta-catalogo.json").getAsJsonObject();
    }

    private static StandInServer.Reply answer(StandInServer.Call call) {
        JsonObject login = LoginRoutes.usuario(call.bearer());
        if (login == null) {
            return call.path.equals(PREFIX + "sesion") ? StandInServer.Reply.json(obj("success", false))
                    : StandInServer.Reply.error(401, 401, "La sesión no es válida, ingresa nuevamente.");
        }
        JsonObject personas = StandInServer.data("boleta-contribuyentes.json").getAsJsonObject().getAsJsonObject("contribuyentes");
        String ruc = login.get("ruc").getAsString();
        JsonObject persona = personas.has(ruc) ? personas.getAsJsonObject(ruc) : sinDeudas();
        persona.addProperty("usuarioSOL", login.get("usuario").getAsString());
        persona.addProperty("nombreCompleto", login.get("nombreCompleto").getAsString());
        String[] p = call.rest(PREFIX);
        String form = call.query.getOrDefault("form", "");
        switch (p[0]) {
            case "sesion":
                return StandInServer.Reply.json(obj("success", true));
            case "usuario": {
                JsonObject bean = new JsonObject();
                bean.addProperty("usuarioSOL", persona.get("usuarioSOL").getAsString());
                bean.addProperty("numRUC", ruc);
                bean.addProperty("nombreCompleto", persona.get("nombreCompleto").getAsString());
                JsonObject r = obj("success", true);
                r.add("data", bean);
                return StandInServer.Reply.json(r);
            }
            case "parametros": {
                JsonArray list = new JsonArray();
                JsonElement valor = catalogo().getAsJsonObject("parametros").get(p[1]);
                if (valor != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("codParam", p[1]);
                    item.addProperty("valParam", valor.getAsString());
                    list.add(item);
                }
                return StandInServer.Reply.json(list);
            }
            case "tributos":
                return tributos(call, p, ruc, persona);
            case "multas":
                return multas(p, form);
            case "tributos-asociados":
                return tributosAsociados(p);
            case "fraccionamientos": {
                JsonObject frac = persona.getAsJsonObject("fraccionamientos");
                JsonObject vp = new JsonObject();
                vp.add("fraccVigentes", frac.get("vigentes"));
                vp.add("fraccPerdida", frac.get("perdida"));
                JsonObject data = new JsonObject();
                data.add("fracVigPerdida", vp);
                JsonObject r = obj("success", true);
                r.add("data", data);
                return StandInServer.Reply.json(r);
            }
            case "valores":
                return StandInServer.Reply.json(persona.get("valores"));
            default:
                return StandInServer.Reply.error(404, 404, "No existe el recurso " + call.path);
        }
    }

    private static StandInServer.Reply tributos(StandInServer.Call call, String[] p, String ruc, JsonObject persona) {
        JsonArray catalogo = catalogo().getAsJsonArray("tributos");
        if (p.length == 1 || p[1].isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonElement e : catalogo) {
                list.add(tributoModel(e.getAsJsonObject(), 2, null));
            }
            return StandInServer.Reply.json(list);
        }
        if (p[1].equals("favoritos")) {
            Set<String> favs;
            synchronized (BoletaRoutes.class) {
                favs = favoritos.computeIfAbsent(ruc, k -> {
                    Set<String> s = new LinkedHashSet<>();
                    persona.getAsJsonArray("favoritos").forEach(c -> s.add(c.getAsString()));
                    return s;
                });
                if (p.length > 2) {
                    if (buscar(catalogo, p[2]) == null) {
                        return StandInServer.Reply.error(404, 404, "El tributo " + p[2] + " no existe.");
                    }
                    if (call.method.equals("DELETE")) {
                        favs.remove(p[2]);
                    } else {
                        favs.add(p[2]);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (String cod : favs) {
                JsonObject t = buscar(catalogo, cod);
                JsonObject f = new JsonObject();
                f.addProperty("desLar", t.get("title").getAsString());
                f.addProperty("codTri", cod);
                for (String k : new String[] {"indTri", "ind_tri_aso", "tipo", "orden"}) {
                    f.add(k, t.get(k));
                }
                list.add(f);
            }
            return StandInServer.Reply.json(list);
        }
        JsonObject t = buscar(catalogo, p[1]);
        if (p.length > 2 && p[2].equals("flujo")) {
            if (t == null) {
                return StandInServer.Reply.json(flujoError("El tributo " + p[1] + " no admite boletas de pago en línea."));
            }
            JsonObject f = flujo(t.get("anual").getAsBoolean(), t.get("mensual").getAsBoolean(), "200001");
            f.addProperty("isQuincena", t.get("quincena").getAsBoolean());
            f.addProperty("resolucion", t.get("resolucion").getAsBoolean());
            f.addProperty("resolucionMaxLengh", t.get("resolucionMaxLengh").getAsInt());
            if (!"0".equals(t.get("indSemDoc").getAsString())) {
                f.add(t.get("quincena").getAsBoolean() ? "quincena" : "semana", f.get("mensual"));
            }
            return StandInServer.Reply.json(f);
        }
        if (p.length > 3 && p[2].equals("periodos")) {
            JsonObject r = new JsonObject();
            String error = t == null ? "El tributo " + p[1] + " no existe." : periodoError(p[3], "200001");
            r.addProperty("success", error == null);
            r.addProperty("message", error == null ? "" : error);
            JsonObject data = new JsonObject();
            data.addProperty("indSemDoc", t == null ? "0" : t.get("indSemDoc").getAsString());
            r.add("data", data);
            return StandInServer.Reply.json(r);
        }
        return StandInServer.Reply.error(404, 404, "No existe el recurso " + call.path);
    }

    private static StandInServer.Reply multas(String[] p, String form) {
        JsonObject catalogo = catalogo();
        JsonArray multas = catalogo.getAsJsonArray("multas");
        if (p[1].equals("tipos")) {
            return StandInServer.Reply.json(catalogo.get("tiposMulta"));
        }
        if (p[1].equals("codigos")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : multas) {
                JsonObject m = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("title", m.get("title"));
                item.add("cod", m.get("cod"));
                item.addProperty("type", 2);
                item.addProperty("indTri", "1");
                item.add("ind_tri_aso", m.get("ind_tri_aso"));
                item.add("tipo", obj("id", m.get("tipo").getAsString()));
                item.add("grupo", obj("id", m.get("grupo").getAsString()));
                item.addProperty("orden", "1");
                list.add(item);
            }
            return StandInServer.Reply.json(list);
        }
        JsonObject m = buscar(multas, p[1]);
        if (p.length > 2 && p[2].equals("flujo")) {
            if (m == null) {
                return StandInServer.Reply.json(flujoError("La multa " + p[1] + " no admite boletas de pago en línea."));
            }
            JsonObject f = flujo(m.get("anual").getAsBoolean(), m.get("mensual").getAsBoolean(), m.get("desde").getAsString());
            f.addProperty("resolucion", m.get("resolucion").getAsBoolean());
            f.addProperty("resolucionMaxLengh", 11);
            return StandInServer.Reply.json(f);
        }
        // multas/{cod}/periodos/{p} or multas/{cod}/tributos/{tributo}/periodos/{p}
        JsonObject r = new JsonObject();
        String error;
        if (m == null) {
            error = "La multa " + p[1] + " no existe.";
        } else if (p[2].equals("tributos")) {
            boolean asociado = m.has("asociados") && m.getAsJsonArray("asociados").toString().contains("\"" + p[3] + "\"");
            error = asociado ? periodoError(p[5], m.get("desde").getAsString())
                    : "El tributo " + p[3] + " no está asociado a la multa " + p[1] + ".";
        } else {
            error = periodoError(p[3], m.get("desde").getAsString());
        }
        r.addProperty("success", error == null);
        r.addProperty("message", error == null ? "" : error);
        JsonObject data = new JsonObject();
        data.add("ind_tri_aso", m == null ? JsonNull.INSTANCE : m.get("ind_tri_aso"));
        r.add("data", data);
        return StandInServer.Reply.json(r);
    }

    private static StandInServer.Reply tributosAsociados(String[] p) {
        JsonArray asociados = catalogo().getAsJsonArray("tributosAsociados");
        if (p.length == 1 || p[1].isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonElement e : asociados) {
                list.add(tributoModel(e.getAsJsonObject(), 2, e.getAsJsonObject().get("grupo").getAsString()));
            }
            return StandInServer.Reply.json(list);
        }
        JsonObject t = buscar(asociados, p[1]);
        if (t != null) {
            JsonObject f = flujo(true, true, "200001");
            f.addProperty("tributoResolucion", "T" + t.get("administracion").getAsString());
            return StandInServer.Reply.json(f);
        }
        // an 11-digit resolution code: checked against the administrations that issue them
        JsonObject f = flujo(true, true, "200001");
        String code = p[1];
        boolean conocida = false;
        for (JsonElement e : asociados) {
            conocida |= code.length() == 11 && code.substring(6, 10).equals(e.getAsJsonObject().get("administracion").getAsString());
        }
        f.addProperty("resolucionError", !code.matches("\\d{11}") ? "El código de resolución debe tener 11 dígitos."
                : conocida ? "" : "El código de resolución no corresponde a una administración tributaria.");
        return StandInServer.Reply.json(f);
    }

    private static JsonObject sinDeudas() {
        JsonObject p = new JsonObject();
        p.add("favoritos", new JsonArray());
        JsonObject frac = new JsonObject();
        frac.add("vigentes", new JsonArray());
        frac.add("perdida", new JsonArray());
        p.add("fraccionamientos", frac);
        p.add("valores", new JsonArray());
        return p;
    }

    private static JsonObject tributoModel(JsonObject t, int type, String grupo) {
        JsonObject m = new JsonObject();
        m.add("title", t.get("title"));
        m.add("cod", t.get("cod"));
        m.addProperty("type", type);
        m.addProperty("indTri", t.has("indTri") ? t.get("indTri").getAsString() : "1");
        m.addProperty("ind_tri_aso", t.has("ind_tri_aso") ? t.get("ind_tri_aso").getAsString() : "0");
        m.addProperty("tipo", t.has("tipo") ? t.get("tipo").getAsString() : "");
        if (grupo != null) {
            m.add("grupo", obj("id", grupo));
        }
        m.addProperty("orden", t.has("orden") ? t.get("orden").getAsString() : "");
        return m;
    }

    private static JsonObject buscar(JsonArray list, String cod) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("cod").getAsString().equals(cod)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Annual and monthly periods from desde (yyyyMM) up to the current month / year. */
    private static JsonObject flujo(boolean anual, boolean mensual, String desde) {
        LocalDate hoy = LocalDate.now();
        String inicio = desde.substring(0, 4) + "-" + desde.substring(4, 6) + "-01";
        JsonObject f = new JsonObject();
        f.addProperty("isAnualEnable", anual);
        f.addProperty("isMensualEnable", mensual);
        f.addProperty("isQuincena", false);
        f.addProperty("resolucion", false);
        f.addProperty("msgError", "");
        f.addProperty("resolucionMaxLengh", 0);
        f.addProperty("tributoResolucion", "");
        f.addProperty("resolucionError", "");
        f.add("mensual", range(inicio, YearMonth.from(hoy).atEndOfMonth().toString()));
        f.add("anual", range(inicio, hoy.withDayOfYear(hoy.lengthOfYear()).toString()));
        return f;
    }

    private static JsonObject flujoError(String msg) {
        JsonObject f = flujo(false, false, "200001");
        f.addProperty("msgError", msg);
        return f;
    }

    private static JsonObject range(String inicio, String fin) {
        JsonObject r = new JsonObject();
        r.addProperty("fechaInicio", inicio);
        r.addProperty("fechaFin", fin);
        return r;
    }

    /** Null when the period (yyyyMM, or yyyy13 for a year) lies between desde and today, else why not. */
    private static String periodoError(String periodo, String desde) {
        if (!periodo.matches("\\d{6}")) {
            return "El periodo " + periodo + " no es válido.";
        }
        int anio = Integer.parseInt(periodo.substring(0, 4));
        int mes = Integer.parseInt(periodo.substring(4));
        if (mes < 1 || mes > 13) {
            return "El periodo " + periodo + " no es válido.";
        }
        String texto = mes == 13 ? String.valueOf(anio) : periodo.substring(4) + "/" + anio;
        YearMonth hoy = YearMonth.now();
        YearMonth ym = YearMonth.of(anio, mes == 13 ? 1 : mes);
        if (ym.isAfter(hoy) || periodo.compareTo(desde) < 0) {
            return "El periodo <b>" + texto + "</b> no se encuentra habilitado para el pago.";
        }
        return null;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }
}
