/*
 * Renders a one-to-one shop chat as a RecyclerView list built from ImMessage records, with its own
 * row layout and holder for each message kind and direction. getItemViewType multiplies a
 * message's type by 1111 when the current user sent it. onCreateViewHolder inflates the layout for
 * that code, and onBindViewHolder switches on the raw type and the sender flag to call one binder
 * per kind. Binding also changes stored data: unread incoming rows are saved as read and reported
 * to the ReadMsgListener, outgoing rows pending for over ten seconds are saved as failed, and an
 * expired withdraw re-edit window is cleared. Taps go to listeners the screen registers, while
 * shared fields hold one message's upload progress and the position of the playing voice row.
 */
package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.ScreenUtils;
import com.base.baselib.utils.ToastUtils2;
import com.base.baselib.utils.ToolsUtils;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.billing.IssueBillingActivity;
import com.yx.talk.view.activitys.chat.AAActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity2;
import com.yx.talk.view.activitys.shop.ShopGoodDetailActivity;
import com.yx.talk.view.activitys.shop.ShopOrderDetailActivity;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Rows are keyed by ImMessage.getMessageType(): 2 text, 3 image, 4 file, 16 voice, 17 and 306 red
 * packets, 18, 20 and 301 transfers, 28 contact card, 29 location, 30 video, 31 touch-only bubble,
 * 32 withdraw notice, 34 emoji, 40 AA, 42 billing, 44 and 45 calls, 802 goods, 803 order, 1111111
 * pay, the notices 19, 21, 22, 307 and 308, and the error tip 444444. Each kind has a binder for
 * the received side and, for most kinds, a second one for the sent side.
 */
public class ShopChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating, for resources and for starting activities. stopPlayVoice casts it to
     * Activity to find the playing icon, so the adapter must be built with an Activity context and
     * not the application context.
     */
    private Context context;

    /**
     * Holds the caller's list itself, not a copy. The constructor and myNotifyDataSetChanged store
     * the reference and getData hands it back, so changes made outside show up on the next notify
     * call.
     */
    private List<ImMessage> userList = new ArrayList<>();

    /**
     * Called with the row position when the error icon of a failed outgoing row is tapped. Every
     * use checks it for null, so rows still bind without it.
     */
    private OnSendErrorListener sendErrorListener;

    /**
     * Receives avatar taps, with a second argument of 0 for the friend's avatar and 1 for the
     * user's own in most binders. It also receives the re-edit request from the user's own
     * withdrawn message. Every caller checks it for null.
     */
    private HeadUserClickListener mHeadUserOnClick;

    /**
     * Stored by setImessageOnlongClickListener; the interface it holds declares no methods.
     */
    private ImessageLongClickListener imessageOnlongClick;

    /**
     * Translation tap target for received text rows. It is called without a null check, so it must
     * be set before such a row can be tapped.
     */
    private FanYiClickListener mFanYiOnClick;

    /**
     * Receives taps on packet, transfer and pay rows, with a code in place of a position: 0 for a
     * received type-17 packet and for the outgoing pay row, 1 for a sent type-17 packet, 2 for a
     * received type-18 or sent type-20 transfer, 3 for a received type-20 or sent type-18
     * transfer, 5 for a received pay row, 6 for type 301 on either side, 7 and 8 for received and
     * sent type 306.
     */
    private OnRedPacketClickListener mRedPacketOnClick;

    /**
     * Inflates every row layout in onCreateViewHolder with attachToRoot false, as RecyclerView
     * requires.
     */
    private LayoutInflater inflater;

    private List<RecyclerView.ViewHolder> holders = new ArrayList<>();

    /**
     * Positions of received voice rows that should show the unread dot, stored as decimal strings:
     * the binder compares each entry with position + "", so "5" marks row 5. It is public and
     * nothing in this class adds entries.
     */
    public List<String> unReadPosition = new ArrayList<>();

    /**
     * Stored by setVoiceIsReadListener.
     */
    OnVoiceReadListener voiceIsRead;


    /**
     * The current user's avatar URL, read once in the constructor and turned into "" when null. A
     * later profile change is not picked up until a new adapter is built.
     */
    private String selfHeadImg;

    /**
     * Written only by setIsGif; the image binders decide how to cache from the file name instead.
     */
    private boolean isGif = true;

    public boolean isPicRefresh = true;

    /**
     * Avatar URL used for every incoming row, set through setFriendHeadUrl. The transfer binders
     * call length() on it, so it must be non-null before those rows bind.
     */
    private String friendHeadUrl;

    /**
     * Shown inside quotes in the friend's withdraw notice; a null value prints as the text null.
     */
    private String friendNickName;

    /**
     * Gets a one-element list of message ids each time a row marks an incoming message read. It is
     * called without a null check, so the constructor argument must not be null.
     */
    ReadMsgListener onreadmsgListenler;

    /**
     * Gets long presses with a code equal to the message type: 2 text, 3 image, 4 file, 16 voice,
     * 29 location, 30 video, 31 press on a type-31 bubble, 34 emoji. It is called without a null
     * check.
     */
    private LongClickMsgListener onlongclickMsgListenler;

    /**
     * Asked to handle a file (code 4) or a video (code 30) when its bubble is tapped. No null
     * check, so it must be set before such rows are tapped.
     */
    private DownloadClickListener onclickDownloadListenler;

    /**
     * Text form of the upload percent, written together with progressint by setProgressint and
     * shown as "N%".
     */
    private String progressstr;

    /**
     * Integer upload percent from 0 to 100 for the message whose id is in msgID; 0 hides the
     * progress bar.
     */
    private int progressint;

    /**
     * Called with the position when a finger lifts from, or cancels, a press on a type-31 bubble;
     * both callers check it for null.
     */
    private OnTouchUpListener onTouchUplistener;



    /**
     * Stored by setOnStartplayVoice.
     */
    OnStartPlayVoiceListener onStartplayVoice;

    /**
     * Position of the voice row whose icon shows the playing animation, or -1 when none. The voice
     * binders compare each row with it, and stopPlayVoice resets it to -1.
     */
    int voicePlayPosition = -1;


    /**
     * Matches the shortest bracketed run of non-space characters, so "[smile]ok[wave]" gives
     * "[smile]" and then "[wave]", while "[a b]" gives no match because of the space.
     */
    public static final Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");


    /**
     * A second inflater from the same context, kept next to inflater.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Both width bounds are in pixels and are set once in the constructor from the display width.
     */
    private int mMinItemWith;
// The smallest length of the message pane
    private int mMaxItemWith;
