package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales.ServiciosProfesionalesRegistrarFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;

@RunWith(RobolectricTestRunner.class)
public class ServiciosProfesionalesTest {

    @Test
    public void registeringWithOnlyARucAsksForThePaymentDate() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_servicios_independientes);
        app.click(R.id.floating_action_button_turismo);
        CustomEditTextMessageIcon ruc = app.activity.findViewById(R.id.ruc_emisor_edit_text);
        ruc.getTextInputEditText().setText("10401234567");   // typed, the field not left
        assertTrue(app.activity.findViewById(R.id.btn_registrar_servicio_profesional).isEnabled());
        app.click(R.id.btn_registrar_servicio_profesional);
        assertEquals(app.activity.getString(R.string.CUS48_excepcion_fecha_factura),
                ((CustomEditTextMessageIcon) app.activity.findViewById(R.id.fecha_pago_edit_text)).getTextView().getText().toString());
        assertTrue(app.pantalla() instanceof ServiciosProfesionalesRegistrarFragment);
    }

    @Test
    public void theIssuersOwnRucIsRefused() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_servicios_independientes);
        app.click(R.id.floating_action_button_turismo);
        app.escribir(R.id.ruc_emisor_edit_text, "10456789012");
        assertEquals("El RUC del emisor no puede ser su propio RUC.",
                ((pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon)
                        app.activity.findViewById(R.id.ruc_emisor_edit_text)).getTextView().getText().toString());
    }
}
