/*
 * Inserts a list of condominos rows in one transaction and can wipe the table. It has no read or
 * update queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface CondominosDao {

    @Insert
    void insertCondominos(List<CondominosEntity> entities);

    @Query("DELETE FROM condominos")
    void deleteAll();
}
