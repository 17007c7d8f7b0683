/*
 * Groups ParametroT tables in one list; finding a table means scanning for its codParametro, since
 * nothing here indexes them or rejects duplicate codes.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;
import java.util.List;

/** Every parameter table the app keeps while it runs. */
public class ListadoParametrot implements Serializable {

    private List<ParametroT> listaParametros;

    public List<ParametroT> getListaParametros() {
        return listaParametros;
    }

    public void setListaParametros(List<ParametroT> listaParametros) {
        this.listaParametros = listaParametros;
    }

}
