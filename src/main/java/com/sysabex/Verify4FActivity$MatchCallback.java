/*
 * Receives one completion call from each finger match task started by
 * Verify4FActivity.onCaptureComplete, and counts them in the owner's finishedCount. Only the call
 * that brings the count to the size of the matches map does any work. That call builds a map from
 * finger position ordinals to enrolled template data, runs the native matcher, copies the overall
 * and per-finger results into the captures and session stats, completes the session and submits
 * the attempt to IdentySdk. It then increments the attempt count and chooses a spoof alert, an
 * immediate retry, a result dialog, a move-next dialog or a direct move to the next step. All
 * shared state lives on the owner: finishedCount, fingerTasks, captureSession and resultDialog.
 */
package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.ui.dialogs.AlertDialogBuilder;
import com.sysabex.ui.dialogs.UnsuccessfulDialog;
import com.sysabex.ui.dialogs.PrintsDialog;
import com.sysabex.ui.dialogs.RetakeDialog;
import com.sysabex.ui.dialogs.SuccessDialog;
import com.sysabex.matching.MatchRunner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class Verify4FActivity$MatchCallback implements MatchRunner.Listener {
    final Verify4FActivity owner;
    /**
     * Captured fingers keyed by hand and finger pair. Its size is the number of completions that
     * must arrive before matching runs, and its values receive the match flag and score.
     */
    private HashMap matches;
    private FingerMatchSecLevel securityLevel;
    /**
     * Millisecond timestamp taken before the tasks were started. It is subtracted from the current
     * time to report the elapsed time of the whole attempt.
     */
    private long startTime;
    /**
     * Passed on only to PrintsDialog.
     */
    private HashMap otherMatches;

    Verify4FActivity$MatchCallback(Verify4FActivity owner, HashMap matches, FingerMatchSecLevel securityLevel, long startTime, HashMap otherMatches) {
        this.owner = owner;
        this.matches = matches;
        this.securityLevel = securityLevel;
        this.startTime = startTime;
        this.otherMatches = otherMatches;
    }

    @Override
    public final void onMatchFinished() {
        // Every task's callback increments the same counter on the owner, so with four captured
        // fingers only the fourth call goes on. If FingerActivity.active is false, even that call
        // does nothing.
        if (++this.owner.finishedCount == this.matches.size() && FingerActivity.active) {
            VerifyResult matchResult = null;
            try {
                HashMap templates = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) this.matches.entrySet()) {
                    // Hand and finger keys become FingerPositions ordinals so the native matcher
                    // receives integer positions. Each value is the enrolled template stored under
                    // the same key; a key missing from fingerTasks makes getData throw, which
                    // lands in the catch below.
                    templates.put(FingerPositions.of((Pair) entry.getKey()).ordinal(),
                            ((EnrolledFinger) this.owner.fingerTasks.get(entry.getKey())).getData());
                }
                // The security level travels to the matcher as its enum ordinal.
                matchResult = Fpnative.matchCaptured(CaptureSession.matcherHandle, templates, this.securityLevel.ordinal());
                if (matchResult == null) {
                    // A null result is turned into an exception so submission is skipped;
                    // matchResult stays null, and the outcome logic below treats that as a
                    // non-match.
                    throw new IllegalStateException("The matcher gave no result");
                }
                Iterator iterator = this.matches.entrySet().iterator();
                // After the loop this holds the copy made in the last iteration, which is what
                // submitVerifiedAttempts receives. Every copy carries the same overall fields from
                // matchResult.
                VerifyResult verifyResult = null;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    verifyResult = new VerifyResult(matchResult.getEnrollmentTs());
                    verifyResult.setMatched(matchResult.isMatched());
                    verifyResult.setScore(matchResult.getScore());
                    verifyResult.positionMismatched = matchResult.positionMismatched;
                    verifyResult.setMatched_true_up_to_security_level(matchResult.matched_true_up_to_security_level);
                    FingerCapture capture = (FingerCapture) entry.getValue();
                    capture.setMatched(matchResult.isMatched());
                    // The per-finger score is rounded to an int, so 87.6 becomes 88, and the same
                    // value is written to the session stats under the finger's key.
                    capture.score = Math.round(matchResult.getFingerScore((Pair) entry.getKey()));
                    this.owner.captureSession.stats.fingerScores.put((Pair) entry.getKey(), capture.score);
                }
                // Session stats record 1 for matched and 2 for not matched.
                this.owner.captureSession.stats.matchStatus = matchResult.isMatched() ? 1 : 2;
                // A failure to dismiss the progress is ignored, so the session is still completed
                // and the attempt still submitted.
                try {
                    this.owner.captureSession.dismissProgress();
                } catch (Exception ignored) {
                }
                this.owner.captureSession.complete();
                IdentySdk instance = IdentySdk.getInstance();
                FingerActivity fingerActivity = this.owner;
                FingerDetectionMode detectionMode = fingerActivity.detectionMode;
                int attemptCount = fingerActivity.captureSession.attempts;
                HashMap attemptMatches = this.matches;
                long captureStart = this.owner.captureSession.detectionTime;
                long captureDuration = this.owner.captureSession.captureTime;
                // Elapsed time runs from the single start time shared by all callbacks of this
                // attempt.
                long elapsed = Calendar.getInstance().getTimeInMillis() - this.startTime;
                byte[] image = this.owner.captureSession.getImageBytes();
                CaptureSession session = this.owner.captureSession;
                // The attempt count passed here is the value before the increment below. The last
                // argument is processing time plus capture time.
                instance.submitVerifiedAttempts(detectionMode, attemptCount, attemptMatches, verifyResult, captureStart, captureDuration, elapsed, image,
                        session.processingTime + session.captureTime);
            } catch (Exception e) {
                // The capture still ends in an outcome: the progress goes, the attempt counts
                // and a missing result is shown as unsuccessful.
                e.printStackTrace();
                // Unlike the guarded call above, an exception thrown here leaves onMatchFinished.
                this.owner.captureSession.dismissProgress();
            }
            int allowedAttempts;
            try {
                allowedAttempts = IdentySdk.getInstance().getAllowedAttempts();
            } catch (Exception e) {
                e.printStackTrace();
                // With 0 allowed attempts, no attempt count of one or more is below the limit. A
                // spoof then goes straight to the final path, and a non-match is not turned into a
                // retake.
                allowedAttempts = 0;
            }
            // The increment comes after submission and before both limit checks below.
            this.owner.captureSession.attempts++;
            // Spoof is judged only by the first finger in the session's getFingers() order. That
            // finger must be a key of matches, or the null lookup makes isSpoof throw.
            if (((FingerCapture) this.matches.get(this.owner.captureSession.getFingers()[0])).isSpoof()) {
                // With 3 allowed attempts, a spoof at counts 1 and 2 leads to a retry, and at
                // count 3 it takes the final path.
                if (this.owner.captureSession.attempts < allowedAttempts) {
                    try {
                        if (IdentySdk.getInstance().isDisplayTransactionAlerts()) {
                            AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this.owner);
                            alertBuilder.messageRes = R.string.id_location_error_1;
                            AlertDialogBuilder prepared = alertBuilder.prepare();
                            prepared.buttonRes = R.string.id_try_again;
                            // The retry runs in RetryDismissListener once the user closes the
                            // alert, not when the alert is shown.
                            prepared.create(new Verify4FActivity$MatchCallback$RetryDismissListener(this)).show();
                            return;
                        }
                        // Without alerts, the capture is reset and restarted at once.
                        this.owner.resetCapture();
                        this.owner.restartCapture();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                try {
                    if (IdentySdk.getInstance().isDisplayTransactionAlerts()) {
                        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this.owner);
                        alertBuilder.messageRes = R.string.id_spoof_final_message;
                        AlertDialogBuilder prepared = alertBuilder.prepare();
                        prepared.buttonRes = R.string.id_done;
                        // FinalDismissListener ends the capture when this alert is closed.
                        prepared.create(new Verify4FActivity$MatchCallback$FinalDismissListener(this)).show();
                        return;
                    }
                    FingerActivity fingerActivity = this.owner;
                    fingerActivity.endCapture(fingerActivity.captureSession.getFingers());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                // A match gives SUCCESS at any attempt count; a non-match, or a null matchResult,
                // first becomes RETAKE. The RETAKE is kept only while attempts remain below
                // allowedAttempts; otherwise outcome stays UNSUCCESS. For example, with 3 allowed,
                // an attempt count of 3 and no match, the candidate is RETAKE, the check 3 < 3
                // fails, and outcome remains UNSUCCESS.
                MatchOutcome outcome = MatchOutcome.UNSUCCESS;
                MatchOutcome candidate;
                if (matchResult != null && matchResult.isMatched()) {
                    candidate = MatchOutcome.SUCCESS;
                } else {
                    candidate = outcome;
                }
                if (candidate.equals(outcome)) {
                    candidate = MatchOutcome.RETAKE;
                }
                if (this.owner.captureSession.attempts < allowedAttempts || !candidate.equals(MatchOutcome.RETAKE)) {
                    outcome = candidate;
                }
                // The camera keeps running only for RETAKE, so the user can capture again.
                if (!outcome.equals(MatchOutcome.RETAKE)) {
                    try {
                        this.owner.cameraController.stop();
                    } catch (Exception ignored) {
                    }
                }
                // Display order: a prints dialog takes precedence, then a result dialog when the
                // SDK reports ready, then the move-next dialog, and otherwise moveNext is called
                // directly.
                if (IdentySdk.getInstance().isDisplayPrints()) {
                    this.owner.resultDialog = new PrintsDialog(this.owner, this.matches,
                            this.otherMatches, outcome, this.owner.resultListener);
                    this.owner.resultDialog.show();
                    return;
                }
                if (IdentySdk.getInstance().isReady()) {
                    if (outcome.equals(MatchOutcome.RETAKE)) {
                        // RETAKE, UNSUCCESS and SUCCESS each get their own dialog, all reporting
                        // to the owner's resultListener.
                        this.owner.resultDialog = new RetakeDialog(this.owner, this.owner.resultListener);
                    } else if (outcome.equals(MatchOutcome.UNSUCCESS)) {
                        this.owner.resultDialog = new UnsuccessfulDialog(this.owner, this.owner.resultListener);
                    } else {
                        this.owner.resultDialog = new SuccessDialog(this.owner, this.owner.resultListener);
                    }
                    this.owner.resultDialog.show();
                    return;
                }
                if (IdentySdk.getInstance().isDisplayMoveNextDialog()) {
                    this.owner.showMoveNextDialog();
                    return;
                }
                this.owner.moveNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
