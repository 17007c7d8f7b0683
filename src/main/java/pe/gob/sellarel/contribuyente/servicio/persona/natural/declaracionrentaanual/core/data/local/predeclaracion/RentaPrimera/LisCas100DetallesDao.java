/*
 * Bulk-inserts detail rows in one transaction, where an empty list writes nothing. deleteAll
 * clears lis_cas100_detalles without touching the header table.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface LisCas100DetallesDao {

    @Insert
    void insertPagoDirectoPrimera(List<LisCas100DetallesEntity> entities);

    @Query("DELETE FROM lis_cas100_detalles")
    void deleteAll();
}
