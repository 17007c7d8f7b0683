/*
 * Converts FuenteExtranjera objects into FuenteExtranjeraEntity objects, copying codPais,
 * desRenta, mtoRenta and mtoImpuesto one to one. mapList runs map over every element.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.fuenteextranjera.FuenteExtranjeraEntity;

public class FuenteExtranjeraMapper {

    public static FuenteExtranjeraEntity map(FuenteExtranjera model) {
        FuenteExtranjeraEntity entity = new FuenteExtranjeraEntity();
        entity.codPais = model.codPais;
        entity.desRenta = model.desRenta;
        entity.mtoRenta = model.mtoRenta;
        entity.mtoImpuesto = model.mtoImpuesto;
        return entity;
    }

    /**
     * Keeps the input order in a new ArrayList. An empty input yields an empty result, and a null
     * list or element throws NullPointerException before anything is returned.
     */
    public static List<FuenteExtranjeraEntity> mapList(List<FuenteExtranjera> list) {
        List<FuenteExtranjeraEntity> entities = new ArrayList<>();
        for (FuenteExtranjera model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
