/*
 * Builds a fresh BeginScreen for each case and checks what its buttons start or show, all without
 * a device. Connectivity is set through the shadow ConnectivityManager. Started activities are
 * read from the shadow activity's queue, and toasts are read from ShadowToast. The interstitial
 * comes from the InterstitialAd in this build, which becomes ready as soon as it is loaded and
 * closes as soon as it is shown.
 */
package metaldetector.original.detector.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import metaldetector.original.detector.tools.R;

@RunWith(RobolectricTestRunner.class)
public class BeginScreenTest {

    /**
     * Clearing the active network makes AppUtils.isOnline return false. The tests call this before
     * building the screen, and ExitTest reuses it, which is why it is not private. Robolectric
     * resets shadow state between tests, so this does not carry into the next test.
     */
    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static BeginScreen start() {
        return Robolectric.buildActivity(BeginScreen.class).setup().get();
    }

    /**
     * Returns null if the click started nothing. Each call takes one entry off the
     * started-activity queue, so consecutive clicks get their own intents in order.
     */
    private static Intent click(BeginScreen screen, int button) {
        screen.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void onlineLoadsTheStartPage() {
        WebView page = start().findViewById(R.id.adwebs);
        // This is AppUtils.adsBase with the start page's path appended, so changing adsBase breaks
        // this assertion.
        assertEquals("http://localhost:8080/ads/Start/startscreenads.html",
                shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void offlineCollapsesTheAds() {
        goOffline();
        BeginScreen screen = start();
        // The native ad keeps its place in the layout but is collapsed to zero height, while the
        // web view is removed with GONE.
        assertEquals(0, screen.findViewById(R.id.native_medium).getLayoutParams().height);
        assertEquals(View.GONE, screen.findViewById(R.id.adwebs).getVisibility());
    }

    @Test
    public void startOpensTheMeterAndRequestsTheNextAd() throws Exception {
        BeginScreen screen = start();
        Intent started = click(screen, R.id.startapp);
        assertEquals(Player.class.getName(), started.getComponent().getClassName());
        // The shown interstitial is used up; its close asks for the next one.
        Field ad = BeginScreen.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        // show() here clears loaded and calls onAdClosed synchronously, so true can only come from
        // a loadAd made after the ad was shown.
        assertTrue(((InterstitialAd) ad.get(screen)).isLoaded());
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() {
        BeginScreen screen = start();
        Intent rate = click(screen, R.id.rateapp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The package name is spelled out, so a change of application id must be mirrored here.
        assertEquals("market://details?id=metaldetector.original.detector.tools",
                rate.getDataString());
        Intent more = click(screen, R.id.moreapp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Built from the same expression AppUtils uses, so this checks the prefix and the action,
        // not the tag's value.
        assertEquals("market://search?q=pub:" + Player.combinedTag, more.getDataString());
    }

    @Test
    public void rateAndMoreAppsToastWithoutAStore() {
        // With checkActivities on, startActivity throws when no activity resolves the intent,
        // which is how a device without the store is simulated. The screen then shows a toast
        // instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        BeginScreen screen = start();
        screen.findViewById(R.id.rateapp).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.moreapp).performClick();
        // The two buttons use different messages, and both texts are pinned exactly.
        assertEquals("You don't have Google Play installed OR Internet connection",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = click(start(), R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=metaldetector.original.detector.tools",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
