package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class Deducciones3uitViewModel extends ViewModel {

    @Inject
    public Deducciones3uitViewModel() {
    }
}
