/*
 * Maps one row of generales, with numRuc and desRazonSocial as text. An id left at 0 is assigned
 * on insert.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "generales")
public class GeneralesEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String numRuc;
    public String desRazonSocial;
}
