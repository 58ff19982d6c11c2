/*
 * Resolves the launch component from the package manager's view of the manifest, so this fails if
 * the launcher activity or the application class changes there.
 */
package metaldetector.original.detector.tools;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import metaldetector.original.detector.tools.ui.BeginScreen;

/**
 * Starts the app as a phone's launcher does: the launcher intent for the package opens the start
 * screen, with its buttons wired. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentOpensStartScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class the manifest names, so this fails if that
        // class is not ApplicationController.
        assertTrue(app instanceof ApplicationController);

        // getLaunchIntentForPackage gives null when no activity has the launcher category. The
        // next line then throws instead of failing an assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> started = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        assertSame(BeginScreen.class, started);

        // setup() runs create, start, resume and visible, so listeners attached in any of those
        // steps are in place.
        Activity screen = Robolectric.buildActivity(started, launch).setup().get();
        // Checks only that a listener exists. What each button does is tested in BeginScreenTest.
        for (int button : new int[]{R.id.startapp, R.id.rateapp, R.id.moreapp, R.id.shareapp}) {
            assertTrue(screen.findViewById(button).hasOnClickListeners());
        }
        System.out.println("Started " + started.getSimpleName() + " from the launcher intent of "
                + app.getPackageName());
    }
}
