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

public class IdentySdk {
    private static final byte[] decryptKeyA = null;
    private static final int decryptKeyALength;
    private static final byte[] decryptKeyB;
    private static final int decryptKeyBOffset = 0;
    private static int selectionFromTop;
    static IdentySdk activeInstance;
    private static int stateCounterA;
    private static int stateCounterB;
    private static int stateCounter;
    private static int cursorSeed;
    private static String selectedOptionKey;
    private static String optionsKey;
    private String licenseKey;
    IdentyCustomEncryption customEncryption;
    private int previewInterval;
    private String serialNumber;
    private Bitmap.CompressFormat imageFormat;
    private String sdkName;
    private FingerStatusUpdator fingerStatusUpdator;
    private String deviceId;
    long loadElapsedMs;
    private String sessionKey;
    long initElapsedMs;
    private int outputHeight;
    protected Action action = Action.CAPTURE;
    protected boolean running = false;
    protected Map resultsByHand = new HashMap();
    protected Map attributesMap = new HashMap();
    private Finger[] fingers;
    private boolean autoCaptureEnabled;
    private boolean hapticEnabled;
    private HashSet fingerSet;
    private long startTimeMs;
    private boolean fadeEnabled;
    private boolean matchMultiple;
    FingerMatchSecLevel matchSecLevel;
    private int attemptLimit;
    private int timeoutLimit;
    private CaptureMode captureMode;
    boolean overlayEnabled;
    boolean previewEnabled;
    private QualityMode qualityMode;
    private boolean debugMode;
    private int sampleCount;
    private boolean encryptionEnabled;
    private boolean timeoutEnabled;
    private InlineGuideOption guideOption;
    private String pendingToken;
    private FingerAS spoofLevel;
    boolean previewReady;
    private boolean logEnabled;
    HashMap resultMap;
    private boolean trackingEnabled;
    private boolean orientationEnabled;
    private boolean retryEnabled;
    private int count;
    private HashMap cache;
    private FingerDetectionMode[] detectionModes;
    HashMap templateMap;
    private boolean retryEnabled2;
    private boolean displayTransactionAlerts;
    WSQCompression compression;
    IdentyEncrytion encryption;
    String clubName;
    int errorCode;
    private boolean matrixEnabled;
    private String environment;
    private boolean licenseValid;
    private IdentyUser currentUser;
    private boolean active;
    private boolean captureBusy;
    private List pendingList;
    private boolean ready;
    private boolean finished;
    private boolean paused;
    ProgressDialog progressDialog;
    Activity activity;
    protected IdentyResponseListener responseListener;
    LManager lManager;

