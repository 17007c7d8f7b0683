/*
 * Adds resumen_primera rows one at a time and clears them all. Nothing here stops several rows
 * from accumulating.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface ResumenPrimeraDAO {

    @Insert
    void insert(ResumenPrimeraEntity entity);

    @Query("DELETE FROM resumen_primera")
    void deleteAll();
}
