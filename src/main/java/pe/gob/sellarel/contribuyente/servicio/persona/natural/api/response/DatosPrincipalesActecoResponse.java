/*
 * Wraps the outcome of a call that returns a list of DatosPrincipalesActeco: the list, an
 * ErrorGeneral, or a Throwable, one per constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosPrincipalesActeco;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class DatosPrincipalesActecoResponse {

    private List<DatosPrincipalesActeco> datosPrincipalesActeco;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * The same list object is stored and later returned, so changes the caller makes afterwards
     * are visible through the getter.
     */
    public DatosPrincipalesActecoResponse(List<DatosPrincipalesActeco> datosPrincipalesActeco) {
        this.datosPrincipalesActeco = datosPrincipalesActeco;
    }

    public DatosPrincipalesActecoResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    /**
     * A bare null here is ambiguous between the three overloads and will not compile.
     */
    public DatosPrincipalesActecoResponse(Throwable error) {
        this.error = error;
    }

    public List<DatosPrincipalesActeco> getDatosPrincipalesActeco() {
        return datosPrincipalesActeco;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
