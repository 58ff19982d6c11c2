/*
 * Meter screen that reads the magnetic field sensor while visible and drives the needle view and
 * two text labels. onSensorChanged computes the field magnitude, maps it onto the needle scale for
 * MetalDetectorView.setHandle, and sends the raw values as text through MeterHandler, which
 * updates the labels. The sensor listener is registered in onStart and removed in onStop, and the
 * native ad follows the pause, resume and destroy callbacks.
 */
package metaldetector.original.detector.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import metaldetector.original.detector.tools.ApplicationController;
import metaldetector.original.detector.tools.R;

public class Player extends Activity implements SensorEventListener {
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Built once, when the class initialises, by concatenating static strings of other classes.
     */
    public static String combinedTag = ApplicationController.prefix + BeginScreen.screenTag + Exitaps.exitTag + AppUtils.tagPart + MetalDetectorView.viewTag
            + "a"
            + MetalDetectorView.viewTag + "a";
    public SensorManager sensorManager;
    TextView magnetNameView;
    TextView meterText;
    private MetalDetectorView meterView;
    private NativeExpressAdView nativeAd;
    /**
     * Created with the activity on the main thread, so label updates it handles run there.
     */
    private Handler meterHandler = new MeterHandler(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen size goes into static fields before setContentView because MetalDetectorView's
        // constructor reads them while the layout is inflated.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        setContentView(R.layout.main);
        if (AppUtils.isOnline(getApplicationContext())) {
            this.nativeAd = ((NativeExpressAdView) findViewById(R.id.native_medium));
            AdRequest request=new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            this.nativeAd.loadAd(request);
        } else {
            this.nativeAd = ((NativeExpressAdView) findViewById(R.id.native_medium));
            this.nativeAd.getLayoutParams().height = 0;
        }
        this.sensorManager = ((SensorManager) getSystemService(Context.SENSOR_SERVICE));

        this.meterView = ((MetalDetectorView) findViewById(R.id.pimeters));
        this.magnetNameView = ((TextView) findViewById(R.id.mangnetnames));

        this.meterText = ((TextView) findViewById(R.id.textviewmeters));
        // Value 30 points the needle half a turn round, the same value a zero reading maps to.
        this.meterView.setHandle(30);
        Log.v(" ", "Started Service");
    }

    protected void onDestroy() {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        if (this.nativeAd != null) {
            this.nativeAd.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.nativeAd != null) {
            this.nativeAd.resume();
        }
    }

    public void onSensorChanged(SensorEvent event) {
        // Magnitude of the three axis readings, truncated to int: readings 30, 40, 0 give 50.
        int mfield = (int) Math
                .sqrt(Math.pow(event.values[0], 2.0D)
                        + Math.pow(event.values[1], 2.0D)
                        + Math.pow(event.values[2], 2.0D));
        Message msg = Message.obtain(this.meterHandler);
        // The handler splits the text at "~~" into its two labels
        msg.obj = ("Magnetic Field " + mfield + "½T~~X=" + event.values[0] + ", Y=" + event.values[1] + ", Z=" + event.values[2]);
        // Magnitudes 0 to 60 map to 30 to 60, so 40 becomes 50; above 60 the value starts low
        // again, so 100 becomes 20. The square root is never negative, so the else branch only
        // sees values above 60.
        if ((mfield >= 0) && (mfield <= 60)) {
            mfield = mfield / 2 + 30;
        } else {
            if (mfield > 60) {
                mfield -= 60;
                mfield /= 2;
            }
        }
        this.meterView.setHandle(mfield);
        this.meterHandler.sendMessage(msg);
    }

    /**
     * Accuracy changes are not used.
     */
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onStart() {
        super.onStart();
        // Unregistering in onStop stops readings while the screen is hidden.
        this.sensorManager.registerListener(this,
                this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void onStop() {
        super.onStop();
        this.sensorManager.unregisterListener(this);
    }
}
