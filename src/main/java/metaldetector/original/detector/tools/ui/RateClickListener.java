/*
 * Click handler that opens this app's store page through a market URI built from the package name.
 * If no activity handles the market scheme, the ActivityNotFoundException is caught and a long
 * toast is shown instead.
 */
package metaldetector.original.detector.tools.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateClickListener implements View.OnClickListener {
    final BeginScreen screen;

    RateClickListener(BeginScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        Uri uri = Uri
                .parse("market://details?id=" + screen.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            screen.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(screen, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }
}
