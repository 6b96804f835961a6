/*
 * Start screen that arms the alarm. A tap on start, or the auto-start extra, runs a 10-second
 * countdown. After that, startMotionSensor checks that a PIN is set, records alarm-started, and
 * hands the alarm and SMS flags to ActivatedActivity before finishing. The activity joins
 * Utils.forceStopListeners so an incoming call can cancel the countdown. Menu items and buttons
 * share the same handlers, with null passed as the view.
 */
package com.zentezo.ali.donttouch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class Main extends BaseActivity implements ForceStopListener {

    private TextView txtTimeCounter;
    private CountDownTimer countDownTimer;
    /**
     * The number of seconds shown. It is reset to 10 in startCounter, and in onResume when no
     * countdown is running.
     */
    private int TIME_COUNTER;
    private boolean isAlarmNotificationOn;
    private boolean isSmsNotificatonOn;
    private static final int PASSWORD_SET_REQUEST = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        getActionBar().setDisplayShowTitleEnabled(false);

        boolean autoStart = getIntent().getBooleanExtra(getString(R.string.key_auto_start), false);

        // ActivatedActivity sets auto-start when it rearms after a call, so the countdown begins
        // without a tap.
        if (autoStart) startCounter(null);

        Utils.forceStopListeners.add(this);

    }

    public void startCounter(View view) {
        TIME_COUNTER = 10;
        txtTimeCounter = findViewById(R.id.txtCounterText);
        txtTimeCounter.setVisibility(View.VISIBLE);
        findViewById(R.id.btnStart).setVisibility(View.INVISIBLE);
        // A 10000 ms timer with 1000 ms ticks. The first tick fires at start, so the label reads
        // 10 and then counts down once per second until onFinish arms the sensor.
        countDownTimer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                txtTimeCounter.setText("" + TIME_COUNTER);
                TIME_COUNTER--;
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                startMotionSensor(null);
            }
        }.start();
    }

    public void startMotionSensor(View view) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // "a" serves as the marker for no saved PIN. The dialog only opens PasswordActivity;
        // arming does not continue afterwards.
        if (preferences.getString(getString(R.string.key_password), "a").equals("a")) {
            new AlertDialog.Builder(this)
                    .setMessage("You have not set your PIN.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Main.this, PasswordActivity.class);
                            startActivity(intent);
                        }
                    }).show();

        } else {
            isAlarmNotificationOn = preferences.getBoolean(getString(R.string.key_alarm_on_off), true);
            isSmsNotificatonOn = preferences.getBoolean(getString(R.string.key_sms_on_off), false);
            // State is reset and alarm-started is committed only when at least one notification is
            // on. ActivatedActivity starts in either case.
            if (isAlarmNotificationOn || isSmsNotificatonOn) {
                Utils.alarmStarted = false;
                SMSSender.sentMessages = 0;
                SharedPreferences.Editor editor = preferences.edit();
                // BootReceiver reads this flag to rearm after a restart.
                editor.putBoolean(getString(R.string.key_alarm_started), true);
                editor.commit();
            }
            startActivatedActivity(isAlarmNotificationOn, isSmsNotificatonOn);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings back the idle layout each time the screen returns, unless a countdown is
        // running, as after auto-start in onCreate.
        if (countDownTimer != null) return;
        findViewById(R.id.btnStart).setVisibility(View.VISIBLE);
        findViewById(R.id.txtCounterText).setVisibility(View.GONE);
        TIME_COUNTER = 10;
    }

    private void startActivatedActivity(boolean isAlarmNotificationOn, boolean isSmsNotificatonOn) {
        Intent intent = new Intent(this, ActivatedActivity.class);
        intent.putExtra(getString(R.string.key_sms_on_off), isSmsNotificatonOn);
        intent.putExtra(getString(R.string.key_alarm_on_off), isAlarmNotificationOn);
        startActivity(intent);
        // Finishing keeps Main out of the back stack behind the lock overlay. It comes back
        // through the reactivation intent.
        finish();
    }

    public void settings(View view) {
        Utils.openSettings(this);
    }

    public void rate(View view) {
        Utils.rateApp(this);
    }

    public void moreApps(View view) {
        Utils.moreApps(this);
    }

    public void shareApp(View view) {
        Utils.shareApp(this, "Its Very Usefull");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown item ids fall through, and true is still returned.
        switch (item.getItemId()) {
            case R.id.action_settings:
                settings(null);
                break;
            case R.id.action_share:
                shareApp(null);
                break;
            case R.id.action_rate:
                rate(null);
                break;
            case R.id.action_more:
                moreApps(null);
                break;
        }
        return true;
    }

    @Override
    public void onForceStop() {
        // countDownTimer is null until startCounter has run, and again once it finished or was
        // cancelled.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Backing out of Main ends a running countdown, so the alarm is not armed afterwards.
        onForceStop();
    }
}
