/*
 * Click handler for the Yes button of the exit dialog; it finishes the start screen and ignores
 * any exception thrown.
 */
package metaldetector.original.detector.tools.ui;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final BeginScreen screen;

    ExitClickListener(BeginScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View v) {
        try {
            screen.finish();
        } catch (Exception ignored) {
        }
    }
}
