/*
 * Wraps the list of LisCasilla359 rows, stored by reference and null until set.
 * Casilla359Mapper.mapList converts this list to entities.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.impRetenido;

import java.util.List;

public class Casilla359 {

    public List<LisCasilla359> lisCas359;

    public List<LisCasilla359> getLisCas359() {
        return lisCas359;
    }

    public void setLisCas359(List<LisCasilla359> lisCas359) {
        this.lisCas359 = lisCas359;
    }
}
