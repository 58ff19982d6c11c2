/*
 * Drives the Player screen with magnetometer events sent through the shadow SensorManager and
 * reads back its labels and the needle angle of MetalDetectorView. It also checks when the sensor
 * listener is registered and measures the view directly. The sensor is added after create(),
 * because player.sensorManager exists only then, and before start and resume. That way it is
 * present when the screen looks it up.
 */
package metaldetector.original.detector.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;

import metaldetector.original.detector.tools.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    /**
     * JUnit makes a new test object per test, so each test gets its own controller and activity.
     */
    private final ActivityController<Player> controller = Robolectric.buildActivity(Player.class);

    /** Opens the meter screen on a device that has a magnetometer. */
    private Player show() {
        Player player = controller.create().get();
        shadowOf(player.sensorManager).addSensor(magnetometer);
        controller.start().resume().visible();
        return player;
    }

    /**
     * Delivers one reading to every registered listener. Idling the main looper then runs any UI
     * updates posted in response, before the assertions look.
     */
    private void read(Player player, float x, float y, float z) {
        shadowOf(player.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{x, y, z}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * angle is private in MetalDetectorView and read by reflection, so renaming it breaks these
     * tests when they run.
     */
    private static float needle(Player player) throws Exception {
        Field angle = MetalDetectorView.class.getDeclaredField("angle");
        angle.setAccessible(true);
        return angle.getFloat(player.findViewById(R.id.pimeters));
    }

    @Test
    public void readingMovesLabelsAndNeedle() throws Exception {
        Player player = show();
        // Before any reading, the needle rests at 30.
        assertEquals(30, needle(player), 0);
        // The vector (30, 40, 0) has length 50, which the label shows, and the needle moves from
        // 30 to 55.
        read(player, 30, 40, 0);
        assertTrue(((TextView) player.findViewById(R.id.mangnetnames)).getText().toString()
                .startsWith("Magnetic Field 50"));
        // Each axis is printed as a float with one decimal place.
        assertEquals("X=30.0, Y=40.0, Z=0.0",
                ((TextView) player.findViewById(R.id.textviewmeters)).getText().toString());
        assertEquals(55, needle(player), 0);
    }

    @Test
    public void needleMapsStrongFieldsBelowHalfTurn() throws Exception {
        Player player = show();
        read(player, 0, 60, 0);
        assertEquals(60, needle(player), 0);
        // Lengths 60 and 100 give needle angles of 60 and 20, so a stronger field can show a
        // smaller angle. Any change to the mapping must keep both points.
        read(player, 60, 80, 0);
        assertEquals(20, needle(player), 0);
    }

    @Test
    public void listenerIsRegisteredOnlyWhileShown() {
        Player player = show();
        SensorManager sensors = player.sensorManager;
        // The activity itself is the registered listener.
        assertTrue(shadowOf(sensors).hasListener(player));
        // After pause and stop the listener is gone. The test does not show which of the two
        // unregisters it.
        controller.pause().stop();
        assertFalse(shadowOf(sensors).hasListener(player));
    }

    @Test
    public void meterStaysSquareAndOnlyShrinks() {
        // MetalDetectorView sizes itself from these statics, so they are set before it is built.
        Player.screenWidth = 1080;
        Player.screenHeight = 1920;
        MetalDetectorView view = new MetalDetectorView(RuntimeEnvironment.getApplication());
        // With no limit, the view takes the screen width, 1080, for both sides.
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(free, free);
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(1080, view.getMeasuredHeight());
        // A 540 cap on width shrinks both sides to 540, even though the height allows 2000, which
        // keeps the view square.
        view.measure(MeasureSpec.makeMeasureSpec(540, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST));
        assertEquals(540, view.getMeasuredWidth());
        assertEquals(540, view.getMeasuredHeight());
        int roomy = MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST);
        // A 2000 cap is more room than needed, and the view still stops at 1080, so it only ever
        // shrinks.
        view.measure(roomy, roomy);
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(1080, view.getMeasuredHeight());
    }
}
