/*
 * Inserts one header and returns its SQLite row id, the value that detail rows keep in idCabecera;
 * deleteAll clears every header.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface LisCas100CabDao {

    @Insert
    long insert(LisCas100CabEntity entity);

    @Query("DELETE FROM lis_cas100_cab")
    void deleteAll();
}
