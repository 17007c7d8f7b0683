/*
 * Result holder for a Dni lookup: a body, a server error or a thrown failure, with exactly one set
 * by its constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Dni;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class DniResponse {

    private Dni dni;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * A typed null Dni compiles and produces a response where all three getters return null.
     */
    public DniResponse(Dni dni) {
        this.dni = dni;
    }

    public DniResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public DniResponse(Throwable error) {
        this.error = error;
    }

    public Dni getDni() {
        return dni;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    /**
     * Returns the Throwable exactly as it was passed, unwrapped.
     */
    public Throwable getError() {
        return error;
    }
}
