/*
 * Copies ITF deduction rows, LisCas522, into stored LisCas522Entity objects, one at a time or a
 * whole list in order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Entity;

public class DeduccionItfMapper {

    /**
     * Copies all four fields with no conversion and does not set the entity's id. A null
     * mtoRetenido stays null.
     */
    public static LisCas522Entity map(LisCas522 model) {
        LisCas522Entity entity = new LisCas522Entity();
        entity.codTipDoc = model.codTipDoc;
        entity.numDoc = model.numDoc;
        entity.desRazSoc = model.desRazSoc;
        entity.mtoRetenido = model.mtoRetenido;
        return entity;
    }

    /**
     * Returns a new list in input order; a null list throws NullPointerException in the loop, and
     * an empty one gives an empty list.
     */
    public static List<LisCas522Entity> mapList(List<LisCas522> list) {
        List<LisCas522Entity> entities = new ArrayList<>();
        for (LisCas522 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
