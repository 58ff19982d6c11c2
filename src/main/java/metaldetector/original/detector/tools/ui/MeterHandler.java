/*
 * Handler that splits the message text at "~~", putting the first part into magnetNameView and the
 * second into meterText; the text must contain "~~" or index 1 is out of range.
 */
package metaldetector.original.detector.tools.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class MeterHandler extends Handler {
    final Player player;

    MeterHandler(Player player) {
        this.player = player;
    }

    public final void handleMessage(Message msg) {
        String[] labels = msg.obj.toString().split("~~");
        player.magnetNameView.setText(labels[0]);
        player.meterText.setText(labels[1]);
        super.handleMessage(msg);
    }
}
