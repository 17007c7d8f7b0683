/*
 * Holds one outcome of the RentasApi.getPagoPrevio request: the PagoPrevio body, an ErrorGeneral
 * or a Throwable. Exactly one field is assigned per constructor, and none can be changed later.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.PagoPrevio;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class PagoPrevioResponse {

    private PagoPrevio pagoPrevio;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Calling new PagoPrevioResponse(null) does not compile, because all three constructors take a
     * reference type; cast the null to pick one.
     */
    public PagoPrevioResponse(PagoPrevio pagoPrevio) {
        this.pagoPrevio = pagoPrevio;
    }

    public PagoPrevioResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public PagoPrevioResponse(Throwable error) {
        this.error = error;
    }

    public PagoPrevio getPagoPrevio() {
        return pagoPrevio;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
