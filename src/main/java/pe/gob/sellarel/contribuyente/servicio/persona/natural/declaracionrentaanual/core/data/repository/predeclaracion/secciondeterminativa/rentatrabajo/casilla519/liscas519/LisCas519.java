/*
 * Holds one donation row of box 519: the donation type and mode, each as a code with its
 * description, the identity of the receiving party, the date and the amount. Every field is public
 * and also has an accessor, with no checks or conversions. LisCas519Mapper copies all nine fields
 * one-to-one into the stored entity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.liscas519;

public class LisCas519 {

    /**
     * The type and mode codes each come with their own description string, and nothing here keeps
     * a code in step with its description.
     */
    public String codTipDona;
    public String desTipDona;
    public String codModDona;
    public String desModDona;
    /**
     * The type of identity document and its number, paired with desRazSoc as the name of the other
     * party.
     */
    public String codTipDoc;
    public String numDoc;
    public String desRazSoc;
    /**
     * The date as a plain string; no format is parsed or checked here.
     */
    public String fecDonacion;
    /**
     * A boxed Float, so it may be null when no amount is given; reading it into a primitive float
     * without a check throws NullPointerException.
     */
    public Float mtoDonacion;

    public String getCodTipDona() {
        return codTipDona;
    }

    public void setCodTipDona(String codTipDona) {
        this.codTipDona = codTipDona;
    }

    public String getDesTipDona() {
        return desTipDona;
    }

    public void setDesTipDona(String desTipDona) {
        this.desTipDona = desTipDona;
    }

    public String getCodModDona() {
        return codModDona;
    }

    public void setCodModDona(String codModDona) {
        this.codModDona = codModDona;
    }

    public String getDesModDona() {
        return desModDona;
    }

    public void setDesModDona(String desModDona) {
        this.desModDona = desModDona;
    }

    public String getCodTipDoc() {
        return codTipDoc;
    }

    public void setCodTipDoc(String codTipDoc) {
        this.codTipDoc = codTipDoc;
    }

    public String getNumDoc() {
        return numDoc;
    }

    public void setNumDoc(String numDoc) {
        this.numDoc = numDoc;
    }

    public String getDesRazSoc() {
        return desRazSoc;
    }

    public void setDesRazSoc(String desRazSoc) {
        this.desRazSoc = desRazSoc;
    }

    public String getFecDonacion() {
        return fecDonacion;
    }

    public void setFecDonacion(String fecDonacion) {
        this.fecDonacion = fecDonacion;
    }

    public Float getMtoDonacion() {
        return mtoDonacion;
    }

    public void setMtoDonacion(Float mtoDonacion) {
        this.mtoDonacion = mtoDonacion;
    }
}
