/*
 * Inserts casilla385 rows as one transaction through insertRentasNetas and can wipe the table. It
 * has no read or update queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface Casilla385Dao {

    @Insert
    void insertRentasNetas(List<Casilla385Entity> entities);

    @Query("DELETE FROM casilla385")
    void deleteAll();
}
