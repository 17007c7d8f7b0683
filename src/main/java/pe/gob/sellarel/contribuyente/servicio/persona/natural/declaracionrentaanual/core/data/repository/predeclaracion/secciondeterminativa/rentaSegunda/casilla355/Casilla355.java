/*
 * Wraps the LisCasilla355 rows in cas355List, which Casilla355Mapper.mapList converts; the list is
 * null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla355;

import java.util.List;

public class Casilla355 {

    public List<LisCasilla355> cas355List;

    public List<LisCasilla355> getCas355List() {
        return cas355List;
    }

    public void setCas355List(List<LisCasilla355> cas355List) {
        this.cas355List = cas355List;
    }
}
