package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import javax.inject.Singleton;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ReplicaCasilla514;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network.DeclaracionRentaAnualApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.DeterminacionDeuda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.RentaSegundaDeterminacionDeuda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.impRetenido.Casilla359;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.pagosdirectos.PagosDirectos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.PagoDirectIRQuinta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.RentaTrabajo;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran.CredIRFuenteExtran;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.ImpRetenidoRentas;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta.ImpRetenRentasQnta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir.PagosDirectosTrabList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.SeccDeterminativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.RentaSegunda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla350.Casilla350;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla355.Casilla355;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla385.Casilla385;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.resumenSegunda.ResumenSegunda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.RentaPrimera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.Casilla100Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla107.LisCasilla107;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.Casilla108;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.Casilla111;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla116.Casilla116;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.Casilla514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.Casilla519;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.DeduccionItf;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajo;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * A single instance is shared. It keeps no state of its own; every initializer works on the global
 * pre-declaration held in Constantes.
 */
@Singleton
public class DeclaracionRepository {

    private DeclaracionRentaAnualApi apiService;

    /**
     * Builds any missing section holders under the shared pre-declaration, then fills the boxes
     * inside each one. The three holders must exist before the three calls below, because those
     * calls dereference them without checking.
     */
    public void inicializarSeccionDeterminativaTemporal(){
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa = new SeccDeterminativa();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera = new RentaPrimera();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda = new RentaSegunda();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaTrabajo==null){
            // The fully qualified name is needed because the imported RentaTrabajo is the debt
            // determination type, a different class with the same simple name.
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaTrabajo = new pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.RentaTrabajo();
        }

