/*
 * Reloads the start screen's interstitial each time one is closed, so another can be ready for the
 * next Start tap.
 */
package metaldetector.original.detector.tools.ui;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final BeginScreen screen;

    AdClosedListener(BeginScreen screen) {
        this.screen = screen;
    }

    public final void onAdClosed() {
        screen.requestAd();
    }
}
