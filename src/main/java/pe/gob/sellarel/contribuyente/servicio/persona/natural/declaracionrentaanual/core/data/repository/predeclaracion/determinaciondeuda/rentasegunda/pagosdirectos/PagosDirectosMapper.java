/*
 * Converts LisPagosDirectos rows into PagosDirectosEntity objects, one per row, copying all five
 * fields by reference.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.pagosdirectos;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosEntity;

public class PagosDirectosMapper {

    public static PagosDirectosEntity map(LisPagosDirectos model) {
        PagosDirectosEntity entity = new PagosDirectosEntity();
        entity.perPago = model.perPago;
        entity.numFormulario = model.numFormulario;
        entity.numOrdOpe = model.numOrdOpe;
        entity.fecPago = model.fecPago;
        entity.mtoPagado = model.mtoPagado;
        return entity;
    }

    /**
     * Builds a fresh ArrayList in input order, and an empty input yields an empty list. A null
     * list or a null element throws NullPointerException, because the loop and map dereference
     * them.
     */
    public static List<PagosDirectosEntity> mapList(List<LisPagosDirectos> list) {
        List<PagosDirectosEntity> entities = new ArrayList<>();
        for (LisPagosDirectos model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
