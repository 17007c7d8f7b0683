package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.Deduccion3uiAdicionalesFragment;

@RunWith(RobolectricTestRunner.class)
public class DeduccionesAdicionalesTest {

    @Test
    public void hubShowsTheStoredTotalsOfEachType() throws Exception {
        Renta1App app = Renta1App.enLaDeclaracion();
        app.click(R.id.btn_deduccion_3uit);
        assertTrue(app.pantalla() instanceof Deduccion3uiAdicionalesFragment);
        app.until(() -> !"S/ 0.00".equals(texto(app, R.id.txt_hoteles_restaurantes)));
        assertEquals("S/ 97.50", texto(app, R.id.txt_hoteles_restaurantes));
        assertEquals("S/ 92.00", texto(app, R.id.txt_aportaciones_esSalud));
    }

    private static String texto(Renta1App app, int id) {
        return ((TextView) app.activity.findViewById(id)).getText().toString();
    }
}
