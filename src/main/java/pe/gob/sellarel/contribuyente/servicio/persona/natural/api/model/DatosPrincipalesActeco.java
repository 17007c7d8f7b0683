/*
 * Carries a single string, codCiiu, with no validation; it stays null until setCodCiiu is called.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class DatosPrincipalesActeco implements Serializable {

    private String codCiiu;

    public String getCodCiiu() {
        return codCiiu;
    }

    public void setCodCiiu(String codCiiu) {
        this.codCiiu = codCiiu;
    }

}
