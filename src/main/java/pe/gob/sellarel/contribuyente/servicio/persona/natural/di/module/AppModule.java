/*
 * Supplies the ViewModelProvider.Factory binding and the subcomponent that builds ViewModels.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.Module;
import dagger.Provides;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.ProjectViewModelFactory;

/** The ViewModel factory the fragments receive, built over ViewModelSubComponent. */
@Module(subcomponents = ViewModelSubComponent.class)
public class AppModule {

    /**
     * Dagger provides the builder because the module declares the subcomponent, and the built
     * subcomponent shares this graph's bindings.
     */
    @Provides
    ViewModelSubComponent provideViewModelSubComponent(ViewModelSubComponent.Builder builder) {
        return builder.build();
    }

    /**
     * Exposes ProjectViewModelFactory under the interface type that AppInjector injects.
     */
    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ProjectViewModelFactory factory) {
        return factory;
    }
}
