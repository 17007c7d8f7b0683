package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla350;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class Casilla350ViewModel extends ViewModel {

    @Inject
    public Casilla350ViewModel() {
    }
}
