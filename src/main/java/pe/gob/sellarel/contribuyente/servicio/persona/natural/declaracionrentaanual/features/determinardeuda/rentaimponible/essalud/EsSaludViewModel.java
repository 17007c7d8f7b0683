package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class EsSaludViewModel extends ViewModel {

    @Inject
    public EsSaludViewModel() {
    }
}
