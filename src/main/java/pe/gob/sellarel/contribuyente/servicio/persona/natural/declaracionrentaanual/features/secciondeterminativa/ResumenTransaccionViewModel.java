/*
 * A view model without fields or methods, built by the injector through the empty @Inject
 * constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class ResumenTransaccionViewModel extends ViewModel {

    @Inject
    public ResumenTransaccionViewModel() {
    }
}
