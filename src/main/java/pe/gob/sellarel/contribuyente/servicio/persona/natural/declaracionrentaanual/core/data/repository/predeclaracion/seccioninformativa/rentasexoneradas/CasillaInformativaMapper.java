package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;

public class CasillaInformativaMapper {

    public static CasillaInformativaEntity map(CasillaInformativa model) {
        CasillaInformativaEntity entity = new CasillaInformativaEntity();
        entity.mtoCas602 = model.mtoCas602;
        entity.mtoCas559 = model.mtoCas559;
        return entity;
    }

    public static CasillaInformativaModel mapEntity(CasillaInformativaEntity entity) {
        CasillaInformativaModel model = new CasillaInformativaModel();
        model.id = entity.id;
        model.mtoCas602 = entity.mtoCas602;
        model.mtoCas559 = entity.mtoCas559;
        return model;
    }
}
