/*
 * Tests the VALORES branch, reached through the create screen's type popup. Value rows are checked
 * by their document numbers and added with the screen's add button, and the cart is then read both
 * from preferences and from the cart screen. The first test also deletes one slip in the cart and
 * checks the remaining total. The second returns from the cart to the values list and adds another
 * value, checking that nothing is stored twice.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

import static org.junit.Assert.assertEquals;
import static pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.BoletaTestSupport.*;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores.PaymentSlipsValoresFragment;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.PaymentCartCreateFragment;

@RunWith(RobolectricTestRunner.class)
public class PaymentSlipsValoresFragmentTest {
    /** VALORES from the type popup: two checked values go to the cart, and deleting one there leaves the other. */
    @Test
    public void agregaValoresYBorraUno() {
        FragmentActivity activity = tipoDePago("VALORES");
        until(() -> shown(activity) instanceof PaymentSlipsValoresFragment);
        View frame = activity.findViewById(R.id.content_frame);
        // The values list loads asynchronously, so the first row is polled for.
        until(() -> withText(frame, "0230030001234") != null);
        tap(inRow(frame, "0230030001234", R.id.cb_selectValores));
        ((RecyclerView) activity.findViewById(R.id.rvPagoValores)).scrollToPosition(1);
        // Scrolling to position 1 lays out the second row, which withText needs because it matches
        // only shown views.
        until(() -> withText(frame, "0230030005678") != null);
        tap(inRow(frame, "0230030005678", R.id.cb_selectValores));
        tap(activity.findViewById(R.id.btnAddShopValores));
        clickRow(ShadowDialog.getLatestDialog(), "Ir al carrito");
        until(() -> shown(activity) instanceof PaymentCartCreateFragment);
        // Two values totalling 2100, which is 1240 + 860, the amounts the cart shows below.
        assertEquals(BigInteger.valueOf(2100), cart().getTotalAmountPay());

        until(() -> withText(frame, "S/ 1,240") != null);
        // The delete icon in the row showing "S/ 1,240" is tapped, and the "Aceptar" row of the
        // dialog that follows confirms the removal.
        tap(inRow(frame, "S/ 1,240", R.id.ic_deleteItemPago));
        clickRow(ShadowDialog.getLatestDialog(), "Aceptar");
        ShopItemCart cart = cart();
        assertEquals(1, cart.getList().size());
        assertEquals("VALORES", cart.getList().get(0).getTipoPago());
        // After the removal, 2100 − 1240 = 860 remains.
        assertEquals(BigInteger.valueOf(860), cart.getTotalAmountPay());
        // The cart screen redraws and shows the remaining amount.
        until(() -> withText(frame, "S/ 860") != null);
    }

    /** A value added, the cart, back to the values, another added: the cart holds each value once. */
    @Test
    public void volverYAgregarOtroNoRepiteElPrimero() {
        FragmentActivity activity = tipoDePago("VALORES");
        until(() -> shown(activity) instanceof PaymentSlipsValoresFragment);
        View frame = activity.findViewById(R.id.content_frame);
        until(() -> withText(frame, "0230030001234") != null);
        tap(inRow(frame, "0230030001234", R.id.cb_selectValores));
        tap(activity.findViewById(R.id.btnAddShopValores));
        clickRow(ShadowDialog.getLatestDialog(), "Ir al carrito");
        until(() -> shown(activity) instanceof PaymentCartCreateFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Going back returns to the values list, which is polled until its first row shows again.
        until(() -> shown(activity) instanceof PaymentSlipsValoresFragment && withText(frame, "0230030001234") != null);
        ((RecyclerView) activity.findViewById(R.id.rvPagoValores)).scrollToPosition(1);
        until(() -> withText(frame, "0230030005678") != null);
        tap(inRow(frame, "0230030005678", R.id.cb_selectValores));
        tap(activity.findViewById(R.id.btnAddShopValores));

        // Two slips and 2100 = 1240 + 860, so each value is stored exactly once.
        assertEquals(2, cart().getList().size());
        assertEquals(BigInteger.valueOf(2100), cart().getTotalAmountPay());
    }
}
