package com.sysabex;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.LicenseCallback;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.cipher.StreamCipher;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.statusupdate.FingerStatusUpdator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import android.util.Base64;
import android.util.Log;
import com.sysabex.exceptions.UnSupportedTemplateException;
import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import com.sysabex.app.users.IdentyUserManager;
import java.util.Date;
import java.util.Set;
import android.provider.Settings;
import com.sysabex.app.ImageCache;
import com.sysabex.enrollment.EnrollmentStore;
import java.util.Arrays;
import com.sysabex.codec.TemplateCodec;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.protect.runtime.ReflectionCache;
import java.lang.reflect.Method;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import com.strings.decode.DecodeState;
import org.identy.opencv.core.Mat;
import com.sysabex.stats.Summary;

public class IdentySdk {
    private static byte[] decryptKeyA = null;
    private static int decryptKeyALength;
    private static byte[] decryptKeyB;
    private static int decryptKeyBOffset = 0;
    private static int selectionFromTop;
    /**
     * Published only from the license success callback, so getInstance fails until a license check
     * has passed. The static instance field, by contrast, is set as soon as the constructor
     * returns.
     */
    static IdentySdk activeInstance;
    private static int stateCounterA;
    private static int stateCounterB;
    private static int stateCounter;
    private static int cursorSeed;
    private static String selectedOptionKey;
    private static String optionsKey;
    private String internalTransactionId;
    /**
     * Consulted by copyOrDecryptFile only while encryption is null; then each extracted template
     * file is read whole, passed through decrypt and written to its target path.
     */
    IdentyCustomEncryption customEncryption;
    private int outputWidth;
    private String installUserId;
    private Bitmap.CompressFormat gimageFormat;
    private String locale;
    private FingerStatusUpdator fingerStatusUpdator;
    private String installationId;
    long loadElapsedMs;
    private String attackS;
    long initElapsedMs;
    private int outputHeight;
    /**
     * Operation in progress. capture, enroll, verify and the template methods overwrite it before
     * starting, performAction branches on it, and every IdentyError built in this class carries
     * its current value.
     */
    protected Action action = Action.CAPTURE;
    protected boolean running = false;
    /**
     * Results keyed by hand, then finger. Each capture, enroll and verify start replaces it with
     * an empty map, addAttempt and the createAttempt methods add to it, and the match callbacks
     * release or clear every output and replace it again after the response is sent.
     */
    protected Map<Hand, Map<Finger, FingerOutput>> resultsByHand = new HashMap<>();
    /**
     * Holds the Base64 image of an attempt, keyed by the list of hand and finger pairs of that
     * attempt, once enableGImage has been called; the map is passed into each IdentyError and
     * VerifyIdentyResponse.
     */
    protected Map attributesMap = new HashMap();
    private Finger[] fingers;
    private boolean inlineGuide;
    private boolean displayMoveNextDialog;
    /**
     * Keys added by recordTransaction. Being a set, the same detection mode recorded twice by one
     * instance leaves one key. getSelectedFingersSet hands out a copy of it.
     */
    private HashSet transactionKeys;
    /**
     * Construction time in milliseconds; recordTransaction uses it in whole seconds, so every key
     * of one instance shares the same time part.
     */
    private long startTime;
    private boolean customSdk;
    private boolean matchMultiple;
    FingerMatchSecLevel matchSecLevel;
    /**
     * Default 5. validateLimits accepts 0 to 6 inclusive, and buildTransaction writes the value
     * into the transaction string.
     */
    private int allowedAttempts;
    /**
     * Default 30. validateLimits accepts 0 to 40 inclusive, and buildTransaction appends it last
     * in the transaction string.
     */
    private int allowedTimeLimit;
    private CaptureMode captureMode;
    boolean defaultGuide;
    boolean thumbGuide;
    private QualityMode qualityMode;
    /**
     * While false, enroll sets qualityMode to ENROLLMENT and the verify paths set it to
     * VERIFICATION before each start, replacing any mode stored earlier.
     */
    private boolean qualityModeSet;
    private int fingerPrintDrawable;
    private boolean disableOuterBox;
    private boolean emptyFlag;
    private InlineGuideOption guideOption;
    /**
     * Transaction text built by buildTransaction and waiting to be sent. addTransaction puts it in
     * front of the next value once and then clears it, so only the first value after an operation
     * carries it.
     */
    private String pendingTransaction;
    private FingerAS fingerAs;
    boolean previewReady;
    private boolean allowTabletLandscape;
    /**
     * Summary objects keyed by the list of hand and finger pairs of an attempt; submitAttempts
     * fills it only after enablesd has set summaryEnabled.
     */
    HashMap summaries;
    private boolean summaryEnabled;
    private boolean listsEnabled;
    private boolean paused;
    private int count;
    private HashMap qcThresholds;
    /**
     * Defaults to L4F alone. capture, enroll and verify throw NoDetectionModeException when it is
     * null or empty, and the finger of its first entry decides between thumbGuide and
     * defaultGuide.
     */
    private FingerDetectionMode[] detectionModes;
    /**
     * Template types wanted in responses. The licensed constructor seeds it with PNG mapped to
     * null, setRequiredTemplates replaces the whole map, and it is passed to every fillPrintsInfo
     * call here.
     */
    HashMap requiredTemplates;
    private boolean active;
    private boolean ready;
    WSQCompression wsqCompression;
    /**
     * When non-null it takes precedence over customEncryption in copyOrDecryptFile, which then
     * runs a StreamCipher keyed by encryptionKey.
     */
    IdentyEncrytion encryption;
    String encryptionKey;
    /**
     * Flags handed to android.util.Base64 for every decode of caller input and every encode of
     * captured images; 0 is Base64.DEFAULT.
     */
    int base64EncodingFlag;
    private boolean useWsq;
    /**
     * Starts as "demo". setMode only stores COMMERCIAL or DEMO in any letter case, and isDemoMode
     * compares ignoring case.
     */
    private String mode;
    private boolean licenseValid;
    private IdentyUser currentUser;
    private boolean allowHandChange;
    private boolean captureBusy;
    /**
     * Fingers the operation covers. The licensed constructor selects all ten; isEnrolled and
     * removeEnrollment skip any enrolled finger that is not in this list.
     */
    private List pendingList;
    private boolean displayTransactionAlerts;
    /**
     * Set by enableGImage. While false, the submit methods discard the Base64 image they built, so
     * attributesMap receives no image entries.
     */
    private boolean finished;
    private boolean keepAlive;
    /**
     * Created only when showLoading is true and the dialog could be built; every dismiss checks it
     * for null because of that.
     */
    ProgressDialog progressDialog;
    Activity activity;
    protected IdentyResponseListener responseListener;
    /**
     * Set in the constructor to the manager running the check and replaced by the one passed to
     * onSuccess; it stays null when the license is null or empty.
     */
    LManager lManager;

    /**
     * Last object created by newInstance, assigned right after the constructor returns whether or
     * not the license check later succeeds. The match callbacks log memory through it rather than
     * through the object that built the response.
     */
    static IdentySdk instance;
    private static int branchSeed;
    private static int branchStep = 1;
    private static int flowState;
    private static int flowStep = 1;
    private static int flowIndex;
    private static int flowSeed = 1;
    private static int flowCounter;
    private boolean trainingFlag;
    boolean verificationFlag, allowVerificationAfterSpoof;
    private boolean sdkReady;
    private boolean encryptionEnabled, childViewEnabled;
    private boolean useTransactionAS;
    private String deviceModel;
    private String deviceBrand;
    private String deviceSerial;
    private long setupTimeMillis;
    private boolean displayBoxes;
    private boolean verifying;
    /**
     * Time buildTransaction read for the latest transaction string.
     */
    private long timestamp;

