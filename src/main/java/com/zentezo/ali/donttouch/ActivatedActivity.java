/*
 * Shows a PIN pad as a system-alert overlay once the motion alarm is armed, and disarms the alarm
 * when the typed PIN matches the stored one. onCreate starts the motion listener through Utils
 * with the alarm and SMS flags from the launching intent, joins Utils.forceStopListeners, and adds
 * its inflated layout to the WindowManager instead of using it as the activity's content. While
 * the activity is resumed, a PHONE_STATE receiver attaches call-state listeners. On a ringing call
 * with this app in front, every registered listener is force-stopped; on the idle state that
 * follows, Main is relaunched with auto-start to arm again. disarm is the shared exit path: it
 * removes the overlay and clears the alarm-started flag.
 */
package com.zentezo.ali.donttouch;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class ActivatedActivity extends BaseActivity implements ForceStopListener {

    /**
     * Root of the overlay. It is added to the WindowManager in onCreate and removed only in
     * disarm, so it stays on screen until disarm runs.
     */
    private ViewGroup mTopView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowParams;
    private BroadcastReceiver phoneStateReceiver;
    /**
     * The PIN typed so far. PasswordView reports the whole string on each press, so this value is
     * replaced rather than appended to.
     */
    private String currentEnteredPassword = "";
    private String prefPassword;
    private TextView txtPasswordInput;
    private PasswordView passwordView;
    /**
     * Counts call-state callbacks across all listeners. The reactivation branch needs at least one
     * earlier callback, so the first report is skipped; on registration the platform delivers the
     * current state at once.
     */
    private int stateCounter = 0;
    /**
     * One-shot guard. Every PHONE_STATE broadcast registers another listener, and this flag keeps
     * the relaunch of Main to a single time per activity instance.
     */
    private boolean alarmNotReactivated = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneStateReceiver = new PhoneCallStateReceiver();
        Utils.forceStopListeners.add(this);
        // The defaults, alarm on and SMS off, match the preference defaults Main uses.
        // BootReceiver sends no extras, so it gets exactly these.
        boolean alarmNotification = getIntent().getBooleanExtra(getString(R.string.key_alarm_on_off), true);
        boolean smsNotification = getIntent().getBooleanExtra(getString(R.string.key_sms_on_off), false);
        Utils.startMotionListener(this, alarmNotification, smsNotification);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "1234" when no PIN has been saved.
        prefPassword = preferences.getString(getString(R.string.key_password), "1234");
        // TYPE_SYSTEM_ALERT draws this window above other apps, so the pad stays visible even when
        // the activity itself is not in front.
        mWindowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mTopView = (ViewGroup) getLayoutInflater().inflate(R.layout.activated_activity, null);
        mWindowManager.addView(mTopView, mWindowParams);

        // Views are looked up in mTopView, not through findViewById, because the layout is never
        // set as the activity's content.
        txtPasswordInput = mTopView.findViewById(R.id.passwordTextView);
        passwordView = mTopView.findViewById(R.id.passwordView);
        passwordView.setListener(pinListener);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(banner_id);
        LinearLayout layout = mTopView.findViewById(R.id.admob);
        // The admob container is optional. If it is missing, the banner is built and loaded but
        // never shown.
        if (layout != null) layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * On a match the alarm is disarmed. On a mismatch, the text field, the buffer and the pad are
     * all cleared and the phone vibrates for 500 ms. The view argument is ignored, which is why
     * the OK handler can pass null.
     */
    public void stopAlarm(View view) {
        if (currentEnteredPassword.equals(prefPassword)) {
            disarm();
        } else {
            txtPasswordInput.setText("");
            currentEnteredPassword = "";
            passwordView.clearPassword();
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);
        }
    }

    /**
     * Stops the alarm and resets the SMS counter so the next arming can send messages again. It
     * then commits alarm-started as false, so BootReceiver will not rearm. If removeView throws,
     * for example on a second call after the view is already gone, the exception is swallowed and
     * the finish call inside the try is skipped.
     */
    private void disarm() {
        Utils.stopAlarm();
        SMSSender.sentMessages = 0;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(getString(R.string.key_alarm_started), false);
        editor.commit();
        try {
            mWindowManager.removeView(mTopView);
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * The force-stopped flag is committed before disarm so that the idle-state branch can read it
     * later and arm again.
     */
    @Override
    public void onForceStop() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit().putBoolean(getString(R.string.key_force_stoped), true).commit();
        Log.d("AntiMotionDebug", " force stop.......");
        disarm();
        // Leaves the shared list so that later rounds of force-stop calls do not reach this
        // finished activity.
        Utils.forceStopListeners.remove(this);
        finish();
    }


    /**
     * Registered with TelephonyManager by PhoneCallStateReceiver. It reads and updates the outer
     * activity's stateCounter and alarmNotReactivated fields.
     */
    private class MyPhoneStateListener extends PhoneStateListener {
        Context context;

        MyPhoneStateListener(Context context) {
            this.context = context;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                // Only the single top task is read. Its package decides whether the app counts as
                // running.
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                Log.d("topActivity", "CURRENT Activity ::"
                        + taskInfo.get(0).topActivity.getClassName());
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                String topActivity = componentInfo.getPackageName();
                // All force-stop listeners are called only when this app's package is in front.
                // That cancels Main's countdown and disarms this activity. The loop runs backwards
                // because an activity removes itself from the list when force-stopped.
                if (topActivity.equals(getPackageName())) {
                    Log.d("AntiMotionDebug", "Application is running.........");
                    for (int i = Utils.forceStopListeners.size() - 1; i >= 0; i--) {
                        Log.d("AntiMotionDebug"," alarm disabled");
                        Utils.forceStopListeners.get(i).onForceStop();
                    }
                } else {
                    Log.d("AntiMotionDebug", "Application is closed noting done...");
                }
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ActivatedActivity.this);
                boolean isForcedStoped = preferences.getBoolean(getString(R.string.key_force_stoped), false);
                // Rearms only when all three hold: this is not the first callback, a force stop
                // was recorded, and no reactivation has happened yet. Listeners then start again
                // from an empty list.
                if (stateCounter >= 1 && isForcedStoped && alarmNotReactivated) {
                    alarmNotReactivated = false;
                    preferences.edit().putBoolean(getString(R.string.key_force_stoped), false).commit();
                    Utils.forceStopListeners.clear();
                    Log.d("AntiMotionDebug", " alarm reactivated....");
                    Intent intent = new Intent(context, Main.class);
                    // The auto-start extra makes Main begin its 10-second countdown without a tap.
                    intent.putExtra(context.getString(R.string.key_auto_start), true);
                    // NEW_TASK is set because the context passed in comes from the broadcast
                    // receiver.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
            // Incremented for every state, ringing included, so a ringing callback counts toward
            // the one needed before idle can rearm.
            stateCounter++;
        }
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume. The receiver is active only while the activity
        // is resumed.
        unregisterReceiver(phoneStateReceiver);
        Log.d("AntiMotionDebug", " Broad unRegistered.......");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(phoneStateReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
        Log.d("AntiMotionDebug", " Broad cast registered............");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shows the interstitial that BaseActivity loaded in onCreate, but only if it finished
        // loading by now.
        displayInterstitial();
    }

    /**
     * Handles the overlay's PIN pad. Every path keeps currentEnteredPassword and txtPasswordInput
     * showing the same text.
     */
    private PasswordView.OnNumberListener pinListener = new PasswordView.OnNumberListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onNumberButton(String newNumber) {
            Log.d("ActivatedActivityDebug", newNumber);
            currentEnteredPassword = newNumber;
            txtPasswordInput.setText(currentEnteredPassword);
        }

        @Override
        public void onOkButton() {
            stopAlarm(null);
        }

        @Override
        public void onOkButtonLong() {

        }

        @Override
        public void onBackButton() {
            // The empty check keeps substring from getting a negative end index. Only the local
            // buffer is trimmed, not the pad's own state.
            if (currentEnteredPassword.length() > 0) {
                currentEnteredPassword = currentEnteredPassword.substring(0, currentEnteredPassword.length() - 1);
                txtPasswordInput.setText(currentEnteredPassword);
            }
        }

        @Override
        public void onBackButtonLong() {
            // A long press on back clears the field and the buffer in one step.
            txtPasswordInput.setText("");
            currentEnteredPassword = "";
        }


    };

    /**
     * Reacts only to PHONE_STATE intents. When the hide-when-call preference (default true) is
     * off, it only logs.
     */
    private class PhoneCallStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
                boolean isHideWhenCall = preferences.getBoolean(context.getString(R.string.key_hide_when_call), true);
                Log.d("AntiMotionDebug", " is Hide when call " + isHideWhenCall);
                if (!isHideWhenCall) {
                    Log.d("AntiMotionDebug", " returning back ...................");
                } else {
                    // Listen for call state changes
                    TelephonyManager tmgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    MyPhoneStateListener phoneListener = new MyPhoneStateListener(context);
                    // A new listener is registered on every such broadcast. The shared outer
                    // fields are what keep the rearm path to one run.
                    tmgr.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

                }
            }

        }

    }

}
