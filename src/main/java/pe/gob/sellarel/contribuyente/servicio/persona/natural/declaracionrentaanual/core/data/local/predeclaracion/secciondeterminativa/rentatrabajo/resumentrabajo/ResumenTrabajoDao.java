/*
 * Maintains the resumen_trabajo summary. The update methods have no WHERE clause, so each one
 * writes its column on every row and on none when the table is empty.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface ResumenTrabajoDao {

    @Insert
    void insert(ResumenTrabajoEntity entity);

    @Query("UPDATE resumen_trabajo SET mtoCas514 = :mtoCas514")
    void updateMtoCas514(long mtoCas514);

    @Query("DELETE FROM resumen_trabajo")
    void deleteAll();

    /**
     * Returns null on an empty table. With several rows and no ORDER BY, which row comes back is
     * not fixed.
     */
    @Query("SELECT * FROM resumen_trabajo LIMIT 1")
    ResumenTrabajoEntity getResumenTrabajo();

    @Query("UPDATE resumen_trabajo SET mtoCas513 = :mtoCas513")
    void updateMtoCas513(long mtoCas513);

    @Query("UPDATE resumen_trabajo SET mtoCas522 = :mtoCas522")
    void updateMtoCas522(long mtoCas522);
}
