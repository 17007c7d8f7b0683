/*
 * Only empties renta_pensiones; nothing here writes or reads its rows.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPorPensiones;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface RentaPensionesDao {

    @Query("DELETE FROM renta_pensiones")
    void deleteAll();
}
