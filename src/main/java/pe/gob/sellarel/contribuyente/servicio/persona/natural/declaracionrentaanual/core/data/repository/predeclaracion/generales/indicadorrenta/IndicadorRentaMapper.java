/*
 * Copies an IndicadorRenta into a new IndicadorRentaEntity field by field.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.indicadorrenta;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.IndicadorRentaEntity;

public class IndicadorRentaMapper {

    /**
     * All four indicators are copied as the same String references, nulls included; a null model
     * throws NullPointerException, and a new field on IndicadorRenta needs its own line here to
     * reach the entity.
     */
    public static IndicadorRentaEntity map(IndicadorRenta model) {
        IndicadorRentaEntity entity = new IndicadorRentaEntity();
        entity.indCas514 = model.indCas514;
        entity.indRentaPrimera = model.indRentaPrimera;
        entity.indRentaSegunda = model.indRentaSegunda;
        entity.indRentaTrabajo = model.indRentaTrabajo;
        return entity;
    }
}
