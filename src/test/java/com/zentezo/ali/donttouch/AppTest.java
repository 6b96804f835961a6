package com.zentezo.ali.donttouch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Runs each test on Robolectric, the app's device here, with the app's static state as a new
 * process has it and the tone playable (the device's media info for R.raw.tone).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /** The last MediaPlayer the app created. */
    MediaPlayer player;

    @Before
    public void newProcess() {
        Utils.alarmStarted = false;
        Utils.preEvent = new float[]{0, 0, 0};
        Utils.forceStopListeners.clear();
        SMSSender.sentMessages = 0;
        ShakeDetector.TOLLERANCE = 0.5f;
        // an hour long: on a looping player's end Robolectric's paused looper would spin forever
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.tone),
                new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    String key(int id) {
        return app.getString(id);
    }

    Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The lock overlay, as it stands in the WindowManager, or null. */
    View overlay() {
        for (View view : ((ShadowWindowManagerImpl) shadowOf(app.getSystemService(WindowManager.class))).getViews())
            if (view.findViewById(R.id.passwordTextView) != null) return view;
        return null;
    }

    /** Presses the pad's buttons: digits, "Left" (back) and "Right" (OK). */
    void press(View root, String... buttons) {
        for (String button : buttons)
            for (String name : button.matches("\\d+") ? button.split("") : new String[]{button})
                root.findViewById(app.getResources().getIdentifier("numlock_b" + name, "id", app.getPackageName())).performClick();
    }
}
