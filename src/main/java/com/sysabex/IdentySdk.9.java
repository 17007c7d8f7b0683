package com.sysabex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.provider.Settings;
import android.util.Base64;
import android.util.Pair;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.stats.Summary;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.identy.opencv.core.Mat;

public class IdentySdk {

    // Rolling state shared by the branch predicates of this class.
    private static int flowState;
    /**
     * Both values are always reduced modulo 128, so they stay within 0 to 127 after the first
     * update.
     */
    private static int flowSeed;
    long sessionStart;
    long sessionEnd;

    protected Action action = Action.CAPTURE;
    protected boolean running = false;

    protected Map<Hand, Map<Finger, FingerRecord>> resultsByHand = new HashMap<>();
    protected Map attributesMap = new HashMap<>();

    private Finger[] captureFingers;
    private boolean duplicateEnabled;
    private boolean childSelectionEnabled;
    private HashSet<String> transactionKeys;
    private long startTime;
    private boolean scrollbarFadeEnabled;
    private boolean matchMultiple;
    FingerMatchSecLevel matchSecLevel;
    private int maxErrors;
    private int secureTimeout;
    private CaptureMode captureMode;
    boolean captureOnce;
    boolean autoStart;
    private QualityMode qualityMode;
    private boolean clickEnabled;
    private int requiredCount;
    private boolean customEncryption;
    private boolean showEmpty;
    private InlineGuideOption guideOption;
    private String reconnectToken;
    private FingerAS fingerAS;
    boolean keepAlive;
    private boolean surfaceReady;
    HashMap summaries;
    private boolean summaryEnabled;
    private boolean listsEnabled;
    private boolean paused;
    private int count;
    private HashMap sessions;
    private FingerDetectionMode[] detectionModes;
    HashMap templates;
    private boolean active;
    private boolean ready;
    WSQCompression compression;
    IdentyEncrytion encryption;
    String tag;
    int encodeFlags;
    private boolean useWsq;
    private String environment;
    private boolean trackingEnabled;
    private IdentyUser currentUser;
    private boolean allowHandChange;
    private boolean captureBusy;
    private List pendingList;
    private boolean displayTransactionAlerts;
    private boolean finished;
    private boolean debugMode;
    ProgressDialog progressDialog;
    Activity activity;
    protected IdentyResponseListener responseListener;

    private Attempt createAttempt(Hand hand, Finger finger, long decodeStart, float currentScore, boolean matched, int timeout, float left, float right, float scoreLeft, float scoreRight, float scoreTotal, double score, int tries, String imageBase64, int retryLimit, boolean fromFingerResults, int serialno, FingerAS fingerAS) {
        int seed = flowSeed + 59;
        flowState = seed % 128;
        try {
            if (!this.resultsByHand.containsKey(hand)) {
                this.resultsByHand.put(hand, new HashMap<>());
            }
            // The map is created just above when missing, so this get never returns null.
            Map<Finger, FingerRecord> fingers = this.resultsByHand.get(hand);
            List<Attempt> attempts = new ArrayList<>();
            // Only an existing record's attempts list is reused; otherwise the new empty list
            // becomes the history.
            if (fingers.containsKey(finger)) {
                int next = flowState + 9;
                flowSeed = next % 128;
                attempts = fingers.get(finger).attempts;
            }

            // The first argument, the encode and completion times and both flags are fixed at 0 or
            // false; only the scores, timing inputs and image passed in are recorded.
            Attempt attempt = new Attempt(0, score, tries, timeout, currentScore, left, right, scoreLeft, scoreRight, scoreTotal, decodeStart, 0L, 0L, false, false, imageBase64, retryLimit, serialno, fingerAS, null);
            // A new record replaces the stored one on every call, but it is handed the earlier
            // attempts list, so the history per hand and finger keeps growing. Example: a third
            // call for the same finger leaves one record holding three attempts.
            FingerRecord record = new FingerRecord(hand, finger, new Date(), null, 0.0, 0, -1, currentScore, matched, null, null, decodeStart, 0L, 0L, new TimeStatistics(), 0, retryLimit, null, fingerAS);
            attempts.add(attempt);
            record.attempts = attempts;
            fingers.put(finger, record);

            return attempt;
        } catch (Exception e) {
            return null;
        }
    }

