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
}
