/*
 * Maps one row of lis_cas108, with numRucEmisor, desEmisor and a nullable mtoRenta. An id left at
 * 0 is assigned on insert.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas108")
public class LisCas108Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String numRucEmisor;
    public String desEmisor;
    public Double mtoRenta;
}
