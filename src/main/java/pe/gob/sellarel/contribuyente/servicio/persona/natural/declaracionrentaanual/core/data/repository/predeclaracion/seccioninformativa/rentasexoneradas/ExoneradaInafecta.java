/*
 * Holds one entry of ExoneradaInafectaList as three public fields with plain getters and setters.
 * ExoneradaInafectaMapper copies them unchanged into an ExoneradaInafectaEntity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

public class ExoneradaInafecta {

    public String codTipRenta;
    public String desTipRenta;
    /**
     * A boxed Double that is null until set. codTipRenta and desTipRenta are not checked against
     * each other.
     */
    public Double mtoRenta;

    public String getCodTipRenta() {
        return codTipRenta;
    }

    public void setCodTipRenta(String codTipRenta) {
        this.codTipRenta = codTipRenta;
    }

    public String getDesTipRenta() {
        return desTipRenta;
    }

    public void setDesTipRenta(String desTipRenta) {
        this.desTipRenta = desTipRenta;
    }

    public Double getMtoRenta() {
        return mtoRenta;
    }

    public void setMtoRenta(Double mtoRenta) {
        this.mtoRenta = mtoRenta;
    }
}
