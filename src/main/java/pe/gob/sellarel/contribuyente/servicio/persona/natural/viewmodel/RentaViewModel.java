/*
 * Forwards most calls to RentaRepository, while getParametros also copies every parameter table
 * the server sends into a static map that getListaRucs later reads. That map belongs to the class,
 * not to an instance, so tables loaded through one view model are seen by every other one and stay
 * after a view model is cleared. Order matters: getListaRucs finds a table only after the LiveData
 * from getParametros has been observed and has emitted a successful answer.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListaParametroD;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ParametroT;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ListadoParamDocResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ListadoParamFormularioResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ParametriaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ServidorFechaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.parametro.ParametroResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroDetalleModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ObtenerPagoResponse;

public class RentaViewModel extends ViewModel {

    /** The parameter tables that getParametros loaded, by code; kept while the app runs. */
    private static final Map<String, ParametroModel> parametrosLocales = new ConcurrentHashMap<>();

    private final RentaRepository rentaRepository;

    @Inject
    public RentaViewModel(RentaRepository rentaRepository) {
        this.rentaRepository = rentaRepository;
    }

    public LiveData<ParametriaResponse> getParametria(String token, String ticket, String param) {
        return rentaRepository.getParametria(token, ticket, param);
    }

    /** Loads every parameter table and keeps it; data is true once they are kept. */
    public LiveData<ParametroResponse> getParametros(String token, String ticket) {
        // Transformations.map runs the copy only when the source emits while the returned LiveData
        // is observed, so calling getParametros without observing its result stores nothing.
        return Transformations.map(rentaRepository.getListadoParametrot(token, ticket), response -> {
            // A non-null listing counts as success even when its table list is null or empty; then
            // no table is stored, yet the answer is still true.
            if (response.getListadoParametrot() != null) {
                List<ParametroT> tablas = response.getListadoParametrot().getListaParametros();
                if (tablas != null) {
                    for (ParametroT tabla : tablas) {
                        // A table whose value list is null is stored with an empty list rather
                        // than skipped, so a loaded table without values stays distinguishable
                        // from a code that was never loaded.
                        List<ParametroDetalleModel> valores = new ArrayList<>();
                        if (tabla.getListaParametro() != null) {
                            for (ListaParametroD valor : tabla.getListaParametro()) {
                                valores.add(new ParametroDetalleModel(valor.getVal(), valor.getDesc()));
                            }
                        }
                        // put replaces any table kept under the same code, and codes missing from
                        // this answer keep their earlier entry: loading R06 twice leaves the
                        // second copy, while a table present only in the first load stays.
                        parametrosLocales.put(tabla.getCodParametro(), new ParametroModel(valores));
                    }
                }
                return new ParametroResponse(true);
            }
            // With no listing, errorGeneral wins: if both are set the answer carries errorGeneral,
            // and error is used only when errorGeneral is null.
            return response.getErrorGeneral() != null ? new ParametroResponse(response.getErrorGeneral())
                    : new ParametroResponse(response.getError());
        });
    }

    /** The kept table of the code ("R06": the RUCs of the annual return); an empty table when not loaded. */
    public LiveData<ParametroResponse> getListaRucs(String codigo) {
        // Answers synchronously from the map without a server call; setValue must run on the main
        // thread, so this method must be called there.
        MutableLiveData<ParametroResponse> data = new MutableLiveData<>();
        // Reads the map only at call time; a table loaded later does not update this LiveData, so
        // the caller must call again after getParametros succeeds.
        data.setValue(new ParametroResponse(parametrosLocales.getOrDefault(codigo, new ParametroModel(null))));
        return data;
    }

    public LiveData<ServidorFechaResponse> getServidorFecha(String token, String ticket) {
        return rentaRepository.getServidorFecha(token, ticket);
    }

    /**
     * Takes ticket before token, unlike the other methods here, and passes them in that same order
     * to getListadoParametro.
     */
    public LiveData<ListadoParamFormularioResponse> getListadoParametroFormulario(String ticket, String token, String codigo) {
        return rentaRepository.getListadoParametro(ticket, token, codigo);
    }

    public LiveData<ListadoParamDocResponse> getListadoParametroDoc(String ticket, String token, String perDeclaracion) {
        return rentaRepository.getListadoParametroDoc(ticket, token, perDeclaracion);
    }

    /**
     * Returns nothing and gives no completion signal, so callers cannot wait for the deletion
     * through this method.
     */
    public void deleteAllRentaPensiones() {
        rentaRepository.deleteAllRentaPensiones();
    }

    public void deleteAllRentaPrima() {
        rentaRepository.deleteAllRentaPrima();
    }

    /**
     * Takes usuario where the other methods take a ticket; all six arguments go through unchanged.
     */
    public LiveData<ObtenerPagoResponse> getObtenerPagos(String token, String usuario, String ejercicio, String formulario, String ruc, String numsec) {
        return rentaRepository.getObtenerPagos(token, usuario, ejercicio, formulario, ruc, numsec);
    }
}
