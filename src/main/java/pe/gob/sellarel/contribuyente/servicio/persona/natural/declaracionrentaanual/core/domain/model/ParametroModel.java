/*
 * Wraps a list of ParametroDetalleModel pairs. The constructor stores the given list itself, not a
 * copy, and the public field lets callers replace it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.io.Serializable;
import java.util.List;

/** The values of one parameter table. */
public class ParametroModel implements Serializable {

    public List<ParametroDetalleModel> listaParametro;

    public ParametroModel(List<ParametroDetalleModel> listaParametro) {
        this.listaParametro = listaParametro;
    }
}
