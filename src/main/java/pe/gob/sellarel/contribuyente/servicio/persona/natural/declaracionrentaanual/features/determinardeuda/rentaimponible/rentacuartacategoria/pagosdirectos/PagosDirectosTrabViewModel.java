/*
 * Holds no state and offers no methods; the @Inject constructor only lets the injector create it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.rentacuartacategoria.pagosdirectos;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class PagosDirectosTrabViewModel extends ViewModel {

    @Inject
    public PagosDirectosTrabViewModel() {
    }
}
