/*
 * Room entity holding list rows, each with two text columns and one amount.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas122")
public class LisCas122Entity {

    /**
     * If id is left at 0, Room assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codPais;
    public String desRenta;
    public Double mtoImpuesto;
}
