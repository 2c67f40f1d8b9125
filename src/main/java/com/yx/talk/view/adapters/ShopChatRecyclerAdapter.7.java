package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ImageLoader;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.R;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.DensityUtils2;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Chat list adapter for the user's own shop-chat rows. A row's view type comes from its message
 * type, and rows sent by the user get that type multiplied by 1111.
 */
public class ShopChatRecyclerAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String selfHeadImg;  /*自己的头像*/
    private String friendHeadUrl;  /*好友头像*/
    private String friendNickName; /*好友昵称*/
    private List<ImMessage> userList = new ArrayList();
    private HeadUserClickListener mHeadUserOnClick;
    private OnRedPacketClickListener mRedPacketOnClick;
    private Context context;
    /**
     * Shared by every row: each pending bind loads a new animation into this field, and only the
     * latest one stays referenced here.
     */
    private   Animation an;
    private  LongClickMsgListener onlongclickMsgListenler;
    private OnSendErrorListener sendErrorListener;
    private OnTouchUpListener onTouchUplistener;

    private  RecyclerView recycler;


    class EmojiViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;  //头像
        private TextView timeText;  //时间提示栏
        private BQMMMessageText emojiText;  //表情文字
        private ImageView stateIcon;  //发送状态
        private TextView statusText; //" 送达未读"

        public EmojiViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.avatarImage);
            timeText = (TextView) view.findViewById(R.id.timestampText);
            emojiText = (BQMMMessageText) view.findViewById(R.id.emojiText);
            stateIcon = (ImageView) view.findViewById(R.id.stateImage);
            statusText = (TextView) view.findViewById(R.id.tv_isReadText);

        }
    }

    /**
     * Binds the user's own text or sticker message. Send state 0 shows a spinning icon, 2 shows
     * the resend icon and 1 shows the read status text.
     */
    private void touseremojitextLayout(final  EmojiViewHolder holder,final ImMessage message,final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (mHeadUserOnClick != null) {
                        mHeadUserOnClick.onHeadUserClick(position, 1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        int sendState = message.getSendState();

        switch (sendState) {
            case 0:
                an = AnimationUtils.loadAnimation(context, R.anim.rotation);
                LinearInterpolator lir = new LinearInterpolator();
                an.setInterpolator(lir);
                an.setRepeatCount(Animation.INFINITE);

                holder.stateIcon.setBackgroundResource(R.mipmap.chat_item_send_loading);
                holder.stateIcon.startAnimation(an); //给imageview添加动画
                an.startNow(); //开启异步执行动画
                holder.stateIcon.setVisibility(View.VISIBLE);
                try {
                    holder.statusText.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //如果超过10秒,改为发送失败
                if (System.currentTimeMillis() - message.getSendTime() > 10000) {
                    // A message still pending more than 10000 ms after its send time (for example
                    // sent at 1000, bound at 11001) is saved as failed and unread. This bind still
                    // shows the spinner; the resend icon appears on the next bind.
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 2:
                // Holders are recycled, so a spinner started while the holder showed a pending row
                // must be stopped here.
                holder.stateIcon.clearAnimation();
                holder.stateIcon.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);

                holder.stateIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });

                break;
            case 1:
                holder.stateIcon.clearAnimation();
                holder.stateIcon.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);

                break;
        }

        // The read label is always set, but it is visible only in state 1, since the other two
        // states hide it.
        if (message.isRead()) {
            holder.statusText.setText(context.getResources().getString(R.string.chat_is_read));
        } else {
            holder.statusText.setText(context.getResources().getString(R.string.chat_un_read));
        }

        // The first row always shows its time. Later rows pass the previous row's send time as a
        // string, and a null or empty result hides the header.
        if (position != 0) {    /*判断时间是否要显示*/
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (timeString != null && !timeString.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeString);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeString);
        }

        holder.emojiText.setVisibility(View.VISIBLE);
        holder.emojiText.setOnLongClickListener(new View.OnLongClickListener() {  /*长按监听*/
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 34, holder.emojiText);  /*长按*/
                return true;
            }
        });
        // Only a non-empty code string is parsed as a JSON array of sticker codes. A parse failure
        // is logged and this branch stops before showMessage.
        if (message.getContent().getMsgCodes() != null && message.getContent().getMsgCodes().length() > 0) {
            JSONArray jsonArray = null;
            try {    /*表情*/
                jsonArray = new JSONArray(message.getContent().getMsgCodes());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtils2.dpToPxSystem(10.0f);
                holder.emojiText.setLayoutParams(params);
                holder.emojiText.setBackgroundResource(2131100144);
                holder.emojiText.showMessage(message.getContent().getMsgString(), message.getContent().getMsgType(), jsonArray);
                holder.emojiText.setStickerSize(DensityUtils2.dpToPxSystem(100.0f));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {    /*不是表情*/
            // Plain text passes no code array, with larger unicode emoji at a ratio of 1.5.
            holder.emojiText.setBackgroundResource(R.drawable.talk_chatwrite_bg);
            holder.emojiText.showMessage(message.getContent().getMsgString(), "emojitype", null);
            holder.emojiText.setStickerSize(DensityUtils2.dpToPx(100.0f));
            holder.emojiText.setEmojiSize(DensityUtils2.dpToPx(20.0f));
            holder.emojiText.setUnicodeEmojiSpanSizeRatio(1.5f);
        }

    }



    /*自己付款路径*/
     static class TopayforViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.avatarImage)
         ImageView headicon;  //头像
         @BindView(R.id.timestampText)
         TextView chat_time;  //时间
         @BindView(R.id.chat_name)
         TextView name;
         @BindView(R.id.stateImage)
         ImageView mysendFailImg;
         @BindView(R.id.relative_transfer)
         RelativeLayout relative_transfer;  //转账和红包 类型 框框
         @BindView(R.id.txt_money)
         TextView txt_money;  //红包钱数
         @BindView(R.id.buttom)
         TextView buttom;  //转账  //红包 下的字
         @BindView(R.id.img_hb)
         ImageView imageHb;  //转账  //红包 下的logo 图标
         @BindView(R.id.tv_beizhu)
         TextView beizhu;  //转账备注

         TopayforViewHolder(View view) {
             super(view);
             ButterKnife.bind(this, view);
         }

     }

    /**
     * Binds the user's own transfer row. The amount is shown straight from the message string, and
     * a click hands the message to the red packet listener with 0.
     */
    private void touserpayforLayout(final TopayforViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.headicon);
        holder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });



        if (position != 0) {    /*判断时间是否要显示*/
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(),
                    userList.get(position - 1).getSendTime() + "");
            if (timeString != null && !timeString.equals("")) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(timeString);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(timeString);
        }
        holder.buttom.setText(context.getResources().getString(R.string.transfer));
        holder.txt_money.setText(message.getContent().getMsgString());
        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转账和红包点击事件
                if (mRedPacketOnClick != null && message != null) {

                    mRedPacketOnClick.onRedPacketClick(message, 0);
                }
            }
        });
    }

    /*自己撤销后重新编辑*/
    class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private TextView editButton;
        private LinearLayout container;

        public WithdrawViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.withdraw_hint);
            editButton = (TextView) view.findViewById(R.id.re_edit_button);
            container = (LinearLayout) view.findViewById(R.id.item_layout);
        }
    }

    /*自己撤销 重新编辑布局*/
    private void towithdrawLayout(WithdrawViewHolder holder, final ImMessage message, final int position) {
        // The container may have been hidden by voiceVideoLayout on a recycled holder, so it is
        // shown again here.
        holder.container.setVisibility(View.VISIBLE);
        holder.text.setText(context.getResources().getString(R.string.user_withdraw_yourself));
                /*判断撤回时间*/
        if (message.getContent().getWithdrawTimeStep() != null &&
                System.currentTimeMillis() - message.getContent().getWithdrawTimeStep() < 5 * 60 * 1000) {
            // Re-edit is offered only while fewer than 300000 ms (5 minutes) have passed since the
            // stored withdraw time.
            holder.editButton.setVisibility(View.VISIBLE);
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHeadUserOnClick != null) {
                        mHeadUserOnClick.WithDrawReEdit(message.getContent().getWithdrawMsgString());
                    }
                }
            });
        } else {
            if (message.getContent().getWithdrawTimeStep() != null) {
                // Once the window has passed, the saved text and time are cleared and persisted.
                // Later binds then skip this save, and the button stays hidden.
                message.getContent().setWithdrawMsgString(null);
                message.getContent().setWithdrawTimeStep(null);
                message.save();
            }
            holder.editButton.setVisibility(View.GONE);
            // Drops a listener left over from a recycled holder that still had the button.
            holder.editButton.setOnClickListener(null);
        }
    }



    /*读后删除*/
    class ImageViewHolder4 extends RecyclerView.ViewHolder {
        private NiceImageView avatar;  //头像
        private TextView timeText;  //时间提示栏
        private ImageView stateIcon;  //发送状态
        private LinearLayout contentLayout;
        private BubbleImageView bubbleImage;
        private TextView statusText; //" 送达未读"

        public ImageViewHolder4(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.avatarImage);
            timeText = (TextView) view.findViewById(R.id.timestampText);
            stateIcon = (ImageView) view.findViewById(R.id.stateImage);
            contentLayout = (LinearLayout) view.findViewById(R.id.re_chat_content_layout);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.re_bubble_image);
            statusText = (TextView) view.findViewById(R.id.tv_isReadText);


        }
    }

    /**
     * Binds the user's own read-then-delete image row. Send state and the time header follow the
     * same rules as the emoji row.
     */
    private void touserreaddeleteLayout(final ImageViewHolder4 holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });



        int sendState = message.getSendState();

        switch (sendState) {
            case 0:
                an = AnimationUtils.loadAnimation(context, R.anim.rotation);
                LinearInterpolator lir = new LinearInterpolator();
                an.setInterpolator(lir);
                an.setRepeatCount(Animation.INFINITE);

                holder.stateIcon.setBackgroundResource(R.mipmap.chat_item_send_loading);
                holder.stateIcon.startAnimation(an); //给imageview添加动画
                an.startNow(); //开启异步执行动画
                holder.stateIcon.setVisibility(View.VISIBLE);
                try {
                    holder.statusText.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //如果超过10秒,改为发送失败
                if (System.currentTimeMillis() - message.getSendTime() > 10000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 2:
                holder.stateIcon.clearAnimation();
                holder.stateIcon.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);

                holder.stateIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });

                break;
            case 1:
                holder.stateIcon.clearAnimation();
                holder.stateIcon.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);

                break;
        }

        if (message.isRead()) {
            holder.statusText.setText(context.getResources().getString(R.string.chat_is_read));
        } else {
            holder.statusText.setText(context.getResources().getString(R.string.chat_un_read));
        }

        if (position != 0) {    /*判断时间是否要显示*/
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (timeString != null && !timeString.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeString);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeString);
        }
        holder.contentLayout.setVisibility(View.VISIBLE);
        // Returning true consumes every event, so the bubble gets no normal click or long click.
        // DOWN fires the long-click callback at once, and both UP and CANCEL report the release so
        // it is never missed.
        holder.bubbleImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_UP:

                        if (onTouchUplistener != null) {
                            onTouchUplistener.onTouchUp(position);
                        }

                        break;

                    case MotionEvent.ACTION_DOWN:
                        onlongclickMsgListenler.onLongClickMsg(position, 31, holder.bubbleImage);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onTouchUp(position);
                        }
                        break;
                }
                return true;
            }
        });

    }

    /*语音视频通话 不显示撤回布局*/
    private void voiceVideoLayout(WithdrawViewHolder holder) {
        // Call rows keep the withdraw holder but hide its whole container.
        holder.container.setVisibility(View.GONE);
    }

    /*下一条是语音时自动播放*/
    public void checkNextItemIsVoiceToPlay(int position) {
        // Any failure, including the last position having no next message, is silently ignored.
        try {
            ImMessage message = userList.get(position + 1);
            String log = "position  " + position;
            if (message.getMessageType().intValue() == 16) {
                recycler.getLayoutManager().getChildAt(position).findViewById(2131299951).performClick();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<ImMessage> getData() {
        return userList;
    }

    /*一年以上显示年月日, 一天以上显示月日*/
    @SuppressLint("SimpleDateFormat")
    public String getDay(String time) {
        // A null, "null" or empty time falls back to now and gives a zero-day gap, so the result
        // is null. A 13-character time is read as epoch milliseconds.
        String now = returnTime();
        if (time == null || time.equals("null") || "".equals(time)) {
            time = returnTime();
        }
        String day = null;
        try {
            /*13位时间戳先转成日期字符串*/
            if (time.length() == 13) {
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
            }
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date nowDate = format.parse(now);
            Date date = format.parse(time);
            // Integer division floors the gap, so 23 h 59 min gives 0 days and no date; 90000000
            // ms gives 1 day and "MM-dd".
            long days = (nowDate.getTime() - date.getTime()) / 86400000L;
            if (days >= 365L) {
                // The first 10 characters of "yyyy-MM-dd HH:mm" are the full date, and characters
                // 5 to 10 are month and day.
                day = time.substring(0, 10);
            } else if (days >= 1L && days < 365L) {
                day = time.substring(5, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    public String getFriendHeadUrl() {
        return friendHeadUrl;
    }

    public String getFriendnickname() {
        return friendNickName;
    }

    @Override
    public int getItemCount() {
        List<ImMessage> list = this.userList;
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /*自己发送的消息类型乘以1111区分*/
    @Override
    public int getItemViewType(int position) {
        List<ImMessage> list = this.userList;
        if (list != null) {
            int messageType = list.get(position).getMessageType();
            // For example, type 2 sent by the user becomes view type 2222 and from the friend
            // stays 2, so the two sides can use different layouts.
            return this.userList.get(position).isSendBySelf() ? messageType * 1111 : messageType;
        }
        // Only reached when the list is null.
        return 0;
    }

    /*与上一条消息间隔一分钟以上时返回显示时间*/
    @SuppressLint("SimpleDateFormat")
    public String getTime(String time, String lastTime) {
        // The equals calls are on constants, so a null time reaches the null test without
        // throwing.
        if ("".equals(time) || "0".equals(time) || time == null) {
            time = returnTime();
        }
        String result = null;
        // With a previous time (non-null and not "0"), the header appears only when the gap passes
        // the minute test below.
        if (lastTime != null && !lastTime.equals("0")) {
            try {
                /*13位时间戳先转成日期字符串*/
                if (time.length() == 13) {
                    time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
                }
                String last = lastTime.length() == 13
                        ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(lastTime))) : lastTime;
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = format.parse(time);
                Date lastDate = format.parse(last);
                long diff = date.getTime() - lastDate.getTime();
                long days = diff / 86400000L;
                long hours = diff / 3600000L;
                long dayHours = days * 24L;
                // This keeps only the minutes left over after whole hours. A 61-minute gap gives
                // 61 - 0 - 60 = 1 and shows the time, exactly 120 minutes gives 0 and shows
                // nothing, and a negative gap never shows.
                if (diff / 60000L - dayHours * 60L - (hours - dayHours) * 60L >= 1L) {
                    // Characters from index 11 of "yyyy-MM-dd HH:mm" are the "HH:mm" part.
                    result = time.substring(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (time.length() > 11) {
            // Without a previous time, a time longer than 11 characters is read as epoch
            // milliseconds, and its HH:mm is always shown.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
            result = time.substring(11);
        }
        String day = getDay(time);
        // The day prefix is added only when there is a time to show, giving "MM-dd HH:mm" or
        // "yyyy-MM-dd HH:mm".
        return result != null && day != null ? day + " " + result : result;
    }

    public void myNotifyDataSetChanged(List<ImMessage> userList) {
        try {
            // Keeps the caller's list itself, so later changes the caller makes to it show up here
            // without another call.
            this.userList = userList;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
