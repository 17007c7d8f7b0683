/*
 * Holds one list of PagosDirectosTrab under lisCas127, exposed both as a public field and through
 * a getter and setter; it stays null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir;

import java.util.List;

public class PagosDirectosTrabList {

    /**
     * PagosDirectosTrabMapper.mapList turns this list into entities.
     */
    public List<PagosDirectosTrab> lisCas127;

    public List<PagosDirectosTrab> getLisCas127() {
        return lisCas127;
    }

    public void setLisCas127(List<PagosDirectosTrab> lisCas127) {
        this.lisCas127 = lisCas127;
    }
}
