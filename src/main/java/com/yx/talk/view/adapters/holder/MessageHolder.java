/*
 * Binds one row of the message list and turns gestures on it into MessageAdpter listener calls.
 * Touches on relative_allview go to onTouch, which tints ctl_layout, remembers the press and feeds
 * customClickUtil. That detector calls back onClick or onDoubleTap, both reported as
 * onMessageListClick, or onLongPress, which starts a voice recording by sending a synthetic press
 * to voice_btn. While triggerRecording is set, onTouch copies the rest of the gesture to
 * voice_btn, and the finished recording comes back through onFinishedRecord. Taps on the head
 * image and voice_receiver_image, and long presses on show_msg_send, are reported as
 * onMessageHeadClick.
 */
package com.yx.talk.view.adapters.holder;

import android.content.Context;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.utils.CustomClickUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.R;
import com.yx.talk.view.adapters.MessageAdpter;
import com.yx.talk.widgets.view.RecordButton;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import java.util.List;

public class MessageHolder extends RecyclerView.ViewHolder implements CustomClickUtil.CustomGestureDetectorListener,
        View.OnTouchListener, RecordButton.OnFinishedRecordListener {
    public final View mView;

    public final ImageView img, iv_down;
    public final TextView nick,tvOccupation, time, txt_unread, txt_delete, unread_number,
            tvaite, txt_topping, tvDraft,voice_time;
    public final BQMMMessageText content;
    public final RelativeLayout relative_allview;
    public final ConstraintLayout ctl_layout;
    private MessageAdpter.OnMessageItemClickListener mMessageListClickListener;
    private CustomClickUtil customClickUtil;
    private CustomClickUtil rightClickUtil;
    public Context context;
    /**
     * A copy of the last ACTION_DOWN on relative_allview; its X is the start point of the
     * synthetic recording press.
     */
    private MotionEvent downEvent;
    public final LinearLayout ll_unread, ll_message_item_container, show_msg_send, voice_receiver_image;
    public final SwipeMenuLayout slideLayout;
    public final Space sp_head_line;


    public final View tvOccupationLine;
    public final RecordButton voice_btn;
    /**
     * Y of the last ACTION_DOWN, used with downEvent's X when starting a recording.
     */
    private float downY;
    /**
     * Wall-clock time of the last ACTION_DOWN, compared on ACTION_UP with the 100 ms threshold
     * that picks the background colour.
     */
    private long downTime;
    private long headClickStep;

    public MessageHolder(Context context, View view,
                         MessageAdpter.OnMessageItemClickListener messageClickListener) {
        super(view);

        mView = view;
        this.context = context;
        // downEvent stays null until the first ACTION_DOWN reaches onTouch. onTouch stores it
        // before passing the event to customClickUtil, so a long press detected from that stream
        // finds it set.
        downEvent=null;
        this.mMessageListClickListener = messageClickListener;


        img = view.findViewById(R.id.head_image);
        relative_allview = view.findViewById(R.id.relative_allview);
        ctl_layout = view.findViewById(R.id.ctl_layout);
        txt_delete = view.findViewById(R.id.txt_delete);
        txt_unread = view.findViewById(R.id.txt_unread);
        txt_topping = view.findViewById(R.id.txt_topping);
        ll_unread = view.findViewById(R.id.ll_unread);

        content = view.findViewById(R.id.content);
        nick = view.findViewById(R.id.txt_nick);
        tvOccupation = view.findViewById(R.id.tv_occupation);
        time = view.findViewById(R.id.time);
        unread_number = view.findViewById(R.id.unread_number);
        tvaite = view.findViewById(R.id.ateMeView);
        slideLayout = view.findViewById(R.id.slideLayout);
        ll_message_item_container = view.findViewById(R.id.ll_message_item_container);
        sp_head_line = view.findViewById(R.id.sp_head_line);


        tvOccupationLine = view.findViewById(R.id.view);
        tvDraft = view.findViewById(R.id.tv_draft);
        voice_btn = view.findViewById(R.id.voice_btn);
        show_msg_send = view.findViewById(R.id.show_msg_send);
        voice_receiver_image = view.findViewById(R.id.voice_receiver_image);
        voice_time = view.findViewById(R.id.voice_time);
        iv_down = view.findViewById(R.id.iv_down);


        // voice_btn reports finished recordings back to this holder, which forwards them with the
        // row position.
        voice_btn.setOnFinishedRecordListener(this);
        // customClickUtil gets relative_allview's events through onTouch, because this holder is
        // made that view's touch listener, and it calls back onClick, onDoubleTap and onLongPress
        // here.
        customClickUtil = new CustomClickUtil(relative_allview, null);
        relative_allview.setOnTouchListener(this);
        customClickUtil.setCustomGestureDetectorListener(this);
        // rightClickUtil detects gestures on show_msg_send through its own listener, separately
        // from the row gestures that this holder handles.
        rightClickUtil = new CustomClickUtil(show_msg_send);
        rightClickUtil.setCustomGestureDetectorListener(new CustomClickUtil.CustomGestureDetectorListener() {
            // Starts at 0, so the first long press always passes the 500 ms check.
            private long lastLongPressTime;

            @Override
            public void onClick(View v) {
                if (mMessageListClickListener != null) {
                    // The row is tinted grey before the tap is reported.
                    ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.F7F7F7));
                    mMessageListClickListener.onMessageListClick(v, getAdapterPosition());
                }
            }

            @Override
            public void onDoubleTap(MotionEvent event) {

            }


            @Override
            public void onLongPress(View view) {
                // Ignore repeated long presses within 500 ms
                if (System.currentTimeMillis() - lastLongPressTime < 500) {
                    return;
                }
                // Updated only for presses that pass. For example, presses at 1000, 1300 and 1600
                // ms fire at 1000 and 1600, because 1300 is 300 ms after the last accepted press
                // and 1600 is 600 ms after it.
                lastLongPressTime = System.currentTimeMillis();
                if (mMessageListClickListener != null) {
                    mMessageListClickListener.onMessageHeadClick(show_msg_send, getAdapterPosition());
                }
            }
        });
        // The head image reports through onMessageHeadClick, with the image as the view, instead
        // of through the row tap path.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageListClickListener != null) {
                    mMessageListClickListener.onMessageHeadClick(v, getAdapterPosition());
                }
            }
        });
        // voice_receiver_image uses the same head-click callback, so the listener has to tell the
        // sources apart by the view it receives.
        voice_receiver_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageListClickListener != null) {
                    mMessageListClickListener.onMessageHeadClick(v, getAdapterPosition());
                }
            }
        });
    }

    /**
     * Called by customClickUtil for a single tap on relative_allview.
     */
    @Override
    public void onClick(View view) {
        if (mMessageListClickListener != null) {
            mMessageListClickListener.onMessageListClick(view, getAdapterPosition());
        }
    }

    @Override
    public void onLongPress(View view) {
        // Recording starts below only if both permissions are already granted; otherwise the
        // request is shown and the user long-presses again once they are granted.
        PermissionRequest request = PermissionRequest.with(context);
        request.permissions(new String[]{
                "android.permission.RECORD_AUDIO",
                "android.permission.MANAGE_EXTERNAL_STORAGE"
        });
        request.callback(new PermissionCallback() {
            @Override
            public void onDenied(List<String> denied, boolean quick) {
                PermissionRequest.handleDenied(context, denied, quick);
            }

            @Override
            public void onGranted(List<String> granted, boolean isAll) {

            }
        });

        // A null listener also stops recording from starting; the long press then only builds the
        // permission request.
        if (mMessageListClickListener != null && PermissionRequest.isGranted(context,
                "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // Start recording by sending a synthetic ACTION_DOWN at the last touch position to the record button
            triggerRecording[0] = true;
            // The synthetic event is stamped with the current uptime as both down and event time,
            // and uses the stored press coordinates from relative_allview's frame unchanged.
            // Setting the flag first makes onTouch route the rest of the gesture to voice_btn.
            long downUpTime = SystemClock.uptimeMillis();
            voice_btn.onTouchEvent(MotionEvent.obtain(downUpTime, downUpTime, MotionEvent.ACTION_DOWN, downEvent.getX(),
                    downY, 0));
        }
    }

    /**
     * A double tap is reported like a single tap, always with relative_allview as the view.
     */
    @Override
    public void onDoubleTap(MotionEvent event) {
        if (mMessageListClickListener != null) {
            mMessageListClickListener.onMessageListClick(relative_allview, getAdapterPosition());
        }
    }

    /**
     * Shared between onLongPress and onTouch. It is true from the synthetic press until the next
     * ACTION_UP or ACTION_CANCEL, and during that time every touch on relative_allview is copied
     * to voice_btn.
     */
    private boolean[] triggerRecording = new boolean[]{false};

    /**
     * Returning true consumes every event, so relative_allview's own click handling never runs,
     * and taps, double taps and long presses reach this holder only through customClickUtil.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.F7F7F7));
            // The event is copied because the framework reuses the object it passes in.
            downEvent = MotionEvent.obtain(event);
            downY = event.getY();
            downTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A quick tap keeps the grey tint and a longer hold restores white. For example, a
            // press at 1000 ms released at 1080 ms is 80 ms, below 100, so the row stays F7F7F7; a
            // release at 1250 ms is 250 ms, so the row turns white.
            if (System.currentTimeMillis() - downTime < 100) {
                ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.F7F7F7));
            } else {
                ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // Every cancel reaches voice_btn once, whether or not a recording was triggered.
            if (!triggerRecording[0]) {
                voice_btn.onTouchEvent(MotionEvent.obtain(event));
            }
        }
        // While recording, the record button receives the rest of the gesture
        if (triggerRecording[0]) {
            voice_btn.onTouchEvent(MotionEvent.obtain(event));
        }

        // The flag is cleared only after the UP or CANCEL has been forwarded above, so voice_btn
        // always sees the end of the gesture it was given.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            triggerRecording[0] = false;
        }
        // The detector runs last, after colouring and recording routing, on every event including
        // the one that ends a recording.
        customClickUtil.onTouchEvent(event);
        return true;
    }

    /**
     * These touch-phase callbacks are empty; colouring and record routing for the same phases are
     * done directly in onTouch.
     */
    @Override
    public void onActionDown() {

    }

    @Override
    public void onActionUp() {

    }

    @Override
    public void onActionMove() {

    }

    /**
     * recordPath comes from voice_btn and is passed on with the row's position at the moment
     * recording ends.
     */
    @Override
    public void onFinishedRecord(String recordPath) {
        if (mMessageListClickListener != null) {
            mMessageListClickListener.onFinishedRecord(recordPath, getAdapterPosition());
        }
    }

    /**
     * readCancel and noCancel are empty, so of the recording outcomes only onFinishedRecord
     * produces a listener call.
     */
    @Override
    public void readCancel() {

    }

    @Override
    public void noCancel() {

    }
}
