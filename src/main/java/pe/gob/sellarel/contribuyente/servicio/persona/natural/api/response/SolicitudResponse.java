/*
 * Carries the RecaudacionSolicitudS that RecaudacionApi.postRecaudacionSolicitud returns when a
 * request is posted, or an ErrorGeneral, or a Throwable. It differs from
 * RecaudacionSolicitudResponse, which holds the list read back by getRecaudacionSolicitud.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RecaudacionSolicitudS;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class SolicitudResponse {

    private RecaudacionSolicitudS recaudacionSolicitudS;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Only this constructor fills recaudacionSolicitudS; the other two leave it null.
     */
    public SolicitudResponse(RecaudacionSolicitudS recaudacionSolicitudS) {
        this.recaudacionSolicitudS = recaudacionSolicitudS;
    }

    public SolicitudResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public SolicitudResponse(Throwable error) {
        this.error = error;
    }

    public RecaudacionSolicitudS getRecaudacionSolicitudS() {
        return recaudacionSolicitudS;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
