/*
 * An empty view model with an injectable constructor; it keeps no state and offers no operations
 * to its screen.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.Casilla385;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class RentaNetaFuenteExtranjeraViewModel extends ViewModel {

    @Inject
    public RentaNetaFuenteExtranjeraViewModel() {
    }
}
