/*
 * Room entity of four text columns per row, holding no amount, unlike the other entities here.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "atribucion_gastos")
public class LisAtribGastosEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codDocConyuge;
    public String numDocConyuge;
    public String desNomConyuge;
    /**
     * Stored as a text column, not a boolean, and Room keeps the string as set.
     */
    public String indAtribucion;
}
