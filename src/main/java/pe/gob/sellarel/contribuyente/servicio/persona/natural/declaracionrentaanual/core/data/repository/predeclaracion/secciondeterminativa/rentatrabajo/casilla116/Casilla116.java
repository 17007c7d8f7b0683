/*
 * Wraps the LisCas116 rows for casilla 116 in one list reference that RentaTrabajo stores as
 * casilla116.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla116;

import java.util.List;

public class Casilla116 {

    public List<LisCas116> lisCas116;

    public List<LisCas116> getLisCas116() {
        return lisCas116;
    }

    public void setLisCas116(List<LisCas116> lisCas116) {
        this.lisCas116 = lisCas116;
    }
}
