/*
 * Builds a CabeceraEntity from a Cabecera by copying its five String fields one to one.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.CabeceraEntity;

public class CabeceraMapper {

    /**
     * Always creates a fresh entity; null fields stay null, and a null model throws
     * NullPointerException. A field added to Cabecera is not stored until it is copied here too.
     */
    public static CabeceraEntity map(Cabecera model) {
        CabeceraEntity entity = new CabeceraEntity();
        entity.numRuc = model.numRuc;
        entity.numFormulario = model.numFormulario;
        entity.perDeclarado = model.perDeclarado;
        entity.indRectificatoria = model.indRectificatoria;
        entity.numOrden = model.numOrden;
        return entity;
    }
}
