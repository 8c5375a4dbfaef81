/*
 * Tests the launch screen's three buttons under Robolectric. It finds each button by its shown
 * text and checks the intents or dialogs that a click produces. The network state is set before a
 * click through shadowed ConnectivityManager state. With a network, the stub InterstitialAd posts
 * its close callback to the main looper, so the chapter list starts only after the looper idles.
 * Without one, an AlertDialog is expected instead. Rate is tested against both the market URI and
 * its web fallback.
 */
package com.zallelin.class12physicsnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is shared by the market URI, the web URI and the share text, so all three must name the
     * same listing.
     */
    private static final String LISTING = "details?id=com.zallelin.class12physicsnotes";
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private View button(String label) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive substring search, so the size check below fails if the
        // label also appears inside another view's text.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
        return found.get(0);
    }

    private void click(String label) {
        button(label).performClick();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void setActiveNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both per-type entries are cleared so that only the active network set below can report a
        // connection. A negative type leaves no active network at all.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void launchShowsTitleAndButtons() {
        assertEquals("Class 12 Physics Notes", activity.getTitle().toString());
        button("Start");
        button("Rate");
        button("Share");
    }

    @Test
    public void startOnlineShowsTheAdThenOpensTheChapterList() {
        setActiveNetwork(ConnectivityManager.TYPE_WIFI);
        click("Start");
        // Nothing starts yet. The stub ad's onAdClosed is still queued on the main looper until
        // the idle below.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RDSharmaSolutionsForClass10Maths.class.getName(), nextStarted().getComponent().getClassName());

        // This second tap must start the list at once, with no idle. After show(), the stub ad
        // reports isLoaded false until loadAd runs again.
        click("Start");
        assertEquals(RDSharmaSolutionsForClass10Maths.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startOfflineShowsTheDialogAndOkFinishes() {
        setActiveNetwork(-1);
        assertOfflineDialogThenFinish();
    }

    @Test
    public void ethernetAloneCountsAsOffline() {
        setActiveNetwork(ConnectivityManager.TYPE_ETHERNET);
        assertOfflineDialogThenFinish();
    }

    private void assertOfflineDialogThenFinish() {
        click("Start");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet connection.",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("You have no internet connection",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(nextStarted());

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button dismisses the dialog through a message posted to the main thread, so the
        // looper must idle before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheMarketListing() {
        click("Rate");
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://" + LISTING), rate.getData());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Only these three flags are masked and compared, so other flags on the intent do not fail
        // the test.
        assertEquals(flags, rate.getFlags() & flags);
    }

    @Test
    public void rateFallsBackToTheWebListingWithoutAMarket() {
        Uri web = Uri.parse("http://play.google.com/store/apps/" + LISTING);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checking on, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves. The market intent therefore fails, and only the registered web URI
        // can be started.
        shadowOf(activity.getApplication()).checkActivities(true);

        click("Rate");
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(web, rate.getData());
    }

    @Test
    public void shareOffersTheAppTextInAChooser() {
        click("Share");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Class 12 Physics Notes", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real share intent inside EXTRA_INTENT, and the chooser's title
        // is stored in EXTRA_TITLE.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("-Class 12 Physics Notes\n(https://play.google.com/store/apps/" + LISTING + "\n)",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
