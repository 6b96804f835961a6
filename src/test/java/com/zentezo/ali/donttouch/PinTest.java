/*
 * Covers PIN handling on both pads: asking for a PIN when arming without one, setting a first PIN
 * by typing it twice, changing a saved one after checking the old PIN, back and long back on
 * PasswordActivity, and unlocking the overlay only with the stored PIN. Digits go in through
 * AppTest.press, so the pad's button ids are what the tests depend on.
 */
package com.zentezo.ali.donttouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

public class PinTest extends AppTest {

    /**
     * No extras: PasswordActivity picks its first step from whether a PIN is stored.
     */
    private PasswordActivity passwordActivity() {
        return Robolectric.buildActivity(PasswordActivity.class).setup().get();
    }

    private String text(PasswordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void armingWithoutAPinAsksForOneAndOkOpensThePinScreen() {
        // No PIN is stored, so arming stops at a dialog instead of starting the alarm.
        Robolectric.buildActivity(Main.class).setup().get().startMotionSensor(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have not set your PIN.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PasswordActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // contains() rather than getBoolean shows alarm_started was never written at all.
        assertFalse(prefs.contains(key(R.string.key_alarm_started)));
    }

    @Test
    public void firstPinIsTypedTwiceAndSaved() {
        PasswordActivity activity = passwordActivity();
        assertEquals("Enter New PIN", text(activity, R.id.txtHelpText));
        // press splits "2580" into four digit clicks.
        press(activity.getWindow().getDecorView(), "2580");
        assertEquals("2580", text(activity, R.id.txtPassword));
        press(activity.getWindow().getDecorView(), "Right");
        assertEquals("Confirm New PIN", text(activity, R.id.txtHelpText));
        // OK clears the field so the confirmation starts empty.
        assertEquals("", text(activity, R.id.txtPassword));
        press(activity.getWindow().getDecorView(), "2580", "Right");
        // Both entries matched, so the PIN is stored as the typed string.
        assertEquals("2580", prefs.getString(key(R.string.key_password), null));
        assertEquals("PIN saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changingASavedPinChecksTheOldOneAndTheConfirmation() {
        prefs.edit().putString(key(R.string.key_password), "4321").commit();
        PasswordActivity activity = passwordActivity();
        View pad = activity.getWindow().getDecorView();
        assertEquals("Enter Old PIN", text(activity, R.id.txtHelpText));
        // A wrong old PIN toasts and stays on the same step.
        press(pad, "1111", "Right");
        assertEquals("Invalid old PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter Old PIN", text(activity, R.id.txtHelpText));
        // the pad was cleared too: the next digits start a new entry
        press(pad, "4321", "Right");
        assertEquals("Enter New PIN", text(activity, R.id.txtHelpText));
        // "12" and "13" differ, so the new PIN goes back to its first entry and the stored PIN
        // stays "4321".
        press(pad, "12", "Right", "13", "Right");
        assertEquals("PIN one and two does not match", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter New PIN", text(activity, R.id.txtHelpText));
        assertEquals("4321", prefs.getString(key(R.string.key_password), null));
        // The activity stays open after a mismatch so the user can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backDropsADigitAndALongBackClearsThenCloses() {
        PasswordActivity activity = passwordActivity();
        View pad = activity.getWindow().getDecorView();
        // Back drops only the last digit, and the next digit appends after what is left.
        press(pad, "123", "Left");
        assertEquals("12", text(activity, R.id.txtPassword));
        press(pad, "4");
        assertEquals("124", text(activity, R.id.txtPassword));
        // The first long back empties the field; a second on an empty field closes the screen.
        pad.findViewById(R.id.numlock_bLeft).performLongClick();
        assertEquals("", text(activity, R.id.txtPassword));
        assertFalse(activity.isFinishing());
        pad.findViewById(R.id.numlock_bLeft).performLongClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overlayUnlocksOnlyWithTheRightPin() {
        // The PIN to match is "2580", and alarm_started is set so clearing it on unlock can be
        // seen.
        prefs.edit().putString(key(R.string.key_password), "2580").putBoolean(key(R.string.key_alarm_started), true).commit();
        ActivatedActivity activity = Robolectric.buildActivity(ActivatedActivity.class).setup().get();
        View overlay = overlay();
        TextView input = overlay.findViewById(R.id.passwordTextView);

        press(overlay, "123", "Left");
        assertEquals("12", input.getText().toString());
        overlay.findViewById(R.id.numlock_bLeft).performLongClick();
        assertEquals("", input.getText().toString());

        // "2581" misses by the last digit: the field is cleared, the phone vibrates 500 ms and the
        // same overlay view stays.
        press(overlay, "2581", "Right");
        assertEquals("", input.getText().toString());
        assertEquals(500, ((ShadowVibrator) shadowOf(app.getSystemService(android.os.Vibrator.class))).getMilliseconds());
        assertEquals(overlay, overlay());

        press(overlay, "2580");
        assertEquals("2580", input.getText().toString());
        // The right PIN removes the overlay, clears alarm_started and finishes the activity.
        press(overlay, "Right");
        assertNull(overlay());
        assertFalse(prefs.getBoolean(key(R.string.key_alarm_started), true));
        assertTrue(activity.isFinishing());
    }
}
