/*
 * Converts LisCasilla355 rows into Casilla355Entity objects; map handles one row and mapList
 * repeats it over a list.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla355;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Entity;

public class Casilla355Mapper {

    /**
     * Copies numRucEmisor, desEmisor and mtoRenta unchanged, a null mtoRenta included; a null
     * model throws NullPointerException.
     */
    public static Casilla355Entity map(LisCasilla355 model) {
        Casilla355Entity entity = new Casilla355Entity();
        entity.numRucEmisor = model.numRucEmisor;
        entity.desEmisor = model.desEmisor;
        entity.mtoRenta = model.mtoRenta;
        return entity;
    }

    public static List<Casilla355Entity> mapList(List<LisCasilla355> list) {
        // Builds a fresh ArrayList in input order, empty for an empty list; a null list throws
        // NullPointerException.
        List<Casilla355Entity> entities = new ArrayList<>();
        for (LisCasilla355 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
