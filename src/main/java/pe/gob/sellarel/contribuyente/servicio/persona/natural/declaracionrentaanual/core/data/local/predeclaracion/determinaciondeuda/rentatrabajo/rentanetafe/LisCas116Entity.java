/*
 * Maps one row of lis_cas116, with codPais, desRenta and a nullable mtoRenta. An id left at 0 is
 * assigned on insert.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.rentanetafe;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas116")
public class LisCas116Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String codPais;
    public String desRenta;
    public Double mtoRenta;
}
