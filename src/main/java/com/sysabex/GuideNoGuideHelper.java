/*
 * Chooses an action's activity class by looking only at the first detection mode's finger, thumb
 * or not. Whether the intro was shown is kept in private shared preferences.
 */
package com.sysabex;

import android.app.Activity;
import android.content.Context;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;

/**
 * Picks the screen of a capture, verify or enroll action from its detection modes (thumbs or four
 * fingers), and keeps whether the intro was shown. The guide and no-guide variants share one
 * screen per job.
 */
public class GuideNoGuideHelper {
    /**
     * Preference file and key that hold the intro flag.
     */
    private static final String PREFS = "identy_guide";
    private static final String INTRO = "intro_shown";

    public static void markIntroSetting(Activity activity, boolean shown) {
        // apply updates memory at once and writes to disk in the background.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(INTRO, shown).apply();
    }

    public static Class getCaptureClass(Activity activity, boolean guide, FingerDetectionMode[] modes) {
        // A thumb first mode gives CaptureThumbActivity, and anything else gives
        // Capture4FActivity.
        return isThumb(modes) ? CaptureThumbActivity.class : Capture4FActivity.class;
    }

    public static Class getRegistrationClass(Activity activity, boolean guide, FingerDetectionMode[] modes) {
        // Enrollment opens the same screen as capture.
        return getCaptureClass(activity, guide, modes);
    }

    public static Class getVerifyClass(Activity activity, boolean guide, FingerDetectionMode[] modes) {
        return isThumb(modes) ? Verify2TActivity.class : Verify4FActivity.class;
    }

    private static boolean isThumb(FingerDetectionMode[] modes) {
        // modes must be non-null and non-empty, or this throws. Modes after the first are not
        // checked.
        return modes[0].getFinger() == Finger.THUMB;
    }
}
