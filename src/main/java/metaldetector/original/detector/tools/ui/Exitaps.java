/*
 * Exit screen with two image buttons and an HTML ad page. The exit button finishes this activity
 * through FinishClickListener, and the back button returns to the start screen through
 * BackToStartClickListener. The ad page loads only when AppUtils.isOnline reports true and is
 * otherwise hidden.
 */
package metaldetector.original.detector.tools.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import metaldetector.original.detector.tools.R;

public class Exitaps extends Activity {
    public static String exitTag = "j";
    ImageView backButton;
    ImageView exitButton;
    private int displayWidth;
    private WebView adWebView;

    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitadss);
        this.exitButton = ((ImageView) findViewById(R.id.appexiter));
        this.backButton = ((ImageView) findViewById(R.id.reshoeapps));
        this.exitButton.setOnClickListener(new FinishClickListener(this));
        this.backButton.setOnClickListener(new BackToStartClickListener(this));
        // Both buttons are wired before this block, so an exception while setting up the WebView,
        // which is caught and ignored, still leaves them working.
        try {
            this.adWebView = ((WebView) findViewById(R.id.adwebs));

            this.displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (AppUtils.isOnline(getApplicationContext())) {
                ViewGroup.LayoutParams params = this.adWebView.getLayoutParams();

                this.adWebView.setLayoutParams(params);

                this.adWebView.getSettings().setJavaScriptEnabled(true);
                this.adWebView.getSettings().setLoadWithOverviewMode(true);
                this.adWebView.getSettings().setUseWideViewPort(true);
                this.adWebView.getSettings().setDomStorageEnabled(true);
                // JavaScript and DOM storage are enabled before the load so the page's scripts can
                // run; overview mode with a wide viewport fits the page to the view width.
                this.adWebView.loadUrl(AppUtils.resolveUrl(AppUtils.adsBase) + "Exit/exitapps.html");
                this.adWebView.setBackgroundColor(Color.TRANSPARENT);
                this.adWebView.setVisibility(View.VISIBLE);

            } else {
                this.adWebView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }
}
