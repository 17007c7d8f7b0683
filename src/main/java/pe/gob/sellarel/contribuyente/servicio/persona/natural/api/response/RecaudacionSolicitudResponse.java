/*
 * Holds the list of RecaudacionSolicitud returned by RecaudacionApi.getRecaudacionSolicitud, or a
 * server ErrorGeneral, or a Throwable. The field is typed as ArrayList to match that call's body
 * type, so a plain List cannot be passed to the first constructor without copying it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RecaudacionSolicitud;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class RecaudacionSolicitudResponse {

    private ArrayList<RecaudacionSolicitud> recaudacionSolicitud;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public RecaudacionSolicitudResponse(ArrayList<RecaudacionSolicitud> recaudacionSolicitud) {
        this.recaudacionSolicitud = recaudacionSolicitud;
    }

    public RecaudacionSolicitudResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public RecaudacionSolicitudResponse(Throwable error) {
        this.error = error;
    }

    /**
     * Returns the stored list itself, so a caller's changes are seen by every other holder of this
     * response. An empty list still counts as the body case, with both error getters null.
     */
    public ArrayList<RecaudacionSolicitud> getRecaudacionSolicitud() {
        return recaudacionSolicitud;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
