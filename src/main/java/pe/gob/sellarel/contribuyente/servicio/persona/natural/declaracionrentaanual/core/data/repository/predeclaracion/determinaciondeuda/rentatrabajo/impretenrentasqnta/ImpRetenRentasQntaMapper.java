/*
 * Turns LisCas131 rows into LisCas131Entity objects, copying three fields by reference. The entity
 * class sits in the impretenidorentas local package.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas131Entity;

public class ImpRetenRentasQntaMapper {

    public static LisCas131Entity map(LisCas131 model) {
        LisCas131Entity entity = new LisCas131Entity();
        entity.numRucAgente = model.numRucAgente;
        entity.desAgente = model.desAgente;
        entity.mtoRetenido = model.mtoRetenido;
        return entity;
    }

    /**
     * Builds a new list with one entity per row, in input order, and an empty input yields an
     * empty list. A null list or a null element throws NullPointerException.
     */
    public static List<LisCas131Entity> mapList(List<LisCas131> list) {
        List<LisCas131Entity> entities = new ArrayList<>();
        for (LisCas131 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
