package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.util.List;

public class ParametroModel {

    public String codParametro;
    public List<ParametroDetalleModel> listaParametro;

    public String getCodParametro() {
        return codParametro;
    }

    public void setCodParametro(String codParametro) {
        this.codParametro = codParametro;
    }

    public List<ParametroDetalleModel> getListaParametro() {
        return listaParametro;
    }

    public void setListaParametro(List<ParametroDetalleModel> listaParametro) {
        this.listaParametro = listaParametro;
    }
}
