/*
 * Maps the casilla_informativa row, whose amounts are all stored as text. Its key is not
 * generated, so inserting a second row with an existing id aborts with a constraint error.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "casilla_informativa")
public class CasillaInformativaEntity {

    @PrimaryKey
    public int id;
    public String mtoCas200;
    public String mtoCas201;
    public String mtoCas203;
    public String mtoCas518;
    public String mtoCas559;
    public String mtoCas602;
    public String mtoCas998;
    public String mtoCas999;
}
