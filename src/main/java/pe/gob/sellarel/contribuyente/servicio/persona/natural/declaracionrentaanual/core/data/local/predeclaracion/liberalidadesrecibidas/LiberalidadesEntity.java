/*
 * Room entity holding only its generated key, so an inserted row carries no data beyond id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.liberalidadesrecibidas;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "liberalidades")
public class LiberalidadesEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
}
