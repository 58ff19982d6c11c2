/*
 * Start screen that sets up an interstitial ad, a native ad and an HTML ad page, then wires four
 * image buttons to click listeners. The interstitial is loaded on creation, reloaded by
 * AdClosedListener after each close, and shown through showAd when Start is tapped. Back leads to
 * the exit screen when AppUtils.isOnline reports true, and otherwise to a Yes/No exit dialog. The
 * native ad follows the activity's pause, resume and destroy callbacks.
 */
package metaldetector.original.detector.tools.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import metaldetector.original.detector.tools.R;

public class BeginScreen extends Activity {
    public static String screenTag = "a";
    ImageView moreButton;
    ImageView rateButton;
    ImageView shareButton;
    ImageView startButton;
    private WebView adWebView;
    private InterstitialAd interstitialAd;
    private NativeExpressAdView nativeAd;

    /**
     * Releases the native ad before the activity goes; the null check covers a failed view lookup.
     */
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

    @SuppressLint("InlinedApi")
    public void onBackPressed() {
        try {

            // Online, back opens the exit screen and finishes this one; offline, it asks for
            // confirmation instead. Any exception here is caught and ignored, so the press then
            // does nothing.
            if (AppUtils.isOnline(getApplicationContext())) {
                Intent intent = new Intent(BeginScreen.this, Exitaps.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                final Dialog dialog = new Dialog(BeginScreen.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.deldilogs);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Touching outside does not close the dialog, so only its buttons or the back key
                // close it.
                dialog.setCanceledOnTouchOutside(false);
                TextView title = (TextView) dialog.findViewById(R.id.namshowtitil);
                Button yesButton = (Button) dialog.findViewById(R.id.ysbtns);
                Button noButton = (Button) dialog.findViewById(R.id.nobtns);
                title.setText("Are you sure you want to Exit this applications?");
                // Yes finishes this activity; No only dismisses the dialog.
                yesButton.setOnClickListener(new ExitClickListener(this));
                noButton.setOnClickListener(new DismissClickListener(this, dialog));
                dialog.show();
            }
        } catch (Exception ex) {
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insscreen);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        // The listener reloads after each close; requestAd here starts the first load so an ad may
        // be ready by the time Start is tapped.
        interstitialAd.setAdListener(new AdClosedListener(this));
        requestAd();

        // Offline, the native ad view keeps its place in the layout but gets zero height; nativeAd
        // is still assigned so the lifecycle methods forward to it.
        if (AppUtils.isOnline(getApplicationContext())) {
            this.nativeAd = ((NativeExpressAdView) findViewById(R.id.native_medium));
            AdRequest request=new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            nativeAd.loadAd(request);
        } else {
            this.nativeAd = ((NativeExpressAdView) findViewById(R.id.native_medium));
            this.nativeAd.getLayoutParams().height = 0;

        }
        // Exceptions from the WebView setup are caught and ignored, so the buttons below are still
        // wired; offline, GONE makes the page take no layout space.
        try {
            this.adWebView = ((WebView) findViewById(R.id.adwebs));
            if (AppUtils.isOnline(getApplicationContext())) {
                this.adWebView.getSettings().setJavaScriptEnabled(true);
                this.adWebView.getSettings().setLoadWithOverviewMode(true);
                this.adWebView.getSettings().setUseWideViewPort(true);
                this.adWebView.getSettings().setDomStorageEnabled(true);
                this.adWebView.loadUrl(AppUtils.resolveUrl(AppUtils.adsBase) + "Start/startscreenads.html");
                // A transparent background lets the layout show through behind the page.
                this.adWebView.setBackgroundColor(Color.TRANSPARENT);
                this.adWebView.setVisibility(View.VISIBLE);
            } else {
                this.adWebView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

        this.startButton = ((ImageView) findViewById(R.id.startapp));
        this.rateButton = ((ImageView) findViewById(R.id.rateapp));
        this.moreButton = ((ImageView) findViewById(R.id.moreapp));
        this.shareButton = ((ImageView) findViewById(R.id.shareapp));
        this.startButton.setOnClickListener(new StartClickListener(this));
        this.rateButton.setOnClickListener(new RateClickListener(this));
        this.moreButton.setOnClickListener(new MoreAppsClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Starts a load only when no ad is ready, so repeated calls leave a loaded ad in place;
     * interstitialAd must already be set, as onCreate does first.
     */
    final void requestAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows a ready ad; otherwise nothing appears this time and a load starts so a later call can
     * show one.
     */
    final void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            requestAd();

        }
    }
}
