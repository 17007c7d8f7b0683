package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart;
import standin.BoletaRoutes;
import standin.StandInServer;

/** Drives the payment-slip screens in a plain host: waits for the stand-in server, finds popups and dialogs. */
final class BoletaTestSupport {

    private BoletaTestSupport() {
    }

    static BoletaHostActivity host() {
        StandInServer.start();
        BoletaRoutes.reset();
        BoletaHostActivity activity = Robolectric.buildActivity(BoletaHostActivity.class).setup().get();
        activity.getSharedPreferences("AuthenticatorSunatPreferences", Context.MODE_PRIVATE).edit()
                .putString("token", "10456789012").commit();
        return activity;
    }

    static void open(BoletaHostActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
        settle();
    }

    /** Runs the main looper (frames included) and lets the server's answers arrive. */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            return (List<View>) f.get(global);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Picks the entry of the open list popup (payment type, infraction type) that reads text. */
    static void choosePopup(String text) {
        for (int i = 0; i < 50; i++) {
            if (pickPopup(text)) {
                return;
            }
            settle();
        }
        fail("no popup entry " + text);
    }

    private static boolean pickPopup(String text) {
        List<View> views = windows();
        for (int w = views.size() - 1; w >= 0; w--) {
            ListView list = find(views.get(w), ListView.class);
            if (list != null && list.isShown()) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (String.valueOf(list.getAdapter().getItem(i)).equals(text)) {
                        list.performItemClick(null, i, i);
                        settle();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The view showing exactly text under root, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static Dialog dialogOf(androidx.fragment.app.FragmentActivity activity, String tag) {
        until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Clicks the row (its parent chain up to the list) that shows text in the dialog's list. */
    static void clickRow(Dialog dialog, String text) {
        until(() -> withText(dialog.getWindow().getDecorView(), text) != null);
        View v = withText(dialog.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    static ShopItemCart cart(Context context) {
        String json = context.getSharedPreferences("sp_shop_data", Context.MODE_PRIVATE).getString("paymentCartList", null);
        return json == null ? null : new Gson().fromJson(json, ShopItemCart.class);
    }

    static void storeCart(Context context, ShopItemCart cart) {
        context.getSharedPreferences("sp_shop_data", Context.MODE_PRIVATE).edit()
                .putString("paymentCartList", new Gson().toJson(cart)).commit();
    }
}
