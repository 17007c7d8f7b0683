/*
 * Wraps the list of spouse expense-attribution rows, LisAtribGastos, held by reference.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.lisAtribGastos.LisAtribGastos;

public class AtribucionesGastos {

    /**
     * Null until it is set, so callers must check it before looping over the rows.
     */
    public List<LisAtribGastos> lisAtribGastos;

    public List<LisAtribGastos> getLisAtribGastos() {
        return lisAtribGastos;
    }

    public void setLisAtribGastos(List<LisAtribGastos> lisAtribGastos) {
        this.lisAtribGastos = lisAtribGastos;
    }
}
