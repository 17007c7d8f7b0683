/*
 * Holds the ServiciosIndependientes body of RentasApi.getServiciosIndependientes, or the server's
 * ErrorGeneral, or a Throwable. Each constructor sets one field and leaves the other two null. The
 * caller branches on whichever getter is non-null, testing the error getters before the body
 * getter.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ServiciosIndependientes;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ServiciosIndependientesResponse {

    private ServiciosIndependientes serviciosIndependientesResponse;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * A null body leaves all three getters null, a state none of the three cases describes.
     */
    public ServiciosIndependientesResponse(ServiciosIndependientes serviciosIndependientesResponse) {
        this.serviciosIndependientesResponse = serviciosIndependientesResponse;
    }

    public ServiciosIndependientesResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ServiciosIndependientesResponse(Throwable error) {
        this.error = error;
    }

    public ServiciosIndependientes getServiciosIndependientesResponse() {
        return serviciosIndependientesResponse;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
