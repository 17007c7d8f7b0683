/*
 * An empty, injectable ViewModel; it holds no state and the factory builds it on request.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.mitrabajoindependiente;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class MiTrabajoIndependienteViewModel extends ViewModel {

    @Inject
    public MiTrabajoIndependienteViewModel() {
    }
}
