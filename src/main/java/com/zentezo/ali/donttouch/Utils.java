/*
 * Holds static state and helpers shared across screens: the looping alarm tone, the motion
 * listener that triggers it, and store links. startMotionListener builds a ShakeDetector whose
 * callback, according to the flags passed in, starts the alarm, sends an SMS, or both. stopAlarm
 * stops the tone and the detector. preEvent is the reference reading that ShakeDetector reads and
 * resets.
 */
package com.zentezo.ali.donttouch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.ArrayList;

public class Utils {
    public static ArrayList<ForceStopListener> forceStopListeners = new ArrayList<>();
    public static boolean alarmStarted=false;
    /**
     * Starts as all zeros, which ShakeDetector treats as having no reference yet.
     */
    public static float[] preEvent={0,0,0};
    private static MediaPlayer mPlayer;
    private static boolean mAlarmNotification = false;
    private static boolean mSmsNotificationOn = false;

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static void setBackgroundDrawable(View v, Drawable bg) {
        if (v != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackgroundDrawable(bg);
            } else {
                v.setBackground(bg);
            }
        }
    }

    public static void startAlarm(Context context) {

        // Only the first call creates a player, which raises the music stream to maximum volume
        // and loops the raw tone; stopAlarm leaves alarmStarted true, so later calls skip this
        // block.
        if (!alarmStarted) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            mPlayer = MediaPlayer.create(context, R.raw.tone);
            mPlayer.setLooping(true);
            mPlayer.start();
            alarmStarted=true;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike the player, a timer is created on every call when the duration is limited, so
        // each shake event schedules its own stop.
        boolean unlimitedAlarmDuration=sp.getBoolean(context.getString(R.string.key_un_limited_duration), true);
        if (!unlimitedAlarmDuration){
            int minute=sp.getInt(context.getString(R.string.key_limited_duration), 5);
            // A single tick spans the whole period; for example, the default 5 minutes gives
            // 5*1000*60 = 300000 ms, after which the player is stopped.
            new CountDownTimer(minute*1000*60, minute*1000*60) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    mPlayer.stop();
                }
            }.start();

        }
    }

    public static void stopAlarm() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
        // Stopping the alarm also unregisters the sensor listener and clears the reference
        // reading, so motion no longer retriggers it.
        stopMotionListener();
    }

    public static void pauseAlarm() {
        mPlayer.pause();
    }

    public static void startMotionListener(final Context context, boolean alarmNotification, boolean smsNotificationOn) {
        mAlarmNotification = alarmNotification;
        mSmsNotificationOn=smsNotificationOn;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Sensitivity is stored as text and parsed into the shared tolerance; for example, "0.5"
        // gives a 0.5 band on each axis, and a non-numeric value makes parseFloat throw.
        String sensitivity=sp.getString(context.getString(R.string.key_sensitivity), "0.5");
        ShakeDetector.TOLLERANCE=Float.parseFloat(sensitivity);
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The new detector replaces the field; stopMotionListener acts only on the one stored
        // last.
        shakeDetector = new ShakeDetector(new ShakeDetector.Listener() {
            @Override
            public void hearShake() {
                // The flags are read from the static fields when a shake happens, so a later
                // startMotionListener call changes them for this callback too.
                if (mAlarmNotification) {
                    startAlarm(context);
                }
                if (mSmsNotificationOn) {
                    SMSSender.sendMessage(context);
                }
            }
        });
        shakeDetector.start(sensorManager);
    }

    private static ShakeDetector shakeDetector;

    public static void stopMotionListener() {
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    public static void openSettings(Context mContext) {
        Intent intent = new Intent(mContext, SettingsActivity.class);
        mContext.startActivity(intent);

    }

    public static void moreApps(Activity context) {
        // Tries the store app's URI scheme first and falls back to the web search page when no
        // activity handles it.
        Uri uri = Uri.parse("market://search?q=example.developer" + "&c=apps");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/search?q=example.developer&c=apps")));
        }
    }

    public static void shareApp(Activity context, String msg) {
        String markeetLink = "http://play.google.com/store/apps/details?id="
                + context.getPackageName();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The chooser title carries the app name and store link; the shared text itself is only
        // msg.
        context.startActivity(Intent.createChooser(shareIntent, "Share "
                + context.getString(R.string.app_name) + "\n markeet link " + markeetLink));
    }

    /**
     * Uses the same store-then-web fallback as moreApps, aimed at this app's details page.
     */
    public static void rateApp(Activity activity) {
        Uri uri = Uri.parse("market://details?id="
                + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + activity.getPackageName())));
        }
    }
}
