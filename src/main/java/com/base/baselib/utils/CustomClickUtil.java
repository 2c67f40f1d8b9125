/*
 * Feeds a View's touch events into a GestureDetector and reduces them to click, double-tap and
 * long-press callbacks on a listener set with setCustomGestureDetectorListener. A single tap posts
 * a TAP message delayed by the system double-tap timeout, and a double tap removes that message,
 * so a click and a double tap are not both reported for the same taps. The double-tap callback
 * fires from onDoubleTapEvent on the second tap's up event. The isLongPress flag, set in
 * onLongPress and cleared on down, keeps a held second tap from counting as a double tap. The view
 * is held weakly, and in edit mode init is skipped, leaving the detector and handler null.
 */
package com.base.baselib.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

public class CustomClickUtil implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Delay, in milliseconds, before a single tap is reported as a click; a double tap inside this
     * window cancels it.
     */
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    private static final int LONG_PRESS = 2;
    private static final int TAP = 3;
    /**
     * Time of the most recent second-tap event that did not fire the double-tap callback; the 100
     * ms check in onDoubleTapEvent is measured from it.
     */
    private long lastDoubleTapTime;
    private boolean isLongPress = false;
    private GestureDetector mGestureDetector;
    private WeakReference<View> mView;
    private CustomGestureDetectorListener gestureDetectorListener;
    private final String TAG = getClass().getSimpleName();

    public CustomClickUtil(View view) {
        mView = new WeakReference<>(view);
        mView.get().setOnTouchListener(this);
        if (mView.get().isInEditMode())
            return;
        init();
    }

    /**
     * The given touch listener is installed in place of this object, so its owner must pass events
     * on through onTouchEvent for any gesture to be detected.
     */
    public CustomClickUtil(View view, View.OnTouchListener listener) {
        mView = new WeakReference<>(view);
        if (listener != null)
            mView.get().setOnTouchListener(listener);
        if (mView.get().isInEditMode())
            return;
        init();
    }

    private Handler mHandler;

    private void init() {
        // A Handler built with no arguments binds to the calling thread's Looper, so this object
        // must be constructed on a thread that has one, such as the main thread.
        mHandler = new GestureHandler();
        mGestureDetector = new GestureDetector(mView.get().getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            //长按
            public void onLongPress(MotionEvent e) {
                Log.e(TAG, "onLongPress: " + mView.get().getClass().getSimpleName() );
                isLongPress = true;
                if (gestureDetectorListener != null)
                    gestureDetectorListener.onLongPress(mView.get());
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.e(TAG, "onFling: " + mView.get().getClass().getSimpleName());
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.e(TAG, "onSingleTapUp: " + mView.get().getClass().getSimpleName());
                // With a 300 ms timeout, a tap at time 0 delivers onClick at 300 unless
                // onDoubleTap removes the message first.
                mHandler.sendEmptyMessageDelayed(TAP, DOUBLE_TAP_TIMEOUT);
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                Log.e(TAG, "onDown: " + mView.get().getClass().getSimpleName());
                // Each new press starts with the flag cleared, so a long press affects only the
                // gesture it occurred in.
                isLongPress = false;
                return super.onDown(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.e(TAG, "onSingleTapConfirmed: " + mView.get().getClass().getSimpleName());
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e(TAG, "onDoubleTap: " + mView.get().getClass().getSimpleName() );
                isLongPress = false;
                // Removing the pending click here is what stops the first tap of a double tap from
                // also reaching onClick.
                if (mHandler.hasMessages(TAP))
                    mHandler.removeMessages(TAP);
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                Log.e(TAG, "onDoubleTapEvent: " + mView.get().getClass().getSimpleName() );
                // This method is called for several events of the second tap. The listener fires
                // once, on the up event, when it comes within 100 ms of the previous event and no
                // long press has happened. Otherwise the time is stored for the next event.
                if (e.getActionMasked() == MotionEvent.ACTION_UP
                        && System.currentTimeMillis() - lastDoubleTapTime < 100 && !isLongPress) {
                    // For example, a second tap pressed at 1000 stores 1000, and an up at 1080
                    // fires the callback; move events also refresh the stored time, so a slow drag
                    // followed by release fires only if the up comes within 100 ms of the last
                    // move.
                    if (gestureDetectorListener != null)
                        gestureDetectorListener.onDoubleTap(e);
                } else {
                    lastDoubleTapTime = System.currentTimeMillis();
                }
                // The flag is cleared after every event, so it is checked only against the event
                // that follows a long press.
                isLongPress = false;
                return super.onDoubleTapEvent(e);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.e(TAG, "onTouch: " + event.getAction() + "    " + v.getClass().getSimpleName());
        mGestureDetector.onTouchEvent(event);
        // Returning true consumes every event, so the view keeps getting the rest of the gesture
        // and its own touch handling does not run.
        return true;
    }

    /**
     * Entry point for a caller that installed its own touch listener through the two-argument
     * constructor.
     */
    public void onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
    }

    /**
     * Runs on the Looper of the thread that created it; TAP is the only message it accepts, and
     * any other message throws.
     */
    private class GestureHandler extends Handler {

        GestureHandler() {
            super();
        }

        GestureHandler(Handler handler) {
            super(handler.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAP:
                    if (gestureDetectorListener != null)
                        gestureDetectorListener.onClick(mView.get());
                    break;
                default:
                    throw new RuntimeException("Unknown message " + msg);
            }
        }
    }

    public void setCustomGestureDetectorListener(CustomGestureDetectorListener listener) {
        this.gestureDetectorListener = listener;
    }

    public interface CustomGestureDetectorListener {
        void onClick(View view);

        void onDoubleTap(MotionEvent event);

        void onLongPress(View view);
    }

}
