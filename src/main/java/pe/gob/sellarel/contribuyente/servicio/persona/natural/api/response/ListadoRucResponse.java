/*
 * Wraps the outcome of a call that returns ListadoRuc entries: an ArrayList, an ErrorGeneral, or a
 * Throwable, one per constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoRuc;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ListadoRucResponse {

    private ArrayList<ListadoRuc> listadoRuc;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public ListadoRucResponse(ArrayList<ListadoRuc> listadoRuc) {
        this.listadoRuc = listadoRuc;
    }

    /**
     * Leaves listadoRuc null, so a null list alone does not say whether the server or the
     * transport failed.
     */
    public ListadoRucResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ListadoRucResponse(Throwable error) {
        this.error = error;
    }

    /**
     * Returns the internal list itself, so removing items through it changes what later getter
     * calls return.
     */
    public ArrayList<ListadoRuc> getListadoRuc() {
        return listadoRuc;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
