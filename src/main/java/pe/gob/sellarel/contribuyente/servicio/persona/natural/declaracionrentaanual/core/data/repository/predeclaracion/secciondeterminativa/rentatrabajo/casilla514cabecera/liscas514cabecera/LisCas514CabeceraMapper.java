/*
 * Converts casilla-514 headers between three shapes: this package's LisCas514Cabecera, the stored
 * LisCas514CabeceraEntity and the domain LisCas514CabeceraModel. Only indTipoGasto and mtoGasto
 * cross between shapes. The entity's id is carried only when going to the model, and the nested
 * detail is never carried. A header saved with map and read back with mapJson therefore comes back
 * with no detail and no id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;

public class LisCas514CabeceraMapper {

    /**
     * Keeps the input order and returns a new list, so an input of two headers gives two entities
     * in the same positions. A null list throws NullPointerException in the loop, and a null
     * element fails inside map.
     */
    public static List<LisCas514CabeceraEntity> mapList(List<LisCas514Cabecera> list) {
        List<LisCas514CabeceraEntity> entities = new ArrayList<>();
        for (LisCas514Cabecera model : list) {
            entities.add(map(model));
        }
        return entities;
    }

    /**
     * Builds a new entity and does not set its id, so whatever id the entity class or its store
     * assigns is left untouched. The header's casilla514Detalle is not copied.
     */
    public static LisCas514CabeceraEntity map(LisCas514Cabecera model) {
        LisCas514CabeceraEntity entity = new LisCas514CabeceraEntity();
        entity.indTipoGasto = model.indTipoGasto;
        // Copies the primitive double as it is, with no rounding: a header amount of 1250.5 is
        // stored as 1250.5.
        entity.mtoGasto = model.mtoGasto;
        return entity;
    }

    /** A stored header back to the JSON shape; its details are set by the caller. */
    public static LisCas514Cabecera mapJson(LisCas514CabeceraEntity entity) {
        // Starts from the no-argument constructor, so every field not assigned below keeps that
        // constructor's defaults.
        LisCas514Cabecera json = new LisCas514Cabecera();
        json.indTipoGasto = entity.indTipoGasto;
        json.mtoGasto = entity.mtoGasto;
        return json;
    }

    /**
     * The only conversion that carries the row identity: entity.id becomes model.idCabecera, so
     * the model can later be matched to its stored row.
     */
    public static LisCas514CabeceraModel mapEntity(LisCas514CabeceraEntity entity) {
        LisCas514CabeceraModel model = new LisCas514CabeceraModel();
        model.idCabecera = entity.id;
        model.indTipoGasto = entity.indTipoGasto;
        model.mtoGasto = entity.mtoGasto;
        return model;
    }

    /**
     * Order-preserving and always a new list; an empty entity list gives an empty model list, and
     * a null one throws NullPointerException in the loop.
     */
    public static List<LisCas514CabeceraModel> mapEntityList(List<LisCas514CabeceraEntity> entities) {
        List<LisCas514CabeceraModel> models = new ArrayList<>();
        for (LisCas514CabeceraEntity entity : entities) {
            models.add(mapEntity(entity));
        }
        return models;
    }
}
