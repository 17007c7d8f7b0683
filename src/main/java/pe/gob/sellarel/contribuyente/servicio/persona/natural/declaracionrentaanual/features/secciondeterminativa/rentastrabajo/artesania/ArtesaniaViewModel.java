package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesania;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class ArtesaniaViewModel extends ViewModel {

    @Inject
    public ArtesaniaViewModel() {
    }
}
