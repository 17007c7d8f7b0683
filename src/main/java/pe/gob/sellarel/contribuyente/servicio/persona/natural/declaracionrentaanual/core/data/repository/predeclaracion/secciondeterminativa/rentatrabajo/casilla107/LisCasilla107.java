/*
 * Wraps the list of LisCas107 rows that RentaTrabajo keeps as casilla107. The list is stored by
 * reference and may be null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla107;

import java.util.List;

public class LisCasilla107 {

    public List<LisCas107> cas107List;

    public List<LisCas107> getCas107List() {
        return cas107List;
    }

    public void setCas107List(List<LisCas107> cas107List) {
        this.cas107List = cas107List;
    }
}
