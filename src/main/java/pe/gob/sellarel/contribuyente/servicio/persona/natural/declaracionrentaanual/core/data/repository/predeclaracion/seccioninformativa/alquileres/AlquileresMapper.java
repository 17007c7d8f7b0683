/*
 * Copies rent rows into stored AlquileresEntity objects, one row at a time or a whole list in
 * order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquileresEntity;

public class AlquileresMapper {

    /**
     * Builds a new entity and copies the nine fields unchanged; null boxed amounts stay null, and
     * the entity's id is not set.
     */
    public static AlquileresEntity map(Alquileres model) {
        AlquileresEntity entity = new AlquileresEntity();
        entity.codDocIdeDec = model.codDocIdeDec;
        entity.numDocIdeDec = model.numDocIdeDec;
        entity.desRazSoc = model.desRazSoc;
        entity.codTipBien = model.codTipBien;
        entity.codSubTipBien = model.codSubTipBien;
        entity.desBienAlq = model.desBienAlq;
        entity.mtoAlquiler = model.mtoAlquiler;
        entity.numMesesAlq = model.numMesesAlq;
        entity.numCorrPredio = model.numCorrPredio;
        return entity;
    }

    /**
     * Returns a new list in input order: five rows give five entities. A null list throws
     * NullPointerException in the loop.
     */
    public static List<AlquileresEntity> mapList(List<Alquileres> list) {
        List<AlquileresEntity> entities = new ArrayList<>();
        for (Alquileres model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
