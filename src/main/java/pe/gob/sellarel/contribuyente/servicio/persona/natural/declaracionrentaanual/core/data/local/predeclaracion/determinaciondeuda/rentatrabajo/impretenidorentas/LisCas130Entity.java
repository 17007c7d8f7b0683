/*
 * Maps one row of lis_cas130, with numRucAgente, desAgente and a nullable mtoRetenido. An id left
 * at 0 is assigned on insert.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas130")
public class LisCas130Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String numRucAgente;
    public String desAgente;
    public Double mtoRetenido;
}
