/*
 * Wraps the list of box-519 donation rows, taking the list as given with no copy or check.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.liscas519.LisCas519;

public class Casilla519 {

    /**
     * Null until it is set; callers that loop over it must check for null first.
     */
    public List<LisCas519> lisCas519;

    public List<LisCas519> getLisCas519() {
        return lisCas519;
    }

    public void setLisCas519(List<LisCas519> lisCas519) {
        this.lisCas519 = lisCas519;
    }
}
