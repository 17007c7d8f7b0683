package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class AporteEsSaludViewModel extends ViewModel {

    @Inject
    public AporteEsSaludViewModel() {
    }
}
