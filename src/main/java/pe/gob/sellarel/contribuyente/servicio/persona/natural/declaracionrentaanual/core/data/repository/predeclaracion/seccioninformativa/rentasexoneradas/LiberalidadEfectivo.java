/*
 * Wraps a list of LisLiberaEfec under the field name lisLiberaEfec. The getter returns the stored
 * list itself, and the field is null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

import java.util.List;

public class LiberalidadEfectivo {

    public List<LisLiberaEfec> lisLiberaEfec;

    public List<LisLiberaEfec> getLisLiberaEfec() {
        return lisLiberaEfec;
    }

    public void setLisLiberaEfec(List<LisLiberaEfec> lisLiberaEfec) {
        this.lisLiberaEfec = lisLiberaEfec;
    }
}
