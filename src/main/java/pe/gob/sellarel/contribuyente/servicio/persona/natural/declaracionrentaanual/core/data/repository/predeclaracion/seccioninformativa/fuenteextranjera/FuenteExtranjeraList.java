/*
 * Wraps a list of FuenteExtranjera under the field name fuenteExtranjeraList. The getter returns
 * the stored list itself rather than a copy, and the field is null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera;

import java.util.List;

public class FuenteExtranjeraList {

    public List<FuenteExtranjera> fuenteExtranjeraList;

    public List<FuenteExtranjera> getFuenteExtranjeraList() {
        return fuenteExtranjeraList;
    }

    public void setFuenteExtranjeraList(List<FuenteExtranjera> fuenteExtranjeraList) {
        this.fuenteExtranjeraList = fuenteExtranjeraList;
    }
}
