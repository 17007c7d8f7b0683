/*
 * Declares the Retrofit calls to the annual-return backend. Each method returns a Call that has
 * not run yet, and the caller starts it with execute or enqueue. Every call sends the same two
 * headers, Authorization and ticket. The paths have no leading slash, so Retrofit resolves them
 * under the base URL's own path. Look-ups return parsed models, while the endpoints typed
 * ResponseBody hand back the raw response stream, which the caller must read and close.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ConsultaArtesano;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DetalleRenta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022.Deduccion3Adicionales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.excepcion.Excepcion;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.PreDeclaracion;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.request.PreDeclaracionPreliminarRequest;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.DatosRuc;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.Inconsistencia;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion.SaveResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The annual-return service: the pre-declaration, its PDFs and the look-ups the return needs. */
public interface DeclaracionRentaAnualApi {

    @GET("declaracion/preDeclaracion")
    Call<PreDeclaracion> getPreDeclaracion(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                           @Query("ruc") String ruc, @Query("periodo") String periodo,
                                           @Query("formulario") String formulario, @Query("tipodeclaracion") String tipodeclaracion,
                                           @Query("indorigen") String indorigen, @Query("version") String version);

    /**
     * Uses different query keys from getPreDeclaracion: numRuc, anho, numCas and tipoDec. Retrofit
     * sends each key exactly as written, so it must keep matching what the server reads.
     */
    @GET("declaracion/preDeclaracionAnterior")
    Call<PreDeclaracion> getPreDeclaracionAnterior(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                                   @Query("numRuc") String numRuc, @Query("anho") String anho,
                                                   @Query("numCas") String numCas, @Query("tipoDec") String tipoDec);

    /**
     * Takes the same query keys as getPreDeclaracion minus indorigen and version, and returns the
     * same PreDeclaracion type.
     */
    @GET("declaracion/resetPreDeclaracion")
    Call<PreDeclaracion> getResetPreDeclaracion(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                                @Query("ruc") String ruc, @Query("periodo") String periodo,
                                                @Query("formulario") String formulario, @Query("tipodeclaracion") String tipodeclaracion);

    /**
     * The whole PreDeclaracion goes out as the request body, serialized by whatever converter the
     * Retrofit instance was built with.
     */
    @POST("declaracion/saveDeclaracion")
    Call<SaveResponse> getSaveDeclaracion(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                          @Body PreDeclaracion preDeclaracion);

    /**
     * anio is the only query key. The result parses into a list of Excepcion.
     */
    @GET("declaracion/excepcionesAPP")
    Call<List<Excepcion>> getExcepcionesAPP(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                            @Query("anio") String anio);

    /**
     * isPreliminar is a primitive boolean, so it is always sent, as true or false. The response is
     * left unparsed.
     */
    @POST("declaracion/preliminarPdf")
    Call<ResponseBody> getPreliminarPdf(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                        @Query("isPreliminar") boolean isPreliminar, @Body PreDeclaracionPreliminarRequest request);

    /**
     * Any of these five query values that is null is left out of the URL.
     */
    @GET("declaracion/consultaBirta")
    Call<ArrayList<Inconsistencia>> getConsultaBirta(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                                     @Query("tipoDocumento") String tipoDocumento, @Query("numDocumento") String numDocumento,
                                                     @Query("anioEjercicio") String anioEjercicio, @Query("codTributo") String codTributo,
                                                     @Query("indorigen") String indorigen);

    /**
     * The key is numRUC in capitals, unlike numRuc in getPreDeclaracionAnterior. Query keys are
     * sent verbatim and are case-sensitive.
     */
    @GET("declaracion/datosByRuc")
    Call<DatosRuc> getDatosByRuc(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                 @Query("numRUC") String numRUC);

    /**
     * Like getPreliminarPdf, it posts a body with isPreliminar on the query string and returns the
     * raw bytes.
     */
    @POST("declaracion/detalleRenta")
    Call<ResponseBody> getDetalleRenta(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                       @Query("isPreliminar") boolean isPreliminar, @Body DetalleRenta detalleRenta);

    /**
     * A single look-up keyed by numTipdniReq, parsed into ConsultaArtesano.
     */
    @GET("declaracion/consultaArtesano")
    Call<ConsultaArtesano> getConsultaArtesano(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                               @Query("numTipdniReq") String numTipdniReq);

    // the PDF of box 514 (3-UIT additional deductions)
    @POST("declaracion/deduccion3AdicionalesPdf")
    Call<ResponseBody> getDeduccion3AdicionalesPdf(@Header("Authorization") String authHeader, @Header("ticket") String ticket,
                                                   @Body Deduccion3Adicionales deduccion3Adicionales);
}
