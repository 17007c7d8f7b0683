package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas519Dao {

    @Insert
    void insertLisCas519(List<LisCas519Entity> entities);

    @Query("DELETE FROM lis_cas519")
    void deleteAll();
}
