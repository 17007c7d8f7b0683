/*
 * An injectable ViewModel without fields or methods, present so the factory can build it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.retenciontrabajoindependiente;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class RetencionTrabajoIndependienteViewModel extends ViewModel {

    @Inject
    public RetencionTrabajoIndependienteViewModel() {
    }
}
