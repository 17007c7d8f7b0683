/*
 * Wraps the LisCas130 list, held by reference and null until set. ImpRetenidoRentasMapper.mapList
 * converts this list to entities.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas;

import java.util.List;

public class ImpRetenidoRentas {

    public List<LisCas130> lisCas130;

    public List<LisCas130> getLisCas130() {
        return lisCas130;
    }

    public void setLisCas130(List<LisCas130> lisCas130) {
        this.lisCas130 = lisCas130;
    }
}
