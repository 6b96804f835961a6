/*
 * Watches the accelerometer and calls a listener when a reading moves away from a stored reference
 * reading. The first reading after start is saved in the shared static Utils.preEvent as the
 * reference. Each later reading is compared against it per axis using the static TOLLERANCE. stop
 * clears that reference, so the next start captures a fresh one.
 */
package com.zentezo.ali.donttouch;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ShakeDetector implements SensorEventListener {
    /**
     * Half-width of the band around each reference axis; Utils.startMotionListener overwrites it
     * from the sensitivity preference before calling start.
     */
    public static float TOLLERANCE = 0.5f;

    public interface Listener {
        void hearShake();
    }   // listens for a shake event

    private final Listener listener;

    private SensorManager sensorManager;
    private Sensor accelerometer;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns true if an accelerometer gets registered, or if one already was from an earlier
     * call; false when the device reports none.
     */
    public boolean start(SensorManager sensorManager) {
        boolean success=true;
        if (accelerometer == null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                this.sensorManager = sensorManager;
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
            success=accelerometer != null;
        }
        return success;
    }

    public void stop() {
        Utils.preEvent = null;

        if (accelerometer != null) {
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager = null;
            accelerometer = null;
        }
    }

    /**
     * A zero X value also counts as no reference, because Utils.preEvent starts as all zeros; a
     * stored reference with X exactly 0 is therefore replaced by the next reading instead of being
     * compared.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        // store the first reading as the reference position
        if ((Utils.preEvent==null || Utils.preEvent[0]==0))
        {
            Log.d("ShakeDetectorDebugMotio", "assigned new event");
            Utils.preEvent = new float[3];
            Utils.preEvent[0] = event.values[0];
            Utils.preEvent[1] = event.values[1];
            Utils.preEvent[2] = event.values[2];
            return;
        }
        else {
            if (checkForMotion(event)) {
                listener.hearShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }

    // motion counts only when every axis left the tolerance band around the reference reading
    private boolean checkForMotion(SensorEvent event) {
        float preEventX = Utils.preEvent[0];
        float preEventY = Utils.preEvent[1];
        float preEventZ = Utils.preEvent[2];

        float currentX = event.values[0];
        float currentY = event.values[1];
        float currentZ = event.values[2];

        boolean hasMotion=true;

        // Example with TOLLERANCE 0.5 and reference X 9.8: the band is the open interval 9.3 to
        // 10.3, so a current X of 10.0 cancels motion, while 10.3 or 10.4 leaves it possible.
        if ((TOLLERANCE+preEventX) > currentX && currentX > (preEventX-TOLLERANCE)) {
            hasMotion = false;
        }
        if ((TOLLERANCE+preEventY) > currentY && currentY > (preEventY-TOLLERANCE))
            hasMotion= false;
        if ((TOLLERANCE+preEventZ) > currentZ && currentZ > (preEventZ-TOLLERANCE))
            hasMotion=false;

        // Logging only; the result depends just on the three band checks above.
        if (Utils.preEvent[0]==event.values[0])
            Log.d("ShakeDetectorDebugMotio", "same");
        else {
            Log.d("ShakeDetectorDebugMotio", "PreX: " + preEventX + "CrrX: " + currentX + " Difference: " + (currentX - preEventX));
            Log.d("ShakeDetectorDebugMotio", "PreY: " + preEventY + "CrrY: " + currentY + " Difference: " + (currentY - preEventY));
            Log.d("ShakeDetectorDebugMotio", "PreZ: " + preEventZ + "CrrZ: " + currentZ + " Difference: " + (currentZ - preEventZ));
        }
        return hasMotion;


    }
}
