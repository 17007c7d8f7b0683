/*
 * Copies expense-attribution rows into stored LisAtribGastosEntity objects, one row at a time or a
 * whole list in order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.lisAtribGastos;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosEntity;

public class LisAtribGastosMapper {

    /**
     * Builds a new entity and copies the four strings unchanged, including nulls; the entity's id
     * is not set.
     */
    public static LisAtribGastosEntity map(LisAtribGastos model) {
        LisAtribGastosEntity entity = new LisAtribGastosEntity();
        entity.codDocConyuge = model.codDocConyuge;
        entity.numDocConyuge = model.numDocConyuge;
        entity.desNomConyuge = model.desNomConyuge;
        entity.indAtribucion = model.indAtribucion;
        return entity;
    }

    /**
     * Returns a new list in input order, so an empty input gives an empty list. A null list throws
     * NullPointerException in the loop.
     */
    public static List<LisAtribGastosEntity> mapList(List<LisAtribGastos> list) {
        List<LisAtribGastosEntity> entities = new ArrayList<>();
        for (LisAtribGastos model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
