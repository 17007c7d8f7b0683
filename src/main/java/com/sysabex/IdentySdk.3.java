package com.sysabex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.app.users.IdentyUserManager;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.statusupdate.FingerStatusUpdator;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entry point for capture and template matching; holds the per-session configuration and the
 * results of the current action, and keeps one static instance that response callbacks use.
 */
public class IdentySdk {
    static IdentySdk instance;
    // Rolling counters that every accessor advances
    private static int stateCounter;
    /**
     * Both counters are stored modulo 128, so they always stay in the range 0 to 127 whatever the
     * starting value.
     */
    private static int cursorSeed;
    private String internalTransactionId;
    IdentyCustomEncryption customEncryption;
    private int outputWidth;
    private String installUserId;
    private Bitmap.CompressFormat gimageFormat;
    private String locale;
    private FingerStatusUpdator fingerStatusUpdator;
    private String installationId;
    private String attackS;
    long startTime;
    private int outputHeight;
    /**
     * Capture is the default action until a method such as matchWithTemplates replaces it.
     */
    protected Action action = Action.CAPTURE;
    protected boolean running = false;
    /**
     * Keyed by hand; each value is a map from finger to its capture result. It is rebuilt empty
     * after each response is delivered.
     */
    protected Map resultsByHand = new HashMap<>();
    protected Map attributesMap = new HashMap<>();
    private boolean inlineGuide;
    private boolean displayMoveNextDialog;
    private HashSet selectedFingerSet;
    private boolean customSdk;
    FingerMatchSecLevel matchSecLevel;
    private int allowedAttempts;
    private int allowedTimeLimit;
    private CaptureMode captureMode;
    boolean resultFlag;
    private QualityMode qualityMode;
    private int fingerPrintDrawable;
    private boolean disableOuterBox;
    private InlineGuideOption guideOption;
    private FingerAS fingerAs;
    private boolean allowTabletLandscape;
    private int extraFlags;
    private HashMap qcThresholds;
    private FingerDetectionMode[] detectionModes;
    HashMap printsConfig;
    private boolean active;
    private boolean ready;
    WSQCompression wsqCompression;
    IdentyEncrytion identyEncryption;
    String encryptionKey;
    int base64EncodingFlag;
    private String sdkMode;
    private List pendingList;
    private boolean displayTransactionAlerts;
    private boolean finished;
    Activity activity;
    protected IdentyResponseListener responseListener;
    LManager lManager;

    /**
     * Both counter updates start from the same read of stateCounter, so only the second write to
     * cursorSeed remains. For example, with a counter of 20 it ends as (20 + 113) % 128 = 5.
     */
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
        // Only an odd step returns the field; an even step reaches throw null, which raises a
        // NullPointerException to the caller.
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
        // An even second step dereferences null and the getter throws instead of returning the
        // activity.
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
        // With stateCounter at 1 the step is 52, which is even, so this call throws rather than
        // returning the attempt count.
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
        // The odd branch divides by zero, so callers get an ArithmeticException on that path.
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
        // The flag is returned only when the second step is odd; an even step throws.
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
     * Builds a fresh user with uid 0 on every call, so callers never share or mutate a cached
     * default user.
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

    /**
     * The same array reference is returned, not a copy; changes the caller makes are seen by the
     * SDK.
     */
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

