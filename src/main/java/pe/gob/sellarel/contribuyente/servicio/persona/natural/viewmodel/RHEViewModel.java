/*
 * Connects the screens that query, render and issue receipts to RentaRepository, each method
 * passing its arguments through and returning the repository's LiveData. Every call takes the same
 * token and ticket pair, so a caller needs both before any request. The view model holds only the
 * injected repository and keeps no session or results. The Comprobante model travels both ways:
 * getComprobante and emitirComprobante answer with ComprobanteResponse, and a Comprobante is what
 * emitirComprobante sends and getGenerarPdfRhe renders.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Comprobante;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ComprobanteResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.CondicionesEmisionResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ParametriaRheResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ValidarRucRheResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.GeneradorPdfRheResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class RHEViewModel extends ViewModel {

    /**
     * Set once by the injector and final, so all calls share it for the life of the view model.
     */
    private final RentaRepository rentaRepository;

    @Inject
    public RHEViewModel(RentaRepository rentaRepository) {
        this.rentaRepository = rentaRepository;
    }

    public LiveData<ComprobanteResponse> getComprobante(String token, String ticket, String numeroCpe) {
        return rentaRepository.getComprobante(token, ticket, numeroCpe);
    }

    public LiveData<GeneradorPdfRheResponse> getGenerarPdfRhe(String token, String ticket, String tipo, Comprobante comprobante, String serie, String numero) {
        return rentaRepository.getGenerarPdfRhe(token, ticket, tipo, comprobante, serie, numero);
    }

    // the receipt issuing form
    public LiveData<ParametriaRheResponse> getParametriaRhe(String token, String ticket) {
        return rentaRepository.getParametriaRhe(token, ticket);
    }

    public LiveData<ValidarRucRheResponse> validarRuc(String token, String ticket, String numRuc) {
        return rentaRepository.validarRuc(token, ticket, numRuc);
    }

    public LiveData<CondicionesEmisionResponse> getCondicionesEmision(String token, String ticket, String numRuc) {
        return rentaRepository.getCondicionesEmision(token, ticket, numRuc);
    }

    public LiveData<ComprobanteResponse> emitirComprobante(String token, String ticket, Comprobante comprobante) {
        return rentaRepository.emitirComprobante(token, ticket, comprobante);
    }
}
