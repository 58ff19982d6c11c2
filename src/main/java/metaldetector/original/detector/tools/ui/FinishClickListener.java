/*
 * Click handler on the exit screen that only finishes that activity.
 */
package metaldetector.original.detector.tools.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Exitaps screen;

    FinishClickListener(Exitaps screen) {
        this.screen = screen;
    }

    public final void onClick(View v) {
        screen.finish();
    }
}
