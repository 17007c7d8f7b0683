/*
 * Room entity holding only a generated id column, with no other values stored per row.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.rentaprima;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "renta_prima")
public class RentaPrimaEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
}
