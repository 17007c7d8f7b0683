package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateFragment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PaymentSlipsCreateFragmentTest {

    private BoletaHostActivity activity;

    @Before
    public void setUp() {
        StandInServer.start();
        activity = Robolectric.buildActivity(BoletaHostActivity.class).setup().get();
        activity.getSharedPreferences("AuthenticatorSunatPreferences", Context.MODE_PRIVATE).edit()
                .putString("token", "10456789012").commit();
    }

    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void abre() throws Exception {
        PaymentSlipsCreateFragment f = new PaymentSlipsCreateFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, f).commitNow();
        until(() -> f.binding.tvTypePay.getVisibility() == View.VISIBLE);
        f.binding.tvTypePay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
