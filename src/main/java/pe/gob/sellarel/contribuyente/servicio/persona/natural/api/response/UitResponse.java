/*
 * Wraps the ArrayList of Uit returned by RentasApi.getValorUIT, or one of the two failure forms,
 * set by the constructor chosen.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Uit;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class UitResponse {

    private ArrayList<Uit> uit;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public UitResponse(ArrayList<Uit> uit) {
        this.uit = uit;
    }

    public UitResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public UitResponse(Throwable error) {
        this.error = error;
    }

    /**
     * Returns the stored list, not a copy, so a caller's changes to it are visible to other
     * holders of this response. It is null in both failure cases.
     */
    public ArrayList<Uit> getUit() {
        return uit;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
