/*
 * Issues receipts through EmitirReciboFragment and checks the GeneradoReciboFragment that follows,
 * under Robolectric. abrir clears three static fields in Constantes, logs in, opens the form with
 * goGenera and waits until condicionesEmision is loaded again. emitir fills the form, clicks issue
 * and waits for the receipt screen. The tests then read that screen's text, the first-receipt
 * dialog, and the PDF written for sharing.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

@RunWith(RobolectricTestRunner.class)
public class GeneradoReciboFragmentTest {

    private MainActivity activity;
    /**
     * Kept so a test can check that a new issue brings back this same form instance.
     */
    private EmitirReciboFragment formulario;

    @Before
    public void setUp() throws Exception {
        abrir("10456789012PRUEBA01", "clave123");
    }

    /** Logs in as the user and opens the receipt form. */
    private void abrir(String usuario, String clave) throws Exception {
        // These static fields outlive a test in the same JVM. Clearing them makes the form fetch
        // them again for the user just logged in, and abrir's wait depends on condicionesEmision
        // becoming non-null again.
        Constantes.consultarParametria = null;
        Constantes.validarRheRucEmisor = null;
        Constantes.condicionesEmision = null;
        SesionGastos.iniciar(usuario, clave);
        activity = SesionGastos.host();
        activity.goGenera(1);
        SesionGastos.esperar(() -> SesionGastos.actual(activity) instanceof EmitirReciboFragment && Constantes.condicionesEmision != null);
        formulario = (EmitirReciboFragment) SesionGastos.actual(activity);
    }

    /** Fills the form as the user does, issues and waits for the receipt screen. */
    private GeneradoReciboFragment emitir(String tipoDoc, String numDoc, String monto, int cuotas) {
        View v = formulario.getView();
        ((EditText) v.findViewById(R.id.et_tipo_doc_cliente)).setText(tipoDoc);
        ((EditText) v.findViewById(R.id.et_num_doc_cliente)).setText(numDoc);
        ((EditText) v.findViewById(R.id.et_descripcion_recibo)).setText("Asesoría contable");
        ((EditText) v.findViewById(R.id.et_monto_recibo)).setText(monto);
        // With 0 instalments the default payment choice is left alone; a positive count selects
        // credit and enters the number.
        if (cuotas > 0) {
            ((RadioButton) v.findViewById(R.id.rb_credito)).setChecked(true);
            ((EditText) v.findViewById(R.id.et_num_cuotas)).setText(String.valueOf(cuotas));
        }
        v.findViewById(R.id.btn_emitir_recibo).performClick();
        SesionGastos.esperar(() -> SesionGastos.actual(activity) instanceof GeneradoReciboFragment
                && SesionGastos.actual(activity).getView() != null);
        // The failure message includes the latest toast and dialog, so a refused issue shows why.
        assertTrue("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                        + " dialog: " + org.robolectric.shadows.ShadowDialog.getLatestDialog(),
                SesionGastos.actual(activity) instanceof GeneradoReciboFragment);
        return (GeneradoReciboFragment) SesionGastos.actual(activity);
    }

    private String texto(GeneradoReciboFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void issuedReceiptShowsAmountInWordsAndInstalments() {
        // A client with document type "6" and an 11-digit number, an amount of 2000, and 3
        // instalments.
        GeneradoReciboFragment recibo = emitir("6", "20512345678", "2000", 3);
        // Above 1500 the server retains 8%: 2000 - 160 = 1840 net.
        assertEquals("MIL OCHOCIENTOS CUARENTA CON 00/100 SOLES", texto(recibo, R.id.tv_des_mto_neto));
        assertEquals("COMERCIAL ANDINA S.A.C.", texto(recibo, R.id.tv_nomCli));
        assertEquals("3", texto(recibo, R.id.tvTotalCuotas));
        assertEquals(View.VISIBLE, recibo.getView().findViewById(R.id.llCreditData).getVisibility());
        assertEquals(View.VISIBLE, recibo.getView().findViewById(R.id.ll_recuerde_registrar_pagos).getVisibility());
    }

    @Test
    public void anIssuerWithoutPhoneShowsADash() throws Exception {
        // Logs in again as the second account, replacing the session opened in setUp.
        abrir("10401234567PRUEBA02", "clave456");
        assertEquals("-", texto(emitir("6", "20512345678", "2000", 0), R.id.tv_tlfEmisor));
    }

    @Test
    public void firstReceiptDialogShowsOnlyOnce() {
        emitir("1", "70123456", "500", 0);
        // The first receipt shows a dialog tagged "dialog", which is closed with its button before
        // going on.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        activity.getSupportFragmentManager().findFragmentByTag("dialog").getView()
                .findViewById(R.id.btn_entendido_primer_recibo).performClick();
        SesionGastos.esperar(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);

        GeneradoReciboFragment recibo = (GeneradoReciboFragment) SesionGastos.actual(activity);
        recibo.getView().findViewById(R.id.nuevaEmisionLinearLayout).performClick();
        // Nueva emisión must bring back the same formulario with the amount field emptied.
        SesionGastos.esperar(() -> SesionGastos.actual(activity) == formulario && formulario.getView() != null);
        assertEquals("", ((EditText) formulario.getView().findViewById(R.id.et_monto_recibo)).getText().toString());

        emitir("1", "70123456", "300", 0);
        // A second receipt in the same session shows no such dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void shareWritesThePdfAndOffersIt() throws Exception {
        GeneradoReciboFragment recibo = emitir("1", "70123456", "800", 0);
        String numero = texto(recibo, R.id.tv_num_cpe);
        // The expected name is "RHE" + "10456789012" + "E001" + the text of tv_num_cpe + ".pdf";
        // for example, a number "5" gives "RHE10456789012E0015.pdf".
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "RHE10456789012E001" + numero + ".pdf");
        // The Downloads folder is created first so the file can be written into it.
        pdf.getParentFile().mkdirs();
        recibo.getView().findViewById(R.id.btn_share).performClick();
        SesionGastos.esperar(() -> pdf.exists() && shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI with an authority, not as a file path.
        assertEquals("content", uri.getScheme());
        assertFalse(uri.getAuthority().isEmpty());
    }
}
