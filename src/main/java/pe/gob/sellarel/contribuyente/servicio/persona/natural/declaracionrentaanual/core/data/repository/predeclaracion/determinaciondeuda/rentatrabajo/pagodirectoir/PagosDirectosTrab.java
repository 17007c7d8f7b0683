/*
 * Stores one direct-payment row under RentaTrabajo: a period, a form number, an operation order
 * number, a payment date and an amount, all public and null until set. Its fields mirror
 * LisPagosDirectos, but the types are distinct, so one cannot be passed where the other is
 * expected.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir;

public class PagosDirectosTrab {

    public String perPago;
    public String numFormulario;
    public String numOrdOpe;
    /**
     * Kept as a String; nothing in this class parses it or checks its format.
     */
    public String fecPago;
    public Double mtoPagado;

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

    public Double getMtoPagado() {
        return mtoPagado;
    }

    public void setMtoPagado(Double mtoPagado) {
        this.mtoPagado = mtoPagado;
    }
}
