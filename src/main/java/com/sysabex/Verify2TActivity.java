/*
 * Runs fingerprint verification for one detection mode. Before capture it loads the user's
 * enrolled templates, leaving if none are registered, then builds a verification capture session.
 * When a capture completes, it starts one background match task per captured finger, each
 * reporting to a MatchCallback that does the combined match once all have finished. At attach time
 * it runs two timed checks through reflected members: each reuses a recently stored result or
 * recomputes and stores it, and ends with an exception when the result's two codes disagree.
 * Static helpers build member names from static tables and rethrow failures unchecked.
 */
package com.sysabex;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.matching.MatchRunner;
import com.sysabex.enrollment.EnrollmentStore;
import com.runtime.guard.DecodeCursor;
import com.runtime.guard.loader.ClassResolver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Verify2TActivity extends FingerActivity {

    /**
     * Enrolled templates keyed by hand and finger Pair. Filled in onPrepareCapture, they are read
     * when tasks start and again by MatchCallback for the combined match; a captured finger
     * missing here yields a null template.
     */
    protected HashMap matchers = new HashMap<>();
    /**
     * Number of finished per-finger tasks for the current capture; it is reset to zero before
     * tasks start and advanced by each MatchCallback.
     */
    int finishedCount = 0;

    @Override
    protected final void onPrepareCapture() {
        super.onPrepareCapture();
        // Templates are loaded before the enrollment check, so matchers is replaced even when the
        // user turns out not to be registered. Any exception in this block is swallowed and leaves
        // the previous map in place.
        try {
            IdentyUser user = IdentySdk.getInstance().getCurrentUser();
            boolean enrolled = IdentySdk.getInstance().isEnrolled(new FingerDetectionMode[]{detectionMode}, user);
            IdentySdk instance = IdentySdk.getInstance();
            FingerDetectionMode[] modes = {detectionMode};
            this.matchers = EnrollmentStore.getEnrolledFingers(this, modes, user);
            // When not enrolled, a long toast is shown and the activity finishes without
            // capturing.
            if (!enrolled) {
                int counter = stateCounter + 41;
                stateFlag = counter % 128;
                int parity = counter % 2;
                Toast.makeText(this, "Fingers not registered .. please register first", Toast.LENGTH_LONG).show();
                finish();
                int next = stateCounter + 109;
                stateFlag = next % 128;
                int nextParity = next % 2;
                return;
            }
        } catch (Exception e) {
        }
        int counter = stateCounter + 47;
        stateFlag = counter % 128;
        int parity = counter % 2;
    }

    @Override
    protected void initCapture(Bundle extras) {
        super.initCapture(extras);
        try {
            // The session receives this activity twice, the current mode, SDK readiness and the
            // capture options. If building it throws, the method returns without a new session.
            this.captureSession = new VerifyCaptureSession(this, this, this.detectionMode, IdentySdk.getInstance().isSdkReady(), this.captureOptions);
        } catch (Exception e) {
            return;
        }
        int counter = stateCounter + 15;
        stateFlag = counter % 128;
        if ((counter % 2 == 0 ? 49 : 82) != 49) {
            return;
        }
        try {
            int trap = 70 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onCaptureComplete(HashMap<Pair<Hand, Finger>, FingerCapture> captured, HashMap<Pair<Hand, Finger>, FingerCapture> finalCaptured, Bitmap image, boolean isCompleted, boolean error) {
        int counter = stateCounter + 19;
        stateFlag = counter % 128;
        int parity = counter % 2;
        super.onCaptureComplete(captured, finalCaptured, image, isCompleted, error);
        // Partial captures, and sessions with matching disabled, stop here after the superclass
        // has handled the capture.
        if (!isCompleted) {
            return;
        }
        if (!this.matchingEnabled) {
            return;
        }
        // A non-cancelable progress dialog is attached to the session so that MatchCallback can
        // dismiss it; it is shown only while the activity is active.
        this.captureSession.progressDialog = new ProgressDialog(this);
        try {
            this.captureSession.progressDialog.setTitle("");
            this.captureSession.progressDialog.setCancelable(false);
            this.captureSession.progressDialog.setMessage("matching ...");
            if (FingerActivity.active) {
                this.captureSession.progressDialog.show();
            }
        } catch (Exception e) {
        }

        FingerMatchSecLevel secLevel;
        try {
            // Failing to read the security level aborts before any task starts, with the failure
            // wrapped unchecked.
            secLevel = IdentySdk.getInstance().matchSecLevel;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // One start time and one counter reset cover all tasks of this capture, so every callback
        // reports time elapsed from the same start.
        long start = Calendar.getInstance().getTimeInMillis();
        this.finishedCount = 0;
        int next = stateCounter + 91;
        stateFlag = next % 128;
        int nextParity = next % 2;

        // Each captured finger gets its own task on the shared thread pool, so fingers match in
        // parallel and may finish in any order. Every callback shares the captured map, whose size
        // is the completion target.
        for (Map.Entry<Pair<Hand, Finger>, FingerCapture> entry : captured.entrySet()) {
            final FingerCapture capture = entry.getValue();
            try {
                new MatchRunner();
                // Template for the same Pair from matchers, or null if that finger isn't enrolled.
                EnrolledFinger template = (EnrolledFinger) this.matchers.get(entry.getKey());
                MatchCallback callback = new MatchCallback(this, captured, secLevel, start, finalCaptured);
                long captureHandle = CaptureSession.captureHandle;
                AsyncTask<FingerCapture, Integer, VerifyResult> task;
                task = new MatchRunner.MatchTask(callback, this, template, capture, captureHandle);
                // The task gets no varargs captures; its inputs arrive through the constructor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new FingerCapture[0]);
            } catch (Exception e) {
                // A task that fails to start dismisses the progress dialog, and a failing
                // dismissal is only logged.
                try {
                    this.captureSession.dismissProgress();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int counter = stateCounter + 93;
        stateFlag = counter % 128;
        int parity = counter % 2;
        super.onCreate(savedInstanceState);
        int next = stateFlag + 67;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 49 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    protected void onResume() {
        int counter = stateCounter + 55;
        stateFlag = counter % 128;
        int parity = counter % 2;
        super.onResume();
        int next = stateCounter + 29;
        stateFlag = next % 128;
        int nextParity = next % 2;
    }

    @Override
    protected void onPause() {
        int counter = stateCounter + 27;
        stateFlag = counter % 128;
        int parity = counter % 2;
        super.onPause();
        int next = stateFlag + 103;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 94 : 58) == 58) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Byte table read by decodeBytes. Entries at fixed positions also serve as the key arguments
     * that attachBaseContext passes to decodeBytes.
     */
    private static byte[] keyBytes = null;
    /**
     * Byte table read by decodeChars.
     */
    private static byte[] keyTable;
    /**
     * stateIndexA and stateIndexB are counters that decodeString advances modulo 128 as it runs.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    private static int stateCounter;
    private static int stateFlag;
    private static int keyBase;
    /**
     * Character table that decodeString passes through a reflected method before indexing it.
     */
    private static char[] charTable;
    /**
     * keyOffset shifted right by one becomes the first key for the name of the cached int-triple
     * method in attachBaseContext.
     */
    private static int keyOffset;
    /**
     * useMultiple and flagA choose which input decodeString reads: the byte string when
     * useMultiple is set, otherwise the char string when flagA is set, otherwise the int codes.
     */
    private static boolean useMultiple;
    /**
     * Passed to a reflected method whose int result is subtracted from every decoded character.
     */
    private static int seedValue;
    private static boolean flagA;

    static {
        // Class initialization fills both tables through initKeyTable and initKeyBytes before any
        // decoding can run. initKeyBytes also sets keyOffset, replacing the 0 assigned here.
        keyOffset = 0;
        keyTable = null;
        initKeyTable();
        stateIndexA = 0;
        stateIndexB = 1;
        initKeyBytes();
        stateCounter = 0;
        stateFlag = 1;
        charTable = new char[]{};
        useMultiple = true;
        seedValue = -1642645652;
        flagA = true;
    }

    /**
     * Sets the decodeBytes table and keyOffset.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 56;
    }

    /**
     * Sets the decodeChars table and keyBase.
     */
    static void initKeyTable() {
        keyTable = new byte[]{};
        keyBase = 229;
    }

    // Verifies two stored check results, recomputing each one when it is missing or stale.
    @Override
    public void attachBaseContext(Context base) {
        // The superclass attach runs first, so base is in place before any check. Every throwable
        // below leaves unchecked through rethrow.
        try {
            super.attachBaseContext(base);
            byte[] bytes;
            long storedStateTime;
            try {
                // The holder class comes from ClassResolver.resolve with three numbers, each a
                // fixed base adjusted by a platform call on zero or empty input. The same pattern
                // recurs at every resolve call in this method.
                int classIndex = 584 - ExpandableListView.getPackedPositionChild(0L);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float length = PointF.length(0.0F, 0.0F);
                Class holder = (Class) ClassResolver.resolve(classIndex,
                        28 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                // Bytes of keyBytes at fixed positions become the three keys of decodeBytes; the
                // decoded name selects the static long field that holds the time the state was
                // last stored.
                bytes = keyBytes;
                byte first = (byte) (bytes[5] + 1);
                byte second = (byte) bytes[24];
                byte third = (byte) -bytes[26];
                Object[] timeFieldName = new Object[1];
                decodeBytes(first, second, third, timeFieldName);
                storedStateTime = holder.getField((String) timeFieldName[0]).getLong(null);
            } catch (Exception e) {
                // Any failure to read the stored time ends attach with a bare RuntimeException.
                throw new RuntimeException();
            }

            Object[] state = null;
            boolean stateReused = false;
            // A stored time of -1 marks a state never stored, so the recompute branch runs.
            if (storedStateTime != -1L) {
                int counter = stateCounter + 25;
                stateFlag = counter % 128;
                int parity = counter % 2;
                // A stored state is reused only while it is at most 1998 ms old by the decoded
                // clock method. Example: stored at 10000, it is reused while that clock reads up
                // to 11998.
                long validUntil = storedStateTime + 1998L;
                long now;
                try {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int clockClassKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                    Object[] clockClassName = new Object[1];
                    decodeString(null, null, clockClassKey,
                            "",
                            clockClassName);
                    // The clock class and its no-argument method are found by names from
                    // decodeString, and the method's long result is taken as the current time.
                    Class<?> clock = Class.forName((String) clockClassName[0]);
                    int clockMethodKey = ImageFormat.getBitsPerPixel(0) + 128;
                    Object[] clockMethodName = new Object[1];
                    decodeString(null, null, clockMethodKey,
                            "",
                            clockMethodName);
                    now = ((Long) clock.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Fresh state: the holder's state field is read as a plain Object, not yet an
                // array.
                if (validUntil >= now) {
                    Class holder = (Class) ClassResolver.resolve(585 - View.MeasureSpec.getSize(0),
                            View.resolveSizeAndState(0, 0, 0) + 27,
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                    byte first = (byte) (bytes[17] + 1);
                    byte second = (byte) bytes[24];
                    byte third = (byte) bytes[22];
                    Object[] stateFieldName = new Object[1];
                    decodeBytes(first, second, third, stateFieldName);
                    // The stored value is turned into an Object[] in two reflected steps. A cached
                    // int-triple method first yields a code, then setX(Object[], int) on a
                    // resolved class unpacks the stored value with that code.
                    Object stored = holder.getField((String) stateFieldName[0]).get(null);
                    try {
                        Object[] codeArgs = new Object[3];
                        codeArgs[2] = 11;
                        codeArgs[1] = 0;
                        codeArgs[0] = 76077986;
                        // Reflected members are cached in ClassResolver.memberCache under fixed
                        // int keys. Several sites in this method look up the same key with the
                        // same signature, so whichever site runs first fills the entry for the
                        // rest; changing one lookup without its key would affect the others.
                        Object codeMethod = ClassResolver.memberCache.get(1250120384);
                        if (codeMethod == null) {
                            Class owner = (Class) ClassResolver.resolve(585
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    27 - TextUtils.indexOf("", "", 0, 0),
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            byte nameFirst = (byte) (keyOffset >>> 1);
                            byte nameSecond = (byte) bytes[22];
                            Object[] methodName = new Object[1];
                            decodeBytes(nameFirst, nameSecond, (byte) nameSecond, methodName);
                            codeMethod = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                            ClassResolver.memberCache.put(1250120384, codeMethod);
                        }
                        int code = (Integer) ((Method) codeMethod).invoke(null, codeArgs);
                        Object[] unpackArgs = new Object[2];
                        unpackArgs[1] = code;
                        unpackArgs[0] = stored;
                        Object unpackMethod = ClassResolver.memberCache.get(-203482893);
                        if (unpackMethod == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            unpackMethod = ((Class) ClassResolver.resolve((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 2699,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27,
                                    (char) (View.combineMeasuredStates(0, 0) + 39871)))
                                    .getMethod("setX", Object[].class, int.class);
                            ClassResolver.memberCache.put(-203482893, unpackMethod);
                        }
                        state = (Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                    } catch (Throwable e) {
                        // Reflection wraps a failure in InvocationTargetException, so its cause is
                        // rethrown to surface the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int next = stateFlag + 25;
                    stateCounter = next % 128;
                    int nextParity = next % 2;
                    stateReused = true;
                }
            }

            // Recompute path, also taken when the stored state is too old.
            if (!stateReused) {
                Context applicationContext;
                // A null base stays null, which later skips storing the new state and time.
                if (base != null) {
                    int counter = stateFlag + 71;
                    stateCounter = counter % 128;
                    int parity = counter % 2;
                    applicationContext = base.getApplicationContext();
                } else {
                    applicationContext = base;
                }
                float maxVolume = AudioTrack.getMaxVolume();
                int lookupClassKey = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] lookupClassName = new Object[1];
                decodeString(null, null, lookupClassKey,
                        "",
                        lookupClassName);
                // A class and method from decodeString map this activity to an int instance code
                // that goes into the check.
                Class<?> lookup = Class.forName((String) lookupClassName[0]);
                int lookupMethodKey = View.MeasureSpec.getMode(0) + 127;
                Object[] lookupMethodName = new Object[1];
                decodeString(null, null, lookupMethodKey,
                        "",
                        lookupMethodName);
                int instanceCode = ((Integer) lookup.getMethod((String) lookupMethodName[0], Object.class).invoke(null, this))
                        .intValue();
                try {
                    // A token is built through a cached one-int constructor of a resolved class
                    // and passed as the check's fourth argument.
                    Object[] constructorArgs = {-1754974480};
                    Object constructor = ClassResolver.memberCache.get(702591374);
                    if (constructor == null) {
                        constructor = ((Class) ClassResolver.resolve(547
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                38 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getDeclaredConstructor(int.class);
                        ClassResolver.memberCache.put(702591374, constructor);
                    }
                    Object token = ((Constructor) constructor).newInstance(constructorArgs);
                    // The check receives the application context, the instance code, 0, the token
                    // and a fixed int, and it returns the state array.
                    Object[] checkArgs = new Object[5];
                    checkArgs[4] = 76077986;
                    checkArgs[3] = token;
                    checkArgs[2] = 0;
                    checkArgs[1] = instanceCode;
                    checkArgs[0] = applicationContext;
                    Object checkMethod = ClassResolver.memberCache.get(-1654164478);
                    if (checkMethod == null) {
                        int classIndex = 584 - TextUtils.lastIndexOf("", '0', 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) ClassResolver.resolve(classIndex,
                                28 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte nameFirst = (byte) bytes[29];
                        byte nameSecond = (byte) bytes[22];
                        Object[] methodName = new Object[1];
                        decodeBytes(nameFirst, nameSecond, (byte) nameSecond, methodName);
                        checkMethod = owner.getMethod((String) methodName[0], Context.class, int.class, int.class,
                                (Class) ClassResolver.resolve(751 - TextUtils.getTrimmedLength(""),
                                46 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (58667 - View.combineMeasuredStates(0, 0))), int.class);
                        ClassResolver.memberCache.put(-1654164478, checkMethod);
                    }
                    state = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // With a context present, the new state and the current clock time are written
                // back to the same static fields read above, so a later attach within 1998 ms
                // reuses them.
                if (applicationContext != null) {
                    Class stateHolder = (Class) ClassResolver.resolve((ViewConfiguration.getPressedStateDuration()
                            >> 16) + 585, 26 - MotionEvent.axisFromString(""),
                            (char) (TextUtils.indexOf("", '0', 0) + 1));
                    byte stateFirst = (byte) (bytes[17] + 1);
                    byte stateSecond = (byte) bytes[24];
                    byte stateThird = (byte) bytes[22];
                    Object[] stateFieldName = new Object[1];
                    decodeBytes(stateFirst, stateSecond, stateThird, stateFieldName);
                    // The state is stored before its time, so a set time field always refers to a
                    // state already in place.
                    stateHolder.getField((String) stateFieldName[0]).set(null, state);
                    long now;
                    try {
                        float currentMaxVolume = AudioTrack.getMaxVolume();
                        int clockClassKey = (currentMaxVolume > 0.0F ? 1 : currentMaxVolume == 0.0F ? 0 : -1) + 126;
                        Object[] clockClassName = new Object[1];
                        decodeString(null, null, clockClassKey,
                                "",
                                clockClassName);
                        Class<?> clock = Class.forName((String) clockClassName[0]);
                        int clockMethodKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                        Object[] clockMethodName = new Object[1];
                        decodeString(null, null, clockMethodKey,
                                "",
                                clockMethodName);
                        now = ((Long) clock.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed because the time field is set through Field.set, which takes an
                    // Object.
                    Long timestamp = now;
                    int timeClassIndex = 585 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class timeHolder = (Class) ClassResolver.resolve(timeClassIndex,
                            27 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) (android.os.Process.myPid() >> 22));
                    byte timeFirst = (byte) (bytes[5] + 1);
                    byte timeSecond = (byte) bytes[24];
                    byte timeThird = (byte) -bytes[26];
                    Object[] timeFieldName = new Object[1];
                    decodeBytes(timeFirst, timeSecond, timeThird, timeFieldName);
                    timeHolder.getField((String) timeFieldName[0]).set(null, timestamp);
                }
            }

            // The first ints of state[1] and state[0] must match; otherwise attach stops with a
            // RuntimeException whose message is the actual value.
            int expectedState = ((int[]) state[1])[0];
            int actualState = ((int[]) state[0])[0];
            if (actualState != expectedState) {
                throw new RuntimeException(String.valueOf(actualState));
            }
            int branchCounter = stateCounter + 27;
            stateFlag = branchCounter % 128;
            // The counter's parity decides which slot feeds the follow-up call: state[5][1] with 1
            // and 89, or state[2][0] with 0 and 11. Both go through the same cached code and setX
            // members, and the result is discarded.
            if (branchCounter % 2 == 0) {
                int code = ((int[]) state[5])[1];
                try {
                    Object[] codeArgs = new Object[3];
                    codeArgs[2] = 89;
                    codeArgs[1] = 1;
                    codeArgs[0] = code;
                    Object codeMethod = ClassResolver.memberCache.get(1250120384);
                    if (codeMethod == null) {
                        Class owner = (Class) ClassResolver.resolve(584 - ImageFormat.getBitsPerPixel(0),
                                27 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) (TextUtils.indexOf("", '0', 0) + 1));
                        byte nameFirst = (byte) (keyOffset >>> 1);
                        byte nameSecond = (byte) bytes[22];
                        Object[] methodName = new Object[1];
                        decodeBytes(nameFirst, nameSecond, (byte) nameSecond, methodName);
                        codeMethod = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                        ClassResolver.memberCache.put(1250120384, codeMethod);
                    }
                    int value = (Integer) ((Method) codeMethod).invoke(null, codeArgs);
                    Object[] unpackArgs = new Object[2];
                    unpackArgs[1] = value;
                    unpackArgs[0] = state;
                    Object unpackMethod = ClassResolver.memberCache.get(-203482893);
                    if (unpackMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        unpackMethod = ((Class) ClassResolver.resolve(2701
                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 26,
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 39871)))
                                .getMethod("setX", Object[].class, int.class);
                        ClassResolver.memberCache.put(-203482893, unpackMethod);
                    }
                    ((Method) unpackMethod).invoke(null, unpackArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                int code = ((int[]) state[2])[0];
                try {
                    Object[] codeArgs = new Object[3];
                    codeArgs[2] = 11;
                    codeArgs[1] = 0;
                    codeArgs[0] = code;
                    Object codeMethod = ClassResolver.memberCache.get(1250120384);
                    if (codeMethod == null) {
                        Class owner = (Class) ClassResolver.resolve(View.resolveSize(0, 0) + 585,
                                27 - View.resolveSizeAndState(0, 0, 0),
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                        byte nameFirst = (byte) (keyOffset >>> 1);
                        byte nameSecond = (byte) bytes[22];
                        Object[] methodName = new Object[1];
                        decodeBytes(nameFirst, nameSecond, (byte) nameSecond, methodName);
                        codeMethod = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                        ClassResolver.memberCache.put(1250120384, codeMethod);
                    }
                    int value = (Integer) ((Method) codeMethod).invoke(null, codeArgs);
                    Object[] unpackArgs = new Object[2];
                    unpackArgs[1] = value;
                    unpackArgs[0] = state;
                    Object unpackMethod = ClassResolver.memberCache.get(-203482893);
                    if (unpackMethod == null) {
                        int classIndex = 2699 - TextUtils.indexOf("", '0');
                        long uptimeMillis = SystemClock.uptimeMillis();
                        unpackMethod = ((Class) ClassResolver.resolve(classIndex,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26,
                                (char) (TextUtils.indexOf("", "", 0, 0) + 39871)))
                                .getMethod("setX", Object[].class, int.class);
                        ClassResolver.memberCache.put(-203482893, unpackMethod);
                    }
                    ((Method) unpackMethod).invoke(null, unpackArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            int flag = stateFlag;
            int firstCounter = flag + 81;
            stateCounter = firstCounter % 128;
            int firstParity = firstCounter % 2;
            int secondCounter = flag + 87;
            stateCounter = secondCounter % 128;
            int secondParity = secondCounter % 2;

            // The second check follows the same scheme as the first, with its own fields and
            // members and an 1898 ms freshness window. verdictFresh stays false when the stored
            // time is -1.
            Object[] verdict = null;
            boolean verdictFresh = false;
            try {
                Class holder = (Class) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 461,
                        19 - Color.green(0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 60442));
                byte first = (byte) bytes[29];
                byte second = (byte) bytes[22];
                Object[] timeFieldName = new Object[1];
                decodeBytes(first, second, (byte) second, timeFieldName);
                long storedVerdictTime = holder.getField((String) timeFieldName[0]).getLong(null);
                if ((storedVerdictTime != -1L ? 0 : 1) == 0) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int clockClassKey = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] clockClassName = new Object[1];
                    decodeString(null, null, clockClassKey,
                            "",
                            clockClassName);
                    Class<?> clock = Class.forName((String) clockClassName[0]);
                    int clockMethodKey = 127 - KeyEvent.keyCodeFromString("");
                    Object[] clockMethodName = new Object[1];
                    decodeString(null, null, clockMethodKey,
                            "",
                            clockMethodName);
                    // Example: a verdict stored at 5000 is reused while the clock reads at most
                    // 6898.
                    verdictFresh = storedVerdictTime + 1898L
                            >= ((Long) clock.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                }
            } catch (Exception e) {
                throw new RuntimeException();
            }

            if (verdictFresh) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class holder = (Class) ClassResolver.resolve((elapsedCpuTime < 0L ? -1
                        : elapsedCpuTime == 0L ? 0 : 1) + 460,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19,
                        (char) (60441 - Color.alpha(0)));
                byte first = (byte) bytes[26];
                byte second = (byte) (first + 1);
                Object[] verdictFieldName = new Object[1];
                decodeBytes(first, second, (byte) second, verdictFieldName);
                // A fresh verdict is unpacked from its static field through a cached int-pair code
                // method and enableGImage(Object[], int).
                Object stored = holder.getField((String) verdictFieldName[0]).get(null);
                try {
                    Object[] codeArgs = new Object[2];
                    codeArgs[1] = 0;
                    codeArgs[0] = -2053331899;
                    Object codeMethod = ClassResolver.memberCache.get(-982575505);
                    if (codeMethod == null) {
                        int classIndex = 460 - ExpandableListView.getPackedPositionChild(0L);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class owner = (Class) ClassResolver.resolve(classIndex,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 20, (char) (60441 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                        byte nameFirst = (byte) bytes[29];
                        byte nameSecond = (byte) bytes[22];
                        Object[] methodName = new Object[1];
                        decodeBytes(nameFirst, nameSecond, (byte) nameSecond, methodName);
                        codeMethod = owner.getMethod((String) methodName[0], int.class, int.class);
                        ClassResolver.memberCache.put(-982575505, codeMethod);
                    }
                    int code = (Integer) ((Method) codeMethod).invoke(null, codeArgs);
                    Object[] unpackArgs = new Object[2];
                    unpackArgs[1] = code;
                    unpackArgs[0] = stored;
                    Object unpackMethod = ClassResolver.memberCache.get(1210340764);
                    if (unpackMethod == null) {
                        unpackMethod = ((Class) ClassResolver.resolve(2551
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                37 - KeyEvent.getDeadChar(0, 0),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("enableGImage", Object[].class, int.class);
                        ClassResolver.memberCache.put(1210340764, unpackMethod);
                    }
                    verdict = (Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                // A stale or missing verdict is recomputed from this activity's instance code and
                // two fixed ints, then the verdict and the current time are stored for later
                // reuse. Unlike the first check, this storing does not depend on base.
                int lookupClassKey = (ViewConfiguration.getTouchSlop() >> 8) + 127;
                Object[] lookupClassName = new Object[1];
                decodeString(null, null, lookupClassKey,
                        "",
                        lookupClassName);
                Class<?> lookup = Class.forName((String) lookupClassName[0]);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int lookupMethodKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
                Object[] lookupMethodName = new Object[1];
                decodeString(null, null, lookupMethodKey,
                        "",
                        lookupMethodName);
                int instanceCode = ((Integer) lookup.getMethod((String) lookupMethodName[0], Object.class).invoke(null, this))
                        .intValue();
                try {
                    Object[] checkArgs = new Object[3];
                    checkArgs[2] = -2053331899;
                    checkArgs[1] = 0;
                    checkArgs[0] = instanceCode;
                    Object checkMethod = ClassResolver.memberCache.get(-1706173866);
                    if (checkMethod == null) {
                        int classIndex = ExpandableListView.getPackedPositionType(0L) + 461;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) ClassResolver.resolve(classIndex,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18,
                                (char) (60441 - KeyEvent.normalizeMetaState(0)));
                        byte nameFirst = (byte) bytes[29];
                        byte nameSecond = (byte) bytes[22];
                        Object[] methodName = new Object[1];
                        decodeBytes(nameFirst, nameSecond, (byte) nameSecond, methodName);
                        checkMethod = owner.getMethod((String) methodName[0], int.class, int.class, int.class);
                        ClassResolver.memberCache.put(-1706173866, checkMethod);
                    }
                    verdict = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class verdictHolder = (Class) ClassResolver.resolve(461 - Color.argb(0, 0, 0, 0),
                        KeyEvent.keyCodeFromString("") + 19, (char) (TextUtils.indexOf("", "", 0, 0) + 60441));
                byte verdictFirst = (byte) bytes[26];
                byte verdictSecond = (byte) (verdictFirst + 1);
                Object[] verdictFieldName = new Object[1];
                decodeBytes(verdictFirst, verdictSecond, (byte) verdictSecond, verdictFieldName);
                verdictHolder.getField((String) verdictFieldName[0]).set(null, verdict);
                long now;
                try {
                    int clockClassKey = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] clockClassName = new Object[1];
                    decodeString(null, null, clockClassKey,
                            "",
                            clockClassName);
                    Class<?> clock = Class.forName((String) clockClassName[0]);
                    int clockMethodKey = 126 - android.os.Process.getGidForName("");
                    Object[] clockMethodName = new Object[1];
                    decodeString(null, null, clockMethodKey,
                            "",
                            clockMethodName);
                    now = ((Long) clock.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                int timeClassIndex = TextUtils.indexOf("", '0', 0) + 462;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class timeHolder = (Class) ClassResolver.resolve(timeClassIndex,
                        20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (TextUtils.indexOf("", '0') + 60442));
                byte timeFirst = (byte) bytes[29];
                byte timeSecond = (byte) bytes[22];
                Object[] timeFieldName = new Object[1];
                decodeBytes(timeFirst, timeSecond, (byte) timeSecond, timeFieldName);
                timeHolder.getField((String) timeFieldName[0]).set(null, timestamp);
            }

            // Verdict slots 0 and 1 hold int arrays whose first values must match; when they
            // differ, slots 2 to 8 are read as Strings and attach ends with a
            // NullPointerException.
            int expectedVerdict = ((int[]) verdict[1])[0];
            if ((((int[]) verdict[0])[0] == expectedVerdict ? 66 : 56) == 56) {
                List messages = new ArrayList<>();
                messages.add((String) verdict[2]);
                messages.add((String) verdict[3]);
                messages.add((String) verdict[4]);
                messages.add((String) verdict[5]);
                messages.add((String) verdict[6]);
                messages.add((String) verdict[7]);
                messages.add((String) verdict[8]);
                throw null;
            }
            // On a match, verdict[9][0] goes through the cached code method and enableGImage
            // before attach returns normally.
            int verdictCode = ((int[]) verdict[9])[0];
            try {
                Object[] codeArgs = new Object[2];
                codeArgs[1] = 0;
                codeArgs[0] = verdictCode;
                Object codeMethod = ClassResolver.memberCache.get(-982575505);
                if (codeMethod == null) {
                    Class owner = (Class) ClassResolver.resolve(509 - AndroidCharacter.getMirror('0'),
                            TextUtils.getOffsetAfter("", 0) + 19, (char) (-16716775 - Color.rgb(0, 0, 0)));
                    byte nameFirst = (byte) bytes[29];
                    byte nameSecond = (byte) bytes[22];
                    Object[] methodName = new Object[1];
                    decodeBytes(nameFirst, nameSecond, (byte) nameSecond, methodName);
                    codeMethod = owner.getMethod((String) methodName[0], int.class, int.class);
                    ClassResolver.memberCache.put(-982575505, codeMethod);
                }
                int value = (Integer) ((Method) codeMethod).invoke(null, codeArgs);
                Object[] unpackArgs = new Object[2];
                unpackArgs[1] = value;
                unpackArgs[0] = verdict;
                Object unpackMethod = ClassResolver.memberCache.get(1210340764);
                if (unpackMethod == null) {
                    int classIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2551;
                    float length = PointF.length(0.0F, 0.0F);
                    unpackMethod = ((Class) ClassResolver.resolve(classIndex,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 37,
                            (char) (48 - AndroidCharacter.getMirror('0'))))
                            .getMethod("enableGImage", Object[].class, int.class);
                    ClassResolver.memberCache.put(1210340764, unpackMethod);
                }
                ((Method) unpackMethod).invoke(null, unpackArgs);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Rethrown without wrapping, so checked exceptions leave the method unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes a String into out[0]. It reads one input sequence backwards, indexes charTable by
     * each element shifted by offset, and subtracts a key derived from seedValue.
     */
    private static void decodeString(String charsText, int[] codes, int offset, String bytesText, Object[] out) {
        try {
            // The byte-string input is converted with ISO-8859-1, so each char below 256 becomes
            // one byte of the same value.
            Object bytesSource = bytesText;
            int counter = stateIndexB + 11;
            int next = counter % 128;
            stateIndexA = next;
            int parity = counter % 2;
            if (bytesText != null) {
                next += 93;
                stateIndexB = next % 128;
                if (next % 2 == 0) {
                    bytesSource = bytesText.getBytes("ISO-8859-1");
                    try {
                        int trap = 68 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    bytesSource = bytesText.getBytes("ISO-8859-1");
                }
            }
            byte[] bytes = (byte[]) bytesSource;
            Object charsSource;
            if (charsText != null) {
                int charsCounter = stateIndexB + 99;
                stateIndexA = charsCounter % 128;
                if ((charsCounter % 2 != 0 ? 74 : 76) != 74) {
                    charsSource = charsText.toCharArray();
                } else {
                    charsSource = charsText.toCharArray();
                    try {
                        int trap = 12 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } else {
                charsSource = charsText;
            }
            char[] chars = (char[]) charsSource;
            // The cursor carries length and index. In the two cursor loops, index moves only
            // through a reflected call that receives the cursor, so those loops end only when that
            // call advances it.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // When charTable is present, each char is replaced through a reflected int-to-char
                // method before lookup; the results go into a new array and charTable itself is
                // left as it is.
                if ((table != null ? 1 : 0) == 1) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ClassResolver.memberCache.get(1571744237);
                            if (method == null) {
                                Class owner = (Class) ClassResolver.resolve(Color.green(0) + 1905,
                                        TextUtils.getTrimmedLength("") + 18,
                                        (char) (-1 - MotionEvent.axisFromString("")));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] methodName = new Object[1];
                                decodeChars(zero, same, (byte) same, methodName);
                                method = owner.getMethod((String) methodName[0], int.class);
                                ClassResolver.memberCache.put(1571744237, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Any reflected failure breaks out of the block to the shared rethrow
                            // below, which prefers the cause.
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                // The key comes from a reflected one-int method applied to seedValue and is
                // subtracted from every looked-up char.
                int seed = seedValue;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ClassResolver.memberCache.get(1987877596);
                    if (method == null) {
                        Class owner = (Class) ClassResolver.resolve(Gravity.getAbsoluteGravity(0, 0) + 2339,
                                TextUtils.getOffsetAfter("", 0) + 20,
                                (char) ExpandableListView.getPackedPositionGroup(0L));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] methodName = new Object[1];
                        decodeChars(zero, one, (byte) (one - 1), methodName);
                        method = owner.getMethod((String) methodName[0], int.class);
                        ClassResolver.memberCache.put(1987877596, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // With useMultiple set, the byte-string branch runs and returns; flagA is
                // consulted only when useMultiple is clear.
                if (useMultiple) {
                    int multipleCounter = stateIndexB + 115;
                    stateIndexA = multipleCounter % 128;
                    int multipleParity = multipleCounter % 2;
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while ((cursor.index < cursor.length ? 60 : 21) == 60) {
                        int loopCounter = stateIndexA + 125;
                        stateIndexB = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        // Output position i takes the input element at length-1-i, so the input is
                        // reversed: for a 3-byte input, the first output char comes from byte 2,
                        // plus offset, as the table index.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1
                                - cursor.index] + offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ClassResolver.memberCache.get(-1811973102);
                            if (method == null) {
                                int classIndex = 510 - View.MeasureSpec.getSize(0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) ClassResolver.resolve(classIndex,
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 37,
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1));
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeChars(zero, (byte) (zero | 0x1c), zero, methodName);
                                method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ClassResolver.memberCache.put(-1811973102, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // The decoded chars become out[0], which the caller reads back as a String.
                    out[0] = new String(decoded);
                    return;
                }
                if ((flagA ? 13 : 83) != 83) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while ((cursor.index < cursor.length ? 46 : 69) == 46) {
                        // The char input subtracts offset from each element instead of adding it.
                        decoded[cursor.index] = (char) (table[chars[cursor.length - 1
                                - cursor.index] - offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ClassResolver.memberCache.get(-1811973102);
                            if (method == null) {
                                Class owner = (Class) ClassResolver.resolve((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 510, TextUtils.lastIndexOf("", '0') + 38,
                                        (char) (android.os.Process.myTid() >> 22));
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeChars(zero, (byte) (zero | 0x1c), zero, methodName);
                                method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ClassResolver.memberCache.put(-1811973102, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // The int-codes path uses the same reversal and offset subtraction, but advances
                // the index directly instead of through the reflected call.
                cursor.length = codes.length;
                char[] decoded = new char[cursor.length];
                int position = 0;
                while (true) {
                    cursor.index = position;
                    if (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[codes[cursor.length - 1
                                - cursor.index] - offset] - key);
                        position = cursor.index + 1;
                        continue;
                    }
                    String text = new String(decoded);
                    int endCounter = stateIndexB + 45;
                    stateIndexA = endCounter % 128;
                    if ((endCounter % 2 != 0 ? 98 : 88) == 88) {
                        out[0] = text;
                        return;
                    }
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // Reached only through a break: the cause of a reflection failure is preferred over
            // its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces 19 - lengthKey chars. The first byte is seed + 100, and each following byte adds
     * the next keyBytes entry, starting at index offset + 5, minus 6 to the previous one, kept as
     * a byte. Example: lengthKey 17 and seed 5 give two bytes, 105 and then 105 + keyBytes[offset
     * + 5] - 6.
     */
    private static void decodeBytes(short offset, byte lengthKey, short seed, Object[] out) {
        byte[] source = keyBytes;
        int length = 19 - lengthKey;
        int index = offset + 4;
        int value = seed + 100;
        byte[] bytes = new byte[length];
        int position;
        // With no table, the start value is shifted by length minus 6.
        if (source == null) {
            position = 0;
            value = value + length - 6;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) is the hibyte constructor: each char is its byte read
                // unsigned, 0 to 255, with no charset decoding.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte step = source[index];
            position = next;
            value = value + step - 6;
        }
    }

    /**
     * Produces 1 - 2*lengthKey chars, starting from 2*seedKey + 66, with each next byte
     * subtracting the following keyTable entry from index 4 - 2*offsetKey on. Example: lengthKey
     * -1, seedKey 2, offsetKey 0 give three bytes: 70, then 70 - keyTable[4], then that minus
     * keyTable[5].
     */
    private static void decodeChars(byte lengthKey, byte seedKey, int offsetKey, Object[] out) {
        int length = 1 - lengthKey * 2;
        byte[] source = keyTable;
        int index = 3 - offsetKey * 2;
        int value = seedKey * 2 + 66;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        // With no table, the start value becomes length - 1 minus itself.
        if (source == null) {
            position = 0;
            value = last + -value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte step = source[index];
            position = next;
            value += -step;
        }
    }

    /**
     * The unchecked cast to an inferred T lets any Throwable, checked or not, be thrown without a
     * throws clause. The RuntimeException return type only lets callers write throw rethrow(e), so
     * that statement ends the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
