/*
 * Passes two remote lookups to RentaRepository, one by DNI and one for the household workers of a
 * form. It returns the repository's LiveData and keeps no state.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.rentaactual.historialrentas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DniResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.TrabajadoresHogarResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class MiHistorialRentasViewModel extends ViewModel {

    @Inject
    public MiHistorialRentasViewModel() {
    }


    /**
     * Injected after the empty constructor runs, so calls must wait for injection.
     */
    @Inject
    RentaRepository rentaRepository;

    /**
     * All four arguments are passed through unchanged.
     */
    public LiveData<DniResponse> getDNI(String token, String ticket, String requested, String dni) {
        return rentaRepository.getDNI(token, ticket, requested, dni);
    }

    /** The household workers of an FV-1662 form. */
    public LiveData<TrabajadoresHogarResponse> getTrabajadoresHogar(String token, String ticket, String numForm) {
        return rentaRepository.getTrabajadoresHogar(token, ticket, numForm);
    }

}
