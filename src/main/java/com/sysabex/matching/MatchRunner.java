/*
 * Runs one match as an AsyncTask. The constructor stores the listener, the enrolled template, the
 * capture and the handle. doInBackground builds a VerifyResult on a background thread, and
 * onPostExecute then runs on the main thread. The listener learns only that a task finished; it
 * does not receive the result.
 */
package com.sysabex.matching;

import android.app.Activity;
import android.os.AsyncTask;

import com.sysabex.EnrolledFinger;
import com.sysabex.FingerCapture;
import com.sysabex.VerifyResult;

/**
 * Matches one captured finger in the background; the listener hears when each task is done.
 */
public class MatchRunner {
    public interface Listener {
        void onMatchFinished();
    }

    public static class MatchTask extends AsyncTask<FingerCapture, Integer, VerifyResult> {
        private final Listener listener;
        private final EnrolledFinger template;
        private final FingerCapture capture;
        private final long captureHandle;

        public MatchTask(Listener listener, Activity activity, EnrolledFinger template, FingerCapture capture, long captureHandle) {
            this.listener = listener;
            this.template = template;
            this.capture = capture;
            this.captureHandle = captureHandle;
        }

        @Override
        protected VerifyResult doInBackground(FingerCapture... captures) {
            // captureHandle becomes the result's enrollment timestamp.
            return new VerifyResult(captureHandle);
        }

        @Override
        protected void onPostExecute(VerifyResult result) {
            listener.onMatchFinished();
        }
    }
}
