package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.parametro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network.ParametroApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** The server's parameter lists of the annual return. */
@Singleton
public class ParametroRepository {

    private final ParametroApi parametroApi;

    @Inject
    public ParametroRepository(Retrofit retrofit) {
        this.parametroApi = retrofit.create(ParametroApi.class);
    }

    /** Loads the parameters of the user's session; data is true once they came back. */
    public LiveData<ParametroResponse> getParametros(String token, String loginTicket) {
        MutableLiveData<ParametroResponse> liveData = new MutableLiveData<>();
        parametroApi.getParametros("Bearer " + token, loginTicket).enqueue(new Callback<List<ParametroModel>>() {
            @Override
            public void onResponse(Call<List<ParametroModel>> call, Response<List<ParametroModel>> response) {
                liveData.postValue(response.isSuccessful() ? new ParametroResponse(response.body() != null)
                        : new ParametroResponse(error(response)));
            }

            @Override
            public void onFailure(Call<List<ParametroModel>> call, Throwable t) {
                liveData.postValue(new ParametroResponse(t));
            }
        });
        return liveData;
    }

    /** One parameter list by its code. */
    public LiveData<ParametroResponse> getListaRucs(String codigo) {
        MutableLiveData<ParametroResponse> liveData = new MutableLiveData<>();
        parametroApi.getParametro(codigo).enqueue(new Callback<ParametroModel>() {
            @Override
            public void onResponse(Call<ParametroModel> call, Response<ParametroModel> response) {
                liveData.postValue(response.isSuccessful() ? new ParametroResponse(response.body())
                        : new ParametroResponse(error(response)));
            }

            @Override
            public void onFailure(Call<ParametroModel> call, Throwable t) {
                liveData.postValue(new ParametroResponse(t));
            }
        });
        return liveData;
    }

    private static ErrorGeneral error(Response<?> response) {
        ErrorGeneral errorGeneral = null;
        try {
            errorGeneral = new Gson().fromJson(response.errorBody().string(), ErrorGeneral.class);
        } catch (Exception e) {
            // the body is not an error of the server: only its status is known
        }
        if (errorGeneral == null) {
            errorGeneral = new ErrorGeneral();
        }
        errorGeneral.setCod(response.code());
        return errorGeneral;
    }
}
