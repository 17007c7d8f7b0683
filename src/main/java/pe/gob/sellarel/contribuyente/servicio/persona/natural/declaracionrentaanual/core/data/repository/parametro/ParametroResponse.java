package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.parametro;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the error, or the failure. */
public class ParametroResponse {

    private ParametroModel parametroModel;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    public ParametroResponse(ParametroModel parametroModel) {
        this.parametroModel = parametroModel;
    }

    public ParametroResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ParametroResponse(Throwable error) {
        this.error = error;
    }

    public ParametroModel getParametroModel() {
        return parametroModel;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
