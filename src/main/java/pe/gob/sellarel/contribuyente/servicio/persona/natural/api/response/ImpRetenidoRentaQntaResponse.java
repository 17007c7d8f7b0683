/*
 * Result wrapper for an ImpRetenidoRentaQnta body, a server ErrorGeneral, or a Throwable, with
 * exactly one filled by the chosen constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ImpRetenidoRentaQnta;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ImpRetenidoRentaQntaResponse {

    private ImpRetenidoRentaQnta impRetenidoRentaQnta;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Example: passing a body b yields getImpRetenidoRentaQnta() == b, and both error getters
     * return null.
     */
    public ImpRetenidoRentaQntaResponse(ImpRetenidoRentaQnta impRetenidoRentaQnta) {
        this.impRetenidoRentaQnta = impRetenidoRentaQnta;
    }

    public ImpRetenidoRentaQntaResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    /**
     * Keeps the Throwable itself, so its cause chain and stack trace remain available to the
     * caller.
     */
    public ImpRetenidoRentaQntaResponse(Throwable error) {
        this.error = error;
    }

    public ImpRetenidoRentaQnta getImpRetenidoRentaQnta() {
        return impRetenidoRentaQnta;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
