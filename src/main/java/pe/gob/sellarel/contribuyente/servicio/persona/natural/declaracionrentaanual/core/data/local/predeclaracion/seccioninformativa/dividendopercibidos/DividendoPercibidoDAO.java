/*
 * Inserts dividendo_percibido rows in one transaction and can wipe the table. It has no read or
 * update queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

@Dao
public interface DividendoPercibidoDAO {

    @Insert
    void insertDividendosPercibidos(List<DividendoPercibidoEntity> entities);

    @Query("DELETE FROM dividendo_percibido")
    void deleteAll();
}
