package com.yx.talk.view.adapters;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.FriendDbUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.DensityUtils2;
import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.orm.SugarRecord;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天RecyclerView适配器
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    //消息长按监听
    private OnLongClickMsgListener2 onlongclickMsgListenler;
    ReadMessageListener onreadmsgListenler;
    private SexAgreeListener onSexAgreeListener;//性同意选择
    private HeadUserClickListener mHeadUserOnClick;//点击头像
    private OnRedPacketClickListener mRedPacketOnClick;//点击红包

    private String friendHeadUrl;//好友头像
    private List<ImMessage> userList = new ArrayList<>();//消息集合
    /**
     * Positions of unread voice messages, stored as decimal strings and compared with position +
     * "".
     */
    public List<String> unReadPosition = new ArrayList<>();
    /**
     * -1 means no voice message is playing.
     */
    int voicePlayPosition = -1;
    /**
     * -1 means not yet set. It is assigned on the first unread message that gets bound.
     */
    long timefirst = -1;

    /**
     * mMinItemWith is the base width of a voice bubble, and mMaxItemWith is added in proportion to
     * the length up to 120 s.
     */
    private int mMinItemWith;// 设置对话框的最大宽度和最小宽度
    private int mMaxItemWith;

    private class EmojiTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView timeText;
        private TextView nameText;
        private LinearLayout contentLayout;
        private BQMMMessageText contentText;
        public EmojiTextViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_userhead);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            nameText = (TextView) view.findViewById(R.id.tv_userid);
            contentText = (BQMMMessageText) view.findViewById(R.id.content);
            GifTextView gifview = (GifTextView) view.findViewById(R.id.view_gif);
            LinearLayout result = (LinearLayout) view.findViewById(R.id.progress_bar);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        }
    }

    /**
     * Used by fromVoiceUserLayout. transferRow is the tappable bubble, durationText shows the
     * seconds, clickArea is the unread dot, noteRow is resized by length and divider carries the
     * play animation.
     */
    class TransferNoteRowViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView timeText;
        private LinearLayout transferRow;
        private TextView durationText;
        View clickArea;
        private LinearLayout noteRow;
        View divider;
        public TransferNoteRowViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.iv_userhead);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            transferRow = (LinearLayout) view.findViewById(R.id.transfer_row);
            durationText = (TextView) view.findViewById(R.id.transfer_note_duration);
            clickArea = view.findViewById(R.id.mian_jiluinput_undo);
            noteRow = (LinearLayout) view.findViewById(R.id.transfer_note_row);
            divider = view.findViewById(R.id.sys_open);
        }
    }

    /**
     * Used by fromZfbRedPacketUserLayout. background and titleText switch on the red packet type,
     * and hint is shown only for types other than "3".
     */
    class ImageRemarkViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private ImageView background;
        private TextView titleText;
        private TextView timeText;
        private TextView messageText;
        private RelativeLayout clickArea;
        private TextView hint;

        public ImageRemarkViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.iv_userhead);
            background = (ImageView) view.findViewById(R.id.user_jinriyunshi);
            titleText = (TextView) view.findViewById(R.id.tv_username);
            hint = (TextView) view.findViewById(R.id.userhead_open);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            messageText = (TextView) view.findViewById(R.id.mian_skype_wxh);
            clickArea = (RelativeLayout) view.findViewById(R.id.mian_jiluinput_back);
        }
    }

    /**
     * Used by both transfer layouts. amountText holds the formatted amount, and clickArea forwards
     * taps to the red-packet listener.
     */
    class AmountRemarkViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView timeText;
        private TextView messageText;
        private TextView amountText;
        private TextView titleText;
        private RelativeLayout clickArea;

        public AmountRemarkViewHolder(View view) {
            super(view);
            ImageView background = (ImageView) view.findViewById(R.id.user_jinriyunshi);
            avatar = (NiceImageView) view.findViewById(R.id.iv_userhead);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            messageText = (TextView) view.findViewById(R.id.mian_skype_wxh);
            amountText = (TextView) view.findViewById(R.id.mian_textView10);
            titleText = (TextView) view.findViewById(R.id.tv_username);
            clickArea = (RelativeLayout) view.findViewById(R.id.mian_jiluinput_undo_map);
        }
    }

    //对方转账消息
    private void fromTransferUserLayout2(AmountRemarkViewHolder holder, ImMessage message, int position) {
        // Binds the other party's transfer card. The friend record is looked up on every bind,
        // even when the adapter already has a head URL.
        String url = friendHeadUrl;
        ImFriendEntivity friendEntivity = FriendDbUtils.getFriendById(message.getDestId() + "");
        // friendHeadUrl must be non-null here. If it is empty, the avatar falls back to the friend
        // record found by destId, and it stays empty if none exists.
        if (url.length() <= 0 && friendEntivity != null) {
            url = friendEntivity.getHeadUrl();
        }
        ImageLoader.loadAvatar(context, url, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        // The first row always shows a timestamp, formatted against no predecessor. Later rows are
        // formatted against the previous message's send time, and the header is hidden when that
        // yields null or an empty string.
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (timeStr != null && !timeStr.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeStr);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeStr);
        }

        if (message.getContent() != null) {
            holder.messageText.setText(2131756423);
            holder.amountText.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }

        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    // The second argument tells the listener which kind of card was tapped. It is
                    // 3 for this layout, 6 for the transfer result, and 7 for the red packet.
                    mRedPacketOnClick.onRedPacketClick(message, 3);
                }
            }
        });
    }

    //转账 转账结果消息
    private void fromTransferUserLayout3(AmountRemarkViewHolder holder, ImMessage message, int position) {
        String url = friendHeadUrl;
        // The friend lookup runs only when the adapter has no head URL.
        if (url.length() <= 0) {
            ImFriendEntivity friendEntivity = FriendDbUtils.getFriendById(message.getDestId() + "");
            if (friendEntivity != null) {
                url = friendEntivity.getHeadUrl();
            }
        }
        ImageLoader.loadAvatar(context, url, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (timeStr != null && !timeStr.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeStr);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeStr);
        }

        holder.titleText.setText("支付宝转账");
        holder.messageText.setText("已到账");
        // The remark, when present, is appended to the fixed title in full-width parentheses.
        if (!TextUtils.isEmpty(message.getContent().getYxRemark())) {
            holder.titleText.append("（备注：" + message.getContent().getYxRemark() + "）");
        }

        if (message.getContent() != null) {
            // This layout shows getAmt with a ¥ prefix, unlike the other transfer layout, which
            // shows getAmount bare.
            holder.amountText.setText("¥" + getdoubTwoMoney(message.getContent().getAmt()));
        }

        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 6);
                }
            }
        });
    }

    //对方性同意消息
    private void fromUserSexAgreeLayout(final EmojiTextViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, friendHeadUrl, holder.avatar);
        // The top margin is set on every bind, so a recycled holder always ends up with 6 dp here.
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
        params1.topMargin = DensityUtils2.dpToPxSystem(6.0F);
        holder.contentLayout.setLayoutParams(params1);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mHeadUserOnClick != null) {
                        mHeadUserOnClick.onHeadUserClick(position, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (timeStr != null && !timeStr.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeStr);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeStr);
        }
        // The message is marked read both in the database row and in the list object. A later bind
        // of the same row then skips this block and does not report the message again.
        if (!message.isRead()) {
            ImMessage msg = SugarRecord.findById(ImMessage.class, message.getId());
            if (msg != null) {
                msg.setRead(true);
                msg.save();
            }
            message.setRead(true);
            long this_time = System.currentTimeMillis();
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            List<String> mList = new ArrayList<>();
            // The listener receives a one-element list holding only this message's id.
            mList.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(mList);
            mList.clear();
        }
        holder.contentText.setVisibility(View.VISIBLE);

        if (message.getContent().getSexStatus() == 1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("我终于鼓起勇气想对你说:喜欢你!愿意未来一段时间内一起约会恋爱(包括可能发生性关系)吗?我是认真真诚的，若不同意，当我没说哈。是否愿意: 不愿意   愿意");
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Status 2 or 3 means a choice was already made, so it must be withdrawn
                    // before choosing again. A null status lets the tap through, and the null
                    // check must come before the == tests, which unbox it.
                    if (message.getContent().getSexActionStatus() != null && (message.getContent().getSexActionStatus() == 2 || message.getContent().getSexActionStatus() == 3)) {
                        showSexAgreeTipDialog("重新选择，需先撤回之前的决定。也可自己直接打字发送消息给对方。");
                        return;
                    }
                    showSexAgreeReceiveDialog(message);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(2131099700));
                    ds.setUnderlineText(true);
                }
            }, 75, 77, 0);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (message.getContent().getSexActionStatus() != null && (message.getContent().getSexActionStatus() == 2 || message.getContent().getSexActionStatus() == 3)) {
                        showSexAgreeTipDialog("重新选择，需先撤回之前的决定。也可自己直接打字发送消息给对方。");
                        return;
                    }
                    if (onSexAgreeListener != null) {
                        onSexAgreeListener.onSexAgree(message);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(2131099700));
                    ds.setUnderlineText(true);
                }
            }, 69, 72, 0);


            holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.contentText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        } else {
            // Status 2, 3 and 4 show fixed replies. Any other value leaves whatever text the
            // recycled view already had.
            if (message.getContent().getSexStatus() == 2) {
                holder.contentText.setText("好啊，我愿意，非常乐意!");
            } else if (message.getContent().getSexStatus() == 3) {
                holder.contentText.setText("对不起，我不能接受。");
            } else if (message.getContent().getSexStatus() == 4) {
                holder.contentText.setText("我决定撤回性同意意愿，截止目前，行为未发生或未违背双方意愿");
            }
        }
        // The view's tag holds the adapter position of the bound message.
        holder.contentText.setTag(position);
        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // 34 identifies this message kind to the long-click listener. The voice row passes
                // 16.
                onlongclickMsgListenler.onLongClick2(position, 34, holder.contentText);
                return true;
            }
        });
    }

    //对方语音消息
    private void fromVoiceUserLayout(TransferNoteRowViewHolder holder, ImMessage message, int position) {
        ImageLoader.loadAvatar(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (timeStr != null && !timeStr.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeStr);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeStr);
        }
        holder.transferRow.setVisibility(View.VISIBLE);
        // Holders are recycled, so the unread dot is hidden first and shown again only if this
        // position is in unReadPosition. Without the reset, a reused row would keep another row's
        // dot.
        if (holder.clickArea != null) {
            holder.clickArea.setVisibility(View.GONE);
        }
        // 未读语音显示提示点
        if (holder.clickArea != null && unReadPosition != null) {
            for (String key : unReadPosition) {
                if (key.equals(position + "")) {
                    holder.clickArea.setVisibility(View.VISIBLE);
                }
            }
        }
        holder.divider.setId(position);
        // Only the row at voicePlayPosition gets the frame animation. Every other row is set back
        // to the static background so a recycled holder stops showing playback. The background set
        // here must be an AnimationDrawable for the cast below.
        if (position == voicePlayPosition) {
            holder.divider.setBackgroundResource(2131624367);
            holder.divider.setBackgroundResource(2131231751);
            AnimationDrawable frameAnimation = (AnimationDrawable) holder.divider.getBackground();
            frameAnimation.start();
        } else {
            holder.divider.setBackgroundResource(2131624367);
        }
        holder.transferRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClick2(position, 16, holder.transferRow);
                return true;
            }
        });
        // The click handler receives the adapter, the holder, the message and the position.
        holder.transferRow.setOnClickListener(new VoiceMessageClickListener(this, holder, message, position));

        float userVoiceTime = message.getContent().getUserVoiceTime();
        // new BigDecimal(float) keeps the float's exact binary value. It is rounded half-up to one
        // decimal and then truncated by intValue. For example, 3.96 becomes 4.0 and shows 4",
        // while 3.94 becomes 3.9 and shows 3".
        BigDecimal bigDecimal = new BigDecimal(userVoiceTime);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        int voice_time = bigDecimal.intValue();
        holder.durationText.setText(voice_time + "\"");
        ViewGroup.LayoutParams lParams = holder.noteRow.getLayoutParams();
        // The width grows linearly with the voice length and reaches mMinItemWith + mMaxItemWith
        // at 120 seconds; nothing caps it beyond that. For example, min 100, max 600 and 30 s give
        // 100 + 600 / 120 × 30 = 250 px.
        lParams.width = (int) (mMinItemWith + (mMaxItemWith / 120.0f * message.getContent().getUserVoiceTime()));
        holder.noteRow.setLayoutParams(lParams);
    }

    //支付宝红包消息
    private void fromZfbRedPacketUserLayout(ImageRemarkViewHolder holder, ImMessage message, int position) {
        ImageLoader.loadAvatar(context, friendHeadUrl, holder.avatar);
        if (message != null) {
            // Any type other than "3", including missing content, gets the first background, a
            // visible hint and the first title.
            if (message.getContent() == null || !"3".equals(message.getContent().getRedPacketType())) {
                holder.background.setBackgroundResource(2131624372);
                holder.hint.setVisibility(View.VISIBLE);
                holder.titleText.setText(context.getResources().getString(2131755699));
            } else {
                holder.background.setBackgroundResource(2131624414);
                holder.hint.setVisibility(View.GONE);
                holder.titleText.setText(context.getResources().getString(2131756244));
            }
        }
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (timeStr != null && !timeStr.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeStr);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeStr);
        }

        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 7);
                }
            }
        });

        // An empty msg is replaced by a default string. A null one is passed through, and the
        // TextView then shows nothing.
        holder.messageText.setText("".equals(message.getContent().getMsg()) ? context.getString(2131755822) : message.getContent().getMsg());
    }
}
