/*
 * Detail counterpart of the casilla 514 header: a refTabla string and the list of LisCas514 rows
 * that LisCas514Mapper converts to and from stored entities.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514;

public class Casilla514Detalle {

    public String refTabla;
    /**
     * This list may be null, and LisCas514Mapper.mapList iterates its argument without a check.
     */
    public List<LisCas514> lisCas514;

    public String getRefTabla() {
        return refTabla;
    }

    public void setRefTabla(String refTabla) {
        this.refTabla = refTabla;
    }

    public List<LisCas514> getLisCas514() {
        return lisCas514;
    }

    public void setLisCas514(List<LisCas514> lisCas514) {
        this.lisCas514 = lisCas514;
    }
}
