/*
 * An empty ViewModel whose only member is an injectable constructor, so it holds no state.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.rentinaimpornibleprimeracat;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class RentaAnualViewModel extends ViewModel {

    @Inject
    public RentaAnualViewModel() {
    }
}
