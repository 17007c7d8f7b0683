/*
 * Bulk-inserts lis_cas131 rows and empties the table. Room runs the list insert in one
 * transaction, so a failing row leaves none stored.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas131Dao {

    @Insert
    void insertList(List<LisCas131Entity> entities);

    @Query("DELETE FROM lis_cas131")
    void deleteAll();
}
