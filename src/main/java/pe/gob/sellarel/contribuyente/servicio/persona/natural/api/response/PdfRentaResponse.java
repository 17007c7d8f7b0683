/*
 * Holds either the raw OkHttp ResponseBody of a PDF download, as returned by
 * RentasApi.RentaPdfPresentacion or RentaPdfPresentacionConstancia, or one of the two failure
 * forms.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import okhttp3.ResponseBody;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class PdfRentaResponse {

    /**
     * An OkHttp ResponseBody is a one-shot stream: it can be read once and must be closed by
     * whoever consumes it. getPdfRenta hands that same stream to every caller.
     */
    private ResponseBody pdfRenta;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public PdfRentaResponse(ResponseBody pdfRenta) {
        this.pdfRenta = pdfRenta;
    }

    public PdfRentaResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public PdfRentaResponse(Throwable error) {
        this.error = error;
    }

    public ResponseBody getPdfRenta() {
        return pdfRenta;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
