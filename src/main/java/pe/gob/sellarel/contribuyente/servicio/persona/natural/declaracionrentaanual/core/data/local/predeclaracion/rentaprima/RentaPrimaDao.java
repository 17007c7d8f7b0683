/*
 * Can only empty the renta_prima table. It declares no insert or read.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.rentaprima;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface RentaPrimaDao {

    @Query("DELETE FROM renta_prima")
    void deleteAll();
}
