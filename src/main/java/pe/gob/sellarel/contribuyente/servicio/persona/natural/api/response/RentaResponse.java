/*
 * Carries the RentaGeneral that RentasApi.consultarListados returns, or the server's ErrorGeneral,
 * or a Throwable. Exactly one field is set, by the constructor used, and no setter can change it
 * later.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RentaGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class RentaResponse {

    private RentaGeneral rentaGeneral;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * new RentaResponse(null) is ambiguous and will not compile. A null RentaGeneral must be cast,
     * and then every getter returns null.
     */
    public RentaResponse(RentaGeneral rentaGeneral) {
        this.rentaGeneral = rentaGeneral;
    }

    public RentaResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public RentaResponse(Throwable error) {
        this.error = error;
    }

    public RentaGeneral getRentaGeneral() {
        return rentaGeneral;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
