/*
 * Declares the deductible-expense endpoints as a Retrofit interface. Each method builds a Call
 * that sends nothing until it is executed or enqueued, and a Call runs only once, so a retry needs
 * clone(). Paths have no leading slash, so they resolve under the base URL's path, which must end
 * with a slash. Every call takes the Authorization header and the numRuc query from the caller,
 * and a null query value is left out of the URL.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service;

import java.util.List;
import java.util.Map;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.CuentaInterbancaria;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Documentos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Excel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Gastos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Pdf;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The deductible-expenses services. */
public interface GastosDeduciblesApi {

    @GET("gastos/cuentaInterbancaria")
    Call<List<CuentaInterbancaria>> consultarCuentaInterbancaria(@Header("Authorization") String authHeader, @Query("numRuc") String numRuc);

    /**
     * page and size go as strings, so paging numbers must be turned into text by the caller. The
     * same Documentos type also comes back from rentasExtranjeras and afectaciones.
     */
    @GET("gastos/documentos")
    Call<Documentos> consultarDocumentos(@Header("Authorization") String authHeader, @Query("numRuc") String numRuc, @Query("anio") String anio, @Query("tipos") String tipos, @Query("meses") String meses, @Query("page") String page, @Query("size") String size);

    @GET("gastos/excel")
    Call<Excel> generarExcel(@Header("Authorization") String authHeader, @Query("numRuc") String numRuc, @Query("anio") String anio, @Query("tipos") String tipos);

    @GET("gastos/pdf")
    Call<Pdf> generarPDF(@Header("Authorization") String authHeader, @Query("numRuc") String numRuc, @Query("anio") String anio, @Query("tipos") String tipos);

    @GET("gastos/rentasExtranjeras")
    Call<Documentos> consultarRentasExtranjeras(@Header("Authorization") String authHeader, @Query("numRuc") String numRuc, @Query("periodos") String periodos, @Query("formularios") String formularios, @Query("codigo") String codigo);

    @GET("gastos/afectaciones")
    Call<Documentos> consultarAfectaciones(@Header("Authorization") String authHeader, @Query("numRuc") String numRuc);

    /**
     * A POST that still sends numRuc in the query string. The Map becomes the request body through
     * the converter configured on the Retrofit instance.
     */
    @POST("gastos/eliminar")
    Call<Gastos> postEliminarGastosDeducibles(@Header("Authorization") String authHeader, @Query("numRuc") String numRuc, @Body Map<String, Object> gastos);
}
