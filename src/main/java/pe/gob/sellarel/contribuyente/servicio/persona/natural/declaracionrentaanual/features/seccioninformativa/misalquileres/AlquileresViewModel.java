package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class AlquileresViewModel extends ViewModel {

    @Inject
    public AlquileresViewModel() {
    }
}
