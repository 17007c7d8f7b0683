/*
 * Converts DividendoPercibido objects into DividendoPercibidoEntity objects by copying the four
 * fields one to one. map handles one object, and mapList handles a whole list by calling map on
 * each element.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoEntity;

public class DividendoPercibidoMapper {

    public static DividendoPercibidoEntity map(DividendoPercibido model) {
        DividendoPercibidoEntity entity = new DividendoPercibidoEntity();
        entity.numRucEmisor = model.numRucEmisor;
        entity.desRazSocEmisor = model.desRazSocEmisor;
        entity.mtoDividendo = model.mtoDividendo;
        entity.mtoRetencion = model.mtoRetencion;
        return entity;
    }

    /**
     * Returns a new ArrayList in the input's order, with one entity per model. An empty list gives
     * an empty list, while a null list or a null element throws NullPointerException.
     */
    public static List<DividendoPercibidoEntity> mapList(List<DividendoPercibido> list) {
        List<DividendoPercibidoEntity> entities = new ArrayList<>();
        for (DividendoPercibido model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