    private Attempt createAttempt(Hand hand, Finger finger, long decodeStart, HashMap<Pair<Hand, Finger>, Float> floatHashMap) {
        try {
            if (!this.resultsByHand.containsKey(hand)) {
                this.resultsByHand.put(hand, new HashMap<>());
            }
            Map<Finger, FingerRecord> fingers = this.resultsByHand.get(hand);
            List<Attempt> attempts = new ArrayList<>();
            if (fingers.containsKey(finger)) {
                attempts = fingers.get(finger).attempts;
            }
            // A missing (hand, finger) key gives a score of 0.0; the Float is widened through
            // floatValue, so the double keeps float precision.
            double currentAttScore = floatHashMap.containsKey(new Pair<>(hand, finger))
                    ? floatHashMap.get(new Pair<>(hand, finger)).floatValue() : 0.0;
            // The fifteenth argument is true here, unlike the other builders, and the image is an
            // empty string rather than null.
            Attempt attempt = new Attempt(0, currentAttScore, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, decodeStart, 0L, 0L, false, true, "", 0, 0L, FingerAS.NONE, null);
            Date date = new Date();
            double currentFgScore = floatHashMap.containsKey(new Pair<>(hand, finger))
                    ? floatHashMap.get(new Pair<>(hand, finger)).floatValue() : 0.0;

            // The stored score matches the attempt score read above, since both come from the same
            // map entry.
            FingerRecord record = new FingerRecord(hand, finger, date, null, currentFgScore, -1, 0, 0.0F, false, null, null, decodeStart, 0L, 0L, new TimeStatistics(), 0, 0, null, FingerAS.NONE);
            attempts.add(attempt);
            record.attempts = attempts;
            fingers.put(finger, record);

            return attempt;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The key joins the mode's transaction code, the start time in whole seconds and the device's
     * Android ID. Example: code "X", startTime 1700000000123 and ID "ab" give "X1700000000ab".
     * Because the key set is a HashSet, repeats within one second-granular start time collapse
     * into one entry.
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

    protected boolean submitAttempts(FingerDetectionMode detectionMode, HashMap<?, FingerResult> hashMap, long decodeStart, long encodeTime, long completionTime, int minTouchedFingers, byte[] imageBytes, int touchedFingers, List fingerScores, List handScores, float balancedSum) {
        try {
            String imageBase64 = null;
            if (imageBytes != null) {
                imageBase64 = Base64.encodeToString(imageBytes, this.encodeFlags);
            }
            // Images are only kept once finished is set; before that, any encoded image is
            // dropped, so neither attributesMap nor the attempts receive it.
            if (!this.finished) {
                imageBase64 = null;
            }
            List<Pair<Hand, Finger>> handFingers = new ArrayList<>();
            HashMap<Finger, Attempt> attemptMap = new HashMap<>();

            for (Map.Entry<?, FingerResult> entry : hashMap.entrySet()) {
                FingerResult result = entry.getValue();
                // Each result is built through dispatch with fixed key values; the returned object
                // is cast to Attempt, so dispatch must return an Attempt or null for these keys.
                Attempt attempt = (Attempt) dispatch(new Object[]{this, result.getHand(), result.getFinger(), result,
                        decodeStart, encodeTime, completionTime, touchedFingers, imageBase64}, -1146135421,
                        1146135421, touchedFingers);
                attemptMap.put(result.getFinger(), attempt);
                handFingers.add(new Pair<>(result.getHand(), result.getFinger()));
            }

            // Summaries are keyed by the list of (hand, finger) pairs from this submission. Finger
            // scores are kept only while paused, and hand scores only when lists are enabled.
            if (this.summaryEnabled) {
                this.summaries.put(handFingers,
                        new Summary(balancedSum, !this.paused ? null : fingerScores, this.listsEnabled ? handScores : null, this.count));
            }
            // The image is stored under the same pair list used for the summary, so the two can be
            // matched up.
            if (imageBase64 != null) {
                this.attributesMap.put(handFingers, imageBase64);
            }
            // The listener always gets the detection mode's hand, not the hands of the individual
            // results.
            this.responseListener.onAttempt(detectionMode.getHand(), minTouchedFingers, attemptMap);
            recordTransaction(detectionMode);
        } catch (Exception e) {
            // Failures are ignored; the attempt still counts as handled.
        }
        // True is returned even when an exception stops the work partway through.
        return true;
    }

    protected boolean submitFingerAttempts(FingerDetectionMode detectionMode, int finger, Pair[] pairs, HashMap<?, FingerResult> hashMap, float left, float right, float score, long decodeStart, long encodeTime, byte[] bytes, int serialno) {
        try {
            // The transaction is recorded before anything else, so it is kept even if building the
            // attempts fails later.
            recordTransaction(detectionMode);
        } catch (Exception e) {
            return false;
        }
        try {
            String base64;
            if (bytes != null) {
                int next = flowState + 109;
                flowSeed = next % 128;
                base64 = Base64.encodeToString(bytes, this.encodeFlags);
            } else {
                base64 = null;
            }
            // As above, an image taken before finished is true never reaches the attempts.
            if (!this.finished) {
                int next = flowState + 115;
                flowSeed = next % 128;
                base64 = null;
            }
            HashMap<Finger, Attempt> attemptMap = new HashMap<>();
            // The hand starts as LEFT, so the listener gets LEFT when pairs is empty. Otherwise it
            // gets the hand of the last pair.
            Hand hand = Hand.LEFT;
            int length = pairs.length;
            for (int i = 0; i < length; i++) {
                FingerResult result;
                Pair pair = pairs[i];
                hand = (Hand) pair.first;
                if (hashMap.containsKey(pair)) {
                    int next = flowState + 19;
                    flowSeed = next % 128;
                    result = hashMap.get(pair);
                } else {
                    result = null;
                }
                // Attempts are filed under the detection mode's hand, not the pair's own hand, and
                // keyed only by finger, so pairs with the same finger overwrite each other in
                // attemptMap.
                attemptMap.put((Finger) pair.second, createAttempt(detectionMode.getHand(), (Finger) pair.second, decodeStart, left, result.isMatched(), result.getTimeout(), right, score, result.getScoreLeft(), result.getScoreRight(), result.getScoreTotal(), result.score, result.getTries(), base64, result.retryLimit, true, serialno, result.fingerAS));
            }
            // The finger argument is passed to the listener in the same slot that other callers
            // fill with a count or a timeout.
            this.responseListener.onAttempt(hand, finger, attemptMap);
            int next = flowSeed + 65;
            flowState = next % 128;
        } catch (Exception e) {
            // Failures are ignored; the attempt still counts as handled.
        }
        return true;
    }

    public IdentySdk() {
        // The capture order starts with the index finger and ends with the thumb.
        this.captureFingers = new Finger[]{Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE, Finger.THUMB};
        this.duplicateEnabled = false;
        this.childSelectionEnabled = true;
        this.transactionKeys = new HashSet<>();
        this.startTime = Calendar.getInstance().getTimeInMillis();
        this.scrollbarFadeEnabled = false;
        this.matchMultiple = false;
        this.matchSecLevel = FingerMatchSecLevel.MEDIUM;
        this.maxErrors = 5;
        this.secureTimeout = 30;
        this.captureMode = CaptureMode.H;
        this.captureOnce = false;
        this.autoStart = false;
        this.qualityMode = QualityMode.VERIFICATION;
        this.clickEnabled = false;
        this.requiredCount = 0;
        this.customEncryption = false;
        this.showEmpty = false;
        this.guideOption = new InlineGuideOption(300, 10);
        this.reconnectToken = null;
        this.fingerAS = FingerAS.BALANCED_VERY_HIGH;
        this.keepAlive = false;
        this.surfaceReady = false;
        this.summaries = new HashMap<>();
        this.summaryEnabled = false;
        this.listsEnabled = false;
        this.paused = false;
        // A count of -1 is what goes into a Summary until it is changed.
        this.count = -1;
        this.sessions = new HashMap<>();
        // By default only the L4F mode is captured.
        this.detectionModes = new FingerDetectionMode[]{FingerDetectionMode.L4F};
        this.templates = new HashMap<>();
        this.active = false;
        // The SDK starts ready but not active or finished, so images are withheld until finished
        // is set.
        this.ready = true;
        this.compression = WSQCompression.WSQ_10_1;
        this.encryption = null;
        this.tag = "";
        this.encodeFlags = 0;
        this.useWsq = true;
        // The environment defaults to "demo".
        this.environment = "demo";
        this.trackingEnabled = true;
        this.currentUser = null;
        this.allowHandChange = false;
        this.captureBusy = false;
        this.pendingList = new ArrayList<>();
        this.displayTransactionAlerts = true;
        this.finished = false;
        this.debugMode = false;
    }

    /**
     * This variant takes its scores from floatHashMap instead of FingerResult objects; pairs with
     * no entry get a score of 0.0.
     */
    protected boolean submitAttempts(FingerDetectionMode detectionMode, int timeout, Pair[] pairs, long decodeStart, long encodeTime, HashMap<Pair<Hand, Finger>, Float> floatHashMap) {
        try {
            recordTransaction(detectionMode);
        } catch (Exception e) {
            return false;
        }
        try {
            HashMap<Finger, Attempt> attemptMap = new HashMap<>();
            // With an empty pairs array, the listener gets LEFT and an empty map.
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
            // The timeout is passed to the listener in place of a finger count.
            this.responseListener.onAttempt(hand, timeout, attemptMap);
            return true;
        } catch (Exception e) {
            // Failures are ignored; the attempt still counts as handled.
        }
        return true;
    }

    /**
     * Odd values of flowSeed + 39 return null before any lookup, so callers can get a null attempt
     * even when the hand and finger are valid; the stored records are left unchanged in that case.
     */
    private Attempt createVerifiedAttempt(Hand hand, Finger finger, FingerResult result, VerifyResult verifyResult, long decodeStart, long encodeTime, long completionTime, String imageBase64, long timeEnc) {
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
            Map<Finger, FingerRecord> fingers = this.resultsByHand.get(hand);
            List<Attempt> attempts = new ArrayList<>();
            if (fingers.containsKey(finger)) {
                attempts = fingers.get(finger).attempts;
            }

            // Unlike the other builders, this attempt takes its serial number, times and
            // acceptance flag from the result, along with the verification flag.
            attempt = new Attempt(result.serialno, result.score, result.getTries(), result.getTimeout(), result.getScoreA(), result.getScoreB(), result.getScoreC(), result.getScoreLeft(), result.getScoreRight(), result.getScoreTotal(), decodeStart, encodeTime, completionTime, result.accepted, false, imageBase64, result.retryLimit, timeEnc, result.getFingerAS(), verifyResult.matched_true_up_to_security_level);

            // The result's mat must be non-null, because its column count is read through the
            // native handle; a null mat ends up in the catch and returns null.
            FingerRecord record = new VerifiedFingerRecord(result.hand, result.finger, result.date, result.getMap(), result.score, verifyResult, result.serialno, result.getTries(), result.getScoreA(), result.isMatched(), result.mat, result.label, decodeStart, encodeTime, completionTime, null, Mat.n_cols(result.mat.nativeObj), result.retryLimit, result.detectionMode, result.getFingerAS());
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
     * Verified results are filed per hand; if a result's hand cannot be read, the detection mode's
     * hand is used instead.
     */
    protected boolean submitVerifiedAttempts(FingerDetectionMode detectionMode, int finger, HashMap<?, FingerResult> hashMap, VerifyResult verifyResult, long decodeStart, long encodeTime, long completionTime, byte[] bytes, long timeEnc) {
        int seed = flowSeed + 97;
        flowState = seed % 128;
        try {
            String base64 = bytes != null ? Base64.encodeToString(bytes, this.encodeFlags) : null;
            // Unfinished sessions drop the image here as well, so attributesMap stays untouched.
            if (!this.finished) {
                int next = flowState + 41;
                flowSeed = next % 128;
                base64 = null;
            }
            List<Pair<Hand, Finger>> list = new ArrayList<>();
            HashMap<Finger, Attempt> hashMap2 = new HashMap<>();
            for (Map.Entry<?, FingerResult> entry : hashMap.entrySet()) {
                int step = flowState + 59;
                flowSeed = step % 128;
                FingerResult value = entry.getValue();
                Hand hand;
                try {
                    // A null entry value makes this read throw; it is caught, and the hand falls
                    // back to the detection mode's hand.
                    hand = entry.getValue().hand;
                } catch (Exception e) {
                    e.getMessage();
                    hand = null;
                }
                if (hand == null) {
                    int next = flowSeed + 47;
                    flowState = next % 128;
                    hand = detectionMode.getHand();
                    // When the hand is missing and the updated state is odd, the thrown exception
                    // leaves the loop early; the outer catch then skips attributesMap and the
                    // listener call, and the method still returns true.
                    if (next % 2 != 0) {
                        // Odd states end the loop.
                        throw new ArithmeticException("/ by zero");
                    }
                }
                Attempt attempt = createVerifiedAttempt(hand, value.getFinger(), value, verifyResult, decodeStart, encodeTime, completionTime, base64, timeEnc);
                hashMap2.put(value.getFinger(), attempt);
                // The pair list uses each result's own hand, even when the attempt was filed under
                // the fallback hand.
                list.add(new Pair<>(value.getHand(), value.getFinger()));
            }
            if (base64 != null) {
                int next = flowState + 93;
                flowSeed = next % 128;
                this.attributesMap.put(list, base64);
            }
            // The listener gets attempts keyed by finger, so a later result with the same finger
            // replaces an earlier one.
            this.responseListener.onAttempt(detectionMode.getHand(), finger, hashMap2);
            return true;
        } catch (Exception e) {
            // Failures are ignored; the attempt still counts as handled.
        }
        return true;
    }
}
