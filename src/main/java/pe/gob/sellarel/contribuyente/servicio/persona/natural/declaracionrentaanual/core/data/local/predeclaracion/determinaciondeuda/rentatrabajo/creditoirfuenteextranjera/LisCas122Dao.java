/*
 * Inserts a list of lis_cas122 rows atomically, so one failing row leaves none written, and
 * deleteAll removes every row.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas122Dao {

    @Insert
    void insertLisCas122(List<LisCas122Entity> entities);

    @Query("DELETE FROM lis_cas122")
    void deleteAll();
}
