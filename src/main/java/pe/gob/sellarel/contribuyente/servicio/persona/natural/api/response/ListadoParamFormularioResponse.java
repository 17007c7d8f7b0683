/*
 * Holds one outcome of a call that returns ListadoParamFormulario rows: an ArrayList body, an
 * ErrorGeneral, or a Throwable.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoParamFormulario;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ListadoParamFormularioResponse {

    /**
     * The field and its getter use the shortened name listadoParamFormResponse rather than the
     * element type's full name.
     */
    private ArrayList<ListadoParamFormulario> listadoParamFormResponse;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * The list reference is stored as passed, so later adds or removes by the caller show up
     * through the getter.
     */
    public ListadoParamFormularioResponse(ArrayList<ListadoParamFormulario> listadoParamFormResponse) {
        this.listadoParamFormResponse = listadoParamFormResponse;
    }

    public ListadoParamFormularioResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    /**
     * A bare null will not compile here, because three overloads accept it.
     */
    public ListadoParamFormularioResponse(Throwable error) {
        this.error = error;
    }

    public ArrayList<ListadoParamFormulario> getListadoParamFormResponse() {
        return listadoParamFormResponse;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
