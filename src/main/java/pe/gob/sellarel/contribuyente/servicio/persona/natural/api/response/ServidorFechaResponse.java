/*
 * Wraps the ServidorFecha that RentasApi.getServidorFecha returns, alongside the two failure
 * forms, one chosen per constructor. With no setters, the outcome stays fixed after construction.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ServidorFecha;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ServidorFechaResponse {

    private ServidorFecha servidorFecha;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * A null ServidorFecha here leaves every getter null, so callers cannot tell it apart from an
     * instance that carries nothing.
     */
    public ServidorFechaResponse(ServidorFecha servidorFecha) {
        this.servidorFecha = servidorFecha;
    }

    public ServidorFechaResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ServidorFechaResponse(Throwable error) {
        this.error = error;
    }

    public ServidorFecha getServidorFecha() {
        return servidorFecha;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
