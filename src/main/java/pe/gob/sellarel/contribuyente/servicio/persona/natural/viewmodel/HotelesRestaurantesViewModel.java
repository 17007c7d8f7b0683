/*
 * Registers, updates and deletes local LisCas514Model expense records through the inherited
 * lisCas514Repository, and looks up issuer data and receipts on the server through
 * RentaRepository. The local writes return nothing, while the lookups return LiveData that the
 * screen observes. rentaRepository arrives by field injection after the constructor has run, so no
 * lookup can be made from the constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel;

import androidx.lifecycle.LiveData;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.CepBoletaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesActecoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class HotelesRestaurantesViewModel extends ListaGastos3uitViewModel {

    @Inject
    public HotelesRestaurantesViewModel() {
    }

    /**
     * Delegates to the inherited repository and returns nothing, so the caller cannot tell from
     * this method whether the record was stored.
     */
    public void registrar(LisCas514Model lisCas514Model) {
        lisCas514Repository.registrar(lisCas514Model);
    }

    public void update(LisCas514Model lisCas514Model) {
        lisCas514Repository.updateHotelesRestaurantes(lisCas514Model);
    }

    /**
     * Removes by id alone, so the caller must pass the id of a stored record; nothing here checks
     * that the record exists.
     */
    public void eliminar(int id) {
        lisCas514Repository.eliminar(id);
    }

    /**
     * Field-injected rather than taken by the empty constructor, so it is set only after
     * construction and is still null while the constructor runs.
     */
    @Inject
    RentaRepository rentaRepository;

    /**
     * Fetches DatosPrincipalesResponse for ruc through getDatosPrincipales, passing token and
     * ticket unchanged.
     */
    public LiveData<DatosPrincipalesResponse> getRuc(String token, String ticket, String ruc) {
        return rentaRepository.getDatosPrincipales(token, ticket, ruc);
    }

    public LiveData<DatosPrincipalesActecoResponse> getDatosPrincipalesActeco(String token, String ticket, String ruc) {
        return rentaRepository.getDatosPrincipalesActeco(token, ticket, ruc);
    }

    /** The receipt of an issuer by type, series and number, within the exercise. */
    public LiveData<CepBoletaResponse> getCepBoleta(String token, String ticket, String ruc, String codTipoComp, String serie, String numComp, String ejercicio) {
        return rentaRepository.getCepBoleta(token, ticket, ruc, codTipoComp, serie, numComp, ejercicio);
    }

    /** The issuer's activities on the date, checked against the activities of the expense type. */
    public LiveData<DatosPrincipalesActecoResponse> getDatosPrincipalesActecoFecha(String token, String ticket, String ruc, String indTipGasto, String fecha) {
        // The repository takes the date before the expense type, so the two arguments change
        // places here compared with this method's own order; keep that mapping if either signature
        // changes.
        return rentaRepository.getDatosPrincipalesActecoFecha(token, ticket, ruc, fecha, indTipGasto);
    }
}
