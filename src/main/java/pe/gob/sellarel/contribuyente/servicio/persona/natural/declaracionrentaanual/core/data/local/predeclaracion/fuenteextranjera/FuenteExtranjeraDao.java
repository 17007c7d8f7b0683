/*
 * Inserts a list of fuente_extranjera rows in one transaction and can empty the table. It has no
 * read or update queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.fuenteextranjera;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface FuenteExtranjeraDao {

    @Insert
    void insertFuenteExtranjera(List<FuenteExtranjeraEntity> entities);

    @Query("DELETE FROM fuente_extranjera")
    void deleteAll();
}
