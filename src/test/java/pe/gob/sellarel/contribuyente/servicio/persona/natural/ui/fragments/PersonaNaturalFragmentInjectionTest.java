package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.ProjectViewModelFactory;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RentaViewModel;
import standin.StandInServer;

/** The app injects its Injectable fragments when they attach. */
@RunWith(RobolectricTestRunner.class)
public class PersonaNaturalFragmentInjectionTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @Test
    public void homeScreenReceivesTheViewModelFactory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonaNaturalFragment home = (PersonaNaturalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(home.viewModelFactory instanceof ProjectViewModelFactory);
        assertNotNull(home.viewModelFactory.create(RentaViewModel.class));
    }
}
