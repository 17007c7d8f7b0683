/*
 * Pairs an inciso code with its description text; both are strings, unvalidated, and null until
 * the matching setter runs.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class Incisos implements Serializable {

    private String codInciso;
    private String desInciso;

    public String getCodInciso() {
        return codInciso;
    }

    public void setCodInciso(String codInciso) {
        this.codInciso = codInciso;
    }

    public String getDesInciso() {
        return desInciso;
    }

    public void setDesInciso(String desInciso) {
        this.desInciso = desInciso;
    }

}
