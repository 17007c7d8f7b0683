package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaEntity;

public class CasillaInformativaMapper {

    public static CasillaInformativaEntity map(CasillaInformativa model) {
        CasillaInformativaEntity entity = new CasillaInformativaEntity();
        entity.mtoCas602 = model.mtoCas602;
        entity.mtoCas559 = model.mtoCas559;
        return entity;
    }
}
