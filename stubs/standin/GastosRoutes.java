/*
 * Stand-in for the deductible-expenses service (receipts per taxpayer, foreign
 * incomes, afectaciones, delete, Excel and PDF downloads) and for the electronic fee receipt (RHE)
 * service. Answers come from stubs/data/gastos-*.json and from what earlier calls stored (deleted
 * expenses, issued receipts).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class GastosRoutes {

    private static final Set<String> ELIMINADOS = new HashSet<>();
    /** Receipts issued through the stand-in, per issuer RUC, in order of issue. */
    private static final Map<String, List<JsonObject>> EMITIDOS = new HashMap<>();

    private GastosRoutes() {
    }

    static final String PREFIX = "/gastos/";

    public static void register() {
        StandInServer.route(PREFIX, GastosRoutes::gastos);
        StandInServer.route(PREFIX_RHE, GastosRoutes::rhe);
    }

    /** The signed-in user's RUC, or null when the token is not one the login server issued. */
    static String rucSesion(StandInServer.Call call) {
        JsonObject u = LoginRoutes.usuario(call.bearer());
        return u == null ? null : u.get("ruc").getAsString();
    }

    /** documentos|excel|pdf|rentasExtranjeras|afectaciones|eliminar (the account is RentaRoutes'), for the session's own RUC (numRuc). */
    private static StandInServer.Reply gastos(StandInServer.Call call) {
        String[] rest = call.rest(PREFIX);
        String sesion = rucSesion(call);
        if (sesion == null) {
            return error(401, "La sesión expiró, ingresa nuevamente");
        }
        Map<String, String> q = call.query;
        String ruc = q.getOrDefault("numRuc", "");
        if (!ruc.equals(sesion)) {
            return error(401, "El RUC no corresponde a la sesión");
        }
        switch (rest.length == 1 ? rest[0] : "") {
            case "documentos":
                return StandInServer.Reply.json(documentos(ruc, q.getOrDefault("anio", ""), q.get("tipos"), q.get("meses"),
                        Integer.parseInt(q.getOrDefault("page", "1")), Integer.parseInt(q.getOrDefault("size", "10"))));
            case "excel":
                return StandInServer.Reply.json(excel(ruc, q.getOrDefault("anio", ""), q.get("tipos")));
            case "pdf":
                return StandInServer.Reply.json(pdf(ruc, q.getOrDefault("anio", ""), q.get("tipos")));
            case "rentasExtranjeras":
                return StandInServer.Reply.json(rentasExtranjeras(ruc, q.get("periodos"), q.get("formularios"), q.getOrDefault("codigo", "")));
            case "afectaciones":
                return StandInServer.Reply.json(afectaciones(ruc));
            case "eliminar":
                return "POST".equals(call.method) ? eliminar(ruc, call.json())
                        : error(405, "Use POST");
            default:
                return error(404, "No existe el recurso " + call.path);
        }
    }

    // ---- expenses ---------------------------------------------------------------------------

    private static JsonObject datos() {
        return StandInServer.data("gastos-comprobantes.json").getAsJsonObject();
    }

    private static String clave(String ruc, String tipoGasto, String numDocEmisor, String serie, String numero) {
        return ruc + "|" + tipoGasto + "|" + numDocEmisor + "|" + serie + "|" + numero;
    }

    /** Deduction share of each expense type: hotels 15%, the rest 30%, EsSalud 100%. */
    private static double porcentaje(String tipoGasto) {
        switch (tipoGasto) {
            case "05": return 0.15;
            case "04": return 1.0;
            default: return 0.30;
        }
    }

    private static String desGasto(String tipoGasto) {
        switch (tipoGasto) {
            case "01": return "Arrendamiento de inmuebles";
            case "03": return "Servicios profesionales";
            case "04": return "EsSalud trabajadores del hogar";
            case "05": return "Hoteles y restaurantes";
            default: return "Otros gastos";
        }
    }

    /** The taxpayer's receipts of a year, types and months (empty lists take all), minus the deleted ones. */
    static List<JsonObject> filtrar(String ruc, String anio, String tipos, String meses) {
        List<String> t = lista(tipos);
        List<String> m = lista(meses);
        List<JsonObject> out = new ArrayList<>();
        JsonElement rows = datos().getAsJsonObject("comprobantes").get(ruc);
        if (rows == null) {
            return out;
        }
        for (JsonElement e : rows.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            String fecha = r.get("fecEmision").getAsString();
            String tipo = r.get("tipoGasto").getAsString();
            if (!fecha.startsWith(anio + "-")
                    || (!t.isEmpty() && !t.contains(tipo))
                    || (!m.isEmpty() && !m.contains(fecha.substring(5, 7)))
                    || ELIMINADOS.contains(clave(ruc, tipo, r.get("numRucEmisor").getAsString(),
                    r.get("serie").getAsString(), r.get("documento").getAsString()))) {
                continue;
            }
            out.add(item(r));
        }
        return out;
    }

    private static List<String> lista(String csv) {
        List<String> l = new ArrayList<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) l.add(s.trim());
            }
        }
        return l;
    }

    /** One row as the app's Item: dates dd/MM/yyyy, amounts with two decimals. */
    private static JsonObject item(JsonObject r) {
        String tipo = r.get("tipoGasto").getAsString();
        double base = r.get("montoBase").getAsDouble();
        String f = r.get("fecEmision").getAsString();
        JsonObject i = new JsonObject();
        i.addProperty("razonSocial", r.get("razonSocial").getAsString());
        i.addProperty("tipoDocumento", r.get("tipoDocumento").getAsString());
        i.addProperty("serie", r.get("serie").getAsString());
        i.addProperty("documento", r.get("documento").getAsString());
        i.addProperty("tipoGasto", tipo);
        i.addProperty("desGasto", desGasto(tipo));
        i.addProperty("fecEmision", f.substring(8) + "/" + f.substring(5, 7) + "/" + f.substring(0, 4));
        i.addProperty("codMoneda", r.get("codMoneda").getAsString());
        i.addProperty("simbolo", "S/");
        i.addProperty("montoBase", String.format(Locale.US, "%.2f", base));
        i.addProperty("montoDeduccion", String.format(Locale.US, "%.2f", base * porcentaje(tipo)));
        i.addProperty("indInconsistencia", "0");
        i.addProperty("descInconsistencia", "");
        i.addProperty("coddocModif", "");
        i.addProperty("numRucEmisor", r.get("numRucEmisor").getAsString());
        i.addProperty("isSelected", false);
        return i;
    }

    /** Documentos: {cod, msg, data: {items}} with the rows of one page (page from 1). */
    static JsonObject documentos(String ruc, String anio, String tipos, String meses, int page, int size) {
        List<JsonObject> rows = filtrar(ruc, anio, tipos, meses);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            items.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject o = new JsonObject();
        o.addProperty("cod", "200");
        o.addProperty("msg", rows.size() + " comprobantes");
        o.add("data", data);
        return o;
    }

    /**
     * Deletes the detail rows of one request. Each row must be a stored receipt of the request's
     * indTipoGasto; an issuer with a DNI (8 digits) is named "01-" + DNI. Rows not found make a 422
     * with one error each, and then nothing is deleted.
     */
    static StandInServer.Reply eliminar(String ruc, JsonObject body) {
        String tipo = body.get("indTipoGasto").getAsString();
        List<String> claves = new ArrayList<>();
        JsonArray errors = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("detalle")) {
            JsonObject d = e.getAsJsonObject();
            String doc = d.get("numDocEmisor").getAsString();
            if (doc.startsWith("01-")) {
                doc = doc.substring(3);
            }
            String anio = d.get("annEjercicio").getAsString();
            String serie = d.get("numSerie").getAsString();
            String numero = d.get("numComprob").getAsString();
            boolean existe = false;
            for (JsonObject r : filtrar(ruc, anio, tipo, "")) {
                if (r.get("numRucEmisor").getAsString().equals(doc) && r.get("serie").getAsString().equals(serie)
                        && r.get("documento").getAsString().equals(numero)) {
                    existe = true;
                }
            }
            if (existe) {
                claves.add(clave(ruc, tipo, doc, serie, numero));
            } else {
                JsonObject err = new JsonObject();
                err.addProperty("msg", "El comprobante " + serie + "-" + numero + " de " + d.get("numDocEmisor").getAsString()
                        + " no está registrado como gasto de tipo " + tipo + ".");
                errors.add(err);
            }
        }
        if (errors.size() > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("cod", "422");
            o.addProperty("msg", "No se pudo eliminar");
            o.add("errors", errors);
            return StandInServer.Reply.json(422, o);
        }
        synchronized (ELIMINADOS) {
            ELIMINADOS.addAll(claves);
        }
        JsonObject o = new JsonObject();
        o.addProperty("cod", "200");
        o.addProperty("msg", claves.size() + " gastos eliminados");
        return StandInServer.Reply.json(o);
    }

    private static String[] fila(JsonObject r) {
        return new String[]{r.get("fecEmision").getAsString(), r.get("desGasto").getAsString(), r.get("numRucEmisor").getAsString(),
                r.get("razonSocial").getAsString(), r.get("serie").getAsString() + "-" + r.get("documento").getAsString(),
                r.get("montoBase").getAsString(), r.get("montoDeduccion").getAsString()};
    }

    private static final String[] CABECERA = {"Fecha", "Tipo de gasto", "RUC/DNI emisor", "Emisor", "Comprobante", "Monto", "Deducción"};

    /** {data: {docBase64}} of an .xls (BIFF2 worksheet) with the rows. */
    static JsonObject excel(String ruc, String anio, String tipos) {
        List<String[]> filas = new ArrayList<>();
        filas.add(CABECERA);
        for (JsonObject r : filtrar(ruc, anio, tipos, "")) filas.add(fila(r));
        return archivo(xls(filas));
    }

    /** {data: {docBase64}} of a PDF listing the rows. */
    static JsonObject pdf(String ruc, String anio, String tipos) {
        List<String> lineas = new ArrayList<>();
        lineas.add("Gastos deducibles " + anio + " - RUC " + ruc);
        lineas.add(String.join(" | ", CABECERA));
        for (JsonObject r : filtrar(ruc, anio, tipos, "")) lineas.add(String.join(" | ", fila(r)));
        return archivo(Pdf.lineas(lineas));
    }

    private static JsonObject archivo(byte[] bytes) {
        JsonObject data = new JsonObject();
        data.addProperty("docBase64", Base64.getEncoder().encodeToString(bytes));
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** A BIFF2 worksheet: BOF, one LABEL record per cell (numbers as NUMBER), EOF. */
    static byte[] xls(List<String[]> filas) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        registro(out, 0x0009, new byte[]{2, 0, 0x10, 0});
        for (int f = 0; f < filas.size(); f++) {
            for (int c = 0; c < filas.get(f).length; c++) {
                String v = filas.get(f)[c];
                if (f > 0 && c >= 5) {
                    ByteBuffer b = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN);
                    b.putShort((short) f).putShort((short) c).put(new byte[3]).putDouble(Double.parseDouble(v));
                    registro(out, 0x0003, b.array());
                } else {
                    byte[] s = v.getBytes(StandardCharsets.ISO_8859_1);
                    int n = Math.min(s.length, 255);
                    ByteBuffer b = ByteBuffer.allocate(8 + n).order(ByteOrder.LITTLE_ENDIAN);
                    b.putShort((short) f).putShort((short) c).put(new byte[3]).put((byte) n).put(s, 0, n);
                    registro(out, 0x0004, b.array());
                }
            }
        }
        registro(out, 0x000A, new byte[0]);
        return out.toByteArray();
    }

    private static void registro(ByteArrayOutputStream out, int tipo, byte[] datos) {
        ByteBuffer b = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) tipo).putShort((short) datos.length);
        out.write(b.array(), 0, 4);
        out.write(datos, 0, datos.length);
    }

    /** Foreign incomes of the periods, forms and box asked: cod "1" and a message when there are any. */
    static JsonObject rentasExtranjeras(String ruc, String periodos, String formularios, String casilla) {
        List<String> p = lista(periodos);
        List<String> f = lista(formularios);
        List<String> encontrados = new ArrayList<>();
        JsonElement rows = datos().getAsJsonObject("rentasExtranjeras").get(ruc);
        if (rows != null) {
            for (JsonElement e : rows.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (p.contains(r.get("periodo").getAsString()) && f.contains(r.get("formulario").getAsString())
                        && r.get("casilla").getAsString().equals(casilla)) {
                    encontrados.add(r.get("periodo").getAsString().substring(0, 4));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("cod", encontrados.isEmpty() ? "0" : "1");
        o.addProperty("msg", encontrados.isEmpty() ? "" : "Declaraste rentas de fuente extranjera en el ejercicio "
                + String.join(", ", encontrados) + ". Revisa tu deducción adicional.");
        return o;
    }

    /** Afectaciones of the taxpayer's refund: cod "1" and their text when there are any. */
    static JsonObject afectaciones(String ruc) {
        List<String> textos = new ArrayList<>();
        JsonElement rows = datos().getAsJsonObject("afectaciones").get(ruc);
        if (rows != null) {
            for (JsonElement e : rows.getAsJsonArray()) textos.add(e.getAsJsonObject().get("desAfectacion").getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("cod", textos.isEmpty() ? "0" : "1");
        o.addProperty("msg", String.join(" ", textos));
        return o;
    }

    // ---- electronic fee receipts (RHE) ---------------------------------------------------

    static final String PREFIX_RHE = "/renta/rhe/";

    private static JsonObject datosRhe() {
        return StandInServer.data("gastos-rhe.json").getAsJsonObject();
    }

    /**
     * parametria; contribuyente?numRuc; condiciones?numRuc; POST emitir; comprobante?numeroCpe;
     * POST pdf?numero. Receipts are the session RUC's own.
     */
    private static StandInServer.Reply rhe(StandInServer.Call call) {
        String[] rest = call.rest(PREFIX_RHE);
        String ruc = rucSesion(call);
        if (ruc == null) {
            return error(401, "La sesión expiró, ingresa nuevamente");
        }
        String accion = rest.length == 1 ? rest[0] : "";
        if ("parametria".equals(accion)) {
            return StandInServer.Reply.json(datosRhe().get("parametria"));
        }
        if ("contribuyente".equals(accion) || "condiciones".equals(accion)) {
            String numRuc = call.query.getOrDefault("numRuc", "");
            JsonElement c = datosRhe().getAsJsonObject("contribuyentes").get(numRuc);
            if (c == null) {
                return error(422, "El RUC " + numRuc + " no existe o no está activo");
            }
            JsonObject o = new JsonObject();
            if ("condiciones".equals(accion)) {
                o.addProperty("indEmisorElectronico", c.getAsJsonObject().get("recibosEmitidos").getAsInt() + emitidos(numRuc).size() > 0);
            } else {
                o.add("datosContribuyente", c);
            }
            return StandInServer.Reply.json(o);
        }
        if ("emitir".equals(accion) && "POST".equals(call.method)) {
            return emitir(ruc, call.json());
        }
        if ("comprobante".equals(accion) || ("pdf".equals(accion) && "POST".equals(call.method))) {
            String numero = call.query.getOrDefault("comprobante".equals(accion) ? "numeroCpe" : "numero", "");
            JsonObject c = null;
            for (JsonObject e : emitidos(ruc)) {
                if (e.get("numCpe").getAsString().equals(numero)) c = e;
            }
            if (c == null) {
                return error(404, "No existe el recibo E001-" + numero);
            }
            return "pdf".equals(accion) ? new StandInServer.Reply(200, "application/pdf", Pdf.lineas(lineasRecibo(c, call.json())))
                    : StandInServer.Reply.json(c);
        }
        return error(404, "No existe el recurso " + call.path);
    }

    private static List<JsonObject> emitidos(String ruc) {
        synchronized (EMITIDOS) {
            return EMITIDOS.computeIfAbsent(ruc, k -> new ArrayList<>());
        }
    }

    /** The ErrorGeneral body with one entry in "errors", which the screens show. */
    private static StandInServer.Reply error(int status, String msg) {
        JsonObject err = new JsonObject();
        err.addProperty("msg", msg);
        JsonArray errors = new JsonArray();
        errors.add(err);
        JsonObject o = new JsonObject();
        o.addProperty("cod", String.valueOf(status));
        o.addProperty("msg", msg);
        o.add("errors", errors);
        return StandInServer.Reply.json(status, o);
    }

    /**
     * Issues the receipt: the client must exist (DNI among the persons, RUC among the taxpayers);
     * the income tax retention is 8% of totals above 1500; on credit the net amount is split among
     * the instalments sent. The answer is the issued receipt with its number.
     */
    static StandInServer.Reply emitir(String ruc, JsonObject c) {
        JsonObject datos = datosRhe();
        JsonObject receptor = c.getAsJsonObject("receptor");
        String tipoDoc = receptor.get("codTipoDoc").getAsString();
        String numDoc = receptor.get("numDocIdentidad").getAsString();
        JsonObject direccion = new JsonObject();
        String nombre;
        if ("6".equals(tipoDoc)) {
            JsonElement cli = datos.getAsJsonObject("contribuyentes").get(numDoc);
            if (cli == null) return error(422, "El RUC del cliente " + numDoc + " no existe");
            nombre = cli.getAsJsonObject().get("desNomApe").getAsString();
            direccion.addProperty("desDireccion", cli.getAsJsonObject().get("desDireccion").getAsString());
            direccion.addProperty("codUbigeo", cli.getAsJsonObject().getAsJsonObject("ubigeo").get("codUbigeo").getAsString());
        } else {
            JsonElement per = datos.getAsJsonObject("personas").get(numDoc);
            if (per == null) return error(422, "El documento del cliente " + numDoc + " no existe");
            nombre = per.getAsString();
            direccion.addProperty("desDireccion", "");
        }
        BigDecimal total = c.get("mtoTotalCpe").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
        JsonObject ret = datos.getAsJsonObject("retencion");
        BigDecimal tributo = total.compareTo(ret.get("montoMinimo").getAsBigDecimal()) > 0
                ? total.multiply(ret.get("porcentaje").getAsBigDecimal()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP)
                : BigDecimal.ZERO.setScale(2);
        BigDecimal neto = total.subtract(tributo);

        JsonObject emisorDatos = datos.getAsJsonObject("contribuyentes").getAsJsonObject(ruc);
        if (emisorDatos == null) return error(422, "El RUC " + ruc + " no puede emitir recibos por honorarios");
        JsonObject emisor = new JsonObject();
        emisor.addProperty("desRazonSocial", emisorDatos.get("desNomApe").getAsString());
        emisor.addProperty("desDireccion", emisorDatos.get("desDireccion").getAsString());
        JsonObject ubigeo = emisorDatos.getAsJsonObject("ubigeo");
        emisor.add("desDepartamento", ubigeo.get("desDepartamento"));
        emisor.add("desProvincia", ubigeo.get("desProvincia"));
        emisor.add("desDistrito", ubigeo.get("desDistrito"));
        emisor.add("numTelefono", emisorDatos.getAsJsonObject("contacto").get("numTelefono1"));

        JsonObject formaPago = c.getAsJsonObject("formaPago");
        String codForma = formaPago.get("codFormaPago").getAsString();
        for (JsonElement f : datos.getAsJsonObject("parametria").getAsJsonArray("formasPago")) {
            if (f.getAsJsonObject().get("codFormaPago").getAsString().equals(codForma)) {
                formaPago.add("desFormaPago", f.getAsJsonObject().get("desFormaPago"));
            }
        }
        if ("2".equals(codForma)) {
            JsonArray cuotas = formaPago.getAsJsonArray("programacionCuotas").get(0).getAsJsonObject().getAsJsonArray("cuota");
            if (cuotas.size() == 0) return error(422, "Indica al menos una cuota");
            BigDecimal parte = neto.divide(BigDecimal.valueOf(cuotas.size()), 2, RoundingMode.DOWN);
            for (int i = 0; i < cuotas.size(); i++) {
                BigDecimal monto = i == cuotas.size() - 1 ? neto.subtract(parte.multiply(BigDecimal.valueOf(cuotas.size() - 1))) : parte;
                cuotas.get(i).getAsJsonObject().addProperty("mtoCuota", monto);
            }
            formaPago.addProperty("mtoNetoPendientePagoCredito", neto);
        }
        synchronized (EMITIDOS) {
            List<JsonObject> lista = emitidos(ruc);
            JsonObject r = new JsonObject();
            r.addProperty("numRuc", ruc);
            r.addProperty("numCpe", String.valueOf(emisorDatos.get("recibosEmitidos").getAsInt() + lista.size() + 1));
            r.addProperty("fecEmision", LocalDate.now().toString());
            r.addProperty("codMoneda", c.get("codMoneda").getAsString());
            r.addProperty("codInciso", "A");
            r.add("desServicio", c.get("desServicio"));
            r.addProperty("mtoTotalCpe", total);
            r.addProperty("mtoTributo", tributo);
            r.addProperty("mtoNeto", neto);
            receptor.addProperty("desRazonSocial", nombre);
            receptor.add("direccion", direccion);
            r.add("receptor", receptor);
            r.add("emisor", emisor);
            r.add("formaPago", formaPago);
            lista.add(r);
            return StandInServer.Reply.json(r);
        }
    }

    /** The lines of the receipt's PDF, from the stored receipt and the descriptions the app sends. */
    private static List<String> lineasRecibo(JsonObject r, JsonObject enviado) {
        List<String> l = new ArrayList<>();
        JsonObject em = enviado.has("emisor") && enviado.get("emisor").isJsonObject() ? enviado.getAsJsonObject("emisor") : r.getAsJsonObject("emisor");
        JsonObject rec = r.getAsJsonObject("receptor");
        l.add("RECIBO POR HONORARIOS ELECTRONICO E001-" + r.get("numCpe").getAsString());
        l.add("RUC " + r.get("numRuc").getAsString() + "  " + texto(em, "desRazonSocial"));
        l.add("Fecha de emision: " + r.get("fecEmision").getAsString());
        l.add("Cliente: " + rec.get("codTipoDoc").getAsString() + " " + rec.get("numDocIdentidad").getAsString() + "  " + texto(rec, "desRazonSocial"));
        l.add("Servicio: " + texto(r, "desServicio") + "  (" + texto(enviado, "desInciso") + ")");
        l.add("Forma de pago: " + texto(r.getAsJsonObject("formaPago"), "desFormaPago"));
        l.add("Total por honorarios: " + r.get("mtoTotalCpe").getAsString() + " " + texto(enviado, "desLargoMoneda"));
        l.add("Retencion del impuesto a la renta: " + r.get("mtoTributo").getAsString());
        l.add("Total neto recibido: " + r.get("mtoNeto").getAsString());
        return l;
    }

    private static String texto(JsonObject o, String campo) {
        return o != null && o.has(campo) && !o.get(campo).isJsonNull() ? o.get(campo).getAsString() : "";
    }
}
