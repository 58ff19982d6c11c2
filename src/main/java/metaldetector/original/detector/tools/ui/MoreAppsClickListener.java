/*
 * Click handler that opens AppUtils.moreAppsUrl with a view intent. When no activity can handle
 * the intent, the ActivityNotFoundException is caught and a long toast is shown.
 */
package metaldetector.original.detector.tools.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsClickListener implements View.OnClickListener {
    final BeginScreen screen;

    MoreAppsClickListener(BeginScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.moreAppsUrl));
        try {
            screen.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(screen, "You don't have Google Play installed OR Internet connection",
                    Toast.LENGTH_LONG).show();
        }
    }
}
