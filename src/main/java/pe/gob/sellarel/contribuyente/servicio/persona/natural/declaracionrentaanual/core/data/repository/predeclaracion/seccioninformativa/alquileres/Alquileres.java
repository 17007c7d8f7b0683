/*
 * One rent row of the informative section: the party's document type and number, its name, the
 * kind and subkind of property, a description, the rent amount, the number of months and the
 * property's sequence number. The numeric fields are boxed, so each can be null when missing.
 * AlquileresMapper copies all nine fields one-to-one into the stored entity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres;

public class Alquileres {

    public String codDocIdeDec;
    public String numDocIdeDec;
    public String desRazSoc;
    /**
     * Kind and subkind of property as raw code strings, with no check that they go together.
     */
    public String codTipBien;
    public String codSubTipBien;
    public String desBienAlq;
    /**
     * A boxed Long, so a missing rent stays null instead of reading 0.
     */
    public Long mtoAlquiler;
    /**
     * Months as a boxed Integer; nothing here limits the range.
     */
    public Integer numMesesAlq;
    /**
     * A boxed Integer that may be null; unboxing it without a check throws NullPointerException.
     */
    public Integer numCorrPredio;

    public String getCodDocIdeDec() {
        return codDocIdeDec;
    }

    public void setCodDocIdeDec(String codDocIdeDec) {
        this.codDocIdeDec = codDocIdeDec;
    }

    public String getNumDocIdeDec() {
        return numDocIdeDec;
    }

    public void setNumDocIdeDec(String numDocIdeDec) {
        this.numDocIdeDec = numDocIdeDec;
    }

    public String getDesRazSoc() {
        return desRazSoc;
    }

    public void setDesRazSoc(String desRazSoc) {
        this.desRazSoc = desRazSoc;
    }

    public String getCodTipBien() {
        return codTipBien;
    }

    public void setCodTipBien(String codTipBien) {
        this.codTipBien = codTipBien;
    }

    public String getCodSubTipBien() {
        return codSubTipBien;
    }

    public void setCodSubTipBien(String codSubTipBien) {
        this.codSubTipBien = codSubTipBien;
    }

    public String getDesBienAlq() {
        return desBienAlq;
    }

    public void setDesBienAlq(String desBienAlq) {
        this.desBienAlq = desBienAlq;
    }

    public Long getMtoAlquiler() {
        return mtoAlquiler;
    }

    public void setMtoAlquiler(Long mtoAlquiler) {
        this.mtoAlquiler = mtoAlquiler;
    }

    public Integer getNumMesesAlq() {
        return numMesesAlq;
    }

    public void setNumMesesAlq(Integer numMesesAlq) {
        this.numMesesAlq = numMesesAlq;
    }

    public Integer getNumCorrPredio() {
        return numCorrPredio;
    }

    public void setNumCorrPredio(Integer numCorrPredio) {
        this.numCorrPredio = numCorrPredio;
    }
}
