/*
 * Produces one LisCas111Entity per LisCas111 row by copying numRucEmisor, desEmisor and mtoRenta;
 * mapList applies map to each row in order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.liscas111;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.LisCas111Entity;

public class LisCas111Mapper {

    public static LisCas111Entity map(LisCas111 model) {
        LisCas111Entity entity = new LisCas111Entity();
        entity.numRucEmisor = model.numRucEmisor;
        entity.desEmisor = model.desEmisor;
        entity.mtoRenta = model.mtoRenta;
        return entity;
    }

    public static List<LisCas111Entity> mapList(List<LisCas111> list) {
        // The loop has no null check, so a null entry fails inside map with NullPointerException.
        // Nothing is skipped or deduplicated, so duplicate rows give duplicate entities.
        List<LisCas111Entity> entities = new ArrayList<>();
        for (LisCas111 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
