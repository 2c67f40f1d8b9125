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
import com.orm.SugarRecord;
import com.yx.talk.view.activitys.images.ImagePagerActivity2;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.EventBus;

/**
 * Binds the received-side rows of a shop chat: text, image, location, red packet, call and prompt
 * rows, plus error tips. Binding an unread received message marks it read in the database and
 * reports it through the read listener.
 */
public class ShopChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ImMessage> userList = new ArrayList<>();
    private OnSendErrorListener sendErrorListener;
    private HeadUserClickListener mHeadUserOnClick;
    private ImessageLongClickListener imessageOnlongClick;
    private FanYiClickListener mFanYiOnClick;
    private OnRedPacketClickListener mRedPacketOnClick;
    private LayoutInflater inflater;
    private List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    public List<String> unReadPosition = new ArrayList<>();
    OnVoiceReadListener voiceIsRead;

    private String selfHeadImg;
    private boolean isGif = true;
    public boolean isPicRefresh = true;
    private String friendHeadUrl;
    private String friendNickName;
    ReadMsgListener onreadmsgListenler;
    private LongClickMsgListener onlongclickMsgListenler;
    private DownloadClickListener onclickDownloadListenler;
    private String progressstr;
    private int progressint;
    private OnTouchUpListener onTouchUplistener;


    OnStartPlayVoiceListener onStartplayVoice;
    int voicePlayPosition = -1;

    /**
     * Lazily matches bracketed tokens without whitespace. For example, "[smile][cry]" yields two
     * matches, "[smile]" and "[cry]", not one spanning both.
     */
    public static final Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");

    private LayoutInflater mLayoutInflater;
    private int mMinItemWith;// The smallest length of the message pane
    private int mMaxItemWith;// Maximum message bar length
    private Animation an;
    private String msgID;


    /**
     * Always two decimals and at least one integer digit. For example, 0.5 formats as "0.50" and
     * 3.1 as "3.10".
     */
    DecimalFormat df = new DecimalFormat( "######0.00");
    private Handler mHandler;
    private RecyclerView recycler;


    /**
     * -1 until the first unread message is bound; after that it is set only once.
     */
    long timefirst = -1;
    public Handler handler;
    /**
     * The list is stored by reference, not copied, so the caller's changes to it show up here and
     * the caller must notify the adapter of them.
     */
    public ShopChatRecyclerAdapter(Context context, List<ImMessage> userList, ReadMsgListener onreadmsgListenler, LongClickMsgListener onlongclickMsgListenler) {
        this.context = context;
        this.userList = userList;
        this.inflater = LayoutInflater.from(context);
        // A current user must exist when the adapter is built, because its head URL is read
        // without a null check.
        this.selfHeadImg = ChatUtils.getCurrentUser().getHeadUrl();
        // From here on the self avatar URL is never null, so loadHead gets an empty string instead
        // of null.
        if (selfHeadImg == null)selfHeadImg = "";
        this.onreadmsgListenler = onreadmsgListenler;
        this.onlongclickMsgListenler = onlongclickMsgListenler;
        mLayoutInflater = LayoutInflater.from(context);

        // Get the largest width of bubbles and the smallest width
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Bubble widths scale with the screen width and are truncated to whole pixels. For
        // example, a 1080 px wide screen gives a maximum of 540 and a minimum of 162.
        mMaxItemWith = (int) (outMetrics.widthPixels * 0.5f);
        mMinItemWith = (int) (outMetrics.widthPixels * 0.15f);
        // new Handler() binds to the Looper of the constructing thread, so the adapter must be
        // built on a Looper thread such as the main thread. The text rows pass this handler to
        // setSpanText.
        handler = new Handler();
    }




    /**
     * Received text message viewholder
     */
    class ReceiveMsgViewHolder extends RecyclerView.ViewHolder {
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
        private TextView timeText;

        private TextView errText;
        private LinearLayout errContainer;

        public ErrTipViewHolder(View itemView) {
            super(itemView);

            errText = (TextView) itemView.findViewById(R.id.err_text);
            timeText = (TextView) itemView.findViewById(2131299281);
            errContainer = (LinearLayout) itemView.findViewById(R.id.erro_layout);
        }
    }
    class CallMessageViewHolder extends RecyclerView.ViewHolder {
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
        private ImageView icon;

        public PromptViewHolder(View itemView) {
            super(itemView);
            promptText = (TextView) itemView.findViewById(R.id.prompt_text);
            icon = (ImageView) itemView.findViewById(R.id.img_icon_yuanxin);
        }
    }


    class ReceiveRedPacketViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private ImageView packetBackground;
        private TextView packetMessageText, packetLabelText;
        private TextView timeText, msgText, fromNameText;
        private RelativeLayout packetLayout;

        public ReceiveRedPacketViewHolder(View itemView) {
            super(itemView);
            avatar = (NiceImageView) itemView.findViewById(R.id.avatar);
            packetBackground = (ImageView) itemView.findViewById(R.id.img_icon_yuanxin);
            packetMessageText = (TextView) itemView.findViewById(R.id.message_tv);
            packetLabelText = (TextView) itemView.findViewById(R.id.red_packet_txt);
            timeText = (TextView) itemView.findViewById(R.id.time);
            msgText = (TextView) itemView.findViewById(R.id.msg_tv);
            packetLayout = (RelativeLayout) itemView.findViewById(R.id.red_packet_layout);
            fromNameText = (TextView) itemView.findViewById(R.id.name);
        }
    }



    private void PromptViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        // Along with the Zfb prompt, this is the only prompt layout that makes the icon visible.
        // The other prompt layouts leave the icon's visibility as it was.
        holder.promptText.setText(R.string.red_pack_promt);
        holder.icon.setVisibility(View.VISIBLE);
    }

    private void TransferViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.transfer_is_rec_1);
    }


    private void ZfbPromptViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.zfb_red_pack_promt);
        holder.icon.setVisibility(View.VISIBLE);
    }

    private void RedPacketViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.red_pack_promt_);
    }


    private void ZfbRedPacketViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.zfb_red_pack_promt_);
    }


    private void callmessageLayout(CallMessageViewHolder holder, final ImMessage message, final int position, boolean isSelf) {
        if (isSelf) {
            ImageLoader.loadHead(context, selfHeadImg, holder.avatar);
        } else {
            // A failure while loading the friend avatar is logged and ignored, so the rest of the
            // call row still binds.
            try {
                ImageLoader.loadHead(context, friendHeadUrl, holder.avatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(message.getContent().getFromName());
        }

        // The first row always shows a time, computed with no previous time. A later row shows a
        // time only when getChatTime returns a non-empty value for its send time compared with the
        // row above. This relies on userList positions matching adapter positions.
        if (position != 0) {
            String lastTime = userList.get(position - 1).getSendTime() + "";
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), null);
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



        holder.nameText.setText(message.getContent().getFromName());
        // The message text is set only when there are no message codes. Otherwise msgText keeps
        // whatever it held before, which may come from a recycled holder.
        if (message.getContent().getMsgCodes() == null || "".equals(message.getContent().getMsgCodes())) {
            if (message.getContent() != null)
                holder.msgText.setText(message.getContent().getMsgString());
        }
    }


    private String convertNormalStringToSpannableString(String text) {
        String paddedText = text.startsWith("[") && text.endsWith("]") ? text + " " : text;
        Matcher matcher = EMOTION_URL.matcher(paddedText);
        while (matcher.find()) {
            matcher.group(0);
        }
        return text;
    }


    private void errTipLayout(ErrTipViewHolder holder, ImMessage message, int position) {
        holder.errContainer.setVisibility(View.VISIBLE);
        holder.errText.setText(message.getContent().getMsgString());
    }





    /**
     * Binds a received image row: avatar, time label, read marking, image load and the click and
     * long-click handlers.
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
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), null);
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
            // The list passed to the listener is cleared right after the call returns, so a
            // listener that keeps it must copy it first.
            msgids.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(msgids);
            msgids.clear();
        }

        // This is a case-sensitive substring match anywhere in the URL, so ".gif" inside a query
        // string also selects this branch, while ".GIF" does not.
        if(message.getContent().getFileUrl() != null && message.getContent().getFileUrl().contains(".gif")) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            // Loading through the application context ties the request to the application
            // lifecycle rather than to the hosting screen.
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


                stopPlayVoice();
                String currentUid = ChatUtils.getCurrentUserId();
                String sendUid = message.getFromId() + "";
                // The viewer is opened for the other party in the conversation: the destination id
                // when the current user sent the message, otherwise the sender id. The ids are
                // compared as strings.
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
                // Image rows report type 3 to the long-click listener, location rows 29 and text
                // rows 2.
                onlongclickMsgListenler.onLongClickMsg(position, 3, holder.image);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
        holder.nameText.setVisibility(View.VISIBLE);
        holder.nameText.setText(message.getContent().getFromName());
    }



    /**
     * Binds a received location row. The map image opens the location screen with the coordinates
     * and a label built as district, a comma, then the address.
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
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), null);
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
        String imageUrl = ImageLoader.getImageUrl(message.getContent().getUrl());
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
        RequestBuilder<Drawable> load = Glide.with(context.getApplicationContext()).load(imageUrl);
        load.apply(options);
        load.into(holder.mapImage);
        holder.mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                stopPlayVoice();
               toLocationActivity(message.getContent().getLat(),message.getContent().getLut(),message.getContent().getDistrict()+","+message.getContent().getAddr());
            }
        });
        holder.mapImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 29, holder.mapImage);
                return true;
            }
        });
        holder.nameText.setVisibility(View.VISIBLE);
        holder.nameText.setText(message.getContent().getFromName());
    }





    /**
     * Binds a received text row. The position is stored as the content view's tag, and a long
     * press reports type 2.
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
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), null);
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

        holder.contentText.setTag(position);
        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 2, holder.contentText);
                return true;
            }
        });
        holder.translateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The translate click passes mode 2 when isShowFY is "1", mode 1 when a stored
                // translation exists, and otherwise mode 0 with the original text. mFanYiOnClick
                // must be set before any click, because it is not null-checked.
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
     * Binds a received red packet row. Type "3" uses the opened background and hides the label.
     * Any other type, including a missing content, uses the default look.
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
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), lastTime);
            if (time != null && !time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.getChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is always passed here, not the adapter position.
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 0);
                }
            }
        });
        // The fallback greeting is used only for an exact empty string.
        holder.msgText.setText("".equals(message.getContent().getMsg()) ?
                context.getString(R.string.welcome_money) : message.getContent().getMsg());
        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }



    public interface HeadUserClickListener {

        /**
         * In the shown bindings, click is always 0.
         */
        void onHeadUserClick(int postion, int click);

        void WithDrawReEdit(String msg);
    }
    public interface ImessageLongClickListener {

    }
    public interface ReadMsgListener {
        /**
         * The list is cleared by the adapter after this returns. It holds one message id per call.
         */
        void onReadMsg(List<String> msgids);
    }
    public interface LongClickMsgListener {
        /**
         * contentType is 2 for text, 3 for image and 29 for location rows.
         */
        void onLongClickMsg(int position, int contentType, View view);
    }
    public interface DownloadClickListener {
        void onDownloadClick(int position, int contentType);
    }

    public interface FanYiClickListener {

        /**
         * click is 0 when msgString holds the original text to translate, 1 when a translation is
         * already stored and 2 when it is currently shown. In modes 1 and 2 msgString is empty.
         */
        void onFanYiClick(String msgString, int position, int click);
    }
    public interface OnRedPacketClickListener {
        void onRedPacketClick(ImMessage msg, int positon);
    }
    public interface OnStartPlayVoiceListener {
        void onStartPlay(int position);
    }
    public interface OnSendErrorListener {
        void onSendError(int position);
    }
    public interface OnTouchUpListener {
        void onTouchUp(int position);
    }
    public interface OnVoiceReadListener {
        public void onVoiceRead(int position);
    }

}
