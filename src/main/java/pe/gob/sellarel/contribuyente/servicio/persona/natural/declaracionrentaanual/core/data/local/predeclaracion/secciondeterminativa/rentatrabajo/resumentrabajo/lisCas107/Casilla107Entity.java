/*
 * Maps one row of casilla107, with numRucEmisor, desEmisor and a nullable mtoRenta. An id left at
 * 0 is assigned on insert.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "casilla107")
public class Casilla107Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String numRucEmisor;
    public String desEmisor;
    public Double mtoRenta;
}
