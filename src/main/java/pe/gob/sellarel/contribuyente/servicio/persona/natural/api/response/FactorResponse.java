/*
 * Outcome wrapper for a Factor value with three exclusive fields. One field is filled per
 * constructor, and this class never changes any of them afterwards.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Factor;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class FactorResponse {

    private Factor factor;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public FactorResponse(Factor factor) {
        this.factor = factor;
    }

    /**
     * Overload resolution picks this constructor for an ErrorGeneral argument and the next one for
     * a Throwable, so the static argument type decides the outcome.
     */
    public FactorResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public FactorResponse(Throwable error) {
        this.error = error;
    }

    public Factor getFactor() {
        return factor;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
