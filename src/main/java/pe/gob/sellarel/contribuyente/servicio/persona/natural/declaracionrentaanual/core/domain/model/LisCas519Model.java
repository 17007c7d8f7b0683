/*
 * Carries one row of data as plain fields: two code and description pairs (codTipDona with
 * desTipDona, codModDona with desModDona), a document type and number with the desRazSoc name, the
 * date and the amount. The full constructor fills every field in one call. The no-argument
 * constructor leaves the strings null, id 0 and the amount 0.0f, for callers that fill it through
 * the setters instead. Fields are public and also wrapped by getters and setters, so both paths
 * read and write the same state.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.io.Serializable;

public class LisCas519Model implements Serializable {

    public LisCas519Model() {
    }

    /**
     * Nine of the ten parameters are Strings passed by position, so swapping two of them still
     * compiles and silently stores each value under the wrong field.
     */
    public LisCas519Model(int id, String codTipDona, String desTipDona, String codModDona, String desModDona, String codTipDoc, String numDoc, String desRazSoc, String fecDonacion, float mtoDonacion) {
        this.id = id;
        this.codTipDona = codTipDona;
        this.desTipDona = desTipDona;
        this.codModDona = codModDona;
        this.desModDona = desModDona;
        this.codTipDoc = codTipDoc;
        this.numDoc = numDoc;
        this.desRazSoc = desRazSoc;
        this.fecDonacion = fecDonacion;
        this.mtoDonacion = mtoDonacion;
    }

    public int id;
    public String codTipDona;
    public String desTipDona;
    public String codModDona;
    public String desModDona;
    public String codTipDoc;
    public String numDoc;
    public String desRazSoc;
    /**
     * Kept as a String, so no date format is checked or enforced here.
     */
    public String fecDonacion;
    /**
     * A primitive float, unlike the boxed Double amounts of LisCas522Model and PagosPreviosModel,
     * so it can never be null and is 0.0f when unset.
     */
    public float mtoDonacion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public float getMtoDonacion() {
        return mtoDonacion;
    }

    public void setMtoDonacion(float mtoDonacion) {
        this.mtoDonacion = mtoDonacion;
    }
}
