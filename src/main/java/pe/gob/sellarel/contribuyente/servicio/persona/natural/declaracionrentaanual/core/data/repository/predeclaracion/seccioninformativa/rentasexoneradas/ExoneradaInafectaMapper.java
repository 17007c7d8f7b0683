/*
 * Turns ExoneradaInafecta objects into ExoneradaInafectaEntity objects by copying codTipRenta,
 * desTipRenta and mtoRenta. mapList runs map over each element in order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.exonerdainafecta.ExoneradaInafectaEntity;

public class ExoneradaInafectaMapper {

    public static ExoneradaInafectaEntity map(ExoneradaInafecta model) {
        ExoneradaInafectaEntity entity = new ExoneradaInafectaEntity();
        entity.codTipRenta = model.codTipRenta;
        entity.desTipRenta = model.desTipRenta;
        entity.mtoRenta = model.mtoRenta;
        return entity;
    }

    /**
     * Returns a new ArrayList, which is empty for an empty input. A null list or a null element
     * throws NullPointerException, so no partial result is ever returned.
     */
    public static List<ExoneradaInafectaEntity> mapList(List<ExoneradaInafecta> list) {
        List<ExoneradaInafectaEntity> entities = new ArrayList<>();
        for (ExoneradaInafecta model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
