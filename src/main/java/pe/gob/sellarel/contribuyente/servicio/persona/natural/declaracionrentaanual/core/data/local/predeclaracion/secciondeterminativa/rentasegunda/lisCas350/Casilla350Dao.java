package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350;

import androidx.room.Update;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface Casilla350Dao {

    @Insert
    void insertCasilla350(List<Casilla350Entity> entities);

    @Query("DELETE FROM casilla350")
    void deleteAll();

    // renta2
    @Query("SELECT * FROM casilla350 ORDER BY id")
    LiveData<List<Casilla350Entity>> getAll();

    @Update
    void update(Casilla350Entity entity);

    @Query("DELETE FROM casilla350 WHERE id = :id")
    void delete(int id);
}
