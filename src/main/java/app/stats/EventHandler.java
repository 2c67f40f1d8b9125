package app.stats;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 100 runs the tracker's upload check, which schedules the next one.
 */
class EventHandler extends Handler {

    EventHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            EventTracker.scheduleUpload();
        }
    }
}
