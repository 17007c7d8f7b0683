package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales.ServiciosProfesionalesListarFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales.ServiciosProfesionalesRegistrarFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;

@RunWith(RobolectricTestRunner.class)
public class ServiciosProfesionalesTest {

    @Test
    public void anElectronicFeeReceiptDeducts30PercentAndReachesTheHub() throws Exception {
        Renta1App app = Renta1App.enElHub();
        app.click(R.id.txt_servicios_independientes);
        assertTrue(app.pantalla() instanceof ServiciosProfesionalesListarFragment);
        assertEquals(0, app.filas());
        app.click(R.id.floating_action_button_turismo);
        assertTrue(app.pantalla() instanceof ServiciosProfesionalesRegistrarFragment);

        app.escribir(R.id.ruc_emisor_edit_text, "10401234567");
        app.until(() -> "TORRES RAMOS JUAN CARLOS".equals(app.texto(R.id.nombre_edit_text)));
        app.escribir(R.id.numero_comprobante_edit_text, "45");
        app.until(() -> "02/04/2025".equals(app.texto(R.id.fecha_pago_edit_text)));
        assertEquals("750.00", app.texto(R.id.monto_deducir_edit_text));
        app.elegir(R.id.sp_medio_pago, 1);

        app.click(R.id.btn_registrar_servicio_profesional);
        app.aceptar();
        app.until(() -> app.pantalla() instanceof ServiciosProfesionalesListarFragment && app.filas() == 1);
        app.atras();
        app.until(() -> "S/ 750.00".equals(app.texto(R.id.txt_servicios_independientes)));
    }

    @Test
    public void aPaymentDateAfterJanuaryOfTheNextYearIsRefused() throws Exception {
        Renta1App app = Renta1App.enElHub();
        app.click(R.id.txt_servicios_independientes);
        app.click(R.id.floating_action_button_turismo);
        app.escribir(R.id.ruc_emisor_edit_text, "10401234567");
        app.until(() -> "TORRES RAMOS JUAN CARLOS".equals(app.texto(R.id.nombre_edit_text)));
        app.escribir(R.id.numero_comprobante_edit_text, "45");
        app.until(() -> "02/04/2025".equals(app.texto(R.id.fecha_pago_edit_text)));
        app.escribir(R.id.fecha_pago_edit_text, "01/02/2026");
        app.elegir(R.id.sp_medio_pago, 1);
        app.click(R.id.btn_registrar_servicio_profesional);
        assertEquals("La fecha de pago debe estar entre el 01/01 del ejercicio y el 31/01 del año siguiente.",
                ((pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon)
                        app.activity.findViewById(R.id.fecha_pago_edit_text)).getTextView().getText().toString());
        assertTrue(app.pantalla() instanceof ServiciosProfesionalesRegistrarFragment);
    }

    @Test
    public void registeringWithOnlyARucAsksForThePaymentDate() throws Exception {
        Renta1App app = Renta1App.enElHub();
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
        Renta1App app = Renta1App.enElHub();
        app.click(R.id.txt_servicios_independientes);
        app.click(R.id.floating_action_button_turismo);
        app.escribir(R.id.ruc_emisor_edit_text, "10456789012");
        assertEquals("El RUC del emisor no puede ser su propio RUC.",
                ((pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon)
                        app.activity.findViewById(R.id.ruc_emisor_edit_text)).getTextView().getText().toString());
    }
}
