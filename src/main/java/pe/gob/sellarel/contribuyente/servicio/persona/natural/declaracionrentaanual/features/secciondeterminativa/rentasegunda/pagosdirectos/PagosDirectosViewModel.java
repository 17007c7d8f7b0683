/*
 * An empty view model with an injectable constructor; it holds no state and exposes no operations
 * to its screen.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.pagosdirectos;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class PagosDirectosViewModel extends ViewModel {

    @Inject
    public PagosDirectosViewModel() {
    }
}
