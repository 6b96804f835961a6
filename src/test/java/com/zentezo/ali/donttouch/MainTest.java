/*
 * Checks Main's own behaviour: the ten-second countdown and its cancelling, the menu items and the
 * buttons that repeat them, store links falling back to the web, the SMS permission refusal and
 * the banner. Each test builds a fresh Main through main(); with no PIN stored, the end of a
 * countdown shows a dialog, so the latest dialog tells whether a countdown ran to its end.
 */
package com.zentezo.ali.donttouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainTest extends AppTest {

    /**
     * Runs the whole create, start and resume lifecycle, so Main's permission request and banner
     * setup have already happened.
     */
    private Main main() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    @Test
    public void startCountsDownFromTenThenArms() {
        Main main = main();
        main.findViewById(R.id.btnStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView counter = main.findViewById(R.id.txtCounterText);
        assertEquals(View.VISIBLE, counter.getVisibility());
        // The counter shows "10" straight after the click, before any second passes.
        assertEquals("10", counter.getText().toString());
        idleFor(Duration.ofSeconds(5));
        // Halfway through, no dialog yet; the second five seconds complete the count.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idleFor(Duration.ofSeconds(5));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void forceStopOrBackingOutCancelsTheCountdown() {
        Main main = main();
        main.startCounter(null);
        // Two ways of stopping: a force stop on one Main, and Back then teardown on another.
        main.onForceStop();
        ActivityController<Main> left = Robolectric.buildActivity(Main.class).setup();
        left.get().startCounter(null);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Eleven seconds is past either countdown's end, so a surviving countdown would have shown
        // a dialog.
        idleFor(Duration.ofSeconds(11));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuItemsAndButtonsOpenSettingsShareRateAndMoreApps() {
        Main main = main();
        ShadowActivity shadow = shadowOf(main);
        shadow.clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Share goes through a chooser; the share intent itself rides inside it as EXTRA_INTENT.
        shadow.clickMenuItem(R.id.action_share);
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Its Very Usefull", share.getStringExtra(Intent.EXTRA_TEXT));
        shadow.clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.zentezo.ali.donttouch", nextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.action_more);
        assertEquals("market://search?q=example.developer&c=apps", nextStartedActivity().getDataString());

        // the buttons below Start share the handlers: settings, rate, more apps, share
        ViewGroup screen = (ViewGroup) main.findViewById(R.id.btnStart).getParent();
        // Children are picked by position, so reordering the layout around Start changes which
        // handler each index reaches.
        screen.getChildAt(2).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        screen.getChildAt(3).performClick();
        assertEquals("market://details?id=com.zentezo.ali.donttouch", nextStartedActivity().getDataString());
        screen.getChildAt(4).performClick();
        assertEquals("market://search?q=example.developer&c=apps", nextStartedActivity().getDataString());
        screen.getChildAt(5).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStartedActivity().getAction());
    }

    @Test
    public void rateAndMoreAppsFallBackToTheWebPageWithoutAStoreApp() {
        Uri rate = Uri.parse("http://play.google.com/store/apps/details?id=com.zentezo.ali.donttouch");
        Uri more = Uri.parse("http://play.google.com/store/search?q=example.developer&c=apps");
        // A browser entry is registered only for the http pages, so the market: links have no
        // activity to handle them.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        for (Uri web : new Uri[]{rate, more})
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        Main main = main();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for unresolved
        // intents, which is what drives Main to its web fallback.
        shadowOf(app).checkActivities(true);
        main.rate(null);
        assertEquals(rate, nextStartedActivity().getData());
        main.moreApps(null);
        assertEquals(more, nextStartedActivity().getData());
    }

    @Test
    public void smsPermissionIsAskedAndARefusalToastsAndFinishes() {
        Main main = main();
        // The request is made during setup, so it is already recorded on the fresh Main.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.SEND_SMS, request.requestedPermissions[0]);
        // A denied result for SEND_SMS makes Main toast and finish instead of running without SMS.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please Grant Send SMS Permission to run this app.", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerGoesIntoTheAdmobContainer() {
        ViewGroup admob = main().findViewById(R.id.admob);
        // The banner is added as the first child of the admob container.
        assertTrue(admob.getChildAt(0) instanceof AdView);
    }
}
