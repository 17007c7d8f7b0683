/*
 * Gives the deductible-expense screens their server calls by passing every argument unchanged to
 * RentaRepository and returning the repository's LiveData. The view model keeps nothing of its
 * own. Nothing here caches, checks or combines results, so a screen sees exactly what the
 * repository's LiveData emits, and it must observe that LiveData to get an answer.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.CuentasInterbancariasResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DocumentosResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ExcelResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.GastosResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.PdfResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class GastosDeduciblesViewModel extends ViewModel {

    /**
     * Supplied once by the injector and final, so every call on one instance goes to the same
     * repository.
     */
    private final RentaRepository rentaRepository;

    @Inject
    public GastosDeduciblesViewModel(RentaRepository rentaRepository) {
        this.rentaRepository = rentaRepository;
    }

    /**
     * No paging check is done here, so page and size reach the repository exactly as the caller
     * gives them, as strings.
     */
    public LiveData<DocumentosResponse> consultarDocumentos(String token, String numRuc, String anio, String tipos, String meses, String page, String size) {
        return rentaRepository.consultarDocumentos(token, numRuc, anio, tipos, meses, page, size);
    }

    public LiveData<ExcelResponse> generarExcel(String token, String numRuc, String anio, String tipos) {
        return rentaRepository.generarExcel(token, numRuc, anio, tipos);
    }

    public LiveData<PdfResponse> generarPDF(String token, String numRuc, String anio, String tipos) {
        return rentaRepository.generarPDF(token, numRuc, anio, tipos);
    }

    public LiveData<CuentasInterbancariasResponse> consultarCuentaInterbancaria(String token, String numRuc) {
        return rentaRepository.consultarCuentaInterbancaria(token, numRuc);
    }

    /**
     * Reuses DocumentosResponse as its result type, like consultarDocumentos and
     * consultarAfectaciones, so the same response handling can read all three.
     */
    public LiveData<DocumentosResponse> consultarRentasExtranjeras(String token, String numRuc, String periodos, String formularios, String codigo) {
        return rentaRepository.consultarRentasExtranjeras(token, numRuc, periodos, formularios, codigo);
    }

    public LiveData<DocumentosResponse> consultarAfectaciones(String token, String numRuc) {
        return rentaRepository.consultarAfectaciones(token, numRuc);
    }

    /**
     * The gastos map is handed over as is: its keys and values are whatever the caller built, and
     * this class neither reads nor checks them.
     */
    public LiveData<GastosResponse> postEliminarGastosDeducibles(String token, String numRuc, Map<String, Object> gastos) {
        return rentaRepository.postEliminarGastosDeducibles(token, numRuc, gastos);
    }
}
