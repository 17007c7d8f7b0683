package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud.EsSaludFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextSpinnerPadding;

@RunWith(RobolectricTestRunner.class)
public class AporteEsSaludTest {

    /** The FV-1676 form 1676-0001 was paid with PRUEBA01's own DNI (45678901). */
    private static RentaAnualApp registrado() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_aportaciones_esSalud);
        app.click(R.id.floating_action_button_turismo);
        app.escribir(R.id.cet_num_formulario, "1676-0001");
        app.until(() -> "MARIA LUISA CONDORI APAZA".equals(app.texto(R.id.cet_nombre)));
        app.click(R.id.btn_registrar);
        MisAlquileresTest.aceptar(app);
        RentaAnualApp.drain();
        app.until(() -> app.pantalla() instanceof EsSaludFragment);
        return app;
    }

    @Test
    public void aFormPaidWithTheUsersOwnDniIsRegistered() throws Exception {
        RentaAnualApp app = registrado();
        assertEquals(2, app.filas());
    }

    /** FV-1662: the form's worker (DNI 71234567) is offered once its document type is chosen. */
    @Test
    public void aFormOfTheHouseholdWorkerOffersItsWorkersDocument() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_aportaciones_esSalud);
        app.click(R.id.floating_action_button_turismo);
        app.elegir(R.id.cet_formulario, 2);
        app.escribir(R.id.cet_num_formulario, "1676-0001");
        app.until(() -> "10/07/2025".equals(app.texto(R.id.cet_fecha_pago)));
        app.elegir(R.id.csTipoDoc, 1);
        CustomEditTextSpinnerPadding numero = app.activity.findViewById(R.id.cs_numero_documento);
        assertEquals("71234567", numero.getAutoComplete().getAdapter().getItem(0));
    }

    @Test
    public void aRegisteredFormReopensWithItsPeriod() throws Exception {
        RentaAnualApp app = registrado();
        app.fila(1);
        assertEquals("1676-0001", app.texto(R.id.cet_num_formulario));
        assertEquals("062025", app.texto(R.id.cet_Periodo));
    }
}
