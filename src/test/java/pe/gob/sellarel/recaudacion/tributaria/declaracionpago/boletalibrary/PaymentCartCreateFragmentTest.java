/*
 * Exercises editing a slip that is already in the cart. The test seeds a one-slip cart for tribute
 * 3031, with last month as its period, opens the cart from its icon, and taps the slip's edit
 * icon. It checks that the create screen comes back prefilled with the monthly option, the tribute
 * title and the amount, and that its button reads ACTUALIZAR. It then submits a new amount and
 * reads the stored cart to confirm that the slip was replaced, not added, and kept its period.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.BoletaTestSupport.*;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.math.BigInteger;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateFragment;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.PaymentCartCreateFragment;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel;

@RunWith(RobolectricTestRunner.class)
public class PaymentCartCreateFragmentTest {

    /** A cart slip's edit icon opens it in the create screen; "ACTUALIZAR" replaces it with the new amount. */
    @Test
    public void editaBoletaDelCarrito() {
        // Formatted MM/yyyy, the form in which the slip's period and date fields are stored and
        // later compared.
        String periodo = YearMonth.now().minusMonths(1).format(DateTimeFormatter.ofPattern("MM/yyyy"));
        TributoModel renta = new TributoModel("3031 RENTA - CUARTA CATEGORIA - CUENTA PROPIA", "3031", 1, "1", "0", "M", null, "2");
        List<PaymentCartCreateModel> list = new ArrayList<>();
        list.add(new PaymentCartCreateModel(7L, "TRIBUTOS", "3031", "", "", "", BigInteger.valueOf(1500), periodo,
                "S/ 1,500", null, renta, null, null, null, null, null, periodo, true, "", "", null, null, "", 0));
        // The cart's total and display string are given to match its single slip: 1500 and "S/
        // 1,500".
        FragmentActivity activity = boletas(new ShopItemCart(list, BigInteger.valueOf(1500), "S/ 1,500")).requireActivity();
        tap(activity.findViewById(R.id.iv_shopping_car));
        // The cart list loads asynchronously; the edit icon is used only once the row showing the
        // tribute title is present.
        until(() -> withText(activity.findViewById(R.id.content_frame), renta.getTitle()) != null);

        // findViewById returns the first view with this id; with one slip in the cart, that is
        // this slip's edit icon.
        tap(activity.findViewById(R.id.ic_editItemPago));
        until(() -> shown(activity) instanceof PaymentSlipsCreateFragment);
        PaymentSlipsCreateFragment create = (PaymentSlipsCreateFragment) shown(activity);
        // The amount is filled in asynchronously; the formatted "S/ 1,500" in etMonto shows that
        // the stored amount was loaded.
        until(() -> "S/ 1,500".equals(create.binding.etMonto.getText().toString()));
        assertEquals("ACTUALIZAR", create.binding.btnAddShop.getText().toString());
        assertTrue(create.binding.rbmensual.isChecked());
        assertEquals(renta.getTitle(), create.binding.tvTaxSelect.getText().toString());

        // The test types into etMontoFake and only reads etMonto.
        create.binding.etMontoFake.setText("2000");
        tap(create.binding.btnAddShop);
        until(() -> shown(activity) instanceof PaymentCartCreateFragment);

        ShopItemCart cart = cart();
        // One slip with amount 2000 shows that the edit replaced the slip instead of adding a
        // second one beside it.
        assertEquals(1, cart.getList().size());
        assertEquals(BigInteger.valueOf(2000), cart.getList().get(0).getMontoPago());
        assertEquals(periodo, cart.getList().get(0).getDate());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_monto_total).getVisibility());
    }
}
