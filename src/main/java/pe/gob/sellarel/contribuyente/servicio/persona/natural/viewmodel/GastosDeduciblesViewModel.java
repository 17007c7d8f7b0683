package pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class GastosDeduciblesViewModel extends ViewModel {

    @Inject
    public GastosDeduciblesViewModel() {
    }
}
