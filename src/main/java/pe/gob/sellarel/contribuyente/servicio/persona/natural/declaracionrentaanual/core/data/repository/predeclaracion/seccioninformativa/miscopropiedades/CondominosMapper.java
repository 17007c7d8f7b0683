/*
 * Turns Condominos objects into CondominosEntity objects by copying the four String fields
 * unchanged. mapList applies map to each element in order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosEntity;

public class CondominosMapper {

    public static CondominosEntity map(Condominos model) {
        CondominosEntity entity = new CondominosEntity();
        entity.numPartida = model.numPartida;
        entity.desDireccion = model.desDireccion;
        entity.porParticipacion = model.porParticipacion;
        entity.mtoValBien = model.mtoValBien;
        return entity;
    }

    /**
     * Builds a fresh ArrayList with the same size and order as the input. An empty list gives an
     * empty list, and a null list or a null element throws NullPointerException.
     */
    public static List<CondominosEntity> mapList(List<Condominos> list) {
        List<CondominosEntity> entities = new ArrayList<>();
        for (Condominos model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
