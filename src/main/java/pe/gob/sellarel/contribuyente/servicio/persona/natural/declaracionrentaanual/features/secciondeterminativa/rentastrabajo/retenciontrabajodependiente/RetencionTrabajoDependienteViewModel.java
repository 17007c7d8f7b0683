/*
 * A ViewModel with no members beyond its @Inject constructor, created by the factory when needed.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.retenciontrabajodependiente;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class RetencionTrabajoDependienteViewModel extends ViewModel {

    @Inject
    public RetencionTrabajoDependienteViewModel() {
    }
}
