package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class ArrendadorViewModel extends ViewModel {

    @Inject
    public ArrendadorViewModel() {
    }
}
