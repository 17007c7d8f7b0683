/*
 * Wraps one PreDeclaracion; Java serialization of a Presentacion also writes that object, and
 * fails with NotSerializableException unless PreDeclaracion is Serializable.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.PreDeclaracion;

public class Presentacion implements Serializable {

    private PreDeclaracion preDeclaracion;

    public PreDeclaracion getPreDeclaracion() {
        return preDeclaracion;
    }

    public void setPreDeclaracion(PreDeclaracion preDeclaracion) {
        this.preDeclaracion = preDeclaracion;
    }
}
