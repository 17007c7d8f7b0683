package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;

/** renta2: the stored informative boxes (null when none is stored). */
public class CasillaInformativaResponse {

    private final CasillaInformativaModel casillaInformativaModel;

    public CasillaInformativaResponse(CasillaInformativaModel casillaInformativaModel) {
        this.casillaInformativaModel = casillaInformativaModel;
    }

    public CasillaInformativaModel getCasillaInformativaModel() {
        return casillaInformativaModel;
    }
}
