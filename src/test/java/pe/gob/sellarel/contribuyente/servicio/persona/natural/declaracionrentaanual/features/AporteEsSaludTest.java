package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud.EsSaludFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud.RegistroAporteEsSaludFragment;

@RunWith(RobolectricTestRunner.class)
public class AporteEsSaludTest {

    @Test
    public void anFv1676FormFillsTheWorkersContribution() throws Exception {
        Renta1App app = Renta1App.enElHub();
        app.click(R.id.txt_aportaciones_esSalud);
        assertTrue(app.pantalla() instanceof EsSaludFragment);
        app.click(R.id.floating_action_button_turismo);
        assertTrue(app.pantalla() instanceof RegistroAporteEsSaludFragment);

        app.escribir(R.id.cet_num_formulario, "1676-0001");
        app.until(() -> "10/07/2025".equals(app.texto(R.id.cet_fecha_pago)));
        assertEquals("71234567", app.texto(R.id.cet_numero_documento));
        assertEquals("06/2025", app.texto(R.id.cet_Periodo));
        assertEquals("S/ 100.00", app.texto(R.id.cet_aportacion));
        app.until(() -> "MARIA LUISA CONDORI APAZA".equals(app.texto(R.id.cet_nombre)));
    }
}
