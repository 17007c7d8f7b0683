/*
 * Maps renta_pensiones as a table holding nothing but an autoincrement key that SQLite assigns on
 * insert.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPorPensiones;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "renta_pensiones")
public class RentaPensionesEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
}
