/*
 * Maps LisCas122 rows into LisCas122Entity objects, copying the three fields by reference with no
 * conversion.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Entity;

public class LisCas122Mapper {

    public static LisCas122Entity map(LisCas122 model) {
        LisCas122Entity entity = new LisCas122Entity();
        entity.codPais = model.codPais;
        entity.desRenta = model.desRenta;
        entity.mtoImpuesto = model.mtoImpuesto;
        return entity;
    }

    /**
     * Returns a new list in input order, which is empty for an empty input. A null list or a null
     * element throws NullPointerException, and duplicate rows become duplicate entities.
     */
    public static List<LisCas122Entity> mapList(List<LisCas122> list) {
        List<LisCas122Entity> entities = new ArrayList<>();
        for (LisCas122 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
