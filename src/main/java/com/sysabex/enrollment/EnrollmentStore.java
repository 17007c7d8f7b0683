/*
 * Maps each hand-and-finger pair of the given detection modes to an EnrolledFinger built from that
 * finger's file path in the user's enrollment folder. pairsOf expands a mode into its pairs, and
 * getEnrolledFingers builds the folder and file names from those pairs. No file is opened or
 * checked here.
 */
package com.sysabex.enrollment;

import android.app.Activity;
import android.util.Pair;

import com.sysabex.EnrolledFinger;
import com.sysabex.StorageFolders;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The enrollment files of a user for the fingers of the given detection modes.
 */
public class EnrollmentStore {
    public static HashMap<Pair<Hand, Finger>, EnrolledFinger> getEnrolledFingers(Activity activity, FingerDetectionMode[] modes, IdentyUser user) {
        HashMap<Pair<Hand, Finger>, EnrolledFinger> fingers = new HashMap<>();
        // The default user (uid 0) uses "ENROLL"; for any other user the uid is appended, so uid 7
        // gives "ENROLL_U7".
        File folder = StorageFolders.forName(activity, user.isDefault() ? "ENROLL" : "ENROLL_U" + user.uid);
        for (FingerDetectionMode mode : modes) {
            // Modes that share a pair, such as L4F and LEFT_INDEX, put the same key twice. The
            // later entry replaces the earlier one and carries the same path.
            for (Pair<Hand, Finger> pair : pairsOf(mode)) {
                File file = new File(folder, pair.first.toString() + "_" + pair.second.toString() + ".isocryptv4");
                fingers.put(pair, new EnrolledFinger(file.getAbsolutePath()));
            }
        }
        return fingers;
    }

    /** The hand and finger pairs a detection mode captures. */
    public static List<Pair<Hand, Finger>> pairsOf(FingerDetectionMode mode) {
        List<Pair<Hand, Finger>> pairs = new ArrayList<>();
        if (mode.getFinger() == null) {
            for (Finger finger : new Finger[]{Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE}) {
                pairs.add(new Pair<>(mode.getHand(), finger));
            }
        } else if (mode.getHand() == null) {
            pairs.add(new Pair<>(Hand.LEFT, mode.getFinger()));
            pairs.add(new Pair<>(Hand.RIGHT, mode.getFinger()));
        } else {
            pairs.add(new Pair<>(mode.getHand(), mode.getFinger()));
        }
        return pairs;
    }
}
