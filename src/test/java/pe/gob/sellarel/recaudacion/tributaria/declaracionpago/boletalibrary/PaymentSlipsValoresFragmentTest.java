package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

import static org.junit.Assert.assertEquals;
import static pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.BoletaTestSupport.*;

import android.view.View;
import android.widget.CheckBox;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateFragment;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores.PaymentSlipsValoresFragment;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.PaymentCartCreateFragment;

@RunWith(RobolectricTestRunner.class)
public class PaymentSlipsValoresFragmentTest {

    /** VALORES from the type popup: a checked value goes to the cart, and "Ir al carrito" lists it. */
    @Test
    public void agregaValorAlCarrito() {
        BoletaHostActivity activity = host();
        PaymentSlipsCreateFragment create = new PaymentSlipsCreateFragment();
        open(activity, create);
        create.binding.tvTypePay.performClick();
        choosePopup("VALORES");
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PaymentSlipsValoresFragment);
        View frame = activity.findViewById(R.id.content_frame);
        until(() -> withText(frame, "0230030001234") != null);

        View row = withText(frame, "0230030001234");
        while (row.findViewById(R.id.cb_selectValores) == null) {
            row = (View) row.getParent();
        }
        ((CheckBox) row.findViewById(R.id.cb_selectValores)).performClick();
        activity.findViewById(R.id.btnAddShopValores).performClick();
        settle();
        clickRow(ShadowDialog.getLatestDialog(), "Ir al carrito");
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PaymentCartCreateFragment);

        ShopItemCart cart = cart(activity);
        assertEquals(1, cart.getList().size());
        assertEquals("VALORES", cart.getList().get(0).getTipoPago());
        assertEquals(BigInteger.valueOf(860), cart.getTotalAmountPay());
        until(() -> withText(frame, "S/ 860") != null);
    }
}
