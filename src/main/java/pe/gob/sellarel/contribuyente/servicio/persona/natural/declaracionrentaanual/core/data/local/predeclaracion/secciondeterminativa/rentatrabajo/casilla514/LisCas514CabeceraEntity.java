/*
 * Maps one row of lis_cas514_cabecera. The primitive mtoGasto makes a NOT NULL column that
 * defaults to 0 in a new object.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas514_cabecera")
public class LisCas514CabeceraEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String indTipoGasto;
    public double mtoGasto;
}
