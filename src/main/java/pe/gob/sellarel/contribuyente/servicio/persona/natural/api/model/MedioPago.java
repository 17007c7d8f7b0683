/*
 * Declares only Serializable, with no fields or accessors to fill.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class MedioPago implements Serializable {
}
