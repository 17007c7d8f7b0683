/*
 * Tests further parts of the annual return: other income with box 518, the second-category box
 * 350, the ITF deduction with boxes 513 and 522, donations with their ten-percent limit, and prior
 * payments. Each test seeds the database with MisAlquileresTest.sql and opens a screen from the
 * declaration through RentaAnualApp. It then edits fields, either directly or by calling their
 * focus listeners, drains the queued writes, and reads the stored models back through the screen's
 * view model. Several checks show amounts displayed with cents but stored as whole numbers.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.MisAlquileresTest.aceptar;
import static pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.MisAlquileresTest.filas;
import static pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.MisAlquileresTest.sql;
import static pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.MisAlquileresTest.tocarFila;
import static pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.MisAlquileresTest.valor;
import static pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.MisAlquileresTest.viewModel;
import static pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.MisAlquileresTest.vista;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.Casilla350Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas519Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas522Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.pagosprevios.PagosPreviosFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf.RegistroRentaDeduccionItfFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf.RentaDeduccionItfViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla350.Casilla350ViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla350.DetalleRentaBrutaSegCatFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.deducciondonaciones.DeduccionesDonacionesViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.deducciondonaciones.DetalleDeduccionesDonacionesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.AlquileresViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.MisOtrosIngresosFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.rentasexoneradas.RentasExoneradasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;

/** Other income (box 518), box 350, the ITF and donation deductions and the prior payments. */
@RunWith(RobolectricTestRunner.class)
public class SeccionesDeclaracionTest {

    @Test
    public void otherIncomeStoresTheTruncatedSumAsBox518() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        // Boxes 200 and 201 carry cents so the truncation shows: 1000.60 + 500.60 + 1200 + 2000 =
        // 4701.20, displayed and stored as 4701.
        sql("UPDATE casilla_informativa SET mtoCas200 = '1000.60', mtoCas201 = '500.60'");
        app.click(R.id.btn_mis_otros_ingresos);
        assertTrue(app.pantalla() instanceof MisOtrosIngresosFragment);
        // with the return's dividend (998) of 1,200 and foreign income (999) of 2,000
        app.until(() -> "S/ 4,701".equals(app.texto(R.id.tvTotalIngresosEjercicio)));
        // The exempt total is the 1000.60 of box 200 with its cents dropped.
        assertEquals("S/ 1,000", app.texto(R.id.tvTotalRentasExoneradas));
        assertEquals("S/ 1,200", app.texto(R.id.tvTotalDividendosPercibidos));
        RentaAnualApp.drain();
        // Box 518 is stored as text holding the whole sum, with no decimal part.
        assertEquals("4701", valor(app, viewModel(app, AlquileresViewModel.class).getCasillaInformativa()).getCasillaInformativaModel().mtoCas518);

