package com.sysabex;

import android.app.Activity;

import com.sysabex.enums.FingerDetectionMode;

/**
 * Stand-in for the loader of the native detection models (finger-native-lib): nothing to load.
 */
public class ModelLoader {
    public ModelLoader(Activity activity, boolean background, FingerDetectionMode mode, boolean force) {
    }
}
