/*
 * Converts LisCas108 rows to LisCas108Entity objects by direct field copy, either one at a time or
 * for a whole list.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.liscas108;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.LisCas108Entity;

public class LisCas108Mapper {

    public static LisCas108Entity map(LisCas108 model) {
        LisCas108Entity entity = new LisCas108Entity();
        entity.numRucEmisor = model.numRucEmisor;
        entity.desEmisor = model.desEmisor;
        entity.mtoRenta = model.mtoRenta;
        return entity;
    }

    /**
     * A new ArrayList is built on each call, so adding to the result leaves the input unchanged.
     * Two input rows give two entities in the same order, and a null list throws
     * NullPointerException at the loop.
     */
    public static List<LisCas108Entity> mapList(List<LisCas108> list) {
        List<LisCas108Entity> entities = new ArrayList<>();
        for (LisCas108 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
