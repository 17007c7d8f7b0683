/*
 * Copies LisCas107 rows into new Casilla107Entity objects, one entity per row, keeping issuer RUC,
 * issuer description and amount unchanged.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla107;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107.Casilla107Entity;

public class Casilla107Mapper {

    public static Casilla107Entity map(LisCas107 model) {
        Casilla107Entity entity = new Casilla107Entity();
        entity.numRucEmisor = model.numRucEmisor;
        entity.desEmisor = model.desEmisor;
        entity.mtoRenta = model.mtoRenta;
        return entity;
    }

    /**
     * Order and size are preserved: three rows give three entities in the same order, and an empty
     * list gives an empty list. A null list or a null element throws NullPointerException.
     */
    public static List<Casilla107Entity> mapList(List<LisCas107> list) {
        List<Casilla107Entity> entities = new ArrayList<>();
        for (LisCas107 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
