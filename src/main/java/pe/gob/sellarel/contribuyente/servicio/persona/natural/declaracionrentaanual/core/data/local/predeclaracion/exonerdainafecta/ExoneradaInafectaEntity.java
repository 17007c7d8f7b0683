/*
 * Room entity whose rows each hold two text columns and one nullable amount.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.exonerdainafecta;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "exonerada_inafecta")
public class ExoneradaInafectaEntity {

    /**
     * Room fills this on insert, so a row inserted with id 0 gets a new key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codTipRenta;
    public String desTipRenta;
    public Double mtoRenta;
}
