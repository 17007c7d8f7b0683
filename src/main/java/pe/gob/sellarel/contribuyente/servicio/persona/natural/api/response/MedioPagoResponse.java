/*
 * Outcome holder for a MedioPago body, a server ErrorGeneral, or a Throwable. Each constructor
 * sets one field and leaves two null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.MedioPago;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class MedioPagoResponse {

    private MedioPago medioPago;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Check getError() and getErrorGeneral() before using the body, since both are null only for
     * an object built here.
     */
    public MedioPagoResponse(MedioPago medioPago) {
        this.medioPago = medioPago;
    }

    public MedioPagoResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public MedioPagoResponse(Throwable error) {
        this.error = error;
    }

    public MedioPago getMedioPago() {
        return medioPago;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    /**
     * Null unless the object was built from a Throwable.
     */
    public Throwable getError() {
        return error;
    }
}
