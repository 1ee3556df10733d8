/*
 * Opens a lesson screen at POS 5 before each test and drives its back key under Robolectric.
 * InterstitialAd decides whether a load succeeds from the shadow ConnectivityManager's active
 * network. The tests cover the offline toast, the ad slot switched off, a shown interstitial, a
 * failed load, the banner strip and NetworkStatusCheck. The shared singleton_images is reset
 * around each test: the last load time goes to 0 before and slot 1 is turned back on after,
 * because its state can outlive a single test.
 */
package com.zalnetor.kali.linux.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Webview_ActivityTest {

    Webview_Activity activity;
    ConnectivityManager cm;
    /**
     * This is the same instance the screen reads, so changes made here reach the screen under
     * test.
     */
    singleton_images sc = singleton_images.getInstance();

    /**
     * Generic, so the tutorial1 copy of the lesson screen can be opened the same way.
     */
    static <T extends Activity> T openLessonScreen(Class<T> screen) {
        Bundle b = new Bundle();
        b.putInt("POS", 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(b);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Before
    public void openLesson() {
        // Reset before the screen opens, so a test expecting no load sees 0 and not a time left by
        // an earlier test.
        sc.lastIntestitial_loadded = 0;
        activity = openLessonScreen(Webview_Activity.class);
        cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @After
    public void adsBackOn() {
        // Runs even after a failed test, so the next test starts with the interstitial slot on.
        sc.ad_status[1] = true;
    }

    static void pressBack(Activity activity) {
        // Sends both key down and key up, so the screen sees a whole press whichever event it
        // handles.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void assertBackToMain() {
        // If nothing was started, started is null and the next line throws NullPointerException,
        // failing the test.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The progress dialog pd must be closed by the time the screen goes back.
        assertFalse(activity.pd.isShowing());
    }

    @Test
    public void offlineKeyAsksForTheNetAndGoesBack() {
        // With no active network, the toast and the return happen straight away, without running
        // the looper.
        shadowOf(cm).setActiveNetworkInfo(null);
        pressBack(activity);
        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
        assertBackToMain();
    }

    @Test
    public void adSlotOffGoesStraightBack() {
        // With slot 1 off, the back key returns without any load, so the time stays at the 0 set
        // in openLesson.
        sc.ad_status[1] = false;
        pressBack(activity);
        assertBackToMain();
        assertEquals(0, sc.lastIntestitial_loadded);
    }

    @Test
    public void interstitialIsShownThenGoesBack() {
        long before = System.currentTimeMillis();
        pressBack(activity);
        // Straight after the key, only the dialog shows: the load is still waiting in the main
        // looper's queue, so nothing has started and the screen is not finishing.
        assertTrue(activity.pd.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Running the queued load succeeds, and the shown ad opens and closes at once. The test
        // then expects the thanks toast, a return to MainActivity and finish.
        ShadowLooper.idleMainLooper();
        assertEquals("Thanks for watching ad...", ShadowToast.getTextOfLatestToast());
        assertBackToMain();
        assertTrue(activity.isFinishing());
        // The time must be at least one taken before the key press, so it was recorded during this
        // back handling.
        assertTrue(sc.lastIntestitial_loadded >= before);
    }

    @Test
    public void failedLoadGoesBack() {
        long before = System.currentTimeMillis();
        pressBack(activity);
        // The network is cut after the key but before the looper runs, so the queued load fails.
        // InterstitialAd checks connectivity only when its task runs.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper();
        // No toast at all is expected: the online check passed when the key was pressed, and the
        // failed load does not show the thanks text.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertBackToMain();
        assertTrue(activity.isFinishing());
        assertTrue(sc.lastIntestitial_loadded >= before);
    }

    @Test
    public void admobHoldsTheBannerStrip() {
        LinearLayout admob = activity.findViewById(R.id.admob);
        // The activity's strip field must be the first child of the admob container, and its own
        // first child must be the banner AdView.
        assertSame(activity.strip, admob.getChildAt(0));
        assertTrue(activity.strip.getChildAt(0) instanceof AdView);
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        NetworkStatusCheck nc = NetworkStatusCheck.getInstance();
        assertTrue(nc.isOnline(activity));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(nc.isOnline(activity));
        // A null context must give false, not throw.
        assertFalse(nc.isOnline(null));
    }

    @Test
    public void secondLessonScreenWaitsForTheInterstitial() {
        // The tutorial1 package has its own Webview_Activity, which is expected to wait for the
        // interstitial in the same way.
        Activity second = openLessonScreen(com.zalnetor.kali.linux.tutorial1.Webview_Activity.class);
        pressBack(second);
        assertFalse(second.isFinishing());
        ShadowLooper.idleMainLooper();
        assertEquals("Thanks for watching ad...", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
