/*
 * A stateless view model; its @Inject constructor lets the injected view-model factory build it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentasegunda.detallerentaimponible;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class DetalleRentaImponibleViewModel extends ViewModel {

    @Inject
    public DetalleRentaImponibleViewModel() {
    }
}
