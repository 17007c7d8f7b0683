package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ResumenTrabajoModel;

/** renta1: the work-income summary as the screens read it. */
public class ResumenTrabajoResponse {

    private final ResumenTrabajoModel resumenTrabajoModel;

    public ResumenTrabajoResponse(ResumenTrabajoModel resumenTrabajoModel) {
        this.resumenTrabajoModel = resumenTrabajoModel;
    }

    public ResumenTrabajoModel getResumenTrabajoModel() {
        return resumenTrabajoModel;
    }
}
