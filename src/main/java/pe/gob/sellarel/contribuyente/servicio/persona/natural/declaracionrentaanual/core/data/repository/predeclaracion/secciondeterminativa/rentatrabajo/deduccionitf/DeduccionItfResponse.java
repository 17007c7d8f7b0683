package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas522Model;

/** renta2: the stored ITF deduction of one RUC (null when there is none). */
public class DeduccionItfResponse {

    private final LisCas522Model lisCas522Model;

    public DeduccionItfResponse(LisCas522Model lisCas522Model) {
        this.lisCas522Model = lisCas522Model;
    }

    public LisCas522Model getLisCas522Model() {
        return lisCas522Model;
    }
}
