package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas522Dao {

    @Insert
    void insertList(List<LisCas522Entity> entities);

    @Query("DELETE FROM lis_cas522")
    void deleteAll();
}
