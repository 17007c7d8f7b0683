package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.sociedadconyugal;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class MiConyugueViewModel extends ViewModel {

    @Inject
    public MiConyugueViewModel() {
    }
}
