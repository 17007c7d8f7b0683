/*
 * Gives the determinative-section screen two remote reads: the pre-declaration from
 * DeclaracionRepository and the UIT value from RentaRepository. Both return the repositories'
 * LiveData, and nothing is kept here.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.UitResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.DeclaracionRepository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.DeclaracionResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class SeccionDeterminativaViewModel extends ViewModel {

    @Inject
    public SeccionDeterminativaViewModel() {
    }

    /**
     * Both repositories are injected after the empty constructor runs, so neither method may be
     * called before injection.
     */
    @Inject
    DeclaracionRepository declaracionRepository;

    /** The pre-declaration of the RUC for the period ("yyyy13"), kept in Constantes.preDeclaracion. */
    public LiveData<DeclaracionResponse> getPreDeclaracion(String token, String ticket, String ruc, String periodo,
                                                           String formulario, String tipoDeclaracion, String indOrigen) {
        // All seven arguments are passed through unchanged; this class adds no checks.
        return declaracionRepository.getPreDeclaracion(token, ticket, ruc, periodo, formulario, tipoDeclaracion, indOrigen);
    }

    @Inject
    RentaRepository rentaRepository;

    /**
     * Needs only the session token and ticket.
     */
    public LiveData<UitResponse> getValorUIT(String token, String ticket) {
        return rentaRepository.getValorUIT(token, ticket);
    }
}
