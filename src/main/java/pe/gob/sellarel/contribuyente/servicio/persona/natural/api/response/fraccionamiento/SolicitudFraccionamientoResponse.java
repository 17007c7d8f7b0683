/*
 * Holds the SolicitudFraccionamiento returned by RentasApi.postSolicitudfraccionamiento, or the
 * server's ErrorGeneral, or a Throwable. It sits in its own fraccionamiento package but follows
 * the same rule as the other response holders. Each constructor assigns one field, and the other
 * two getters return null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.fraccionamiento;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.SolicitudFraccionamiento;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class SolicitudFraccionamientoResponse {

    private SolicitudFraccionamiento solicitudFraccionamiento;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * new SolicitudFraccionamientoResponse(null) does not compile because the call is ambiguous. A
     * cast null yields an instance with every getter null.
     */
    public SolicitudFraccionamientoResponse(SolicitudFraccionamiento solicitudFraccionamiento) {
        this.solicitudFraccionamiento = solicitudFraccionamiento;
    }

    public SolicitudFraccionamientoResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public SolicitudFraccionamientoResponse(Throwable error) {
        this.error = error;
    }

    public SolicitudFraccionamiento getSolicitudFraccionamiento() {
        return solicitudFraccionamiento;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
