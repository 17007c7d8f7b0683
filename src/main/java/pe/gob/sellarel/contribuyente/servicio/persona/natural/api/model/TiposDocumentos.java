/*
 * One document type: codTipDoc is the code and desCortaTipDoc its short description, both strings
 * with no validation, null until their setters run.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class TiposDocumentos implements Serializable {

    private String codTipDoc;
    private String desCortaTipDoc;

    public String getCodTipDoc() {
        return codTipDoc;
    }

    public void setCodTipDoc(String codTipDoc) {
        this.codTipDoc = codTipDoc;
    }

    public String getDesCortaTipDoc() {
        return desCortaTipDoc;
    }

    public void setDesCortaTipDoc(String desCortaTipDoc) {
        this.desCortaTipDoc = desCortaTipDoc;
    }

}
