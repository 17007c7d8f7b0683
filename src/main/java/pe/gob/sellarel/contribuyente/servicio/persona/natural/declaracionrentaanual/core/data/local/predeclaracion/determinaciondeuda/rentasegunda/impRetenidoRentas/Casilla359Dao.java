/*
 * Bulk-inserts casilla359 rows inside one transaction and clears the table with deleteAll. A
 * duplicate explicit id aborts the whole list.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface Casilla359Dao {

    @Insert
    void insertImpRetenidos(List<Casilla359Entity> entities);

    @Query("DELETE FROM casilla359")
    void deleteAll();
}
