package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class RentaDeduccionItfViewModel extends ViewModel {

    @Inject
    public RentaDeduccionItfViewModel() {
    }
}
