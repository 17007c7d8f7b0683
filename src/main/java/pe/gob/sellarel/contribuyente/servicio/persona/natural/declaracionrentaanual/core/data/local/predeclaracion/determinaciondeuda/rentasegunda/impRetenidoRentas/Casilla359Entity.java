/*
 * Maps one casilla359 row keyed by an autoincrement id. The boxed mtoRetenido column accepts null,
 * unlike the primitive id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "casilla359")
public class Casilla359Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String numRucAgente;
    public String desAgente;
    public Double mtoRetenido;
}
