package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class ServicioProfesionalesViewModel extends ViewModel {

    @Inject
    public ServicioProfesionalesViewModel() {
    }
}
