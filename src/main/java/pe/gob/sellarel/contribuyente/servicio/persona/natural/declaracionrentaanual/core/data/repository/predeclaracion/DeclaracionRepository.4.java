package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.List;
import java.util.concurrent.ExecutionException;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DetalleRenta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100DetallesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquileresEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquilleresDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.exonerdainafecta.ExoneradaInafectaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.exonerdainafecta.ExoneradaInafectaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.fuenteextranjera.FuenteExtranjeraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.fuenteextranjera.FuenteExtranjeraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.CabeceraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.GeneralesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.GeneralesEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.IndicadorRentaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.IndicadorRentaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network.DeclaracionRentaAnualApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.RentaSegundaDeterminacionDeuda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.impRetenido.Casilla359Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.impRetenido.LisCasilla359;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.pagosdirectos.LisPagosDirectos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.pagosdirectos.PagosDirectosMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera.Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera.CabeceraMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.generales.Generales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.generales.GeneralesMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.indicadorrenta.IndicadorRenta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.indicadorrenta.IndicadorRentaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.RentaSegunda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.resumenSegunda.ResumenSegunda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.resumenSegunda.ResumenSegundaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.Casilla100Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.casilla100detalle.LisCas100DetallesMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.liscas100cab.LisCas100Cab;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.liscas100cab.LisCas100CabMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.SeccInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.Alquileres;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.AlquileresMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.lisAtribGastos.LisAtribGastos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.lisAtribGastos.LisAtribGastosMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibido;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera.FuenteExtranjera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera.FuenteExtranjeraMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades.Condominos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades.CondominosMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.ExoneradaInafecta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.ExoneradaInafectaMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Keeps one repository instance, which holds a DAO for each table and the remote API. All writes
 * run on background tasks that each method starts and does not await, except the casilla 100
 * headers.
 */
@Singleton
public class DeclaracionRepository {

    private GeneralesDao generalesDao;
    private CabeceraDao cabeceraDao;
    private IndicadorRentaDao indicadorRentaDao;
    private CasillaInformativaDao casillaInformativaDao;
    private FuenteExtranjeraDao fuenteExtranjeraDao;
    private ExoneradaInafectaDao exoneradaInafectaDao;
    private ResumenSegundaDao resumenSegundaDao;
    private DeclaracionRentaAnualApi apiService;
    private LisCas100CabDao lisCas100CabDao;
    private LisCas100DetallesDao lisCas100DetallesDao;
    private DividendoPercibidoDAO dividendoPercibidoDAO;
    private LisAtribGastosDao lisAtribGastosDao;
    private AlquilleresDao alquilleresDao;
    private PagosDirectosDao pagosDirectosDao;
    private CondominosDao condominosDao;
    private Casilla359Dao casilla359Dao;

    /**
     * Clears the five tables behind the other-income sections on a background task. It returns
     * before the deletion finishes, so an insert issued right after may run before or after it.
     */
    public void deleteMisOtrosIngresos() {
        new DeleteMisOtrosIngresosAsyncTask(
                exoneradaInafectaDao,
                dividendoPercibidoDAO,
                fuenteExtranjeraDao,
                condominosDao,
                alquilleresDao).execute();
    }

