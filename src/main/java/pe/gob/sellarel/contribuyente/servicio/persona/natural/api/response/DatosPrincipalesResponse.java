/*
 * Holds a single DatosPrincipales body or one of two error forms. The constructor used decides
 * which field is non-null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosPrincipales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class DatosPrincipalesResponse {

    private DatosPrincipales datosPrincipales;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public DatosPrincipalesResponse(DatosPrincipales datosPrincipales) {
        this.datosPrincipales = datosPrincipales;
    }

    public DatosPrincipalesResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public DatosPrincipalesResponse(Throwable error) {
        this.error = error;
    }

    /**
     * Null whenever either error constructor was used, and also when a null body was passed on
     * success.
     */
    public DatosPrincipales getDatosPrincipales() {
        return datosPrincipales;
    }

    /**
     * Non-null only when the object was built from a non-null ErrorGeneral.
     */
    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
