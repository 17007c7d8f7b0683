/*
 * Turns LisCasilla359 rows into Casilla359Entity objects, copying the agent number, agent
 * description and retained amount by reference.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.impRetenido;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Entity;

public class Casilla359Mapper {

    public static Casilla359Entity map(LisCasilla359 model) {
        Casilla359Entity entity = new Casilla359Entity();
        entity.numRucAgente = model.numRucAgente;
        entity.desAgente = model.desAgente;
        entity.mtoRetenido = model.mtoRetenido;
        return entity;
    }

    /**
     * Preserves input order and size, so three rows give three entities. An empty list gives an
     * empty list, while a null list or a null element throws NullPointerException.
     */
    public static List<Casilla359Entity> mapList(List<LisCasilla359> list) {
        List<Casilla359Entity> entities = new ArrayList<>();
        for (LisCasilla359 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
