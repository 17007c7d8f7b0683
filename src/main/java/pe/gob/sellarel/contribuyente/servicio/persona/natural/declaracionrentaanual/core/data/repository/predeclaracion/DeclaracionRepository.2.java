package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.List;
import java.util.concurrent.ExecutionException;
import javax.inject.Singleton;

import okhttp3.ResponseBody;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100DetallesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquilleresDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas131Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas131Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128Entity;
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
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.DeterminacionDeuda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.pagosprevios.PagosPrevios;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.pagosprevios.PagosPreviosMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.RentaTrabajo;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.ImpRetenidoRentasMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta.ImpRetenRentasQntaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta.LisCas131;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir.PagosDirectosTrab;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir.PagosDirectosTrabMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.PagosDirectosQuintaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.request.PreDeclaracionPreliminarRequest;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion.MensajeConfirmacion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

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
	private ResumenPrimeraDAO resumenPrimeraDAO;
	private PagosPreviosDao pagosPreviosDao;
	private ResumenTrabajoDao resumenTrabajoDao;
	private PagosDirectosDao pagosDirectosDao;
	private CondominosDao condominosDao;
	private Casilla350Dao casilla350Dao;
	private Casilla355Dao casilla355Dao;
	private Casilla359Dao casilla359Dao;
	private Casilla385Dao casilla385DAO;
	private LisCas130Dao lisCas130Dao;
	private LisCas519Dao lisCas519Dao;
	private LisCas111Dao lisCas111Dao;
	private LisCas116Dao lisCas116Dao;
	private LisCas122Dao lisCas122Dao;
	private LisCas108Dao lisCas108Dao;
	private PagosDirectosTrabDao pagosDirectosTrabDao;
	private Casilla107Dao casilla107Dao;
	private LisCas131Dao lisCas131Dao;
	private LisCas522Dao lisCas522Dao;
	private LisCas128Dao lisCas128Dao;
	private LisCas514Dao lisCas514Dao;
	private LisCas514CabeceraDao lisCas514CabeceraDao;

	/**
	 * Returns the LiveData at once; its value comes later from the Retrofit callback through
	 * postValue, so observers only see a result after the call ends. The token is sent with a
	 * "Bearer " prefix, so authHeader must be the bare token. preDeclaracion must not be null,
	 * since its declaracion field is read before the call.
	 */
	public LiveData<DeclaracionResponse> getPreliminarPdf(String authHeader, String ticket, boolean isPreliminar, String correos, String razonSocial, PreDeclaracion preDeclaracion) {
		final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<DeclaracionResponse>();
		final PreDeclaracionPreliminarRequest preDeclaracionPreliminarRequest = new PreDeclaracionPreliminarRequest();
		preDeclaracionPreliminarRequest.setCorreos(correos);
		preDeclaracionPreliminarRequest.setRazonSocial(razonSocial);
		preDeclaracionPreliminarRequest.setDeclaracionPN(preDeclaracion.declaracion);

		apiService.getPreliminarPdf("Bearer " + authHeader, ticket, isPreliminar, preDeclaracionPreliminarRequest ).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful()) {

					// A successful call with no body posts nothing, so observers of this LiveData
					// never get a value for that request.
					if (response.body() != null) {
						DeclaracionResponse respuesta = new DeclaracionResponse(response.body());
						declaracionResponse.postValue(respuesta);
					}
				} else {
					// Non-2xx replies are wrapped in an ErrorGeneral that holds the HTTP status
					// code and message; the error body is not read.
					ErrorGeneral error = new ErrorGeneral();
					error.setCod(response.code());
					error.setMsg(response.message());
					DeclaracionResponse respuesta = new DeclaracionResponse(error);
					declaracionResponse.postValue(respuesta);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {

				// Network failures and errors while handling the response come here and reach the
				// caller as a response that carries the Throwable.
				declaracionResponse.postValue(new DeclaracionResponse(t));
				Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

			}
		});

		return declaracionResponse;
	}


	
	private DeclaracionResponse saveDeclaracion(MensajeConfirmacion mensajeConfirmacion) {

		// Only the code "001" counts as a successful save. A null message, or any other code,
		// gives a failed response. Calling equals on cod throws if the message exists but cod is
		// null.
		if (mensajeConfirmacion != null && mensajeConfirmacion.cod.equals("001")) {
			return new DeclaracionResponse(true);
		}
		return new DeclaracionResponse(false);
	}

	/**
	 * Success needs the whole chain declaracion, generales and cabecera to be present; if any link
	 * is null the result is false and the data is dropped.
	 */
	private DeclaracionResponse obtenerDeclaracion(PreDeclaracion preDeclaracion) {
		if (preDeclaracion != null && preDeclaracion.declaracion != null &&
				preDeclaracion.declaracion.generales != null && preDeclaracion.declaracion.generales.cabecera != null) {
			return new DeclaracionResponse(true, preDeclaracion);
		}
		return new DeclaracionResponse(false);
	}

	/**
	 * Clears every pre-declaration table, then inserts the new declaration. Each delete runs as
	 * its own task and is awaited with get(), so the deletes are done one at a time in the order
	 * listed and all of them finish before any insert starts. Calling this on the main thread
	 * blocks it until every delete completes. A null declaration only empties the tables.
	 */
	private void deleteInsertPreDeclaracion(Declaracion declaracion) {
		try {
			new DeleteAlquileresAsyncTask(alquilleresDao).execute().get();
			new DeleteCasillaInformativaAsyncTask(casillaInformativaDao).execute().get();
			new DeleteImpuestoRetenidoAsyncTask(casilla359Dao).execute().get();
			new DeletePagosDirectosAsyncTask(pagosDirectosDao).execute().get();
			new DeleteImpRetenidoRentasAsyncTask(lisCas130Dao).execute().get();
			new DeleteImpRetenRentasQntaAsyncTask(lisCas131Dao).execute().get();
			new DeletePagosDirectosTrabAsyncTask(pagosDirectosTrabDao).execute().get();
			new DeletePagosDirectosQuintaAsyncTask(lisCas128Dao).execute().get();
			new DeleteExoneradaInafectaAsyncTask(exoneradaInafectaDao).execute().get();
			new DeleteFuenteExtranjeraAsyncTask(fuenteExtranjeraDao).execute().get();
			new DeleteCabeceraAsyncTask(cabeceraDao).execute().get();
			new DeleteGeneralesAsyncTask(generalesDao).execute().get();
			new DeleteIndicadorRentaAsyncTask(indicadorRentaDao).execute().get();
			new DeleteCondominosAsyncTask(condominosDao).execute().get();
			// Both the header DAO and the detail DAO for casilla 100 go to one task, so both
			// tables are cleared together in that step.
			new DeleteCasilla100AsyncTask(lisCas100CabDao, lisCas100DetallesDao).execute().get();
			new DeleteResumenPrimeraAsyncTask(resumenPrimeraDAO).execute().get();
			new DeleteResumenSegundaAsyncTask(resumenSegundaDao).execute().get();
			new DeleteCasilla385AsyncTask(casilla385DAO).execute().get();
			new DeleteCasilla350AsyncTask(casilla350Dao).execute().get();
			new DeleteCasilla355AsyncTask(casilla355Dao).execute().get();
			new DeleteLisCas514AsyncTask(lisCas514Dao).execute().get();
			new DeleteLisCas514CabeceraAsyncTask(lisCas514CabeceraDao).execute().get();
			new DeleteResumenTrabajoAsyncTask(resumenTrabajoDao).execute().get();
			new DeleteAtribucionGastosAsyncTask(lisAtribGastosDao).execute().get();
			new DeleteDividendosPercibidosAsyncTask(dividendoPercibidoDAO).execute().get();
			new DeleteDeduccionItfAsyncTask(lisCas522Dao).execute().get();
			new DeleteLisCas107AsyncTask(casilla107Dao).execute().get();
			new DeletePagosPreviosAsyncTask(pagosPreviosDao).execute().get();
			new DeleteLisCas519AsyncTask(lisCas519Dao).execute().get();
			new DeleteLisCas111AsyncTask(lisCas111Dao).execute().get();
			new DeleteLisCas108AsyncTask(lisCas108Dao).execute().get();
			new DeleteLisCas116AsyncTask(lisCas116Dao).execute().get();
			new DeleteLisCas122AsyncTask(lisCas122Dao).execute().get();

			// The null check comes after the deletes, so a null declaration still wipes the stored
			// data and just leaves the tables empty.
			if (declaracion != null) {
				this.insertPreDeclaracion(declaracion);
			}

		} catch (ExecutionException | InterruptedException e) {
			e.printStackTrace();
		}


	}

	/**
	 * Only non-null sections are written; a missing section leaves its tables as the deletes left
	 * them. The insert tasks started further down are not awaited, so this can return before the
	 * rows are stored, and the sections may finish in any order.
	 */
	private void insertPreDeclaracion(Declaracion declaracion) {
		if (declaracion != null) {

			if (declaracion.determinacionDeuda != null) {
				this.insertDeterminacionDeuda(declaracion.determinacionDeuda);
			}

			if (declaracion.generales != null) {
				this.insertGenerales(declaracion.generales);
			}

			if (declaracion.seccInformativa != null) {
				this.insertSeccionInformativa(declaracion.seccInformativa);
			}

			if (declaracion.seccDeterminativa != null) {
				this.insertSeccionDeterminativa(declaracion.seccDeterminativa);
			}

		}
	}

	private void insertDeterminacionDeuda(DeterminacionDeuda determinacionDeuda) {
		if (determinacionDeuda.pagosPrevios != null) {
			this.insertPagosPrevios(determinacionDeuda.pagosPrevios);
		}

		// Both parts are checked through getters, while pagosPrevios above is read as a field;
		// each part is handled on its own, so one missing part does not stop the others.
		if(determinacionDeuda.getRentaSegunda() != null){
			this.insertRentaSegundaDeterminacionDeuda(determinacionDeuda.getRentaSegunda());
		}
		if(determinacionDeuda.getRentaTrabajo()!= null){
			this.insertRentaTrabajoDeterminacionDeuda(determinacionDeuda.getRentaTrabajo());
		}
	}

	/**
	 * Each list is written only when both its wrapper and its inner list are non-null. An empty
	 * list still starts an insert task.
	 */
	private void insertRentaTrabajoDeterminacionDeuda(RentaTrabajo rentaTrabajo) {
		if(rentaTrabajo.getImpRetenidoRentas() != null && rentaTrabajo.getImpRetenidoRentas().getLisCas130() != null){
			this.insertImpRetenidoRentas(rentaTrabajo.getImpRetenidoRentas().getLisCas130());
		}

		if(rentaTrabajo.getPagosDirectosTrabList() != null && rentaTrabajo.getPagosDirectosTrabList().getLisCas127() != null){
			this.insertPagoDirectoIR(rentaTrabajo.getPagosDirectosTrabList().getLisCas127());
		}

		if(rentaTrabajo.impRetenRentasQnta != null && rentaTrabajo.impRetenRentasQnta.lisCas131 != null){
			this.insertImpRetenRentasQnta(rentaTrabajo.impRetenRentasQnta.lisCas131);
		}
		if(rentaTrabajo.getPagoDirectIRQuinta() != null && rentaTrabajo.getPagoDirectIRQuinta().getLisCas128() != null){
			this.insertPagoDirectoIRQuinta(rentaTrabajo.getPagoDirectIRQuinta().getLisCas128());
		}
		if(rentaTrabajo.getCredIRFuenteExtran() != null && rentaTrabajo.getCredIRFuenteExtran().getLisCas122() != null){
			// The whole credit object is passed here, not just its list, unlike the other inserts
			// in this method.
			this.insertCas122(rentaTrabajo.getCredIRFuenteExtran());
		}

	}

	private void insertPagoDirectoIR(List<PagosDirectosTrab> lisCas127) {

		List<PagosDirectosTrabEntity> entityList = PagosDirectosTrabMapper.mapList(lisCas127);
		// Started without get(), unlike the deletes, so a failed insert is not reported here and
		// the rows may not exist yet when this method returns.
		new InsertPagosDirectosTrabAsyncTask(pagosDirectosTrabDao).execute(entityList);

	}

	private void insertPagoDirectoIRQuinta(List<LisCas128> lisCas128) {

		List<LisCas128Entity> entityList = PagosDirectosQuintaMapper.mapList(lisCas128);
		new InsertPagosDirectosTrabQuintaAsyncTask(lisCas128Dao).execute(entityList);

	}

	private void insertImpRetenidoRentas(List<LisCas130> lisCas130) {
		List<LisCas130Entity> entityList = ImpRetenidoRentasMapper.mapList(lisCas130);
		new InsertImpRetenidoRentasAsyncTask(lisCas130Dao).execute(entityList);
	}

	private void insertImpRetenRentasQnta(List<LisCas131> lisCas131) {
		List<LisCas131Entity> entityList = ImpRetenRentasQntaMapper.mapList(lisCas131);
		new InsertImpRetenRentasQntaAsyncTask(lisCas131Dao).execute(entityList);
	}

	/**
	 * Nothing is inserted when lisPagosPrevios is null; any earlier rows stay deleted.
	 */
	private void insertPagosPrevios(PagosPrevios pagosPrevios) {
		if (pagosPrevios.lisPagosPrevios != null) {
			List<PagosPreviosEntity> entityList = PagosPreviosMapper.mapList(
					pagosPrevios.lisPagosPrevios);
			new InsertPagosPreviosAsyncTask(pagosPreviosDao).execute(entityList);
		}
	}

}
