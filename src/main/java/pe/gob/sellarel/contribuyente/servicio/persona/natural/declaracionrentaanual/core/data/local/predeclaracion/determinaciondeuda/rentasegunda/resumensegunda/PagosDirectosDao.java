/*
 * Writes a list of pagos_directos rows as one transaction and empties the table with deleteAll;
 * nothing here reads the rows back.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface PagosDirectosDao {

    @Insert
    void insertPagosDirectos(List<PagosDirectosEntity> entities);

    @Query("DELETE FROM pagos_directos")
    void deleteAll();
}
