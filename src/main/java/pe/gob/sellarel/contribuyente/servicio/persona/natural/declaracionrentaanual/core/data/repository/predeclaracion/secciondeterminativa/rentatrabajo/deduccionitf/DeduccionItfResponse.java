/*
 * Carries the result of one ITF deduction call as a single model, a service error or a thrown
 * failure. Each constructor fills one field and leaves the others null, and the caller checks
 * which getter returns a non-null value.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas522Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the error, or the failure. */
public class DeduccionItfResponse {

    /**
     * A single model, not a list, unlike the header responses; null in the error and failure
     * forms.
     */
    private LisCas522Model lisCas522Model;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public DeduccionItfResponse(LisCas522Model lisCas522Model) {
        this.lisCas522Model = lisCas522Model;
    }

    public DeduccionItfResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    /**
     * Holds a failure caught locally, kept apart from the service's own ErrorGeneral.
     */
    public DeduccionItfResponse(Throwable error) {
        this.error = error;
    }

    public LisCas522Model getLisCas522Model() {
        return lisCas522Model;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
