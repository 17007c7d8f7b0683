package com.sysabex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.strings.decode.DecodeState;
import com.strings.decode.reflect.ReflectionCache;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point for capture, enrollment and verification; the newest instance created by newInstance
 * is kept in the static instance field.
 */
public class IdentySdk {
    static IdentySdk instance;

    protected Action action = Action.CAPTURE;
    protected boolean running = false;
    boolean defaultGuide;
    boolean thumbGuide;
    protected Map resultsByHand = new HashMap<>();
    protected Map attributesMap = new HashMap<>();
    private Finger[] enrollFingers;
    private int errorCode;
    private int secureLevel;
    private QualityMode qualityMode;
    private boolean qualityEnabled;
    private boolean emptyFlag;
    private boolean paused;
    private int count;
    private FingerDetectionMode[] detectionModes;
    private static int selectionFromTop;
    // Counters stepped throughout the class; their parity selects branches.
    private static int stateCounter;
    private static int cursorSeed;
    private static int stateCounterA;
    private static int stateCounterB;
    private boolean active;
    private static String detectionModesKeyAlt;
    WSQCompression wsqCompression;
    IdentyEncrytion encryption;
    String clubName;
    private static String detectionModesKey;
    int translationCallback;
    private IdentyUser currentUser;
    private boolean allowHandChange;
    private List pendingList;
    private boolean debugMode;
    Activity activity;
    protected IdentyResponseListener responseListener;
    LManager lManager;
    IdentyCustomEncryption customEncryption;

    /**
     * Finishes a session by sending the transaction and then queuing CompletionTask in the
     * background.
     */
    protected void complete() {
        int i = cursorSeed + 81;
        stateCounter = i % 128;
        instance.logMemory("on complete");
        // A failed transaction send is ignored, so the completion task below is still queued.
        try {
            lManager.sendTransaction();
        } catch (Exception e) {
        }
        AsyncTask.execute(new CompletionTask(this));
        int i1 = cursorSeed + 25;
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Runs the flow that matches the current action. No branch matches, and nothing runs, for any
     * other action value.
     */
    protected void performAction() {
        int i = cursorSeed + 21;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            this.action.equals(Action.CAPTURE);
            throw new NullPointerException();
        }

        if (this.action.equals(Action.CAPTURE)) {
            try {
                capture();
            } catch (NoDetectionModeException |
                    AttemptsExceededLimitException |
                    TimeoutExceededLimitModeException e) {
                // The checked exceptions are wrapped because performAction declares none.
                throw new RuntimeException(e);
            }
            return;
        }

        if (action.equals(Action.ENROLL)) {
            int i1 = cursorSeed + 23;
            stateCounter = i1 % 128;
            try {
                enroll();
            } catch (NoDetectionModeException |
                    AttemptsExceededLimitException |
                    TimeoutExceededLimitModeException e) {
                throw new RuntimeException(e);
            }
            if (i1 % 2 == 0) {
                return;
            }
            throw new NullPointerException();
        }

        if (action.equals(Action.VERIFY)) {
            int i1 = cursorSeed + 87;
            stateCounter = i1 % 128;
            try {
                verify();
            } catch (NoDetectionModeException |
                    AttemptsExceededLimitException |
                    TimeoutExceededLimitModeException e) {
                throw new RuntimeException(e);
            }
            if (i1 % 2 == 0) {
                return;
            }
            throw new ArithmeticException("/ by zero");
        }
    }

    // Generates an id for the WSQ template and passes it on with hand, finger and user.
    private void storeTemplate(byte[] compress, Finger finger, Hand hand, IdentyUser user) {
        // Any failure while building the id or storing the template leaves the method early, so
        // the counter step after the try does not run.
        try {
            invokeDispatch(new Object[]{this,
                    Fpnative.generateID(((Long) IdSeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
                    (int) System.currentTimeMillis())).longValue(), FingerIndexMapper.fromPair(new Pair<>(hand, finger)).ordinal(),
                    Template.WSQ.ordinal(), compress), hand, finger, user}, -818912761, 818912763,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Exception e) {
            return;
        }
        int i = stateCounter + 29;
        cursorSeed = i % 128;
    }

