package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ReplicaCasilla514;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network.DeclaracionRentaAnualApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.DeterminacionDeuda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.PagoDirectIRQuinta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.RentaTrabajo;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran.CredIRFuenteExtran;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.ImpRetenidoRentas;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta.ImpRetenRentasQnta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir.PagosDirectosTrabList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera.Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.generales.Generales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.indicadorrenta.IndicadorRenta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla350.Casilla350Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla350.LisCasilla350;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla355.Casilla355Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla355.LisCasilla355;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla385.Casilla385Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla385.LisCasilla385;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla107.LisCasilla107;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.Casilla108;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.Casilla111;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla116.Casilla116;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.Casilla514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.Casilla519;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.DeduccionItf;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajo;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.SeccInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.AlquileresList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.AtribucionesGastos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera.FuenteExtranjeraList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades.CondominosList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.ExoneradaInafectaList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.Inconsistencia;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.InconsistenciaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * There is one shared instance, so the DAOs and apiService held here are used by every caller, and
 * the initializers act on the same global declaration.
 */
@Singleton
public class DeclaracionRepository {

    private DeclaracionRentaAnualApi apiService;

    private Casilla350Dao casilla350Dao;
    private Casilla355Dao casilla355Dao;
    private Casilla385Dao casilla385DAO;


    /**
     * Each initializer only creates parts that are still null, so this is safe to call repeatedly
     * on a partly loaded declaration without losing values.
     */
    public void InicializarDeclaracion() {
        inicializarSeccionInformativaTemporal();
        inicializarSeccionDeterminativaTemporal();
        inicializarDeterminacionDeudaTEmporal();
    }


    /**
     * The mapped entities are written on a background AsyncTask, since Room rejects database
     * writes on the main thread. The call returns at once and gives no signal when the insert
     * finishes or fails.
     */
    private void insertCasilla350(List<LisCasilla350> lisCasilla350) {
        List<Casilla350Entity> casilla350Entities = Casilla350Mapper.mapList(lisCasilla350);
        new InsertCasilla350AsyncTask(casilla350Dao).execute(casilla350Entities);
    }

    /**
     * The write is fire-and-forget like the 350 insert, so a read issued straight after this call
     * may not yet see the new rows.
     */
    private void insertCasilla355(List<LisCasilla355> lisCasilla355) {
        List<Casilla355Entity> casilla355Entities = Casilla355Mapper.mapList(lisCasilla355);
        new InsertCasilla355AsyncTask(casilla355Dao).execute(casilla355Entities);
    }

    /**
     * Rows for box 385 are written through InsertRentasNetasAsyncTask using the casilla385DAO; the
     * write is asynchronous, with no completion callback.
     */
    private void insertCasilla385(List<LisCasilla385> lisCasilla385s) {
        List<Casilla385Entity> casilla385Entities = Casilla385Mapper.mapList(lisCasilla385s);
        new InsertRentasNetasAsyncTask(casilla385DAO).execute(casilla385Entities);
    }


    public LiveData<InconsistenciaResponse> getDeclaracionInconsistencias(
            final String authHeader, final String ticket,
            final String tipoDocumento,
            String numDocumento, final String anioEjercicio,
            final String codTributo, final String indorigen) {

        // The LiveData is returned before the call completes and holds no value until a callback
        // posts one. postValue is used because Retrofit callbacks are not assumed to run on the
        // main thread.
        final MutableLiveData<InconsistenciaResponse> inconsistenciaResponse = new MutableLiveData<>();

        // The token is prefixed with "Bearer " here, so callers must pass the raw token without
        // that prefix or the header will carry it twice.
        apiService.getConsultaBirta("Bearer " + authHeader, ticket,
                tipoDocumento, numDocumento, anioEjercicio, codTributo, indorigen).enqueue(new Callback<ArrayList<Inconsistencia>>() {
            @Override
            public void onResponse(Call<ArrayList<Inconsistencia>> call, Response<ArrayList<Inconsistencia>> response) {
                // A successful response with a null body posts nothing, so observers receive no
                // value at all rather than an empty list or an error; screens waiting on this
                // LiveData should not assume a value always arrives.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        inconsistenciaResponse.postValue(new InconsistenciaResponse(response.body()));
                    }
                } else {
                    // Non-2xx responses are turned into an ErrorGeneral carrying only the HTTP
                    // status code and message, so any error body the server sends is not read
                    // here.
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    inconsistenciaResponse.postValue(new InconsistenciaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Inconsistencia>> call, Throwable t) {
                // Transport failures such as no connection, timeout or an unparseable body arrive
                // here with the Throwable wrapped in the response, keeping them apart from HTTP
                // errors.
                inconsistenciaResponse.postValue(new InconsistenciaResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");
            }
        });
        return inconsistenciaResponse;
    }


    /**
     * Only seccDeterminativa and its getRentaTrabajo() are read without a null check below, so
     * both must already exist before this runs or it throws a NullPointerException. The
     * determinacionDeuda branch, by contrast, is created on demand.
     */
    public void inicializaCasillaRentaTrabajoTemporal1() {

        // Constantes.preDeclaracion is shared global state, and getDeclaracion() must be non-null
        // here. Every check only fills a missing part, so calling this again never replaces data
        // the user has already entered.
        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda = new DeterminacionDeuda();
        }

        // The steps run parent first: each check dereferences the object created or confirmed by
        // the previous one, so reordering them can hit a null parent.
        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setRentaTrabajo(new RentaTrabajo());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getPagosDirectosTrabList() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setPagosDirectosTrabList(new PagosDirectosTrabList());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getPagoDirectIRQuinta() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setPagoDirectIRQuinta(new PagoDirectIRQuinta());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getImpRetenidoRentas() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setImpRetenidoRentas(new ImpRetenidoRentas());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getImpRetenRentasQnta() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setImpRetenRentasQnta(new ImpRetenRentasQnta());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getCredIRFuenteExtran() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setCredIRFuenteExtran(new CredIRFuenteExtran());
        }

