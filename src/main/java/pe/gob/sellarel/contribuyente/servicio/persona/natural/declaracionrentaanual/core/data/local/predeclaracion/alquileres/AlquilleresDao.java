package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres;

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
}
