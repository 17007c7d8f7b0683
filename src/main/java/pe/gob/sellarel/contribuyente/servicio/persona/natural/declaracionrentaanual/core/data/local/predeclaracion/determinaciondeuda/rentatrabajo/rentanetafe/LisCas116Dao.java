/*
 * Bulk-inserts lis_cas116 rows in one transaction and can empty the table. It offers no query for
 * reading rows or changing them.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.rentanetafe;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas116Dao {

    @Insert
    void insertLisCas116(List<LisCas116Entity> entities);

    @Query("DELETE FROM lis_cas116")
    void deleteAll();
}
