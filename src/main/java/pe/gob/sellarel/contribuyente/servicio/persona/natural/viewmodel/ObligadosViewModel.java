/*
 * Has no fields or methods of its own; injection creates it through the empty constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class ObligadosViewModel extends ViewModel {

    @Inject
    public ObligadosViewModel() {
    }
}
