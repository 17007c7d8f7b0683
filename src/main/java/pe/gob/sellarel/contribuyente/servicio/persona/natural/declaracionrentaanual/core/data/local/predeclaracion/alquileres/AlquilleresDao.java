/*
 * Gives bulk and single inserts, update and delete by primary key, an ordered read and a full wipe
 * over alquileres; update and delete change nothing when no row has the id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres;

import androidx.room.Update;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface AlquilleresDao {

    @Insert
    void insertAlquileres(List<AlquileresEntity> entities);

    @Query("DELETE FROM alquileres")
    void deleteAll();

    /**
     * SQLite puts null numCorrPredio first and breaks ties by id. For example, rows (id 1, predio
     * 2), (id 2, predio 1) and (id 3, predio 1) come back as ids 2, 3, 1.
     */
    @Query("SELECT * FROM alquileres ORDER BY numCorrPredio, id")
    List<AlquileresEntity> getAll();

    @Insert
    void insert(AlquileresEntity entity);

    @Update
    void update(AlquileresEntity entity);

    @Query("DELETE FROM alquileres WHERE id = :id")
    void delete(int id);
}
