/*
 * One entry of an error list, a code and a message, both strings, as ErrorGeneral's errors field
 * holds them.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class Error implements Serializable {

    private String cod;
    private String msg;

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
