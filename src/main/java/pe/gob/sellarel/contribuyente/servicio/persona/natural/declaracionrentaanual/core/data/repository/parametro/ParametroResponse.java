/*
 * Carries the outcome of a parameter operation as a Boolean flag, a ParametroModel, a server
 * ErrorGeneral or a Throwable. Each constructor sets one field and leaves the rest null. Callers
 * check which getter is non-null to learn which case applies.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.parametro;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroModel;

/** The answer of a parameter load (data) or of a look-up of one table (parametroModel). */
public class ParametroResponse {

    private Boolean data;
    private ParametroModel parametroModel;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public ParametroResponse(Boolean data) {
        this.data = data;
    }

    public ParametroResponse(ParametroModel parametroModel) {
        this.parametroModel = parametroModel;
    }

    public ParametroResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ParametroResponse(Throwable error) {
        this.error = error;
    }

    /**
     * Returns null, not false, when the object was built by any other constructor, so unboxing it
     * straight into a condition throws NullPointerException.
     */
    public Boolean getData() {
        return data;
    }

    public ParametroModel getParametroModel() {
        return parametroModel;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
