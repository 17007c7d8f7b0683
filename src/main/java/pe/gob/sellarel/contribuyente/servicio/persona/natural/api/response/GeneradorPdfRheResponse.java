/*
 * Outcome holder for a raw OkHttp ResponseBody rather than a parsed model, with one constructor
 * per outcome.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import okhttp3.ResponseBody;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class GeneradorPdfRheResponse {

    /**
     * An OkHttp ResponseBody is a one-shot stream: it can be read only once and must be closed by
     * whoever consumes it. This class never reads or closes it.
     */
    private ResponseBody generadorPdfRhe;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public GeneradorPdfRheResponse(ResponseBody generadorPdfRhe) {
        this.generadorPdfRhe = generadorPdfRhe;
    }

    public GeneradorPdfRheResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public GeneradorPdfRheResponse(Throwable error) {
        this.error = error;
    }

    public ResponseBody getGeneradorPdfRhe() {
        return generadorPdfRhe;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
