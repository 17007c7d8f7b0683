/*
 * An empty view model with an injectable constructor, holding no state and exposing no operations.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla355;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class Casilla355ViewModel extends ViewModel {

    @Inject
    public Casilla355ViewModel() {
    }
}
