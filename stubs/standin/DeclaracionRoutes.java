/*
 * Stand-in for the annual-return service (DeclaracionRentaAnualApi): the pre-declaration of a
 * taxpayer built from stubs/data/declaracion-contribuyentes.json, the previous year's return and the
 * RUC look-up.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

public final class DeclaracionRoutes {

    private static final String PREFIX = "/declaracion/";

    private DeclaracionRoutes() {
    }

    public static void register() {
        StandInServer.route(PREFIX, DeclaracionRoutes::handle);
    }

    private static Reply handle(Call call) throws Exception {
        if (LoginRoutes.usuario(call.bearer()) == null) {
            return Reply.error(401, 401, "Token no valido");
        }
        String op = call.rest(PREFIX)[0];
        Map<String, String> q = call.query;
        switch (op) {
            case "preDeclaracion":
                return cargar(q.get("ruc"), q.get("periodo"), q.get("formulario"));
            case "preDeclaracionAnterior":
                return cargar(q.get("numRuc"), q.get("anho"), q.get("numCas"));
            case "datosByRuc":
                return datosRuc(q.get("numRUC"));
            default:
                return Reply.error(404, 404, "No existe el recurso " + call.path);
        }
    }

    private static JsonObject datos() {
        return StandInServer.data("declaracion-contribuyentes.json").getAsJsonObject();
    }

    // ---- pre-declaration ------------------------------------------------------------------------

    private static Reply cargar(String ruc, String periodo, String formulario) {
        if (ruc == null || periodo == null || periodo.length() < 4) {
            return Reply.error(422, 422, "Debe indicar RUC y periodo");
        }
        JsonObject contribuyente = datos().getAsJsonObject("contribuyentes").getAsJsonObject(ruc);
        if (contribuyente == null) {
            return Reply.error(404, 404, "El RUC " + ruc + " no tiene predeclaracion");
        }
        String anio = periodo.substring(0, 4);
        JsonObject ejercicio = contribuyente.getAsJsonObject("ejercicios").getAsJsonObject(anio);
        if (ejercicio == null) {
            return Reply.error(404, 404, "No hay informacion del ejercicio " + anio);
        }
        return Reply.json(construir(ruc, periodo, formulario, contribuyente, ejercicio));
    }

    /** The pre-declaration of one year, as the app's model tree reads it. */
    static JsonObject construir(String ruc, String periodo, String formulario, JsonObject contribuyente, JsonObject e) {
        JsonObject cabecera = new JsonObject();
        cabecera.addProperty("numRuc", ruc);
        cabecera.addProperty("numFormulario", formulario);
        cabecera.addProperty("perDeclarado", periodo);
        cabecera.addProperty("indRectificatoria", str(e, "indRectificatoria", "0"));
        cabecera.addProperty("numOrden", "0");
        JsonArray gastos = arr(e, "gastos514");
        JsonObject indicador = new JsonObject();
        indicador.addProperty("indCas514", gastos.size() > 0 ? "1" : "0");
        indicador.addProperty("indRentaPrimera", arr(e, "casilla100").size() > 0 ? "1" : "0");
        indicador.addProperty("indRentaSegunda", "0");
        indicador.addProperty("indRentaTrabajo", arr(e, "quinta").size() > 0 ? "1" : "0");
        JsonObject generales = new JsonObject();
        generales.addProperty("numRuc", ruc);
        generales.addProperty("desRazonSocial", contribuyente.get("nombre").getAsString());
        generales.add("cabecera", cabecera);
        generales.add("indicadorRenta", indicador);

        JsonObject casillaInformativa = new JsonObject();
        casillaInformativa.addProperty("mtoCas602", arr(e, "alquileres").size() > 0 ? "1" : "0");
        casillaInformativa.addProperty("mtoCas559", arr(e, "condominos").size() > 0 ? "1" : "0");
        casilla(casillaInformativa, "mtoCas998", arr(e, "dividendos"), "mtoDividendo");
        casilla(casillaInformativa, "mtoCas999", arr(e, "fuenteExtranjera"), "mtoRenta");
        JsonObject informativa = new JsonObject();
        informativa.add("casillaInformativa", casillaInformativa);
        informativa.add("alquileres", lista("lisAlquileres", arr(e, "alquileres")));
        informativa.add("condominosList", lista("lisCondomino", arr(e, "condominos")));
        informativa.add("dividendPercibidos", lista("lisDividPercib", arr(e, "dividendos")));
        informativa.add("exoneradaInafectasList", lista("exoneradaInafectaList", arr(e, "exoneradas")));
        informativa.add("fuenteExtranjeraList", lista("fuenteExtranjeraList", arr(e, "fuenteExtranjera")));
        informativa.add("atribucionesGastos", lista("lisAtribGastos", arr(e, "atribuciones")));
        informativa.add("liberalidadEfectivo", lista("lisLiberaEfec", arr(e, "liberalidades")));

        JsonObject rentaPrimera = new JsonObject();
        JsonObject resumenPrimera = new JsonObject();
        resumenPrimera.addProperty("mtoCas100", suma(arr(e, "casilla100"), "mtoRenta"));
        resumenPrimera.addProperty("mtoCas101", 0);
        resumenPrimera.addProperty("mtoCas102", 0);
        rentaPrimera.add("resumenPrimera", resumenPrimera);
        rentaPrimera.add("casilla100Cabecera", lista("lisCas100Cab", arr(e, "casilla100")));

        JsonArray quinta = arr(e, "quinta");
        JsonArray cas107 = new JsonArray();
        JsonArray cas131 = new JsonArray();
        for (JsonElement q : quinta) {
            JsonObject o = q.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.add("numRucEmisor", o.get("numRucEmisor"));
            r.add("desEmisor", o.get("desEmisor"));
            r.add("mtoRenta", o.get("mtoRenta"));
            cas107.add(r);
            JsonObject t = new JsonObject();
            t.add("numRucAgente", o.get("numRucEmisor"));
            t.add("desAgente", o.get("desEmisor"));
            t.add("mtoRetenido", o.get("mtoRetenido"));
            cas131.add(t);
        }
        JsonObject resumenTrabajo = new JsonObject();
        long cas510 = Math.round(suma(quinta, "mtoRenta"));
        resumenTrabajo.addProperty("mtoCas107", cas510);
        resumenTrabajo.addProperty("mtoCas108", 0);
        resumenTrabajo.addProperty("mtoCas111", 0);
        // work income 510 = 107 + 108 + 111, less its 7-UIT deduction 511, is the net work income 512
        long cas511 = Math.min(cas510, Math.round(7 * uit(periodo.substring(0, 4))));
        resumenTrabajo.addProperty("mtoCas510", cas510);
        resumenTrabajo.addProperty("mtoCas511", cas511);
        resumenTrabajo.addProperty("mtoCas512", cas510 - cas511);
        resumenTrabajo.addProperty("mtoCas116", Math.round(suma(arr(e, "fuenteExtranjera"), "mtoRenta")));
        resumenTrabajo.addProperty("mtoCas514", Math.round(suma(gastos, "mtoDeduccion")));
        resumenTrabajo.addProperty("mtoCas140", 0);
        resumenTrabajo.addProperty("mtoCas141", 0);
        JsonObject rentaTrabajo = new JsonObject();
        rentaTrabajo.add("resumenTrabajo", resumenTrabajo);
        rentaTrabajo.add("casilla107", lista("cas107List", cas107));
        rentaTrabajo.add("casilla514Cabecera", cabeceras514(gastos));

        JsonObject determinativa = new JsonObject();
        determinativa.add("rentaPrimera", rentaPrimera);
        determinativa.add("rentaTrabajo", rentaTrabajo);
        JsonArray cas350 = arr(e, "casilla350");
        if (cas350.size() > 0) {
            // second-category income: the box-350 rows
            JsonObject rentaSegunda = new JsonObject();
            rentaSegunda.add("casilla350", lista("cas350List", cas350));
            determinativa.add("rentaSegunda", rentaSegunda);
        }

        JsonObject ddTrabajo = new JsonObject();
        ddTrabajo.add("impRetenRentasQnta", lista("lisCas131", cas131));
        JsonObject deuda = new JsonObject();
        deuda.add("pagosPrevios", lista("lisPagosPrevios", arr(e, "pagosPrevios")));
        deuda.add("rentaTrabajo", ddTrabajo);

        JsonObject declaracion = new JsonObject();
        declaracion.add("generales", generales);
        declaracion.add("seccInformativa", informativa);
        declaracion.add("seccDeterminativa", determinativa);
        declaracion.add("determinacionDeuda", deuda);
        JsonObject pre = new JsonObject();
        pre.add("declaracion", declaracion);
        return pre;
    }

    /** One header per expense type present, with its details and their deduction total. */
    private static JsonObject cabeceras514(JsonArray gastos) {
        Map<String, JsonArray> porTipo = new LinkedHashMap<>();
        for (JsonElement g : gastos) {
            porTipo.computeIfAbsent(g.getAsJsonObject().get("indTipGasto").getAsString(), k -> new JsonArray()).add(g.deepCopy());
        }
        JsonArray cabeceras = new JsonArray();
        for (Map.Entry<String, JsonArray> t : porTipo.entrySet()) {
            JsonObject detalle = new JsonObject();
            detalle.addProperty("refTabla", "t9878cas514det");
            detalle.add("lisCas514", t.getValue());
            JsonObject cab = new JsonObject();
            cab.addProperty("indTipoGasto", t.getKey());
            cab.addProperty("mtoGasto", Math.round(suma(t.getValue(), "mtoDeduccion") * 100) / 100.0);
            cab.add("casilla514Detalle", detalle);
            cabeceras.add(cab);
        }
        return lista("lisCas514Cabecera", cabeceras);
    }

    // ---- look-ups -------------------------------------------------------------------------------

    private static Reply datosRuc(String numRuc) {
        JsonObject d = datos();
        JsonObject c = d.getAsJsonObject("contribuyentes").getAsJsonObject(String.valueOf(numRuc));
        if (c == null) {
            c = d.getAsJsonObject("padron").getAsJsonObject(String.valueOf(numRuc));
        }
        if (c == null) {
            return Reply.error(404, 404, "El RUC " + numRuc + " no existe");
        }
        JsonObject r = new JsonObject();
        r.addProperty("ddpNumruc", numRuc);
        r.add("ddpNombre", c.get("nombre"));
        r.add("ddpEstado", c.get("estado"));
        return Reply.json(r);
    }

    // ---- JSON helpers ---------------------------------------------------------------------------

    /** An informative box: the sum of its rows, sent only where it has rows. */
    private static void casilla(JsonObject o, String nombre, JsonArray filas, String campo) {
        if (filas.size() > 0) {
            o.addProperty(nombre, String.format(Locale.US, "%.2f", suma(filas, campo)));
        }
    }

    /** The UIT of a year, from the parameters the income-tax stand-in serves. */
    private static double uit(String anio) {
        for (JsonElement u : StandInServer.data("renta-parametros.json").getAsJsonObject().getAsJsonArray("uit")) {
            if (anio.equals(str(u.getAsJsonObject(), "anio", null))) {
                return num(u.getAsJsonObject(), "valor");
            }
        }
        return 0;
    }

    private static JsonObject lista(String nombre, JsonArray items) {
        JsonObject o = new JsonObject();
        o.add(nombre, items);
        return o;
    }

    private static JsonArray arr(JsonObject o, String nombre) {
        return o != null && o.has(nombre) && o.get(nombre).isJsonArray() ? o.getAsJsonArray(nombre).deepCopy() : new JsonArray();
    }

    private static String str(JsonObject o, String nombre, String defecto) {
        return o != null && o.has(nombre) && !o.get(nombre).isJsonNull() ? o.get(nombre).getAsString() : defecto;
    }

    private static double num(JsonObject o, String nombre) {
        return o != null && o.has(nombre) && !o.get(nombre).isJsonNull() ? o.get(nombre).getAsDouble() : 0;
    }

    private static double suma(JsonArray items, String nombre) {
        double total = 0;
        for (JsonElement i : items) {
            total += num(i.getAsJsonObject(), nombre);
        }
        return total;
    }
}
