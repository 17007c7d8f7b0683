/*
 * Describes the payment-slip HTTP endpoints as a Retrofit interface and builds the client that
 * calls them. create wraps an OkHttp client whose interceptor adds a bearer header to outgoing
 * requests, then points Retrofit at the base URL from resources, with Gson turning JSON into the
 * PaymentSlipsModels types. Each method returns an unexecuted Call that the caller runs with
 * execute or enqueue; a Call runs only once, so a retry needs clone or a fresh call.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.services

import android.content.Context
import okhttp3.OkHttpClient
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.*
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The payment-slip services; every call carries the login token of AuthenticatorSunatPreferences. */
interface PaymentSlipsApi {
    @POST("boleta/v1/sesion")
    fun registrarSesion(): Call<SesionResponse>

    @GET("boleta/v1/usuario")
    fun obtenerDatosUsuario(): Call<DatosUsuarioResponse>

    /**
     * codParam fills the path and form goes as a query parameter, so codParam X with form Y
     * requests boleta/v1/parametros/X?form=Y.
     */
    @GET("boleta/v1/parametros/{codParam}")
    fun obtenerParametro(@Path("codParam") codParam: String, @Query("form") form: String): Call<List<ParametroItem>>

    @GET("boleta/v1/tributos")
    fun obtenerTributos(): Call<List<TributoModel>>

    @GET("boleta/v1/tributos/favoritos")
    fun obtenerTributosFavoritos(): Call<List<FavoritoTributo?>>

    /**
     * Adding and removing a favourite use the same path and differ only by HTTP method; both
     * answers are read as lists of untyped elements.
     */
    @POST("boleta/v1/tributos/favoritos/{cod}")
    fun agregarTributoFavorito(@Path("cod") cod: String): Call<List<Any>>

    @DELETE("boleta/v1/tributos/favoritos/{cod}")
    fun quitarTributoFavorito(@Path("cod") cod: String): Call<List<Any>>

    @GET("boleta/v1/tributos/{cod}/flujo")
    fun validarFlujoTributo(@Path("cod") cod: String): Call<ValidatorFlujoTributo>

    @GET("boleta/v1/tributos/{cod}/periodos/{periodo}")
    fun validarPeriodoTributo(@Path("cod") cod: String, @Path("periodo") periodo: String): Call<ValidaTributoResponse>

    @GET("boleta/v1/multas/tipos")
    fun obtenerTiposMulta(@Query("form") form: String): Call<List<listTipos?>>

    @GET("boleta/v1/multas/codigos")
    fun obtenerCodigosMulta(@Query("form") form: String): Call<List<MultasModel?>>

    @GET("boleta/v1/multas/{cod}/flujo")
    fun validarFlujoMulta(@Path("cod") cod: String): Call<ValidatorFlujoTributo>

    @GET("boleta/v1/multas/{cod}/periodos/{periodo}")
    fun validarPeriodoMulta(@Path("cod") cod: String, @Path("periodo") periodo: String, @Query("form") form: String): Call<ValidaMultaResponse>

    /**
     * Takes the fine code, its associated tributo and the period as three path segments, plus form
     * as a query parameter.
     */
    @GET("boleta/v1/multas/{cod}/tributos/{tributo}/periodos/{periodo}")
    fun validarPeriodoMultaTributoAsoc(
        @Path("cod") cod: String, @Path("tributo") tributo: String, @Path("periodo") periodo: String,
        @Query("form") form: String
    ): Call<ValidaMultaResponse>

    @GET("boleta/v1/tributos-asociados")
    fun obtenerTributosAsociados(@Query("form") form: String): Call<List<TributoModel>>

    @GET("boleta/v1/tributos-asociados/{cod}/flujo")
    fun validarFlujoTributoAsociado(@Path("cod") cod: String): Call<ValidatorFlujoTributo>

    @GET("boleta/v1/fraccionamientos")
    fun obtenerFraccionamientos(@Query("form") form: String): Call<FraccionamientoResponse>

    @GET("boleta/v1/valores")
    fun obtenerValores(@Query("form") form: String): Call<List<ValorModel>>

    companion object {
        // Builds a new OkHttpClient and Retrofit on every call, so callers that keep one
        // PaymentSlipsApi also keep one connection pool.
        fun create(context: Context): PaymentSlipsApi {
            // Keeps only the application context, so the interceptor, which lives as long as the
            // client, never holds an activity or other short-lived context.
            val app = context.applicationContext
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val token = app.getSharedPreferences("AuthenticatorSunatPreferences", Context.MODE_PRIVATE)
                    .getString("token", null)
                val request = chain.request().newBuilder()
                // With no stored token the request goes out without an Authorization header;
                // header also replaces any Authorization value the request already carried.
                if (token != null) request.header("Authorization", "Bearer $token")
                chain.proceed(request.build())
            }.build()
            // Retrofit requires base_url to end with a slash or baseUrl throws; the relative paths
            // above are resolved against it.
            return Retrofit.Builder().baseUrl(app.getString(R.string.base_url)).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(PaymentSlipsApi::class.java)
        }
    }
}
