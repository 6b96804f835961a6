/*
 * Drives the armed alarm through Robolectric: Main's countdown arming and opening the lock
 * overlay, accelerometer readings that set off the tone or an SMS, the limited tone duration, a
 * ringing call disarming and later re-arming, and boot bringing back a started alarm. overlay()
 * builds ActivatedActivity with flags as Main passes them and a shadow accelerometer, and move()
 * feeds readings to whatever listeners that activity registered. The motion tests start with a
 * reading at rest, then send one far enough off to trip. They rely on AppTest resetting Utils,
 * SMSSender and ShakeDetector statics before each test, so no armed state, sent count or tolerance
 * carries over.
 */
package com.zentezo.ali.donttouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class AlarmTest extends AppTest {
    /**
     * Set by overlay() and read by move(), so move() only works after overlay() has run in the
     * same test.
     */
    private SensorManager sensors;
    /**
     * One sensor object for the whole test: events must name the same sensor the overlay's
     * listener registered for.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /** Opens the lock overlay as Main does, on a device with an accelerometer. */
    private ActivatedActivity overlay(boolean alarm, boolean sms) {
        // The extras are read under the same resource keys as the preferences, so both flags are
        // chosen per test without touching SharedPreferences.
        Intent intent = new Intent(app, ActivatedActivity.class)
                .putExtra(key(R.string.key_alarm_on_off), alarm).putExtra(key(R.string.key_sms_on_off), sms);
        ActivityController<ActivatedActivity> controller = Robolectric.buildActivity(ActivatedActivity.class, intent);
        // The accelerometer is added between build and setup() so it already exists when setup()
        // runs the activity's lifecycle.
        sensors = controller.get().getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(accelerometer);
        return controller.setup().get();
    }

    private void move(float x, float y, float z) {
        // The timestamp is a fixed 1; only the values differ between readings.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, z}).setTimestamp(1).build());
        // Idling runs the work the listener posts to the main looper, such as starting the player
        // or a toast, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countdownEndWithAPinArmsAndOpensTheOverlayWithTheSettingsFlags() {
        // A stored PIN lets arming go ahead instead of asking for one, and the SMS flag must reach
        // the overlay as an extra.
        prefs.edit().putString(key(R.string.key_password), "2580").putBoolean(key(R.string.key_sms_on_off), true).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The view argument is only the click source, so null stands for the Start button here.
        main.startCounter(null);
        // Ten seconds matches the countdown from ten that MainTest checks.
        idleFor(Duration.ofSeconds(10));
        assertTrue(prefs.getBoolean(key(R.string.key_alarm_started), false));
        Intent overlay = nextStartedActivity();
        assertEquals(ActivatedActivity.class.getName(), overlay.getComponent().getClassName());
        assertTrue(overlay.getBooleanExtra(key(R.string.key_alarm_on_off), false));
        assertTrue(overlay.getBooleanExtra(key(R.string.key_sms_on_off), false));
        assertTrue(main.isFinishing());
    }

    @Test
    public void motionOutsideTheToleranceOnEveryAxisPlaysTheToneLoopingAtFullVolume() {
        overlay(true, false);
        // With AppTest's 0.5 tolerance, the second reading is 0.4 off the first on each axis and
        // the third leaves y unchanged, so neither trips; the fourth is 1 off the first on all
        // three axes.
        move(1, 9, 1);
        move(1.4f, 9.4f, 0.6f);
        move(2, 9, 2);
        // The create listener in AppTest only sets player when a MediaPlayer is made, so null
        // means no tone was started yet.
        assertNull(player);
        move(2, 10, 0);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Full volume is checked on STREAM_MUSIC against that stream's own maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void withALimitedDurationTheToneStopsAfterTheSetMinutes() {
        // Two minutes, stored with putInt since the app reads it as an int, give a 120-second
        // stop.
        prefs.edit().putBoolean(key(R.string.key_un_limited_duration), false).putInt(key(R.string.key_limited_duration), 2).commit();
        overlay(true, false);
        move(1, 9, 1);
        // Every axis moves by 2, well past the tolerance.
        move(3, 11, 3);
        // 119 seconds is one second short of the limit, so the tone must still play; the next
        // second reaches 120 and stops it.
        idleFor(Duration.ofSeconds(119));
        assertTrue(player.isPlaying());
        idleFor(Duration.ofSeconds(1));
        assertFalse(player.isPlaying());
    }

    @Test
    public void motionWithSmsOnSendsOneSmsToTheSetNumber() {
        // The number is stored with a "+92" prefix and the assertion below expects it to arrive
        // with a leading "0" instead.
        prefs.edit().putString(key(R.string.key_phone_no), "+923001234567").putString(key(R.string.key_sms_text), "Help").commit();
        overlay(false, true);
        move(1, 9, 1);
        move(3, 11, 3);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        assertEquals("03001234567", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Help", sms.getLastSentTextMessageParams().getText());
        // Clearing the last message lets the next assertion see whether a further motion sends
        // another SMS.
        sms.clearLastSentTextMessageParams();
        move(5, 13, 5);
        // A second trip sends nothing, since SMSSender counts sent messages and AppTest resets
        // that count to zero only before each test.
        assertNull(sms.getLastSentTextMessageParams());
        // The alarm flag was false, so the SMS path runs without a tone.
        assertNull(player);
    }

    @Test
    public void motionWithSmsOnButNoNumberToastsAndSendsNothing() {
        overlay(false, true);
        move(1, 9, 1);
        move(3, 11, 3);
        // With no number stored, the user is told by toast and SMSSender is never reached.
        assertEquals("Phone No for alert msg not set,", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    /** Rings with the app in front, as the call-state listener sees it once a PHONE_STATE broadcast came. */
    private void ring(ActivatedActivity activity) {
        // The app only reacts when its own overlay is the top task, so the shadow task list is set
        // to that first.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, ActivatedActivity.class);
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        // The broadcast must arrive and be idled before the call state changes, since the
        // call-state listener exists only after it.
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
    }

    @Test
    public void ringingDisarmsAndCancelsTheCountdownThenIdleArmsAgain() {
        // Without a PIN, Main's countdown would end in the set-PIN dialog rather than the overlay.
        prefs.edit().putString(key(R.string.key_password), "2580").commit();
        // the overlay stands before Main among the listeners, and removes itself when force-stopped
        ActivatedActivity activity = overlay(true, false);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // A countdown is running when the call comes, so the ring must cancel it as well as remove
        // the overlay.
        main.startCounter(null);
        ring(activity);
        assertNull(overlay());
        assertTrue(activity.isFinishing());
        // Earlier starts are dropped so that only activities started after the ring are seen
        // below.
        shadowOf(app).clearNextStartedActivities();
        idleFor(Duration.ofSeconds(10));
        // Null after ten seconds shows the countdown was cancelled, not merely the overlay closed.
        assertNull(nextStartedActivity());

        // Going back to idle after ringing is what relaunches Main to arm again.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        Intent relaunch = nextStartedActivity();
        assertEquals(Main.class.getName(), relaunch.getComponent().getClassName());
        Main rearming = Robolectric.buildActivity(Main.class, relaunch).setup().get();
        // The relaunch intent makes Main count down at once: counter shown, Start hidden.
        assertEquals(View.VISIBLE, rearming.findViewById(R.id.txtCounterText).getVisibility());
        assertEquals(View.INVISIBLE, rearming.findViewById(R.id.btnStart).getVisibility());
        idleFor(Duration.ofSeconds(10));
        // The re-armed countdown ends in the overlay again and sets alarm_started.
        assertEquals(ActivatedActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean(key(R.string.key_alarm_started), false));

        // the force stop is used up: later call states in the new overlay leave it armed
        overlay(true, false);
        shadowOf(app).clearNextStartedActivities();
        // Two broadcasts with no ringing in between leave the new overlay in place and start
        // nothing.
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStartedActivity());
        assertNotNull(overlay());
    }

    @Test
    public void withHideWhenCallOffACallChangesNothing() {
        // With hide_when_call off, the same ring leaves both the overlay window and its activity
        // alone.
        prefs.edit().putBoolean(key(R.string.key_hide_when_call), false).commit();
        ActivatedActivity activity = overlay(true, false);
        ring(activity);
        assertNotNull(overlay());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bootWithTheAlarmStartedSoundsItAndReopensTheOverlay() {
        // alarm_started is the only state carried over a reboot, so it alone decides what boot
        // does.
        prefs.edit().putBoolean(key(R.string.key_alarm_started), true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The tone plays from the boot receiver itself, before any overlay activity is built.
        assertTrue(player.isPlaying());
        assertEquals(ActivatedActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bootWithoutTheAlarmStartedDoesNothing() {
        // With alarm_started never written, boot starts neither the player nor an activity.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(player);
        assertNull(nextStartedActivity());
    }
}
