/*
 * An injectable ViewModel with nothing in it, created by the factory for its screen.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.otrasrentastrabajoindependiente;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class OtrasRentasTrabIndependienteViewModel extends ViewModel {

    @Inject
    public OtrasRentasTrabIndependienteViewModel() {
    }
}
