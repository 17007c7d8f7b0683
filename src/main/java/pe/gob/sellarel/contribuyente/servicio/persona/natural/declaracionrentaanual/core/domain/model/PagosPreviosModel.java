/*
 * Holds one prior payment row as PagosPreviosFragment builds it from the payments service: tax
 * code, period, order number, amount, a display date in fecPres, and the indSel tick flag.
 * PagosPreviosFragment.onCheck rewrites indSel and sums mtoPagado over the ticked rows. Because
 * indSel starts at "0", every newly built row counts as unticked.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.io.Serializable;

public class PagosPreviosModel implements Serializable {

    public int id;
    public String codTributo;
    public String perPago;
    public String numOrden;
    public Double mtoPagado;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    /** The filing date shown on the row; "1" in indSel marks a payment chosen for the return. */
    public String fecPres;
    public String indSel = "0";

    /**
     * getNumOrd and getMtoPag read the same fields as getNumOrden and getMtoPagado, so a value set
     * through either setter shows under both names.
     */
    public String getNumOrd() {
        return numOrden;
    }

    public Double getMtoPag() {
        return mtoPagado;
    }

    public String getFecPres() {
        return fecPres;
    }

    public String getIndSel() {
        return indSel;
    }

    public void setIndSel(String indSel) {
        this.indSel = indSel;
    }
}
