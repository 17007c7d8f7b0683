/*
 * Walks the EsSalud contribution screens of RentaAnualApp, starting from the hub: open the list,
 * add a form, look it up by number, then register or edit it. The helpers build on each other.
 * formularioDelHogar picks entry 2 of the form selector and entry 1 of the document type, and
 * conSuTrabajador then enters the worker and waits for the ceiling to show. Each step that depends
 * on a lookup is followed by an until on the field it fills. Each registration is followed by
 * accepting the dialog and draining writes before the list is checked.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        // Typing the form number starts a lookup, and registration waits until the name field has
        // been filled by it.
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

    /** FV-1662 1676-0001 looked up, with the DNI document type chosen. */
    private static RentaAnualApp formularioDelHogar() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_aportaciones_esSalud);
        app.click(R.id.floating_action_button_turismo);
        app.elegir(R.id.cet_formulario, 2);
        app.escribir(R.id.cet_num_formulario, "1676-0001");
        app.until(() -> "10/07/2025".equals(app.texto(R.id.cet_fecha_pago)));
        // The document type is chosen only after the lookup has filled the payment date field.
        app.elegir(R.id.csTipoDoc, 1);
        return app;
    }

    /** FV-1662: the form's worker (DNI 71234567) is offered once its document type is chosen. */
    @Test
    public void aFormOfTheHouseholdWorkerOffersItsWorkersDocument() throws Exception {
        RentaAnualApp app = formularioDelHogar();
        CustomEditTextSpinnerPadding numero = app.activity.findViewById(R.id.cs_numero_documento);
        // The first suggestion offered by the document number field is the form's worker.
        assertEquals("71234567", numero.getAutoComplete().getAdapter().getItem(0));
    }

    /** FV-1662 1676-0001 with its worker (DNI 71234567) chosen: the contribution shows its ceiling of 100.00. */
    private static RentaAnualApp conSuTrabajador() throws Exception {
        RentaAnualApp app = formularioDelHogar();
        ((CustomEditTextSpinnerPadding) app.activity.findViewById(R.id.cs_numero_documento)).getAutoComplete().setText("71234567");
        // Choosing the worker's number makes the screen show S/ 100.00, its ceiling, as the
        // contribution.
        app.until(() -> "S/ 100.00".equals(app.texto(R.id.cet_aportacion)));
        return app;
    }

    @Test
    public void aContributionOverItsCeilingCannotBeRegistered() throws Exception {
        RentaAnualApp app = conSuTrabajador();
        app.escribir(R.id.cet_aportacion, "120.00");
        // 120.00 is above the 100.00 ceiling, so the register button is disabled.
        assertFalse(app.activity.findViewById(R.id.btn_registrar).isEnabled());
    }

    @Test
    public void aContributionRegisteredBelowItsCeilingIsModifiedBackUpToIt() throws Exception {
        RentaAnualApp app = conSuTrabajador();
        app.escribir(R.id.cet_aportacion, "80.00");
        app.click(R.id.btn_registrar);
        MisAlquileresTest.aceptar(app);
        RentaAnualApp.drain();
        app.until(() -> app.pantalla() instanceof EsSaludFragment);
        // Row 1 reopens the registered form, and the wait on the payment date field shows that its
        // data is loaded.
        app.fila(1);
        app.until(() -> "10/07/2025".equals(app.texto(R.id.cet_fecha_pago)));
        // Raising the stored 80.00 to exactly 100.00 keeps the button enabled, so the ceiling
        // itself is allowed.
        app.escribir(R.id.cet_aportacion, "100.00");
        assertTrue(app.activity.findViewById(R.id.btn_registrar).isEnabled());
    }

    @Test
    public void aRegisteredFormReopensWithItsPeriod() throws Exception {
        RentaAnualApp app = registrado();
        app.fila(1);
        assertEquals("1676-0001", app.texto(R.id.cet_num_formulario));
        // The period is shown as month digits followed by year digits.
        assertEquals("062025", app.texto(R.id.cet_Periodo));
    }
}
