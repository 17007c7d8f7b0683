package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface CasillaInformativaDao {

    @Insert
    void insert(CasillaInformativaEntity entity);

    @Query("UPDATE casilla_informativa SET mtoCas559 = :mtoCas559 WHERE id = :id")
    void updateCasillaInformativaCondominos(int id, String mtoCas559);

    @Query("DELETE FROM casilla_informativa")
    void deleteAll();
}
