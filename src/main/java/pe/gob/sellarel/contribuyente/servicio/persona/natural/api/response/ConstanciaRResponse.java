/*
 * Three-way outcome holder for a ConstanciaR call. One constructor per outcome sets its field, and
 * the other two stay null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ConstanciaR;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ConstanciaRResponse {

    private ConstanciaR constanciaR;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public ConstanciaRResponse(ConstanciaR constanciaR) {
        this.constanciaR = constanciaR;
    }

    public ConstanciaRResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    /**
     * Nothing is copied out of the Throwable; getError returns the same object that was passed in.
     */
    public ConstanciaRResponse(Throwable error) {
        this.error = error;
    }

    /**
     * Returns null unless the object was built with the ConstanciaR constructor.
     */
    public ConstanciaR getConstanciaR() {
        return constanciaR;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
