/*
 * Turns a list of ImMessage objects into the rows of a one-to-one chat screen, with one
 * RecyclerView row per message and a layout chosen by message type and by whether the current user
 * sent it. getItemViewType multiplies the type by 1111 for messages the user sent.
 * onCreateViewHolder inflates the layout for that code and wraps it in a matching holder.
 * onBindViewHolder switches on the raw type and direction and calls one from… or to… method, which
 * casts the holder back, so these three switches must always agree. The bind methods share adapter
 * state: the avatar URLs and nickname the screen sets, one file-progress triple, the playing and
 * unread voice positions, and the listeners that carry taps, long presses, read receipts and
 * resend requests back to the screen.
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
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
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
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.ScreenUtils;
import com.base.baselib.utils.ToolsUtils;
import com.base.baselib.utils.ToastUtils2;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.lxj.xpopup.core.BasePopupView;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.billing.IssueBillingActivity;
import com.yx.talk.view.activitys.chat.AAActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.widgets.dialog.ImagePreviewPopuDialog;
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

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Matches one bracketed run of non-blank characters, shortest first. For example, it finds
     * [smile] inside hi[smile] and finds [a] and [b] separately in [a][b]. [a b] does not match
     * because of the space, and [] does not match because at least one character must sit between
     * the brackets. The pattern is public and static, so other classes can use it without an
     * adapter instance.
     */
    public static final Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");

    /**
     * Used to inflate rows, read resources, build dialogs and start activities. stopPlayVoice
     * casts it to Activity so it can look up the playing view by id, so the adapter must be built
     * with an Activity context, not an application context.
     */
    private Context context;

    /**
     * The messages in display order. The constructor and myNotifyDataSetChanged store the caller's
     * own list object rather than a copy, so changes the caller makes show up at the next bind.
     * Every time label compares a row with the row at position - 1, so the list order decides
     * which labels appear.
     */
    private List<ImMessage> userList = new ArrayList<>();

    private List<RecyclerView.ViewHolder> holders = new ArrayList<>();

    private LayoutInflater inflater, mLayoutInflater;


    /**
     * Receives avatar taps as (position, type) and the re-edit request from the user's own
     * withdrawn message. Every call site checks it for null first, so leaving it unset only makes
     * those taps do nothing.
     */
    private HeadClickListener mHeadUserOnClick;


    private Handler mHandler;


    /**
     * Created in the constructor on whatever thread builds the adapter, and handed to
     * GifTextView.setSpanText when text rows bind. A no-argument Handler takes the current
     * thread's Looper, so build the adapter on the main thread.
     */
    public Handler handler;


    /**
     * Called with the row position when a press on a burn-after-reading bubble (type 31) is
     * released or cancelled. May be null; both touch handlers check it before the call.
     */
    private OnAvatarClickListener onTouchUplistener;


    /**
     * Receives the actions on consent-proposal rows. onResend comes from the confirm button of the
     * receive dialog, onSexCancel from the second span of a received proposal, and onDelete from
     * the span on the user's own proposal. Every call checks for null first.
     */
    private OnMessageActionListener onSexAgreeListener;

    /**
     * Called with no null check by the received layouts that mark messages read, so it must be
     * set, through the constructor or setOnreadmsgListenler, before an unread received row binds.
     * The list passed to it is cleared as soon as the call returns, so a listener that keeps the
     * ids must copy them.
     */
    OnMessagesReadListener onreadmsgListenler;

    /**
     * Receives long presses as (position, type code, pressed view), plus the press start on
     * burn-after-reading bubbles. It is called with no null check from many rows, so it must be
     * set before the user can touch them.
     */
    private LongClickListener onlongclickMsgListenler;


    /**
     * One Animation shared by all rows. Each bind of a row in the sending state loads a fresh
     * rotating animation into this field, then starts it on that row's status icon, so the field
     * always holds the most recently started spinner.
     */
    private Animation an;


    /**
     * Set through setRecycler; only checkNextItemIsVoiceToPlay reads it. While it is unset, that
     * method fails inside its own catch and does nothing.
     */
    private RecyclerView recycler;

    public boolean isPicRefresh = true;

    /**
     * Formats money with at least one integer digit, exactly two decimals and no grouping
     * separators. For example, 3 gives 3.00, 0.5 gives 0.50 and 1234567.891 gives 1234567.89. Used
     * only through getdoubTwoMoney.
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Time in milliseconds at which this adapter first marked a received message read. It stays -1
     * until then, and the read blocks only write it while it is still -1, so later reads never
     * move it.
     */
    long timefirst = -1;

    /**
     * Called with no null check when the translateView of a received text row is tapped, so
     * setFanYiListener must run before such a tap is possible.
     */
    private OnFanYiClickListener mFanYiOnClick;

    /**
     * Receives taps on money rows (red packets, transfers and the pay row) together with a type
     * code that tells the screen which kind it was. Every tap handler checks it for null first.
     */
    private OnRedPacketClickListener mRedPacketOnClick;

    /**
     * msgID, progressint and progressstr together describe one file transfer at a time. The file
     * row whose message id equals msgID shows progressint on its bar and progressstr followed by a
     * percent sign. setProgressint replaces all three at once, so only one row shows progress at
     * any moment.
     */
    private String msgID;

    private int progressint;

    private String progressstr;

    /**
     * The popup opened by the most recent image tap, kept so the screen can reach it through
     * getImagePreviewPopupView, for example to close it. It is null until the first preview.
     */
    private BasePopupView imagePreviewPopupView = null;


    public interface OnRedPacketClickListener {
        /**
         * The type codes the bind methods pass. 0: received type-17 red packet and the
         * type-1111111 pay row. 1: sent type-17 red packet. 2: received type-18 transfer and sent
         * type-20 transfer. 3: sent type-18 transfer and received type-20 transfer. 5:
         * fromuserpayforLayout. 6: type-301 transfer in either direction. 7: received type-306
         * packet. 8: sent type-306 packet. The 18 and 20 codes swap with direction, so the screen
         * must read the code together with the message.
         */
        public void onRedPacketClick(ImMessage message, int type);
    }

    /**
     * 播放语音位置
     */
    int voicePlayPosition = -1;

    /**
     * 是否加载 Gif
     */
    private boolean isGif = true;

    /**
     * Half the screen width in pixels, measured once in the constructor. Voice bubbles grow by a
     * fraction of this per second of audio, with the divisor set in each voice layout.
     */
    private int mMaxItemWith;

    /**
     * Fifteen percent of the screen width, the width of a zero-second voice bubble. On a
     * 1080-pixel-wide screen this is 162, and mMaxItemWith is 540.
     */
    private int mMinItemWith;

    /** 当前用户头像**/
    private String selfHeadImg;

    /**好友头像**/
    private String friendHeadUrl;

    /**好友昵称**/
    private String friendNickName;


    public interface ImMessageOnLongClickListener {
    }


    private ImMessageOnLongClickListener imessageOnlongClick;


    /**
     * Stores the caller's list and the read and long-press listeners, caches the user's own avatar
     * URL, measures the screen once for voice bubble widths and creates the Handler for text rows.
     * ChatUtils.getCurrentUser() must return a user here, because its head URL is read right away.
     */
    public ChatRecyclerAdapter(Context mContext, List<ImMessage> souce, OnMessagesReadListener l, LongClickListener l2) {
        this.context = mContext;
        this.userList = souce;
        this.inflater = LayoutInflater.from(mContext);
        this.onreadmsgListenler = l;
        this.onlongclickMsgListenler = l2;
        mLayoutInflater = LayoutInflater.from(mContext);

        selfHeadImg = ChatUtils.getCurrentUser().getHeadUrl();
        // A missing own avatar becomes an empty string, so later loads receive "" instead of null.
        if (selfHeadImg == null) {
            selfHeadImg = "";
        }

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // For a 1080-pixel-wide display this gives 540, and the next line gives 162. Both are
        // computed only here, so a later change of screen width does not resize voice bubbles
        // until a new adapter is built.
        mMaxItemWith = (int) (displayMetrics.widthPixels * 0.5f);
        mMinItemWith = (int) (displayMetrics.widthPixels * 0.15f);

        handler = new Handler();
    }


    /**
     * Adapter positions, as decimal strings such as "5", of voice messages not yet heard. A voice
     * row shows its unread dot when its own position string is in this list. The adapter never
     * adds to the list itself. Because entries are positions, not message ids, inserting rows
     * above an entry changes which row it marks.
     */
    public List<String> unReadPosition = new ArrayList<>();


    /**
     * Holder for the centred notice rows of types 19, 21, 22, 307 and 308. It holds one line of
     * text and an icon, and only the type-19 and type-308 binders make the icon visible.
     */
    class PromptViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView closeView;

        public PromptViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.prompt_text);
            closeView = itemView.findViewById(R.id.img_hb);
        }
    }


    /**
     * Type 19 notice. It shows the fixed resource text and makes the icon visible. The message
     * content is not read, so every type-19 row reads the same.
     */
    private void PromptViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(R.string.yout_red_package_already_received);
        viewHolder.closeView.setVisibility(View.VISIBLE);
    }


    /**
     * Type 22 notice. It sets only the fixed resource text; the message itself is ignored.
     */
    private void RedPacketViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(R.string.red_package_overtime_balance_already_back);
    }


    /**
     * Type 21 notice. It sets only the fixed resource text, as the type-22 notice does.
     */
    private void TransferViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(R.string.transfer_overtime_money_already_back);
    }


    /**
     * Type 308 notice. It shows the fixed Zfb text and makes the icon visible, like type 19.
     */
    private void ZfbPromptViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(R.string.yout_zfb_red_package_already_received);
        viewHolder.closeView.setVisibility(View.VISIBLE);
    }


    /**
     * Type 307 notice. It sets only the fixed Zfb resource text.
     */
    private void ZfbRedPacketViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(R.string.red_package_overtime_zfb_already_back);
    }


    /**
     * Shared by audio (44) and video (45) call records in both directions. onCreateViewHolder
     * picks one of four layouts, and this holder looks up the same view ids in each of them.
     */
    class CallMessageViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private NiceImageView headView;
        private TextView nameView;
        private TextView messageView;
        private LinearLayout itemLayout;

        public CallMessageViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.chat_time);
            headView = itemView.findViewById(R.id.tb_other_user_icon);
            nameView = itemView.findViewById(R.id.chat_name);
            messageView = itemView.findViewById(R.id.tv_content);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }


    /**
     * Binds a call record. isSelf picks the user's or the friend's avatar; then come the time
     * label, the sender name, the plain text, and a tap that posts an Integer event on the default
     * EventBus for the subscriber that handles these codes.
     */
    private void callmessageLayout(CallMessageViewHolder viewHolder, final ImMessage message, int position, boolean isSelf) {
        if (isSelf) {
            ImageLoader.loadAvatar(context, selfHeadImg, viewHolder.headView);
        } else {
            // Any exception while loading the friend's avatar is printed and the bind continues,
            // so the time label and text are still set.
            try {
                ImageLoader.loadAvatar(context, friendHeadUrl, viewHolder.headView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //显示时间
        if (position != 0) {
            // The label compares this message's send time with that of the previous row, passed as
            // a string. When ChatTimeUtils returns null or an empty string, the view is hidden
            // with GONE so it takes no space. The first row has no previous row, gets null as its
            // second argument and always shows a label.
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null && !time.equals("")) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(time);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(time);
        }

        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int messageType = message.getMessageType();
                // Type 44 posts 9031, type 45 posts 9032, and any other type posts nothing.
                if (messageType != 44) {
                    if (messageType == 45) {
                        EventBus.getDefault().post(9032);
                    }
                } else {
                    EventBus.getDefault().post(9031);
                }
            }
        });

        // The sender name comes from the content's fromName field.
        viewHolder.nameView.setText(message.getContent().getFromName());
        // Text is set only when the content has no msgCodes, meaning msgCodes is null or empty.
        if ((message.getContent().getMsgCodes() == null || "".equals(message.getContent().getMsgCodes())) && message.getContent() != null) {
            viewHolder.messageView.setText(message.getContent().getMsgString());
        }
    }


    private String convertNormalStringToSpannableString(String text) {
        String matchText = text.startsWith("[") && text.endsWith("]") ? text + " " : text;
        Matcher matcher = EMOTION_URL.matcher(matchText);
        while (matcher.find()) {
            matcher.group(0);
        }
        return text;
    }


    /**
     * 带地址，时间
     */
    class ImageBubbleCaptionViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headView;
        private TextView timeView;
        private BubbleImageView imageView;
        /**
         * addressView receives the street address only when a district exists. Otherwise
         * districtView shows the address alone and addressView is left untouched.
         */
        private TextView addressView;
        private TextView districtView;

        public ImageBubbleCaptionViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.tb_other_user_icon);
            timeView = itemView.findViewById(R.id.chat_time);
            imageView = itemView.findViewById(R.id.image_view);
            addressView = itemView.findViewById(R.id.address);
            districtView = itemView.findViewById(R.id.caption);
        }
    }


    /**
     * Holder for received images (type 3): avatar, time label, and the bubble the picture loads
     * into.
     */
    class ImageBubbleOnlyViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headView;
        private TextView timeView;
        private BubbleImageView imageView;

        public ImageBubbleOnlyViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.tb_other_user_icon);
            timeView = itemView.findViewById(R.id.chat_time);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }


    /**
     * Binds a received image: avatar (a tap reports (position, 0)), time label, read receipt, the
     * picture, a tap that opens the chat's image gallery at this picture, and a long press
     * reporting type 3.
     */
    private void fromImgUserLayout(ImageBubbleOnlyViewHolder viewHolder, final ImMessage message, int position) {
        ImageLoader.loadAvatar(context, friendHeadUrl, viewHolder.headView);

        //点击头像查看个人信息
        viewHolder.headView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        //显示时间
        if (position != 0) {
            // Same time-label rule as the call rows: the label shows only when ChatTimeUtils
            // returns text for this gap, and row 0 always shows one.
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null && !time.equals("")) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(time);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(time);
        }

        // First bind of an unread received message. The stored row is reloaded by its database id
        // and saved as read, and the in-memory copy is flagged too, so later rebinds skip this
        // block and the id is reported only once. If the stored row no longer exists, only the
        // in-memory flag and the report happen.
        if (!message.isRead()) {
            ImMessage actionMesage = SugarRecord.findById(ImMessage.class, message.getId());
            if (null != actionMesage) {
                actionMesage.setRead(true);
                actionMesage.save();
            }

            message.setRead(true);
            long currentTime = 0;
            // timefirst keeps the moment of the first mark-as-read; any later read leaves it
            // unchanged.
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            currentTime = System.currentTimeMillis();
            List<String> str = new ArrayList<>();
            str.add(message.getMsgId());
            // The id goes out in a one-element list, and the clear() right after empties that list
            // once the listener returns.
            onreadmsgListenler.onMessagesRead(str);
            str.clear();
        }

        //显示内容
        if (message.getContent().getFileUrl() != null && message.getContent().getFileUrl().contains(".gif")) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            // Glide is tied to the application context, so the request follows the app's lifecycle
            // instead of the activity's.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(ImageLoader.resolveUrl(message.getContent().getFileUrl()));
            requestBuilder.apply(requestOptions);
            requestBuilder.into(viewHolder.imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            ImageLoader.loadImage(context.getApplicationContext(),message.getContent().getFileUrl(),viewHolder.imageView);
        }

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any playing voice stops before the preview opens. Type 1 selects the single-chat
                // message store for the gallery.
                stopPlayVoice();
                startImgPreview(message, 1);
            }
        });

        viewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reports type 3 together with the bubble view; returning true means no click
                // follows the long press.
                onlongclickMsgListenler.onLongClick2(position, 3, viewHolder.imageView);
                return true;
            }
        });
    }


    /**
     * Binds a received location: avatar, time label, read receipt, address text, the map snapshot,
     * a tap that opens the map, and a long press reporting type 29.
     */
    private void fromLocationUserLayout(ImageBubbleCaptionViewHolder viewHolder, final ImMessage message, int position) {
        ImageLoader.loadAvatar(context, friendHeadUrl, viewHolder.headView);

        //点击头像查看个人信息
        viewHolder.headView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        //显示时间
        if (position != 0) {
            // The gap to the previous row's send time decides whether the label shows; position 0
            // always shows it.
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null && !time.equals("")) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(time);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(time);
        }

        if (!message.isRead()) {
            ImMessage actionMesage = SugarRecord.findById(ImMessage.class, message.getId());
            if (null != actionMesage) {
                actionMesage.setRead(true);
                actionMesage.save();
            }

            message.setRead(true);
            long currentTime = 0;
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            currentTime = System.currentTimeMillis();
            List<String> str = new ArrayList<>();
            str.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(str);
            str.clear();
        }

        //显示地址
        if (TextUtils.isEmpty(message.getContent().getDistrict())) {
            viewHolder.districtView.setText(message.getContent().getAddr());
        } else {
            viewHolder.addressView.setText(message.getContent().getAddr());
            viewHolder.districtView.setText(message.getContent().getDistrict());
        }

        // The snapshot URL is resolved by ImageLoader. Glide caches only the decoded RESOURCE on
        // disk, not the original download.
        String mapUrl = ImageLoader.resolveUrl(message.getContent().getUrl());
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(mapUrl);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(viewHolder.imageView);

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                // Opens the map at the stored latitude and lut values, labelled
                // "district,address". A null district is joined in as the text null.
                toLocationActivity(message.getContent().getLat(), message.getContent().getLut(),
                        message.getContent().getDistrict() + "," + message.getContent().getAddr());
            }
        });

        viewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reports type 29 so the screen knows this is a location row.
                onlongclickMsgListenler.onLongClick2(position, 29, viewHolder.imageView);
                return true;
            }
        });
    }


    /**
     * 文本消息
     */
    class GifTextViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headView;
        private TextView timeView;
        /**
         * translateView (layout id name_text) is the control whose tap sends the row to
         * mFanYiOnClick.
         */
        private TextView translateView;
        private GifTextView contentView;

        public GifTextViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.tb_other_user_icon);
            timeView = itemView.findViewById(R.id.chat_time);
            translateView = itemView.findViewById(R.id.name_text);
            contentView = itemView.findViewById(R.id.content);

            GifTextView nameView = itemView.findViewById(R.id.gif_text);
        }

    }


    /**
     * Binds a received text message: avatar, time label, span text, read receipt, a long press
     * reporting type 2, and a translateView tap whose request type depends on the translation
     * fields.
     */
    private void fromMsgUserLayout(GifTextViewHolder viewHolder, final ImMessage message, int position) {
        ImageLoader.loadAvatar(context, friendHeadUrl, viewHolder.headView);

        //点击头像查看个人信息
        viewHolder.headView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        //显示时间
        if (position != 0) {
            // Label shown only for gaps ChatTimeUtils reports; the first row always gets one.
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null && !time.equals("")) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(time);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(time);
        }

        //显示内容
        viewHolder.contentView.setVisibility(View.VISIBLE);

        // The GifTextView builds the spans itself from the raw text, using the adapter's Handler;
        // false is passed as the last argument.
        viewHolder.contentView.setSpanText(handler, message.getContent().getMsgString(), false);

        if (!message.isRead()) {
            ImMessage actionMesage = SugarRecord.findById(ImMessage.class, message.getId());
            if (null != actionMesage) {
                actionMesage.setRead(true);
                actionMesage.save();
            }

            message.setRead(true);
            long currentTime = 0;
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            currentTime = System.currentTimeMillis();
            List<String> str = new ArrayList<>();
            str.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(str);
            str.clear();
        }

        viewHolder.contentView.setTag(position);
        viewHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Type code 2 is the same value the sent-text rows report, so the screen's menu
                // does not depend on direction.
                onlongclickMsgListenler.onLongClick2(position, 2, viewHolder.contentView);
                return true;
            }
        });

        //点击事件
        viewHolder.translateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases. If isShowFY equals "1", type 2 is sent with an empty text.
                // Otherwise, a non-empty content_fy sends type 1, also with an empty text.
                // Otherwise the original message text is sent with type 0. A message never handled
                // before has both fields null, so its first tap sends its text with type 0.
                if (message.getIsShowFY() != null && "1".equals(message.getIsShowFY())) {
                    mFanYiOnClick.onFanYiClick("", position, 2);
                } else {
                    if (message.getContent_fy() != null && !"".equals(message.getContent_fy())) {
                        mFanYiOnClick.onFanYiClick("", position, 1);
                    } else {
                        mFanYiOnClick.onFanYiClick(message.getContent().getMsgString(), position, 0);
                    }
                }
            }
        });

    }


    /**
     * Holder for received red packets of types 17 and 306. background, titleText and hint switch
     * between a normal look and the look for redPacketType "3".
     */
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
            avatar = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            background = (ImageView) view.findViewById(R.id.img_hb);
            titleText = (TextView) view.findViewById(R.id.buttom);
            hint = (TextView) view.findViewById(R.id.status_text);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            messageText = (TextView) view.findViewById(R.id.beizhu);
            clickArea = (RelativeLayout) view.findViewById(R.id.relative_redpacket);
        }
    }


    /**
     * Binds a received type-17 red packet: the look chosen by redPacketType, the avatar, the time
     * label, a tap reporting code 0, and the remark line.
     */
    private void fromRedPacketUserLayout(ImageRemarkViewHolder viewHolder, final ImMessage message, int position) {
        ImageLoader.loadAvatar(context, friendHeadUrl, viewHolder.avatar);
        if (message != null){
            // redPacketType "3" gets the small_hbimg_s background, no hint and the
            // title_red_packet_kl title. Any other value, or a null content, gets the default look
            // with the hint shown.
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                viewHolder.background.setBackgroundResource(R.mipmap.small_hbimg_s);
                viewHolder.hint.setVisibility(View.GONE);
                viewHolder.titleText.setText(context.getResources().getString(R.string.title_red_packet_kl));
            }else{
                viewHolder.background.setBackgroundResource(R.mipmap.small_hbimg);
                viewHolder.hint.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText(context.getResources().getString(R.string.mobile_yx_red_package));
            }
        }
        //点击头像查看个人信息
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        //显示时间
        if (position != 0) {
            // Time label by the shared rule: shown when the gap to the previous row produces text,
            // and always shown on row 0.
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null && !time.equals("")) {
                viewHolder.timeText.setVisibility(View.VISIBLE);
                viewHolder.timeText.setText(time);
            } else {
                viewHolder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            viewHolder.timeText.setVisibility(View.VISIBLE);
            viewHolder.timeText.setText(time);
        }

        viewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null){
                    // Code 0 tells the screen this is a received ordinary red packet.
                    mRedPacketOnClick.onRedPacketClick(message,0);
                }
            }
        });


        // Only an empty remark is replaced by the default text; a null remark is passed to setText
        // unchanged.
        viewHolder.messageText.setText("".equals(message.getContent().getMsg()) ?
                context.getString(R.string.ordinary_red_packet_messagemr) : message.getContent().getMsg());
    }


    /**
     *  转账消息
     */
    class AmountRemarkViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headView;
        private TextView timeView;
        private TextView remarkView;
        private TextView amountView;
        private TextView titleView;
        private RelativeLayout rootLayout;

        /**
         * Used for received transfers of types 18, 20 and 301, whichever layout method binds them.
         */
        public AmountRemarkViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.img_hb);
            headView = itemView.findViewById(R.id.tb_other_user_icon);
            timeView = itemView.findViewById(R.id.chat_time);
            remarkView = itemView.findViewById(R.id.beizhu);
            amountView = itemView.findViewById(R.id.tv_money1);
            titleView = itemView.findViewById(R.id.buttom);
            rootLayout = itemView.findViewById(R.id.relative_transfer);
        }
    }


    /**
     * Binds a received type-18 transfer: avatar with a fallback lookup, time label, a fixed
     * escaped title, the remark or look_detail when the remark is empty, the amount to two
     * decimals, and a tap reporting code 2.
     */
    private void fromTransferUserLayout(AmountRemarkViewHolder viewHolder, final ImMessage message, int position) {
        // friendHeadUrl must be non-null here. When it is empty, the avatar comes from the friend
        // looked up by the message's fromId, the sender.
        String headurl=friendHeadUrl;
        if(headurl.length()<=0)
        {
            // The friend must be found here, since getHeadUrl is called on the lookup result
            // directly.
            headurl=ToolsUtils.getFriendById(""+message.getFromId()).getHeadUrl();
        }

        ImageLoader.loadAvatar(context, headurl, viewHolder.headView);

        //点击头像查看个人信息
        viewHolder.headView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        //显示时间
        if (position != 0) {
            // The gap to the previous row decides the label; the first row always shows it.
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null && !time.equals("")) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(time);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(time);
        }
        viewHolder.titleView.setText("\u4e91\u4fe1\u4f59\u989d\u8f6c\u8d26");

        if(message.getContent()!=null)
        {
            // StringUtils.isEmpty decides whether the remark or the look_detail text is shown.
            if (StringUtils.isEmpty(message.getContent().getMsg())) {
                viewHolder.remarkView.setText(context.getResources().getString(R.string.look_detail));
            }else{
                viewHolder.remarkView.setText(message.getContent().getMsg());
            }
            // getAmount, not getAmt, is read here. An empty or unparseable amount shows 0.00.
            viewHolder.amountView.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }

        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null){
                    // Code 2 identifies a received type-18 transfer; the sent side of type 18 uses
                    // 3.
                    mRedPacketOnClick.onRedPacketClick(message,2);
                }
            }
        });
    }



    /**
     * Holder for the error-tip row. onCreateViewHolder inflates it for view type 493777284, which
     * is 444444 × 1111, the code of a self-sent type-444444 message.
     */
    class ErrTipViewHolder extends RecyclerView.ViewHolder {

        private TextView contentView;
        private TextView titleView;
        private LinearLayout tipLayout;

        public ErrTipViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_withdraw);
            titleView = itemView.findViewById(R.id.content_text);
            tipLayout = itemView.findViewById(R.id.tip_layout);
        }
    }


    /**
     * Shows the message text inside the tip layout and makes the layout visible.
     */
    private void errTipLayout(ErrTipViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.tipLayout.setVisibility(View.VISIBLE);
        //显示内容
        viewHolder.contentView.setText(message.getContent().getMsgString());
    }



    /**
     * Called with no null check on taps of file rows (code 4) and video rows (code 30), so it must
     * be set before such rows can be tapped.
     */
    private OnDownloadClickListener onclickDownloadListenler;


    /**
     * viewType is 4 when a file must be fetched, whether because it was never downloaded or
     * because the local copy is missing. It is 30 for any tap on a video bubble.
     */
    public interface OnDownloadClickListener {
        void onDownloadClick(int position, int viewType);
    }


    public interface OnMessagesReadListener {
        /**
         * Receives one-element lists of message ids as received messages are first bound; the
         * adapter clears each list after the call.
         */
        void onMessagesRead(List<String> messageIdList);
    }


    public interface OnAvatarClickListener {
        /**
         * Called with the row position when a press on a burn-after-reading bubble ends or is
         * cancelled.
         */
        void onAvatarClick(int position);
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * The chat screens override one of the two forms; the adapter calls onSendError.
     */
    public interface OnSendErrorListener {
        /**
         * Icons on failed sends call onSendError. Its default forwards to onResend, whose default
         * does nothing, so a listener overriding neither method makes the tap do nothing.
         */
        default void onSendError(int position) {
            onResend(position);
        }

        default void onResend(int position) {
        }
    }


    public interface OnMessageActionListener {
        /**
         * Called from the confirm button of the dialog opened by the first span of a received
         * proposal.
         */
        void onResend(ImMessage message);

        /**
         * Called from the clickable span on the user's own proposal.
         */
        void onDelete(ImMessage message);

        /**
         * Called from the second span of a received proposal when no earlier choice blocks it.
         */
        void onSexCancel(ImMessage message);
    }


    public interface OnVoiceReadListener {
        void onVoiceRead(int position);
    }


    OnVoiceReadListener voiceIsRead;

    private OnSendErrorListener sendErrorListener;

    OnItemClickListener onStartplayVoice;


    public interface LongClickListener {
        /**
         * viewtype codes: 2 text, 3 image, 4 file, 16 voice, 29 location, 30 video, 31 press start
         * on a burn-after-reading bubble, and 34 emoji text and consent proposals.
         */
        void onLongClick2(int position, int viewtype, View view);
    }


    public interface OnFanYiClickListener {
        /**
         * type 0 carries the message text. Types 1 and 2 carry an empty string, and the screen
         * tells them apart by the position.
         */
        void onFanYiClick(String msg, int position, int type);
    }



    public interface HeadClickListener {
        /**
         * mHeadType is 0 when the avatar of a received row is tapped and 1 for the user's own
         * avatar on most sent rows.
         */
        void onHeadUserClick(int position, int mHeadType);

        /**
         * Receives the stored text of the user's withdrawn message when its re-edit hint is
         * tapped.
         */
        void WithDrawReEdit(String s);
    }

    /*
     * The names ChatActivity gives the listeners above; each hands its own method to the one the
     * adapter calls.
     */
    public interface OnStartPlayVoiceListener extends OnItemClickListener {
        /**
         * Implement onStartPlay; the default onItemClick forwards to it, so the adapter can keep
         * the object as an OnItemClickListener.
         */
        void onStartPlay(int position);

        @Override
        default void onItemClick(int position) {
            onStartPlay(position);
        }
    }

    public interface OnImessageLongClickListener extends ImMessageOnLongClickListener {
    }

    public interface OnHeadUserClickListener extends HeadClickListener {
        /**
         * Only onHeadUserClick is bridged to onHeadClick; WithDrawReEdit still needs its own
         * implementation.
         */
        void onHeadClick(int position, int type);

        @Override
        default void onHeadUserClick(int position, int type) {
            onHeadClick(position, type);
        }
    }

    public interface OnTouchUpListener extends OnAvatarClickListener {
        /**
         * Implement onTouchUp; the default onAvatarClick forwards to it, and the
         * burn-after-reading touch handlers call onAvatarClick when a press ends.
         */
        void onTouchUp(int position);

        @Override
        default void onAvatarClick(int position) {
            onTouchUp(position);
        }
    }


    /**
     * Holder for received type-34 rows, both emoji or sticker text and consent proposals. Both
     * binders give contentLayout a 6 dp top margin.
     */
    private class EmojiTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView timeText;
        private BQMMMessageText contentText;
        private TextView nameText;
        private LinearLayout contentLayout;

        public EmojiTextViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            nameText = (TextView) view.findViewById(R.id.name_text);
            contentText = (BQMMMessageText) view.findViewById(R.id.content);
            GifTextView gifText = (GifTextView) view.findViewById(R.id.gif_text);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.chat_layout);
            contentLayout = (LinearLayout) view.findViewById(R.id.add_buttom);
        }
    }


    /**
     * Holder for received voice messages (type 16). clickArea is the unread dot, divider is the
     * animated speaker whose id becomes the row position, transferRow is the tap target, and
     * noteRow is the bubble whose width follows the length.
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
            avatar = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            transferRow = (LinearLayout) view.findViewById(R.id.voiceLayout);
            durationText = (TextView) view.findViewById(R.id.voiceLength);
            clickArea = view.findViewById(R.id.unread_dot);
            noteRow = (LinearLayout) view.findViewById(R.id.voice_receiver_image);
            divider = view.findViewById(R.id.voice_anim);
        }
    }


    //对方转账消息
    private void fromTransferUserLayout2(AmountRemarkViewHolder holder, ImMessage message, int position) {
        // A received type-20 transfer. When friendHeadUrl is empty, the avatar falls back to the
        // friend found by the message's destId, if any. friendHeadUrl must not be null here,
        // because its length is read.
        String url = friendHeadUrl;
        ImFriendEntivity friendEntivity = ToolsUtils.getFriendById(message.getDestId() + "");
        if (url.length() <= 0 && friendEntivity != null) {
            url = friendEntivity.getHeadUrl();
        }
        ImageLoader.loadAvatar(context, url, holder.headView);
        holder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            // The previous row's send time is passed as a string; an empty result hides the label,
            // and row 0 always shows it.
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (timeStr != null && !timeStr.equals("")) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(timeStr);
            } else {
                holder.timeView.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(timeStr);
        }

        if (message.getContent() != null) {
            // The remark is always yet_receive_money here, whatever the message carries.
            holder.remarkView.setText(R.string.yet_receive_money);
            holder.amountView.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    // Code 3 identifies a received type-20 transfer; the sent side of type 20 uses
                    // 2.
                    mRedPacketOnClick.onRedPacketClick(message, 3);
                }
            }
        });
    }


    //转账 转账结果消息
    private void fromTransferUserLayout3(AmountRemarkViewHolder holder, ImMessage message, int position) {
        // A type-301 transfer from the friend. The destId lookup runs only when friendHeadUrl is
        // empty, and the avatar stays empty if no friend matches.
        String url = friendHeadUrl;
        if (url.length() <= 0) {
            ImFriendEntivity friendEntivity = ToolsUtils.getFriendById(message.getDestId() + "");
            if (friendEntivity != null) {
                url = friendEntivity.getHeadUrl();
            }
        }
        ImageLoader.loadAvatar(context, url, holder.headView);
        holder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            // Label only where ChatTimeUtils reports a gap; row 0 always.
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (timeStr != null && !timeStr.equals("")) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(timeStr);
            } else {
                holder.timeView.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(timeStr);
        }

        holder.titleView.setText("支付宝转账");
        holder.remarkView.setText("已到账");
        // The remark is appended to the title set just above, so that title must be set first. An
        // empty remark leaves the plain title.
        if (!TextUtils.isEmpty(message.getContent().getYxRemark())) {
            holder.titleView.append("（备注：" + message.getContent().getYxRemark() + "）");
        }

        if (message.getContent() != null) {
            // Reads getAmt, not getAmount as types 18 and 20 do. For example, an amt of "8.5"
            // shows as ¥8.50.
            holder.amountView.setText("¥" + getdoubTwoMoney(message.getContent().getAmt()));
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    // Code 6 is used for type-301 rows in either direction.
                    mRedPacketOnClick.onRedPacketClick(message, 6);
                }
            }
        });
    }


    //对方性同意消息
    private void fromUserSexAgreeLayout(final EmojiTextViewHolder holder, final ImMessage message, final int position) {
        // Binds a received consent proposal or reply. It sets the avatar and top margin, the time
        // label and read receipt, then, by sexStatus, a proposal with two clickable spans or one
        // of three fixed replies, plus a long press reporting type 34.
        ImageLoader.loadAvatar(context, friendHeadUrl, holder.avatar);
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
        // A 6 dp gap above the content row, converted to pixels by DensityUtils2.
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
            // The usual gap check against the previous row decides the label; position 0 always
            // shows it.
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
        // The same first-bind read receipt as text rows: the database row and the in-memory copy
        // are flagged, then the id is reported once.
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
            mList.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(mList);
            mList.clear();
        }
        holder.contentText.setVisibility(View.VISIBLE);

        // sexStatus 1 builds the proposal with clickable choices, while 2, 3 and 4 show fixed
        // replies. Any other value leaves the text unset here.
        if (message.getContent().getSexStatus() == 1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("我终于鼓起勇气想对你说:喜欢你!愿意未来一段时间内一起约会恋爱(包括可能发生性关系)吗?我是认真真诚的，若不同意，当我没说哈。是否愿意: 不愿意   愿意");
            // This span opens the receive dialog. Its offsets 75 to 77, and the 69 to 72 of the
            // second span, count characters in the fixed text above, so any change to that text
            // must move them too.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // When getSexActionStatus is 2 or 3, both spans show the tip dialog instead of
                    // acting; null counts as neither.
                    if (message.getContent().getSexActionStatus() != null && (message.getContent().getSexActionStatus() == 2 || message.getContent().getSexActionStatus() == 3)) {
                        showSexAgreeTipDialog("重新选择，需先撤回之前的决定。也可自己直接打字发送消息给对方。");
                        return;
                    }
                    showSexAgreeReceiveDialog(message);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.blue));
                    ds.setUnderlineText(true);
                }
            }, 75, 77, 0);
            // The second span skips the dialog and calls onSexCancel directly, after the same
            // 2-or-3 check.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (message.getContent().getSexActionStatus() != null && (message.getContent().getSexActionStatus() == 2 || message.getContent().getSexActionStatus() == 3)) {
                        showSexAgreeTipDialog("重新选择，需先撤回之前的决定。也可自己直接打字发送消息给对方。");
                        return;
                    }
                    if (onSexAgreeListener != null) {
                        onSexAgreeListener.onSexCancel(message);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.blue));
                    ds.setUnderlineText(true);
                }
            }, 69, 72, 0);


            // LinkMovementMethod is what routes taps to the ClickableSpans; without it they would
            // only be drawn.
            holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.contentText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        } else {
            if (message.getContent().getSexStatus() == 2) {
                holder.contentText.setText("好啊，我愿意，非常乐意!");
            } else if (message.getContent().getSexStatus() == 3) {
                holder.contentText.setText("对不起，我不能接受。");
            } else if (message.getContent().getSexStatus() == 4) {
                holder.contentText.setText("我决定撤回性同意意愿，截止目前，行为未发生或未违背双方意愿");
            }
        }
        holder.contentText.setTag(position);
        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Consent rows report type 34, the same code as emoji text rows.
                onlongclickMsgListenler.onLongClick2(position, 34, holder.contentText);
                return true;
            }
        });
    }


    //对方语音消息
    private void fromVoiceUserLayout(TransferNoteRowViewHolder holder, ImMessage message, int position) {
        // Binds a received voice message: avatar, time label, unread dot, playing animation, long
        // press reporting 16, the tap handler, the whole-second length, and a bubble width that
        // grows with the length.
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
            // The previous send time decides the label; row 0 always shows it.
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
        // The dot is hidden first and then shown only on a match, so a recycled row does not keep
        // the dot of its old position.
        if (holder.clickArea != null) {
            holder.clickArea.setVisibility(View.GONE);
        }
        // 未读语音显示提示点
        if (holder.clickArea != null && unReadPosition != null) {
            // Compares the row position as a decimal string. For row 5 the list must contain "5".
            for (String key : unReadPosition) {
                if (key.equals(position + "")) {
                    holder.clickArea.setVisibility(View.VISIBLE);
                }
            }
        }
        // The speaker's id becomes the adapter position so stopPlayVoice can find this view with
        // findViewById on the activity and reset its frame.
        holder.divider.setId(position);
        // Only the row whose position equals voicePlayPosition starts the voice_play_receiver
        // frame animation; every other row shows the still frame.
        if (position == voicePlayPosition) {
            holder.divider.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
            holder.divider.setBackgroundResource(R.drawable.voice_play_receiver);
            AnimationDrawable frameAnimation = (AnimationDrawable) holder.divider.getBackground();
            frameAnimation.start();
        } else {
            holder.divider.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        }
        holder.transferRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClick2(position, 16, holder.transferRow);
                return true;
            }
        });
        // The tap handler receives the adapter, holder, message and position.
        holder.transferRow.setOnClickListener(new VoiceMessageClickListener(this, holder, message, position));

        float userVoiceTime = message.getContent().getUserVoiceTime();
        BigDecimal bigDecimal = new BigDecimal(userVoiceTime);
        // The length is rounded half up to one decimal, then truncated to whole seconds. For
        // example, 3.96 s becomes 4.0 and shows 4", while 3.94 s becomes 3.9 and shows 3".
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        int voice_time = bigDecimal.intValue();
        holder.durationText.setText(voice_time + "\"");
        ViewGroup.LayoutParams lParams = holder.noteRow.getLayoutParams();
        // Width is mMinItemWith plus mMaxItemWith / 120 per second. On a 1080-pixel screen, 10 s
        // gives 162 + 45 = 207 px and 60 s gives 432 px. No upper limit is applied.
        lParams.width = (int) (mMinItemWith + (mMaxItemWith / 120.0f * message.getContent().getUserVoiceTime()));
        holder.noteRow.setLayoutParams(lParams);
    }


    //支付宝红包消息
    private void fromZfbRedPacketUserLayout(ImageRemarkViewHolder holder, ImMessage message, int position) {
        // Binds a received type-306 packet: the Zfb look unless redPacketType is "3", the avatar,
        // the time label, a tap reporting code 7, and the remark line.
        ImageLoader.loadAvatar(context, friendHeadUrl, holder.avatar);
        if (message != null) {
            // The test is the reverse of the type-17 one, but the outcome matches: a null content
            // or any type other than "3" gets the default Zfb look.
            if (message.getContent() == null || !"3".equals(message.getContent().getRedPacketType())) {
                holder.background.setBackgroundResource(R.mipmap.red_packet_zfb);
                holder.hint.setVisibility(View.VISIBLE);
                holder.titleText.setText(context.getResources().getString(R.string.mobile_zfb_red_package));
            } else {
                holder.background.setBackgroundResource(R.mipmap.small_hbimg_s);
                holder.hint.setVisibility(View.GONE);
                holder.titleText.setText(context.getResources().getString(R.string.title_red_packet_kl));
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
            // The label follows the gap to the previous row; the first row always shows it.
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
                    // Code 7 identifies a received type-306 packet.
                    mRedPacketOnClick.onRedPacketClick(message, 7);
                }
            }
        });

        // An empty remark shows the default packet text, and null is passed through unchanged.
        holder.messageText.setText("".equals(message.getContent().getMsg()) ? context.getString(R.string.ordinary_red_packet_messagemr) : message.getContent().getMsg());
    }



    static class FrompayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tb_other_user_icon)
        ImageView headicon;
        @BindView(R.id.tv_money1)
        TextView txt_money;

        @BindView(R.id.chat_time)
        TextView chat_time;

        @BindView(R.id.beizhu)
        TextView beizhu;

        @BindView(R.id.buttom)
        TextView buttom;

        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;

        @BindView(R.id.img_hb)
        ImageView imageHb;

        @BindView(R.id.chat_name)
        TextView name;

        protected FrompayforViewHolder() {
            super(null);
        }
    }




    /**
     * Holder for received burn-after-reading images (type 31).
     */
    class ImageBubbleTimeViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView chatTime;
        private BubbleImageView bubble;

        public ImageBubbleTimeViewHolder(View itemView) {
            super(itemView);
            avatar = (NiceImageView) itemView
                    .findViewById(R.id.tb_other_user_icon);//头像
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);//时间
            bubble = (BubbleImageView) itemView.findViewById(R.id.image_view);//内容
        }
    }


    /**
     * Binds a received burn-after-reading row: avatar, time label, read receipt and a touch
     * handler on the bubble. No picture is loaded into the bubble here.
     */
    private void fromuserreaddeleteLayout(final ImageBubbleTimeViewHolder holder, final ImMessage message, final int position) {


        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        /**
         *时间显示
         */
        if (position != 0) {

            // The gap to the previous row decides the label; row 0 always shows it.
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(distanceTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(distanceTime);
        }
        // Reading is recorded on first bind, before the bubble is pressed: the stored row is saved
        // as read and its id reported once.
        if (!message.isRead()) {
            ImMessage oneByID = SugarRecord.findById(ImMessage.class, message.getId());
            if (oneByID != null) {
                oneByID.setRead(true);
                oneByID.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> msgid = new ArrayList<>();
            msgid.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(msgid);
            msgid.clear();
        }

        holder.bubble.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press start reports (position, 31) through the long-press listener with no
                // delay. Release or cancel then tells onTouchUplistener, so the screen gets both
                // ends of the hold.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onlongclickMsgListenler.onLongClick2(position, 31, holder.bubble);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onAvatarClick(position);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onAvatarClick(position);
                        }
                        break;
                }

                // Returning true for every event keeps the bubble as the target of the whole
                // gesture, so UP or CANCEL always reaches this handler after DOWN.
                return true;
            }
        });
    }



    private void fromuserpayforLayout(final FrompayforViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.headicon);
        holder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        /**
         *时间显示
         */
        if (position != 0) {

            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(distanceTime);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(distanceTime);
        }

        holder.buttom.setText(context.getResources().getString(R.string.sam_trans));
        try {
            String amt = message.getContent().getAmt();
            holder.txt_money.setText(amt);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null) {
                    if (message != null) {
                        mRedPacketOnClick.onRedPacketClick(message, 5);
                    }
                }

            }
        });
    }

    /**
     * Binds a received type-34 row that is not a consent row: margin, avatar, time label, read
     * receipt, then either stickers decoded from msgCodes or emoji text in a bubble, plus a long
     * press that suppresses the following release.
     */
    private void fromuseremojitextLayout(final EmojiTextViewHolder holder, final ImMessage message, final int position) {
        ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
        contentLayoutParams.topMargin = DensityUtils2.dp2px(6.0F);
        holder.contentLayout.setLayoutParams(contentLayoutParams);
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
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
        /**
         *时间显示
         */
        if (position != 0) {

            // Label only for gaps ChatTimeUtils reports; always on row 0.
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(distanceTime);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(distanceTime);
        }
        // First bind flags the message read in the database and in memory, then reports its id
        // once.
        if (!message.isRead()) {
            ImMessage oneByID = SugarRecord.findById(ImMessage.class, message.getId());
            if (oneByID != null) {
                oneByID.setRead(true);
                oneByID.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> msgid = new ArrayList<>();
            msgid.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(msgid);
            msgid.clear();
        }


        holder.contentText.setVisibility(View.VISIBLE);
        // Non-empty msgCodes means a sticker message. The codes are parsed as a JSON array and
        // shown on a transparent background with a 10 dp right margin and 100 dp stickers.
        if(message.getContent().getMsgCodes()!=null&&message.getContent().getMsgCodes().length()>0){
            try {
                JSONArray jarray = new JSONArray(message.getContent().getMsgCodes());
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                int padding = DensityUtils2.dp2px(10.0F);
                mParams.rightMargin = padding;
                holder.contentText.setLayoutParams(mParams);
                holder.contentText.setBackgroundResource(R.color.transparent);
                // The received side passes an empty text and the fixed type facetype along with
                // the codes.
                holder.contentText.showMessage("", "facetype", jarray);
                holder.contentText.setStickerSize(DensityUtils2.dp2px(100.0F));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else if(message.getContent()!=null) {
            // Plain emoji text gets the chat bubble background, with 100 dp stickers, 20 dp emoji,
            // and unicode emoji drawn at 1.5 times the text size.
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.contentText.setLayoutParams(mParams);
            holder.contentText.setBackgroundResource(R.drawable.chatfrom_bg_focused);
            holder.contentText.showMessage(message.getContent().getMsgString(), "emojitype", null);

            holder.contentText.setStickerSize(DensityUtils2.dp2px(100.0F));
            holder.contentText.setEmojiSize(DensityUtils2.dp2px(20.0F));
            holder.contentText.setUnicodeEmojiSpanSizeRatio(1.5f);
        }
        holder.contentText.setTag(Integer.valueOf(position));
        // true once a long press happened, so the following ACTION_UP is consumed
        final boolean[] longClicked = {false};
        holder.contentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true on ACTION_UP after a long press swallows the release, so the
                // view's own touch handling never sees it and no click or span fires. Every other
                // event returns false and passes through.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    return longClicked[0];
                }
                // Each new press clears the flag, so one long press affects only its own release.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    longClicked[0] = false;
                }
                return false;
            }
        });

        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                longClicked[0] = true;
                onlongclickMsgListenler.onLongClick2(position, 34, holder.contentText);
                return true;
            }
        });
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

        public ImageBubbleViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            bubble = (BubbleImageView) itemView.findViewById(R.id.image_view);
            duration = (TextView) itemView.findViewById(R.id.duration);
        }
    }

    /**
     * Binds a received video: avatar, time label, read receipt, duration, thumbnail, a tap
     * reporting code 30 to the download listener, and a long press reporting 30.
     */
    private void fromuserVedioLayout(final ImageBubbleViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        /**
         *时间显示
         */
        if (position != 0) {

            // The previous row's time sets whether the label appears; position 0 always shows it.
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(distanceTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(distanceTime);
        }
        // The same read-on-first-bind step as other received rows.
        if (!message.isRead()) {
            ImMessage oneByID = SugarRecord.findById(ImMessage.class, message.getId());
            if (oneByID != null) {
                oneByID.setRead(true);
                oneByID.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> msgid = new ArrayList<>();
            msgid.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(msgid);
            msgid.clear();
        }

        int vedioSize = message.getContent().getVedioSize();
        // The size value is read as milliseconds and printed as minutes and seconds in UTC, so the
        // local zone adds no offset. For example, 83000 shows 01:23. Values of an hour or more
        // show only the minutes and seconds past the whole hour.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String format = formatter.format(vedioSize);
        holder.duration.setText(format);

        int width = ScreenUtils.getScreenWidth() / 3;
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        RequestBuilder<Drawable> load = Glide.with(context.getApplicationContext())
                .load(ImageLoader.getImageUrl(message.getContent().getGetVedioBitmapUrl()));
        load.apply(options);
        load.into(holder.bubble);

        holder.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopPlayVoice();
                // Any tap goes to onDownloadClick with code 30; this row does not check whether
                // the video is already stored locally.
                onclickDownloadListenler.onDownloadClick(position, 30);
            }
        });

        /**
         * 给气泡添加长按监听
         */
        holder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onlongclickMsgListenler.onLongClick2(position, 30, holder.bubble);
                return true;
            }
        });

    }


    /**
     * ButterKnife fills the annotated fields in the constructor, so the inflated layout must
     * contain every bound id.
     */
    static class FromAaViewHolder extends RecyclerView.ViewHolder {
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

        public FromAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a received type-40 AA row: avatar, time label, a pay status text from isPayed, the
     * remark or aa_brife, and a tap that opens AAActivity.
     */
    private void fromuseraaLayout(final FromAaViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.headicon);
        holder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        /**
         *时间显示
         */
        if (position != 0) {

            // Label shown when the gap to the previous row yields text; row 0 always.
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(distanceTime);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(distanceTime);
        }



        // isPayed chooses between the two pay_money strings shown in the amount view.
        if (message.isPayed()) {
            holder.txt_money.setText(context.getResources().getString(R.string.pay_money_1));
        } else {
            holder.txt_money.setText(context.getResources().getString(R.string.pay_money_2));
        }

        // Any exception while reading the remark is swallowed and the view keeps its previous
        // text.
        try {
            String beizhu = message.getContent().getMsg();
            if (beizhu != null && !StringUtils.isEmpty(beizhu)) {
                holder.beizhu.setText(beizhu);
            } else {
                holder.beizhu.setText(context.getResources().getString(R.string.aa_brife));
            }
        } catch (Exception e) {

        }

        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is passed as the data extra with tag 2; the sent side passes tag 1
                // for the same activity.
                Intent intent = new Intent(context, AAActivity.class);
                intent.putExtra("data", message);
                intent.putExtra("tag", 2);
                context.startActivity(intent);
            }
        });
    }









    /**
     * Binds a received file: avatar, time label, read receipt, name, size, download status and
     * progress, a tap that opens or fetches the file, and a long press reporting 4.
     */
    private void fromuserFileLayout(final FileViewHolder2 holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        /**
         *时间显示
         */
        if (position != 0) {

            // The time check against the previous row decides the label; row 0 always shows it.
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(distanceTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(distanceTime);
        }
        // First bind saves the read flag and reports the id once.
        if (!message.isRead()) {
            ImMessage oneByID = SugarRecord.findById(ImMessage.class, message.getId());
            if (oneByID != null) {
                oneByID.setRead(true);
                oneByID.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> msgid = new ArrayList<>();
            msgid.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(msgid);
            msgid.clear();
        }


        try {
            final String fileName = message.getContent().getFileName();
            final String fileSize = message.getContent().getFileSize();
            boolean filished = message.getContent().isFilished();//true下载完成，false下载中
            // Progress only applies to the row whose id equals msgID. There, 0 hides the bar, and
            // any other value shows the bar and the percent. At 100 the text switches to down_yes
            // and the bar hides. For example, progressint 40 shows a bar at 40 and the text 40%.
            if (msgID != null && message.getMsgId().equals(msgID)) {
                if (progressint == 0) {
                    holder.progress.setVisibility(View.GONE);
                } else {
                    holder.progress.setVisibility(View.VISIBLE);
                    holder.progress.setProgress(progressint);
                    holder.statusText.setText(progressstr + "%");
                    if (progressint == 100) {
                        holder.statusText.setText(context.getResources().getString(R.string.down_yes));
                        holder.progress.setVisibility(View.GONE);
                    }
                }
            }
            // A finished download always ends as down_yes with no bar. An unfinished one shows
            // down_no unless it is the current transfer with non-zero progress, which keeps its
            // percent.
            if (filished) {
                holder.statusText.setText(context.getResources().getString(R.string.down_yes));
                holder.progress.setVisibility(View.GONE);
            }else if (msgID == null || !message.getMsgId().equals(msgID) || progressint == 0) {
                holder.statusText.setText(context.getResources().getString(R.string.down_no));
            }
            holder.amountText.setText(fileName);
            holder.fileSize.setText(fileSize);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopPlayVoice();
                    // The local path is derived from the file URL, not read from the message.
                    String localPath = ChatUtils.getLocalFilePath(message.getContent().getFileUrl());
                    if (message.getContent().isFilished()) {
                        // A finished file with a null local path makes the tap do nothing.
                        if (localPath == null) {

                        } else {
                            // A finished file whose local copy is missing shows a toast and asks
                            // for a new download with code 4.
                            if (new File(localPath).exists() == false) {
                                Toast.makeText(context,
                                        context.getResources().getString(R.string.file_no),
                                        Toast.LENGTH_SHORT).show();
                                onclickDownloadListenler.onDownloadClick(position, 4);
                            } else {
                                Intent openFileIntent = ChatUtils.getOpenFileIntent(localPath);
                                // A null open intent means nothing could be built for this path,
                                // and a toast is shown instead.
                                if (openFileIntent == null) {
                                    Toast.makeText(context, "文件已被移动或删除", Toast.LENGTH_SHORT).show();
                                } else {
                                    context.startActivity(openFileIntent);
                                }

                            }
                        }
                    } else {
                        // An unfinished file is fetched through the download listener with code 4.
                        onclickDownloadListenler.onDownloadClick(position, 4);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception in this block shows the parse-failure toast. The tap listener may then
            // be unset, while the long press below is still set.
            ToastUtils2.show(context.getResources().getString(R.string.file_jiexi_fail));

        }
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onlongclickMsgListenler.onLongClick2(position, 4, holder.container);
                return true;
            }
        });

    }



    /**
     * Shows the friend's nickname in double quotes before the withdrawamsg text. A nickname that
     * was never set shows as the text null.
     */
    private void fromwithdrawLayout(WithdrawViewHolder holder, ImMessage message, int position) {
        holder.container.setVisibility(View.VISIBLE);
        holder.contentText.setText("\"" + friendNickName + "\"" + context.getResources().getString(R.string.withdrawamsg));
    }


    /**
     * Shared by withdrawal notices, the default row for unknown view types, and nocaseLayout.
     * hintText is the re-edit link that only the user's own withdrawals show.
     */
    class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private TextView hintText;
        private LinearLayout container;

        public WithdrawViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.tv_withdraw);
            hintText = (TextView) view.findViewById(R.id.content_text);
            container = (LinearLayout) view.findViewById(R.id.tip_layout);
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
        /**
         * statusText shows a percent, down_yes or down_no depending on the transfer state.
         */
        private TextView statusText;
        private ProgressBar progress;
        private TextView extraText;
        private RelativeLayout container;

        public FileViewHolder2(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            ImageView icon = (ImageView) itemView.findViewById(R.id.fileIcon);
            amountText = (TextView) itemView.findViewById(R.id.fileName);
            fileSize = (TextView) itemView.findViewById(R.id.fileSize);
            statusText = (TextView) itemView.findViewById(R.id.fileState);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            extraText = (TextView) itemView.findViewById(R.id.nickname);
            container = (RelativeLayout) itemView.findViewById(R.id.relative_file);

        }
    }


  /**
   * Reads the file at the given path fully into memory, then decodes it with inSampleSize 3 to
   * shrink it. Returns null when the file is missing or reading fails, and BitmapFactory also
   * returns null when the bytes are not an image.
   */
  public static Bitmap getLoacalBitmap(String url) {
    try {
      FileInputStream fis = new FileInputStream(url);
      BufferedInputStream bis = new BufferedInputStream(fis);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      byte[] buffer = new byte[2048];
      int len = 0;
      // Copies 2048 bytes at a time until read returns -1 at end of file.
      while ((len = bis.read(buffer)) > 0) {
        baos.write(buffer, 0, len);
        baos.flush();
      }
      fis.close();
      bis.close();
      baos.close();
      byte[] data = baos.toByteArray();
      BitmapFactory.Options opts = new BitmapFactory.Options();
      opts.inSampleSize = 3;
      return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;

  }


  /**
   * Binds a received contact card (type 28): avatar, time label, read receipt, the card's own
   * avatar, nickname and IM line, and a tap that opens the contact's details.
   */
  private void setFromUserFriendMp(final FromFriendCardHolder holder, final ImMessage message, final int position) {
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
      ImMessage lastMsg = userList.get(position - 1);
      // The gap between this card and the previous row decides the label; row 0 always shows it.
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), lastMsg.getSendTime() + "");
      if (timestr != null && !timestr.equals("")) {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(timestr);
      } else {
        holder.timeText.setVisibility(View.GONE);
      }
    } else {
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
      holder.timeText.setVisibility(View.VISIBLE);
      holder.timeText.setText(timestr);
    }

    // Same one-time read receipt as the other received rows.
    if (!message.isRead()) {
      ImMessage msg = SugarRecord.findById(ImMessage.class, message.getId());
      if (msg != null) {
        msg.setRead(true);
        msg.save();
      }
      message.setRead(true);
      if (timefirst == -1) {
        timefirst = System.currentTimeMillis();
      }
      long timelast = System.currentTimeMillis();
      List<String> list = new ArrayList<>();
      list.add(message.getMsgId());
      onreadmsgListenler.onMessagesRead(list);
      list.clear();
    }

    try {
      if (message.getContent()!=null){
        ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.contentImage);
        holder.label.setText(message.getContent().getNickName());
        // An IM value that is null, empty or the literal text null hides the line with INVISIBLE,
        // which keeps its space in the layout.
        if (message.getContent().getIM()==null||message.getContent().getIM().equals("")||message.getContent().getIM().equals("null")){
          holder.detail.setVisibility(View.INVISIBLE);
        }else {
          holder.detail.setText("IM ："+message.getContent().getIM());
        }
      }
      holder.cardView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // A blank contact id makes the tap do nothing. Otherwise the id must be a decimal
          // number, because Long.parseLong runs inside the click, outside the surrounding try.
          if (message.getContent().getContactId()!=null&&!"".equals(message.getContent().getContactId())){
            Intent intent = new Intent(context, FriendDetailActivity.class);
            intent.putExtra("id",Long.parseLong(message.getContent().getContactId()));
            intent.putExtra("yxId",message.getContent().getYxId());
            context.startActivity(intent);
          }
        }
      });
    }catch (Exception e){
      e.printStackTrace();
    }

  }



  /**
   * Binds a received type-42 billing row: time label, avatar, read receipt, enterprise name, and a
   * tap that offers text, image or video before opening IssueBillingActivity.
   */
  private void setFromUserBilling(AvatarLabelViewHolder holder, ImMessage message, int position) {
    if (position != 0) {
      ImMessage lastMsg = userList.get(position - 1);
      // The label appears only for gaps ChatTimeUtils reports, and always on the first row.
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), lastMsg.getSendTime() + "");
      if (timestr != null && !timestr.equals("")) {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(timestr);
      } else {
        holder.timeText.setVisibility(View.GONE);
      }
    } else {
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
      holder.timeText.setVisibility(View.VISIBLE);
      holder.timeText.setText(timestr);
    }
    ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
    holder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mHeadUserOnClick != null) {
          mHeadUserOnClick.onHeadUserClick(position, 0);
        }
      }
    });

    // The read receipt runs once on the first bind of an unread row.
    if (!message.isRead()) {
      ImMessage msg = SugarRecord.findById(ImMessage.class, message.getId());
      if (msg != null) {
        msg.setRead(true);
        msg.save();
      }
      message.setRead(true);
      if (timefirst == -1) {
        timefirst = System.currentTimeMillis();
      }
      long timelast = System.currentTimeMillis();
      List<String> list = new ArrayList<>();
      list.add(message.getMsgId());
      onreadmsgListenler.onMessagesRead(list);
      list.clear();
    }
    holder.enterpriceText.setText(message.getContent().getEnterpriceName());
    holder.itemRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The radio dialog hands back the chosen label, so each choice is recognised by comparing
        // it with the same three resource strings used to build the list.
        DialogUtils.showRadioDialog(context, "", new String[]{context.getResources().getString(R.string.sendtext), context.getResources().getString(R.string.sendimg), context.getResources().getString(R.string.sendvideo)}, new DialogUtils.ConfirmListener() {
          @Override
          public void confirm(String uriString) {
            if (context.getResources().getString(R.string.sendtext).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              // The received side passes contentType as "text", "iv" or "video"; the sent side
              // passes an int type instead.
              intent.putExtra("contentType", "text");
              context.startActivity(intent);
            } else if (context.getResources().getString(R.string.sendimg).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              intent.putExtra("contentType", "iv");
              context.startActivity(intent);
            } else if (context.getResources().getString(R.string.sendvideo).equals(uriString)) {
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
   * The current local time as yyyy-MM-dd HH:mm, to the minute. getDay and getTime use it as "now"
   * and as the default for missing times.
   */
  @SuppressLint("SimpleDateFormat")
  public static String returnTime() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    return sdf.format(new Date());
  }



  /**
   * Holder for sent billing rows (view type 46662 = 42 × 1111). nickname shows one of two request
   * status strings chosen by isRead.
   */
  class AvatarLabelNicknameViewHolder extends RecyclerView.ViewHolder {
    private NiceImageView avatar;
    private TextView timeText;
    private TextView enterpriceText;

    private TextView nickname;

    private View itemRoot;

    public AvatarLabelNicknameViewHolder(View itemView) {
      super(itemView);
      itemRoot = itemView;
      avatar = (NiceImageView) itemView.findViewById(R.id.tb_my_user_icon);
      timeText = (TextView) itemView.findViewById(R.id.time_text);
      enterpriceText = (TextView) itemView.findViewById(R.id.enterprice);
      ImageView iv = (ImageView) itemView.findViewById(R.id.face_icon);
      nickname = (TextView) itemView.findViewById(R.id.nickname);
    }
  }


  /**
   * Holder for received billing rows (type 42). itemRoot is the whole row and is the tap target.
   */
  class AvatarLabelViewHolder extends RecyclerView.ViewHolder {
    private NiceImageView avatar;
    private TextView timeText;
    private TextView enterpriceText;

    private View itemRoot;

    public AvatarLabelViewHolder(View itemView) {
      super(itemView);
      itemRoot = itemView;
      avatar = (NiceImageView) itemView.findViewById(R.id.avatar);
      timeText = (TextView) itemView.findViewById(R.id.time_text);
      enterpriceText = (TextView) itemView.findViewById(R.id.enterprice);
    }
  }


    /**
     * Holder for received contact cards (type 28). cardView is the whole row and is the tap target
     * that opens the contact's details.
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
            avatar = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            contentImage = (ImageView) root.findViewById(R.id.image_head);
            label = (TextView) root.findViewById(R.id.txt_name);
            detail = (TextView) root.findViewById(R.id.im_text);
        }
    }


    /**
     * Holder for sent contact cards (view type 31108 = 28 × 1111), with a nickname line that shows
     * the read status text.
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
            avatar = (NiceImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            contentImage = (ImageView) root.findViewById(R.id.image_head);
            label = (TextView) root.findViewById(R.id.txt_name);
            detail = (TextView) root.findViewById(R.id.im_text);
            ImageView statusIcon = (ImageView) root.findViewById(R.id.my_send_fail);
            nickname = (TextView) root.findViewById(R.id.nickname);
        }
    }


  /**
   * Parses the string and formats it with df. An empty string stays 0 and shows 0.00. Null or
   * unparseable text throws inside the try and also shows 0.00. For example, "12.5" becomes 12.50.
   */
  private String getdoubTwoMoney(String money) {
    double dMoney = 0;
    try {
      if (!"".equals(money)) {
        dMoney = Double.parseDouble(money);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return df.format(dMoney);
  }


  /**
   * Fallback for any type the bind switch does not list: it shows the message text in the
   * withdrawal-style tip row, which the default case of onCreateViewHolder also inflates.
   */
  private void nocaseLayout(WithdrawViewHolder holder, ImMessage message) {
    holder.container.setVisibility(View.VISIBLE);
    holder.contentText.setText(message.getContent().getMsgString());
  }


  /**
   * Binds a sent type-42 billing row: avatar with a tap reporting (position, 1), time label,
   * request status text, enterprise name, and the same three-choice dialog as the received row.
   */
  private void setToUserBilling(AvatarLabelNicknameViewHolder holder, ImMessage message, int position) {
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
      ImMessage lastMsg = userList.get(position - 1);
      // Label only when ChatTimeUtils yields text for the gap; row 0 always shows it.
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), lastMsg.getSendTime() + "");
      if (timestr != null && !timestr.equals("")) {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(timestr);
      } else {
        holder.timeText.setVisibility(View.GONE);
      }
    } else {
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
      holder.timeText.setVisibility(View.VISIBLE);
      holder.timeText.setText(timestr);
    }
    // isRead selects the request status string shown in nickname.
    if (message.isRead()) {
      holder.nickname.setText(context.getResources().getString(R.string.yourequestalrady));
    } else {
      holder.nickname.setText(context.getResources().getString(R.string.yourequestnotdo));
    }
    holder.enterpriceText.setText(message.getContent().getEnterpriceName());
    holder.itemRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DialogUtils.showRadioDialog(context, "", new String[]{context.getResources().getString(R.string.sendtext), context.getResources().getString(R.string.sendimg), context.getResources().getString(R.string.sendvideo)}, new DialogUtils.ConfirmListener() {
          @Override
          public void confirm(String uriString) {
            if (context.getResources().getString(R.string.sendtext).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              // The sent side passes an int type: 0 for text, 1 for image and 2 for video.
              intent.putExtra("type", 0);
              context.startActivity(intent);
            } else if (context.getResources().getString(R.string.sendimg).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              intent.putExtra("type", 1);
              context.startActivity(intent);
            } else if (context.getResources().getString(R.string.sendvideo).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              intent.putExtra("type", 2);
              context.startActivity(intent);
            }
          }
        }).show();
      }
    });
  }


  /**
   * Binds a sent contact card: avatar, time label, status text from isRead, the card's avatar,
   * nickname and IM line, and a tap that opens the contact's details.
   */
  private void setToUserFriendMp(final IconLabelNicknameViewHolder holder, final ImMessage message, final int position) {
    ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
    holder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mHeadUserOnClick != null) {
          mHeadUserOnClick.onHeadUserClick(position, 1);
        }
      }
    });
    holder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mHeadUserOnClick != null) {
          mHeadUserOnClick.onHeadUserClick(position, 0);
        }
      }
    });
    if (position != 0) {
      ImMessage lastMsg = userList.get(position - 1);
      // The gap to the previous row decides the label; position 0 always shows it.
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), lastMsg.getSendTime() + "");
      if (timestr != null && !timestr.equals("")) {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(timestr);
      } else {
        holder.timeText.setVisibility(View.GONE);
      }
    } else {
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
      holder.timeText.setVisibility(View.VISIBLE);
      holder.timeText.setText(timestr);
    }
    if (message.isRead()) {
      holder.nickname.setText(context.getResources().getString(R.string.yourequestalrady));
    } else {
      holder.nickname.setText(context.getResources().getString(R.string.yourequestnotdo));
    }
    try {
      if (message.getContent()!=null){
        ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.contentImage);
        holder.label.setText(message.getContent().getNickName());
        // null, an empty string or the literal text null hide the IM line but keep its space.
        if (message.getContent().getIM()==null||message.getContent().getIM().equals("")||message.getContent().getIM().equals("null")){
          holder.detail.setVisibility(View.INVISIBLE);
        }else {
          holder.detail.setText("IM ："+message.getContent().getIM());
        }
      }

      holder.cardView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Non-blank contact ids must be decimal numbers, because they are parsed with
          // Long.parseLong at tap time.
          if (message.getContent().getContactId()!=null&&!"".equals(message.getContent().getContactId())){
            Intent intent = new Intent(context, FriendDetailActivity.class);
            intent.putExtra("id",Long.parseLong(message.getContent().getContactId()));
            intent.putExtra("yxId",message.getContent().getYxId());
            context.startActivity(intent);
          }
        }
      });

    }catch (Exception e){
      e.printStackTrace();
    }

  }


  /**
   * Builds the custom alert view, then shows the given text with a fixed title and one confirm
   * button whose handler does nothing more. setCancelable(false) is passed to the builder.
   */
  private void showSexAgreeTipDialog(String content) {
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    builder.buildAlertView();
    builder.setTitle("提示");
    builder.setCancelable(false);
    builder.setMessage(content);
    builder.setPositiveButton("确定", new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });
    builder.show();
  }


  /**
   * Dialog behind the first span of a received proposal. Confirm calls onSexAgreeListener.onResend
   * with the message, and cancel has no handler.
   */
  private void showSexAgreeReceiveDialog(final ImMessage message) {
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    builder.buildAlertView();
    builder.setCancelable(false);
    builder.setPositiveButton("确定", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onSexAgreeListener != null) {
          onSexAgreeListener.onResend(message);
        }
      }
    });
    builder.setNegativeButton("取消", null);
    builder.show();
  }


  /**
   * Opens a full-screen gallery of the chat's images starting at the tapped one. The chat partner
   * is worked out from the message direction, all type-3 messages with that partner are loaded,
   * and each is turned into the best available source.
   */
  private void startImgPreview(ImMessage msg, int type) {
    String myId = ChatUtils.getCurrentUserId();
    String toId = "";
    // If the current user sent the message, the partner is its destination; otherwise the partner
    // is its sender.
    if (TextUtils.equals("" + msg.getFromId(), myId)) {
      toId = "" + msg.getDestId();
    } else {
      toId = "" + msg.getFromId();
    }

    List<String> list = new ArrayList<>();
    List<ImMessage> datas = null;
    // 1: single chat, 2: group chat
    if (type == 1) {
      // Both stores are asked for type-3 messages between the user and the partner. Any other type
      // leaves datas null, and the gallery opens empty.
      datas = ImMessageHandler.getInstance().loadMessagesByType(3, myId, toId);
    } else if (type == 2) {
      datas = GroupMessageManager.getInstance().getMessagesByType(3, myId, toId);
    }
    int index = 0;
    if (datas != null && datas.size() > 0) {
      for (int i = 0; i < datas.size(); i++) {
        ImMessage message = datas.get(i);
        // The last message whose id matches sets the start index. With no match, the gallery
        // starts at 0.
        if (TextUtils.equals(message.getMsgId(), msg.getMsgId())) {
          index = i;
        }

        // prefer the local file, then the remote url, then the raw message text
        if (TextUtils.isEmpty(message.getContent().getFilePath()) == false && new File(message.getContent().getFilePath()).exists()) {
          list.add(message.getContent().getFilePath());
        } else if (TextUtils.isEmpty(message.getContent().getFileUrl()) == false) {
          list.add(message.getContent().getFileUrl());
        } else {
          list.add(message.getContent().getMsgString());
        }
      }
    }

    // The popup is stored so getImagePreviewPopupView can return the latest one.
    imagePreviewPopupView = ImagePreviewPopuDialog.showImagePreviewDialog(context, index, list);
  }

    /**
     * Holder for sent locations (view type 32219 = 29 × 1111), using the chatting_* ids of that
     * layout.
     */
    class ImageBubbleCaptionStatusViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView nickname;
        private TextView timeText;
        private ImageView sendStatusIcon;
        private RelativeLayout container;
        private BubbleImageView bubble;
        private TextView caption;
        private TextView addrText;

        public ImageBubbleCaptionStatusViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.chatting_avatar_iv);
            timeText = (TextView) view.findViewById(R.id.chatting_time_tv);
            bubble = view.findViewById(R.id.chatting_content_iv);
            addrText = view.findViewById(R.id.tv_addr_title);
            caption = view.findViewById(R.id.tv_video_caption);
            sendStatusIcon = view.findViewById(R.id.chatting_status_iv);
            container = view.findViewById(R.id.chatting_content_container);
            nickname = view.findViewById(R.id.chatting_nicd_tv);
        }
    }


    /**
     * Holder for sent images (view type 3333); nickname is the read or sent status line.
     */
    class ImageBubbleStatusRowViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView timeText;
        private ImageView sendStatusIcon;
        private LinearLayout container;
        private BubbleImageView bubble;
        private TextView nickname;
        public ImageBubbleStatusRowViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            sendStatusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            container = (LinearLayout) view.findViewById(R.id.image_group);
            bubble = (BubbleImageView) view.findViewById(R.id.image_view);
            nickname = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Holder for sent text (view type 2222).
     */
    class GifStatusViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView timeText;
        private GifTextView gifContent;
        private ImageView sendStatusIcon;
        private TextView nickname;
        public GifStatusViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            gifContent = (GifTextView) view.findViewById(R.id.gif_content);
            sendStatusIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            nickname = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * Holder for sent red packets, view types 18887 (17 × 1111) and 339966 (306 × 1111).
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
            avatar = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            packetIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            timeText = (TextView) view.findViewById(R.id.time_text);
            messageText = (TextView) view.findViewById(R.id.beizhu);
            clickLayout = (RelativeLayout) view.findViewById(R.id.relative_redpacket);
            icon = (ImageView) view.findViewById(R.id.img_hb);
            bottomText = (TextView) view.findViewById(R.id.buttom);
            hint = (TextView) view.findViewById(R.id.status_text);
        }
    }



    /**
     * Holder for sent transfers of view types 19998, 22220 and 334411, which are 18, 20 and 301
     * times 1111.
     */
    class AmountRemarkStatusViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView timeText;
        private ImageView packetIcon;
        private RelativeLayout clickLayout;
        private TextView bottomText;
        private TextView amount;
        private TextView remark;

        public AmountRemarkStatusViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.chatting_avatar_iv);
            ImageView icon = view.findViewById(R.id.iv_red_icon);
            packetIcon = view.findViewById(R.id.chatting_status_iv);
            timeText = (TextView) view.findViewById(R.id.chatting_time_tv);
            remark = view.findViewById(R.id.chatting_red_packet_message_tv);
            amount = (TextView) view.findViewById(R.id.chatting_red_packet_amount_tv);
            clickLayout = (RelativeLayout) view.findViewById(R.id.relative_transfer);
            bottomText = (TextView) view.findViewById(R.id.chatting_red_packet_tip_tv);
        }
    }



    // 聊天 图片
    private void toImgUserLayout(final ImageBubbleStatusRowViewHolder holder, final ImMessage message, final int position) {

        // Binds a sent image: own avatar with a tap reporting (position, 1), the send state icon,
        // the read or sent label, the time label, the picture from the best source, a tap to the
        // gallery, and a long press reporting 3.
        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        int sentStatus = message.getSendState();
        // 0 means sending: a looping spinner is shown and the status line is hidden. 1 means sent:
        // the icon is hidden and the status line is shown. 2 means failed: the resend icon is
        // shown and a tap calls onSendError(position). Any other value leaves the icon as it was.
        switch (sentStatus) {
            case 0:
                an = AnimationUtils.loadAnimation(context, R.anim.spinner_load_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_loading);
                holder.sendStatusIcon.startAnimation(an);
                an.startNow();
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A message still sending more than 10,000 ms after its send time is switched to
                // failed, marked unread and saved. For example, a send 12 s ago becomes state 2.
                // This bind still shows the spinner; the next bind shows the resend icon.
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 1: //已发送，未读
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 2: //重发，发送失败
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_resend);
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                holder.sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            // The resend is reported by position, so the screen finds the message
                            // in its own list.
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
            default:
                break;
        }
        // The status text follows isRead; its visibility was already set by the state switch
        // above.
        if (message.isRead()) {
            holder.nickname.setText(context.getResources().getString(R.string.already_read));
        } else {
            holder.nickname.setText(context.getResources().getString(R.string.already_send));
        }


        //时间显示
        if (position != 0) {
            // Label only when ChatTimeUtils returns text for the gap to the previous row; row 0
            // always shows it.
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }

        holder.container.setVisibility(View.VISIBLE);

        String imgUrl = "";
        // Source order: the local file when its path exists on disk, then the remote URL, then the
        // raw message text.
        if (!TextUtils.isEmpty(message.getContent().getFilePath()) && new File(message.getContent().getFilePath()).exists())
            imgUrl = message.getContent().getFilePath();
        else if (!TextUtils.isEmpty(message.getContent().getFileUrl()))
            imgUrl = message.getContent().getFileUrl();
        else imgUrl = message.getContent().getMsgString();


        // Any source containing ".gif" skips the disk cache. Other sources cache both original and
        // decoded data.
        if (imgUrl.contains(".gif")) {

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(ImageLoader.getImageUrl(imgUrl));
            requestBuilder.apply(options);
            requestBuilder.into(holder.bubble);


        } else {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(ImageLoader.getImageUrl(imgUrl));
            requestBuilder.apply(options);
            requestBuilder.into(holder.bubble);
        }

        holder.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                startImgPreview(message, 1);
            }
        });

        holder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClick2(position, 3, holder.bubble);
                return true;
            }
        });
    }



    /**
     * 打开地图位置
     */
    private void toLocationActivity(double lat, double lut, String address2) {
        // Hands the latitude, the lut value and the label to LocationHelper, which opens the map.
        LocationHelper.getInstance().openToLocation(context, lat, lut, address2);
    }


    // 聊天 位置
    private void toLocationUserLayout(final ImageBubbleCaptionStatusViewHolder holder, final ImMessage message, final int position) {

        // Binds a sent location: own avatar, send state, read or sent label, time label, address
        // text, map snapshot, a long press reporting 29, and a tap that opens the map.
        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        int sentStatus = message.getSendState();
        // Same three send states as sent images, including the 10-second switch from sending to
        // failed.
        switch (sentStatus) {
            case 0:
                an = AnimationUtils.loadAnimation(context, R.anim.spinner_load_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_loading);
                holder.sendStatusIcon.startAnimation(an);
                an.startNow();
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 1: //已发送，未读
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 2: //重发，发送失败
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_resend);
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                holder.sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
            default:
                break;
        }
        if (message.isRead()) {
            holder.nickname.setText(context.getResources().getString(R.string.already_read));
        } else {
            holder.nickname.setText(context.getResources().getString(R.string.already_send));
        }

        String imgurl = "";
        //时间显示
        if (position != 0) {
            // The label depends on the gap to the previous send time; the first row always shows
            // it.
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }
        holder.container.setVisibility(View.VISIBLE);

        try {
            // A failure while reading the location fields is printed. imgurl then keeps whatever
            // was read before the failure.
            imgurl = message.getContent().getUrl();
            // With no district, the caption shows the address. With a district, the address goes
            // into addrText and the district into the caption.
            if (TextUtils.isEmpty(message.getContent().getDistrict())) {
                holder.caption.setText(message.getContent().getAddr());
            } else {
                holder.addrText.setText(message.getContent().getAddr());
                holder.caption.setText(message.getContent().getDistrict());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String mImgUrl = ImageLoader.getImageUrl(imgurl);

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(mImgUrl);
        requestBuilder.apply(options);
        requestBuilder.into(holder.bubble);
        holder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClick2(position, 29, holder.bubble);
                return true;
            }
        });

        holder.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                if (message.getContent() != null) {
                    // The map opens only when the message has content.
                    toLocationActivity(message.getContent().getLat(), message.getContent().getLut(), message.getContent().getDistrict() + "," + message.getContent().getAddr());
                }
            }
        });

    }



    /**
     * Binds a sent text message: own avatar, send state, time label, the span text, and a long
     * press reporting 2.
     */
    private void toMsgUserLayout(final GifStatusViewHolder holder, final ImMessage message, final int position) {


        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        int sentStatus = message.getSendState();
        // Sending, sent and failed states as in the other sent rows; a message stuck sending for
        // over 10 s is saved as failed.
        switch (sentStatus) {
            case 0:
                an = AnimationUtils.loadAnimation(context, R.anim.spinner_load_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_loading);
                holder.sendStatusIcon.startAnimation(an);
                an.startNow();
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 1: //已发送，未读
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 2: //重发，发送失败
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_resend);
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                holder.sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
            default:
                break;
        }
        //时间显示
        if (position != 0) {
            // The label depends on the gap to the previous row; row 0 always shows it.
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }
        holder.gifContent.setVisibility(View.VISIBLE);

        holder.gifContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClick2(position, 2, holder.gifContent);
                return true;
            }
        });

        // The span text is built by the GifTextView using the adapter's Handler.
        holder.gifContent.setSpanText(handler, message.getContent().getMsgString(), false);


        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }



    /**
     * Binds a sent type-17 red packet: own avatar, the look chosen by redPacketType, a hidden
     * status icon, the time label, a tap reporting code 1, and the remark or best_wishes.
     */
    private void toRedPacketUserLayout(final RedPacketViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        if (message != null) {

            // redPacketType "3" gets icon_pass_hongbao, no hint and the pass_red_packet text;
            // anything else gets the gift icon with the hint.
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) { //口令红包
                holder.icon.setBackgroundResource(R.drawable.icon_pass_hongbao);
                holder.hint.setVisibility(View.GONE);
                holder.bottomText.setText(context.getResources().getString(R.string.pass_red_packet));
            } else {
                holder.icon.setBackgroundResource(R.drawable.gift_chat_icon);
                holder.hint.setVisibility(View.VISIBLE);
                holder.bottomText.setText(context.getResources().getString(R.string.green_packet));
            }
        }

        // Sent packets never show a sending or failed icon; the icon is always cleared and hidden.
        holder.packetIcon.clearAnimation();
        holder.packetIcon.setVisibility(View.GONE);


        //时间显示
        if (position != 0) {
            // The usual gap check against the previous row decides the label.
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 1); //1 普通或口令红包
                }
            }
        });
        // An empty remark shows best_wishes; the received side uses a different default string.
        holder.messageText.setText("".equals(message.getContent().getMsg()) ? context.getString(R.string.best_wishes) : message.getContent().getMsg());
    }



    /**
     * Binds a sent type-18 transfer: own avatar, a hidden status icon, the time label, the fixed
     * escaped title, the remark or look_detail, the amount, and a tap reporting code 3.
     */
    private void toTransferUserLayout(final AmountRemarkStatusViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        holder.packetIcon.clearAnimation();
        holder.packetIcon.setVisibility(View.GONE);

        //时间显示
        if (position != 0) {
            // Label when the gap to the previous row produces text; always on row 0.
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }

        holder.bottomText.setText("\u4e91\u4fe1\u4f59\u989d\u8f6c\u8d26");
        if (message.getContent() != null) {
            String remarkText = !StringUtils.isEmpty(message.getContent().getMsg()) ? message.getContent().getMsg()
                    : context.getResources().getString(R.string.look_detail);
            holder.remark.setText(remarkText);
            // The amount comes from getAmount and is shown with two decimals, or 0.00 when empty
            // or unparseable.
            holder.amount.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 3);
                }
            }
        });
    }



    /**
     * Binds a sent type-20 transfer: the remark is always transfer_manage_accounts, the amount
     * comes from getAmount, and a tap reports code 2.
     */
    private void toTransferUserLayout2(final AmountRemarkStatusViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        holder.packetIcon.clearAnimation();
        holder.packetIcon.setVisibility(View.GONE);

        //时间显示
        if (position != 0) {
            // The previous row's time decides the label; position 0 always shows it.
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }

        if (message.getContent() != null) {
            holder.remark.setText(context.getResources().getString(R.string.transfer_manage_accounts));
            holder.amount.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 2);
                }
            }
        });
    }



    /**
     * Binds a sent type-301 transfer, mirroring fromTransferUserLayout3 but with escaped strings
     * and the user's own avatar; a tap reports code 6.
     */
    private void toTransferUserLayout3(final AmountRemarkStatusViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        holder.packetIcon.clearAnimation();
        holder.packetIcon.setVisibility(View.GONE);

        //时间显示
        if (position != 0) {
            // The label appears only for gaps ChatTimeUtils reports; always on row 0.
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }

        holder.bottomText.setText("\u652f\u4ed8\u5b9d\u8f6c\u8d26");
        holder.remark.setText("\u5df2\u5230\u8d26");
        // The remark is appended after the escaped title inside escaped brackets; an empty remark
        // leaves the title alone.
        if (!TextUtils.isEmpty(message.getContent().getYxRemark())) {
            holder.bottomText.append("\uff08\u5907\u6ce8\uff1a" + message.getContent().getYxRemark() + "\uff09");
        }
        if (message.getContent() != null) {
            // Shows getAmt to two decimals after an escaped prefix.
            holder.amount.setText("\u00a5" + getdoubTwoMoney(message.getContent().getAmt()));
        }

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 6);
                }
            }
        });
    }


    /**
     * 文件（自己发送）
     */
    private class FileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for sent files (view type 4444). progressText shows the percent or the send_yes
         * text.
         */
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
            avatar = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            ImageView icon = (ImageView) itemView.findViewById(R.id.fileIcon);
            amountText = (TextView) itemView.findViewById(R.id.fileName);
            fileSizeText = (TextView) itemView.findViewById(R.id.fileSize);
            progressText = (TextView) itemView.findViewById(R.id.fileState);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            sendStateIcon = (ImageView) itemView.findViewById(R.id.my_send_fail);
            container = (RelativeLayout) itemView.findViewById(R.id.image_group);

        }
    }


    /**
     * 文件交易记录进画面
     */
    private void touserFileLayout(final FileViewHolder holder, final ImMessage message, final int position) {
        // avatar
        ImageLoader.display(context, selfHeadImg,
                holder.avatar);

        // Sent file row: own avatar with a tap reporting (position, 1), send state, read label,
        // time label, name and size, progress, a tap that opens or fetches the file, and a long
        // press reporting 4.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        switch (message.getSendState()) {
            case 0: // 消息发送中
                // The animation is loaded by a literal resource id, not an R.anim name like the
                // other sent rows use; the icon is the loading mipmap.
                an = AnimationUtils.loadAnimation(context,
                        2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStateIcon
                        .setBackgroundResource(R.mipmap.loading);
                holder.sendStateIcon.startAnimation(an);
                an.startNow();
                holder.sendStateIcon.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The same 10-second rule applies: a file still in state 0 after 10,000 ms is
                // saved as failed and unread.
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 1: // 消息发送已成功
                holder.sendStateIcon.clearAnimation();
                holder.sendStateIcon.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 2: // 消息发送失败
                holder.sendStateIcon.clearAnimation();
                holder.sendStateIcon
                        .setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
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
            holder.nickname.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.nickname.setText(context.getResources().getString(R.string.read_no));
        }

        // 发送时间
        if (position == 0) {
            String time = ChatTimeUtils.formatChatTime(
                    message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        } else {
            // The previous row's send time is turned into a string for ChatTimeUtils; an empty
            // result hides the label.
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


        // Only the row whose id matches msgID reacts. Progress 0 hides the bar, and any other
        // value shows the bar with the percent. Unlike received files, 100 does not change the
        // text; only isFilished does.
        if (msgID != null && message.getMsgId().equals(msgID)) {
            if (progressint == 0) {
                holder.progress.setVisibility(View.GONE);
            } else {
                holder.progressText.setText(progressstr + "%");
                holder.progress.setProgress(progressint);
                holder.progress.setVisibility(View.VISIBLE);

            }

        }

        // A finished file shows send_yes and hides the bar, whatever progress was last set.
        if (isFilished) {
            holder.progressText.setText(context.getResources().getString(R.string.send_yes));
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
                    // Only messages whose sync field is "1" try a local copy first; any other
                    // value goes straight to a download request with code 4.
                    String localUrl = ChatUtils.getLocalFilePath(message.getContent().getFileUrl());//url
                    if (message.getContent().isFilished()) {//是否下载完成
                        // A finished file with a null local path makes the tap do nothing.
                        if (localUrl != null) {
                            File file = new File(localUrl);//判断该路径是否存在
                            if (!file.exists()) {

                                //不存在则需重新下载
                                Toast.makeText(context, context.getResources().getString(R.string.file_no), Toast.LENGTH_SHORT).show();
                                onclickDownloadListenler.onDownloadClick(position, 4);
                                return;
                            }
                            // A null intent shows a toast instead of starting an activity.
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
                onlongclickMsgListenler.onLongClick2(position, 4, holder.container);
                return true;
            }
        });
    }


    /**
     * 红包交易记录进画面
     */
    private void toZfbRedPacketUserLayout(final RedPacketViewHolder holder,
                                          final ImMessage message, final int position) {

        // avatar
        ImageLoader.display(context, selfHeadImg,
                holder.avatar);
        // Binds a sent type-306 packet: own avatar, the look chosen by redPacketType, a hidden
        // status icon, the time label, a tap reporting code 8, and the remark.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        if (message != null) {
            // "3" gets the small_hbimg_s image with no hint; anything else gets the Zfb packet
            // image and the hint.
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                //如果是领取红包消息回执
                holder.icon.setBackgroundResource(R.mipmap.small_hbimg_s);
                holder.hint.setVisibility(View.GONE);
                holder.bottomText.setText(context.getResources().getString(R.string.title_red_packet_kl));
            } else {
                //发送的是红包
                holder.icon.setBackgroundResource(R.mipmap.red_packet_zfb);
                holder.hint.setVisibility(View.VISIBLE);
                holder.bottomText.setText(context.getResources().getString(R.string.mobile_zfb_red_package));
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
            // The time gap to the previous row decides whether the label shows.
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
                    mRedPacketOnClick.onRedPacketClick(message, 8);
                }
            }
        });
        // An empty remark shows the default packet text; null is passed to setText unchanged.
        if ("".equals(message.getContent().getMsg())) {
            holder.messageText.setText(context.getString(R.string.ordinary_red_packet_messagemr));
        } else {
            holder.messageText.setText(message.getContent().getMsg());
        }

    }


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

        /**
         * Holder for sent voice messages (view type 17776). clickArea (id click_area) is the
         * animated speaker whose id becomes the row position.
         */
        public TransferNoteViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            contentLayout = (LinearLayout) view.findViewById(R.id.voiceLayout);
            durationText = (TextView) view.findViewById(R.id.voiceLength);
            noteRow = (LinearLayout) view.findViewById(R.id.voiceBubble);
            clickArea = view.findViewById(R.id.click_area);
            sendStateIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            nickname = (TextView) view.findViewById(R.id.nickname);
        }
    }


    /**
     * 语音消息进画面
     */
    private void toVoiceUserLayout(final TransferNoteViewHolder holder, final ImMessage message, final int position) {

        // The whole bind is in one try, so an exception part-way, such as a null content, is
        // printed and leaves the remaining views as they were.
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
                // State 0 here shows the spinner but has no 10-second switch to failed and does
                // not hide the status line.
                case 0: // 消息发送中
                    an = AnimationUtils.loadAnimation(context,
                            2130772099);
                    LinearInterpolator lin = new LinearInterpolator();
                    an.setInterpolator(lin);
                    an.setRepeatCount(Animation.INFINITE);
                    holder.sendStateIcon
                            .setBackgroundResource(R.mipmap.xsearch_loading);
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
                            .setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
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
                // Status text follows isRead with the read_yes and read_no strings.
                holder.nickname.setText(context.getResources().getString(R.string.read_yes));
            } else {
                holder.nickname.setText(context.getResources().getString(R.string.read_no));
            }

            // 发送时间
            if (position == 0) {
                String time = ChatTimeUtils.formatChatTime(
                        message.getSendTime(), null);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                // The previous row's send time decides the label; row 0 always shows it.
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
                    // The loop stops at the first entry equal to this position as a string.
                    if (unRead.equals(position + "")) {
                        holder.divider.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            // 播放语音图片
            holder.clickArea.setId(position);
            // Only the playing row runs the voice_play_send frame animation; the others show the
            // still v_anim3 frame.
            if (position == voicePlayPosition) {
                holder.clickArea.setBackgroundResource(R.mipmap.v_anim3);
                holder.clickArea.setBackgroundResource(R.drawable.voice_play_send);
                AnimationDrawable voiceAnimation = (AnimationDrawable) holder.clickArea
                        .getBackground();
                voiceAnimation.start();
            } else {
                holder.clickArea.setBackgroundResource(R.mipmap.v_anim3);
            }

            holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onlongclickMsgListenler.onLongClick2(position, 16, holder.contentLayout);
                    return true;
                }
            });
            // The tap handler receives the adapter, the position, the holder and the message.
            holder.contentLayout.setOnClickListener(new VoicePlayClickListener(this, position, holder, message));
            // 设置语音时长
            float voiceTime = message.getContent().getUserVoiceTime();
            String voiceTime01 = "onCompletion:=001voiceTime=" + voiceTime + "--position=" + position;

            BigDecimal bigDecimal = new BigDecimal(voiceTime);
            // Rounded half up to one decimal, then truncated, so 7.96 s shows 8" and 7.94 s shows
            // 7".
            BigDecimal roundedVoiceTime = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            int tempvoiceTime = roundedVoiceTime.intValue();
            holder.durationText.setText(tempvoiceTime + "\"");
            // 跟据语音时长设置录音图片背景长度
            ViewGroup.LayoutParams lParams = holder.noteRow.getLayoutParams();
            // Sent bubbles grow faster than received ones, dividing by 90 instead of 120. On a
            // 1080-pixel screen, 10 s gives 162 + 60 = 222 px.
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

        /**
         * Holder for sent type-34 rows (view type 37774), covering both emoji or sticker text and
         * consent proposals.
         */
        public EmojiStatusViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.tb_my_user_icon);
            timeText = view.findViewById(R.id.time_text);
            content = view.findViewById(R.id.gif_content);
            sendFailImg = view.findViewById(R.id.my_send_fail);
            nickname = view.findViewById(R.id.nickname);
        }
    }


    /**
     * 涉黄在线协商itemLayout
     */
    private void toUserSexAgreeLayout(final EmojiStatusViewHolder holder, final ImMessage message, final int position) {
        // avatar
        ImageLoader.display(context, selfHeadImg,
                holder.avatar);
        // Sent consent row: own avatar, send state with the 10-second rule, read label, time
        // label, then the proposal with one clickable span or one of three fixed replies, and a
        // long press reporting 34.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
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

        // 消息发送状态
        switch (message.getSendState()) {
            case 0: // 消息发送中
                an = AnimationUtils.loadAnimation(context,
                        2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendFailImg
                        .setBackgroundResource(R.mipmap.loading);
                holder.sendFailImg.startAnimation(an);
                an.startNow();
                holder.sendFailImg.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The 10-second rule again: a proposal stuck sending for over 10,000 ms is saved
                // as failed and unread.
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
                        .setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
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
            holder.nickname.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.nickname.setText(context.getResources().getString(R.string.read_no));
        }

        // 发送时间
        if (position == 0) {
            String time = ChatTimeUtils.formatChatTime(
                    message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        } else {
            // The previous row's time decides the label; position 0 always shows it.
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

        // sexStatus 1 is the proposal with a single clickable span; 2, 3 and 4 are fixed escaped
        // replies.
        if (message.getContent().getSexStatus() == 1) {
            SpannableStringBuilder ss = new SpannableStringBuilder();
            String msg = "我终于鼓起勇气想对你说:喜欢你!愿意未来一段时间内一起约会恋爱(包括可能发生性关系)吗?我是认真真诚的，若不同意，当我没说哈。撤回";
            ss.append(msg);
            // The span covers characters 63 to 65 of the fixed text just built; editing that text
            // means moving these offsets.
            int startClickableSpan = 63;
            int endClickableSpan = startClickableSpan + 2;
            ss.setSpan(new ClickableSpan() { //部分文字设置监听
                @Override
                public void onClick(View widget) {
                    // The span calls onDelete with the message, if a listener is set.
                    if (onSexAgreeListener != null) {
                        onSexAgreeListener.onDelete(message);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // White link text, unlike the blue on received proposals.
                    ds.setColor(context.getResources().getColor(R.color.white));
                    ds.setUnderlineText(true);
                }
            }, startClickableSpan, endClickableSpan, 0);

            //设置ontouch事件，使Link和ClickableSpan能相应点击
            holder.content.setMovementMethod(LinkMovementMethod.getInstance());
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
                onlongclickMsgListenler.onLongClick2(position, 34, holder.content);
                return true;
            }
        });
    }


    /**
     * Holder for sent AA rows (view type 44440 = 40 × 1111); ButterKnife fills the fields from the
     * layout.
     */
    static class ToAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.buttom)
        TextView buttom;
        @BindView(R.id.time_text)
        TextView chat_time;
        @BindView(R.id.tb_my_user_icon)
        ImageView headicon;
        @BindView(R.id.img_hb)
        ImageView imageHb;
        @BindView(R.id.my_send_fail)
        ImageView mysendFailImg;
        @BindView(R.id.chat_name)
        TextView name;
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;
        @BindView(R.id.tv_money1)
        TextView txt_money;

        ToAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the pay row, created for view type 1111111, the value a received type-1111111
     * message produces.
     */
    static class TopayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.buttom)
        TextView buttom;
        @BindView(R.id.time_text)
        TextView chat_time;
        @BindView(R.id.tb_my_user_icon)
        ImageView headicon;
        @BindView(R.id.img_hb)
        ImageView imageHb;
        @BindView(R.id.my_send_fail)
        ImageView mysendFailImg;
        @BindView(R.id.chat_name)
        TextView name;
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;
        @BindView(R.id.tv_money1)
        TextView txt_money;

        TopayforViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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
            avatar = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.time_text);
            sendFailImg = (ImageView) itemView.findViewById(R.id.my_send_fail);
            content = (RelativeLayout) itemView.findViewById(R.id.image_group);
            bubble = (BubbleImageView) itemView.findViewById(R.id.image_view);
            nameText = (TextView) itemView.findViewById(R.id.nickname);
            duration = (TextView) itemView.findViewById(R.id.duration);
        }
    }


    class ToEmojiTextViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView timeText;
        private BQMMMessageText content;
        private ImageView sendFailImg;
        private TextView nickname;

        public ToEmojiTextViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            content = (BQMMMessageText) view.findViewById(R.id.gif_content);
            sendFailImg = (ImageView) view.findViewById(R.id.my_send_fail);
            nickname = (TextView) view.findViewById(R.id.nickname);
        }
    }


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


    /**
     * Binds a sent video: own avatar, send state with the 10-second rule, read label, time label,
     * duration, cover image, a tap reporting code 30, and a long press reporting 30.
     */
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
        int state = message.getSendState();
        switch (state) {
            // The cases are listed in reverse order but mean the same: 2 failed, 1 sent, 0 sending
            // with the rotate animation.
            case 2:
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
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
        }

        if (message.isRead()) {
            holder.nameText.setText(context.getResources().getString(R.string.read_status));
        } else {
            holder.nameText
                    .setText(context.getResources().getString(R.string.delivered_status));
        }
        String imagePath = "";
        // Label when the gap to the previous row produces text; always on row 0.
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
        SimpleDateFormat durationFormatter = new SimpleDateFormat("mm:ss");
        durationFormatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // The boxed size is formatted as milliseconds in UTC, as on the received side; for
        // example, 5000 shows 00:05.
        String durationText = durationFormatter.format(Integer.valueOf(vedioSize));
        holder.duration.setText(durationText);
        // 本地有视频文件时优先使用本地封面图，否则使用网络封面图
        if (message.getContent().getFilePath() != null && !message.getContent().getFilePath().equals("")) {
            // The local cover is used only when the file at getImgPath exists. If it is absent, or
            // File construction throws (for example on a null image path), the network cover from
            // getGetVedioBitmapUrl is used.
            try {
                if (new File(message.getContent().getImgPath()).exists()) {
                    imagePath = message.getContent().getImgPath();
                } else {
                    imagePath = message.getContent().getGetVedioBitmapUrl();
                }
            } catch (Exception e) {
                imagePath = message.getContent().getGetVedioBitmapUrl();
            }
        } else {
            imagePath = message.getContent().getGetVedioBitmapUrl();
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        // The chosen cover path or URL is passed through ImageLoader.formatUrl before Glide loads
        // it.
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


    /**
     * Binds a sent burn-after-reading row: own avatar, send state, read label, time label, and the
     * same press-start and press-end reporting as the received row.
     */
    private void touserreaddeleteLayout(ReadDeleteViewHolder holder, ImMessage message,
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
        // Failed, sent and sending states, with the 10-second switch to failed on a sending row.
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
            // Label shown when ChatTimeUtils returns text for the gap; row 0 always shows it.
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
        holder.bubble.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press start reports (position, 31). Release and cancel share one branch and call
                // onAvatarClick, and every event is consumed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onlongclickMsgListenler.onLongClick2(position, 31, holder.bubble);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onAvatarClick(position);
                        }
                        break;
                }

                return true;
            }
        });

    }



    /**
     * Binds a sent type-34 emoji or sticker row: own avatar, send state, read label, time label, a
     * long press that swallows the following release, and stickers or emoji text.
     */
    private void touseremojitextLayout(final EmojiStatusViewHolder holder, final ImMessage message,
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

        // Same state handling as sent videos, including the 10-second switch to failed.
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
            // The gap to the previous row decides the label; the first row always shows it.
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

        final boolean[] _isLongClick = {false};
        holder.content.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // After a long press the release returns true and so never reaches the view. Any
                // other event returns false and passes through.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (_isLongClick[0]) {
                        return true;
                    }

                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A new press clears the flag for the next gesture.
                    _isLongClick[0] = false;
                }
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
        // With sticker codes, the message's own text and type are passed to showMessage with the
        // codes; the received side passes an empty text and facetype.
        if (msgCodes != null && msgCodes.length() > 0) {

            try {
                JSONArray msgArray = new JSONArray(message.getContent().getMsgCodes());
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                param.rightMargin = DensityUtils2.dpToPxSystem(10.0f);
                holder.content.setLayoutParams(param);
                holder.content.setBackgroundResource(R.color.transparent);
                holder.content.showMessage(message.getContent().getMsgString(), message.getContent().getMsgType(), msgArray);
                holder.content.setStickerSize(DensityUtils2.dpToPxSystem(100.0f));
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            // Plain emoji text gets the n_tools_bing_bcg background; sticker and emoji sizes come
            // from dpToPx here, not dp2px as on the received side.
            holder.content.setBackgroundResource(R.drawable.n_tools_bing_bcg);
            holder.content.showMessage(message.getContent().getMsgString(), "emojitype", null);
            holder.content.setStickerSize(DensityUtils2.dpToPx(100.0f));
            holder.content.setEmojiSize(DensityUtils2.dpToPx(20.0f));
            holder.content.setUnicodeEmojiSpanSizeRatio(1.5f);
        }

    }


    /**
     * Binds the pay row (type 1111111): own avatar, time label, the AA_pay title, the amount from
     * msgString, and a tap reporting code 0.
     */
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
            // The gap check against the previous row decides the label; row 0 always shows it.
            final String timesend = "" + userList.get(position - 1).getSendTime();
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), timesend);
            if (time == null || time.equals("")) {
                holder.chat_time.setVisibility(View.GONE);
            } else {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            }
        }
        holder.buttom.setText(context.getResources().getString(R.string.AA_pay));
        // The amount is the raw message text, not formatted by getdoubTwoMoney.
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


    /**
     * Binds a sent AA row: own avatar, time label, the remark or to_issue, and a tap that opens
     * AAActivity with tag 1.
     */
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
            // Label shown only for gaps ChatTimeUtils reports; always on position 0.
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

                // Tag 1 marks the sending side; received rows pass 2 to the same activity.
                Intent itSend = new Intent(context, AAActivity.class);
                itSend.putExtra("data", message);
                itSend.putExtra("tag", 1);
                context.startActivity(itSend);
            }
        });

    }


    /**
     * Shows the user's own withdrawal. The re-edit hint stays available for five minutes after
     * withdrawing, for non-consent messages that still carry a withdrawal timestamp.
     */
    private void towithdrawLayout(final WithdrawViewHolder holder, final ImMessage message, final int position) {
        holder.container.setVisibility(View.VISIBLE);
        holder.contentText.setText(context.getResources().getString(R.string.msg_withdraw));
        //过了五分钟不显示了
        if (message.getContent().getSexStatus() == null && message.getContent().getWithdrawTimeStep() != null && System.currentTimeMillis() - message.getContent().getWithdrawTimeStep() < 5 * 60 * 1000) {
            holder.hintText.setVisibility(View.VISIBLE);

            holder.hintText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHeadUserOnClick != null) {
                        // The stored withdrawn text goes to WithDrawReEdit so the screen can put
                        // it back in the input.
                        mHeadUserOnClick.WithDrawReEdit(message.getContent().getWithdrawMsgString());
                    }
                }
            });
        } else {
            //否则如果有重新编辑的东西则清空
            if (message.getContent().getWithdrawTimeStep() != null) {
                // Both fields are cleared and saved once. Because the timestamp is then null,
                // later binds skip this save.
                message.getContent().setWithdrawMsgString(null);
                message.getContent().setWithdrawTimeStep(null);
                message.save();
            }

            holder.hintText.setVisibility(View.GONE);

            // Removing the listener stops a recycled row from keeping an earlier re-edit tap.
            holder.hintText.setOnClickListener(null);
        }

    }


    private void voiceVideoLayout(final WithdrawViewHolder holder) {

        holder.container.setVisibility(View.GONE);
    }



    /**
     * Returns the list the adapter draws from, not a copy.
     */
    public List<ImMessage> getData() {
        return userList;
    }


    /**
     * If the message after position is a voice message, a click is simulated on the voice view of
     * the layout manager's child at index position. Any failure, such as an index past the
     * attached children, a missing view or an unset recycler, is swallowed.
     */
    public void checkNextItemIsVoiceToPlay(int position) {

        try {
            final ImMessage nextMessage = userList.get(position + 1);
            String position2 = "position  " + position;
            if (nextMessage.getMessageType() == 16) {
                recycler.getLayoutManager().getChildAt(position).findViewById(R.id.message_content_voice_iv).performClick();
            }
        } catch (Exception e) {

        }

    }


    /**
     * Returns the date part of a chat label. It gives "yyyy-MM-dd" for times a year or more before
     * now, "MM-dd" for one day up to a year, and null for less than a day or a future time. A
     * null, "null" or empty input means now, so it returns null.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDay(String time) {
        String now = returnTime();
        if (time == null || time.equals("null") || "".equals(time)) {
            time = returnTime();
        }
        String day = null;
        try {
            // 13 位时间戳先转成日期字符串
            if (time.length() == 13) {
                // A 13-character input is taken as milliseconds and rewritten as yyyy-MM-dd HH:mm
                // before parsing.
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
            }
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date nowDate = format.parse(now);
            Date timeDate = format.parse(time);
            // Whole days, rounded toward zero: 36 hours gives 1, and 400 days gives 400.
            long days = (nowDate.getTime() - timeDate.getTime()) / 86400000L;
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


    public BasePopupView getImagePreviewPopupView() {
        return imagePreviewPopupView;
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return userList == null ? 0 : userList.size();
    }


    /**
     * 自己发送的消息，类型值乘以 1111 以区分收发布局
     */
    @Override
    public int getItemViewType(int position) {
        // For example, a sent text (2) returns 2222, a sent voice (16) returns 17776, and a sent
        // withdrawal (32) returns 35552, which has no case in onCreateViewHolder and falls to the
        // withdraw layout. With a null list every position returns 0.
        if (userList != null) {
            int viewType = userList.get(position).getMessageType();
            if (userList.get(position).isSendBySelf()) {
                return viewType * 1111;
            } else {
                return viewType;
            }
        }

        return 0;
    }


    /**
     * Builds a time label from t and the previous time t1. Both may be 13-digit millisecond
     * strings or yyyy-MM-dd HH:mm. An empty, "0" or null t means now.
     */
    @SuppressLint("SimpleDateFormat")
    public String getTime(String t, String t1) {
        String result = null;
        if ("".equals(t) || "0".equals(t) || t == null) {
            t = returnTime();
        }
        // With no previous time, the label is the HH:mm part of t, characters 11 onward.
        if (t1 == null || t1.equals("0")) {
            if (t.length() > 11) {
                if (t.length() == 13) {
                    Date date = new Date(Long.parseLong(t));
                    DateFormat oDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    t = oDateFormat.format(date);
                }
                result = t.substring(11);
            }
        } else {
            try {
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
                long l = date.getTime() - date1.getTime();
                // day, hour and min split the gap, so min is only the minutes left after whole
                // days and hours. For example, a 90-minute gap gives hour 1 and min 30 and shows a
                // label, while exactly 60 minutes gives min 0 and no label.
                long day = l / (24 * 60 * 60 * 1000);
                long hour = (l / (60 * 60 * 1000) - day * 24);
                long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
                if (min >= 1) {
                    result = t.substring(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // getDay adds a date for times at least a day old. For example, with a date the result
        // reads "MM-dd HH:mm"; without one only the time is returned, and it may be null.
        String dateTime = getDay(t);
        String date_time;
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
            // Keeps the given list itself and redraws every row; exceptions from the refresh are
            // printed.
            this.userList = userList;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the raw message type and the sender. Each branch casts the holder to the
        // class onCreateViewHolder made for the matching view type, so adding a type means adding
        // it in getItemViewType's mapping, here and there.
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
                // Type 34 splits on sexStatus: non-null means a consent row, null an emoji or
                // sticker row, with the same holder class on each side.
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
            // Self-sent error tips have view type 493777284, the value onCreateViewHolder builds
            // ErrTipViewHolder for.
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
            // Reached by a received message of type 1111111, whose view type is the same number.
            case 1111111:
                touserpayforLayout((TopayforViewHolder) holder, imMessage,
                        position);
                break;
            case 44:
                if (imMessage.isSendBySelf()) {
                    // Both directions share callmessageLayout; isSelf only picks the avatar.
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
            default:
                // Any other type is shown as a plain tip with its text.
                nocaseLayout((WithdrawViewHolder) holder, imMessage);
                break;
        }
    }



    /**
     * Inflates the layout for a view type and wraps it in its holder; received codes equal the
     * message type, and sent codes are the type times 1111.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View root;
        switch (viewType) {// 自己发送的类型为消息类型 * 1111
            case 2: // 文本
                root = inflater.inflate(R.layout.layout_msgfrom_list_item, parent, false);
                holder = new GifTextViewHolder(root);
                break;
            case 3: // 图片
                root = inflater.inflate(R.layout.layout_imagefrom_list_item, parent, false);
                holder = new ImageBubbleOnlyViewHolder(root);
                break;
            case 4: // 文件
                root = inflater.inflate(R.layout.layout_filefrom_list_item, parent, false);
                holder = new FileViewHolder2(root);
                break;
            case 44:
                root = inflater.inflate(R.layout.layout_audio_from_item, parent, false);
                holder = new CallMessageViewHolder(root);
                break;
            case 45:
                root = inflater.inflate(R.layout.layout_video_from_item, parent, false);
                holder = new CallMessageViewHolder(root);
                break;
            case 16:
                root = inflater.inflate(R.layout.layout_voicefrom_list_item, parent, false);
                holder = new TransferNoteRowViewHolder(root);
                break;
            case 17:
            case 306:
                root = inflater.inflate(R.layout.layout_redpacketfrom_list_item, parent, false);
                holder = new ImageRemarkViewHolder(root);
                break;
            case 18:
            case 20:
            case 301:
                root = inflater.inflate(R.layout.layout_transferfrom_list_item, parent, false);
                holder = new AmountRemarkViewHolder(root);
                break;
            case 19:
            case 21:
            case 22:
            case 307:
            case 308:
                root = inflater.inflate(R.layout.layout_prompt_list_item, parent, false);
                holder = new PromptViewHolder(root);
                break;
            case 28: // 名片
                root = inflater.inflate(R.layout.layout_from_friend_mp_item, parent, false);
                holder = new FromFriendCardHolder(root);
                break;
            case 29: // 位置
                root = inflater.inflate(R.layout.layout_locationfrom_list_item, parent, false);
                holder = new ImageBubbleCaptionViewHolder(root);
                break;
            case 30: // 视频
                root = inflater.inflate(R.layout.layout_vediofrom_list_item, parent, false);
                holder = new ImageBubbleViewHolder(root);
                break;
            case 31: // 阅后即焚
                root = inflater.inflate(R.layout.layout_readdeletefrom_list_item, parent, false);
                holder = new ImageBubbleTimeViewHolder(root);
                break;
            case 34: // 表情
                root = inflater.inflate(R.layout.layout_emojifrom_list_item, parent, false);
                holder = new EmojiTextViewHolder(root);
                break;
            case 40:
                root = inflater.inflate(R.layout.layout_aa_fromuser, parent, false);
                holder = new FromAaViewHolder(root);
                break;
            case 42: // 交易单
                root = inflater.inflate(R.layout.layout_billing_from_item, parent, false);
                holder = new AvatarLabelViewHolder(root);
                break;
            // 2222, 3333 and 4444 are sent text, image and file, each 1111 times its type.
            case 2222:
                root = inflater.inflate(R.layout.layout_msgto_list_item, parent, false);
                holder = new GifStatusViewHolder(root);
                break;
            case 3333:
                root = inflater.inflate(R.layout.layout_imageto_list_item, parent, false);
                holder = new ImageBubbleStatusRowViewHolder(root);
                break;
            case 4444:
                root = inflater.inflate(R.layout.layout_fileto_list_item, parent, false);
                holder = new FileViewHolder(root);
                break;
            // 17776 is 16 × 1111, a sent voice message.
            case 17776:
                root = inflater.inflate(R.layout.layout_voiceto_list_item, parent, false);
                holder = new TransferNoteViewHolder(root);
                break;
            case 18887:
            case 339966:
                root = inflater.inflate(R.layout.layout_redpacketto_list_item, parent, false);
                holder = new RedPacketViewHolder(root);
                break;
            case 19998:
            case 22220:
            case 334411:
                root = inflater.inflate(R.layout.layout_transferto_list_item, parent, false);
                holder = new AmountRemarkStatusViewHolder(root);
                break;
            case 31108:
                root = inflater.inflate(R.layout.layout_friend_mp_item, parent, false);
                holder = new IconLabelNicknameViewHolder(root);
                break;
            case 32219:
                root = inflater.inflate(R.layout.layout_locationto_list_item, parent, false);
                holder = new ImageBubbleCaptionStatusViewHolder(root);
                break;
            case 33330:
                root = inflater.inflate(R.layout.layout_vedioto_list_item, parent, false);
                holder = new ImageBubbleStatusViewHolder(root);
                break;
            case 34441:
                root = inflater.inflate(R.layout.layout_readdeleteto_list_item, parent, false);
                holder = new ReadDeleteViewHolder(root);
                break;
            case 37774:
                root = inflater.inflate(R.layout.layout_emojito_list_item, parent, false);
                holder = new EmojiStatusViewHolder(root);
                break;
            case 44440:
                root = inflater.inflate(R.layout.layout_aa_touser, parent, false);
                holder = new ToAaViewHolder(root);
                break;
            case 46662:
                root = inflater.inflate(R.layout.layout_billing_item, parent, false);
                holder = new AvatarLabelNicknameViewHolder(root);
                break;
            case 48884:
                root = inflater.inflate(R.layout.layout_audio_to_item, parent, false);
                holder = new CallMessageViewHolder(root);
                break;
            case 49995:
                root = inflater.inflate(R.layout.layout_video_to_item, parent, false);
                holder = new CallMessageViewHolder(root);
                break;
            // Matches the view type of a received type-1111111 message.
            case 1111111:
                root = inflater.inflate(R.layout.layout_payfor_touser, parent, false);
                holder = new TopayforViewHolder(root);
                break;
            // 493777284 is 444444 × 1111.
            case 493777284: // 错误提示
                root = inflater.inflate(R.layout.layout_err_tip_item, parent, false);
                holder = new ErrTipViewHolder(root);
                break;
            case 32: // 撤回消息
            default:
                // Shared default: withdrawals in both directions (32 and 35552) and every unlisted
                // view type get the withdraw layout.
                root = inflater.inflate(R.layout.layout_withdraw_item, parent, false);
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
        // Only "1110" stops playback. stopPlayVoice then posts "11102", a different string, so
        // this handler does not react to its own event.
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


    public void setOnStartplayVoice(OnItemClickListener listener) {
        this.onStartplayVoice = listener;
    }


    public void setOnTouchUplistener(OnAvatarClickListener listener) {
        // Also redraws every row; the touch handlers read the field when an event arrives.
        this.onTouchUplistener = listener;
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


    public void setOnlongclickMsgListenler(LongClickListener onlongclickMsgListenler) {
        this.onlongclickMsgListenler = onlongclickMsgListenler;
    }

    public void  setOnreadmsgListenler(ChatRecyclerAdapter.OnMessagesReadListener onreadmsgListenler){
        this.onreadmsgListenler = onreadmsgListenler;
    }


    public void setProgressint(int commitSize, int length, String msgId) {
        // The screens hand in the bytes sent so far and the file's length; the rows show a percent.
        this.progressint = (int) (commitSize * 100L / length);
        // Example: 512 of 2048 bytes gives 25. A length of 0 throws ArithmeticException from the
        // long division. Only one message id holds progress, so a second transfer replaces the
        // first's display.
        this.msgID =msgId;
        this.progressstr = String.valueOf(progressint);

        // Rebinds every row so the file row with the matching id shows the new values.
        notifyDataSetChanged();
    }


    class FromTextViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView timeText;
        private GifTextView contentText;
        private TextView nameText;

        public FromTextViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            nameText = (TextView) view.findViewById(R.id.name_text);
            contentText = (GifTextView) view.findViewById(R.id.content);
            GifTextView gifText = (GifTextView) view.findViewById(R.id.gif_text);
        }
    }


    class FromTransferViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView timeText;
        private TextView messageText;
        private TextView amountText;
        private TextView titleText;
        private RelativeLayout clickArea;

        public FromTransferViewHolder(View view) {
            super(view);
            ImageView imageIcon = (ImageView) view.findViewById(R.id.img_hb);
            avatar = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            messageText = (TextView) view.findViewById(R.id.beizhu);
            amountText = (TextView) view.findViewById(R.id.tv_money1);
            titleText = (TextView) view.findViewById(R.id.buttom);
            clickArea = (RelativeLayout) view.findViewById(R.id.relative_transfer);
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
            avatar = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            ImageView packetImage = (ImageView) view.findViewById(R.id.img_hb);
            packetIcon = (ImageView) view.findViewById(R.id.my_send_fail);
            timeText = (TextView) view.findViewById(R.id.time_text);
            messageText = (TextView) view.findViewById(R.id.beizhu);
            amountText = (TextView) view.findViewById(R.id.tv_money1);
            clickArea = (RelativeLayout) view.findViewById(R.id.relative_transfer);
            titleText = (TextView) view.findViewById(R.id.buttom);
        }
    }


    class ReadDeleteViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView chatTime;
        private ImageView sendFailImg;
        private LinearLayout container;
        private BubbleImageView bubble;
        private TextView nickname;

        /**
         * Holder for sent burn-after-reading rows (view type 34441 = 31 × 1111).
         */
        public ReadDeleteViewHolder(View view) {
            super(view);
            avatar = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            sendFailImg = (ImageView) view.findViewById(R.id.my_send_fail);
            container = (LinearLayout) view.findViewById(R.id.image_group);
            bubble = (BubbleImageView) view.findViewById(R.id.image_view);
            nickname = (TextView) view.findViewById(R.id.nickname);
        }
    }




    public void setRecycler(RecyclerView recycler) {
        this.recycler = recycler;
    }


    public void setRedPacketListener(ChatRecyclerAdapter.OnRedPacketClickListener mRedPacketOnClick) {
        this.mRedPacketOnClick = mRedPacketOnClick;
    }


    public void setSendErrorListener(ChatRecyclerAdapter.OnSendErrorListener sendErrorListener) {
        this.sendErrorListener = sendErrorListener;
    }


    public void setVoiceIsReadListener(OnVoiceReadListener voiceIsRead) {
        this.voiceIsRead = voiceIsRead;
    }


    public void stopPlayVoice() {
        // Stops playback and also posts the "11102" event.
        stopPlayVoice(true);
    }


    /**
     * Optionally posts "11102", then, if a voice is marked as playing, resets its row's speaker
     * frame, stops the shared ProximityAudioPlayer and clears voicePlayPosition.
     */
    public void stopPlayVoice(boolean sendEvent) {
        if (sendEvent){
            // The event is posted even when nothing is playing.
            EventBus.getDefault().post("11102");
        }
        // With nothing playing there is no view to reset and no player call.
        if (voicePlayPosition == -1) return;

        // The speaker view is found by an id equal to the playing position, as set by the voice
        // binders, and only among views the activity currently holds.
        View voiceAnim = ((Activity) context).findViewById(voicePlayPosition);
        if (voiceAnim != null) {
            // View type 16 is a received voice row, which gets the receiver still frame. A sent
            // voice row (17776) gets v_anim3.
            if (getItemViewType(voicePlayPosition) == 16) {
                voiceAnim.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);

            } else {
                voiceAnim.setBackgroundResource(R.mipmap.v_anim3);

            }
        }

        // The shared player is stopped whether or not the view was found.
        ProximityAudioPlayer.getInstance().stop();
        voicePlayPosition = -1;
    }


    public interface OnContentActionListener {
        void onContentAction(String content, int position, int action);
    }
}
