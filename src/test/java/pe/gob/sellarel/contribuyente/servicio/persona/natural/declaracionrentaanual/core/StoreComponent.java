/*
 * Dagger component that builds the app's NetworkModule and DbModule bindings as singletons from a
 * bound Application. It exposes the Room database and the two repositories. DeclaracionStore
 * builds a new component in each constructor call, so each store gets its own singletons.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core;

import android.app.Application;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.AppDatabase;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.DeclaracionRepository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Repository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module.DbModule;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module.NetworkModule;

/** The app's own network and database modules, giving the store's repositories to the tests. */
@Singleton
@Component(modules = {NetworkModule.class, DbModule.class})
interface StoreComponent {

    DeclaracionRepository declaracionRepository();

    LisCas514Repository lisCas514Repository();

    AppDatabase database();

    // The Application is the only instance passed in. Dagger's generated builder requires it to be
    // set before build.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        StoreComponent build();
    }
}
