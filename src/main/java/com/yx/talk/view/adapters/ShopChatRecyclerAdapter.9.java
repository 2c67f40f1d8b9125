package com.yx.talk.view.adapters;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.base.baselib.entry.sugar.ImMessage;
import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;
import java.util.List;

/**
 * Chat list adapter that keeps one holder class per message kind, in a sent and a received form.
 * Received holders find the avatar and time views under one pair of ids and sent holders under
 * another. A holder therefore only works with a layout built for its own direction.
 */
public class ShopChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holder whose views are injected by ButterKnife instead of being looked up in a constructor.
     * The annotated fields stay null until ButterKnife.bind is run with this holder and a view
     * that contains every listed id.
     */
    static class FrompayforViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each bound id must exist in that view with a type assignable to its field, or
         * ButterKnife fails the whole bind rather than leaving one field null.
         */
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

        protected FrompayforViewHolder() {
            super(null);
        }
    }

    /**
     * Received image-with-text row. It uses the receive-side avatar, time and sender-name ids.
     * findViewById returns null for an id the layout lacks, so a missing view leaves its field
     * null here instead of failing at construction.
     */
    private class ReceiveImageTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView descText;
        private TextView name;

        public ReceiveImageTextViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            descText = (TextView) view.findViewById(2131299759);
            name = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * Sent image-with-text row. Unlike the received form it has a status icon and a read-state
     * view, and no sender name.
     */
    private class SendImageTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private ImageView statusIcon;
        private RelativeLayout contentLayout;
        private BubbleImageView bubbleImage;
        private TextView readState;
        private TextView descText;

        public SendImageTextViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            statusIcon = (ImageView) view.findViewById(2131298545);
            // This id is cast to RelativeLayout here but to LinearLayout in SendImageViewHolder
            // and SendBubbleImageViewHolder. Each layout must declare the view with the matching
            // class, or the cast throws ClassCastException.
            contentLayout = (RelativeLayout) view.findViewById(2131297044);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            readState = (TextView) view.findViewById(2131299643);
            descText = (TextView) view.findViewById(2131299759);
        }
    }

    /**
     * Apart from OnMessageClickListener, these callbacks pass only a position and a type code,
     * never the message itself. The receiver has to resolve the row on its own.
     */
    public interface OnMenuClickListener {
        void onMenuClick(int position, int type);
    }

    /**
     * Received file row. It is the only received holder that also looks up a read-state view.
     */
    private class ReceiveFileViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private TextView fileName;
        private TextView fileSize;
        private TextView fileState;
        private ProgressBar progressBar;
        private TextView readState;
        private RelativeLayout fileLayout;
        private TextView name;

        public ReceiveFileViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            ImageView fileIcon = (ImageView) view.findViewById(2131296872);
            fileName = (TextView) view.findViewById(2131296873);
            fileSize = (TextView) view.findViewById(2131296874);
            fileState = (TextView) view.findViewById(2131296875);
            progressBar = (ProgressBar) view.findViewById(2131298656);
            // The read-state id is otherwise used only by sent holders. The received file layout
            // must contain it too, or this field is null.
            readState = (TextView) view.findViewById(2131299643);
            fileLayout = (RelativeLayout) view.findViewById(2131298776);
            name = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * Sent file row. It shares the file name, size, state and progress ids with the received form,
     * so both layouts must use the same ids for those views.
     */
    private class SendFileViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private TextView fileName;
        private TextView fileSize;
        private TextView fileState;
        private ProgressBar progressBar;
        private TextView readState;
        private ImageView statusIcon;
        private RelativeLayout contentLayout;

        public SendFileViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            ImageView fileIcon = (ImageView) view.findViewById(2131296872);
            fileName = (TextView) view.findViewById(2131296873);
            fileSize = (TextView) view.findViewById(2131296874);
            fileState = (TextView) view.findViewById(2131296875);
            progressBar = (ProgressBar) view.findViewById(2131298656);
            readState = (TextView) view.findViewById(2131299643);
            statusIcon = (ImageView) view.findViewById(2131298545);
            contentLayout = (RelativeLayout) view.findViewById(2131297044);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(List<String> urls);
    }

    /**
     * Received BQMM text row.
     */
    private class ReceiveBqmmTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private TextView subText;
        private BQMMMessageText content;
        private TextView name;

        public ReceiveBqmmTextViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            subText = (TextView) view.findViewById(2131296529);
            // The message view is found through the imported R class, while SendBqmmTextViewHolder
            // uses a numeric id. The received layout must expose the view under this R.id.content
            // value.
            content = (BQMMMessageText) view.findViewById(R.id.content);
            name = (TextView) view.findViewById(2131298546);
            GifTextView gifText = (GifTextView) view.findViewById(2131296615);
            LinearLayout extraLayout = (LinearLayout) view.findViewById(2131298146);
            LinearLayout innerLayout = (LinearLayout) view.findViewById(2131298138);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, int type, View view);
    }

    /**
     * Sent voice row. Its voice content and animation ids differ from those in
     * ReceiveVoiceViewHolder, so the two voice layouts cannot be swapped.
     */
    class SendVoiceViewHolder extends RecyclerView.ViewHolder {
        View dotView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private LinearLayout voiceLayout;
        private TextView voiceLength;
        private LinearLayout voiceContent;
        View voiceAnim;
        private ImageView statusIcon;
        private TextView readState;

        public SendVoiceViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            voiceLayout = (LinearLayout) view.findViewById(2131299951);
            voiceLength = (TextView) view.findViewById(2131299955);
            voiceContent = (LinearLayout) view.findViewById(2131299952);
            // Kept as a plain View with no cast, so any view class under this id is accepted.
            voiceAnim = view.findViewById(2131297016);
            statusIcon = (ImageView) view.findViewById(2131298545);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Received image row with an info line. It has no size view; only the sent form looks one up.
     */
    class ReceiveImageInfoViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView infoText;
        private TextView name;

        public ReceiveImageInfoViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            infoText = (TextView) view.findViewById(2131299309);
            name = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * Received goods row. rootView keeps the row view for later use.
     */
    class ReceiveGoodsViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private ImageView coverImage;
        private TextView titleText;
        private TextView descText;
        private TextView extraText;

        public ReceiveGoodsViewHolder(View view) {
            super(view);
            rootView = view;
            // itemView is set by super(view) to this same view, so lookups through itemView and
            // through view search the same tree.
            headIcon = (NiceImageView) itemView.findViewById(2131299094);
            chatTime = (TextView) itemView.findViewById(2131296564);
            coverImage = (ImageView) view.findViewById(2131297046);
            titleText = (TextView) view.findViewById(2131299832);
            descText = (TextView) view.findViewById(2131299804);
            extraText = (TextView) view.findViewById(2131299805);
        }
    }

    class SendGoodsViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private ImageView coverImage;
        private TextView titleText;
        private TextView descText;
        private TextView extraText;
        private TextView readState;

        /**
         * Sent goods row. It matches the received form but uses the send-side avatar and time ids
         * and adds a read-state view.
         */
        public SendGoodsViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(2131299093);
            chatTime = (TextView) itemView.findViewById(2131298543);
            coverImage = (ImageView) view.findViewById(2131297046);
            titleText = (TextView) view.findViewById(2131299832);
            descText = (TextView) view.findViewById(2131299804);
            extraText = (TextView) view.findViewById(2131299805);
            ImageView statusIcon = (ImageView) view.findViewById(2131298545);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Received card row. It has the same cover, title and description ids as the goods rows, minus
     * the extra text view.
     */
    class ReceiveCardViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private ImageView coverImage;
        private TextView titleText;
        private TextView descText;

        public ReceiveCardViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(2131299094);
            chatTime = (TextView) itemView.findViewById(2131296564);
            coverImage = (ImageView) view.findViewById(2131297046);
            titleText = (TextView) view.findViewById(2131299832);
            descText = (TextView) view.findViewById(2131299804);
        }
    }

    class SendCardViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private ImageView coverImage;
        private TextView titleText;
        private TextView descText;
        private TextView readState;

        public SendCardViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(2131299093);
            chatTime = (TextView) itemView.findViewById(2131298543);
            coverImage = (ImageView) view.findViewById(2131297046);
            titleText = (TextView) view.findViewById(2131299832);
            descText = (TextView) view.findViewById(2131299804);
            ImageView statusIcon = (ImageView) view.findViewById(2131298545);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Received link row. It reuses the cover and title ids but takes its second line from a
     * subtitle id instead of the description id.
     */
    class ReceiveLinkViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private ImageView coverImage;
        private TextView titleText;
        private TextView subtitleText;

        public ReceiveLinkViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(2131299094);
            chatTime = (TextView) itemView.findViewById(2131296564);
            coverImage = (ImageView) view.findViewById(2131297046);
            titleText = (TextView) view.findViewById(2131299832);
            subtitleText = (TextView) view.findViewById(2131299866);
        }
    }

    class SendLinkViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private ImageView coverImage;
        private TextView titleText;
        private TextView subtitleText;
        private TextView readState;

        public SendLinkViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(2131299093);
            chatTime = (TextView) itemView.findViewById(2131298543);
            coverImage = (ImageView) view.findViewById(2131297046);
            titleText = (TextView) view.findViewById(2131299832);
            subtitleText = (TextView) view.findViewById(2131299866);
            ImageView statusIcon = (ImageView) view.findViewById(2131298545);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Received title-only row. Its single content view uses the same title id as the card, goods
     * and link rows.
     */
    class ReceiveTitleViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private TextView titleText;

        public ReceiveTitleViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(2131299094);
            chatTime = (TextView) itemView.findViewById(2131296564);
            titleText = (TextView) view.findViewById(2131299832);
        }
    }

    class SendTitleViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private TextView titleText;
        private TextView readState;

        public SendTitleViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(2131299093);
            chatTime = (TextView) itemView.findViewById(2131298543);
            titleText = (TextView) view.findViewById(2131299832);
            ImageView statusIcon = (ImageView) view.findViewById(2131298545);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Tip row. It uses exactly the same three ids as NoticeViewHolder, so either holder can wrap a
     * layout that provides them.
     */
    class TipViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;
        private TextView contentText;
        private LinearLayout tipLayout;

        public TipViewHolder(View view) {
            super(view);
            tipText = (TextView) view.findViewById(2131299765);
            contentText = (TextView) view.findViewById(2131299281);
            tipLayout = (LinearLayout) view.findViewById(2131298567);
        }
    }

    /**
     * Notice row. Its lookups are identical to TipViewHolder.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;
        private TextView contentText;
        private LinearLayout tipLayout;

        public NoticeViewHolder(View view) {
            super(view);
            tipText = (TextView) view.findViewById(2131299765);
            contentText = (TextView) view.findViewById(2131299281);
            tipLayout = (LinearLayout) view.findViewById(2131298567);
        }
    }

    /**
     * Received summary row. It has no sent counterpart in this adapter.
     */
    class ReceiveSummaryViewHolder extends RecyclerView.ViewHolder {
        private TextView chatTime;
        private NiceImageView headIcon;
        private TextView name;
        private TextView summaryText;
        private LinearLayout summaryLayout;

        public ReceiveSummaryViewHolder(View view) {
            super(view);
            chatTime = (TextView) view.findViewById(2131296564);
            headIcon = (NiceImageView) view.findViewById(2131299094);
            name = (TextView) view.findViewById(2131298546);
            summaryText = (TextView) view.findViewById(2131299376);
            summaryLayout = (LinearLayout) view.findViewById(2131298196);
        }
    }

    /**
     * Sent image row with an info line. It is the only image holder that also looks up a size
     * view.
     */
    class SendImageInfoViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView infoText;
        private TextView sizeText;
        private ImageView statusIcon;
        private RelativeLayout contentLayout;
        private TextView readState;

        public SendImageInfoViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            infoText = (TextView) view.findViewById(2131299309);
            sizeText = (TextView) view.findViewById(2131299252);
            statusIcon = (ImageView) view.findViewById(2131298545);
            contentLayout = (RelativeLayout) view.findViewById(2131297044);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Sent image row. The content id must be a LinearLayout in this layout; see
     * SendImageTextViewHolder for the RelativeLayout use of the same id.
     */
    class SendImageViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private ImageView statusIcon;
        private LinearLayout contentLayout;
        private BubbleImageView bubbleImage;
        private TextView readState;

        public SendImageViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            statusIcon = (ImageView) view.findViewById(2131298545);
            contentLayout = (LinearLayout) view.findViewById(2131297044);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Sent GIF text row.
     */
    class SendGifTextViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private GifTextView content;
        private ImageView statusIcon;
        private TextView readState;

        public SendGifTextViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            // SendBqmmTextViewHolder casts this same id to BQMMMessageText. Each layout has to put
            // the matching class under it.
            content = (GifTextView) view.findViewById(2131298544);
            statusIcon = (ImageView) view.findViewById(2131298545);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Received voice row. It is the only voice holder that assigns dotView, so dotView is non-null
     * only here, and only when the layout has that id.
     */
    class ReceiveVoiceViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private LinearLayout voiceLayout;
        private TextView voiceLength;
        View dotView;
        private LinearLayout voiceContent;
        View voiceAnim;
        private TextView name;

        public ReceiveVoiceViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            voiceLayout = (LinearLayout) view.findViewById(2131299951);
            voiceLength = (TextView) view.findViewById(2131299955);
            dotView = view.findViewById(2131298714);
            voiceContent = (LinearLayout) view.findViewById(2131299954);
            voiceAnim = view.findViewById(2131297015);
            name = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * Received image row. Its lookups are the same as in ReceiveBubbleImageViewHolder.
     */
    class ReceiveImageViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView name;

        public ReceiveImageViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            name = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * Received GIF text row. Its message view comes from R.id.content, as in
     * ReceiveBqmmTextViewHolder, not from the numeric id used by SendGifTextViewHolder.
     */
    class ReceiveGifTextViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private TextView subText;
        private GifTextView content;
        private TextView name;

        public ReceiveGifTextViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            subText = (TextView) view.findViewById(2131296529);
            content = (GifTextView) view.findViewById(R.id.content);
            name = (TextView) view.findViewById(2131298546);
            GifTextView gifText = (GifTextView) view.findViewById(2131296615);
        }
    }

    /**
     * Red packet tip row. The image id is shared with the red packet and transfer rows and with
     * imageHb in FrompayforViewHolder.
     */
    class RedPacketTipViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;
        private ImageView packetImage;

        public RedPacketTipViewHolder(View view) {
            super(view);
            tipText = (TextView) view.findViewById(2131299853);
            packetImage = (ImageView) view.findViewById(2131297045);
        }
    }

    /**
     * Received red packet row. It includes the sender name and no status icon.
     */
    class ReceiveRedPacketViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private ImageView packetImage;
        private TextView bottomText;
        private TextView statusText;
        private TextView chatTime;
        private TextView remarkText;
        private RelativeLayout packetLayout;
        private TextView name;

        public ReceiveRedPacketViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299094);
            packetImage = (ImageView) view.findViewById(2131297045);
            bottomText = (TextView) view.findViewById(2131296526);
            statusText = (TextView) view.findViewById(2131299802);
            chatTime = (TextView) view.findViewById(2131296564);
            remarkText = (TextView) view.findViewById(2131299781);
            packetLayout = (RelativeLayout) view.findViewById(2131298780);
            name = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * Sent red packet row. It has a status icon instead of a sender name and uses the send-side
     * avatar and time ids.
     */
    class SendRedPacketViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private ImageView statusIcon;
        private TextView chatTime;
        private TextView remarkText;
        private RelativeLayout packetLayout;
        private ImageView packetImage;
        private TextView bottomText;
        private TextView statusText;

        public SendRedPacketViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299093);
            statusIcon = (ImageView) view.findViewById(2131298545);
            chatTime = (TextView) view.findViewById(2131298543);
            remarkText = (TextView) view.findViewById(2131299781);
            packetLayout = (RelativeLayout) view.findViewById(2131298780);
            packetImage = (ImageView) view.findViewById(2131297045);
            bottomText = (TextView) view.findViewById(2131296526);
            statusText = (TextView) view.findViewById(2131299802);
        }
    }

    /**
     * Received transfer row. The money and transfer-layout ids are the same ones bound in
     * FrompayforViewHolder.
     */
    class ReceiveTransferViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private TextView remarkText;
        private TextView moneyText;
        private TextView bottomText;
        private RelativeLayout transferLayout;
        private TextView name;

        public ReceiveTransferViewHolder(View view) {
            super(view);
            ImageView transferImage = (ImageView) view.findViewById(2131297045);
            headIcon = (NiceImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            remarkText = (TextView) view.findViewById(2131299781);
            moneyText = (TextView) view.findViewById(2131299828);
            bottomText = (TextView) view.findViewById(2131296526);
            transferLayout = (RelativeLayout) view.findViewById(2131298783);
            name = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * Sent transfer row. It adds a status icon and drops the sender name compared with the
     * received form.
     */
    class SendTransferViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private ImageView statusIcon;
        private TextView chatTime;
        private TextView remarkText;
        private TextView moneyText;
        private RelativeLayout transferLayout;
        private TextView bottomText;

        public SendTransferViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299093);
            ImageView transferImage = (ImageView) view.findViewById(2131297045);
            statusIcon = (ImageView) view.findViewById(2131298545);
            chatTime = (TextView) view.findViewById(2131298543);
            remarkText = (TextView) view.findViewById(2131299781);
            moneyText = (TextView) view.findViewById(2131299828);
            transferLayout = (RelativeLayout) view.findViewById(2131298783);
            bottomText = (TextView) view.findViewById(2131296526);
        }
    }

    /**
     * Sent BQMM text row. Its message view shares an id with SendGifTextViewHolder but is cast to
     * BQMMMessageText.
     */
    class SendBqmmTextViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private BQMMMessageText content;
        private ImageView statusIcon;
        private TextView readState;

        public SendBqmmTextViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            content = (BQMMMessageText) view.findViewById(2131298544);
            statusIcon = (ImageView) view.findViewById(2131298545);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Received bubble image row. Its lookups are the same as in ReceiveImageViewHolder.
     */
    class ReceiveBubbleImageViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView name;

        public ReceiveBubbleImageViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299094);
            chatTime = (TextView) view.findViewById(2131296564);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            name = (TextView) view.findViewById(2131298546);
        }
    }

    /**
     * Sent bubble image row. Its lookups are the same as in SendImageViewHolder, including the
     * LinearLayout cast of the content id.
     */
    class SendBubbleImageViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private ImageView statusIcon;
        private LinearLayout contentLayout;
        private BubbleImageView bubbleImage;
        private TextView readState;

        public SendBubbleImageViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(2131299093);
            chatTime = (TextView) view.findViewById(2131298543);
            statusIcon = (ImageView) view.findViewById(2131298545);
            contentLayout = (LinearLayout) view.findViewById(2131297044);
            bubbleImage = (BubbleImageView) view.findViewById(2131297052);
            readState = (TextView) view.findViewById(2131299643);
        }
    }

    /**
     * Passes the file path along with the row position and type, so the receiver does not have to
     * look the message up to open the file.
     */
    public interface OnFileClickListener {
        void onFileClick(String path, int position, int type);
    }

    /**
     * Declares no methods, so implementing it adds no callback.
     */
    public interface MessageCallback {}

    /**
     * 撤回消息的回调
     */
    public interface WithdrawListener {
        void WithDrawReEdit(String content);

        void onWithdraw(int position, int type);
    }

    /**
     * The only callback here that hands over the message object itself together with its position.
     */
    public interface OnMessageClickListener {
        void onMessageClick(ImMessage message, int position);
    }

    public interface OnHeadClickListener {
        void onHeadClick(int position);
    }

    public interface OnReadListener {
        void onRead(int position);
    }
}
