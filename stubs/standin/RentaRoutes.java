/*
 * Stand-in for the income-tax services that RentaRepository calls (RentasApi, RecaudacionApi and the
 * interbank-account call of GastosDeduciblesApi). Answers come from stubs/data/renta-*.json, from the
 * request and from what earlier calls stored (presented returns, payments, collection requests).
 * Every call needs a token issued by the login stand-in (LoginRoutes); errors are ErrorGeneral bodies.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

public final class RentaRoutes {

    /** Presented returns by operation number. */
    private static final Map<String, JsonObject> presentaciones = new ConcurrentHashMap<>();
    /** Collection requests, as posted. */
    private static final List<JsonObject> solicitudes = new CopyOnWriteArrayList<>();
    private static final AtomicLong operaciones = new AtomicLong(880000);

    private RentaRoutes() {
    }

    public static void register() {
        StandInServer.route("/renta/", RentaRoutes::renta);
        StandInServer.route("/recaudacion/", RentaRoutes::recaudacion);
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
        // the instalment-plan calls send the token without "Bearer "
        String token = call.bearer() != null ? call.bearer() : call.headers.get("authorization");
        JsonObject usuario = LoginRoutes.usuario(token);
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
                case "listaRucs":
                    return listaRucs();
                case "datosPrincipalesActeco":
                    return actividades(q.get("ruc"), null);
                case "datosPrincipalesActecoFecha":
                    return actividades(q.get("ruc"), q.get("feccharge"));
                case "parametria":
                    return parametria(q.get("param"));
                case "parametrot":
                    return Reply.json(objeto("listaParametros", parametros().get("tablas")));
                case "parametroFormularioRenta":
                    return tabla(q.get("ruc"));
                case "parametroDoc":
                    return tabla(q.get("perDeclaracion"));
                case "valorUIT":
                    return Reply.json(parametros().get("uit"));
                case "servidorFecha":
                    return Reply.json(objeto("fecha", LocalDate.now().toString()));
                case "factor":
                    return factor(q.get("codDepen"), q.get("ejeN3"), q.get("numRUC"));
                case "cepBoleta":
                    return cepBoleta(q);
                case "serviciosIndependientes":
                    return servicioIndependiente(q.get("rucempleador"), q.get("numeroformulario"));
                case "obtenerTrabajadorHogar":
                    return trabajadorHogar(q.get("numSec"), false);
                case "trabajadoresHogar":
                    return trabajadorHogar(q.get("numForm"), true);
                case "obtenerAlquiler":
                case "personalizado":
                    return alquiler(q.get("numSec"));
                case "obtenerPagos":
                    return pagos(q.get("ruc"), q.get("ejercicio"));
                case "pagoPrevio":
                    return pagoPrevio(q.get("numRUC"), q.get("numPerPre"), q.get("orden"));
                case "impuestoRetenidoRentaQuinta":
                case "obtenerTotalRentaQuinta":
                    return retencionesQuinta(q.get("numRUC"), q.get("ejeNNNN"));
                case "listados":
                    return listados(u, q);
                case "predeclaracionEstado":
                    return estado(q.get("ruc"), q.get("periodo"), q.get("formulario"));
                case "validarPresentacion":
                    return validarPresentacion(c, q.get("anioPar"));
                case "presentarPagar":
                case "validarPresentacionPago":
                    return presentar(c, u, q.get("codMedPag"));
                case "mediosPagos":
                    return Reply.json(objeto("mediosPago", parametros().get("mediosPago")));
                case "realizarPago":
                    return realizarPago(c, u, q.get("cacheimporte"));
                case "pdfPresentacion":
                    return pdf(c, "Constancia de presentación " + texto(u, "ruc"), "constancia_" + texto(u, "ruc") + ".pdf");
                case "pdfPresentacionConstancia":
                    return presentaciones.containsKey(String.valueOf(q.get("numOperacion")))
                            ? pdf(c, "Constancia " + q.get("numOperacion"), "constancia_" + q.get("numOperacion") + ".pdf")
                            : Reply.error(404, 404, "No existe la operación " + q.get("numOperacion"));
                case "solicitudFraccionamiento":
                    return fraccionamiento(u);
                case "vencimiento":
                    return Reply.json(objeto("fecVencimiento", vencimiento(q.get("periodo"))));
                case "pedido":
                case "validarFraccionamiento":
                case "validarFraccionamientoApp":
                case "calculoMontoPago":
                case "registrarFraccionamiento":
                    return pasoFraccionamiento(c, u);
                default:
                    return Reply.error(404, 404, "No existe el recurso " + c.path);
            }
        });
    }

    private static Reply recaudacion(Call call) throws Exception {
        return conUsuario(call, (c, u) -> {
            if (c.path.endsWith("/solicitud") && "POST".equals(c.method)) {
                JsonObject body = c.body.length == 0 ? new JsonObject() : c.json();
                for (JsonObject s : solicitudes) {
                    if (texto(s, "numRuc").equals(texto(u, "ruc"))) {
                        // one request in process per taxpayer
                        JsonObject error = objeto("cod", "422");
                        error.addProperty("msg", "Ya tiene una solicitud en trámite");
                        JsonArray errors = new JsonArray();
                        errors.add(objeto("msg", "Solicitud " + texto(s, "numSolicitud") + " en trámite"));
                        error.add("errors", errors);
                        return Reply.json(422, error);
                    }
                }
                body.addProperty("numRuc", texto(u, "ruc"));
                body.addProperty("numSolicitud", String.valueOf(operaciones.incrementAndGet()));
                solicitudes.add(body);
                return Reply.json(body);
            }
            if (c.path.endsWith("/solicitudes")) {
                JsonArray lista = new JsonArray();
                for (JsonObject s : solicitudes) {
                    if (texto(s, "numRuc").equals(c.query.get("numRuc"))) {
                        lista.add(s);
                    }
                }
                return Reply.json(lista);
            }
            if (c.path.endsWith("/datosSecundarios")) {
                JsonObject contribuyente = contribuyente(c.query.get("numRuc"));
                JsonArray lista = new JsonArray();
                if (contribuyente != null) {
                    lista.add(objeto("domicilio", texto(contribuyente, "domicilio")));
                }
                return Reply.json(lista);
            }
            return Reply.error(404, 404, "No existe el recurso " + c.path);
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

    private static Reply listaRucs() {
        JsonArray lista = new JsonArray();
        for (JsonElement e : contribuyentes().getAsJsonArray("contribuyentes")) {
            JsonObject ruc = objeto("numRuc", texto(e.getAsJsonObject(), "ruc"));
            ruc.addProperty("desRazonSocial", texto(e.getAsJsonObject(), "nombre"));
            lista.add(ruc);
        }
        return Reply.json(lista);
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

    /** Whether today lies in the form's presentation period. */
    private static Reply parametria(String param) {
        JsonObject presentacion = parametros().getAsJsonObject("presentacion");
        if (param == null || !presentacion.has(param)) {
            return Reply.error(404, 404, "No existe el parámetro " + param);
        }
        JsonObject periodo = presentacion.getAsJsonObject(param);
        LocalDate hoy = LocalDate.now();
        boolean abierta = !hoy.isBefore(LocalDate.parse(texto(periodo, "fecIniVigPres")))
                && !hoy.isAfter(LocalDate.parse(texto(periodo, "fecFinVigPres")));
        JsonObject parametria = objeto("fecIniVigPres", texto(periodo, "fecIniVigPres"));
        parametria.addProperty("esPresentacion", abierta);
        return Reply.json(parametria);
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

    private static Reply factor(String codDepen, String ejercicio, String ruc) {
        for (JsonElement e : parametros().getAsJsonArray("factores")) {
            JsonObject f = e.getAsJsonObject();
            if (texto(f, "codDepen").equals(codDepen) && texto(f, "ejercicio").equals(ejercicio)) {
                JsonObject factor = f.deepCopy();
                factor.addProperty("numRuc", ruc);
                return Reply.json(factor);
            }
        }
        return Reply.error(404, 404, "No hay factor para la dependencia " + codDepen);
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

    private static Reply pagoPrevio(String ruc, String periodo, String orden) {
        for (JsonElement e : comprobantes().getAsJsonArray("pagos")) {
            JsonObject p = e.getAsJsonObject();
            if (texto(p, "ruc").equals(ruc) && (texto(p, "numOrden").equals(orden) || texto(p, "periodo").equals(periodo))) {
                return Reply.json(p);
            }
        }
        return Reply.error(404, 404, "No se encontró el pago");
    }

    /** The withholdings of the year, each employer's and their total. */
    private static Reply retencionesQuinta(String ruc, String ejercicio) {
        JsonArray detalle = new JsonArray();
        BigDecimal renta = BigDecimal.ZERO;
        BigDecimal retenido = BigDecimal.ZERO;
        for (JsonElement e : comprobantes().getAsJsonArray("retencionesQuinta")) {
            JsonObject r = e.getAsJsonObject();
            if (texto(r, "ruc").equals(ruc) && texto(r, "ejercicio").equals(ejercicio)) {
                detalle.add(r);
                renta = renta.add(new BigDecimal(texto(r, "montoRenta")));
                retenido = retenido.add(new BigDecimal(texto(r, "montoRetenido")));
            }
        }
        JsonObject respuesta = objeto("mtoTotalRenta", renta.toPlainString());
        respuesta.addProperty("mtoTotalRetenido", retenido.toPlainString());
        respuesta.add("detalle", detalle);
        return Reply.json(respuesta);
    }

    private static Reply listados(JsonObject usuario, Map<String, String> q) {
        if (!texto(usuario, "ruc").equals(q.get("ruc"))) {
            return Reply.error(403, 403, "El RUC no corresponde al usuario");
        }
        JsonObject renta = objeto("numRuc", q.get("ruc"));
        renta.addProperty("periodo", q.get("periodo"));
        renta.addProperty("formulario", q.get("formulario"));
        renta.addProperty("presentada", presentada(q.get("ruc"), q.get("periodo"), q.get("formulario")) != null);
        return Reply.json(renta);
    }

    private static Reply estado(String ruc, String periodo, String formulario) {
        JsonObject presentacion = presentada(ruc, periodo, formulario);
        JsonObject estado = objeto("estado", presentacion == null ? "PENDIENTE" : "PRESENTADA");
        estado.addProperty("numOperacion", presentacion == null ? null : texto(presentacion, "numOperacion"));
        return Reply.json(estado);
    }

    private static JsonObject presentada(String ruc, String periodo, String formulario) {
        for (JsonObject p : presentaciones.values()) {
            if (texto(p, "numRuc").equals(ruc) && texto(p, "periodo").equals(periodo)
                    && (formulario == null || texto(p, "formulario").equals(formulario))) {
                return p;
            }
        }
        return null;
    }

    private static Reply validarPresentacion(Call call, String anio) {
        if (call.body.length == 0 || anio == null || !anio.matches("[0-9]{4}")) {
            return Reply.error(422, 422, "La declaración del año " + anio + " no es válida");
        }
        JsonObject respuesta = objeto("cod", "001");
        respuesta.addProperty("msg", "Declaración " + anio + " conforme");
        return Reply.json(respuesta);
    }

    /** Stores the presented return under a new operation number. */
    private static Reply presentar(Call call, JsonObject usuario, String codMedPag) {
        JsonObject body = call.body.length == 0 ? new JsonObject() : call.json();
        if (!body.has("preDeclaracion") || body.get("preDeclaracion").isJsonNull()) {
            return Reply.error(422, 422, "La presentación no tiene declaración");
        }
        String numOperacion = String.valueOf(operaciones.incrementAndGet());
        JsonObject presentacion = objeto("numOperacion", numOperacion);
        presentacion.addProperty("numRuc", texto(usuario, "ruc"));
        presentacion.addProperty("periodo", String.valueOf(LocalDate.now().getYear() - 1) + "13");
        presentacion.addProperty("formulario", "0709");
        presentacion.addProperty("codMedPag", codMedPag);
        presentaciones.put(numOperacion, presentacion);
        return Reply.json(presentacion);
    }

    private static Reply realizarPago(Call call, JsonObject usuario, String importe) {
        if (importe == null || importe.isEmpty() || new BigDecimal(importe).signum() <= 0) {
            return Reply.error(422, 422, "El importe a pagar no es válido");
        }
        String numOperacion = String.valueOf(operaciones.incrementAndGet());
        JsonObject constancia = objeto("numOperacion", numOperacion);
        constancia.addProperty("numRuc", texto(usuario, "ruc"));
        constancia.addProperty("importe", importe);
        presentaciones.put(numOperacion, constancia);
        return Reply.json(constancia);
    }

    private static Reply fraccionamiento(JsonObject usuario) {
        JsonObject solicitud = objeto("numRuc", texto(usuario, "ruc"));
        solicitud.addProperty("numSolicitud", String.valueOf(operaciones.incrementAndGet()));
        solicitud.addProperty("fecVencimiento", vencimiento(null));
        return Reply.json(solicitud);
    }

    /** One step of the instalment plan: the request as sent, numbered for the user's RUC. */
    private static Reply pasoFraccionamiento(Call call, JsonObject usuario) {
        JsonObject paso = call.body.length == 0 ? new JsonObject() : call.json();
        paso.addProperty("numRuc", texto(usuario, "ruc"));
        paso.addProperty("numOperacion", String.valueOf(operaciones.incrementAndGet()));
        paso.addProperty("cod", "001");
        return Reply.json(paso);
    }

    private static Reply alquiler(String numSec) {
        for (JsonElement e : comprobantes().getAsJsonArray("alquileres")) {
            if (texto(e.getAsJsonObject(), "numSec").equals(numSec)) {
                return Reply.json(e);
            }
        }
        return Reply.error(404, 404, "No se encontró información para " + numSec);
    }

    /** The due date of a period "yyyyMM" (or of last year's return): the 20th of the next month. */
    private static String vencimiento(String periodo) {
        if (periodo != null && periodo.matches("[0-9]{6}") && !periodo.endsWith("13")) {
            return LocalDate.of(Integer.parseInt(periodo.substring(0, 4)), Integer.parseInt(periodo.substring(4)), 1)
                    .plusMonths(1).withDayOfMonth(20).toString();
        }
        return LocalDate.of(LocalDate.now().getYear(), 4, 20).toString();
    }

    /** A one-page PDF naming its content, sent with its file name in Content-Disposition. */
    private static Reply pdf(Call call, String titulo, String nombre) {
        return new Reply(200, "application/pdf", Pdf.lineas(List.of(titulo)))
                .header("Content-Disposition", "attachment; filename=" + nombre);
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

    private static JsonObject objeto(String nombre, JsonElement valor) {
        JsonObject o = new JsonObject();
        o.add(nombre, valor);
        return o;
    }

    private static String texto(JsonObject o, String nombre) {
        return o.has(nombre) && !o.get(nombre).isJsonNull() ? o.get(nombre).getAsString() : "";
    }
}
