/*
 * Click handler that shares this app's store page as plain text through the system chooser. The
 * page comes from the package name of the BeginScreen it holds.
 */
package metaldetector.original.detector.tools.ui;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final BeginScreen screen;

    ShareClickListener(BeginScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        // Shares a link to the store page of this app's own package name, as RateClickListener opens.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + screen.getPackageName());
        // The chooser wraps the send intent, so tests find it under EXTRA_INTENT.
        screen.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
