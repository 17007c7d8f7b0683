/*
 * An empty ViewModel whose only member is an injectable no-argument constructor, so it holds no
 * state.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.miscopropiedades;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class CondominoViewModel extends ViewModel {

    @Inject
    public CondominoViewModel() {
    }
}
