/*
 * Maps one detail row. idCabecera is a plain long holding an id from LisCas100CabDao.insert, with
 * no foreign key, so SQLite neither checks it nor cascades deletes to it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas100_detalles")
public class LisCas100DetallesEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public long idCabecera;
    public String perPago;
    public String numDocArrendatario;
    public Double mtoPagado;
}
