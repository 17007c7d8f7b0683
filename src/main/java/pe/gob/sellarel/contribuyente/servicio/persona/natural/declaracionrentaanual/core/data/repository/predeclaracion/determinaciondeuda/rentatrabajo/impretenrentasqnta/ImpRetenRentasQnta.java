/*
 * Wraps the LisCas131 list, held by reference and null until set. ImpRetenRentasQntaMapper.mapList
 * converts this list.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta;

import java.util.List;

public class ImpRetenRentasQnta {

    public List<LisCas131> lisCas131;

    public List<LisCas131> getLisCas131() {
        return lisCas131;
    }

    public void setLisCas131(List<LisCas131> lisCas131) {
        this.lisCas131 = lisCas131;
    }
}
