/*
 * Serializable bean holding three strings, ddpNumruc, ddpNombre and ddpCiiu, each with a plain
 * getter and setter. All three start null, and nothing here checks their format, length or whether
 * they agree.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class DatosPrincipales implements Serializable {

    private String ddpNumruc;
    private String ddpNombre;
    private String ddpCiiu;

    public String getDdpNumruc() {
        return ddpNumruc;
    }

    public void setDdpNumruc(String ddpNumruc) {
        this.ddpNumruc = ddpNumruc;
    }

    public String getDdpNombre() {
        return ddpNombre;
    }

    public void setDdpNombre(String ddpNombre) {
        this.ddpNombre = ddpNombre;
    }

    public String getDdpCiiu() {
        return ddpCiiu;
    }

    public void setDdpCiiu(String ddpCiiu) {
        this.ddpCiiu = ddpCiiu;
    }

}
