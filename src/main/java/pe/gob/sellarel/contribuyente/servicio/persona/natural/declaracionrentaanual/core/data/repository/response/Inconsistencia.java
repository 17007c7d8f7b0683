/*
 * Holds three public String fields read through getters only. With no setters, the fields are
 * filled by direct assignment, and nothing checks codInconsistencia against desInconsistencia.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response;

/** One inconsistency that the tax office holds for the taxpayer's year. */
public class Inconsistencia {

    public String codInconsistencia;
    public String desInconsistencia;
    public String codTributo;

    public String getCodInconsistencia() {
        return codInconsistencia;
    }

    public String getDesInconsistencia() {
        return desInconsistencia;
    }

    public String getCodTributo() {
        return codTributo;
    }
}
