/*
 * Wraps the LisCas522 rows of the ITF deduction, keeping the list as given.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf;

import java.util.List;

public class DeduccionItf {

    /**
     * Null until it is set, so callers must check it before looping.
     */
    public List<LisCas522> lisCas522;

    public List<LisCas522> getLisCas522() {
        return lisCas522;
    }

    public void setLisCas522(List<LisCas522> lisCas522) {
        this.lisCas522 = lisCas522;
    }
}
