package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.deducciondonaciones;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class DeduccionesDonacionesViewModel extends ViewModel {

    @Inject
    public DeduccionesDonacionesViewModel() {
    }
}
