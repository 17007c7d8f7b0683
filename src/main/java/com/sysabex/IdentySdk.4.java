package com.sysabex;

import android.app.Activity;
import android.provider.Settings;
import android.util.Base64;
import android.util.Pair;
import com.sysabex.app.ImageCache;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enrollment.EnrollmentStore;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.exceptions.UnSupportedTemplateException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point for template matching and capture configuration; the static instance field is used
 * by response callbacks to log memory after each response.
 */
public class IdentySdk {
    protected boolean running = false;
    boolean verificationFlag, allowVerificationAfterSpoof;
    private boolean captureBusy, active, ready, sdkReady, finished;
    FingerMatchSecLevel matchSecLevel;
    protected Action action = Action.CAPTURE;
    HashMap printsInfo;
    private String deviceId;
    IdentyCustomEncryption customEncryption;
    WSQCompression compression;
    IdentyEncrytion matcher;
    Activity activity;
    protected IdentyResponseListener responseListener;
    long sessionStart;
    int base64Flags;
    String sessionKey;
    private IdentyUser user;
    private int attemptLimit, timeoutLimit;
    private boolean encryptionEnabled, childViewEnabled, scrollbarFading, matchMultiple;
    private boolean allowHandChange, allowTabletLandscape;
    private boolean displayTransactionAlerts, useTransactionAS;
    private CaptureMode captureMode;
    private FingerAS transactionAS;
    private String deviceModel;
    private String deviceBrand;
    private String deviceSerial;
    private long setupTimeMillis;
    private FingerDetectionMode[] detectionModes;
    private HashMap customQualities;
    private List pendingList;
    private static int stateCounter;
    private static int cursorSeed;
    protected Map resultsByHand = new HashMap<>();
    protected Map attributesMap = new HashMap<>();
    static IdentySdk instance;

