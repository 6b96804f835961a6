/*
 * The settings screen: the preferences of R.xml.pref_general, which the rest of the app reads
 * through the default SharedPreferences.
 */
package com.zentezo.ali.donttouch;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);
    }
}
