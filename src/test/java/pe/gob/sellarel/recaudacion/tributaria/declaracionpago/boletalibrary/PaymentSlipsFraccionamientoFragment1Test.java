/*
 * Tests the FRACCIONAMIENTO branch, which tipoDePago reaches through the create screen's type
 * popup. The plans screen lists instalment rows from the server's replies. A row is picked by its
 * document number through inRow and its checkbox, the amount to pay follows the check, and the add
 * button writes the slip to the stored cart. The second test goes to the cart and back before
 * adding another row, to confirm that the first row is not stored twice.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

import static org.junit.Assert.assertEquals;
import static pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.BoletaTestSupport.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.PaymentSlipsFraccionamientoFragment1;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.PaymentCartCreateFragment;

@RunWith(RobolectricTestRunner.class)
public class PaymentSlipsFraccionamientoFragment1Test {

    /** FRACCIONAMIENTO from the type popup: the plans are listed, a checked instalment goes to the cart. */
    @Test
    public void agregaCuotaDeFraccionamiento() {
        FragmentActivity activity = tipoDePago("FRACCIONAMIENTO");
        until(() -> shown(activity) instanceof PaymentSlipsFraccionamientoFragment1);
        PaymentSlipsFraccionamientoFragment1 fracc = (PaymentSlipsFraccionamientoFragment1) shown(activity);
        // The list fills from an asynchronous reply, so the row with this document number is
        // polled for.
        until(() -> withText(fracc.binding.getRoot(), "0230012345") != null);
        // The adapter holds five plans, whether or not all of them are laid out on screen.
        assertEquals(5, fracc.binding.rvPagoFraccionamiento.getAdapter().getItemCount());

        // inRow stops at the nearest ancestor that holds cb_selectFrac, so the checkbox tapped is
        // the one in this document's row.
        tap(inRow(fracc.binding.getRoot(), "0230012345", R.id.cb_selectFrac));
        // Checking this single plan sets the amount to pay to "S/ 350".
        assertEquals("S/ 350", fracc.binding.tvValueMontoAPagar.getText().toString());
        // Unlike tap, performClick is not refused on a hidden or disabled view; settle then lets
        // the cart write happen.
        fracc.binding.btnAddShopFraccionamiento.performClick();
        settle();

        ShopItemCart cart = cart();
        assertEquals(1, cart.getList().size());
        assertEquals("FRACCIONAMIENTO", cart.getList().get(0).getTipoPago());
        assertEquals("0230012345", cart.getList().get(0).getFraccVigentesPerdidaModel().getNum_doc_rin());
        // The total of 350 equals the single instalment added.
        assertEquals(BigInteger.valueOf(350), cart.getTotalAmountPay());
        assertEquals("1", ((TextView) activity.findViewById(R.id.sizeItemCart)).getText().toString());
    }

    /** An instalment added, the cart, back to the plans, another added: the cart holds each once. */
    @Test
    public void volverYAgregarOtraNoRepiteLaPrimera() {
        FragmentActivity activity = tipoDePago("FRACCIONAMIENTO");
        View frame = activity.findViewById(R.id.content_frame);
        until(() -> shown(activity) instanceof PaymentSlipsFraccionamientoFragment1 && withText(frame, "0230012345") != null);
        tap(inRow(frame, "0230012345", R.id.cb_selectFrac));
        tap(activity.findViewById(R.id.btnAddShopFraccionamiento));
        clickRow(ShadowDialog.getLatestDialog(), "Ir al carrito");
        until(() -> shown(activity) instanceof PaymentCartCreateFragment);
        // Going back leaves the cart; the plans list is polled until its first row shows again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        until(() -> shown(activity) instanceof PaymentSlipsFraccionamientoFragment1 && withText(frame, "0230012345") != null);
        ((RecyclerView) activity.findViewById(R.id.rvPagoFraccionamiento)).scrollToPosition(2);
        // withText needs shown views, and only after scrolling to position 2 is that row laid out.
        until(() -> withText(frame, "0230016789") != null);
        tap(inRow(frame, "0230016789", R.id.cb_selectFrac));
        tap(activity.findViewById(R.id.btnAddShopFraccionamiento));

        // Two slips totalling 470: the second plan adds 470 − 350 = 120, and the first plan is not
        // counted again.
        assertEquals(2, cart().getList().size());
        assertEquals(BigInteger.valueOf(470), cart().getTotalAmountPay());
    }
}
