/*
 * Drives the artesanía/turismo vouchers of RentaAnualApp from the hub's list through the register
 * and detail screens. registrar adds one voucher and waits until the list holds a single row. The
 * tests then either delete that voucher from its detail screen or try to add it a second time.
 * Every change is confirmed through app.aceptar and followed by an until on the current screen and
 * row count.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo.ArtesaniaTurismoFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo.DetalleArtesaniaTurismoFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo.RegistroArtesaniTurismoFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;

@RunWith(RobolectricTestRunner.class)
public class ArtesaniaTurismoTest {

    /** The hub's artesanía/turismo row opens its list. */
    private static RentaAnualApp enLaLista() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_artesania_turismo);
        assertTrue(app.pantalla() instanceof ArtesaniaTurismoFragment);
        // Each test starts from an empty list, which the later row counts depend on.
        assertEquals(0, app.filas());
        return app;
    }

    private static void llenar(RentaAnualApp app, String ruc, String serie, String numero) {
        app.escribir(R.id.txt_ruc_emisor_comp_turismo, ruc);
        // Typing the RUC looks up the issuer, and the rest of the form is filled only once the
        // name appears.
        app.until(() -> !app.texto(R.id.txt_nom_emisor_turismo).isEmpty());
        app.escribir(R.id.txt_serie_comp_turismo, serie);
        app.escribir(R.id.txt_num_comp_turismo, numero);
        app.escribir(R.id.txt_fecha_emision_turismo, "15/06/2025");
        app.escribir(R.id.txt_monto_comp_turismo, "200.00");
        // Chooses entry 1 of the payment method selector.
        app.elegir(R.id.sp_forma_pago_turismo, 1);
    }

    /** Registers B010-5 of the hostal: S/ 200.00, 15% = 30.00. */
    private static void registrar(RentaAnualApp app) {
        app.click(R.id.floating_action_button_turismo);
        assertTrue(app.pantalla() instanceof RegistroArtesaniTurismoFragment);
        llenar(app, "20600055566", "B010", "5");
        // The deduction is 15% of the voucher amount: 200.00 × 0.15 = 30.00.
        assertEquals("30.00", app.texto(R.id.txt_monto_deducir_turismo));
        app.click(R.id.btn_registrar_turismo);
        app.aceptar();
        app.until(() -> app.pantalla() instanceof ArtesaniaTurismoFragment && app.filas() == 1);
    }

    @Test
    public void registerThenDeleteAVoucher() throws Exception {
        RentaAnualApp app = enLaLista();
        registrar(app);

        // Opening row 0 shows its detail, which still holds the series B010.
        app.fila(0);
        assertTrue(app.pantalla() instanceof DetalleArtesaniaTurismoFragment);
        assertEquals("B010", app.texto(R.id.txt_serie_comp_turismo));
        // On the detail screen, ivNewDoc deletes the voucher once the dialog is accepted.
        app.click(R.id.ivNewDoc);
        app.aceptar();
        app.until(() -> app.pantalla() instanceof ArtesaniaTurismoFragment && app.filas() == 0);
    }

    @Test
    public void aVoucherAlreadyListedIsRefused() throws Exception {
        RentaAnualApp app = enLaLista();
        registrar(app);
        app.click(R.id.floating_action_button_turismo);
        // Same RUC, series and number as the voucher already in the list.
        llenar(app, "20600055566", "B010", "5");
        app.click(R.id.btn_registrar_turismo);
        // The duplicate is reported under the number field, and the register screen stays open.
        assertEquals("El comprobante ya está registrado.",
                ((CustomEditTextMessageIcon) app.activity.findViewById(R.id.txt_num_comp_turismo)).getTextView().getText().toString());
        assertTrue(app.pantalla() instanceof RegistroArtesaniTurismoFragment);
    }
}
