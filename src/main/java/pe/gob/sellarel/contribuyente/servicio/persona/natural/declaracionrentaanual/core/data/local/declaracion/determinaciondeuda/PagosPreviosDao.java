/*
 * Bulk-loads pagos_previos rows inside one Room transaction, so one failing row rolls back the
 * whole list, and deleteAll empties the table.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface PagosPreviosDao {

    @Insert
    void insertPagosPrevios(List<PagosPreviosEntity> entities);

    @Query("DELETE FROM pagos_previos")
    void deleteAll();
}
