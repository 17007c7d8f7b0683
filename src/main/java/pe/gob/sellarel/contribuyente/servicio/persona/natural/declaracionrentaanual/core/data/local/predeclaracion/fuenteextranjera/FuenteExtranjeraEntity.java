/*
 * Room entity with two text columns and two nullable Double amounts per row, mtoRenta added beside
 * what LisCas122Entity holds.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.fuenteextranjera;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "fuente_extranjera")
public class FuenteExtranjeraEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codPais;
    public String desRenta;
    public Double mtoRenta;
    public Double mtoImpuesto;
}
