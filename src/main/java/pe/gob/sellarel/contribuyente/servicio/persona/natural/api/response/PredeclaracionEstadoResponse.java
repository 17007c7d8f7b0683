/*
 * Carries the outcome of RentasApi.getPredeclaracionEstado: the PredeclaracionEstado body, the
 * server's ErrorGeneral or a Throwable. Each constructor sets only its own field, so at most one
 * getter returns non-null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.PredeclaracionEstado;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class PredeclaracionEstadoResponse {

    private PredeclaracionEstado predeclaracionEstado;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * If the body is null, no getter returns non-null. Callers that treat the absence of an error
     * as success must also null-check getPredeclaracionEstado.
     */
    public PredeclaracionEstadoResponse(PredeclaracionEstado predeclaracionEstado) {
        this.predeclaracionEstado = predeclaracionEstado;
    }

    public PredeclaracionEstadoResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public PredeclaracionEstadoResponse(Throwable error) {
        this.error = error;
    }

    public PredeclaracionEstado getPredeclaracionEstado() {
        return predeclaracionEstado;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
