/*
 * Wraps the list of LisCasilla350 rows that Casilla350Mapper.mapList converts; the field stays
 * null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla350;

import java.util.List;

public class Casilla350 {

    public List<LisCasilla350> cas350List;

    public List<LisCasilla350> getCas350List() {
        return cas350List;
    }

    public void setCas350List(List<LisCasilla350> cas350List) {
        this.cas350List = cas350List;
    }
}
