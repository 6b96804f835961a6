/*
 * When this broadcast arrives and the alarm-started preference is true, the receiver restarts the
 * alarm through Utils and reopens ActivatedActivity with no extras, so the alarm is on and SMS is
 * off.
 */
package com.zentezo.ali.donttouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Starts the alarm again and shows the lock screen
 * if the alarm was active
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AntiMotionDebug","broad cast received  ");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isAlarmActivated = preferences.getBoolean(context.getString(R.string.key_alarm_started),false);
        if(isAlarmActivated) {
            Utils.startAlarm(context);
            Intent activatedIntent = new Intent(context,ActivatedActivity.class);
            // A receiver context has no task of its own, so NEW_TASK is needed to start the
            // activity.
            activatedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activatedIntent);
        }
    }

}
