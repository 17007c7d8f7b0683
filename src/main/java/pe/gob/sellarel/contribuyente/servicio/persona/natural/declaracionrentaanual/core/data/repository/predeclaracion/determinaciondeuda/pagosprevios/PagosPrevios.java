/*
 * Wraps the list of LisPagosPrevios rows. The list is stored by reference as given and starts
 * null, and PagosPreviosMapper.mapList throws on a null list.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.pagosprevios;

import java.util.List;

public class PagosPrevios {

    public List<LisPagosPrevios> lisPagosPrevios;

    public List<LisPagosPrevios> getLisPagosPrevios() {
        return lisPagosPrevios;
    }

    public void setLisPagosPrevios(List<LisPagosPrevios> lisPagosPrevios) {
        this.lisPagosPrevios = lisPagosPrevios;
    }
}
