/*
 * Receives Android sensor events, keeps the latest light reading in a public field and classifies
 * it as dim, normal or bright against fixed lux thresholds. The dim and bright flags are rewritten
 * only when that classification changes.
 */
package com.sysabex.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class LightLevelListener implements SensorEventListener {
    public float lightLevel = 0;
    private Context context;
    private final float lowThreshold = 15.0f;
    private final float highThreshold = 800.0f;
    private boolean bright = false;
    private boolean dim = false;

    public LightLevelListener(Context contextIn) {
        context = contextIn;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Unused
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        // Events from other sensors leave lightLevel unchanged, but the classification below still
        // reruns on the previous value.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) lightLevel = event.values[0];

        boolean dimCurrent = false;
        boolean brightCurrent = false;

        // Both bounds are inclusive: 15 counts as dim and 800 as bright, while the initial value 0
        // is dim.
        if (lightLevel <= lowThreshold) dimCurrent = true;
        else if (lightLevel >= highThreshold) brightCurrent = true;

        if (bright != brightCurrent || dim != dimCurrent) {
            bright = brightCurrent;
            dim = dimCurrent;
        }
    }
}
