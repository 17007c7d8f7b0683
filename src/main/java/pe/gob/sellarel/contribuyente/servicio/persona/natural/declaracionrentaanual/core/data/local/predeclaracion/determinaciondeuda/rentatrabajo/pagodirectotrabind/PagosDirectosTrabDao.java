/*
 * Adds a list of pagos_directos_trab rows in one transaction and can wipe the table. Nothing here
 * reads the rows back or edits them.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface PagosDirectosTrabDao {

    @Insert
    void insertPagosDirectosTrab(List<PagosDirectosTrabEntity> entities);

    @Query("DELETE FROM pagos_directos_trab")
    void deleteAll();
}
