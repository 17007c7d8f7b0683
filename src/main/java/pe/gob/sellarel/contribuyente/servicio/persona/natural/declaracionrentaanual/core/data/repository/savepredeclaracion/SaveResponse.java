/*
 * The public mensajeConfirmacion field starts null and fits SavePreDeclaracionResponse's
 * MensajeConfirmacion constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion;

/** Body of the save answer: {"mensajeConfirmacion": {"cod": "001", "msg": "..."}}. */
public class SaveResponse {

    public MensajeConfirmacion mensajeConfirmacion;
}
