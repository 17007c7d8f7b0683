/*
 * A thin view model for the EsSalud contribution register screen. Local reads and writes of box
 * 514 rows go to LisCas514Repository, and the FV-1676 lookup goes to RentaRepository. It keeps no
 * state of its own; each call returns the repository's result or starts its work directly.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ObtenerTrabajadorHogarResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Repository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class AporteEsSaludViewModel extends ViewModel {

    @Inject
    public AporteEsSaludViewModel() {
    }

    @Inject
    LisCas514Repository lisCas514Repository;

    /**
     * Box 514 rows of the given expense type, as the repository stores them locally.
     */
    public LiveData<LisCas514Response> getLocalLisCas514Detalles(String indTipGasto) {
        return lisCas514Repository.getLocalLisCas514Detalles(indTipGasto);
    }

    public void registrar(LisCas514Model lisCas514Model) {
        lisCas514Repository.registrar(lisCas514Model);
    }

    /**
     * There are two update paths: modificar calls modificarEsSalud and modificar1662 calls
     * modificarEsSalud1662. The caller picks one, and this class adds no check.
     */
    public void modificar(LisCas514Model lisCas514Model) {
        lisCas514Repository.modificarEsSalud(lisCas514Model);
    }

    public void modificar1662(LisCas514Model lisCas514Model) {
        lisCas514Repository.modificarEsSalud1662(lisCas514Model);
    }

    @Inject
    RentaRepository rentaRepository;

    /** The FV-1676 form of a household worker's contribution. */
    public LiveData<ObtenerTrabajadorHogarResponse> getObtenerTrabajadorHogar(String token, String ticket, String numForm) {
        return rentaRepository.getObtenerTrabajadorHogar(token, ticket, numForm);
    }

}
