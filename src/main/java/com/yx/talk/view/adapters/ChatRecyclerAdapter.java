package com.yx.talk.view.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kwad.sdk.R;
import com.lxj.xpopup.core.BasePopupView;
import com.orm.SugarRecord;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.EventBus;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Matches a bracketed run of non-whitespace, shortest first. "[a][b]" gives two matches with
     * groups "a" and "b"; "[a b]" gives none because of the space.
     */
    public static final Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");
    private Context context;
    private List<ImMessage> userList = new ArrayList<>();
    private List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    private LayoutInflater inflater, mLayoutInflater;

    private HeadClickListener mHeadUserOnClick;

    private Handler mHandler;

    public Handler handler;

    private OnAvatarClickListener onTouchUplistener;

    private OnMessageActionListener onSexAgreeListener;
    OnMessagesReadListener onreadmsgListenler;
    private LongClickListener onlongclickMsgListenler;

    private Animation an;

    private RecyclerView recycler;
    public boolean isPicRefresh = true;
    /**
     * Always two decimals and at least one integer digit. For example, 5 gives "5.00" and 0.5
     * gives "0.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * -1 means unset. It is filled with the current time once, at the first message marked read,
     * and kept after that.
     */
    long timefirst = -1;
    private OnFanYiClickListener mFanYiOnClick;
    private OnRedPacketClickListener mRedPacketOnClick;
    private String msgID;
    private int progressint;
    private String progressstr;
    private BasePopupView imagePreviewPopupView = null;

    public interface OnRedPacketClickListener {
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
    private int mMaxItemWith;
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
     * The source list is kept by reference, not copied, so the caller's later changes to it are
     * what this adapter reads by position.
     */
    public ChatRecyclerAdapter(Context mContext, List<ImMessage> souce, OnMessagesReadListener l, LongClickListener l2) {
        this.context = mContext;
        this.userList = souce;
        this.inflater = LayoutInflater.from(mContext);
        this.onreadmsgListenler = l;
        this.onlongclickMsgListenler = l2;
        mLayoutInflater = LayoutInflater.from(mContext);

        selfHeadImg = ChatUtils.getCurrentUser().getHeadUrl();
        // Stored as "" instead of null, so the avatar loads for the own side always receive a
        // string.
        if (selfHeadImg == null) {
            selfHeadImg = "";
        }

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Bubble widths are fractions of the screen width, truncated to int. For example, 1080 px
        // wide gives a max of 540 and a min of 162.
        mMaxItemWith = (int) (displayMetrics.widthPixels * 0.5f);
        mMinItemWith = (int) (displayMetrics.widthPixels * 0.15f);

        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // the adapter must be built on a thread that has one. The main thread does.
        handler = new Handler();
    }

    public List<String> unReadPosition = new ArrayList<>();

    /**
     * One holder type shared by the prompt, red packet, transfer and their variant layouts; each
     * one sets only the title, and two of them also show closeView.
     */
    class PromptViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView closeView;

        public PromptViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131299853);
            closeView = itemView.findViewById(2131297045);
        }
    }

    private void PromptViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(2131756426);
        viewHolder.closeView.setVisibility(View.VISIBLE);
    }

    private void RedPacketViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(2131755974);
    }

    private void TransferViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(2131756263);
    }

    private void ZfbPromptViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(2131756427);
        viewHolder.closeView.setVisibility(View.VISIBLE);
    }

    private void ZfbRedPacketViewLayout(PromptViewHolder viewHolder, final ImMessage message, int position) {
        viewHolder.titleView.setText(2131755975);
    }

    /**
     * Holder for call-record items: time, avatar, sender name and text, with a click area over the
     * item.
     */
    class CallMessageViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private NiceImageView headView;
        private TextView nameView;
        private TextView messageView;
        private LinearLayout itemLayout;

        public CallMessageViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(2131296564);
            headView = itemView.findViewById(2131299094);
            nameView = itemView.findViewById(2131298546);
            messageView = itemView.findViewById(2131299376);
            itemLayout = itemView.findViewById(2131298196);
        }
    }

    private void callmessageLayout(CallMessageViewHolder viewHolder, final ImMessage message, int position, boolean isSelf) {
        if (isSelf) {
            ImageLoader.loadAvatar(context, selfHeadImg, viewHolder.headView);
        } else {
            // A failure loading the friend avatar is printed and swallowed, so binding still goes
            // on to the time and text.
            try {
                ImageLoader.loadAvatar(context, friendHeadUrl, viewHolder.headView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //显示时间
        if (position != 0) {
            // Each item's time label depends on the item before it. Position 0 always shows a time
            // (formatted against null); later items show one only when the formatter returns
            // non-empty text for this send time against the previous send time, and hide it
            // otherwise.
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
                // Type 44 posts event 9031 and type 45 posts 9032. Any other type does nothing on
                // click.
                if (messageType != 44) {
                    if (messageType == 45) {
                        EventBus.getDefault().post(9032);
                    }
                } else {
                    EventBus.getDefault().post(9031);
                }
            }
        });

        viewHolder.nameView.setText(message.getContent().getFromName());
        // The text is set only when msgCodes is null or empty. Otherwise messageView keeps
        // whatever text it already had.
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
        private TextView addressView;
        private TextView districtView;

        public ImageBubbleCaptionViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(2131299094);
            timeView = itemView.findViewById(2131296564);
            imageView = itemView.findViewById(2131297052);
            addressView = itemView.findViewById(2131299309);
            districtView = itemView.findViewById(2131299252);
        }
    }

    class ImageBubbleOnlyViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headView;
        private TextView timeView;
        private BubbleImageView imageView;

        public ImageBubbleOnlyViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(2131299094);
            timeView = itemView.findViewById(2131296564);
            imageView = itemView.findViewById(2131297052);
        }
    }

    /**
     * Binds an incoming image from the friend: avatar, time label, read marking, image load, and
     * tap and long-press actions.
     */
    private void fromImgUserLayout(ImageBubbleOnlyViewHolder viewHolder, final ImMessage message, int position) {
        ImageLoader.loadAvatar(context, friendHeadUrl, viewHolder.headView);

        //点击头像查看个人信息
        viewHolder.headView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    // position is captured when the item is bound. It stays accurate only while
                    // the item is rebound after inserts or removals above it.
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        //显示时间
        if (position != 0) {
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

        // Read marking runs once per message. The stored row found by id is updated if it exists,
        // then the in-memory flag is set, so the next bind of the same item skips this block and
        // the read callback is not repeated.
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
            // The list holds only this message's id and is cleared as soon as the call returns, so
            // a listener that keeps the ids must copy them during the call. onreadmsgListenler
            // comes from the constructor and is never null-checked here.
            onreadmsgListenler.onMessagesRead(str);
            str.clear();
        }

        //显示内容
        if (message.getContent().getFileUrl() != null && message.getContent().getFileUrl().contains(".gif")) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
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
                // Voice playback is stopped before opening the preview, so audio does not keep
                // playing behind it.
                stopPlayVoice();
                startImgPreview(message, 1);
            }
        });

        viewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-click codes passed as viewtype: 3 for image, 29 for location, 2 for text.
                // Returning true consumes the press, so no click fires after it.
                onlongclickMsgListenler.onLongClick2(position, 3, viewHolder.imageView);
                return true;
            }
        });
    }

    /**
     * Binds an incoming location: avatar, time label, read marking, address text and map image,
     * with tap opening the location screen.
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

        String mapUrl = ImageLoader.resolveUrl(message.getContent().getUrl());
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(mapUrl);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(viewHolder.imageView);

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice playback is stopped before leaving for the location screen.
                stopPlayVoice();
                // The label is district and address joined by a comma; an empty district yields a
                // leading comma.
                toLocationActivity(message.getContent().getLat(), message.getContent().getLut(),
                        message.getContent().getDistrict() + "," + message.getContent().getAddr());
            }
        });

        viewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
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
        private TextView translateView;
        private GifTextView contentView;

        public GifTextViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(2131299094);
            timeView = itemView.findViewById(2131296564);
            translateView = itemView.findViewById(2131296529);
            contentView = itemView.findViewById(R.id.content);

            GifTextView nameView = itemView.findViewById(2131296615);
        }

    }

    /**
     * Binds an incoming text message: avatar, time label, span text, read marking, long-press menu
     * and translation toggle.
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

        // The adapter's handler is passed to the text view along with the message text.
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

        // The view carries its bind-time position as its tag.
        viewHolder.contentView.setTag(position);
        viewHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClick2(position, 2, viewHolder.contentView);
                return true;
            }
        });

        //点击事件
        viewHolder.translateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Translation click types: isShowFY equal to "1" sends type 2; otherwise a
                // non-empty cached translation sends type 1; otherwise type 0 with the raw text.
                // Only type 0 passes message text. mFanYiOnClick must be set before this view can
                // be clicked.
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
     * 红包消息
     */
    class ImageRemarkViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headView;
        private ImageView packetImageView;
        private TextView titleView;
        private TextView subtitleView;
        private TextView timeView;
        private TextView greetingView;
        private RelativeLayout rootLayout;

        public ImageRemarkViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(2131299094);
            packetImageView = itemView.findViewById(2131297045);
            titleView = itemView.findViewById(2131296526);
            subtitleView = itemView.findViewById(2131299802);
            timeView = itemView.findViewById(2131296564);
            greetingView = itemView.findViewById(2131299781);
            rootLayout = itemView.findViewById(2131298780);
        }
    }

    /**
     * Binds an incoming red packet: image and title by packet type, time label, tap callback and
     * greeting.
     */
    private void fromRedPacketUserLayout(ImageRemarkViewHolder viewHolder, final ImMessage message, int position) {
        ImageLoader.loadAvatar(context, friendHeadUrl, viewHolder.headView);
        if (message != null){
            // Red packet type "3" gets its own image and title and hides the subtitle. Any other
            // type, or a null content, gets the default image, title and visible subtitle.
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                viewHolder.packetImageView.setBackgroundResource(2131624414);
                viewHolder.subtitleView.setVisibility(View.GONE);
                viewHolder.titleView.setText(context.getResources().getString(2131756244));
            }else{
                viewHolder.packetImageView.setBackgroundResource(2131624413);
                viewHolder.subtitleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText(context.getResources().getString(2131755698));
            }
        }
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

        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null){
                    // Callback type 0 is used for red packets here and type 2 for transfers below.
                    mRedPacketOnClick.onRedPacketClick(message,0);
                }
            }
        });


        // An empty greeting falls back to a string resource; any other value is shown as it is.
        viewHolder.greetingView.setText("".equals(message.getContent().getMsg()) ?
                context.getString(2131755822) : message.getContent().getMsg());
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

        public AmountRemarkViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(2131297045);
            headView = itemView.findViewById(2131299094);
            timeView = itemView.findViewById(2131296564);
            remarkView = itemView.findViewById(2131299781);
            amountView = itemView.findViewById(2131299828);
            titleView = itemView.findViewById(2131296526);
            rootLayout = itemView.findViewById(2131298783);
        }
    }

    /**
     * Binds an incoming transfer: avatar with lookup fallback, time label, title, remark, amount
     * and tap callback.
     */
    private void fromTransferUserLayout(AmountRemarkViewHolder viewHolder, final ImMessage message, int position) {
        // friendHeadUrl must be non-null here. When it is empty, the avatar comes from the friend
        // looked up by the message's destId.
        String headurl=friendHeadUrl;
        if(headurl.length()<=0)
        {
            headurl=ChatUtils.getFriendById(""+message.getDestId()).getHeadUrl();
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

        // Remark and amount are set only when content exists. An empty remark falls back to a
        // string resource.
        if(message.getContent()!=null)
        {
            if (StringUtils.isEmpty(message.getContent().getMsg())) {
                viewHolder.remarkView.setText(context.getResources().getString(2131755671));
            }else{
                viewHolder.remarkView.setText(message.getContent().getMsg());
            }
            viewHolder.amountView.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }

        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null){
                    mRedPacketOnClick.onRedPacketClick(message,2);
                }
            }
        });
    }


    class ErrTipViewHolder extends RecyclerView.ViewHolder {

        private TextView contentView;
        private TextView titleView;
        private LinearLayout tipLayout;

        public ErrTipViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(2131299765);
            titleView = itemView.findViewById(2131299281);
            tipLayout = itemView.findViewById(2131298567);
        }
    }

    private void errTipLayout(ErrTipViewHolder viewHolder, final ImMessage message, int position) {
        // Forced visible on every bind, so a recycled holder always shows the tip.
        viewHolder.tipLayout.setVisibility(View.VISIBLE);
        //显示内容
        viewHolder.contentView.setText(message.getContent().getMsgString());
    }


    private OnDownloadClickListener onclickDownloadListenler;

    public interface OnDownloadClickListener {
        void onDownloadClick(int position, int viewType);
    }

    public interface OnMessagesReadListener {
        void onMessagesRead(List<String> messageIdList);
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSendErrorListener {
        void onSendError(int position);
    }

    public interface OnMessageActionListener {
        void onResend(ImMessage message);

        void onDelete(ImMessage message);

        void onSexCancel(ImMessage message);
    }

    public interface OnVoiceReadListener {
        void onVoiceRead(int position);
    }

    OnVoiceReadListener voiceIsRead;
    private OnSendErrorListener sendErrorListener;
    OnItemClickListener onStartplayVoice;

    public interface LongClickListener {
        void onLongClick2(int position, int viewtype, View view);
    }

    public interface OnFanYiClickListener {
        void onFanYiClick(String msg, int position, int type);
    }


    public interface HeadClickListener {
        void onHeadUserClick(int position, int mHeadType);

        void WithDrawReEdit(String s);
    }


}
