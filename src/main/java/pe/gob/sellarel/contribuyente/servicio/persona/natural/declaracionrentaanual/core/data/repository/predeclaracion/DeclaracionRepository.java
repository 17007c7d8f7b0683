package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100DetallesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquilleresDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas131Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.rentanetafe.LisCas116Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.exonerdainafecta.ExoneradaInafectaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.fuenteextranjera.FuenteExtranjeraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.GeneralesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.IndicadorRentaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.LisCas108Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.LisCas111Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107.Casilla107Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network.DeclaracionRentaAnualApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.excepcion.Excepcion;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.excepcion.ExcepcionAppResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.request.PreDeclaracionRequest;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion.SavePreDeclaracionResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion.SaveResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The repository bridges the remote declaration service and the local DAOs. Each request method
 * returns a fresh LiveData that is filled once from a Retrofit callback.
 */
@Singleton
public class DeclaracionRepository {

    private static final String TAG = "DeclaracionRepository";

    private GeneralesDao generalesDao;
    private CabeceraDao cabeceraDao;
    private IndicadorRentaDao indicadorRentaDao;
    private CasillaInformativaDao casillaInformativaDao;
    private FuenteExtranjeraDao fuenteExtranjeraDao;
    private ExoneradaInafectaDao exoneradaInafectaDao;
    private ResumenSegundaDao resumenSegundaDao;
    private LisCas100CabDao lisCas100CabDao;
    private LisCas100DetallesDao lisCas100DetallesDao;
    private DividendoPercibidoDAO dividendoPercibidoDAO;
    private LisAtribGastosDao lisAtribGastosDao;
    private AlquilleresDao alquilleresDao;
    private ResumenPrimeraDAO resumenPrimeraDAO;
    private PagosDirectosDao pagosDirectosDao;
    private CondominosDao condominosDao;
    private Casilla350Dao casilla350Dao;
    private Casilla355Dao casilla355Dao;
    private Casilla359Dao casilla359Dao;
    private Casilla385Dao casilla385DAO;
    private LisCas130Dao lisCas130Dao;
    private LisCas111Dao lisCas111Dao;
    private LisCas116Dao lisCas116Dao;
    private LisCas122Dao lisCas122Dao;
    private LisCas108Dao lisCas108Dao;
    private LisCas131Dao lisCas131Dao;
    private LisCas522Dao lisCas522Dao;
    private LisCas128Dao lisCas128Dao;
    private LisCas514Dao lisCas514Dao;
    private PagosPreviosDao pagosPreviosDao;
    private ResumenTrabajoDao resumenTrabajoDao;
    private Casilla107Dao casilla107Dao;
    private LisCas519Dao lisCas519Dao;
    private PagosDirectosTrabDao pagosDirectosTrabDao;
    private DeclaracionRentaAnualApi apiService;


    private LisCas514CabeceraDao lisCas514CabeceraDao;

    /**
     * This no-argument constructor leaves every DAO and apiService null. Any request method called
     * on an instance built this way throws a NullPointerException. Dependency injection uses the
     * annotated constructor below.
     */
    public DeclaracionRepository() {}

