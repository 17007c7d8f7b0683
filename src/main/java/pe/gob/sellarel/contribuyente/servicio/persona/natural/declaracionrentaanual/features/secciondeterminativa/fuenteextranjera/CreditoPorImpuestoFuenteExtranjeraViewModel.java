/*
 * Carries no state or behaviour; the injector creates it through the @Inject no-argument
 * constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.fuenteextranjera;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class CreditoPorImpuestoFuenteExtranjeraViewModel extends ViewModel {

    @Inject
    public CreditoPorImpuestoFuenteExtranjeraViewModel() {
    }
}
