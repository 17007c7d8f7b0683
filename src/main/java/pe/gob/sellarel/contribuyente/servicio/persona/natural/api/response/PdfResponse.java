/*
 * Wraps the Pdf model that GastosDeduciblesApi.generarPDF returns, or an ErrorGeneral, or a
 * Throwable, one per constructor. Unlike PdfRentaResponse it holds a converted object rather than
 * a raw stream, so it can be read more than once.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Pdf;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class PdfResponse {

    private Pdf pdf;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public PdfResponse(Pdf pdf) {
        this.pdf = pdf;
    }

    public PdfResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public PdfResponse(Throwable error) {
        this.error = error;
    }

    public Pdf getPdf() {
        return pdf;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
