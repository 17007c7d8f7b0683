/*
 * Adds resumen_segunda rows one at a time and clears them all. Nothing here stops several rows
 * from accumulating.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface ResumenSegundaDao {

    @Insert
    void insert(ResumenSegundaEntity entity);

    @Query("DELETE FROM resumen_segunda")
    void deleteAll();
}