    /**
     * Matches two sets of base64 templates finger by finger in one native call. Both types must be
     * non-null and neither may be a NIST record 9 or record 14 type. Both maps must be non-null
     * and non-empty, or "No templates to match" is thrown.
     */
    public void matchWithTemplatesMultiplebase64(Template type1, HashMap<Pair<Hand, Finger>, String> templates1, Template type2, HashMap<Pair<Hand, Finger>, String> templates2) throws Exception {
        int step = cursorSeed + 91;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        if (type1 == null || type2 == null) {
            throw new UnSupportedTemplateException();
        }
        Template record9 = Template.NIST_ITL_1_2015_RECORD_9;
        if (!type1.equals(record9)) {
            step = stateCounter + 99;
            cursorSeed = step % 128;
            Template record14 = Template.NIST_ITL_1_2015_RECORD_14;
            if (!type1.equals(record14) && !type2.equals(record9)) {
                step = stateCounter + 23;
                cursorSeed = step % 128;
                if (!type2.equals(record14)) {
                    if (templates1 != null && templates2 != null && templates1.size() != 0) {
                        step = cursorSeed + 123;
                        stateCounter = step % 128;
                        if (templates2.size() != 0) {
                            this.action = Action.MATCH_WITH_TEMPLATE;
                            this.logTransaction(this.action + "_" + type1 + "_" + type2);
                            try {
                                HashMap<Integer, byte[]> hashMap = new HashMap<>();
                                HashMap<Integer, byte[]> hashMap2 = new HashMap<>();
                                FingerSlot[] slots = FingerSlot.values();
                                step = stateCounter + 93;
                                cursorSeed = step % 128;
                                // Only slots whose hand and finger are set and whose key is
                                // present in both maps are matched. A key found in only one map is
                                // skipped silently.
                                for (FingerSlot fingerSlot : slots) {
                                    step = cursorSeed + 13;
                                    stateCounter = step % 128;
                                    Hand slotHand = fingerSlot.hand;
                                    if (slotHand == null) continue;
                                    Finger slotFinger = fingerSlot.finger;
                                    if (slotFinger == null || !templates1.containsKey(new Pair<>(slotHand, slotFinger)) || !templates2.containsKey(new Pair<>(slotHand, slotFinger))) continue;
                                    String template1 = templates1.get(new Pair<>(slotHand, slotFinger));
                                    String template2 = templates2.get(new Pair<>(slotHand, slotFinger));
                                    // A key present in both maps with a null or empty value stops
                                    // the whole call, not just that finger.
                                    if (template1 == null || template1.isEmpty() || template2 == null || template2.isEmpty()) {
                                        throw new Exception("templates are empty");
                                    }
                                    // Decoded bytes are keyed by slot ordinal, so the native
                                    // matcher sees both sets under the same slot number.
                                    hashMap.put(fingerSlot.ordinal(), Base64.decode(template1.getBytes(), this.base64Flags));
                                    hashMap2.put(fingerSlot.ordinal(), Base64.decode(template2.getBytes(), this.base64Flags));
                                }
                                VerifyResult verifyResult = Fpnative.matchMultiple(((Long) Clock.tick(new Object[]{this.activity}, 939679700, -939679700, (int) System.currentTimeMillis())).longValue(), type1.ordinal(), hashMap, type2.ordinal(), hashMap2, this.matchSecLevel.ordinal());
                                ArrayList arrayList = new ArrayList<>();
                                HashMap details = new HashMap<>();
                                // Outcomes are built for every key of the first map, including
                                // keys skipped above; their scores come from getFingerScore on the
                                // shared VerifyResult.
                                for (Map.Entry<Pair<Hand, Finger>, String> entry : templates1.entrySet()) {
                                    Hand hand = entry.getKey().first;
                                    Finger finger = entry.getKey().second;
                                    // Results are merged into the per-hand map, so outcomes
                                    // already stored for that hand are kept unless the same finger
                                    // is overwritten.
                                    if (!this.resultsByHand.containsKey(hand)) {
                                        this.resultsByHand.put(hand, new HashMap<>());
                                    }
                                    Map handResults = (Map) this.resultsByHand.get(hand);
                                    FingerOutcome fingerMatchOutcome = new FingerMatchOutcome(hand, finger, new Date(), details, 0.0, verifyResult, verifyResult.getFingerScore(entry.getKey()), 0, 0.0F, false, null, "", 0L, 0L, 0L, new ScoreInfo(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
                                    fingerMatchOutcome.attempts = arrayList;
                                    handResults.put(finger, fingerMatchOutcome);
                                }
                                IdentyResponse verifyIdentyResponse = new VerifyIdentyResponse(this.resultsByHand, this.action, this.base64Flags, this.compression, this.matcher, this.sessionKey, this.customEncryption, this.activity, this.attributesMap, true);
                                verifyIdentyResponse.fillPrintsInfo(this.resultsByHand, this.printsInfo, false, true, new ArrayList<>(), new ResponseCallback() {

                                    @Override
                                    public final void onComplete() {
                                        // The listener gets the response first; only afterwards
                                        // are stored outcomes cleared and the per-hand map
                                        // replaced, so the next call starts empty.
                                        IdentySdk.this.responseListener.onResponse(verifyIdentyResponse, IdentySdk.this.getSelectedFingersSet());
                                        IdentySdk.instance.logMemory("on response");
                                        for (Object handEntry : IdentySdk.this.resultsByHand.entrySet()) {
                                            for (Object fingerEntry : ((Map) ((Map.Entry) handEntry).getValue()).entrySet()) {
                                                ((FingerOutcome) ((Map.Entry) fingerEntry).getValue()).clear();
                                            }
                                        }
                                        IdentySdk.this.resultsByHand = new HashMap<>();
                                    }
                                });
                                return;
                            }
                            catch (Exception exception) {
                                // Failures are rethrown unchanged to the caller.
                                throw exception;
                            }
                        }
                    }
                    throw new Exception("No templates to match");
                }
            }
        }
        // Reached for any record 9 or record 14 type on either side, and the message names only
        // type1 even when type2 was the rejected one.
        throw new Exception("Template type is not valid " + type1);
    }

    /**
     * Single-finger variant: matches one pair of base64 templates for the given hand and finger.
     * It has the same type rules as the multiple variant but no null or empty check on the
     * template strings.
     */
    public void matchWithTemplatesbase64(Hand hand, Finger finger, Template type1, String template1, Template type2, String template2) throws Exception {
        if (type1 == null || type2 == null) {
            throw new UnSupportedTemplateException();
        }
        Template record9 = Template.NIST_ITL_1_2015_RECORD_9;
        if (!type1.equals(record9)) {
            int step = cursorSeed + 57;
            stateCounter = step % 128;
            Template record14 = Template.NIST_ITL_1_2015_RECORD_14;
            if (!type1.equals(record14) && !type2.equals(record9)) {
                step = cursorSeed + 99;
                stateCounter = step % 128;
                if (!type2.equals(record14)) {
                    this.action = Action.MATCH_WITH_TEMPLATE;
                    this.logTransaction(this.action + "_" + type1 + "_" + type2);
                    try {
                        // Both templates are decoded with the configured base64 flags before
                        // matching, so the flags must match how the strings were encoded.
                        byte[] arrby = Base64.decode(template1.getBytes(), this.base64Flags);
                        byte[] arrby2 = Base64.decode(template2.getBytes(), this.base64Flags);
                        VerifyResult verifyResult = Fpnative.match(((Long) Clock.tick(new Object[]{this.activity}, 939679700, -939679700, (int) System.currentTimeMillis())).longValue(), type1.ordinal(), arrby, type2.ordinal(), arrby2, this.matchSecLevel.ordinal(), FingerSlot.of(new Pair<>(hand, finger)).ordinal());
                        // The hand's result map is replaced, not merged, so earlier outcomes for
                        // other fingers of the same hand are dropped.
                        this.resultsByHand.put(hand, new HashMap<>());
                        Map handResults = (Map) this.resultsByHand.get(hand);
                        ArrayList arrayList = new ArrayList<>();
                        HashMap details = new HashMap<>();
                        // The score stored for the finger is the single overall score of the
                        // match.
                        FingerOutcome fingerMatchOutcome = new FingerMatchOutcome(hand, finger, new Date(), details, 0.0, verifyResult, (float) verifyResult.getScore(), 0, 0.0F, false, null, "", 0L, 0L, 0L, new ScoreInfo(), 0, 0, FingerDetectionMode.L4F, FingerAS.NONE);
                        fingerMatchOutcome.attempts = arrayList;
                        handResults.put(finger, fingerMatchOutcome);
                        IdentyResponse verifyIdentyResponse = new VerifyIdentyResponse(this.resultsByHand, this.action, this.base64Flags, this.compression, this.matcher, this.sessionKey, this.customEncryption, this.activity, this.attributesMap);
                        verifyIdentyResponse.fillPrintsInfo(this.resultsByHand, this.printsInfo, false, true, new ArrayList<>(), new ResponseCallback() {

                            @Override
                            public final void onComplete() {
                                IdentySdk.this.responseListener.onResponse(verifyIdentyResponse, IdentySdk.this.getSelectedFingersSet());
                                IdentySdk.instance.logMemory("on response");
                                for (Object handEntry : IdentySdk.this.resultsByHand.entrySet()) {
                                    for (Object fingerEntry : ((Map) ((Map.Entry) handEntry).getValue()).entrySet()) {
                                        ((FingerOutcome) ((Map.Entry) fingerEntry).getValue()).clear();
                                    }
                                }
                                IdentySdk.this.resultsByHand = new HashMap<>();
                            }
                        });
                    }
                    catch (Exception exception) {
                        throw exception;
                    }
                    int n8 = stateCounter + 11;
                    cursorSeed = n8 % 128;
                    return;
                }
            }
        }
        throw new Exception("Template type is not valid " + type1);
    }

    protected boolean isSdkActive() {
        int n3 = cursorSeed + 99;
        stateCounter = n3 % 128;
        if (n3 % 2 != 0) {
            return this.active;
        }
        throw new NullPointerException();
    }

    protected boolean isScrollbarFading() {
        int n5 = stateCounter + 91;
        cursorSeed = n5 % 128;
        if (n5 % 2 == 0) {
            return this.scrollbarFading;
        }
        throw new NullPointerException();
    }

    protected boolean isSdkReady() {
        int seed = cursorSeed;
        int n5 = seed + 13;
        stateCounter = n5 % 128;
        if (n5 % 2 != 0) {
            boolean result = this.sdkReady;
            stateCounter = (seed + 103) % 128;
            return result;
        }
        throw new NullPointerException();
    }

    protected boolean isReady() {
        int n6 = cursorSeed + 55;
        int n7 = n6 % 128;
        stateCounter = n7;
        if (n6 % 2 != 0) {
            boolean result = this.ready;
            n7 += 39;
            cursorSeed = n7 % 128;
            if (n7 % 2 == 0) {
                return result;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    /**
     * Deletes stored enrollments of the user for each given mode, but only those whose finger key
     * is in the pending list and whose record still exists. The record is removed first, then its
     * image file is deleted from the cache. Always returns true, even when nothing was removed.
     */
    public boolean removeEnrollment(FingerDetectionMode[] fingerDetectionModeArray, IdentyUser identyUser) {
        int n2 = stateCounter + 31;
        cursorSeed = n2 % 128;
        for (FingerDetectionMode fingerDetectionMode : fingerDetectionModeArray) {
            // Enrollments are listed one mode at a time, so a key listed under several modes is
            // checked once per mode.
            for (Map.Entry<Pair<Hand, Finger>, EnrollmentRecord> entry : EnrollmentStore.listEnrollments(this.activity, new FingerDetectionMode[]{fingerDetectionMode}, identyUser).entrySet()) {
                if (!this.pendingList.contains(entry.getKey())) continue;
                n2 = stateCounter + 43;
                cursorSeed = n2 % 128;
                if (!entry.getValue().exists(this.activity, identyUser)) continue;
                EnrollmentRecord record = entry.getValue();
                record.remove(this.activity, identyUser);
                ImageCache.delete(new File(record.filePath));
            }
        }
        return true;
    }

    protected boolean isCaptureActive() {
        int n2 = cursorSeed + 47;
        stateCounter = n2 % 128;
        boolean bl = this.running;
        int n3 = stateCounter + 53;
        cursorSeed = n3 % 128;
        return bl;
    }

    public void setAllowHandChange(boolean bl) {
        int seed = cursorSeed;
        stateCounter = (seed + 99) % 128;
        this.allowHandChange = bl;
        stateCounter = (seed + 105) % 128;
    }

    public void setAllowTabletLandscape(boolean bl) {
        int n2 = cursorSeed + 3;
        stateCounter = n2 % 128;
        this.allowTabletLandscape = bl;
        int n3 = stateCounter + 119;
        cursorSeed = n3 % 128;
        if (n3 % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }

    public void setAllowVerificationAfterSpoof(boolean bl) {
        int seed = cursorSeed;
        int n2 = seed + 103;
        stateCounter = n2 % 128;
        this.allowVerificationAfterSpoof = bl;
        if (n2 % 2 != 0) {
            stateCounter = (seed + 81) % 128;
            return;
        }
        throw new NullPointerException();
    }

    public IdentySdk setAsSecMode(FingerAS fingerAS) {
        int n2 = stateCounter + 41;
        cursorSeed = n2 % 128;
        this.transactionAS = fingerAS;
        int n3 = cursorSeed + 53;
        stateCounter = n3 % 128;
        return this;
    }

    /**
     * Both limits are stored before enforceAttemptLimits runs, so the check sees the new pair; its
     * declared exceptions are passed on to the caller.
     */
    public void setAttemptsTimeout(int attemptLimit, int timeoutLimit) throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        int n5 = stateCounter + 51;
        cursorSeed = n5 % 128;
        this.attemptLimit = attemptLimit;
        this.timeoutLimit = timeoutLimit;
        this.enforceAttemptLimits();
        int n6 = cursorSeed + 123;
        stateCounter = n6 % 128;
        if (n6 % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    /**
     * These flags are used to decode incoming templates in both match methods and are also handed
     * to each response.
     */
    public IdentySdk setBase64EncodingFlag(int base64Flags) {
        int seed = cursorSeed;
        stateCounter = (seed + 119) % 128;
        this.base64Flags = base64Flags;
        int n4 = seed + 123;
        stateCounter = n4 % 128;
        if (n4 % 2 != 0) {
            return this;
        }
        throw new NullPointerException();
    }

    public IdentySdk setCustomEncryption(IdentyCustomEncryption identyCustomEncryption) {
        int seed = cursorSeed;
        int n3 = seed + 75;
        stateCounter = n3 % 128;
        this.customEncryption = identyCustomEncryption;
        if (n3 % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        stateCounter = (seed + 3) % 128;
        return this;
    }

    /**
     * The map is stored as given, not copied.
     */
    public IdentySdk setCustomQuality(HashMap<Finger, Integer> hashMap) {
        int n2 = stateCounter + 79;
        cursorSeed = n2 % 128;
        this.customQualities = hashMap;
        int n3 = cursorSeed + 39;
        stateCounter = n3 % 128;
        return this;
    }

    /**
     * When all four single-finger modes of a hand appear, they collapse into that hand's
     * four-finger mode at the earliest of their positions. Example: [LEFT_RING, LEFT_INDEX,
     * LEFT_MIDDLE, LEFT_LITTLE, R4F] becomes [L4F, R4F]. Fewer than four on both hands keeps the
     * array as given.
     */
    public IdentySdk setDetectionMode(FingerDetectionMode[] fingerDetectionModeArray) {
        this.detectionModes = fingerDetectionModeArray;
        int leftCount = 0;
        int rightCount = 0;
        // Only modes for which canClub() is true are counted, so four-finger or thumb modes never
        // add to either count.
        for (FingerDetectionMode mode : fingerDetectionModeArray) {
            if (mode.canClub()) {
                // Any clubbable mode whose hand is not LEFT is counted as right.
                if (mode.getHand().equals(Hand.LEFT)) {
                    leftCount++;
                } else {
                    rightCount++;
                }
            }
        }
        if (leftCount != 4) {
            int step = cursorSeed + 111;
            stateCounter = step % 128;
            if (rightCount != 4) {
                return this;
            }
        }
        // all four single fingers of a hand are replaced by that hand's four-finger mode
        ArrayList<FingerDetectionMode> arrayList = new ArrayList<>(Arrays.asList(fingerDetectionModeArray));
        if (leftCount == 4) {
            int step = stateCounter + 3;
            cursorSeed = step % 128;
            // Minimum of the four indexes gives the slot where the first left single finger sat,
            // so L4F takes its place in the order.
            int n4 = arrayList.indexOf(FingerDetectionMode.LEFT_INDEX);
            n4 = Math.min(n4, arrayList.indexOf(FingerDetectionMode.LEFT_MIDDLE));
            n4 = Math.min(n4, Math.min(arrayList.indexOf(FingerDetectionMode.LEFT_RING), arrayList.indexOf(FingerDetectionMode.LEFT_LITTLE)));
            FingerDetectionMode fingerDetectionMode = FingerDetectionMode.L4F;
            // If L4F is already listed it is not added again; the single fingers are still
            // removed, so the result holds no duplicate.
            if (!arrayList.contains(fingerDetectionMode)) {
                step = cursorSeed + 125;
                stateCounter = step % 128;
                arrayList.add(n4, fingerDetectionMode);
            }
            // Removal happens after the insert, so the index computed above still points at the
            // first single finger.
            arrayList.remove(FingerDetectionMode.LEFT_INDEX);
            arrayList.remove(FingerDetectionMode.LEFT_MIDDLE);
            arrayList.remove(FingerDetectionMode.LEFT_RING);
            arrayList.remove(FingerDetectionMode.LEFT_LITTLE);
        }
        // Same collapse as the left hand, run on the list already changed by the left pass, so the
        // right indexes are taken after any left removals.
        if (rightCount == 4) {
            int n3 = arrayList.indexOf(FingerDetectionMode.RIGHT_INDEX);
            n3 = Math.min(n3, arrayList.indexOf(FingerDetectionMode.RIGHT_MIDDLE));
            n3 = Math.min(n3, Math.min(arrayList.indexOf(FingerDetectionMode.RIGHT_RING), arrayList.indexOf(FingerDetectionMode.RIGHT_LITTLE)));
            FingerDetectionMode fingerDetectionMode = FingerDetectionMode.R4F;
            if (!arrayList.contains(fingerDetectionMode)) {
                int step = cursorSeed + 115;
                stateCounter = step % 128;
                arrayList.add(n3, fingerDetectionMode);
            }
            arrayList.remove(FingerDetectionMode.RIGHT_INDEX);
            arrayList.remove(FingerDetectionMode.RIGHT_MIDDLE);
            arrayList.remove(FingerDetectionMode.RIGHT_RING);
            arrayList.remove(FingerDetectionMode.RIGHT_LITTLE);
        }
        this.detectionModes = arrayList.toArray(new FingerDetectionMode[arrayList.size()]);
        return this;
    }

    /**
     * The device ID is "FIN", then the setup time in whole seconds, then the Android ID. Example:
     * a setup at 1700000000123 ms gives "FIN1700000000" followed by the ID. An activity must be
     * set before this call, because its content resolver is read.
     */
    public void setDeviceInfo(String deviceModel, String deviceBrand, String deviceSerial) {
        this.deviceModel = deviceModel;
        this.deviceBrand = deviceBrand;
        this.deviceSerial = deviceSerial;
        this.setupTimeMillis = Calendar.getInstance().getTimeInMillis();
        String androidId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        this.deviceId = "FIN" + (this.setupTimeMillis / 1000L) + androidId;
        int n3 = cursorSeed + 9;
        stateCounter = n3 % 128;
        if (n3 % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }
}
