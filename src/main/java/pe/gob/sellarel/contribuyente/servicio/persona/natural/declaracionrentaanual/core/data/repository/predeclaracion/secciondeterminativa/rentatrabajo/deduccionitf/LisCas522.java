/*
 * One ITF deduction row: the document type and number of the other party, its name and the amount
 * withheld. All fields are public with plain accessors and no checks.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf;

public class LisCas522 {

    public String codTipDoc;
    public String numDoc;
    public String desRazSoc;
    /**
     * A boxed Double, so a missing amount stays null; unboxing it without a check throws
     * NullPointerException.
     */
    public Double mtoRetenido;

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

    public Double getMtoRetenido() {
        return mtoRetenido;
    }

    public void setMtoRetenido(Double mtoRetenido) {
        this.mtoRetenido = mtoRetenido;
    }
}
