/*
 * Outcome holder for an ArrayList of ListadoParamDoc. The success field is named
 * listadoParamDocResponse, and each constructor fills only its own field.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoParamDoc;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ListadoParamDocResponse {

    /**
     * Declared as ArrayList, so the constructor accepts only that class or a subclass of it.
     */
    private ArrayList<ListadoParamDoc> listadoParamDocResponse;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * An empty ArrayList still counts as success. A null from the getter means an error
     * constructor ran or a null list was passed.
     */
    public ListadoParamDocResponse(ArrayList<ListadoParamDoc> listadoParamDocResponse) {
        this.listadoParamDocResponse = listadoParamDocResponse;
    }

    public ListadoParamDocResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ListadoParamDocResponse(Throwable error) {
        this.error = error;
    }

    public ArrayList<ListadoParamDoc> getListadoParamDocResponse() {
        return listadoParamDocResponse;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
