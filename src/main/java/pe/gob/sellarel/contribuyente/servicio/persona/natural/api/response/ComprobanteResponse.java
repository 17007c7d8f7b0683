/*
 * Holds the outcome of one Comprobante call. Each constructor sets one field and leaves the other
 * two null, and no setters exist to change them later.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Comprobante;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ComprobanteResponse {

    private Comprobante comprobante;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public ComprobanteResponse(Comprobante comprobante) {
        this.comprobante = comprobante;
    }

    /**
     * A bare null argument does not compile, because three overloads take unrelated reference
     * types. A typed variable or a cast picks one.
     */
    public ComprobanteResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ComprobanteResponse(Throwable error) {
        this.error = error;
    }

    public Comprobante getComprobante() {
        return comprobante;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
