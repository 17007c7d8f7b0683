/*
 * Wraps a list of DividendoPercibido under the field name lisDividPercib. The getter hands back
 * the stored list itself, not a copy, so changes to it show through, and the field is null until
 * set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos;

import java.util.List;

public class DividendoPercibidoList {

    public List<DividendoPercibido> lisDividPercib;

    public List<DividendoPercibido> getLisDividPercib() {
        return lisDividPercib;
    }

    public void setLisDividPercib(List<DividendoPercibido> lisDividPercib) {
        this.lisDividPercib = lisDividPercib;
    }
}
