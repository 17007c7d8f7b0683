/*
 * Verifies four fingers against enrolled templates. onPrepareCapture loads the user's templates
 * into fingerTasks and closes the screen with a toast when the user is not enrolled, and
 * initCapture builds a FourFingerCaptureSession. onCaptureComplete starts one
 * MatchRunner.MatchTask per captured finger, each reporting to a MatchCallback that runs the
 * combined match once all have finished. attachBaseContext runs two reflective check stages; their
 * class and member names come from decodeKeyName and decodeString, their lookups are cached in
 * ClassResolver.memberCache, and their results and clock readings are kept in static fields of
 * resolved classes. Static counter pairs are stepped modulo 128, and their parity picks branches.
 */
package com.sysabex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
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
import com.sysabex.enrollment.EnrollmentStore;
import com.sysabex.matching.MatchRunner;
import com.runtime.guard.DecodeState;
import com.runtime.guard.loader.ClassResolver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Verify4FActivity extends FingerActivity {
    /**
     * Byte table read by decodeKeyName and indexed by attachBaseContext to derive its seeds. It
     * starts null and is filled by initKeysA during class initialization.
     */
    private static byte[] nameKeys = null;
    /**
     * Replaced by initKeysA. attachBaseContext shifts it right by one or two bits to pick the
     * decodeKeyName positions for the second stage's fields.
     */
    private static int nameKeySeed;
    /**
     * Byte table read by decodeLabel, set by initKeysB.
     */
    private static byte[] labelKeys;
    /**
     * Replaced by initKeysB. decodeString subtracts 4 from it to form its decodeLabel arguments.
     */
    private static int labelKeySeed;
    /**
     * decodeCounter and decodeState are advanced only by decodeString. Each step stores a sum
     * modulo 128, so both stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * flowCounter and flowState are advanced the same way by the lifecycle methods; the parity of
     * each sum picks branches.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Lookup table for decodeString. Each entry is mapped through a resolved method before use,
     * and the mapped values are indexed by the decoded input.
     */
    private static char[] charTable;
    /**
     * decodeFromBytes and decodeFromChars choose, in that order of priority, whether decodeString
     * reads its byte input or its char input. With both false it reads the int array.
     */
    private static boolean decodeFromBytes;
    /**
     * Passed through a resolved method to obtain the key that decodeString subtracts from every
     * char it emits.
     */
    private static int maxValue;
    private static boolean decodeFromChars;
    /**
     * Enrolled templates keyed by hand and finger pair. The map is replaced in onPrepareCapture
     * and read per finger by onCaptureComplete and MatchCallback.
     */
    protected HashMap fingerTasks = new HashMap<>();

    /**
     * Number of completed match tasks in the current attempt. It is reset before the tasks start
     * and incremented by each MatchCallback, which acts only when the count reaches the number of
     * captured fingers.
     */
    int finishedCount = 0;

    static {
        // The zero and null assignments run before initKeysB and initKeysA, so the values those
        // calls set are the ones that remain. Moving them after the calls would leave both seeds
        // at 0 and both tables null.
        nameKeySeed = 0;
        labelKeys = null;
        labelKeySeed = 0;
        initKeysB();
        decodeCounter = 0;
        decodeState = 1;
        initKeysA();
        flowCounter = 0;
        flowState = 1;
        charTable = new char[]{};
        decodeFromBytes = true;
        maxValue = -1642645753;
        decodeFromChars = true;
    }

    /**
     * After the base preparation, checks enrollment and loads the current user's templates for the
     * active detection mode into fingerTasks. An enrolled user returns at once; a user who is not
     * enrolled sees a toast and the activity finishes. The templates are loaded before the
     * enrollment check, so fingerTasks is replaced in both cases.
     */
    @Override
    protected final void onPrepareCapture() {
        // Advances the shared flow state; this parity picks no branch.
        int step = flowCounter + 49;
        flowState = step % 128;
        int parity = step % 2;
        super.onPrepareCapture();
        int zero;
        Exception error;
        try {
            // The current user is fetched once and used for both the enrollment check and the
            // template load.
            IdentyUser user = IdentySdk.getInstance().getCurrentUser();
            IdentySdk sdk = IdentySdk.getInstance();
            FingerDetectionMode[] modes = new FingerDetectionMode[1];
            FingerDetectionMode mode = this.detectionMode;
            zero = 0;
            modes[0] = mode;
            // The check takes an array of modes, here holding only the current one.
            boolean enrolled = sdk.isEnrolled(modes, user);
            IdentySdk templateSdk = IdentySdk.getInstance();
            FingerDetectionMode[] templateModes = {this.detectionMode};
            // Replaces the whole map, so templates from an earlier preparation do not carry over.
            fingerTasks = EnrollmentStore.getEnrolledFingers(this, templateModes, user);
            // The ternary gives 36 only when the user is not enrolled, so an enrolled user returns
            // before the toast.
            if ((!enrolled ? 36 : 62) != 36) {
                return;
            }
        } catch (Exception caught) {
            // A failure in any lookup returns without toast or finish, leaving the activity open
            // with whatever fingerTasks held before.
            error = caught;
            return;
        }
        int toastStep = flowState + 33;
        flowCounter = toastStep % 128;
        int toastParity = toastStep % 2;
        // Both arms of the conditional build the same long toast, so the parity changes only which
        // expression runs.
        try {
            ((toastParity == 0 ? 1 : zero) != 0 ? Toast.makeText(this, "Fingers not registered .. please register first", Toast.LENGTH_LONG)
                    : Toast.makeText(this, "Fingers not registered .. please register first", Toast.LENGTH_LONG)).show();
            // Finishes the activity, since there are no templates to verify against.
            finish();
        } catch (Exception caught) {
            error = caught;
        }
    }

    /**
     * Replaces the base session with a FourFingerCaptureSession. This activity is passed as both
     * context and listener, along with the current detection mode, the SDK ready flag and the
     * capture options. If construction throws, captureSession keeps the value it had after
     * super.initCapture and the counters are not advanced.
     */
    @Override
    protected void initCapture(Bundle bundle) {
        super.initCapture(bundle);
        try {
            this.captureSession = new FourFingerCaptureSession(this, this, this.detectionMode,
                    IdentySdk.getInstance().isSdkReady(), captureOptions, true);
        } catch (Exception ignored) {
            return;
        }
        int step = flowCounter + 73;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * After the base handling of a finished capture, starts one background match per captured
     * finger, provided the capture succeeded and matching is enabled. The combined result comes
     * later from the MatchCallback whose completion makes finishedCount equal the number of
     * results.
     */
    @Override
    public void onCaptureComplete(HashMap<Pair<Hand, Finger>, FingerCapture> results, HashMap<Pair<Hand, Finger>, FingerCapture> otherResults, Bitmap bitmap, boolean success, boolean forceFinish) {
        int step = flowState + 21;
        flowCounter = step % 128;
        int checked = step % 2 != 0 ? 0 : 1;
        super.onCaptureComplete(results, otherResults, bitmap, success, forceFinish);
        if (checked == 1) {
            if (!success) {
                int failStep = flowState + 89;
                flowCounter = failStep % 128;
                if (failStep % 2 == 0) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // With matching disabled, the capture ends after the base handling, with no status
            // message and no tasks.
            if (!matchingEnabled) {
                return;
            }
            try {
                // A failure to show the matching status is ignored, so matching still starts.
                this.captureSession.showStatus(R.string.id_finger_matching);
            } catch (Exception ignored) {
            }
            Calendar.getInstance().getTimeInMillis();
            FingerMatchSecLevel fingerMatchSecLevel;
            try {
                // Read once, so every callback in this attempt uses the same level. A failure here
                // stops the method before any task starts.
                fingerMatchSecLevel = IdentySdk.getInstance().matchSecLevel;
            } catch (Exception e2) {
                throw new RuntimeException(e2);
            }
            // Reset before any task starts, because the callbacks count completions from zero. A
            // count left over from an earlier attempt would shift the moment the last completion
            // is detected.
            this.finishedCount = 0;
            // One start time is shared by all callbacks, so the reported elapsed time covers the
            // whole attempt.
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            Iterator<Map.Entry<Pair<Hand, Finger>, FingerCapture>> iterator = results.entrySet().iterator();
            int loopStep = flowState + 9;
            flowCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            while (iterator.hasNext()) {
                Map.Entry next = iterator.next();
                FingerCapture capture = (FingerCapture) next.getValue();
                try {
                    new MatchRunner();
                    // Looked up with the same hand and finger key as the capture. A finger with no
                    // stored template gives null here.
                    EnrolledFinger template = (EnrolledFinger) this.fingerTasks.get(next.getKey());
                    // Each task gets its own callback, but all callbacks share this activity, the
                    // same results map and the same start time, so whichever completes last
                    // performs the combined match.
                    Verify4FActivity$MatchCallback callback = new Verify4FActivity$MatchCallback(this, results,
                            fingerMatchSecLevel, timeInMillis, otherResults);
                    // The fifth constructor argument is CaptureSession.captureHandle.
                    long timeout = CaptureSession.captureHandle;
                    AsyncTask<FingerCapture, Integer, VerifyResult> task;
                    task = new MatchRunner.MatchTask(callback, this, template, capture, timeout);
                    // Runs on the thread pool so the fingers can match concurrently. The inputs
                    // travel through the constructor, hence the empty argument array.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new FingerCapture[0]);
                } catch (Exception e2) {
                    // If a task cannot be created or started, the progress indicator is dismissed
                    // and the loop goes on to the next finger.
                    try {
                        this.captureSession.dismissProgress();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Runs the base creation and advances the flow counters.
     */
    @Override // com.sysabex.FingerActivity
    protected void onCreate(Bundle savedInstanceState) {
        int step = flowCounter + 27;
        flowState = step % 128;
        int branch = step % 2 == 0 ? 46 : 77;
        super.onCreate(savedInstanceState);
        if (branch != 46) {
            int nextStep = flowState + 105;
            flowCounter = nextStep % 128;
            int parity = nextStep % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * After the base context is attached, runs two check stages through members found by
     * reflection. Each stage reads a stored timestamp from a static field. When it is -1, or the
     * clock has moved past it by more than a fixed margin, the stage computes a fresh result array
     * and stores both the result and the new clock value; otherwise it passes the stored result
     * through a cached method. Both stages then compare two int entries of the result, throw on a
     * mismatch and hand the result to one more call. Any failure is rethrown unchecked.
     */
    @Override // com.sysabex.FingerActivity
    public void attachBaseContext(Context context) {
        try {
            super.attachBaseContext(context);
            // Two counter steps in a row; neither parity picks a branch here.
            int step = flowCounter + 69;
            int state = flowState = step % 128;
            int parity = step % 2;
            int nextStep = state + 125;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            Throwable error;
            failed: {
                byte[] keys;
                Object[] checkResult;
                verified: {
                    refresh: {
                        try {
                            // Resolves the class whose static fields hold the first stage's
                            // timestamp and result. The field names come from decodeKeyName, with
                            // seeds taken from nameKeys entries.
                            Class holderClass = (Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize() >> 8)
                                    + 461, 19 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (60441 - (KeyEvent.getMaxKeyCode() >> 16)));
                            // keys is assigned here, inside the first try, and every later step of
                            // both stages reads it.
                            keys = nameKeys;
                            byte nameStart = (byte) (keys[11] + 1);
                            byte nameLength = (byte) (keys[26] - 1);
                            Object[] fieldName = new Object[1];
                            decodeKeyName(nameStart, nameLength, (byte) nameLength, fieldName);
                            // getLong(null) reads a static long field; a value of -1 sends the
                            // stage straight to the refresh path.
                            long lastCheck = holderClass.getField((String) fieldName[0]).getLong(null);
                            if (lastCheck == -1L) {
                                break refresh;
                            }
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // The sign of elapsedRealtimeNanos becomes -1, 0 or 1, so the decode
                            // offset is 129, 128 or 127. The same three-way sign pattern recurs
                            // throughout this method.
                            int classIndex = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            Object[] clockClassName = new Object[1];
                            decodeString(null, null, classIndex,
                                    "",
                                    clockClassName);
                            // Class and method names for the clock come from decodeString, and the
                            // method is invoked as a static with no arguments, returning a Long.
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int methodIndex = Color.argb(0, 0, 0, 0) + 127;
                            Object[] clockMethodName = new Object[1];
                            decodeString(null, null, methodIndex,
                                    "",
                                    clockMethodName);
                            // Refreshes once the clock has moved more than 1998 past the stored
                            // value. Stored 10000 and clock 12000 give 11998 < 12000, so the stage
                            // refreshes; clock 11000 keeps the stored result.
                            if (lastCheck + 1998L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception ex) {
                            // Any reflective failure while checking freshness becomes a
                            // RuntimeException with no message.
                            throw new RuntimeException();
                        }
                        // Reuse path: the stored result is passed, with a derived key, to the
                        // cached enableGImage method, and its return value becomes checkResult.
                        int checkStep = flowState + 57;
                        flowCounter = checkStep % 128;
                        int checkParity = checkStep % 2;
                        Class holderClass = (Class) ClassResolver.resolve(ExpandableListView.getPackedPositionGroup(0L)
                                + 461, 19 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (View.resolveSizeAndState(0, 0, 0) + 60441));
                        byte nameStart = (byte) -keys[26];
                        byte nameLength = (byte) -keys[22];
                        Object[] fieldName = new Object[1];
                        decodeKeyName(nameStart, nameLength, (byte) nameLength, fieldName);
                        // get(null) reads the static result field, named with seeds -keys[26] and
                        // -keys[22]. Its value is only passed on, not inspected here.
                        Object storedState = holderClass.getField((String) fieldName[0]).get(null);
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = 1239460767;
                            // Members are looked up once and kept in ClassResolver.memberCache
                            // under fixed int keys. Later code in this method uses the same keys,
                            // so whichever site runs first fills the cache for the others.
                            Object keyMethod = ClassResolver.memberCache.get(-982575505);
                            if (keyMethod == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class resolverClass = (Class) ClassResolver.resolve((minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1) + 461,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18,
                                        (char) (60441 - Drawable.resolveOpacity(0, 0)));
                                byte methodStart = (byte) (keys[11] + 1);
                                byte methodLength = (byte) (keys[26] - 1);
                                Object[] methodName = new Object[1];
                                decodeKeyName(methodStart, methodLength, (byte) methodLength, methodName);
                                // Looked up with two int parameters; the key it returns becomes
                                // the second argument of the check call.
                                keyMethod = resolverClass.getMethod((String) methodName[0], int.class, int.class);
                                ClassResolver.memberCache.put(-982575505, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] checkArgs = new Object[2];
                            checkArgs[1] = key;
                            checkArgs[0] = storedState;
                            Object checkMethod = ClassResolver.memberCache.get(1210340764);
                            if (checkMethod == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                checkMethod = ((Class) ClassResolver.resolve((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 2551, TextUtils.indexOf("", '0') + 38,
                                        (char) Drawable.resolveOpacity(0, 0)))
                                        .getMethod("enableGImage", Object[].class, int.class);
                                ClassResolver.memberCache.put(1210340764, checkMethod);
                            }
                            // Any throwable from the reflective calls is saved and handled after
                            // the failed block, including the InvocationTargetException that
                            // Method.invoke wraps around a failure.
                            checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        int doneStep = flowState + 109;
                        flowCounter = doneStep % 128;
                        int doneParity = doneStep % 2;
                        break verified;
                    }
                    // Refresh path: a key is derived from this activity through a decoded class
                    // and method. That key goes to a three-int check method, whose result array is
                    // then stored together with the current clock value.
                    int classIndex = TextUtils.indexOf("", '0', 0) + 128;
                    Object[] className = new Object[1];
                    decodeString(null, null, classIndex,
                            "",
                            className);
                    Class<?> processClass = Class.forName((String) className[0]);
                    int methodIndex = View.getDefaultSize(0, 0) + 127;
                    Object[] methodName = new Object[1];
                    decodeString(null, null, methodIndex,
                            "",
                            methodName);
                    // The invoked method takes this activity as an Object and returns an Integer.
                    int processKey = ((Integer) processClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] keyArgs = new Object[3];
                        keyArgs[2] = 1239460767;
                        keyArgs[1] = 0;
                        keyArgs[0] = processKey;
                        Object checkMethod = ClassResolver.memberCache.get(-1706173866);
                        if (checkMethod == null) {
                            int resolverIndex = (android.os.Process.myTid() >> 22) + 461;
                            float length = PointF.length(0.0F, 0.0F);
                            Class resolverClass = (Class) ClassResolver.resolve(resolverIndex,
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19,
                                    (char) (View.MeasureSpec.getMode(0) + 60441));
                            byte methodStart = (byte) (keys[11] + 1);
                            byte methodLength = (byte) (keys[26] - 1);
                            Object[] checkName = new Object[1];
                            decodeKeyName(methodStart, methodLength, (byte) methodLength, checkName);
                            checkMethod = resolverClass.getMethod((String) checkName[0], int.class, int.class, int.class);
                            ClassResolver.memberCache.put(-1706173866, checkMethod);
                        }
                        checkResult = (Object[]) ((Method) checkMethod).invoke(null, keyArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // Writes the fresh result to the field the reuse path reads, named with the
                    // same seeds -keys[26] and -keys[22], so a later call within the margin can
                    // take the reuse path.
                    Class holderClass = (Class) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 461,
                            AndroidCharacter.getMirror('0') - 29, (char) (60440 - TextUtils.indexOf("", '0')));
                    byte nameStart = (byte) -keys[26];
                    byte nameLength = (byte) -keys[22];
                    Object[] fieldName = new Object[1];
                    decodeKeyName(nameStart, nameLength, (byte) nameLength, fieldName);
                    holderClass.getField((String) fieldName[0]).set(null, checkResult);
                    long now;
                    try {
                        int clockClassIndex = View.MeasureSpec.getSize(0) + 127;
                        Object[] clockClassName = new Object[1];
                        decodeString(null, null, clockClassIndex,
                                "",
                                clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int clockMethodIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                        Object[] clockMethodName = new Object[1];
                        decodeString(null, null, clockMethodIndex,
                                "",
                                clockMethodName);
                        now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                    } catch (Exception ex) {
                        throw new RuntimeException();
                    }
                    // The new clock reading is boxed and written to a static field named with the
                    // same decodeKeyName seeds as the timestamp read at the start of the stage.
                    Long checkTime = now;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class timeHolderClass = (Class) ClassResolver.resolve(461
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 19,
                            (char) (TextUtils.lastIndexOf("", '0') + 60442));
                    byte timeNameStart = (byte) (keys[11] + 1);
                    byte timeNameLength = (byte) (keys[26] - 1);
                    Object[] timeFieldName = new Object[1];
                    decodeKeyName(timeNameStart, timeNameLength, (byte) timeNameLength, timeFieldName);
                    timeHolderClass.getField((String) timeFieldName[0]).set(null, checkTime);
                }
                // Entries 0 and 1 of the result are int arrays whose first elements must match; a
                // mismatch throws a RuntimeException carrying the actual value. Entries 2 to 8 are
                // read as strings before that throw.
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                if (actual != expected) {
                    List details = new ArrayList<>();
                    details.add((String) checkResult[2]);
                    details.add((String) checkResult[3]);
                    details.add((String) checkResult[4]);
                    details.add((String) checkResult[5]);
                    details.add((String) checkResult[6]);
                    details.add((String) checkResult[7]);
                    details.add((String) checkResult[8]);
                    throw new RuntimeException(String.valueOf(actual));
                }
                int passStep = flowState + 105;
                flowCounter = passStep % 128;
                int passParity = passStep % 2;
                // Entry 9 supplies the key for the stage's final call, which again goes through
                // enableGImage, this time with the whole result array.
                int checkKey = ((int[]) checkResult[9])[0];
                try {
                    Object[] keyArgs = new Object[2];
                    keyArgs[1] = 0;
                    keyArgs[0] = checkKey;
                    Object keyMethod = ClassResolver.memberCache.get(-982575505);
                    if (keyMethod == null) {
                        Class resolverClass = (Class) ClassResolver.resolve(461
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", "") + 19,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 60442));
                        byte methodStart = (byte) (keys[11] + 1);
                        byte methodLength = (byte) (keys[26] - 1);
                        Object[] methodName = new Object[1];
                        decodeKeyName(methodStart, methodLength, (byte) methodLength, methodName);
                        keyMethod = resolverClass.getMethod((String) methodName[0], int.class, int.class);
                        ClassResolver.memberCache.put(-982575505, keyMethod);
                    }
                    int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    Object[] checkArgs = new Object[2];
                    checkArgs[1] = key;
                    checkArgs[0] = checkResult;
                    Object checkMethod = ClassResolver.memberCache.get(1210340764);
                    if (checkMethod == null) {
                        int checkClassIndex = Color.blue(0) + 2551;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        checkMethod = ((Class) ClassResolver.resolve(checkClassIndex,
                                36 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("enableGImage", Object[].class, int.class);
                        ClassResolver.memberCache.put(1210340764, checkMethod);
                    }
                    ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
                Object[] contextResult;
                secondVerified: {
                    int seed;
                    // Second stage: the same pattern, with a different timestamp and result field,
                    // a margin of 1978, and a refresh check that also takes the application
                    // context.
                    secondRefresh: {
                        long deadline;
                        long now;
                        try {
                            Class holderClass = (Class) ClassResolver.resolve(KeyEvent.normalizeMetaState(0) + 585,
                                    KeyEvent.normalizeMetaState(0) + 27, (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                            // nameKeySeed shifted right by 2 names the timestamp field, and
                            // shifted right by 1 names the result field.
                            seed = nameKeySeed;
                            byte nameLength = (byte) keys[33];
                            Object[] fieldName = new Object[1];
                            decodeKeyName((byte) (seed >>> 2), nameLength, (byte) (nameLength | 6), fieldName);
                            long lastCheck = holderClass.getField((String) fieldName[0]).getLong(null);
                            // A stored value of -1 gives 20 and skips to the refresh path.
                            if ((lastCheck != -1L ? 31 : 20) == 20) {
                                break secondRefresh;
                            }
                            deadline = lastCheck + 1978L;
                            int clockClassIndex = 127 - Color.blue(0);
                            Object[] clockClassName = new Object[1];
                            decodeString(null, null, clockClassIndex,
                                    "",
                                    clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int clockMethodIndex = TextUtils.getCapsMode("", 0, 0) + 127;
                            Object[] clockMethodName = new Object[1];
                            decodeString(null, null, clockMethodIndex,
                                    "",
                                    clockMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        // Reuses the stored result while the clock is within 1978 of the stored
                        // value. Stored 5000 with clock 6978 still reuses; clock 6979 refreshes.
                        if (deadline >= now) {
                            int reuseStep = flowCounter + 57;
                            flowState = reuseStep % 128;
                            int reuseParity = reuseStep % 2;
                            int holderIndex = View.MeasureSpec.getSize(0) + 585;
                            float maxVolume = AudioTrack.getMaxVolume();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class holderClass = (Class) ClassResolver.resolve(holderIndex,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26,
                                    (char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)));
                            byte nameLength = (byte) keys[33];
                            byte nameSeed = (byte) (keys[26] - 1);
                            Object[] fieldName = new Object[1];
                            decodeKeyName((byte) (seed >>> 1), nameLength, nameSeed, fieldName);
                            Object storedState = holderClass.getField((String) fieldName[0]).get(null);
                            try {
                                Object[] keyArgs = new Object[3];
                                keyArgs[2] = 11;
                                keyArgs[1] = 0;
                                keyArgs[0] = 1172462754;
                                Object keyMethod = ClassResolver.memberCache.get(1250120384);
                                if (keyMethod == null) {
                                    Class resolverClass = (Class) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 585,
                                            27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            (char) View.getDefaultSize(0, 0));
                                    byte methodLength = (byte) (keys[26] - 1);
                                    Object[] methodName = new Object[1];
                                    // This lookup uses a fixed start of 28 instead of a seed read
                                    // from nameKeys.
                                    decodeKeyName((byte) 28, methodLength, (byte) methodLength, methodName);
                                    keyMethod = resolverClass.getMethod((String) methodName[0], int.class, int.class, int.class);
                                    ClassResolver.memberCache.put(1250120384, keyMethod);
                                }
                                int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                Object[] checkArgs = new Object[2];
                                checkArgs[1] = key;
                                checkArgs[0] = storedState;
                                Object checkMethod = ClassResolver.memberCache.get(-203482893);
                                if (checkMethod == null) {
                                    checkMethod = ((Class) ClassResolver.resolve(2700 - TextUtils.indexOf("", ""),
                                            27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            (char) (39871 - (KeyEvent.getMaxKeyCode() >> 16))))
                                            .getMethod("setX", Object[].class, int.class);
                                    ClassResolver.memberCache.put(-203482893, checkMethod);
                                }
                                // A successful reuse jumps past the refresh block to the
                                // comparison of contextResult.
                                contextResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                                break secondVerified;
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                        }
                    }
                    Context appContext;
                    // A null context is passed on as null; otherwise its application context is
                    // used.
                    if ((context != null ? 1 : 0) != 1) {
                        appContext = context;
                    } else {
                        appContext = context.getApplicationContext();
                    }
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int classIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
                    Object[] className = new Object[1];
                    decodeString(null, null, classIndex,
                            "",
                            className);
                    Class<?> processClass = Class.forName((String) className[0]);
                    int methodIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                    Object[] methodName = new Object[1];
                    decodeString(null, null, methodIndex,
                            "",
                            methodName);
                    // Derives a key from this activity the same way as the first stage's refresh.
                    int processKey = ((Integer) processClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
                    stored: {
                        try {
                            Object[] tokenArgs = {-275138936};
                            Object tokenConstructor = ClassResolver.memberCache.get(702591374);
                            if (tokenConstructor == null) {
                                tokenConstructor = ((Class) ClassResolver.resolve((ViewConfiguration.getEdgeSlop() >> 16) + 547,
                                        (android.os.Process.myPid() >> 22) + 38,
                                        (char) ExpandableListView.getPackedPositionGroup(0L)))
                                        .getDeclaredConstructor(int.class);
                                ClassResolver.memberCache.put(702591374, tokenConstructor);
                            }
                            // A token object is built through a cached one-int constructor and
                            // passed as the fourth argument of the context check.
                            Object token = ((Constructor) tokenConstructor).newInstance(tokenArgs);
                            Object[] checkArgs = new Object[5];
                            checkArgs[4] = 1172462754;
                            checkArgs[3] = token;
                            checkArgs[2] = 0;
                            checkArgs[1] = processKey;
                            checkArgs[0] = appContext;
                            Object checkMethod = ClassResolver.memberCache.get(-1654164478);
                            if (checkMethod == null) {
                                Class resolverClass = (Class) ClassResolver.resolve(584 - MotionEvent.axisFromString(""),
                                        ExpandableListView.getPackedPositionGroup(0L) + 27,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                byte methodStart = (byte) (keys[11] + 1);
                                byte methodLength = (byte) (keys[26] - 1);
                                Object[] checkName = new Object[1];
                                decodeKeyName(methodStart, methodLength, (byte) methodLength, checkName);
                                checkMethod = resolverClass.getMethod((String) checkName[0], Context.class, int.class, int.class,
                                        (Class) ClassResolver.resolve(TextUtils.indexOf("", '0') + 752,
                                        46 - View.MeasureSpec.getSize(0),
                                        (char) (58667 - (android.os.Process.myTid() >> 22))), int.class);
                                ClassResolver.memberCache.put(-1654164478, checkMethod);
                            }
                            contextResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                            // With a null application context, the result is still compared below,
                            // but neither it nor a new timestamp is stored.
                            if ((appContext != null ? 0 : 1) != 0) {
                                break stored;
                            }
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        Class holderClass = (Class) ClassResolver.resolve(585 - Gravity.getAbsoluteGravity(0, 0),
                                android.os.Process.getGidForName("") + 28, (char) (KeyEvent.getMaxKeyCode() >> 16));
                        byte nameLength = (byte) keys[33];
                        byte nameSeed = (byte) (keys[26] - 1);
                        Object[] fieldName = new Object[1];
                        decodeKeyName((byte) (seed >>> 1), nameLength, nameSeed, fieldName);
                        // Stores the context result. The new clock value is written just after,
                        // under the same seeds as the timestamp read at the start of this stage.
                        holderClass.getField((String) fieldName[0]).set(null, contextResult);
                        long now;
                        try {
                            int clockClassIndex = 127 - View.resolveSize(0, 0);
                            Object[] clockClassName = new Object[1];
                            decodeString(null, null, clockClassIndex,
                                    "",
                                    clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int clockMethodIndex = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] clockMethodName = new Object[1];
                            decodeString(null, null, clockMethodIndex,
                                    "",
                                    clockMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        Long checkTime = now;
                        Class timeHolderClass = (Class) ClassResolver.resolve(-16776631 - Color.rgb(0, 0, 0),
                                26 - ExpandableListView.getPackedPositionChild(0L),
                                (char) View.resolveSizeAndState(0, 0, 0));
                        byte timeNameLength = (byte) keys[33];
                        Object[] timeFieldName = new Object[1];
                        decodeKeyName((byte) (seed >>> 2), timeNameLength, (byte) (timeNameLength | 6), timeFieldName);
                        timeHolderClass.getField((String) timeFieldName[0]).set(null, checkTime);
                    }
                }
                // The first elements of entries 0 and 1 must match; otherwise the method throws.
                int expectedKey = ((int[]) contextResult[1])[0];
                if (((int[]) contextResult[0])[0] != expectedKey) {
                    throw null;
                }
                // Entry 2 supplies the key for the final setX call. The return after that call is
                // the only normal exit of attachBaseContext.
                int contextKey = ((int[]) contextResult[2])[0];
                try {
                    Object[] keyArgs = new Object[3];
                    keyArgs[2] = 11;
                    keyArgs[1] = 0;
                    keyArgs[0] = contextKey;
                    Object keyMethod = ClassResolver.memberCache.get(1250120384);
                    if (keyMethod == null) {
                        Class resolverClass = (Class) ClassResolver.resolve(View.combineMeasuredStates(0, 0) + 585,
                                TextUtils.indexOf("", "", 0, 0) + 27,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte methodLength = (byte) (keys[26] - 1);
                        Object[] methodName = new Object[1];
                        decodeKeyName((byte) 28, methodLength, (byte) methodLength, methodName);
                        keyMethod = resolverClass.getMethod((String) methodName[0], int.class, int.class, int.class);
                        ClassResolver.memberCache.put(1250120384, keyMethod);
                    }
                    int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    Object[] checkArgs = new Object[2];
                    checkArgs[1] = key;
                    checkArgs[0] = contextResult;
                    Object checkMethod = ClassResolver.memberCache.get(-203482893);
                    if (checkMethod == null) {
                        checkMethod = ((Class) ClassResolver.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 2700,
                                27 - View.combineMeasuredStates(0, 0),
                                (char) (39871 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))))
                                .getMethod("setX", Object[].class, int.class);
                        ClassResolver.memberCache.put(-203482893, checkMethod);
                    }
                    ((Method) checkMethod).invoke(null, checkArgs);
                    return;
                } catch (Throwable caught) {
                    error = caught;
                }
            }
            // Unwraps one level, so an exception raised inside a reflectively called method
            // surfaces instead of its InvocationTargetException wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrows checked throwables unchanged without declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string from one of three inputs, chosen by decodeFromBytes and then
     * decodeFromChars: the ISO-8859-1 bytes of byteData, the chars of charData, or the codes
     * array. The input is read back to front, shifted by offset and used as an index into
     * charTable, after the table's entries have been mapped through a resolved method. Each table
     * value, minus a key derived from maxValue, becomes the next char. The result goes into
     * out[0]; failures in the reflective calls are unwrapped and rethrown unchecked.
     */
    private static void decodeString(String charData, int[] codes, int offset, String byteData, Object[] out) {
        try {
            // The ternaries convert only non-null inputs. A null input stays null and is
            // dereferenced only by the branch that reads it.
            byte[] bytes = (byte[]) ((byteData != null ? 1 : 0) == 1 ? byteData.getBytes("ISO-8859-1") : byteData);
            char[] charArray = (char[]) ((charData != null ? 1 : 0) != 1 ? charData : charData.toCharArray());
            // state carries the length and position, so the reflective advance call can move the
            // loop forward.
            DecodeState state = new DecodeState();
            char[] table = Verify4FActivity.charTable;
            Throwable error;
            failed: {
                // Every table entry is mapped into a fresh array, so charTable itself is left
                // unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; (index < length ? 1 : 0) != 0; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] charArgs = {(int) entry};
                            Object charMethod = ClassResolver.memberCache.get(1571744237);
                            if (charMethod == null) {
                                int classIndex = 1904 - TextUtils.indexOf("", '0', 0);
                                int classSpan = 18 - KeyEvent.normalizeMetaState(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class resolverClass = (Class) ClassResolver.resolve(classIndex, classSpan,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                                // Method names for these lookups come from decodeLabel, with
                                // arguments derived from labelKeySeed.
                                byte labelStart = (byte) (labelKeySeed - 4);
                                byte labelLength = (byte) labelStart;
                                Object[] methodName = new Object[1];
                                decodeLabel(labelStart, labelLength, (byte) labelLength, methodName);
                                charMethod = resolverClass.getMethod((String) methodName[0], int.class);
                                ClassResolver.memberCache.put(1571744237, charMethod);
                            }
                            // The resolved method takes an int and returns a Character.
                            charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                int charKey = maxValue;
                int key;
                try {
                    Object[] keyArgs = {charKey};
                    Object keyMethod = ClassResolver.memberCache.get(1987877596);
                    if (keyMethod == null) {
                        Class resolverClass = (Class) ClassResolver.resolve((ViewConfiguration.getPressedStateDuration() >> 16)
                                + 2339, Color.blue(0) + 20, (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte labelStart = (byte) (labelKeySeed - 4);
                        byte labelLength = (byte) (labelStart + 1);
                        Object[] methodName = new Object[1];
                        decodeLabel(labelStart, labelLength, (byte) (labelLength - 1), methodName);
                        keyMethod = resolverClass.getMethod((String) methodName[0], int.class);
                        ClassResolver.memberCache.put(1987877596, keyMethod);
                    }
                    // One key is derived per call and subtracted from every output char.
                    key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
                // Bytes are tried first, then chars, then codes; the first enabled flag wins, and
                // its branch returns.
                boolean fromBytes = Verify4FActivity.decodeFromBytes;
                int altBranch = 99;
                if (fromBytes) {
                    int step = decodeState + 91;
                    decodeCounter = step % 128;
                    char[] result;
                    // An odd step starts writing at position 1, leaving result[0] as the zero
                    // char; an even step starts at 0. With decodeState 1 the step is 92, so
                    // writing starts at 0.
                    if ((step % 2 != 0 ? 69 : 25) != 25) {
                        state.length = bytes.length;
                        result = new char[state.length];
                        state.position = 1;
                    } else {
                        state.length = bytes.length;
                        result = new char[state.length];
                        state.position = 0;
                    }
                    while (state.position < state.length) {
                        int loopStep = decodeCounter + 99;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // Input is read in reverse: for a 3-byte input, output 0 comes from byte 2
                        // and output 1 from byte 1. Bytes are signed, so a value of 0x80 or above
                        // is negative before offset is added.
                        result[state.position] = (char) (table[bytes[state.length - 1
                                - state.position] + offset] - key);
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object advanceMethod = ClassResolver.memberCache.get(-1811973102);
                            if (advanceMethod == null) {
                                Class resolverClass = (Class) ClassResolver.resolve(View.MeasureSpec.getSize(0) + 510,
                                        37 - Color.red(0), (char) TextUtils.indexOf("", "", 0, 0));
                                int labelSeed = labelKeySeed;
                                byte labelStart = (byte) (labelSeed - 4);
                                Object[] methodName = new Object[1];
                                decodeLabel(labelStart, (byte) (labelStart | 0x1c), (byte) (labelSeed - 4), methodName);
                                advanceMethod = resolverClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ClassResolver.memberCache.put(-1811973102, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    // Each branch writes its string to out[0] and returns, so only the failed
                    // block reaches the rethrow below.
                    out[0] = new String(result);
                    return;
                }
                if (decodeFromChars) {
                    int step = decodeState + 73;
                    decodeCounter = step % 128;
                    char[] result;
                    // Both arms set the same length and buffer, so the parity affects only the
                    // counter.
                    if ((step % 2 != 0 ? 70 : altBranch) != 70) {
                        state.length = charArray.length;
                        result = new char[state.length];
                    } else {
                        state.length = charArray.length;
                        result = new char[state.length];
                    }
                    state.position = 0;
                    while (state.position < state.length) {
                        // Unlike the byte branch, this one subtracts offset before indexing the
                        // table.
                        result[state.position] = (char) (table[charArray[state.length - 1
                                - state.position] - offset] - key);
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object advanceMethod = ClassResolver.memberCache.get(-1811973102);
                            if (advanceMethod == null) {
                                Class resolverClass = (Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize() >> 8)
                                        + 510, 37 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) Color.red(0));
                                int labelSeed = labelKeySeed;
                                byte labelStart = (byte) (labelSeed - 4);
                                Object[] methodName = new Object[1];
                                decodeLabel(labelStart, (byte) (labelStart | 0x1c), (byte) (labelSeed - 4), methodName);
                                advanceMethod = resolverClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ClassResolver.memberCache.put(-1811973102, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    String decoded = new String(result);
                    int endStep = decodeCounter + 3;
                    decodeState = endStep % 128;
                    int endParity = endStep % 2;
                    out[0] = decoded;
                    return;
                }
                // Fallback over codes. It also subtracts offset, but steps the position directly
                // instead of through the reflective advance call.
                int position = 0;
                state.length = codes.length;
                char[] result = new char[state.length];
                while (true) {
                    state.position = position;
                    if (state.position >= state.length) {
                        break;
                    }
                    result[state.position] = (char) (table[codes[state.length - 1
                            - state.position] - offset] - key);
                    position = state.position + 1;
                }
                out[0] = new String(result);
                return;
            }
            // Unwraps one level of cause, as in attachBaseContext.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Forwards to the base onResume and advances the flow counters.
     */
    @Override
    protected void onResume() {
        int step = flowState + 107;
        flowCounter = step % 128;
        int parity = step % 2;
        super.onResume();
        int nextStep = flowState + 93;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int crash = 43 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Forwards to the base onPause and advances the flow counters.
     */
    @Override
    protected void onPause() {
        int step = flowCounter + 51;
        flowState = step % 128;
        int branch = step % 2 == 0 ? 46 : 87;
        super.onPause();
        if (branch != 87) {
            try {
                int crash = 13 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Produces a string of sizeSeed + 4 bytes from nameKeys. The first byte is 115 - valueSeed;
     * each following byte is the previous value minus the next nameKeys entry minus 6, starting
     * with the entry at positionSeed + 5. For example, sizeSeed 2 yields six bytes using entries
     * positionSeed + 5 through positionSeed + 9. The running value is an int, and only its low 8
     * bits are stored. String(byte[], int) with hibyte 0 turns each byte into the char of its
     * unsigned value, and the result goes to obj[0].
     */
    private static void decodeKeyName(byte positionSeed, int sizeSeed, byte valueSeed, Object[] obj) {
        int size = sizeSeed + 4;
        byte[] keys = nameKeys;
        int position = positionSeed + 4;
        int value = 115 - valueSeed;
        byte[] ret = new byte[size];
        int index;
        if (keys == null) {
            value = size + -value - 6;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            ret[index] = (byte) value;
            if (next == size) {
                obj[0] = new String(ret, 0);
                return;
            }
            position++;
            value = value + -keys[position] - 6;
            index = next;
        }
    }

    /**
     * Produces a string of 1 - 4 * sizeSeed bytes from labelKeys. The first byte is valueSeed * 2
     * + 66, and each following byte subtracts the next labelKeys entry from the previous value,
     * starting at index positionSeed * 3 + 4. For example, sizeSeed -2 gives nine bytes using
     * eight entries, while a positive sizeSeed gives a negative array size, which throws. Bytes
     * become chars by their unsigned value, and the result goes to obj[0].
     */
    private static void decodeLabel(int sizeSeed, int valueSeed, byte positionSeed, Object[] obj) {
        int value = valueSeed * 2 + 66;
        int size = 1 - sizeSeed * 4;
        byte[] keys = labelKeys;
        int position = positionSeed * 3 + 4;
        byte[] ret = new byte[size];
        int index;
        if (keys == null) {
            int previous = position;
            index = 0;
            position++;
            value = size + -previous;
        } else {
            index = 0;
        }
        while (true) {
            ret[index] = (byte) value;
            if (++index == size) {
                obj[0] = new String(ret, 0);
                return;
            }
            byte delta = keys[position];
            position++;
            value += -delta;
        }
    }

    /**
     * Installs the nameKeys table and its seed. The static initializer calls it after zeroing
     * nameKeySeed, so 68 is the value that stays.
     */
    static void initKeysA() {
        nameKeys = new byte[]{};
        nameKeySeed = 68;
    }

    /**
     * Installs the labelKeys table and its seed. The static initializer calls it after clearing
     * both fields, so these values stay.
     */
    static void initKeysB() {
        labelKeys = new byte[]{};
        labelKeySeed = 4;
    }

    /**
     * The cast to the type parameter is erased at run time, so any Throwable, checked or not,
     * leaves the caller without a throws clause. The RuntimeException return type lets callers
     * write throw sneakyThrow(e) as a statement that ends the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
