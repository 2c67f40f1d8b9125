/*
 * Main-looper handler that sends message 100 to its owning ImageRequest's updateView, so view
 * updates requested off the UI thread run on it.
 */
package app.emoji.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RequestHandler extends Handler {
    final ImageRequest owner;

    RequestHandler(ImageRequest owner, Looper looper){
        super(looper);
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        if(msg.what == 100)
            this.owner.updateView();
    }
}
