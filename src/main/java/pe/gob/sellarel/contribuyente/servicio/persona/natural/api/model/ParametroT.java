/*
 * Pairs a code with its list of ListaParametroD entries, the unit ListadoParametrot collects.
 * Neither field is checked, so the list may be null, empty or repeat a val, and a caller looking
 * up a val meets each of these cases.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;
import java.util.List;

/** One parameter table: its code ("R06", "R18" …) and its values. */
public class ParametroT implements Serializable {

    private String codParametro;
    private List<ListaParametroD> listaParametro;

    public String getCodParametro() {
        return codParametro;
    }

    public void setCodParametro(String codParametro) {
        this.codParametro = codParametro;
    }

    public List<ListaParametroD> getListaParametro() {
        return listaParametro;
    }

    public void setListaParametro(List<ListaParametroD> listaParametro) {
        this.listaParametro = listaParametro;
    }

}
