/*
 * Carries the outcome of a CasillaInformativaModel request as exactly one of three values: the
 * model, an ErrorGeneral, or a Throwable. Each constructor sets one field and leaves the other two
 * null. No setter exists, so the kind of outcome is fixed when the object is built.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the error, or the failure. */
public class CasillaInformativaResponse {

    private CasillaInformativaModel casillaInformativaModel;
    private ErrorGeneral errorGeneral;
    /**
     * Callers tell the cases apart by which getter returns non-null. If a constructor is handed
     * null, all three getters return null.
     */
    private Throwable error;

    public CasillaInformativaResponse(CasillaInformativaModel casillaInformativaModel) {
        this.casillaInformativaModel = casillaInformativaModel;
    }

    public CasillaInformativaResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public CasillaInformativaResponse(Throwable error) {
        this.error = error;
    }

    public CasillaInformativaModel getCasillaInformativaModel() {
        return casillaInformativaModel;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
