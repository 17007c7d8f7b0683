package pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.parametro.ParametroRepository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.parametro.ParametroResponse;

public class RentaViewModel extends ViewModel {

    private final ParametroRepository parametroRepository;

    @Inject
    public RentaViewModel(ParametroRepository parametroRepository) {
        this.parametroRepository = parametroRepository;
    }

    /* home menu: the annual-return gate */

    public LiveData<ParametroResponse> getParametros(String token, String loginTicket) {
        return parametroRepository.getParametros(token, loginTicket);
    }

    public LiveData<ParametroResponse> getListaRucs(String codigo) {
        return parametroRepository.getListaRucs(codigo);
    }
}
