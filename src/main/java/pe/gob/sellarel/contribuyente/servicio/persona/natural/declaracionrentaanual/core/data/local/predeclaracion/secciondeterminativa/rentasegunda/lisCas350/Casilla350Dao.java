package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350;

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

    @Query("SELECT * FROM casilla350 ORDER BY id")
    List<Casilla350Entity> getAll();

    /**
     * Rewrites only perRta and mtoGanancia of one row. mtoCostoComp and mtoPrecVenta keep their
     * values, so this query never recomputes mtoGanancia from them.
     */
    @Query("UPDATE casilla350 SET perRta = :perRta, mtoGanancia = :mtoGanancia WHERE id = :id")
    void updatePeriodoGanancia(int id, String perRta, Double mtoGanancia);

    @Query("DELETE FROM casilla350 WHERE id = :id")
    void delete(int id);
}
