package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.ui.dialogs.AlertBuilder;
import com.sysabex.ui.dialogs.FailureDialog;
import com.sysabex.ui.dialogs.PrintsDialog;
import com.sysabex.ui.dialogs.RetakeDialog;
import com.sysabex.ui.dialogs.SuccessDialog;
import com.sysabex.verify.FingerVerifier;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class Verify4FActivity$MatchCallback implements FingerVerifier.Callback {
    final Verify4FActivity owner;
    private HashMap matches;
    private FingerMatchSecLevel securityLevel;
    private long startTime;
    private HashMap otherMatches;

    Verify4FActivity$MatchCallback(Verify4FActivity fourFingerActivity, HashMap hashMap2, FingerMatchSecLevel fingerMatchSecLevel, long timeInMillis, HashMap hashMap3) {
        this.owner = fourFingerActivity;
        this.matches = hashMap2;
        this.securityLevel = fingerMatchSecLevel;
        this.startTime = timeInMillis;
        this.otherMatches = hashMap3;
    }

    @Override
    public final void onTaskFinished() {
        if (++this.owner.finishedCount == this.matches.size() && FingerActivity.activityActive) {
            VerifyResult verifyResult2 = null;
            try {
                HashMap hashMap = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) this.matches.entrySet()) {
                    hashMap.put(FingerPositions.fromPair((Pair) entry.getKey()).ordinal(),
                            ((FingerTemplate) this.owner.fingerTasks.get(entry.getKey())).getData());
                }
                verifyResult2 = Fpnative.matchCaptured(CaptureSession.matcherContext, hashMap, this.securityLevel.ordinal());
                if (verifyResult2 == null) {
                    return;
                }
                Iterator iterator = this.matches.entrySet().iterator();
                VerifyResult verifyResult = null;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    verifyResult = new VerifyResult(verifyResult2.getEnrollmentTs());
                    verifyResult.setMatched(verifyResult2.isMatched());
                    verifyResult.setScore(verifyResult2.getScore());
                    verifyResult.positionMismatched = verifyResult2.positionMismatched;
                    verifyResult.setMatched_true_up_to_security_level(verifyResult2.matched_true_up_to_security_level);
                    FingerCapture capture = (FingerCapture) entry.getValue();
                    capture.setMatched(verifyResult2.isMatched());
                    capture.score = Math.round(verifyResult2.getFingerScore((Pair) entry.getKey()));
                    CaptureStats captureStats = this.owner.captureSession.captureStats;
                    Pair key = (Pair) entry.getKey();
                    int score = capture.score;
                    captureStats.fingerScores.put(key, score);
                }
                this.owner.captureSession.captureStats.matchStatus = verifyResult2.isMatched() ? 1 : 2;
                try {
                    this.owner.captureSession.stopProgress();
                } catch (Exception ignored) {
                }
                this.owner.captureSession.finishCapture();
                IdentySdk instance = IdentySdk.getInstance();
                FingerActivity fingerActivity = this.owner;
                FingerDetectionMode detectionMode = fingerActivity.detectionMode;
                int attemptCount = fingerActivity.captureSession.attemptCount;
                HashMap attemptMatches = this.matches;
                long captureStart = this.owner.captureSession.startTimeMs;
                long captureDuration = this.owner.captureSession.captureDurationMs;
                long elapsed = Calendar.getInstance().getTimeInMillis() - this.startTime;
                byte[] image = this.owner.captureSession.getCaptureImage();
                CaptureSession session = this.owner.captureSession;
                instance.submitVerifiedAttempts(detectionMode, attemptCount, attemptMatches, verifyResult, captureStart, captureDuration, elapsed, image,
                        session.processingDurationMs + session.captureDurationMs);
            } catch (Exception ignored) {
            }
            int allowedAttempts;
            try {
                allowedAttempts = IdentySdk.getInstance().getAllowedAttempts();
            } catch (Exception e3) {
                e3.printStackTrace();
                allowedAttempts = 0;
            }
            this.owner.captureSession.attemptCount++;
            if (((FingerCapture) this.matches.get(this.owner.captureSession.getFingerKeys()[0])).hasCaptureError()) {
                if (this.owner.captureSession.attemptCount < allowedAttempts) {
                    try {
                        if (IdentySdk.getInstance().isDisplayTransactionAlerts()) {
                            AlertBuilder alertBuilder = new AlertBuilder(this.owner);
                            alertBuilder.messageRes = R.string.id_location_error_1;
                            AlertBuilder prepared = alertBuilder.prepare();
                            prepared.buttonRes = R.string.id_try_again;
                            prepared.withDismissListener(new Verify4FActivity$MatchCallback$RetryDismissListener(this)).show();
                            return;
                        }
                        this.owner.resetCapture();
                        this.owner.restartCapture();
                        return;
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return;
                    }
                }
                try {
                    if (IdentySdk.getInstance().isDisplayTransactionAlerts()) {
                        AlertBuilder alertBuilder = new AlertBuilder(this.owner);
                        alertBuilder.messageRes = R.string.id_spoof_final_message;
                        AlertBuilder prepared = alertBuilder.prepare();
                        prepared.buttonRes = R.string.id_done;
                        prepared.withDismissListener(new Verify4FActivity$MatchCallback$FinalDismissListener(this)).show();
                        return;
                    }
                    FingerActivity fingerActivity = this.owner;
                    fingerActivity.onAttemptsExhausted(fingerActivity.captureSession.getFingerKeys());
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            }
            try {
                MatchOutcome outcome = MatchOutcome.UNSUCCESS;
                MatchOutcome candidate;
                if (verifyResult2.isMatched()) {
                    candidate = MatchOutcome.SUCCESS;
                } else {
                    candidate = outcome;
                }
                if (candidate.equals(outcome)) {
                    candidate = MatchOutcome.RETAKE;
                }
                if (this.owner.captureSession.attemptCount < allowedAttempts || !candidate.equals(MatchOutcome.RETAKE)) {
                    outcome = candidate;
                }
                if (!outcome.equals(MatchOutcome.RETAKE)) {
                    try {
                        this.owner.resultHandler.onFinalResult();
                    } catch (Exception ignored) {
                    }
                }
                if (IdentySdk.getInstance().isDisplayPrints()) {
                    FingerActivity fingerActivity;
                    this.owner.resultDialog = new PrintsDialog(fingerActivity = this.owner, this.matches,
                            this.otherMatches, outcome, fingerActivity.dialogListener);
                    this.owner.resultDialog.show();
                    return;
                }
                if (IdentySdk.getInstance().isReady()) {
                    if (outcome.equals(MatchOutcome.RETAKE)) {
                        FingerActivity fingerActivity2;
                        this.owner.resultDialog = new RetakeDialog(fingerActivity2 = this.owner,
                                fingerActivity2.dialogListener);
                    } else if (outcome.equals(MatchOutcome.UNSUCCESS)) {
                        FingerActivity fingerActivity3;
                        this.owner.resultDialog = new FailureDialog(fingerActivity3 = this.owner,
                                fingerActivity3.dialogListener);
                    } else {
                        FingerActivity fingerActivity4;
                        this.owner.resultDialog = new SuccessDialog(fingerActivity4 = this.owner,
                                fingerActivity4.dialogListener);
                    }
                    this.owner.resultDialog.show();
                    return;
                }
                if (IdentySdk.getInstance().isDisplayMoveNextDialog()) {
                    this.owner.showMoveNextDialog();
                    return;
                }
                this.owner.proceedToNext();
            } catch (Exception ignored) {
            }
        }
    }
}