        app.click(R.id.ivMisRentasExoneradas);
        assertTrue(app.pantalla() instanceof RentasExoneradasFragment);
        // The exempt-income screen reached from the icon agrees with the total above.
        app.until(() -> "S/ 1,000".equals(app.texto(R.id.tv_renta2_total)));
    }

    @Test
    public void box350EntryIsModifiedThenDeleted() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        // Seeded before the list opens, so the list reads the row with its 500.0 gain.
        sql("INSERT INTO casilla350 (codTipFteRta, codTipDoc, numDoc, desRazSoc, perRta, mtoGanancia, numRucEmi, desRazSocEmi)"
                + " VALUES ('02', '80', '', '', '032024', 500.0, '20512345671', 'COMERCIAL ANDINA S.A.C.')");
        app.click(R.id.btn_casilla_350);
        app.until(() -> filas(app).getCount() == 1);
        tocarFila(app, 0);
        assertTrue(app.pantalla() instanceof DetalleRentaBrutaSegCatFragment);
        // The row's stored source code is shown as its description text.
        assertEquals("DIRECTAMENTE A TRAVÉS DE LA BOLSA DE VALORES DE LIMA", ((TextView) vista(app, R.id.txtedit_fue_ren)).getText().toString());
        app.click(R.id.editImageButton);
        ((CustomEditTextMessageIcon) vista(app, R.id.txtedit_monto_gan)).getTextInputEditText().setText("800");
        app.click(R.id.btn_modificar_det);
        aceptar(app);
        RentaAnualApp.drain();
        List<Casilla350Model> guardados = valor(app, viewModel(app, Casilla350ViewModel.class).getCasilla350());
        assertEquals(800.0, guardados.get(0).getMtoGanancia(), 0.001);
        // The period is not edited, so the modification must keep it.
        assertEquals("032024", guardados.get(0).getPerRta());

        // After the modify dialog the screen returns to the list, where the same row is then
        // deleted.
        app.until(() -> app.pantalla() instanceof pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla350.Casilla350Fragment);
        tocarFila(app, 0);
        app.click(R.id.deleteImageButton);
        aceptar(app);
        RentaAnualApp.drain();
        assertEquals(0, valor(app, viewModel(app, Casilla350ViewModel.class).getCasilla350()).size());
    }

    @Test
    public void itfDeductionOverBox509RecomputesBox513() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        // Box 509 is 600 and one stored ITF row holds 500. Adding 300 brings the rows to 800,
        // above box 509, and the test expects box 513 to be recomputed to 450.
        sql("UPDATE resumen_trabajo SET mtoCas509 = 600, mtoCas512 = 1000, mtoCas519 = 50, mtoCas513 = 0",
                "INSERT INTO lis_cas522 (codTipDoc, numDoc, desRazSoc, mtoRetenido) VALUES ('6', '20523456782', 'INVERSIONES DEL SUR S.A.', 500.0)");
        app.click(R.id.btn_deduccion_itf);
        app.click(R.id.btn_renta2_agregar);
        assertTrue(app.pantalla() instanceof RegistroRentaDeduccionItfFragment);
        // Draining and idling let the form's initial loads finish before its fields are filled.
        RentaAnualApp.drain();
        app.idle();
        ((CustomEditTextMessageIcon) vista(app, R.id.cetRuc)).setText("20512345671");
        ((CustomEditTextMessageIcon) vista(app, R.id.cetMonto)).setText("300");
        app.click(R.id.btnGuardar);
        aceptar(app);   // box 513 was recomputed
        aceptar(app);   // register
        RentaAnualApp.drain();

        RentaDeduccionItfViewModel store = viewModel(app, RentaDeduccionItfViewModel.class);
        assertEquals(450, valor(app, store.getResumenTrabajo()).getResumenTrabajoModel().mtoCas513);
        // Index 1 is the new row, which comes after the seeded one.
        LisCas522Model itf = valor(app, store.getLisCas522()).get(1);
        assertEquals("20512345671", itf.numDoc);
        assertEquals(300.0, itf.mtoRetenido, 0.001);
    }

    @Test
    public void itfListShowsTheSumOfItsRowsAndStoresItAsBox522() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        sql("INSERT INTO lis_cas522 (codTipDoc, numDoc, desRazSoc, mtoRetenido) VALUES ('6', '20512345671', 'COMERCIAL ANDINA S.A.C.', 120.5),"
                + " ('6', '20523456782', 'INVERSIONES DEL SUR S.A.', 80.0)");
        app.click(R.id.btn_deduccion_itf);
        app.until(() -> filas(app).getCount() == 2);
        // 120.50 + 80.00 = 200.50, shown with cents.
        assertEquals("S/ 200.50", app.texto(R.id.tv_renta2_total));
        RentaAnualApp.drain();
        // Box 522 keeps only the whole part, 200.
        assertEquals(200, valor(app, viewModel(app, RentaDeduccionItfViewModel.class).getResumenTrabajo()).getResumenTrabajoModel().mtoCas522);
    }

    @Test
    public void donationOverTenPercentOfWorkIncomeIsRefused() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        app.click(R.id.btn_donaciones);
        app.click(R.id.btn_renta2_agregar);
        assertTrue(app.pantalla() instanceof DetalleDeduccionesDonacionesFragment);
        ((CustomSpinner) vista(app, R.id.sp_tipo_donacion)).setSelection(1);
        app.idle();
        CustomEditTextMessageIcon monto = (CustomEditTextMessageIcon) vista(app, R.id.cet_monto_donacion);
        // 10% of the return's net work income (54000 - 7 UIT = 16550) and foreign income (2000) is 1855
        monto.getTextInputEditText().setText("1856");
        // Calling the focus listener with false plays leaving the field, which runs the limit
        // check. 1856 is one above the 1855 limit.
        monto.getTextInputEditText().getOnFocusChangeListener().onFocusChange(monto.getTextInputEditText(), false);
        String limite = app.activity.getString(R.string.donaciones_excepcion_8);
        // The error appears in the field's textView child, and registering stays disabled.
        app.until(() -> limite.equals(((TextView) monto.findViewById(R.id.textView)).getText().toString()));
        assertTrue(!vista(app, R.id.btn_registrar).isEnabled());
    }

    @Test
    public void donationWithinTheLimitIsRegistered() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        app.click(R.id.btn_donaciones);
        app.click(R.id.btn_renta2_agregar);
        ((CustomSpinner) vista(app, R.id.sp_tipo_donacion)).setSelection(1);
        app.idle();
        ((CustomSpinner) vista(app, R.id.sp_modalidad_donacion)).setSelection(1);
        ((CustomSpinner) vista(app, R.id.sp_tipo_doc_donatario)).setSelection(3);
        app.idle();
        ((CustomEditTextMessageIcon) vista(app, R.id.cet_num_doc_donatario)).getTextInputEditText().setText("AB12345");
        ((CustomEditTextMessageIcon) vista(app, R.id.cet_nombre_donatario)).getTextInputEditText().setText("IGLESIA SAN PEDRO");
        ((CustomEditTextMessageIcon) vista(app, R.id.cet_fecha_donacion)).getTextInputEditText().setText("15/05/2025");
        CustomEditTextMessageIcon monto = (CustomEditTextMessageIcon) vista(app, R.id.cet_monto_donacion);
        // 1855 is exactly the limit and is accepted, so the bound is inclusive.
        monto.getTextInputEditText().setText("1855");
        monto.getTextInputEditText().getOnFocusChangeListener().onFocusChange(monto.getTextInputEditText(), false);
        app.idle();
        app.click(R.id.btn_registrar);
        aceptar(app);
        RentaAnualApp.drain();

        LisCas519Model donacion = valor(app, viewModel(app, DeduccionesDonacionesViewModel.class).getLocalLisCas519()).getLisCas519ModelList().get(0);
        // Type position 1, chosen above, is stored with code A.
        assertEquals("A", donacion.getCodTipDona());
        assertEquals("IGLESIA SAN PEDRO", donacion.getDesRazSoc());
        assertEquals(1855f, donacion.getMtoDonacion(), 0.001f);
    }

    /** The stored donation of S/ 1,200.00 (type A) open in its detail. */
    private static RentaAnualApp donacionAbierta() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        // fecDonacion is stored as a full timestamp with time and offset.
        sql("INSERT INTO lis_cas519 (codTipDona, desTipDona, codModDona, desModDona, codTipDoc, numDoc, desRazSoc, fecDonacion, mtoDonacion)"
                + " VALUES ('A', 'DONACIONES AL SECTOR PUBLICO NACIONAL', '1', 'DINERO', '06', '20512345671', 'COMERCIAL ANDINA S.A.C.', '2025-05-15T00:00:00.358-05:00', 1200.0)");
        app.click(R.id.btn_donaciones);
        app.until(() -> filas(app).getCount() == 1);
        tocarFila(app, 0);
        assertTrue(app.pantalla() instanceof DetalleDeduccionesDonacionesFragment);
        return app;
    }

    @Test
    public void aModifiedDonationKeepsItsAmountWhenItsFieldIsLeft() throws Exception {
        RentaAnualApp app = donacionAbierta();
        // ivRefresh opens the donation for modification.
        app.click(R.id.ivRefresh);
        CustomEditTextMessageIcon monto = (CustomEditTextMessageIcon) vista(app, R.id.cet_monto_donacion);
        // Focus goes in and straight out without typing, and the amount must still read S/
        // 1,200.00.
        monto.getTextInputEditText().getOnFocusChangeListener().onFocusChange(monto.getTextInputEditText(), true);
        monto.getTextInputEditText().getOnFocusChangeListener().onFocusChange(monto.getTextInputEditText(), false);
        assertEquals("S/ 1,200.00", app.texto(R.id.cet_monto_donacion));
    }

    @Test
    public void aDonationModifiedOverTenPercentOfWorkIncomeIsRefused() throws Exception {
        RentaAnualApp app = donacionAbierta();
        app.click(R.id.ivRefresh);
        CustomEditTextMessageIcon monto = (CustomEditTextMessageIcon) vista(app, R.id.cet_monto_donacion);
        monto.getTextInputEditText().setText("1856");   // typed, the field not left
        // The register button must run the limit check itself, because the field was never left.
        app.click(R.id.btn_registrar);
        String limite = app.activity.getString(R.string.donaciones_excepcion_8);
        app.until(() -> limite.equals(((TextView) monto.findViewById(R.id.textView)).getText().toString()));
        // No information dialog means nothing was confirmed or saved.
        assertNull(MisAlquileresTest.informacion());
    }

    @Test
    public void priorPaymentsOfWorkIncomeComeFromThePaymentsService() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        Context contexto = RuntimeEnvironment.getApplication();
        contexto.getSharedPreferences(contexto.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("NUM_EJERCICIO", "2025").commit();
        app.click(R.id.btn_pagos_previos_trabajo);
        assertTrue(app.pantalla() instanceof PagosPreviosFragment);
        RecyclerView lista = (RecyclerView) vista(app, R.id.rv_renta2_filas);
        // Waits for the single payment row the screen loads.
        app.until(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1);
        // Measuring and laying out gives the list children, so getChildAt(0) returns the first
        // row.
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 1000);
        app.idle();
        assertEquals("1002", ((TextView) lista.getChildAt(0).findViewById(R.id.tv_num_orden)).getText().toString());
        ((CheckBox) lista.getChildAt(0).findViewById(R.id.cb_view)).performClick();
        // Ticking the row's check box puts its 80.00 into the total.
        assertEquals("S/ 80.00", app.texto(R.id.tv_renta2_total));
    }
}
