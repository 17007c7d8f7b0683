/*
 * An empty ViewModel whose @Inject constructor lets the factory create it for its screen.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.pagosdirectostrabdependiente;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class PagosDirectosQuintaViewModel extends ViewModel {

    @Inject
    public PagosDirectosQuintaViewModel() {
    }
}
