/*
 * Outcome holder whose success field is named gastosResponse but holds a Gastos body. One of three
 * fields is set per constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Gastos;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class GastosResponse {

    private Gastos gastosResponse;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public GastosResponse(Gastos gastosResponse) {
        this.gastosResponse = gastosResponse;
    }

    /**
     * Leaves gastosResponse null, so reading the body first cannot separate this case from a null
     * success body.
     */
    public GastosResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public GastosResponse(Throwable error) {
        this.error = error;
    }

    /**
     * The getter keeps the field's name, so callers read getGastosResponse(); this class has no
     * getGastos.
     */
    public Gastos getGastosResponse() {
        return gastosResponse;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
