/*
 * Can only empty the liberalidades table. It declares no way to insert rows or read them.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.liberalidadesrecibidas;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface LiberalidadesDao {

    @Query("DELETE FROM liberalidades")
    void deleteAll();
}
