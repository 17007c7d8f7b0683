/*
 * Stand-in for the income-tax services that the screens reach through RentaRepository (RentasApi and the
 * interbank-account call of GastosDeduciblesApi). Answers come from stubs/data/renta-*.json and from the
 * request. Every call needs a token issued by the login stand-in (LoginRoutes); errors are ErrorGeneral bodies.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

public final class RentaRoutes {

    private RentaRoutes() {
    }

    public static void register() {
        StandInServer.route("/renta/", RentaRoutes::renta);
        StandInServer.route("/gastos/cuentaInterbancaria", call -> conUsuario(call, (c, u) -> {
            JsonObject contribuyente = contribuyente(c.query.get("numRuc"));
            JsonArray cuentas = new JsonArray();
            if (contribuyente != null && !texto(contribuyente, "cuentaInterbancaria").isEmpty()) {
                cuentas.add(objeto("codCuenta", texto(contribuyente, "cuentaInterbancaria")));
            }
            return Reply.json(cuentas);
        }));
    }

    private interface Handler {
        Reply handle(Call call, JsonObject usuario) throws Exception;
    }

    /** 401 unless the bearer token is one the login stand-in issued. */
    private static Reply conUsuario(Call call, Handler handler) throws Exception {
        JsonObject usuario = LoginRoutes.usuario(call.bearer());
        if (usuario == null) {
            return Reply.error(401, 401, "Token no válido o vencido");
        }
        String ticket = call.headers.get("ticket");
        if (ticket != null && !ticket.endsWith(usuario.get("ticket").getAsString())) {
            return Reply.error(401, 401, "Ticket no corresponde al usuario");
        }
        return handler.handle(call, usuario);
    }

    private static Reply renta(Call call) throws Exception {
        return conUsuario(call, (c, u) -> {
            Map<String, String> q = c.query;
            switch (c.path.substring("/renta/".length())) {
                case "datosPrincipales":
                    return datosPrincipales(q.get("ruc"));
                case "dni":
                    return dni(q.get("dni"), q.get("requested"));
                case "datosPrincipalesActeco":
                    return actividades(q.get("ruc"), null);
                case "datosPrincipalesActecoFecha":
                    return actividades(q.get("ruc"), q.get("feccharge"));
                case "parametroFormularioRenta":
                    return tabla(q.get("ruc"));
                case "parametroDoc":
                    return tabla(q.get("perDeclaracion"));
                case "valorUIT":
                    return Reply.json(parametros().get("uit"));
                case "servidorFecha":
                    return Reply.json(objeto("fecha", LocalDate.now().toString()));
                case "cepBoleta":
                    return cepBoleta(q);
                case "serviciosIndependientes":
                    return servicioIndependiente(q.get("rucempleador"), q.get("numeroformulario"));
                case "obtenerTrabajadorHogar":
                    return trabajadorHogar(q.get("numSec"), false);
                case "trabajadoresHogar":
                    return trabajadorHogar(q.get("numForm"), true);
                case "obtenerPagos":
                    return pagos(q.get("ruc"), q.get("ejercicio"));
                default:
                    return Reply.error(404, 404, "No existe el recurso " + c.path);
            }
        });
    }

    private static Reply datosPrincipales(String ruc) {
        if (ruc == null || !ruc.matches("[0-9]{11}")) {
            return Reply.error(422, 422, "El RUC debe tener 11 dígitos");
        }
        JsonObject datos = new JsonObject();
        JsonObject contribuyente = contribuyente(ruc);
        // an unknown RUC answers with no number, as the screens expect
        datos.addProperty("ddpNumruc", contribuyente == null ? null : ruc);
        datos.addProperty("ddpNombre", contribuyente == null ? null : texto(contribuyente, "nombre"));
        datos.addProperty("ddpCiiu", contribuyente == null ? null : texto(contribuyente, "ciiu"));
        return Reply.json(datos);
    }

    private static Reply dni(String dni, String requested) {
        if (requested == null || requested.isEmpty()) {
            return Reply.error(400, 400, "Falta el documento cifrado");
        }
        for (JsonElement e : contribuyentes().getAsJsonArray("personas")) {
            JsonObject p = e.getAsJsonObject();
            if (texto(p, "dni").equals(dni)) {
                JsonObject datos = objeto("desNombrePnat", texto(p, "nombres"));
                datos.addProperty("desApepatPnat", texto(p, "apePat"));
                datos.addProperty("desApematPnat", texto(p, "apeMat"));
                return Reply.json(datos);
            }
        }
        return Reply.error(404, 404, "No se encontró el DNI " + dni);
    }

    /** The activities of the RUC; with a date (yyyyMMdd or yyyy-MM-dd), those begun by then. */
    private static Reply actividades(String ruc, String fecha) {
        JsonObject contribuyente = contribuyente(ruc);
        if (contribuyente == null) {
            return Reply.error(404, 404, "No existe el RUC " + ruc);
        }
        String dia = fecha == null ? null : fecha.replace("-", "");
        JsonArray lista = new JsonArray();
        for (JsonElement e : contribuyente.getAsJsonArray("actividades")) {
            String inicio = texto(e.getAsJsonObject(), "fecInicio").replace("-", "");
            if (dia == null || inicio.compareTo(dia) <= 0) {
                lista.add(objeto("codCiiu", texto(e.getAsJsonObject(), "codCiiu")));
            }
        }
        return Reply.json(lista);
    }

    private static Reply tabla(String codigo) {
        for (JsonElement e : parametros().getAsJsonArray("tablas")) {
            if (texto(e.getAsJsonObject(), "codParametro").equals(codigo)) {
                JsonArray lista = new JsonArray();
                lista.add(e);
                return Reply.json(lista);
            }
        }
        return Reply.error(404, 404, "No existe la tabla " + codigo);
    }

    private static Reply cepBoleta(Map<String, String> q) {
        for (JsonElement e : comprobantes().getAsJsonArray("boletas")) {
            JsonObject b = e.getAsJsonObject();
            if (texto(b, "numRuc").equals(q.get("numRuc")) && texto(b, "codTipoComp").equals(q.get("codTipoComp"))
                    && texto(b, "serie").equalsIgnoreCase(String.valueOf(q.get("serie")))
                    && Long.parseLong(texto(b, "numComp")) == numero(q.get("numComp"))) {
                JsonObject cep = objeto("fecEmisionCpe", texto(b, "fecEmision"));
                cep.addProperty("monto", texto(b, "monto"));
                return Reply.json(cep);
            }
        }
        return Reply.error(404, 404, "El comprobante no existe");
    }

    private static Reply servicioIndependiente(String rucEmpleador, String formulario) {
        for (JsonElement e : comprobantes().getAsJsonArray("recibosHonorarios")) {
            JsonObject r = e.getAsJsonObject();
            if (texto(r, "rucempleador").equals(rucEmpleador) && texto(r, "numeroformulario").equalsIgnoreCase(String.valueOf(formulario))) {
                JsonObject servicio = objeto("fecEmisionCpe", texto(r, "fecEmision"));
                servicio.addProperty("monto", texto(r, "monto"));
                return Reply.json(servicio);
            }
        }
        return Reply.error(404, 404, "El recibo no existe");
    }

    private static Reply trabajadorHogar(String numero, boolean conTrabajadores) {
        for (JsonElement e : comprobantes().getAsJsonArray("trabajadoresHogar")) {
            JsonObject t = e.getAsJsonObject();
            if (texto(t, "numForm").equals(numero)) {
                JsonObject respuesta = objeto("periodo", texto(t, "periodo"));
                respuesta.addProperty("fecha", texto(t, "fecha"));
                respuesta.addProperty("monAportacion", texto(t, "monAportacion"));
                JsonArray trabajadores = t.getAsJsonArray("trabajadores");
                if (conTrabajadores) {
                    respuesta.add("trabajadoresHogar", trabajadores);
                } else {
                    JsonObject primero = trabajadores.get(0).getAsJsonObject();
                    respuesta.addProperty("numDocEmisor", texto(t, "numDocEmisor"));
                    respuesta.addProperty("codDocTrabajador", texto(primero, "codDocTrabajador"));
                    respuesta.addProperty("numDocTrabajador", texto(primero, "numDocTrabajador"));
                }
                return Reply.json(respuesta);
            }
        }
        return Reply.error(404, 404, "No existe el formulario " + numero);
    }

    private static Reply pagos(String ruc, String ejercicio) {
        JsonArray lista = new JsonArray();
        for (JsonElement e : comprobantes().getAsJsonArray("pagos")) {
            JsonObject p = e.getAsJsonObject();
            if (texto(p, "ruc").equals(ruc) && texto(p, "ejercicio").equals(ejercicio)) {
                lista.add(p);
            }
        }
        return Reply.json(lista);
    }

    private static long numero(String valor) {
        try {
            return Long.parseLong(valor.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static JsonObject contribuyente(String ruc) {
        for (JsonElement e : contribuyentes().getAsJsonArray("contribuyentes")) {
            if (texto(e.getAsJsonObject(), "ruc").equals(ruc)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject contribuyentes() {
        return StandInServer.data("renta-contribuyentes.json").getAsJsonObject();
    }

    private static JsonObject parametros() {
        return StandInServer.data("renta-parametros.json").getAsJsonObject();
    }

    private static JsonObject comprobantes() {
        return StandInServer.data("renta-comprobantes.json").getAsJsonObject();
    }

    private static JsonObject objeto(String nombre, String valor) {
        JsonObject o = new JsonObject();
        o.addProperty(nombre, valor);
        return o;
    }

    private static String texto(JsonObject o, String nombre) {
        return o.has(nombre) && !o.get(nombre).isJsonNull() ? o.get(nombre).getAsString() : "";
    }
}
