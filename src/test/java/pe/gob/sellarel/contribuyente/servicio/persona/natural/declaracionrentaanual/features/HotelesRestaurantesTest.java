/*
 * Tests the hotels and restaurants receipts: listing, registering, modifying, looking a receipt
 * up, deleting, and the payment-form check. Scenarios start from the hub via RentaAnualApp, reach
 * the list, and either open a stored row or the add form. modificando first replaces the stored
 * receipts of this kind with one given as SQL values. boletaDelHostal fills the form with one
 * receipt and waits for the issuer and date lookups, and DeduccionesAdicionalesTest reuses it.
 * Stored results are read back through HotelesRestaurantesViewModel after RentaAnualApp.drain lets
 * the queued writes finish.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles.HotelesRestaurantesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles.RegistroHotelesRestaurantesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.HotelesRestaurantesViewModel;

@RunWith(RobolectricTestRunner.class)
public class HotelesRestaurantesTest {

    /** A stored receipt of the 2025 return (F001-000123, S/ 400.00, 15% = 60.00) in its detail. */
    private static RentaAnualApp enElDetalle() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_hoteles_restaurantes);
        // Row 0 is the receipt described above. fila taps its view button, which opens the
        // registration fragment on that receipt.
        app.fila(0);
        assertTrue(app.pantalla() instanceof RegistroHotelesRestaurantesFragment);
        return app;
    }

    /** The only stored hotel receipt is the one given (issuer, name, type, series, number, date, amount, deduction), open to modify. */
    private static RentaAnualApp modificando(String boleta) throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        // Removes every receipt with indTipGasto '05' first, so the inserted one is the only row.
        // The boleta string supplies eight SQL literals, already quoted by the caller, in column
        // order from numDocEmisor to mtoDeduccion. It is written before the list is opened, so row
        // 0 below is this receipt.
        MisAlquileresTest.sql("DELETE FROM lis_cas514 WHERE indTipGasto = '05'", "INSERT INTO lis_cas514 (idCabecera, indTipGasto, codDocEmisor,"
                + " numDocEmisor, desNomEmisor, codTipComprob, numSerie, numComprob, fecComprob, mtoComprob, mtoDeduccion, codForPago,"
                + " indEstFormVirt, indArchPers) VALUES (0, '05', '06', " + boleta + ", '01', '1', '0')");
        app.click(R.id.txt_hoteles_restaurantes);
        app.fila(0);
        // Tapping ivRefresh is how the tests open the stored receipt for modification.
        app.click(R.id.ivRefresh);
        return app;
    }

    @Test
    public void modifyOfARegisteredReceiptCanSaveAndStoresTheNewReceipt() throws Exception {
        // 180.0 with a 27.0 deduction keeps the 15% ratio seen in the other receipts.
        RentaAnualApp app = modificando("'20600011122', 'POLLERIA EL CORRAL S.A.C.', '03', 'B001', '1520', '2025-05-10', 180.0, 27.0");
        app.elegir(R.id.sp_forma_pago, 2);
        // With only the stored receipt and position 2 chosen, registering must already be
        // possible.
        assertTrue(app.activity.findViewById(R.id.btn_registrar).isEnabled());

        // Replacing the fields with another receipt must overwrite the stored row rather than add
        // one. The check reads row 0 of the '05' list after the queued writes drain.
        boletaDelHostal(app);
        app.elegir(R.id.sp_forma_pago, 1);
        app.click(R.id.btn_registrar);
        app.aceptar();
        RentaAnualApp.drain();
        LisCas514Model guardado = MisAlquileresTest.valor(app, MisAlquileresTest.viewModel(app, HotelesRestaurantesViewModel.class)
                .getLocalLisCas514Detalles("05")).getCas514List().get(0);
        // The stored date is in year-month-day form, while the form shows day/month/year.
        assertEquals("20600055566 B002-310 2025-03-20 800.0", guardado.getNumDocEmisor() + " " + guardado.getNumSerie() + "-"
                + guardado.getNumComprob() + " " + guardado.getFecComprob() + " " + guardado.getMtoComprob());
    }

    @Test
    public void modifyOfTheNumberOnlyLooksTheReceiptUp() throws Exception {
        RentaAnualApp app = modificando("'20600055566', 'HOSTAL LOS ANDES S.A.C.', '03', 'B002', '310', '2025-03-20', 800.0, 120.0");
        // Only the number changes, and the lookup answers with that other receipt's date and
        // amount.
        app.escribir(R.id.txt_num_comp, "311");
        app.until(() -> "12/04/2025".equals(app.texto(R.id.txt_fecha_emision)));
        assertEquals("S/ 500.00", app.texto(R.id.txt_monto_comp));
    }

    @Test
    public void deleteTakesTheReceiptOutOfTheList() throws Exception {
        RentaAnualApp app = enElDetalle();
        // On the detail screen, ivNewDoc deletes the open receipt once the dialog is accepted.
        app.click(R.id.ivNewDoc);
        app.aceptar();
        app.until(() -> app.pantalla() instanceof HotelesRestaurantesFragment);
        assertEquals(1, app.filas());
        app.atras();
        // The hub total drops by the removed receipt's 60.00: 97.50 − 60.00 = 37.50.
        app.until(() -> "S/ 37.50".equals(app.texto(R.id.txt_hoteles_restaurantes)));
    }

    @Test
    public void cashFromTheCapUpIsRefused() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_hoteles_restaurantes);
        app.click(R.id.floating_action_button_turismo);
        boletaDelHostal(app);
        // a March receipt: the cap is 3500 (2000 from April)
        app.escribir(R.id.txt_monto_comp, "3500.00");
        app.elegir(R.id.sp_forma_pago, 2);
        CustomSpinner pago = app.activity.findViewById(R.id.sp_forma_pago);
        // Position 2 at this amount raises the spinner's error.
        assertEquals("Un monto de S/ 3500 o más no puede pagarse en efectivo.", String.valueOf(pago.getError()));
        app.elegir(R.id.sp_forma_pago, 1);
        // Once position 1 clears the error, getError returns null, which String.valueOf turns into
        // the text "null".
        assertEquals("null", String.valueOf(pago.getError()));
    }

    @Test
    public void anAmountLeftEmptyThenAPaymentFormKeepsTheFormOpen() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_hoteles_restaurantes);
        app.click(R.id.floating_action_button_turismo);
        // The amount is emptied before a payment form is chosen. Only the currency prefix remains
        // afterwards and registering stays disabled.
        app.escribir(R.id.txt_monto_comp, "");
        app.elegir(R.id.sp_forma_pago, 2);
        assertEquals("S/ ", app.texto(R.id.txt_monto_comp));
        assertTrue(!app.activity.findViewById(R.id.btn_registrar).isEnabled());
    }

    /** The hotel form filled with boleta B002-310 of 20600055566, issued on 20/03/2025. */
    static void boletaDelHostal(RentaAnualApp app) throws Exception {
        app.escribir(R.id.txt_ruc_emisor_comp, "20600055566");
        // Waits for the issuer lookup before going on, so the form holds the issuer's name when
        // series and number are typed.
        app.until(() -> "HOSTAL LOS ANDES S.A.C.".equals(app.texto(R.id.txt_nom_emisor)));
        app.escribir(R.id.txt_serie_comp, "B002");
        app.escribir(R.id.txt_num_comp, "310");
        // The issue date is filled only after series and number are both set. Callers rely on it
        // being present when this returns.
        app.until(() -> "20/03/2025".equals(app.texto(R.id.txt_fecha_emision)));
    }
}
