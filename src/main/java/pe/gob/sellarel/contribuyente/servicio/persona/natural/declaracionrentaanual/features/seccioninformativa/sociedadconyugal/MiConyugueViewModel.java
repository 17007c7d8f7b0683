/*
 * Forwards RUC lookups to the injected RentaRepository and returns its LiveData unchanged. The
 * repository field is null until injection has run.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.sociedadconyugal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class MiConyugueViewModel extends ViewModel {

    @Inject
    public MiConyugueViewModel() {
    }


    @Inject
    RentaRepository rentaRepository;

    /**
     * The second argument goes to getDatosPrincipales in the place where ArrendadorViewModel
     * passes a user name.
     */
    public LiveData<DatosPrincipalesResponse> getRuc(String token, String ticket, String ruc) {
        return rentaRepository.getDatosPrincipales(token, ticket, ruc);
    }

}
