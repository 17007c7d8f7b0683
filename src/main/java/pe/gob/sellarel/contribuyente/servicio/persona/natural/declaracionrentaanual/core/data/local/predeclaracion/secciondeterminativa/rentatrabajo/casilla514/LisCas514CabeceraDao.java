/*
 * Manages lis_cas514_cabecera rows. They are bulk-inserted, read back, then edited by id, where
 * indTipoGasto and mtoGasto are overwritten together; an unknown id changes nothing.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas514CabeceraDao {

    @Insert
    void insertLisCas514Cabecera(List<LisCas514CabeceraEntity> entities);

    /**
     * There is no ORDER BY, so callers cannot rely on the order of the rows.
     */
    @Query("SELECT * FROM lis_cas514_cabecera")
    List<LisCas514CabeceraEntity> getAll();

    /**
     * mtoGasto is a primitive double, matching the entity's NOT NULL column, so it cannot be set
     * to null.
     */
    @Query("UPDATE lis_cas514_cabecera SET indTipoGasto = :indTipoGasto, mtoGasto = :mtoGasto WHERE id = :idCabecera")
    void update(int idCabecera, String indTipoGasto, double mtoGasto);

    @Query("DELETE FROM lis_cas514_cabecera")
    void deleteAll();
}
