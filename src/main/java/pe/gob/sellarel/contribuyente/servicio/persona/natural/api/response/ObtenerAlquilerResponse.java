/*
 * Carries the result of an ObtenerAlquiler call as one of three exclusive fields, fixed at
 * construction because there are no setters.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ObtenerAlquiler;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ObtenerAlquilerResponse {

    private ObtenerAlquiler obtenerAlquiler;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Stores the given body reference without copying or validation; a null body makes every
     * getter return null.
     */
    public ObtenerAlquilerResponse(ObtenerAlquiler obtenerAlquiler) {
        this.obtenerAlquiler = obtenerAlquiler;
    }

    public ObtenerAlquilerResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ObtenerAlquilerResponse(Throwable error) {
        this.error = error;
    }

    public ObtenerAlquiler getObtenerAlquiler() {
        return obtenerAlquiler;
    }

    /**
     * Non-null only when the ErrorGeneral constructor ran with a non-null argument.
     */
    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
