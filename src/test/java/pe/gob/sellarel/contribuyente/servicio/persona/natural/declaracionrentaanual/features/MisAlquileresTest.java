package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.App;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.AlquileresViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.DetalleAlquileresFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.MisAlquileresFragment;

/** The landlords of the informative section, from the declaration's button (issue 8, jobs J12 and J13). */
@RunWith(RobolectricTestRunner.class)
public class MisAlquileresTest {

    @Test
    public void deletingTheLastLandlordSetsBox602ToZeroAndReturnsToTheDeclaration() throws Exception {
        Renta1App app = Renta1App.enLaDeclaracion();
        app.click(R.id.btn_mis_alquileres);
        assertTrue(app.pantalla() instanceof MisAlquileresFragment);
        assertEquals(2, filas(app).getCount());

        eliminarPrimero(app);
        app.until(() -> app.pantalla() instanceof MisAlquileresFragment && filas(app).getCount() == 1);
        eliminarPrimero(app);
        app.until(() -> app.pantalla() instanceof DeclaracionRentaAnualFragment);
        Renta1App.drain();

        AlquileresViewModel store = viewModel(app, AlquileresViewModel.class);
        assertEquals(0, valor(app, store.getAlquilleres()).getAlquileresModelList().size());
        assertEquals("0", valor(app, store.getCasillaInformativa()).getCasillaInformativaModel().getMtoCas602());
    }

    static ListView filas(Renta1App app) {
        return app.activity.findViewById(R.id.lv_renta2_filas);
    }

    static void tocarFila(Renta1App app, int posicion) {
        ListView lista = filas(app);
        lista.performItemClick(lista.getAdapter().getView(posicion, null, lista), posicion, posicion);
        app.idle();
    }

    static void aceptar(Renta1App app) {
        app.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        app.idle();
    }

    private static void eliminarPrimero(Renta1App app) {
        tocarFila(app, 0);
        assertTrue(app.pantalla() instanceof DetalleAlquileresFragment);
        app.click(R.id.ivNewDoc);
        aceptar(app);
    }

    static <T extends ViewModel> T viewModel(Renta1App app, Class<T> clase) {
        App aplicacion = (App) RuntimeEnvironment.getApplication();
        return new ViewModelProvider(app.activity, aplicacion.getAppComponent().viewModelFactory()).get(clase);
    }

    static <T> T valor(Renta1App app, LiveData<T> data) {
        data.observeForever(v -> { });
        app.until(() -> data.getValue() != null);
        return data.getValue();
    }
}
