/*
 * Builds one text view that lists captures, one line per capture giving hand, finger and score,
 * led by a verdict line when an outcome is given. The three public constructors all reach the
 * private one; a single capture is first wrapped in a one-entry map.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Pair;
import android.widget.TextView;

import com.sysabex.FingerCapture;
import com.sysabex.MatchOutcome;
import com.sysabex.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the captured fingers with their scores (and the match verdict when verifying).
 */
public class PrintsDialog extends Dialog {
    public PrintsDialog(Activity activity, HashMap captured, HashMap finalCaptured, DialogInterface.OnDismissListener listener) {
        this(activity, captured, null, listener, true);
    }

    public PrintsDialog(Activity activity, FingerCapture capture, DialogInterface.OnDismissListener listener) {
        this(activity, single(capture), null, listener, true);
    }

    public PrintsDialog(Activity activity, HashMap captured, HashMap finalCaptured, MatchOutcome outcome, DialogInterface.OnDismissListener listener) {
        this(activity, captured, outcome, listener, true);
    }

    private PrintsDialog(Activity activity, Map captured, MatchOutcome outcome, DialogInterface.OnDismissListener listener, boolean list) {
        super(activity);
        StringBuilder text = new StringBuilder();
        if (outcome != null) {
            // SUCCESS shows id_verified; any other non-null outcome shows id_not_verified.
            text.append(activity.getString(outcome == MatchOutcome.SUCCESS ? R.string.id_verified : R.string.id_not_verified)).append('\n');
        }
        // Lines follow the HashMap's iteration order, which is not fixed. Each value must be a
        // FingerCapture, or the cast throws ClassCastException.
        for (Object value : captured.values()) {
            FingerCapture capture = (FingerCapture) value;
            text.append(capture.hand).append(' ').append(capture.finger).append(": ").append(capture.score).append('\n');
        }
        TextView view = new TextView(activity);
        view.setPadding(32, 32, 32, 32);
        // trim drops the newline after the last line. With no captures and no outcome, the view is
        // empty.
        view.setText(text.toString().trim());
        setContentView(view);
        setOnDismissListener(listener);
    }

    private static Map single(FingerCapture capture) {
        Map map = new HashMap();
        map.put(new Pair<>(capture.hand, capture.finger), capture);
        return map;
    }
}
