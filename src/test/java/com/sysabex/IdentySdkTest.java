/*
 * Exercises IdentySdk under Robolectric through its public calls: each test starts an instance
 * with a licence, then enrols, matches, deduplicates, removes or captures, and checks what reaches
 * the shared listener. The listener only records. Responses and errors go into two lists and
 * attempts are ignored, so assertions read the first entry of a list after the call. setUp builds
 * a fresh activity and clears IdentySdk.activeInstance before every test, so no instance carries
 * over. ownSdk then installs the just-built instance as the active one, so the later calls act on
 * it.
 */
package com.sysabex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IdentySdkTest {
    /**
     * Both constants are Base64 without line breaks of two different byte strings, so A always
     * compares equal to A and never to B. The deduplication test decodes them back to raw bytes.
     */
    private static final String TEMPLATE_A = Base64.encodeToString("template A".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    private static final String TEMPLATE_B = Base64.encodeToString("template B".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

    /**
     * Filled by the listener and by the success callback passed to newInstance. JUnit builds a new
     * test object for each test, so these lists start empty every time.
     */
    private final List<IdentyResponse> responses = new ArrayList<>();
    private final List<IdentyError> errors = new ArrayList<>();
    private final List<IdentySdk> initialised = new ArrayList<>();
    private Activity activity;

    private final IdentyResponseListener listener = new IdentyResponseListener() {
        @Override
        public void onResponse(IdentyResponse response, HashSet<String> transactionKeys) {
            responses.add(response);
        }

        @Override
        public void onErrorResponse(IdentyError error, HashSet<String> transactionKeys) {
            errors.add(error);
        }

        @Override
        public void onAttempt(Hand hand, int count, HashMap<Finger, Attempt> attempts) {
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared so that an instance registered by an earlier test cannot be picked up by this
        // one.
        IdentySdk.activeInstance = null;
    }

    /**
     * Passes the licence bytes, initialised::add as the success callback and two false flags to
     * newInstance. It then idles the main looper so callbacks posted there run before the test
     * asserts, and returns newInstance's own answer.
     */
    private boolean start(byte[] licence) throws Exception {
        boolean started = IdentySdk.newInstance(activity, licence, initialised::add, listener, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** The test's own SDK: its licence is refused, and the test itself stands it where a licensed SDK stands. */
    private IdentySdk ownSdk() throws Exception {
        // The return value is ignored: the instance is read from IdentySdk.instance whether or not
        // the licence was accepted.
        start("licence".getBytes(StandardCharsets.UTF_8));
        IdentySdk.activeInstance = IdentySdk.instance;
        return IdentySdk.instance;
    }

    @Test
    public void newInstanceWithoutLicenceReportsLicenceNotExist() throws Exception {
        // A null licence must never reach the success callback. The error only shows in the
        // listener's list after start has idled the looper.
        start(null);

        assertTrue(initialised.isEmpty());
        assertEquals(ERRORS.LICENSE_NOT_EXIST, errors.get(0).getError());
    }

    @Test
    public void enrollWithTemplatesThenIsEnrolled() throws Exception {
        IdentySdk sdk = ownSdk();
        HashMap<Pair<Hand, Finger>, String> templates = new HashMap<>();
        templates.put(new Pair<>(Hand.LEFT, Finger.INDEX), TEMPLATE_A);

        assertTrue(sdk.enrollWithTemplatesbase64(Template.ISO_19794_2, templates));

        // Only the left index was given a template, so the same default user reports true for it
        // and false for the right index.
        assertTrue(sdk.isEnrolled(new FingerDetectionMode[]{FingerDetectionMode.LEFT_INDEX}, sdk.getDefaultUser()));
        assertFalse(sdk.isEnrolled(new FingerDetectionMode[]{FingerDetectionMode.RIGHT_INDEX}, sdk.getDefaultUser()));
    }

    @Test
    public void matchWithTemplatesReportsTheMatch() throws Exception {
        IdentySdk sdk = ownSdk();

        // Probe and gallery are the same ISO template, so the result stored for the right thumb
        // must be a match.
        sdk.matchWithTemplates(Hand.RIGHT, Finger.THUMB, Template.ISO_19794_2, TEMPLATE_A, Template.ISO_19794_2, TEMPLATE_A);

        IdentyResponse response = responses.get(0);
        assertEquals(Action.MATCH_WITH_TEMPLATE, response.getAction());
        // Prints are keyed by (hand, finger) pairs. The cast relies on a template match carrying a
        // VerifiedFingerOutput.
        FingerOutput print = response.getPrints().get(new Pair<>(Hand.RIGHT, Finger.THUMB));
        assertTrue(((VerifiedFingerOutput) print).verifyResult.isMatched());
    }

    @Test
    public void matchWithNistTemplatesIsRefused() throws Exception {
        // The NIST type is refused by throwing before any response is posted, which the empty
        // responses check below confirms.
        try {
            ownSdk().matchWithTemplates(Hand.RIGHT, Finger.THUMB, Template.NIST_ITL_1_2015_RECORD_9, TEMPLATE_A, Template.ISO_19794_2, TEMPLATE_A);
            // Reaching this line means no exception was thrown. AssertionError is an Error, not an
            // Exception, so the catch below does not swallow it.
            throw new AssertionError("NIST records are not matched");
        } catch (Exception expected) {
            assertEquals("Template type is not valid NIST_ITL_1_2015_RECORD_9", expected.getMessage());
        }
        assertTrue(responses.isEmpty());
    }

    @Test
    public void checkDeduplicationNamesTheRepeatedFinger() throws Exception {
        IdentySdk sdk = ownSdk();
        HashMap<Pair<Hand, Finger>, byte[]> templates = new HashMap<>();
        templates.put(new Pair<>(Hand.LEFT, Finger.INDEX), Base64.decode(TEMPLATE_A, Base64.NO_WRAP));
        templates.put(new Pair<>(Hand.LEFT, Finger.MIDDLE), Base64.decode(TEMPLATE_B, Base64.NO_WRAP));
        // The right index repeats the bytes of the left index while the left middle differs, so
        // exactly one duplicate is expected.
        templates.put(new Pair<>(Hand.RIGHT, Finger.INDEX), Base64.decode(TEMPLATE_A, Base64.NO_WRAP));

        assertTrue(sdk.checkDeduplication(Template.ISO_19794_2, templates));

        DeduplicationIdentyResponse response = (DeduplicationIdentyResponse) responses.get(0);
        // Duplicates are reported as FingerPositions ordinals, here only the one for the right
        // index.
        assertArrayEquals(new Integer[]{FingerPositions.RIGHT_INDEX.ordinal()}, response.getDuplicates());
    }

    @Test
    public void removeEnrollmentForgetsTheEnrolledFingers() throws Exception {
        IdentySdk sdk = ownSdk();
        HashMap<Pair<Hand, Finger>, String> templates = new HashMap<>();
        templates.put(new Pair<>(Hand.RIGHT, Finger.THUMB), TEMPLATE_B);
        sdk.enrollWithTemplatesbase64(Template.ISO_19794_2, templates);

        assertTrue(sdk.removeEnrollment());

        assertFalse(sdk.isEnrolled(new FingerDetectionMode[]{FingerDetectionMode.RIGHT_THUMB}, sdk.getDefaultUser()));
    }

    @Test
    public void captureOpensTheFourFingerCaptureScreen() throws Exception {
        IdentySdk sdk = ownSdk();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        assertTrue(sdk.capture());

        // getNextStartedActivity returns the intent that capture() started. By default it asks for
        // a single L4F mode, sent as a serializable array under "options" with "type" set to
        // "capture".
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Capture4FActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("capture", opened.getStringExtra("type"));
        assertArrayEquals(new FingerDetectionMode[]{FingerDetectionMode.L4F}, (Object[]) opened.getSerializableExtra("options"));
    }
}
