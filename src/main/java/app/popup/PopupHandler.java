package app.popup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.emoji.model.Emoji;

import java.util.List;

/**
 * Runs on the main looper. Message 100 shows a popup with the found stickers, and message 101 asks
 * for it to be dismissed.
 */
class PopupHandler extends Handler {

	final PopupManager owner;

	PopupHandler(PopupManager owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			// Nothing is shown once the anchor view has been collected.
			if (owner.anchorView.get() == null) {
				return;
			}
			List<Emoji> emojis = (List<Emoji>) msg.obj;
			owner.popupWindow = owner.createPopup(owner.anchorView.get(),
					owner.getCallback(), emojis);

			Message remove = Message.obtain();
			/**
			 * current msg's seq. If the seq is inconsistent with the seq in the outer class, it indicates that the
			 *  current is the old message. We don't want to process it. Sequences are only used to determine in the 
			 *  event-driven code that only the latest events are executed
			 */
			remove.arg1 = ++owner.sequence;
			remove.what = 101;
			owner.handler.sendMessageDelayed(remove, 5000);
			break;
		case 101:
			// Dismissal requests, including the -1 ones, are ignored while the strip is pressed or
			// dragged. Releasing it schedules a new request.
			if (owner.scrollView != null && (owner.scrollView.touchState == 0 ||
					owner.scrollView.touchState == 2)) {
				return;
			}
			/**
			 * current msg's seq. If the seq is not the same as the seq in the outer class, it indicates that
			 *  the current msg is a history message and does not want to process it; -1 means no sticker
			 *  was found, so the popup is always removed
			 */
			if (msg.arg1 != owner.sequence && msg.arg1 != -1) {
				return;
			}
			owner.dismissPopup();
			break;
		default:
			break;
		}
	}
}