    /**
     * The injected constructor stores each collaborator once. Because the class is a singleton,
     * all callers share these DAO and API instances.
     */
    @Inject
    public DeclaracionRepository( GeneralesDao generalesDao, CabeceraDao cabeceraDao, IndicadorRentaDao indicadorRentaDao,  CasillaInformativaDao casillaInformativaDao, ExoneradaInafectaDao exoneradaInafectaDao, AlquilleresDao alquilleresDao, ResumenSegundaDao resumenSegundaDao,DeclaracionRentaAnualApi apiService, LisCas100CabDao lisCas100CabDao,                                  LisCas100DetallesDao lisCas100DetallesDao,DividendoPercibidoDAO dividendoPercibidoDAO, FuenteExtranjeraDao fuenteExtranjeraDao, LisAtribGastosDao lisAtribGastosDao,ResumenPrimeraDAO resumenPrimeraDAO,PagosPreviosDao pagosPreviosDao,ResumenTrabajoDao resumenTrabajoDao, PagosDirectosDao pagosDirectosDao, CondominosDao condominosDao, Casilla350Dao casilla350Dao, Casilla355Dao casilla355Dao, Casilla359Dao casilla359Dao, Casilla385Dao casilla385DAO, LisCas130Dao lisCas130Dao, LisCas519Dao lisCas519Dao, LisCas111Dao lisCas111Dao, LisCas108Dao lisCas108Dao, LisCas514CabeceraDao lisCas514CabeceraDao, LisCas514Dao lisCas514Dao, PagosDirectosTrabDao pagosDirectosTrabDao, LisCas131Dao lisCas131Dao, LisCas522Dao lisCas522Dao, LisCas128Dao lisCas128Dao, Casilla107Dao casilla107Dao, LisCas116Dao lisCas116Dao, LisCas122Dao lisCas122Dao) {
        this.generalesDao = generalesDao;
        this.cabeceraDao = cabeceraDao;
        this.indicadorRentaDao = indicadorRentaDao;
        this.casillaInformativaDao = casillaInformativaDao;
        this.fuenteExtranjeraDao = fuenteExtranjeraDao;
        this.exoneradaInafectaDao = exoneradaInafectaDao;
        this.resumenSegundaDao = resumenSegundaDao;
        this.apiService = apiService;
        this.lisCas100CabDao = lisCas100CabDao;
        this.lisCas100DetallesDao = lisCas100DetallesDao;
        this.dividendoPercibidoDAO = dividendoPercibidoDAO;
        this.lisAtribGastosDao = lisAtribGastosDao;
        this.alquilleresDao = alquilleresDao;
        this.resumenPrimeraDAO = resumenPrimeraDAO;
        this.pagosPreviosDao = pagosPreviosDao;

        this.resumenTrabajoDao = resumenTrabajoDao;
        this.pagosDirectosDao = pagosDirectosDao;
        this.condominosDao = condominosDao;
        this.casilla350Dao = casilla350Dao;
        this.casilla355Dao = casilla355Dao;
        this.casilla359Dao = casilla359Dao;
        this.casilla385DAO = casilla385DAO;
        this.lisCas130Dao = lisCas130Dao;
        this.lisCas519Dao = lisCas519Dao;
        this.lisCas111Dao = lisCas111Dao;
        this.lisCas116Dao = lisCas116Dao;
        this.lisCas122Dao = lisCas122Dao;
        this.lisCas108Dao = lisCas108Dao;

        this.pagosDirectosTrabDao = pagosDirectosTrabDao;
        this.casilla107Dao = casilla107Dao;
        this.lisCas131Dao = lisCas131Dao;
        this.lisCas522Dao = lisCas522Dao;
        this.lisCas128Dao = lisCas128Dao;

        this.lisCas514Dao = lisCas514Dao;
        this.lisCas514CabeceraDao = lisCas514CabeceraDao;

    }

