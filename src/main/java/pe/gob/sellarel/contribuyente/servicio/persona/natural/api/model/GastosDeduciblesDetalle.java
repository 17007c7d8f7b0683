/*
 * Identifies one comprobante by annEjercicio, numDocEmisor, codTipComprob, numSerie and
 * numComprob; every value but the year is a string, kept exactly as given.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class GastosDeduciblesDetalle implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set, and callers cannot tell an unset year from an
     * explicit 0.
     */
    private int annEjercicio;
    private String numDocEmisor;
    private String codTipComprob;
    private String numSerie;
    private String numComprob;

    public int getAnnEjercicio() {
        return annEjercicio;
    }

    public void setAnnEjercicio(int annEjercicio) {
        this.annEjercicio = annEjercicio;
    }

    public String getNumDocEmisor() {
        return numDocEmisor;
    }

    public void setNumDocEmisor(String numDocEmisor) {
        this.numDocEmisor = numDocEmisor;
    }

    public String getCodTipComprob() {
        return codTipComprob;
    }

    public void setCodTipComprob(String codTipComprob) {
        this.codTipComprob = codTipComprob;
    }

    public String getNumSerie() {
        return numSerie;
    }

    public void setNumSerie(String numSerie) {
        this.numSerie = numSerie;
    }

    public String getNumComprob() {
        return numComprob;
    }

    public void setNumComprob(String numComprob) {
        this.numComprob = numComprob;
    }

}
