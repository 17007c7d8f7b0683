/*
 * A stateless view model; its @Inject no-argument constructor is all the injector needs to create
 * it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentasegunda.impRetenidoRentas;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class ImpuestoRetenidoRentasViewModel extends ViewModel {

    @Inject
    public ImpuestoRetenidoRentasViewModel() {
    }
}
