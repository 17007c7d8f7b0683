/*
 * Declares the income-tax, payment, instalment and receipt endpoints as a Retrofit interface under
 * the renta/ path. Most methods return a Call, which sends nothing until it is executed or
 * enqueued and can run only once. The methods returning an RxJava 2 Observable need an RxJava 2
 * call adapter registered on the Retrofit instance, and they start the request on subscription.
 * Nearly every method takes both an Authorization and a ticket header, but their parameter order
 * differs between methods, and a null header or query value is omitted from the request.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.CepBoleta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Comprobante;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.CondicionesEmision;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.ParametriaRhe;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.ValidarRucRhe;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ConstanciaR;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosPrincipales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosPrincipalesActeco;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Dni;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DocumentoRenta;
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
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The income-tax services of the RentaRepository calls (paths named after the methods). */
public interface RentasApi {

    /**
     * Returns the RentaGeneral that RentaResponse wraps. The same type is later sent back as the
     * body of validarPresentacion.
     */
    @GET("renta/listados")
    Call<RentaGeneral> consultarListados(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("ruc") String ruc, @Query("periodo") String periodo, @Query("formulario") String formulario, @Query("tipodeclaracion") String tipodeclaracion, @Query("inforigen") String inforigen, @Query("version") String version);

    /**
     * Posts a Presentacion and gets a PresentarPago, the same result type as validarPresentacion
     * and postValidarPresentacion, all wrapped by PresentarPagoResponse.
     */
    @POST("renta/presentarPagar")
    Call<PresentarPago> procesarPresentarPagar(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Body Presentacion presentacion);

    /**
     * Unlike procesarPresentarPagar, the body here is a whole RentaGeneral, and the year travels
     * as the anioPar query parameter.
     */
    @POST("renta/validarPresentacion")
    Call<PresentarPago> validarPresentacion(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("anioPar") String anioPar, @Body RentaGeneral rentaGeneral);

    /**
     * Uses the same ruc, periodo, formulario and tipodeclaracion queries as consultarListados,
     * without inforigen and version. The result is what PredeclaracionEstadoResponse wraps.
     */
    @GET("renta/predeclaracionEstado")
    Call<PredeclaracionEstado> getPredeclaracionEstado(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("ruc") String ruc, @Query("periodo") String periodo, @Query("formulario") String formulario, @Query("tipodeclaracion") String tipodeclaracion);

    @GET("renta/datosPrincipales")
    Call<DatosPrincipales> getDatosPrincipales(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("ruc") String ruc);

    /**
     * The requested and dni values are passed as given, and a null one is omitted from the URL.
     */
    @GET("renta/dni")
    Call<Dni> getDNI(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("requested") String requested, @Query("dni") String dni);

    /**
     * The ticket header comes before Authorization here, the reverse of most methods. Because both
     * are Strings, swapping the arguments still compiles and sends each value under the other
     * header's name.
     */
    @GET("renta/valorUIT")
    Call<ArrayList<Uit>> getValorUIT(@Header("ticket") String ticket, @Header("Authorization") String authHeader);

    /**
     * Needs only the Authorization header, with no ticket and no query.
     */
    @GET("renta/listaRucs")
    Call<ArrayList<ListadoRuc>> getListaRucs(@Header("Authorization") String authHeader);

