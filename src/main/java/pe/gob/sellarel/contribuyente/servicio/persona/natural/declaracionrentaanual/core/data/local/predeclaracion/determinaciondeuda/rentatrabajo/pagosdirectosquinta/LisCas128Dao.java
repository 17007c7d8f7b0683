/*
 * Bulk-inserts lis_cas128 rows and empties the table. Room runs the list insert in one
 * transaction, so a failing row leaves none stored.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas128Dao {

    @Insert
    void insertList(List<LisCas128Entity> entities);

    @Query("DELETE FROM lis_cas128")
    void deleteAll();
}
