/*
 * Converts previous-payment rows into PagosPreviosEntity objects, one entity per row in input
 * order, copying each field by reference.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.pagosprevios;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosEntity;

public class PagosPreviosMapper {

    public static PagosPreviosEntity map(LisPagosPrevios model) {
        PagosPreviosEntity entity = new PagosPreviosEntity();
        entity.codTributo = model.codTributo;
        entity.perPago = model.perPago;
        entity.numOrden = model.numOrden;
        entity.mtoPagado = model.mtoPagado;
        return entity;
    }

    /**
     * Always returns a new ArrayList, which is empty for an empty input. A null list or a null
     * element throws NullPointerException, and duplicate rows are mapped twice.
     */
    public static List<PagosPreviosEntity> mapList(List<LisPagosPrevios> list) {
        List<PagosPreviosEntity> entities = new ArrayList<>();
        for (LisPagosPrevios model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
