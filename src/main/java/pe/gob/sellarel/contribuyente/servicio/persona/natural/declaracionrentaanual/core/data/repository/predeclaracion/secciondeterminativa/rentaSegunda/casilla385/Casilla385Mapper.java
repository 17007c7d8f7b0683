/*
 * Converts LisCasilla385 rows into Casilla385Entity objects, one row through map and a whole list
 * through mapList.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla385;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Entity;

public class Casilla385Mapper {

    /**
     * Copies numRucEmisor, desEmisor and mtoRenta as they are; it mirrors Casilla355Mapper field
     * for field, but a change to one does not reach the other.
     */
    public static Casilla385Entity map(LisCasilla385 model) {
        Casilla385Entity entity = new Casilla385Entity();
        entity.numRucEmisor = model.numRucEmisor;
        entity.desEmisor = model.desEmisor;
        entity.mtoRenta = model.mtoRenta;
        return entity;
    }

    public static List<Casilla385Entity> mapList(List<LisCasilla385> list) {
        // Builds a new list in input order; an empty input gives an empty list, and a null input
        // throws NullPointerException.
        List<Casilla385Entity> entities = new ArrayList<>();
        for (LisCasilla385 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
