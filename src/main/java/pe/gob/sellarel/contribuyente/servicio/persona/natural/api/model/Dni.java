/*
 * Holds three description strings, desNombrePnat, desApepatPnat and desApematPnat, each with a
 * plain getter and setter and no checks. Any combined name must be built by callers, since the
 * class joins nothing itself.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class Dni implements Serializable {

    private String desNombrePnat;
    private String desApepatPnat;
    private String desApematPnat;

    public String getDesNombrePnat() {
        return desNombrePnat;
    }

    public void setDesNombrePnat(String desNombrePnat) {
        this.desNombrePnat = desNombrePnat;
    }

    public String getDesApepatPnat() {
        return desApepatPnat;
    }

    public void setDesApepatPnat(String desApepatPnat) {
        this.desApepatPnat = desApepatPnat;
    }

    public String getDesApematPnat() {
        return desApematPnat;
    }

    public void setDesApematPnat(String desApematPnat) {
        this.desApematPnat = desApematPnat;
    }

}
