/*
 * Wraps the LisCas128 list from the pagosdirectosquinta subpackage. The list is held by reference
 * and is null until set, and this class is one of the five parts grouped by RentaTrabajo.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128;

public class PagoDirectIRQuinta {

    public List<LisCas128> lisCas128;

    public List<LisCas128> getLisCas128() {
        return lisCas128;
    }

    public void setLisCas128(List<LisCas128> lisCas128) {
        this.lisCas128 = lisCas128;
    }
}
