/*
 * Exposes three public String fields through getters only. With no setters, the fields are filled
 * by direct assignment, and each is null until then.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response;

/** The taxpayer data of one RUC. */
public class DatosRuc {

    public String ddpNumruc;
    public String ddpNombre;
    public String ddpEstado;

    public String getDdpNumruc() {
        return ddpNumruc;
    }

    public String getDdpNombre() {
        return ddpNombre;
    }

    public String getDdpEstado() {
        return ddpEstado;
    }
}
