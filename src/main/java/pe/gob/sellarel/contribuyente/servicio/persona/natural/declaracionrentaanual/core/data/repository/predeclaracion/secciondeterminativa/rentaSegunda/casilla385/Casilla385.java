/*
 * Wraps the LisCasilla385 rows in lisCas385, which Casilla385Mapper.mapList converts; the list is
 * null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla385;

import java.util.List;

public class Casilla385 {

    public List<LisCasilla385> lisCas385;

    public List<LisCasilla385> getLisCas385() {
        return lisCas385;
    }

    public void setLisCas385(List<LisCasilla385> lisCas385) {
        this.lisCas385 = lisCas385;
    }
}
