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
        Intent localIntent = new Intent(Intent.ACTION_SEND);
        localIntent.setType("text/plain");
        localIntent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + screen.getPackageName());
        screen.startActivity(Intent.createChooser(localIntent, "Share via"));
    }
}
