/*
 * Holds one of three results, a MensajeConfirmacion, an ErrorGeneral or a Throwable. Each
 * constructor stores one and leaves the other two null, and there are no setters, so the result is
 * fixed once built.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion;


import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class SavePreDeclaracionResponse {

    private MensajeConfirmacion mensajeConfirmacion;
    private ErrorGeneral errorGeneral;
    /**
     * A caller checks which getter returns non-null to pick the case. A null constructor argument
     * leaves all three null.
     */
    private Throwable error;

    public SavePreDeclaracionResponse(MensajeConfirmacion mensajeConfirmacion) {
        this.mensajeConfirmacion = mensajeConfirmacion;
    }

    public SavePreDeclaracionResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public SavePreDeclaracionResponse(Throwable error) {
        this.error = error;
    }

    public MensajeConfirmacion getMensajeConfirmacion() {
        return mensajeConfirmacion;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
