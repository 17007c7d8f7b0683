/*
 * Drives the create screen's form through the cases that decide whether a slip reaches the cart: a
 * tribute, a fine, the same tribute and period twice, a full cart, and amounts or a week that keep
 * the add button disabled. Each test opens the screen with boletas and fills it through the
 * private helpers in the order the form needs: payment type, then tribute or fine, then period,
 * then amount. It then reads the stored cart back with cart(). The fragment field is reassigned
 * whenever a test reaches a new create screen.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.BoletaTestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigInteger;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateFragment;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes;

@RunWith(RobolectricTestRunner.class)
public class PaymentSlipsCreateFragmentTest {

    /**
     * Assigned by each test; the helpers read it, so it must be set before they are called.
     */
    private PaymentSlipsCreateFragment fragment;

    /** Picks a month on the period picker, tapping the form's calendar row. */
    private void elegirMes(YearMonth mes) {
        // The tap opens a dialog fragment tagged "MonthYearPickerDialog". updateDate takes a
        // zero-based month, so May (5) becomes 4, and the day is fixed at 1.
        tap(fragment.binding.lnCalendar);
        Dialog picker = dialogOf(fragment.requireActivity(), "MonthYearPickerDialog");
        ((DatePicker) picker.findViewById(R.id.daily_datepicker)).updateDate(mes.getYear(), mes.getMonthValue() - 1, 1);
        // settle lets the chosen period reach the form before the caller's next step.
        picker.findViewById(R.id.button_aceptar).performClick();
        settle();
    }

    /** TRIBUTOS, the tribute searched by its code (its rule checks "Mensual"), the month and the amount typed. */
    private void llenarTributo(String tributo, YearMonth mes, String monto) {
        fragment.binding.tvTypePay.performClick();
        choosePopup("TRIBUTOS");
        // The search dialog's first EditText gets the first four characters of the title, which is
        // the code, for example "3031". The row is then clicked by its full title.
        fragment.binding.tvSearch.performClick();
        Dialog tributos = dialogOf(fragment.requireActivity(), "SelectTirbutosDialog.kt");
        find(tributos.getWindow().getDecorView(), EditText.class).setText(tributo.substring(0, 4));
        clickRow(tributos, tributo);
        // The month picker is used only once the tribute's rule has checked the monthly option.
        until(() -> fragment.binding.rbmensual.isChecked());
        elegirMes(mes);
        fragment.binding.etMontoFake.setText(monto);
    }

    private void agregarTributo(YearMonth mes, String monto) {
        llenarTributo("3031 RENTA - CUARTA CATEGORIA - CUENTA PROPIA", mes, monto);
        // Always tribute 3031; only the month and the amount vary between callers.
        tap(fragment.binding.btnAddShop);
    }

    /** TRIBUTOS: type, tribute, month, amount, add: the cart is written and the badge counts it. */
    @Test
    public void agregaBoletaDeTributo() {
        YearMonth mes = YearMonth.now().minusMonths(2);
        fragment = boletas(null);
        agregarTributo(mes, "1500");

        Activity activity = fragment.requireActivity();
        ShopItemCart cart = cart();
        assertNotNull(cart);
        assertEquals(1, cart.getList().size());
        PaymentCartCreateModel slip = cart.getList().get(0);
        assertEquals("TRIBUTOS", slip.getTipoPago());
        assertEquals("3031", slip.getCodTipoPago());
        assertEquals(mes.format(DateTimeFormatter.ofPattern("MM/yyyy")), slip.getDate());
        // The total equals this slip's 1500 because the cart started empty.
        assertEquals(new BigInteger("1500"), cart.getTotalAmountPay());
        // The display amount carries the "S/ " prefix and a thousands comma: 1500 becomes "S/
        // 1,500".
        assertEquals("S/ 1,500", slip.getMontoPagoSimbolo());
        assertEquals("1", ((TextView) activity.findViewById(R.id.sizeItemCart)).getText().toString());
        // A successful add vibrates for 200 ms, as recorded by the shadow Vibrator.
        assertEquals(200L, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The confirmation dialog shown after the add offers "Ir al carrito".
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ir al carrito"));
    }

    /** MULTAS: infraction type, fine code, an amount before any period (no add), a refused month then an accepted one, amount: the fine's slip goes to the cart. */
    @Test
    public void agregaBoletaDeMulta() {
        fragment = boletas(null);
        fragment.binding.tvTypePay.performClick();
        choosePopup("MULTAS");
        // Choosing MULTAS reveals the infraction-type row asynchronously, so it is polled.
        until(() -> fragment.binding.rlTipoInf.isShown());
        fragment.binding.llTipoMultaInfraccion.performClick();
        choosePopup("No presentar declaraciones");
        fragment.binding.llTipoCodigoMulta.performClick();
        clickRow(dialogOf(fragment.requireActivity(), "SelectTirbutosDialog.kt"), "6041 MULTA - NO PRESENTAR DECLARACION JURADA");
        // The period options appear, and rbmensual becomes enabled, only after the fine code is
        // chosen, so both conditions are polled.
        until(() -> fragment.binding.rbPeriodoTributos.isShown() && fragment.binding.rbmensual.isEnabled());
        tap(fragment.binding.rbmensual);
        fragment.binding.etMontoFake.setText("300");
        settle();
        // With an amount typed but no period chosen, the add button stays disabled.
        assertFalse(fragment.binding.btnAddShop.isEnabled());
        // The first month brings up a dialog that is closed through its "Entendido" row; the
        // period asserted at the end is the second pick, 05/2020.
        elegirMes(YearMonth.of(2005, 5));
        clickRow(ShadowDialog.getLatestDialog(), "Entendido");
        fragment.binding.etMonto.requestFocus();
        elegirMes(YearMonth.of(2020, 5));
        // Constantes.enableBtnPay is static state shared with the screen; it is polled until TRUE
        // before the final amount is typed.
        until(() -> Boolean.TRUE.equals(Constantes.enableBtnPay));
        fragment.binding.etMontoFake.setText("800");
        tap(fragment.binding.btnAddShop);

        // The cart started empty, so index 0 is this fine's slip.
        PaymentCartCreateModel slip = cart().getList().get(0);
        assertEquals("MULTAS", slip.getTipoPago());
        assertEquals("6041", slip.getMultasModel().getCod());
        assertEquals("No presentar declaraciones", slip.getTipoMulta());
        assertEquals("05/2020", slip.getDate());
        assertEquals(new BigInteger("800"), slip.getMontoPago());
    }

    /** The same tribute and period again: the user is asked, and "Sí" replaces the slip and its amount. */
    @Test
    public void boletaDuplicadaSeReemplaza() {
        YearMonth mes = YearMonth.now().minusMonths(3);
        fragment = boletas(null);
        agregarTributo(mes, "100");
        // "Agregar otra boleta" leads to a fresh create screen, so the field is read again from
        // the content frame.
        clickRow(ShadowDialog.getLatestDialog(), "Agregar otra boleta");
        fragment = (PaymentSlipsCreateFragment) shown(fragment.requireActivity());
        agregarTributo(mes, "250");
        // Same tribute and same month as the first add, so a question appears; after "Sí" there is
        // one slip and the total is 250, not 100 + 250 = 350.
        clickRow(ShadowDialog.getLatestDialog(), "Sí");

        ShopItemCart cart = cart();
        assertEquals(1, cart.getList().size());
        assertEquals(new BigInteger("250"), cart.getTotalAmountPay());
    }

    /** A cart at the limit of parameter 0170 (20) lets no new payment type be chosen. */
    @Test
    public void carritoLlenoNoAdmiteOtraBoleta() {
        List<PaymentCartCreateModel> list = new ArrayList<>();
        // Twenty slips of 10 each, totalling the 200 passed in; the first constructor argument
        // gives distinct ids 0 to 19.
        for (int i = 0; i < 20; i++) {
            list.add(new PaymentCartCreateModel((long) i, "TRIBUTOS", "1011", "", "", "", BigInteger.TEN, "01/2020",
                    "S/ 10", null, null, null, null, null, null, null, "01/2020", true, "", "", null, null, "", 0));
        }
        fragment = boletas(new ShopItemCart(list, BigInteger.valueOf(200), "S/ 200"));
        // The limit is loaded asynchronously into a static String; the type is tapped only once it
        // reads "20", so the check runs against that limit.
        until(() -> Constantes.maxItemCartParam.equals("20"));
        fragment.binding.tvTypePay.performClick();
        settle();

        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Solo puedes agregar 20 boletas de pago como máximo."));
        // The form card stays GONE, so no new slip can be filled in.
        assertEquals(View.GONE, fragment.binding.cardData.getVisibility());
    }

    /** "Agregar al carrito" follows the form: not with an empty or zero amount, nor with week 7. */
    @Test
    public void agregarSigueAlFormulario() {
        fragment = boletas(null);
        llenarTributo("3111 RENTA - QUINTA CATEGORIA - RETENCIONES", YearMonth.now().minusMonths(1), "");
        // Tribute 3111 with an empty amount keeps add disabled, and so does "0".
        assertFalse(fragment.binding.btnAddShop.isEnabled());
        fragment.binding.etMontoFake.setText("0");
        assertFalse(fragment.binding.btnAddShop.isEnabled());
        fragment.binding.etMontoFake.setText("50");
        // senconBox is the week field: 7 keeps add disabled, 3 allows it, and the stored slip's
        // getSemana is "3".
        fragment.binding.senconBox.getEditText().setText("7");
        assertFalse(fragment.binding.btnAddShop.isEnabled());
        fragment.binding.senconBox.getEditText().setText("3");
        tap(fragment.binding.btnAddShop);
        assertEquals("3", cart().getList().get(0).getSemana());
    }
}
