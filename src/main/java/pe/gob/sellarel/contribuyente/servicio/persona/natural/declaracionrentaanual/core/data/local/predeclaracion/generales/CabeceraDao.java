/*
 * Adds cabecera rows one at a time and clears them all. Nothing here stops several rows from
 * accumulating.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface CabeceraDao {

    @Insert
    void insert(CabeceraEntity entity);

    @Query("DELETE FROM cabecera")
    void deleteAll();
}
