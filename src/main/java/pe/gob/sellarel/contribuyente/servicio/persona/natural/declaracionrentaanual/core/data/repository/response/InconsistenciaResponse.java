/*
 * Holds one of three results, an ArrayList of Inconsistencia, an ErrorGeneral or a Throwable, each
 * stored by its own constructor while the other two stay null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response;

import java.util.ArrayList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class InconsistenciaResponse {

    private ArrayList<Inconsistencia> inconsistencias;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public InconsistenciaResponse(ArrayList<Inconsistencia> inconsistencias) {
        this.inconsistencias = inconsistencias;
    }

    public InconsistenciaResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public InconsistenciaResponse(Throwable error) {
        this.error = error;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show through. An empty list
     * means success with no items, which differs from null, the value seen in the two failure
     * cases.
     */
    public ArrayList<Inconsistencia> getInconsistencias() {
        return inconsistencias;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
