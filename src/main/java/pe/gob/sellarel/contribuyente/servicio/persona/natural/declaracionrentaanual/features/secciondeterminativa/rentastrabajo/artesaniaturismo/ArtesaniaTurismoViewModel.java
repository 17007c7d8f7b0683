/*
 * Extends the shared box 514 list view model with the writes that the register and edit screens
 * need, all delegated to lisCas514Repository. It also adds a lookup of an issuer's main data by
 * RUC through RentaRepository.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo;

import androidx.lifecycle.LiveData;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class ArtesaniaTurismoViewModel extends ListaGastos3uitViewModel {

    @Inject
    public ArtesaniaTurismoViewModel() {
    }

    public void registrar(LisCas514Model lisCas514Model) {
        lisCas514Repository.registrar(lisCas514Model);
    }

    public void modificar(LisCas514Model lisCas514Model) {
        // Edits use the repository's modificarArtesaniaTurismo rather than a generic update; which
        // columns change is decided there.
        lisCas514Repository.modificarArtesaniaTurismo(lisCas514Model);
    }

    public void eliminar(int id) {
        lisCas514Repository.eliminar(id);
    }

    @Inject
    RentaRepository rentaRepository;

    /**
     * token, ticket and ruc are passed through unchanged; RegistroArtesaniTurismoFragment builds
     * ticket as login, a hyphen and ticket.
     */
    public LiveData<DatosPrincipalesResponse> getRuc(String token, String ticket, String ruc) {
        return rentaRepository.getDatosPrincipales(token, ticket, ruc);
    }
}
