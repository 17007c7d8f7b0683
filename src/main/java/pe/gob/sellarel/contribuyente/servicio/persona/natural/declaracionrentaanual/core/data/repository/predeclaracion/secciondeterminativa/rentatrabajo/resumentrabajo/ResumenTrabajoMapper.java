/*
 * Converts the work-income summary into its stored entity by copying each box amount one-to-one.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoEntity;

public class ResumenTrabajoMapper {

    /**
     * Builds a new entity and copies the fourteen amounts with no arithmetic, so a box holding
     * 3500 in the model holds 3500 in the entity. The entity's id is not set.
     */
    public static ResumenTrabajoEntity map(ResumenTrabajo model) {
        ResumenTrabajoEntity entity = new ResumenTrabajoEntity();
        entity.mtoCas107 = model.mtoCas107;
        entity.mtoCas108 = model.mtoCas108;
        entity.mtoCas111 = model.mtoCas111;
        entity.mtoCas116 = model.mtoCas116;
        entity.mtoCas509 = model.mtoCas509;
        entity.mtoCas510 = model.mtoCas510;
        entity.mtoCas511 = model.mtoCas511;
        entity.mtoCas512 = model.mtoCas512;
        entity.mtoCas513 = model.mtoCas513;
        entity.mtoCas514 = model.mtoCas514;
        // The only boxed amount, so a null here is carried over as null instead of becoming 0.
        entity.mtoCas140 = model.mtoCas140;
        entity.mtoCas141 = model.mtoCas141;
        entity.mtoCas519 = model.mtoCas519;
        entity.mtoCas522 = model.mtoCas522;
        return entity;
    }
}
