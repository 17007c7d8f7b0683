/*
 * Carries the result of one rent call as a list of models, a service error or a thrown failure.
 * Each constructor sets one field and leaves the other two null, and the caller checks the getters
 * to find the form.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.AlquileresModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the error, or the failure. */
public class AlquileresResponse {

    /**
     * Null in the error and failure forms; an empty list is a successful answer with no rows.
     */
    private List<AlquileresModel> alquileresModelList;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public AlquileresResponse(List<AlquileresModel> alquileresModelList) {
        this.alquileresModelList = alquileresModelList;
    }

    public AlquileresResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    /**
     * Holds a failure caught locally, kept apart from the service's ErrorGeneral.
     */
    public AlquileresResponse(Throwable error) {
        this.error = error;
    }

    public List<AlquileresModel> getAlquileresModelList() {
        return alquileresModelList;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
