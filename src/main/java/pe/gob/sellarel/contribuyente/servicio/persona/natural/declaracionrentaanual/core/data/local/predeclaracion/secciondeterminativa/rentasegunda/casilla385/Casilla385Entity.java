/*
 * Maps one row of casilla385, with numRucEmisor, desEmisor and a nullable mtoRenta. An id left at
 * 0 is assigned on insert.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "casilla385")
public class Casilla385Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String numRucEmisor;
    public String desEmisor;
    public Double mtoRenta;
}
