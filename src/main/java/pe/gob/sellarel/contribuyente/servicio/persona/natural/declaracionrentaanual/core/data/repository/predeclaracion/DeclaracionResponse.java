/*
 * Reports the outcome of a pre-declaration call through one of five constructors. success is true
 * for the ResponseBody constructor and for the two constructors when they are given true. The
 * ErrorGeneral and Throwable constructors leave success at its default of false. Fields not set by
 * the chosen constructor stay null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import okhttp3.ResponseBody;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/**
 * The answer of a pre-declaration call: whether a usable pre-declaration came back (and which),
 * a PDF body, the server's error, or the transport failure.
 */
public class DeclaracionResponse {

    private boolean success;
    private PreDeclaracion preDeclaracion;
    private ResponseBody responseBody;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public DeclaracionResponse(boolean success) {
        this.success = success;
    }

    public DeclaracionResponse(boolean success, PreDeclaracion preDeclaracion) {
        this.success = success;
        this.preDeclaracion = preDeclaracion;
    }

    /**
     * A received body always counts as success, whatever it contains. This class never reads or
     * closes the body, so that is left to whoever takes it from getResponseBody.
     */
    public DeclaracionResponse(ResponseBody responseBody) {
        this.success = true;
        this.responseBody = responseBody;
    }

    public DeclaracionResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public DeclaracionResponse(Throwable error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public PreDeclaracion getPreDeclaracion() {
        return preDeclaracion;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
