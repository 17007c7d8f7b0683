/*
 * Stores one previous-payment row: a tax code, a payment period, an order number and an amount
 * paid. PagosPreviosMapper copies these four fields one-to-one into PagosPreviosEntity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.pagosprevios;

public class LisPagosPrevios {

    public String codTributo;
    public String perPago;
    public String numOrden;
    /**
     * This is a boxed Double, so a missing amount stays null rather than 0.0, and unboxing it in
     * arithmetic throws.
     */
    public Double mtoPagado;

    public String getCodTributo() {
        return codTributo;
    }

    public void setCodTributo(String codTributo) {
        this.codTributo = codTributo;
    }

    public String getPerPago() {
        return perPago;
    }

    public void setPerPago(String perPago) {
        this.perPago = perPago;
    }

    public String getNumOrden() {
        return numOrden;
    }

    public void setNumOrden(String numOrden) {
        this.numOrden = numOrden;
    }

    public Double getMtoPagado() {
        return mtoPagado;
    }

    public void setMtoPagado(Double mtoPagado) {
        this.mtoPagado = mtoPagado;
    }
}