    /**
     * Walks the headers in list order, each followed by its own detail rows. A null header list
     * writes nothing.
     */
    private void insertCasilla100(Casilla100Cabecera casilla100Cabecera) {
        if (casilla100Cabecera.lisCas100Cab != null) {
            try {
                for (LisCas100Cab lisCas100Cab : casilla100Cabecera.lisCas100Cab) {
                    // Waits for the header insert so its generated id can link the detail rows
                    long lisCas100CabId = (long) new InsertBienMuebleInmuebleAsyncTask
                            (lisCas100CabDao).execute(LisCas100CabMapper.map(lisCas100Cab)).get();

                    // A header with a null detail list is still stored, just with no detail rows.
                    // An empty list still starts a task.
                    if (lisCas100Cab.lisCas100Detalles != null) {
                        // The detail insert is not awaited, so it may still be pending when the
                        // next header, or the method itself, finishes.
                        new InsertPagoDirectoPrimeraAsyncTask
                                (lisCas100DetallesDao).execute(LisCas100DetallesMapper.
                                mapList(lisCas100Cab.lisCas100Detalles, lisCas100CabId));
                    }
                }
            } catch (ExecutionException | InterruptedException e) {
                // The exception is only printed and the interrupt flag is not restored, so callers
                // get no sign that part of the data was skipped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Each part is written only when both the wrapper and its inner list are non-null. Missing
     * parts are skipped silently rather than treated as errors.
     */
    private void insertRentaSegunda(RentaSegunda aRentaSegunda) {
        if (aRentaSegunda.resumenSegunda != null) {
            insertResumenSegunda(aRentaSegunda.resumenSegunda);
        }
        // Parts are independent. Each insert starts its own background task, so their completion
        // order is not guaranteed.
        if (aRentaSegunda.casilla350 != null && aRentaSegunda.casilla350.cas350List != null)
            insertCasilla350(aRentaSegunda.casilla350.cas350List);
        if (aRentaSegunda.casilla355 != null && aRentaSegunda.casilla355.cas355List != null)
            insertCasilla355(aRentaSegunda.casilla355.cas355List);
        if (aRentaSegunda.casilla385 != null && aRentaSegunda.casilla385.lisCas385 != null)
            insertCasilla385(aRentaSegunda.casilla385.lisCas385);
    }

    /**
     * Guarda los datos de RentaSegunda de la determinacion de la deuda de
     * rentas de segunda categoria
     *
     * @param aRentaSegunda objeto Renta Segunda
     */
    private void insertRentaSegundaDeterminacionDeuda(RentaSegundaDeterminacionDeuda aRentaSegunda) {
        // Direct payments and retained taxes are stored by separate tasks that are not awaited.
        // Either may finish first, or one may fail alone.
        if (aRentaSegunda.pagosDirectos != null && aRentaSegunda.pagosDirectos.pagosDirectosList != null)
            insertPagosDirectos(aRentaSegunda.pagosDirectos.pagosDirectosList);
        if (aRentaSegunda.casilla359 != null && aRentaSegunda.casilla359.lisCas359 != null)
            insertImpuestosRetenidos(aRentaSegunda.casilla359.lisCas359);
    }

    /**
     * Maps the whole list and hands it to one background task, so all rows go to the same DAO
     * call.
     */
    private void insertPagosDirectos(List<LisPagosDirectos> list) {
        List<PagosDirectosEntity> entityList = PagosDirectosMapper.mapList(list);
        new InsertPagosDirectosAsyncTask(pagosDirectosDao).execute(entityList);
    }

    /**
     * Same pattern as direct payments, applied to the withheld tax rows.
     */
    private void insertImpuestosRetenidos(List<LisCasilla359> list) {
        List<Casilla359Entity> entityList = Casilla359Mapper.mapList(list);
        new InsertImpuestoRetenidoAsyncTask(casilla359Dao).execute(entityList);
    }

    /**
     * The summary is a single object, so one entity is written.
     */
    private void insertResumenSegunda(ResumenSegunda resumenSegunda) {
        ResumenSegundaEntity entity = ResumenSegundaMapper.map(resumenSegunda);
        new InsertResumenSegundaAsyncTask(resumenSegundaDao).execute(entity);
    }

    /**
     * Each subsection is written only when its wrapper and inner list are present. The informative
     * box needs only a non-null object.
     */
    private void insertSeccionInformativa(SeccInformativa seccInformativa) {
        if (seccInformativa.casillaInformativa != null)
            insertCasillaInformativa(seccInformativa.casillaInformativa);
        if (seccInformativa.exoneradaInafectasList != null && seccInformativa.exoneradaInafectasList.exoneradaInafectaList != null)
            insertExoneradaInafecta(seccInformativa.exoneradaInafectasList.exoneradaInafectaList);
        if (seccInformativa.dividendPercibidos != null && seccInformativa.dividendPercibidos.lisDividPercib != null)
            insertDividendosPercibidos(seccInformativa.dividendPercibidos.lisDividPercib);
        if (seccInformativa.fuenteExtranjeraList != null && seccInformativa.fuenteExtranjeraList.fuenteExtranjeraList != null)
            insertFuenteExtranjera(seccInformativa.fuenteExtranjeraList.fuenteExtranjeraList);
        if (seccInformativa.atribucionesGastos != null && seccInformativa.atribucionesGastos.lisAtribGastos != null)
            insertAtribucionGastos(seccInformativa.atribucionesGastos.lisAtribGastos);
        if (seccInformativa.alquileres != null && seccInformativa.alquileres.lisAlquileres != null)
            insertAlquileres(seccInformativa.alquileres.lisAlquileres);
        if (seccInformativa.condominosList != null && seccInformativa.condominosList.lisCondomino != null)
            insertCondominos(seccInformativa.condominosList.lisCondomino);
    }

    /**
     * Public, so other callers can store this list on its own. Every call starts a new insert
     * task, and any duplicate handling is left to the DAO.
     */
    public void insertFuenteExtranjera(List<FuenteExtranjera> fuenteExtranjeraList) {
        List<FuenteExtranjeraEntity> entityList = FuenteExtranjeraMapper.mapList(fuenteExtranjeraList);
        new InsertFuenteExtranjeraAsyncTask(fuenteExtranjeraDao).execute(entityList);
    }

    private void insertCondominos(List<Condominos> lisCondomino) {
        List<CondominosEntity> entityList = CondominosMapper.mapList(lisCondomino);
        new InsertCondominosAsyncTask(condominosDao).execute(entityList);
    }

    private void insertAlquileres(List<Alquileres> lisAlquileres) {
        List<AlquileresEntity> entityList = AlquileresMapper.mapList(lisAlquileres);
        new InsertAlquileresAsyncTask(alquilleresDao).execute(entityList);
    }

    private void insertAtribucionGastos(List<LisAtribGastos> lisAtribGastosList) {
        List<LisAtribGastosEntity> entityList = LisAtribGastosMapper.mapList(lisAtribGastosList);
        new InsertListAtribGastosAsyncTask(lisAtribGastosDao).execute(entityList);
    }

    /**
     * Public for the same reason as the foreign-source insert, and it uses the same single-task
     * pattern.
     */
    public void insertDividendosPercibidos(List<DividendoPercibido> lisDividPercib) {
        List<DividendoPercibidoEntity> entityList = DividendoPercibidoMapper.mapList(lisDividPercib);
        new InsertDividendosPercibidosAsyncTask(dividendoPercibidoDAO).execute(entityList);
    }

    /**
     * Public for the same reason as the foreign-source insert, and it uses the same single-task
     * pattern.
     */
    public void insertExoneradaInafecta(List<ExoneradaInafecta> exoneradaInafectaList) {
        List<ExoneradaInafectaEntity> entityList = ExoneradaInafectaMapper.mapList(exoneradaInafectaList);
        new InsertExoneradaInafectaAsyncTask(exoneradaInafectaDao).execute(entityList);
    }

    private void insertCabecera(Cabecera cabecera) {
        CabeceraEntity entity = CabeceraMapper.map(cabecera);
        new InsertCabeceraAsyncTask(cabeceraDao).execute(entity);
    }

    private void insertCasillaInformativa(CasillaInformativa casillaInformativa) {
        CasillaInformativaEntity entity = CasillaInformativaMapper.map(casillaInformativa);
        new InsertCasillaInformativaAsyncTask(casillaInformativaDao).execute(entity);
    }

    /**
     * The generales row is queued before its cabecera and indicator, but the calls are not
     * awaited. Each goes to its own task, so the write order is not enforced.
     */
    private void insertGenerales(Generales aGenerales) {
        GeneralesEntity entity = GeneralesMapper.map(aGenerales);
        new InsertGeneralesAsyncTask(generalesDao).execute(entity);

        // A missing header or indicator leaves only the generales row stored.
        if (aGenerales.cabecera != null)
            insertCabecera(aGenerales.cabecera);
        if (aGenerales.indicadorRenta != null)
            insertIndicadorRenta(aGenerales.indicadorRenta);
    }

    private void insertIndicadorRenta(IndicadorRenta indicadorRenta) {
        IndicadorRentaEntity entity = IndicadorRentaMapper.map(indicadorRenta);
        new InsertIndicadorRentaAsyncTask(indicadorRentaDao).execute(entity);
    }

    /**
     * The token is sent with the "Bearer " prefix added here, so callers must pass the bare token.
     * The returned LiveData is empty at first and receives exactly one value once the call ends,
     * except for a successful response with no body, which posts nothing.
     */
    public LiveData<DeclaracionResponse> getDetallePdf(final String authHeader, final String ticket, final boolean
            isPreliminar, DetalleRenta detalleRenta) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();
        // enqueue runs the request off the calling thread. postValue is used because the callbacks
        // may not run on the main thread.
        apiService.getDetalleRenta("Bearer " + authHeader, ticket, isPreliminar, detalleRenta)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {

                        if (response.isSuccessful()) {

                            // A successful response with a null body posts no value at all, so
                            // observers wait and receive nothing in that case.
                            if (response.body() != null)
                                declaracionResponse.postValue(new DeclaracionResponse(response.body()));

                        } else {
                            // HTTP errors are reported with the status code and reason phrase
                            // only. The error body is not read.
                            ErrorGeneral errorGeneral = new ErrorGeneral();
                            errorGeneral.setCod(response.code());
                            errorGeneral.setMsg(response.message());
                            declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failures, and failures to build the request, arrive here as a
                        // Throwable and are posted so observers can tell them apart from HTTP
                        // errors.
                        declaracionResponse.postValue(new DeclaracionResponse(t));
                        Timber.e(t, "Ocurrio un error al comunicarse con el servicio");
                    }
                });
        return declaracionResponse;
    }
}
