package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.rentaactual.historialrentas;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class MiHistorialRentasViewModel extends ViewModel {

    @Inject
    public MiHistorialRentasViewModel() {
    }
}
