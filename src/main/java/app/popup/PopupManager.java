/*
 * Suggests stickers for the text being typed and shows them in a popup above the input box.
 * showPopup stores a weak anchor and the keyword, then runs run on the SDK executor. run validates
 * the keyword, gathers suggestions and posts message 100 (show) or 101 (dismiss) to a main-looper
 * handler. The handler builds the window with createPopup and schedules a dismiss five seconds
 * later. A shared sequence counter, also bumped by touches on the popup, makes only the newest
 * pending dismiss take effect. popupWindow, scrollView and sequence are shared between this class
 * and the handler.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.common.util.DensityUtil;
import image.loader.ImageManager;
import app.emoji.loader.AppConfig;
import app.emoji.model.Emoji;
import app.emoji.panel.EmojiDao;
import app.emoji.panel.EmojiSdk;
import app.emoji.panel.EmojiSelectListener;
import app.stats.EventTracker;
import app.emoji.usage.EmojiInfo;

import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmsdk.widget.GifMovieView;
import com.ixdetec.bqmmsdk.widget.ResourceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The keyboard input of a sticker pop-up window is mainly for the management of
 * the pop-up window, the analysis of the words in the input box, and the query
 * of the sticker
 * 
 */
public class PopupManager implements Runnable {

	private static PopupManager instance;

	private EmojiSelectListener callback;

	/**
	 * Held weakly so a pending lookup does not keep a closed view alive. The handler drops the
	 * result once the view is gone.
	 */
	WeakReference<View> anchorView;

	private String keyword;

	PopupWindow popupWindow;

	/**
	 * The most recent popup's scroll view. The handler reads its touchState so the popup stays
	 * open while it is touched.
	 */
	PopupScrollView scrollView;

	/**
	 * Subtracted from the computed position in createPopup. Both stay 0 in this class.
	 */
	private int xOffset = 0;
	private int yOffset = 0;

	/**
	 * Each scheduled message 101 takes ++sequence as arg1, and the handler acts only on the
	 * current value or on -1. Example: a popup is shown with 1, then a touch ends two seconds
	 * later and schedules 2. The dismiss tagged 1 is ignored.
	 */
	int sequence = 0;
	
	/**
	 * Bound to the main looper, so popup creation and dismissal run on the UI thread although run
	 * executes on the SDK executor.
	 */
	Handler handler = new PopupHandler(this, Looper.getMainLooper());

	private PopupManager() {
		
	}

