/*
 * Android Application subclass whose onCreate records the running instance in a static field and
 * which holds static string constants read elsewhere.
 */
package metaldetector.original.detector.tools;

import android.app.Application;

public class ApplicationController extends Application {
    public static final String TAG = ApplicationController.class.getSimpleName();
    private static ApplicationController mInstance;
    public static String prefix = "r";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

}