        // inicializa la casilla 514
        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla514Cabecera(new Casilla514Cabecera());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla514Cabecera(new Casilla514Cabecera());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla522(new DeduccionItf());
        }

        // ReplicaCasilla514 comes from the API model package, not the local section classes, but
        // it is initialized here in the same way as the other boxes.
        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getReplicaCasilla514() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setReplicaCasilla514(new ReplicaCasilla514());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla519(new Casilla519());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla111(new Casilla111());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla116(new Casilla116());
        }

        // Box 107 holds a list wrapper, LisCasilla107, rather than a single box object as 108, 111
        // and 116 do.
        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla107(new LisCasilla107());
        }


        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla108(new Casilla108());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla111(new Casilla111());

            if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getResumenTrabajo() == null) {
                Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setResumenTrabajo(new ResumenTrabajo());
            }

        }
    }

    /**
     * This prepares the generales and seccInformativa trees with empty lists, so later code can
     * add to them without null checks. Objects that already exist are kept as they are.
     */
    public void inicializarSeccionInformativaTemporal() {

        // generales is created before cabecera and indicadorRenta, because both are fields read
        // directly on it.
        if (Constantes.preDeclaracion.getDeclaracion().generales == null) {
            Constantes.preDeclaracion.getDeclaracion().generales = new Generales();
        }

        if (Constantes.preDeclaracion.getDeclaracion().generales.cabecera == null) {
            Constantes.preDeclaracion.getDeclaracion().generales.cabecera = new Cabecera();
        }

        if (Constantes.preDeclaracion.getDeclaracion().generales.cabecera == null) {
            Constantes.preDeclaracion.getDeclaracion().generales.cabecera = new Cabecera();
        }

        if (Constantes.preDeclaracion.getDeclaracion().generales.indicadorRenta == null) {
            Constantes.preDeclaracion.getDeclaracion().generales.indicadorRenta = new IndicadorRenta();
        }

        // seccInformativa must exist before any of the getters below are called on it.
        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa = new SeccInformativa();
        }

        // The container must be ensured before its list is checked, because the next step reads
        // lisDividPercib from it directly.
        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getDividendPercibidos() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setDividendPercibidos(new DividendoPercibidoList());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getDividendPercibidos().lisDividPercib == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getDividendPercibidos().lisDividPercib = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCasillaInformativa() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setCasillaInformativa(new CasillaInformativa());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getExoneradaInafectasList() == null) {
            // A newly created container gets its list at once. The separate check that follows
            // covers a container that already existed but was loaded with a null list, for example
            // from deserialized data.
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setExoneradaInafectasList(new ExoneradaInafectaList());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getExoneradaInafectasList().exoneradaInafectaList = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getExoneradaInafectasList().exoneradaInafectaList == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getExoneradaInafectasList().exoneradaInafectaList = new ArrayList<>();
        }

        // This uses the same two-step pattern: create the container with an empty list, then
        // repair an existing container whose list is null.
        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCondominosList() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setCondominosList(new CondominosList());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCondominosList().lisCondomino = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCondominosList().lisCondomino == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCondominosList().lisCondomino = new ArrayList<>();
        }

        // The foreign-source list follows the same rule. After this block,
        // getFuenteExtranjeraList().fuenteExtranjeraList is never null.
        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getFuenteExtranjeraList() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setFuenteExtranjeraList(new FuenteExtranjeraList());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getFuenteExtranjeraList().fuenteExtranjeraList = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getFuenteExtranjeraList().fuenteExtranjeraList == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getFuenteExtranjeraList().fuenteExtranjeraList = new ArrayList<>();
        }

        // After this block and the next, lisAtribGastos is always a non-null list, possibly empty.
        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAtribucionesGastos() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setAtribucionesGastos(new AtribucionesGastos());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAtribucionesGastos().lisAtribGastos = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAtribucionesGastos().lisAtribGastos == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAtribucionesGastos().lisAtribGastos = new ArrayList<>();
        }

        // After this block and the next, lisAlquileres is always a non-null list, possibly empty.
        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAlquileres() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setAlquileres(new AlquileresList());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAlquileres().lisAlquileres = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAlquileres().lisAlquileres == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAlquileres().lisAlquileres = new ArrayList<>();
        }

    }

}
