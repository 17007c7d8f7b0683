/*
 * Inserts casilla107 rows in one transaction through insertCasilla107 and can wipe the table. It
 * has no read or update queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface Casilla107Dao {

    @Insert
    void insertCasilla107(List<Casilla107Entity> entities);

    @Query("DELETE FROM casilla107")
    void deleteAll();
}
