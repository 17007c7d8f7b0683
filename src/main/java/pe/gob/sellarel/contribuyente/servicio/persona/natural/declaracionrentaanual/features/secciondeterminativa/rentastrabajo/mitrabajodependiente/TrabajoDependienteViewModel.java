/*
 * An injectable ViewModel with no fields or methods, present so the factory can create it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.mitrabajodependiente;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class TrabajoDependienteViewModel extends ViewModel {

    @Inject
    public TrabajoDependienteViewModel() {
    }
}