    static {
        decryptKeyALength = 0;
        decryptKeyB = null;
        initDecryptKeyA();
        stateCounterA = 0;
        stateCounterB = 1;
        initDecryptKeyB();
        stateCounter = 0;
        cursorSeed = 1;
        resetSelectionStamp();
        // Both native libraries are loaded when the class initialises, before any instance exists.
        NativeLibrary.load("finger-native-lib");
        NativeLibrary.load("support-native-lib");
        // Intent extra names; capture, enroll, verify and verify2 put the detection mode array
        // under both keys.
        selectedOptionKey = "option_selected";
        optionsKey = "options";
        int i = cursorSeed + 23;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Runs the license check. A null license reports LICENSE_NOT_EXIST and a zero-length one
     * LICENSE_EMPTY through the response listener, synchronously and before newInstance stores the
     * object in instance; both leave lManager null and never reach onInit. Any other license goes
     * to a new LManager whose callback finishes initialisation.
     */
    private IdentySdk(Activity activity, byte[] license, InitializationListener listener, IdentyResponseListener responseListener, boolean showLoading) {
        this.fingers = new Finger[]{Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE, Finger.THUMB};
        this.inlineGuide = false;
        this.displayMoveNextDialog = true;
        this.transactionKeys = new HashSet();
        this.startTime = Calendar.getInstance().getTimeInMillis();
        this.customSdk = false;
        this.matchMultiple = false;
        this.matchSecLevel = FingerMatchSecLevel.MEDIUM;
        this.allowedAttempts = 5;
        this.allowedTimeLimit = 30;
        this.captureMode = CaptureMode.H;
        this.defaultGuide = false;
        this.thumbGuide = false;
        this.qualityMode = QualityMode.VERIFICATION;
        this.qualityModeSet = false;
        this.fingerPrintDrawable = 0;
        this.disableOuterBox = false;
        this.emptyFlag = false;
        this.guideOption = new InlineGuideOption(300, 10);
        this.pendingTransaction = null;
        this.fingerAs = FingerAS.BALANCED_VERY_HIGH;
        this.previewReady = false;
        this.allowTabletLandscape = false;
        this.summaries = new HashMap();
        this.summaryEnabled = false;
        this.listsEnabled = false;
        this.paused = false;
        this.count = -1;
        this.qcThresholds = new HashMap();
        this.detectionModes = new FingerDetectionMode[]{FingerDetectionMode.L4F};
        this.requiredTemplates = new HashMap();
        this.active = false;
        this.ready = true;
        this.wsqCompression = WSQCompression.WSQ_10_1;
        this.encryption = null;
        this.encryptionKey = "";
        this.base64EncodingFlag = 0;
        this.useWsq = true;
        this.mode = "demo";
        this.licenseValid = true;
        this.currentUser = null;
        this.allowHandChange = false;
        this.captureBusy = false;
        this.pendingList = new ArrayList();
        this.displayTransactionAlerts = true;
        this.finished = false;
        this.keepAlive = false;
        // Start of the license check; the success callback subtracts it from the current time to
        // get initElapsedMs.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // All ten fingers are selected by default, left hand first; setSelectedFingers replaces
        // this list only with a non-empty one.
        this.pendingList.add(new Pair(Hand.LEFT, Finger.INDEX));
        this.pendingList.add(new Pair(Hand.LEFT, Finger.MIDDLE));
        this.pendingList.add(new Pair(Hand.LEFT, Finger.RING));
        this.pendingList.add(new Pair(Hand.LEFT, Finger.LITTLE));
        this.pendingList.add(new Pair(Hand.LEFT, Finger.THUMB));
        this.pendingList.add(new Pair(Hand.RIGHT, Finger.INDEX));
        this.pendingList.add(new Pair(Hand.RIGHT, Finger.MIDDLE));
        this.pendingList.add(new Pair(Hand.RIGHT, Finger.RING));
        this.pendingList.add(new Pair(Hand.RIGHT, Finger.LITTLE));
        this.pendingList.add(new Pair(Hand.RIGHT, Finger.THUMB));
        // PNG mapped to null is the default, so requiredTemplates is never empty unless
        // setRequiredTemplates supplies an empty map.
        this.requiredTemplates.put(Template.PNG, null);
        // The dialog is best effort: an exception while creating or showing it is swallowed and
        // initialisation continues without it.
        if (showLoading) {
            try {
                this.progressDialog = new ProgressDialog(activity);
                this.progressDialog.setTitle(R.string.id_fin_initializing);
                this.progressDialog.setCancelable(false);
                this.progressDialog.setMessage(activity.getText(R.string.id_fin_initializing));
                this.progressDialog.show();
            } catch (Exception e) {
            }
        }
        this.activity = activity;
        this.responseListener = responseListener;
        if (license == null) {
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            responseListener.onErrorResponse(new IdentyError(ERRORS.LICENSE_NOT_EXIST, null, this.action, this.base64EncodingFlag, this.wsqCompression, this.encryption, this.encryptionKey, this.customEncryption, activity, this.attributesMap), getSelectedFingersSet());
        } else if (license.length == 0) {
            Dialog dialog2 = this.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            responseListener.onErrorResponse(new IdentyError(ERRORS.LICENSE_EMPTY, null, this.action, this.base64EncodingFlag, this.wsqCompression, this.encryption, this.encryptionKey, this.customEncryption, activity, this.attributesMap), getSelectedFingersSet());
        } else {
            // The callback is registered together with "finger" and the SDK version string;
            // onFailure or onSuccess finishes the work this constructor starts.
            this.lManager = new LManager(activity, license, new LicenseCallback() {
                private IdentySdk sdk;
                private long startTime;
                private Activity hostActivity;
                private InitializationListener initListener;
                private IdentyResponseListener responder;

                {
                    this.sdk = IdentySdk.this;
                    this.startTime = timeInMillis;
                    this.hostActivity = activity;
                    this.initListener = listener;
                    this.responder = responseListener;
                }

                // Closes the loading dialog, then maps the failure to one error. With
                // connectionFailed true, a connected active network gives
                // LICENSE_SERVER_NOT_CONNECTED and a missing or disconnected one gives
                // NETWORK_ERROR; with it false, LICENSE_ERROR is sent.
                @Override
                public final void onFailure(final boolean connectionFailed) {
                    Dialog d = this.sdk.progressDialog;
                    if (d != null && d.isShowing()) {
                        this.sdk.progressDialog.dismiss();
                    }
                    if (connectionFailed) {
                        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                        ConnectivityManager cm = (ConnectivityManager) this.sdk.activity.getSystemService("connectivity");
                        NetworkInfo net = cm.getActiveNetworkInfo();
                        boolean isConnected = net != null && net.isConnected();
                        if (isConnected) {
                            this.responder.onErrorResponse(new IdentyError(ERRORS.LICENSE_SERVER_NOT_CONNECTED, null, this.sdk.action, this.sdk.base64EncodingFlag, this.sdk.wsqCompression, this.sdk.encryption, this.sdk.encryptionKey, this.sdk.customEncryption, this.hostActivity, this.sdk.attributesMap), this.sdk.getSelectedFingersSet());
                            return;
                        } else {
                            this.responder.onErrorResponse(new IdentyError(ERRORS.NETWORK_ERROR, null, this.sdk.action, this.sdk.base64EncodingFlag, this.sdk.wsqCompression, this.sdk.encryption, this.sdk.encryptionKey, this.sdk.customEncryption, this.hostActivity, this.sdk.attributesMap), this.sdk.getSelectedFingersSet());
                            return;
                        }
                    }
                    this.responder.onErrorResponse(new IdentyError(ERRORS.LICENSE_ERROR, null, this.sdk.action, this.sdk.base64EncodingFlag, this.sdk.wsqCompression, this.sdk.encryption, this.sdk.encryptionKey, this.sdk.customEncryption, this.hostActivity, this.sdk.attributesMap), this.sdk.getSelectedFingersSet());
                }

                // Records how long the license check took, publishes this object as
                // activeInstance, builds a ModelLoader for R4F and times it as loadElapsedMs,
                // closes the dialog unless the activity is finishing, and calls onInit last in
                // every case.
                @Override
                public final void onSuccess(LManager manager) {
                    this.sdk.initElapsedMs = Calendar.getInstance().getTimeInMillis() - this.startTime;
                    long loadStart = Calendar.getInstance().getTimeInMillis();
                    this.sdk.lManager = manager;
                    // From here on getInstance returns this object, before the model loader is
                    // built.
                    IdentySdk.activeInstance = this.sdk;
                    new ModelLoader(this.hostActivity, false, FingerDetectionMode.R4F, false);
                    this.sdk.loadElapsedMs = Calendar.getInstance().getTimeInMillis() - loadStart;
                    // The dialog is left alone while the activity is finishing; onInit is still
                    // called in that case.
                    if (!this.hostActivity.isFinishing()) {
                        Dialog d2 = this.sdk.progressDialog;
                        if (d2 != null && d2.isShowing()) {
                            this.sdk.progressDialog.dismiss();
                        }
                    }
                    this.initListener.onInit(this.sdk);
                }
            }, "finger", getVersion(), false);
        }
    }

    /**
     * Copies the whole stream into memory with 4096-byte reads until read returns -1; an empty
     * stream gives an empty array.
     */
    public static byte[] getBytesFromInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
                int i = stateCounter + 77;
                cursorSeed = i % 128;
                int i2 = i % 2;
                continue;
            }
            byteArrayOutputStream.flush();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            int i = stateCounter + 13;
            cursorSeed = i % 128;
            if (i % 2 == 0) {
                int i2 = 16 / 0;
                return bytes;
            }
            return bytes;
        }
    }

    /**
     * Returns the instance whose license check succeeded. Before any success, including while a
     * check is still pending, it throws a plain Exception with "No Active instance".
     */
    public static IdentySdk getInstance() throws Exception {
        int i = stateCounter + 123;
        int i2 = i % 128;
        cursorSeed = i2;
        int i3 = i % 2;
        IdentySdk identySdk = activeInstance;
        if (identySdk == null) {
            throw new Exception("No Active instance");
        }
        i2 += 109;
        stateCounter = i2 % 128;
        int i4 = i2 % 2;
        return identySdk;
    }

    public static String getInternalVersion() {
        int seed = cursorSeed;
        int i = seed + 77;
        stateCounter = i % 128;
        int i2 = i % 2;
        int i3 = seed + 7;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return "224cec3a783b3853419a59a3222124bcc9759379";
    }

    public static String getVersion() {
        int i = cursorSeed + 95;
        int i2 = i % 128;
        stateCounter = i2;
        if (i % 2 == 0) {
            i2 += 51;
            cursorSeed = i2 % 128;
            int i3 = i2 % 2;
            return "6.2.5";
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Delegates to the overload that reads the license file named by license from the app assets,
     * with wsqComp false.
     */
    public static boolean newInstance(Activity activity, String license, InitializationListener<IdentySdk> initializationListener, IdentyResponseListener identyResponseListener, boolean showLoading) throws Exception {
        int i = stateCounter + 109;
        cursorSeed = i % 128;
        return i % 2 != 0 ? newInstance(activity, license, initializationListener, identyResponseListener, showLoading, false)
                : newInstance(activity, license, initializationListener, identyResponseListener, showLoading, false);
    }

    /**
     * Looks the key up as a class loader resource, not in the app assets, and throws IOException
     * naming the key when it is absent.
     */
    public static byte[] readFileResource(String key, Context context) throws IOException {
        InputStream stream = context.getClassLoader().getResourceAsStream(key);
        if (stream == null) {
            throw new IOException("cannot find resource: ".concat(String.valueOf(key)));
        }
        int i = cursorSeed + 31;
        stateCounter = i % 128;
        int i2 = i % 2;
        byte[] bytes = getBytesFromInputStream(stream);
        int i3 = stateCounter + 23;
        cursorSeed = i3 % 128;
        int i4 = i3 % 2;
        return bytes;
    }

    // Routes to one of the static Object[] handlers by a code mixed from the three ints.
    public static Object dispatchCall(Object[] arguments, int methodId, int seed, int offset) {
        int notMethodId = ~methodId;
        int notOffset = ~offset;
        // The mixed expression reduces to methodId + seed: its bitwise terms add up to 783 *
        // methodId, and offset cancels out. For example 2112751216 + -2112751215 = 1, -818912761 +
        // 818912763 = 2 and -1146135421 + 1146135421 = 0.
        int code = methodId * 784 + seed * -782 + ~seed * -783 + ~(notMethodId | notOffset | seed) * -783 + (notMethodId | ~(seed | notOffset)) * 783;
        // Code 1 selects copyOrDecryptFile, code 2 selects saveTemplate and any other code, 0
        // included, selects addAttempt; each handler casts the array elements to the types it
        // expects.
        return code != 1 ? code != 2 ? addAttempt(arguments) : saveTemplate(arguments) : copyOrDecryptFile(arguments);
    }

    // Checks the attempt and timeout limits set for capture.
    private void validateLimits() throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int i = cursorSeed + 29;
        int i2 = i % 128;
        stateCounter = i2;
        int i3 = i % 2;
        int attempts = this.allowedAttempts;
        // Both bounds are inclusive: 0 to 6 attempts and 0 to 40 for the time limit. Attempts are
        // checked first, so 7 attempts with a limit of 50 throws AttemptsExceededLimitException.
        if (attempts > 6 || attempts < 0) {
            throw new AttemptsExceededLimitException();
        }
        int timeout = this.allowedTimeLimit;
        if (timeout > 40 || timeout < 0) {
            throw new TimeoutExceededLimitModeException();
        }
        i2 += 17;
        cursorSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i4 = 0 / 0;
            return;
        }
    }

    // Arguments: sdk, source path, target path. Writes the source to the target, through the
    // stream cipher or the custom decryption when one is set, or as a plain copy otherwise.
    private static Object copyOrDecryptFile(Object[] arguments) {
        // The argument order is sdk, source, target. sourcePath at index 1 is read, and targetPath at index
        // 2 is written. Swapping them would overwrite the source file.
        IdentySdk instance = (IdentySdk) arguments[0];
        String sourcePath = (String) arguments[1];
        String targetPath = (String) arguments[2];
        int i = cursorSeed + 17;
        stateCounter = i % 128;
        boolean useStreamCipher;
        if (i % 2 != 0) {
            IdentyEncrytion encrytion = instance.encryption;
            int i2 = 97 / 0;
            useStreamCipher = encrytion != null;
        } else {
            useStreamCipher = instance.encryption != null;
        }
        // encryption wins over customEncryption: with both set, the StreamCipher path runs and the
        // custom decrypt is never reached.
        if (useStreamCipher) {
            try {
                // Any failure in this path, a missing source file included, lands in the catch
                // below and returns null, the same value as success, so callers cannot tell the
                // two apart.
                StreamCipher streamCipher = new StreamCipher(instance.encryptionKey);
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = new BufferedInputStream(new FileInputStream(sourcePath));
                    "Opened for reading: ".concat(String.valueOf(sourcePath));
                    boolean verboseRead = streamCipher.verbose;
                    outputStream = new BufferedOutputStream(new FileOutputStream(targetPath));
                    "Opened for writing: ".concat(String.valueOf(targetPath));
                    boolean verboseWrite = streamCipher.verbose;
                    // The cipher gets the source file length together with both buffered streams;
                    // the finally block closes both streams even when processing throws.
                    streamCipher.process(new File(sourcePath).length(), inputStream, outputStream);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        }
        // With no decryption configured the file is copied as it is.
        if (instance.customEncryption == null) {
            // Identical paths skip the copy and leave the file where it is; a read or write
            // IOException is swallowed and null is still returned.
            if (!sourcePath.equals(targetPath)) {
                try {
                    InputStream fis = new FileInputStream(sourcePath);
                    OutputStream fos = new FileOutputStream(targetPath);
                    byte[] buffer = new byte[4096];
                    int i2 = stateCounter + 11;
                    cursorSeed = i2 % 128;
                    int i3 = i2 % 2;
                    while (true) {
                        int length = fis.read(buffer);
                        if (length <= 0) {
                            fos.close();
                            fis.close();
                            return null;
                        }
                        int i4 = cursorSeed + 47;
                        stateCounter = i4 % 128;
                        int i5 = i4 % 2;
                        if (i5 != 0) {
                            fos.write(buffer, 1, length);
                            continue;
                        }
                        fos.write(buffer, 0, length);
                    }
                } catch (IOException e) {
                }
            }
            return null;
        }
        // Custom decryption reads the whole source into memory in 1024-byte chunks, passes the
        // bytes to decrypt in one call and writes the result to the target, so memory use grows
        // with the file size.
        try {
            ByteArrayOutputStream byteArrayOutputStream;
            try (InputStream inputStream = new FileInputStream(new File(sourcePath))) {
                byte[] buffer = new byte[1024];
                byteArrayOutputStream = new ByteArrayOutputStream();
                int i2 = cursorSeed + 105;
                stateCounter = i2 % 128;
                int i3 = i2 % 2;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    int i4 = stateCounter + 123;
                    cursorSeed = i4 % 128;
                    int i5 = i4 % 2;
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
            // Any exception from decrypt or from writing is swallowed below, leaving the target
            // missing or partly written.
            byte[] decrypted = instance.customEncryption.decrypt(byteArrayOutputStream.toByteArray());
            try (OutputStream fos = new FileOutputStream(new File(targetPath))) {
                fos.write(decrypted);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the limits before validating them, so out-of-range values stay in the fields after
     * the exception; the capture itself is started by capture().
     */
    public boolean capture(int attempts, int timeout) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int i = cursorSeed + 99;
        stateCounter = i % 128;
        boolean captureResult;
        if (i % 2 == 0) {
            this.allowedAttempts = attempts;
            this.allowedTimeLimit = timeout;
            validateLimits();
            captureResult = capture();
        } else {
            this.allowedAttempts = attempts;
            this.allowedTimeLimit = timeout;
            validateLimits();
            captureResult = capture();
            int i2 = 28 / 0;
        }
        return captureResult;
    }




    /**
     * Runs a one-to-many duplicate check over the given templates. Null gives
     * UnSupportedTemplateException; NIST_ITL_1_2015_RECORD_9, NIST_ITL_1_2015_RECORD_14, SLAP_PNG,
     * SLAP_WSQ, RAW, IDENTY_1, FF_WSQ and FF_ISO_19794_4 end in the "Template type is not valid"
     * exception.
     */
    public boolean checkDeduplication(Template template, HashMap<Pair<Hand, Finger>, byte[]> hashMap) throws Exception {
        if (template == null) {
            throw new UnSupportedTemplateException();
        }
        if (!template.equals(Template.NIST_ITL_1_2015_RECORD_9) && !template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
            int step = branchStep + 31;
            branchSeed = step % 128;
            if (step % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            if (!(template.equals(Template.SLAP_PNG))) {
                if (!(template.equals(Template.SLAP_WSQ))) {
                    if (!(template.equals(Template.RAW)) && !(template.equals(Template.IDENTY_1))) {
                        branchSeed = (branchStep + 37) % 128;
                        if (!(template.equals(Template.FF_WSQ))) {
                            step = branchStep + 101;
                            branchSeed = step % 128;
                            if (step % 2 != 0) {
                                throw new NullPointerException();
                            }
                            if (!template.equals(Template.FF_ISO_19794_4)) {
                                // The native call takes finger position ordinals as keys, so each
                                // hand and finger pair is converted through FingerPositions before
                                // the bytes are added.
                                HashMap hash = new HashMap();
                                Iterator iterator = hashMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry pair = (Map.Entry) iterator.next();
                                    hash.put(FingerPositions.of((Pair<Hand, Finger>) pair.getKey()).ordinal(), (byte[]) pair.getValue());
                                }
                                // The native handle comes from SeedProvider.dispatch with the
                                // activity; the same call precedes every Fpnative call in this
                                // class.
                                long handle = (Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700, (int) System.currentTimeMillis());
                                // The native result is an Integer array, wrapped unchanged in a
                                // DeduplicationIdentyResponse.
                                Integer indexesArray[] = (Integer[]) Fpnative.deduplication(handle, template.ordinal(), hash);
                                DeduplicationIdentyResponse response = new DeduplicationIdentyResponse(indexesArray);
                                // The listener receives the result before the action is recorded,
                                // so a failure in buildTransaction still returns true after delivery.
                                responseListener.onResponse(response, getSelectedFingersSet());
                                action = Action.DEDUP;
                                try {
                                    buildTransaction(action.toString());
                                } catch (Exception e) {
                                    return true;
                                }
                                branchStep = (branchSeed + 31) % 128;
                                return true;
                            }
                        }
                    }
                }
            }
        }
        throw new Exception("Template type is not valid " + template);
    }

    public IdentySdk disableDisplayTransactionAlerts() {
        int step = branchStep + 117;
        branchSeed = step % 128;
        displayTransactionAlerts = step % 2 != 0;
        int next = branchSeed + 71;
        branchStep = next % 128;
        if (next % 2 != 0) {
            return this;
        }
        throw new NullPointerException();
    }

    public IdentySdk disableMoveNextDetectionDialog() {
        int step = branchStep + 27;
        branchSeed = step % 128;
        displayMoveNextDialog = step % 2 != 0;
        return this;
    }

    public IdentySdk disableTraining() {
        int step = branchSeed + 15;
        branchStep = step % 128;
        if (step % 2 == 0) {
            trainingFlag = true;
            GuideNoGuideHelper.markIntroSetting(activity, false);
        } else {
            trainingFlag = false;
            GuideNoGuideHelper.markIntroSetting(activity, true);
        }
        branchStep = (branchSeed + 45) % 128;
        return this;
    }

    public IdentySdk displayImages(boolean visible) {
        branchStep = (branchSeed + 5) % 128;
        this.active = visible;
        int step = branchSeed + 77;
        branchStep = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return this;
    }



    public IdentySdk displayResult(boolean ready) {
        int step = branchSeed + 79;
        branchStep = step % 128;
        this.ready = ready;
        if (step % 2 != 0) {
            branchSeed = (branchStep + 45) % 128;
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Logs heap use in whole megabytes, only when LibSettings.isSaveCaptured is true. used is
     * total minus free memory; available is the maximum heap minus used. With 200 MB total, 50 MB
     * free and a 512 MB maximum it logs used = 150MB and available = 362MB.
     */
    protected void logMemory(String Label) {
        Runtime runtime = Runtime.getRuntime();
        long l = runtime.totalMemory() - runtime
                .freeMemory();
        // Each term is divided separately, so both are rounded down before the subtraction.
        long standard = runtime.maxMemory() / 1048576L - l / 1048576L;
        l /= 1048576L;
        String standardUsedLabel = Label + " standard used = " + l + "MB";
        try {
            if (LibSettings.isSaveCaptured()) {
                branchStep = (branchSeed + 99) % 128;
                Log.d("Memory", standardUsedLabel);
                branchSeed = (branchStep + 13) % 128;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String standardRemain = Label + " available = " + standard + "MB";
        try {
            if (LibSettings.isSaveCaptured()) {
                Log.d("Memory", standardRemain);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int step = branchStep + 47;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }


    /**
     * Sets the flag that isCustomSDK and isScrollbarFading read back.
     */
    public void enableCustomSDK() {
        branchStep = (branchSeed + 111) % 128;
        customSdk = true;
    }

    public void enableExitCaptureUsingHandChangeOption() {
        branchSeed = (branchStep + 95) % 128;
        captureBusy = true;
        int step = branchStep + 117;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Turns on image output: submitAttempts, submitFingerAttempts and submitVerifiedAttempts keep
     * the Base64 image only while finished is true, and the format is kept for getGimageformat.
     */
    public void enableGImage(Bitmap.CompressFormat gimageFormat) {
        int step = branchStep + 23;
        branchSeed = step % 128;
        finished = true;
        this.gimageFormat = gimageFormat;
        int next = branchSeed + 1;
        branchStep = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    public IdentySdk enableGuide() {
        int step = branchStep + 119;
        branchSeed = step % 128;
        defaultGuide = step % 2 == 0;
        return this;
    }

    public IdentySdk enableStandardCaptureMode() {
        int step = branchSeed + 13;
        branchStep = step % 128;
        captureMode = CaptureMode.L;
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return this;
    }

    public IdentySdk enableTraining() {
        int step = branchSeed + 47;
        branchStep = step % 128;
        trainingFlag = true;
        int next = branchStep + 89;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Turns on per-attempt summaries in submitAttempts. paused true adds the finger score list to
     * each Summary, listsEnabled true adds the hand score list, and count is passed through
     * unchanged.
     */
    public void enablesd(boolean listsEnabled, boolean paused, int count) {
        branchSeed = (branchStep + 117) % 128;
        this.summaryEnabled = true;
        this.paused = paused;
        this.listsEnabled = listsEnabled;
        this.count = count;
        int step = branchStep + 39;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Same contract as capture(int, int), but starts enrollment for the default user once the
     * limits pass validateLimits.
     */
    public boolean enroll(int allowedAttempts, int allowedTimeLimit) throws NoDetectionModeException,
                                                            AttemptsExceededLimitException,
                                                            TimeoutExceededLimitModeException {
        int step = branchSeed + 95;
        branchStep = step % 128;
        if (step % 2 != 0) {
            this.allowedAttempts = allowedAttempts;
            this.allowedTimeLimit = allowedTimeLimit;
            validateLimits();
            boolean enrolled = enroll();
            int next = branchStep + 119;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                return enrolled;
            }
            throw new NullPointerException();
        }
        this.allowedAttempts = allowedAttempts;
        this.allowedTimeLimit = allowedTimeLimit;
        validateLimits();
        enroll();
        throw new NullPointerException();
    }

    /**
     * Imports custom templates as enrollments of the default user. Each map value is TemplateCodec
     * text whose decoding is Base64 of a zip archive; every file in it is written to TEMP_IDENTY
     * with a crypt suffix, copied or decrypted to its plain name, and enrolled for the hand given
     * by the map key.
     */
    public boolean enrollWithCustomTemplates(Template template, HashMap<Hand, String> fpts) throws Exception {
        // Like the other enroll methods, this one records the action through buildTransaction.
        branchStep = (branchSeed + 65) % 128;

        if (template == null) {
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }

        action = Action.ENROLL_WITH_TEMPLATE;
        buildTransaction(action + "_" + template);

        // currentUser switches to the default user before any file is written, and every template
        // stored below belongs to it.
        IdentyUser user = getDefaultUser();
        currentUser = user;

        File tempDir = StorageFolders.forName(activity, "TEMP_IDENTY");

        Iterator pairs = fpts.entrySet().iterator();

        while (pairs.hasNext()) {
            Map.Entry pair = (Map.Entry) pairs.next();
            Hand hand = (Hand) pair.getKey();
            String data = (String) pair.getValue();
            // Two decoding layers: TemplateCodec first, then android.util.Base64 with
            // base64EncodingFlag; the result is read as a zip stream.
            String decodedData = new String(TemplateCodec.decode(data));
            byte[] temp = Base64.decode(decodedData.getBytes(), base64EncodingFlag);
            ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(temp));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            // Directory entries are skipped without closeEntry; getNextEntry moves past them
            // anyway.
            while ((ze = zis.getNextEntry()) != null) {
                String fileName = ze.getName();

                if (ze.isDirectory()) {
                    continue;
                }

                // The finger comes from the entry name: the text after the first underscore up to
                // the first dot. "LEFT_index.wsq" gives "index", which fingerFromName maps to
                // INDEX; a name with no underscore throws ArrayIndexOutOfBoundsException.
                String[] split      = fileName.split("_");
                String finger       = split[1];
                finger              = finger.split("\\.")[0];
                // resolveEntryFile rejects a name that resolves outside TEMP_IDENTY, such as one
                // starting with ../, before anything is written.
                File inFile         = resolveEntryFile(tempDir, fileName + "crypt");
                OutputStream outFIS = new FileOutputStream(inFile);

                //Read file
                try {
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        outFIS.write(buffer, 0, len);
                    }
                } finally {
                    outFIS.close();
                }

                File outFile = resolveEntryFile(tempDir, fileName);
                // Codes 2112751216 and -2112751215 add to 1, so this runs copyOrDecryptFile from
                // the crypt file to the plain name.
                dispatchCall(new Object[]{this, inFile.getAbsolutePath(), outFile.getAbsolutePath()}, 2112751216, -2112751215, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke((Object) null, this)).intValue());
                // Only FF_ISO_19794_4 and FF_WSQ lead to enrollment; other template types extract
                // and decode the files but store nothing, and the method still returns true.
                if (template.equals(Template.FF_ISO_19794_4)) {
                    branchStep = (branchSeed + 109) % 128;
                    startIsoPreview(outFile.getAbsolutePath(), fingerFromName(finger), hand, user);
                } else if (template.equals(Template.FF_WSQ)) {
                    int step = branchSeed + 101;
                    branchStep = step % 128;
                    startWsqPreview(outFile.getAbsolutePath(), fingerFromName(finger), hand, user);
                    if (step % 2 == 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                }

                // Closing the entry before the next getNextEntry leaves the stream at the start of
                // the following file.
                zis.closeEntry();
            }
        }

        return true;
    }

    /**
     * Resolves name under baseDir and refuses it when its canonical path is not inside the
     * canonical baseDir plus a separator. With base /t and name ../x, the canonical path /x fails
     * the check and the IOException names the entry.
     */
    private static File resolveEntryFile(File baseDir, String name) throws IOException {
        File file = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Archive entry is outside of the target directory: " + name);
        }
        return file;
    }

    /**
     * Enrolls fingers for the default user from base64 encoded zip archives, one archive per hand.
     *
     * @param template template type of the archived files; FF_ISO_19794_4 and FF_WSQ entries are enrolled
     * @param fpts     HashMap<Hand, String> data can be one or more hands;
     * @return boolean true once all archives are processed
     * @throws Exception if the template is null or an archive cannot be processed
     */

    public boolean enrollWithCustomTemplatesbase64(Template template, HashMap<Hand, String> fpts) throws Exception {

        if (template == null) {
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }

        IdentyUser user = getDefaultUser();
        currentUser = user;

        action = Action.ENROLL_WITH_TEMPLATE;
        buildTransaction(action + "_" + template);

        File tempDir = StorageFolders.forName(activity, "TEMP_IDENTY");

        Iterator pairs = fpts.entrySet().iterator();

        while (pairs.hasNext()) {
            Map.Entry pair = (Map.Entry) pairs.next();
            Hand hand = (Hand) pair.getKey();
            String data = (String) pair.getValue();
            // Unlike enrollWithCustomTemplates, the value is Base64 of the zip directly, with no
            // TemplateCodec layer; the steps after decoding match that method.
            byte[] temp = Base64.decode(data.getBytes(), base64EncodingFlag);
            ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(temp));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            branchStep = (branchSeed + 35) % 128;
            while ((ze = zis.getNextEntry()) != null) {
                String fileName = ze.getName();
                if (ze.isDirectory()) {
                    continue;
                }
                String[] split = fileName.split("_");
                String finger = split[1].split("\\.")[0];
                File inFile = resolveEntryFile(tempDir, fileName + "crypt");

                //Read file
                try (OutputStream outFIS = new FileOutputStream(inFile)) {
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        outFIS.write(buffer, 0, len);
                        branchSeed = (branchStep + 109) % 128;
                    }
                }


                File outFile = resolveEntryFile(tempDir, fileName);

                // Code 2112751216 + -2112751215 = 1 selects copyOrDecryptFile, so the plain file
                // exists before either preview call reads it.
                dispatchCall(new Object[]{this, inFile.getAbsolutePath(), outFile.getAbsolutePath()}, 2112751216, -2112751215, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke((Object) null, this)).intValue());
                // An FF_ISO_19794_4 entry goes to startIsoPreview and an FF_WSQ entry goes to
                // startWsqPreview. All other templates leave their extracted files unused.
                if ((!template.equals(Template.FF_ISO_19794_4))) {
                    if (template.equals(Template.FF_WSQ)) {
                        startWsqPreview(outFile.getAbsolutePath(), fingerFromName(finger), hand, user);
                    }
                } else {
                    branchSeed = (branchStep + 79) % 128;
                    startIsoPreview(outFile.getAbsolutePath(), fingerFromName(finger), hand, user);
                }

                zis.closeEntry();
            }
        }

        return true;

    }

    /**
     * Enrolls custom formatted fingers for the default user.
     *
     * @param template template type of the values; NIST_ITL_1_2015_RECORD_9 and NIST_ITL_1_2015_RECORD_14 are rejected
     * @param fpts     HashMap<Enumeration, String> String depended from template type  Enumeration Hand for left or right Hand and Finger for actual finger type
     * @return boolean true once all values are processed
     * @throws Exception if the template is null or not valid for this operation
     */
    public boolean enrollWithTemplates(Template template, HashMap<Pair<Hand, Finger>, String> fpts) throws Exception {

        if (template == null) {
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }

        // Both NIST record types are rejected before action, transaction or user change.
        if (template.equals(Template.NIST_ITL_1_2015_RECORD_9) || template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
            throw new Exception(activity.getString(R.string.template_type_is_not_valid) + template + " for this operation");
        }
        action = Action.ENROLL_WITH_TEMPLATE;
        buildTransaction(action + "_" + template);

        // currentUser is replaced after the transaction is built; every template stored below
        // belongs to this default user.
        IdentyUser user = getDefaultUser();
        currentUser = user;

        StorageFolders.forName(activity, "TEMP_IDENTY");

        // Each key gives the hand and finger directly; the values stay TemplateCodec strings,
        // which the helpers decode themselves.
        Iterator pairs = fpts.entrySet().iterator();
        branchStep = (branchSeed + 5) % 128;

        while (pairs.hasNext()) {
            Map.Entry pair = (Map.Entry) pairs.next();
            Pair<Hand, Finger> tag = (Pair<Hand, Finger>) pair.getKey();
            Hand hand = tag.first;
            Finger finger = tag.second;
            String data = (String) pair.getValue();
            // WSQ and ISO_19794_4 values are passed as strings to startWsqPreview and startIsoPreview.
            // ISO_19794_2 values go to storeEncodedIsoTemplate, and any other template goes to
            // storeEncodedTemplate.
            if (template.equals(Template.WSQ)) {
                startWsqPreview(data, finger, hand, user);
            } else {
                if ((!template.equals(Template.ISO_19794_2))) {
                    if (!template.equals(Template.ISO_19794_4)) {
                        storeEncodedTemplate(data, finger, hand, user, template);
                    } else {
                        int step = branchSeed + 111;
                        branchStep = step % 128;
                        startIsoPreview(data, finger, hand, user);
                        if (step % 2 == 0) {
                            throw new NullPointerException();
                        }
                    }
                } else {
                    storeEncodedIsoTemplate(data, finger, hand, user);
                }
            }


        }

        int step = branchStep + 55;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return true;
    }

    /**
     * Enrolls base64 encoded fingers for the default user.
     *
     * @param template template type of the decoded values; NIST_ITL_1_2015_RECORD_9 and NIST_ITL_1_2015_RECORD_14 are rejected
     * @param fpts     HashMap<Enumeration, String>  depended from template type  Enumeration:Hand for left or right Hand and Enumeration: Finger for actual finger type
     * @return boolean true once all values are processed
     * @throws Exception if the template is null or not valid for this operation
     */

    public boolean enrollWithTemplatesbase64(Template template, HashMap<Pair<Hand, Finger>, String> fpts) throws Exception {

        if (template == null) {
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }

        // Split into two checks, with the same outcome as in enrollWithTemplates: either NIST
        // record type throws before any state changes.
        boolean invalid = template.equals(Template.NIST_ITL_1_2015_RECORD_9);
        if (!invalid) {
            branchStep = (branchSeed + 115) % 128;
            invalid = template.equals(Template.NIST_ITL_1_2015_RECORD_14);
        }
        if (invalid) {
            throw new Exception(activity.getString(R.string.template_type_is_not_valid) + template + " for this operation");
        }
        action = Action.ENROLL_WITH_TEMPLATE;
        buildTransaction(action + "_" + template);

        IdentyUser user = getDefaultUser();
        currentUser = user;

        StorageFolders.forName(activity, "TEMP_IDENTY");

        Iterator pairs = fpts.entrySet().iterator();

        while (pairs.hasNext()) {
            branchStep = (branchSeed + 103) % 128;
            Map.Entry pair = (Map.Entry) pairs.next();
            Pair<Hand, Finger> tag = (Pair<Hand, Finger>) pair.getKey();
            Hand hand = tag.first;
            Finger finger = tag.second;
            String data = (String) pair.getValue();
            // Every value is Base64 decoded with base64EncodingFlag up front, even for the branch
            // that passes the original string on instead.
            byte[] decodeVal = Base64.decode(data.getBytes(), base64EncodingFlag);
            if ((template.equals(Template.WSQ))) {

                storeTemplate(decodeVal, finger, hand, user);
            } else if ((!template.equals(Template.ISO_19794_2))) {
                if (!template.equals(Template.ISO_19794_4)) {
                    // storeEncodedTemplate receives the original Base64 string, not decodeVal.
                    storeEncodedTemplate(data, finger, hand, user, template);
                } else {
                    branchSeed = (branchStep + 33) % 128;
                    startIsoPreviewFromBytes(decodeVal, finger, hand, user);
                }
            } else {
                storeIsoTemplate(decodeVal, finger, hand, user);
                branchStep = (branchSeed + 13) % 128;
            }

        }

        return true;
    }


    protected FingerAS getTransactionAS() {
        int counter = IdentySdk.stateCounter;
        int step = counter + 51;
        cursorSeed = step % 128;
        int parity = step % 2;
        FingerAS fingerAs = this.fingerAs;
        int step2 = counter + 113;
        cursorSeed = step2 % 128;
        int parity2 = step2 % 2;
        return fingerAs;
    }

    protected CaptureMode getCaptureMode() {
        int step = cursorSeed + 57;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 61 : 14) == 14) {
            return captureMode;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Activity getAc() {
        int counter = IdentySdk.stateCounter;
        int step = counter + 83;
        cursorSeed = step % 128;
        int parity = step % 2;
        Activity activity = this.activity;
        int step2 = counter + 107;
        cursorSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return activity;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Action getAction() {
        int step = cursorSeed + 115;
        int counter = stateCounter = step % 128;
        int parity = step % 2;
        Action action = this.action;
        int step2 = counter + 109;
        cursorSeed = step2 % 128;
        int parity2 = step2 % 2;
        return action;
    }

    public int getAllowedAttempts() {
        int step = stateCounter + 51;
        cursorSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return allowedAttempts;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public int getAllowedTimeLimit() {
        int counter = IdentySdk.stateCounter;
        int step = counter + 49;
        cursorSeed = step % 128;
        int parity = step % 2;
        int allowedTimeLimit = this.allowedTimeLimit;
        int step2 = counter + 1;
        cursorSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return allowedTimeLimit;
        }
        try {
            int trap = 34 / 0;
            return allowedTimeLimit;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getAttackS() {
        int counter = IdentySdk.stateCounter;
        int step = counter + 103;
        cursorSeed = step % 128;
        int parity = step % 2;
        String attackS = this.attackS;
        int step2 = counter + 7;
        cursorSeed = step2 % 128;
        int parity2 = step2 % 2;
        return attackS;
    }

    public int getBase64EncodingFlag() {
        int step = stateCounter + 119;
        int counter = cursorSeed = step % 128;
        int parity = step % 2;
        int base64EncodingFlag = this.base64EncodingFlag;
        int step2 = counter + 7;
        stateCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 22 : 33) == 33) {
            return base64EncodingFlag;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a new user object on each call with uid 0 and the default user name from
     * IdentyUserManager; nothing is cached.
     */
    public IdentyUser getDefaultUser() {
        IdentyUser identyUser = new IdentyUser();
        identyUser.uid = 0;
        identyUser.username = IdentyUserManager.getdefUser();
        int step = cursorSeed + 87;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 35 : 93) != 35) {
            return identyUser;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public FingerDetectionMode[] getDetections() {
        int step = stateCounter + 31;
        cursorSeed = step % 128;
        FingerDetectionMode[] fingerDetectionModeArr;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            fingerDetectionModeArr = this.detectionModes;
            try {
                int trap = 99 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            fingerDetectionModeArr = this.detectionModes;
        }
        return fingerDetectionModeArr;
    }

    public int getFingerPrintDrawable() {
        int step = cursorSeed + 59;
        int counter = stateCounter = step % 128;
        int parity = step % 2;
        int fingerPrintDrawable = this.fingerPrintDrawable;
        int step2 = counter + 57;
        cursorSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 21 : 7) != 21) {
            return fingerPrintDrawable;
        }
        try {
            int trap = 73 / 0;
            return fingerPrintDrawable;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Bitmap.CompressFormat getGimageformat() {
        int step = cursorSeed + 83;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return gimageFormat;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public InlineGuideOption getGuideOption() {
        int step = stateCounter + 71;
        cursorSeed = step % 128;
        if ((step % 2 == 0 ? 21 : 1) != 21) {
            InlineGuideOption inlineGuideOption = guideOption;
            // A null option set through setInlineGuide falls back to a new InlineGuideOption(300,
            // 3) that is not stored, so each such call builds another.
            if (inlineGuideOption == null) {
                InlineGuideOption inlineGuideOption2 = new InlineGuideOption(300, 3);
                int step2 = stateCounter + 77;
                cursorSeed = step2 % 128;
                if ((step2 % 2 == 0 ? 48 : 22) == 22) {
                    return inlineGuideOption2;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return inlineGuideOption;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getInstallUserID() {
        int step = cursorSeed + 119;
        int counter = stateCounter = step % 128;
        int parity = step % 2;
        String installUserId = this.installUserId;
        int step2 = counter + 85;
        cursorSeed = step2 % 128;
        int parity2 = step2 % 2;
        return installUserId;
    }

    public String getInstallationID() {
        int counter = IdentySdk.cursorSeed;
        int step = counter + 11;
        stateCounter = step % 128;
        int parity = step % 2;
        String installationId = this.installationId;
        int step2 = counter + 39;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
        return installationId;
    }

    public String getInternalTrnsactionID() {
        int step = stateCounter + 97;
        int counter = cursorSeed = step % 128;
        int parity = step % 2;
        String str = internalTransactionId;
        int step2 = counter + 87;
        stateCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) == 1) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getLocale() {
        int step = stateCounter + 23;
        cursorSeed = step % 128;
        if ((step % 2 == 0 ? 87 : 41) == 41) {
            return locale;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public int getOutputHeight() {
        int step = cursorSeed + 43;
        int counter = stateCounter = step % 128;
        int parity = step % 2;
        int outputHeight = this.outputHeight;
        int step2 = counter + 71;
        cursorSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) == 1) {
            return outputHeight;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public int getOutputWidth() {
        int counter = IdentySdk.stateCounter;
        int step = counter + 85;
        cursorSeed = step % 128;
        if ((step % 2 == 0 ? 66 : 51) == 51) {
            int outputWidth = this.outputWidth;
            counter += 67;
            cursorSeed = counter % 128;
            int parity = counter % 2;
            return outputWidth;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<Finger, Integer> getQcthresolds() {
        int step = stateCounter + 81;
        int counter = cursorSeed = step % 128;
        int parity = step % 2;
        HashMap hashMap = this.qcThresholds;
        int step2 = counter + 83;
        stateCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return hashMap;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live pendingList, not a copy, so a caller changing the list changes the
     * selection.
     */
    public List<Pair<Hand, Finger>> getSelectedFingers() {
        int step = cursorSeed + 69;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return pendingList;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Looks up the temporary user through IdentyUserManager; the template verify methods store
     * their imported templates under this user.
     */
    public IdentyUser getTempUser() {
        int step = stateCounter + 111;
        cursorSeed = step % 128;
        int parity = step % 2;
        IdentyUser identyUser = IdentyUserManager.getInstance(activity).getTempUser(IdentyUserManager.getTUser());
        int step2 = stateCounter + 5;
        cursorSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) == 0) {
            return identyUser;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public WSQCompression getWSQCompression() {
        int step = stateCounter + 67;
        cursorSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            return wsqCompression;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    protected LManager getLManager() {
        int step = stateCounter + 109;
        cursorSeed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return lManager;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    protected QualityMode getQualityMode() {
        int step = stateCounter + 123;
        int counter = cursorSeed = step % 128;
        int parity = step % 2;
        QualityMode qualityMode = this.qualityMode;
        int step2 = counter + 105;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
        return qualityMode;
    }

    public boolean isAllowTabletLandscape() {
        int step = stateCounter + 37;
        int counter = step % 128;
        IdentySdk.cursorSeed = counter;
        boolean z;
        if ((step % 2 == 0 ? 58 : 87) != 87) {
            z = allowTabletLandscape;
            try {
                int trap = 47 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            z = allowTabletLandscape;
        }
        counter += 27;
        stateCounter = counter % 128;
        int parity = counter % 2;
        return z;
    }

    public boolean isCustomSDK() {
        int step = stateCounter + 1;
        cursorSeed = step % 128;
        int trapped = step % 2 != 0 ? 0 : 1;
        boolean customSdk = this.customSdk;
        if (trapped != 0) {
            try {
                int trap = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return customSdk;
    }

    /**
     * True for "demo" in any letter case, which is the default until setMode stores COMMERCIAL.
     */
    public boolean isDemoMode() {
        int step = stateCounter + 3;
        cursorSeed = step % 128;
        int parity = step % 2;
        boolean equalsIgnoreCase = mode.equalsIgnoreCase("DEMO");
        int step2 = stateCounter + 81;
        cursorSeed = step2 % 128;
        int parity2 = step2 % 2;
        return equalsIgnoreCase;
    }

    public boolean isDisableOuterBox() {
        int counter = IdentySdk.stateCounter;
        int step = counter + 109;
        IdentySdk.cursorSeed = step % 128;
        int parity = step % 2;
        boolean z = disableOuterBox;
        int step2 = counter + 95;
        IdentySdk.cursorSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return z;
        }
        try {
            int trap = 37 / 0;
            return z;
        } catch (Throwable e) {
            throw e;
        }
    }

    public boolean isDisplayMoveNextDialog() {
        int step = stateCounter + 5;
        int counter = cursorSeed = step % 128;
        int parity = step % 2;
        boolean z = displayMoveNextDialog;
        int step2 = counter + 25;
        stateCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return z;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public boolean isDisplayPrints() {
        int step = stateCounter + 31;
        cursorSeed = step % 128;
        boolean z;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            z = this.active;
            try {
                int trap = 72 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            z = this.active;
        }
        return z;
    }

    public boolean isDisplayTransactionAlerts() {
        int counter = IdentySdk.stateCounter;
        int step = counter + 53;
        cursorSeed = step % 128;
        int parity = step % 2;
        boolean z = this.displayTransactionAlerts;
        int step2 = counter + 115;
        cursorSeed = step2 % 128;
        int parity2 = step2 % 2;
        return z;
    }

    /**
     * Checks, per detection mode, the enrolled records of identyUser. Only fingers in pendingList
     * count, and the first of them whose record reports not enrolled makes the result false. An
     * empty mode array, or modes holding no selected finger, give true.
     */
    public boolean isEnrolled(FingerDetectionMode[] fingerDetectionModeArr, IdentyUser identyUser) {
        int length = fingerDetectionModeArr.length;
        for (int i = 0; (i < length ? 76 : 6) != 6; i++) {
            int step = stateCounter + 83;
            cursorSeed = step % 128;
            int parity = step % 2;
            FingerDetectionMode fingerDetectionMode = fingerDetectionModeArr[i];
            // One store lookup per mode, so a finger covered by two modes is checked once for
            // each.
            Iterator<Map.Entry<Pair<Hand, Finger>, EnrolledFinger>> it = com.sysabex.enrollment.EnrollmentStore.getEnrolledFingers(activity,
                    new FingerDetectionMode[]{fingerDetectionMode}, identyUser).entrySet().iterator();
            while ((it.hasNext() ? 75 : 64) != 64) {
                Map.Entry<Pair<Hand, Finger>, EnrolledFinger> entry = it.next();
                if ((pendingList.contains(entry.getKey()) ? 1 : 0) != 1) {
                    continue;
                }
                int step2 = stateCounter + 45;
                cursorSeed = step2 % 128;
                int parity2 = step2 % 2;
                EnrolledFinger enrolledFinger = entry.getValue();
                if (parity2 == 0) {
                    boolean enrolled = enrolledFinger.isEnrolled(activity, identyUser);
                    int verdict;
                    try {
                        int trap = 77 / 0;
                        verdict = !enrolled ? 67 : 69;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (verdict != 67) {
                        continue;
                    }
                } else if (enrolledFinger.isEnrolled(activity, identyUser)) {
                    continue;
                }
                int step3 = stateCounter + 99;
                cursorSeed = step3 % 128;
                int parity3 = step3 % 2;
                return false;
            }
        }
        // Reached only when no selected finger was found unenrolled.
        return true;
    }

    public boolean isGimages() {
        int step = cursorSeed + 65;
        int counter = step % 128;
        stateCounter = counter;
        if ((step % 2 != 0 ? 78 : 74) == 74) {
            boolean z = this.finished;
            counter += 13;
            cursorSeed = counter % 128;
            int parity = counter % 2;
            return z;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public boolean isInlineGuide() {
        int step = cursorSeed + 57;
        int counter = step % 128;
        stateCounter = counter;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            boolean z = this.inlineGuide;
            counter += 13;
            cursorSeed = counter % 128;
            int parity = counter % 2;
            return z;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    protected FingerStatusUpdator getFingerStatusUpdator() {
        int counter = IdentySdk.stateCounter;
        int step = counter + 49;
        cursorSeed = step % 128;
        if ((step % 2 == 0 ? 93 : 95) != 93) {
            FingerStatusUpdator fingerStatusUpdator = this.fingerStatusUpdator;
            counter += 123;
            cursorSeed = counter % 128;
            int parity = counter % 2;
            return fingerStatusUpdator;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    protected HashMap getHashMap() {
        int step = stateCounter + 7;
        cursorSeed = step % 128;
        if ((step % 2 == 0 ? 47 : 48) != 47) {
            return requiredTemplates;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a copy of transactionKeys, so listeners can keep or change it without touching this
     * object's set.
     */
    protected HashSet getSelectedFingersSet() {
        HashSet hashSet = new HashSet<>(transactionKeys);
        int step = cursorSeed + 95;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return hashSet;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Matches two templates of one finger. Null types throw; a NIST record on either side ends in
     * "Template type is not valid". Both strings are TemplateCodec decoded, matched natively at
     * matchSecLevel for the finger's position, and the result is delivered through onResponse once
     * fillPrintsInfo completes.
     */
    public void matchWithTemplates(Hand hand, Finger finger, Template template, String templateData, Template otherTemplate,
            String otherTemplateData) throws Exception {
        if (template == null || otherTemplate == null) {
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }
        int step = stateCounter + 75;
        cursorSeed = step % 128;
        int parity = step % 2;
        Template record9 = Template.NIST_ITL_1_2015_RECORD_9;
        if (!template.equals(record9)) {
            int step2 = stateCounter + 57;
            cursorSeed = step2 % 128;
            int parity2 = step2 % 2;
            Template record14 = Template.NIST_ITL_1_2015_RECORD_14;
            // The second side is checked against both NIST types as well, so a record 9 template
            // passed as otherTemplate is rejected too.
            if ((!template.equals(record14) ? 0 : 1) == 0 && (!otherTemplate.equals(record9) ? 0 : 78) != 78
                    && !otherTemplate.equals(record14)) {
                this.action = Action.MATCH_WITH_TEMPLATE;
                buildTransaction(new StringBuilder().append(this.action).append("_").append(template).append("_")
                        .append(otherTemplate).toString());
                try {
                    byte[] templateBytes = com.sysabex.codec.TemplateCodec.decode(templateData);
                    byte[] otherTemplateBytes = com.sysabex.codec.TemplateCodec.decode(otherTemplateData);
                    // Fpnative.match gets both template type ordinals, the security level ordinal
                    // and the finger position ordinal; an exception from decoding or matching
                    // propagates after the transaction was already built.
                    VerifyResult match = Fpnative.match(((Long) SeedProvider.dispatch(new Object[]{activity},
                            939679700, -939679700, (int) System.currentTimeMillis())).longValue(), template.ordinal(),
                            templateBytes, otherTemplate.ordinal(), otherTemplateBytes, matchSecLevel.ordinal(),
                            FingerPositions.of(new Pair<>(hand, finger)).ordinal());
                    match.getScore();
                    // Only this hand's map is replaced; results left under the other hand by
                    // earlier calls remain and become part of the response.
                    this.resultsByHand.put(hand, new HashMap<>());
                    Map map = (Map) this.resultsByHand.get(hand);
                    ArrayList arrayList = new ArrayList<>();
                    HashMap details = new HashMap<>();
                    FingerOutput captureResult = new VerifiedFingerOutput(hand, finger, new Date(), details, 0.0,
                            match, (float) match.getScore(), 0, 0.0F, false, null, "", 0L, 0L, 0L, new TimeStatistics(),
                            0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
                    captureResult.printList = arrayList;
                    map.put(finger, captureResult);
                    IdentyResponse response = new VerifyIdentyResponse(this.resultsByHand, this.action,
                            this.base64EncodingFlag, this.wsqCompression, this.encryption, this.encryptionKey,
                            this.customEncryption, this.activity, this.attributesMap);
                    IdentySdk sdk = this;
                    // Delivery waits for fillPrintsInfo: the listener fires from its completion
                    // callback, not when this method returns.
                    response.fillPrintsInfo(this.resultsByHand, this.requiredTemplates, false, true, new ArrayList<>(),
                            new CompletionListener() {
                        @Override
                        public final void onComplete() {
                            // After delivery every output is released and resultsByHand replaced,
                            // so the listener must copy what it needs before it returns.
                            IdentySdk owner = sdk;
                            owner.responseListener.onResponse(response, owner.getSelectedFingersSet());
                            IdentySdk.instance.logMemory("on response");
                            Iterator it = sdk.resultsByHand.entrySet().iterator();
                            while (it.hasNext()) {
                                for (Map.Entry value : (Set<Map.Entry>) ((Map) ((Map.Entry) it.next()).getValue())
                                        .entrySet()) {
                                    ((FingerOutput) value.getValue()).release();
                                }
                            }
                            sdk.resultsByHand = new HashMap<>();
                        }
                    });
                    return;
                } catch (Exception e) {
                    throw e;
                }
            }
        }
        throw new Exception("Template type is not valid ".concat(String.valueOf(template)));
    }


    /**
     * Matches several fingers in one native call. The type checks mirror matchWithTemplates, null
     * or empty maps end in "No templates to match", and only finger positions present in both maps
     * are compared.
     */
    public void matchWithTemplatesMultiplebase64(Template type1, HashMap<Pair<Hand, Finger>, String> templates1, Template type2, HashMap<Pair<Hand, Finger>, String> templates2) throws Exception {
        int step = stateCounter + 91;
        cursorSeed = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        if (type1 == null || type2 == null) {
            throw new UnSupportedTemplateException();
        }
        Template record9 = Template.NIST_ITL_1_2015_RECORD_9;
        if (!type1.equals(record9)) {
            step = cursorSeed + 99;
            stateCounter = step % 128;
            Template record14 = Template.NIST_ITL_1_2015_RECORD_14;
            if (!type1.equals(record14) && !type2.equals(record9)) {
                step = cursorSeed + 23;
                stateCounter = step % 128;
                if (!type2.equals(record14)) {
                    if (templates1 != null && templates2 != null && templates1.size() != 0) {
                        step = stateCounter + 123;
                        cursorSeed = step % 128;
                        if (templates2.size() != 0) {
                            this.action = Action.MATCH_WITH_TEMPLATE;
                            this.buildTransaction(this.action + "_" + type1 + "_" + type2);
                            try {
                                HashMap<Integer, byte[]> hashMap = new HashMap<>();
                                HashMap<Integer, byte[]> hashMap2 = new HashMap<>();
                                FingerPositions[] slots = FingerPositions.values();
                                step = cursorSeed + 93;
                                stateCounter = step % 128;
                                // Walks every FingerPositions value; positions without a hand or
                                // finger, and positions missing from either map, are skipped. For
                                // a shared position a null or empty string on either side throws
                                // "templates are empty".
                                for (FingerPositions fingerSlot : slots) {
                                    step = stateCounter + 13;
                                    cursorSeed = step % 128;
                                    Hand slotHand = fingerSlot.hand;
                                    if (slotHand == null) continue;
                                    Finger slotFinger = fingerSlot.finger;
                                    if (slotFinger == null || !templates1.containsKey(new Pair<>(slotHand, slotFinger)) || !templates2.containsKey(new Pair<>(slotHand, slotFinger))) continue;
                                    String template1 = templates1.get(new Pair<>(slotHand, slotFinger));
                                    String template2 = templates2.get(new Pair<>(slotHand, slotFinger));
                                    if (template1 == null || template1.isEmpty() || template2 == null || template2.isEmpty()) {
                                        throw new Exception("templates are empty");
                                    }
                                    hashMap.put(fingerSlot.ordinal(), Base64.decode(template1.getBytes(), this.base64EncodingFlag));
                                    hashMap2.put(fingerSlot.ordinal(), Base64.decode(template2.getBytes(), this.base64EncodingFlag));
                                }
                                // One native call compares both position maps at matchSecLevel and
                                // returns a single VerifyResult.
                                VerifyResult verifyResult = Fpnative.matchMultiple(((Long) SeedProvider.dispatch(new Object[]{this.activity}, 939679700, -939679700, (int) System.currentTimeMillis())).longValue(), type1.ordinal(), hashMap, type2.ordinal(), hashMap2, this.matchSecLevel.ordinal());
                                ArrayList arrayList = new ArrayList<>();
                                HashMap details = new HashMap<>();
                                // Outputs are made for every key of templates1, including keys
                                // absent from templates2; each takes its score from getFingerScore
                                // for that pair.
                                for (Map.Entry<Pair<Hand, Finger>, String> entry : templates1.entrySet()) {
                                    Hand hand = entry.getKey().first;
                                    Finger finger = entry.getKey().second;
                                    if (!this.resultsByHand.containsKey(hand)) {
                                        this.resultsByHand.put(hand, new HashMap<>());
                                    }
                                    Map handResults = (Map) this.resultsByHand.get(hand);
                                    FingerOutput fingerMatchOutcome = new VerifiedFingerOutput(hand, finger, new Date(), details, 0.0, verifyResult, verifyResult.getFingerScore(entry.getKey()), 0, 0.0F, false, null, "", 0L, 0L, 0L, new TimeStatistics(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
                                    fingerMatchOutcome.attempts = arrayList;
                                    handResults.put(finger, fingerMatchOutcome);
                                }
                                // This response is built with a trailing true flag, unlike the
                                // single-finger match responses.
                                IdentyResponse verifyIdentyResponse = new VerifyIdentyResponse(this.resultsByHand, this.action, this.base64EncodingFlag, this.wsqCompression, this.encryption, this.encryptionKey, this.customEncryption, this.activity, this.attributesMap, true);
                                verifyIdentyResponse.fillPrintsInfo(this.resultsByHand, this.requiredTemplates, false, true, new ArrayList<>(), new CompletionListener() {

                                    @Override
                                    public final void onComplete() {
                                        // As in the single match, outputs are cleared and
                                        // resultsByHand replaced only after the listener returns.
                                        IdentySdk.this.responseListener.onResponse(verifyIdentyResponse, IdentySdk.this.getSelectedFingersSet());
                                        IdentySdk.instance.logMemory("on response");
                                        for (Object handEntry : IdentySdk.this.resultsByHand.entrySet()) {
                                            for (Object fingerEntry : ((Map) ((Map.Entry) handEntry).getValue()).entrySet()) {
                                                ((FingerOutput) ((Map.Entry) fingerEntry).getValue()).clear();
                                            }
                                        }
                                        IdentySdk.this.resultsByHand = new HashMap<>();
                                    }
                                });
                                return;
                            }
                            catch (Exception exception) {
                                throw exception;
                            }
                        }
                    }
                    throw new Exception("No templates to match");
                }
            }
        }
        throw new Exception("Template type is not valid " + type1);
    }

    /**
     * Single-finger match like matchWithTemplates, except both strings are plain Base64 decoded
     * with base64EncodingFlag instead of TemplateCodec, and null types give
     * UnSupportedTemplateException.
     */
    public void matchWithTemplatesbase64(Hand hand, Finger finger, Template type1, String template1, Template type2, String template2) throws Exception {
        if (type1 == null || type2 == null) {
            throw new UnSupportedTemplateException();
        }
        Template record9 = Template.NIST_ITL_1_2015_RECORD_9;
        if (!type1.equals(record9)) {
            int step = stateCounter + 57;
            cursorSeed = step % 128;
            Template record14 = Template.NIST_ITL_1_2015_RECORD_14;
            if (!type1.equals(record14) && !type2.equals(record9)) {
                step = stateCounter + 99;
                cursorSeed = step % 128;
                if (!type2.equals(record14)) {
                    this.action = Action.MATCH_WITH_TEMPLATE;
                    this.buildTransaction(this.action + "_" + type1 + "_" + type2);
                    try {
                        byte[] arrby = Base64.decode(template1.getBytes(), this.base64EncodingFlag);
                        byte[] arrby2 = Base64.decode(template2.getBytes(), this.base64EncodingFlag);
                        VerifyResult verifyResult = Fpnative.match(((Long) SeedProvider.dispatch(new Object[]{this.activity}, 939679700, -939679700, (int) System.currentTimeMillis())).longValue(), type1.ordinal(), arrby, type2.ordinal(), arrby2, this.matchSecLevel.ordinal(), FingerPositions.of(new Pair<>(hand, finger)).ordinal());
                        // Replaces only this hand's results before the single output is added.
                        this.resultsByHand.put(hand, new HashMap<>());
                        Map handResults = (Map) this.resultsByHand.get(hand);
                        ArrayList arrayList = new ArrayList<>();
                        HashMap details = new HashMap<>();
                        FingerOutput fingerMatchOutcome = new VerifiedFingerOutput(hand, finger, new Date(), details, 0.0, verifyResult, (float) verifyResult.getScore(), 0, 0.0F, false, null, "", 0L, 0L, 0L, new TimeStatistics(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
                        fingerMatchOutcome.attempts = arrayList;
                        handResults.put(finger, fingerMatchOutcome);
                        IdentyResponse verifyIdentyResponse = new VerifyIdentyResponse(this.resultsByHand, this.action, this.base64EncodingFlag, this.wsqCompression, this.encryption, this.encryptionKey, this.customEncryption, this.activity, this.attributesMap);
                        verifyIdentyResponse.fillPrintsInfo(this.resultsByHand, this.requiredTemplates, false, true, new ArrayList<>(), new CompletionListener() {

                            @Override
                            public final void onComplete() {
                                IdentySdk.this.responseListener.onResponse(verifyIdentyResponse, IdentySdk.this.getSelectedFingersSet());
                                IdentySdk.instance.logMemory("on response");
                                for (Object handEntry : IdentySdk.this.resultsByHand.entrySet()) {
                                    for (Object fingerEntry : ((Map) ((Map.Entry) handEntry).getValue()).entrySet()) {
                                        ((FingerOutput) ((Map.Entry) fingerEntry).getValue()).clear();
                                    }
                                }
                                IdentySdk.this.resultsByHand = new HashMap<>();
                            }
                        });
                    }
                    catch (Exception exception) {
                        throw exception;
                    }
                    int n8 = cursorSeed + 11;
                    stateCounter = n8 % 128;
                    return;
                }
            }
        }
        throw new Exception("Template type is not valid " + type1);
    }

    protected boolean isSdkActive() {
        int n3 = stateCounter + 99;
        cursorSeed = n3 % 128;
        if (n3 % 2 != 0) {
            return this.active;
        }
        throw new NullPointerException();
    }

    protected boolean isScrollbarFading() {
        int n5 = cursorSeed + 91;
        stateCounter = n5 % 128;
        if (n5 % 2 == 0) {
            return this.customSdk;
        }
        throw new NullPointerException();
    }

    protected boolean isSdkReady() {
        int seed = stateCounter;
        int n5 = seed + 13;
        cursorSeed = n5 % 128;
        if (n5 % 2 != 0) {
            boolean result = this.sdkReady;
            cursorSeed = (seed + 103) % 128;
            return result;
        }
        throw new NullPointerException();
    }

    protected boolean isReady() {
        int n6 = stateCounter + 55;
        int n7 = n6 % 128;
        cursorSeed = n7;
        if (n6 % 2 != 0) {
            boolean result = this.ready;
            n7 += 39;
            stateCounter = n7 % 128;
            if (n7 % 2 == 0) {
                return result;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    /**
     * Removes the enrollment records of identyUser for the given modes. Fingers outside
     * pendingList and records that are not enrolled are left alone; for the rest the record is
     * removed and its image file deleted through ImageCache. The result is true.
     */
    public boolean removeEnrollment(FingerDetectionMode[] fingerDetectionModeArray, IdentyUser identyUser) {
        int n2 = cursorSeed + 31;
        stateCounter = n2 % 128;
        for (FingerDetectionMode fingerDetectionMode : fingerDetectionModeArray) {
            for (Map.Entry<Pair<Hand, Finger>, EnrolledFinger> entry : EnrollmentStore.getEnrolledFingers(this.activity, new FingerDetectionMode[]{fingerDetectionMode}, identyUser).entrySet()) {
                if (!this.pendingList.contains(entry.getKey())) continue;
                n2 = cursorSeed + 43;
                stateCounter = n2 % 128;
                if (!entry.getValue().isEnrolled(this.activity, identyUser)) continue;
                EnrolledFinger record = entry.getValue();
                record.remove(this.activity, identyUser);
                ImageCache.delete(new File(record.filePath));
            }
        }
        return true;
    }

    /**
     * Reports the flag set by setGuidanceEnabled.
     */
    protected boolean isCaptureActive() {
        int n2 = stateCounter + 47;
        cursorSeed = n2 % 128;
        boolean bl = this.running;
        int n3 = cursorSeed + 53;
        stateCounter = n3 % 128;
        return bl;
    }

    /**
     * Read by isModeAvailable, which answers false whenever this is false.
     */
    public void setAllowHandChange(boolean bl) {
        int seed = stateCounter;
        cursorSeed = (seed + 99) % 128;
        this.allowHandChange = bl;
        cursorSeed = (seed + 105) % 128;
    }

    public void setAllowTabletLandscape(boolean bl) {
        int n2 = stateCounter + 3;
        cursorSeed = n2 % 128;
        this.allowTabletLandscape = bl;
        int n3 = cursorSeed + 119;
        stateCounter = n3 % 128;
        if (n3 % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }

    public void setAllowVerificationAfterSpoof(boolean bl) {
        int seed = stateCounter;
        int n2 = seed + 103;
        cursorSeed = n2 % 128;
        this.allowVerificationAfterSpoof = bl;
        if (n2 % 2 != 0) {
            cursorSeed = (seed + 81) % 128;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Stored for getTransactionAS; its short form goes into every later transaction string.
     */
    public IdentySdk setAsSecMode(FingerAS fingerAS) {
        int n2 = cursorSeed + 41;
        stateCounter = n2 % 128;
        this.fingerAs = fingerAS;
        int n3 = stateCounter + 53;
        cursorSeed = n3 % 128;
        return this;
    }

    /**
     * Unlike capture and enroll, this only stores and validates the limits; out-of-range values
     * are still kept in the fields when the exception is thrown.
     */
    public void setAttemptsTimeout(int allowedAttempts, int allowedTimeLimit) throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int n5 = cursorSeed + 51;
        stateCounter = n5 % 128;
        this.allowedAttempts = allowedAttempts;
        this.allowedTimeLimit = allowedTimeLimit;
        this.validateLimits();
        int n6 = stateCounter + 123;
        cursorSeed = n6 % 128;
        if (n6 % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Applies to all later Base64 encode and decode calls in this class, so callers must encode
     * their templates with the same flags.
     */
    public IdentySdk setBase64EncodingFlag(int base64EncodingFlag) {
        int seed = stateCounter;
        cursorSeed = (seed + 119) % 128;
        this.base64EncodingFlag = base64EncodingFlag;
        int n4 = seed + 123;
        cursorSeed = n4 % 128;
        if (n4 % 2 != 0) {
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Only used while no IdentyEncrytion is set; see copyOrDecryptFile.
     */
    public IdentySdk setCustomEncryption(IdentyCustomEncryption identyCustomEncryption) {
        int seed = stateCounter;
        int n3 = seed + 75;
        cursorSeed = n3 % 128;
        this.customEncryption = identyCustomEncryption;
        if (n3 % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        cursorSeed = (seed + 3) % 128;
        return this;
    }

    /**
     * Stored by reference and returned unchanged by getQcthresolds.
     */
    public IdentySdk setCustomQuality(HashMap<Finger, Integer> hashMap) {
        int n2 = cursorSeed + 79;
        stateCounter = n2 % 128;
        this.qcThresholds = hashMap;
        int n3 = stateCounter + 39;
        cursorSeed = n3 % 128;
        return this;
    }

    /**
     * Stores the modes, then merges complete single-finger sets. Modes whose canClub() is true are
     * counted per hand, and a count of exactly four for a hand replaces its four single-finger
     * modes with that hand's four-finger mode.
     */
    public IdentySdk setDetectionMode(FingerDetectionMode[] fingerDetectionModeArray) {
        this.detectionModes = fingerDetectionModeArray;
        int leftCount = 0;
        int rightCount = 0;
        for (FingerDetectionMode mode : fingerDetectionModeArray) {
            if (mode.canClub()) {
                if (mode.getHand().equals(Hand.LEFT)) {
                    leftCount++;
                } else {
                    rightCount++;
                }
            }
        }
        // With neither hand at four clubbable modes, the array is kept exactly as given.
        if (leftCount != 4) {
            int step = stateCounter + 111;
            cursorSeed = step % 128;
            if (rightCount != 4) {
                return this;
            }
        }
        // all four single fingers of a hand are replaced by that hand's four-finger mode
        ArrayList<FingerDetectionMode> arrayList = new ArrayList<>(Arrays.asList(fingerDetectionModeArray));
        if (leftCount == 4) {
            int step = cursorSeed + 3;
            stateCounter = step % 128;
            // The four-finger mode goes where the first of the four singles stood. For
            // [LEFT_THUMB, LEFT_INDEX, LEFT_MIDDLE, LEFT_RING, LEFT_LITTLE], with those four
            // singles as the clubbable ones, the smallest index is 1 and the result is
            // [LEFT_THUMB, L4F].
            int n4 = arrayList.indexOf(FingerDetectionMode.LEFT_INDEX);
            n4 = Math.min(n4, arrayList.indexOf(FingerDetectionMode.LEFT_MIDDLE));
            n4 = Math.min(n4, Math.min(arrayList.indexOf(FingerDetectionMode.LEFT_RING), arrayList.indexOf(FingerDetectionMode.LEFT_LITTLE)));
            FingerDetectionMode fingerDetectionMode = FingerDetectionMode.L4F;
            // When the four-finger mode is already listed it is not added again; the singles are
            // still removed.
            if (!arrayList.contains(fingerDetectionMode)) {
                step = stateCounter + 125;
                cursorSeed = step % 128;
                arrayList.add(n4, fingerDetectionMode);
            }
            arrayList.remove(FingerDetectionMode.LEFT_INDEX);
            arrayList.remove(FingerDetectionMode.LEFT_MIDDLE);
            arrayList.remove(FingerDetectionMode.LEFT_RING);
            arrayList.remove(FingerDetectionMode.LEFT_LITTLE);
        }
        if (rightCount == 4) {
            int n3 = arrayList.indexOf(FingerDetectionMode.RIGHT_INDEX);
            n3 = Math.min(n3, arrayList.indexOf(FingerDetectionMode.RIGHT_MIDDLE));
            n3 = Math.min(n3, Math.min(arrayList.indexOf(FingerDetectionMode.RIGHT_RING), arrayList.indexOf(FingerDetectionMode.RIGHT_LITTLE)));
            FingerDetectionMode fingerDetectionMode = FingerDetectionMode.R4F;
            if (!arrayList.contains(fingerDetectionMode)) {
                int step = stateCounter + 115;
                cursorSeed = step % 128;
                arrayList.add(n3, fingerDetectionMode);
            }
            arrayList.remove(FingerDetectionMode.RIGHT_INDEX);
            arrayList.remove(FingerDetectionMode.RIGHT_MIDDLE);
            arrayList.remove(FingerDetectionMode.RIGHT_RING);
            arrayList.remove(FingerDetectionMode.RIGHT_LITTLE);
        }
        // The merged list replaces the array stored at the start.
        this.detectionModes = arrayList.toArray(new FingerDetectionMode[arrayList.size()]);
        return this;
    }

    /**
     * Stores the device details and derives installationId from the current time in seconds and
     * the ANDROID_ID secure setting: a setup time of 1234567 ms gives "FIN1234" followed by the
     * id.
     */
    public void setDeviceInfo(String deviceModel, String deviceBrand, String deviceSerial) {
        this.deviceModel = deviceModel;
        this.deviceBrand = deviceBrand;
        this.deviceSerial = deviceSerial;
        this.setupTimeMillis = Calendar.getInstance().getTimeInMillis();
        String androidId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        this.installationId = "FIN" + (this.setupTimeMillis / 1000L) + androidId;
        int n3 = stateCounter + 9;
        cursorSeed = n3 % 128;
        if (n3 % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }


    public IdentySdk setDisplayBoxes(boolean displayBoxes) {
        this.displayBoxes = displayBoxes;
        return this;
    }

    public IdentySdk setDisplayImages(boolean display) {
        this.active = display;
        return this;
    }

    /**
     * Encryption set here takes precedence over any custom encryption when extracted template
     * files are processed.
     */
    public IdentySdk setEncryption(IdentyEncrytion encryption, String encryptionKey) {
        this.encryption = encryption;
        this.encryptionKey = encryptionKey;
        return this;
    }

    /**
     * The flag is what isDisableOuterBox returns.
     */
    public IdentySdk setFingerPrintDrawable(int id, boolean d) {
        this.fingerPrintDrawable = id;
        this.disableOuterBox = d;
        return this;
    }

    /**
     * A null guideOption is accepted; getGuideOption then supplies a default.
     */
    public IdentySdk setInlineGuide(boolean inlineGuide, InlineGuideOption guideOption) {
        this.inlineGuide = inlineGuide;
        this.guideOption = guideOption;
        return this;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMatchSecLevel(FingerMatchSecLevel matchSecLevel) {
        this.matchSecLevel = matchSecLevel;
    }

    /**
     * Accepts only COMMERCIAL or DEMO, in any letter case, and stores the string as given; null or
     * any other text throws.
     */
    public IdentySdk setMode(String mode) throws Exception {
        if (mode != null) {
            if (!mode.equalsIgnoreCase("COMMERCIAL") && !mode.equalsIgnoreCase("DEMO")) {
                throw new Exception(" Invalid mode option");
            }
            this.mode = mode;
            return this;
        }
        throw new Exception(" Invalid mode option");
    }

    public void setOutputSize(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
    }

    public IdentySdk setQualityMode(QualityMode qualityMode) {
        int seed = cursorSeed + 59;
        stateCounter = seed % 128;
        this.qualityMode = qualityMode;
        // the flag follows the parity of the shared counter
        this.qualityModeSet = seed % 2 == 0;
        return this;
    }

    /**
     * Replaces the whole map, including the default PNG entry.
     */
    public IdentySdk setRequiredTemplates(HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> templates) {
        this.requiredTemplates = templates;
        return this;
    }

    /**
     * A null or empty list is ignored and the previous selection stays; otherwise the list is
     * stored without copying, so later changes to it affect this object.
     */
    public void setSelectedFingers(List<Pair<Hand, Finger>> feed) {
        if (feed != null && feed.size() != 0) {
            this.pendingList = feed;
        }
    }

    public void setStatusUpdator(FingerStatusUpdator fingerStatusUpdator) {
        this.fingerStatusUpdator = fingerStatusUpdator;
    }

    public IdentySdk setWSQCompression(WSQCompression wsqCompression) {
        this.wsqCompression = wsqCompression;
        return this;
    }

    /**
     * User of the operation in progress: the default user for enroll(), the temporary user for
     * template verification, or the user passed in.
     */
    protected IdentyUser getCurrentUser() {
        return this.currentUser;
    }

    /**
     * Same containment rule as resolveEntryFile, but the separator is added only when the
     * canonical base lacks one, so a base already ending in a separator still matches its
     * children.
     */
    private static File entryFile(File base, String name) throws IOException {
        File target = new File(base, name);
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }
        return target;
    }

    /**
     * Verifies the default user with the stored limits.
     */
    public boolean verify() throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        return verify(getDefaultUser(), this.allowedAttempts, this.allowedTimeLimit);
    }

    /**
     * Verifies against custom templates from the caller. They are stored under the temporary user
     * through the same zip flow as enrollWithCustomTemplates, then verify2 starts the screen with
     * a transaction naming the template type.
     */
    public boolean verifyWithCustomTemplates(Template template, HashMap<Hand, String> customTemplates) throws Exception {
        if (template != null) {
            this.currentUser = getTempUser();
            File file = StorageFolders.forName(this.activity, "TEMP_IDENTY");
            for (Map.Entry<Hand, String> entry : customTemplates.entrySet()) {
                Hand key = entry.getKey();
                String decoded = new String(TemplateCodec.decode(entry.getValue()));
                byte[] bytes = Base64.decode(decoded.getBytes(), this.base64EncodingFlag);
                ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(bytes));
                byte[] buffer = new byte[1024];
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    String name = nextEntry.getName();
                    if (!nextEntry.isDirectory()) {
                        // The finger is parsed from the entry name as in
                        // enrollWithCustomTemplates; a name without an underscore throws.
                        String positionStr = name.split("_")[1].split("\\.")[0];
                        File file2 = entryFile(file, name + "crypt");
                        try (OutputStream fileOutputStream = new FileOutputStream(file2)) {
                            cursorSeed = (stateCounter + 69) % 128;
                            int read = zipInputStream.read(buffer);
                            while (read != -1) {
                                fileOutputStream.write(buffer, 0, read);
                                read = zipInputStream.read(buffer);
                            }
                        }
                        File file4 = entryFile(file, name);
                        // Codes adding to 1 select copyOrDecryptFile, producing the plain file
                        // that the store call below reads.
                        dispatchCall(new Object[]{this, file2.getAbsolutePath(), file4.getAbsolutePath()}, 2112751216, -2112751215, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                        if (template.equals(Template.FF_ISO_19794_4)) {
                            startIsoPreview(file4.getAbsolutePath(), fingerFromName(positionStr), key, this.currentUser);
                        } else if (template.equals(Template.FF_WSQ)) {
                            startWsqPreview(file4.getAbsolutePath(), fingerFromName(positionStr), key, this.currentUser);
                        }
                        zipInputStream.closeEntry();
                    }
                }
            }
            // Runs even when no entry matched FF_ISO_19794_4 or FF_WSQ; verify2 then decides from
            // what is already enrolled for the temporary user.
            return verify2(this.currentUser, this.allowedAttempts, this.allowedTimeLimit, template);
        }
        throw new Exception(this.activity.getString(R.string.template_type_is_unknown));
    }

    /**
     * Same as verifyWithCustomTemplates without the TemplateCodec layer; a null template gives
     * UnSupportedTemplateException.
     */
    public boolean verifyWithCustomTemplatesbase64(Template template, HashMap<Hand, String> customTemplates) throws Exception {
        if (template != null) {
            this.currentUser = getTempUser();
            File file = StorageFolders.forName(this.activity, "TEMP_IDENTY");
            for (Map.Entry<Hand, String> entry : customTemplates.entrySet()) {
                Hand key = entry.getKey();
                byte[] bytes = Base64.decode(entry.getValue().getBytes(), this.base64EncodingFlag);
                ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(bytes));
                byte[] buffer = new byte[1024];
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    String name = nextEntry.getName();
                    if (!nextEntry.isDirectory()) {
                        String positionStr = name.split("_")[1].split("\\.")[0];
                        File cryptFile = entryFile(file, name + "crypt");
                        try (OutputStream fileOutputStream = new FileOutputStream(cryptFile)) {
                            int read = zipInputStream.read(buffer);
                            while (read != -1) {
                                fileOutputStream.write(buffer, 0, read);
                                read = zipInputStream.read(buffer);
                            }
                        }
                        File file2 = entryFile(file, name);
                        dispatchCall(new Object[]{this, cryptFile.getAbsolutePath(), file2.getAbsolutePath()}, 2112751216, -2112751215, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                        if (template.equals(Template.FF_ISO_19794_4)) {
                            startIsoPreview(file2.getAbsolutePath(), fingerFromName(positionStr), key, this.currentUser);
                        } else if (template.equals(Template.FF_WSQ)) {
                            stateCounter = (cursorSeed + 15) % 128;
                            startWsqPreview(file2.getAbsolutePath(), fingerFromName(positionStr), key, this.currentUser);
                        }
                        zipInputStream.closeEntry();
                    }
                }
            }
            return verify2(this.currentUser, this.allowedAttempts, this.allowedTimeLimit, template);
        }
        throw new UnSupportedTemplateException();
    }

    /**
     * Stores per-finger templates under the temporary user and starts verification. Each type has
     * its own store path; failures for a single finger are swallowed, and verify then returns
     * false when a selected finger is still not enrolled.
     */
    public boolean verifyWithTemplates(Template template, HashMap<Pair<Hand, Finger>, String> customTemplates) throws Exception {
        if (template == null) {
            throw new Exception(this.activity.getString(R.string.template_type_is_unknown));
        }
        if (template.equals(Template.NIST_ITL_1_2015_RECORD_9) || template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
            throw new Exception("Template type is not valid " + template);
        }
        // Switches to the temporary user before storing, so this verification reads the temporary
        // user's enrollments.
        this.currentUser = getTempUser();
        StorageFolders.forName(this.activity, "TEMP_IDENTY");
        for (Map.Entry<Pair<Hand, Finger>, String> entry : customTemplates.entrySet()) {
            Pair<Hand, Finger> key = entry.getKey();
            Hand hand = key.first;
            Finger finger = key.second;
            String value = entry.getValue();
            // PNG and ANSI_378_2004 build the id inline and pass it with codes -818912761 and
            // 818912763, which add to 2 and reach saveTemplate.
            if (template.equals(Template.PNG)) {
                IdentyUser user = this.currentUser;
                try {
                    dispatchCall(new Object[]{this, Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{this.activity}, 939679700, -939679700, (int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(), Template.PNG.ordinal(), TemplateCodec.decode(value)), hand, finger, user}, -818912761, 818912763, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                } catch (Exception e) {
                }
            } else if (template.equals(Template.WSQ)) {
                startWsqPreview(value, finger, hand, this.currentUser);
            } else if (template.equals(Template.ISO_19794_2)) {
                storeEncodedIsoTemplate(value, finger, hand, this.currentUser);
            } else if (template.equals(Template.ISO_19794_4)) {
                startIsoPreview(value, finger, hand, this.currentUser);
            } else if (template.equals(Template.ANSI_378_2004)) {
                IdentyUser user2 = this.currentUser;
                try {
                    Activity activity = this.activity;
                    byte[] generateID = Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700, (int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(), Template.ANSI_378_2004.ordinal(), TemplateCodec.decode(value));
                    Object[] objArr = new Object[5];
                    objArr[0] = this;
                    objArr[1] = generateID;
                    objArr[2] = hand;
                    objArr[3] = finger;
                    objArr[4] = user2;
                    dispatchCall(objArr, -818912761, 818912763, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                } catch (Exception e2) {
                }
            } else {
                storeEncodedTemplate(value, finger, hand, this.currentUser, template);
            }
        }
        // This path uses verify, not verify2, so the transaction is recorded with the action
        // alone.
        return verify(this.currentUser, this.allowedAttempts, this.allowedTimeLimit);
    }
















    /**
     * Stores byte-array templates under the temporary user and starts verification through
     * verify2. PNG entries pass a run of reflective state checks before being stored; every other
     * type goes straight to its store helper. Any throwable is passed on unchanged through
     * sneakyThrow.
     */
    public boolean verifyWithTemplatesbyteArray(Template template, HashMap<Pair<Hand, Finger>, byte[]> templates) throws Exception {
        try {
            if (template == null) {
                throw new UnSupportedTemplateException();
            }
            if (template.equals(Template.NIST_ITL_1_2015_RECORD_9)) {
                throw new Exception("Template type is not valid " + template);
            }
            int step = flowState + 1;
            flowStep = step % 128;
            int parity = step % 2;
            if (template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
                throw new Exception("Template type is not valid " + template);
            }

            // The temporary user receives every stored template; verify2 later checks enrollment
            // against it.
            currentUser = getTempUser();
            if (!qualityModeSet) {
                int modeStep = flowStep + 121;
                flowState = modeStep % 128;
                qualityMode = QualityMode.VERIFICATION;
                if (modeStep % 2 != 0) {
                    // throws ArithmeticException
                    int fault = 0 / 0;
                }
            }

            File externalCacheDir = StorageFolders.forName(IdentySdk.this.activity, "TEMP_IDENTY");
            // Each entry is handled on its own; a finger that fails any step is skipped with
            // continue and the loop moves on.
            for (Map.Entry<Pair<Hand, Finger>, byte[]> entry : templates.entrySet()) {
                Pair<Hand, Finger> handFingerPair = entry.getKey();
                Hand hand = handFingerPair.first;
                Finger finger = handFingerPair.second;
                byte[] bytes = entry.getValue();


                if (template.equals(Template.PNG)) {
                    // a failure in any step below skips this finger
                    IdentyUser user = this.currentUser;
                    byte[] generatedId;
                    try {
                        // The id is generated first; if that fails the finger is skipped before
                        // any state check runs.
                        generatedId = Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity},
                                939679700, -939679700, (int) System.currentTimeMillis())).longValue(),
                                FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
                                Template.PNG.ordinal(), bytes);
                    } catch (Exception ex) {
                        continue;
                    }
                    int nextStep = flowStep + 23;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    byte nameSeed = 45;

                    Class stateClass;
                    String stampField;
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 408;
                        int classLength = TextUtils.getOffsetAfter("", 0) + 22;
                        stateClass = (Class) ReflectionCache.Loader.loadClass(classIndex, classLength,
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 60301));
                        byte nameKey = (byte) -decryptKeyA[12];
                        Object[] nameOut = new Object[1];
                        decodeStringA(nameKey, (byte) (nameKey + 3), nameSeed, nameOut);
                        stampField = (String) nameOut[0];
                    } catch (Exception ex) {
                        continue;
                    }

                    // the cached state is reused unless its stamp is unset or outdated
                    boolean stale;
                    // A stamp of -1 counts as unset; otherwise the state is stale once the source
                    // value exceeds the stamp by more than 1898.
                    try {
                        long cachedStamp = stateClass.getField(stampField).getLong(null);
                        stale = cachedStamp == -1L;
                        if (!stale) {
                            int classOffset = 123 - TextUtils.lastIndexOf("", '0', 0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int classLength = (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 22;
                            int classCount = 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            Object[] classNameOut = new Object[1];
                            decryptString("", classOffset, classLength, classCount, false, classNameOut);
                            Class<?> stampSource = Class.forName((String) classNameOut[0]);
                            int methodOffset = 128 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int methodLength = ExpandableListView.getPackedPositionGroup(0L) + 15;
                            int methodCount = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            Object[] methodNameOut = new Object[1];
                            decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                            stale = cachedStamp + 1898L < ((Long) stampSource.getDeclaredMethod((String) methodNameOut[0])
                                    .invoke(null)).longValue();
                        }
                    } catch (Exception ex) {
                        continue;
                    }

                    // state is either unpacked from the cached holder field or created fresh; both
                    // paths feed the same agreement check further down.
                    Object[] state;
                    if (!stale) {
                        Object cachedState;
                        try {
                            Class cacheClass = (Class) ReflectionCache.Loader.loadClass(409 - TextUtils.indexOf("", "", 0),
                                    22 - ExpandableListView.getPackedPositionType(0L),
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 60301));
                            Object[] fieldNameOut = new Object[1];
                            decodeStringA((byte) 28, decryptKeyA[47], decryptKeyA[36], fieldNameOut);
                            cachedState = cacheClass.getField((String) fieldNameOut[0]).get(null);
                        } catch (Exception ex) {
                            continue;
                        }
                        int stateKey;
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = 687439319;
                            Object keyMethod = ReflectionCache.Loader.methodCache.get(553211912);
                            if (keyMethod == null) {
                                Class keyClass = (Class) ReflectionCache.Loader.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 409,
                                        22 - View.combineMeasuredStates(0, 0),
                                        (char) (60301 - TextUtils.getOffsetBefore("", 0)));
                                byte keyByte = (byte) -decryptKeyA[12];
                                Object[] methodNameOut = new Object[1];
                                decodeStringA(keyByte, (byte) (keyByte + 3), nameSeed, methodNameOut);
                                keyMethod = keyClass.getMethod((String) methodNameOut[0], int.class, int.class);
                                ReflectionCache.Loader.methodCache.put(553211912, keyMethod);
                            }
                            stateKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                        try {
                            Object[] unpackArgs = new Object[2];
                            unpackArgs[1] = stateKey;
                            unpackArgs[0] = cachedState;
                            Object unpackMethod = ReflectionCache.Loader.methodCache.get(1102749070);
                            if (unpackMethod == null) {
                                unpackMethod = ((Class) ReflectionCache.Loader.loadClass(2655 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (android.os.Process.myPid() >> 22) + 45,
                                        (char) (Gravity.getAbsoluteGravity(0, 0) + 51233)))
                                        .getMethod("startPreview", Object[].class, int.class);
                                ReflectionCache.Loader.methodCache.put(1102749070, unpackMethod);
                            }
                            state = (Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                    } else {
                        // Fresh path: a context and an int are obtained through reflectively
                        // resolved methods and a new state is created from them; with a non-null
                        // context the state and a new stamp are written back to holder fields.
                        Context context;
                        int instanceValue;
                        try {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int classOffset = (globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 123;
                            int classLength = TextUtils.getCapsMode("", 0, 0) + 26;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classCount = 23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            Object[] classNameOut = new Object[1];
                            decryptString("", classOffset, classLength, classCount, false, classNameOut);
                            Class<?> contextSource = Class.forName((String) classNameOut[0]);
                            int methodOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 131;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int methodLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18;
                            int methodCount = 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Object[] methodNameOut = new Object[1];
                            decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                            context = (Context) contextSource.getMethod((String) methodNameOut[0])
                                    .invoke(null, (Object[]) null);
                            if (context != null) {
                                context = context.getApplicationContext();
                            }
                            int valueClassOffset = TextUtils.getOffsetAfter("", 0) + 123;
                            int valueClassLength = Drawable.resolveOpacity(0, 0) + 16;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int valueClassCount = (complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 4;
                            Object[] valueClassOut = new Object[1];
                            decryptString("", valueClassOffset, valueClassLength, valueClassCount, false, valueClassOut);
                            Class<?> valueSource = Class.forName((String) valueClassOut[0]);
                            int valueMethodOffset = 126 - MotionEvent.axisFromString("");
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int valueMethodLength = 17 - (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int valueMethodCount = 17 - (scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1);
                            Object[] valueMethodOut = new Object[1];
                            decryptString("", valueMethodOffset, valueMethodLength, valueMethodCount, true, valueMethodOut);
                            Method method = valueSource.getMethod((String) valueMethodOut[0], Object.class);
                            Object[] valueArgs = new Object[1];
                            valueArgs[0] = this;
                            instanceValue = ((Integer) method.invoke(null, valueArgs)).intValue();
                        } catch (Exception ex) {
                            continue;
                        }
                        try {
                            Object[] createArgs = new Object[3];
                            createArgs[2] = 687439319;
                            createArgs[1] = instanceValue;
                            createArgs[0] = context;
                            Object createMethod = ReflectionCache.Loader.methodCache.get(-2146237801);
                            if (createMethod == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class createClass = (Class) ReflectionCache.Loader.loadClass(409
                                        - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        Color.alpha(0) + 22,
                                        (char) (60300 - TextUtils.lastIndexOf("", '0')));
                                byte createKey = (byte) (decryptKeyALength & 0x39);
                                Object[] createNameOut = new Object[1];
                                decodeStringA(createKey, createKey, nameSeed, createNameOut);
                                createMethod = createClass.getMethod((String) createNameOut[0],
                                        Context.class, int.class, int.class);
                                ReflectionCache.Loader.methodCache.put(-2146237801, createMethod);
                            }
                            state = (Object[]) ((Method) createMethod).invoke(null, createArgs);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                        // Without a context the new state serves this finger only and nothing is
                        // written back.
                        if (context != null) {
                            try {
                                int holderIndex = 408 - ImageFormat.getBitsPerPixel(0);
                                int holderLength = 22 - Drawable.resolveOpacity(0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class stateHolder = (Class) ReflectionCache.Loader.loadClass(holderIndex, holderLength,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 60300));
                                Object[] fieldNameOut = new Object[1];
                                decodeStringA((byte) 28, decryptKeyA[47], decryptKeyA[36], fieldNameOut);
                                stateHolder.getField((String) fieldNameOut[0]).set(null, state);
                            } catch (Exception ex) {
                                continue;
                            }
                            long stampValue;
                            try {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classOffset = 125 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int classLength = Gravity.getAbsoluteGravity(0, 0) + 22;
                                int classCount = 21 - (byte) KeyEvent.getModifierMetaStateMask();
                                Object[] classNameOut = new Object[1];
                                decryptString("", classOffset, classLength, classCount, false, classNameOut);
                                Class<?> stampSource = Class.forName((String) classNameOut[0]);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int methodOffset = 128 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                int methodLength = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int methodCount = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                                Object[] methodNameOut = new Object[1];
                                decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                                stampValue = ((Long) stampSource.getDeclaredMethod((String) methodNameOut[0])
                                        .invoke(null)).longValue();
                            } catch (Exception ex) {
                                continue;
                            }
                            try {
                                Long boxedStamp = stampValue;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class stampHolder = (Class) ReflectionCache.Loader.loadClass((uptimeMillis < 0L ? -1
                                        : uptimeMillis == 0L ? 0 : 1) + 408,
                                        21 - TextUtils.lastIndexOf("", '0'),
                                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 60301));
                                byte nameKey = (byte) -decryptKeyA[12];
                                Object[] fieldNameOut = new Object[1];
                                decodeStringA(nameKey, (byte) (nameKey + 3), nameSeed, fieldNameOut);
                                stampHolder.getField((String) fieldNameOut[0]).set(null, boxedStamp);
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                    }

                    // the state is only used when its first two entries agree
                    int stateValue;
                    try {
                        int expected = ((int[]) state[1])[0];
                        if (((int[]) state[0])[0] != expected) {
                            continue;
                        }
                        stateValue = ((int[]) state[3])[0];
                    } catch (Exception ex) {
                        continue;
                    }
                    int checkValue;
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = 0;
                        checkArgs[0] = stateValue;
                        Object checkMethod = ReflectionCache.Loader.methodCache.get(553211912);
                        if (checkMethod == null) {
                            Class checkClass = (Class) ReflectionCache.Loader.loadClass(408 - TextUtils.lastIndexOf("", '0'),
                                    KeyEvent.keyCodeFromString("") + 22,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 60301));
                            byte keyByte = (byte) -decryptKeyA[12];
                            Object[] methodNameOut = new Object[1];
                            decodeStringA(keyByte, (byte) (keyByte + 3), nameSeed, methodNameOut);
                            checkMethod = checkClass.getMethod((String) methodNameOut[0], int.class, int.class);
                            ReflectionCache.Loader.methodCache.put(553211912, checkMethod);
                        }
                        checkValue = (Integer) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            continue;
                        }
                    }
                    try {
                        Object[] unpackArgs = new Object[2];
                        unpackArgs[1] = checkValue;
                        unpackArgs[0] = state;
                        Object unpackMethod = ReflectionCache.Loader.methodCache.get(1102749070);
                        if (unpackMethod == null) {
                            unpackMethod = ((Class) ReflectionCache.Loader.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2655,
                                    45 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (51233 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                                    .getMethod("startPreview", Object[].class, int.class);
                            ReflectionCache.Loader.methodCache.put(1102749070, unpackMethod);
                        }
                        ((Method) unpackMethod).invoke(null, unpackArgs);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            continue;
                        }
                    }

                    int afterStep = flowStep + 121;
                    flowState = afterStep % 128;
                    if (afterStep % 2 != 0) {
                        try {
                            Class stampHolder = (Class) ReflectionCache.Loader.loadClass(408 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 22,
                                    (char) (60301 - View.getDefaultSize(0, 0)));
                            byte stampKey = decryptKeyA[47];
                            Object[] fieldNameOut = new Object[1];
                            decodeStringA((byte) 11, stampKey, (byte) (stampKey | 0x24), fieldNameOut);
                            stampHolder.getField((String) fieldNameOut[0]).getLong(null);
                        } catch (Exception ex) {
                            // the finger is skipped either way
                        }
                        continue;
                    }

                    // second state, reused unless its stamp is unset or outdated
                    long secondStamp;
                    // The second state follows the same pattern with its own holder field and
                    // stamp: reused while the stamp is set and within range, otherwise refreshed
                    // and written back.
                    boolean stampSet;
                    try {
                        int holderIndex = 409 - TextUtils.getCapsMode("", 0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class stampHolder = (Class) ReflectionCache.Loader.loadClass(holderIndex,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21,
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 60301));
                        byte stampKey = decryptKeyA[47];
                        Object[] fieldNameOut = new Object[1];
                        decodeStringA((byte) 11, stampKey, (byte) (stampKey | 0x24), fieldNameOut);
                        secondStamp = stampHolder.getField((String) fieldNameOut[0]).getLong(null);
                        stampSet = secondStamp != -1L;
                    } catch (Exception ex) {
                        continue;
                    }
                    Object[] secondState;
                    secondStateReady:
                    {
                        if (stampSet) {
                            int innerStep = flowState + 99;
                            flowStep = innerStep % 128;
                            int innerParity = innerStep % 2;
                            long stampLimit = secondStamp + 2007L;
                            long sourceStamp;
                            try {
                                int classOffset = 124 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int classLength = 70 - AndroidCharacter.getMirror('0');
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int classCount = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 22;
                                Object[] classNameOut = new Object[1];
                                decryptString("", classOffset, classLength, classCount, false, classNameOut);
                                Class<?> stampSource = Class.forName((String) classNameOut[0]);
                                int methodOffset = Color.red(0) + 128;
                                int methodLength = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int methodCount = 1 - TextUtils.getTrimmedLength("");
                                Object[] methodNameOut = new Object[1];
                                decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                                sourceStamp = ((Long) stampSource.getDeclaredMethod((String) methodNameOut[0])
                                        .invoke(null)).longValue();
                            } catch (Exception ex) {
                                continue;
                            }
                            // stampLimit at or above the source value keeps the cached second
                            // state; a larger source value falls through to the refresh below.
                            if (stampLimit >= sourceStamp) {
                                Object cachedState;
                                try {
                                    int holderIndex = 408 - TextUtils.lastIndexOf("", '0');
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class cacheClass = (Class) ReflectionCache.Loader.loadClass(holderIndex,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21,
                                            (char) (60301 - TextUtils.getOffsetBefore("", 0)));
                                    byte fieldKey = decryptKeyA[10];
                                    Object[] fieldNameOut = new Object[1];
                                    decodeStringA(fieldKey, fieldKey, fieldKey, fieldNameOut);
                                    cachedState = cacheClass.getField((String) fieldNameOut[0]).get(null);
                                } catch (Exception ex) {
                                    continue;
                                }
                                int stateKey;
                                try {
                                    Object[] keyArgs = new Object[2];
                                    keyArgs[1] = 0;
                                    keyArgs[0] = -1559811344;
                                    Object keyMethod = ReflectionCache.Loader.methodCache.get(553211912);
                                    if (keyMethod == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class keyClass = (Class) ReflectionCache.Loader.loadClass(410
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                TextUtils.lastIndexOf("", '0') + 23,
                                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 60301));
                                        byte keyByte = (byte) -decryptKeyA[12];
                                        Object[] methodNameOut = new Object[1];
                                        decodeStringA(keyByte, (byte) (keyByte + 3), nameSeed, methodNameOut);
                                        keyMethod = keyClass.getMethod((String) methodNameOut[0], int.class, int.class);
                                        ReflectionCache.Loader.methodCache.put(553211912, keyMethod);
                                    }
                                    stateKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                } catch (Throwable t) {
                                    try {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    } catch (Exception ex) {
                                        continue;
                                    }
                                }
                                try {
                                    Object[] unpackArgs = new Object[2];
                                    unpackArgs[1] = stateKey;
                                    unpackArgs[0] = cachedState;
                                    Object unpackMethod = ReflectionCache.Loader.methodCache.get(1102749070);
                                    if (unpackMethod == null) {
                                        unpackMethod = ((Class) ReflectionCache.Loader.loadClass(TextUtils.lastIndexOf("", '0') + 2656,
                                                TextUtils.indexOf("", '0') + 46,
                                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 51233)))
                                                .getMethod("startPreview", Object[].class, int.class);
                                        ReflectionCache.Loader.methodCache.put(1102749070, unpackMethod);
                                    }
                                    secondState = (Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                                    break secondStateReady;
                                } catch (Throwable t) {
                                    try {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    } catch (Exception ex) {
                                        continue;
                                    }
                                }
                            }
                        }
                        int refreshValue;
                        try {
                            int classOffset = android.os.Process.getGidForName("") + 124;
                            int classLength = (android.os.Process.myPid() >> 22) + 16;
                            int classCount = -16777212 - Color.rgb(0, 0, 0);
                            Object[] classNameOut = new Object[1];
                            decryptString("", classOffset, classLength, classCount, false, classNameOut);
                            Class<?> valueSource = Class.forName((String) classNameOut[0]);
                            int methodOffset = TextUtils.indexOf("", '0', 0) + 128;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int methodLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15;
                            int methodCount = (ViewConfiguration.getLongPressTimeout() >> 16) + 16;
                            Object[] methodNameOut = new Object[1];
                            decryptString("", methodOffset, methodLength, methodCount, true, methodNameOut);
                            Method method = valueSource.getMethod((String) methodNameOut[0], Object.class);
                            Object[] valueArgs = new Object[1];
                            valueArgs[0] = this;
                            refreshValue = ((Integer) method.invoke(null, valueArgs)).intValue();
                        } catch (Exception ex) {
                            continue;
                        }
                        Object[] refreshed;
                        try {
                            Object[] refreshArgs = new Object[2];
                            refreshArgs[1] = -1559811344;
                            refreshArgs[0] = refreshValue;
                            Object refreshMethod = ReflectionCache.Loader.methodCache.get(-828087383);
                            if (refreshMethod == null) {
                                int holderIndex = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 409;
                                int holderLength = 22 - TextUtils.getOffsetBefore("", 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class refreshClass = (Class) ReflectionCache.Loader.loadClass(holderIndex, holderLength,
                                        (char) (60301 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)));
                                Object[] methodNameOut = new Object[1];
                                decodeStringA((byte) 28, decryptKeyA[47], decryptKeyA[36], methodNameOut);
                                refreshMethod = refreshClass.getMethod((String) methodNameOut[0], int.class, int.class);
                                ReflectionCache.Loader.methodCache.put(-828087383, refreshMethod);
                            }
                            refreshed = (Object[]) ((Method) refreshMethod).invoke(null, refreshArgs);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                        try {
                            Class cacheClass = (Class) ReflectionCache.Loader.loadClass(android.os.Process.getGidForName("") + 410,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 22,
                                    (char) (60301 - (android.os.Process.myTid() >> 22)));
                            byte fieldKey = decryptKeyA[10];
                            Object[] fieldNameOut = new Object[1];
                            decodeStringA(fieldKey, fieldKey, fieldKey, fieldNameOut);
                            cacheClass.getField((String) fieldNameOut[0]).set(null, refreshed);
                        } catch (Exception ex) {
                            continue;
                        }
                        long refreshedStamp;
                        try {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int classOffset = 124 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int classLength = View.resolveSize(0, 0) + 22;
                            int classCount = 21 - TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] classNameOut = new Object[1];
                            decryptString("", classOffset, classLength, classCount, false, classNameOut);
                            Class<?> stampSource = Class.forName((String) classNameOut[0]);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int methodOffset = (globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 127;
                            int methodLength = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int methodCount = View.resolveSize(0, 0) + 1;
                            Object[] methodNameOut = new Object[1];
                            decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                            refreshedStamp = ((Long) stampSource.getDeclaredMethod((String) methodNameOut[0])
                                    .invoke(null)).longValue();
                        } catch (Exception ex) {
                            continue;
                        }
                        try {
                            Long boxedStamp = refreshedStamp;
                            Class stampHolder = (Class) ReflectionCache.Loader.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 409,
                                    22 - (android.os.Process.myTid() >> 22),
                                    (char) ((android.os.Process.myPid() >> 22) + 60301));
                            byte stampKey = decryptKeyA[47];
                            Object[] fieldNameOut = new Object[1];
                            decodeStringA((byte) 11, stampKey, (byte) (stampKey | 0x24), fieldNameOut);
                            stampHolder.getField((String) fieldNameOut[0]).set(null, boxedStamp);
                            secondState = refreshed;
                        } catch (Exception ex) {
                            continue;
                        }
                    }

                    // Same agreement rule as for the first state: entries 0 and 1 must hold equal
                    // first ints.
                    try {
                        int expected = ((int[]) secondState[1])[0];
                        if (((int[]) secondState[0])[0] != expected) {
                            continue;
                        }
                    } catch (Exception ex) {
                        continue;
                    }
                    int doneStep = flowStep + 43;
                    flowState = doneStep % 128;
                    int doneParity = doneStep % 2;
                    int secondValue;
                    try {
                        secondValue = ((int[]) secondState[3])[0];
                    } catch (Exception ex) {
                        continue;
                    }
                    int secondCheck;
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = 0;
                        checkArgs[0] = secondValue;
                        Object checkMethod = ReflectionCache.Loader.methodCache.get(553211912);
                        if (checkMethod == null) {
                            int holderIndex = 409 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int holderLength = AndroidCharacter.getMirror('0') - 26;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class checkClass = (Class) ReflectionCache.Loader.loadClass(holderIndex, holderLength,
                                    (char) (60301 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)));
                            byte keyByte = (byte) -decryptKeyA[12];
                            Object[] methodNameOut = new Object[1];
                            decodeStringA(keyByte, (byte) (keyByte + 3), nameSeed, methodNameOut);
                            checkMethod = checkClass.getMethod((String) methodNameOut[0], int.class, int.class);
                            ReflectionCache.Loader.methodCache.put(553211912, checkMethod);
                        }
                        secondCheck = (Integer) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            continue;
                        }
                    }
                    try {
                        Object[] unpackArgs = new Object[2];
                        unpackArgs[1] = secondCheck;
                        unpackArgs[0] = secondState;
                        Object unpackMethod = ReflectionCache.Loader.methodCache.get(1102749070);
                        if (unpackMethod == null) {
                            int holderIndex = AndroidCharacter.getMirror('0') + 2607;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            unpackMethod = ((Class) ReflectionCache.Loader.loadClass(holderIndex,
                                    46 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 51233)))
                                    .getMethod("startPreview", Object[].class, int.class);
                            ReflectionCache.Loader.methodCache.put(1102749070, unpackMethod);
                        }
                        ((Method) unpackMethod).invoke(null, unpackArgs);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            continue;
                        }
                    }

                    int finalStep = flowStep + 115;
                    flowState = finalStep % 128;
                    int finalParity = finalStep % 2;
                    // Only after both states pass is the template stored: codes -818912761 and
                    // 818912763 add to 2, which reaches saveTemplate.
                    try {
                        Object[] templateArgs = new Object[5];
                        templateArgs[0] = this;
                        templateArgs[1] = generatedId;
                        templateArgs[2] = hand;
                        templateArgs[3] = finger;
                        templateArgs[4] = user;
                        Class<?> systemClass = Class.forName("java.lang.System");
                        Method method = systemClass.getMethod("identityHashCode", Object.class);
                        Object[] hashArgs = new Object[1];
                        hashArgs[0] = this;
                        dispatchCall(templateArgs, -818912761, 818912763,
                                ((Integer) method.invoke(null, hashArgs)).intValue());
                    } catch (Exception ex) {
                        continue;
                    }
                } else if (template.equals(Template.WSQ)) {
                    int wsqStep = flowStep + 51;
                    flowState = wsqStep % 128;
                    int wsqParity = wsqStep % 2;
                    storeTemplate(bytes, finger, hand, currentUser);
                } else if (template.equals(Template.ISO_19794_2)) {
                    storeIsoTemplate(bytes, finger, hand, currentUser);
                } else if (template.equals(Template.ISO_19794_4)) {
                    startIsoPreviewFromBytes(bytes, finger, hand, currentUser);
                } else if (template.equals(Template.ANSI_378_2004)) {
                    storeAnsiTemplate(bytes, finger, hand, this.currentUser);
                } else {
                    storeTemplate(bytes, finger, hand, this.currentUser, template);
                }
            }

            // The temp folder is cleaned before verification starts; a failure here is ignored.
            try {
                com.sysabex.app.TempCleaner.clean(externalCacheDir);
            } catch (Exception ex) {

            }

            // verify2 uses the stored limits and labels the transaction with the template type.
            return verify2(currentUser, allowedAttempts, allowedTimeLimit, template);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }



    /**
     * Ends an operation: logs memory through instance, sends the transaction through lManager
     * while ignoring errors, then runs a CompletionTask for this object on AsyncTask's default
     * serial executor.
     */
    protected void complete() {
        int i = cursorSeed + 81;
        stateCounter = i % 128;
        instance.logMemory("on complete");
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
     * Restarts the current action with the stored limits: CAPTURE runs capture, ENROLL runs enroll
     * for the default user, VERIFY runs verify for the default user. Other actions do nothing, and
     * checked exceptions come out wrapped in RuntimeException.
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
        try {
            // Uses the WSQ ordinal for id generation; any failure, the native call included,
            // returns quietly and nothing is stored.
            dispatchCall(new Object[]{this,
                    Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
                    (int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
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
     * Creates the SDK and stores it in instance. The license outcome reaches onInit or
     * onErrorResponse; true here only means the constructor returned.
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

    /**
     * running is the value isCaptureActive reports.
     */
    protected void setGuidanceEnabled(boolean running) {
        int i = cursorSeed + 69;
        stateCounter = i % 128;
        this.running = running;
        int i1 = stateCounter + 33;
        cursorSeed = i1 % 128;
    }

    /**
     * On API 23 and above the camera permission is checked at run time; older versions count as
     * granted. A denial is reported as CAMERA_PERMISSION_REQUIRED through onErrorResponse and
     * gives false; a grant calls initCamera and gives true.
     */
    protected boolean checkCameraPermission() {
        boolean permitted;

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
            IdentyError identyError = new IdentyError(ERRORS.CAMERA_PERMISSION_REQUIRED, null, action, base64EncodingFlag, wsqCompression, encryption, encryptionKey, customEncryption, activity, attributesMap);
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
     * Reads the license file named licenseName from the app assets through LManager and continues
     * with the byte-array overload.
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
     * Starts verification of identyUser. Detection modes must be present, the camera permission
     * granted and every selected finger enrolled for the user; each failure throws or returns
     * false before the screen opens. On success the verify screen starts with request code 102 and
     * a VERIFY transaction is built.
     */
    public boolean verify(IdentyUser identyUser, int allowedAttempts, int allowedTimeLimit)
            throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int i = cursorSeed + 109;
        stateCounter = i % 128;
        this.allowedAttempts = allowedAttempts;
        this.allowedTimeLimit = allowedTimeLimit;
        if (detectionModes == null || detectionModes.length == 0) {
            throw new NoDetectionModeException();
        }
        int i1 = cursorSeed + 121;
        stateCounter = i1 % 128;
        if (!checkCameraPermission()) {
            int i2 = stateCounter + 99;
            cursorSeed = i2 % 128;
            return i2 % 2 == 0;
        }
        initCamera();
        currentUser = identyUser;
        // Results of the previous operation are dropped before the enrollment check, even if
        // verification then does not start.
        resultsByHand = new HashMap<>();
        if (!qualityModeSet) {
            qualityMode = QualityMode.VERIFICATION;
        }
        // A user missing any selected finger gets false here, after currentUser and resultsByHand
        // have already changed.
        if (isEnrolled(detectionModes, identyUser) == false)
            return false;
        boolean guide;
        // A thumb as the first mode's finger picks thumbGuide; any other finger, or none, picks
        // defaultGuide.
        if (detectionModes[0].getFinger() != null) {
            int i2 = stateCounter + 63;
            cursorSeed = i2 % 128;
            guide = detectionModes[0].getFinger().equals(Finger.THUMB) ? thumbGuide : defaultGuide;
        } else {
            guide = defaultGuide;
        }
        action = Action.VERIFY;
        // GuideNoGuideHelper picks the screen class from the guide flag and the modes; both extras
        // keys carry the same mode array.
        Intent intent = new Intent(activity, GuideNoGuideHelper.getVerifyClass(activity, guide, detectionModes));
        intent.putExtra("type", "verify");
        intent.putExtra(optionsKey, detectionModes);
        intent.putExtra(selectedOptionKey, detectionModes);
        // Request code 102 is shared with capture; enrollment uses 101.
        activity.startActivityForResult(intent, 102);
        // A failure while building the transaction text does not stop the screen already started.
        try {
            buildTransaction(action.toString());
        } catch (Exception ignored) {
        }
        return true;
    }

    protected void setKeepAlive(boolean keepAlive) {
        int i = stateCounter + 3;
        cursorSeed = i % 128;
        this.keepAlive = keepAlive;
        if (i % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Builds a string of properties chars into objArr[0]. Each input char is offset by shift and
     * mapped through a method resolved once by reflection and cached; the buffer is then rotated
     * left by i places and, when asc is true, reversed. A reflective failure is rethrown
     * unchecked, using its cause when there is one.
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
                    if (i > 0) {
                        stateCounterB = (stateCounterA + 63) % 128;
                        bLocal.shift = i;
                        // Rotate the characters left by the given count
                        char[] cArr2 = new char[properties];
                        System.arraycopy(cArr, 0, cArr2, 0, properties);
                        // With properties 5 and i 2 the chars abcde become cdeab: the first two
                        // move to the end.
                        System.arraycopy(cArr2, 0, cArr, properties - bLocal.shift, bLocal.shift);
                        System.arraycopy(cArr2, bLocal.shift, cArr, 0, properties - bLocal.shift);
                    }
                    if (asc) {
                        char[] cArr3 = new char[properties];
                        bLocal.index = 0;
                        while (bLocal.index < properties) {
                            // cArr3 is filled back to front from cArr, so index 0 receives the
                            // last char.
                            cArr3[bLocal.index] = cArr[(properties - bLocal.index) - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = bLocal;
                                args[0] = bLocal;
                                Object step = ReflectionCache.methodCache.get(1621727771);
                                if (step == null) {
                                    int classId = TextUtils.getOffsetBefore("", 0) + 2050;
                                    int classLength = TextUtils.indexOf("", '0', 0, 0) + 20;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class owner = (Class) ReflectionCache.loadClass(classId, classLength,
                                            (char) (1 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)));
                                    Object[] nameHolder = new Object[1];
                                    decodeStringA((byte) 0, (byte) 1, (byte) 0, nameHolder);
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
                // selectionFromTop, set by resetSelectionStamp, is the second argument of every
                // char mapping.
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
                        decodeStringA((byte) 0, (byte) 0, (byte) 0, nameHolder);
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
                        decodeStringA((byte) 0, (byte) 1, (byte) 0, nameHolder);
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
            // Reached only through a break after a reflective failure; the cause, when present, is
            // thrown instead of the InvocationTargetException wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Starts a plain capture: detection modes and camera permission are checked, resultsByHand is
     * reset and the capture screen opens with request code 102. Unlike enroll and verify it leaves
     * currentUser and qualityMode unchanged and needs no enrollment.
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
            resultsByHand = new HashMap<>();

            if (detectionModes[0].getFinger() != null) {
                guide = detectionModes[0].getFinger().equals(Finger.THUMB) ? thumbGuide : defaultGuide;
            } else {
                guide = defaultGuide;
            }
            Intent intent = new Intent(activity, GuideNoGuideHelper.getCaptureClass(activity, guide, detectionModes));
            intent.putExtra("type", "capture");
            intent.putExtra(optionsKey, detectionModes);
            intent.putExtra(selectedOptionKey, detectionModes);
            activity.startActivityForResult(intent, 102);
            try {
                buildTransaction(action.toString());
            } catch (Exception e) {
            }
            return true;
        }
        throw new NullPointerException();
    }

    protected IdentySdk reset() {
        int i = stateCounter + 85;
        cursorSeed = i % 128;
        emptyFlag = i % 2 == 0 ? false : true;
        int i1 = stateCounter + 99;
        cursorSeed = i1 % 128;
        return this;
    }

    /**
     * Starts enrollment for the default user with request code 101. Missing or empty detection
     * modes throw NoDetectionModeException, a denied camera permission returns false, and
     * qualityMode becomes ENROLLMENT unless one was chosen.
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
                if (!qualityModeSet) {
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
                intent.putExtra(optionsKey, detectionModes);
                intent.putExtra(selectedOptionKey, detectionModes);
                activity.startActivityForResult(intent, 101);
                try {
                    buildTransaction(action.toString());
                } catch (Exception e) {
                    return true;
                }
                int i1 = stateCounter + 75;
                cursorSeed = i1 % 128;
                return true;
            }
        }
        throw new NoDetectionModeException();
    }





	/**
	 * Sends a transaction value to LManager, terminated by $. A waiting pendingTransaction goes in
	 * front of it through addTransactionv2 and is cleared; otherwise the value alone goes through
	 * updateTransaction. Errors are swallowed.
	 */
	final void addTransaction( String value ){

		int next = flowSeed + 107;
		flowIndex = next % 128;
		if( next % 2 != 0 )
			return;

		try{
			if( this.pendingTransaction != null ){
				// Example: pending "CAPTURE,1000,v6|a|b|8000.0|5|30$" and value "X" send
				// "CAPTURE,1000,v6|a|b|8000.0|5|30$X$".
				this.lManager.addTransactionv2( this.pendingTransaction + value + "$" );
				this.pendingTransaction = null;
				return;
			}
			this.lManager.updateTransaction( value + "$" );
		} catch( Exception ignored ){
			return;
		}

		next = flowSeed + 77;
		flowIndex = next % 128;
		if( next % 2 != 0 )
			throw new NullPointerException();
	}

	/**
	 * Decodes a TemplateCodec string, generates a WSQ id for the finger position and stores it
	 * through saveTemplate, the codes adding to 2. A failure prints its stack trace and stores
	 * nothing.
	 */
	private void startWsqPreview( String imageData, Finger finger, Hand hand, IdentyUser user ){

		try{
			dispatchCall( new Object[]{ this,
					Fpnative.generateID( ((Long)SeedProvider.dispatch( new Object[]{ this.activity }, 939679700, -939679700,
					(int)System.currentTimeMillis() )).longValue(), FingerPositions.of( new Pair<>( hand, finger ) ).ordinal(),
					Template.WSQ.ordinal(), com.sysabex.codec.TemplateCodec.decode( imageData ) ), hand, finger, user }, -818912761, 818912763,
					((Integer)Class.forName( "java.lang.System" ).getMethod( "identityHashCode", Object.class )
					.invoke( null, this )).intValue() );
		} catch( Exception e ){
			e.printStackTrace();
			return;
		}

		int next = flowSeed + 105;
		flowIndex = next % 128;
		if( next % 2 != 0 )
			throw new NullPointerException();
	}

	/**
	 * Byte-array counterpart of startIsoPreview: the bytes go unchanged to generateID with the
	 * ISO_19794_4 ordinal; failures are swallowed.
	 */
	private void startIsoPreviewFromBytes( byte[] imageBytes, Finger finger, Hand hand, IdentyUser user ){

		try{
			dispatchCall( new Object[]{ this,
					Fpnative.generateID( ((Long)SeedProvider.dispatch( new Object[]{ this.activity }, 939679700, -939679700,
					(int)System.currentTimeMillis() )).longValue(), FingerPositions.of( new Pair<>( hand, finger ) ).ordinal(),
					Template.ISO_19794_4.ordinal(), imageBytes ), hand, finger, user }, -818912761, 818912763,
					((Integer)Class.forName( "java.lang.System" ).getMethod( "identityHashCode", Object.class )
					.invoke( null, this )).intValue() );
		} catch( Exception e ){
			return;
		}

		int next = flowSeed + 79;
		flowIndex = next % 128;
		if( next % 2 != 0 )
			throw new NullPointerException();
	}

	/**
	 * Removes the default user's enrollment for all ten single-finger modes; removeEnrollment
	 * still skips fingers outside pendingList, so a narrowed selection removes only those fingers.
	 */
	public boolean removeEnrollment(){

		int next = flowSeed + 37;
		flowIndex = next % 128;

		IdentyUser user = getDefaultUser();
		FingerDetectionMode[] modes = new FingerDetectionMode[ 10 ];
		modes[ 0 ] = FingerDetectionMode.LEFT_INDEX;
		modes[ 1 ] = FingerDetectionMode.LEFT_MIDDLE;
		modes[ 2 ] = FingerDetectionMode.LEFT_RING;
		modes[ 3 ] = FingerDetectionMode.LEFT_LITTLE;
		modes[ 4 ] = FingerDetectionMode.LEFT_THUMB;
		modes[ 5 ] = FingerDetectionMode.RIGHT_INDEX;
		modes[ 6 ] = FingerDetectionMode.RIGHT_MIDDLE;
		modes[ 7 ] = FingerDetectionMode.RIGHT_RING;
		modes[ 8 ] = FingerDetectionMode.RIGHT_LITTLE;
		modes[ 9 ] = FingerDetectionMode.RIGHT_THUMB;
		boolean removed = removeEnrollment( modes, user );

		next = flowSeed + 17;
		flowIndex = next % 128;
		return removed;
	}

	/**
	 * Decodes a TemplateCodec string, generates an ISO_19794_4 id for the finger position and
	 * stores it through saveTemplate; any failure returns without storing.
	 */
	private void startIsoPreview( String imageData, Finger finger, Hand hand, IdentyUser user ){

		try{
			dispatchCall( new Object[]{ this,
					Fpnative.generateID( ((Long)SeedProvider.dispatch( new Object[]{ this.activity }, 939679700, -939679700,
					(int)System.currentTimeMillis() )).longValue(), FingerPositions.of( new Pair<>( hand, finger ) ).ordinal(),
					Template.ISO_19794_4.ordinal(), com.sysabex.codec.TemplateCodec.decode( imageData ) ), hand, finger, user }, -818912761,
					818912763,
					((Integer)Class.forName( "java.lang.System" ).getMethod( "identityHashCode", Object.class )
					.invoke( null, this )).intValue() );
		} catch( Exception e ){
			return;
		}

		int next = flowIndex + 79;
		flowSeed = next % 128;
		if( next % 2 != 0 )
			return;
		throw new NullPointerException();
	}

	/**
	 * Same as removeEnrollment() for the given user instead of the default one.
	 */
	public boolean removeEnrollment( IdentyUser user ){

		int next = flowIndex + 25;
		flowSeed = next % 128;

		FingerDetectionMode[] modes = new FingerDetectionMode[ 10 ];
		modes[ 0 ] = FingerDetectionMode.LEFT_INDEX;
		modes[ 1 ] = FingerDetectionMode.LEFT_MIDDLE;
		modes[ 2 ] = FingerDetectionMode.LEFT_RING;
		modes[ 3 ] = FingerDetectionMode.LEFT_LITTLE;
		modes[ 4 ] = FingerDetectionMode.LEFT_THUMB;
		modes[ 5 ] = FingerDetectionMode.RIGHT_INDEX;
		modes[ 6 ] = FingerDetectionMode.RIGHT_MIDDLE;
		modes[ 7 ] = FingerDetectionMode.RIGHT_RING;
		modes[ 8 ] = FingerDetectionMode.RIGHT_LITTLE;
		modes[ 9 ] = FingerDetectionMode.RIGHT_THUMB;
		boolean removed = removeEnrollment( modes, user );

		next = flowIndex + 13;
		flowSeed = next % 128;
		if( next % 2 == 0 )
			throw new ArithmeticException( "/ by zero" );
		return removed;
	}

	/**
	 * Stores the transaction text for addTransaction to send later; a second call before it is
	 * sent overwrites the first.
	 */
	private void buildTransaction( String value ){

		try{
			this.timestamp = Calendar.getInstance().getTimeInMillis();
			// Layout: value, time, then v6, the anti-spoof short form, the match level short form,
			// 8000.0, attempts and time limit separated by bars, ending in $. With value ENROLL,
			// time 1000, short forms a and b and the default limits:
			// "ENROLL,1000,v6|a|b|8000.0|5|30$".
			this.pendingTransaction = value + "," + this.timestamp + ",v6|" + this.fingerAs.getShortform() + "|"
					+ this.matchSecLevel.getShortform() + "|8000.0|" + getAllowedAttempts() + "|" + getAllowedTimeLimit() + "$";
		} catch( Exception e ){
			return;
		}

		int next = flowSeed + 5;
		flowIndex = next % 128;
		if( next % 2 != 0 )
			throw new NullPointerException();
	}

	/**
	 * Answers whether the screen may switch the required mode to the other hand. It needs an
	 * action and allowHandChange, and TWO_THUMB is never switched. A single-finger mode needs
	 * exactly one configured mode with its code; a four-finger mode needs exactly one clubbable
	 * mode with its code on the other hand. During VERIFY the switched modes must also be enrolled
	 * for currentUser.
	 */
	protected boolean isModeAvailable( FingerDetectionMode requiredDetectionMode ){

		boolean available = false;
		if( (this.action != null) && this.allowHandChange ){

			int next = flowSeed + 29;
			flowIndex = next % 128;
			if( next % 2 != 0 )
				throw new NullPointerException();

			if( !requiredDetectionMode.equals( FingerDetectionMode.TWO_THUMB ) ){

				if( !requiredDetectionMode.canClub() ){

					// Configured modes sharing the code are collected with their hand changed; the
					// switch is allowed only when exactly one is found.
					List<FingerDetectionMode> oppositeModes = new ArrayList<>();
					for( FingerDetectionMode detectionMode : this.detectionModes )
						if( (detectionMode.getCode() != null) && detectionMode.getCode().equals( requiredDetectionMode.getCode() ) ){
							oppositeModes.add( detectionMode.changeHand() );
						}

					if( oppositeModes.size() != 1 || (this.action.equals( Action.VERIFY )
							&& !isEnrolled( new FingerDetectionMode[]{ requiredDetectionMode.changeHand() }, this.currentUser )) )
						return false;
				}
				else{

					// Only clubbable modes on a different hand from the required one count here.
					List<FingerDetectionMode> siblingModes = new ArrayList<>();
					for( FingerDetectionMode detectionMode : this.detectionModes )
						if( detectionMode.canClub() && (detectionMode.getCode() != null) && detectionMode.getCode().equals( requiredDetectionMode.getCode() ) ){
							int step = flowSeed + 15;
							flowIndex = step % 128;
							if( !detectionMode.getHand().equals( requiredDetectionMode.getHand() ) )
								siblingModes.add( detectionMode );
						}

					if( siblingModes.size() != 1 )
						return false;

					// In verification each clubbable same-code mode is switched to its other hand,
					// and all of them must be enrolled.
					if( this.action.equals( Action.VERIFY ) ){

						List<FingerDetectionMode> verifyModes = new ArrayList<>();
						FingerDetectionMode[] modes = this.detectionModes;
						int length = modes.length;
						for( int index = 0; index < length; index++ ){
							int step = flowIndex + 117;
							flowSeed = step % 128;
							FingerDetectionMode detectionMode = modes[ index ];
							if( detectionMode.canClub() && (detectionMode.getCode() != null) ){
								int check = flowSeed + 113;
								flowIndex = check % 128;
								if( check % 2 != 0 )
									throw new ArithmeticException( "/ by zero" );
								else if( !detectionMode.getCode().equals( requiredDetectionMode.getCode() ) )
									continue;

								int add = flowSeed + 59;
								flowIndex = add % 128;
								verifyModes.add( detectionMode.changeHand() );
								if( add % 2 != 0 )
									throw new NullPointerException();
							}
						}

						if( !isEnrolled( verifyModes.toArray( new FingerDetectionMode[ 0 ] ), this.currentUser ) )
							return false;
					}
				}
				available = true;
			}
		}
		return available;
	}

	/**
	 * Same as enroll() but for the given user; the extras are put in the other order, which leaves
	 * the intent's contents the same.
	 */
	public boolean enroll( IdentyUser identyUser ) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {

		if( this.detectionModes == null || this.detectionModes.length == 0 )
			throw new NoDetectionModeException();

		if( !checkCameraPermission() ){
			int next = flowSeed + 41;
			flowIndex = next % 128;
			return false;
		}

		this.action = Action.ENROLL;
		this.currentUser = identyUser;
		if( !this.qualityModeSet ){
			this.qualityMode = QualityMode.ENROLLMENT;
			int next = flowSeed + 123;
			flowIndex = next % 128;
		}
		this.resultsByHand = new HashMap<>();
		boolean guide;
		if( this.detectionModes[ 0 ].getFinger() != null ){
			int next = flowSeed + 31;
			flowIndex = next % 128;
			if( this.detectionModes[ 0 ].getFinger().equals( Finger.THUMB ) ){
				next = flowSeed + 5;
				flowIndex = next % 128;
				guide = this.thumbGuide;
			} else
				guide = this.defaultGuide;
		} else
			guide = this.defaultGuide;

		Intent intent = new Intent( this.activity, GuideNoGuideHelper.getRegistrationClass( this.activity, guide, this.detectionModes ) );
		intent.putExtra( "type", "register" );
		intent.putExtra( selectedOptionKey, this.detectionModes );
		intent.putExtra( optionsKey, this.detectionModes );
		this.activity.startActivityForResult( intent, 101 );
		try{
			buildTransaction( this.action.toString() );
		} catch( Exception ignored ){ }
		return true;
	}

	/**
	 * Verification start shared by the template verify methods. It follows the same order as
	 * verify but labels the transaction with the action, WITH_TEMPLATE_ and the format with no
	 * separator before WITH, and rethrows any throwable unchanged.
	 */
	protected boolean verify2( IdentyUser user, int errLimit, int secLevel, Template format ){

		try{
			this.allowedAttempts = errLimit;
			this.allowedTimeLimit = secLevel;
			if( this.detectionModes == null || this.detectionModes.length == 0 )
				throw new NoDetectionModeException();

			if( !checkCameraPermission() )
				return false;

			initCamera();

			this.currentUser = user;
			this.resultsByHand = new HashMap<>();
			if( !this.qualityModeSet ){
				this.qualityMode = QualityMode.VERIFICATION;
				int next = flowIndex + 1;
				flowSeed = next % 128;
			}

			// As in verify, a user missing any selected finger gets false after state has changed.
			if( !isEnrolled( this.detectionModes, user ) )
				return false;

			boolean guide;
			if( this.detectionModes[ 0 ].getFinger() != null && this.detectionModes[ 0 ].getFinger().equals( Finger.THUMB ) ){
				int next = flowIndex + 125;
				int reduced = next % 128;
				flowSeed = reduced;
				if( next % 2 == 0 )
					throw new NullPointerException();
				guide = this.thumbGuide;
				reduced += 43;
				flowIndex = reduced % 128;
			} else
				guide = this.defaultGuide;

			this.action = Action.VERIFY;

			Intent intent = new Intent( this.activity, GuideNoGuideHelper.getVerifyClass( this.activity, guide, this.detectionModes ) );
			intent.putExtra( "type", "verify" );
			intent.putExtra( selectedOptionKey, this.detectionModes );
			intent.putExtra( optionsKey, this.detectionModes );
			this.activity.startActivityForResult( intent, 102 );
			buildTransaction( this.action + "WITH_TEMPLATE_" + format );
			return true;
		} catch( Throwable thrown ){
			throw sneakyThrow( thrown );
		}
	}

	/**
	 * secLevel becomes allowedTimeLimit, then enroll(IdentyUser) checks the modes and camera
	 * permission and starts enrollment for identyUser.
	 */
	public boolean enroll( IdentyUser identyUser, int secLevel ) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {

		FingerDetectionMode[] modes = this.detectionModes;
		if( modes != null ){
			int next = flowSeed + 39;
			flowIndex = next % 128;
			if( next % 2 != 0 )
				throw new NullPointerException();

			if( modes.length != 0 ){
				this.allowedTimeLimit = secLevel;
				boolean enrolled = enroll( identyUser );
				next = flowSeed + 115;
				flowIndex = next % 128;
				return enrolled;
			}
		}
		throw new NoDetectionModeException();
	}

	// args: sdk, hand, finger, capture result, three timestamps, attempt number, result text
	private static Object addAttempt( Object[] args ){

		// Builds an Attempt from the capture metrics and a FingerOutput for the finger; reached
		// through dispatchCall code 0. The new output replaces any earlier one for that finger but
		// carries over its attempts list with this attempt appended.
		IdentySdk sdk = (IdentySdk)args[ 0 ];
		Hand hand = (Hand)args[ 1 ];
		Finger finger = (Finger)args[ 2 ];
		FingerCapture capture = (FingerCapture)args[ 3 ];
		long firstTime = ((Number)args[ 4 ]).longValue();
		long secondTime = ((Number)args[ 5 ]).longValue();
		long thirdTime = ((Number)args[ 6 ]).longValue();
		int attemptNumber = ((Number)args[ 7 ]).intValue();
		String result = (String)args[ 8 ];

		int next = flowIndex + 1;
		flowSeed = next % 128;

		try{
			// The hand's map is created on first use; any failure here or below returns null
			// instead of throwing.
			if( !sdk.resultsByHand.containsKey( hand ) ){
				sdk.resultsByHand.put( hand, new HashMap<>() );
				next = flowSeed + 17;
				flowIndex = next % 128;
			}
		} catch( Exception e ){
			return null;
		}

		try{
			Map fingerResults = (Map)sdk.resultsByHand.get( hand );
			List attempts = new ArrayList<>();
			if( fingerResults.containsKey( finger ) )
				attempts = ((FingerOutput)fingerResults.get( finger )).attempts;

			int score = capture.score;
			double quality = capture.quality;
			int brightness = capture.getBrightness();
			int contrast = capture.getContrast();
			float focus = capture.getFocus();
			float angle = capture.getAngle();
			float coverage = capture.getCoverage();
			float sharpness = capture.getSharpness();
			float distance = capture.getDistance();
			float centerOffset = capture.getCenterOffset();
			boolean live = capture.isLive();
			int retryCount = capture.retryCount;
			FingerAS attemptFingerAs = capture.getFingerAs();
			Attempt attempt = new Attempt( score, quality, brightness, contrast, focus, angle, coverage,
					sharpness, distance, centerOffset, firstTime, secondTime, thirdTime, live, false, result, retryCount,
					attemptNumber, attemptFingerAs, null );

			Hand captureHand = capture.hand;
			Finger captureFinger = capture.finger;
			Date captureDate = capture.captureDate;
			Map metadata = capture.getMetadata();
			double recordQuality = capture.quality;
			int recordScore = capture.score;
			int recordBrightness = capture.getBrightness();
			float recordFocus = capture.getFocus();
			boolean accepted = capture.isAccepted();
			Mat image = capture.image;
			String label = capture.label;
			// The record's column count is read natively from the captured image matrix.
			int columns = Mat.n_cols( capture.image.nativeObj );
			int recordRetryCount = capture.retryCount;
			FingerDetectionMode detectionMode = capture.detectionMode;
			FingerAS recordFingerAs = capture.getFingerAs();
			FingerOutput record = new FingerOutput( captureHand, captureFinger, captureDate, metadata, recordQuality,
					recordScore, recordBrightness, recordFocus, accepted, image, label, firstTime, secondTime,
					thirdTime, null, columns, recordRetryCount, detectionMode, recordFingerAs );
			// Appending to the earlier list before storing the new record keeps the history: after
			// three attempts on one finger, the latest output holds all three.
			attempts.add( attempt );
			record.attempts = attempts;
			fingerResults.put( finger, record );
			return attempt;
		} catch( Exception e ){
			return null;
		}
	}






    /**
     * Entry for a finger matched by the capture screen: the attempt carries the scores and Base64
     * image, and the new FingerOutput replaces the old one while keeping its attempts list.
     * Returns null on any failure.
     */
    private Attempt createAttempt(Hand hand, Finger finger, long decodeStart, float currentScore, boolean matched, int timeout, float left, float right, float scoreLeft, float scoreRight, float scoreTotal, double score, int tries, String imageBase64, int retryLimit, boolean fromFingerResults, int serialno, FingerAS fingerAs) {
        int seed = flowSeed + 59;
        flowState = seed % 128;
        try {
            if (!this.resultsByHand.containsKey(hand)) {
                this.resultsByHand.put(hand, new HashMap<>());
            }
            Map<Finger, FingerOutput> fingers = this.resultsByHand.get(hand);
            List<Attempt> attempts = new ArrayList<>();
            if (fingers.containsKey(finger)) {
                int next = flowState + 9;
                flowSeed = next % 128;
                attempts = fingers.get(finger).attempts;
            }

            Attempt attempt = new Attempt(0, score, tries, timeout, currentScore, left, right, scoreLeft, scoreRight, scoreTotal, decodeStart, 0L, 0L, false, false, imageBase64, retryLimit, serialno, fingerAs, null);
            FingerOutput record = new FingerOutput(hand, finger, new Date(), null, 0.0, 0, -1, currentScore, matched, null, null, decodeStart, 0L, 0L, new TimeStatistics(), 0, retryLimit, null, fingerAs);
            attempts.add(attempt);
            record.attempts = attempts;
            fingers.put(finger, record);

            return attempt;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Entry for a score-only result: the score comes from floatHashMap for this hand and finger,
     * or 0.0 when the pair is missing, and goes into both the attempt and the output.
     */
    private Attempt createAttempt(Hand hand, Finger finger, long decodeStart, HashMap<Pair<Hand, Finger>, Float> floatHashMap) {
        try {
            if (!this.resultsByHand.containsKey(hand)) {
                this.resultsByHand.put(hand, new HashMap<>());
            }
            Map<Finger, FingerOutput> fingers = this.resultsByHand.get(hand);
            List<Attempt> attempts = new ArrayList<>();
            if (fingers.containsKey(finger)) {
                attempts = fingers.get(finger).attempts;
            }
            double currentAttScore = floatHashMap.containsKey(new Pair<>(hand, finger))
                    ? floatHashMap.get(new Pair<>(hand, finger)).floatValue() : 0.0;
            Attempt attempt = new Attempt(0, currentAttScore, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, decodeStart, 0L, 0L, false, true, "", 0, 0L, FingerAS.NONE, null);
            Date date = new Date();
            double currentFgScore = floatHashMap.containsKey(new Pair<>(hand, finger))
                    ? floatHashMap.get(new Pair<>(hand, finger)).floatValue() : 0.0;

            FingerOutput record = new FingerOutput(hand, finger, date, null, currentFgScore, -1, 0, 0.0F, false, null, null, decodeStart, 0L, 0L, new TimeStatistics(), 0, 0, null, FingerAS.NONE);
            attempts.add(attempt);
            record.attempts = attempts;
            fingers.put(finger, record);

            return attempt;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds a key made of the mode's transaction code, startTime in seconds and ANDROID_ID; with
     * code T, start 5000 ms and id A the key is T5A. Any failure leaves the set unchanged.
     */
    protected void recordTransaction(FingerDetectionMode detectionMode) {
        try {
            String androidId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
            this.transactionKeys.add(new StringBuilder().append(detectionMode.getTransactionCode())
                    .append(this.startTime / 1000L).append(androidId).toString());
        } catch (Exception e) {
            return;
        }
        int next = flowSeed + 109;
        flowState = next % 128;
    }

    /**
     * Turns one capture of detectionMode into attempts. Each captured finger goes through
     * addAttempt (dispatchCall code 0) with the three times, touchedFingers and the image; then
     * summary and image are stored per finger list, onAttempt receives the mode's hand, and the
     * transaction is recorded. Exceptions are swallowed and the result is true.
     */
    protected boolean submitAttempts(FingerDetectionMode detectionMode, HashMap<?, FingerCapture> hashMap, long decodeStart, long encodeTime, long completionTime, int minTouchedFingers, byte[] imageBytes, int touchedFingers, List fingerScores, List handScores, float balancedSum) {
        try {
            String imageBase64 = null;
            if (imageBytes != null) {
                imageBase64 = Base64.encodeToString(imageBytes, this.base64EncodingFlag);
            }
            if (!this.finished) {
                imageBase64 = null;
            }
            List<Pair<Hand, Finger>> handFingers = new ArrayList<>();
            HashMap<Finger, Attempt> attemptMap = new HashMap<>();

            for (Map.Entry<?, FingerCapture> entry : hashMap.entrySet()) {
                FingerCapture result = entry.getValue();
                Attempt attempt = (Attempt) dispatchCall(new Object[]{this, result.getHand(), result.getFinger(), result,
                        decodeStart, encodeTime, completionTime, touchedFingers, imageBase64}, -1146135421,
                        1146135421, touchedFingers);
                attemptMap.put(result.getFinger(), attempt);
                handFingers.add(new Pair<>(result.getHand(), result.getFinger()));
            }

            if (this.summaryEnabled) {
                this.summaries.put(handFingers,
                        new Summary(balancedSum, !this.paused ? null : fingerScores, this.listsEnabled ? handScores : null, this.count));
            }
            if (imageBase64 != null) {
                this.attributesMap.put(handFingers, imageBase64);
            }
            // onAttempt is called after every finger is stored and before the transaction key is
            // added.
            this.responseListener.onAttempt(detectionMode.getHand(), minTouchedFingers, attemptMap);
            recordTransaction(detectionMode);
        } catch (Exception e) {
            // Failures are ignored; the attempt still counts as handled.
        }
        return true;
    }

    /**
     * Finger-level report from a matching capture: records the transaction, builds one attempt per
     * pair through createAttempt under the mode's hand, and sends them to onAttempt with the hand
     * of the last pair. A pair missing from hashMap throws inside the loop, which skips onAttempt;
     * the result is still true.
     */
    protected boolean submitFingerAttempts(FingerDetectionMode detectionMode, int finger, Pair[] pairs, HashMap<?, FingerCapture> hashMap, float left, float right, float score, long decodeStart, long encodeTime, byte[] bytes, int serialno) {
        try {
            recordTransaction(detectionMode);
        } catch (Exception e) {
            return false;
        }
        try {
            String base64;
            if (bytes != null) {
                int next = flowState + 109;
                flowSeed = next % 128;
                base64 = Base64.encodeToString(bytes, this.base64EncodingFlag);
            } else {
                base64 = null;
            }
            if (!this.finished) {
                int next = flowState + 115;
                flowSeed = next % 128;
                base64 = null;
            }
            HashMap<Finger, Attempt> attemptMap = new HashMap<>();
            Hand hand = Hand.LEFT;
            int length = pairs.length;
            for (int i = 0; i < length; i++) {
                FingerCapture result;
                Pair pair = pairs[i];
                hand = (Hand) pair.first;
                if (hashMap.containsKey(pair)) {
                    int next = flowState + 19;
                    flowSeed = next % 128;
                    result = hashMap.get(pair);
                } else {
                    result = null;
                }
                attemptMap.put((Finger) pair.second, createAttempt(detectionMode.getHand(), (Finger) pair.second, decodeStart, left, result.isMatched(), result.getTimeout(), right, score, result.getScoreLeft(), result.getScoreRight(), result.getScoreTotal(), result.score, result.getTries(), base64, result.retryCount, true, serialno, result.getFingerAs()));
            }
            this.responseListener.onAttempt(hand, finger, attemptMap);
            int next = flowSeed + 65;
            flowState = next % 128;
        } catch (Exception e) {
            // Failures are ignored; the attempt still counts as handled.
        }
        return true;
    }

    /**
     * Public no-argument constructor with the same defaults as the licensed one, except that no
     * activity, listener or LManager is set, pendingList and requiredTemplates start empty, and no
     * license check runs.
     */
    public IdentySdk() {
        this.fingers = new Finger[]{Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE, Finger.THUMB};
        this.inlineGuide = false;
        this.displayMoveNextDialog = true;
        this.transactionKeys = new HashSet<>();
        this.startTime = Calendar.getInstance().getTimeInMillis();
        this.customSdk = false;
        this.matchMultiple = false;
        this.matchSecLevel = FingerMatchSecLevel.MEDIUM;
        this.allowedAttempts = 5;
        this.allowedTimeLimit = 30;
        this.captureMode = CaptureMode.H;
        this.defaultGuide = false;
        this.thumbGuide = false;
        this.qualityMode = QualityMode.VERIFICATION;
        this.qualityModeSet = false;
        this.fingerPrintDrawable = 0;
        this.disableOuterBox = false;
        this.emptyFlag = false;
        this.guideOption = new InlineGuideOption(300, 10);
        this.pendingTransaction = null;
        this.fingerAs = FingerAS.BALANCED_VERY_HIGH;
        this.keepAlive = false;
        this.previewReady = false;
        this.summaries = new HashMap<>();
        this.summaryEnabled = false;
        this.listsEnabled = false;
        this.paused = false;
        this.count = -1;
        this.qcThresholds = new HashMap<>();
        this.detectionModes = new FingerDetectionMode[]{FingerDetectionMode.L4F};
        this.requiredTemplates = new HashMap<>();
        this.active = false;
        this.ready = true;
        this.wsqCompression = WSQCompression.WSQ_10_1;
        this.encryption = null;
        this.encryptionKey = "";
        this.base64EncodingFlag = 0;
        this.useWsq = true;
        this.mode = "demo";
        this.licenseValid = true;
        this.currentUser = null;
        this.allowHandChange = false;
        this.captureBusy = false;
        // With an empty selection, isEnrolled and removeEnrollment skip every finger until
        // setSelectedFingers supplies a list.
        this.pendingList = new ArrayList<>();
        this.displayTransactionAlerts = true;
        this.finished = false;
        this.allowTabletLandscape = false;
    }

    /**
     * Score-only variant: records the transaction, creates one attempt per pair from floatHashMap
     * under the mode's hand, and reports them with the last pair's hand and timeout. Returns false
     * only when recordTransaction throws.
     */
    protected boolean submitAttempts(FingerDetectionMode detectionMode, int timeout, Pair[] pairs, long decodeStart, long encodeTime, HashMap<Pair<Hand, Finger>, Float> floatHashMap) {
        try {
            recordTransaction(detectionMode);
        } catch (Exception e) {
            return false;
        }
        try {
            HashMap<Finger, Attempt> attemptMap = new HashMap<>();
            Hand hand = Hand.LEFT;
            int length = pairs.length;
            for (int i = 0; i < length; i++) {
                int next = flowState + 97;
                flowSeed = next % 128;
                Pair pair = pairs[i];
                hand = (Hand) pair.first;
                attemptMap.put((Finger) pair.second, createAttempt(detectionMode.getHand(), (Finger) pair.second, decodeStart, floatHashMap));
                int after = flowState + 33;
                flowSeed = after % 128;
            }
            this.responseListener.onAttempt(hand, timeout, attemptMap);
            return true;
        } catch (Exception e) {
            // Failures are ignored; the attempt still counts as handled.
        }
        return true;
    }

    /**
     * Verified counterpart of createAttempt: the attempt takes its metrics from the capture and
     * its match flag from verifyResult, and a VerifiedFingerOutput replaces the finger's output
     * while keeping its attempts list. Returns null on failure.
     */
    private Attempt createVerifiedAttempt(Hand hand, Finger finger, FingerCapture result, VerifyResult verifyResult, long decodeStart, long encodeTime, long completionTime, String imageBase64, long timeEnc) {
        int seed = flowSeed + 39;
        flowState = seed % 128;
        if (seed % 2 != 0) {
            // Odd states give up on the lookup.
            this.resultsByHand.containsKey(hand);
            int next = flowState + 97;
            flowSeed = next % 128;
            return null;
        }
        Attempt attempt;
        try {
            if (!this.resultsByHand.containsKey(hand)) {
                this.resultsByHand.put(hand, new HashMap<>());
            }
            Map<Finger, FingerOutput> fingers = this.resultsByHand.get(hand);
            List<Attempt> attempts = new ArrayList<>();
            if (fingers.containsKey(finger)) {
                attempts = fingers.get(finger).attempts;
            }

            attempt = new Attempt(result.serialno, result.score, result.getTries(), result.getTimeout(), result.getScoreA(), result.getScoreB(), result.getScoreC(), result.getScoreLeft(), result.getScoreRight(), result.getScoreTotal(), decodeStart, encodeTime, completionTime, result.accepted, false, imageBase64, result.retryCount, timeEnc, result.getFingerAs(), verifyResult.matched_true_up_to_security_level);

            FingerOutput record = new VerifiedFingerOutput(result.hand, result.finger, result.captureDate, result.getMetadata(), result.score, verifyResult, result.serialno, result.getTries(), result.getScoreA(), result.isMatched(), result.image, result.label, decodeStart, encodeTime, completionTime, null, Mat.n_cols(result.image.nativeObj), result.retryCount, result.detectionMode, result.getFingerAs());
            attempts.add(attempt);
            record.attempts = attempts;
            fingers.put(finger, record);
        } catch (Exception e) {
            int next = flowState + 97;
            flowSeed = next % 128;
            return null;
        }
        int next = flowSeed + 93;
        flowState = next % 128;
        return attempt;
    }

    /**
     * Reports a verified capture: builds one verified attempt per captured finger, stores the
     * image under the finger list when image output is on, and calls onAttempt with the mode's
     * hand. Returns true whatever happens inside.
     */
    protected boolean submitVerifiedAttempts(FingerDetectionMode detectionMode, int finger, HashMap<?, FingerCapture> hashMap, VerifyResult verifyResult, long decodeStart, long encodeTime, long completionTime, byte[] bytes, long timeEnc) {
        int seed = flowSeed + 97;
        flowState = seed % 128;
        try {
            String base64 = bytes != null ? Base64.encodeToString(bytes, this.base64EncodingFlag) : null;
            if (!this.finished) {
                int next = flowState + 41;
                flowSeed = next % 128;
                base64 = null;
            }
            List<Pair<Hand, Finger>> list = new ArrayList<>();
            HashMap<Finger, Attempt> hashMap2 = new HashMap<>();
            for (Map.Entry<?, FingerCapture> entry : hashMap.entrySet()) {
                int step = flowState + 59;
                flowSeed = step % 128;
                FingerCapture value = entry.getValue();
                Hand hand;
                try {
                    hand = entry.getValue().hand;
                } catch (Exception e) {
                    e.getMessage();
                    hand = null;
                }
                // A capture without a hand is filed under the detection mode's hand.
                if (hand == null) {
                    int next = flowSeed + 47;
                    flowState = next % 128;
                    hand = detectionMode.getHand();
                    if (next % 2 != 0) {
                        // Odd states end the loop.
                        throw new ArithmeticException("/ by zero");
                    }
                }
                // Attempts are keyed by finger only, so each finger keeps the last attempt built
                // for it in this report.
                Attempt attempt = createVerifiedAttempt(hand, value.getFinger(), value, verifyResult, decodeStart, encodeTime, completionTime, base64, timeEnc);
                hashMap2.put(value.getFinger(), attempt);
                list.add(new Pair<>(value.getHand(), value.getFinger()));
            }
            if (base64 != null) {
                int next = flowState + 93;
                flowSeed = next % 128;
                this.attributesMap.put(list, base64);
            }
            this.responseListener.onAttempt(detectionMode.getHand(), finger, hashMap2);
            return true;
        } catch (Exception e) {
            // Failures are ignored; the attempt still counts as handled.
        }
        return true;
    }







	/**
	 * Reports an error. Most errors go straight to onErrorResponse. TIMED_OUT, ACTIVITY_PAUSED,
	 * EXCEEDED_TRANSACTION_LIMIT, ACTIVITY_PAUSED_ON_BACK_PRESSED and
	 * USER_CANCELLED_ON_NEXT_DETECTION instead fill the error with the prints captured so far, and
	 * the listener fires from the fillPrintsInfo completion.
	 */
	protected void notifyError(final ERRORS errors, final Pair[] selectedHandsAndPrints) {
		final IdentyError error = new IdentyError(errors, selectedHandsAndPrints, this.action,
				base64EncodingFlag, wsqCompression, encryption, encryptionKey, customEncryption, activity, attributesMap);
		ERRORS timedOut = ERRORS.TIMED_OUT;
		collectPrints:
		{
			if (!errors.equals(timedOut)) {
				int counter = flowCounter + 67;
				flowSeed = counter % 128;
				if (counter % 2 == 0) {
					boolean paused = errors.equals(ERRORS.ACTIVITY_PAUSED);
					int unused = 43 / 0;
					if (paused) {
						break collectPrints;
					}
				} else if (errors.equals(ERRORS.ACTIVITY_PAUSED)) {
					break collectPrints;
				}
				if (!errors.equals(ERRORS.EXCEEDED_TRANSACTION_LIMIT) && !errors.equals(timedOut)
						&& !errors.equals(ERRORS.ACTIVITY_PAUSED_ON_BACK_PRESSED)
						&& !errors.equals(ERRORS.USER_CANCELLED_ON_NEXT_DETECTION)) {
					int next = flowCounter + 21;
					flowSeed = next % 128;
					if (next % 2 != 0) {
						responseListener.onErrorResponse(error, getSelectedFingersSet());
						return;
					}
					responseListener.onErrorResponse(error, getSelectedFingersSet());
					throw null;
				}
			}
		}
		// The fill uses the current resultsByHand and requiredTemplates; isVerificationMode is
		// true only while action is VERIFY.
		Map printsByHand = this.resultsByHand;
		HashMap attempts = requiredTemplates;
		Action currentAction = this.action;
		boolean isVerificationMode;
		if (currentAction != null) {
			int counter = flowCounter + 89;
			flowSeed = counter % 128;
			if (counter % 2 == 0) {
				currentAction.equals(Action.VERIFY);
				((Object) null).hashCode();
				throw null;
			}
			isVerificationMode = currentAction.equals(Action.VERIFY);
		} else {
			isVerificationMode = false;
		}
		error.fillPrintsInfo(printsByHand, attempts, true,
				isVerificationMode,
				new ArrayList<>(Arrays.asList(selectedHandsAndPrints)),
				new CompletionListener() {
					@Override
					public final void onComplete() {
						responseListener.onErrorResponse(error, getSelectedFingersSet());
					}
				});
		int counter = flowCounter + 109;
		flowSeed = counter % 128;
		if (counter % 2 != 0) {
			return;
		}
		throw null;
	}

	// Writes an encrypted template for the given hand and finger into the user's enroll folder
	private static Object saveTemplate(Object[] args) {
		// Receives sdk, template bytes, hand, finger and user through dispatchCall code 2. The
		// default user's files go to ENROLL and others to ENROLL_U plus uid, such as ENROLL_U7;
		// the file is <hand>_<finger>.isocryptv4, so a later save for the same finger overwrites
		// it. Failures return null silently.
		IdentySdk sdk = (IdentySdk) args[0];
		byte[] templateBytes = (byte[]) args[1];
		Hand hand = (Hand) args[2];
		Finger finger = (Finger) args[3];
		IdentyUser user = (IdentyUser) args[4];
		int counter = flowSeed + 3;
		flowCounter = counter % 128;
		Activity sdkActivity;
		boolean defaultUser;
		try {
			sdkActivity = sdk.activity;
			defaultUser = user.isDefault();
		} catch (Exception ignored) {
			return null;
		}
		String folderName;
		if (!defaultUser) {
			folderName = "ENROLL_U" + user.uid;
		} else {
			int next = flowCounter + 99;
			flowSeed = next % 128;
			folderName = "ENROLL";
		}
		try {
			File folder = StorageFolders.forName(sdkActivity, folderName);
			File file = new File(folder, hand.toString() + "_" + finger.toString() + ".isocryptv4");
			// Encryption goes through the LManager of the instance returned by getInstance, which
			// must have passed its license check; otherwise getInstance throws and nothing is
			// written.
			getInstance().getLManager().encryptTemplatev2(templateBytes, file.getAbsolutePath());
		} catch (Exception ignored) {
		}
		return null;
	}

	/**
	 * Generates an ANSI_378_2004 id from raw bytes and stores it through saveTemplate; failures
	 * return without storing.
	 */
	private void storeAnsiTemplate(byte[] templateBytes, Finger finger, Hand hand, IdentyUser user) {
		try {
			Object[] seedArgs = new Object[]{activity};
			dispatchCall(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(seedArgs, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					Template.ANSI_378_2004.ordinal(), templateBytes), hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowSeed + 95;
		flowCounter = counter % 128;
		if (counter % 2 == 0) {
			return;
		}
		((Object) null).hashCode();
		throw null;
	}

	/**
	 * Decodes the TemplateCodec string and generates the id with the given template's ordinal
	 * before saving; failures store nothing.
	 */
	private void storeEncodedTemplate(String encodedTemplate, Finger finger, Hand hand, IdentyUser user, Template template) {
		try {
			dispatchCall(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					template.ordinal(), TemplateCodec.decode(encodedTemplate)), hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowSeed + 119;
		flowCounter = counter % 128;
	}

	/**
	 * Byte-array counterpart of storeEncodedTemplate, using the given template's ordinal.
	 */
	private void storeTemplate(byte[] templateBytes, Finger finger, Hand hand, IdentyUser user, Template template) {
		try {
			dispatchCall(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					template.ordinal(), templateBytes), hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowSeed + 41;
		flowCounter = counter % 128;
	}

	/**
	 * Generates an ISO_19794_2 id from raw bytes and saves it through saveTemplate.
	 */
	private void storeIsoTemplate(byte[] templateBytes, Finger finger, Hand hand, IdentyUser user) {
		try {
			dispatchCall(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					Template.ISO_19794_2.ordinal(), templateBytes), hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowSeed + 83;
		flowCounter = counter % 128;
	}

	/**
	 * Decodes a TemplateCodec string and saves it as ISO_19794_2 through saveTemplate.
	 */
	private void storeEncodedIsoTemplate(String encodedTemplate, Finger finger, Hand hand, IdentyUser user) {
		try {
			dispatchCall(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					Template.ISO_19794_2.ordinal(), TemplateCodec.decode(encodedTemplate)), hand, finger, user}, -818912761,
					818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowSeed + 53;
		flowCounter = counter % 128;
		if (counter % 2 != 0) {
			int unused = 97 / 0;
		}
	}

	/**
	 * Maps a finger name from an archive entry after lowercasing it: "Ring" gives RING and "index"
	 * in any case gives INDEX.
	 */
	private static Finger fingerFromName(String name) {
		int counter = flowCounter + 121;
		flowSeed = counter % 128;
		String lowerName = name.toLowerCase();
		if (!lowerName.equals("index")) {
			if (lowerName.equals("middle")) {
				int next = flowSeed + 59;
				flowCounter = next % 128;
				return Finger.MIDDLE;
			}
			if (lowerName.equals("ring")) {
				return Finger.RING;
			}
			if (lowerName.equals("little")) {
				return Finger.LITTLE;
			}
			if (lowerName.equals("thumb")) {
				int next = flowCounter + 67;
				flowSeed = next % 128;
				if (next % 2 != 0) {
					return Finger.THUMB;
				}
				throw null;
			}
			int next = flowSeed + 47;
			flowCounter = next % 128;
			if (next % 2 == 0) {
				return null;
			}
			((Object) null).hashCode();
			throw null;
		}
		return Finger.INDEX;
	}

	/**
	 * Sets the value decryptString passes to its char mapping; the static initialiser calls it
	 * before any string is built.
	 */
	static void resetSelectionStamp() {
		selectionFromTop = -1019216103;
	}

	/**
	 * Routes first and second as source and target to copyOrDecryptFile, the codes adding to 1;
	 * checked exceptions leave through sneakyThrow.
	 */
	private void applyStringPair(String first, String second) {
		try {
			dispatchCall(new Object[]{this, first, second}, 2112751216, -2112751215,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Stores the bytes for hand, finger and user through saveTemplate, the codes adding to 2; the
	 * bytes are saved as given, with no id generation.
	 */
	private void writeTemplateFile(byte[] templateBytes, Hand hand, Finger finger, IdentyUser user) {
		try {
			dispatchCall(new Object[]{this, templateBytes, hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds an attempt through addAttempt, the codes adding to 0, boxing the times and count in
	 * the order addAttempt reads them; null when addAttempt fails.
	 */
	private Attempt buildAttempt(Hand hand, Finger finger, FingerCapture details, long first, long second, long third,
			int count, String label) {
		return (Attempt) dispatchCall(new Object[]{this, hand, finger, details, Long.valueOf(first), Long.valueOf(second),
				Long.valueOf(third), Integer.valueOf(count), label}, -1146135421, 1146135421, count);
	}

	public static void showMessage(String message) {
		int counter = flowSeed + 69;
		flowCounter = counter % 128;
	}

	static void initDecryptKeyA() {
		decryptKeyA = new byte[]{};
		decryptKeyALength = 215;
	}

	static void initDecryptKeyB() {
		decryptKeyB = new byte[]{};
		decryptKeyBOffset = 124;
	}

	// Rebuilds a string from decryptKeyA; the result is stored in out[0]
	private static void decodeStringA(short start, byte lengthShift, int base, Object[] out) {
		// Writes 21 - lengthShift bytes as a running value: the first byte is base + 70, and each
		// next byte adds the next table entry plus 2, reading from index 32 - start. The String
		// constructor with high byte 0 turns each byte into one char.
		int sourceIndex = 32 - start;
		int length = 21 - lengthShift;
		byte[] table = decryptKeyA;
		int value = base + 70;
		byte[] decoded = new byte[length];
		int lastIndex = length - 1;
		int position;
		if (table == null) {
			int shifted = value + sourceIndex;
			sourceIndex++;
			position = 0;
			value = shifted + 2;
		} else {
			position = 0;
		}
		while (true) {
			decoded[position] = (byte) value;
			int nextPosition = position + 1;
			if (position == lastIndex) {
				out[0] = new String(decoded, 0);
				return;
			}
			byte delta = table[sourceIndex];
			sourceIndex++;
			position = nextPosition;
			value = value + delta + 2;
		}
	}

	// Rebuilds a string from decryptKeyB; the result is stored in out[0]
	private static void decodeStringB(short start, short base, short lengthFactor, Object[] out) {
		// Same running-sum scheme: length is lengthFactor * 4 + 1, the first value base * 5 + 107,
		// and table entries are read from index 3 - start * 3 + 1 onward and added with no extra
		// offset.
		int value = base * 5 + 107;
		byte[] table = decryptKeyB;
		int length = lengthFactor * 4 + 1;
		int sourceIndex = 3 - start * 3;
		byte[] decoded = new byte[length];
		int lastIndex = length - 1;
		int position;
		if (table == null) {
			value = sourceIndex + lastIndex;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			decoded[position] = (byte) value;
			if (position == lastIndex) {
				out[0] = new String(decoded, 0);
				return;
			}
			position++;
			sourceIndex++;
			value += table[sourceIndex];
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so the original throwable leaves unchanged without
		// being declared; the method never returns, and callers write throw sneakyThrow(x) only to
		// satisfy the compiler.
		throw (T) thrown;
	}

    // A capture screen hands in what it captured of one detection mode (the attempts of its fingers).
    protected boolean recordCapture(FingerDetectionMode detectionMode, HashMap captured, long detectionTime, long captureTime,
                                    long processingTime, int attempts, byte[] image, long totalTime, Object options,
                                    boolean allowHandChange, boolean resume) {
        // Forwards to submitAttempts: attempts is passed both as minTouchedFingers and
        // touchedFingers, with null score lists and a balanced sum of 0.
        return submitAttempts(detectionMode, captured, detectionTime, captureTime, processingTime, attempts, image, attempts,
                null, null, 0F);
    }

    // The camera is opened by the capture screen itself, so verify has nothing to prepare here.
    private void initCamera() {
    }
}
