/*
 * Builds a GeneralesEntity from a Generales.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.generales;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.GeneralesEntity;

public class GeneralesMapper {

    /**
     * Copies only numRuc and desRazonSocial; the nested cabecera and indicadorRenta are left out
     * and go through their own mappers. A null model throws NullPointerException.
     */
    public static GeneralesEntity map(Generales model) {
        GeneralesEntity entity = new GeneralesEntity();
        entity.numRuc = model.numRuc;
        entity.desRazonSocial = model.desRazonSocial;
        return entity;
    }
}
