/*
 * Wraps one outcome: a CondicionesEmision body, an ErrorGeneral from the server, or a Throwable.
 * Each constructor sets exactly one field, so checking the getters for non-null in turn shows
 * which case applies.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.CondicionesEmision;

/** The answer of one call of the receipt issuing form: the body, or the server's error, or the transport failure. */
public class CondicionesEmisionResponse {

    private CondicionesEmision condicionesEmision;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public CondicionesEmisionResponse(CondicionesEmision condicionesEmision) {
        this.condicionesEmision = condicionesEmision;
    }

    public CondicionesEmisionResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public CondicionesEmisionResponse(Throwable error) {
        this.error = error;
    }

    /**
     * Even on success the flag inside can still be null, so check both levels.
     */
    public CondicionesEmision getCondicionesEmision() {
        return condicionesEmision;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
