/*
 * Wraps a PresentarPago or one of the two failure forms. PresentarPago is the body type shared by
 * RentasApi.procesarPresentarPagar, validarPresentacion and postValidarPresentacion. The
 * constructor picked fixes which one field is set, and the others stay null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.PresentarPago;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class PresentarPagoResponse {

    private PresentarPago presentarPago;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public PresentarPagoResponse(PresentarPago presentarPago) {
        this.presentarPago = presentarPago;
    }

    public PresentarPagoResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public PresentarPagoResponse(Throwable error) {
        this.error = error;
    }

    public PresentarPago getPresentarPago() {
        return presentarPago;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
