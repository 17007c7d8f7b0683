/*
 * Wraps one list of ListaParametroD under listaParametro; the same shape as
 * ListadoParamFormulario, and a ParametroT without its codParametro.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;
import java.util.List;

public class ListadoParamDoc implements Serializable {

    private List<ListaParametroD> listaParametro;

    public List<ListaParametroD> getListaParametro() {
        return listaParametro;
    }

    public void setListaParametro(List<ListaParametroD> listaParametro) {
        this.listaParametro = listaParametro;
    }

}
