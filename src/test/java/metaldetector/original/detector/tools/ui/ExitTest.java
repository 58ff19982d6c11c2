/*
 * Checks that pressing back on BeginScreen depends on connectivity. Online, it hands over to
 * Exitaps with a cleared task; offline, it asks through a dialog first. Exitaps is built from the
 * very intent BeginScreen started, so its flags, the ad page it loads and its two buttons are
 * checked along the path a user takes.
 */
package metaldetector.original.detector.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import metaldetector.original.detector.tools.R;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    public void onlineBackOpensTheExitScreenWhoseExitCloses() {
        BeginScreen screen = Robolectric.buildActivity(BeginScreen.class).setup().get();
        screen.onBackPressed();
        Intent exit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Exitaps.class.getName(), exit.getComponent().getClassName());
        // The flags must match exactly, so adding any other flag to this intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
        // BeginScreen also finishes itself, so the cleared task leaves only the exit screen.
        assertTrue(screen.isFinishing());

        // Passing the captured intent makes Exitaps start as it would after the real back press.
        Exitaps exitScreen = Robolectric.buildActivity(Exitaps.class, exit).setup().get();
        WebView page = exitScreen.findViewById(R.id.adwebs);
        // Like the start page, this is AppUtils.adsBase with a path appended.
        assertEquals("http://localhost:8080/ads/Exit/exitapps.html", shadowOf(page).getLastLoadedUrl());
        exitScreen.findViewById(R.id.appexiter).performClick();
        assertTrue(exitScreen.isFinishing());
    }

    @Test
    public void exitScreenBackReturnsToStart() {
        Exitaps exitScreen = Robolectric.buildActivity(Exitaps.class).setup().get();
        exitScreen.findViewById(R.id.reshoeapps).performClick();
        Intent start = shadowOf(exitScreen).getNextStartedActivity();
        assertEquals(BeginScreen.class.getName(), start.getComponent().getClassName());
        // Going back uses the same two flags, so the start screen replaces the exit screen instead
        // of stacking on it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, start.getFlags());
        assertTrue(exitScreen.isFinishing());
    }

    @Test
    public void offlineBackAsksFirst() {
        BeginScreenTest.goOffline();
        BeginScreen screen = Robolectric.buildActivity(BeginScreen.class).setup().get();
        screen.onBackPressed();
        // getLatestDialog gives the most recently shown dialog, so no reference to it is needed
        // from the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Exit this applications?",
                ((TextView) dialog.findViewById(R.id.namshowtitil)).getText().toString());
        dialog.findViewById(R.id.nobtns).performClick();
        assertFalse(dialog.isShowing());
        // Answering no only dismisses the dialog; the screen stays open.
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        // Takes the latest dialog again, whether the second press showed a new one or reshowed the
        // same one.
        ShadowDialog.getLatestDialog().findViewById(R.id.ysbtns).performClick();
        assertTrue(screen.isFinishing());
    }
}
