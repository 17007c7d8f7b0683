/*
 * ViewModel of the professional-fee receipt screens. On top of the inherited row and header calls,
 * it creates and updates box-514 rows and asks RentaRepository for an issuer's data and for an
 * electronic receipt.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales;

import androidx.lifecycle.LiveData;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ServiciosIndependientesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class ServicioProfesionalesViewModel extends ListaGastos3uitViewModel {

    @Inject
    public ServicioProfesionalesViewModel() {
    }

    public void createServiciosProfesionales(LisCas514Model lisCas514Model) {
        lisCas514Repository.registrar(lisCas514Model);
    }

    /**
     * Edits are stored through the repository's modificarArtesaniaTurismo, while new rows go
     * through registrar.
     */
    public void updateServiciosProfesionales(LisCas514Model lisCas514Model) {
        lisCas514Repository.modificarArtesaniaTurismo(lisCas514Model);
    }

    @Inject
    RentaRepository rentaRepository;

    /**
     * token and ticket are passed through untouched, and ruc selects the issuer.
     */
    public LiveData<DatosPrincipalesResponse> getRuc(String token, String ticket, String ruc) {
        return rentaRepository.getDatosPrincipales(token, ticket, ruc);
    }

    /** The electronic fee receipt ("RH electrónico") of an issuer by type, series and number. */
    public LiveData<ServiciosIndependientesResponse> getServicioProfesional(String token, String ticket, String ruc, String codTipoComp, String serie, String numComp, String ejercicio) {
        // Series and number are joined with a hyphen, so serie "E001" and numComp "123" become
        // "E001-123". ruc moves after that joined number in the repository call, and "RHE" is
        // fixed.
        return rentaRepository.getServicioIndependiente(token, ticket, codTipoComp, serie + "-" + numComp, ruc, "RHE", ejercicio);
    }
}
