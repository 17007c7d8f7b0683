/*
 * Inserts casilla355 rows in one transaction and can wipe the table. It has no read or update
 * queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface Casilla355Dao {

    @Insert
    void insertCasilla355(List<Casilla355Entity> entities);

    @Query("DELETE FROM casilla355")
    void deleteAll();
}
