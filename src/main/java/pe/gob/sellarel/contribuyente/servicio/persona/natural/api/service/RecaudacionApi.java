/*
 * Declares the recaudación endpoints for Retrofit: two reads that return ArrayList bodies and one
 * POST that creates a request. Each method only builds a Call, and nothing is sent until it is
 * executed or enqueued. The Authorization header is supplied on every call.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service;

import java.util.ArrayList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosSecundarios;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RecaudacionSolicitud;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RecaudacionSolicitudP;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RecaudacionSolicitudS;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The collection services (recaudación): requests and the secondary RUC data. */
public interface RecaudacionApi {

    /**
     * The body type is the one RecaudacionSolicitudResponse wraps. A null filter value is dropped
     * from the query string rather than sent empty.
     */
    @GET("recaudacion/solicitudes")
    Call<ArrayList<RecaudacionSolicitud>> getRecaudacionSolicitud(@Header("Authorization") String authHeader, @Query("numRuc") String numRuc, @Query("codFormulario") String codFormulario, @Query("codTipoSolicitud") String codTipoSolicitud, @Query("perDocumento") String perDocumento, @Query("codTributo") String codTributo);

    @GET("recaudacion/datosSecundarios")
    Call<ArrayList<DatosSecundarios>> getDatosSecundarios(@Header("Authorization") String authHeader, @Query("numRuc") String numRuc, @Query("tipo") String tipo);

    /**
     * Sends RecaudacionSolicitudP as the request body and returns the RecaudacionSolicitudS that
     * SolicitudResponse wraps.
     */
    @POST("recaudacion/solicitud")
    Call<RecaudacionSolicitudS> postRecaudacionSolicitud(@Header("Authorization") String authHeader, @Body RecaudacionSolicitudP recaudacionSolicitudP);
}
