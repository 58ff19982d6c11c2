/*
 * Click handler on the exit screen that returns to the start screen.
 */
package metaldetector.original.detector.tools.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class BackToStartClickListener implements View.OnClickListener {
    final Exitaps screen;

    BackToStartClickListener(Exitaps screen) {
        this.screen = screen;
    }

    @SuppressLint("InlinedApi")
    public final void onClick(View v) {
        Intent intent = new Intent(screen, BeginScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        screen.startActivity(intent);

        // Finishing after the launch removes the exit screen, so back from the start screen does
        // not come back to it.
        screen.finish();
    }
}
