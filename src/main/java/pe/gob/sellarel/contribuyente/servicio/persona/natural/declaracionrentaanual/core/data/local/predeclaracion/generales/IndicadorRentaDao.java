/*
 * Adds indicador_renta rows singly and clears them all. Nothing here stops several rows from
 * accumulating.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface IndicadorRentaDao {

    @Insert
    void insert(IndicadorRentaEntity entity);

    @Query("DELETE FROM indicador_renta")
    void deleteAll();
}
