/*
 * Wraps the LisCas111 rows for casilla 111 as a single list reference. RentaTrabajo keeps it in
 * casilla111, and LisCas111Mapper converts it entry by entry.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla111;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.liscas111.LisCas111;

public class Casilla111 {

    public List<LisCas111> lisCas111;

    public List<LisCas111> getLisCas111() {
        return lisCas111;
    }

    public void setLisCas111(List<LisCas111> lisCas111) {
        this.lisCas111 = lisCas111;
    }
}
