/*
 * Moves the same eight mtoCas values along two paths: map turns a CasillaInformativa into a
 * CasillaInformativaEntity, and mapEntity turns a CasillaInformativaEntity into a
 * CasillaInformativaModel. Both copy every value unchanged, so a value that was null or
 * non-numeric text stays that way at each step.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;

public class CasillaInformativaMapper {

    /**
     * No id is set here, because CasillaInformativa has no id field.
     */
    public static CasillaInformativaEntity map(CasillaInformativa model) {
        CasillaInformativaEntity entity = new CasillaInformativaEntity();
        entity.mtoCas200 = model.mtoCas200;
        entity.mtoCas201 = model.mtoCas201;
        entity.mtoCas203 = model.mtoCas203;
        entity.mtoCas518 = model.mtoCas518;
        entity.mtoCas559 = model.mtoCas559;
        entity.mtoCas602 = model.mtoCas602;
        entity.mtoCas998 = model.mtoCas998;
        entity.mtoCas999 = model.mtoCas999;
        return entity;
    }

    public static CasillaInformativaModel mapEntity(CasillaInformativaEntity entity) {
        CasillaInformativaModel model = new CasillaInformativaModel();
        // The model's id is taken only from the entity, and it is what ties a model to the entity
        // it came from.
        model.id = entity.id;
        model.mtoCas200 = entity.mtoCas200;
        model.mtoCas201 = entity.mtoCas201;
        model.mtoCas203 = entity.mtoCas203;
        model.mtoCas518 = entity.mtoCas518;
        model.mtoCas559 = entity.mtoCas559;
        model.mtoCas602 = entity.mtoCas602;
        model.mtoCas998 = entity.mtoCas998;
        model.mtoCas999 = entity.mtoCas999;
        return model;
    }
}
