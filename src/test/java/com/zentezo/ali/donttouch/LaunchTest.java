/*
 * Finds the launcher activity through the package manager instead of naming Main, builds it from
 * that intent, checks its start button, action bar and options menu, and prints what it found.
 */
package com.zentezo.ali.donttouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command: opens the app as a phone's launcher does, from its launcher intent. */
public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensMainWithStartButtonActionBarAndMenu() throws Exception {
        // setPackage limits resolution to this app's own launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null when nothing matches, so a missing launcher entry fails
        // here with a NullPointerException.
        ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();

        shadowOf(Looper.getMainLooper()).idle();
        TextView start = activity.findViewById(R.id.btnStart);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertNotNull(activity.getActionBar());
        // A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill, as the activity's
        // real menu is not handed out.
        Menu menu = new PopupMenu(activity, start).getMenu();
        activity.onCreateOptionsMenu(menu);
        System.out.println("Started " + info.name + ": button '" + start.getText() + "', menu:");
        for (int i = 0; i < menu.size(); i++) System.out.println("  " + menu.getItem(i).getTitle());
        // Four items: settings, share, rate and more apps, as MainTest clicks them.
        assertEquals(4, menu.size());
    }
}
