package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network;

import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ParametroApi {

    @GET("v1/contribuyente/parametros")
    Call<List<ParametroModel>> getParametros(@Header("Authorization") String authHeader, @Header("ticket") String ticket);

    @GET("v1/contribuyente/parametros/{codigo}")
    Call<ParametroModel> getParametro(@Path("codigo") String codigo);
}
