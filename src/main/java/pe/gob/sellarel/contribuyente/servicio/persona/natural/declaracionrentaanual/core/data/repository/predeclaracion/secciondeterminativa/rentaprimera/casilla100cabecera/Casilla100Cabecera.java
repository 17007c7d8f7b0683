/*
 * Wraps the list of LisCas100Cab header rows, each with its own list of LisCas100Detalles; each
 * header row goes through LisCas100CabMapper and its details through LisCas100DetallesMapper.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.liscas100cab.LisCas100Cab;

public class Casilla100Cabecera {

    public List<LisCas100Cab> lisCas100Cab;

    public List<LisCas100Cab> getLisCas100Cab() {
        return lisCas100Cab;
    }

    public void setLisCas100Cab(List<LisCas100Cab> lisCas100Cab) {
        this.lisCas100Cab = lisCas100Cab;
    }
}
