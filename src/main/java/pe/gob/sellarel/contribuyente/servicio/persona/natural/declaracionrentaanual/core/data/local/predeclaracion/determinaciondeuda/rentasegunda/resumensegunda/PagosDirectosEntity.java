/*
 * Maps one pagos_directos row. fecPago and perPago are stored as plain text, so SQLite applies no
 * date checks, and mtoPagado may be null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "pagos_directos")
public class PagosDirectosEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String perPago;
    public String numFormulario;
    public String numOrdOpe;
    public String fecPago;
    public Double mtoPagado;
}
