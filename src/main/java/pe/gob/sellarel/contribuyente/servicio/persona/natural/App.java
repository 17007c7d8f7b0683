/*
 * Builds the Dagger component when the Application starts, hands it to AppInjector, then starts
 * session replay. The component is built before AppInjector.init because init receives it.
 * getAppComponent returns null until onCreate has run.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural;

import android.app.Application;

import com.dynatrace.android.sessionreplay.SessionReplayStarter;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.AppComponent;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.AppInjector;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.DaggerAppComponent;

/** The application: creates the injection component and injects the Injectable fragments. */
public class App extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().application(this).build();
        AppInjector.init(this, appComponent);
        // the monitoring agent's session replay, started once with the application
        SessionReplayStarter.start(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
