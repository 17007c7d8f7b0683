/*
 * Each constructor fills exactly one of three fields, and there are no setters. A caller tells the
 * outcome by which getter returns non-null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.CepBoleta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class CepBoletaResponse {

    private CepBoleta cepBoleta;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Passing a typed null CepBoleta leaves all three getters null, which looks like no outcome at
     * all.
     */
    public CepBoletaResponse(CepBoleta cepBoleta) {
        this.cepBoleta = cepBoleta;
    }

    public CepBoletaResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public CepBoletaResponse(Throwable error) {
        this.error = error;
    }

    public CepBoleta getCepBoleta() {
        return cepBoleta;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