    static {
        decryptKeyALength = 0;
        decryptKeyB = null;
        initStatic1();
        stateCounterA = 0;
        stateCounterB = 1;
        initStatic0();
        stateCounter = 0;
        cursorSeed = 1;
        initStaticState();
        // Both native libraries are loaded when the class initialises, before any instance exists.
        // If either one is missing, the first use of IdentySdk fails with an UnsatisfiedLinkError.
        System.loadLibrary("finger-native-lib");
        System.loadLibrary("support-native-lib");
        selectedOptionKey = "option_selected";
        optionsKey = "options";
        int i = cursorSeed + 23;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * The constructor is private, so callers go through newInstance. Success is signalled
     * asynchronously through the listener's onInit, and errors through responseListener.
     */
    private IdentySdk(Activity activity, byte[] license, InitializationListener listener, IdentyResponseListener responseListener, boolean showLoading) {
        this.fingers = new Finger[]{Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE, Finger.THUMB};
        this.autoCaptureEnabled = false;
        this.hapticEnabled = true;
        this.fingerSet = new HashSet();
        this.startTimeMs = Calendar.getInstance().getTimeInMillis();
        this.fadeEnabled = false;
        this.matchMultiple = false;
        this.matchSecLevel = FingerMatchSecLevel.MEDIUM;
        this.attemptLimit = 5;
        this.timeoutLimit = 30;
        this.captureMode = CaptureMode.H;
        this.overlayEnabled = false;
        this.previewEnabled = false;
        this.qualityMode = QualityMode.VERIFICATION;
        this.debugMode = false;
        this.sampleCount = 0;
        this.encryptionEnabled = false;
        this.timeoutEnabled = false;
        this.guideOption = new InlineGuideOption(300, 10);
        this.pendingToken = null;
        this.spoofLevel = FingerAS.BALANCED_VERY_HIGH;
        this.previewReady = false;
        this.logEnabled = false;
        this.resultMap = new HashMap();
        this.trackingEnabled = false;
        this.orientationEnabled = false;
        this.retryEnabled = false;
        this.count = -1;
        this.cache = new HashMap();
        this.detectionModes = new FingerDetectionMode[]{FingerDetectionMode.L4F};
        this.templateMap = new HashMap();
        this.retryEnabled2 = false;
        this.displayTransactionAlerts = true;
        this.compression = WSQCompression.WSQ_10_1;
        this.encryption = null;
        this.clubName = "";
        this.errorCode = 0;
        this.matrixEnabled = true;
        this.environment = "demo";
        this.licenseValid = true;
        this.currentUser = null;
        this.active = false;
        this.captureBusy = false;
        this.pendingList = new ArrayList();
        this.ready = true;
        this.finished = false;
        this.paused = false;
        // The start time is captured before the loading dialog is shown. The initElapsedMs value
        // reported on success therefore includes the time spent on dialog setup and the license
        // check.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // All ten hand and finger pairs are queued: left hand first, then right, each in the order
        // index, middle, ring, little, thumb.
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
        this.templateMap.put(Template.PNG, null);
        // A failure to show the dialog is ignored, for example when the activity window is gone.
        // Initialisation then continues with no progress UI, and progressDialog may stay null.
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
        // A null license and an empty license are reported as different errors. In both cases no
        // LManager is created and onInit is never called.
        if (license == null) {
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // A null responseListener would throw here, since the error path calls it
            // unconditionally.
            responseListener.onErrorResponse(new IdentyError(ERRORS.LICENSE_NOT_EXIST, null, this.action, this.errorCode, this.compression, this.encryption, this.clubName, this.customEncryption, activity, this.attributesMap), getSelectedFingersSet());
        } else if (license.length == 0) {
            Dialog dialog2 = this.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            responseListener.onErrorResponse(new IdentyError(ERRORS.LICENSE_EMPTY, null, this.action, this.errorCode, this.compression, this.encryption, this.clubName, this.customEncryption, activity, this.attributesMap), getSelectedFingersSet());
        } else {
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

                @Override
                public final void onFailure(final boolean connectionFailed) {
                    Dialog d = this.sdk.progressDialog;
                    if (d != null && d.isShowing()) {
                        this.sdk.progressDialog.dismiss();
                    }
                    // For a connection failure, the device's network state decides the error. With
                    // an active network the license server is reported as unreachable; with no
                    // network the error is NETWORK_ERROR. Any other failure is reported as
                    // LICENSE_ERROR.
                    if (connectionFailed) {
                        // getActiveNetworkInfo returns null when no network is active. That null
                        // is treated as disconnected.
                        ConnectivityManager cm = (ConnectivityManager) this.sdk.activity.getSystemService("connectivity");
                        NetworkInfo net = cm.getActiveNetworkInfo();
                        boolean isConnected = net != null && net.isConnected();
                        if (isConnected) {
                            this.responder.onErrorResponse(new IdentyError(ERRORS.LICENSE_SERVER_NOT_CONNECTED, null, this.sdk.action, this.sdk.errorCode, this.sdk.compression, this.sdk.encryption, this.sdk.clubName, this.sdk.customEncryption, this.hostActivity, this.sdk.attributesMap), this.sdk.getSelectedFingersSet());
                            return;
                        } else {
                            this.responder.onErrorResponse(new IdentyError(ERRORS.NETWORK_ERROR, null, this.sdk.action, this.sdk.errorCode, this.sdk.compression, this.sdk.encryption, this.sdk.clubName, this.sdk.customEncryption, this.hostActivity, this.sdk.attributesMap), this.sdk.getSelectedFingersSet());
                            return;
                        }
                    }
                    this.responder.onErrorResponse(new IdentyError(ERRORS.LICENSE_ERROR, null, this.sdk.action, this.sdk.errorCode, this.sdk.compression, this.sdk.encryption, this.sdk.clubName, this.sdk.customEncryption, this.hostActivity, this.sdk.attributesMap), this.sdk.getSelectedFingersSet());
                }

                @Override
                public final void onSuccess(LManager manager) {
                    // initElapsedMs covers the time from construction to license success.
                    // loadElapsedMs, measured below, covers only the ModelLoader construction.
                    this.sdk.initElapsedMs = Calendar.getInstance().getTimeInMillis() - this.startTime;
                    long loadStart = Calendar.getInstance().getTimeInMillis();
                    this.sdk.lManager = manager;
                    // The static instance is published before the models load and before onInit
                    // runs. getInstance can therefore return this SDK even if model loading later
                    // throws.
                    IdentySdk.activeInstance = this.sdk;
                    new ModelLoader(this.hostActivity, false, FingerDetectionMode.R4F, false);
                    this.sdk.loadElapsedMs = Calendar.getInstance().getTimeInMillis() - loadStart;
                    // The dialog is dismissed only while the host activity is alive. onInit is
                    // called in either case.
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
     * Reads until end of stream, 4096 bytes at a time, and returns everything as one array. The
     * caller's stream is not closed here. An empty stream yields a zero-length array.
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
     * Returns the instance published by the last successful license check. Before that happens, or
     * if it never does, this throws.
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
     * This overload always passes false as the last flag. Both branches make the same call.
     */
    public static boolean newInstance(Activity activity, String license, InitializationListener<IdentySdk> initializationListener, IdentyResponseListener identyResponseListener, boolean showLoading) throws Exception {
        int i = stateCounter + 109;
        cursorSeed = i % 128;
        return i % 2 != 0 ? newInstance(activity, license, initializationListener, identyResponseListener, showLoading, false)
                : newInstance(activity, license, initializationListener, identyResponseListener, showLoading, false);
    }

    /**
     * The key is looked up through the context's class loader, so it names a classpath resource,
     * not a file path. A missing resource raises an IOException that includes the key.
     */
    public static byte[] readFileResource(String key, Context context) throws IOException {
        // The returned stream is not closed after reading.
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
        // The route code is a linear mix of the three ints and their bitwise complements. Code 1
        // selects the file copy, code 2 selects the alternate handler, and any other value falls
        // back to the default handler.
        int code = methodId * 784 + seed * -782 + ~seed * -783 + ~(notMethodId | notOffset | seed) * -783 + (notMethodId | ~(seed | notOffset)) * 783;
        return code != 1 ? code != 2 ? handleDefaultCall(arguments) : handleAlternateCall(arguments) : copyOrDecryptFile(arguments);
    }

    // Checks the attempt and timeout limits set for capture.
    private void validateLimits() throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int i = cursorSeed + 29;
        int i2 = i % 128;
        stateCounter = i2;
        int i3 = i % 2;
        int attempts = this.attemptLimit;
        // The attempt limit must lie in 0..6 inclusive; 7 or -1 throws. This runs before the
        // timeout check, so a bad attempt count is reported even when the timeout is also out of
        // range.
        if (attempts > 6 || attempts < 0) {
            throw new AttemptsExceededLimitException();
        }
        int timeout = this.timeoutLimit;
        // The timeout must lie in 0..40 inclusive; for example, 41 throws and 40 passes. It is
        // checked only after the attempt limit has passed.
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
        // The argument order is sdk, source, target. path2 at index 1 is read, and path1 at index
        // 2 is written. Swapping them would overwrite the source file.
        IdentySdk instance = (IdentySdk) arguments[0];
        String path2 = (String) arguments[1];
        String path1 = (String) arguments[2];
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
        // A non-null encryption field takes precedence. The stream cipher is used even when
        // customEncryption is also set, and clubName serves as its key material.
        if (useStreamCipher) {
            try {
                StreamCipher streamCipher = new StreamCipher(instance.clubName);
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = new BufferedInputStream(new FileInputStream(path2));
                    "Opened for reading: ".concat(String.valueOf(path2));
                    boolean verboseRead = streamCipher.verbose;
                    outputStream = new BufferedOutputStream(new FileOutputStream(path1));
                    "Opened for writing: ".concat(String.valueOf(path1));
                    boolean verboseWrite = streamCipher.verbose;
                    // The source length is passed so the cipher knows how many bytes to process.
                    // It is read from the file on disk, not from the open stream.
                    streamCipher.process(new File(path2).length(), inputStream, outputStream);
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
        // When neither transform is set, the file is copied as is. If source and target are the
        // same path, nothing happens, because opening the target for writing would truncate the
        // source first.
        if (instance.customEncryption == null) {
            if (!path2.equals(path1)) {
                try {
                    InputStream fis = new FileInputStream(path2);
                    OutputStream fos = new FileOutputStream(path1);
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
        try {
            ByteArrayOutputStream byteArrayOutputStream;
            // The whole source is buffered in memory before decrypting, because decrypt takes one
            // byte array. Memory use therefore grows with the file size.
            try (InputStream inputStream = new FileInputStream(new File(path2))) {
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
            byte[] decrypted = instance.customEncryption.decrypt(byteArrayOutputStream.toByteArray());
            // The target is written only after decryption has finished. A decrypt failure leaves
            // an existing target untouched.
            try (OutputStream fos = new FileOutputStream(new File(path1))) {
                fos.write(decrypted);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The limits are stored on the instance before they are validated. If validation throws, the
     * out-of-range values stay in attemptLimit and timeoutLimit, and no capture is started.
     */
    public boolean capture(int attempts, int timeout) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int i = cursorSeed + 99;
        stateCounter = i % 128;
        boolean captureResult;
        if (i % 2 == 0) {
            this.attemptLimit = attempts;
            this.timeoutLimit = timeout;
            validateLimits();
            captureResult = capture();
        } else {
            this.attemptLimit = attempts;
            this.timeoutLimit = timeout;
            validateLimits();
            captureResult = capture();
            int i2 = 28 / 0;
        }
        return captureResult;
    }
}
