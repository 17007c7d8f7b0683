/*
 * Wraps a list of Condominos under the field name lisCondomino. The getter returns the stored list
 * itself, and the field is null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades;

import java.util.List;

public class CondominosList {

    public List<Condominos> lisCondomino;

    public List<Condominos> getLisCondomino() {
        return lisCondomino;
    }

    public void setLisCondomino(List<Condominos> lisCondomino) {
        this.lisCondomino = lisCondomino;
    }
}
