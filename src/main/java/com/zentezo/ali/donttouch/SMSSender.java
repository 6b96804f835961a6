/*
 * Sends one alert SMS to the phone number saved in default shared preferences, using the saved
 * message text or a built-in fallback. The static sentMessages counter limits this to a single
 * message: once it reaches 1, later calls return without sending.
 */
package com.zentezo.ali.donttouch;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.widget.Toast;

public class SMSSender {
    public static int sentMessages = 0;

    public static void sendMessage(Context context) {
        if (sentMessages <= 1) {
            final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            String phoneNO = sharedPrefs.getString(context
                            .getString(R.string.key_phone_no), "0000"
            );
            // The "0000" default marks an unset number, so the user is told and nothing is sent.
            if (phoneNO.equals("0000")) {
                Toast.makeText(context, "Phone No for alert msg not set,", Toast.LENGTH_LONG).show();
                return;
            }
            phoneNO = phoneNO.replace("+92", "0");
            String msgBody = sharedPrefs.getString(context.getString(R.string.key_sms_text), "Some one is Inttupting");
            if (sentMessages < 1) {
                SmsManager.getDefault().sendTextMessage(phoneNO, null, msgBody, null, null);
                sentMessages++;
            }
        }
    }
}
