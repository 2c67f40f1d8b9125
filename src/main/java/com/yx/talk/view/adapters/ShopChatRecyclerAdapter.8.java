package com.yx.talk.view.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String friendHeadUrl;
    private List<ImMessage> userList = new ArrayList<>();
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ImMessage message = userList.get(position);
        // Each cast below must match the holder onCreateViewHolder built for this position's view
        // type, or it throws ClassCastException. Sent holders are created only under their own
        // codes (SendMsgViewHolder only for 2222, not 2), so the view type and isSendBySelf must
        // agree.
        switch (message.getMessageType()) {
            case 2:
                if (message.isSendBySelf()) {
                    toMsgUserLayout((SendMsgViewHolder) holder, message, position);
                } else {
                    fromMsgUserLayout((ReceiveMsgViewHolder) holder, message, position);
                }
                break;
            case 3:
                if (message.isSendBySelf()) {
                    toImgUserLayout((ImageViewHolder2) holder, message, position);
                } else {
                    fromImgUserLayout((ImageViewHolder3) holder, message, position);
                }
                break;
            case 4:
                if (message.isSendBySelf()) {
                    touserFileLayout((FileViewHolder) holder, message, position);
                } else {
                    fromuserFileLayout((FileViewHolder2) holder, message, position);
                }
                break;
            case 16:
                if (message.isSendBySelf()) {
                    toVoiceUserLayout((SendVoiceViewHolder) holder, message, position);
                } else {
                    fromVoiceUserLayout((ReceiveVoiceViewHolder) holder, message, position);
                }
                break;
            case 17:
                if (message.isSendBySelf()) {
                    toRedPacketUserLayout((RedPacketViewHolder) holder, message, position);
                } else {
                    fromRedPacketUserLayout((ReceiveRedPacketViewHolder) holder, message, position);
                }
                break;
            case 18:
                if (message.isSendBySelf()) {
                    toTransferUserLayout((TransferViewHolder) holder, message, position);
                } else {
                    fromTransferUserLayout((ReceiveTransferViewHolder) holder, message, position);
                }
                break;
            // Types 19, 21, 22, 307 and 308 all use PromptViewHolder on both sides, so direction
            // is not checked.
            case 19:
                PromptViewLayout((PromptViewHolder) holder, message, position);
                break;
            case 20:
                if (message.isSendBySelf()) {
                    toTransferUserLayout2((TransferViewHolder) holder, message, position);
                } else {
                    fromTransferUserLayout2((ReceiveTransferViewHolder) holder, message, position);
                }
                break;
            case 21:
                TransferViewLayout((PromptViewHolder) holder, message, position);
                break;
            case 22:
                RedPacketViewLayout((PromptViewHolder) holder, message, position);
                break;
            case 28:
                if (message.isSendBySelf()) {
                    setToUserFriendMp((SendFriendCardViewHolder) holder, message, position);
                } else {
                    setFromUserFriendMp((FriendViewHolder) holder, message, position);
                }
                break;
            case 29:
                if (message.isSendBySelf()) {
                    toLocationUserLayout((LocationViewHolder) holder, message, position);
                } else {
                    fromLocationUserLayout((LocationViewHolder2) holder, message, position);
                }
                break;
            case 30:
                if (message.isSendBySelf()) {
                    touserVedioLayout((SendVideoViewHolder) holder, message, position);
                } else {
                    fromuserVedioLayout((VideoViewHolder) holder, message, position);
                }
                break;
            case 31:
                if (message.isSendBySelf()) {
                    touserreaddeleteLayout((ImageViewHolder4) holder, message, position);
                } else {
                    fromuserreaddeleteLayout((DeleteViewHolder) holder, message, position);
                }
                break;
            // Both directions share WithdrawViewHolder, which is also the holder
            // onCreateViewHolder builds for any view type it does not list.
            case 32:
                if (message.isSendBySelf()) {
                    towithdrawLayout((WithdrawViewHolder) holder, message, position);
                } else {
                    fromwithdrawLayout((WithdrawViewHolder) holder, message, position);
                }
                break;
            case 34:
                if (message.isSendBySelf()) {
                    touseremojitextLayout((EmojiViewHolder) holder, message, position);
                } else {
                    fromuseremojitextLayout((EmojiTextViewHolder) holder, message, position);
                }
                break;
            case 40:
                if (message.isSendBySelf()) {
                    touseraaLayout((ToAaViewHolder) holder, message, position);
                } else {
                    fromuseraaLayout((FromAaViewHolder) holder, message, position);
                }
                break;
            case 42:
                if (message.isSendBySelf()) {
                    setToUserBilling((SendBillingViewHolder) holder, message, position);
                } else {
                    setFromUserBilling((BillingViewHolder) holder, message, position);
                }
                break;
            // 44 and 45 share CallMessageViewHolder on both sides, so the holder class doesn't
            // tell the side. The boolean passed on tells callmessageLayout which side to draw.
            case 44:
            case 45:
                if (message.isSendBySelf()) {
                    callmessageLayout((CallMessageViewHolder) holder, message, position, true);
                } else {
                    callmessageLayout((CallMessageViewHolder) holder, message, position, false);
                }
                break;
            case 301:
                if (message.isSendBySelf()) {
                    toTransferUserLayout3((TransferViewHolder) holder, message, position);
                } else {
                    fromTransferUserLayout3((ReceiveTransferViewHolder) holder, message, position);
                }
                break;
            case 306:
                if (message.isSendBySelf()) {
                    toZfbRedPacketUserLayout((RedPacketViewHolder) holder, message, position);
                } else {
                    fromZfbRedPacketUserLayout((ReceiveRedPacketViewHolder) holder, message, position);
                }
                break;
            case 307:
                ZfbRedPacketViewLayout((PromptViewHolder) holder, message, position);
                break;
            case 308:
                ZfbPromptViewLayout((PromptViewHolder) holder, message, position);
                break;
            // ErrorTipViewHolder is created only for view type 493777284, so this cast holds only
            // when that is the view type at this position.
            case 444444:
                errTipLayout((ErrorTipViewHolder) holder, message, position);
                break;
            case 802:
                if (message.isSendBySelf()) {
                    setToUserShopGood((SendShopGoodViewHolder) holder, message, position);
                } else {
                    setFromUserShopGood((FromUserShopGoodHolder) holder, message, position);
                }
                break;
            case 803:
                if (message.isSendBySelf()) {
                    setToUserShopOrder((SendShopOrderViewHolder) holder, message, position);
                } else {
                    setFromUserShopOrder((FromUserShopOrderHolder) holder, message, position);
                }
                break;
            // Bound without checking direction. TopayforViewHolder is created only for view type
            // 1111111.
            case 1111111:
                touserpayforLayout((TopayforViewHolder) holder, message, position);
                break;
            // Unlisted types are left unbound, so a recycled holder keeps whatever it showed last.
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch below, including default, assigns a holder, so null is never returned.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Received layouts are keyed by the message type itself. Sent layouts use separate codes
        // from 2222 upward. Several codes build the same holder class over different layouts: 44,
        // 45, 48884 and 49995 all give CallMessageViewHolder.
        switch (viewType) {
            case 2:
                view = inflater.inflate(2131493702, parent, false);
                viewHolder = new ReceiveMsgViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(2131493688, parent, false);
                viewHolder = new ImageViewHolder3(view);
                break;
            case 4:
                view = inflater.inflate(2131493677, parent, false);
                viewHolder = new FileViewHolder2(view);
                break;
            case 44:
                view = inflater.inflate(2131493659, parent, false);
                viewHolder = new CallMessageViewHolder(view);
                break;
            case 45:
                view = inflater.inflate(2131493745, parent, false);
                viewHolder = new CallMessageViewHolder(view);
                break;
            case 802:
                view = inflater.inflate(2131493683, parent, false);
                viewHolder = new FromUserShopGoodHolder(view);
                break;
            case 803:
                view = inflater.inflate(2131493684, parent, false);
                viewHolder = new FromUserShopOrderHolder(view);
                break;
            case 16:
                view = inflater.inflate(2131493749, parent, false);
                viewHolder = new ReceiveVoiceViewHolder(view);
                break;
            // Received red packets of types 17 and 306 share one layout and holder.
            case 17:
            case 306:
                view = inflater.inflate(2131493712, parent, false);
                viewHolder = new ReceiveRedPacketViewHolder(view);
                break;
            // Received transfers of types 18, 20 and 301 share one layout and holder.
            case 18:
            case 20:
            case 301:
                view = inflater.inflate(2131493740, parent, false);
                viewHolder = new ReceiveTransferViewHolder(view);
                break;
            // All prompt-style types share one centred layout with no direction variant.
            case 19:
            case 21:
            case 22:
            case 307:
            case 308:
                view = inflater.inflate(2131493709, parent, false);
                viewHolder = new PromptViewHolder(view);
                break;
            case 28:
                view = inflater.inflate(2131493681, parent, false);
                viewHolder = new FriendViewHolder(view);
                break;
            case 29:
                view = inflater.inflate(2131493698, parent, false);
                viewHolder = new LocationViewHolder2(view);
                break;
            case 30:
                view = inflater.inflate(2131493742, parent, false);
                viewHolder = new VideoViewHolder(view);
                break;
            case 31:
                view = inflater.inflate(2131493710, parent, false);
                viewHolder = new DeleteViewHolder(view);
                break;
            case 34:
                view = inflater.inflate(2131493672, parent, false);
                viewHolder = new EmojiTextViewHolder(view);
                break;
            case 40:
                view = inflater.inflate(2131493656, parent, false);
                //收账
                viewHolder = new FromAaViewHolder(view);
                break;
            case 42:
                view = inflater.inflate(2131493662, parent, false);
                viewHolder = new BillingViewHolder(view);
                break;
            // Sent-side view types start here, each paired with a received type above.
            case 2222:
                view = inflater.inflate(2131493703, parent, false);
                viewHolder = new SendMsgViewHolder(view);
                break;
            case 3333:
                view = inflater.inflate(2131493691, parent, false);
                viewHolder = new ImageViewHolder2(view);
                break;
            case 4444:
                view = inflater.inflate(2131493679, parent, false);
                viewHolder = new FileViewHolder(view);
                break;
            case 17776:
                view = inflater.inflate(2131493750, parent, false);
                viewHolder = new SendVoiceViewHolder(view);
                break;
            case 18887:
            case 339966:
                view = inflater.inflate(2131493713, parent, false);
                viewHolder = new RedPacketViewHolder(view);
                break;
            case 19998:
            case 22220:
            case 334411:
                view = inflater.inflate(2131493741, parent, false);
                viewHolder = new TransferViewHolder(view);
                break;
            case 31108:
                view = inflater.inflate(2131493680, parent, false);
                viewHolder = new SendFriendCardViewHolder(view);
                break;
            case 32219:
                view = inflater.inflate(2131493700, parent, false);
                viewHolder = new LocationViewHolder(view);
                break;
            case 33330:
                view = inflater.inflate(2131493744, parent, false);
                viewHolder = new SendVideoViewHolder(view);
                break;
            case 34441:
                view = inflater.inflate(2131493711, parent, false);
                viewHolder = new ImageViewHolder4(view);
                break;
            case 37774:
                view = inflater.inflate(2131493674, parent, false);
                viewHolder = new EmojiViewHolder(view);
                break;
            case 44440:
                view = inflater.inflate(2131493657, parent, false);
                viewHolder = new ToAaViewHolder(view);
                break;
            case 46662:
                view = inflater.inflate(2131493663, parent, false);
                viewHolder = new SendBillingViewHolder(view);
                break;
            case 48884:
                view = inflater.inflate(2131493660, parent, false);
                viewHolder = new CallMessageViewHolder(view);
                break;
            case 49995:
                view = inflater.inflate(2131493746, parent, false);
                viewHolder = new CallMessageViewHolder(view);
                break;
            case 891022:
                view = inflater.inflate(2131493722, parent, false);
                viewHolder = new SendShopGoodViewHolder(view);
                break;
            case 892133:
                view = inflater.inflate(2131493723, parent, false);
                viewHolder = new SendShopOrderViewHolder(view);
                break;
            case 1111111:
                //付款
                view = inflater.inflate(2131493707, parent, false);
                viewHolder = new TopayforViewHolder(view);
                break;
            case 493777284:
                view = inflater.inflate(2131493675, parent, false);
                viewHolder = new ErrorTipViewHolder(view);
                break;
            // Besides 32 and 35552, any view type not matched above also gets the withdraw layout
            // rather than a null holder.
            case 32:
            case 35552:
            default:
                view = inflater.inflate(2131493751, parent, false);
                viewHolder = new WithdrawViewHolder(view);
                break;
        }
        return viewHolder;
    }

    //接收获取播放状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(String even) {
        // Only "1110" stops playback. stopPlayVoice posts "11102", a different string, so this
        // handler is not re-entered by its own post. ThreadMode.MAIN runs it on the main thread,
        // which the background change in stopPlayVoice needs. Events reach it only while this
        // adapter is registered with EventBus.
        if (even.equals("1110")) {
            stopPlayVoice();
        }
    }

    /**
     * 左 - 表情
     */
    private class EmojiTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private TextView buttom;
        private BQMMMessageText content;
        private TextView name;

        public EmojiTextViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            buttom = (TextView) view.findViewById(2131296529);
            content = (BQMMMessageText) view.findViewById(R.id.content);
            name = (TextView) view.findViewById(2131298546);
            GifTextView gifTextView = (GifTextView) view.findViewById(2131296615);
            LinearLayout chatLayout = (LinearLayout) view.findViewById(2131298146);
            LinearLayout addButtom = (LinearLayout) view.findViewById(2131298138);
        }
    }

    /**
     * 左 - 文件
     */
    private class FileViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private TextView fileName;
        private TextView fileSize;
        private TextView fileStatus;
        private ProgressBar progressBar;
        private TextView fileTypeText;
        private RelativeLayout fileLayout;
        private TextView fromNameText;

        public FileViewHolder2(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            ImageView fileIcon = (ImageView) view.findViewById(2131296872);
            fileName = (TextView) view.findViewById(2131296873);
            fileSize = (TextView) view.findViewById(2131296874);
            fileStatus = (TextView) view.findViewById(2131296875);
            progressBar = (ProgressBar) view.findViewById(2131298656);
            fileTypeText = (TextView) view.findViewById(2131299643);
            fileLayout = (RelativeLayout) view.findViewById(2131298776);
            fromNameText = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields, so they cannot be private. It throws if a
     * required id is missing from the inflated layout. These ids are the sent-side ones
     * (2131299093, 2131298543, 2131298545), the same ones ToAaViewHolder uses.
     */
    static class TopayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299093)
        ImageView headicon;

        @BindView(2131298543)
        TextView chat_time;

        @BindView(2131298546)
        TextView name;

        @BindView(2131299828)
        TextView txt_money;

        @BindView(2131299781)
        TextView beizhu;

        @BindView(2131297045)
        ImageView imageHb;

        @BindView(2131296526)
        TextView buttom;

        @BindView(2131298783)
        RelativeLayout relative_transfer;

        @BindView(2131298545)
        ImageView mysendFailImg;

        TopayforViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses the received-side avatar and time ids (2131299094, 2131296564) and has no send-failure
     * icon, unlike ToAaViewHolder.
     */
    static class FromAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299094)
        ImageView headicon;

        @BindView(2131296564)
        TextView chat_time;

        @BindView(2131298546)
        TextView name;

        @BindView(2131299828)
        TextView txt_money;

        @BindView(2131299781)
        TextView beizhu;

        @BindView(2131297045)
        ImageView imageHb;

        @BindView(2131296526)
        TextView buttom;
        @BindView(2131298783)
        RelativeLayout relative_transfer;


        public FromAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields as FromAaViewHolder, but with the sent-side avatar and time ids, plus the
     * send-failure icon.
     */
    static class ToAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299093)
        ImageView headicon;

        @BindView(2131298543)
        TextView chat_time;

        @BindView(2131298546)
        TextView name;

        @BindView(2131299828)
        TextView txt_money;
        @BindView(2131299781)
        TextView beizhu;
        @BindView(2131297045)
        ImageView imageHb;

        @BindView(2131296526)
        TextView buttom;
        @BindView(2131298783)
        RelativeLayout relative_transfer;
        @BindView(2131298545)
        ImageView mysendFailImg;


        ToAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 左 - 视频
     */
    private class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView durationText;
        private TextView fromNameText;

        public VideoViewHolder(View view) {
            super(view);
            avatarImage = (ImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            durationText = (TextView) view.findViewById(2131299759);
            fromNameText = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * 右 - 视频
     */
    private class SendVideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private ImageView mysendFailImg;
        private RelativeLayout contentLayout;
        private BubbleImageView bubbleImage;
        private TextView statusText;
        private TextView durationText;

        public SendVideoViewHolder(View view) {
            super(view);
            // Sent-side holders look up the avatar and time under 2131299093 and 2131298543.
            // Received ones use 2131299094 and 2131296564, so each holder must be paired with the
            // matching layout.
            headIcon = (ImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            mysendFailImg = (ImageView) view.findViewById(2131298545);
            contentLayout = (RelativeLayout) view.findViewById(2131297044);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            statusText = (TextView) view.findViewById(2131299643);
            durationText = (TextView) view.findViewById(2131299759);
        }
    }

    /**
     * 开始播放语音的监听器
     */
    public interface OnStartPlayVoiceListener {
        void onStartPlay(int position);
    }

    public interface OnTouchUpListener {
        void onTouchUp(int voiceLength);
    }

    public void setOnTouchUplistener(OnTouchUpListener l) {
        onTouchUplistener = l;
        // Unlike the other setters here, this one rebinds every row.
        notifyDataSetChanged();
    }

    public void setOnStartplayVoice(OnStartPlayVoiceListener onStartplayVoice) {
        this.onStartplayVoice = onStartplayVoice;
    }

    // 停止之前语音的播放
    public void stopPlayVoice() {
        // Always broadcasts "11102" before stopping.
        stopPlayVoice(true);
    }

    /**
     * With isplay false, playback stops locally and nothing is posted to EventBus.
     */
    public void stopPlayVoice(boolean isplay) {
        if (isplay) {
            EventBus.getDefault().post("11102");
        }
        // -1 means nothing is playing. Apart from the post, a second call is a no-op.
        if (voicePlayPosition != -1) {
            // voicePlayPosition serves both as a view id here and as an adapter position below, so
            // the playing row's view must carry its position as its id. context must be an
            // Activity or this cast throws. When the row is off screen the lookup returns null:
            // only the background reset is skipped, and playback is still stopped.
            View acView = ((Activity) context).findViewById(voicePlayPosition);
            if (acView != null) {
                // View type 16 is a received voice row and gets the received idle background. Any
                // other type gets the sent one. This requires voicePlayPosition to still be a
                // valid position.
                if (getItemViewType(voicePlayPosition) == 16) {
                    acView.setBackgroundResource(2131624367);
                } else {
                    acView.setBackgroundResource(2131624436);
                }
            }
            // 停止语音播放
            ProximityAudioPlayer.getInstance().stop();
            // Reset only after the player is stopped, so the guard above stays true until then.
            voicePlayPosition = -1;
        }
    }

    public void setOnreadmsgListenler(ReadMsgListener onreadmsgListenler) {
        this.onreadmsgListenler = onreadmsgListenler;
    }

    public void setOnlongclickMsgListenler(LongClickMsgListener onlongclickMsgListenler) {
        this.onlongclickMsgListenler = onlongclickMsgListenler;
    }

    public void setVoiceIsReadListener(OnVoiceReadListener voiceIsRead) {
        this.voiceIsRead = voiceIsRead;
    }

    public void setSendErrorListener(OnSendErrorListener sendErrorListener) {
        this.sendErrorListener = sendErrorListener;
    }

    public void setHeadUserListener(HeadUserClickListener mUserOnClick) {
        mHeadUserOnClick = mUserOnClick;
    }
    public void setImessageOnlongClickListener(ImessageLongClickListener imessageOnlongClick) {
        this.imessageOnlongClick = imessageOnlongClick;
    }

    public void setRecycler(RecyclerView recycler) {
        this.recycler = recycler;
    }

    private OnFanYiOnclick mFanYiOnClick;

    public void setRedPacketListener(OnRedPacketClickListener redPacketListener) {
        mRedPacketOnClick = redPacketListener;
    }

    public void setFanYiListener(OnFanYiOnclick fanYiOnClick) {
        mFanYiOnClick = fanYiOnClick;
    }

    /**
     * Nothing is rebound here.
     */
    public void setFriendHeadUrl(String friendHeadUrl) {
        this.friendHeadUrl = friendHeadUrl;
    }

    public void setFriendnickname(String nickname) {
        this.friendNickName = nickname;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }

    public void setOnclickDownloadListenler(DownloadClickListener onclickDownloadListenler) {
        this.onclickDownloadListenler = onclickDownloadListenler;

    }

    /**
     * Holds progress for a single message id (msgs). A later call replaces it, so only one
     * transfer's progress is kept at a time. Every row is then rebound.
     */
    public void setProgressint(int progressInt, String progressstrs, String msgs) {
        progressint = progressInt;
        msgID = msgs;
        progressstr = progressstrs;
        notifyDataSetChanged();
    }

}
