/*
 * A serializable holder of one document as Base64 text, null until set; nothing here decodes it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class ArchivoBase64 implements Serializable {

    private String docBase64;

    public String getDocBase64() {
        return docBase64;
    }

    public void setDocBase64(String docBase64) {
        this.docBase64 = docBase64;
    }

}
