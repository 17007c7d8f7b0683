/*
 * Carries one outcome of a Documentos call. Each of the three constructors sets its own field and
 * leaves the others null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Documentos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class DocumentosResponse {

    /**
     * The fields carry no final modifier, yet nothing but a constructor writes them.
     */
    private Documentos documentos;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public DocumentosResponse(Documentos documentos) {
        this.documentos = documentos;
    }

    public DocumentosResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public DocumentosResponse(Throwable error) {
        this.error = error;
    }

    /**
     * Null after either failure constructor.
     */
    public Documentos getDocumentos() {
        return documentos;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
