package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ResumenTrabajoModel;

/** renta2: the stored work-income summary (null when none is stored). */
public class ResumenTrabajoResponse {

    private final ResumenTrabajoModel resumenTrabajoModel;

    public ResumenTrabajoResponse(ResumenTrabajoModel resumenTrabajoModel) {
        this.resumenTrabajoModel = resumenTrabajoModel;
    }

    public ResumenTrabajoModel getResumenTrabajoModel() {
        return resumenTrabajoModel;
    }
}
