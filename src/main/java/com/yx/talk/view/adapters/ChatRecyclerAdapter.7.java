package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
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
import com.base.baselib.utils.DensityUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.R;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.view.activitys.chat.AAActivity;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.NiceImageView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * @title: 聊天页面的Adapter
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    static class ToAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        TextView chat_time;
        @BindView(R.id.iv_receive_letter)
        ImageView imageHb;
        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.iv_avatar)
        ImageView headicon;
        @BindView(R.id.tv_userNickname)
        TextView name;
        @BindView(R.id.tv_money1)
        TextView txt_money;
        @BindView(R.id.my_send_fail)
        ImageView mysendFailImg;
        @BindView(R.id.buttom)
        TextView buttom;
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;

        ToAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the same ids as ToAaViewHolder; touserpayforLayout uses only part of them.
     */
    static class TopayforViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time)
        TextView chat_time;
        @BindView(R.id.iv_receive_letter)
        ImageView imageHb;
        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.iv_avatar)
        ImageView headicon;
        @BindView(R.id.tv_userNickname)
        TextView name;
        @BindView(R.id.tv_money1)
        TextView txt_money;
        @BindView(R.id.my_send_fail)
        ImageView mysendFailImg;
        @BindView(R.id.buttom)
        TextView buttom;
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;

        TopayforViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Video row showing the user's own avatar. nameText points at tv_stateTip and carries the read
     * or delivered status, not a name.
     */
    private class ImageBubbleStatusViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private RelativeLayout content;
        private BubbleImageView bubble;
        private TextView nameText;
        private TextView chatTime;
        private ImageView sendFailImg;

        private TextView duration;

        public ImageBubbleStatusViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            sendFailImg = (ImageView) itemView.findViewById(R.id.my_send_fail);
            content = (RelativeLayout) itemView.findViewById(R.id.row_container);
            bubble = (BubbleImageView) itemView.findViewById(R.id.message_img);
            nameText = (TextView) itemView.findViewById(R.id.tv_stateTip);
            duration = itemView.findViewById(R.id.tv_vedio_duration);
        }
    }

    class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;//消息体
        private TextView contentText;
        private TextView hintText;

        public WithdrawViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            hintText = (TextView) itemView.findViewById(R.id.tv_hintText);
            container = (LinearLayout) itemView.findViewById(R.id.ll_withdraw_container);
        }
    }

    class ToEmojiTextViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private BQMMMessageText content;
        private TextView nickname;//消息状态的显示
        private TextView timeText;
        private ImageView sendFailImg;


        public ToEmojiTextViewHolder(View itemView) {
            super(itemView);
            avatar = (NiceImageView) itemView.findViewById(R.id.iv_avatar);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            content = (BQMMMessageText) itemView.findViewById(R.id.tv_chatcontent);
            sendFailImg = (ImageView) itemView.findViewById(R.id.my_send_fail);
            nickname = (TextView) itemView.findViewById(R.id.tv_stateTip);
        }
    }

    /**
     * Read-then-delete image row, whose bubble reports raw touches instead of clicks.
     */
    class ToReadDeleteViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView nickname;//消息状态的显示
        private TextView chatTime;
        private ImageView sendFailImg;
        private LinearLayout container;
        private BubbleImageView bubble;

        public ToReadDeleteViewHolder(View itemView) {
            super(itemView);
            avatar = (NiceImageView) itemView.findViewById(R.id.iv_avatar);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            sendFailImg = (ImageView) itemView.findViewById(R.id.my_send_fail);
            container = (LinearLayout) itemView.findViewById(R.id.row_container);
            bubble = (BubbleImageView) itemView.findViewById(R.id.message_img);
            nickname = (TextView) itemView.findViewById(R.id.tv_stateTip);
        }
    }


    private OnLongClickMsgListener2 onlongclickMsgListenler;

    private HeadUserClickListener mHeadUserOnClick;
    private OnSendErrorListener sendErrorListener;
    private OnReadMsgListener onTouchUplistener;
    private OnDownloadClickListener onclickDownloadListenler;

    private OnRedPacketClickListener mRedPacketOnClick;

    private RecyclerView recycler;

    /**
     * Adapter positions index straight into this list, and each bind also reads the entry before
     * it for the time header.
     */
    private List<ImMessage> userList = new ArrayList<>();

    private String selfHeadImg;

    private Animation an;

    private void touserVedioLayout(final ImageBubbleStatusViewHolder holder, final ImMessage message,
                                   final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        // State 0 spins the sending icon, state 1 hides the icon and shows the read or delivered
        // text, and state 2 shows the retry icon. Any other value leaves the indicator as the
        // recycled holder last had it.
        int state = message.getSendState();
        switch (state) {
            case 2:
                // Clearing the animation matters because the holder may have been bound earlier to
                // a message in state 0, and that spin repeats indefinitely.
                holder.sendFailImg.clearAnimation();
                holder.sendFailImg.setBackgroundResource(R.mipmap.ic_msg_state_fail_resend);
                holder.sendFailImg.setVisibility(View.VISIBLE);
                holder.nameText.setVisibility(View.GONE);
                holder.sendFailImg.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
            case 1:
                holder.sendFailImg.clearAnimation();
                holder.sendFailImg.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.VISIBLE);
                break;
            case 0:
                // A new rotate animation is loaded on every bind. The field an only holds the
                // latest one; each holder keeps its own through startAnimation.
                an = AnimationUtils.loadAnimation(context, R.anim.rotate);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendFailImg.setBackgroundResource(R.mipmap.msg_status_sending);
                holder.sendFailImg.startAnimation(an);
                an.startNow();
                holder.sendFailImg.setVisibility(View.VISIBLE);
                try {
                    holder.nameText.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 发送超过10秒仍未成功则视为发送失败
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    // The change is persisted with save(), so the failed state survives a reload
                    // of the list, not just this bind.
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
        }

        // The status text is set for every state, but it is only visible in state 1.
        if (message.isRead()) {
            holder.nameText.setText(context.getResources().getString(R.string.read_status));
        } else {
            holder.nameText
                    .setText(context.getResources().getString(R.string.delivered_status));
        }
        String imagePath = "";
        // The first row always shows its time. Later rows pass the previous message's send time as
        // a string and hide the header when formatChatTime returns null or empty.
        if (position != 0) {
            final String timesend = "" + userList.get(position - 1).getSendTime();
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            if (time == null || time.equals("")) {
                holder.chatTime.setVisibility(View.GONE);
            } else {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(time);
            }
        } else {
            final String timesend = null;
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }

        holder.content.setVisibility(View.VISIBLE);
        int vedioSize = message.getContent().getVedioSize();
        // DateFormat.format treats the Integer as milliseconds, so getVedioSize is read as a
        // duration in ms. For example, 95000 shows "01:35". Only minutes and seconds are kept, so
        // 3,700,000 ms shows "01:40".
        String durationText = new SimpleDateFormat("mm:ss").format(Integer.valueOf(vedioSize));
        holder.duration.setText(durationText);
        // 本地有视频文件时优先使用本地封面图，否则使用网络封面图
        if (message.getContent().getFilePath() != null && !message.getContent().getFilePath().equals("")) {
            // The local cover is used only when the file at getImgPath exists. If it is absent,
            // imagePath stays "". The network cover from getGetVedioBitmapUrl is used only when
            // File construction throws, for example on a null image path.
            try {
                if (new File(message.getContent().getImgPath()).exists()) {
                    imagePath = message.getContent().getImgPath();
                }
            } catch (Exception e) {
                imagePath = message.getContent().getGetVedioBitmapUrl();
            }
        } else {
            imagePath = message.getContent().getGetVedioBitmapUrl();
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        // Using the application context ties the Glide request to the application rather than to
        // the hosting activity.
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext())
                .load(ImageLoader.formatUrl(imagePath));
        builder.apply(options);
        builder.into(holder.bubble);
        holder.bubble.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                onclickDownloadListenler.onDownloadClick(position, 30);
            }
        });
        holder.bubble.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClick2(position, 30, holder.bubble);
                return true;
            }
        });
    }

    private void touserreaddeleteLayout(ToReadDeleteViewHolder holder, ImMessage message,
                                        int position) {

        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }

            }
        });
        int state = message.getSendState();
        switch (state) {
            case 2:
                holder.sendFailImg.clearAnimation();
                holder.sendFailImg.setBackgroundResource(R.mipmap.ic_msg_state_fail_resend);
                holder.sendFailImg.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                holder.sendFailImg.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
            case 1:
                holder.sendFailImg.clearAnimation();
                holder.sendFailImg.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 0:

                an = AnimationUtils.loadAnimation(context, R.anim.rotate);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendFailImg.setBackgroundResource(R.mipmap.msg_status_sending);
                holder.sendFailImg.startAnimation(an);
                an.startNow();
                holder.sendFailImg.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A message still in state 0 more than 10 * 1000 ms after getSendTime is saved as
                // failed (state 2) and unread. This bind still shows the spinner. The retry icon
                // appears on the next bind.
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
        }

        if (message.isRead()) {
            holder.nickname.setText(context.getResources().getString(R.string.read_status));
        } else {
            holder.nickname
                    .setText(context.getResources().getString(R.string.delivered_status));
        }
        if (position != 0) {
            final String timesend = "" + userList.get(position - 1).getSendTime();
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            if (time == null || time.equals("")) {
                holder.chatTime.setVisibility(View.GONE);
            } else {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(time);
            }
        } else {
            final String timesend = null;
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }


        holder.container.setVisibility(View.VISIBLE);
        // Touches are consumed entirely because this returns true. The bubble therefore never gets
        // click or long-click callbacks. Press-down is reported through onLongClick2 with code 31
        // as soon as the finger lands. ACTION_CANCEL is treated like ACTION_UP, so a gesture taken
        // over by the list's scrolling still reaches onTouchUp.
        holder.bubble.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onlongclickMsgListenler.onLongClick2(position, 31, holder.bubble);
                        break;
                    case MotionEvent.ACTION_UP:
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


    private void touseremojitextLayout(final ToEmojiTextViewHolder holder, final ImMessage message,
                                       final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (mHeadUserOnClick != null) {
                        mHeadUserOnClick.onHeadUserClick(position, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        int sendStatus = message.getSendState();

        switch (sendStatus) {
            case 2:
                holder.sendFailImg.clearAnimation();
                holder.sendFailImg.setBackgroundResource(R.mipmap.ic_msg_state_fail_resend);
                holder.sendFailImg.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                holder.sendFailImg.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
            case 1:
                holder.sendFailImg.clearAnimation();
                holder.sendFailImg.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 0:
                an = AnimationUtils.loadAnimation(context, R.anim.rotate);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendFailImg.setBackgroundResource(R.mipmap.msg_status_sending);
                holder.sendFailImg.startAnimation(an);
                an.startNow();
                holder.sendFailImg.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same 10-second rule as the other sending branches: the saved state 2 only shows
                // up when this row is bound again.
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
        }

        if (message.isRead()) {
            holder.nickname.setText(context.getResources().getString(R.string.read_status));
        } else {
            holder.nickname
                    .setText(context.getResources().getString(R.string.delivered_status));
        }


        //time
        if (position != 0) {
            final String timesend = "" + userList.get(position - 1).getSendTime();
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            final String timesend = null;
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        //content
        holder.content.setVisibility(View.VISIBLE);

        // A one-element array lets both anonymous listeners share a flag they can change, since
        // captured locals must be effectively final. The long-click sets it. The touch listener
        // then consumes the following ACTION_UP, so a long press is not also delivered as a tap.
        // Each ACTION_DOWN resets it.
        final boolean[] _isLongClick = {false};
        holder.content.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (_isLongClick[0]) {
                        return true;
                    }

                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    _isLongClick[0] = false;
                }
                // Returning false for every other event leaves normal handling to the view, which
                // is what detects the long press in the first place.
                return false;
            }
        });
        holder.content.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                _isLongClick[0] = true;
                onlongclickMsgListenler.onLongClick2(position, 34, holder.content);
                return true;
            }
        });


        final String msgCodes = message.getContent().getMsgCodes();
        // A non-empty msgCodes string is parsed as a JSON array of sticker codes and shown on a
        // transparent background. Otherwise the text is shown as "emojitype" inside the bubble
        // background.
        if (msgCodes != null && msgCodes.length() > 0) {

            try {
                JSONArray msgArray = new JSONArray(message.getContent().getMsgCodes());
                // -2 is LayoutParams.WRAP_CONTENT for both width and height.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-2, -2);
                param.rightMargin = DensityUtils2.dpToPxSystem(10.0f);
                holder.content.setLayoutParams(param);
                holder.content.setBackgroundResource(R.color.transparent);
                holder.content.showMessage(message.getContent().getMsgString(), message.getContent().getMsgType(), msgArray);
                holder.content.setStickerSize(DensityUtils2.dpToPxSystem(100.0f));
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            holder.content.setBackgroundResource(R.drawable.n_tools_bing_bcg);
            holder.content.showMessage(message.getContent().getMsgString(), "emojitype", null);
            holder.content.setStickerSize(DensityUtils2.dpToPx(100.0f));
            holder.content.setEmojiSize(DensityUtils2.dpToPx(20.0f));
            holder.content.setUnicodeEmojiSpanSizeRatio(1.5f);
        }

    }

    private void touserpayforLayout(TopayforViewHolder holder, final ImMessage message,
                                    final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.headicon);

        holder.headicon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }

            }
        });

        if (position == 0) {
            final String timesend = null;
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        } else {
            final String timesend = "" + userList.get(position - 1).getSendTime();
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            if (time == null || time.equals("")) {
                holder.chat_time.setVisibility(View.GONE);
            } else {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            }
        }
        // The label comes from AA_pay, and the amount is the raw getMsgString text.
        holder.buttom.setText(context.getResources().getString(R.string.AA_pay));
        holder.txt_money.setText(message.getContent().getMsgString());
        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 0);
                }
            }
        });

    }

    private void touseraaLayout(final ToAaViewHolder holder, final ImMessage message,
                                final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.headicon);
        holder.headicon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }

            }
        });
        if (position == 0) {
            final String timesend = null;
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        } else {
            final String timesend = "" + userList.get(position - 1).getSendTime();
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            if (time == null || time.equals("")) {
                holder.chat_time.setVisibility(View.GONE);
            } else {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            }
        }


        try {
            String mess = message.getContent().getMsg();
            // An empty note falls back to the to_issue string.
            if (mess != null && !StringUtils.isEmpty(mess)) {
                holder.beizhu.setText(mess);
            } else {
                holder.beizhu.setText(context.getResources().getString(R.string.to_issue));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.relative_transfer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent itSend = new Intent(context, AAActivity.class);
                // putExtra accepts the message only because ImMessage is Serializable or
                // Parcelable; AAActivity reads it back under "data" with tag 1.
                itSend.putExtra("data", message);
                itSend.putExtra("tag", 1);
                context.startActivity(itSend);
            }
        });

    }

    /**
     * The container is forced visible because voiceVideoLayout hides it on the same holder type.
     */
    private void towithdrawLayout(final WithdrawViewHolder holder, final ImMessage message, final int position) {
        holder.container.setVisibility(View.VISIBLE);
        holder.contentText.setText(context.getResources().getString(R.string.msg_withdraw));
        //过了五分钟不显示了
        if (message.getContent().getSexStatus() == null && message.getContent().getWithdrawTimeStep() != null && System.currentTimeMillis() - message.getContent().getWithdrawTimeStep() < 5 * 60 * 1000) {
            // The re-edit hint shows only when getSexStatus is null, a withdraw timestamp exists,
            // and less than 5 * 60 * 1000 = 300,000 ms have passed since it.
            holder.hintText.setVisibility(View.VISIBLE);

            holder.hintText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHeadUserOnClick != null) {
                        mHeadUserOnClick.WithDrawReEdit(message.getContent().getWithdrawMsgString());
                    }
                }
            });
        } else {
            //否则如果有重新编辑的东西则清空
            if (message.getContent().getWithdrawTimeStep() != null) {
                // Once the window has passed, the re-edit text and timestamp are cleared and
                // saved. Later binds then skip this branch and do not save again on every scroll.
                message.getContent().setWithdrawMsgString(null);
                message.getContent().setWithdrawTimeStep(null);
                message.save();
            }

            holder.hintText.setVisibility(View.GONE);

            // The listener is removed because holders are reused. Otherwise a recycled row could
            // re-edit another message's withdrawn text.
            holder.hintText.setOnClickListener(null);
        }

    }

    /**
     * Hides the whole row body; the holder still occupies its list position.
     */
    private void voiceVideoLayout(final WithdrawViewHolder holder) {

        holder.container.setVisibility(View.GONE);
    }


    /**
     * Returns the backing list itself, so changes made through it need the adapter notified.
     */
    public List<ImMessage> getData() {
        return userList;
    }

    /**
     * Any exception is swallowed, including an index past the end of userList when position is the
     * last message, so the call then does nothing.
     */
    public void checkNextItemIsVoiceToPlay(int position) {

        try {
            final ImMessage nextMessage = userList.get(position + 1);
            String position2 = "position  " + position;
            if (nextMessage.getMessageType() == 16) {
                // getChildAt indexes the layout manager's attached child views.
                recycler.getLayoutManager().getChildAt(position).findViewById(R.id.message_content_voice_iv).performClick();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Returns "yyyy-MM-dd" for times at least 365 whole days ago and "MM-dd" for 1 to 364 days
     * ago. It returns null for anything under one day, for future times, and on any parse failure.
     * For example, 400 days back gives the full date and 3 days back gives month and day.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDay(String time) {
        String now = returnTime();
        // A null, "null" or empty time is replaced by now, which makes days 0, so the result is
        // null.
        if (time == null || time.equals("null") || "".equals(time)) {
            time = returnTime();
        }
        String day = null;
        try {
            // 13 位时间戳先转成日期字符串
            if (time.length() == 13) {
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
            }
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // now is parsed with "yyyy-MM-dd HH:mm", so returnTime must produce text in that
            // pattern or the method returns null.
            Date nowDate = format.parse(now);
            Date timeDate = format.parse(time);
            // Integer division truncates: 47 hours is 1 day, 23 hours is 0.
            long days = (nowDate.getTime() - timeDate.getTime()) / 86400000L;
            if (days >= 365L) {
                // substring(0, 10) relies on the "yyyy-MM-dd HH:mm" layout; (5, 10) keeps just
                // "MM-dd".
                day = time.substring(0, 10);
            } else if (days >= 1L && days < 365L) {
                day = time.substring(5, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }


}
