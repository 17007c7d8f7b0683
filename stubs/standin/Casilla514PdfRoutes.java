/*
 * Stand-in for the annual-return service's box-514 PDF: the "Deducciones adicionales de
 * 3 UIT" sheet made from the request, one line per expense type with its total and each voucher.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

public final class Casilla514PdfRoutes {

    private Casilla514PdfRoutes() {
    }

    public static void register() {
        StandInServer.route("/declaracion/deduccion3AdicionalesPdf", Casilla514PdfRoutes::pdf514);
    }

    private static Reply pdf514(Call call) {
        if (LoginRoutes.usuario(call.bearer()) == null) {
            return Reply.error(401, 401, "Token no valido");
        }
        JsonObject body = call.json();
        JsonObject casilla = body.has("casilla514Cabecera") && body.get("casilla514Cabecera").isJsonObject()
                ? body.getAsJsonObject("casilla514Cabecera") : null;
        if (casilla == null || !casilla.has("lisCas514Cabecera")) {
            return Reply.error(422, 422, "No hay deducciones en la casilla 514");
        }
        JsonObject cabecera = body.has("cabecera") && body.get("cabecera").isJsonObject() ? body.getAsJsonObject("cabecera") : new JsonObject();
        List<String> lineas = new ArrayList<>();
        lineas.add("FV709 - Deducciones adicionales de 3 UIT (casilla 514)");
        lineas.add("RUC " + texto(cabecera, "numRuc") + "  periodo " + texto(cabecera, "perDeclarado"));
        for (JsonElement c : casilla.getAsJsonArray("lisCas514Cabecera")) {
            JsonObject tipo = c.getAsJsonObject();
            lineas.add("Tipo de gasto " + texto(tipo, "indTipoGasto") + ": S/ " + texto(tipo, "mtoGasto"));
            JsonObject detalle = tipo.has("casilla514Detalle") && tipo.get("casilla514Detalle").isJsonObject()
                    ? tipo.getAsJsonObject("casilla514Detalle") : null;
            if (detalle != null && detalle.has("lisCas514") && detalle.get("lisCas514").isJsonArray()) {
                for (JsonElement d : detalle.getAsJsonArray("lisCas514")) {
                    JsonObject v = d.getAsJsonObject();
                    lineas.add("   " + texto(v, "numDocEmisor") + " " + texto(v, "desNomEmisor") + " " + texto(v, "numSerie")
                            + "-" + texto(v, "numComprob") + "  S/ " + texto(v, "mtoDeduccion"));
                }
            }
        }
        String nombre = "FV709_" + texto(cabecera, "numRuc") + "_" + texto(cabecera, "perDeclarado") + "_C514.pdf";
        return new Reply(200, "application/pdf", Pdf.lineas(lineas)).header("Content-Disposition", "attachment; filename=" + nombre);
    }

    private static String texto(JsonObject o, String nombre) {
        return o.has(nombre) && !o.get(nombre).isJsonNull() ? o.get(nombre).getAsString() : "";
    }
}
