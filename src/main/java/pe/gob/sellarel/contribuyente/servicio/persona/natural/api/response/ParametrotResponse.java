/*
 * Carries either the ListadoParametrot returned by RentasApi.getParametrot, a server ErrorGeneral
 * or a Throwable, set by whichever constructor is used. The two unused fields stay null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoParametrot;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ParametrotResponse {

    private ListadoParametrot listadoParametrot;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Passing a null listado builds an instance whose three getters all return null. Callers that
     * check for errors first and then read getListadoParametrot must still guard against null.
     */
    public ParametrotResponse(ListadoParametrot listadoParametrot) {
        this.listadoParametrot = listadoParametrot;
    }

    public ParametrotResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ParametrotResponse(Throwable error) {
        this.error = error;
    }

    public ListadoParametrot getListadoParametrot() {
        return listadoParametrot;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
