package com.yx.talk.view.adapters;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.widgets.view.NiceImageView;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the current user's own chat rows (file, red packet, voice and agreement messages) from
 * userList. Row order in userList decides which time separators appear.
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ImMessage> userList = new ArrayList<>();
    private HeadClickListener mHeadUserOnClick;
    private String selfHeadImg;
    private OnRedPacketClickListener mRedPacketOnClick;
    private OnSexAgreeListener onSexAgreeListener; // 涉黄协议同意、拒绝推荐
    /**
     * mMaxItemWith and mMinItemWith size voice rows by duration; see toVoiceUserLayout.
     */
    private int mMaxItemWith;// 聊天的Item内容缩放
    private int mMinItemWith;// 聊天的Item内容缩放
    private OnLongClickMsgListener2 onlongclickMsgListenler;
    /**
     * Rows whose voice message is unread, stored as position strings.
     */
    public List<String> unReadPosition = new ArrayList<>();
    private OnDownloadClickListener onclickDownloadListenler;
    /**
     * -1 means no voice row is playing.
     */
    int voicePlayPosition = -1;
    private OnSendErrorListener sendErrorListener;

    /**
     * msgID, progressint and progressstr describe the transfer progress of a single file message
     * at a time.
     */
    private String msgID;
    private int progressint;
    private String progressstr;
    private Context context;
    /**
     * Shared across all rows and reassigned on every sending-state bind.
     */
    private Animation an;

    private class FileViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private ImageView sendStateIcon;
        private TextView nickname, timeText, amountText, fileSizeText, progressText;
        private ImageView avatar;
        private ProgressBar progress;

        public FileViewHolder(View view) {
            super(view);
            avatar = view.findViewById(2131299093);
            timeText = view.findViewById(2131298543);
            ImageView icon = view.findViewById(2131296872);
            amountText = view.findViewById(2131296873);
            fileSizeText = view.findViewById(2131296874);
            progressText = view.findViewById(2131296875);
            progress = view.findViewById(2131298656);
            nickname = view.findViewById(2131299643);
            sendStateIcon = view.findViewById(2131298545);
            container = view.findViewById(2131297044);
        }
    }

    /**
     * 文件交易记录进画面
     */
    private void touserFileLayout(final FileViewHolder holder, final ImMessage message, final int position) {
        // avatar
        ImageLoader.display(context, selfHeadImg,
                holder.avatar);

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar click always reports type 1, and is skipped when no listener is set.
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        switch (message.getSendState()) {
            case 0: // 消息发送中
                // A new looping animation is loaded on every bind and stored in the shared field
                // an. The sent and failed branches call clearAnimation, because a recycled holder
                // can still be spinning from an earlier sending row.
                an = AnimationUtils.loadAnimation(context,
                        2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStateIcon
                        .setBackgroundResource(2131624326);
                holder.sendStateIcon.startAnimation(an);
                an.startNow();
                holder.sendStateIcon.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A message still marked as sending 10 s (10 * 1000 ms) after its send time is
                // switched to failed, marked unread and saved from inside the bind. Drawing the
                // row can therefore change stored state.
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 1: // 消息发送已成功
                // Clearing matters when the holder was last bound to a sending row, since that
                // animation never ends on its own.
                holder.sendStateIcon.clearAnimation();
                holder.sendStateIcon.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 2: // 消息发送失败
                holder.sendStateIcon.clearAnimation();
                holder.sendStateIcon
                        .setBackgroundResource(2131624345);
                holder.sendStateIcon.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                // The resend handler is attached only while the row is in the failed state.
                holder.sendStateIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });

                break;
        }

        //消息已读未读显示
        if (message.isRead()) {
            // The nickname view shows read or unread text on the sender's own rows, and the send
            // state decides whether it is visible.
            holder.nickname.setText(context.getResources().getString(2131755955));
        } else {
            holder.nickname.setText(context.getResources().getString(2131755953));
        }

        // 发送时间
        if (position == 0) {
            String time = ChatTimeUtils.formatChatTime(
                    message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        } else {
            // position - 1 is safe here only because position 0 took the other branch.
            long sendTime = userList.get(position - 1).getSendTime();
            long receiveTime = message.getSendTime();
            String time = ChatTimeUtils.formatChatTime(receiveTime,
                    sendTime + "");
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        }

        String amount = message.getContent().getFileName();
        String file_size = message.getContent().getFileSize();
        boolean isFilished = message.getContent().isFilished();
        holder.amountText.setText(amount);
        holder.fileSizeText.setText(file_size);


        // Progress applies only to the row whose message id equals msgID. A progress value of 0
        // hides the bar instead of showing 0%.
        if (msgID != null && message.getMsgId().equals(msgID)) {
            if (progressint == 0) {
                holder.progress.setVisibility(View.GONE);
            } else {
                holder.progressText.setText(progressstr + "%");
                holder.progress.setProgress(progressint);
                holder.progress.setVisibility(View.VISIBLE);

            }

        }

        // This runs after the progress block, so a finished file always replaces the percentage
        // with the finished text and hides the bar.
        if (isFilished) {
            holder.progressText.setText(context.getResources().getString(2131756069));
            holder.progress.setVisibility(View.GONE);
        }

        holder.container.setVisibility(View.VISIBLE);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice(); // 停止播放上一个语音
                //该文件是否有效，来判断是否需要重新下载
                //1、该消息是否同步，若没有同步，则需要先同步消息,路径是从新生成的
                //2、若同步，但已删除，则需要重新下载
                if (TextUtils.equals(message.getSync(), "1")) { //是否已同步
                    String localUrl = ChatUtils.getLocalFilePath(message.getContent().getFileUrl());//url
                    if (message.getContent().isFilished()) {//是否下载完成
                        if (localUrl != null) {
                            File file = new File(localUrl);//判断该路径是否存在
                            // The local copy can be deleted after the download finished, so
                            // existence is checked again on each click.
                            if (!file.exists()) {

                                //不存在则需重新下载
                                Toast.makeText(context, context.getResources().getString(2131755398), Toast.LENGTH_SHORT).show();
                                onclickDownloadListenler.onDownloadClick(position, 4);
                                return;
                            }
                            Intent intent = ChatUtils.getOpenFileIntent(localUrl);
                            if (intent != null) {
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "文件已被移动或删除", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        //重新下载
                        onclickDownloadListenler.onDownloadClick(position, 4);
                    }

                } else {
                    //重新下载
                    onclickDownloadListenler.onDownloadClick(position, 4);
                }
            }
        });
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the container's click handler does
                // not also fire.
                onlongclickMsgListenler.onLongClick2(position, 4, holder.container);
                return true;
            }
        });
    }

    /**
     * 红包类型和消息回执
     */
    class RedPacketViewHolder extends RecyclerView.ViewHolder {
        private ImageView packetIcon, icon;
        private TextView timeText, messageText, hint, bottomText;
        private NiceImageView avatar;
        private RelativeLayout clickLayout;

        public RedPacketViewHolder(View view) {
            super(view);
            avatar = view.findViewById(2131299093);
            packetIcon = view.findViewById(2131298545);
            timeText = view.findViewById(2131298543);
            messageText = view.findViewById(2131299781);
            clickLayout = view.findViewById(2131298780);
            icon = view.findViewById(2131297045);
            bottomText = view.findViewById(2131296526);
            hint = view.findViewById(2131299802);
        }
    }

    /**
     * 红包交易记录进画面
     */
    private void toZfbRedPacketUserLayout(final RedPacketViewHolder holder,
                                          final ImMessage message, final int position) {

        // avatar
        ImageLoader.display(context, selfHeadImg,
                holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        if (message != null) {
            // Red packet type "3" is drawn as a receipt without the hint. Any other type,
            // including null, is drawn as a sent packet with the hint.
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                //如果是领取红包消息回执
                holder.icon.setBackgroundResource(2131624414);
                holder.hint.setVisibility(View.GONE);
                holder.bottomText.setText(context.getResources().getString(2131756244));
            } else {
                //发送的是红包
                holder.icon.setBackgroundResource(2131624372);
                holder.hint.setVisibility(View.VISIBLE);
                holder.bottomText.setText(context.getResources().getString(2131755699));
            }
        }

        holder.packetIcon.clearAnimation();
        holder.packetIcon.setVisibility(View.GONE);
        if (position == 0) {
            String time = ChatTimeUtils.formatChatTime(
                    message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        } else {
            // Same time rule as the other layouts: position 0 always shows, and later rows compare
            // with the previous entry.
            long sendTime = userList.get(position - 1).getSendTime();
            long receiveTime = message.getSendTime();
            String time = ChatTimeUtils.formatChatTime(receiveTime,
                    sendTime + "");
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        }

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRedPacketOnClick != null && message != null) {
                    // Clicks reach the listener only when one is set, and always with type 8.
                    mRedPacketOnClick.onRedPacketClick(message, 8);
                }
            }
        });
        // An empty text falls back to a default string resource.
        if ("".equals(message.getContent().getMsg())) {
            holder.messageText.setText(context.getString(2131755822));
        } else {
            holder.messageText.setText(message.getContent().getMsg());
        }

    }

    class TransferNoteViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout, noteRow;
        private NiceImageView avatar;
        private TextView nickname, timeText, durationText;
        private ImageView sendStateIcon;
        View divider;
        View clickArea;

        public TransferNoteViewHolder(View view) {
            super(view);
            avatar = view.findViewById(2131299093);
            timeText = view.findViewById(2131298543);
            contentLayout = view.findViewById(2131299951);
            durationText = view.findViewById(2131299955);
            noteRow = view.findViewById(2131299952);
            clickArea = view.findViewById(2131297016);
            sendStateIcon = view.findViewById(2131298545);
            nickname = view.findViewById(2131299643);
        }
    }

    /**
     * 语音消息进画面
     */
    private void toVoiceUserLayout(final TransferNoteViewHolder holder, final ImMessage message, final int position) {

        // Any exception while binding is only printed. Views after the failing step keep whatever
        // a recycled holder last showed.
        try {
            // avatar
            ImageLoader.display(context, selfHeadImg,
                    holder.avatar);
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHeadUserOnClick != null) {
                        mHeadUserOnClick.onHeadUserClick(position, 1);
                    }
                }
            });
            // 消息发送状态
            switch (message.getSendState()) {
                case 0: // 消息发送中
                    // The send-state loop repeats with Animation.INFINITE until a later bind
                    // clears it.
                    an = AnimationUtils.loadAnimation(context,
                            2130772099);
                    LinearInterpolator lin = new LinearInterpolator();
                    an.setInterpolator(lin);
                    an.setRepeatCount(Animation.INFINITE);
                    holder.sendStateIcon
                            .setBackgroundResource(2131624469);
                    holder.sendStateIcon.startAnimation(an);
                    an.startNow();
                    holder.sendStateIcon.setVisibility(View.VISIBLE);
                    break;
                case 1: // 消息发送已成功
                    holder.sendStateIcon.clearAnimation();
                    holder.sendStateIcon.setVisibility(View.GONE);
                    holder.nickname.setVisibility(View.VISIBLE);
                    break;
                case 2: // 消息发送失败
                    holder.sendStateIcon.clearAnimation();
                    holder.sendStateIcon
                            .setBackgroundResource(2131624345);
                    holder.sendStateIcon.setVisibility(View.VISIBLE);
                    holder.nickname.setVisibility(View.GONE);
                    holder.sendStateIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (sendErrorListener != null) {
                                sendErrorListener.onSendError(position);
                            }
                        }
                    });

                    break;
            }

            //消息已读未读显示
            if (message.isRead()) {
                holder.nickname.setText(context.getResources().getString(2131755955));
            } else {
                holder.nickname.setText(context.getResources().getString(2131755953));
            }

            // 发送时间
            if (position == 0) {
                String time = ChatTimeUtils.formatChatTime(
                        message.getSendTime(), null);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                // Same time rule as the other layouts: an empty or null result from formatChatTime
                // hides the time.
                long sendTime = userList.get(position - 1).getSendTime();
                long receiveTime = message.getSendTime();
                String time = ChatTimeUtils.formatChatTime(receiveTime,
                        sendTime + "");
                if (time != null && !time.equals("")) {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText(time);
                } else {
                    holder.timeText.setVisibility(View.GONE);
                }
            }

            holder.contentLayout.setVisibility(View.VISIBLE);
            //未读图片隐藏
            if (holder.divider != null) {
                holder.divider.setVisibility(View.GONE);
            }

            //语音消息item赋值
            if (holder.divider != null && unReadPosition != null) {
                //左侧语音未读用户
                for (String unRead : unReadPosition) {
                    if (unRead.equals(position + "")) {
                        holder.divider.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            // 播放语音图片
            holder.clickArea.setId(position);
            // Only the row at voicePlayPosition animates. -1 matches no row, so nothing plays.
            if (position == voicePlayPosition) {
                // The second call replaces this background straight away. Only the animated
                // drawable is left on the view.
                holder.clickArea.setBackgroundResource(2131624436);
                holder.clickArea.setBackgroundResource(2131231752);
                // The cast requires the last background set to be an AnimationDrawable. Otherwise
                // the ClassCastException falls through to the catch below and the rest of the row
                // stays unbound.
                AnimationDrawable voiceAnimation = (AnimationDrawable) holder.clickArea
                        .getBackground();
                voiceAnimation.start();
            } else {
                holder.clickArea.setBackgroundResource(2131624436);
            }

            holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The voice row reports type 16 to the long-click listener, where the file row
                    // reports 4.
                    onlongclickMsgListenler.onLongClick2(position, 16, holder.contentLayout);
                    return true;
                }
            });
            // Playback is handled by a separate listener that receives this adapter, the position,
            // the holder and the message.
            holder.contentLayout.setOnClickListener(new VoicePlayClickListener(this, position, holder, message));
            // 设置语音时长
            float voiceTime = message.getContent().getUserVoiceTime();
            String voiceTime01 = "onCompletion:=001voiceTime=" + voiceTime + "--position=" + position;

            // The float goes into BigDecimal exactly, is rounded half-up to one decimal, and
            // intValue then drops the fraction. So 4.96f gives 5.0 and shows 5, while 4.94f gives
            // 4.9 and shows 4.
            BigDecimal bigDecimal = new BigDecimal(voiceTime);
            BigDecimal bigDecimal123 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            int tempvoiceTime = bigDecimal123.intValue();
            holder.durationText.setText(tempvoiceTime + "\"");
            // 跟据语音时长设置录音图片背景长度
            ViewGroup.LayoutParams lParams = holder.noteRow.getLayoutParams();
            // The width grows linearly with duration on top of the minimum. For example, with
            // mMinItemWith 100, mMaxItemWith 540 and a 30 s clip, the width is 100 + 540 / 90 * 30
            // = 280. At 90 s it reaches min + max, and longer clips keep growing past that.
            lParams.width = (int) (mMinItemWith + mMaxItemWith / 90f
                    * message.getContent().getUserVoiceTime());
            holder.noteRow.setLayoutParams(lParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 涉黄协议聊天记录进画面
     */
    class EmojiStatusViewHolder extends RecyclerView.ViewHolder {
        private BQMMMessageText content;
        private ImageView sendFailImg;
        private TextView nickname, timeText;
        private NiceImageView avatar;

        public EmojiStatusViewHolder(View view) {
            super(view);
            avatar = view.findViewById(2131299093);
            timeText = view.findViewById(2131298543);
            content = view.findViewById(2131298544);
            sendFailImg = view.findViewById(2131298545);
            nickname = view.findViewById(2131299643);
        }
    }

    /**
     * 涉黄在线协商itemLayout
     */
    private void toUserSexAgreeLayout(final EmojiStatusViewHolder holder, final ImMessage message, final int position) {
        // avatar
        ImageLoader.display(context, selfHeadImg,
                holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This avatar click swallows exceptions thrown by the listener.
                try {
                    if (mHeadUserOnClick != null) {
                        mHeadUserOnClick.onHeadUserClick(position, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 消息发送状态
        switch (message.getSendState()) {
            case 0: // 消息发送中
                an = AnimationUtils.loadAnimation(context,
                        2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendFailImg
                        .setBackgroundResource(2131624326);
                holder.sendFailImg.startAnimation(an);
                an.startNow();
                holder.sendFailImg.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same 10 s timeout as the file row: a stuck sending message is persisted as
                // failed while it is being bound.
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }

                break;
            case 1: // 消息发送已成功
                holder.sendFailImg.clearAnimation();
                holder.sendFailImg.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 2: // 消息发送失败
                holder.sendFailImg.clearAnimation();
                holder.sendFailImg
                        .setBackgroundResource(2131624345);
                holder.sendFailImg.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                holder.sendFailImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }

        if (message.isRead()) {
            holder.nickname.setText(context.getResources().getString(2131755955));
        } else {
            holder.nickname.setText(context.getResources().getString(2131755953));
        }

        // 发送时间
        if (position == 0) {
            String time = ChatTimeUtils.formatChatTime(
                    message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        } else {
            // Same time rule as the other layouts: the previous message's send time decides
            // whether this row shows a time.
            long sendTime = userList.get(position - 1).getSendTime();
            long receiveTime = message.getSendTime();
            String time = ChatTimeUtils.formatChatTime(receiveTime,
                    sendTime + "");
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        }

        holder.content.setVisibility(View.VISIBLE);

        // Status 1 shows the proposal with a clickable ending. Statuses 2 to 4 show fixed replies,
        // and any other value leaves the previous text in place.
        if (message.getContent().getSexStatus() == 1) {
            SpannableStringBuilder ss = new SpannableStringBuilder();
            String msg = "我终于鼓起勇气想对你说:喜欢你!愿意未来一段时间内一起约会恋爱(包括可能发生性关系)吗?我是认真真诚的，若不同意，当我没说哈。撤回";
            ss.append(msg);
            // The clickable range covers the last two characters of msg: it is 65 characters long,
            // so 63 to 65 spans the final two. Any change to msg must move these offsets with it,
            // or the link lands on the wrong text or setSpan throws.
            int startClickableSpan = 63;
            int endClickableSpan = startClickableSpan + 2;
            ss.setSpan(new ClickableSpan() { //部分文字设置监听
                @Override
                public void onClick(View widget) {
                    // A click passes the whole message to the listener, and nothing happens when
                    // no listener is set.
                    if (onSexAgreeListener != null) {
                        onSexAgreeListener.onSexAgree(message);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The clickable part is drawn white and underlined, so it stands out from the
                    // rest of the text.
                    ds.setColor(context.getResources().getColor(R.color.white));
                    ds.setUnderlineText(true);
                }
            }, startClickableSpan, endClickableSpan, 0);

            //设置ontouch事件，使Link和ClickableSpan能相应点击
            holder.content.setMovementMethod(LinkMovementMethod.getInstance());
            // The text is set as SPANNABLE so the ClickableSpan stays attached.
            holder.content.setText(ss, TextView.BufferType.SPANNABLE);
        } else if (message.getContent().getSexStatus() == 2) {
            holder.content.setText("\u597d\u554a\uff0c\u6211\u613f\u610f\uff0c\u975e\u5e38\u4e50\u610f!");
        } else if (message.getContent().getSexStatus() == 3) {
            holder.content.setText("\u5bf9\u4e0d\u8d77\uff0c\u6211\u4e0d\u80fd\u63a5\u53d7\u3002");
        } else if (message.getContent().getSexStatus() == 4) {
            holder.content.setText("\u6211\u51b3\u5b9a\u64a4\u56de\u6027\u540c\u610f\u610f\u613f\uff0c\u622a\u6b62\u76ee\u524d\uff0c\u884c\u4e3a\u672a\u53d1\u751f\u6216\u672a\u8fdd\u80cc\u53cc\u65b9\u610f\u613f");
        }

        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The agreement row reports type 34 to the long-click listener.
                onlongclickMsgListenler.onLongClick2(position, 34, holder.content);
                return true;
            }
        });
    }

}
