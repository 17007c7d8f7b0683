/*
 * Pairs the Parametria that RentasApi.getParametria returns with its two failure forms, one per
 * constructor. Callers should test getError and getErrorGeneral for non-null before reading
 * getParametria, which is null in both failure cases.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Parametria;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ParametriaResponse {

    private Parametria parametria;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public ParametriaResponse(Parametria parametria) {
        this.parametria = parametria;
    }

    public ParametriaResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ParametriaResponse(Throwable error) {
        this.error = error;
    }

    public Parametria getParametria() {
        return parametria;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
