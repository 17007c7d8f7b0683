/*
 * Maps one row of the Room table lis_cas128: four text columns, one nullable decimal column and an
 * integer key the database assigns on insert, with getters and setters exposing the
 * package-private fields to Room and callers.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lis_cas128")
public class LisCas128Entity {

    /**
     * Room can build rows with this constructor because its parameter names match the fields; id
     * is left out and set afterwards through the public field or setId.
     */
    public LisCas128Entity(String perPago, String numFormulario, String numOrdOpe, String fecPago, Double mtoPagSInt) {
        this.perPago = perPago;
        this.numFormulario = numFormulario;
        this.numOrdOpe = numOrdOpe;
        this.fecPago = fecPago;
        this.mtoPagSInt = mtoPagSInt;
    }

    /**
     * With autoGenerate, an id left at 0 counts as unset on insert, so each new row gets a fresh
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    String perPago;
    String numFormulario;
    String numOrdOpe;
    String fecPago;
    /**
     * A boxed Double lets the column hold null rather than 0.0.
     */
    Double mtoPagSInt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPerPago() {
        return perPago;
    }

    public void setPerPago(String perPago) {
        this.perPago = perPago;
    }

    public String getNumFormulario() {
        return numFormulario;
    }

    public void setNumFormulario(String numFormulario) {
        this.numFormulario = numFormulario;
    }

    public String getNumOrdOpe() {
        return numOrdOpe;
    }

    public void setNumOrdOpe(String numOrdOpe) {
        this.numOrdOpe = numOrdOpe;
    }

    public String getFecPago() {
        return fecPago;
    }

    public void setFecPago(String fecPago) {
        this.fecPago = fecPago;
    }

    public Double getMtoPagSInt() {
        return mtoPagSInt;
    }

    public void setMtoPagSInt(Double mtoPagSInt) {
        this.mtoPagSInt = mtoPagSInt;
    }
}
