/*
 * Click handler for Start: it launches the meter screen and then asks the start screen to show its
 * interstitial, or to load one if none is ready.
 */
package metaldetector.original.detector.tools.ui;

import android.content.Intent;
import android.view.View;

class StartClickListener implements View.OnClickListener {
    final BeginScreen screen;

    StartClickListener(BeginScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(screen, Player.class);
        screen.startActivity(intent);
        screen.showAd();
    }
}
