/*
 * Holds a cod and a msg String as public fields read through getters, with no setters.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion;

public class MensajeConfirmacion {

    public String cod;
    public String msg;

    public String getCod() {
        return cod;
    }

    public String getMsg() {
        return msg;
    }
}