        inicializaCasillaRentaPrimeraTemporal();
        inicializaCasillaRentaSegundaTemporal();
        inicializaCasillaRentaTrabajoTemporal();
    }

    /**
     * Expects the first income holder to exist, so call it after
     * inicializarSeccionDeterminativaTemporal or once that holder is known to be set. Only the
     * null parts are replaced, so existing data stays.
     */
    public void inicializaCasillaRentaPrimeraTemporal(){
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera.getCasilla100Cabecera()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera.setCasilla100Cabecera(new Casilla100Cabecera());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera.getResumenPrimera()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera.setResumenPrimera(new ResumenPrimera());
        }
    }

    /**
     * Expects the second income holder to exist. Each box is checked twice: once for the box
     * itself and once for its list. A box deserialized without its list therefore also ends up
     * with an empty, non-null list.
     */
    public void inicializaCasillaRentaSegundaTemporal(){
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla350()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.setCasilla350(new Casilla350());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla350().setCas350List(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla350().getCas350List()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla350().setCas350List(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla355()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.setCasilla355(new Casilla355());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla355().cas355List = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla355().cas355List==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla355().cas355List = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla385()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.setCasilla385(new Casilla385());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla385().lisCas385 = new ArrayList<>();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla385().lisCas385==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla385().lisCas385 = new ArrayList<>();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getResumenSegunda()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.setResumenSegunda(new ResumenSegunda());
        }
    }

    /**
     * Expects the work income holder to exist. It is reached through the getter here, but through
     * the field in the parent method; both read the same holder.
     */
    public void inicializaCasillaRentaTrabajoTemporal(){
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla514Cabecera(new Casilla514Cabecera());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla522(new DeduccionItf());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522().setLisCas522(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522().getLisCas522()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522().setLisCas522(new ArrayList<>());
        }
        // The replica holder gets no list, because it is created with its constructor defaults
        // only.
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getReplicaCasilla514()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setReplicaCasilla514(new ReplicaCasilla514());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla519(new Casilla519());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519().setLisCas519(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519().getLisCas519()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519().setLisCas519(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla111(new Casilla111());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111().lisCas111 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111().lisCas111==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111().lisCas111 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla116(new Casilla116());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116().lisCas116 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116().lisCas116==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116().lisCas116 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla107(new LisCasilla107());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107().cas107List = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107().cas107List==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107().cas107List = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla108(new Casilla108());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108().lisCas108 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108().lisCas108==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108().lisCas108 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getResumenTrabajo()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setResumenTrabajo(new ResumenTrabajo());
        }
    }

    /**
     * Fills in every missing part of the debt determination tree on the shared pre-declaration,
     * and every list those parts hold, without touching parts that already exist. Screens can then
     * read and append to these lists without null checks. The method can be called any number of
     * times; a second call changes nothing.
     */
    public void inicializarDeterminacionDeudaTEmporal(){
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda = new DeterminacionDeuda();
        }
        // A new dividend holder gets its list right away. The next check covers a holder that came
        // back from the server with a list that is null.
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setDividendPercibidos(new DividendoPercibidoList());
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos().lisDividPercib = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos().lisDividPercib==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos().lisDividPercib = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setRentaSegunda(new RentaSegundaDeterminacionDeuda());
        }
        // The direct payments list is set both when the holder is created and when an existing
        // holder has none, so either path leaves a non-null list.
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos = new PagosDirectos();
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos.setPagosDirectosList(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos.getPagosDirectosList()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos.setPagosDirectosList(new ArrayList<>());
        }
        // The holder and its list are checked separately, so an existing holder with a null list
        // still gets an empty one.
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().casilla359==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().casilla359 = new Casilla359();
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().casilla359.lisCas359==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().casilla359.lisCas359 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setDividendPercibidos(new DividendoPercibidoList());
        }
        // From here on, only the work income holders are created. Their inner contents are left as
        // the constructors build them, unlike the lists above that are filled in here.
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setRentaTrabajo(new RentaTrabajo());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getPagosDirectosTrabList()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setPagosDirectosTrabList(new PagosDirectosTrabList());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getPagoDirectIRQuinta()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setPagoDirectIRQuinta(new PagoDirectIRQuinta());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getImpRetenidoRentas()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setImpRetenidoRentas(new ImpRetenidoRentas());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getImpRetenRentasQnta()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setImpRetenRentasQnta(new ImpRetenRentasQnta());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getCredIRFuenteExtran()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setCredIRFuenteExtran(new CredIRFuenteExtran());
        }
    }

    /**
     * Fetches the previous pre-declaration and returns a LiveData that receives exactly one value
     * per outcome. On success it holds the mapped declaration, on an HTTP error it holds code and
     * message, and on a network failure it holds the throwable. The result is delivered
     * asynchronously, so the returned object starts with no value.
     */
    public LiveData<DeclaracionResponse> getPreDeclaracionAnterior(String autToken, String ticket, String numRuc,
                                                                   String anho, String numCas, String tipoDec) {
        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData();
        // The token is sent with the bearer scheme prefix, so callers pass the raw token without
        // it.
        apiService.getPreDeclaracionAnterior("Bearer "+autToken, ticket, numRuc, anho, numCas, tipoDec).enqueue(new Callback<PreDeclaracion>() {
            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The answer's declaration is stored first, and only then is the wrapped
                        // result posted, so observers reacting to the posted value already find
                        // the shared state updated. A successful response with an empty body posts
                        // nothing, so observers receive no value for that call.
                        insertPreDeclaracionAnterior(response.body().declaracion);
                        // postValue is used because Retrofit callbacks may run off the main
                        // thread, where setValue is not allowed.
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                    }
                } else {
                    // A non-2xx answer is turned into an error object holding the HTTP status code
                    // and reason phrase. The body is not read, so any server error detail is not
                    // kept.
                    ErrorGeneral error = new ErrorGeneral();
                    error.setCod(response.code());
                    error.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(error));
                }
            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {
                // Transport failures such as timeouts or no connection land here. The throwable is
                // passed on to observers as well as logged.
                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t,"Ocurrio un error al comunicarse con el servicio");
            }
        });
        return declaracionResponse;
    }

}
