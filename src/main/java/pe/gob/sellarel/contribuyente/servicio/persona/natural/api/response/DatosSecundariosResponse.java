/*
 * Outcome holder for a list of DatosSecundarios, typed as ArrayList rather than List, with one
 * constructor per outcome.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosSecundarios;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class DatosSecundariosResponse {

    /**
     * Because the type is the concrete ArrayList, a caller holding another List implementation
     * must copy it into an ArrayList before constructing.
     */
    private ArrayList<DatosSecundarios> datosSecundarios;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public DatosSecundariosResponse(ArrayList<DatosSecundarios> datosSecundarios) {
        this.datosSecundarios = datosSecundarios;
    }

    public DatosSecundariosResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    /**
     * With no setters, a response built from a Throwable stays an error response for its whole
     * lifetime.
     */
    public DatosSecundariosResponse(Throwable error) {
        this.error = error;
    }

    public ArrayList<DatosSecundarios> getDatosSecundarios() {
        return datosSecundarios;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
