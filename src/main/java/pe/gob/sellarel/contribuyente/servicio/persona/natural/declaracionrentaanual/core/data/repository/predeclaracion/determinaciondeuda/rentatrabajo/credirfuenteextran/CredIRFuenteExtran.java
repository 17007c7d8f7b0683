/*
 * Wraps the LisCas122 list, held by reference and null until set. LisCas122Mapper.mapList turns
 * this list into entities.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran;

import java.util.List;

public class CredIRFuenteExtran {

    public List<LisCas122> lisCas122;

    public List<LisCas122> getLisCas122() {
        return lisCas122;
    }

    public void setLisCas122(List<LisCas122> lisCas122) {
        this.lisCas122 = lisCas122;
    }
}
