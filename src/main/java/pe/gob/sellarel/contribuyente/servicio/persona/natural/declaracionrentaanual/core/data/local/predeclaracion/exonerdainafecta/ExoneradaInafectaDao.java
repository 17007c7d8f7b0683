/*
 * Inserts a list of exonerada_inafecta rows in one transaction and can empty the table. It has no
 * read or update queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.exonerdainafecta;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface ExoneradaInafectaDao {

    @Insert
    void insertExoneradaInafectas(List<ExoneradaInafectaEntity> entities);

    @Query("DELETE FROM exonerada_inafecta")
    void deleteAll();
}
