/*
 * Helpers shared by the payment-slip tests. boletas seeds the login and cart preferences, builds
 * MainActivity and taps into the create screen. Every later step goes through tap or settle, so
 * the main looper and replies arriving from other threads advance together. Waiting is done by
 * polling: until repeats settle until a condition holds and then asserts it, so a condition that
 * is never met fails the test instead of hanging. Popup lists are found by reading the window
 * manager's root views through reflection, and dialogs by fragment tag or by the text they show.
 */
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
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateFragment;
import standin.BoletaRoutes;
import standin.TokenDePrueba;

/** Drives the payment-slip screens as the app opens them: waits for the stand-in server, finds popups and dialogs. */
final class BoletaTestSupport {

    private BoletaTestSupport() {
    }

    /** Logged in as PRUEBA01 (RUC 10456789012) with the cart stored, the home menu's "Declaraciones y pagos": the create screen. */
    static PaymentSlipsCreateFragment boletas(ShopItemCart cart) {
        BoletaRoutes.reset();
        Context app = RuntimeEnvironment.getApplication();
        // "expires_in" and "token" are written in one commit, so both are stored before
        // MainActivity is built below.
        app.getSharedPreferences("AuthenticatorSunatPreferences", Context.MODE_PRIVATE).edit().putString("expires_in", "3600")
                .putString("token", TokenDePrueba.token("10456789012PRUEBA01", "clave123")).commit();
        app.getSharedPreferences("sp_shop_data", Context.MODE_PRIVATE).edit()
                .putString("paymentCartList", cart == null ? null : new Gson().toJson(cart)).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity.findViewById(R.id.constraint_statement_and_pay));
        // The create screen arrives after asynchronous steps, so it is polled for instead of being
        // checked right after the tap.
        until(() -> shown(activity) instanceof PaymentSlipsCreateFragment);
        return (PaymentSlipsCreateFragment) shown(activity);
    }

    /** The create screen with an entry of its type popup chosen (no cart stored): the activity showing it. */
    static FragmentActivity tipoDePago(String tipo) {
        PaymentSlipsCreateFragment create = boletas(null);
        create.binding.tvTypePay.performClick();
        choosePopup(tipo);
        return create.requireActivity();
    }

    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A tap: refused (the test fails) on a hidden or disabled view. */
    static void tap(View view) {
        // settle follows the click so that its effects are applied before the caller inspects
        // anything.
        shadowOf(view).checkedPerformClick();
        settle();
    }

    /** Runs the main looper (frames included) and lets the server's answers arrive. */
    static void settle() {
        // Fifteen rounds, each advancing the looper clock by 20 ms and sleeping 15 ms of real
        // time: 300 ms of looper time and about 225 ms of wall time per call. The sleep lets other
        // threads post their results, which the next idle then runs.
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
        // At most 100 settles, about 22 seconds of real sleep; the condition is checked before
        // each round, so a condition that already holds costs nothing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
        // Evaluating once more here turns a timeout into an assertion failure.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Popups and dialogs live in their own windows, outside the activity's view tree, so the root
     * views are read from the private mViews field of WindowManagerGlobal.
     */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            return (List<View>) f.get(global);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked exception and fails the test at the call
            // site.
            throw new IllegalStateException(e);
        }
    }

    /** Picks the entry of the open list popup (payment type, infraction type) that reads text. */
    static void choosePopup(String text) {
        // Up to 50 tries with a settle between them, for a popup that opens after the click
        // returns; fail names the missing text.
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
        // Windows are searched from last added to first, and the first matching shown list wins.
        for (int w = views.size() - 1; w >= 0; w--) {
            ListView list = find(views.get(w), ListView.class);
            // isShown skips lists in hidden windows, so a popup that has closed is not matched.
            if (list != null && list.isShown()) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Entries are matched by String.valueOf of the adapter item, so the item's
                    // toString must equal text exactly.
                    if (String.valueOf(list.getAdapter().getItem(i)).equals(text)) {
                        // The view argument is null, and i is passed as both position and id;
                        // settle then applies the selection.
                        list.performItemClick(null, i, i);
                        settle();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Depth-first and pre-order: the root itself counts, the first match in child order wins, and
     * null means none was found.
     */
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
        // Matches only a TextView that is shown and whose whole text equals text; buttons are
        // TextViews, so button labels match too.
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

    /** The view with id in the list row that shows text under root. */
    static View inRow(View root, String text, int id) {
        View row = withText(root, text);
        // Climbs from the text to the nearest ancestor that contains id, so the returned view sits
        // in the same row as the text. The text must be present, because a null row makes this
        // loop throw.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    static Dialog dialogOf(FragmentActivity activity, String tag) {
        // Dialog fragments are added asynchronously, so the tag is polled first and getDialog is
        // read only afterwards.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Clicks the row (its parent chain up to the list) that shows text in the dialog's list. */
    static void clickRow(Dialog dialog, String text) {
        // The text is waited for first, then the code climbs to the nearest ancestor with a click
        // listener, because the text view itself may have none.
        until(() -> withText(dialog.getWindow().getDecorView(), text) != null);
        View v = withText(dialog.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /**
     * Reads the key that boletas writes; returns null when the key is absent.
     */
    static ShopItemCart cart() {
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("sp_shop_data", Context.MODE_PRIVATE)
                .getString("paymentCartList", null);
        return json == null ? null : new Gson().fromJson(json, ShopItemCart.class);
    }
}
