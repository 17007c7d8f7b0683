/*
 * Converts PagosDirectosTrab models into PagosDirectosTrabEntity objects by copying five fields
 * one to one, and mapList applies map to each element in order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabEntity;

public class PagosDirectosTrabMapper {

    /**
     * Copies perPago, numFormulario, numOrdOpe, fecPago and mtoPagado as the same references,
     * nulls included; a null model throws NullPointerException on the first field read.
     */
    public static PagosDirectosTrabEntity map(PagosDirectosTrab model) {
        PagosDirectosTrabEntity entity = new PagosDirectosTrabEntity();
        entity.perPago = model.perPago;
        entity.numFormulario = model.numFormulario;
        entity.numOrdOpe = model.numOrdOpe;
        entity.fecPago = model.fecPago;
        entity.mtoPagado = model.mtoPagado;
        return entity;
    }

    public static List<PagosDirectosTrabEntity> mapList(List<PagosDirectosTrab> list) {
        // Always returns a new ArrayList in input order, empty for an empty input; a null list
        // throws NullPointerException in the loop.
        List<PagosDirectosTrabEntity> entities = new ArrayList<>();
        for (PagosDirectosTrab model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
