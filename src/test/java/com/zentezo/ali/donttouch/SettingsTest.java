/*
 * Opens SettingsActivity the way Main's menu does and checks that its values reach the code that
 * reads them: the limited duration as an int, the sensitivity as ShakeDetector's tolerance, and
 * the last item opening PasswordActivity.
 */
package com.zentezo.ali.donttouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest {

    @Test
    public void settingsOpenFromTheMenuAndReachTheCodeThatReadsThem() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // The settings screen is built from the very intent Main started.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, nextStartedActivity()).setup().get();

        // the duration is stored as an int from the start, since Utils reads it with getInt
        assertEquals(5, prefs.getInt(key(R.string.key_limited_duration), 0));
        ((EditTextPreference) settings.findPreference(key(R.string.key_limited_duration))).setText("2");
        // "2" is stored as the int 2, so the default 5 passed to getInt is not what comes back.
        assertEquals(2, prefs.getInt(key(R.string.key_limited_duration), 5));
        ((EditTextPreference) settings.findPreference(key(R.string.key_limited_duration))).setText("");
        // Empty text fails the one-to-six-digit check, so the stored 2 stays.
        assertEquals(2, prefs.getInt(key(R.string.key_limited_duration), 5));

        ListPreference sensitivity = (ListPreference) settings.findPreference(key(R.string.key_sensitivity));
        // The third entry value is chosen, so the result differs from the 0.5 that AppTest sets.
        sensitivity.setValue(sensitivity.getEntryValues()[2].toString());
        // Building the overlay reads the stored sensitivity into ShakeDetector.TOLLERANCE.
        Robolectric.buildActivity(ActivatedActivity.class).setup();
        assertEquals(Float.parseFloat(sensitivity.getValue()), ShakeDetector.TOLLERANCE, 0);

        ListView list = settings.getListView();
        // The last list position is the PIN entry, so adding preferences after it changes what
        // this click opens.
        list.performItemClick(null, list.getCount() - 1, 0);
        assertEquals(PasswordActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
