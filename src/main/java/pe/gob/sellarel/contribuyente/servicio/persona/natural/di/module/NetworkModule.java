/*
 * Builds a single Retrofit client from the base_url string resource and creates each service
 * interface from it. Each service is kept as one proxy per component.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.GastosDeduciblesApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.RecaudacionApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.RentasApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network.DeclaracionRentaAnualApi;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** One Retrofit for the services, at the base URL of the setting base_url. */
@Module
public class NetworkModule {

    @Singleton
    @Provides
    Retrofit provideRetrofit(Application application) {
        // Retrofit rejects a base URL whose path does not end in '/'. Gson converts bodies, and
        // the RxJava2 adapter lets service methods return Observable, Single, Completable,
        // Flowable or Maybe. No OkHttpClient is set, so Retrofit uses a default one.
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Every service proxy shares the one Retrofit, so all calls use the same base URL and
     * converters.
     */
    @Singleton
    @Provides
    RentasApi provideRentasApi(Retrofit retrofit) {
        return retrofit.create(RentasApi.class);
    }

    @Singleton
    @Provides
    RecaudacionApi provideRecaudacionApi(Retrofit retrofit) {
        return retrofit.create(RecaudacionApi.class);
    }

    @Singleton
    @Provides
    GastosDeduciblesApi provideGastosDeduciblesApi(Retrofit retrofit) {
        return retrofit.create(GastosDeduciblesApi.class);
    }

    @Singleton
    @Provides
    DeclaracionRentaAnualApi provideDeclaracionRentaAnualApi(Retrofit retrofit) {
        return retrofit.create(DeclaracionRentaAnualApi.class);
    }
}