    /**
     * A null option falls back to a new InlineGuideOption(300, 3) each time; that default is never
     * stored back into guideOption.
     */
    public InlineGuideOption getGuideOption() {
        int step = stateCounter + 71;
        cursorSeed = step % 128;
        // An even first step throws before the option is even checked for null.
        if ((step % 2 == 0 ? 21 : 1) != 21) {
            InlineGuideOption inlineGuideOption = guideOption;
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

    /**
     * Unlike most getters here, this one has no throwing branch; it always returns the field.
     */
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

    /**
     * Both steps start from the same cursorSeed read, so the first write to stateCounter is
     * overwritten. For example, a seed of 100 leaves stateCounter at (100 + 39) % 128 = 11.
     */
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

    /**
     * Only an odd step reads the width; the counter is then advanced by 67 and stored into
     * cursorSeed.
     */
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
     * Returns the live pending list, which isEnrolled also reads; modifying the result changes
     * later enrollment checks.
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
     * The temp user is looked up through the user manager for the current activity, so the
     * activity must be set first.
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

    /**
     * Both branches read the same field, but the even branch divides by zero and throws before the
     * counter update below.
     */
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

    /**
     * An even step throws an ArithmeticException; an odd step returns the flag.
     */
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
     * Throws a NullPointerException if sdkMode was never set. The comparison ignores case, so
     * "demo" and "DEMO" both count as demo mode.
     */
    public boolean isDemoMode() {
        int step = stateCounter + 3;
        cursorSeed = step % 128;
        int parity = step % 2;
        boolean equalsIgnoreCase = sdkMode.equalsIgnoreCase("DEMO");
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
     * Returns true only when every pending finger that has an enrolled entry reports enrolled for
     * the given user. An empty mode array, or no overlap with the pending list, gives true.
     */
    public boolean isEnrolled(FingerDetectionMode[] fingerDetectionModeArr, IdentyUser identyUser) {
        int length = fingerDetectionModeArr.length;
        for (int i = 0; (i < length ? 76 : 6) != 6; i++) {
            int step = stateCounter + 83;
            cursorSeed = step % 128;
            int parity = step % 2;
            FingerDetectionMode fingerDetectionMode = fingerDetectionModeArr[i];
            // Enrollment is queried one detection mode at a time, so a finger stored under several
            // modes is checked once per mode.
            Iterator<Map.Entry<Pair<Hand, Finger>, EnrolledFinger>> it = com.sysabex.enrollment.EnrollmentStore.getEnrolledFingers(activity,
                    new FingerDetectionMode[]{fingerDetectionMode}, identyUser).entrySet().iterator();
            while ((it.hasNext() ? 75 : 64) != 64) {
                Map.Entry<Pair<Hand, Finger>, EnrolledFinger> entry = it.next();
                // Entries for fingers that were not selected are skipped and cannot make the
                // result false.
                if ((pendingList.contains(entry.getKey()) ? 1 : 0) != 1) {
                    continue;
                }
                int step2 = stateCounter + 45;
                cursorSeed = step2 % 128;
                int parity2 = step2 % 2;
                EnrolledFinger enrolledFinger = entry.getValue();
                // With an even second step the division by zero throws before the enrollment
                // verdict is used.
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
                // The first selected finger found unenrolled ends the whole check at once.
                return false;
            }
        }
        return true;
    }

    /**
     * Despite its name, this returns the finished flag.
     */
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
            return printsConfig;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a copy, so callers such as the response listener cannot alter the SDK's selection.
     * Throws if selectedFingerSet is null.
     */
    protected HashSet getSelectedFingersSet() {
        HashSet hashSet = new HashSet<>(selectedFingerSet);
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
     * Matches two templates for a single hand and finger and reports the result through
     * responseListener instead of returning it.
     */
    public void matchWithTemplates(Hand hand, Finger finger, Template template, String templateData, Template otherTemplate,
            String otherTemplateData) throws Exception {
        // The null check has to come first because the equals calls below would otherwise throw on
        // a null template.
        if (template == null || otherTemplate == null) {
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }
        int step = stateCounter + 75;
        cursorSeed = step % 128;
        int parity = step % 2;
        Template record9 = Template.NIST_ITL_1_2015_RECORD_9;
        // Either NIST ITL 2015 record type, 9 or 14, on either side leads to the invalid template
        // exception at the end.
        if (!template.equals(record9)) {
            int step2 = stateCounter + 57;
            cursorSeed = step2 % 128;
            int parity2 = step2 % 2;
            Template record14 = Template.NIST_ITL_1_2015_RECORD_14;
            if ((!template.equals(record14) ? 0 : 1) == 0 && (!otherTemplate.equals(record9) ? 0 : 78) != 78
                    && !otherTemplate.equals(record14)) {
                // The action is set before logging and before building the response, so both carry
                // MATCH_WITH_TEMPLATE.
                this.action = Action.MATCH_WITH_TEMPLATE;
                logAction(new StringBuilder().append(this.action).append("_").append(template).append("_")
                        .append(otherTemplate).toString());
                try {
                    byte[] templateBytes = com.sysabex.codec.TemplateDecoder.decode(templateData);
                    byte[] otherTemplateBytes = com.sysabex.codec.TemplateDecoder.decode(otherTemplateData);
                    // The security level and finger mapping are passed as enum ordinals, so
                    // reordering those enums changes what the native matcher receives.
                    VerifyResult match = Fpnative.match(((Long) NativeDispatcher.dispatch(new Object[]{activity},
                            939679700, -939679700, (int) System.currentTimeMillis())).longValue(), template.ordinal(),
                            templateBytes, otherTemplate.ordinal(), otherTemplateBytes, matchSecLevel.ordinal(),
                            FingerMapper.toNativeFinger(new Pair<>(hand, finger)).ordinal());
                    match.getScore();
                    // Any earlier results for this hand are replaced, so only this one match is
                    // reported for it.
                    this.resultsByHand.put(hand, new HashMap<>());
                    Map map = (Map) this.resultsByHand.get(hand);
                    ArrayList arrayList = new ArrayList<>();
                    HashMap details = new HashMap<>();
                    // A match-only result: the score is taken from the match, and the capture
                    // fields are zero or empty defaults with mode L4F.
                    CaptureResult captureResult = new FingerCaptureResult(hand, finger, new Date(), details, 0.0,
                            match, (float) match.getScore(), 0, 0.0F, false, null, "", 0L, 0L, 0L, new CaptureDetails(),
                            0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
                    captureResult.printList = arrayList;
                    map.put(finger, captureResult);
                    IdentyResponse response = new VerifyIdentyResponse(this.resultsByHand, this.action,
                            this.base64EncodingFlag, this.wsqCompression, this.identyEncryption, this.encryptionKey,
                            this.customEncryption, this.activity, this.attributesMap);
                    IdentySdk sdk = this;
                    // Delivery happens in the callback, so this method can return before the
                    // listener has been called.
                    response.fillPrintsInfo(this.resultsByHand, this.printsConfig, false, true, new ArrayList<>(),
                            new PrintsInfoCallback() {
                        @Override
                        public final void onFilled() {
                            IdentySdk owner = sdk;
                            // The listener receives the response before the results are released;
                            // it must not keep CaptureResult objects past this call.
                            owner.responseListener.onResponse(response, owner.getSelectedFingersSet());
                            IdentySdk.instance.logMemory("on response");
                            // Every stored result is released, then the map is replaced, so the
                            // next action starts with no results.
                            Iterator it = sdk.resultsByHand.entrySet().iterator();
                            while (it.hasNext()) {
                                for (Map.Entry value : (Set<Map.Entry>) ((Map) ((Map.Entry) it.next()).getValue())
                                        .entrySet()) {
                                    ((CaptureResult) value.getValue()).release();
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
        // Reached for record 9 or record 14 on either side; the message names only the first
        // template.
        throw new Exception("Template type is not valid ".concat(String.valueOf(template)));
    }
}
