/*
 * Serializable carrier of one issuing-condition flag, with a plain getter and setter.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;

public class CondicionesEmision implements Serializable {

    /**
     * Boxed, so it can be null when unset, and unboxing a null here throws NullPointerException.
     */
    private Boolean indEmisorElectronico;

    public Boolean getIndEmisorElectronico() {
        return indEmisorElectronico;
    }

    public void setIndEmisorElectronico(Boolean indEmisorElectronico) {
        this.indEmisorElectronico = indEmisorElectronico;
    }

}
