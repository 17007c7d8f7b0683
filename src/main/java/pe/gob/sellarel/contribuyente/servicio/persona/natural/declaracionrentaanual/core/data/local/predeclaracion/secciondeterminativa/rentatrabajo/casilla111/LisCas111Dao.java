/*
 * Bulk-inserts lis_cas111 rows in one transaction and can empty the table. It has no read or
 * update queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla111;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas111Dao {

    @Insert
    void insertLisCas111(List<LisCas111Entity> entities);

    @Query("DELETE FROM lis_cas111")
    void deleteAll();
}