	/**
	 * Called from the handler on the main thread. It trims the list in place to 20 entries and
	 * builds one 90 dp square cell per emoji. It then closes any previous window and shows the new
	 * one. The window is returned even if showing it failed.
	 */
	@SuppressLint("NewApi")
	final PopupWindow createPopup(View anchor, EmojiSelectListener callback,
			List<Emoji> emojis) {
		Context context = anchor.getContext();
		if (emojis.size() > 20) {
			// The index stays at 20 while the list shrinks, so 25 suggestions lose their last 5.
			for (int i = 20; i < emojis.size(); ) {
				emojis.remove(i);
			}
		}
		scrollView = new PopupScrollView(context);
		ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		scrollView.setLayoutParams(wrapContentParams);
		scrollView.setHorizontalScrollBarEnabled(false);
		LinearLayout linearLayout = new LinearLayout(context);
		ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(linearLayoutParams);
		linearLayout
				.setBackgroundResource(ResourceUtil.getResourceId("drawable",
						"bqmm_shortcut_emoji_bg"));
		int padding = DensityUtil.dp2px(5F);
		linearLayout.setPadding(padding, padding, padding, padding);
		int size = DensityUtil.dp2px(90F);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
		for (Emoji emoji : emojis) {
			FrameLayout layout = new FrameLayout(context);
			layout.setLayoutParams(layoutParams);
			BQMMMessageText bqmmText = new BQMMMessageText(context);
			bqmmText.setStickerSize(size);
			layout.addView(bqmmText);
			linearLayout.addView(layout);
			// Emojis with a known image path are shown at once. The others get a loading animation
			// and an image request whose callback swaps in the emoji later.
			if (emoji.getPathofImage() != null) {
				bqmmText.showEmoji(emoji);
				// The sticker in the shortcut sticker bar cannot be clicked to show the large
				// map
				bqmmText.setDisableEmojiDetail(true);
				bqmmText.setDisableNextListenerUntilSuccess();
				bqmmText.setOnClickListener(new PopupClickListener(this, callback, emoji, context));
			} else {
				// show a loading animation until the image is loaded
				GifMovieView gifMovieView = new GifMovieView(context);
				gifMovieView.setLayoutParams(layoutParams);
				layout.addView(gifMovieView);
				gifMovieView.startLoadingAnimation();
				ImageManager.loadEmoji(emoji.getMainImage(), null,
						new EmojiLoadCallback(this, gifMovieView, bqmmText, emoji, callback, context),
						emoji.getGuid(), emoji.getPackageId());
			}
		}
		scrollView.addView(linearLayout);
		// Always contains only one pop-up window
		dismissPopup();
		// Horizontal padding plus one cell per emoji, capped at the screen width, beyond which the
		// view scrolls. For example, 3 emojis give 5 + 5 + 3 × 90 = 280 dp.
		int popopWidth = linearLayout.getPaddingLeft()
				+ linearLayout.getPaddingRight() + emojis.size() * size;
		int screenWidth = DensityUtil.getScreenWidth(context);
		if (popopWidth > screenWidth) {
			popopWidth = screenWidth;
		}
		PopupWindow window = new PopupWindow(scrollView, popopWidth,
				linearLayout.getPaddingTop() + linearLayout.getPaddingBottom()
						+ DensityUtil.dp2px(90F));
		// Not focusable, so the input box keeps focus and typing continues while the popup is
		// shown.
		window.setFocusable(false);
		window.setOutsideTouchable(true);
		// All the pop windows are aligned at the top right of the input box
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		try {
			// Puts the popup's right edge on the anchor's right edge and its bottom edge on the
			// anchor's top edge, each shifted by the offsets.
			window.showAtLocation(anchor, Gravity.NO_GRAVITY,
					location[0] + anchor.getWidth() - window.getWidth() - xOffset,
					location[1] - window.getHeight() - yOffset);
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
		EmojiInfo emojiInfo = new EmojiInfo();
		emojiInfo.setKeyword(keyword);
		EventTracker.logEvent(EventTracker.EventType.showEmojiPopup.toString(), emojiInfo);
		return window;
	}

	private synchronized static PopupManager obtainInstance() {
		if (instance == null) {
			instance = new PopupManager();
		}
		return instance;
	}

	private boolean containsGuid(List<Emoji> emojis, String guid) {
		if (emojis.size() <= 0) {
			return false;
		}
		for (int i = 0; i < emojis.size(); i ++) {
			if (emojis.get(i).getGuid().equals(guid)) {
				return true;
			}
		}
		return false;
	}

	final EmojiSelectListener getCallback() {
		if (this.callback == null) {
			this.callback = new SendEmojiCallback(this);
		}
		return this.callback;
	}

	public static PopupManager getInstance() {
		return obtainInstance();
	}

	/**
	 * remove the pop-up window of a sticker
	 */
	public void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * Looks up stickers for the text off the main thread and shows them above the anchor.
	 */
	public void showPopup(View anchor, String text) {
		anchorView = new WeakReference<View>(anchor);
		keyword = text;
		EmojiSdk.getInstance().getExecutor().execute(this);
	}

	/**
	 * Runs on the SDK executor. Text longer than 32 chars or malformed text ends the lookup with
	 * no message, leaving any open popup to its timed dismiss.
	 */
	@Override
	public void run() {
		// A text with a length of more than 32 will not pop up the sticker
		if (keyword.length() > 32) {
			return;
		}

		// There can only be one high surrogate consecutively
		// Cannot have an inverted low surrogate
		boolean hasHighSurrogate = false;
		char[] array = keyword.toCharArray();
		// Example: "a" followed by a valid surrogate pair passes. A low surrogate without a
		// preceding high one fails, as do two high surrogates in a row, a high surrogate as the
		// last char, or any undefined code point.
		for (int i = 0; i < array.length; i++) {
			if (Character.isHighSurrogate(array[i])) {
				if (hasHighSurrogate) {
					return;
				}
				if (i + 1 == array.length) {
					return;
				}
				hasHighSurrogate = true;
				continue;
			}
			if (Character.isLowSurrogate(array[i])) {
				if (i > 0 && Character.isSurrogatePair(array[i - 1], array[i])) {
					hasHighSurrogate = false;
					int codePoint = Character.toCodePoint(array[i - 1], array[i]);
					if (!Character.isDefined(codePoint)) {
						return;
					}
					continue;
				}
				return;
			}
			hasHighSurrogate = false;
			int codePoint = (int) array[i];
			if (!Character.isDefined(codePoint)) {
				return;
			}
		}
		EmojiDao dao = EmojiDao.getInstance();
		List<Emoji> emojis = null;
		try {
			emojis = dao.findSuggestions(keyword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (emojis == null) {
			emojis = new ArrayList<Emoji>();
		}
		if (emojis.size() > 0) {
			Iterator<Emoji> iterator = emojis.iterator();
			while (iterator.hasNext()) {
				Emoji emoji = iterator.next();
				// Drops suggestions whose package id matches no stored package. Entries with a
				// null package id are kept.
				if (emoji != null && emoji.getPackageId() != null &&
						dao.findPackagesByGuid(emoji.getPackageId()).size() <= 0) {
					iterator.remove();
				}
			}
		}
		// Cached suggestions are added only when fewer than 20 were found, and they may push the
		// list past 20; createPopup trims it. Example: 15 local and 10 cached with 3 shared guids
		// give 22, shown as 20.
		if (emojis.size() < 20) {
			List<Emoji> remoteEmojis = AppConfig.getInstance().getCachedSuggestions(keyword);
			if (remoteEmojis != null && remoteEmojis.size() > 0) {
				int size = remoteEmojis.size();
				for (int i = 0; i < size; i++) {
					if (!containsGuid(emojis, remoteEmojis.get(i).getGuid())) {
						emojis.add(remoteEmojis.get(i));
					}
				}
			}
		}
		if (emojis.size() > 0) {
			Message msg = Message.obtain();
			msg.what = 100;
			msg.obj = emojis;
			handler.sendMessage(msg);
		} else {
			Message msg = Message.obtain();
			msg.what = 101;
			// -1 passes the sequence check, so an empty result closes the current popup at once.
			msg.arg1 = -1;
			handler.sendMessage(msg);
		}
	}

	class PopupScrollView extends HorizontalScrollView {

		/**
		 * The default state is -1,Press is 0, retract is 1,Dragging is 2
		 */
		int touchState = -1;

		public PopupScrollView(Context context) {
			super(context);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchState = 0;
				break;
			// Sliding horizontally is treated like being pressed
			case MotionEvent.ACTION_MOVE:
				touchState = 2;
				break;
			// A fresh sequence number makes every earlier pending dismiss stale, so the popup
			// closes five seconds after the last touch ends.
			case MotionEvent.ACTION_UP:
				touchState = 1;
				Message msg = Message.obtain();
				msg.arg1 = ++sequence;
				msg.what = 101;
				handler.sendMessageDelayed(msg, 5000);
				break;
			default:
				break;
			}
			return super.dispatchTouchEvent(ev);
		}
	}
}
