package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class MisOtrosIngresosViewModel extends ViewModel {

    @Inject
    public MisOtrosIngresosViewModel() {
    }
}
