/*
 * Maps one row of condominos: numPartida, desDireccion, porParticipacion and mtoValBien. All four
 * are stored as text, including the percentage and the amount.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "condominos")
public class CondominosEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String numPartida;
    public String desDireccion;
    public String porParticipacion;
    public String mtoValBien;
}
