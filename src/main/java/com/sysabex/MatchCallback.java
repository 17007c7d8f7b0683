/*
 * Waits for every per-finger match task of one capture to report and, when the last one does, runs
 * one combined native match of all captured fingers against their enrolled templates. The outcome
 * goes into each FingerCapture and the session stats, and is then submitted with timings and
 * images through IdentySdk. The attempt counter on the shared capture session then picks the next
 * step. A spoofed first finger leads to a retry or a final stop; otherwise the camera stops and an
 * outcome dialog, a move-next dialog or moveNext follows. All callbacks of one capture advance the
 * activity's finishedCount together.
 */
package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.matching.MatchRunner;
import com.sysabex.ui.dialogs.AlertDialogBuilder;
import com.sysabex.ui.dialogs.PrintsDialog;
import com.sysabex.ui.dialogs.RetakeDialog;
import com.sysabex.ui.dialogs.SuccessDialog;
import com.sysabex.ui.dialogs.UnsuccessfulDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class MatchCallback implements MatchRunner.Listener {
    final Verify2TActivity activity;
    /**
     * Captured fingers keyed by hand and finger Pair. Its size is the number of task completions
     * to wait for, and every callback of the capture holds this same map.
     */
    private HashMap entries;
    private FingerMatchSecLevel secLevel;
    /**
     * Wall-clock millisecond start of matching, used to report total time at submission.
     */
    private long startTime;
    /**
     * Final captured fingers, passed on only to the prints dialog.
     */
    private HashMap results;

    MatchCallback(Verify2TActivity activity, HashMap entries, FingerMatchSecLevel secLevel, long startTime, HashMap results) {
        this.activity = activity;
        this.entries = entries;
        this.secLevel = secLevel;
        this.startTime = startTime;
        this.results = results;
    }

    @Override
    public final void onMatchFinished() {
        // Every callback of one capture increments the same activity counter, which
        // onCaptureComplete resets to zero. Only the call that brings it up to the number of
        // entries goes on: with three fingers, the first two calls return and the third runs the
        // combined match.
        this.activity.finishedCount = this.activity.finishedCount + 1;
        if (this.activity.finishedCount == this.entries.size()) {
            // If the activity is no longer active, the result is dropped with no dialog and no
            // attempt counted.
            if (FingerActivity.active) {
                // Declared outside the try so that a failed match leaves it null, which later
                // yields UNSUCCESS.
                VerifyResult result = null;
                try {
                    HashMap templates = new HashMap<>();
                    // Builds the native input, mapping the FingerPositions ordinal of each
                    // captured finger to the enrolled template data that activity.matchers holds
                    // for the same Pair.
                    for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
                        templates.put(FingerPositions.of((Pair) entry.getKey()).ordinal(),
                                ((EnrolledFinger) this.activity.matchers.get(entry.getKey())).getData());
                    }
                    // One native call scores all fingers together at the security level's ordinal.
                    result = Fpnative.matchCaptured(CaptureSession.matcherHandle, templates, this.secLevel.ordinal());
                    if (result == null) {
                        throw new IllegalStateException("The matcher gave no result");
                    }
                    Iterator iterator = this.entries.entrySet().iterator();
                    // Each pass builds a fresh copy of the overall result, so the copy left after
                    // the loop, which is the one submitted, carries the same overall values
                    // whichever entry came last.
                    VerifyResult fingerResult = null;
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        fingerResult = new VerifyResult(result.getEnrollmentTs());
                        fingerResult.setMatched(result.isMatched());
                        fingerResult.positionMismatched = result.positionMismatched;
                        fingerResult.setMatched_true_up_to_security_level(result.matched_true_up_to_security_level);
                        fingerResult.setScore((int) Math.round(result.getScore()));
                        FingerCapture capture = (FingerCapture) entry.getValue();
                        capture.setMatched(result.isMatched());
                        // Per-finger scores are rounded from the native result and mirrored into
                        // the session stats under the same Pair key.
                        capture.score = Math.round(result.getFingerScore((Pair) entry.getKey()));
                        this.activity.captureSession.stats.fingerScores.put((Pair) entry.getKey(), capture.score);
                    }
                    // Stats status code is 1 for matched and 2 otherwise.
                    this.activity.captureSession.stats.matchStatus = result.isMatched() ? 1 : 2;
                    // A failing progress dismissal is ignored so that completion and submission
                    // still happen.
                    try {
                        this.activity.captureSession.dismissProgress();
                    } catch (Exception e) {
                    }
                    this.activity.captureSession.complete();
                    IdentySdk.getInstance().submitVerifiedAttempts(this.activity.detectionMode,
                            this.activity.captureSession.attempts, this.entries, fingerResult,
                            this.activity.captureSession.detectionTime, this.activity.captureSession.captureTime,
                            Calendar.getInstance().getTimeInMillis() - this.startTime,
                            this.activity.captureSession.getImageBytes(),
                            this.activity.captureSession.processingTime + this.activity.captureSession.captureTime);
                } catch (Exception exception) {
                    // The capture still ends in an outcome: the progress goes, the attempt counts
                    // and a missing result is shown as unsuccessful.
                    exception.printStackTrace();
                    this.activity.captureSession.dismissProgress();
                }
                // If the allowed count can't be read it becomes 0, so any spoof skips the retry
                // branch and goes to the final stop.
                int allowedAttempts;
                try {
                    allowedAttempts = IdentySdk.getInstance().getAllowedAttempts();
                } catch (Exception e) {
                    e.printStackTrace();
                    allowedAttempts = 0;
                }

                // Counted once per finished capture, matched or not, before the spoof check
                // compares it.
                this.activity.captureSession.attempts = this.activity.captureSession.attempts + 1;
                // Only the session's first finger decides the spoof path. Example: with 3 allowed
                // attempts, spoofs at counts 1 and 2 retry, and a spoof at count 3 stops.
                if (((FingerCapture) this.entries.get(this.activity.captureSession.getFingers()[0])).isSpoof()) {
                    if (this.activity.captureSession.attempts < allowedAttempts) {
                        try {
                            // With transaction alerts on, the retry waits for the alert's
                            // dismissal through RetryDismissListener; otherwise capture resets and
                            // restarts at once.
                            if (IdentySdk.getInstance().isDisplayTransactionAlerts()) {
                                AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                                builder.messageRes = R.string.id_location_error_1;
                                builder = builder.prepare();
                                builder.buttonRes = R.string.id_try_again;
                                builder.create(new RetryDismissListener(this)).show();
                                return;
                            }
                            this.activity.resetCapture();
                            this.activity.restartCapture();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }

                    // Out of attempts: the final alert ends capture through FinishDismissListener
                    // when dismissed, or capture ends immediately when alerts are off.
                    try {
                        if (IdentySdk.getInstance().isDisplayTransactionAlerts()) {
                            AlertDialogBuilder finalBuilder = new AlertDialogBuilder(this.activity);
                            finalBuilder.messageRes = R.string.id_spoof_final_message;
                            finalBuilder = finalBuilder.prepare();
                            finalBuilder.buttonRes = R.string.id_done;
                            finalBuilder.create(new FinishDismissListener(this)).show();
                            return;
                        }

                        this.activity.endCapture(this.activity.captureSession.getFingers());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                try {
                    // A null result from a failed match counts as UNSUCCESS.
                    MatchOutcome finalResult = result != null && result.isMatched() ? MatchOutcome.SUCCESS : MatchOutcome.UNSUCCESS;
                    // The camera is stopped before any outcome view is shown, and a failed stop is
                    // ignored.
                    if (!finalResult.equals(MatchOutcome.RETAKE)) {
                        try {
                            this.activity.cameraController.stop();
                        } catch (Exception e) {
                        }
                    }

                    // Outcome views are tried in this order: the prints dialog with both capture
                    // maps, then a result dialog when the SDK is ready, then the move-next dialog
                    // if enabled, and otherwise moving straight on.
                    if (IdentySdk.getInstance().isDisplayPrints()) {
                        this.activity.resultDialog = new PrintsDialog(this.activity, this.entries, this.results, finalResult, this.activity.resultListener);
                        this.activity.resultDialog.show();
                    } else if (IdentySdk.getInstance().isReady()) {
                        if (finalResult.equals(MatchOutcome.RETAKE)) {
                            this.activity.resultDialog = new RetakeDialog(this.activity, this.activity.resultListener);
                        } else {
                            if (finalResult.equals(MatchOutcome.UNSUCCESS)) {
                                this.activity.resultDialog = new UnsuccessfulDialog(this.activity, this.activity.resultListener);
                            } else {
                                this.activity.resultDialog = new SuccessDialog(this.activity, this.activity.resultListener);
                            }
                        }

                        this.activity.resultDialog.show();
                    } else if (IdentySdk.getInstance().isDisplayMoveNextDialog()) {
                        this.activity.showMoveNextDialog();
                    } else {
                        this.activity.moveNext();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return;
            }
        }
    }
}
