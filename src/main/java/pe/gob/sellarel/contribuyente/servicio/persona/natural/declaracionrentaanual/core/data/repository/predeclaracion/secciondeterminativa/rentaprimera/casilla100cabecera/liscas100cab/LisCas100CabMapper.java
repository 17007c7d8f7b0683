/*
 * Builds a LisCas100CabEntity from one LisCas100Cab header row.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.liscas100cab;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabEntity;

public class LisCas100CabMapper {

    /**
     * Copies the four scalar fields as they are and leaves lisCas100Detalles out, since the
     * details need the stored header id and go through LisCas100DetallesMapper; a null model
     * throws NullPointerException.
     */
    public static LisCas100CabEntity map(LisCas100Cab model) {
        LisCas100CabEntity entity = new LisCas100CabEntity();
        entity.codTipBien = model.codTipBien;
        entity.numPartida = model.numPartida;
        entity.desDireccion = model.desDireccion;
        entity.mtoRenta = model.mtoRenta;
        return entity;
    }
}
