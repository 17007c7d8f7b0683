/*
 * Converts the LisCas100Detalles rows of one header into LisCas100DetallesEntity objects, stamping
 * each one with the header id that is passed in.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.casilla100detalle;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100DetallesEntity;

public class LisCas100DetallesMapper {

    /** The details of one casilla-100 header row, tied to the header's stored id. */
    public static List<LisCas100DetallesEntity> mapList(List<LisCas100Detalles> list, long cabId) {
        List<LisCas100DetallesEntity> entities = new ArrayList<>();
        // An empty list gives an empty result; a null list throws NullPointerException.
        for (LisCas100Detalles model : list) {
            LisCas100DetallesEntity entity = new LisCas100DetallesEntity();
            // Every entity gets the same cabId. For three detail rows and cabId 7 the result is
            // three entities, each with idCabecera 7, in input order, so the header entity needs
            // its id before the details are mapped.
            entity.idCabecera = cabId;
            entity.perPago = model.perPago;
            entity.numDocArrendatario = model.numDocArrendatario;
            entity.mtoPagado = model.mtoPagado;
            entities.add(entity);
        }
        return entities;
    }
}
