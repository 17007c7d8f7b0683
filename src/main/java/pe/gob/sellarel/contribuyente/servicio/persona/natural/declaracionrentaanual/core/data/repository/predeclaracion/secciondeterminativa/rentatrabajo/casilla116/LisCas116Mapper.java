/*
 * Copies LisCas116 rows into LisCas116Entity objects, one per row and in input order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla116;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.rentanetafe.LisCas116Entity;

public class LisCas116Mapper {

    /**
     * The entity type is imported from the determinaciondeuda package, not from
     * secciondeterminativa like the other mappers here.
     */
    public static LisCas116Entity map(LisCas116 model) {
        LisCas116Entity entity = new LisCas116Entity();
        entity.codPais = model.codPais;
        entity.desRenta = model.desRenta;
        entity.mtoRenta = model.mtoRenta;
        return entity;
    }

    /**
     * Nulls are not filtered: a null list or a null element throws NullPointerException, and an
     * empty list gives an empty result.
     */
    public static List<LisCas116Entity> mapList(List<LisCas116> list) {
        List<LisCas116Entity> entities = new ArrayList<>();
        for (LisCas116 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
