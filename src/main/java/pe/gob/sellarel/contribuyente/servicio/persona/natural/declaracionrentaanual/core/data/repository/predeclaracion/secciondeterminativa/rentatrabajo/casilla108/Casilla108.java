/*
 * Wraps the LisCas108 rows for casilla 108 in one list reference. LisCas108Mapper.mapList iterates
 * that list without a check, so passing it while still null throws.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla108;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.liscas108.LisCas108;

public class Casilla108 {

    public List<LisCas108> lisCas108;

    public List<LisCas108> getLisCas108() {
        return lisCas108;
    }

    public void setLisCas108(List<LisCas108> lisCas108) {
        this.lisCas108 = lisCas108;
    }
}
