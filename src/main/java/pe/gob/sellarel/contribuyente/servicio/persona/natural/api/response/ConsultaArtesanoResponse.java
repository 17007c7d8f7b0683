/*
 * Carries the result of a ConsultaArtesano lookup as one of three mutually exclusive fields,
 * chosen by which constructor runs.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ConsultaArtesano;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ConsultaArtesanoResponse {

    private ConsultaArtesano consultaArtesano;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Example: new ConsultaArtesanoResponse(body) gives getConsultaArtesano() == body, while
     * getErrorGeneral() and getError() both return null.
     */
    public ConsultaArtesanoResponse(ConsultaArtesano consultaArtesano) {
        this.consultaArtesano = consultaArtesano;
    }

    public ConsultaArtesanoResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    /**
     * Check this before the body getter: a null body alone cannot tell a transport failure from a
     * server error.
     */
    public ConsultaArtesanoResponse(Throwable error) {
        this.error = error;
    }

    public ConsultaArtesano getConsultaArtesano() {
        return consultaArtesano;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
