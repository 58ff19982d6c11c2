/*
 * Click handler for the No button of the start screen's exit dialog; it dismisses that dialog and
 * leaves the activity running.
 */
package metaldetector.original.detector.tools.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BeginScreen screen;
    private final Dialog dialog;

    DismissClickListener(BeginScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }
}
