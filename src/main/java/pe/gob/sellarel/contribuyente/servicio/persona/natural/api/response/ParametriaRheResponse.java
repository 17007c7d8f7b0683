/*
 * Holds the outcome of the receipt-form parameter request, whose ParametriaRhe body matches
 * RentasApi.getParametriaRhe. The three constructors are mutually exclusive: each assigns one
 * field, and with no setters the instance keeps that single outcome for its life.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.ParametriaRhe;

/** The answer of one call of the receipt issuing form: the body, or the server's error, or the transport failure. */
public class ParametriaRheResponse {

    private ParametriaRhe parametriaRhe;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * A null ParametriaRhe leaves all three getters null, so checking getParametriaRhe alone
     * cannot separate success from an empty body.
     */
    public ParametriaRheResponse(ParametriaRhe parametriaRhe) {
        this.parametriaRhe = parametriaRhe;
    }

    public ParametriaRheResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ParametriaRheResponse(Throwable error) {
        this.error = error;
    }

    public ParametriaRhe getParametriaRhe() {
        return parametriaRhe;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
