/*
 * Holds one of three results, a DatosRuc, an ErrorGeneral or a Throwable, each set by its own
 * constructor while the other two stay null. With no setters, the result cannot change after
 * construction.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response;


import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class DatosRucResponse {

    private DatosRuc datosRuc;
    private ErrorGeneral errorGeneral;
    /**
     * If a constructor receives null, every getter returns null and the case cannot be told apart.
     */
    private Throwable error;

    public DatosRucResponse(DatosRuc datosRuc) {
        this.datosRuc = datosRuc;
    }

    public DatosRucResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public DatosRucResponse(Throwable error) {
        this.error = error;
    }

    public DatosRuc getDatosRuc() {
        return datosRuc;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
