/*
 * An injectable ViewModel with no state, present so the factory can create it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class SeccionInformativaViewModel extends ViewModel {

    @Inject
    public SeccionInformativaViewModel() {
    }
}
