/*
 * Wraps the outcome of one exception-list call in one of three forms. Each constructor fills
 * exactly one field and leaves the other two null. Callers tell the outcome apart by which getter
 * returns non-null, so a successful call that carries a null list looks the same as no result at
 * all.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.excepcion;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ExcepcionAppResponse {

    private List<Excepcion> excepciones;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public ExcepcionAppResponse(List<Excepcion> excepciones) {
        this.excepciones = excepciones;
    }

    public ExcepcionAppResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ExcepcionAppResponse(Throwable error) {
        this.error = error;
    }

    public List<Excepcion> getExcepciones() {
        return excepciones;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
