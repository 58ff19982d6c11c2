// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members this app
// calls. Ads are a service that is not rebuilt.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called once an interstitial that was shown is closed. */
    public void onAdClosed() {
    }
}
