package pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class RHEViewModel extends ViewModel {

    @Inject
    public RHEViewModel() {
    }
}
