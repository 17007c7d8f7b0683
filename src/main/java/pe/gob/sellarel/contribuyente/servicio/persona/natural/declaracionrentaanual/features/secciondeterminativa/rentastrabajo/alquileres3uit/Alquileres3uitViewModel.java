package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.alquileres3uit;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class Alquileres3uitViewModel extends ViewModel {

    @Inject
    public Alquileres3uitViewModel() {
    }
}
