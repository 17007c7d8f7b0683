/*
 * Carries the result of one work-income summary call as the summary model, a service error or a
 * thrown failure. Exactly one field is set by whichever constructor runs, and the caller checks
 * the getters to tell which.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ResumenTrabajoModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the error, or the failure. */
public class ResumenTrabajoResponse {

    /**
     * Null in the error and failure forms, so callers check getErrorGeneral and getError before
     * using it.
     */
    private ResumenTrabajoModel resumenTrabajoModel;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public ResumenTrabajoResponse(ResumenTrabajoModel resumenTrabajoModel) {
        this.resumenTrabajoModel = resumenTrabajoModel;
    }

    public ResumenTrabajoResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    /**
     * Holds a failure raised locally during the call, as distinct from an error returned by the
     * service.
     */
    public ResumenTrabajoResponse(Throwable error) {
        this.error = error;
    }

    public ResumenTrabajoModel getResumenTrabajoModel() {
        return resumenTrabajoModel;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
