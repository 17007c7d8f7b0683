/*
 * Room entity of one list row: eight text columns, three nullable Double amounts and one nullable
 * Long, keyed by a generated id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "casilla350")
public class Casilla350Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codTipCalpartic;
    public String codTipFteRta;
    public String codTipDoc;
    public String numDoc;
    public String desRazSoc;
    public String perRta;
    public Double mtoCostoComp;
    public Double mtoPrecVenta;
    public Double mtoGanancia;
    /**
     * Boxed Long, so Room writes NULL when it is unset, and unboxing it to long without a null
     * check throws.
     */
    public Long cntVal;
    public String numRucEmi;
    public String desRazSocEmi;
}
