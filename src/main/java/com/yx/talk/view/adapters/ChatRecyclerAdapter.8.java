package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.base.baselib.entry.sugar.ImMessage;
import com.lxj.xpopup.core.BasePopupView;
import com.yx.talk.widgets.view.BubbleImageView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adapter for a chat list. The view type encodes both the message type and whether the message was
 * sent by this user, and the bind code depends on that encoding.
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 好友头像url
    private String friendHeadUrl;
    // 好友当前昵称
    private String friendNickName;
    // 数据源
    private List<ImMessage> userList = new ArrayList<>();
    private BasePopupView imagePreviewPopupView = null;

    public String getFriendHeadUrl() {
        return friendHeadUrl;
    }


    public String getFriendnickname() {
        return friendNickName;
    }

    public BasePopupView getImagePreviewPopupView() {
        return imagePreviewPopupView;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are not called for
        // it.
        return userList == null ? 0 : userList.size();
    }

    /**
     * 自己发送的消息，类型值乘以 1111 以区分收发布局
     */
    @Override
    public int getItemViewType(int position) {
        if (userList != null) {
            // There is no bounds check here. The position comes from RecyclerView and is kept
            // below getItemCount.
            int viewType = userList.get(position).getMessageType();
            if (userList.get(position).isSendBySelf()) {
                // Self-sent rows use the message type times 1111 so that sent and received
                // messages of one type get different layouts, e.g. text type 2 becomes 2222 and
                // type 306 becomes 339966. The product is an int, so a type must stay at or below
                // 1932928 to avoid overflow. No received type may equal another type times 1111,
                // or the two would share a layout.
                return viewType * 1111;
            } else {
                return viewType;
            }
        }

        return 0;
    }

    @SuppressLint("SimpleDateFormat")
    public String getTime(String t, String t1) {
        String result = null;
        // The null check comes last, but the two equals calls on literals are null-safe, so a null
        // t still reaches returnTime().
        if ("".equals(t) || "0".equals(t) || t == null) {
            t = returnTime();
        }
        if (t1 == null || t1.equals("0")) {
            // Only a string longer than 11 characters is read as epoch milliseconds here. A
            // shorter one leaves result null, and null is returned.
            if (t.length() > 11) {
                Date date = new Date(Long.parseLong(t));
                // SimpleDateFormat uses the device's default time zone, so the same timestamp can
                // show a different hour on another device.
                DateFormat oDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                t = oDateFormat.format(date);
                result = t.substring(11);
            }
        } else {
            try {
                // Strings of any length other than 13 must already be in "yyyy-MM-dd HH:mm".
                // Otherwise parse throws, the catch prints it, and result stays null.
                if (t.length() == 13) {
                    Date date = new Date(Long.parseLong(t));
                    DateFormat oDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    t = oDateFormat.format(date);
                }
                if (t1.length() == 13) {
                    Date date1 = new Date(Long.parseLong(t1));
                    DateFormat oDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    t1 = oDateFormat1.format(date1);
                }
                DateFormat oDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = oDateFormat.parse(t);
                Date date1 = oDateFormat.parse(t1);
                // Each 13-character string was turned into "yyyy-MM-dd HH:mm" above, so both
                // values lose their seconds before the difference is taken.
                long l = date.getTime() - date1.getTime();
                long day = l / (24 * 60 * 60 * 1000);
                long hour = (l / (60 * 60 * 1000) - day * 24);
                // Only the minutes left over after whole days and hours are tested. For l =
                // 90061000 ms (1 day 1 h 1 min 1 s): day = 1, hour = 25 - 24 = 1, min = 1501 -
                // 1440 - 60 = 1. A gap of exactly 2 hours gives min = 0, and any negative gap
                // gives min < 1, so no time is set in those cases.
                long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
                if (min >= 1) {
                    // In "yyyy-MM-dd HH:mm" the hour starts at index 11, so substring(11) keeps
                    // "HH:mm".
                    result = t.substring(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // t has been reformatted above when it held 13 digits, so getDay may receive either the
        // formatted text or the original string.
        String dateTime = getDay(t);
        String date_time;
        // The day prefix is added only when both parts exist. Otherwise the bare result is
        // returned, which may be null.
        if (result == null || dateTime == null) {
            date_time = result;
        } else {
            date_time = dateTime + " " + result;
        }

        return date_time;
    }

    /**
     * 刷新适配器
     */
    public void myNotifyDataSetChanged(List<ImMessage> userList) {
        try {
            // The caller's list is kept by reference, not copied, and a null list yields zero
            // rows. Changing that list later without a notify call leaves RecyclerView out of step
            // with the data.
            this.userList = userList;
            // If notifyDataSetChanged throws, for example when RecyclerView is computing a layout
            // or scrolling, the exception is printed and dropped. The new list has already been
            // stored by then.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast below must match the holder class that onCreateViewHolder builds for
        // getItemViewType(position). Changing a holder for one type means changing both switches
        // together, or the cast fails at bind time.
        ImMessage imMessage = userList.get(position);
        int msginfo = imMessage.getMessageType();
        switch (msginfo) {
            case 301:
                if (imMessage.isSendBySelf()) {
                    toTransferUserLayout3((AmountRemarkStatusViewHolder) holder, imMessage, position);
                } else {
                    fromTransferUserLayout3((AmountRemarkViewHolder) holder, imMessage, position);
                }
                break;
            case 306:
                if (imMessage.isSendBySelf()) {
                    toZfbRedPacketUserLayout((RedPacketViewHolder) holder, imMessage, position);
                } else {
                    fromZfbRedPacketUserLayout((ImageRemarkViewHolder) holder, imMessage, position);
                }
                break;
            case 22:
                RedPacketViewLayout((PromptViewHolder) holder, imMessage, position);
                break;
            case 2: // 文本
                if (imMessage.isSendBySelf()) {
                    toMsgUserLayout((GifStatusViewHolder) holder, imMessage, position);
                } else {
                    fromMsgUserLayout((GifTextViewHolder) holder, imMessage, position);
                }
                break;
            case 3: // 图片
                if (imMessage.isSendBySelf()) {
                    toImgUserLayout((ImageBubbleStatusRowViewHolder) holder, imMessage, position);
                } else {
                    fromImgUserLayout((ImageBubbleOnlyViewHolder) holder, imMessage, position);
                }
                break;
            case 4: // 文件
                if (imMessage.isSendBySelf()) {
                    touserFileLayout((FileViewHolder) holder, imMessage, position);
                } else {
                    fromuserFileLayout((FileViewHolder2) holder, imMessage, position);
                }
                break;

            case 32: // 撤回
                if (imMessage.isSendBySelf()) {
                    towithdrawLayout((WithdrawViewHolder) holder, imMessage, position);
                } else {
                    fromwithdrawLayout((WithdrawViewHolder) holder, imMessage, position);
                }
                break;
            case 16:
                if (imMessage.isSendBySelf()) {
                    toVoiceUserLayout((TransferNoteViewHolder) holder, imMessage, position);
                } else {
                    fromVoiceUserLayout((TransferNoteRowViewHolder) holder, imMessage, position);
                }
                break;
            case 307:
                ZfbRedPacketViewLayout((PromptViewHolder) holder, imMessage, position);

                break;
            case 308:
                ZfbPromptViewLayout((PromptViewHolder) holder, imMessage, position);

                break;
            case 20:
                if (imMessage.isSendBySelf()) {
                    toTransferUserLayout2((AmountRemarkStatusViewHolder) holder, imMessage,
                            position);
                } else {
                    fromTransferUserLayout2((AmountRemarkViewHolder) holder, imMessage, position);
                }

                break;
            case 18:
                if (imMessage.isSendBySelf()) {
                    toTransferUserLayout((AmountRemarkStatusViewHolder) holder, imMessage,
                            position);
                } else {
                    fromTransferUserLayout((AmountRemarkViewHolder) holder, imMessage, position);
                }
                break;
            case 19:
                PromptViewLayout((PromptViewHolder) holder, imMessage, position);
                break;
            case 34:// 表情
                // The sex-status choice only picks which bind method runs. Both branches use the
                // same holder classes, so onCreateViewHolder does not need to know about it.
                if (imMessage.getContent().getSexStatus() != null) {
                    if (imMessage.isSendBySelf()) {
                        toUserSexAgreeLayout((EmojiStatusViewHolder) holder, imMessage, position);
                    } else {
                        fromUserSexAgreeLayout((EmojiTextViewHolder) holder, imMessage, position);
                    }
                } else {
                    if (imMessage.isSendBySelf()) {
                        touseremojitextLayout((EmojiStatusViewHolder) holder, imMessage, position);
                    } else {
                        fromuseremojitextLayout((EmojiTextViewHolder) holder, imMessage, position);
                    }
                }
                break;
            case 17:
                if (imMessage.isSendBySelf()) {
                    toRedPacketUserLayout((RedPacketViewHolder) holder, imMessage, position);
                } else {
                    fromRedPacketUserLayout((ImageRemarkViewHolder) holder, imMessage, position);
                }
                break;

            case 21:
                TransferViewLayout((PromptViewHolder) holder, imMessage, position);
                break;
            case 42: // 交易单
                if (imMessage.isSendBySelf()) {
                    setToUserBilling((AvatarLabelNicknameViewHolder) holder, imMessage, position);
                } else {
                    setFromUserBilling((AvatarLabelViewHolder) holder, imMessage, position);
                }
                break;
            case 29: // 位置
                if (imMessage.isSendBySelf()) {
                    toLocationUserLayout((ImageBubbleCaptionStatusViewHolder) holder, imMessage,
                            position);
                } else {
                    fromLocationUserLayout((ImageBubbleCaptionViewHolder) holder, imMessage,
                            position);
                }
                break;
            case 30: // 视频
                if (imMessage.isSendBySelf()) {
                    touserVedioLayout((ImageBubbleStatusViewHolder) holder, imMessage,
                            position);
                } else {
                    fromuserVedioLayout((ImageBubbleViewHolder) holder, imMessage,
                            position);
                }
                break;
            case 31: // 阅后即焚
                if (imMessage.isSendBySelf()) {
                    touserreaddeleteLayout((ReadDeleteViewHolder) holder, imMessage,
                            position);
                } else {
                    fromuserreaddeleteLayout((ImageBubbleTimeViewHolder) holder, imMessage,
                            position);
                }
                break;
            case 444444: // 错误提示
                errTipLayout((ErrTipViewHolder) holder, imMessage,
                        position);
                break;
            case 28: // 名片
                if (imMessage.isSendBySelf()) {
                    setToUserFriendMp((IconLabelNicknameViewHolder) holder, imMessage,
                            position);
                } else {
                    setFromUserFriendMp((FromFriendCardHolder) holder, imMessage, position);
                }
                break;
            case 1111111:
                touserpayforLayout((TopayforViewHolder) holder, imMessage,
                        position);
                break;
            // Types 44 and 45 share one bind method. The boolean passes the direction, because the
            // holder class is the same for sent and received.
            case 44:
                if (imMessage.isSendBySelf()) {
                    callmessageLayout((CallMessageViewHolder) holder, imMessage,
                            position, true);
                } else {
                    callmessageLayout((CallMessageViewHolder) holder, imMessage,
                            position, false);
                }
                break;
            case 45:
                if (imMessage.isSendBySelf()) {
                    callmessageLayout((CallMessageViewHolder) holder, imMessage,
                            position, true);
                } else {
                    callmessageLayout((CallMessageViewHolder) holder, imMessage,
                            position, false);
                }
                break;
            case 40:
                if (imMessage.isSendBySelf()) {
                    touseraaLayout((ToAaViewHolder) holder, imMessage, position);
                } else {
                    fromuseraaLayout((FromAaViewHolder) holder, imMessage, position);
                }
                break;
            // Unmatched types are cast to WithdrawViewHolder, which is also the default holder in
            // onCreateViewHolder.
            default:
                nocaseLayout((WithdrawViewHolder) holder, imMessage);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View root;
        switch (viewType) {// 自己发送的类型为消息类型 * 1111
            // Received messages keep their raw message type as the view type.
            case 2: // 文本
                root = inflater.inflate(2131493702, parent, false);
                holder = new GifTextViewHolder(root);
                break;
            case 3: // 图片
                root = inflater.inflate(2131493688, parent, false);
                holder = new ImageBubbleOnlyViewHolder(root);
                break;
            case 4: // 文件
                root = inflater.inflate(2131493677, parent, false);
                holder = new FileViewHolder2(root);
                break;
            case 44:
                root = inflater.inflate(2131493659, parent, false);
                holder = new CallMessageViewHolder(root);
                break;
            case 45:
                root = inflater.inflate(2131493745, parent, false);
                holder = new CallMessageViewHolder(root);
                break;
            case 16:
                root = inflater.inflate(2131493749, parent, false);
                holder = new TransferNoteRowViewHolder(root);
                break;
            case 17:
            case 306:
                root = inflater.inflate(2131493712, parent, false);
                holder = new ImageRemarkViewHolder(root);
                break;
            case 18:
            case 20:
            case 301:
                root = inflater.inflate(2131493740, parent, false);
                holder = new AmountRemarkViewHolder(root);
                break;
            case 19:
            case 21:
            case 22:
            case 307:
            case 308:
                root = inflater.inflate(2131493709, parent, false);
                holder = new PromptViewHolder(root);
                break;
            case 28: // 名片
                root = inflater.inflate(2131493681, parent, false);
                holder = new FromFriendCardHolder(root);
                break;
            case 29: // 位置
                root = inflater.inflate(2131493698, parent, false);
                holder = new ImageBubbleCaptionViewHolder(root);
                break;
            case 30: // 视频
                root = inflater.inflate(2131493742, parent, false);
                holder = new ImageBubbleViewHolder(root);
                break;
            case 31: // 阅后即焚
                root = inflater.inflate(2131493710, parent, false);
                holder = new ImageBubbleTimeViewHolder(root);
                break;
            case 34: // 表情
                root = inflater.inflate(2131493672, parent, false);
                holder = new EmojiTextViewHolder(root);
                break;
            case 40:
                root = inflater.inflate(2131493656, parent, false);
                holder = new FromAaViewHolder(root);
                break;
            case 42: // 交易单
                root = inflater.inflate(2131493662, parent, false);
                holder = new AvatarLabelViewHolder(root);
                break;
            // Self-sent types from here on are the raw type times 1111: 2222 = 2 * 1111, 3333 = 3
            // * 1111 and 4444 = 4 * 1111. They pair with the isSendBySelf branches in
            // onBindViewHolder.
            case 2222:
                root = inflater.inflate(2131493703, parent, false);
                holder = new GifStatusViewHolder(root);
                break;
            case 3333:
                root = inflater.inflate(2131493691, parent, false);
                holder = new ImageBubbleStatusRowViewHolder(root);
                break;
            case 4444:
                root = inflater.inflate(2131493679, parent, false);
                holder = new FileViewHolder(root);
                break;
            // 17776 = 16 * 1111, a self-sent type 16 message, bound as TransferNoteViewHolder.
            case 17776:
                root = inflater.inflate(2131493750, parent, false);
                holder = new TransferNoteViewHolder(root);
                break;
            // 18887 = 17 * 1111 and 339966 = 306 * 1111. Both self-sent types are bound as
            // RedPacketViewHolder.
            case 18887:
            case 339966:
                root = inflater.inflate(2131493713, parent, false);
                holder = new RedPacketViewHolder(root);
                break;
            // 19998 = 18 * 1111, 22220 = 20 * 1111 and 334411 = 301 * 1111. All three self-sent
            // types are bound as AmountRemarkStatusViewHolder.
            case 19998:
            case 22220:
            case 334411:
                root = inflater.inflate(2131493741, parent, false);
                holder = new AmountRemarkStatusViewHolder(root);
                break;
            // 31108 = 28 * 1111, 32219 = 29 * 1111, 33330 = 30 * 1111 and 34441 = 31 * 1111,
            // following the same rule.
            case 31108:
                root = inflater.inflate(2131493680, parent, false);
                holder = new IconLabelNicknameViewHolder(root);
                break;
            case 32219:
                root = inflater.inflate(2131493700, parent, false);
                holder = new ImageBubbleCaptionStatusViewHolder(root);
                break;
            case 33330:
                root = inflater.inflate(2131493744, parent, false);
                holder = new ImageBubbleStatusViewHolder(root);
                break;
            case 34441:
                root = inflater.inflate(2131493711, parent, false);
                holder = new ReadDeleteViewHolder(root);
                break;
            // 37774 = 34 * 1111, 44440 = 40 * 1111, 46662 = 42 * 1111, 48884 = 44 * 1111 and 49995
            // = 45 * 1111. Types 44 and 45 share one holder class but use different layouts.
            case 37774:
                root = inflater.inflate(2131493674, parent, false);
                holder = new EmojiStatusViewHolder(root);
                break;
            case 44440:
                root = inflater.inflate(2131493657, parent, false);
                holder = new ToAaViewHolder(root);
                break;
            case 46662:
                root = inflater.inflate(2131493663, parent, false);
                holder = new AvatarLabelNicknameViewHolder(root);
                break;
            case 48884:
                root = inflater.inflate(2131493660, parent, false);
                holder = new CallMessageViewHolder(root);
                break;
            case 49995:
                root = inflater.inflate(2131493746, parent, false);
                holder = new CallMessageViewHolder(root);
                break;
            case 1111111:
                root = inflater.inflate(2131493707, parent, false);
                holder = new TopayforViewHolder(root);
                break;
            // 493777284 = 444444 * 1111, the self-sent form of the error tip type.
            case 493777284: // 错误提示
                root = inflater.inflate(2131493675, parent, false);
                holder = new ErrTipViewHolder(root);
                break;
            // A self-sent type 32 becomes 35552, which has no case of its own and lands here as
            // well. This matches onBindViewHolder, which casts both directions of type 32, and
            // every unmatched type, to WithdrawViewHolder.
            case 32: // 撤回消息
            default:
                root = inflater.inflate(2131493751, parent, false);
                holder = new WithdrawViewHolder(root);
                break;
        }
        return holder;
    }


    /**
     * 收到 "1110" 事件时停止播放语音
     *
     * @param startPlayVoiceEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(String startPlayVoiceEvent) {
        // This subscriber receives every String posted on the bus, on the main thread. Only the
        // exact text "1110" stops playback, and all other strings are ignored.
        if (startPlayVoiceEvent.equals("1110")) {
            stopPlayVoice();
        }
    }

    public void setFanYiListener(OnFanYiClickListener listener) {
        this.mFanYiOnClick = listener;
    }

    public void setHeadUserListener(HeadClickListener listener) {
        this.mHeadUserOnClick = listener;
    }

    /**
     * 设置好友头像url
     *
     * @param friendHeadUrl 好友头像url
     */
    public void setFriendHeadUrl(String friendHeadUrl) {
        this.friendHeadUrl = friendHeadUrl;
    }


    /**
     * 设置好友当前昵称
     *
     * @param friendnickname 好友当前昵称
     */
    public void setFriendnickname(String friendnickname) {
        friendNickName = friendnickname;
    }

    /**
     * ButterKnife fills these fields through bind, so they must not be private and the bind call
     * must follow super(view). The ids are the same as in TopayforViewHolder.
     */
    static class ToAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299781)
        TextView beizhu;
        @BindView(2131296526)
        TextView buttom;
        @BindView(2131298543)
        TextView chat_time;
        @BindView(2131299093)
        ImageView headicon;
        @BindView(2131297045)
        ImageView imageHb;
        @BindView(2131298545)
        ImageView mysendFailImg;
        @BindView(2131298546)
        TextView name;
        @BindView(2131298783)
        RelativeLayout relative_transfer;
        @BindView(2131299828)
        TextView txt_money;

        ToAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TopayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299781)
        TextView beizhu;
        @BindView(2131296526)
        TextView buttom;
        @BindView(2131298543)
        TextView chat_time;
        @BindView(2131299093)
        ImageView headicon;
        @BindView(2131297045)
        ImageView imageHb;
        @BindView(2131298545)
        ImageView mysendFailImg;
        @BindView(2131298546)
        TextView name;
        @BindView(2131298783)
        RelativeLayout relative_transfer;
        @BindView(2131299828)
        TextView txt_money;

        TopayforViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The received form binds chat_time and headicon from different ids than the sent holders do.
     */
    static class FromAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299781)
        TextView beizhu;
        @BindView(2131296526)
        TextView buttom;
        @BindView(2131296564)
        TextView chat_time;
        @BindView(2131299094)
        ImageView headicon;
        @BindView(2131297045)
        ImageView imageHb;
        @BindView(2131298546)
        TextView name;
        @BindView(2131298783)
        RelativeLayout relative_transfer;
        @BindView(2131299828)
        TextView txt_money;

        public FromAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 视频
     */
    private class ImageBubbleViewHolder extends RecyclerView.ViewHolder {
        // 头像
        private ImageView avatar;
        // 聊天时间
        private TextView chatTime;
        // 图片
        private BubbleImageView bubble;
        private TextView duration;

        /**
         * This holder and the other private ones below look up their views with findViewById
         * instead of ButterKnife.
         */
        public ImageBubbleViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(2131299094);
            chatTime = (TextView) itemView.findViewById(2131296564);
            bubble = (BubbleImageView) itemView.findViewById(2131297052);
            duration = (TextView) itemView.findViewById(2131299759);
        }
    }

    /**
     * 视频（自己发送）
     */
    private class ImageBubbleStatusViewHolder extends RecyclerView.ViewHolder {
        // 头像
        private ImageView avatar;
        // 聊天时间
        private TextView chatTime;
        // 发送失败图片
        private ImageView sendFailImg;
        // 整个item布局
        private RelativeLayout content;
        // 图片
        private BubbleImageView bubble;
        // 昵称
        private TextView nameText;
        private TextView duration;

        public ImageBubbleStatusViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(2131299093);
            chatTime = (TextView) itemView.findViewById(2131298543);
            sendFailImg = (ImageView) itemView.findViewById(2131298545);
            content = (RelativeLayout) itemView.findViewById(2131297044);
            bubble = (BubbleImageView) itemView.findViewById(2131297052);
            nameText = (TextView) itemView.findViewById(2131299643);
            duration = (TextView) itemView.findViewById(2131299759);
        }
    }


    /**
     * 文件
     */
    private class FileViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView chatTime;
        private TextView amountText;
        private TextView fileSize;
        private TextView statusText;
        private ProgressBar progress;
        private TextView extraText;
        private RelativeLayout container;

        public FileViewHolder2(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(2131299094);
            chatTime = (TextView) itemView.findViewById(2131296564);
            ImageView icon = (ImageView) itemView.findViewById(2131296872);
            amountText = (TextView) itemView.findViewById(2131296873);
            fileSize = (TextView) itemView.findViewById(2131296874);
            statusText = (TextView) itemView.findViewById(2131296875);
            progress = (ProgressBar) itemView.findViewById(2131298656);
            extraText = (TextView) itemView.findViewById(2131299643);
            container = (RelativeLayout) itemView.findViewById(2131298776);

        }
    }

    /**
     * 文件（自己发送）
     */
    private class FileViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView timeText;
        private TextView amountText;
        private TextView fileSizeText;
        private TextView progressText;
        private ProgressBar progress;
        private TextView nickname;
        private ImageView sendStateIcon;
        private RelativeLayout container;

        public FileViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(2131299093);
            timeText = (TextView) itemView.findViewById(2131298543);
            ImageView icon = (ImageView) itemView.findViewById(2131296872);
            amountText = (TextView) itemView.findViewById(2131296873);
            fileSizeText = (TextView) itemView.findViewById(2131296874);
            progressText = (TextView) itemView.findViewById(2131296875);
            progress = (ProgressBar) itemView.findViewById(2131298656);
            nickname = (TextView) itemView.findViewById(2131299643);
            sendStateIcon = (ImageView) itemView.findViewById(2131298545);
            container = (RelativeLayout) itemView.findViewById(2131297044);

        }
    }

    public void setOnStartplayVoice(OnItemClickListener listener) {
        this.onStartplayVoice = listener;
    }

    public void setOnTouchUplistener(OnAvatarClickListener listener) {
        this.onTouchUplistener = listener;
        // Unlike the other setters, this one rebinds every row right away.
        this.notifyDataSetChanged();
    }

    public void setOnclickDownloadListenler(OnDownloadClickListener onclickDownloadListenler) {
        this.onclickDownloadListenler = onclickDownloadListenler;
    }

    public void setImessageOnlongClickListener(ImMessageOnLongClickListener listener) {
        this.imessageOnlongClick = listener;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }

    public void setOnSexAgreeListener(OnMessageActionListener onSexAgreeListener) {
        this.onSexAgreeListener = onSexAgreeListener;
    }

}
