/*
 * A number field of the settings screen that stores its value as an int, since Utils reads the
 * limited alarm duration with getInt. Input that is not a whole number is not stored.
 */
package com.zentezo.ali.donttouch;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

public class IntEditTextPreference extends EditTextPreference {

    public IntEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        return value.matches("\\d{1,6}") && persistInt(Integer.parseInt(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        return String.valueOf(getPersistedInt(5));
    }
}
