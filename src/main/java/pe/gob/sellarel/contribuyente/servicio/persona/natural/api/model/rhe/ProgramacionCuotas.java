/*
 * Serializable wrapper around one list of Cuota rows, held by FormaPagoRhe.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;
import java.util.List;

public class ProgramacionCuotas implements Serializable {

    /**
     * The name is singular, but the field holds the whole list.
     */
    private List<Cuota> cuota;

    public List<Cuota> getCuota() {
        return cuota;
    }

    public void setCuota(List<Cuota> cuota) {
        this.cuota = cuota;
    }

}
