/*
 * Robolectric tests of the home screen that MainActivity builds. The first test checks that the
 * content frame holds PersonaNaturalFragment and that every tile in TILES is present, visible and
 * has a click listener, along with the version label and the mailbox button. The second test
 * clicks one tile, answers the login activity it starts with RESULT_OK, and checks that the tile's
 * dialog follows. setUp runs before each test, so both start with StandInServer.start() called and
 * the same stored token.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.activities.AuthenticatorSunatActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments.PersonaNaturalFragment;
import pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.PreferenceNames;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The nine tile ids that homeMenuShowsItsNineTiles walks; a tile added to the menu but not
     * listed here goes unchecked.
     */
    private static final int[] TILES = {R.id.constraint_hotel, R.id.constraint_gastos, R.id.constraint_declaracion,
            R.id.constraint_genera, R.id.constraint_registroruc, R.id.constraint_ReporteTrib, R.id.constraint_modifica,
            R.id.constraint_recibohe, R.id.constraint_statement_and_pay};

    @Before
    public void setUp() {
        StandInServer.start();
        // commit() writes synchronously, so the token value is stored before either test builds
        // the activity and reads preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceNames.preferencesName, Context.MODE_PRIVATE)
                .edit().putString("token", "").commit();
    }

    @Test
    public void homeMenuShowsItsNineTiles() {
        // setup() drives create, start, resume and the first layout, so fragment transactions
        // committed during creation are already applied when findFragmentById runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof PersonaNaturalFragment);
        for (int tile : TILES) {
            View v = activity.findViewById(tile);
            assertNotNull(v);
            assertEquals(View.VISIBLE, v.getVisibility());
            // This only proves that a listener is set, not where it leads; the second test follows
            // one tile to its screen.
            assertTrue(v.hasOnClickListeners());
        }
        // The expected label is a literal, so this assertion must change whenever the version
        // label does.
        assertEquals("V.2.4.1", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnMailBox).getVisibility());
    }

    @Test
    public void tileBehindTokenOpensLoginAndItsScreenAfterAGoodLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.constraint_modifica).performClick();
        // getNextStartedActivityForResult consumes the recorded start; if the click started
        // nothing for a result it returns null and the next line throws.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthenticatorSunatActivity.class.getName(), login.intent.getComponent().getClassName());

        // The login answers OK: the fragment's request (code 4) opens the tile's screen, here its dialog.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        // Idling runs the work posted by the delivered result, so the dialog exists before
        // getLatestDialog is asked for it.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // getLatestDialog is the most recently shown dialog, so its title is read from the one
        // this result opened.
        TextView titulo = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitleDialog);
        assertEquals(activity.getString(R.string.menu_modifica), titulo.getText().toString());
    }
}
