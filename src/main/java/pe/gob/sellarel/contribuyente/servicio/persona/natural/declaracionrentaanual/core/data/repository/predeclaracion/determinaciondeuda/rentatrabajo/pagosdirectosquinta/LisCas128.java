/*
 * Carries one payment row with perPago, numFormulario, numOrdOpe and fecPago as Strings and
 * mtoPagSInt as a Double, each a public field with a getter and setter; PagosDirectosQuintaMapper
 * reads the fields directly.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta;

public class LisCas128 {

    public String perPago;
    public String numFormulario;
    public String numOrdOpe;
    /**
     * Held as a String, not a date type, so no parsing or format check happens here.
     */
    public String fecPago;
    /**
     * A boxed Double, so it can be null, and PagosDirectosQuintaMapper passes a null on unchanged.
     */
    public Double mtoPagSInt;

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
