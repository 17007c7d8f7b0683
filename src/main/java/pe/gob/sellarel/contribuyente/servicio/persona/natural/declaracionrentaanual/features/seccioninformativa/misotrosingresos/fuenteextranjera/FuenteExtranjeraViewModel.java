/*
 * An empty ViewModel with just an injectable no-argument constructor, so it keeps no state.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.fuenteextranjera;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class FuenteExtranjeraViewModel extends ViewModel {

    @Inject
    public FuenteExtranjeraViewModel() {
    }
}
