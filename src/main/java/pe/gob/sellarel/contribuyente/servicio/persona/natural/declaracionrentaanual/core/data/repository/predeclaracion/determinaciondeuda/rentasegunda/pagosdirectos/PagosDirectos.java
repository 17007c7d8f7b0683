/*
 * Wraps the list of LisPagosDirectos rows, held by reference as set and null by default. This list
 * is what PagosDirectosMapper.mapList converts.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.pagosdirectos;

import java.util.List;

public class PagosDirectos {

    public List<LisPagosDirectos> pagosDirectosList;

    public List<LisPagosDirectos> getPagosDirectosList() {
        return pagosDirectosList;
    }

    public void setPagosDirectosList(List<LisPagosDirectos> pagosDirectosList) {
        this.pagosDirectosList = pagosDirectosList;
    }
}
