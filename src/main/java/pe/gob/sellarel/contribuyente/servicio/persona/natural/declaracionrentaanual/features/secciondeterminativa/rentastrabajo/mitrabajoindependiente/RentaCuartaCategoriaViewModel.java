/*
 * A ViewModel with only an @Inject constructor, so the factory can create it empty.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.mitrabajoindependiente;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class RentaCuartaCategoriaViewModel extends ViewModel {

    @Inject
    public RentaCuartaCategoriaViewModel() {
    }
}
