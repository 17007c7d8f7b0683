/*
 * Turns a list of stored casilla-514 detail entities into domain models, one at a time and in
 * their stored order. The list is kept as given, and getCas514List converts it again on every
 * call.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;

/** The stored casilla-514 detail rows, as the screens read them. */
public class LisCas514Response {

    /**
     * Held as passed in and never copied, so changes the caller later makes to this list show up
     * in the next getCas514List call.
     */
    private final List<LisCas514Entity> cas514List;

    public LisCas514Response(List<LisCas514Entity> cas514List) {
        this.cas514List = cas514List;
    }

    /**
     * Builds a new list on each call, so callers get separate model instances every time and may
     * change the result freely.
     */
    public List<LisCas514Model> getCas514List() {
        List<LisCas514Model> models = new ArrayList<>();
        // A null entity list gives an empty list, never null, so callers can loop over the result
        // without checking.
        if (cas514List != null) {
            for (LisCas514Entity entity : cas514List) {
                // Each entity goes through LisCas514Mapper.mapEntity, so the result has one model
                // per entity in the same order: three stored rows give three models.
                models.add(LisCas514Mapper.mapEntity(entity));
            }
        }
        return models;
    }
}
