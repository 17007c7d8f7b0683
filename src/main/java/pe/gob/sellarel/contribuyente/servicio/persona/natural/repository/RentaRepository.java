/*
 * Gives view models one entry point to remote tax-return, payment, collection, deductible-expense
 * and fee-receipt services, and to three local stores. Most methods add the "Bearer " prefix to
 * the token, enqueue a Retrofit call and return a new MutableLiveData that later receives a
 * response wrapper built from the body, an ErrorGeneral or the Throwable. The later methods send
 * that same flow through the generic enviar helper, which reads error bodies with leerError. Some
 * fraccionamiento methods return the RxJava Observable as is, and the delete methods run DAO
 * deleteAll calls on AsyncTask threads. getRentaPdf and getObtenerPagos also write static fields
 * of Constantes.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.repository;

import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.CepBoleta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Comprobante;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Documentos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Excel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Gastos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Pdf;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ConstanciaR;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ConsultaArtesano;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.CuentaInterbancaria;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosPrincipales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosPrincipalesActeco;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosSecundarios;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Dni;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DocumentoRenta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Factor;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ImpRetenidoRentaQnta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoParamDoc;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoParamFormulario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoParametrot;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoRuc;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.MedioPago;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ObtenerAlquiler;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ObtenerPago;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ObtenerTrabajadorHogar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.PagoPrevio;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Parametria;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.PredeclaracionEstado;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Presentacion;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.PresentarPago;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RealizarPago;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RecaudacionSolicitud;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RecaudacionSolicitudP;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RecaudacionSolicitudS;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RentaGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ServiciosIndependientes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ServidorFecha;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Uit;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.FraccPedido;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.ReqCalculoMontoPago;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.ReqRegistrarFraccionamiento;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.ReqValidarFraccionamientoApp;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.ResRegistrarFraccionamiento;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.ResValidarFraccionamientoApp;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.RespCalculoMontoPago;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.RespFracPedido;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.RespLinkfracc;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.SolicitudFraccionamiento;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.ValidarFraccionamiento;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.Vencimiento;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022.TrabajadoresHogar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.CepBoletaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ComprobanteResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.CondicionesEmisionResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ParametriaRheResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ValidarRucRheResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DocumentosResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ExcelResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.GastosResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.GeneradorPdfRheResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.PdfResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ConstanciaRResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ConstanciaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ConsultaArtesanoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.CuentasInterbancariasResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesActecoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosSecundariosResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DniResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.FactorResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ImpRetenidoRentaQntaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ListadoParamDocResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ListadoParamFormularioResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ListadoRucResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.MedioPagoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ObtenerAlquilerResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ObtenerPagoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ObtenerTrabajadorHogarResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.PagoPrevioResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ParametriaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ParametrotResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.PdfRentaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.PredeclaracionEstadoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.PresentarPagoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.RecaudacionSolicitudResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.RentaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ServiciosIndependientesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ServidorFechaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.SolicitudResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.TrabajadoresHogarResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.UitResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.fraccionamiento.SolicitudFraccionamientoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.GastosDeduciblesApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.RecaudacionApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.RentasApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPorPensiones.RentaPensionesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.liberalidadesrecibidas.LiberalidadesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.rentaprima.RentaPrimaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network.DeclaracionRentaAnualApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.DatosRuc;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.DatosRucResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class RentaRepository {

    /**
     * Only leerError logs under this tag. The transport-failure callbacks in this class log under
     * the literal "ERROR".
     */
    private static final String TAG = "RentaRepository";

    /**
     * Remote calls go through one of these four interfaces. apiService is used only by getRuc and
     * getConsultaArtesano. gastosDeduciblesApi is used by consultarCuentaInterbancaria and by the
     * enviar-based deductible-expense methods near the end of the class.
     */
    private final RentasApi rentasApi;
    private final RecaudacionApi recaudacionApi;
    private final GastosDeduciblesApi gastosDeduciblesApi;
    private final DeclaracionRentaAnualApi apiService;
    /**
     * These three DAOs serve only the delete helpers, which hand them to AsyncTask subclasses.
     * They are set once in the constructor and not reassigned, although they are not declared
     * final.
     */
    private RentaPrimaDao rentaPrimaDao;
    private RentaPensionesDao rentaPensionesDao;
    private LiberalidadesDao liberalidadesDao;

    /**
     * The constructor only stores its arguments and checks none of them. A null dependency shows
     * up only when a method that uses it runs.
     */
    @Inject
    public RentaRepository(RentasApi rentasApi, RecaudacionApi recaudacionApi, GastosDeduciblesApi gastosDeduciblesApi,
                           DeclaracionRentaAnualApi apiService,
                           RentaPrimaDao rentaPrimaDao, RentaPensionesDao rentaPensionesDao,
                           LiberalidadesDao liberalidadesDao) {

        this.rentasApi = rentasApi;
        this.recaudacionApi = recaudacionApi;
        this.gastosDeduciblesApi = gastosDeduciblesApi;
        this.apiService = apiService;
        this.rentaPrimaDao = rentaPrimaDao;
        this.rentaPensionesDao = rentaPensionesDao;
        this.liberalidadesDao = liberalidadesDao;
    }

    /**
     * The returned LiveData starts empty and receives one CuentasInterbancariasResponse when the
     * call finishes. LiveData keeps its last value, so an observer attached after the reply
     * arrives still gets it. On a non-2xx status the error body is not read; only the HTTP status
     * code and reason phrase reach the wrapper.
     */
    public LiveData<CuentasInterbancariasResponse> consultarCuentaInterbancaria(String token, String numRuc) {
        MutableLiveData<CuentasInterbancariasResponse> cuentasInterbancariasResponseResponse = new MutableLiveData<>();

        // The token is sent as a bearer credential by prefixing it here. Callers therefore pass
        // the bare token, not a full header value.
        gastosDeduciblesApi.consultarCuentaInterbancaria("Bearer " + token, numRuc).enqueue(new Callback<List<CuentaInterbancaria>>() {
            @Override
            public void onResponse(Call<List<CuentaInterbancaria>> call, Response<List<CuentaInterbancaria>> response) {
                if (response.isSuccessful()) {
                    // postValue can be called from any thread and hands the value to the main
                    // thread. If two values were posted before the main thread ran, observers
                    // would see only the later one. A successful reply with no content, such as a
                    // 204, reaches the wrapper as a null body.
                    cuentasInterbancariasResponseResponse.postValue(new CuentasInterbancariasResponse(response.body()));
                } else {
                    // For a 404 reply this yields cod 404 and msg "Not Found". Over HTTP/2 OkHttp
                    // reports an empty reason phrase, so msg can be an empty string.
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    cuentasInterbancariasResponseResponse.postValue(new CuentasInterbancariasResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<List<CuentaInterbancaria>> call, Throwable t) {
                // Retrofit calls onFailure for I/O problems such as no network or a timeout. It
                // also calls it when the converter cannot turn a 2xx body into the declared type.
                // The Throwable wrapper lets the view model tell these cases apart from an HTTP
                // error status.
                cuentasInterbancariasResponseResponse.postValue(new CuentasInterbancariasResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse cn el servicio", t);
            }
        });

        return cuentasInterbancariasResponseResponse;
    }


    /**
     * All seven caller arguments are forwarded in order. A fixed string is added as the eighth
     * argument, so callers cannot choose that value. The outcome, success body, status-line
     * ErrorGeneral or Throwable, is wrapped in a RentaResponse.
     */
    public LiveData<RentaResponse> consultarListados(String token, String ticket, String ruc, String periodo, String formulario, String tipodeclaracion, String inforigen) {
        MutableLiveData<RentaResponse> rentaResponse = new MutableLiveData<>();

        rentasApi.consultarListados("Bearer " + token, ticket, ruc, periodo, formulario, tipodeclaracion, inforigen, "2.4.1").enqueue(new Callback<RentaGeneral>() {
            @Override
            public void onResponse(Call<RentaGeneral> call, Response<RentaGeneral> response) {
                if (response.isSuccessful()) {
                    rentaResponse.postValue(new RentaResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    rentaResponse.postValue(new RentaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<RentaGeneral> call, Throwable t) {
                rentaResponse.postValue(new RentaResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return rentaResponse;
    }

    /**
     * Unlike the status-line methods, a non-2xx reply of any code is read as a JSON ErrorGeneral.
     * The HTTP status is not copied into it, so cod and msg hold only what the server wrote in the
     * body.
     */
    public LiveData<PresentarPagoResponse> procesarPresentarPagar(String token, String ticket, Presentacion presentacion) {

        MutableLiveData<PresentarPagoResponse> presentarPagoResponse = new MutableLiveData<>();
        rentasApi.procesarPresentarPagar("Bearer " + token, ticket, presentacion).enqueue(new Callback<PresentarPago>() {
            @Override
            public void onResponse(Call<PresentarPago> call, Response<PresentarPago> response) {

                if (response.isSuccessful()) {
                    presentarPagoResponse.postValue(new PresentarPagoResponse(response.body()));
                } else {
                    // An OkHttp response body is a one-shot stream. Once Gson has consumed it
                    // through charStream, nothing else in this callback can read the error body
                    // again.
                    ErrorGeneral errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    presentarPagoResponse.postValue(new PresentarPagoResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<PresentarPago> call, Throwable t) {
                presentarPagoResponse.postValue(new PresentarPagoResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return presentarPagoResponse;
    }

    /**
     * The full RentaGeneral is sent together with anioPar. Errors are handled as in
     * procesarPresentarPagar: the JSON error body is parsed for every non-2xx status, and the
     * status code itself is not added to the result.
     */
    public LiveData<PresentarPagoResponse> validarPresentacion(String token, String ticket, String anioPar, RentaGeneral rentaCompleta20) {

        MutableLiveData<PresentarPagoResponse> presentarPagoResponse = new MutableLiveData<>();

        rentasApi.validarPresentacion("Bearer " + token, ticket, anioPar, rentaCompleta20).enqueue(new Callback<PresentarPago>() {
            @Override
            public void onResponse(Call<PresentarPago> call, Response<PresentarPago> response) {

                if (response.isSuccessful()) {
                    presentarPagoResponse.postValue(new PresentarPagoResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    presentarPagoResponse.postValue(new PresentarPagoResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<PresentarPago> call, Throwable t) {
                presentarPagoResponse.postValue(new PresentarPagoResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return presentarPagoResponse;
    }


    /**
     * The five query values go to recaudacionApi after the bearer header. The list in the body is
     * wrapped as the server sent it. A non-2xx reply is reduced to its status code and reason
     * phrase.
     */
    public LiveData<RecaudacionSolicitudResponse> getRecaudacionSolicitud(String token, String numRuc, String codFormulario, String codTipoSolicitud, String perDocumento, String codTributo) {
        MutableLiveData<RecaudacionSolicitudResponse> recaudacionSolicitudResponse = new MutableLiveData<>();

        recaudacionApi.getRecaudacionSolicitud("Bearer " + token, numRuc, codFormulario, codTipoSolicitud, perDocumento, codTributo).enqueue(new Callback<ArrayList<RecaudacionSolicitud>>() {
            @Override
            public void onResponse(Call<ArrayList<RecaudacionSolicitud>> call, Response<ArrayList<RecaudacionSolicitud>> response) {
                if (response.isSuccessful()) {
                    recaudacionSolicitudResponse.postValue(new RecaudacionSolicitudResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    recaudacionSolicitudResponse.postValue(new RecaudacionSolicitudResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RecaudacionSolicitud>> call, Throwable t) {
                recaudacionSolicitudResponse.postValue(new RecaudacionSolicitudResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return recaudacionSolicitudResponse;
    }

    /**
     * The predeclaration state is looked up with the same ticket, ruc, periodo, formulario and
     * tipodeclaracion values that consultarListados takes. Its error handling uses only the HTTP
     * status line.
     */
    public LiveData<PredeclaracionEstadoResponse> getPredeclaracionEstado(String token, String ticket, String ruc, String periodo, String formulario, String tipodeclaracion) {
        MutableLiveData<PredeclaracionEstadoResponse> predeclaracionEstadoResponse = new MutableLiveData<>();

        rentasApi.getPredeclaracionEstado("Bearer " + token, ticket, ruc, periodo, formulario, tipodeclaracion).enqueue(new Callback<PredeclaracionEstado>() {
            @Override
            public void onResponse(Call<PredeclaracionEstado> call, Response<PredeclaracionEstado> response) {
                if (response.isSuccessful()) {
                    predeclaracionEstadoResponse.postValue(new PredeclaracionEstadoResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    predeclaracionEstadoResponse.postValue(new PredeclaracionEstadoResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<PredeclaracionEstado> call, Throwable t) {
                predeclaracionEstadoResponse.postValue(new PredeclaracionEstadoResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return predeclaracionEstadoResponse;

    }

    /**
     * Returns the main taxpayer data for one ruc through rentasApi. Any non-2xx status is turned
     * into cod and msg from the status line, without reading the body.
     */
    public LiveData<DatosPrincipalesResponse> getDatosPrincipales(String token, String ticket, String ruc) {
        MutableLiveData<DatosPrincipalesResponse> datosPrincipalesResponse = new MutableLiveData<>();

        rentasApi.getDatosPrincipales("Bearer " + token, ticket, ruc).enqueue(new Callback<DatosPrincipales>() {
            @Override
            public void onResponse(Call<DatosPrincipales> call, Response<DatosPrincipales> response) {

                if (response.isSuccessful()) {
                    datosPrincipalesResponse.postValue(new DatosPrincipalesResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    datosPrincipalesResponse.postValue(new DatosPrincipalesResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<DatosPrincipales> call, Throwable t) {
                datosPrincipalesResponse.postValue(new DatosPrincipalesResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return datosPrincipalesResponse;
    }

    /**
     * Adds the fixed selector "DATOS_SECUNDARIOS" as the third argument, so the caller supplies
     * only the token and the RUC.
     */
    public LiveData<DatosSecundariosResponse> getDatosSecundarios(String token, String numRuc) {
        MutableLiveData<DatosSecundariosResponse> datosSecundariosResponse = new MutableLiveData<>();

        recaudacionApi.getDatosSecundarios("Bearer " + token, numRuc, "DATOS_SECUNDARIOS").enqueue(new Callback<ArrayList<DatosSecundarios>>() {
            @Override
            public void onResponse(Call<ArrayList<DatosSecundarios>> call, Response<ArrayList<DatosSecundarios>> response) {
                if (response.isSuccessful()) {
                    datosSecundariosResponse.postValue(new DatosSecundariosResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    datosSecundariosResponse.postValue(new DatosSecundariosResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DatosSecundarios>> call, Throwable t) {
                datosSecundariosResponse.postValue(new DatosSecundariosResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return datosSecundariosResponse;
    }

    /**
     * Three outcomes are told apart. A 2xx reply posts the body. A 422 reply posts the server's
     * JSON error. Any other status posts an ErrorGeneral built from the status line.
     */
    public LiveData<SolicitudResponse> postRecaudacionSolicitud(String token, RecaudacionSolicitudP recaudacionSolicitudP) {
        MutableLiveData<SolicitudResponse> solicitudResponse = new MutableLiveData<>();

        recaudacionApi.postRecaudacionSolicitud("Bearer " + token, recaudacionSolicitudP).enqueue(new Callback<RecaudacionSolicitudS>() {
            @Override
            public void onResponse(Call<RecaudacionSolicitudS> call, Response<RecaudacionSolicitudS> response) {
                if (response.isSuccessful()) {
                    solicitudResponse.postValue(new SolicitudResponse(response.body()));
                } else if ("422".equals("" + response.code())) {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    try {
                        // Jackson's readValue returns a new object and replaces the one built
                        // above. After a successful parse, the cod set to 422 just before is lost,
                        // and cod is whatever the body holds.
                        errorGeneral = new ObjectMapper().readValue(response.errorBody().string(), ErrorGeneral.class);
                    } catch (Exception e) {
                        // An empty or malformed body, or an I/O error while reading it, makes
                        // readValue throw. The object built above is then kept, with cod 422 and
                        // the exception text as msg.
                        errorGeneral.setMsg(e.getMessage());
                    }
                    solicitudResponse.postValue(new SolicitudResponse(errorGeneral));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    solicitudResponse.postValue(new SolicitudResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<RecaudacionSolicitudS> call, Throwable t) {
                solicitudResponse.postValue(new SolicitudResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return solicitudResponse;
    }

    /**
     * Forwards ticket, resquested and dni as given. The error path uses leerError so that fields
     * of the JSON body other than cod and msg are kept, as the comment inside explains.
     */
    public LiveData<DniResponse> getDNI(String token, String ticket, String resquested, String dni) {
        MutableLiveData<DniResponse> dniResponse = new MutableLiveData<>();

        rentasApi.getDNI("Bearer " + token, ticket, resquested, dni).enqueue(new Callback<Dni>() {
            @Override
            public void onResponse(Call<Dni> call, Response<Dni> response) {

                if (response.isSuccessful()) {
                    dniResponse.postValue(new DniResponse(response.body()));
                } else {
                    // The JSON error body is parsed first, and then cod and msg are overwritten
                    // with the HTTP status and reason phrase. Only fields other than cod and msg
                    // survive from the parsed body. If the body is empty or not JSON, an empty
                    // ErrorGeneral is used instead.
                    ErrorGeneral errorGeneral = leerError(response);
                    if (errorGeneral == null) {
                        errorGeneral = new ErrorGeneral();
                    }
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    dniResponse.postValue(new DniResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<Dni> call, Throwable t) {
                dniResponse.postValue(new DniResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return dniResponse;
    }

    /**
     * Here the ticket is the first argument and the bearer value the second, the reverse of most
     * calls in this class. Keep this order if the call is edited.
     */
    public LiveData<UitResponse> getValorUIT(String token, String ticket) {
        MutableLiveData<UitResponse> uitResponse = new MutableLiveData<>();

        rentasApi.getValorUIT(ticket, "Bearer " + token).enqueue(new Callback<ArrayList<Uit>>() {
            @Override
            public void onResponse(Call<ArrayList<Uit>> call, Response<ArrayList<Uit>> response) {
                if (response.isSuccessful()) {
                    uitResponse.postValue(new UitResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    uitResponse.postValue(new UitResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Uit>> call, Throwable t) {
                uitResponse.postValue(new UitResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return uitResponse;
    }

    /**
     * Needs only the token: no ticket or RUC is sent. The list of RUCs is wrapped as returned. A
     * non-2xx status is wrapped as its code and reason phrase.
     */
    public LiveData<ListadoRucResponse> getListaRucs(String token) {
        MutableLiveData<ListadoRucResponse> listadoRucResponse = new MutableLiveData<>();

        rentasApi.getListaRucs("Bearer " + token).enqueue(new Callback<ArrayList<ListadoRuc>>() {
            @Override
            public void onResponse(Call<ArrayList<ListadoRuc>> call, Response<ArrayList<ListadoRuc>> response) {
                if (response.isSuccessful()) {
                    listadoRucResponse.postValue(new ListadoRucResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    listadoRucResponse.postValue(new ListadoRucResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ListadoRuc>> call, Throwable t) {
                listadoRucResponse.postValue(new ListadoRucResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return listadoRucResponse;
    }

    /**
     * The body is posted without a wrapper, so observers receive whatever Object the converter
     * produced for this endpoint.
     */
    public LiveData<Object> getPersonalizado(String token, String ticket, String numSec) {
        MutableLiveData<Object> objectResponse = new MutableLiveData<>();

        rentasApi.getPersonalizado("Bearer " + token, ticket, numSec).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    objectResponse.postValue(response.body());
                } else {
                    objectResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return objectResponse;
    }

    /**
     * The request carries the token, ticket, the mostrar flag, a fixed false and the whole
     * DocumentoRenta. A successful reply is a raw ResponseBody holding the PDF bytes, which the
     * wrapper receives unread.
     */
    public LiveData<PdfRentaResponse> getRentaPdf(String token, String ticket, boolean mostrar, boolean correo,
                                                  DocumentoRenta declaracionRentaCompleta) {
        MutableLiveData<PdfRentaResponse> pdfResponse = new MutableLiveData<>();

        rentasApi.RentaPdfPresentacion("Bearer " + token, ticket, mostrar, false, declaracionRentaCompleta).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    // The file name is taken as the text after the last "=" in
                    // Content-Disposition. For example, "attachment; filename=renta.pdf" splits
                    // into "attachment; filename" and "renta.pdf", and the last piece becomes the
                    // name.
                    String[] temp = response.headers().get("Content-Disposition").split("=");
                    // The name is stored before the value is posted, so an observer woken by this
                    // value finds the matching name in Constantes.pdfName. Because the field is
                    // static, a later call replaces it.
                    Constantes.pdfName = temp[temp.length - 1];

                    pdfResponse.postValue(new PdfRentaResponse(response.body()));

                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    pdfResponse.postValue(new PdfRentaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pdfResponse.postValue(new PdfRentaResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return pdfResponse;
    }

    /**
     * Fetches the constancia PDF by operation number. Unlike getRentaPdf it leaves
     * Constantes.pdfName untouched, so that field still holds the name from the last getRentaPdf
     * reply.
     */
    public LiveData<PdfRentaResponse> getRentaPdfConstancia(String token, String ticket, String numOperacion) {
        MutableLiveData<PdfRentaResponse> pdfResponse = new MutableLiveData<>();

        rentasApi.RentaPdfPresentacionConstancia("Bearer " + token, ticket, numOperacion).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    pdfResponse.postValue(new PdfRentaResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    pdfResponse.postValue(new PdfRentaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pdfResponse.postValue(new PdfRentaResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return pdfResponse;
    }

    /**
     * Looks up one parameter set by its param key. The Parametria body or a status-line
     * ErrorGeneral is wrapped in a ParametriaResponse.
     */
    public LiveData<ParametriaResponse> getParametria(String token, String ticket, String param) {
        MutableLiveData<ParametriaResponse> parametriaResponse = new MutableLiveData<>();

        rentasApi.getParametria("Bearer " + token, ticket, param).enqueue(new Callback<Parametria>() {
            @Override
            public void onResponse(Call<Parametria> call, Response<Parametria> response) {
                if (response.isSuccessful()) {
                    parametriaResponse.postValue(new ParametriaResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    parametriaResponse.postValue(new ParametriaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<Parametria> call, Throwable t) {
                parametriaResponse.postValue(new ParametriaResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return parametriaResponse;
    }

    /**
     * Sends only the credentials and wraps the server's ServidorFecha reply. A non-2xx status
     * becomes cod and msg from the status line.
     */
    public LiveData<ServidorFechaResponse> getServidorFecha(String token, String ticket) {
        MutableLiveData<ServidorFechaResponse> servidorFechaResponse = new MutableLiveData<>();

        rentasApi.getServidorFecha("Bearer " + token, ticket).enqueue(new Callback<ServidorFecha>() {
            @Override
            public void onResponse(Call<ServidorFecha> call, Response<ServidorFecha> response) {

                if (response.isSuccessful()) {
                    servidorFechaResponse.postValue(new ServidorFechaResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    servidorFechaResponse.postValue(new ServidorFechaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ServidorFecha> call, Throwable t) {
                servidorFechaResponse.postValue(new ServidorFechaResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return servidorFechaResponse;
    }

    /**
     * Calls rentasApi.getParametrot and wraps the ListadoParametrot body in a ParametrotResponse.
     * Errors are reduced to the status line, as in the other lookups.
     */
    public LiveData<ParametrotResponse> getListadoParametrot(String token, String ticket) {
        MutableLiveData<ParametrotResponse> parametrotResponse = new MutableLiveData<>();

        rentasApi.getParametrot("Bearer " + token, ticket).enqueue(new Callback<ListadoParametrot>() {
            @Override
            public void onResponse(Call<ListadoParametrot> call, Response<ListadoParametrot> response) {
                if (response.isSuccessful()) {
                    parametrotResponse.postValue(new ParametrotResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    parametrotResponse.postValue(new ParametrotResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ListadoParametrot> call, Throwable t) {
                parametrotResponse.postValue(new ParametrotResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return parametrotResponse;
    }

    /**
     * Besides posting the full payment list, a successful reply also splits that list into three
     * static lists in Constantes by the codTri value of each payment.
     */
    public LiveData<ObtenerPagoResponse> getObtenerPagos(String token, String ticket, String ejercicio, String forlua, String ruc, String numsec) {
        MutableLiveData<ObtenerPagoResponse> obtenerPagoResponse = new MutableLiveData<>();

        rentasApi.getObtenerPagos("Bearer " + token, ticket, ejercicio, forlua, ruc, numsec).enqueue(new Callback<ArrayList<ObtenerPago>>() {
            @Override
            public void onResponse(Call<ArrayList<ObtenerPago>> call, Response<ArrayList<ObtenerPago>> response) {
                if (response.isSuccessful()) {
                    // Retrofit's Android default runs this callback on the main thread. In that
                    // case the value posted here is delivered only after this method returns, so
                    // observers already see the three Constantes lists assigned below.
                    obtenerPagoResponse.postValue(new ObtenerPagoResponse(response.body()));
                    // The lists are replaced only when the body holds at least one payment. For a
                    // null or empty body, the three Constantes lists keep the values from any
                    // earlier call.
                    if (new ObtenerPagoResponse(response.body()).getObtenerPagoResponse() != null && new ObtenerPagoResponse(response.body()).getObtenerPagoResponse().size() > 0) {
                        // Each filter builds a new list. For payments with codes 030702, 030704,
                        // 030702 and 999999, the first list gets two entries, the second one and
                        // the third none. The 999999 payment lands in none of them.
                        Constantes.listarObtenerPagosPrimeraCat = new ObtenerPagoResponse(response.body()).getObtenerPagoResponse().stream().filter(pago -> pago.getCodTri().equals("030702")).collect(Collectors.toList());
                        Constantes.listarObtenerPagosSegundaCat = new ObtenerPagoResponse(response.body()).getObtenerPagoResponse().stream().filter(pago -> pago.getCodTri().equals("030704")).collect(Collectors.toList());
                        Constantes.listarObtenerPagosRentaTrabajo = new ObtenerPagoResponse(response.body()).getObtenerPagoResponse().stream().filter(pago -> pago.getCodTri().equals("030703")).collect(Collectors.toList());
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    obtenerPagoResponse.postValue(new ObtenerPagoResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ObtenerPago>> call, Throwable t) {
                obtenerPagoResponse.postValue(new ObtenerPagoResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return obtenerPagoResponse;
    }

    /**
     * cacheplata and cacheimporte are forwarded unchanged next to the RealizarPago body. A 422
     * reply is read as the server's JSON ErrorGeneral. Other non-2xx statuses keep only the status
     * line.
     */
    public LiveData<ConstanciaRResponse> postRealizarPago(String token, String ticket, String cacheplata, String cacheimporte, RealizarPago realizarPago) {
        MutableLiveData<ConstanciaRResponse> constanciaRResponse = new MutableLiveData<>();

        rentasApi.postRealizarPago("Bearer " + token, ticket, cacheplata, cacheimporte, realizarPago).enqueue(new Callback<ConstanciaR>() {
            @Override
            public void onResponse(Call<ConstanciaR> call, Response<ConstanciaR> response) {
                if (response.isSuccessful()) {
                    constanciaRResponse.postValue(new ConstanciaRResponse(response.body()));
                } else if (response.code() == 422) {
                    ErrorGeneral errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    constanciaRResponse.postValue(new ConstanciaRResponse(errorGeneral));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    constanciaRResponse.postValue(new ConstanciaRResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ConstanciaR> call, Throwable t) {
                constanciaRResponse.postValue(new ConstanciaRResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return constanciaRResponse;
    }

    /**
     * The 422 branch and the general branch build the same status-line ErrorGeneral, and neither
     * reads the error body.
     */
    public LiveData<MedioPagoResponse> getMediosPagos(String token) {
        MutableLiveData<MedioPagoResponse> mediosPagosResponse = new MutableLiveData<>();

        rentasApi.getMediosPagos("Bearer " + token).enqueue(new Callback<MedioPago>() {
            @Override
            public void onResponse(Call<MedioPago> call, Response<MedioPago> response) {
                if (response.isSuccessful()) {
                    mediosPagosResponse.postValue(new MedioPagoResponse(response.body()));
                } else if (response.code() == 422) {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    mediosPagosResponse.postValue(new MedioPagoResponse(errorGeneral));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    mediosPagosResponse.postValue(new MedioPagoResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<MedioPago> call, Throwable t) {
                mediosPagosResponse.postValue(new MedioPagoResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return mediosPagosResponse;
    }

    /**
     * The casilla adjustment runs before the request is built, so the JSON sent to the server
     * already carries it. codMedPag and codEntFin go ahead of the body in the call.
     */
    public LiveData<ConstanciaResponse> postValidarPresentacion(String token, String ticket, Presentacion presentacion, String codMedPag, String codEntFin) {
        presentacion = updateCasilla140(presentacion);

        MutableLiveData<ConstanciaResponse> constanciaResponse = new MutableLiveData<>();

        rentasApi.postValidarPresentacion("Bearer " + token, ticket, codMedPag, codEntFin, presentacion).enqueue(new Callback<PresentarPago>() {
            @Override
            public void onResponse(Call<PresentarPago> call, Response<PresentarPago> response) {
                if (response.isSuccessful()) {
                    constanciaResponse.postValue(new ConstanciaResponse(response.body()));
                } else if (response.code() == 422) {
                    ErrorGeneral errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    constanciaResponse.postValue(new ConstanciaResponse(errorGeneral));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    constanciaResponse.postValue(new ConstanciaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<PresentarPago> call, Throwable t) {
                constanciaResponse.postValue(new ConstanciaResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return constanciaResponse;
    }

    /**
     * The caller's Presentacion is changed in place and returned as the same reference. The
     * caller's object therefore carries the new mtoCas140 after the call. Every link in the
     * getPreDeclaracion().declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo chain must be
     * non-null, or a NullPointerException is thrown before any request is sent.
     */
    private Presentacion updateCasilla140(Presentacion presentacion) {
        // mtoCas140 is set to the Constantes.EMPTY_LONG value only when mtoCas141 equals that
        // value. In every other case both fields are left as they were.
        if (presentacion.getPreDeclaracion().declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas141 == Constantes.EMPTY_LONG.longValue()) {
            presentacion.getPreDeclaracion().declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas140 = Constantes.EMPTY_LONG;
        }
        return presentacion;
    }

    /**
     * Returns the rent data for one numSec. A non-2xx status is wrapped as its code and reason
     * phrase, and the error body is not read.
     */
    public LiveData<ObtenerAlquilerResponse> getObtenerAlquiler(String token, String ticket, String numSec) {
        MutableLiveData<ObtenerAlquilerResponse> obtenerAlquilerResponse = new MutableLiveData<>();

        rentasApi.getObtenerAlquiler("Bearer " + token, ticket, numSec).enqueue(new Callback<ObtenerAlquiler>() {
            @Override
            public void onResponse(Call<ObtenerAlquiler> call, Response<ObtenerAlquiler> response) {
                if (response.isSuccessful()) {
                    obtenerAlquilerResponse.postValue(new ObtenerAlquilerResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    obtenerAlquilerResponse.postValue(new ObtenerAlquilerResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ObtenerAlquiler> call, Throwable t) {
                obtenerAlquilerResponse.postValue(new ObtenerAlquilerResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return obtenerAlquilerResponse;

    }

    /**
     * The six receipt lookup fields are passed in order after the bearer value. A 422 reply is
     * parsed from its JSON body. Other failures keep only the status line.
     */
    public LiveData<CepBoletaResponse> getCepBoleta(String token, String ticket, String numRuc, String codTipoComp,
                                                    String serie, String numComp, String fecComp) {
        MutableLiveData<CepBoletaResponse> cepBoletaResponse = new MutableLiveData<>();

        rentasApi.getCepBoleta("Bearer " + token, ticket, numRuc, codTipoComp, serie, numComp, fecComp).enqueue(new Callback<CepBoleta>() {
            @Override
            public void onResponse(Call<CepBoleta> call, Response<CepBoleta> response) {
                if (response.isSuccessful()) {
                    cepBoletaResponse.postValue(new CepBoletaResponse(response.body()));
                } else if (response.code() == 422) {
                    ErrorGeneral errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    cepBoletaResponse.postValue(new CepBoletaResponse(errorGeneral));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    cepBoletaResponse.postValue(new CepBoletaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<CepBoleta> call, Throwable t) {
                cepBoletaResponse.postValue(new CepBoletaResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return cepBoletaResponse;
    }

    /**
     * Fetches the household-worker data for numSec and wraps it in an
     * ObtenerTrabajadorHogarResponse. Errors keep only the HTTP status code and reason phrase.
     */
    public LiveData<ObtenerTrabajadorHogarResponse> getObtenerTrabajadorHogar(String token, String ticket, String numSec) {
        MutableLiveData<ObtenerTrabajadorHogarResponse> obtenerTrabajadorHogarResponse = new MutableLiveData<>();

        rentasApi.getObtenerTrabajadorHogar("Bearer " + token, ticket, numSec).enqueue(new Callback<ObtenerTrabajadorHogar>() {
            @Override
            public void onResponse(Call<ObtenerTrabajadorHogar> call, Response<ObtenerTrabajadorHogar> response) {
                if (response.isSuccessful()) {
                    obtenerTrabajadorHogarResponse.postValue(new ObtenerTrabajadorHogarResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    obtenerTrabajadorHogarResponse.postValue(new ObtenerTrabajadorHogarResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ObtenerTrabajadorHogar> call, Throwable t) {
                obtenerTrabajadorHogarResponse.postValue(new ObtenerTrabajadorHogarResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return obtenerTrabajadorHogarResponse;
    }

    /**
     * The five lookup values are forwarded as given. A 422 reply yields the server's JSON
     * ErrorGeneral. Any other non-2xx status yields the status line.
     */
    public LiveData<ServiciosIndependientesResponse> getServicioIndependiente(String token, String ticket, String tipodelectura,
                                                                              String numeroformulario, String rucempleador, String codigoformulario,
                                                                              String ejercicio) {
        MutableLiveData<ServiciosIndependientesResponse> servicioIndependienteResponse = new MutableLiveData<>();

        rentasApi.getServiciosIndependientes("Bearer " + token, ticket, tipodelectura, numeroformulario,
                rucempleador, codigoformulario, ejercicio).enqueue(new Callback<ServiciosIndependientes>() {
            @Override
            public void onResponse(Call<ServiciosIndependientes> call, Response<ServiciosIndependientes> response) {
                if (response.isSuccessful()) {
                    servicioIndependienteResponse.postValue(new ServiciosIndependientesResponse(response.body()));
                } else if (response.code() == 422) {
                    ErrorGeneral errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    servicioIndependienteResponse.postValue(new ServiciosIndependientesResponse(errorGeneral));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    servicioIndependienteResponse.postValue(new ServiciosIndependientesResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ServiciosIndependientes> call, Throwable t) {
                servicioIndependienteResponse.postValue(new ServiciosIndependientesResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return servicioIndependienteResponse;
    }

    /**
     * Sends only the credentials, with no request body, and wraps the reply in a
     * SolicitudFraccionamientoResponse. A 422 is parsed from its JSON body; other statuses keep
     * the status line.
     */
    public LiveData<SolicitudFraccionamientoResponse> postSolicitudFraccionamiento(String token, String ticket) {
        MutableLiveData<SolicitudFraccionamientoResponse> mtadata = new MutableLiveData<>();

        rentasApi.postSolicitudfraccionamiento("Bearer " + token, ticket).enqueue(new Callback<SolicitudFraccionamiento>() {
            @Override
            public void onResponse(Call<SolicitudFraccionamiento> call, Response<SolicitudFraccionamiento> response) {
                if (response.isSuccessful()) {
                    mtadata.postValue(new SolicitudFraccionamientoResponse(response.body()));
                } else if (response.code() == 422) {
                    ErrorGeneral errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    mtadata.postValue(new SolicitudFraccionamientoResponse(errorGeneral));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    mtadata.postValue(new SolicitudFraccionamientoResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<SolicitudFraccionamiento> call, Throwable t) {
                mtadata.postValue(new SolicitudFraccionamientoResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return mtadata;
    }

    /**
     * The body is a List of DatosPrincipalesActeco for one ruc. It is wrapped in the same response
     * type that getDatosPrincipalesActecoFecha uses.
     */
    public LiveData<DatosPrincipalesActecoResponse> getDatosPrincipalesActeco(String token, String ticket, String ruc) {
        MutableLiveData<DatosPrincipalesActecoResponse> datosPrincipalesActecoResponse = new MutableLiveData<>();

        rentasApi.getDatosPrincipalesActeco("Bearer " + token, ticket, ruc).enqueue(new Callback<List<DatosPrincipalesActeco>>() {
            @Override
            public void onResponse(Call<List<DatosPrincipalesActeco>> call, Response<List<DatosPrincipalesActeco>> response) {

                if (response.isSuccessful()) {
                    datosPrincipalesActecoResponse.postValue(new DatosPrincipalesActecoResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    datosPrincipalesActecoResponse.postValue(new DatosPrincipalesActecoResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<List<DatosPrincipalesActeco>> call, Throwable t) {
                datosPrincipalesActecoResponse.postValue(new DatosPrincipalesActecoResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return datosPrincipalesActecoResponse;
    }

    /**
     * Same wrapper and error handling as getDatosPrincipalesActeco. The request adds feccharge and
     * listaactecons, which are forwarded as given.
     */
    public LiveData<DatosPrincipalesActecoResponse> getDatosPrincipalesActecoFecha(String token, String ticket, String ruc,
                                                                                   String feccharge, String listaactecons) {
        MutableLiveData<DatosPrincipalesActecoResponse> datosPrincipalesActecoResponse = new MutableLiveData<>();

        rentasApi.getDatosPrincipalesActecoFecha("Bearer " + token, ticket, ruc, feccharge, listaactecons).enqueue(new Callback<List<DatosPrincipalesActeco>>() {
            @Override
            public void onResponse(Call<List<DatosPrincipalesActeco>> call, Response<List<DatosPrincipalesActeco>> response) {

                if (response.isSuccessful()) {
                    datosPrincipalesActecoResponse.postValue(new DatosPrincipalesActecoResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    datosPrincipalesActecoResponse.postValue(new DatosPrincipalesActecoResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<List<DatosPrincipalesActeco>> call, Throwable t) {
                datosPrincipalesActecoResponse.postValue(new DatosPrincipalesActecoResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return datosPrincipalesActecoResponse;
    }

    /**
     * Nothing here sends the request. The subscriber's subscription and scheduler choice decide
     * when and on which thread it runs, and errors arrive through onError rather than as an
     * ErrorGeneral wrapper.
     */
    public Observable<Vencimiento> getVencimiento(String token, String ticket, String numRuc, String periodo, String formulario) {
        return rentasApi.getVencimiento("Bearer " + token, ticket, numRuc, periodo, formulario);
    }

    /**
     * The FraccPedido body is passed through with the bearer prefix added. Subscribing and
     * handling errors are left to the caller.
     */
    public Observable<RespFracPedido> postPedido(String token, String ticket, FraccPedido fraccPedido) {
        return rentasApi.postPedido("Bearer " + token, ticket, fraccPedido);
    }

    /**
     * Returns the Observable from rentasApi as is, with the bearer prefix added to the token.
     * Nothing is sent until it is subscribed.
     */
    public Observable<RespLinkfracc> postValidarFraccionamiento(String token, String ticket, ValidarFraccionamiento validarFraccionamiento) {
        return rentasApi.postValidarFraccionamiento("Bearer " + token, ticket, validarFraccionamiento);
    }

    /**
     * Returns the Observable from rentasApi as is; threading and error handling belong to whoever
     * subscribes.
     */
    public Observable<ResValidarFraccionamientoApp> postValidarFraccionamientoApp(String token, String ticket, ReqValidarFraccionamientoApp validarFraccionamiento) {
        return rentasApi.postValidarFraccionamientoApp(token, ticket, validarFraccionamiento);
    }

    /**
     * Passes the payment-amount request straight to rentasApi and returns its Observable without
     * subscribing.
     */
    public Observable<RespCalculoMontoPago> postCalculoMontoPago(String token, String ticket, ReqCalculoMontoPago calculoMontoPago) {
        return rentasApi.postCalculoMontoPago(token, ticket, calculoMontoPago);
    }

    /**
     * Hands the registration request to rentasApi and returns the Observable unsubscribed, so the
     * caller decides when it runs.
     */
    public Observable<ResRegistrarFraccionamiento> postRegistrarFraccionamiento(String token, String ticket, ReqRegistrarFraccionamiento reqRegistrarFraccionamiento) {
        return rentasApi.postRegistrarFraccionamiento(token, ticket, reqRegistrarFraccionamiento);
    }

    /**
     * This method takes the ticket first and the token second, and it forwards them in that order
     * to getParametroFormularioRenta. Callers must follow this order, which differs from most
     * methods above.
     */
    public LiveData<ListadoParamFormularioResponse> getListadoParametro(String ticket, String token, String ruc) {
        MutableLiveData<ListadoParamFormularioResponse> listadoRucResponse = new MutableLiveData<>();

        rentasApi.getParametroFormularioRenta(ticket, "Bearer " + token, ruc).enqueue(new Callback<ArrayList<ListadoParamFormulario>>() {
            @Override
            public void onResponse(Call<ArrayList<ListadoParamFormulario>> call, Response<ArrayList<ListadoParamFormulario>> response) {
                if (response.isSuccessful()) {
                    listadoRucResponse.postValue(new ListadoParamFormularioResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    listadoRucResponse.postValue(new ListadoParamFormularioResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ListadoParamFormulario>> call, Throwable t) {
                listadoRucResponse.postValue(new ListadoParamFormularioResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return listadoRucResponse;
    }

    /**
     * Like getListadoParametro, the ticket comes before the token in both this method's parameters
     * and the API call. perDeclaracion is the only lookup value.
     */
    public LiveData<ListadoParamDocResponse> getListadoParametroDoc(String ticket, String token, String perDeclaracion) {
        MutableLiveData<ListadoParamDocResponse> listadoParamDocResponse = new MutableLiveData<>();

        rentasApi.getParametroDoc(ticket, "Bearer " + token, perDeclaracion).enqueue(new Callback<ArrayList<ListadoParamDoc>>() {
            @Override
            public void onResponse(Call<ArrayList<ListadoParamDoc>> call, Response<ArrayList<ListadoParamDoc>> response) {
                if (response.isSuccessful()) {
                    listadoParamDocResponse.postValue(new ListadoParamDocResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    listadoParamDocResponse.postValue(new ListadoParamDocResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ListadoParamDoc>> call, Throwable t) {
                listadoParamDocResponse.postValue(new ListadoParamDocResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return listadoParamDocResponse;
    }

    /**
     * Goes through apiService rather than rentasApi and returns the repository's DatosRucResponse.
     * Its error handling still keeps only the status line.
     */
    public LiveData<DatosRucResponse> getRuc(String token, String ticket, String numRUC) {
        MutableLiveData<DatosRucResponse> datosRucResponse = new MutableLiveData<>();

        apiService.getDatosByRuc("Bearer " + token, ticket, numRUC).enqueue(new Callback<DatosRuc>() {
            @Override
            public void onResponse(Call<DatosRuc> call, Response<DatosRuc> response) {
                if (response.isSuccessful()) {
                    datosRucResponse.postValue(new DatosRucResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    datosRucResponse.postValue(new DatosRucResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<DatosRuc> call, Throwable t) {
                datosRucResponse.postValue(new DatosRucResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return datosRucResponse;
    }

    /**
     * Takes the ticket before the token and keeps that order in the call. The six lookup values
     * follow unchanged, and a non-2xx reply keeps only the status line.
     */
    public LiveData<PagoPrevioResponse> getPagoPrevio(String ticket, String token, String numEmi, String numRUC, String numPerPre,
                                                      String numForm, String orden, String numDocRefIdent) {
        MutableLiveData<PagoPrevioResponse> datosPagoPrevioResponse = new MutableLiveData<>();

        rentasApi.getPagoPrevio(ticket, "Bearer " + token, numEmi, numRUC, numPerPre, numForm, orden, numDocRefIdent).enqueue(new Callback<PagoPrevio>() {
            @Override
            public void onResponse(Call<PagoPrevio> call, Response<PagoPrevio> response) {
                if (response.isSuccessful()) {
                    datosPagoPrevioResponse.postValue(new PagoPrevioResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    datosPagoPrevioResponse.postValue(new PagoPrevioResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<PagoPrevio> call, Throwable t) {
                datosPagoPrevioResponse.postValue(new PagoPrevioResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return datosPagoPrevioResponse;
    }

    /**
     * The ticket again comes first. codDepen, ejeN3 and numRUC are forwarded as given, and the
     * Factor body is wrapped in a FactorResponse.
     */
    public LiveData<FactorResponse> getFactor(String ticket, String token, String codDepen, String ejeN3, String numRUC) {
        MutableLiveData<FactorResponse> datosFactorResponse = new MutableLiveData<>();

        rentasApi.getFactor(ticket, "Bearer " + token, codDepen, ejeN3, numRUC).enqueue(new Callback<Factor>() {
            @Override
            public void onResponse(Call<Factor> call, Response<Factor> response) {
                if (response.isSuccessful()) {
                    datosFactorResponse.postValue(new FactorResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    datosFactorResponse.postValue(new FactorResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<Factor> call, Throwable t) {
                datosFactorResponse.postValue(new FactorResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return datosFactorResponse;
    }

    /**
     * The method takes the ticket first, but apiService receives the bearer value first and the
     * ticket second. The parameter order here does not match the order of the call.
     */
    public LiveData<ConsultaArtesanoResponse> getConsultaArtesano(String ticket, String token, String numTipdniReq) {
        MutableLiveData<ConsultaArtesanoResponse> datosConsultaResponse = new MutableLiveData<>();

        apiService.getConsultaArtesano("Bearer " + token, ticket, numTipdniReq).enqueue(new Callback<ConsultaArtesano>() {
            @Override
            public void onResponse(Call<ConsultaArtesano> call, Response<ConsultaArtesano> response) {
                if (response.isSuccessful()) {
                    datosConsultaResponse.postValue(new ConsultaArtesanoResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    datosConsultaResponse.postValue(new ConsultaArtesanoResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ConsultaArtesano> call, Throwable t) {
                datosConsultaResponse.postValue(new ConsultaArtesanoResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return datosConsultaResponse;
    }

    /**
     * A 422 reply is read as the server's JSON ErrorGeneral. Other non-2xx statuses keep the
     * status code and reason phrase.
     */
    public LiveData<TrabajadoresHogarResponse> getTrabajadoresHogar(String token, String ticket, String numForm) {
        MutableLiveData<TrabajadoresHogarResponse> trabajadoresHogarResponse = new MutableLiveData<>();

        rentasApi.getTrabajadoresHogar("Bearer " + token, ticket, numForm).enqueue(new Callback<TrabajadoresHogar>() {
            @Override
            public void onResponse(Call<TrabajadoresHogar> call, Response<TrabajadoresHogar> response) {
                if (response.isSuccessful()) {
                    trabajadoresHogarResponse.postValue(new TrabajadoresHogarResponse(response.body()));
                } else if (response.code() == 422) {
                    ErrorGeneral errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    trabajadoresHogarResponse.postValue(new TrabajadoresHogarResponse(errorGeneral));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    trabajadoresHogarResponse.postValue(new TrabajadoresHogarResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<TrabajadoresHogar> call, Throwable t) {
                trabajadoresHogarResponse.postValue(new TrabajadoresHogarResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return trabajadoresHogarResponse;
    }

    /**
     * Shares its wrapper type, ImpRetenidoRentaQntaResponse, with getObtenerTotalRentaQuinta.
     * Observers cannot tell the two results apart by type alone.
     */
    public LiveData<ImpRetenidoRentaQntaResponse> getImpuestoRetenidoRentaQuinta(String token, String ticket, String numRUC, String ejeNNNN) {
        MutableLiveData<ImpRetenidoRentaQntaResponse> impRetenidoRentaQntaResponse = new MutableLiveData<>();

        rentasApi.getImpuestoRetenidoRentaQuinta("Bearer " + token, ticket, numRUC, ejeNNNN).enqueue(new Callback<ImpRetenidoRentaQnta>() {
            @Override
            public void onResponse(Call<ImpRetenidoRentaQnta> call, Response<ImpRetenidoRentaQnta> response) {
                if (response.isSuccessful()) {
                    impRetenidoRentaQntaResponse.postValue(new ImpRetenidoRentaQntaResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    impRetenidoRentaQntaResponse.postValue(new ImpRetenidoRentaQntaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ImpRetenidoRentaQnta> call, Throwable t) {
                impRetenidoRentaQntaResponse.postValue(new ImpRetenidoRentaQntaResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return impRetenidoRentaQntaResponse;
    }

    /**
     * Same arguments and handling as getImpuestoRetenidoRentaQuinta, but through a different
     * rentasApi endpoint. Its errors keep only the status line.
     */
    public LiveData<ImpRetenidoRentaQntaResponse> getObtenerTotalRentaQuinta(String token, String ticket, String numRUC, String ejeNNNN) {
        MutableLiveData<ImpRetenidoRentaQntaResponse> impRetenidoRentaQntaResponse = new MutableLiveData<>();

        rentasApi.getObtenerTotalRentaQuinta("Bearer " + token, ticket, numRUC, ejeNNNN).enqueue(new Callback<ImpRetenidoRentaQnta>() {
            @Override
            public void onResponse(Call<ImpRetenidoRentaQnta> call, Response<ImpRetenidoRentaQnta> response) {
                if (response.isSuccessful()) {
                    impRetenidoRentaQntaResponse.postValue(new ImpRetenidoRentaQntaResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    impRetenidoRentaQntaResponse.postValue(new ImpRetenidoRentaQntaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ImpRetenidoRentaQnta> call, Throwable t) {
                impRetenidoRentaQntaResponse.postValue(new ImpRetenidoRentaQntaResponse(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });

        return impRetenidoRentaQntaResponse;
    }


    // COMUNICA Y COORDINA LAS TAREAS ASINCRONAS NO BLOQUEANTES DE STORAGE
    public void deleteAllRentaPrima() {
        // execute returns at once. The delete runs later on AsyncTask's background executor, and
        // callers get no signal when it has finished.
        new DeleteRentaPrimaAsyncTask(rentaPrimaDao).execute();
    }

    /**
     * Starts a background task that clears all rows through the pension-income DAO. No result is
     * returned to the caller.
     */
    public void deleteAllRentaPensiones() {
        new DeleteRentaPensionesAsyncTask(rentaPensionesDao).execute();
    }

    /**
     * Starts a background task that clears all rows through the liberalidades DAO. Like the other
     * two delete methods, this call does not block.
     */
    public void deleteAllLiberalidades() {
        new DeleteLiberalidadesAsyncTask(liberalidadesDao).execute();
    }

    /**
     * Being a static nested class, the task holds only the DAO and no reference to the repository.
     * Each task instance can be executed once.
     */
    private static class DeleteRentaPrimaAsyncTask extends AsyncTask<Void, Void, Void> {
        private final RentaPrimaDao rentaPrimaDaoAsyncTask;

        DeleteRentaPrimaAsyncTask(RentaPrimaDao rentaPrimaDao) {
            rentaPrimaDaoAsyncTask = rentaPrimaDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // doInBackground runs off the main thread, so the DAO's blocking deleteAll does not
            // stall the UI.
            rentaPrimaDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Same shape as DeleteRentaPrimaAsyncTask: it stores one DAO and clears it on a worker thread.
     */
    private static class DeleteRentaPensionesAsyncTask extends AsyncTask<Void, Void, Void> {
        private final RentaPensionesDao rentaPensionesDaoAsyncTask;

        DeleteRentaPensionesAsyncTask(RentaPensionesDao rentaPensionesDao) {
            rentaPensionesDaoAsyncTask = rentaPensionesDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // The delete runs on the AsyncTask worker thread. The task returns null because it has
            // no result to report.
            rentaPensionesDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Holds the liberalidades DAO for a single background deleteAll run.
     */
    private static class DeleteLiberalidadesAsyncTask extends AsyncTask<Void, Void, Void> {
        private final LiberalidadesDao liberalidadesDaoAsyncTask;

        DeleteLiberalidadesAsyncTask(LiberalidadesDao liberalidadesDao) {
            liberalidadesDaoAsyncTask = liberalidadesDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // Clears all rows on the worker thread. Nothing is passed back to the main thread
            // afterwards.
            liberalidadesDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /* the deductible-expense and fee-receipt calls of GastosDeduciblesViewModel and RHEViewModel */

    public LiveData<DocumentosResponse> consultarDocumentos(String token, String numRuc, String anio, String tipos, String meses, String page, String size) {
        // Each DocumentosResponse::new picks a different constructor from its target type. The
        // three targets are Function<T, R> for the body, Function<ErrorGeneral, R> for server
        // errors and Function<Throwable, R> for failures. So a wrapper used with enviar needs
        // constructors taking each of those three.
        return enviar(gastosDeduciblesApi.consultarDocumentos("Bearer " + token, numRuc, anio, tipos, meses, page, size),
                DocumentosResponse::new, DocumentosResponse::new, DocumentosResponse::new);
    }

    /**
     * The Excel reply is wrapped by ExcelResponse through enviar, so a JSON error body from the
     * server is kept instead of only the status line.
     */
    public LiveData<ExcelResponse> generarExcel(String token, String numRuc, String anio, String tipos) {
        return enviar(gastosDeduciblesApi.generarExcel("Bearer " + token, numRuc, anio, tipos),
                ExcelResponse::new, ExcelResponse::new, ExcelResponse::new);
    }

    /**
     * Like generarExcel, but for the PDF report. Error bodies are read by leerError inside enviar.
     */
    public LiveData<PdfResponse> generarPDF(String token, String numRuc, String anio, String tipos) {
        return enviar(gastosDeduciblesApi.generarPDF("Bearer " + token, numRuc, anio, tipos),
                PdfResponse::new, PdfResponse::new, PdfResponse::new);
    }

    /**
     * Reuses DocumentosResponse as the result type. Observers of this LiveData and of
     * consultarDocumentos handle the same wrapper.
     */
    public LiveData<DocumentosResponse> consultarRentasExtranjeras(String token, String numRuc, String periodos, String formularios, String codigo) {
        return enviar(gastosDeduciblesApi.consultarRentasExtranjeras("Bearer " + token, numRuc, periodos, formularios, codigo),
                DocumentosResponse::new, DocumentosResponse::new, DocumentosResponse::new);
    }

    /**
     * Needs only the token and numRuc. The result is wrapped in DocumentosResponse, like the other
     * document queries.
     */
    public LiveData<DocumentosResponse> consultarAfectaciones(String token, String numRuc) {
        return enviar(gastosDeduciblesApi.consultarAfectaciones("Bearer " + token, numRuc),
                DocumentosResponse::new, DocumentosResponse::new, DocumentosResponse::new);
    }

    /**
     * The gastos map is handed to the API as is and becomes the request body. Its keys and values
     * are not checked here.
     */
    public LiveData<GastosResponse> postEliminarGastosDeducibles(String token, String numRuc, Map<String, Object> gastos) {
        return enviar(gastosDeduciblesApi.postEliminarGastosDeducibles("Bearer " + token, numRuc, gastos),
                GastosResponse::new, GastosResponse::new, GastosResponse::new);
    }

    /**
     * A fee-receipt lookup by numeroCpe through rentasApi. Errors go through enviar's
     * body-then-status handling.
     */
    public LiveData<ComprobanteResponse> getComprobante(String token, String ticket, String numeroCpe) {
        return enviar(rentasApi.getComprobante("Bearer " + token, ticket, numeroCpe),
                ComprobanteResponse::new, ComprobanteResponse::new, ComprobanteResponse::new);
    }

    public LiveData<GeneradorPdfRheResponse> getGenerarPdfRhe(String token, String ticket, String tipo, Comprobante comprobante, String serie, String numero) {
        // The Comprobante is sent together with tipo, serie and numero. The reply is wrapped in
        // GeneradorPdfRheResponse.
        return enviar(rentasApi.getGenerarPdfRhe("Bearer " + token, ticket, tipo, comprobante, serie, numero),
                GeneradorPdfRheResponse::new, GeneradorPdfRheResponse::new, GeneradorPdfRheResponse::new);
    }

    // the receipt issuing form
    public LiveData<ParametriaRheResponse> getParametriaRhe(String token, String ticket) {
        // Sends only the credentials. The ParametriaRheResponse gets the body, the server's JSON
        // error, or the failure.
        return enviar(rentasApi.getParametriaRhe("Bearer " + token, ticket),
                ParametriaRheResponse::new, ParametriaRheResponse::new, ParametriaRheResponse::new);
    }

    public LiveData<ValidarRucRheResponse> validarRuc(String token, String ticket, String numRuc) {
        // Checks one numRuc through rentasApi. Errors reach ValidarRucRheResponse through enviar's
        // body-then-status handling.
        return enviar(rentasApi.validarRuc("Bearer " + token, ticket, numRuc),
                ValidarRucRheResponse::new, ValidarRucRheResponse::new, ValidarRucRheResponse::new);
    }

    public LiveData<CondicionesEmisionResponse> getCondicionesEmision(String token, String ticket, String numRuc) {
        // Uses the same token, ticket and numRuc inputs as validarRuc, but a different endpoint
        // and wrapper.
        return enviar(rentasApi.getCondicionesEmision("Bearer " + token, ticket, numRuc),
                CondicionesEmisionResponse::new, CondicionesEmisionResponse::new, CondicionesEmisionResponse::new);
    }

    public LiveData<ComprobanteResponse> emitirComprobante(String token, String ticket, Comprobante comprobante) {
        // Posts the Comprobante to be issued. The ComprobanteResponse type is shared with
        // getComprobante.
        return enviar(rentasApi.emitirComprobante("Bearer " + token, ticket, comprobante),
                ComprobanteResponse::new, ComprobanteResponse::new, ComprobanteResponse::new);
    }

    /** The ErrorGeneral of an error body, or null when the body is empty or not JSON. */
    private static ErrorGeneral leerError(Response<?> response) {
        // A body with no content makes Gson return null. Malformed JSON throws a
        // JsonSyntaxException, and a null errorBody causes a NullPointerException; both are
        // RuntimeExceptions caught here. Each of these cases ends in a null result for the caller.
        try {
            return new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
        } catch (RuntimeException e) {
            Log.e(TAG, "Cuerpo de error no legible", e);
            return null;
        }
    }

    /**
     * Starts the call and posts one wrapper: the body, the ErrorGeneral of the error body (its
     * code set to the HTTP status when the body has none), or the transport failure.
     */
    private <T, R> LiveData<R> enviar(Call<T> call, Function<T, R> cuerpo, Function<ErrorGeneral, R> errorServidor, Function<Throwable, R> fallo) {
        // The MutableLiveData is created before the call is enqueued and returned right away. It
        // receives exactly one value from whichever callback Retrofit invokes.
        MutableLiveData<R> data = new MutableLiveData<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    data.postValue(cuerpo.apply(response.body()));
                } else {
                    ErrorGeneral errorGeneral = leerError(response);
                    // When the body cannot be read, msg comes from the reason phrase. For example,
                    // an unreadable 500 reply gives msg "Internal Server Error", and the next
                    // check sets cod 500.
                    if (errorGeneral == null) {
                        errorGeneral = new ErrorGeneral();
                        errorGeneral.setMsg(response.message());
                    }
                    // A parsed body that carries its own cod keeps it even if it differs from the
                    // HTTP status. For example, a 422 reply whose body has cod 1001 is posted with
                    // cod 1001.
                    if (errorGeneral.getCod() == null) {
                        errorGeneral.setCod(response.code());
                    }
                    data.postValue(errorServidor.apply(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The failure wrapper is posted before the log line, so observers receive the
                // Throwable even if logging is turned off.
                data.postValue(fallo.apply(t));
                Log.e("ERROR", "Ocurrio un error al comunicarse con el servicio", t);
            }
        });
        return data;
    }
}
