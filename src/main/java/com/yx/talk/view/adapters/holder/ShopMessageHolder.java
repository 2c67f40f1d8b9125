/*
 * Holds one conversation row that can also record voice, turning touches into list callbacks, a
 * highlight on ctl_layout and a recording gesture on voice_btn. Every touch on relative_allview
 * goes through onTouch, which paints the highlight and saves the press point. It then hands the
 * event to customClickUtil, whose gesture callbacks come back to this holder. A long press checks
 * the recording permissions and, if they are held, fakes a press on voice_btn; until the finger
 * lifts, onTouch then feeds each event to voice_btn too. Taps on the avatar, show_msg_send and
 * voice_receiver_image reach the listener directly.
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
import com.yx.talk.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.view.adapters.MessageAdpter;
import com.yx.talk.widgets.view.RecordButton;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import java.util.List;

public class ShopMessageHolder extends RecyclerView.ViewHolder implements CustomClickUtil.CustomGestureDetectorListener, View.OnTouchListener, RecordButton.FinishedRecordListener {
    public final View mView;
    public final ImageView img,iv_down;
    public final RelativeLayout relative_allview;
    public final ConstraintLayout ctl_layout;
    public final TextView txt_delete;
    public final TextView txt_unread,txt_topping;
    public final BQMMMessageText content;
    public final TextView time,nick,unread_number,tvaite,tvOccupation,tvDraft;
    public final SwipeMenuLayout slideLayout;
    public final LinearLayout ll_message_item_container;
    public final LinearLayout ll_unread;
    public final View tvOccupationLine;
    public final Space sp_head_line;
    public Context context;
    /**
     * May be null; every callback in this holder checks it first and otherwise does nothing.
     */
    private MessageAdpter.OnMessageItemClickListener mMessageListClickListener ;
    public final RecordButton voice_btn;
    public final LinearLayout show_msg_send,voice_receiver_image;
    public final TextView voice_time;
    /**
     * customClickUtil reads gestures on relative_allview and reports them to this holder;
     * rightClickUtil is built on show_msg_send and reports to its own anonymous listener.
     */
    private CustomClickUtil rightClickUtil,customClickUtil;
    /**
     * downTime is the wall-clock time of the last ACTION_DOWN. It is used to tell a quick tap from
     * a longer press when the finger lifts.
     */
    private long downTime,headClickStep;
    /**
     * One-element array used as a mutable flag. onLongPress sets it when a recording is started,
     * and onTouch reads and clears it, so voice_btn receives the rest of that gesture.
     */
    private boolean[] triggerRecording = {false};
    public ShopMessageHolder(Context context, View itemView, MessageAdpter.OnMessageItemClickListener listener) {
        super(itemView);
        mView = itemView;
        this.context=context;
        // Starts with no saved press; onTouch stores one on the first ACTION_DOWN.
        downEvent=null;
        mMessageListClickListener = listener;
        img = itemView.findViewById(R.id.img);
        relative_allview = itemView.findViewById(R.id.relative_allview);
        ctl_layout = itemView.findViewById(R.id.ctl_layout);
        txt_delete =  itemView.findViewById(R.id.txt_delete);
        txt_unread =  itemView.findViewById(R.id.txt_unread);
        txt_topping = itemView.findViewById(R.id.txt_topping);
        ll_unread = itemView.findViewById(R.id.ll_unread);
        content =  itemView.findViewById(R.id.content);
        nick =  itemView.findViewById(R.id.nick);
        tvOccupation =  itemView.findViewById(R.id.tv_occupation);
        time =  itemView.findViewById(R.id.time);
        unread_number =  itemView.findViewById(R.id.unread_number);
        tvaite =  itemView.findViewById(R.id.tvaite);
        slideLayout =  itemView.findViewById(R.id.swipeMenulayout);
        ll_message_item_container =  itemView.findViewById(R.id.ll_message_item_container);
        sp_head_line =  itemView.findViewById(R.id.sp_head_line);
        tvOccupationLine =  itemView.findViewById(R.id.tv_occupation_line);
        tvDraft =  itemView.findViewById(R.id.tv_draft);
        voice_btn=(RecordButton) itemView.findViewById(R.id.voice_btn);
        show_msg_send=(LinearLayout)itemView.findViewById(R.id.show_msg_send);
        voice_receiver_image=(LinearLayout)itemView.findViewById(R.id.voice_receiver_image);
        voice_time=(TextView) itemView.findViewById(R.id.voice_time);
        iv_down=(ImageView) itemView.findViewById(R.id.iv_down);
        // When voice_btn finishes a recording, onFinishedRecord passes the file path and this
        // row's position to the listener.
        voice_btn.setOnFinishedRecordListener(this);
        customClickUtil = new CustomClickUtil(relative_allview,null);
        // This holder's onTouch receives each touch on relative_allview and forwards it to
        // customClickUtil after its own handling.
        relative_allview.setOnTouchListener(this);
        customClickUtil.setCustomGestureDetectorListener(this);
        rightClickUtil=new CustomClickUtil(show_msg_send);
        rightClickUtil.setCustomGestureDetectorListener(new CustomClickUtil.CustomGestureDetectorListener() {
            // Time of the last long press that was acted on, kept inside this listener so the
            // limit applies to show_msg_send alone.
            private long lastLongPressTime;
            @Override
            public void onClick(View view) {
                if (mMessageListClickListener != null){
                    // The row is highlighted before the list callback runs.
                    ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light_color));
                    mMessageListClickListener.onMessageListClick(view,getAdapterPosition());
                }
            }

            @Override
            public void onLongPress(View view) {
                // A long press within 500 ms of the last accepted one is ignored. For example, if
                // one is accepted at 1000, one at 1300 is dropped and one at 1600 is taken. The
                // time changes only when a press is accepted, so dropped presses do not extend the
                // wait.
                if (System.currentTimeMillis() - lastLongPressTime < 500) {
                    return; // 忽略第二次长按事件
                }
                lastLongPressTime = System.currentTimeMillis();
                if (mMessageListClickListener != null){
                    // This passes show_msg_send itself, not the view given to this method,
                    // together with the current adapter position.
                    mMessageListClickListener.onMessageHeadClick(show_msg_send,getAdapterPosition());
                }
            }

            // Double taps on show_msg_send do nothing.
            @Override
            public void onDoubleTap(MotionEvent e) {

            }
        });
        // Avatar taps and voice_receiver_image taps both go to onMessageHeadClick, and the
        // listener tells them apart by the passed view.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMessageListClickListener != null){
                    mMessageListClickListener.onMessageHeadClick(view,getAdapterPosition());
                }
            }
        });
        voice_receiver_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMessageListClickListener != null){
                    mMessageListClickListener.onMessageHeadClick(view,getAdapterPosition());
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        if (mMessageListClickListener != null){
            mMessageListClickListener.onMessageListClick(view,getAdapterPosition());
        }
    }

    /**
     * The remaining gesture callbacks are left empty; this row reacts only to click, long press
     * and double tap.
     */
    @Override
    public void onActionDown() {

    }

    @Override
    public void readCancel() {

    }

    @Override
    public void onActionMove() {

    }

    @Override
    public void noCancel() {

    }

    @Override
    public void onActionUp() {

    }

    /**
     * A double tap on the row is reported as a list click on relative_allview at the current
     * position.
     */
    @Override
    public void onDoubleTap(MotionEvent e) {
        if (mMessageListClickListener != null){
            mMessageListClickListener.onMessageListClick(relative_allview,getAdapterPosition());
        }
    }

    @Override
    public void onFinishedRecord(String path) {
        if(mMessageListClickListener!=null){
            mMessageListClickListener.onFinishedRecord(path,getAdapterPosition());
        }
    }

    /**
     * Requests the recording and storage permissions. If a listener is set and both are already
     * granted, it then sends voice_btn a made-up ACTION_DOWN at the saved press point, so recording
     * starts without a new touch; otherwise the user long-presses again once they are granted.
     */
    @Override
    public void onLongPress(View view){
            //申请录音权限，动态申请
                PermissionRequest request = PermissionRequest.with(context);
                // Both permissions are requested again on every long press.
                request.permissions("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
                // A grant is handed to PermissionRequest.onGranted and a denial does nothing, so
                // neither answer starts a recording by itself.
                request.callback(new PermissionCallback() {
                    @Override
                    public void onGranted(List permissions, boolean all) {
                        PermissionRequest.onGranted(this, permissions, all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
                // Without a listener or the permissions, recording is not started and
                // triggerRecording stays false.
                if (mMessageListClickListener != null && PermissionRequest.isGranted(context,
                        "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")){
                    // The flag is set before the fake press, so onTouch forwards the later move,
                    // up or cancel events of this same gesture to voice_btn.
                    triggerRecording[0]=true;
                    long now = SystemClock.uptimeMillis();
                    // The fake ACTION_DOWN uses the current uptime for both down time and event
                    // time, meta state 0, and the x and y saved by onTouch. downEvent is set only
                    // there, on ACTION_DOWN, so this relies on the long press having begun with a
                    // touch that went through onTouch.
                    MotionEvent newMotionEvent = MotionEvent.obtain(
                            now, now, MotionEvent.ACTION_DOWN,
                            downEvent.getX(), downY, 0);
                    // 启动 voice_btn 的长按事件
                    voice_btn.onTouchEvent(newMotionEvent);
                }
    }
    private MotionEvent downEvent;
    private float downY;
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction()== MotionEvent.ACTION_DOWN){
            // The row is highlighted at once on press, before any gesture is decided.
            ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light_color));
            // Stores a copy of the event; onLongPress later reads its x.
            if(downEvent!=null){
                // The previous copy is recycled before it is replaced, so at most one saved copy
                // is held at a time.
                downEvent.recycle();
            }
            downEvent=MotionEvent.obtain(motionEvent);
            downY = motionEvent.getY();
            downTime=System.currentTimeMillis();
        }else if(motionEvent.getAction()==MotionEvent.ACTION_UP){
            // A release within 100 ms keeps the highlight, and a slower one clears it. For
            // example, down at 1000 and up at 1060 stays gray, while up at 1400 turns white.
            if((System.currentTimeMillis()-downTime)<100) {
                ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light_color));
            }else{
                ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        }else if(motionEvent.getAction()==MotionEvent.ACTION_CANCEL){
            ctl_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // Cancel is passed to voice_btn as a copy here when recording was not started;
            // otherwise the forwarding below delivers it.
            if (!triggerRecording[0]) {
                // Each forward passes a fresh copy from MotionEvent.obtain, not the event being
                // dispatched.
                voice_btn.onTouchEvent(MotionEvent.obtain(motionEvent));
            }
        }
        // While recording is active, voice_btn sees every event of the gesture, including the
        // ACTION_UP that ends it; otherwise only ACTION_CANCEL is passed on.
        if (triggerRecording[0]) {
            // 重新触发长按事件后，将事件传递给 voice_btn
            voice_btn.onTouchEvent(MotionEvent.obtain(motionEvent));
        }
        // The flag is cleared only after the ending event has been forwarded above; clearing it
        // first would keep that up or cancel from reaching voice_btn.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // 释放事件后，恢复到默认状态
            triggerRecording[0] = false;
        }
        // customClickUtil gets every event after the handling above, including those of a
        // recording gesture.
        customClickUtil.onTouchEvent(motionEvent);
        // Returning true consumes the touch. On Android, a view whose touch listener returns false
        // for ACTION_DOWN gets no more events from that gesture, so the later move, up and cancel
        // events would not arrive here.
        return true;
    }


}
