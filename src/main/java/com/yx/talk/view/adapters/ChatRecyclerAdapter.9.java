package com.yx.talk.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.yx.talk.widgets.view.NiceImageView;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：聊天RecyclerAdapter
 */

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Id of the message the stored progress belongs to. It is set only by setProgressint.
     */
    private String msgID;
    OnVoiceReadListener  voiceIsRead;
    private ChatRecyclerAdapter.OnSendErrorListener sendErrorListener;
    private ChatRecyclerAdapter.OnRedPacketClickListener mRedPacketOnClick;
    /**
     * Holds the playing voice row, or -1 when none. stopPlayVoice reads it and resets it.
     */
    int voicePlayPosition = -1;

    private RecyclerView recycler;

    private Context context;
    private int progressint;
    private String progressstr;

    ChatRecyclerAdapter.OnMessagesReadListener onreadmsgListenler;

    /**
     * Stores a single listener, and a later call replaces it. A null argument is stored as given.
     */
    public void setOnlongclickMsgListenler(LongClickListener onlongclickMsgListenler) {
        this.onlongclickMsgListenler = onlongclickMsgListenler;
    }

    private LongClickListener onlongclickMsgListenler;
    /**
     * Replaces any earlier read listener.
     */
    public void  setOnreadmsgListenler(ChatRecyclerAdapter.OnMessagesReadListener onreadmsgListenler){
        this.onreadmsgListenler = onreadmsgListenler;
    }

    /**
     * Holds progress for one message only. A later call replaces the value, text and id from the
     * earlier one.
     */
    public void setProgressint(int progressint,String progressstr,String msgId) {
        this.progressint = progressint;
        this.msgID =msgId;
        this.progressstr = progressstr;

        // Rebinds every row on each progress update, not just the row for msgId, so frequent calls
        // redraw the whole visible list.
        notifyDataSetChanged();
    }

    /**
     * findViewById returns null for an id the layout lacks, so this holder only works with a
     * layout that has all of these ids. Its avatar and time ids differ from FileViewHolder's.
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

        public FileViewHolder2(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            ImageView icon = (ImageView) view.findViewById(2131296872);
            amountText = (TextView) view.findViewById(2131296873);
            fileSize = (TextView) view.findViewById(2131296874);
            statusText = (TextView) view.findViewById(2131296875);
            progress = (ProgressBar) view.findViewById(2131298656);
            extraText = (TextView) view.findViewById(2131299643);
            container = (RelativeLayout) view.findViewById(2131298776);
        }
    }

    /**
     * Keeps the root as cardView so the whole card can be targeted as one view. The avatar and
     * time are looked up through itemView, which is the same root.
     */
    class FromFriendCardHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView timeText;
        private ImageView contentImage;
        private TextView label;
        private TextView detail;
        private View cardView;

        public FromFriendCardHolder(View root) {
            super(root);
            cardView = root;
            avatar = (NiceImageView) itemView.findViewById(2131299094);
            timeText = (TextView) itemView.findViewById(2131296564);
            contentImage = (ImageView) root.findViewById(2131297046);
            label = (TextView) root.findViewById(2131299832);
            detail = (TextView) root.findViewById(2131299866);
        }
    }

    /**
     * Looks up the same three ids as WithdrawViewHolder, so the two can share one layout.
     */
    class ErrTipViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;
        private TextView subText;
        private LinearLayout container;

        public ErrTipViewHolder(View view) {
            super(view);
            tipText = (TextView) view.findViewById(2131299765);
            subText = (TextView) view.findViewById(2131299281);
            container = (LinearLayout) view.findViewById(2131298567);
        }
    }

    /**
     * Uses the same ids as ErrTipViewHolder. A layout change affects both holders.
     */
    class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private TextView hintText;
        private LinearLayout container;

        public WithdrawViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(2131299765);
            hintText = (TextView) view.findViewById(2131299281);
            container = (LinearLayout) view.findViewById(2131298567);
        }
    }

    class CallMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private NiceImageView avatar;
        private TextView fromName;
        private TextView detail;
        private LinearLayout clickArea;

        public CallMessageViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(2131296564);
            avatar = (NiceImageView) view.findViewById(2131299094);
            fromName = (TextView) view.findViewById(2131298546);
            detail = (TextView) view.findViewById(2131299376);
            clickArea = (LinearLayout) view.findViewById(2131298196);
        }
    }

    /**
     * Uses the second avatar and time ids together with a send-fail image and content container.
     * The bubble and duration ids match ImageBubbleViewHolder.
     */
    private class ImageBubbleStatusViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView chatTime;
        private ImageView sendFailImg;
        private RelativeLayout content;
        private BubbleImageView bubble;
        private TextView nameText;
        private TextView duration;

        public ImageBubbleStatusViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            sendFailImg = (ImageView) view.findViewById(2131298545);
            content = (RelativeLayout) view.findViewById(2131297044);
            bubble = (BubbleImageView) view.findViewById(2131297052);
            nameText = (TextView) view.findViewById(2131299643);
            duration = (TextView) view.findViewById(2131299759);
        }
    }

    private class ImageBubbleViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView chatTime;
        private BubbleImageView bubble;
        private TextView duration;

        public ImageBubbleViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            bubble = (BubbleImageView) view.findViewById(2131297052);
            duration = (TextView) view.findViewById(2131299759);
        }
    }

    /**
     * Uses the second avatar and time id set, plus a send-state icon and nickname. Pairing it with
     * the layout meant for FileViewHolder2 leaves those fields null.
     */
    private class FileViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView timeText;
        private ImageView sendStateIcon;
        private RelativeLayout container;
        private TextView fileSizeText;
        private TextView progressText;
        private ProgressBar progress;
        private TextView amountText;
        private TextView nickname;

        public FileViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(2131299093);
            timeText = (TextView) view.findViewById(2131298543);
            ImageView icon = (ImageView) view.findViewById(2131296872);
            amountText = (TextView) view.findViewById(2131296873);
            fileSizeText = (TextView) view.findViewById(2131296874);
            progressText = (TextView) view.findViewById(2131296875);
            progress = (ProgressBar) view.findViewById(2131298656);
            nickname = (TextView) view.findViewById(2131299643);
            sendStateIcon = (ImageView) view.findViewById(2131298545);
            container = (RelativeLayout) view.findViewById(2131297044);
        }
    }

    /**
     * The content view is cast to BQMMMessageText, so the layout's content id must hold that
     * widget type or the cast throws.
     */
    private class EmojiTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView timeText;
        private BQMMMessageText contentText;
        private TextView nameText;
        private LinearLayout contentLayout;

        public EmojiTextViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(2131299094);
            timeText = (TextView) view.findViewById(2131296564);
            nameText = (TextView) view.findViewById(2131296529);
            contentText = (BQMMMessageText) view.findViewById(R.id.content);
            GifTextView gifText = (GifTextView) view.findViewById(2131296615);
            LinearLayout layout = (LinearLayout) view.findViewById(2131298146);
            contentLayout = (LinearLayout) view.findViewById(2131298138);
        }
    }

    /**
     * Keeps a divider field, but this constructor never assigns it, so it stays null.
     * TransferNoteRowViewHolder sets its own.
     */
    class TransferNoteViewHolder extends RecyclerView.ViewHolder {

        View divider;
        private NiceImageView avatar;
        private TextView timeText;
        private LinearLayout contentLayout;
        private TextView durationText;
        private LinearLayout noteRow;
        View clickArea;
        private ImageView sendStateIcon;
        private TextView nickname;

        public TransferNoteViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299093);
            timeText = (TextView) view.findViewById(2131298543);
            contentLayout = (LinearLayout) view.findViewById(2131299951);
            durationText = (TextView) view.findViewById(2131299955);
            noteRow = (LinearLayout) view.findViewById(2131299952);
            clickArea = view.findViewById(2131297016);
            sendStateIcon = (ImageView) view.findViewById(2131298545);
            nickname = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Uses different ids from TransferNoteViewHolder for the click area and note row, so the two
     * layouts are not interchangeable.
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
            avatar = (NiceImageView) view.findViewById(2131299094);
            timeText = (TextView) view.findViewById(2131296564);
            transferRow = (LinearLayout) view.findViewById(2131299951);
            durationText = (TextView) view.findViewById(2131299955);
            clickArea = view.findViewById(2131298714);
            noteRow = (LinearLayout) view.findViewById(2131299954);
            divider = view.findViewById(2131297015);
        }
    }

    class ImageBubbleCaptionViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView time;
        private BubbleImageView bubble;
        private TextView address;
        private TextView caption;

        public ImageBubbleCaptionViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299094);
            time = (TextView) view.findViewById(2131296564);
            bubble = (BubbleImageView) view.findViewById(2131297052);
            address = (TextView) view.findViewById(2131299309);
            caption = (TextView) view.findViewById(2131299252);
        }
    }

    /**
     * Extends the caption holder's ids with a send-fail image, content container and nickname.
     * Avatar and time come from the second id set.
     */
    class ImageBubbleCaptionStatusViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView time;
        private BubbleImageView bubble;
        private TextView address;
        private TextView caption;
        private ImageView sendFailImg;
        private RelativeLayout content;
        private TextView nickname;

        public ImageBubbleCaptionStatusViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299093);
            time = (TextView) view.findViewById(2131298543);
            bubble = (BubbleImageView) view.findViewById(2131297052);
            address = (TextView) view.findViewById(2131299309);
            caption = (TextView) view.findViewById(2131299252);
            sendFailImg = (ImageView) view.findViewById(2131298545);
            content = (RelativeLayout) view.findViewById(2131297044);
            nickname = (TextView) view.findViewById(2131299643);
        }
    }

    class ImageBubbleOnlyViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView time;
        private BubbleImageView bubble;

        public ImageBubbleOnlyViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299094);
            time = (TextView) view.findViewById(2131296564);
            bubble = (BubbleImageView) view.findViewById(2131297052);
        }
    }

    /**
     * Uses the same content ids as FromFriendCardHolder but the other avatar and time ids, and
     * adds a nickname.
     */
    class IconLabelNicknameViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView timeText;
        private View cardView;
        private ImageView contentImage;
        private TextView label;
        private TextView detail;
        private TextView nickname;

        public IconLabelNicknameViewHolder(View root) {
            super(root);
            cardView = root;
            avatar = (NiceImageView) itemView.findViewById(2131299093);
            timeText = (TextView) itemView.findViewById(2131298543);
            contentImage = (ImageView) root.findViewById(2131297046);
            label = (TextView) root.findViewById(2131299832);
            detail = (TextView) root.findViewById(2131299866);
            ImageView statusIcon = (ImageView) root.findViewById(2131298545);
            nickname = (TextView) root.findViewById(2131299643);
        }
    }

    /**
     * Shares the label id with AvatarLabelViewHolder. Only this variant reads the nickname id.
     */
    class AvatarLabelNicknameViewHolder extends RecyclerView.ViewHolder {

        private View itemRoot;
        private NiceImageView avatar;
        private TextView timeText;
        private TextView enterpriseText;
        private TextView nickname;

        public AvatarLabelNicknameViewHolder(View root) {
            super(root);
            itemRoot = root;
            avatar = (NiceImageView) itemView.findViewById(2131299093);
            timeText = (TextView) itemView.findViewById(2131298543);
            enterpriseText = (TextView) root.findViewById(2131299832);
            ImageView statusIcon = (ImageView) root.findViewById(2131298545);
            nickname = (TextView) root.findViewById(2131299643);
        }
    }

    class AvatarLabelViewHolder extends RecyclerView.ViewHolder {

        private View itemRoot;
        private NiceImageView avatar;
        private TextView timeText;
        private TextView enterpriseText;
        public AvatarLabelViewHolder(View root) {
            super(root);
            itemRoot = root;
            avatar = (NiceImageView) itemView.findViewById(2131299094);
            timeText = (TextView) itemView.findViewById(2131296564);
            enterpriseText = (TextView) root.findViewById(2131299832);
        }
    }

    class ImageBubbleStatusRowViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView timeText;
        private ImageView sendStatusIcon;
        private LinearLayout container;
        private BubbleImageView bubble;
        private TextView nickname;
        public ImageBubbleStatusRowViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299093);
            timeText = (TextView) view.findViewById(2131298543);
            sendStatusIcon = (ImageView) view.findViewById(2131298545);
            container = (LinearLayout) view.findViewById(2131297044);
            bubble = (BubbleImageView) view.findViewById(2131297052);
            nickname = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * The same content id is cast to GifTextView here. The layout used with this holder must put a
     * GifTextView there.
     */
    class FromTextViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView timeText;
        private GifTextView contentText;
        private TextView nameText;

        public FromTextViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299094);
            timeText = (TextView) view.findViewById(2131296564);
            nameText = (TextView) view.findViewById(2131296529);
            contentText = (GifTextView) view.findViewById(R.id.content);
            GifTextView gifText = (GifTextView) view.findViewById(2131296615);
        }
    }

    class GifStatusViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView timeText;
        private GifTextView gifContent;
        private ImageView sendStatusIcon;
        private TextView nickname;
        public GifStatusViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299093);
            timeText = (TextView) view.findViewById(2131298543);
            gifContent = (GifTextView) view.findViewById(2131298544);
            sendStatusIcon = (ImageView) view.findViewById(2131298545);
            nickname = (TextView) view.findViewById(2131299643);
        }
    }

    class PromptViewHolder extends RecyclerView.ViewHolder {

        private TextView promptText;
        private ImageView icon;

        public PromptViewHolder(View view) {
            super(view);
            promptText = (TextView) view.findViewById(2131299853);
            icon = (ImageView) view.findViewById(2131297045);
        }
    }

    class ImageRemarkViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private ImageView background;
        private TextView titleText;
        private TextView hint;
        private TextView timeText;
        private TextView messageText;
        private RelativeLayout clickArea;

        public ImageRemarkViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299094);
            background = (ImageView) view.findViewById(2131297045);
            titleText = (TextView) view.findViewById(2131296526);
            hint = (TextView) view.findViewById(2131299802);
            timeText = (TextView) view.findViewById(2131296564);
            messageText = (TextView) view.findViewById(2131299781);
            clickArea = (RelativeLayout) view.findViewById(2131298780);
        }
    }

    /**
     * Shares the icon, bottom text, hint, message and click-area ids with ImageRemarkViewHolder,
     * and adds a packet icon.
     */
    class RedPacketViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private ImageView packetIcon;
        private TextView timeText;
        private TextView messageText;
        private RelativeLayout clickLayout;
        private ImageView icon;
        private TextView bottomText;
        private TextView hint;

        public RedPacketViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299093);
            packetIcon = (ImageView) view.findViewById(2131298545);
            timeText = (TextView) view.findViewById(2131298543);
            messageText = (TextView) view.findViewById(2131299781);
            clickLayout = (RelativeLayout) view.findViewById(2131298780);
            icon = (ImageView) view.findViewById(2131297045);
            bottomText = (TextView) view.findViewById(2131296526);
            hint = (TextView) view.findViewById(2131299802);
        }
    }

    /**
     * Its click-area id differs from the red-packet holders'. The amount id matches
     * ToTransferViewHolder.
     */
    class FromTransferViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView timeText;
        private TextView messageText;
        private TextView amountText;
        private TextView titleText;
        private RelativeLayout clickArea;

        public FromTransferViewHolder(View view) {
            super(view);
            ImageView imageIcon = (ImageView) view.findViewById(2131297045);
            avatar = (NiceImageView) view.findViewById(2131299094);
            timeText = (TextView) view.findViewById(2131296564);
            messageText = (TextView) view.findViewById(2131299781);
            amountText = (TextView) view.findViewById(2131299828);
            titleText = (TextView) view.findViewById(2131296526);
            clickArea = (RelativeLayout) view.findViewById(2131298783);
        }
    }

    class ToTransferViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private ImageView packetIcon;
        private TextView timeText;
        private TextView messageText;
        private TextView amountText;
        private RelativeLayout clickArea;
        private TextView titleText;

        public ToTransferViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299093);
            ImageView packetImage = (ImageView) view.findViewById(2131297045);
            packetIcon = (ImageView) view.findViewById(2131298545);
            timeText = (TextView) view.findViewById(2131298543);
            messageText = (TextView) view.findViewById(2131299781);
            amountText = (TextView) view.findViewById(2131299828);
            clickArea = (RelativeLayout) view.findViewById(2131298783);
            titleText = (TextView) view.findViewById(2131296526);
        }
    }

    /**
     * Its content id differs from EmojiTextViewHolder's and must also be a BQMMMessageText.
     */
    class ToEmojiTextViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView timeText;
        private BQMMMessageText content;
        private ImageView sendFailImg;
        private TextView nickname;

        public ToEmojiTextViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299093);
            timeText = (TextView) view.findViewById(2131298543);
            content = (BQMMMessageText) view.findViewById(2131298544);
            sendFailImg = (ImageView) view.findViewById(2131298545);
            nickname = (TextView) view.findViewById(2131299643);
        }
    }
    class ImageBubbleTimeViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView chatTime;
        private BubbleImageView bubble;

        public ImageBubbleTimeViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            bubble = (BubbleImageView) view.findViewById(2131297052);
        }
    }

    /**
     * Has the same id set as ImageBubbleStatusRowViewHolder, so one layout can serve both.
     */
    class ReadDeleteViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView chatTime;
        private ImageView sendFailImg;
        private LinearLayout container;
        private BubbleImageView bubble;
        private TextView nickname;

        public ReadDeleteViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            sendFailImg = (ImageView) view.findViewById(2131298545);
            container = (LinearLayout) view.findViewById(2131297044);
            bubble = (BubbleImageView) view.findViewById(2131297052);
            nickname = (TextView) view.findViewById(2131299643);
        }
    }


    /**
     * The bound fields stay package-private because ButterKnife cannot inject private fields.
     */
    static class ToAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299093)
        ImageView headicon;
        @BindView(2131299828)
        TextView txt_money;

        @BindView(2131298543)
        TextView chat_time;

        @BindView(2131299781)
        TextView beizhu;

        @BindView(2131296526)
        TextView buttom;

        @BindView(2131298546)
        TextView name;

        @BindView(2131298783)
        RelativeLayout relative_transfer;


        @BindView(2131298545)
        ImageView mysendFailImg;

        @BindView(2131297045)
        ImageView imageHb;

        ToAaViewHolder(View view) {
            super(view);
            // Must run after super so that itemView exists. ButterKnife throws if the inflated
            // layout lacks any view marked @BindView.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds the same ids as ToAaViewHolder for money, remark, bottom text, name and click area.
     * The avatar and time ids differ, and there is no send-fail icon.
     */
    static class FromAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299094)
        ImageView headicon;
        @BindView(2131299828)
        TextView txt_money;

        @BindView(2131296564)
        TextView chat_time;

        @BindView(2131299781)
        TextView beizhu;

        @BindView(2131296526)
        TextView buttom;

        @BindView(2131298546)
        TextView name;

        @BindView(2131298783)
        RelativeLayout relative_transfer;

        @BindView(2131297045)
        ImageView imageHb;


        public FromAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Has the same binding set as ToAaViewHolder, so both need layouts that provide every one of
     * these ids.
     */
    static class TopayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299093)
        ImageView headicon;
        @BindView(2131299828)
        TextView txt_money;

        @BindView(2131298543)
        TextView chat_time;

        @BindView(2131299781)
        TextView beizhu;

        @BindView(2131296526)
        TextView buttom;

        @BindView(2131298545)
        ImageView mysendFailImg;

        @BindView(2131298546)
        TextView name;

        @BindView(2131298783)
        RelativeLayout relative_transfer;

        @BindView(2131297045)
        ImageView imageHb;


        TopayforViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class FrompayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299094)
        ImageView headicon;
        @BindView(2131299828)
        TextView txt_money;

        @BindView(2131296564)
        TextView chat_time;

        @BindView(2131299781)
        TextView beizhu;

        @BindView(2131296526)
        TextView buttom;

        @BindView(2131298783)
        RelativeLayout relative_transfer;

        @BindView(2131297045)
        ImageView imageHb;

        @BindView(2131298546)
        TextView name;

        protected FrompayforViewHolder() {
            super(null);
        }
    }



    /**
     * Stores the RecyclerView this adapter draws into.
     */
    public void setRecycler(RecyclerView recycler) {
        this.recycler = recycler;
    }

    /**
     * Replaces any earlier red-packet listener. Only one is held at a time.
     */
    public void setRedPacketListener(ChatRecyclerAdapter.OnRedPacketClickListener mRedPacketOnClick) {
        this.mRedPacketOnClick = mRedPacketOnClick;
    }

    /**
     * Only one send-error listener is held at a time.
     */
    public void setSendErrorListener(ChatRecyclerAdapter.OnSendErrorListener sendErrorListener) {
        this.sendErrorListener = sendErrorListener;
    }

    public void setVoiceIsReadListener(OnVoiceReadListener voiceIsRead) {
        this.voiceIsRead = voiceIsRead;
    }

    /**
     * Always posts the stop event before stopping.
     */
    public void stopPlayVoice() {
        stopPlayVoice(true);
    }

    /**
     * Stops voice playback and resets the highlighted voice row. Pass false to skip the EventBus
     * post; the rest of the stop still runs.
     */
    public void stopPlayVoice(boolean sendEvent) {
        // The post happens before the early return, so it goes out even when nothing is playing.
        if (sendEvent){
            EventBus.getDefault().post("11102");
        }
        // -1 means no voice row is playing. With no row marked, the player is not stopped here
        // either, so the marker must be set whenever playback starts.
        if (voicePlayPosition == -1) return;

        // The stored position is passed to findViewById as a view id. The context must be an
        // Activity at this point or the cast throws ClassCastException.
        View voiceAnim = ((Activity) context).findViewById(voicePlayPosition);
        if (voiceAnim != null) {
            // Item view type 16 gets one idle background and every other type gets the other. A
            // new voice view type needs its own branch here.
            if (getItemViewType(voicePlayPosition) == 16) {
                voiceAnim.setBackgroundResource(2131624367);

            } else {
                voiceAnim.setBackgroundResource(2131624436);

            }
        }

        // Runs even when no matching view was found, so audio stops even if the row has scrolled
        // off screen.
        ProximityAudioPlayer.getInstance().stop();
        // Cleared last so that a second call returns early and does not stop the player again.
        voicePlayPosition = -1;
    }

    /**
     * opType and position are passed through unchanged. The view is the long-pressed one.
     */
    public interface LongClickListener{
        public void onLongClick2(int opType, int position, View view);
    }

    public interface OnMessageActionListener {
        void onResend(ImMessage item);

        void onDelete(ImMessage item);

        void onSexCancel(ImMessage item);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the ids of the messages being reported as read. A batch may hold more than one id.
     */
    public interface OnMessagesReadListener {
        void onMessagesRead(List<String> messageids);
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(int position);
    }

    public interface OnVoiceReadListener {
        void onVoiceRead(int position);

    }

    public interface ImMessageOnLongClickListener {
    }

    /**
     * mfromid and mgroupid are passed as ints, so any id wider than int cannot travel through this
     * callback.
     */
    public interface HeadClickListener {
        public void WithDrawReEdit(String content);

        public void onHeadUserClick(int mfromid, int mgroupid);
    }

    public interface OnContentActionListener {
        void onContentAction(String content, int position, int action);
    }

    /**
     * Gets two separate indices, the item position and the position used for progress.
     */
    public interface OnDownloadClickListener {
        void onDownloadClick(int position, int progressPosition);
    }
    public interface OnSendErrorListener {
        void onSendError(int position);
    }

    /**
     * Passes the message object together with its adapter position.
     */
    public interface OnRedPacketClickListener {
        void onRedPacketClick(ImMessage msg, int position);
    }
}
