/*
 * Room entity with three text columns and one nullable Double amount per row, plus a generated
 * key.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas522")
public class LisCas522Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codTipDoc;
    public String numDoc;
    public String desRazSoc;
    /**
     * May be null, and unboxing it to double without a check throws NullPointerException.
     */
    public Double mtoRetenido;
}
