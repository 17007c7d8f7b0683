/*
 * Tests of the professional-services receipt form, reached from the hub's services label and its
 * add button. formulario fills the issuer RUC and a payment method, and consultar looks up a
 * receipt number and waits for its deductible amount. The tests cover the required payment date, a
 * refused receipt, recovery after a number that is not found, a date changed in the picker, the
 * formatting of the amount, opening a stored receipt, and the taxpayer's own RUC as issuer.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitViewModel;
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
        // Setting the inner EditText directly changes the text without leaving the field. Register
        // stays enabled, and pressing it puts the payment-date message on the date field and keeps
        // the form on screen.
        ruc.getTextInputEditText().setText("10401234567");   // typed, the field not left
        assertTrue(app.activity.findViewById(R.id.btn_registrar_servicio_profesional).isEnabled());
        app.click(R.id.btn_registrar_servicio_profesional);
        assertEquals(app.activity.getString(R.string.CUS48_excepcion_fecha_factura),
                ((CustomEditTextMessageIcon) app.activity.findViewById(R.id.fecha_pago_edit_text)).getTextView().getText().toString());
        assertTrue(app.pantalla() instanceof ServiciosProfesionalesRegistrarFragment);
    }

    /** The issuer RUC 10401234567, whose receipt E001-45 is S/ 2,500.00 paid on 02/04/2025, then the payment method. */
    private static RentaAnualApp formulario(int medioPago) throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_servicios_independientes);
        app.click(R.id.floating_action_button_turismo);
        app.escribir(R.id.ruc_emisor_edit_text, "10401234567");
        // The issuer's name arriving shows that the RUC lookup has answered before the payment
        // method is chosen.
        app.until(() -> "TORRES RAMOS JUAN CARLOS".equals(app.texto(R.id.nombre_edit_text)));
        app.elegir(R.id.sp_medio_pago, medioPago);
        return app;
    }

    private static void consultar(RentaAnualApp app, String numero) {
        app.escribir(R.id.numero_comprobante_edit_text, numero);
        // 750.00 is 30% of the S/ 2,500.00 receipt.
        app.until(() -> "750.00".equals(app.texto(R.id.monto_deducir_edit_text)));
    }

    @Test
    public void aCashReceiptOverTheCeilingOfItsPaymentDateIsRefused() throws Exception {
        RentaAnualApp app = formulario(2);
        consultar(app, "45");
        // With payment-method position 2 and this receipt, the register button stays disabled.
        assertFalse(app.activity.findViewById(R.id.btn_registrar_servicio_profesional).isEnabled());
    }

    @Test
    public void aReceiptFoundAfterAMistypedNumberCanBeRegistered() throws Exception {
        RentaAnualApp app = formulario(1);
        app.escribir(R.id.numero_comprobante_edit_text, "46");
        CustomEditTextMessageIcon numero = app.activity.findViewById(R.id.numero_comprobante_edit_text);
        String noExiste = app.activity.getString(R.string.cus51_excepcion_14);
        // Number 46 first gets the not-found message. The later lookup of 45 must clear that
        // state, so register becomes enabled.
        app.until(() -> noExiste.equals(numero.getTextView().getText().toString()));
        consultar(app, "45");
        assertTrue(app.activity.findViewById(R.id.btn_registrar_servicio_profesional).isEnabled());
    }

    @Test
    public void aPaymentDateChangedInThePickerIsTheOneSaved() throws Exception {
        RentaAnualApp app = formulario(1);
        consultar(app, "45");
        ((CustomEditTextMessageIcon) app.activity.findViewById(R.id.fecha_pago_edit_text)).getTextInputEditText().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 3 is April. The saved date becomes 2025-04-15
        // instead of the looked-up 2025-04-02.
        picker.updateDate(2025, 3, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.click(R.id.btn_registrar_servicio_profesional);
        app.aceptar();
        RentaAnualApp.drain();
        LisCas514Model guardado = MisAlquileresTest.valor(app, MisAlquileresTest.viewModel(app, ListaGastos3uitViewModel.class)
                .getLocalLisCas514Detalles("03")).getCas514List().get(0);
        assertEquals("2025-04-15", guardado.fecPago);
    }

    @Test
    public void theLookedUpAmountKeepsItsValueWhenItsFieldIsLeft() throws Exception {
        RentaAnualApp app = formulario(1);
        consultar(app, "45");
        CustomEditTextMessageIcon monto = app.activity.findViewById(R.id.monto_comprobante_edit_text);
        // Calling the focus listener directly, with a gain then a loss, acts out entering and
        // leaving the field without real focus.
        monto.getTextInputEditText().getOnFocusChangeListener().onFocusChange(monto.getTextInputEditText(), true);
        monto.getTextInputEditText().getOnFocusChangeListener().onFocusChange(monto.getTextInputEditText(), false);
        assertEquals("S/ 2,500.00", app.texto(R.id.monto_comprobante_edit_text));
    }

    /** A receipt of the return with no inconsistency ("0") carries no description. */
    @Test
    public void aStoredReceiptWithoutAnInconsistencyOpens() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        // The receipt is stored with indInconsistencia '0', and tapping its row must open the
        // form.
        MisAlquileresTest.sql("INSERT INTO lis_cas514 (idCabecera, indTipGasto, codTipComprob, numDocEmisor, desNomEmisor, numSerie, numComprob,"
                + " fecPago, mtoComprob, mtoDeduccion, codMedPago, indArchPers, indEstFormVirt, indInconsistencia) VALUES (0, '03', '01',"
                + " '10401234567', 'TORRES RAMOS JUAN CARLOS', 'E001', '45', '2025-04-02', 2500.0, 750.0, '014', '0', '1', '0')");
        app.click(R.id.txt_servicios_independientes);
        app.fila(0);
        assertTrue(app.pantalla() instanceof ServiciosProfesionalesRegistrarFragment);
    }

    @Test
    public void theIssuersOwnRucIsRefused() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_servicios_independientes);
        app.click(R.id.floating_action_button_turismo);
        // The message is checked right after typing, with no wait.
        app.escribir(R.id.ruc_emisor_edit_text, "10456789012");
        assertEquals("El RUC del emisor no puede ser su propio RUC.",
                ((pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon)
                        app.activity.findViewById(R.id.ruc_emisor_edit_text)).getTextView().getText().toString());
    }
}
