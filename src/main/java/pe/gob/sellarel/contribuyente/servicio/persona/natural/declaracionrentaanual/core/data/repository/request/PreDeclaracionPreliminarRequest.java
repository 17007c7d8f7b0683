/*
 * Gathers three values through setters only: correos and razonSocial as Strings, and declaracionPN
 * as a Declaracion. The fields are private and there are no getters, so the class offers no way to
 * read them back, and each stays null until its setter runs.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.request;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.Declaracion;

/** Body of the preliminary-return PDF call: who gets it by e-mail and the return itself. */
public class PreDeclaracionPreliminarRequest {

    private String correos;
    private String razonSocial;
    private Declaracion declaracionPN;

    public void setCorreos(String correos) {
        this.correos = correos;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public void setDeclaracionPN(Declaracion declaracionPN) {
        this.declaracionPN = declaracionPN;
    }
}
