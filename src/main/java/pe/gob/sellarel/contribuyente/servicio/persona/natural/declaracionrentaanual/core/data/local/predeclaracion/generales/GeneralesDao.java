/*
 * Adds generales rows one at a time and clears them all. Nothing here stops several rows from
 * accumulating.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface GeneralesDao {

    @Insert
    void insert(GeneralesEntity entity);

    @Query("DELETE FROM generales")
    void deleteAll();
}
