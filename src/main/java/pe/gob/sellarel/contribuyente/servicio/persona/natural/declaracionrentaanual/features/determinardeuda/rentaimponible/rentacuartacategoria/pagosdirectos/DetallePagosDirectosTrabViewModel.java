/*
 * An empty view model with no state or methods; the injector creates it through its no-argument
 * constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.rentacuartacategoria.pagosdirectos;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class DetallePagosDirectosTrabViewModel extends ViewModel {

    @Inject
    public DetallePagosDirectosTrabViewModel() {
    }
}
