/*
 * Turns LisCas130 rows into LisCas130Entity objects, copying the agent number, agent description
 * and retained amount by reference.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130Entity;

public class ImpRetenidoRentasMapper {

    public static LisCas130Entity map(LisCas130 model) {
        LisCas130Entity entity = new LisCas130Entity();
        entity.numRucAgente = model.numRucAgente;
        entity.desAgente = model.desAgente;
        entity.mtoRetenido = model.mtoRetenido;
        return entity;
    }

    /**
     * Keeps input order and count, so two rows give two entities, and an empty input gives an
     * empty list. A null list or a null element throws NullPointerException.
     */
    public static List<LisCas130Entity> mapList(List<LisCas130> list) {
        List<LisCas130Entity> entities = new ArrayList<>();
        for (LisCas130 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