    /**
     * Replaces the shared static instance each time it is called.
     */
    public static boolean newInstance(Activity activity,
                                      byte[] key, InitializationListener<IdentySdk> callback,
                                      IdentyResponseListener responseListener, boolean includeDebugFile, boolean wsqComp)
            throws Exception {
        instance = new IdentySdk(activity, key, callback, responseListener, includeDebugFile);
        int i = stateCounter + 15;
        cursorSeed = i % 128;
        if (i % 2 != 0) {
            return true;
        }
        throw new NullPointerException();
    }

    protected void setGuidanceEnabled(boolean running) {
        int i = cursorSeed + 69;
        stateCounter = i % 128;
        this.running = running;
        int i1 = stateCounter + 33;
        cursorSeed = i1 % 128;
    }

    /**
     * Returns true only when the camera may be used. In that case the camera is initialised before
     * returning. When permission is denied, a CAMERA_PERMISSION_REQUIRED error goes to the
     * response listener and no camera is set up.
     */
    protected boolean checkCameraPermission() {
        boolean permitted;

        // Below Android M, permissions are granted at install time, so no runtime check is made.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            permitted = activity.checkSelfPermission(Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED;
            if (!permitted) {
                int i = cursorSeed + 47;
                stateCounter = i % 128;
                int i1 = stateCounter + 21;
                cursorSeed = i1 % 128;
            }
        } else {
            permitted = true;
        }

        if (!permitted) {
            IdentyError identyError = new IdentyError(ERRORS.CAMERA_PERMISSION_REQUIRED, null, action, translationCallback, wsqCompression, encryption, clubName, customEncryption, activity, attributesMap);
            responseListener.onErrorResponse(identyError, getSelectedFingersSet());
            int i = stateCounter + 11;
            cursorSeed = i % 128;
            if (i % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            return (false);
        }
        initCamera();

        return (true);
    }

    /**
     * Reads the license bytes from the named asset file and hands them to the byte-array overload.
     */
    public static boolean newInstance(Activity activity,
                                      String licenseName, InitializationListener<IdentySdk> callback,
                                      IdentyResponseListener responseListener, boolean includeDebugFile, boolean wsqComp)
            throws Exception {
        int i = cursorSeed + 23;
        stateCounter = i % 128;
        boolean initialized = newInstance(activity,
                LManager.getFileDataFromFile(activity.getAssets(), licenseName), callback,
                responseListener, includeDebugFile, wsqComp);
        int i1 = stateCounter + 11;
        cursorSeed = i1 % 128;
        if (i1 % 2 != 0) {
            return initialized;
        }
        throw new NullPointerException();
    }

