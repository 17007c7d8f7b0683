/*
 * Holds one primitive boolean, esPresentacion, false by default; its getter isEsPresentacion
 * exposes a bean property named esPresentacion.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class Parametria implements Serializable {

    private boolean esPresentacion;

    public boolean isEsPresentacion() {
        return esPresentacion;
    }

    public void setEsPresentacion(boolean esPresentacion) {
        this.esPresentacion = esPresentacion;
    }

}
