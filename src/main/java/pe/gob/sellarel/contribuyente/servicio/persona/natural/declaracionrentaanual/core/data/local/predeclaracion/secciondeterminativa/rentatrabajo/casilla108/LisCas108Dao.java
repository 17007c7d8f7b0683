/*
 * Bulk-inserts lis_cas108 rows in one transaction and can empty the table. It has no read or
 * update queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas108Dao {

    @Insert
    void insertLisCas108(List<LisCas108Entity> entities);

    @Query("DELETE FROM lis_cas108")
    void deleteAll();
}
