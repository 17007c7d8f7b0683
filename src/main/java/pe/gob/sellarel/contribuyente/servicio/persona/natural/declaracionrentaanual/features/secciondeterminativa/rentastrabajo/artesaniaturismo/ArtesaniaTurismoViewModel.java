package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class ArtesaniaTurismoViewModel extends ViewModel {

    @Inject
    public ArtesaniaTurismoViewModel() {
    }
}
