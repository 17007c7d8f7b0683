/*
 * Room entity of two text columns and two nullable Double amounts per row, keyed by a generated
 * int id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "dividendo_percibido")
public class DividendoPercibidoEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String numRucEmisor;
    public String desRazSocEmisor;
    public Double mtoDividendo;
    /**
     * Boxed like mtoDividendo, so either amount may be NULL independently of the other.
     */
    public Double mtoRetencion;
}