    /**
     * Sends the pre-declaration to the server and returns a LiveData that receives exactly one
     * result per outcome. On success it carries the confirmation message. On an HTTP error it
     * carries an ErrorGeneral with the status code and reason. On a network failure it carries the
     * Throwable. The call is asynchronous, so the returned LiveData is empty when this method
     * returns.
     */
    public LiveData<SavePreDeclaracionResponse> getSaveDeclaracion(final String authHeader, final String ticket, final PreDeclaracion preDeclaracion) {

        final MutableLiveData<SavePreDeclaracionResponse> savePreDeclaracionResponse = new MutableLiveData<>();

        // authHeader must be the bare token, because "Bearer " is prepended here. A value that
        // already carries the prefix would be sent as "Bearer Bearer ...". The same rule applies
        // to every request in this class.
        apiService.getSaveDeclaracion("Bearer " + authHeader, ticket, preDeclaracion).enqueue(new Callback<SaveResponse>() {

            @Override
            public void onResponse(Call<SaveResponse> call, Response<SaveResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response with a null body posts nothing at all, so observers of
                    // the returned LiveData receive no value for that call.
                    if (response.body() != null) {

                        savePreDeclaracionResponse.postValue(new SavePreDeclaracionResponse(response.body().mensajeConfirmacion));


                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    savePreDeclaracionResponse.postValue(new SavePreDeclaracionResponse(errorGeneral));
                }

            }

            @Override
            public void onFailure(Call<SaveResponse> call, Throwable t) {

                // Network and conversion failures reach this callback, not onResponse. Observers
                // must therefore handle a response that holds only a Throwable.
                savePreDeclaracionResponse.postValue(new SavePreDeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return savePreDeclaracionResponse;

    }

    /**
     * Fetches the list of exceptions for the given year. The success, HTTP-error and failure
     * results are posted in the same three shapes as the save call. Only the status line is used
     * for errors here, and the error body is not read.
     */
    public LiveData<ExcepcionAppResponse> getExcepcionesAPP(final String authHeader, final String ticket, String anio) {

        final MutableLiveData<ExcepcionAppResponse> excepcionResponse = new MutableLiveData<>();

        apiService.getExcepcionesAPP("Bearer " + authHeader, ticket, anio).enqueue(new Callback<List<Excepcion>>() {
            @Override
            public void onResponse(Call<List<Excepcion>> call, Response<List<Excepcion>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        excepcionResponse.postValue(new ExcepcionAppResponse(response.body()));
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    excepcionResponse.postValue(new ExcepcionAppResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<List<Excepcion>> call, Throwable t) {
                excepcionResponse.postValue(new ExcepcionAppResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return excepcionResponse;

    }

    /**
     * Loads the current pre-declaration, replaces the shared copy and the local tables with it,
     * posts it, and then requests the previous year's annual period.
     */
    public LiveData<DeclaracionResponse> getPreDeclaracion(final String authHeader, final String ticket, final String ruc, final String periodo, final String formulario, final String tipodeclaracion, final String indorigen) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();

        // The trailing "2.4.1" is sent as a fixed argument on every call.
        // getPreDeclaracionCabecera passes the same value, so both must be changed together.
        apiService.getPreDeclaracion("Bearer " + authHeader, ticket, ruc, periodo, formulario, tipodeclaracion, indorigen, "2.4.1").enqueue(new Callback<PreDeclaracion>() {
            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        // The response is stored in the shared static Constantes.preDeclaracion
                        // before the local tables are rewritten and the result is posted. Any of
                        // the following steps that read that field therefore see this response,
                        // not the one loaded earlier. Every other screen reading
                        // Constantes.preDeclaracion also switches to this body from here on.
                        Constantes.preDeclaracion = response.body();
                        // The local tables are deleted and re-inserted from the fresh declaration,
                        // so the stored data mirrors the server copy. Any unsent local edits are
                        // replaced.
                        deleteInsertPreDeclaracion(response.body().declaracion);
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                        // This runs after the local tables are rewritten and after the result is
                        // posted. postValue only schedules delivery, so observers may get the
                        // value after this call has already run.
                        inicializaCasillaRentaTrabajoTemporal1();

                        // annual period "13" of the previous year
                        String periodoAnterior = (Integer.parseInt(periodo.substring(0, 4)) - 1) + "13";

                        // This second request for the previous year starts only after the current
                        // declaration has been stored and posted. It uses the same credentials,
                        // formulario and tipodeclaracion, and only the period changes.
                        getPreDeclaracionAnterior(authHeader, ticket, ruc, periodoAnterior, formulario, tipodeclaracion);


                    }
                } else {
                    // Before falling back to the status code, the error body is parsed as JSON
                    // into an ErrorGeneral. Gson returns null for an empty body, so the fallback
                    // below keeps errorGeneral non-null. Code and message are then overwritten
                    // from the HTTP status in either case.
                    ErrorGeneral errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    if (errorGeneral == null) {
                        errorGeneral = new ErrorGeneral();
                    }
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {
                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return declaracionResponse;

    }

    /**
     * Reuses the same endpoint as getPreDeclaracion but only refreshes the header of the shared
     * declaration.
     */
    public LiveData<DeclaracionResponse> getPreDeclaracionCabecera(final String authHeader, final String ticket, final String ruc, final String periodo, final String formulario, final String tipodeclaracion, final String indorigen) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();
        apiService.getPreDeclaracion("Bearer " + authHeader, ticket, ruc, periodo, formulario, tipodeclaracion, indorigen, "2.4.1").enqueue(new Callback<PreDeclaracion>() {
            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                        // Only the cabecera of the shared declaration is replaced; the other
                        // sections of Constantes.preDeclaracion stay as they were. This line
                        // requires Constantes.preDeclaracion, its declaracion and its generales to
                        // be non-null already, so another load must have run first, or this throws
                        // a NullPointerException. The response body's declaracion and generales
                        // must also be non-null. Unlike getPreDeclaracion, nothing is written to
                        // the local tables here.
                        Constantes.preDeclaracion.declaracion.generales.cabecera = response.body().declaracion.generales.cabecera;
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {
                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");
            }
        });

        return declaracionResponse;

    }


    /**
     * Calls the reset endpoint and, on success, replaces both the shared declaration and the local
     * tables with the server copy. This does the same work as getResetPreDeclaracion.
     */
    public LiveData<DeclaracionResponse> getPreDeclaracionRoolback(final String authHeader, final String ticket, final String ruc, String periodo, final String formulario, final String tipodeclaracion) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();

        apiService.getResetPreDeclaracion("Bearer " + authHeader, ticket, ruc, periodo, formulario, tipodeclaracion).enqueue(new Callback<PreDeclaracion>() {

            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Constantes.preDeclaracion = response.body();

                        deleteInsertPreDeclaracion(response.body().declaracion);
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                }

            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {

                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return declaracionResponse;

    }


    /**
     * The reset endpoint receives ruc, periodo, formulario and tipodeclaracion as separate
     * arguments. Success handling matches getPreDeclaracionRoolback: the shared copy and the local
     * tables are replaced before the result is posted.
     */
    public LiveData<DeclaracionResponse> getResetPreDeclaracion(final String authHeader, final String ticket, final String ruc, String periodo, final String formulario, final String tipodeclaracion) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();

        PreDeclaracionRequest preDeclaracionRequest = new PreDeclaracionRequest();
        preDeclaracionRequest.setRuc(ruc);
        preDeclaracionRequest.setPeriodo(periodo);
        preDeclaracionRequest.setFormulario(formulario);
        preDeclaracionRequest.setTipodeclaracion(tipodeclaracion);

        apiService.getResetPreDeclaracion("Bearer " + authHeader, ticket, ruc, periodo, formulario, tipodeclaracion).enqueue(new Callback<PreDeclaracion>() {

            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Constantes.preDeclaracion = response.body();

                        deleteInsertPreDeclaracion(response.body().declaracion);
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                }

            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {

                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return declaracionResponse;

    }

}
