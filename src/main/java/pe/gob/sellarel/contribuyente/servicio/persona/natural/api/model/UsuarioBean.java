/*
 * Holds four strings for a user: numRUC, login, ticket and usuarioSOL. Each is a plain field with
 * a getter and setter, none is validated, and Java serialization writes all four exactly as
 * stored.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class UsuarioBean implements Serializable {

    private String numRUC;
    private String login;
    private String ticket;
    private String usuarioSOL;

    public String getNumRUC() {
        return numRUC;
    }

    public void setNumRUC(String numRUC) {
        this.numRUC = numRUC;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getUsuarioSOL() {
        return usuarioSOL;
    }

    public void setUsuarioSOL(String usuarioSOL) {
        this.usuarioSOL = usuarioSOL;
    }

}
