/*
 * Room entity of four text columns, with id the only column that cannot be NULL.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "indicador_renta")
public class IndicadorRentaEntity {

    /**
     * An int key, so Room generates it when a row is inserted with 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String indCas514;
    public String indRentaPrimera;
    public String indRentaSegunda;
    public String indRentaTrabajo;
}