// Maximum message bar length
    private Animation an;

    /**
     * Id of the single message the progress fields apply to; rows with any other id ignore them.
     * It stays null until the first setProgressint call.
     */
    private String msgID;



    /**
     * Two decimal places with at least one integer digit, used by getdoubTwoMoney: 5 becomes
     * "5.00" and 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat( "######0.00");

    private Handler mHandler;

    /**
     * Set by setRecycler; checkNextItemIsVoiceToPlay reads children through its layout manager, so
     * it needs this set first.
     */
    private RecyclerView recycler;



    /**
     * Time of the first read mark since the adapter was built, or -1 before any. Every
     * read-marking binder sets it once and nothing here resets it.
     */
    long timefirst = -1;

    /**
     * Created on the thread that builds the adapter and passed to GifTextView.setSpanText for both
     * text row directions.
     */
    public Handler handler;

    /**
     * Needs a logged-in current user, because ChatUtils.getCurrentUser() is read at once for the
     * avatar. The read and long-press listeners given here are used later without null checks.
     */
    public ShopChatRecyclerAdapter(Context context, List<ImMessage> userList, ReadMsgListener onreadmsgListenler, LongClickMsgListener onlongclickMsgListenler) {
        this.context = context;
        this.userList = userList;
        this.inflater = LayoutInflater.from(context);
        this.selfHeadImg = ChatUtils.getCurrentUser().getHeadUrl();
        if (selfHeadImg == null)selfHeadImg = "";
        this.onreadmsgListenler = onreadmsgListenler;
        this.onlongclickMsgListenler = onlongclickMsgListenler;
        mLayoutInflater = LayoutInflater.from(context);

        // Get the largest width of bubbles and the smallest width
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Bubble width bounds come from the full display width: on a 1080-pixel-wide screen, 50%
        // gives mMaxItemWith 540 and 15% gives mMinItemWith 162. The voice rows start from the
        // minimum and add a share of the maximum per second of audio.
        mMaxItemWith = (int) (outMetrics.widthPixels * 0.5f);
        mMinItemWith = (int) (outMetrics.widthPixels * 0.15f);
        handler = new Handler();
    }





    /**
     * Received text message viewholder
     */
    class ReceiveMsgViewHolder extends RecyclerView.ViewHolder {
        /**
         * Received text row: avatar, time label, GIF-capable content, translate button and sender
         * name. The error image is looked up into a local only.
         */
        private NiceImageView avatar;
        private TextView timeText, nameText;
        private GifTextView contentText;
        private TextView translateText;

        public ReceiveMsgViewHolder(View itemView) {
            super(itemView);

            avatar = (NiceImageView) itemView.findViewById(R.id.avatar);
            timeText = (TextView) itemView.findViewById(R.id.time);
            translateText = (TextView) itemView.findViewById(R.id.translate_tv);
            contentText = (GifTextView) itemView.findViewById(R.id.content);
            nameText = (TextView) itemView.findViewById(R.id.name);
            GifTextView sendErrImg = (GifTextView) itemView.findViewById(R.id.ease_chatrow_send_err_img);
        }
    }

    class ImageViewHolder3 extends RecyclerView.ViewHolder {

        /**
         * Received image row (view type 3): avatar, time, bubble-shaped image and sender name.
         */
        private NiceImageView  avatar;
        private BubbleImageView image;
        private TextView nameText,timeText;


        public ImageViewHolder3(View itemView) {
            super(itemView);
            avatar = (NiceImageView) itemView.findViewById(R.id.avatar);
            timeText = (TextView) itemView.findViewById(R.id.time);
            image =  (BubbleImageView)itemView.findViewById(R.id.msg_image);
            nameText = (TextView) itemView.findViewById(R.id.name);
        }




    }


    class LocationViewHolder2 extends RecyclerView.ViewHolder {

        /**
         * Received location row (view type 29): the map snapshot goes into the bubble image and
         * the address into addrText.
         */
        private NiceImageView  avatar;
        private BubbleImageView mapImage;
        private TextView nameText,timeText,addrText;


        public LocationViewHolder2(View itemView) {
            super(itemView);
            avatar = (NiceImageView) itemView.findViewById(R.id.avatar);
            timeText = (TextView) itemView.findViewById(R.id.time);
            mapImage =  (BubbleImageView)itemView.findViewById(R.id.msg_image);
            addrText = (TextView)itemView.findViewById(R.id.addr_text);
            nameText = (TextView) itemView.findViewById(R.id.name);
        }




    }









    /**
     * Error tip viewholder
     */
    class ErrTipViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for message type 444444 sent by the user, whose view type is 493777284 = 444444 ×
         * 1111. errText gets the message text; timeText points at the content_text view.
         */
        private TextView timeText;

        private TextView errText;
        private LinearLayout errContainer;

        public ErrTipViewHolder(View itemView) {
            super(itemView);

            errText = (TextView) itemView.findViewById(R.id.err_text);
            timeText = (TextView) itemView.findViewById(R.id.content_text);
            errContainer = (LinearLayout) itemView.findViewById(R.id.erro_layout);
        }
    }

    class CallMessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shared by received and sent audio (44) and video (45) call rows, which inflate four
         * different layouts that use the same ids.
         */
        private TextView timeText,nameText,msgText;
        private NiceImageView avatar;
        private LinearLayout callContainer;
        public CallMessageViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.time);
            avatar = (NiceImageView) itemView.findViewById(R.id.avatar);
            nameText = (TextView) itemView.findViewById(R.id.name);
            msgText = (TextView)itemView.findViewById(R.id.msg_text);
            callContainer = (LinearLayout)itemView.findViewById(R.id.sendinfo_layout);
        }
    }

    /**
     * System default message promptviewholder
     */
    class PromptViewHolder extends RecyclerView.ViewHolder {
        private TextView promptText; //Prompt information
        /**
         * Made visible by the type-19 and type-308 binders; the other prompt binders leave it as
         * they find it.
         */
        private ImageView icon;

        public PromptViewHolder(View itemView) {
            super(itemView);
            promptText = (TextView) itemView.findViewById(R.id.prompt_text);
            icon = (ImageView) itemView.findViewById(R.id.img_icon_yuanxin);
        }
    }


    /**
     * 支付宝红包，左
     */
    class ReceiveRedPacketViewHolder extends RecyclerView.ViewHolder {
        /**
         * Received red packet row shared by types 17 and 306; the binders swap its background,
         * label and tip text per packet type.
         */
        private NiceImageView avatar;
        private TextView timeText;
        private RelativeLayout packetLayout;
        private TextView packetMessageText;
        private TextView packetLabelText;
        private ImageView packetBackground;
        private TextView msgText;
        private TextView fromNameText;

        public ReceiveRedPacketViewHolder( View view) {
            super(view);
            avatar= view.findViewById(R.id.avatar);
            packetBackground = (ImageView) view.findViewById(R.id.red_packet_background);
            packetMessageText=view.findViewById(R.id.bottom_tip_tv);
            packetLabelText=view.findViewById(R.id.red_packet_label);
            timeText = (TextView) view.findViewById(R.id.time_text);
            msgText=view.findViewById(R.id.item_title);
            packetLayout = (RelativeLayout) view.findViewById(R.id.item_red_packet);
            fromNameText = view.findViewById(R.id.from_name_text);
        }
    }




    /**
     * Type-19 notice: a fixed string plus the visible icon. Neither the message nor the position
     * is read, so every such row looks the same.
     */
    private void PromptViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.red_pack_promt);
        holder.icon.setVisibility(View.VISIBLE);
    }


    /**
     * Type-21 notice with a fixed string; the icon is not touched.
     */
    private void TransferViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.transfer_is_rec_1);
    }



    /**
     * Type-308 notice: fixed string and visible icon.
     */
    private void ZfbPromptViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.zfb_red_pack_promt);
        holder.icon.setVisibility(View.VISIBLE);
    }


    /**
     * Type-22 notice with a fixed string only.
     */
    private void RedPacketViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.red_pack_promt_);
    }



    /**
     * Type-307 notice with a fixed string only.
     */
    private void ZfbRedPacketViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.zfb_red_pack_promt_);
    }



    /**
     * Binds a call record for either side: isSelf picks the user's avatar, otherwise the friend's
     * avatar and a visible sender name. A tap posts an Integer on the default EventBus, 9031 for
     * type 44 and 9032 for type 45; other types post nothing.
     */
    private void callmessageLayout(CallMessageViewHolder holder, final ImMessage message, final int position, boolean isSelf) {
        if (isSelf) {
            ImageLoader.loadHead(context, selfHeadImg, holder.avatar);
        } else {
            // Only the friend avatar load is wrapped, so a failure there is logged and binding
            // goes on.
            try {
                ImageLoader.loadHead(context, friendHeadUrl, holder.avatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(message.getContent().getFromName());
        }

        // Time header: formatChatTime compares this send time with the previous row's, passed as a
        // string, and returns null or "" when no header is needed. The first row passes null and
        // always shows one.
        if (position != 0) {
            String lastTime = userList.get(position - 1).getSendTime() + "";
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.callContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int contentType = message.getMessageType();
                // Post the call event matching the message type
                if (contentType == 44) {
                    EventBus.getDefault().post(9031);
                } else if (contentType == 45) {
                    EventBus.getDefault().post(9032);
                }
            }
        });



        // Runs for both sides, so the outgoing layout's name view also gets the sender name,
        // although only the received branch makes it visible.
        holder.nameText.setText(message.getContent().getFromName());
        // The text is set only when msgCodes is null or empty; otherwise msgText keeps what the
        // layout or an earlier bind left.
        if (message.getContent().getMsgCodes() == null || "".equals(message.getContent().getMsgCodes())) {
            if (message.getContent() != null)
                holder.msgText.setText(message.getContent().getMsgString());
        }
    }



    /**
     * Appends a space to text that both starts with "[" and ends with "]" before scanning, then
     * walks every bracketed token. The value returned is the argument as given, so "[smile]" comes
     * back as "[smile]". text must not be null.
     */
    private String convertNormalStringToSpannableString(String text) {
        String paddedText = text.startsWith("[") && text.endsWith("]") ? text + " " : text;
        Matcher matcher = EMOTION_URL.matcher(paddedText);
        while (matcher.find()) {
            matcher.group(0);
        }
        return text;
    }



    /**
     * Shows the error container with the message text; no time header is set for this row.
     */
    private void errTipLayout(ErrTipViewHolder holder, ImMessage message, int position) {
        holder.errContainer.setVisibility(View.VISIBLE);
        holder.errText.setText(message.getContent().getMsgString());
    }






    /**
     * Received image row: avatar and time, read mark, image load, then click and long-press
     * handlers and the sender name.
     */
    private void fromImgUserLayout(final ImageViewHolder3 holder, final ImMessage message, final int position) {
        ImageLoader.loadHead(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String lastTime = userList.get(position - 1).getSendTime() + "";
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // If the message is unread, mark it as read and report it through the read listener
        if (!message.isRead()) {
            // The stored record is looked up by its database id and saved as read first. The
            // in-memory flag is set next, so a rebind of the same row skips this block and the id
            // is reported only once.
            ImMessage dbMessage = SugarRecord.findById(ImMessage.class, message.getId());
            if (dbMessage != null) {
                dbMessage.setRead(true);
                dbMessage.save();
            }

            message.setRead(true);

            // timefirst keeps the first moment any row was marked read; later marks leave it
            // alone.
            if(timefirst == -1){
                timefirst = System.currentTimeMillis();
            }
            long endTime = System.currentTimeMillis();
            long cc =endTime;
            // A fresh one-element list per message, so ids are reported one at a time as rows come
            // on screen: scrolling past three unread images makes three calls.
            List<String> msgids = new ArrayList<>();
            msgids.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(msgids);
            // The list is cleared right after the call, so a listener that keeps the reference
            // later sees it empty and must copy what it needs.
            msgids.clear();
        }

        // A URL containing ".gif" skips Glide's disk cache (NONE); any other, including a null
        // URL, caches both source and resized data (ALL). Both load through the application
        // context, so the request follows the application lifecycle rather than this screen's.
        if(message.getContent().getFileUrl() != null && message.getContent().getFileUrl().contains(".gif")) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            RequestBuilder<Drawable> load = Glide.with(context.getApplicationContext())
                    .load(ImageLoader.getImageUrl(message.getContent().getFileUrl()));
            load.apply(options);
            load.into(holder.image);
        }else {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            RequestBuilder<Drawable> load = Glide.with(context.getApplicationContext())
                    .load(ImageLoader.getImageUrl(message.getContent().getFileUrl()));
            load.apply(options);
            load.into(holder.image);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Any playing voice is stopped before the image pager opens.
                stopPlayVoice();
                // The pager always gets the other party's id: destId when the user sent the image,
                // fromId when the friend did.
                String currentUid = ChatUtils.getCurrentUserId();
                String sendUid = message.getFromId() + "";
                if (TextUtils.equals(sendUid, currentUid)) {
                    ImagePagerActivity2.startImageFromIM(context,message.getMsgId(), message.getDestId() + "");
                } else {
                    ImagePagerActivity2.startImageFromIM(context,message.getMsgId(), message.getFromId() + "");
                }
            }
        });
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press reports code 3, the image message type, and returns true so no click
                // follows.
                onlongclickMsgListenler.onLongClickMsg(position, 3, holder.image);
                return true;
            }
        });
        holder.nameText.setVisibility(View.VISIBLE);
        holder.nameText.setText(message.getContent().getFromName());
    }




    /**
     * Received location row; avatar, time header and read mark follow the image row.
     */
    private void fromLocationUserLayout(final LocationViewHolder2 holder, final ImMessage message, final int position) {
        ImageLoader.loadHead(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String lastTime = userList.get(position - 1).getSendTime() + "";
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // If the message is unread, mark it as read and report it through the read listener
        if (!message.isRead()) {
            ImMessage dbMessage = SugarRecord.findById(ImMessage.class, message.getId());
            if (dbMessage != null) {
                dbMessage.setRead(true);
                dbMessage.save();
            }

            message.setRead(true);

            if(timefirst == -1){
                timefirst = System.currentTimeMillis();
            }
            long endTime = System.currentTimeMillis();
            long cc =endTime;
            List<String> msgids = new ArrayList<>();
            msgids.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(msgids);
            msgids.clear();
        }
        holder.addrText.setText(message.getContent().getAddr());
        // The snapshot comes from the content's url field. DiskCacheStrategy.RESOURCE caches only
        // the decoded, resized result, not the original download.
        String imageUrl = ImageLoader.getImageUrl(message.getContent().getUrl());
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
        RequestBuilder<Drawable> load = Glide.with(context.getApplicationContext()).load(imageUrl);
        load.apply(options);
        load.into(holder.mapImage);
        holder.mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                stopPlayVoice();
               // Tapping opens the location with the stored coordinates and a label joined as
               // district,addr; a null district gives "null,addr" because string concatenation
               // prints null.
               toLocationActivity(message.getContent().getLat(),message.getContent().getLut(),message.getContent().getDistrict()+","+message.getContent().getAddr());
            }
        });
        holder.mapImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Code 29 is the location message type.
                onlongclickMsgListenler.onLongClickMsg(position, 29, holder.mapImage);
                return true;
            }
        });
        holder.nameText.setVisibility(View.VISIBLE);
        holder.nameText.setText(message.getContent().getFromName());
    }






    /**
     * Received text row: setSpanText renders the text with the adapter's handler, then the row is
     * marked read and long-press and translate taps are wired.
     */
    private void fromMsgUserLayout(final ReceiveMsgViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadHead(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String lastTime = userList.get(position - 1).getSendTime() + "";
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }


        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setSpanText(handler,message.getContent().getMsgString(), false);

        // If the message is unread, mark it as read and report it through the read listener
        if (!message.isRead()) {
            ImMessage dbMessage = SugarRecord.findById(ImMessage.class, message.getId());
            if (dbMessage != null) {
                dbMessage.setRead(true);
                dbMessage.save();
            }

            message.setRead(true);

            if(timefirst == -1){
                timefirst = System.currentTimeMillis();
            }
            long endTime = System.currentTimeMillis();
            long cc =endTime;
            List<String> msgids = new ArrayList<>();
            msgids.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(msgids);
            msgids.clear();
        }

        // The position is stored as the content view's tag, so code that holds only the view can
        // find its row.
        holder.contentText.setTag(position);
        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Code 2 is the text message type; returning true keeps a normal click from firing
                // after the long press.
                onlongclickMsgListenler.onLongClickMsg(position, 2, holder.contentText);
                return true;
            }
        });
        holder.translateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Three cases by stored state: isShowFY "1" calls back with mode 2 and no text, a
                // saved translation in content_fy gives mode 1, and otherwise mode 0 carries the
                // original text.
                if (message.getIsShowFY() != null && "1".equals(message.getIsShowFY())) {
                    mFanYiOnClick.onFanYiClick("",position,2);
                } else if(message.getContent_fy() != null && !"".equals(message.getContent_fy())) {
                    mFanYiOnClick.onFanYiClick("",position,1);
                } else {
                    mFanYiOnClick.onFanYiClick(message.getContent().getMsgString(), position, 0);
                }
            }
        });
        holder.nameText.setVisibility(View.VISIBLE);
        holder.nameText.setText(message.getContent().getFromName());
    }



    /**
     * Received type-17 packet. Packet type "3" gets the red_pack_bg_open background, hides the
     * label and shows one tip; any other type gets the plain background, the label and the
     * greeting string.
     */
    private void fromRedPacketUserLayout(final ReceiveRedPacketViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadHead(context, friendHeadUrl, holder.avatar);
        if (message != null) {
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.drawable.red_pack_bg_open);
                holder.packetLabelText.setVisibility(View.GONE);
                holder.packetMessageText.setText(context.getResources().getString(R.string.red_pack_yx_tips));
            } else {
                holder.packetBackground.setBackgroundResource(R.drawable.red_pack_bg);
                holder.packetLabelText.setVisibility(View.VISIBLE);
                holder.packetMessageText.setText(context.getResources().getString(R.string.red_pack_greetings));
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
            String lastTime = userList.get(position - 1).getSendTime() + "";
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // Tap reports code 0 with the whole message.
        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 0);
                }
            }
        });
        // An empty note falls back to the welcome_money string; a null note is passed through as
        // is and shows nothing.
        holder.msgText.setText("".equals(message.getContent().getMsg()) ?
                context.getString(R.string.welcome_money) : message.getContent().getMsg());
        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }




    /**
     * postion is the row; click is 0 for the friend's avatar and 1 for the user's own in most
     * binders. WithDrawReEdit receives the text of the user's own withdrawn message.
     */
    public interface HeadUserClickListener {

        void onHeadUserClick(int postion, int click);

        void WithDrawReEdit(String msg);
    }

    public interface ImessageLongClickListener {

    }

    /**
     * Receives the ids just marked read; the list passed in is cleared as soon as the call
     * returns.
     */
    public interface ReadMsgListener {
        void onReadMsg(List<String> msgids);
    }

    /**
     * contentType equals the message type of the pressed row, and view is the view that was
     * pressed.
     */
    public interface LongClickMsgListener {
        void onLongClickMsg(int position, int contentType, View view);
    }

    /**
     * contentType is 4 for files and 30 for videos.
     */
    public interface DownloadClickListener {
        void onDownloadClick(int position, int contentType);
    }


    /**
     * msgString is the text to translate only in mode 0; modes 1 and 2 pass "".
     */
    public interface FanYiClickListener {

        void onFanYiClick(String msgString, int position, int click);
    }

    /**
     * Despite its name, positon never gets a row position: every caller passes a row-kind code
     * from 0 to 8.
     */
    public interface OnRedPacketClickListener {
        void onRedPacketClick(ImMessage msg, int positon);
    }

    public interface OnStartPlayVoiceListener {
        void onStartPlay(int position);
    }

    /**
     * position of the failed outgoing row whose error icon was tapped.
     */
    public interface OnSendErrorListener {
        void onSendError(int position);
    }

    /**
     * position of the type-31 row where the press ended or was cancelled.
     */
    public interface OnTouchUpListener {
        void onTouchUp(int position);
    }

    /**
     * Stored by setVoiceIsReadListener; nothing in this class calls it.
     */
    public interface OnVoiceReadListener {
        public void onVoiceRead(int position);
    }


    /**
     * 左 - 视频
     */
    private class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Received video row: thumbnail bubble, duration label and sender name.
         */
        private ImageView avatarImage;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView durationText;
        private TextView fromNameText;

        public VideoViewHolder(View view) {
            super(view);
            avatarImage = (ImageView) view.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            durationText = (TextView) view.findViewById(R.id.duration);
            fromNameText = (TextView) view.findViewById(R.id.chat_name);
        }
    }


    private class FileViewHolder2 extends RecyclerView.ViewHolder {
        /**
         * Received file row: name, size, status text and a progress bar driven by setProgressint.
         */
        private ImageView avatarImage;

        private TextView chatTime;
        private RelativeLayout fileLayout;
        private TextView fileName;
        private TextView fileSize;
        private TextView fileStatus;
        private ProgressBar progressBar;
        private TextView fromNameText;
        private TextView fileTypeText;


        public FileViewHolder2(View view) {
            super(view);
            avatarImage = (ImageView) view.findViewById(R.id.avatar);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            ImageView fileIcon = (ImageView) view.findViewById(R.id.fileIcon);
            fileName = (TextView) view.findViewById(R.id.file_name);
            fileSize = (TextView) view.findViewById(R.id.file_size);
            fileStatus = (TextView) view.findViewById(R.id.file_status);
            progressBar = (ProgressBar) view.findViewById(R.id.another_py1);
            fileTypeText=view.findViewById(R.id.to_text);
            fileLayout = (RelativeLayout) view.findViewById(R.id.file_layout);
            fromNameText = view.findViewById(R.id.from_name_text);
        }
    }


    /**
     * 转账，左
     */
    class ReceiveTransferViewHolder extends RecyclerView.ViewHolder {
        /**
         * Received transfer row shared by types 18, 20 and 301; statusText is the item_title view
         * and titleText the bottom tip view.
         */
        private NiceImageView avatarImage;
        private TextView timeText;
        private TextView fromNameText;
        private TextView statusText;
        private RelativeLayout transferLayout;
        private  TextView titleText;
        private  TextView amountText;


        public ReceiveTransferViewHolder(View view) {
            super(view);
            ImageView transferBackgroundIV = (ImageView) view.findViewById(R.id.img_hb);
            avatarImage = view.findViewById(R.id.avatar);
            timeText = (TextView) view.findViewById(R.id.time_text);
            statusText = (TextView) view.findViewById(R.id.item_title);
            amountText=view.findViewById(R.id.tv_money1);
            titleText = (TextView) view.findViewById(R.id.bottom_tip_tv);
            transferLayout = (RelativeLayout) view.findViewById(R.id.item_transfer);
            fromNameText = view.findViewById(R.id.from_name_text);
        }
    }

    class ReceiveVoiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Received voice row. voiceIcon's id is replaced with the row position on every bind so
         * stopPlayVoice can find it, and voiceLengthLayout's width grows with the clip length.
         */
        private TextView timeText;
        private NiceImageView avatarImage;
        private LinearLayout voiceBubble;
        private TextView durationText;
        View voiceIcon;
        View unreadDot;
        // 语音长度布局
        private LinearLayout voiceLengthLayout;
        private TextView fromNameText;
        public ReceiveVoiceViewHolder(View view){
            super(view);
            avatarImage= (NiceImageView) view.findViewById(R.id.avatar);
            timeText = (TextView) view.findViewById(R.id.time_text);
            voiceBubble = (LinearLayout) view.findViewById(R.id.item_voice);
            durationText=view.findViewById(R.id.duration);
            unreadDot=view.findViewById(R.id.unreadDot);
            voiceLengthLayout = (LinearLayout) view.findViewById(R.id.voice_length);
            voiceIcon=view.findViewById(R.id.voice_icon);
            fromNameText = view.findViewById(R.id.from_name_text);
        }
    }


    /**
     * 余额转账
     */
    private void fromTransferUserLayout(ReceiveTransferViewHolder holder, final
    ImMessage message, final int position) {
        //发送者的id
        String senderid = "" + message.getDestId();
        // 发送者的头像url
        String url = friendHeadUrl;
        // Falls back to the avatar of the friend found by destId only when friendHeadUrl is empty.
        // friendHeadUrl must not be null, and in the empty case getFriendById must find the
        // friend, since its result is used directly.
        if (url.length() <= 0) {
            url = ToolsUtils.getFriendById(senderid).getHeadUrl();
        }
        //给头像设置url
        com.base.baselib.utils.ImageLoader.loadImage( context, url, holder.avatarImage);
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        // Same header rule as the other rows, with the previous message's send time as the
        // reference.
        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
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
        // The title is a fixed literal; the status line shows the note, or a default string when
        // StringUtils reports the note empty.
        holder.titleText.setText("云信余额转账");
        if (message.getContent() != null) {
            if (StringUtils.isEmpty(message.getContent().getMsg())) {
                holder.statusText.setText(context.getResources().getString(R.string.yxtransfer_zfb));
            } else {
                holder.statusText.setText(message.getContent().getMsg());
            }
            // amount goes through getdoubTwoMoney, so "8" shows "8.00" and an empty or unparsable
            // amount shows "0.00".
            holder.amountText.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }
        // Tap reports code 2.
        holder.transferLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 2);
                }
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }



    /**
     * 转账
     */
    private void fromTransferUserLayout2(ReceiveTransferViewHolder holder, final
    ImMessage message, final int position) {
        //发送者的id
        String senderid = "" + message.getDestId();

        // 发送者的头像url
        String   url = friendHeadUrl;
        // Looks the friend up by destId first and uses that avatar only when friendHeadUrl is
        // empty and the lookup found someone; otherwise the empty URL goes to the loader.
        ImFriendEntivity user= ToolsUtils.getFriendById(senderid);
        if (url.length() <= 0) {
            if (user!=null){
                url = user.getHeadUrl();
            }
        }
        //给头像设置url
        com.base.baselib.utils.ImageLoader.loadImage( context, url, holder.avatarImage);

        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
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
        if (message.getContent() != null) {

            // The status here is a fixed string, not the note.
            holder.statusText.setText(R.string.yxtip_zfb);
            holder.amountText.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }
        holder.transferLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    // Code 3 marks this variant.
                    mRedPacketOnClick.onRedPacketClick(message, 3);
                }
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }


    /**
     * 支付宝转账 已到账
     */
    private void fromTransferUserLayout3(ReceiveTransferViewHolder holder, final
    ImMessage message, final int position) {
        //发送者的id
        String senderid = "" + message.getDestId();

        // 发送者的头像url
        String url = friendHeadUrl;
        // Type-301 received transfer; the avatar fallback works as in the type-18 row.
        if (url.length() <= 0) {
            url = ToolsUtils.getFriendById(senderid).getHeadUrl();
        }
        //给头像设置url
        com.base.baselib.utils.ImageLoader.loadImage( context, url, holder.avatarImage);

        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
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
        // Title and status are fixed literals; a non-empty remark is appended to the title inside
        // full-width parentheses after a fixed note label.
        holder.titleText.setText("支付宝转账");
        holder.statusText.setText("已到账");
        if (!TextUtils.isEmpty(message.getContent().getYxRemark())) {
            holder.titleText.append("（备注：" + message.getContent().getYxRemark() + "）");
        }
        if (message.getContent() != null) {
            // This variant reads amt rather than amount and adds a yuan sign: "12" shows "¥12.00".
            holder.amountText.setText("¥" + getdoubTwoMoney(message.getContent().getAmt()));
        }
        holder.transferLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    // Code 6, shared with the sent type-301 row.
                    mRedPacketOnClick.onRedPacketClick(message, 6);
                }
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }


    /**
     * 左语音
     */
    private void fromVoiceUserLayout(final ReceiveVoiceViewHolder holder,
                                     final ImMessage message, final int position) {
        // 显示用户头像
        com.base.baselib.utils.ImageLoader.loadImage( context, friendHeadUrl, holder.avatarImage);
        // Avatar taps report 0, as for every incoming row.
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeString;
            ImMessage nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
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

        holder.voiceBubble.setVisibility(View.VISIBLE);

        // The dot is hidden first and shown only if unReadPosition holds this position as a
        // string, so a recycled holder does not keep another row's dot.
        if(holder.unreadDot!=null) {
            holder.unreadDot.setVisibility(View.GONE);
        }
        if(holder.unreadDot!=null) {
            if(unReadPosition!=null) {
                for (String unRead : unReadPosition) {
                    if (unRead.equals(position + "")) {
                        holder.unreadDot.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }

        // The icon's id becomes the adapter position so stopPlayVoice can find it with
        // Activity.findViewById(voicePlayPosition); the id from the layout is overwritten.
        holder.voiceIcon.setId(position);
        // 播放语音动画
        if (position == voicePlayPosition) {
            // Only the row at voicePlayPosition gets the animated drawable and starts it; the
            // first setBackgroundResource is replaced at once by the second.
            holder.voiceIcon.setBackgroundResource(R.drawable.voice_play);
            holder.voiceIcon
                    .setBackgroundResource(R.drawable.voice_left_playing);
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.voiceIcon
                    .getBackground();
            animationDrawable.start();
        } else {
            holder.voiceIcon.setBackgroundResource(R.drawable.voice_play);
        }

        holder.voiceBubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                onlongclickMsgListenler.onLongClickMsg(position,
                        16, holder.voiceBubble);
                return true;
            }
        });


        // Playback on tap is handled by ReceivedVoiceClickListener, which gets this adapter, the
        // holder, the message and the position.
        holder.voiceBubble.setOnClickListener(new ReceivedVoiceClickListener(this,holder, message, position));
        float voiceTime=message.getContent().getUserVoiceTime();
        // Rounded to one decimal half-up, then the integer part is taken: 3.96 becomes 4.0 and
        // shows 4", while 3.7 stays 3.7 and shows 3".
        int intVoiceTime=new BigDecimal(voiceTime).setScale(1,BigDecimal.ROUND_HALF_UP).intValue();
        holder.durationText.setText(intVoiceTime+"\"");
        // 设置语音长度
        ViewGroup.LayoutParams lParams = holder.voiceLengthLayout.getLayoutParams();
        // Width grows linearly: mMinItemWith plus mMaxItemWith/120 per second. With bounds 162 and
        // 540, a 10-second clip gives 162 + 4.5 × 10 = 207 pixels and a 60-second clip 432; no cap
        // is applied, so longer clips keep widening.
        lParams.width = (int) (mMinItemWith + mMaxItemWith / 120.0f * message.getContent().getUserVoiceTime());
        holder.voiceLengthLayout.setLayoutParams(lParams);
        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }


    /**
     * Received type-306 packet: the same layout as type 17, but with its own artwork and strings
     * for packet type "3" and the others, and tap code 7.
     */
    private void fromZfbRedPacketUserLayout(final ReceiveRedPacketViewHolder holder,
                                            final ImMessage message,
                                            final int position) {

        com.base.baselib.utils.ImageLoader.loadImage( context, friendHeadUrl, holder.avatar);
        if (message != null) {
            //口令
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.drawable.ic_packet_pwd_receiver);
                holder.packetLabelText.setVisibility(View.GONE);
                holder.packetMessageText.setText(context.getResources().getString(R.string.txt_red_packet_password));
            } else {
                holder.packetBackground.setBackgroundResource(R.drawable.ic_packet_receiver);
                holder.packetLabelText.setVisibility(View.VISIBLE);
                holder.packetMessageText.setText(context.getResources().getString(R.string.txt_put_in_box));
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
        // 本地时间戳，用于本地显示时间用
        if (position != 0) {
            String timeString;
            final ImMessage message1 = userList.get(position- 1);
            final String id = "" + message1.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeString);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeString;
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeString);
        }
        holder.packetLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 7);

                }
            }
        });

        // An empty note falls back to the txt_red_packet string.
        holder.msgText.setText("".equals(message.getContent().getMsg())?context.getString(R.string.txt_red_packet):message.getContent().getMsg());
        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }

    /**
     * 左文件
     */

    private void fromuserFileLayout(final FileViewHolder2 holder,
                                    final ImMessage message, final int position) {
        // Received file row: avatar and time header, read mark, file details with progress, then
        // the open-or-download tap and long press.
        com.base.baselib.utils.ImageLoader.loadImage( context, friendHeadUrl, holder.avatarImage);// 显示用户头像
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        // 时间显示逻辑
        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(timeString);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(timeString);
        }


        /*还没有标记已读读邮件回执*/
        if(!message.isRead()){
            // 置可读
            ImMessage groupMessage=SugarRecord.findById(ImMessage.class,message.getId());
            // Same read-marking order as the other incoming rows: stored record, then in-memory
            // flag, then the listener.
            if(groupMessage!=null) {
                groupMessage.setRead(true);
                groupMessage.save();
            }
            message.setRead(true);
            if (timefirst==-1){
                timefirst=System.currentTimeMillis();
            }
            long a=System.currentTimeMillis();
            List<String> list=new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        try {
            String fileName = message.getContent().getFileName();
            String size = message.getContent().getFileSize();
            boolean finish = message.getContent().isFilished();

            // 当进度条的id和聊天数据的Id一致的时候才需要两者同时发生变化
            if (msgID != null) {
                // Progress applies only to the message whose id matches msgID: 0 hides the bar, 1
                // to 99 shows it with "N%", and 100 shows the sent string and hides the bar again.
                if (message.getMsgId().equals(msgID)) {
                    if (this.progressint == 0) {
                        holder.progressBar.setVisibility(View.GONE);
                    } else {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress(this.progressint);
                        holder.fileStatus.setText(progressstr + "%");

                        if (progressint == 100) {
                            holder.fileStatus.setText(context.getResources().getString(R.string.sended));
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    }

                }
            }

            // The finished flag has the last word: a finished file reads as sent with no bar, and
            // an unfinished one shows the open prompt, replacing any "N%" set just above.
            if (finish) {
                holder.fileStatus
                        .setText(context.getResources().getString(R.string.sended));
                holder.progressBar.setVisibility(View.GONE);
            } else {
                holder.fileStatus
                        .setText(context.getResources().getString(R.string.open_file));
            }
            holder.fileName.setText(fileName);
            holder.fileSize.setText(size);
            // 给文件布局添加点击事件
            holder.fileLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    stopPlayVoice();
                    // filePath is the local path mapped from the file URL. A finished file opens
                    // if present; a missing one shows a toast and asks the download listener to
                    // fetch it again with code 4; an unfinished file goes straight to the download
                    // listener.
                    String filePath = ChatUtils.getLocalFilePath(message.getContent().getFileUrl());

                    if (message.getContent().isFilished()) {
                        if (filePath != null) {
                            // 判断本地文件是否存在
                            File fileurl = new File(filePath);
                            if (fileurl.exists() == false) {
                                Toast.makeText(context, context.getResources().getString(R.string.notfindfile), Toast.LENGTH_SHORT).show();
                                // 当文件不存在的时候重新下载
                                onclickDownloadListenler.onDownloadClick(position, 4);
                                return;
                            }
                            // A null intent shows a moved-or-deleted toast instead of starting an
                            // activity.
                            Intent intent = ChatUtils.getOpenFileIntent(filePath);
                            if (intent != null) {
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context, "文件已被移动或删除", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        onclickDownloadListenler.onDownloadClick(position, 4);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while binding the details or wiring the tap shows a failure toast; the
            // long press and name below are still set.
            ToastUtils2.show(context.getResources().getString(R.string.open_file_failed));
        }

        // 给文件布局添加长按点击事件
        holder.fileLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position,
                        4, holder.fileLayout);
                return true;
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }

    /**
     * 左视频
     */
    private void fromuserVedioLayout(final VideoViewHolder holder,
                                     final ImMessage message, final int position) {
        // 显示用户头像
        com.base.baselib.utils.ImageLoader.loadImage( context, friendHeadUrl, holder.avatarImage);
        // Avatar taps report 0, like the other incoming rows.
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        // 时间显示逻辑
        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(timeString);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(timeString);
        }


        /*还没有标记已读读邮件回执*/
        if(!message.isRead()){
            // 置可读
            ImMessage groupMessage=SugarRecord.findById(ImMessage.class,message.getId());
            if(groupMessage!=null) {
                groupMessage.setRead(true);
                groupMessage.save();
            }
            message.setRead(true);
            if (timefirst==-1){
                timefirst=System.currentTimeMillis();
            }
            long a=System.currentTimeMillis();
            List<String> list=new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }
        //小视频时间
        int size =message.getContent().getVedioSize();

        // Format treats the Integer as epoch milliseconds in UTC, so size is read as
        // milliseconds. 65000 shows "01:05", and the minutes wrap every hour.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("mm:ss");
        timeFormatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String formatTime = timeFormatter.format(Integer.valueOf(size));

        holder.durationText.setText(formatTime);


        int viewWidth = ScreenUtils.getScreenWidth() / 3 ;

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .dontAnimate();
        // The thumbnail URL comes from getGetVedioBitmapUrl through ImageLoader.getFullUrl and is
        // cached fully on disk.
        RequestBuilder<Drawable> request =Glide.with(context.getApplicationContext()).load(ImageLoader.getFullUrl(message.getContent().getGetVedioBitmapUrl()));
        request.apply(options);
        request.into(holder.bubbleImage);

        holder.bubbleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                // Tapping asks the download listener to handle the video with code 30, after
                // stopping any playing voice.
                onclickDownloadListenler.onDownloadClick(position, 30);
            }
        });

        holder.bubbleImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position,
                        30, holder.bubbleImage);

                return true;
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }


    static class FrompayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.buttom)
        TextView buttom;
        @BindView(R.id.chat_time)
        TextView chat_time;
        @BindView(R.id.tb_other_user_icon)
        ImageView headicon;
        @BindView(R.id.img_hb)
        ImageView imageHb;
        @BindView(R.id.chat_name)
        TextView name;
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;
        @BindView(R.id.tv_money1)
        TextView txt_money;

        protected FrompayforViewHolder() {
            super(null);
        }
    }


    /**
     * Received pay row: avatar, time header, a fixed bottom string and the amount; a tap reports
     * code 5.
     */
    private void fromuserpayforLayout(final FrompayforViewHolder viewHolder, final ImMessage userMessage, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, viewHolder.headicon);
        viewHolder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                viewHolder.chat_time.setVisibility(View.VISIBLE);
                viewHolder.chat_time.setText(time);
            } else {
                viewHolder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), null);
            viewHolder.chat_time.setVisibility(View.VISIBLE);
            viewHolder.chat_time.setText(time);
        }
        viewHolder.buttom.setText(context.getResources().getString(R.string.sam_trans));

        // amt is shown exactly as stored, without two-place formatting; a failure reading it is
        // logged and the amount view keeps its old text.
        String amt;
        try {
            amt = userMessage.getContent().getAmt();
            viewHolder.txt_money.setText(amt);
        } catch (Exception e) {
            e.printStackTrace();
        }


        viewHolder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRedPacketOnClick != null) {
                    if (userMessage != null) {
                        mRedPacketOnClick.onRedPacketClick(userMessage, 5);
                    }
                }
            }
        });
    }


    /**
     * Received type-31 row: no image is loaded in this bind; the bubble only reacts to touch.
     */
    private void fromuserreaddeleteLayout(final DeleteViewHolder viewHolder, final ImMessage userMessage, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, viewHolder.avatar);
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                viewHolder.chatTime.setVisibility(View.VISIBLE);
                viewHolder.chatTime.setText(time);
            } else {
                viewHolder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), null);
            viewHolder.chatTime.setVisibility(View.VISIBLE);
            viewHolder.chatTime.setText(time);
        }
        // Marks the message read in storage and memory and reports it once, as in the other
        // incoming binders.
        if (!userMessage.isRead()) {
            ImMessage imMessage = SugarRecord.findById(ImMessage.class, userMessage.getId());
            if (imMessage != null) {
                imMessage.setRead(true);
                imMessage.save();
            }
            userMessage.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(userMessage.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }
        // The listener returns true for every event, so the bubble never gets click or long-click
        // handling. ACTION_DOWN calls the long-press listener with code 31 at once, and ACTION_UP
        // or ACTION_CANCEL calls onTouchUp, so the screen hears both the start and the end of a
        // press.
        viewHolder.bubble.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onTouchUp(position);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onTouchUp(position);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        onlongclickMsgListenler.onLongClickMsg(position, 31, viewHolder.bubble);
                        break;
                }
                return true;
            }
        });
        viewHolder.name.setVisibility(View.VISIBLE);
        viewHolder.name.setText(userMessage.getContent().getFromName());
    }


    /**
     * Received AA row (type 40): isPayed picks one of two amount strings and the note falls back
     * to a default; tap opens AAActivity with the message as "data" and tag 2, while the sent row
     * uses tag 1.
     */
    private void fromuseraaLayout(final FromAaViewHolder viewHolder, final ImMessage userMessage, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, viewHolder.headicon);
        viewHolder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                viewHolder.chat_time.setVisibility(View.VISIBLE);
                viewHolder.chat_time.setText(time);
            } else {
                viewHolder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), null);
            viewHolder.chat_time.setVisibility(View.VISIBLE);
            viewHolder.chat_time.setText(time);
        }
        // The amount line shows a paid or unpaid string, not a number.
        if (userMessage.isPayed()) {
            viewHolder.txt_money.setText(context.getResources().getString(R.string.pay_money_1));
        } else {
            viewHolder.txt_money.setText(context.getResources().getString(R.string.pay_money_2));
        }
        // The try swallows failures reading the note, leaving beizhu as it was.
        try {
            String msg = userMessage.getContent().getMsg();
            if (msg == null || StringUtils.isEmpty(msg)) {
                viewHolder.beizhu.setText(context.getResources().getString(R.string.aa_brife));
            } else {
                viewHolder.beizhu.setText(msg);
            }
        } catch (Exception e) {

        }
        viewHolder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AAActivity.class);
                intent.putExtra("data", userMessage);
                intent.putExtra("tag", 2);
                context.startActivity(intent);
            }
        });
        viewHolder.name.setVisibility(View.VISIBLE);
        viewHolder.name.setText(userMessage.getContent().getFromName());
    }


    /**
     * Views filled by ButterKnife.bind in the constructor from the type-40 incoming layout.
     */
    static class FromAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tb_other_user_icon)
        ImageView headicon;

        @BindView(R.id.chat_time)
        TextView chat_time;

        @BindView(R.id.chat_name)
        TextView name;

        @BindView(R.id.tv_money1)
        TextView txt_money;

        @BindView(R.id.beizhu)
        TextView beizhu;

        @BindView(R.id.img_hb)
        ImageView imageHb;

        @BindView(R.id.buttom)
        TextView buttom;
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;


        public FromAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Received type-42 row; root is the whole item view and takes the tap.
     */
    class BillingViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private NiceImageView avatar;
        private TextView chatTime;
        private TextView enterpriseName;

        public BillingViewHolder(View view) {
            super(view);
            this.root = view;
            this.avatar = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            this.chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            this.enterpriseName = (TextView) view.findViewById(R.id.txt_name);
        }
    }


    /**
     * Received billing card: shows the enterprise name and, on tap, a three-choice dialog.
     */
    private void setFromUserBilling(final BillingViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(time);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        // Read marking as in the other incoming binders: stored record first, then the in-memory
        // flag, then a one-id report.
        if (!message.isRead()) {
            ImMessage imMessage = SugarRecord.findById(ImMessage.class, message.getId());
            if (imMessage != null) {
                imMessage.setRead(true);
                imMessage.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        holder.enterpriseName.setText(message.getContent().getEnterpriceName());

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DialogUtils calls confirm with the chosen label, which is matched back against
                // the same string resources; each choice opens IssueBillingActivity with
                // contentType "text", "iv" or "video". A label that matches none starts nothing.
                DialogUtils.showRadioDialog(context, "", new String[]{context.getResources().getString(R.string.billing_txt), context.getResources().getString(R.string.billing_image), context.getResources().getString(R.string.billing_vedio)}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String date) {
                        if (context.getResources().getString(R.string.billing_txt).equals(date)) {
                            Intent intent = new Intent();
                            intent.setClass(context, IssueBillingActivity.class);
                            intent.putExtra("contentType", "text");
                            context.startActivity(intent);
                        } else if (context.getResources().getString(R.string.billing_image).equals(date)) {
                            Intent intent = new Intent();
                            intent.setClass(context, IssueBillingActivity.class);
                            intent.putExtra("contentType", "iv");
                            context.startActivity(intent);
                        } else if (context.getResources().getString(R.string.billing_vedio).equals(date)) {
                            Intent intent = new Intent();
                            intent.setClass(context, IssueBillingActivity.class);
                            intent.putExtra("contentType", "video");
                            context.startActivity(intent);
                        }
                    }
                }).show();

            }
        });
    }


    /**
     * Received contact card (type 28): the card's photo, nickname and IM line.
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private NiceImageView avatar;
        private ImageView icon;
        private TextView chatTime;
        private TextView nickname;
        private TextView imText;

        public FriendViewHolder(View view) {
            super(view);
            this.root = view;
            this.avatar = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            this.chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            this.icon = (ImageView) view.findViewById(R.id.image_head);
            this.nickname = (TextView) view.findViewById(R.id.txt_name);
            this.imText = (TextView) view.findViewById(R.id.im_text);
        }
    }


    /**
     * Received contact card: the friend's avatar plus the shared contact's own photo, nickname and
     * IM id.
     */
    private void setFromUserFriendMp(final FriendViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(time);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        // Same read marking as the other incoming rows.
        if (!message.isRead()) {
            ImMessage imMessage = SugarRecord.findById(ImMessage.class, message.getId());
            if (imMessage != null) {
                imMessage.setRead(true);
                imMessage.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        try {
            if (message.getContent() != null) {
                ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.icon);
                holder.nickname.setText(message.getContent().getNickName());

                // An IM value that is null, empty or the literal string "null" hides the line with
                // INVISIBLE, which keeps its space; otherwise the line reads "IM ：" plus the id.
                if (message.getContent().getIM() == null || message.getContent().getIM().equals("") || message.getContent().getIM().equals("null")) {
                    holder.imText.setVisibility(View.INVISIBLE);
                } else {
                    holder.imText.setText("IM ：" + message.getContent().getIM());
                }
            }

            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the friend detail screen only when contactId is present; it is parsed
                    // with Long.parseLong at tap time, so it must be a decimal number.
                    if (message.getContent().getContactId() != null && !"".equals(message.getContent().getContactId())) {
                        Intent intent = new Intent(context, FriendDetailActivity.class);
                        intent.putExtra("id", Long.parseLong(message.getContent().getContactId()));
                        context.startActivity(intent);
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Notice row used for type 32 and for any view type onCreateViewHolder does not list;
     * editButton is the content_text view.
     */
    class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private TextView editButton;
        private TextView text;
        private LinearLayout container;

        public WithdrawViewHolder(View view) {
            super(view);
            this.text = (TextView) view.findViewById(R.id.tv_withdraw);
            this.editButton = (TextView) view.findViewById(R.id.content_text);
            this.container = (LinearLayout) view.findViewById(R.id.tip_layout);
        }
    }


    /**
     * Shows the unknown-message-type string in a withdraw-style row.
     */
    private void nocaseLayout(WithdrawViewHolder nocaseViewHolder) {
        nocaseViewHolder.container.setVisibility(View.VISIBLE);
        nocaseViewHolder.text.setText(context.getResources().getString(R.string.not_know_type_message));

    }


    /**
     * Friend's withdraw notice: the nickname in straight quotes, then the withdraw string.
     */
    private void fromwithdrawLayout(WithdrawViewHolder fromwithdrawViewHolder, final ImMessage userMessage, final int position) {

        fromwithdrawViewHolder.container.setVisibility(View.VISIBLE);
        fromwithdrawViewHolder.text.setText("\"" + friendNickName + "\"" + context.getResources().getString(R.string.withdrawamsg));
    }



    /**
     * Received type-31 row: avatar, time, the touchable bubble and the sender name.
     */
    class DeleteViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView chatTime;
        private BubbleImageView bubble;
        private TextView name;

        public DeleteViewHolder(View view) {
            super(view);
            this.avatar = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            this.chatTime = (TextView) view.findViewById(R.id.chat_time);
            this.bubble = (BubbleImageView) view.findViewById(R.id.image_view);
            this.name = (TextView) view.findViewById(R.id.chat_name);
        }
    }



    /**
     * Parses a decimal string and formats it with df. An empty string skips parsing and gives
     * "0.00"; null or unparsable text throws inside the try, is logged and also gives "0.00";
     * "3.5" gives "3.50".
     */
    private String getdoubTwoMoney(String money) {
        double num = 0;
        try {
            if (!"".equals(money)) {
                num = Double.parseDouble(money);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return df.format(num);
    }


    /**
     * 左 - 表情
     */
    private class EmojiTextViewHolder extends RecyclerView.ViewHolder {
        /**
         * Received emoji row: content is a BQMMMessageText that shows either stickers or emoji
         * text; the GIF text and two layouts are looked up into locals only.
         */
        private ImageView headIcon;
        private TextView chatTime;
        private TextView buttom;
        private BQMMMessageText content;
        private TextView name;

        public EmojiTextViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            buttom = (TextView) view.findViewById(R.id.name_text);
            content = (BQMMMessageText) view.findViewById(R.id.content);
            name = (TextView) view.findViewById(R.id.chat_name);
            GifTextView gifTextView = (GifTextView) view.findViewById(R.id.gif_text);
            LinearLayout chatLayout = (LinearLayout) view.findViewById(R.id.chat_layout);
            LinearLayout addButtom = (LinearLayout) view.findViewById(R.id.add_buttom);
        }
    }


    private void fromuseremojitextLayout(EmojiTextViewHolder emojiTextViewHolder, final ImMessage userMessage, final int position) {
        // Writes the message's toString to standard output on every bind.
        System.out.println(userMessage.toString());

        ImageLoader.loadImage(context, friendHeadUrl, emojiTextViewHolder.headIcon);
        emojiTextViewHolder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                emojiTextViewHolder.chatTime.setVisibility(View.VISIBLE);
                emojiTextViewHolder.chatTime.setText(time);
            } else {
                emojiTextViewHolder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), null);
            emojiTextViewHolder.chatTime.setVisibility(View.VISIBLE);
            emojiTextViewHolder.chatTime.setText(time);
        }
        // Marks the emoji message read once, reporting its id through the read listener.
        if (!userMessage.isRead()) {
            ImMessage imMessage = SugarRecord.findById(ImMessage.class, userMessage.getId());
            if (imMessage != null) {
                imMessage.setRead(true);
                imMessage.save();
            }
            userMessage.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(userMessage.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }
        emojiTextViewHolder.content.setVisibility(View.VISIBLE);
        // Non-empty msgCodes is read as a JSON array of sticker codes: the content goes
        // transparent with a 10dp right margin and 100dp stickers. Otherwise the plain text shows
        // in the incoming bubble with 20dp emoji scaled 1.5 against the text. Invalid JSON is
        // logged and the view keeps its previous content.
        if (userMessage.getContent().getMsgCodes() != null && userMessage.getContent().getMsgCodes().length() > 0) {
            try {
                JSONArray ja = new JSONArray(userMessage.getContent().getMsgCodes());
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.rightMargin = DensityUtils2.dpToPxSystem(10.0F);
                emojiTextViewHolder.content.setLayoutParams(linearParams);


                emojiTextViewHolder.content.setBackgroundResource(R.color.transparent);
                emojiTextViewHolder.content.showMessage("", "facetype", ja);
                emojiTextViewHolder.content.setStickerSize(DensityUtils2.dpToPxSystem(100.0F));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            if (userMessage.getContent() != null) {


                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                emojiTextViewHolder.content.setLayoutParams(linearParams);
                emojiTextViewHolder.content.setBackgroundResource(R.drawable.chatfrom_bg_focused);
                emojiTextViewHolder.content.showMessage(userMessage.getContent().getMsgString(), "emojitype", null);
                emojiTextViewHolder.content.setStickerSize(DensityUtils2.dp2px(100.0F));
                emojiTextViewHolder.content.setEmojiSize(DensityUtils2.dp2px(20.0F));
                emojiTextViewHolder.content.setUnicodeEmojiSpanSizeRatio(1.5f);
            }
        }
        emojiTextViewHolder.content.setTag(position);
        emojiTextViewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Code 34 is the emoji message type.
                onlongclickMsgListenler.onLongClickMsg(position, 34, emojiTextViewHolder.content);
                return true;
            }
        });
        emojiTextViewHolder.name.setVisibility(View.VISIBLE);
        emojiTextViewHolder.name.setText(userMessage.getContent().getFromName());
    }


    /**
     * Reads the whole file at url into memory and decodes it downsampled. BitmapFactory rounds
     * inSampleSize down to a power of two, so 3 acts as 2: a 1200×900 photo decodes to 600×450. A
     * missing file or read error is logged and returns null, and bytes that do not decode also
     * give null.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            BufferedInputStream bis = new BufferedInputStream(fis);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len;
            while ((len = bis.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
                baos.flush();
            }
            baos.close();
            fis.close();
            bis.close();
            byte[] b = baos.toByteArray();

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 3;
            return BitmapFactory.decodeByteArray(b, 0, b.length, opts);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Current local time to the minute as yyyy-MM-dd HH:mm; getDay and getTime use it as "now" and
     * as the fallback for a missing time.
     */
    @SuppressLint("SimpleDateFormat")
    public static String returnTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        return sdf.format(date);
    }


    /**
     * Received goods card (type 802), with avatar and time ids specific to the shop layouts.
     */
    class FromUserShopGoodHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView time;

        private ImageView goodImage;
        private TextView title;
        private TextView price;

        public FromUserShopGoodHolder(View root) {
            super(root);
            rootView = root;

            avatar = (NiceImageView) itemView.findViewById(R.id.shop_from_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_from_user_time);
            goodImage = (ImageView) root.findViewById(R.id.good_image);
            title = (TextView) root.findViewById(R.id.good_title);
            price = (TextView) root.findViewById(R.id.good_price);
        }
    }


    /**
     * Sent goods card (view type 891022); readStatus shows the read or unread string.
     */
    class SendShopGoodViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView time;

        private ImageView goodImage;
        private TextView title;
        private TextView price;
        private TextView readStatus;


        public SendShopGoodViewHolder(View root) {
            super(root);
            rootView = root;

            avatar = (NiceImageView) itemView.findViewById(R.id.shop_send_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_send_user_time);
            goodImage = (ImageView) root.findViewById(R.id.good_image);
            title = (TextView) root.findViewById(R.id.good_title);
            price = (TextView) root.findViewById(R.id.good_price);
            ImageView progress = (ImageView) root.findViewById(R.id.shop_send_to_user_progress);
            readStatus = (TextView) root.findViewById(R.id.read_status);


        }
    }



    /**
     * 发送者为自己
     */
    class SendFriendCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent contact card (view type 31108).
         */
        private View rootView;
        private NiceImageView avatar;
        private TextView time;

        private ImageView image;
        private TextView name;
        private TextView im;
        private TextView readStatus;
        public SendFriendCardViewHolder(View root) {
            super(root);
            rootView = root;
            avatar = (NiceImageView) itemView.findViewById(R.id.shop_send_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_send_user_time);
            image = (ImageView) root.findViewById(R.id.good_image);
            name = (TextView) root.findViewById(R.id.good_title);
            im = (TextView) root.findViewById(R.id.shop_im);
            ImageView progress = (ImageView) root.findViewById(R.id.shop_send_to_user_progress);
            readStatus = (TextView) root.findViewById(R.id.read_status);
        }
    }




    /**
     * 发送者为自己
     */
    class SendBillingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent billing card (view type 46662); companyName is the good_title view.
         */
        private View rootView;
        private NiceImageView avatar;
        private TextView time;
        private TextView companyName;
        private TextView readStatus;
        public SendBillingViewHolder(View root) {
            super(root);
            rootView = root;
            avatar = (NiceImageView) itemView.findViewById(R.id.shop_send_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_send_user_time);
            companyName = (TextView) root.findViewById(R.id.good_title);
            ImageView progress = (ImageView) root.findViewById(R.id.shop_send_to_user_progress);
            readStatus = (TextView) root.findViewById(R.id.read_status);
        }
    }


    /**
     * 发送者为自己
     */
    class SendShopOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent order card (view type 892133), with a label for the order status.
         */
        private View rootView;
        private NiceImageView avatar;
        private TextView time;

        private ImageView goodImage;
        private TextView title;
        private TextView price;
        private TextView status;
        private TextView readStatus;
        public SendShopOrderViewHolder(View root) {
            super(root);
            rootView = root;
            avatar = (NiceImageView) itemView.findViewById(R.id.shop_send_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_send_user_time);
            goodImage = (ImageView) root.findViewById(R.id.good_image);
            title = (TextView) root.findViewById(R.id.good_title);
            price = (TextView) root.findViewById(R.id.good_price);
            status = (TextView) root.findViewById(R.id.good_status);
            ImageView progress = (ImageView) root.findViewById(R.id.shop_send_to_user_progress);
            readStatus = (TextView) root.findViewById(R.id.read_status);
        }
    }


    /**
     * 来自用户的消息
     */
    class FromUserShopOrderHolder extends RecyclerView.ViewHolder {

        /**
         * Received order card (type 803).
         */
        private View rootView;

        private NiceImageView avatar;
        private TextView time;

        private ImageView goodImage;
        private TextView title;
        private TextView price;
        private TextView status;

        public FromUserShopOrderHolder(View root) {
            super(root);

            rootView = root;

            avatar = (NiceImageView) itemView.findViewById(R.id.shop_from_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_from_user_time);
            goodImage = (ImageView) root.findViewById(R.id.good_image);
            title = (TextView) root.findViewById(R.id.good_title);
            price = (TextView) root.findViewById(R.id.good_price);
            status = (TextView) root.findViewById(R.id.good_status);
        }

    }



    /**
     * Received goods card: the picture comes from headUrl, the title from nickName and the price
     * from orderAmount.
     */
    private void setFromUserShopGood(final FromUserShopGoodHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }
        // Same read-marking order as the other incoming rows, with the id reported once.
        if (!(message.isRead())) {
            ImMessage im = SugarRecord.findById(ImMessage.class, message.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            message.setRead(true);

            if (timefirst == -1L) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        try{
            if(message.getContent()!=null) {
                ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.goodImage);
                holder.title.setText(message.getContent().getNickName());
                // Double.valueOf then "%.2f" gives two places, so "19.9" shows "¥19.90";
                // String.format uses the default locale, which may print a decimal comma. A null
                // or non-numeric amount throws, the catch logs it, and the tap listener below is
                // not set in this bind.
                holder.price.setText("¥" + String.format("%.2f", Double.valueOf(message.getContent().getOrderAmount())));
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShopGoodDetailActivity.class);
                    intent.putExtra("goodId", message.getContent().getGoodId());
                    context.startActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Received order card; the picture is the first of the comma-separated goodImg URLs.
     */
    private void setFromUserShopOrder(final FromUserShopOrderHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        if (!(message.isRead())) {
            ImMessage im = SugarRecord.findById(ImMessage.class, message.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            message.setRead(true);

            if (timefirst == -1L) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        try{
            if(message.getContent()!=null) {
                // split(",") on "a.jpg,b.jpg" gives two entries and loads a.jpg; a null goodImg
                // throws and the catch skips the rest of this block.
                String[] list = message.getContent().getGoodImg().split(",");//商品图片
                ImageLoader.loadImage(context, list[0], holder.goodImage);
                holder.title.setText(message.getContent().getGoodTitle());
                holder.price.setText("¥" + String.format("%.2f", Double.valueOf(message.getContent().getOrderAmount())));
                // Status codes 1 to 8 and 0 each pick a fixed label; any other code leaves the
                // label as it was.
                if (message.getContent().getOrderStatus() == 1) {
                    holder.status.setText("待付款");
                } else if (message.getContent().getOrderStatus() == 2) {
                    holder.status.setText("待发货");
                } else if (message.getContent().getOrderStatus() == 3) {
                    holder.status.setText("待收货");
                } else if (message.getContent().getOrderStatus() == 4) {
                    holder.status.setText("已收货");
                } else if (message.getContent().getOrderStatus() == 5) {
                    holder.status.setText("退货中");
                } else if (message.getContent().getOrderStatus() == 6) {
                    holder.status.setText("已评价");
                } else if (message.getContent().getOrderStatus() == 7) {
                    holder.status.setText("已完成");
                } else if (message.getContent().getOrderStatus() == 8) {
                    holder.status.setText("退货完成");
                } else if (message.getContent().getOrderStatus() == 0) {
                    holder.status.setText("已取消");
                }
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tap opens the order detail with orderNo and the store id as shopId.
                    Intent intent =new Intent(context,ShopOrderDetailActivity.class);
                    intent.putExtra("orderNo",message.getContent().getOrderNo());
                    intent.putExtra("shopId",message.getContent().getStoreId());
                    context.startActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }






    /**
     * Sent billing card: the avatar shown is friendHeadUrl and its tap reports 1; the row shows
     * read state and the enterprise name.
     */
    private void setToUserBilling(final SendBillingViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        // Read state comes from the stored flag; this binder never changes it.
        if(message.isRead()){
            holder.readStatus.setText(context.getResources().getString(R.string.shop_has_read));
        }else {
            holder.readStatus.setText(context.getResources().getString(R.string.shop_not_read));
        }
        //设置营业执照信息
        holder.companyName.setText(message.getContent().getEnterpriceName());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳去编辑营业执照信息
                DialogUtils.showRadioDialog(context, "", new String[]{context.getResources().getString(R.string.main_radio_sale1)
                        , context.getResources().getString(R.string.main_radio_sale2), context.getResources().getString(R.string.main_radio_sale3)}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String string) {
                        // The chosen label is matched against three string resources and mapped to
                        // an int extra "type" of 0, 1 or 2 for IssueBillingActivity; other labels
                        // start nothing.
                        if (context.getResources().getString(R.string.main_radio_sale1).equals(string)) {
                            Intent intent = new Intent();
                            intent.setClass(context,IssueBillingActivity.class);
                            intent.putExtra("type",0);
                            context.startActivity(intent);

                        } else  if (context.getResources().getString(R.string.main_radio_sale2).equals(string)) {
                            Intent intent = new Intent();
                            intent.setClass(context,IssueBillingActivity.class);
                            intent.putExtra("type",1);
                            context.startActivity(intent);
                        } else  if (context.getResources().getString(R.string.main_radio_sale3).equals(string)) {
                            Intent intent = new Intent();
                            intent.setClass(context,IssueBillingActivity.class);
                            intent.putExtra("type",2);
                            context.startActivity(intent);
                        }
                    }

                }).show();
            }
        });


    }


    /**
     * Sent contact card: the user's avatar, read state, and the shared contact's photo, nickname
     * and IM id.
     */
    private void setToUserFriendMp(final SendFriendCardViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        // replaces the listener set just above
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        // Header rule as in the incoming rows: previous send time as reference, always shown for
        // the first row.
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        // Read or unread string from the stored flag.
        if(message.isRead()){
            holder.readStatus.setText(context.getResources().getString(R.string.shop_has_read));
        }else {
            holder.readStatus.setText(context.getResources().getString(R.string.shop_not_read));
        }
        try{
            if(message.getContent()!=null) {
                ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.image);
                holder.name.setText(message.getContent().getNickName());

                // The IM line shows only for a value that is not null, empty or "null"; otherwise
                // INVISIBLE keeps its space.
                if(message.getContent().getIM()!=null&&!message.getContent().getIM().equals("")&&!message.getContent().getIM().equals("null")) {
                    holder.im.setText("IM ："+message.getContent().getIM());
                }else{
                    holder.im.setVisibility(View.INVISIBLE);
                }



            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(message.getContent().getContactId()!=null&&!"".equals(message.getContent().getContactId())) {
                        Intent intent = new Intent(context, FriendDetailActivity.class);
                        intent.putExtra("id", Long.parseLong(message.getContent().getContactId()));
                        context.startActivity(intent);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * 发送商品消息
     */
    private void setToUserShopGood(final SendShopGoodViewHolder holder, final ImMessage message, final int position) {
        // Sent goods card: the first comma-separated picture, the title and goodPrice to two
        // places, and a tap to the goods detail.
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        // replaces the listener set just above
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        if(message.isRead()){
            holder.readStatus.setText(context.getResources().getString(R.string.shop_has_read));
        }else {
            holder.readStatus.setText(context.getResources().getString(R.string.shop_not_read));
        }
        try{
            if(message.getContent()!=null) {
                // An empty or null goodImg skips the picture load instead of splitting.
                if (!TextUtils.isEmpty(message.getContent().getGoodImg())) {
                    String[] list = message.getContent().getGoodImg().split(",");//商品图片
                    ImageLoader.loadImage(context,list[0], holder.goodImage);
                }
                holder.title.setText(message.getContent().getGoodTitle());
                // goodPrice must be numeric: "25" shows "¥25.00", while a non-numeric value throws
                // and the tap listener below is not set.
                holder.price.setText("¥" + String.format("%.2f", Double.valueOf(message.getContent().getGoodPrice())));
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShopGoodDetailActivity.class);
                    intent.putExtra("goodId", message.getContent().getGoodId());
                    context.startActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Sent order card; same picture, price and status rules as the received order card, but an
     * empty goodImg skips the picture.
     */
    private void setToUserShopOrder(final SendShopOrderViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        // replaces the listener set just above
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        if(message.isRead()){
            holder.readStatus.setText(context.getResources().getString(R.string.shop_has_read));
        }else {
            holder.readStatus.setText(context.getResources().getString(R.string.shop_not_read));
        }
        try{
            if(message.getContent()!=null) {
                if (!TextUtils.isEmpty(message.getContent().getGoodImg())) {
                    String[] list = message.getContent().getGoodImg().split(",");//商品图片
                    ImageLoader.loadImage(context,list[0], holder.goodImage);
                }
                holder.title.setText(message.getContent().getGoodTitle());
                holder.price.setText("¥" + String.format("%.2f", Double.valueOf(message.getContent().getOrderAmount())));
                // 0 is tested last; any value outside 0 to 8 leaves the previous label.
                if (message.getContent().getOrderStatus() == 1) {
                    holder.status.setText("待付款");
                } else if (message.getContent().getOrderStatus() == 2) {
                    holder.status.setText("待发货");
                } else if (message.getContent().getOrderStatus() == 3) {
                    holder.status.setText("待收货");
                } else if (message.getContent().getOrderStatus() == 4) {
                    holder.status.setText("已收货");
                } else if (message.getContent().getOrderStatus() == 5) {
                    holder.status.setText("退货中");
                } else if (message.getContent().getOrderStatus() == 6) {
                    holder.status.setText("已评价");
                } else if (message.getContent().getOrderStatus() == 7) {
                    holder.status.setText("已完成");
                } else if (message.getContent().getOrderStatus() == 8) {
                    holder.status.setText("退货完成");
                } else if (message.getContent().getOrderStatus() == 0) {
                    holder.status.setText("已取消");
                }
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(context,ShopOrderDetailActivity.class);
                    intent.putExtra("orderNo",message.getContent().getOrderNo());
                    intent.putExtra("shopId",message.getContent().getStoreId());
                    context.startActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    //用户类型消息
    class SendMsgViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent text row: content, sending or failed icon, and read text.
         */
        private NiceImageView headImage;
        private TextView timeText;
        private GifTextView contentText;
        private ImageView sendingIcon;
        private TextView readText;

        public SendMsgViewHolder(View itemView) {
            super(itemView);
            headImage = (NiceImageView) itemView.findViewById(R.id.item_chat_my_head_image);
            timeText = (TextView) itemView.findViewById(R.id.chat_time_text);
            contentText = (GifTextView) itemView.findViewById(R.id.my_msg_content_text);
            sendingIcon = (ImageView) itemView.findViewById(R.id.my_msg_sending_image);
            readText = (TextView) itemView.findViewById(R.id.read_text);
        }
    }


    //用户类型消息
    class ImageViewHolder2 extends RecyclerView.ViewHolder {
        /**
         * Sent image row (view type 3333).
         */
        private NiceImageView headImage;
        private TextView timeText;
        private ImageView sendingIcon;
        private LinearLayout statusLayout;
        private BubbleImageView imageView;
        private TextView readText;

        public ImageViewHolder2(View itemView) {
            super(itemView);

            headImage = (NiceImageView) itemView.findViewById(R.id.item_chat_my_head_image);
            timeText = (TextView) itemView.findViewById(R.id.chat_time_text);
            sendingIcon = (ImageView) itemView.findViewById(R.id.my_msg_sending_image);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.map_text_layout);
            imageView = (BubbleImageView) itemView.findViewById(R.id.map_item_image);
            readText = (TextView) itemView.findViewById(R.id.read_text);
        }
    }


    //地图类型消息
    class LocationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent location row (view type 32219): snapshot plus separate address and district lines.
         */
        private NiceImageView headImage;
        private TextView timeText;
        private BubbleImageView mapImage;
        private TextView addrText;
        private TextView districtText;
        private ImageView sendingIcon;
        private RelativeLayout statusLayout;
        private TextView readText;

        public LocationViewHolder(View itemView) {
            super(itemView);
            headImage = (NiceImageView) itemView.findViewById(R.id.item_chat_my_head_image);
            timeText = (TextView) itemView.findViewById(R.id.chat_time_text);
            mapImage = (BubbleImageView) itemView.findViewById(R.id.map_item_image);
            addrText = (TextView) itemView.findViewById(R.id.map_addr_text);
            districtText = (TextView) itemView.findViewById(R.id.map_district_text);
            sendingIcon = (ImageView) itemView.findViewById(R.id.my_msg_sending_image);
            statusLayout = (RelativeLayout) itemView.findViewById(R.id.map_text_layout);
            readText = (TextView) itemView.findViewById(R.id.read_text);
        }

    }

    //    红包view
    class RedPacketViewHolder extends RecyclerView.ViewHolder{
        /**
         * Sent red packet row shared by types 17 and 306.
         */
        private ImageView packetBackground;
        private NiceImageView headIcon;
        private TextView messageText;
        private TextView chatTime;
        private TextView redPacketTitle;
        private ImageView sendStateIcon;
        private RelativeLayout clickLayout;
        private TextView redPacketHint;

        public RedPacketViewHolder(View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.my_head_icon);
            sendStateIcon = itemView.findViewById(R.id.send_state);
            chatTime = itemView.findViewById(R.id.tv_sendtime);
            messageText = itemView.findViewById(R.id.tv_red_packet_message);
            clickLayout = itemView.findViewById(R.id.rl_red_packet_backgroung);
            packetBackground = itemView.findViewById(R.id.iv_red_packet_background);
            redPacketTitle = itemView.findViewById(R.id.tv_red_packet_title);
            redPacketHint = itemView.findViewById(R.id.tv_red_packet_hint);

        }
    }


    //转账类型消息
    class TransferViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent transfer row shared by types 18, 20 and 301; arrivedText is the rp_msg_text view.
         */
        private NiceImageView headIcon;
        private ImageView sendStateIcon;
        private TextView arrivedText, chatTime;
        private TextView amountText, titleText;
        private RelativeLayout clickLayout;
        public TransferViewHolder(View itemView) {
            super(itemView);
            headIcon = (NiceImageView) itemView.findViewById(R.id.item_chat_my_head_image);
            ImageView backgroundImage = (ImageView) itemView.findViewById(R.id.rp_packet_background);
            sendStateIcon = (ImageView) itemView.findViewById(R.id.my_msg_sending_image);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time_text);
            arrivedText = (TextView) itemView.findViewById(R.id.rp_msg_text);
            amountText = (TextView) itemView.findViewById(R.id.tf_amount_text);
            clickLayout = (RelativeLayout) itemView.findViewById(R.id.tf_click_layout);
            titleText = itemView.findViewById(R.id.rp_title_text);
        }

    }


    //用户类型消息
    private void toMsgUserLayout(SendMsgViewHolder holder, final ImMessage msg, final int position) {
        // Sent text row: the icon follows sendState, then the time header and content are set.
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headImage);
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }

            }
        });
        // State 0 is pending: a spinning indicator runs and the read text hides.
        if (msg.getSendState() == 0) {
            an = AnimationUtils.loadAnimation(context, R.anim.smssdk_progress_round);
            LinearInterpolator lin = new LinearInterpolator();
            an.setInterpolator(lin);
            an.setRepeatCount(Animation.INFINITE);
            holder.sendingIcon.setBackgroundResource(R.mipmap.connection_indicator);
            holder.sendingIcon.startAnimation(an);
            an.startNow();
            holder.sendingIcon.setVisibility(View.VISIBLE);
            try {
                holder.readText.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //发送超过10秒仍未完成，标记为发送失败
            long sendTime = System.currentTimeMillis() - msg.getSendTime();
            // Pending for more than 10 000 ms is saved as state 2 with read false, but this bind
            // still shows the spinner; the error icon appears when the row is bound again. A
            // message sent 12 s ago turns failed here, one sent 8 s ago stays pending.
            if (sendTime > 10000) {
                msg.setSendState(2);
                msg.setRead(false);
                msg.save();
            }

        } else if (msg.getSendState() == 2) {
            // State 2 clears any running animation, shows the error icon and makes it a resend
            // trigger through sendErrorListener.
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setBackgroundResource(R.mipmap.msg_error);
            holder.sendingIcon.setVisibility(View.VISIBLE);
            holder.readText.setVisibility(View.GONE);
            holder.sendingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendErrorListener != null) {
                        sendErrorListener.onSendError(position);
                    }
                }
            });
        } else if (msg.getSendState() == 1) {
            // State 1 hides the icon and shows the read text; this binder never sets that text, so
            // it keeps what the layout or an earlier bind left.
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setVisibility(View.GONE);
            holder.readText.setVisibility(View.VISIBLE);
        }
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(showTime);
            }

        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 2, holder.contentText);
                return true;
            }
        });
        holder.contentText.setSpanText(handler, msg.getContent().getMsgString(), false);
        // Replaces the avatar listener set at the top with one that does nothing, so tapping the
        // user's own avatar in a text row reports nothing.
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    //图片
    private void toImgUserLayout(ImageViewHolder2 holder, final ImMessage msg, final int position) {

        // Sent image row: send state, read text, time header, then the image from the best
        // available source.
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headImage);

        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }

            }
        });


        if (msg.getSendState() == 0) {
            an = AnimationUtils.loadAnimation(context, R.anim.smssdk_progress_round);
            LinearInterpolator lin = new LinearInterpolator();
            an.setInterpolator(lin);
            an.setRepeatCount(Animation.INFINITE);
            holder.sendingIcon.setBackgroundResource(R.mipmap.connection_indicator);
            holder.sendingIcon.startAnimation(an);
            an.startNow();
            holder.sendingIcon.setVisibility(View.VISIBLE);
            try {
                holder.readText.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //发送超过10秒仍未完成，标记为发送失败
            long sendTime = System.currentTimeMillis() - msg.getSendTime();
            if (sendTime > 10000) {
                msg.setSendState(2);
                msg.setRead(false);
                msg.save();
            }
        } else if (msg.getSendState() == 2) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setBackgroundResource(R.mipmap.msg_error);
            holder.sendingIcon.setVisibility(View.VISIBLE);
            holder.readText.setVisibility(View.GONE);
            holder.sendingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendErrorListener != null) {
                        sendErrorListener.onSendError(position);
                    }
                }
            });
        } else if (msg.getSendState() == 1) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setVisibility(View.GONE);
            holder.readText.setVisibility(View.VISIBLE);
        }
        // 显示已读未读状态
        if (msg.isRead()) {
            // The read text is set on every bind, even while state 0 or 2 keeps it hidden.
            holder.readText.setText(context.getResources().getString(R.string.chat_read));
        } else {
            holder.readText.setText(context.getResources().getString(R.string.chat_unread));
        }
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(showTime);
            }

        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.statusLayout.setVisibility(View.VISIBLE);
        String imgOrignalPath;
        // Source order: the local filePath if that file still exists, else fileUrl, else the
        // message text; getImageSource turns the chosen string into what Glide loads.
        if (!TextUtils.isEmpty(msg.getContent().getFilePath()) && new File(msg.getContent().getFilePath()).exists()) {
            imgOrignalPath = msg.getContent().getFilePath();
        } else if (!TextUtils.isEmpty(msg.getContent().getFileUrl())) {
            imgOrignalPath = msg.getContent().getFileUrl();
        } else {
            imgOrignalPath = msg.getContent().getMsgString();
        }
        // Any source containing ".gif" anywhere, including a folder name or query string, gets
        // DiskCacheStrategy.NONE. Every other source gets DiskCacheStrategy.ALL.
        if (imgOrignalPath.contains(".gif")) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context.getApplicationContext())
                    .load(ImageLoader.getImageSource(imgOrignalPath));
            thumbnailRequest.apply(requestOptions);
            thumbnailRequest.into(holder.imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context.getApplicationContext())
                    .load(ImageLoader.getImageSource(imgOrignalPath));
            thumbnailRequest.apply(requestOptions);
            thumbnailRequest.into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                // Same peer-id rule as the received image: destId when the user sent it, fromId
                // otherwise.
                String clickId = ChatUtils.getCurrentUserId();
                // 获取usn用户id
                if (TextUtils.equals(msg.getFromId() + "", clickId)) {
                    ImagePagerActivity2.startImageFromIM(context, msg.getMsgId(), msg.getDestId() + "");
                } else {
                    ImagePagerActivity2.startImageFromIM(context, msg.getMsgId(), msg.getFromId() + "");
                }
            }
        });
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 3, holder.imageView);
                return true;
            }
        });
    }


    //地图 点击跳转地图
    private void toLocationActivity(double lat, double lut, String addr) {
        // Hands the coordinates and label to LocationHelper, which opens the location from this
        // context.
        LocationHelper.getInstance().openToLocation(context, lat, lut, addr);


    }


    /**
     * 地图
     */
    private void toLocationUserLayout(LocationViewHolder holder, final ImMessage msg, final int position) {

        // Sent location row: send state, read text, time header, snapshot and address lines, then
        // long-press and tap.
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headImage);

        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }

            }
        });


        if (msg.getSendState() == 0) {
            an = AnimationUtils.loadAnimation(context, R.anim.smssdk_progress_round);
            LinearInterpolator lin = new LinearInterpolator();


            an.setInterpolator(lin);
            an.setRepeatCount(Animation.INFINITE);
            holder.sendingIcon.setBackgroundResource(R.mipmap.connection_indicator);
            holder.sendingIcon.startAnimation(an);
            an.startNow();
            holder.sendingIcon.setVisibility(View.VISIBLE);
            try {
                holder.readText.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //发送超过10秒仍未完成，标记为发送失败
            long sendTime = System.currentTimeMillis() - msg.getSendTime();
            if (sendTime > 10000) {
                msg.setSendState(2);
                msg.setRead(false);
                msg.save();
            }
        } else if (msg.getSendState() == 2) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setBackgroundResource(R.mipmap.msg_error);
            holder.sendingIcon.setVisibility(View.VISIBLE);
            holder.readText.setVisibility(View.GONE);
            holder.sendingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendErrorListener != null) {
                        sendErrorListener.onSendError(position);
                    }
                }
            });

        } else if (msg.getSendState() == 1) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setVisibility(View.GONE);
            holder.readText.setVisibility(View.VISIBLE);
        }
        // 显示已读未读状态
        if (msg.isRead()) {
            holder.readText.setText(context.getResources().getString(R.string.chat_read));
        } else {
            holder.readText.setText(context.getResources().getString(R.string.chat_unread));
        }

        String imgOrignalPath = "";

        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(showTime);
            }

        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.statusLayout.setVisibility(View.VISIBLE);
        // filePath, then fileUrl, is chosen first; the url assignment inside the try below
        // replaces it.
        if (msg.getContent().getFilePath() != null && !msg.getContent().getFilePath().equals("")) {
            imgOrignalPath = msg.getContent().getFilePath();
        } else if (msg.getContent().getFileUrl() != null) {
            imgOrignalPath = msg.getContent().getFileUrl();
        }

        try {

            // The map snapshot URL from the content replaces the path chosen above.
            imgOrignalPath = msg.getContent().getUrl();
            // An empty district puts the address in the district line and leaves addrText unset;
            // otherwise each line gets its own field.
            if (TextUtils.isEmpty(msg.getContent().getDistrict())) {
                holder.districtText.setText(msg.getContent().getAddr());
            } else {
                holder.addrText.setText(msg.getContent().getAddr());
                holder.districtText.setText(msg.getContent().getDistrict());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The snapshot loads with full disk caching.
        String url = ImageLoader.getImageSource(imgOrignalPath);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context.getApplicationContext())
                .load(url);
        thumbnailRequest.apply(requestOptions);

        thumbnailRequest.into(holder.mapImage);


        holder.mapImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 29, holder.mapImage);
                return true;
            }
        });

        holder.mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                //跳转地址

                if (msg.getContent() != null) {
                    // The label is district,addr as on the received side; this tap checks the
                    // content for null first.
                    toLocationActivity(msg.getContent().getLat(), msg.getContent().getLut(), msg.getContent().getDistrict() + "," + msg.getContent().getAddr());
                }
            }
        });
    }


    /**
     * Sent type-17 packet. Packet type "3" uses the alternate background, hides the hint and uses
     * the rp_title string; other types use the default background, hint and hb_title. The
     * send-state icon is always hidden here.
     */
    private void toRedPacketUserLayout(final RedPacketViewHolder holder, final ImMessage msg, final int position) {
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        if (msg != null) {
            if (msg.getContent() != null && "3".equals(msg.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.mipmap.icon_chat_packet_man_hm_28);
                holder.redPacketHint.setVisibility(View.GONE);
                holder.redPacketTitle.setText(context.getResources().getString(R.string.rp_title));
            } else {
                holder.packetBackground.setBackgroundResource(R.mipmap.icon_chat_packet_man_28);
                holder.redPacketHint.setVisibility(View.VISIBLE);
                holder.redPacketTitle.setText(context.getResources().getString(R.string.hb_title));
            }
        }
        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        //聊天时间显示
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.chatTime.setVisibility(View.GONE);
            } else {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && msg != null) {
                    // Code 1 marks a sent type-17 packet.
                    mRedPacketOnClick.onRedPacketClick(msg, 1);
                }
            }
        });

        //留言
        holder.messageText.setText("".equals(msg.getContent().getMsg()) ? context.getString(R.string.msg_can_ser_in_two_hours) : msg.getContent().getMsg());
    }


    //转账(发出)
    private void toTransferUserLayout(final TransferViewHolder holder, final ImMessage msg, final int position) {
        // Sent type-18 transfer: a fixed title literal, the note or a default transfer string, and
        // the amount to two places; tap reports 3.
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        //聊天时间显示
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.chatTime.setVisibility(View.GONE);
            } else {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        holder.titleText.setText("示例余额转账");
        if (msg.getContent() != null) {
            String remark = context.getResources().getString(R.string.transfer);
            // StringUtils.isEmptyString decides whether the note replaces the default string.
            if (!StringUtils.isEmptyString(msg.getContent().getMsg())) {
                remark = msg.getContent().getMsg();
            }
            holder.arrivedText.setText(remark);
            holder.amountText.setText(getdoubTwoMoney(msg.getContent().getAmount()));
        }
        //点击
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && msg != null) {
                    mRedPacketOnClick.onRedPacketClick(msg, 3);
                }
            }
        });
    }


    //转账（收款）
    private void toTransferUserLayout2(final TransferViewHolder holder, final ImMessage msg, final int position) {
        // Sent type-20 row: shows the been_collect string with the amount; tap reports 2.
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        //聊天时间显示
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.chatTime.setVisibility(View.GONE);
            } else {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        if (msg.getContent() != null) {
            holder.arrivedText.setText(context.getResources().getString(R.string.been_collect));
            holder.amountText.setText(getdoubTwoMoney(msg.getContent().getAmount()));
        }
        //点击
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && msg != null) {
                    mRedPacketOnClick.onRedPacketClick(msg, 2);
                }
            }
        });
    }


    /**
     * 右 - 视频
     */
    private class SendVideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent video row; statusText is the nickname view reused for the read state.
         */
        private ImageView headIcon;
        private TextView chatTime;
        private ImageView mysendFailImg;
        private RelativeLayout contentLayout;
        private BubbleImageView bubbleImage;
        private TextView statusText;
        private TextView durationText;

        public SendVideoViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            mysendFailImg = (ImageView) view.findViewById(R.id.my_send_fail);
            contentLayout = (RelativeLayout) view.findViewById(R.id.image_group);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            statusText = (TextView) view.findViewById(R.id.nickname);
            durationText = (TextView) view.findViewById(R.id.duration);
        }
    }

    //语音试图
    class SendVoiceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Sent voice row. unreadDot is not assigned in this constructor, so it stays null unless
         * set elsewhere, and the binder's dot block checks for that.
         */
        private LinearLayout contentLayout;
        private LinearLayout voiceBody;
        private TextView durationText;
        View voiceBackground;
        private NiceImageView headIcon;
        private ImageView sendStateIcon;
        private TextView readStatusText;
        private TextView chatTime;
        View unreadDot;

        public SendVoiceViewHolder(View itemView) {
            super(itemView);
            headIcon = (NiceImageView) itemView.findViewById(R.id.my_head_icon);
            chatTime = itemView.findViewById(R.id.tv_sendtime);
            contentLayout = (LinearLayout) itemView
                    .findViewById(R.id.ll_right_bubble);

            durationText = (TextView) itemView
                    .findViewById(R.id.right_duration_tv);

            voiceBody = (LinearLayout) itemView
                    .findViewById(R.id.ll_right_voice_body);

            voiceBackground = itemView.findViewById(R.id.right_voice_iv);

            sendStateIcon = (ImageView) itemView
                    .findViewById(R.id.send_state);

            readStatusText = (TextView) itemView
                    .findViewById(R.id.tv_send_statue);
        }
    }


    //支付宝转账
    private void toTransferUserLayout3(TransferViewHolder holder, final ImMessage content, final int position) {
        // Sent type-301 transfer: same title, remark and amt formatting as the received one; tap
        // reports 6.
        ImageLoader.loadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    ""+userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(chatTimes);
        }
        holder.titleText.setText("支付宝转账");
        holder.arrivedText.setText("已到账");
        if (!TextUtils.isEmpty(content.getContent().getYxRemark())) {
            holder.titleText.append("（备注：" + content.getContent().getYxRemark() + "）");
        }
        if (content.getContent() != null) {
            holder.amountText.setText("¥" + getdoubTwoMoney(content.getContent().getAmt()));
        }
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && content != null) {
                    mRedPacketOnClick.onRedPacketClick(content, 6);
                }
            }
        });
    }


    private void toVoiceUserLayout(final SendVoiceViewHolder holder, final ImMessage content, final int position)
    {
        // The whole sent-voice bind sits in one try, so an exception anywhere is logged and the
        // views after that point keep their old state.
        try {
            ImageLoader.loadImage(context,selfHeadImg,holder.headIcon);
            holder.headIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHeadUserOnClick!=null)
                    {
                        mHeadUserOnClick.onHeadUserClick(position,1);
                    }
                }
            });


            // Send state drives the icon: 0 spins a loading drawable, 1 hides it and shows the
            // read text, 2 shows the error drawable as a resend trigger. No ten-second timeout is
            // applied to pending voice rows.
            switch (content.getSendState()) {
                case 0:
                    //sending
                    an = AnimationUtils.loadAnimation(context,
                            R.anim.round_progressbar_anim);
                    LinearInterpolator lin = new LinearInterpolator();
                    an.setInterpolator(lin);
                    an.setRepeatCount(Animation.INFINITE);
                    holder.sendStateIcon.setBackgroundResource(R.drawable.loading);
                    holder.sendStateIcon.startAnimation(an);
                    an.startNow();
                    holder.sendStateIcon.setVisibility(View.VISIBLE);

                    break;

                case 1:
                    // send successfully
                    holder.sendStateIcon.clearAnimation();
                    holder.sendStateIcon.setVisibility(View.GONE);

                 holder.readStatusText.setVisibility(View.VISIBLE);

                    break;
                case 2:
                    // send fail
                    holder.sendStateIcon.clearAnimation();
                    holder.sendStateIcon.setBackgroundResource(R.drawable.send_error);
                    holder.sendStateIcon.setVisibility(View.VISIBLE);
                    holder.readStatusText.setVisibility(View.GONE);
                    holder.sendStateIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(sendErrorListener != null){
                                sendErrorListener.onSendError(position);
                            }
                        }
                    });
                    break;
            }
            // has_read or has_no_read string from the stored flag.
            if(content.isRead()){
                holder.readStatusText.setText(context.getResources().getString(R.string.has_read));
            }else{
                holder.readStatusText.setText(context.getResources().getString(R.string.has_no_read));
            }


            if (position != 0) {
                String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                        ""+userList.get(position - 1).getSendTime());
                if (null != chatTimes && !chatTimes.equals("")) {
                    holder.chatTime.setVisibility(View.VISIBLE);
                    holder.chatTime.setText(chatTimes);
                } else {
                    holder.chatTime.setVisibility(View.GONE);
                }
            } else {
                String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                        null);
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            }
            holder.contentLayout.setVisibility(View.VISIBLE);
            // Hidden first, then shown only when unReadPosition lists this position.
            if(holder.unreadDot != null){
                holder.unreadDot.setVisibility(View.GONE);
                if(unReadPosition != null){
                    for(String id:unReadPosition){
                        if(id.equals(""+position)){
                            holder.unreadDot.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }

            holder.voiceBackground.setId(position);

            // The animated background goes only on the playing row and is started from the
            // drawable; other rows get the static list.
            if (position == voicePlayPosition) {
                holder.voiceBackground.setBackgroundResource(R.drawable.rc_ic_play_animation_list_right);
                holder.voiceBackground
                        .setBackgroundResource(R.drawable.rc_voice_play_anim_right);
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.voiceBackground
                        .getBackground();
                animationDrawable.start();
            } else {
                holder.voiceBackground.setBackgroundResource(R.drawable.rc_ic_play_animation_list_right);
            }


            holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onlongclickMsgListenler.onLongClickMsg(position, 16,holder.contentLayout);
                    return true;
                }
            });

            // SentVoiceClickListener handles playback; its arguments come in the order adapter,
            // position, holder, message.
            holder.contentLayout.setOnClickListener(new SentVoiceClickListener(this, position, holder, content));

            float voiceTime = (content.getContent().getUserVoiceTime());
            String KK="onCompletion:=001"+"voiceTime="+voiceTime+"--"+"position="+position;
            // Same display rounding as the received row: one decimal half-up, then the integer
            // part.
            BigDecimal roundedVoiceTime = new BigDecimal(voiceTime).setScale(1, BigDecimal.ROUND_HALF_UP);
            int intVoiceTime = roundedVoiceTime.intValue();
            holder.durationText.setText(intVoiceTime + "\"");

            ViewGroup.LayoutParams params = holder.voiceBody.getLayoutParams();
            // The per-second step is mMaxItemWith/90, larger than the received row's /120: with
            // bounds 162 and 540, a 10-second clip is 162 + 6 × 10 = 222 pixels and a 63-second
            // clip reaches 540.
            float itemWidth =mMaxItemWith/90.0F;
            int itemWidth_Real = (int) (mMinItemWith+ itemWidth*content.getContent().getUserVoiceTime());
            params.width = itemWidth_Real;
            holder.voiceBody.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /////////	默认收发红包
    private void toZfbRedPacketUserLayout(RedPacketViewHolder holder, ImMessage content, final int position) {
        // Sent type-306 packet: packet type "3" switches to the alternate artwork, hides the hint
        // and uses its own title string; tap reports 8.
        ImageLoader.loadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        if(content != null) {
            if (content.getContent() != null && "3".equals(content.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.drawable.a_right_zfb_packet);
                holder.redPacketHint.setVisibility(View.GONE);
                holder.redPacketTitle.setText(context.getResources().getString(R.string.zfb_redpacket_tran_money));
            } else {
                holder.packetBackground.setBackgroundResource(R.drawable.mx_right_red_packet);
                holder.redPacketHint.setVisibility(View.VISIBLE);
                holder.redPacketTitle.setText(context.getResources().getString(R.string.red_packet));
            }
        }

        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    ""+userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(chatTimes);
        }
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && content != null) {
                    mRedPacketOnClick.onRedPacketClick(content, 8);
                }
            }
        });
        // An empty note falls back to the red_packet_hint string.
        holder.messageText.setText("".equals(content.getContent().getMsg())?context.getString(R.string.red_packet_hint):content.getContent().getMsg());
    }


    private class FileViewHolder extends RecyclerView.ViewHolder{
        /**
         * Sent file row (view type 4444): name, size, percent text, progress bar, read status and
         * send icon.
         */
        private ImageView headIcon;
        private TextView chatTime;
        private TextView fileName;
        private TextView fileSize;
        private TextView progressText;
        private ProgressBar progressBar;
        private TextView statusText;
        private ImageView sendStateIcon;
        private RelativeLayout fileLayout;


        public FileViewHolder(View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.my_head_icon);
            chatTime = itemView.findViewById(R.id.tv_sendtime);
            ImageView img_fileThumb = itemView.findViewById(R.id.img_fileThumb);
            fileName = itemView.findViewById(R.id.item_filechat_fname);
            fileSize = itemView.findViewById(R.id.item_filechat_fsize);
            progressText = itemView.findViewById(R.id.item_filechat_stateValue);
            progressBar = itemView.findViewById(R.id.my_file_progressbar);
            statusText = itemView.findViewById(R.id.tv_send_statue);
            sendStateIcon = itemView.findViewById(R.id.send_state);
            fileLayout = itemView.findViewById(R.id.ry_content);

        }
    }

    /**
     * Sent file row: send state, read text, time header, progress, and a tap that always goes to
     * the download listener with code 4.
     */
    private void touserFileLayout(final FileViewHolder holder, final ImMessage content, final int position) {
        ImageLoader.loadImage(context,selfHeadImg,holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick!=null)
                {
                    mHeadUserOnClick.onHeadUserClick(position,1);
                }
            }
        });

        switch (content.getSendState()) {
            case 0:
                //sending
                an = AnimationUtils.loadAnimation(context, R.anim.round_progressbar_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStateIcon.setBackgroundResource(R.drawable.loading_g);
                holder.sendStateIcon.startAnimation(an);
                an.startNow();
                holder.sendStateIcon.setVisibility(View.VISIBLE);
                try {
                    holder.statusText.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
                //添加超时
                if (System.currentTimeMillis() - content.getSendTime() <= 10 * 1000) {
                } else {
                    // Past 10 000 ms since sending, the pending file is saved as failed with read
                    // false; the new state shows on the next bind.
                    content.setSendState(2);
                    content.setRead(false);
                    content.save();
                }
                break;
            case 1:
                // send successfully
                holder.sendStateIcon.clearAnimation();
                holder.sendStateIcon.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                break;
            case 2:
                // send fail
                holder.sendStateIcon.clearAnimation();
                holder.sendStateIcon.setBackgroundResource(R.drawable.send_error);
                holder.sendStateIcon.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.sendStateIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(sendErrorListener != null){
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        if(content.isRead()){
            holder.statusText.setText(context.getResources().getString(R.string.has_read));
        }else{
            holder.statusText.setText(context.getResources().getString(R.string.has_no_read));
        }

        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    ""+userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(chatTimes);
        }
        String name = content.getContent().getFileName();
        String size = content.getContent().getFileSize();
        boolean filishedText = content.getContent().isFilished();
        holder.fileName.setText(name);
        holder.fileSize.setText(size);

        //暂存的进度显示
        if(msgID!=null)
        {
            // Progress shows only for the matching message; 100 leaves the bar and percent up
            // here, and the finished flag below is what replaces them.
            if (content.getMsgId().equals(msgID))
            {
                //显示或隐藏进度
                if (progressint==0)
                {
                    holder.progressBar.setVisibility(View.GONE);
                }
                else
                {
                    holder.progressText.setText(progressstr+"%");
                    holder.progressBar.setProgress(progressint);
                    holder.progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
        // A finished file always reads as sent and hides the bar, whatever the progress fields
        // say.
        if (filishedText) {
            holder.progressText.setText(context.getResources().getString(R.string.has_send) );
            holder.progressBar.setVisibility(View.GONE);
        }
        holder.fileLayout.setVisibility(View.VISIBLE);
        holder.fileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                // Tapping never opens the file from this row; the download listener decides what
                // happens.
                onclickDownloadListenler.onDownloadClick(position,
                        4);
            }
        });
        holder.fileLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 4,holder.fileLayout);
                return true;
            }
        });
    }


    //发送的视频
    private void touserVedioLayout(final SendVideoViewHolder holder, final ImMessage content, final int position) {
        // Sent video: send state on mysendFailImg, read text, duration, thumbnail, and tap and
        // long press with code 30.
        ImageLoader.loadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        switch (content.getSendState()) {
            case 0:
                //sending
                an = AnimationUtils.loadAnimation(context, R.anim.round_progressbar_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.mysendFailImg.setBackgroundResource(R.drawable.loading_g);
                holder.mysendFailImg.startAnimation(an);
                an.startNow();
                holder.mysendFailImg.setVisibility(View.VISIBLE);
                try {
                    holder.statusText.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //添加超时
                if (System.currentTimeMillis() - content.getSendTime() > 10 * 1000) {
                    content.setSendState(2);
                    content.setRead(false);
                    content.save();
                }
                break;
            case 1:
                // send successfully
                holder.mysendFailImg.clearAnimation();
                holder.mysendFailImg.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                break;
            case 2:
                // send fail
                holder.mysendFailImg.clearAnimation();
                holder.mysendFailImg.setBackgroundResource(R.drawable.send_error);
                holder.mysendFailImg.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.mysendFailImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        if (content.isRead()) {
            holder.statusText.setText(context.getResources().getString(R.string.has_read));
        } else {
            holder.statusText.setText(context.getResources().getString(R.string.has_no_read));
        }

        String imagePath = "";
        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    "" + userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(chatTimes);
        }
        holder.contentLayout.setVisibility(View.VISIBLE);
        int vedioSize = content.getContent().getVedioSize();
        // Same mm:ss UTC formatting as the received video, so vedioSize 125000 shows 02:05.
        SimpleDateFormat durationFormatter = new SimpleDateFormat("mm:ss");
        durationFormatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String duration = durationFormatter.format(Integer.valueOf(vedioSize));
        holder.durationText.setText(duration);

        //本地文件存在时显示本地缩略图，否则显示网络缩略图
        if (content.getContent().getFilePath() != null && !content.getContent().getFilePath().equals("")) {
            // With a local filePath, the local thumbnail imgPath is used when that file exists;
            // any exception, such as from a null imgPath, falls back to the network thumbnail URL.
            // Without a filePath the network URL is used directly.
            try {
                if (new File(content.getContent().getImgPath()).exists()) {
                    imagePath = content.getContent().getImgPath();
                } else {
                    imagePath = content.getContent().getGetVedioBitmapUrl();
                }
            } catch (Exception e) {
                imagePath = content.getContent().getGetVedioBitmapUrl();
            }
        } else {
            imagePath = content.getContent().getGetVedioBitmapUrl();
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(ImageLoader.getImageUrl(imagePath));
        requestBuilder.apply(options);
        requestBuilder.into(holder.bubbleImage);
        holder.bubbleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                onclickDownloadListenler.onDownloadClick(position, 30);
            }
        });
        holder.bubbleImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 30, holder.bubbleImage);
                return true;
            }
        });
    }


    //发起的AA收款
    private void touseraaLayout(ToAaViewHolder holder, final ImMessage content, final int position) {
        // Sent AA request: the note or a default, and a tap that opens AAActivity with the message
        // as "data" and tag 1.
        ImageLoader.loadImage(context, selfHeadImg, holder.headicon);
        holder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    "" + userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(chatTimes);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(chatTimes);
        }
        try {
            String msg = content.getContent().getMsg();
            if (msg != null && !StringUtils.isEmpty(msg)) {
                holder.beizhu.setText(msg);
            } else {
                holder.beizhu.setText(context.getResources().getString(R.string.aa_brife));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AAActivity.class);
                intent.putExtra("data", content);
                intent.putExtra("tag", 1);
                context.startActivity(intent);
            }
        });
    }



    /**
     * Sent emoji row (view type 37774).
     */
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
     * Sent emoji row: send state with a rotation animation and a ten-second timeout, read text,
     * time header, then sticker or emoji-text rendering.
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

        // Cases run 0, 2, 1; any other state leaves the icon as it was.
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

        // chat_is_read or chat_un_read from the stored flag.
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

        holder.emojiText.setVisibility(View.VISIBLE);
        holder.emojiText.setOnLongClickListener(new View.OnLongClickListener() {  /*长按监听*/
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 34, holder.emojiText);  /*长按*/
                return true;
            }
        });
        // The sticker branch passes the message text and its msgType to showMessage; the plain
        // branch sizes emoji with dpToPx.
        if (message.getContent().getMsgCodes() != null && message.getContent().getMsgCodes().length() > 0) {
            JSONArray jsonArray = null;
            try {    /*表情*/
                jsonArray = new JSONArray(message.getContent().getMsgCodes());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtils2.dpToPxSystem(10.0f);
                holder.emojiText.setLayoutParams(params);
                holder.emojiText.setBackgroundResource(R.color.transparent);
                holder.emojiText.showMessage(message.getContent().getMsgString(), message.getContent().getMsgType(), jsonArray);
                holder.emojiText.setStickerSize(DensityUtils2.dpToPxSystem(100.0f));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {    /*不是表情*/
            holder.emojiText.setBackgroundResource(R.drawable.talk_chatwrite_bg);
            holder.emojiText.showMessage(message.getContent().getMsgString(), "emojitype", null);
            holder.emojiText.setStickerSize(DensityUtils2.dpToPx(100.0f));
            holder.emojiText.setEmojiSize(DensityUtils2.dpToPx(20.0f));
            holder.emojiText.setUnicodeEmojiSpanSizeRatio(1.5f);
        }

    }


    /**
     * onCreateViewHolder gives this holder to view type 1111111, which getItemViewType returns
     * only for a message of that type not sent by the user.
     */
    static class TopayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tb_my_user_icon)
        ImageView headicon;

        @BindView(R.id.time_text)
        TextView chat_time;

        @BindView(R.id.chat_name)
        TextView name;

        @BindView(R.id.tv_money1)
        TextView txt_money;

        @BindView(R.id.beizhu)
        TextView beizhu;

        @BindView(R.id.img_hb)
        ImageView imageHb;

        @BindView(R.id.buttom)
        TextView buttom;

        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;

        @BindView(R.id.my_send_fail)
        ImageView mysendFailImg;

        TopayforViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds type 1111111: the amount view shows msgString as is and a tap reports code 0.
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
        // The bottom line is the fixed transfer string.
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


    /*自己撤销 重新编辑布局*/
    private void towithdrawLayout(WithdrawViewHolder holder, final ImMessage message, final int position) {
        // The user's own withdraw notice, with an optional re-edit button.
        holder.container.setVisibility(View.VISIBLE);
        holder.text.setText(context.getResources().getString(R.string.user_withdraw_yourself));
                /*判断撤回时间*/
        if (message.getContent().getWithdrawTimeStep() != null &&
                System.currentTimeMillis() - message.getContent().getWithdrawTimeStep() < 5 * 60 * 1000) {
            // Re-edit is offered while under 5 × 60 × 1000 = 300 000 ms have passed since the
            // withdraw: 4 minutes ago shows the button, 6 minutes ago does not. The check runs
            // only at bind time, so a visible button stays until the row is bound again.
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
            // Once expired, the stored text and timestamp are nulled and saved, so later binds
            // take this branch at once and the text cannot be re-edited.
            if (message.getContent().getWithdrawTimeStep() != null) {
                message.getContent().setWithdrawMsgString(null);
                message.getContent().setWithdrawTimeStep(null);
                message.save();
            }
            holder.editButton.setVisibility(View.GONE);
            holder.editButton.setOnClickListener(null);
        }
    }




    /*读后删除*/
    class ImageViewHolder4 extends RecyclerView.ViewHolder {
        /**
         * Sent type-31 row (view type 34441).
         */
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
     * Sent type-31 row: send state as in the emoji row, then the same press and release handling
     * on the bubble as the received one.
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
        // Returns true for every event, so DOWN reports code 31 through the long-press listener
        // and UP or CANCEL reports onTouchUp; no image is loaded in this bind.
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
        // Hides the notice container entirely.
        holder.container.setVisibility(View.GONE);
    }


    /*下一条是语音时自动播放*/
    public void checkNextItemIsVoiceToPlay(int position) {
        // If the message after position is voice (type 16), finds the voiceLayout view inside the
        // layout manager's child at index position and clicks it. Any exception, including a last
        // row, an unset recycler or a missing view, is swallowed and nothing plays.
        try {
            ImMessage message = userList.get(position + 1);
            String log = "position  " + position;
            if (message.getMessageType().intValue() == 16) {
                recycler.getLayoutManager().getChildAt(position).findViewById(R.id.voiceLayout).performClick();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Returns the list the adapter is showing, not a copy.
     */
    public List<ImMessage> getData() {
        return userList;
    }


    /*一年以上显示年月日, 一天以上显示月日*/
    @SuppressLint("SimpleDateFormat")
    public String getDay(String time) {
        // A missing time ("null", "" or null) becomes now; a 13-character string is read as epoch
        // milliseconds and reformatted to minute precision.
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
            // Whole days between now and time: 400 days gives the yyyy-MM-dd prefix, 3 days gives
            // MM-dd, and under a day or a future time gives null. Parse errors are logged and also
            // give null.
            long days = (nowDate.getTime() - date.getTime()) / 86400000L;
            if (days >= 365L) {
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
            // Sent messages map to type × 1111, so sent text 2 becomes 2222 and sent voice 16
            // becomes 17776, while received ones keep their type; onCreateViewHolder needs a case
            // for each value. A null list gives 0, which falls to the withdraw layout.
            int messageType = list.get(position).getMessageType();
            return this.userList.get(position).isSendBySelf() ? messageType * 1111 : messageType;
        }
        return 0;
    }


    /*与上一条消息间隔一分钟以上时返回显示时间*/
    @SuppressLint("SimpleDateFormat")
    public String getTime(String time, String lastTime) {
        // An empty, "0" or null time becomes now; the equals checks can come first because
        // "".equals(null) is false.
        if ("".equals(time) || "0".equals(time) || time == null) {
            time = returnTime();
        }
        String result = null;
        // With a usable lastTime, both strings are brought to yyyy-MM-dd HH:mm and compared.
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
                // The expression reduces to whole minutes minus 60 × whole hours of the gap, the
                // leftover minutes: 90 minutes apart leaves 30 and shows the time, exactly 120
                // minutes leaves 0 and returns null, and a later previous time leaves a negative
                // number and null.
                if (diff / 60000L - dayHours * 60L - (hours - dayHours) * 60L >= 1L) {
                    // substring(11) keeps the HH:mm part.
                    result = time.substring(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (time.length() > 11) {
            // Without a previous time, any time string longer than 11 characters yields its HH:mm.
            if (time.length() == 13) {
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
            }
            result = time.substring(11);
        }
        // getDay adds a date prefix when the time is at least a day old, giving for example MM-dd
        // HH:mm; when result is null the method returns null whatever the day.
        String day = getDay(time);
        return result != null && day != null ? day + " " + result : result;
    }


    /**
     * Swaps in a new list reference and redraws every row; exceptions from the notify are logged.
     */
    public void myNotifyDataSetChanged(List<ImMessage> userList) {
        try {
            this.userList = userList;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the raw message type and isSendBySelf. Each holder cast must match what
        // onCreateViewHolder built for getItemViewType of the same row, e.g. a sent type 2 gets a
        // SendMsgViewHolder from view type 2222. Types with no case bind nothing.
        final ImMessage message = userList.get(position);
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
            case 19:
                // The prompt types 19, 21, 22, 307 and 308 bind the same way whichever side sent
                // them.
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
            // Both call types share one binder, which gets the side as a boolean.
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
            case 444444:
                // 444444 is the error tip; its holder is created for view type 493777284, the sent
                // form.
                errTipLayout((ErrTipViewHolder) holder, message, position);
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
            case 1111111:
                // Type 1111111 binds the outgoing pay row without looking at the sender flag.
                touserpayforLayout((TopayforViewHolder) holder, message, position);
                break;
            default:
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each view type to a layout and holder. Received types use the raw message type;
        // sent ones use type × 1111, e.g. 17776 = 16 × 1111, 339966 = 306 × 1111, 891022 = 802 ×
        // 1111. Anything not listed gets the withdraw notice row.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 2:
                view = inflater.inflate(R.layout.layout_msgfrom_list_item, parent, false);
                viewHolder = new ReceiveMsgViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.layout_imagefrom_list_item, parent, false);
                viewHolder = new ImageViewHolder3(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.layout_filefrom_list_item, parent, false);
                viewHolder = new FileViewHolder2(view);
                break;
            case 44:
                view = inflater.inflate(R.layout.layout_audio_from_item, parent, false);
                viewHolder = new CallMessageViewHolder(view);
                break;
            case 45:
                view = inflater.inflate(R.layout.layout_video_from_item, parent, false);
                viewHolder = new CallMessageViewHolder(view);
                break;
            case 802:
                view = inflater.inflate(R.layout.layout_from_shop_good_item, parent, false);
                viewHolder = new FromUserShopGoodHolder(view);
                break;
            case 803:
                view = inflater.inflate(R.layout.layout_from_shop_order_item, parent, false);
                viewHolder = new FromUserShopOrderHolder(view);
                break;
            case 16:
                view = inflater.inflate(R.layout.layout_voicefrom_list_item, parent, false);
                viewHolder = new ReceiveVoiceViewHolder(view);
                break;
            case 17:
            // Types 17 and 306 share the received packet layout; the binders pick the artwork.
            case 306:
                view = inflater.inflate(R.layout.layout_redpacketfrom_list_item, parent, false);
                viewHolder = new ReceiveRedPacketViewHolder(view);
                break;
            case 18:
            case 20:
            // Types 18, 20 and 301 share the received transfer layout.
            case 301:
                view = inflater.inflate(R.layout.layout_transferfrom_list_item, parent, false);
                viewHolder = new ReceiveTransferViewHolder(view);
                break;
            case 19:
            case 21:
            case 22:
            // All five notice types share the prompt layout and differ only in the text set by
            // their binders.
            case 307:
            case 308:
                view = inflater.inflate(R.layout.layout_prompt_list_item, parent, false);
                viewHolder = new PromptViewHolder(view);
                break;
            case 28:
                view = inflater.inflate(R.layout.layout_from_friend_mp_item, parent, false);
                viewHolder = new FriendViewHolder(view);
                break;
            case 29:
                view = inflater.inflate(R.layout.layout_locationfrom_list_item, parent, false);
                viewHolder = new LocationViewHolder2(view);
                break;
            case 30:
                view = inflater.inflate(R.layout.layout_vediofrom_list_item, parent, false);
                viewHolder = new VideoViewHolder(view);
                break;
            case 31:
                view = inflater.inflate(R.layout.layout_readdeletefrom_list_item, parent, false);
                viewHolder = new DeleteViewHolder(view);
                break;
            case 34:
                view = inflater.inflate(R.layout.layout_emojifrom_list_item, parent, false);
                viewHolder = new EmojiTextViewHolder(view);
                break;
            case 40:
                view = inflater.inflate(R.layout.layout_aa_fromuser, parent, false);
                //收账
                viewHolder = new FromAaViewHolder(view);
                break;
            case 42:
                view = inflater.inflate(R.layout.layout_billing_from_item, parent, false);
                viewHolder = new BillingViewHolder(view);
                break;
            case 2222:
                view = inflater.inflate(R.layout.layout_msgto_list_item, parent, false);
                viewHolder = new SendMsgViewHolder(view);
                break;
            case 3333:
                view = inflater.inflate(R.layout.layout_imageto_list_item, parent, false);
                viewHolder = new ImageViewHolder2(view);
                break;
            case 4444:
                view = inflater.inflate(R.layout.layout_fileto_list_item, parent, false);
                viewHolder = new FileViewHolder(view);
                break;
            case 17776:
                view = inflater.inflate(R.layout.layout_voiceto_list_item, parent, false);
                viewHolder = new SendVoiceViewHolder(view);
                break;
            case 18887:
            // 18887 = 17 × 1111 and 339966 = 306 × 1111 share the sent packet layout.
            case 339966:
                view = inflater.inflate(R.layout.layout_redpacketto_list_item, parent, false);
                viewHolder = new RedPacketViewHolder(view);
                break;
            case 19998:
            case 22220:
            // 19998, 22220 and 334411 are the sent forms of 18, 20 and 301.
            case 334411:
                view = inflater.inflate(R.layout.layout_transferto_list_item, parent, false);
                viewHolder = new TransferViewHolder(view);
                break;
            case 31108:
                view = inflater.inflate(R.layout.layout_friend_mp_item, parent, false);
                viewHolder = new SendFriendCardViewHolder(view);
                break;
            case 32219:
                view = inflater.inflate(R.layout.layout_locationto_list_item, parent, false);
                viewHolder = new LocationViewHolder(view);
                break;
            case 33330:
                view = inflater.inflate(R.layout.layout_vedioto_list_item, parent, false);
                viewHolder = new SendVideoViewHolder(view);
                break;
            case 34441:
                view = inflater.inflate(R.layout.layout_readdeleteto_list_item, parent, false);
                viewHolder = new ImageViewHolder4(view);
                break;
            case 37774:
                view = inflater.inflate(R.layout.layout_emojito_list_item, parent, false);
                viewHolder = new EmojiViewHolder(view);
                break;
            case 44440:
                view = inflater.inflate(R.layout.layout_aa_touser, parent, false);
                viewHolder = new ToAaViewHolder(view);
                break;
            case 46662:
                view = inflater.inflate(R.layout.layout_billing_item, parent, false);
                viewHolder = new SendBillingViewHolder(view);
                break;
            case 48884:
                // 48884 and 49995 are the sent call types 44 and 45, reusing CallMessageViewHolder
                // with outgoing layouts.
                view = inflater.inflate(R.layout.layout_audio_to_item, parent, false);
                viewHolder = new CallMessageViewHolder(view);
                break;
            case 49995:
                view = inflater.inflate(R.layout.layout_video_to_item, parent, false);
                viewHolder = new CallMessageViewHolder(view);
                break;
            case 891022:
                view = inflater.inflate(R.layout.layout_shop_good_item, parent, false);
                viewHolder = new SendShopGoodViewHolder(view);
                break;
            case 892133:
                view = inflater.inflate(R.layout.layout_shop_order_item, parent, false);
                viewHolder = new SendShopOrderViewHolder(view);
                break;
            case 1111111:
                //付款
                view = inflater.inflate(R.layout.layout_payfor_touser, parent, false);
                viewHolder = new TopayforViewHolder(view);
                break;
            // 493777284 = 444444 × 1111, the sent error tip.
            case 493777284:
                view = inflater.inflate(R.layout.layout_err_tip_item, parent, false);
                viewHolder = new ErrTipViewHolder(view);
                break;
            // 32 and its sent form 35552 = 32 × 1111 are listed but share the default withdraw
            // layout.
            case 32:
            case 35552:
            default:
                view = inflater.inflate(R.layout.layout_withdraw_item, parent, false);
                viewHolder = new WithdrawViewHolder(view);
                break;
        }
        return viewHolder;
    }


    //接收获取播放状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(String even) {
        // Runs on the main thread for String events posted on an EventBus this adapter is
        // registered with; only "1110" stops playback. stopPlayVoice posts "11102", a different
        // string, so this handler does not call itself again.
        if (even.equals("1110")) {
            stopPlayVoice();
        }
    }


    /**
     * Sent AA row (view type 44440), filled by ButterKnife.bind.
     */
    static class ToAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tb_my_user_icon)
        ImageView headicon;

        @BindView(R.id.time_text)
        TextView chat_time;

        @BindView(R.id.chat_name)
        TextView name;

        @BindView(R.id.tv_money1)
        TextView txt_money;
        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.img_hb)
        ImageView imageHb;

        @BindView(R.id.buttom)
        TextView buttom;
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;
        @BindView(R.id.my_send_fail)
        ImageView mysendFailImg;


        ToAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Storing the listener redraws every row, although the touch handlers read the field only when
     * an event arrives.
     */
    public void setOnTouchUplistener(OnTouchUpListener l) {
        onTouchUplistener = l;
        notifyDataSetChanged();
    }


    public void setOnStartplayVoice(OnStartPlayVoiceListener onStartplayVoice) {
        this.onStartplayVoice = onStartplayVoice;
    }


    // 停止之前语音的播放
    public void stopPlayVoice() {
        // Stops playback and also posts "11102" on the default EventBus.
        stopPlayVoice(true);
    }


    public void stopPlayVoice(boolean isplay) {
        // isplay only decides whether "11102" is posted; the icon reset and player stop depend on
        // voicePlayPosition alone.
        if (isplay) {
            EventBus.getDefault().post("11102");
        }
        if (voicePlayPosition != -1) {
            // The playing icon is found by id because the voice binders set each icon's id to its
            // position. View type 16, a received voice row, gets one static image and sent rows
            // another; the player is then stopped and the position cleared, so a second call only
            // posts the event.
            View acView = ((Activity) context).findViewById(voicePlayPosition);
            if (acView != null) {
                if (getItemViewType(voicePlayPosition) == 16) {
                    acView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
                } else {
                    acView.setBackgroundResource(R.mipmap.v_anim3);
                }
            }
            // 停止语音播放
            ProximityAudioPlayer.getInstance().stop();
            voicePlayPosition = -1;
        }
    }


    /**
     * Replaces the listener given to the constructor; it must stay non-null.
     */
    public void setOnreadmsgListenler(ReadMsgListener onreadmsgListenler) {
        this.onreadmsgListenler = onreadmsgListenler;
    }


    /**
     * Replaces the constructor's long-press listener; it must stay non-null.
     */
    public void setOnlongclickMsgListenler(LongClickMsgListener onlongclickMsgListenler) {
        this.onlongclickMsgListenler = onlongclickMsgListenler;
    }


    public void setVoiceIsReadListener(OnVoiceReadListener voiceIsRead) {
        this.voiceIsRead = voiceIsRead;
    }


    public void setSendErrorListener(OnSendErrorListener sendErrorListener) {
        this.sendErrorListener = sendErrorListener;
    }


    /**
     * Avatar and re-edit target; null is allowed because every caller checks it.
     */
    public void setHeadUserListener(HeadUserClickListener mUserOnClick) {
        mHeadUserOnClick = mUserOnClick;
    }

    public void setImessageOnlongClickListener(ImessageLongClickListener imessageOnlongClick) {
        this.imessageOnlongClick = imessageOnlongClick;
    }


    /**
     * Needed before checkNextItemIsVoiceToPlay can reach any row view.
     */
    public void setRecycler(RecyclerView recycler) {
        this.recycler = recycler;
    }


    public void setRedPacketListener(OnRedPacketClickListener redPacketListener) {
        mRedPacketOnClick = redPacketListener;
    }


    public void setFanYiListener(FanYiClickListener fanYiOnClick) {
        mFanYiOnClick = fanYiOnClick;
    }


    /**
     * Must be set before incoming transfer rows bind, since they call length() on it.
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


    /**
     * Must be set before file or video rows are tapped.
     */
    public void setOnclickDownloadListenler(DownloadClickListener onclickDownloadListenler) {
        this.onclickDownloadListenler = onclickDownloadListenler;

    }


    /**
     * Multiplying by 100L keeps the product in a long, so 30 000 000 of 60 000 000 bytes gives 50
     * rather than an int overflow. A length of 0 throws ArithmeticException before any field
     * changes.
     */
    public void setProgressint(int commitSize, int length, String msgs) {
        // The screen hands in the bytes sent so far and the file's length; the rows show a percent.
        progressint = (int) (commitSize * 100L / length);
        // Only one message's progress is held: a new id replaces the previous one, and every row
        // is redrawn so the matching row picks it up.
        msgID = msgs;
        progressstr = String.valueOf(progressint);
        notifyDataSetChanged();
    }


    /**
     * Received image-with-text holder: image bubble, a description in the duration view, and the
     * sender name.
     */
    private class ReceiveImageTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView descText;
        private TextView name;

        public ReceiveImageTextViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            descText = (TextView) view.findViewById(R.id.duration);
            name = (TextView) view.findViewById(R.id.chat_name);
        }
    }


    /**
     * Sent image-with-text holder with send icon, read state and description.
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
            headIcon = (ImageView) view.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            contentLayout = (RelativeLayout) view.findViewById(R.id.image_group);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            readState = (TextView) view.findViewById(R.id.nickname);
            descText = (TextView) view.findViewById(R.id.duration);
        }
    }


    /**
     * Menu callback carrying the row position and a type code.
     */
    public interface OnMenuClickListener {
        void onMenuClick(int position, int type);
    }


    /**
     * Received file holder with name, size, state text and progress bar.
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
            headIcon = (ImageView) view.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            ImageView fileIcon = (ImageView) view.findViewById(R.id.fileIcon);
            fileName = (TextView) view.findViewById(R.id.fileName);
            fileSize = (TextView) view.findViewById(R.id.fileSize);
            fileState = (TextView) view.findViewById(R.id.fileState);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            readState = (TextView) view.findViewById(R.id.nickname);
            fileLayout = (RelativeLayout) view.findViewById(R.id.relative_file);
            name = (TextView) view.findViewById(R.id.chat_name);
        }
    }


    /**
     * Sent file holder; statusIcon is the send-fail image and readState the nickname view.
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
            headIcon = (ImageView) view.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            ImageView fileIcon = (ImageView) view.findViewById(R.id.fileIcon);
            fileName = (TextView) view.findViewById(R.id.fileName);
            fileSize = (TextView) view.findViewById(R.id.fileSize);
            fileState = (TextView) view.findViewById(R.id.fileState);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            readState = (TextView) view.findViewById(R.id.nickname);
            statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            contentLayout = (RelativeLayout) view.findViewById(R.id.image_group);
        }
    }


    /**
     * Callback carrying a list of image URLs.
     */
    public interface OnImageClickListener {
        void onImageClick(List<String> urls);
    }


    /**
     * Received BQMM text holder; the GIF text and two layouts are looked up into locals only.
     */
    private class ReceiveBqmmTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView chatTime;
        private TextView subText;
        private BQMMMessageText content;
        private TextView name;

        public ReceiveBqmmTextViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            subText = (TextView) view.findViewById(R.id.name_text);
            content = (BQMMMessageText) view.findViewById(R.id.content);
            name = (TextView) view.findViewById(R.id.chat_name);
            GifTextView gifText = (GifTextView) view.findViewById(R.id.gif_text);
            LinearLayout extraLayout = (LinearLayout) view.findViewById(R.id.chat_layout);
            LinearLayout innerLayout = (LinearLayout) view.findViewById(R.id.add_buttom);
        }
    }


    /**
     * Long-press callback with position, type code and the pressed view.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, int type, View view);
    }


    /**
     * Received image-with-address holder; infoText is the address view.
     */
    class ReceiveImageInfoViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView infoText;
        private TextView name;

        public ReceiveImageInfoViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            infoText = (TextView) view.findViewById(R.id.address);
            name = (TextView) view.findViewById(R.id.chat_name);
        }
    }


    /**
     * Received goods holder: cover, title, description and an extra line.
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
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            coverImage = (ImageView) view.findViewById(R.id.image_head);
            titleText = (TextView) view.findViewById(R.id.txt_name);
            descText = (TextView) view.findViewById(R.id.desc_text);
            extraText = (TextView) view.findViewById(R.id.extra_text);
        }
    }


    /**
     * Sent goods holder with read state.
     */
    class SendGoodsViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private ImageView coverImage;
        private TextView titleText;
        private TextView descText;
        private TextView extraText;
        private TextView readState;

        public SendGoodsViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.time_text);
            coverImage = (ImageView) view.findViewById(R.id.image_head);
            titleText = (TextView) view.findViewById(R.id.txt_name);
            descText = (TextView) view.findViewById(R.id.desc_text);
            extraText = (TextView) view.findViewById(R.id.extra_text);
            ImageView statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            readState = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Received card holder: cover, title and description.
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
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            coverImage = (ImageView) view.findViewById(R.id.image_head);
            titleText = (TextView) view.findViewById(R.id.txt_name);
            descText = (TextView) view.findViewById(R.id.desc_text);
        }
    }


    /**
     * Sent card holder with read state.
     */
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
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.time_text);
            coverImage = (ImageView) view.findViewById(R.id.image_head);
            titleText = (TextView) view.findViewById(R.id.txt_name);
            descText = (TextView) view.findViewById(R.id.desc_text);
            ImageView statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            readState = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Received link holder; subtitleText is the im_text view.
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
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            coverImage = (ImageView) view.findViewById(R.id.image_head);
            titleText = (TextView) view.findViewById(R.id.txt_name);
            subtitleText = (TextView) view.findViewById(R.id.im_text);
        }
    }


    /**
     * Sent link holder with read state.
     */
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
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.time_text);
            coverImage = (ImageView) view.findViewById(R.id.image_head);
            titleText = (TextView) view.findViewById(R.id.txt_name);
            subtitleText = (TextView) view.findViewById(R.id.im_text);
            ImageView statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            readState = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Received title-only holder.
     */
    class ReceiveTitleViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private TextView titleText;

        public ReceiveTitleViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            titleText = (TextView) view.findViewById(R.id.txt_name);
        }
    }


    /**
     * Sent title-only holder with read state.
     */
    class SendTitleViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView headIcon;
        private TextView chatTime;
        private TextView titleText;
        private TextView readState;

        public SendTitleViewHolder(View view) {
            super(view);
            rootView = view;
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.time_text);
            titleText = (TextView) view.findViewById(R.id.txt_name);
            ImageView statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            readState = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Tip row holder reading the same three ids as WithdrawViewHolder.
     */
    class TipViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;
        private TextView contentText;
        private LinearLayout tipLayout;

        public TipViewHolder(View view) {
            super(view);
            tipText = (TextView) view.findViewById(R.id.tv_withdraw);
            contentText = (TextView) view.findViewById(R.id.content_text);
            tipLayout = (LinearLayout) view.findViewById(R.id.tip_layout);
        }
    }


    /**
     * Notice row holder with the same three ids as TipViewHolder.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;
        private TextView contentText;
        private LinearLayout tipLayout;

        public NoticeViewHolder(View view) {
            super(view);
            tipText = (TextView) view.findViewById(R.id.tv_withdraw);
            contentText = (TextView) view.findViewById(R.id.content_text);
            tipLayout = (LinearLayout) view.findViewById(R.id.tip_layout);
        }
    }


    /**
     * Received summary holder: name, summary text and its container.
     */
    class ReceiveSummaryViewHolder extends RecyclerView.ViewHolder {
        private TextView chatTime;
        private NiceImageView headIcon;
        private TextView name;
        private TextView summaryText;
        private LinearLayout summaryLayout;

        public ReceiveSummaryViewHolder(View view) {
            super(view);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            name = (TextView) view.findViewById(R.id.chat_name);
            summaryText = (TextView) view.findViewById(R.id.tv_content);
            summaryLayout = (LinearLayout) view.findViewById(R.id.item_layout);
        }
    }


    /**
     * Sent image-with-address holder; sizeText is the caption view.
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
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            infoText = (TextView) view.findViewById(R.id.address);
            sizeText = (TextView) view.findViewById(R.id.caption);
            statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            contentLayout = (RelativeLayout) view.findViewById(R.id.image_group);
            readState = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Sent image holder with send icon and read state.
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
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            contentLayout = (LinearLayout) view.findViewById(R.id.image_group);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            readState = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Sent GIF text holder.
     */
    class SendGifTextViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private GifTextView content;
        private ImageView statusIcon;
        private TextView readState;

        public SendGifTextViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            content = (GifTextView) view.findViewById(R.id.gif_content);
            statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            readState = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Received image holder.
     */
    class ReceiveImageViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView name;

        public ReceiveImageViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            name = (TextView) view.findViewById(R.id.chat_name);
        }
    }


    /**
     * Received GIF text holder; gif_text is looked up into a local only.
     */
    class ReceiveGifTextViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private TextView subText;
        private GifTextView content;
        private TextView name;

        public ReceiveGifTextViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            subText = (TextView) view.findViewById(R.id.name_text);
            content = (GifTextView) view.findViewById(R.id.content);
            name = (TextView) view.findViewById(R.id.chat_name);
            GifTextView gifText = (GifTextView) view.findViewById(R.id.gif_text);
        }
    }


    /**
     * Packet tip holder: prompt text and packet image.
     */
    class RedPacketTipViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;
        private ImageView packetImage;

        public RedPacketTipViewHolder(View view) {
            super(view);
            tipText = (TextView) view.findViewById(R.id.prompt_text);
            packetImage = (ImageView) view.findViewById(R.id.img_hb);
        }
    }


    /**
     * Sent packet holder with remark, bottom and status text.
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
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            remarkText = (TextView) view.findViewById(R.id.beizhu);
            packetLayout = (RelativeLayout) view.findViewById(R.id.relative_redpacket);
            packetImage = (ImageView) view.findViewById(R.id.img_hb);
            bottomText = (TextView) view.findViewById(R.id.buttom);
            statusText = (TextView) view.findViewById(R.id.status_text);
        }
    }


    /**
     * Sent transfer holder with remark, money and bottom text.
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
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            ImageView transferImage = (ImageView) view.findViewById(R.id.img_hb);
            statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            remarkText = (TextView) view.findViewById(R.id.beizhu);
            moneyText = (TextView) view.findViewById(R.id.tv_money1);
            transferLayout = (RelativeLayout) view.findViewById(R.id.relative_transfer);
            bottomText = (TextView) view.findViewById(R.id.buttom);
        }
    }


    /**
     * Sent BQMM text holder; content is the gif_content view.
     */
    class SendBqmmTextViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private BQMMMessageText content;
        private ImageView statusIcon;
        private TextView readState;

        public SendBqmmTextViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            content = (BQMMMessageText) view.findViewById(R.id.gif_content);
            statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            readState = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Received bubble image holder.
     */
    class ReceiveBubbleImageViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView chatTime;
        private BubbleImageView bubbleImage;
        private TextView name;

        public ReceiveBubbleImageViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            name = (TextView) view.findViewById(R.id.chat_name);
        }
    }


    /**
     * Sent bubble image holder with send icon and read state.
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
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            statusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            contentLayout = (LinearLayout) view.findViewById(R.id.image_group);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            readState = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * File callback with a path, position and type.
     */
    public interface OnFileClickListener {
        void onFileClick(String path, int position, int type);
    }


    /**
     * Marker interface with no methods.
     */
    public interface MessageCallback {}


    /**
     * 撤回消息的回调
     */
    public interface WithdrawListener {
        /**
         * WithDrawReEdit gets the withdrawn text back; onWithdraw gets a position and a type code.
         */
        void WithDrawReEdit(String content);

        void onWithdraw(int position, int type);
    }


    /**
     * Message click callback with the message and its position.
     */
    public interface OnMessageClickListener {
        void onMessageClick(ImMessage message, int position);
    }


    /**
     * Avatar click callback with the row position.
     */
    public interface OnHeadClickListener {
        void onHeadClick(int position);
    }


    /**
     * Read callback with the row position.
     */
    public interface OnReadListener {
        void onRead(int position);
    }
}
