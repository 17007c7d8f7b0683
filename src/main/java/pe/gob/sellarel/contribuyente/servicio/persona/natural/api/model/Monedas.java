/*
 * Describes one currency with four strings: codMoneda, the desMoneda and desPluralMoneda texts,
 * and simMoneda. The singular and plural descriptions are separate fields, so choosing between
 * them is up to callers; nothing here checks that the code, both texts and the symbol agree.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class Monedas implements Serializable {

    private String codMoneda;
    private String desMoneda;
    private String desPluralMoneda;
    private String simMoneda;

    public String getCodMoneda() {
        return codMoneda;
    }

    public void setCodMoneda(String codMoneda) {
        this.codMoneda = codMoneda;
    }

    public String getDesMoneda() {
        return desMoneda;
    }

    public void setDesMoneda(String desMoneda) {
        this.desMoneda = desMoneda;
    }

    public String getDesPluralMoneda() {
        return desPluralMoneda;
    }

    public void setDesPluralMoneda(String desPluralMoneda) {
        this.desPluralMoneda = desPluralMoneda;
    }

    public String getSimMoneda() {
        return simMoneda;
    }

    public void setSimMoneda(String simMoneda) {
        this.simMoneda = simMoneda;
    }

}
