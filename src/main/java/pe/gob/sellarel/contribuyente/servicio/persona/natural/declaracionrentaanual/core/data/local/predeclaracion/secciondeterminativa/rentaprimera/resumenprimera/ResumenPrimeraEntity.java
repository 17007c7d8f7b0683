/*
 * Room entity of three nullable Double amounts and a generated key.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "resumen_primera")
public class ResumenPrimeraEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Boxed Double, so an unset amount stays null and is stored as NULL, not 0.
     */
    public Double mtoCas100;
    public Double mtoCas101;
    public Double mtoCas102;
}
