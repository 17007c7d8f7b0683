/*
 * Carries the outcome of the RUC check in the receipt form, whose ValidarRucRhe body matches
 * RentasApi.validarRuc. The outcome is that body, or the server's ErrorGeneral, or a Throwable,
 * and the constructor used sets one field only.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.ValidarRucRhe;

/** The answer of one call of the receipt issuing form: the body, or the server's error, or the transport failure. */
public class ValidarRucRheResponse {

    private ValidarRucRhe validarRucRhe;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * A null ValidarRucRhe leaves all getters null, and callers must handle that apart from a
     * validated result.
     */
    public ValidarRucRheResponse(ValidarRucRhe validarRucRhe) {
        this.validarRucRhe = validarRucRhe;
    }

    public ValidarRucRheResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ValidarRucRheResponse(Throwable error) {
        this.error = error;
    }

    public ValidarRucRhe getValidarRucRhe() {
        return validarRucRhe;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
