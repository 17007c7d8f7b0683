/*
 * Maps one lis_cas100_cab header row. With AUTOINCREMENT, ids keep rising after deleteAll, so a
 * stale detail idCabecera cannot match a newly inserted header.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas100_cab")
public class LisCas100CabEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codTipBien;
    public String numPartida;
    public String desDireccion;
    public Double mtoRenta;
}
