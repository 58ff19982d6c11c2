/*
 * Static state and helpers shared by the screens. The two link addresses are built once, when the
 * class is first used, and the store search link takes Player.combinedTag as it is at that moment.
 * isOnline asks the system connectivity service on every call, and resolveUrl makes sure a base
 * ends in a slash so page names can be appended directly.
 */
package metaldetector.original.detector.tools.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check and the addresses that the screens open.
 */
class AppUtils {
    /**
     * Base address of the app's own ad pages server, a setting that points at this machine.
     */
    static String adsBase = "http://localhost:8080/ads";
    /**
     * The piece of Player.combinedTag that no other file holds: a placeholder.
     */
    static final String tagPart = "x";
    /**
     * The store's list of the publisher's apps.
     */
    static String moreAppsUrl = "market://search?q=pub:" + Player.combinedTag;

    static boolean isOnline(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network, getActiveNetworkInfo gives null, and the null check makes that
        // count as offline. BeginScreenTest.goOffline relies on this.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Returns the address that page names are appended to: the base, ending in "/".
     */
    static String resolveUrl(String base) {
        // For example, "ads" becomes "ads/", and "ads/" is returned unchanged, so no double slash
        // appears.
        return base.endsWith("/") ? base : base + "/";
    }
}
