/*
 * Maps one pagos_previos row. SQLite assigns the id when it is left at 0 on insert, and the boxed
 * mtoPagado column may hold null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "pagos_previos")
public class PagosPreviosEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codTributo;
    public String perPago;
    public String numOrden;
    public Double mtoPagado;
}
