/*
 * Empty Serializable class; there is no state to read.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento;

import java.io.Serializable;

public class RespFracPedido implements Serializable {
}
