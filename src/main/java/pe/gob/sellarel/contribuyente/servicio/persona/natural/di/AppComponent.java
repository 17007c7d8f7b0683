/*
 * Declares the root Dagger graph built from AppModule, NetworkModule and DbModule, whose
 * @Singleton bindings, such as the database and Retrofit, live as long as the component. Its two
 * provision methods serve code that cannot receive injection, as AppInjector does for the factory.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.di;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module.AppModule;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module.DbModule;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module.NetworkModule;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

/** The application's object graph; App creates it once. */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, DbModule.class})
public interface AppComponent {

    ViewModelProvider.Factory viewModelFactory();

    RentaRepository rentaRepository();

    @Component.Builder
    interface Builder {
        /**
         * Required before build(), which otherwise throws; DbModule and NetworkModule read this
         * Application.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