    /**
     * Starts verification for the given user. The error code and security level are stored before
     * any check, so they persist even when this call throws or returns false.
     */
    public boolean verify(IdentyUser identyUser, int errorCode, int secureLevel)
            throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int i = cursorSeed + 109;
        stateCounter = i % 128;
        this.errorCode = errorCode;
        this.secureLevel = secureLevel;
        // Verification needs at least one detection mode.
        if (detectionModes == null || detectionModes.length == 0) {
            throw new NoDetectionModeException();
        }
        int i1 = cursorSeed + 121;
        stateCounter = i1 % 128;
        // checkCameraPermission has already reported the error to the listener at this point.
        if (!checkCameraPermission()) {
            int i2 = stateCounter + 99;
            cursorSeed = i2 % 128;
            return i2 % 2 == 0;
        }
        initCamera();
        currentUser = identyUser;
        // Results from any earlier session are dropped before the enrollment check below.
        resultsByHand = new HashMap<>();
        // VERIFICATION quality is applied only when no quality mode was set explicitly.
        if (!qualityEnabled) {
            qualityMode = QualityMode.VERIFICATION;
        }
        // Returns false without starting any activity when the user is not enrolled for these
        // modes.
        if (isEnrolled(detectionModes, identyUser) == false)
            return false;
        boolean guide;
        // Only the first detection mode decides which guide is used. A thumb uses thumbGuide, and
        // a mode with no finger uses defaultGuide.
        if (detectionModes[0].getFinger() != null) {
            int i2 = stateCounter + 63;
            cursorSeed = i2 % 128;
            guide = detectionModes[0].getFinger().equals(Finger.THUMB) ? thumbGuide : defaultGuide;
        } else {
            guide = defaultGuide;
        }
        action = Action.VERIFY;
        Intent intent = new Intent(activity, GuideNoGuideHelper.getVerifyClass(activity, guide, detectionModes));
        intent.putExtra("type", "verify");
        // The same modes are stored under two keys, so a reader of either key receives them.
        intent.putExtra(detectionModesKey, detectionModes);
        intent.putExtra(detectionModesKeyAlt, detectionModes);
        // Request code 102 is shared by verify and capture, while enroll uses 101.
        activity.startActivityForResult(intent, 102);
        try {
            // A notification failure does not change the result, which stays true.
            notifyAction(action.toString());
        } catch (Exception ignored) {
        }
        return true;
    }

    protected void setKeepAlive(boolean keepAlive) {
        int i = stateCounter + 3;
        cursorSeed = i % 128;
        debugMode = keepAlive;
        if (i % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Builds a String into objArr[0] from the first "properties" characters of string. Each
     * character is offset by shift and then mixed with selectionFromTop. After that the array is
     * rotated left by i when i > 0 and reversed when asc is true. Precondition: string holds at
     * least "properties" characters and 0 <= i <= properties; otherwise the array copies or
     * indexing throw.
     */
    private static void decryptString(String string, int shift, int properties, int i, boolean asc, Object[] objArr) {
        try {
            char[] string2Char;
            if (!(string == null)) {
                string2Char = string.toCharArray();
            } else {
                string2Char = null;
            }
            DecodeState bLocal = new DecodeState();
            char[] cArr = new char[properties];
            bLocal.index = 0;

            stateCounterA = (49 + stateCounterB) % 128;

            Throwable failure;
            decode:
            while (true) {
                if (bLocal.index >= properties) {
                    // Rotation example with properties 5 and i 2: "abcde" becomes "cdeab".
                    if (i > 0) {
                        stateCounterB = (stateCounterA + 63) % 128;
                        bLocal.shift = i;
                        // Rotate the characters left by the given count
                        char[] cArr2 = new char[properties];
                        System.arraycopy(cArr, 0, cArr2, 0, properties);
                        System.arraycopy(cArr2, 0, cArr, properties - bLocal.shift, bLocal.shift);
                        System.arraycopy(cArr2, bLocal.shift, cArr, 0, properties - bLocal.shift);
                    }
                    // Reversal example: "cdeab" becomes "baedc".
                    if (asc) {
                        char[] cArr3 = new char[properties];
                        bLocal.index = 0;
                        while (bLocal.index < properties) {
                            cArr3[bLocal.index] = cArr[(properties - bLocal.index) - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = bLocal;
                                args[0] = bLocal;
                                // Reflective methods are cached under fixed keys, so each one is
                                // looked up only once per process.
                                Object step = ReflectionCache.methodCache.get(1621727771);
                                if (step == null) {
                                    int classId = TextUtils.getOffsetBefore("", 0) + 2050;
                                    int classLength = TextUtils.indexOf("", '0', 0, 0) + 20;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class owner = (Class) ReflectionCache.loadClass(classId, classLength,
                                            (char) (1 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)));
                                    Object[] nameHolder = new Object[1];
                                    decodeMethodName((byte) 0, (byte) 1, (byte) 0, nameHolder);
                                    step = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1621727771, step);
                                }
                                // Advances the decoding position
                                ((Method) step).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                        cArr = cArr3;
                    }
                    objArr[0] = new String(cArr);
                    return;
                }
                bLocal.current = string2Char[bLocal.index];
                cArr[bLocal.index] = (char) (shift + bLocal.current);
                int position = bLocal.index;
                char encoded = cArr[position];
                int seed = selectionFromTop;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) encoded;
                    Object mix = ReflectionCache.methodCache.get(-352703243);
                    if (mix == null) {
                        Class owner = (Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 2458,
                                TextUtils.getCapsMode("", 0, 0) + 20,
                                (char) (ExpandableListView.getPackedPositionType(0L) + 38896));
                        Object[] nameHolder = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, nameHolder);
                        mix = owner.getMethod((String) nameHolder[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-352703243, mix);
                    }
                    charValue = (Character) ((Method) mix).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                cArr[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = bLocal;
                    args[0] = bLocal;
                    Object step = ReflectionCache.methodCache.get(1621727771);
                    if (step == null) {
                        Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16)
                                + 2050, TextUtils.lastIndexOf("", '0', 0, 0) + 20,
                                (char) TextUtils.getOffsetBefore("", 0));
                        Object[] nameHolder = new Object[1];
                        decodeMethodName((byte) 0, (byte) 1, (byte) 0, nameHolder);
                        step = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1621727771, step);
                    }
                    ((Method) step).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // A reflective call wraps the real error. Its cause is rethrown when present, and the
            // wrapper is rethrown otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // The rethrown error is unchecked, so callers need no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Starts a capture session. It throws when there are no detection modes, and returns false
     * when camera permission is missing.
     */
    public boolean capture() throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int i = stateCounter + 69;
        cursorSeed = i % 128;
        boolean guide;
        if (i % 2 != 0) {

            if (detectionModes == null || detectionModes.length == 0) {
                throw new NoDetectionModeException();
            }
            if (!checkCameraPermission()) {
                int i1 = stateCounter + 85;
                cursorSeed = i1 % 128;
                return false;
            }
            action = Action.CAPTURE;
            // Results from earlier sessions are discarded before the capture activity starts.
            resultsByHand = new HashMap<>();

            if (detectionModes[0].getFinger() != null) {
                guide = detectionModes[0].getFinger().equals(Finger.THUMB) ? thumbGuide : defaultGuide;
            } else {
                guide = defaultGuide;
            }
            Intent intent = new Intent(activity, GuideNoGuideHelper.getCaptureClass(activity, guide, detectionModes));
            intent.putExtra("type", "capture");
            intent.putExtra(detectionModesKey, detectionModes);
            intent.putExtra(detectionModesKeyAlt, detectionModes);
            activity.startActivityForResult(intent, 102);
            try {
                notifyAction(action.toString());
            } catch (Exception e) {
            }
            return true;
        }
        throw new NullPointerException();
    }

    /**
     * Clears emptyFlag or sets it depending on the counter's parity, and returns this for
     * chaining.
     */
    protected IdentySdk reset() {
        int i = stateCounter + 85;
        cursorSeed = i % 128;
        emptyFlag = i % 2 == 0 ? false : true;
        int i1 = stateCounter + 99;
        cursorSeed = i1 % 128;
        return this;
    }

    /**
     * Starts enrollment for the default user. It throws NoDetectionModeException when the modes
     * are null or empty, and returns false when camera permission is missing.
     */
    public boolean enroll() throws NoDetectionModeException, AttemptsExceededLimitException,
            TimeoutExceededLimitModeException {
        boolean guide;
        if (detectionModes != null) {
            int i = stateCounter + 55;
            cursorSeed = i % 128;
            if (detectionModes.length != 0) {
                if (!checkCameraPermission()) {
                    return false;
                }
                currentUser = getDefaultUser();
                action = Action.ENROLL;
                // ENROLLMENT quality is applied only when no quality mode was set explicitly.
                if (!qualityEnabled) {
                    int i1 = stateCounter + 47;
                    cursorSeed = i1 % 128;
                    qualityMode = QualityMode.ENROLLMENT;
                }
                resultsByHand = new HashMap<>();
                if (detectionModes[0].getFinger() != null) {
                    guide = detectionModes[0].getFinger().equals(Finger.THUMB) ? thumbGuide : defaultGuide;
                } else {
                    guide = defaultGuide;
                }
                Intent intent = new Intent(activity, GuideNoGuideHelper.getRegistrationClass(activity, guide, detectionModes));
                intent.putExtra("type", "register");
                intent.putExtra(detectionModesKey, detectionModes);
                intent.putExtra(detectionModesKeyAlt, detectionModes);
                // Request code 101 lets the result of enrollment be told apart from capture and
                // verify, which use 102.
                activity.startActivityForResult(intent, 101);
                try {
                    notifyAction(action.toString());
                } catch (Exception e) {
                    // The activity has already started, so a notification failure still reports
                    // success.
                    return true;
                }
                int i1 = stateCounter + 75;
                cursorSeed = i1 % 128;
                return true;
            }
        }
        throw new NoDetectionModeException();
    }

}