    /**
     * Declared as Object, so the converter decides the body's runtime shape and callers must
     * inspect it themselves.
     */
    @GET("renta/personalizado")
    Call<Object> getPersonalizado(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numSec") String numSec);

    /**
     * mostrar and correo are booleans and go into the query as true or false. The response comes
     * back unparsed as a ResponseBody, the type PdfRentaResponse holds, and must be read once and
     * closed.
     */
    @POST("renta/pdfPresentacion")
    Call<ResponseBody> RentaPdfPresentacion(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("mostrar") boolean mostrar, @Query("correo") boolean correo, @Body DocumentoRenta documentoRenta);

    /**
     * A GET that returns the PDF as a raw ResponseBody, keyed only by numOperacion.
     */
    @GET("renta/pdfPresentacionConstancia")
    Call<ResponseBody> RentaPdfPresentacionConstancia(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numOperacion") String numOperacion);

    @GET("renta/parametria")
    Call<Parametria> getParametria(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("param") String param);

    /**
     * Only headers are sent. The ServidorFecha reply is what ServidorFechaResponse wraps.
     */
    @GET("renta/servidorFecha")
    Call<ServidorFecha> getServidorFecha(@Header("Authorization") String authHeader, @Header("ticket") String ticket);

    /**
     * Takes no query. The ListadoParametrot body is what ParametrotResponse wraps.
     */
    @GET("renta/parametrot")
    Call<ListadoParametrot> getParametrot(@Header("Authorization") String authHeader, @Header("ticket") String ticket);

    /**
     * Declared as ArrayList, which the List field in ObtenerPagoResponse accepts directly. Query
     * names are sent exactly as written, including forlua and numsec.
     */
    @GET("renta/obtenerPagos")
    Call<ArrayList<ObtenerPago>> getObtenerPagos(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("ejercicio") String ejercicio, @Query("forlua") String forlua, @Query("ruc") String ruc, @Query("numsec") String numsec);

    /**
     * cacheplata and cacheimporte travel as query strings alongside the RealizarPago body, and the
     * answer is a ConstanciaR.
     */
    @POST("renta/realizarPago")
    Call<ConstanciaR> postRealizarPago(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("cacheplata") String cacheplata, @Query("cacheimporte") String cacheimporte, @Body RealizarPago realizarPago);

    /**
     * Like getListaRucs, it sends no ticket header.
     */
    @GET("renta/mediosPagos")
    Call<MedioPago> getMediosPagos(@Header("Authorization") String authHeader);

    /**
     * Takes the same body type as procesarPresentarPagar, with the payment-method and
     * financial-entity codes added as query parameters.
     */
    @POST("renta/validarPresentacionPago")
    Call<PresentarPago> postValidarPresentacion(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("codMedPag") String codMedPag, @Query("codEntFin") String codEntFin, @Body Presentacion presentacion);

    @GET("renta/obtenerAlquiler")
    Call<ObtenerAlquiler> getObtenerAlquiler(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numSec") String numSec);

    /**
     * All five receipt fields, including the date fecComp, are passed as strings, so formatting
     * the date is the caller's job.
     */
    @GET("renta/cepBoleta")
    Call<CepBoleta> getCepBoleta(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numRuc") String numRuc, @Query("codTipoComp") String codTipoComp, @Query("serie") String serie, @Query("numComp") String numComp, @Query("fecComp") String fecComp);

    @GET("renta/obtenerTrabajadorHogar")
    Call<ObtenerTrabajadorHogar> getObtenerTrabajadorHogar(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numSec") String numSec);

    /**
     * The five query parameters are all strings with lowercase names. The result is the type
     * ServiciosIndependientesResponse wraps.
     */
    @GET("renta/serviciosIndependientes")
    Call<ServiciosIndependientes> getServiciosIndependientes(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("tipodelectura") String tipodelectura, @Query("numeroformulario") String numeroformulario, @Query("rucempleador") String rucempleador, @Query("codigoformulario") String codigoformulario, @Query("ejercicio") String ejercicio);

    @POST("renta/solicitudFraccionamiento")
    Call<SolicitudFraccionamiento> postSolicitudfraccionamiento(@Header("Authorization") String authHeader, @Header("ticket") String ticket);

    @GET("renta/datosPrincipalesActeco")
    Call<List<DatosPrincipalesActeco>> getDatosPrincipalesActeco(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("ruc") String ruc);

    /**
     * Adds feccharge and listaactecons to the plain datosPrincipalesActeco query, and both are
     * sent exactly as the caller formats them.
     */
    @GET("renta/datosPrincipalesActecoFecha")
    Call<List<DatosPrincipalesActeco>> getDatosPrincipalesActecoFecha(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("ruc") String ruc, @Query("feccharge") String feccharge, @Query("listaactecons") String listaactecons);

    /**
     * Returns an RxJava Observable: the request starts on subscription, and each new subscription
     * sends a new request.
     */
    @GET("renta/vencimiento")
    Observable<Vencimiento> getVencimiento(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numRuc") String numRuc, @Query("periodo") String periodo, @Query("formulario") String formulario);

    /**
     * The fraccionamiento methods from here to registrarFraccionamiento are Observables too and
     * need the same call adapter. A non-2xx reply reaches onError as an HttpException instead of
     * being emitted.
     */
    @POST("renta/pedido")
    Observable<RespFracPedido> postPedido(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Body FraccPedido fraccPedido);

    @POST("renta/validarFraccionamiento")
    Observable<RespLinkfracc> postValidarFraccionamiento(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Body ValidarFraccionamiento validarFraccionamiento);

    /**
     * The body type ReqValidarFraccionamientoApp differs from the ValidarFraccionamiento posted to
     * validarFraccionamiento, and so does the reply type.
     */
    @POST("renta/validarFraccionamientoApp")
    Observable<ResValidarFraccionamientoApp> postValidarFraccionamientoApp(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Body ReqValidarFraccionamientoApp validarFraccionamiento);

    @POST("renta/calculoMontoPago")
    Observable<RespCalculoMontoPago> postCalculoMontoPago(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Body ReqCalculoMontoPago calculoMontoPago);

    /**
     * The last of the Observable fraccionamiento calls. Like the others, it posts one request type
     * and emits one reply type.
     */
    @POST("renta/registrarFraccionamiento")
    Observable<ResRegistrarFraccionamiento> postRegistrarFraccionamiento(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Body ReqRegistrarFraccionamiento reqRegistrarFraccionamiento);

    /**
     * Ticket comes first, then Authorization, as in getValorUIT, getParametroDoc, getPagoPrevio
     * and getFactor.
     */
    @GET("renta/parametroFormularioRenta")
    Call<ArrayList<ListadoParamFormulario>> getParametroFormularioRenta(@Header("ticket") String ticket, @Header("Authorization") String authHeader, @Query("ruc") String ruc);

    @GET("renta/parametroDoc")
    Call<ArrayList<ListadoParamDoc>> getParametroDoc(@Header("ticket") String ticket, @Header("Authorization") String authHeader, @Query("perDeclaracion") String perDeclaracion);

    /**
     * Takes six string queries, and query names go out exactly as written, so the casing of numRUC
     * and numEmi matters.
     */
    @GET("renta/pagoPrevio")
    Call<PagoPrevio> getPagoPrevio(@Header("ticket") String ticket, @Header("Authorization") String authHeader, @Query("numEmi") String numEmi, @Query("numRUC") String numRUC, @Query("numPerPre") String numPerPre, @Query("numForm") String numForm, @Query("orden") String orden, @Query("numDocRefIdent") String numDocRefIdent);

    @GET("renta/factor")
    Call<Factor> getFactor(@Header("ticket") String ticket, @Header("Authorization") String authHeader, @Query("codDepen") String codDepen, @Query("ejeN3") String ejeN3, @Query("numRUC") String numRUC);

    /**
     * numForm is the only query. The body is the TrabajadoresHogar type that
     * TrabajadoresHogarResponse holds.
     */
    @GET("renta/trabajadoresHogar")
    Call<TrabajadoresHogar> getTrabajadoresHogar(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numForm") String numForm);

    /**
     * Shares the ImpRetenidoRentaQnta reply type and the numRUC and ejeNNNN queries with
     * getObtenerTotalRentaQuinta; only the path differs.
     */
    @GET("renta/impuestoRetenidoRentaQuinta")
    Call<ImpRetenidoRentaQnta> getImpuestoRetenidoRentaQuinta(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numRUC") String numRUC, @Query("ejeNNNN") String ejeNNNN);

    @GET("renta/obtenerTotalRentaQuinta")
    Call<ImpRetenidoRentaQnta> getObtenerTotalRentaQuinta(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numRUC") String numRUC, @Query("ejeNNNN") String ejeNNNN);

    /**
     * Fetches one Comprobante by numeroCpe. The same type is posted back to renta/rhe/pdf and
     * renta/rhe/emitir.
     */
    @GET("renta/rhe/comprobante")
    Call<Comprobante> getComprobante(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numeroCpe") String numeroCpe);

    /**
     * The Comprobante body sits between query parameters in the signature, which Retrofit allows
     * because annotations, not position, bind each value. The PDF comes back as a raw
     * ResponseBody.
     */
    @POST("renta/rhe/pdf")
    Call<ResponseBody> getGenerarPdfRhe(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("tipo") String tipo, @Body Comprobante comprobante, @Query("serie") String serie, @Query("numero") String numero);

    // the receipt issuing form (parameters, taxpayer data, issuing conditions, issue)
    @GET("renta/rhe/parametria")
    Call<ParametriaRhe> getParametriaRhe(@Header("Authorization") String authHeader, @Header("ticket") String ticket);

    /**
     * A GET on renta/rhe/contribuyente. Its ValidarRucRhe body is what ValidarRucRheResponse
     * wraps.
     */
    @GET("renta/rhe/contribuyente")
    Call<ValidarRucRhe> validarRuc(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numRuc") String numRuc);

    /**
     * Needs only numRuc besides the two headers, and returns a CondicionesEmision.
     */
    @GET("renta/rhe/condiciones")
    Call<CondicionesEmision> getCondicionesEmision(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Query("numRuc") String numRuc);

    /**
     * Posts the filled Comprobante and gets a Comprobante back in reply.
     */
    @POST("renta/rhe/emitir")
    Call<Comprobante> emitirComprobante(@Header("Authorization") String authHeader, @Header("ticket") String ticket, @Body Comprobante comprobante);
}
