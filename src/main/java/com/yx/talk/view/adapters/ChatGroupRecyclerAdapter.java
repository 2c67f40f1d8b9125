/*
 * Renders a chat's message list in a RecyclerView, with one row layout per message type and per
 * direction. getItemViewType returns the message type, multiplied by 1111 when the current user
 * sent it (by the message's own flag or by matching myId). onCreateViewHolder maps that code to a
 * layout and holder, and onBindViewHolder re-derives the direction with isSendBySelf and hands the
 * row to a per-type bind method. Most bind methods repeat the same steps: avatar, a send-state
 * icon for own rows, a time header compared against the previous item, then content and click
 * handlers that report back through listener interfaces the host sets. Voice playback is tracked
 * in voicePlayPosition and coordinated through stopPlayVoice and EventBus string events, while
 * setProgressint feeds progress for one file transfer at a time.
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
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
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

import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kwad.sdk.R;
import com.lxj.xpopup.core.BasePopupView;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.chat.AAActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.widgets.dialog.ImagePreviewPopuDialog;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;


import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Also serves as the click listener for every avatar view. The bind methods register this instance
 * on each headIcon, and onClick tells own and other avatars apart by view id.
 */
public class ChatGroupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  View.OnClickListener{

    /**
     * Receives avatar taps from onClick and re-edit requests from recently withdrawn own messages;
     * while it is null, both kinds of tap are silently ignored.
     */
    private ImageClickListener imageClickBack;
    private LayoutInflater inflater;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, because the constructor assigns the reference.
     * Any change the host makes to that list must be followed by a notify call so getItemCount,
     * getItemViewType and the bind lookups of the previous item stay in step.
     */
    private List<ImMessage> userList = new ArrayList<>();
    /**
     * Positions, stored as decimal strings, whose voice rows show the unread dot. A row matches
     * when an entry equals the text of its adapter position, e.g. "5" for position 5, so entries
     * refer to positions rather than to messages.
     */
    public List<String> unReadPosition = new ArrayList<>();
    /**
     * Adapter position of the voice row now playing, or -1 when none. The same number is written
     * as the view id of that row's animation view, which is how stopPlayVoice finds the view to
     * reset.
     */
    private int voicePlayPosition = -1;
    private boolean isGif=true;
    /**
     * Spinner animation most recently loaded for a pending own message. Each pending row loads a
     * fresh one and starts it on its own icon, so this field only keeps the last one loaded.
     */
    private Animation animation;
    /**
     * Replaced on every bind of a received voice row; see fromVoiceUserLayout for the one message
     * code it reacts to.
     */
    private Handler mHandler;
    /**
     * Created on the constructing thread and passed to GifTextView.setSpanText by both text row
     * binders.
     */
    public Handler handler;

    public boolean isPicRefresh = true;

    //语音最大最小宽度
    private int mMaxItemWith;
    /**
     * Voice bubble width bounds in pixels, taken from the screen width in the constructor. A
     * bubble starts at the minimum and grows by the maximum divided by 60 for each second of
     * audio.
     */
    private int mMinItemWith;
    //长按监听
    public OnItemLongClickListener onlongclicklistenler;
    /**
     * Told about each unread received emoji-text or contact-card row as it is bound, on every such
     * bind.
     */
    public OnReadAiteListener onReadAiteListenler;
    /**
     * Called without a null check when a file or video row is tapped, so it must be set through
     * setOnclickDownloadListenler before such rows can be tapped.
     */
    private OnDownloadClickListener onclickDownloadListenler;
    private ImGroupEntivity mImGroupEntivity;
    /**
     * Told when a finger lifts from, or cancels, a touch on a read-delete row; null means those
     * events are ignored.
     */
    private OnTouchUpListener onTouchUplistener;
    /**
     * Together with progressstr and msgID this describes a single transfer in flight. Only the
     * file row whose message id equals msgID draws this progress, and setProgressint replaces all
     * three at once.
     */
    private int progressint; //进度
    private String progressstr;
    private String msgID;
    private String friendnicknames;
    private String myId;
    /**
     * Last image preview popup opened by startImgPreview, exposed through
     * getImagePreviewPopupView; it stays null until a preview has been shown.
     */
    private BasePopupView imagePreviewPopupView = null;
    private OnSendErrorListener sendErrorListener;
    private OnVoiceReadListener voiceIsRead;
    private OnRedPacketClickListener mRedPacketOnClick;
    private OnFanYiClickListener mFanYiOnClick;

    /**
     * Money format used by getdoubTwoMoney: at least one integer digit and exactly two decimals,
     * so 5 becomes 5.00 and 0.125 becomes 0.12 under DecimalFormat's default half-even rounding.
     * It uses the default locale's symbols.
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Keeps the caller's list and long-click listener and sizes voice bubbles from the display
     * width once, here.
     */
    public ChatGroupRecyclerAdapter(Context context, List<ImMessage> userList, OnItemLongClickListener onlongclicklistenler) {
        this.context = context;
        this.userList = userList;
        inflater = LayoutInflater.from(context);
        this.onlongclicklistenler = onlongclicklistenler;
        mLayoutInflater = LayoutInflater.from(context);

        // Reads the display metrics only at construction, so the bubble bounds keep the width the
        // screen had when the adapter was built.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int minWith = outMetrics.widthPixels;
        // On a 1080-pixel-wide screen this gives a maximum of 540 and a minimum of 194 (1080 ×
        // 0.18 = 194.4, cut to an int by the cast).
        mMaxItemWith = (int)(minWith*0.5f);
        mMinItemWith = (int)(minWith*0.18f);
        // The no-argument Handler binds to the constructing thread's Looper, so the adapter has to
        // be built on a thread that has one, normally the main thread.
        handler = new Handler();
    }

    /**
     * Only the two avatar ids react. Own avatars report 1 and others 0, along with the sender id
     * the bind method stored under the integer tag key 2131297024; that tag must hold a Long or
     * the cast throws.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_my_user_icon:
                if (imageClickBack != null)
                    imageClickBack.headImageClick(v, 1,(Long)v.getTag(2131297024));
                break;
            case R.id.tb_other_user_icon:
                if (imageClickBack != null)
                    imageClickBack.headImageClick(v, 0,(Long) v.getTag(2131297024));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Builds a holder for a code from getItemViewType: raw types are received rows and types
     * multiplied by 1111 are own rows, e.g. 3 gives the received image layout and 3333 the sent
     * one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 2:
                view = inflater.inflate(R.layout.layout_msgfrom_list_item, viewGroup, false);
                holder = new FromMsgViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.layout_imagefrom_list_item_group, viewGroup, false);
                holder = new FromImageViewHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.layout_filefrom_list_item_group, viewGroup, false);
                holder = new FromFileViewHolder(view);
                break;
            // Notice rows share one prompt layout in both directions: 19, 22, 24, 307 and 308 are
            // listed with their own-row forms 21109, 24442, 26664, 341077 and 342188, and 8 and 9
            // with 8888 and 9999. Type 21 is listed only in its raw form.
            case 8:
            case 9:
            case 19:
            case 21:
            case 22:
            case 24:
            case 307:
            case 308:
            case 21109:
            case 24442:
            case 26664:
            case 341077:
            case 342188:
            case 8888:
            case 9999:
                view = inflater.inflate(R.layout.layout_prompt_list_item, viewGroup, false);
                holder = new PromptViewHolder(view);
                break;
            // Received voice rows; a sent voice message arrives as 16 × 1111 = 17776 and gets the
            // sender layout further down.
            case 16:
                view = inflater.inflate(R.layout.layout_voicefrom_list_item, viewGroup, false);
                holder = new FromVoiceViewHolder(view);
                break;
            // Both received red packet kinds share one layout; their own-row forms are 18887 (17 ×
            // 1111) and 339966 (306 × 1111).
            case 17:
            case 306:
                view = inflater.inflate(R.layout.layout_redpacketfrom_list_item, viewGroup, false);
                holder = new FromRedPacketViewHolder(view);
                break;
            // Both received transfer types use the same holder; their own-row forms are 19998 and
            // 22220, which also share one holder.
            case 18:
            case 20:
                view = inflater.inflate(R.layout.layout_transferfrom_list_item, viewGroup, false);
                holder = new FromTransferViewHolder(view);
                break;
            case 28:
                view = inflater.inflate(R.layout.layout_from_friend_mp_item_group, viewGroup, false);
                holder = new FromFriendViewHolder(view);
                break;
            case 29:
                view = inflater.inflate(R.layout.layout_locationfrom_list_item_group, viewGroup, false);
                holder = new FromLocationViewHolder(view);
                break;
            case 30:
                view = inflater.inflate(R.layout.layout_vediofrom_list_item_group, viewGroup, false);
                holder = new FromVideoViewHolder(view);
                break;
            case 31://阅读后销毁
                view = inflater.inflate(R.layout.layout_readdeletefrom_list_item, viewGroup, false);
                holder = new FromReadDeleteViewHolder(view);
                break;
            case 34:
                view = inflater.inflate(R.layout.layout_emojifrom_list_item_group, viewGroup, false);
                holder = new FromEmojiTextViewHolder(view);
                break;
            case 40:
                view = inflater.inflate(R.layout.layout_aa_fromuser, viewGroup, false);
                holder = new FromAaViewHolder(view);
                break;
            // From here down to 44440 every code is an own-row form, each equal to a received code
            // times 1111.
            case 2222:
                view = inflater.inflate(R.layout.layout_msgto_list_item, viewGroup, false);
                holder = new ToMsgViewHolder(view);
                break;
            case 3333:
                view = inflater.inflate(R.layout.layout_imageto_list_item, viewGroup, false);
                holder = new ToImageViewHolder(view);
                break;
            case 4444:
                view = inflater.inflate(R.layout.layout_fileto_list_item, viewGroup, false);
                holder = new ToFileViewHolder(view);
                break;
            case 17776:
                view = inflater.inflate(R.layout.layout_voiceto_list_item, viewGroup, false);
                holder = new ToVoiceViewHolder(view);
                break;
            case 18887:
            case 339966:
                view = inflater.inflate(R.layout.layout_redpacketto_list_item, viewGroup, false);
                holder = new ToRedPacketViewHolder(view);
                break;
            case 19998:
                view = inflater.inflate(R.layout.layout_transferto_list_item, viewGroup, false);
                holder = new ToTransferViewHolder(view);
                break;
            // Same layout and holder as 19998; onBindViewHolder then picks toTransferUserLayout2
            // for type 20 instead of toTransferUserLayout.
            case 22220:
                view = inflater.inflate(R.layout.layout_transferto_list_item, viewGroup, false);
                holder = new ToTransferViewHolder(view);
                break;
            case 31108:
                view = inflater.inflate(R.layout.layout_friend_mp_item, viewGroup, false);
                holder = new ToFriendViewHolder(view);
                break;
            case 32219:
                view = inflater.inflate(R.layout.layout_locationto_list_item, viewGroup, false);
                holder = new ToLocationViewHolder(view);
                break;
            case 33330:
                view = inflater.inflate(R.layout.layout_vedioto_list_item, viewGroup, false);
                holder = new ToVideoViewHolder(view);
                break;
            case 34441:
                view = inflater.inflate(R.layout.layout_readdeleteto_list_item, viewGroup, false);
                holder = new ToReadDeleteViewHolder(view);
                break;
            case 37774:
                view = inflater.inflate(R.layout.layout_emojito_list_item, viewGroup, false);
                holder = new ToEmojiTextViewHolder(view);
                break;
            case 44440:
                view = inflater.inflate(R.layout.layout_aa_touser, viewGroup, false);
                holder = new ToAaViewHolder(view);
                break;
            // 493777284 is 444444 × 1111, the own-row form of the error-tip type.
            case 493777284:
                view = inflater.inflate(R.layout.layout_err_tip_item, viewGroup, false);
                holder = new ErrTipViewHolder(view);
                break;
            // Withdrawn messages and every code not listed above, including 35552 (32 × 1111), get
            // the withdraw layout, which is why both branches of type 32 in onBindViewHolder
            // receive a WithdrawViewHolder.
            case 32:
            default:
                view = inflater.inflate(R.layout.layout_withdraw_item, viewGroup, false);
                holder = new WithdrawViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Every cast below depends on isSendBySelf agreeing with the rule in getItemViewType. If the
     * two ever disagree for a message, the holder built in onCreateViewHolder has the other class
     * and the cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImMessage message = userList.get(position);
        // Switches on the raw message type; the direction is decided again in each case rather
        // than read back from the view type.
        switch (message.getMessageType()) {
            case 2: //文本
                if (isSendBySelf(message)) {
                    toMsgUserLayout((ToMsgViewHolder) holder, message, position);
                } else {
                    fromMsgUserLayout((FromMsgViewHolder) holder, message, position);
                }
                break;
            case 3:
                if (isSendBySelf(message)) {
                    toImgUserLayout((ToImageViewHolder) holder, message, position);
                } else {
                    fromImgUserLayout((FromImageViewHolder) holder, message, position);
                }
                break;
            case 4:
                if (isSendBySelf(message)) {
                    touserFileLayout((ToFileViewHolder) holder, message, position);
                } else {
                    fromuserFileLayout((FromFileViewHolder) holder, message, position);
                }
                break;
            // Join notices for the raw code and 8888. The try catches any failure while reading
            // the name, prints it, and leaves the row's text as the recycled view had it.
            case 8:
            case 8888:
                try {
                    AddGroupViewLayout((PromptViewHolder) holder, message, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Leave notices for both the raw code and 9999, bound without a try.
            case 9:
            case 9999:
                DeleteGroupViewLayout((PromptViewHolder) holder, message, position);
                break;
            case 16:
                if (isSendBySelf(message)) {
                    toVoiceUserLayout((ToVoiceViewHolder) holder, message, position);
                } else {
                    fromVoiceUserLayout((FromVoiceViewHolder) holder, message, position);
                }
                break;
            case 17:
                if (isSendBySelf(message)) {
                    toRedPacketUserLayout((ToRedPacketViewHolder) holder, message, position);
                } else {
                    fromRedPacketUserLayout((FromRedPacketViewHolder) holder, message, position);
                }
                break;
            case 18:
                if (isSendBySelf(message)) {
                    toTransferUserLayout((ToTransferViewHolder) holder, message, position);
                } else {
                    fromTransferUserLayout((FromTransferViewHolder) holder, message, position);
                }
                break;
            // Types 19 and 308 pass the real position, so PromptViewLayout takes its
            // red-packet-received branch for them.
            case 19:
            case 308:
                PromptViewLayout((PromptViewHolder) holder, message, position);
                break;
            case 20:
                if (isSendBySelf(message)) {
                    toTransferUserLayout2((ToTransferViewHolder) holder, message, position);
                } else {
                    fromTransferUserLayout2((FromTransferViewHolder) holder, message, position);
                }
                break;
            case 22:
                RedPacketViewLayout((PromptViewHolder) holder, message, position);
                break;
            // Type 24 passes the marker 10024 instead of a position, which makes PromptViewLayout
            // show its fixed red-packet text.
            case 24:
                PromptViewLayout((PromptViewHolder) holder, message, 10024);
                break;
            case 28:
                if (isSendBySelf(message)) {
                    setToUserFriendMp((ToFriendViewHolder) holder, message, position);
                } else {
                    setFromUserFriendMp((FromFriendViewHolder) holder, message, position);
                }
                break;
            case 29:
                if (isSendBySelf(message)) {
                    toLocationUserLayout((ToLocationViewHolder) holder, message, position);
                } else {
                    fromLocationUserLayout((FromLocationViewHolder) holder, message, position);
                }
                break;
            case 30:
                if (isSendBySelf(message)) {
                    touserVedioLayout((ToVideoViewHolder) holder, message, position);
                } else {
                    fromuserVedioLayout((FromVideoViewHolder) holder, message, position);
                }
                break;
            case 31:
                if (isSendBySelf(message)) {
                    touserreaddeleteLayout((ToReadDeleteViewHolder) holder, message, position);
                } else {
                    fromuserreaddeleteLayout((FromReadDeleteViewHolder) holder, message, position);
                }
                break;
            // Own withdrawals take the re-edit path only when no manager did the withdrawing; a
            // manager withdrawal of your own message is shown like anyone else's, with the
            // role-based text.
            case 32:
                if (isSendBySelf(message) && !isManagerReBack(message)) {
                    towithdrawLayout((WithdrawViewHolder) holder, message, position);
                } else {
                    fromwithdrawLayout((WithdrawViewHolder) holder, message, position);
                }
                break;
            case 34:
                if (isSendBySelf(message)) {
                    touseremojitextLayout((ToEmojiTextViewHolder) holder, message, position);
                } else {
                    fromuseremojitextLayout((FromEmojiTextViewHolder) holder, message, position);
                }
                break;
            case 40:
                if (isSendBySelf(message)) {
                    touseraaLayout((ToAaViewHolder) holder, message, position);
                } else {
                    fromuseraaLayout((FromAaViewHolder) holder, message, position);
                }
                break;
            case 306:
                if (isSendBySelf(message)) {
                    toZfbRedPacketUserLayout((ToRedPacketViewHolder) holder, message, position);
                } else {
                    fromZfbRedPacketUserLayout((FromRedPacketViewHolder) holder, message, position);
                }
                break;
            case 307:
                ZfbRedPacketViewLayout((PromptViewHolder) holder, message, position);
                break;
            // Reached for the error-tip type; its own-row code 493777284 builds an
            // ErrTipViewHolder in onCreateViewHolder.
            case 444444:
                errTipLayout((ErrTipViewHolder) holder, message, position);
                break;
            // Unknown types show the withdraw layout with its text hidden. A listed type with no
            // case here, such as a received 21, leaves its prompt row exactly as it was.
            default:
                if (holder instanceof WithdrawViewHolder) {
                    nocaseLayout((WithdrawViewHolder) holder);
                }
                break;
        }

    }

    /**
     * 判断消息标示是否是由自己发送
     *
     * @param message
     * @return
     */
    private boolean isSendBySelf(ImMessage message) {
        // A message counts as own if it carries the self flag or its sender id, turned into text,
        // equals myId. While myId is null, TextUtils.equals returns false, so only the flag
        // counts.
        if (message.isSendBySelf()) {
            return true;
        } else if (TextUtils.equals(myId, message.getFromId() + "")) {
            return true;
        }
        return false;
    }

    //扩展的修改msgType
    @Override
    public int getItemViewType(int position) {
        // Same direction test as isSendBySelf, after which the type is multiplied by 1111 for own
        // messages: a text message (2) from you gives 2222, one from anyone else gives 2. setMyId
        // must be called before binding for id-matched messages to get own layouts.
        if (userList.get(position).isSendBySelf()) {
            return userList.get(position).getMessageType() * 1111;
        } else if (TextUtils.equals(myId, userList.get(position).getFromId() + "")) {
            return userList.get(position).getMessageType() * 1111;
        }
        return userList.get(position).getMessageType();
    }


    /**
     * Binds a sent voice row: current user's avatar, send state, time header, unread dot, play
     * toggle, duration label and bubble width. The avatar comes from the current user, not from
     * the message.
     */
    private void toVoiceUserLayout(final ToVoiceViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadAvatar(context, ChatUtils.getCurrentUser().getHeadUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        // Send state 0 shows a spinning loading icon, 1 clears and hides the icon, and 2 shows the
        // retry icon whose tap reports the position to sendErrorListener. Any other value leaves
        // the icon untouched.
        int status = message.getSendState();
        switch (status) {
            case 0:
                // Loaded fresh per bind with a linear interpolator and infinite repeat, so the
                // icon spins at constant speed until a later bind in state 1 or 2 calls
                // clearAnimation.
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送错误
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        // The time header compares this message's send time with the previous item's. The first
        // row always shows a header, formatted with no previous time; later rows hide it when
        // formatChatTime returns null or an empty string.
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        // The unread dot starts hidden on each bind and is shown only when unReadPosition contains
        // this position's text; the null checks let layouts without a dot view skip this step.
        holder.voiceLayout.setVisibility(View.VISIBLE);
        if (holder.unreadDot != null)
            holder.unreadDot.setVisibility(View.GONE);
        if ((holder.unreadDot != null) && (unReadPosition != null)) {
            for (String s : unReadPosition) {
                if (s.equals("" + position)) {
                    holder.unreadDot.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        // Reuses the animation view's id to carry the adapter position, so the click handler can
        // read it back and stopPlayVoice can call findViewById with voicePlayPosition.
        holder.voiceAnim.setId(position);

        // A row rebound while it is the one playing restarts its frame animation, so scrolling
        // away and back keeps the playing look.
        if (position == voicePlayPosition) {
            holder.voiceAnim.setBackgroundResource(R.mipmap.v_anim3);
            holder.voiceAnim.setBackgroundResource(R.drawable.voice_play_send);
            AnimationDrawable animDrawable = (AnimationDrawable) holder.voiceAnim.getBackground();
            animDrawable.start();

        } else {
            holder.voiceAnim.setBackgroundResource(R.mipmap.v_anim3);
        }
        // Long press reports message type 16 for voice rows in both directions.
        holder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclicklistenler.onItemLongClick(v, position, 16);
                return true;
            }
        });
        // Tapping the playing row stops it; tapping any other row first stops whatever is playing
        // and then starts this one.
        holder.voiceLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.unreadDot != null)
                    holder.unreadDot.setVisibility(View.GONE);
                holder.voiceAnim.setBackgroundResource(R.mipmap.v_anim3);
                if (position == voicePlayPosition) { // 停止播放
                    stopPlayVoice();
                } else { // 播放
                    // stopPlayVoice must run before voicePlayPosition is changed: it resets the
                    // view found by the old id and sets the field to -1, so calling it afterwards
                    // would reset and clear the row just selected.
                    stopPlayVoice();
                    voicePlayPosition = holder.voiceAnim.getId();
                    holder.voiceAnim.setBackgroundResource(R.drawable.voice_play_send);
                    AnimationDrawable animDrawable = (AnimationDrawable) holder.voiceAnim.getBackground();
                    animDrawable.start();
                    // Sent voice rows play getFileUrl; a null url is passed on to the player as an
                    // empty string.
                    String voiceUri = message.getContent().getFileUrl();
                    if (voiceUri == null) {
                        voiceUri = "";
                    }
                    // The read callback fires when playback starts, before the player is called
                    // and before the start string is posted.
                    if (voiceIsRead != null) {
                        voiceIsRead.onVoiceRead(position);
                    }
                    // "11101" is passed to EventBus.getDefault().post before playback starts. The completion
                    // callback and stopPlayVoice pass "11102".
                    EventBus.getDefault().post("11101");
                    ProximityAudioPlayer.play(voiceUri, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // stopPlayVoice has already posted "11102", reset the row found by id,
                            // stopped the player and set voicePlayPosition to -1 before the lines
                            // below run.
                            stopPlayVoice();
                            voicePlayPosition = -1;
                            EventBus.getDefault().post("11102");
                            holder.voiceAnim.setBackgroundResource(R.mipmap.v_anim3);
                        }
                    }, AudioManager.STREAM_MUSIC);

                }
            }
        });
        // The duration is rounded to one decimal, half up, for the label only: 4.56 seconds shows
        // 4.6".
        float voiceLength = message.getContent().getUserVoiceTime();
        voiceLength = new BigDecimal(voiceLength).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.voiceLength.setText(voiceLength + "\"");
        ViewGroup.LayoutParams lp = holder.voiceBubble.getLayoutParams();
        // Width grows linearly with the unrounded duration and has no upper clamp. With the
        // 1080-pixel bounds (194 and 540), 10 s gives 194 + 9 × 10 = 284 pixels and 60 s gives
        // 734.
        lp.width = (int) (mMinItemWith + mMaxItemWith / 60f * (message.getContent().getUserVoiceTime()));
        holder.voiceBubble.setLayoutParams(lp);
    }

    /**
     * Binds a received voice row: sender avatar, optional sender name, time header, unread dot,
     * play toggle, the 1005 handler, duration label and bubble width.
     */
    private void fromVoiceUserLayout(final FromVoiceViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);

        {//-------------是否显示群组的用户名称----------------------------------
            // When the group shows member names the name line appears and the bubble's top margin
            // shrinks to 3 dp; otherwise the name is hidden and the margin is 6 dp. The layout
            // params must be MarginLayoutParams for this cast.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.marginLayout.getLayoutParams();
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(3.0F);
            } else {
                holder.nameText.setVisibility(View.GONE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(6.0F);
            }
            holder.marginLayout.setLayoutParams(layoutParams);

        }

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.voiceLayout.setVisibility(View.VISIBLE);
        if (holder.unreadDot != null)
            holder.unreadDot.setVisibility(View.GONE);
        if ((holder.unreadDot != null) && (unReadPosition != null)) {
            for (String s : unReadPosition) {
                if (s.equals("" + position)) {
                    holder.unreadDot.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        holder.voiceAnim.setId(position);
        // Received rows use the receiver frames and animation; otherwise the same
        // restart-on-rebind rule as sent voice rows applies.
        if (position == voicePlayPosition) {
            holder.voiceAnim.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
            holder.voiceAnim.setBackgroundResource(R.drawable.voice_play_receiver);
            AnimationDrawable animDrawable = (AnimationDrawable) holder.voiceAnim.getBackground();
            animDrawable.start();
        } else {
            holder.voiceAnim.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        }
        holder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclicklistenler.onItemLongClick(v, position, 16);
                return true;
            }
        });
        holder.voiceLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.unreadDot != null)
                    holder.unreadDot.setVisibility(View.GONE);
                holder.voiceAnim.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
                if (position == voicePlayPosition) {
                    stopPlayVoice();
                } else {
                    stopPlayVoice();
                    voicePlayPosition = holder.voiceAnim.getId();
                    // Received rows play getUserVoiceUrl, not getFileUrl as sent rows do; a null
                    // url becomes an empty string.
                    String voiceUri = message.getContent().getUserVoiceUrl();
                    if (voiceUri == null) {
                        voiceUri = "";
                    }
                    holder.voiceAnim.setBackgroundResource(R.drawable.voice_play_receiver);
                    AnimationDrawable animDrawable = (AnimationDrawable) holder.voiceAnim.getBackground();
                    animDrawable.start();
                    if (voiceIsRead != null) {
                        voiceIsRead.onVoiceRead(position);
                    }
                    EventBus.getDefault().post("11101");
                    ProximityAudioPlayer.play(voiceUri, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopPlayVoice();
                            voicePlayPosition = -1;
                            EventBus.getDefault().post("11102");
                            holder.voiceAnim.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
                        }
                    }, AudioManager.STREAM_MUSIC);
                }
            }
        });
        // A new handler replaces mHandler on every bind of a received voice row, so only the most
        // recently bound one is kept. It reacts only to what 1005 whose arg1 equals the position
        // captured here, treating obj as the audio uri.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1005:
                        if (msg.arg1 == position) {
                            holder.voiceAnim.setBackgroundResource(R.drawable.voice_play_receiver);
                            AnimationDrawable animDrawable = (AnimationDrawable) holder.voiceAnim.getBackground();
                            animDrawable.start();
                            String voiceUri = (String) msg.obj;
                            if (voiceIsRead != null) {
                                voiceIsRead.onVoiceRead(position);
                            }
                            // This completion path only resets voicePlayPosition and the frame; it
                            // neither calls stopPlayVoice nor posts an event, unlike the tap path.
                            ProximityAudioPlayer.play(voiceUri, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    voicePlayPosition = -1;
                                    holder.voiceAnim.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
                                }
                            }, AudioManager.STREAM_MUSIC);
                        }
                        break;
                }
            }
        };
        // Same one-decimal label and linear, unclamped width as the sent voice row.
        float voiceLength = message.getContent().getUserVoiceTime();
        voiceLength = new BigDecimal(voiceLength).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.voiceLength.setText(voiceLength + "\"");
        ViewGroup.LayoutParams lp = holder.voiceBubble.getLayoutParams();
        lp.width = (int) (mMinItemWith + mMaxItemWith / 60f * (message.getContent().getUserVoiceTime()));
        holder.voiceBubble.setLayoutParams(lp);


        // Tag key 2131297024 carries the sender id that onClick hands to headImageClick.
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
    }

    /**
     * Binds a sent location row: send state, time header, address text, map snapshot and the
     * open-map and long-press handlers.
     */
    private void toLocationUserLayout(final ToLocationViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadAvatar(context, ChatUtils.getCurrentUser().getHeadUrl(), holder.headIcon);

        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        int status = message.getSendState();
        switch (status) {
            case 0:
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送错误
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        String url = "";
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.contentLayout.setVisibility(View.VISIBLE);
        // Prefers a non-empty local file path and falls back to the remote file url; url stays
        // empty when both are missing.
        if (message.getContent().getFilePath() != null
                && !message.getContent().getFilePath().equals("")) {
            url = message.getContent().getFilePath();
        } else {
            if (message.getContent().getFileUrl() != null) {
                url = message.getContent().getFileUrl();
            }
        }
        try {
            // Inside the try, url is set again from getUrl, so the path or url chosen above is
            // kept only when getUrl throws.
            url = message.getContent().getUrl();
            // With no district, the address goes into the district view and the address view is
            // not set; otherwise each view gets its own text. Exceptions here are swallowed so the
            // map image still loads.
            if (TextUtils.isEmpty(message.getContent().getDistrict())) {
                holder.districtText.setText(message.getContent().getAddr());

            } else {
                holder.addrText.setText(message.getContent().getAddr());
                holder.districtText.setText(message.getContent().getDistrict());
            }
        } catch (Exception e) {

        }
        // Whatever url was picked is passed through ImageLoader.getFullUrl and loaded by Glide
        // with automatic disk caching and no animation.
        String imgUrl = ImageLoader.getFullUrl(url);
        RequestOptions mapoptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate();
        RequestBuilder<Drawable> load = Glide.with(context).load(imgUrl);
        load.thumbnail(0.1f);
        load.apply(mapoptions);
        load.into(holder.mapImage);
        // Stops any voice first so audio does not keep playing behind the map screen, and does
        // nothing when the content is gone. The address passed on joins district and address with
        // a comma.
        holder.mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                if (message.getContent() == null)
                    return;
                toLocationActivity(message.getContent().getLat(), message.getContent().getLut(),
                        message.getContent().getDistrict() + "," + message.getContent().getAddr());
            }
        });
        //长按监听
        holder.mapImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Location rows report type 29 on long press in both directions.
                onlongclicklistenler.onItemLongClick(v, position, 29);
                return true;
            }
        });
    }

    /**
     * Binds a received location row. Unlike the sent row, it always writes the address view and
     * decides by prefix whether the url needs ImageLoader.getFullUrl.
     */
    private void fromLocationUserLayout(final FromLocationViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        {//-------------是否显示群组的用户名称----------------------------------
            // Name shown means zero top margin on the content; name hidden means a 5 dp margin.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
                layoutParams.topMargin = 0;
            } else {
                holder.nameText.setVisibility(View.GONE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(5.0F);
            }
            holder.contentLayout.setLayoutParams(layoutParams);

        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        // Everything in this try shares one empty catch: a null content or url throws before the
        // image load and the click handler are set.
        try {
            holder.addrText.setText(message.getContent().getAddr());
            String url = message.getContent().getUrl();
            String imgUrl = "";
            if (url.startsWith("http://") || url.startsWith("file://") || url.startsWith("/storage")) {
                imgUrl = message.getContent().getUrl();
            } else {
                imgUrl = ImageLoader.getFullUrl(message.getContent().getUrl());
            }
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate();
            RequestBuilder<Drawable> load = Glide.with(context).load(imgUrl);
            load.thumbnail(0.1f);
            load.apply(options);
            load.into(holder.mapImage);
            holder.mapImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopPlayVoice();
                    toLocationActivity(message.getContent().getLat(), message.getContent().getLut(),
                            message.getContent().getDistrict() + "," + message.getContent().getAddr());

                }
            });
        } catch (Exception e) {

        }

        // The long press is registered outside the try, so it is present even when the content
        // failed to bind.
        holder.mapImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclicklistenler.onItemLongClick(v, position, 29);
                return true;
            }
        });


    }

    /**
     * Hands the coordinates and the joined address text to the LocationHelper singleton to open
     * the location.
     */
    private void toLocationActivity(double lat, double lut, String address) {
        LocationHelper.getInstance().openToLocation(context, lat, lut, address);
    }

    /**
     * Binds a sent image row: current user's avatar, send state, time header, image and the
     * preview and long-press handlers.
     */
    private void toImgUserLayout(final ToImageViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadAvatar(context, ChatUtils.getCurrentUser().getHeadUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        int status = message.getSendState();
        switch (status) {
            case 0:
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送错误
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.contentLayout.setVisibility(View.VISIBLE);
        String url;
        // Source order: an existing local file, then the remote file url, then the message string
        // itself when no file url was stored.
        if (message.getContent().getFilePath() != null
                && !message.getContent().getFilePath().equals("")) {
            url = message.getContent().getFilePath();
            // A local path that no longer exists is cleared and the message is saved, so later
            // binds skip this file check. The remote url is used if present; otherwise url keeps
            // the missing path.
            if (!new File(url).exists()) {//说明已经找不到图片
                message.getContent().setFilePath(null);
                message.save();
                if (message.getContent().getFileUrl() != null) {
                    url = message.getContent().getFileUrl();
                }
            }
        } else {
            if (message.getContent().getFileUrl() != null) {
                url = message.getContent().getFileUrl();
            } else {
                url = message.getContent().getMsgString();
            }
        }
        String imgUrl = ImageLoader.getFullUrl(url);
        // Any url containing .gif is loaded with DiskCacheStrategy.NONE and other images with
        // DiskCacheStrategy.ALL; both load through the application context.
        if (url.contains(".gif")) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            RequestBuilder<Drawable> load = Glide.with(context.getApplicationContext()).load(imgUrl);
            load.thumbnail(0.1f);
            load.apply(options);
            load.into(holder.imageView);
        } else {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            RequestBuilder<Drawable> load = Glide.with(context.getApplicationContext()).load(imgUrl);
            load.thumbnail(0.1f);
            load.apply(options);
            load.into(holder.imageView);
        }

        // Tapping stops voice playback and opens the preview in group mode (type 2).
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                startImgPreview(message, 2);
            }
        });
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Image rows report type 3 on long press.
                onlongclicklistenler.onItemLongClick(v, position, 3);
                return true;
            }
        });

    }

    /**
     * Binds a received image row. Only the remote file url is used; url stays empty when it is
     * null.
     */
    private void fromImgUserLayout(final FromImageViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        {//-------------是否显示群组的用户名称----------------------------------
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
                layoutParams.topMargin = 0;
            } else {
                holder.nameText.setVisibility(View.GONE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(5.0F);
            }
            holder.contentLayout.setLayoutParams(layoutParams);

        }
        String url = "";
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        if (message.getContent().getFileUrl() != null) {
            url = message.getContent().getFileUrl();
        }
        String imgUrl = ImageLoader.getFullUrl(url);
        // GIFs go through Glide without disk caching; other images go through
        // ImageLoader.loadImage with the application context.
        if (url.contains(".gif")) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            RequestBuilder<Drawable> load = Glide.with(context.getApplicationContext()).load(imgUrl);
            load.thumbnail(0.1f);
            load.apply(options);

            load.into(holder.imageView);
        } else {
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            ImageLoader.loadImage(context.getApplicationContext(), imgUrl, holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                startImgPreview(message, 2);
            }
        });
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclicklistenler.onItemLongClick(v, position, 3);
                return true;
            }
        });
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
    }

    /**
     * Binds a sent text row. The own display name is written and shown only when the group shows
     * names; otherwise the name view is not touched.
     */
    private void toMsgUserLayout(final ToMsgViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, ChatUtils.getCurrentUser().getHeadUrl(), holder.headIcon);
        if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
            holder.nameText.setText(ChatUtils.getFriendDisplayName(ChatUtils.getCurrentUser()));
            holder.nameText.setVisibility(View.VISIBLE);
        }
        holder.headIcon.setTag(2131297024, message.getFromId());

        holder.headIcon.setOnClickListener(this);
        int status = message.getSendState();
        switch (status) {
            case 0:
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送错误
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.contentText.setVisibility(View.VISIBLE);
        // GifTextView renders the text and is given the adapter's handler; both text directions
        // pass false as the last argument.
        holder.contentText.setSpanText(handler, message.getContent().getMsgString(), false);
        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Text rows report type 2 on long press of the text view.
                onlongclicklistenler.onItemLongClick(v, position, 2);
                return true;
            }
        });


    }

    /**
     * Binds a received text row: avatar, optional sender name, time header, text and long press.
     */
    private void fromMsgUserLayout(final FromMsgViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        {//-------------是否显示群组的用户名称----------------------------------
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }

        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setSpanText(handler, message.getContent().getMsgString(), false);

        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                onlongclicklistenler.onItemLongClick(v, position, 2);
                return true;
            }
        });

        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
    }

    /**
     * Used by isSendBySelf and getItemViewType to treat messages with a matching sender id as own;
     * rows already bound keep their layout until they are rebound.
     */
    public void setMyId(String myId) {
        this.myId = myId;
    }

    public void setImageClickBack(ImageClickListener imageClickBack) {
        this.imageClickBack = imageClickBack;

    }

    /**
     * The group's showname flag decides whether sender names appear; a null group hides them on
     * received rows.
     */
    public void setGroupEntivity(ImGroupEntivity mImGroupEntivity) {
        this.mImGroupEntivity = mImGroupEntivity;
    }

    /**
     * Binds a sent file row. Its avatar comes from the message content, unlike the sent text,
     * image, voice and location rows, which use the current user.
     */
    private void touserFileLayout(final ToFileViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        int status = message.getSendState();
        switch (status) {
            case 0:
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送错误
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // A finished transfer shows the sent text and hides the bar, then name and size are set.
        // Any exception, for example from null content, is swallowed and leaves the remaining
        // views unchanged.
        try {
            String fileName = message.getContent().getFileName();
            String fileSize = message.getContent().getFileSize();
            if (message.getContent().isFilished()) {
                holder.statusText.setText(context.getResources().getString(R.string.send_yes));
                holder.progressBar.setVisibility(View.GONE);
            }
            holder.fileName.setText(fileName);
            holder.fileSize.setText(fileSize);
        } catch (Exception e) {
        }
        // Live progress applies only to the message whose id equals msgID: 0 hides the bar, 1 to
        // 99 shows progressstr with a percent sign and the bar, 100 switches to the sent text.
        // With progressint 45 and progressstr "45" the status reads 45%.
        if (msgID != null) {
            if (message.getMsgId().equals(msgID)) {
                if (progressint == 0) {
                    holder.progressBar.setVisibility(View.GONE);
                } else {
                    holder.statusText.setText(progressstr + "%");
                    holder.progressBar.setProgress(progressint);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    if (progressint == 100) {
                        holder.statusText.setText(context.getResources().getString(R.string.send_yes));
                        holder.progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
        holder.fileLayout.setVisibility(View.VISIBLE);

        // A synced, finished file whose local copy exists opens through
        // ChatUtils.getOpenFileIntent; a missing copy shows a toast and asks for a download;
        // unfinished or unsynced files ask for a download. A finished file with no local path does
        // nothing.
        holder.fileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Voice playback is stopped before any file action.
                stopPlayVoice();
                // Only the string "1" counts as synced; null or any other value goes straight to
                // the download request.
                if (TextUtils.equals(message.getSync(), "1")) {
                    String filePath = ChatUtils.getLocalFilePath(message.getContent().getFileUrl());
                    if (message.getContent().isFilished()) {//已下载
                        if (filePath != null) {//文件路径存在
                            if (!new File(filePath).exists()) {
                                Toast.makeText(context, context.getResources().getString(R.string.file_no), Toast.LENGTH_SHORT).show();
                                onclickDownloadListenler.onDownloadClick(position, 4);
                                return;
                            }
                            // A null intent shows a moved-or-deleted toast instead of starting an
                            // activity.
                            Intent intent = ChatUtils.getOpenFileIntent(filePath);
                            if (intent != null)
                                context.startActivity(intent);
                            else
                                Toast.makeText(context, "文件已被移动或删除", Toast.LENGTH_SHORT).show();

                        }
                    } else {//点击下载从新下载
                        onclickDownloadListenler.onDownloadClick(position, 4);
                    }
                } else {
                    onclickDownloadListenler.onDownloadClick(position, 4);
                }
            }
        });
        // Long press reports the file layout view rather than the one passed to the callback, with
        // type 4.
        holder.fileLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclicklistenler.onItemLongClick(holder.fileLayout, position, 4);
                return true;
            }
        });

    }

    /**
     * Binds a received file row: avatar, optional name, time header, then progress or status text,
     * name, size and both handlers, all inside one try.
     */
    private void fromuserFileLayout(final FromFileViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        {//-------------是否显示群组的用户名称----------------------------------
            // Name shown means no top margin on the content; name hidden means 5 dp.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(0.0F);
            } else {
                holder.nameText.setVisibility(View.GONE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(5.0F);
            }
            holder.contentLayout.setLayoutParams(layoutParams);

        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        try {
            String fileName = message.getContent().getFileName();
            String fileSize = message.getContent().getFileSize();
            boolean filished = message.getContent().isFilished();
            // Progress is drawn only for the tracked message; at 100 the status switches to the
            // downloaded text and the bar hides.
            if (msgID != null && message.getMsgId().equals(msgID)) {
                if (progressint == 0) {
                    holder.progressBar.setVisibility(View.GONE);
                } else {
                    String s = "显示进度progressstr=" + progressstr;
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.progressBar.setProgress(progressint);
                    holder.statusText.setText(progressstr + "%");
                    if (progressint == 100) {
                        holder.statusText.setText(context.getResources().getString(R.string.down_yes));
                        holder.progressBar.setVisibility(View.GONE);
                    }
                }
            }
            // Runs after the progress block. The finished text replaces any percentage written
            // above, while the pending text is skipped for the message showing live progress.
            if (filished) {
                String s = "filished==" + filished;
                holder.statusText.setText(context.getResources().getString(R.string.down_yes));
                holder.progressBar.setVisibility(View.GONE);
            } else if (msgID == null || !message.getMsgId().equals(msgID) || progressint == 0) {
                holder.statusText.setText(context.getResources().getString(R.string.down_no));
            }
            holder.fileName.setText(fileName);
            holder.fileSize.setText(fileSize);
            // Unlike sent files, received files skip the sync check: finished with an existing
            // local copy opens it, while a missing copy or an unfinished transfer asks for a
            // download.
            holder.fileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    stopPlayVoice();
                    String filePath = ChatUtils.getLocalFilePath(message.getContent().getFileUrl());
                    if (message.getContent().isFilished()) {//已下载
                        if (filePath != null) {//文件路径存在
                            if (!new File(filePath).exists()) {
                                Toast.makeText(context, context.getResources().getString(R.string.file_no), Toast.LENGTH_SHORT).show();
                                onclickDownloadListenler.onDownloadClick(position, 4);
                                return;
                            }
                            Intent intent = ChatUtils.getOpenFileIntent(filePath);
                            if (intent != null)
                                context.startActivity(intent);
                            else
                                Toast.makeText(context, "文件已被移动或删除", Toast.LENGTH_SHORT).show();
                        }
                    } else {//点击下载从新下载
                        onclickDownloadListenler.onDownloadClick(position, 4);
                    }
                }
            });
            // Both handlers are set inside the try, so an exception earlier in the block leaves
            // the row with whatever handlers the recycled view had.
            holder.fileLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onlongclicklistenler.onItemLongClick(holder.fileLayout, position, 4);
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Binds a sent emoji-text row, switching between sticker mode and bubble mode depending on
     * msgCodes.
     */
    private void touseremojitextLayout(final ToEmojiTextViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        int status = message.getSendState();
        switch (status) {
            case 0:
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送错误
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.emojiText.setVisibility(View.VISIBLE);

        holder.emojiText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Emoji-text rows report type 34 on long press, passing the emoji view.
                onlongclicklistenler.onItemLongClick(holder.emojiText, position, 34);
                return true;
            }
        });
        try {
            // A non-empty msgCodes string is parsed as a JSON array and the message is shown as
            // stickers: transparent background, 10 dp right margin, 100 dp stickers and the
            // content's own msgType. Malformed JSON is printed and the view keeps its previous
            // look.
            if (message.getContent().getMsgCodes() != null && !"".equals(message.getContent().getMsgCodes())) {
                try {
                    JSONArray jsonArray = new JSONArray(message.getContent().getMsgCodes());
                    LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    l_params.rightMargin = DensityUtils2.dpToPxSystem(10.0F);
                    holder.emojiText.setLayoutParams(l_params);
                    holder.emojiText.setBackgroundResource(R.color.transparent);
                    holder.emojiText.showMessage(message.getContent().getMsgString(), message.getContent().getMsgType(), jsonArray);
                    holder.emojiText.setStickerSize(DensityUtils2.dpToPxSystem(100.0F));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without codes the text is shown in a bubble with type "emojitype" and no codes,
                // 20 dp emoji, 100 dp stickers and a unicode emoji ratio of 1.5.
                LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.emojiText.setLayoutParams(l_params);
                holder.emojiText.setBackgroundResource(R.drawable.chatto_bg_focused);
                holder.emojiText.showMessage(message.getContent().getMsgString(), "emojitype", null);
                holder.emojiText.setStickerSize(DensityUtils2.dp2px(100.0F));
                holder.emojiText.setEmojiSize(DensityUtils2.dp2px(20.0F));
                holder.emojiText.setUnicodeEmojiSpanSizeRatio(1.5f);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Binds a received emoji-text row and reports it as read: each bind of an unread message calls
     * onReadAiteListenler and posts the aiteisread string.
     */
    private void fromuseremojitextLayout(final FromEmojiTextViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);

        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        {//-------------是否显示群组的用户名称----------------------------------
            // Name shown gives a 3 dp top margin on the content, name hidden gives 8 dp.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(3.0F);
            } else {
                holder.nameText.setVisibility(View.GONE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(8.0F);
            }
            holder.contentLayout.setLayoutParams(layoutParams);

        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.emojiText.setVisibility(View.VISIBLE);
        boolean isAite = false;
        // The read report repeats on each bind for as long as isRead stays false, since the flag
        // is only read here.
        boolean read = message.isRead();
        String msg = read + "";
        if (!read && message != null) {
            if (onReadAiteListenler != null) {
                onReadAiteListenler.onReadAite(message);
            }
            EventBus.getDefault().post(context.getString(R.string.aiteisread));
        }
        try {
            // Same sticker and bubble switch as the sent row, with the received bubble background.
            if (message.getContent().getMsgCodes() != null && !"".equals(message.getContent().getMsgCodes())) {
                try {
                    JSONArray jsonArray = new JSONArray(message.getContent().getMsgCodes());
                    LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    l_params.rightMargin = DensityUtils2.dpToPxSystem(10.0F);
                    holder.emojiText.setLayoutParams(l_params);
                    holder.emojiText.setBackgroundResource(R.color.transparent);
                    holder.emojiText.showMessage(message.getContent().getMsgString(), message.getContent().getMsgType(), jsonArray);
                    holder.emojiText.setStickerSize(DensityUtils2.dpToPxSystem(100.0F));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (message.getContent().getAiteId() != null && message.getContent().getAiteId().size() > 0) {
                    for (int j = 0; j < message.getContent().getAiteId().size(); j++) {
                        String aiteId = "" + message.getContent().getAiteId().get(j);
                        if (aiteId.equals(ChatUtils.getCurrentUserId())) {
                            isAite = true;
                        }
                    }
                }
                LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.emojiText.setLayoutParams(l_params);
                holder.emojiText.setBackgroundResource(R.drawable.chatfrom_bg_focused);
                holder.emojiText.showMessage(message.getContent().getMsgString(), "emojitype", null);
                holder.emojiText.setStickerSize(DensityUtils2.dp2px(100.0F));
                holder.emojiText.setEmojiSize(DensityUtils2.dp2px(20.0F));
                holder.emojiText.setUnicodeEmojiSpanSizeRatio(1.5f);
            }
        } catch (Exception e) {

        }
        // The position is stored as the emoji view's plain tag, as an Integer.
        holder.emojiText.setTag(Integer.valueOf(position));
        holder.emojiText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclicklistenler.onItemLongClick(holder.emojiText, position, 34);
                return true;
            }
        });
    }

    /**
     * 阅后即焚---自己发送层
     *
     * @param holder
     * @param message
     * @param position
     */
    private void touserreaddeleteLayout(final ToReadDeleteViewHolder holder, final ImMessage message, final int position) {
        // Binds a sent read-delete row. Its name line is always set to the current user's display
        // name, whatever the group's showname flag says.
        ImageLoader.loadAvatar(context, ChatUtils.getCurrentUser().getHeadUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        holder.nameText.setText(ChatUtils.getFriendDisplayName(ChatUtils.getCurrentUser()));
        int status = message.getSendState();
        switch (status) {
            case 0:
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送错误
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.contentLayout.setVisibility(View.VISIBLE);

        // Touch replaces click handling here: ACTION_DOWN reports type 31 through the long-click
        // listener at once, UP and CANCEL report the release through onTouchUplistener, and
        // returning true consumes every event so no click or long click fires.
        holder.contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        onlongclicklistenler.onItemLongClick(holder.contentView, position, 31);
                        break;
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
                }
                return true;
            }
        });
    }

    /**
     * Binds a received read-delete row with the same press-and-release touch contract as the sent
     * one.
     */
    private void fromuserreaddeleteLayout(final FromReadDeleteViewHolder holder,
                                          final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);

        if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
            holder.nameText.setText(ChatUtils.getSenderName(message));
            holder.nameText.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setVisibility(View.GONE);
        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }


        holder.contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        onlongclicklistenler.onItemLongClick(holder.contentView, position, 31);
                        break;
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
                }
                return true;
            }
        });

        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);

    }

    /**
     * Builds a header string from two times given either as 13-digit epoch milliseconds or as
     * "yyyy-MM-dd HH:mm", and returns "HH:mm", a date prefix plus that time, or null.
     */
    @SuppressLint("SimpleDateFormat")
    public String getTime(String sendTime, String sendTime2) {
        String timeStr = null;
        // Empty, "0" or null send times are replaced by the current time; the first two checks
        // call equals on literals, so a null sendTime reaches the last check without throwing.
        if ("".equals(sendTime) || "0".equals(sendTime) || sendTime == null) {
            sendTime = returnTime();
        }
        // With a usable previous time, a time is returned only when the minute remainder of the
        // gap is at least 1.
        if (sendTime2 != null && !sendTime2.equals("0")) {
            try {
                //如果传过来的为毫秒值就把毫秒值变为时间
                if (sendTime.length() == 13) {
                    // A 13-character value is taken as milliseconds and reformatted to the minute.
                    SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    long lcc = Long.valueOf(sendTime);
                    Date date = new Date(lcc);
                    sendTime = sdr.format(date);
                }
                if (sendTime2.length() == 13) {
                    SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    long lcc = Long.valueOf(sendTime2);
                    Date date = new Date(lcc);
                    sendTime2 = sdr.format(date);
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date d1 = df.parse(sendTime);
                Date d2 = df.parse(sendTime2);
                // The minute term is the gap's minutes left after whole hours: 90 minutes gives
                // days 0, hours 1, minutes 90 − 60 = 30, so HH:mm is returned. Exactly 120 minutes
                // gives 0 and no time, and a negative gap gives none either.
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff / (1000 * 60 * 60));
                long minutes = (diff / (1000 * 60)) - days * 24 * 60 - (hours - days * 24) * 60;
                if (minutes >= 1) {
                    // substring(11) keeps the HH:mm part of the formatted string.
                    timeStr = sendTime.substring(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a previous time, any string longer than 11 characters yields its HH:mm part;
            // shorter strings yield null.
            if (sendTime.length() > 11) {
                //如果传过来的为毫秒值就把毫秒值变为时间
                if (sendTime.length() == 13) {
                    SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    long lcc = Long.valueOf(sendTime);
                    Date date = new Date(lcc);
                    sendTime = sdr.format(date);
                }
                timeStr = sendTime.substring(11);
            }
        }
        // getDay adds a date prefix for messages a day or more old; a null prefix returns the time
        // alone, and a null time returns null.
        String str = getDay(sendTime);
        if (timeStr != null && str != null) {
            return str + " " + timeStr;
        }
        return timeStr;
    }

    /**
     * Returns "yyyy-MM-dd" for messages 365 or more days old, "MM-dd" for 1 to 364 days, and null
     * for less than a day, for the future, or on a parse error.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDay(String mSendTime) {
        String day = null;
        String oldString = returnTime();
        // Missing input, including the text "null", becomes the current time, which always yields
        // null.
        if (mSendTime == null || mSendTime.equals("null") || "".equals(mSendTime)) {
            mSendTime = returnTime();
        }
        try {
            if (mSendTime.length() == 13) {
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                long lcc = Long.valueOf(mSendTime);
                Date date = new Date(lcc);
                mSendTime = sdr.format(date);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date nowDate = sdf.parse(oldString);
            Date sendDate = sdf.parse(mSendTime);
            long diffxc = nowDate.getTime() - sendDate.getTime();
            // Whole days by integer division: 36 hours ago is 1 day, giving "MM-dd"; 23 hours is
            // 0, giving null.
            long diffDays = diffxc / (1000 * 60 * 60 * 24);
            if (diffDays >= 365) {
                day = mSendTime.substring(0, 10);
            } else if (diffDays >= 1 && diffDays < 365) {
                day = mSendTime.substring(5, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Current local time to the minute, in the same pattern that getTime and getDay parse.
     */
    @SuppressLint("SimpleDateFormat")
    public static String returnTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt = new Date();
        return df.format(dt);
    }

    /**
     * Reads the whole file into memory and decodes it at reduced size; returns null when the file
     * is missing or a read fails.
     */
    public static Bitmap getLoacalBitmap(String path) {
        try {
            FileInputStream fileStream = new FileInputStream(path);
            BufferedInputStream bufferedStream = new BufferedInputStream(fileStream);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            // Copies in 2048-byte chunks; the loop stops at the first read that returns 0 or -1.
            byte[] buffer = new byte[2048];
            int len;
            while ((len = bufferedStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, len);
                outStream.flush();
            }
            outStream.close();
            fileStream.close();
            bufferedStream.close();
            byte[] data = outStream.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes at half width
            // and half height.
            options.inSampleSize = 3;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills a notice row. The marker 10024 selects the fixed red-packet text; otherwise the text
     * depends on whether the current user is the message's destination.
     */
    private void PromptViewLayout(final PromptViewHolder holder, final ImMessage message, int messageType) {
        if (10024 == messageType) {
            holder.promptText.setText(context.getResources().getString(R.string.red_package)
                            + context.getResources().getString(R.string.kill_and_loot)
            );
        } else {
            // Destination id equal to the current user gives the self text; anyone else gives the
            // content's fromName followed by the received string.
            if ((message.getDestId() + "").equals(ChatUtils.getCurrentUserId())) {
                holder.promptText.setText(R.string.you_receive_youself_red_package);
            } else {
                holder.promptText.setText(message.getContent().getFromName() + context.getString(R.string.receive_your_red_package));
            }
        }
        // The icon is made visible for every notice bound here, in both branches.
        holder.warningIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Join notice: the content's name followed by the join string, or a generic placeholder string
     * when the name is empty.
     */
    private void AddGroupViewLayout(final PromptViewHolder holder, final ImMessage message, final int position) {
        String from = message.getContent().getName();
        if (TextUtils.isEmpty(from) && TextUtils.isEmpty(from)) {
            from = context.getResources().getString(R.string.have_people);
        }
        holder.promptText.setText(from + context.getString(R.string.join_group));
    }

    /**
     * Formats an amount string with df: "12.5" gives 12.50, "" gives 0.00, and null or non-numeric
     * text throws inside the try and also gives 0.00.
     */
    private String getdoubTwoMoney(String amount) {
        double am = 0;
        try {
            if (!"".equals(amount)) {
                am = Double.parseDouble(amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return df.format(am);
    }

    /**
     * Leave notice: prefers fromName, then name, then the placeholder string, followed by the quit
     * string.
     */
    private void DeleteGroupViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        String fromName = message.getContent().getFromName();
        if (TextUtils.isEmpty(fromName)) {
            fromName = message.getContent().getName();
            if (TextUtils.isEmpty(fromName)) {
                fromName = context.getResources().getString(R.string.have_people);
            }
        }
        holder.promptText.setText(fromName + context.getString(R.string.quit_group));
    }

    /**
     * Fixed expired-and-refunded text for type 22.
     */
    private void RedPacketViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.red_package_overtime_balance_already_back);
    }

    /**
     * Same fixed text, used for type 307.
     */
    private void ZfbRedPacketViewLayout(PromptViewHolder holder, ImMessage message, int position) {
        holder.promptText.setText(R.string.red_package_overtime_balance_already_back);
    }

    /**
     * Shows the message string as the tip text.
     */
    private void errTipLayout(ErrTipViewHolder holder, ImMessage message, int position) {
        holder.tipText.setText(message.getContent().getMsgString());
    }

    /**
     * Writes the unknown-type text but then hides the view, so an unknown message takes up a row
     * with no visible text.
     */
    private void nocaseLayout(WithdrawViewHolder holder) {
        holder.tipText.setText(context.getResources().getString(R.string.not_know_type_message));
        holder.tipText.setVisibility(View.GONE);
    }

    /**
     * Only the string "1" counts as a manager withdrawal; content must not be null.
     */
    private boolean isManagerReBack(ImMessage message) {
        MessageContent content = message.getContent();
        if (content.getIsManagerReback() != null && "1".equals(content.getIsManagerReback())) {
            return true;
        }
        return false;
    }

    /**
     * Own withdrawal: the re-edit button appears only within 5 minutes (300000 ms) of the stored
     * withdraw time.
     */
    private void towithdrawLayout(WithdrawViewHolder holder, final ImMessage message, int position) {
        holder.tipText.setText(context.getResources().getString(R.string.uwithdrawamsg));
        if (message.getContent().getWithdrawTimeStep() != null
                && (System.currentTimeMillis() - message.getContent().getWithdrawTimeStep() < (5 * 60 * 1000))) {
            // Worked example: withdrawn 200000 ms ago shows the button, whose tap passes the
            // withdrawn text to imageClickBack. The window is checked only at bind, so a shown
            // button stays until the row is rebound.
            holder.reeditButton.setVisibility(View.VISIBLE);
            holder.reeditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageClickBack != null) {
                        imageClickBack.WithDrawReEdit(message.getContent().getWithdrawMsgString());
                    }
                }
            });
        } else {
            // Past the window, the stored text and time are cleared and the message is saved, so
            // the re-edit chance is gone for good and later binds skip this save.
            if (message.getContent().getWithdrawTimeStep() != null) {
                message.getContent().setWithdrawMsgString(null);
                message.getContent().setWithdrawTimeStep(null);
                message.save();
            }
            holder.reeditButton.setVisibility(View.GONE);
            holder.reeditButton.setOnClickListener(null);
        }
    }

    /**
     * Someone else's withdrawal: the button is hidden and the quoted prefix depends on the
     * sender's role in the destination group.
     */
    private void fromwithdrawLayout(WithdrawViewHolder holder, final ImMessage message, int position) {
        holder.reeditButton.setVisibility(View.GONE);
        holder.reeditButton.setOnClickListener(null);
        // Role 1 gives the owner label alone, 2 the admin label followed by the sender's name, and
        // anything else the name alone.
        int role = ChatUtils.getGroupRole((message.getDestId() + ""), (message.getFromId() + ""));
        if (role == 1) {
            holder.tipText.setText("\"" + "群主" + "\"" + context.getResources().getString(R.string.withdrawamsg));
        } else if (role == 2) {
            holder.tipText.setText("\"" + "群管理员" + message.getContent().getFromName() + "\"" + context.getResources().getString(R.string.withdrawamsg));
        } else {
            holder.tipText.setText("\"" + message.getContent().getFromName() + "\"" + context.getResources().getString(R.string.withdrawamsg));
        }
    }

    /**
     * Binds a sent contact card: avatar, time header, send state, the card's avatar, nickname and
     * ID line, and a tap that opens the contact's details.
     */
    private void setToUserFriendMp(final ToFriendViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        int status = message.getSendState();
        switch (status) {
            case 0:
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送错误
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        // Card fields are filled only when content exists; the tap handler is set either way
        // inside the same try.
        try {
            if (message.getContent() != null) {
                ImageLoader.loadAvatar(context, message.getContent().getHeadUrl(), holder.cardAvatar);
                holder.nicknameText.setText(message.getContent().getNickName());
                holder.idText.setText("ID ：" + message.getContent().getContactId());
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A card without a contact id ignores taps; otherwise the id must be numeric
                    // text for Long.parseLong.
                    if (message.getContent().getContactId() == null || "".equals(message.getContent().getContactId())) {
                        return;
                    }
                    Intent intent = new Intent(context, FriendDetailActivity.class);
                    intent.putExtra("id", Long.parseLong(message.getContent().getContactId()));
                    // yxId comes from the side that is not the current user: the sender's when the
                    // current user is the destination, otherwise the destination's.
                    intent.putExtra("yxId", (message.getDestId() + "").equals(ChatUtils.getCurrentUserId())
                            ? message.getFromYxId() : message.getDestYxId());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a received contact card; besides the card fields it reports unread messages the same
     * way received emoji text does.
     */
    private void setFromUserFriendMp(final FromFriendViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        {//-------------是否显示群组的用户名称----------------------------------
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
                layoutParams.topMargin = 0;
            } else {
                holder.nameText.setVisibility(View.GONE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(5.0F);
            }
            holder.contentLayout.setLayoutParams(layoutParams);

        }
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // Each bind of an unread card calls onReadAiteListenler and posts the aiteisread string.
        boolean read = message.isRead();
        String msg = read + "";
        if (!read && message != null) {
            if (onReadAiteListenler != null) {
                onReadAiteListenler.onReadAite(message);
            }
            EventBus.getDefault().post(context.getString(R.string.aiteisread));
        }
        try {
            if (message.getContent() != null) {
                ImageLoader.loadAvatar(context, message.getContent().getHeadUrl(), holder.cardAvatar);
                holder.nicknameText.setText(message.getContent().getNickName());
                holder.idText.setText("ID ：" + message.getContent().getContactId());
            }
            // The received card's tap passes only the contact id, with no yxId extra.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (message.getContent().getContactId() == null || "".equals(message.getContent().getContactId())) {
                        return;
                    }
                    Intent intent = new Intent(context, FriendDetailActivity.class);
                    intent.putExtra("id", Long.parseLong(message.getContent().getContactId()));
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent video row: send state, time header, duration label, thumbnail and the tap and
     * long-press handlers.
     */
    private void touserVedioLayout(final ToVideoViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        int status = message.getSendState();
        switch (status) {
            case 0:
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送错误
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        String url = "";
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        int vedioSize = message.getContent().getVedioSize();
        // A Number given to format is taken as epoch milliseconds, read in UTC. So 65000 shows
        // "01:05". An hour or more wraps: 3,600,000 shows "00:00".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        Integer time = vedioSize;
        String sd = formatter.format(time);
        holder.durationText.setText(sd);
        // When a local file path is recorded, the thumbnail uses imgPath only if that file exists;
        // otherwise it falls back to the remote thumbnail url. A null imgPath makes new File
        // throw, and the catch falls back to the remote thumbnail url too.
        if (message.getContent().getFilePath() != null
                && !message.getContent().getFilePath().equals("")) {
            try {
                if (new File(message.getContent().getImgPath()).exists()) {
                    url = message.getContent().getImgPath();
                } else {
                    url = message.getContent().getGetVedioBitmapUrl();
                }
            } catch (Exception e) {
                url = message.getContent().getGetVedioBitmapUrl();
            }
        } else {
            url = message.getContent().getGetVedioBitmapUrl();
        }
        // The chosen thumbnail goes through ImageLoader.getFullUrl and Glide with
        // DiskCacheStrategy.ALL.
        String imgUrl = ImageLoader.getFullUrl(url);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> load = Glide.with(context).load(imgUrl);
        load.thumbnail(0.1f);
        load.apply(options);
        load.into(holder.thumbImage);
        // Tapping stops voice and hands the position to the download listener with type 30, which
        // must already be set.
        holder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                onclickDownloadListenler.onDownloadClick(position, 30);
            }
        });
        //长按
        holder.thumbImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Video rows report type 30 on long press, passing the thumbnail view.
                onlongclicklistenler.onItemLongClick(holder.thumbImage, position, 30);
                return true;
            }
        });

    }

    /**
     * Binds a received video row; the thumbnail always comes from the remote thumbnail url.
     */
    private void fromuserVedioLayout(final FromVideoViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        {//-------------是否显示群组的用户名称----------------------------------
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
                layoutParams.topMargin = 0;
            } else {
                holder.nameText.setVisibility(View.GONE);
                layoutParams.topMargin = DensityUtils2.dpToPxSystem(6.0F);
            }
            holder.contentLayout.setLayoutParams(layoutParams);

        }
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // Same UTC mm:ss duration label as the sent video row.
        int vedioSize = message.getContent().getVedioSize();
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        Integer time = vedioSize;
        String sd = formatter.format(time);
        holder.durationText.setText(sd);
        String url = ImageLoader.getFullUrl(message.getContent().getGetVedioBitmapUrl());
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        RequestBuilder<Drawable> load = Glide.with(context).load(url);
        load.thumbnail(0.1f);
        load.apply(options);
        load.into(holder.thumbImage);
        holder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                onclickDownloadListenler.onDownloadClick(position, 30);
            }
        });
        holder.thumbImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclicklistenler.onItemLongClick(holder.thumbImage, position, 30);
                return true;

            }
        });

    }

    /**
     * Binds a sent AA row: avatar, time header, remark, and a tap that opens AAActivity.
     */
    private void touseraaLayout(final ToAaViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headicon);
        holder.headicon.setTag(2131297024, message.getFromId());
        holder.headicon.setOnClickListener(this);
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.chat_time.setVisibility(View.GONE);
            } else {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }

        try {
            // Uses the message's remark, or the default brief string when it is null or empty; an
            // exception leaves the old text.
            String remark = message.getContent().getMsg();
            if (null != remark && (!StringUtils.isEmpty(remark))) {
                holder.beizhu.setText(remark);
            } else {
                holder.beizhu.setText(context.getResources().getString(R.string.aa_brife));
            }
        } catch (Exception e) {
        }
        // The whole message goes to AAActivity under "data", with tag 1 for the sent side.
        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AAActivity.class);
                intent.putExtra("data", message);
                intent.putExtra("tag", 1);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds a received AA row; the money line depends on isPayed and the tap opens AAActivity.
     */
    private void fromuseraaLayout(final FromAaViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headicon);
        holder.headicon.setTag(2131297024, message.getFromId());
        holder.headicon.setOnClickListener(this);
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.chat_time.setVisibility(View.GONE);
            } else {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }
        // Paid messages show one money string, unpaid ones the other.
        if (message.isPayed()) {
            holder.txt_money.setText(context.getResources().getString(R.string.pay_money_1));
        } else {
            holder.txt_money.setText(context.getResources().getString(R.string.pay_money_2));
        }

        try {
            String remark = message.getContent().getMsg();
            if (null != remark && (!StringUtils.isEmpty(remark))) {
                holder.beizhu.setText(remark);

            } else {
                holder.beizhu.setText(context.getResources().getString(R.string.aa_brife));
            }
        } catch (Exception e) {

        }
        // Same extras as the sent row but with tag 2 for the received side.
        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AAActivity.class);
                intent.putExtra("data", message);
                intent.putExtra("tag", 2);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds a sent red packet. Red packet type "3" gets the small special background, a hidden tag
     * and its own title; other types get the standard background and title.
     */
    private void toRedPacketUserLayout(final ToRedPacketViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, ChatUtils.getCurrentUser().getHeadUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);

        if (message != null) {
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.mipmap.small_hbimg_s);
                holder.packetTag.setVisibility(View.GONE);
                holder.packetTitle.setText(context.getResources().getString(R.string.title_red_packet_kl));
            } else {
                holder.packetBackground.setBackgroundResource(R.mipmap.small_hbimg);
                holder.packetTag.setVisibility(View.VISIBLE);
                holder.packetTitle.setText(context.getResources().getString(R.string.mobile_yx_red_package));
            }
        }

        {//-------------是否显示群组的用户名称----------------------------------
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getFriendDisplayName(ChatUtils.getCurrentUser()));
                holder.nameText.setVisibility(View.VISIBLE);
            }
        }

        // The send-state icon is always cleared and hidden on sent red packets and transfers,
        // whatever their send state.
        holder.sendProgress.clearAnimation();
        holder.sendProgress.setVisibility(View.GONE);

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // Taps report the message with code 1; received red packets report 0, the type-306 kind 8
        // and 7, and transfers 3 and 2.
        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mRedPacketOnClick != null) && (message != null)) {
                    mRedPacketOnClick.onRedPacketClick(message, 1);
                }
            }
        });

        // An empty message shows the default greeting string; a null message reaches setText as
        // null, which TextView shows as empty.
        holder.messageText.setText("".equals(message.getContent().getMsg())?context.getString(R.string.ordinary_red_packet_messagemr) :message.getContent().getMsg());
    }

    /**
     * Binds a received red packet with the same type-"3" styling switch as the sent one, and code
     * 0 on tap.
     */
    private void fromRedPacketUserLayout(final FromRedPacketViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);

        if (message != null) {
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.mipmap.small_hbimg_s);
                holder.packetTag.setVisibility(View.GONE);
                holder.packetTitle.setText(context.getResources().getString(R.string.title_red_packet_kl));
            } else {
                holder.packetBackground.setBackgroundResource(R.mipmap.small_hbimg);
                holder.packetTag.setVisibility(View.VISIBLE);
                holder.packetTitle.setText(context.getResources().getString(R.string.mobile_yx_red_package));
            }
        }

        {//-------------是否显示群组的用户名称----------------------------------

            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
            } else {

                holder.nameText.setVisibility(View.GONE);

            }

        }

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        // Taps report code 0 only when a red packet listener is set.
        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mRedPacketOnClick != null) && (message != null)) {
                    mRedPacketOnClick.onRedPacketClick(message, 0);
                }
            }
        });

        holder.messageText.setText("".equals(message.getContent().getMsg())?context.getString(R.string.ordinary_red_packet_messagemr) :message.getContent().getMsg());
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);

    }

    /**
     * Binds a sent type-306 red packet; non-"3" packets use their own background and title, and
     * taps report code 8.
     */
    private void toZfbRedPacketUserLayout(final ToRedPacketViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, ChatUtils.getCurrentUser().getHeadUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);

        if (message != null) {
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.mipmap.small_hbimg_s);
                holder.packetTag.setVisibility(View.GONE);
                holder.packetTitle.setText(context.getResources().getString(R.string.title_red_packet_kl));
            } else {
                holder.packetBackground.setBackgroundResource(R.mipmap.red_packet_zfb);
                holder.packetTag.setVisibility(View.VISIBLE);
                holder.packetTitle.setText(context.getResources().getString(R.string.mobile_zfb_red_package));
            }
        }

        {//-------------是否显示群组的用户名称----------------------------------
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getFriendDisplayName(ChatUtils.getCurrentUser()));
                holder.nameText.setVisibility(View.VISIBLE);
            }
        }

        holder.sendProgress.clearAnimation();
        holder.sendProgress.setVisibility(View.GONE);

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mRedPacketOnClick != null) && (message != null)) {
                    mRedPacketOnClick.onRedPacketClick(message, 8);
                }
            }
        });
        holder.messageText.setText("".equals(message.getContent().getMsg())?context.getString(R.string.ordinary_red_packet_messagemr) :message.getContent().getMsg());
    }

    /**
     * Binds a received type-306 red packet; taps report code 7.
     */
    private void fromZfbRedPacketUserLayout(final FromRedPacketViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);

        if (message != null) {
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.mipmap.small_hbimg_s);
                holder.packetTag.setVisibility(View.GONE);
                holder.packetTitle.setText(context.getResources().getString(R.string.title_red_packet_kl));
            } else {
                holder.packetBackground.setBackgroundResource(R.mipmap.red_packet_zfb);
                holder.packetTag.setVisibility(View.VISIBLE);
                holder.packetTitle.setText(context.getResources().getString(R.string.mobile_zfb_red_package));
            }
        }

        {//-------------是否显示群组的用户名称----------------------------------
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
            }else {
                holder.nameText.setVisibility(View.GONE);
            }
        }

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mRedPacketOnClick != null) && (message != null)) {
                    mRedPacketOnClick.onRedPacketClick(message, 7);
                }
            }
        });
        holder.messageText.setText("".equals(message.getContent().getMsg())?context.getString(R.string.ordinary_red_packet_messagemr) :message.getContent().getMsg());
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
    }

    /**
     * Binds a sent type-18 transfer: title, remark or look-detail text, amount formatted to two
     * decimals, and tap code 3.
     */
    private void toTransferUserLayout(final ToTransferViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, ChatUtils.getCurrentUser().getHeadUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        {//-------------是否显示群组的用户名称----------------------------------
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getFriendDisplayName(ChatUtils.getCurrentUser()));
                holder.nameText.setVisibility(View.VISIBLE);
            }
        }

        holder.sendProgress.clearAnimation();
        holder.sendProgress.setVisibility(View.GONE);

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.transferTitle.setText(context.getResources().getString(R.string.sam_trans));//转账
        if (message.getContent() != null) {
            String msg = message.getContent().getMsg();
            if (StringUtils.isEmpty(msg)) {
                msg = context.getResources().getString(R.string.look_detail);
            }
            holder.messageText.setText(msg);
            // getdoubTwoMoney turns "100" into 100.00 and bad or missing input into 0.00.
            String amout = getdoubTwoMoney(message.getContent().getAmount());
            holder.amountText.setText(amout);
        }

        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mRedPacketOnClick != null) && (message != null)) {
                    mRedPacketOnClick.onRedPacketClick(message, 3);
                }
            }
        });
    }


    /**
     * Binds a sent type-20 transfer: a fixed received-money text and the raw amount string, not
     * reformatted, with the same tap code 3 as type 18.
     */
    private void toTransferUserLayout2(final ToTransferViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadAvatar(context, ChatUtils.getCurrentUser().getHeadUrl(), holder.headIcon);
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
        {//-------------是否显示群组的用户名称----------------------------------
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getFriendDisplayName(ChatUtils.getCurrentUser()));
                holder.nameText.setVisibility(View.VISIBLE);
            }
        }

        holder.sendProgress.clearAnimation();
        holder.sendProgress.setVisibility(View.GONE);

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        if (message.getContent() != null) {
            holder.messageText.setText(R.string.yet_receive_money);
            holder.amountText.setText(message.getContent().getAmount());
        }

        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mRedPacketOnClick != null) && (message != null)) {
                    mRedPacketOnClick.onRedPacketClick(message, 3);
                }
            }
        });

    }

    /**
     * Binds a received type-18 transfer; same content rules as the sent one, with tap code 2.
     */
    private void fromTransferUserLayout(final FromTransferViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);

        {//-------------是否显示群组的用户名称----------------------------------
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }
        }

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.transferTitle.setText(context.getResources().getString(R.string.sam_trans));
        if (message.getContent() != null) {
            String text = "";
            if (StringUtils.isEmpty(message.getContent().getMsg()))
                text = context.getResources().getString(R.string.look_detail);
            else text = message.getContent().getMsg();
            holder.messageText.setText(text);

            // The amount is normalised to two decimals, e.g. "3" shows 3.00.
            String txt = getdoubTwoMoney(message.getContent().getAmount());
            holder.amountText.setText(txt);

        }

        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mRedPacketOnClick != null) && (message != null)) {
                    mRedPacketOnClick.onRedPacketClick(message, 2);
                }
            }
        });
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
    }

    /**
     * Binds a received type-20 transfer with the raw amount string and tap code 2.
     */
    private void fromTransferUserLayout2(final FromTransferViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadAvatar(context, message.getContent().getImageIconUrl(), holder.headIcon);

        {//-------------是否显示群组的用户名称----------------------------------
            if (null != mImGroupEntivity && mImGroupEntivity.isshowname()) {
                holder.nameText.setText(ChatUtils.getSenderName(message));
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }

        }

        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        if (message.getContent() != null) {
            holder.messageText.setText(R.string.yet_receive_money);
            holder.amountText.setText(message.getContent().getAmount());
        }

        holder.packetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mRedPacketOnClick != null) && (message != null)) {
                    mRedPacketOnClick.onRedPacketClick(message, 2);
                }
            }
        });
        holder.headIcon.setTag(2131297024, message.getFromId());
        holder.headIcon.setOnClickListener(this);
    }

    /**
     * Host callbacks for avatar taps and for re-editing a withdrawn message.
     */
    public interface ImageClickListener {
        /**
         * left0_right1 is 0 for another member's avatar and 1 for your own, as set in onClick.
         */
        void headImageClick(View v, int left0_right1, long from_userId);

        /**
         * Receives the withdrawn message text while the 5-minute re-edit window is open.
         */
        void WithDrawReEdit(String withdraw);
    }

    /**
     * itemType is the message type of the row: 2 text, 3 image, 4 file, 16 voice, 29 location, 30
     * video, 31 read-delete, 34 emoji text.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int postion, int itemType);
    }

    /**
     * Called on each bind of an unread received emoji-text or contact-card row, so the same
     * message can be reported more than once.
     */
    public interface OnReadAiteListener {
        void onReadAite(ImMessage message);
    }

    /**
     * Receives the adapter position of a row whose retry icon was tapped.
     */
    public interface OnSendErrorListener {
        void onSendError(int position);//position为位置
    }

    /**
     * Receives the position of a voice row when its playback starts, from a tap or from the 1005
     * handler.
     */
    public interface OnVoiceReadListener {
        void onVoiceRead(int possion);
    }

    /**
     * Receives the position of a read-delete row when its touch ends or is cancelled.
     */
    public interface OnTouchUpListener {
        void onTouchUp(int possion);
    }

    /**
     * itemType is 4 for file rows and 30 for video rows.
     */
    public interface OnDownloadClickListener {
        void onDownloadClick(int position, int itemType);
    }

    /**
     * redPacketType is a tap code, not the message type: 0 and 1 for received and sent red
     * packets, 7 and 8 for the type-306 kind, 2 and 3 for transfers.
     */
    public interface OnRedPacketClickListener {
        void onRedPacketClick(ImMessage message, int redPacketType);
    }

    /**
     * Declares no methods; the adapter only stores an instance.
     */
    public interface OnFanYiClickListener {
    }

    /**
     * Set to learn when voice playback starts; null skips the callback.
     */
    public void setVoiceIsReadListener(OnVoiceReadListener li) {
        voiceIsRead = li;
    }

    public void setOnTouchUplistener(OnTouchUpListener li) {
        onTouchUplistener = li;
    }

    public void setFriendnicknames(String friendnicknames) {
        this.friendnicknames = friendnicknames;
    }

    /**
     * Replaces the tracked transfer and rebinds every row through notifyDataSetChanged, so each
     * progress update redraws the whole visible list.
     */
    public void setProgressint(int progressint, String progressstr, String msgID) {
        this.progressint = progressint;
        this.msgID = msgID;
        this.progressstr = progressstr;
        notifyDataSetChanged();
    }

    /**
     * Must be set before file or video rows can be tapped, since the tap handlers call it
     * directly.
     */
    public void setOnclickDownloadListenler(OnDownloadClickListener li) {
        onclickDownloadListenler = li;
    }

    public void setOnReadAiteListenler(OnReadAiteListener listenler) {
        onReadAiteListenler = listenler;
    }

    public void setSendErrorListener(OnSendErrorListener listener) {
        sendErrorListener = listener;
    }

    public void setRedPacketListener(OnRedPacketClickListener listener) {
        mRedPacketOnClick = listener;
    }

    public void setFanYiListener(OnFanYiClickListener listener) {
        mFanYiOnClick = listener;
    }


    /**
     * Opens a preview of every image message in the conversation, starting at the tapped one.
     */
    private void startImgPreview(ImMessage message, int type) {
        String mySendId = ChatUtils.getCurrentUserId();
        String otherSendId;
        //查找他们他们的数据库,点击放大图
        if (TextUtils.equals("" + message.getFromId(), mySendId)) {
            // The other party is the destination for own messages and the sender otherwise.
            otherSendId = "" + message.getDestId();
        } else {
            otherSendId = "" + message.getFromId();
        }
        List<String> list = new ArrayList<>();
        List<ImMessage> messages = null;
        // Type 1 loads from ImMessageHandler and type 2 from GroupMessageManager, both for message
        // type 3; any other type leaves the list empty.
        if (type == 1) {
            messages = ImMessageHandler.getInstance().loadMessagesByType(3, mySendId, otherSendId);
        } else if (type == 2) {
            messages = GroupMessageManager.getInstance().getMessagesByType(3, mySendId, otherSendId);
        }
        int index = 0;
        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                ImMessage message1 = messages.get(i);
                // index ends at the last matching message id; when no message matches, the preview
                // opens at index 0.
                if (TextUtils.equals(message1.getMsgId(), message.getMsgId())) {
                    index = i;
                }
                String imageurl;
                // Each entry prefers an existing local file, then the remote url, then the message
                // string.
                if (!TextUtils.isEmpty(message1.getContent().getFilePath()) && new File(message1.getContent().getFilePath()).exists()) {//当前的本地文件存在读本地文件
                    imageurl = message1.getContent().getFilePath();
                } else if (!TextUtils.isEmpty(message1.getContent().getFileUrl())) {//文件得url
                    imageurl = message1.getContent().getFileUrl();
                } else {
                    imageurl = message1.getContent().getMsgString();
                }
                list.add(imageurl);


            }

        }

        // The returned popup is kept so the host can reach it through getImagePreviewPopupView.
        imagePreviewPopupView = ImagePreviewPopuDialog.showImagePreviewDialog(context, index, list);
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }

    /**
     * Replaces the listener given to the constructor; it must not be set to null while rows are
     * shown.
     */
    public void setOnlongclicklistenler(OnItemLongClickListener onlongclicklistenler) {
        this.onlongclicklistenler = onlongclicklistenler;
    }


    /**
     * Views of a sent voice row. unreadDot is never looked up here, so it stays null and the
     * bind's null checks skip it.
     */
    class ToVoiceViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon, sendFailImage;
        private TextView timeText, voiceLength, nameText;
        private LinearLayout voiceLayout,voiceBubble;
        private View voiceAnim,unreadDot;

        public ToVoiceViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            voiceLayout = (LinearLayout) itemView.findViewById(R.id.voiceLayout);
            voiceLength = (TextView) itemView.findViewById(R.id.voiceLength);
            voiceBubble = (LinearLayout) itemView.findViewById(R.id.voiceBubble);
            // This view's id is overwritten with the adapter position on every bind.
            voiceAnim = itemView.findViewById(R.id.click_area);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
        }
    }


    /**
     * Views of a sent location row; contentLayout is a RelativeLayout here, unlike the received
     * row's LinearLayout.
     */
    class ToLocationViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout contentLayout;
        private ImageView headIcon, sendFailImage;
        private TextView timeText, addrText, districtText;

        private BubbleImageView mapImage;


        public ToLocationViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            mapImage = (BubbleImageView) itemView.findViewById(R.id.image_view);
            addrText = (TextView) itemView.findViewById(R.id.address);
            districtText = (TextView) itemView.findViewById(R.id.caption);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.image_group);
        }
    }

    class ToImageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout;
        private ImageView headIcon, sendFailImage;
        private TextView timeText, nameText;
        private BubbleImageView imageView;

        public ToImageViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.image_group);
            imageView = (BubbleImageView) itemView.findViewById(R.id.image_view);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);

        }
    }

    class ToMsgViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon, sendFailImage;
        private TextView timeText, nameText;
        private GifTextView contentText;


        public ToMsgViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            contentText = (GifTextView) itemView.findViewById(R.id.gif_content);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
        }
    }


    /**
     * Views of a received voice row; marginLayout is the container whose top margin the bind
     * adjusts.
     */
    class FromVoiceViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout voiceBubble, marginLayout;
        private View voiceAnim, unreadDot;
        private LinearLayout voiceLayout;
        private ImageView headIcon;
        private TextView timeText, nameText, voiceLength;

        public FromVoiceViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            voiceLayout = (LinearLayout) itemView.findViewById(R.id.voiceLayout);
            voiceLength = (TextView) itemView.findViewById(R.id.voiceLength);
            unreadDot = itemView.findViewById(R.id.unread_dot);
            voiceBubble = (LinearLayout) itemView.findViewById(R.id.voice_receiver_image);
            voiceAnim = itemView.findViewById(R.id.voice_anim);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            marginLayout = (LinearLayout) itemView.findViewById(R.id.add_buttom);

        }
    }

    /**
     * Views of a received location row; contentLayout is the container whose top margin the bind
     * adjusts.
     */
    class FromLocationViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout;
        private ImageView headIcon;
        private TextView timeText, addrText, nameText;


        private BubbleImageView mapImage;


        public FromLocationViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            mapImage = (BubbleImageView) itemView.findViewById(R.id.image_view);
            addrText = (TextView) itemView.findViewById(R.id.address);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.add_buttom);
        }
    }

    class FromImageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout;
        private ImageView headIcon;
        private TextView timeText, nameText;
        private BubbleImageView imageView;

        public FromImageViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            imageView = (BubbleImageView) itemView.findViewById(R.id.image_view);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.add_buttom);
        }
    }

    class FromMsgViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView timeText, nameText;
        private GifTextView contentText;


        public FromMsgViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            contentText = (GifTextView) itemView.findViewById(R.id.content);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
        }

    }

    /**
     * Views of a received emoji-text row; contentLayout receives the top margin, and the
     * chat_layout lookup is kept only in a local.
     */
    private class FromEmojiTextViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout;
        private ImageView headIcon;
        private TextView timeText, nameText;
        private BQMMMessageText emojiText;

        public FromEmojiTextViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            emojiText = (BQMMMessageText) itemView.findViewById(R.id.content);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.chat_layout);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.add_buttom);
        }

    }

    /**
     * Views of a sent emoji-text row; emojiText is found under gif_content, the id the sent text
     * row uses.
     */
    class ToEmojiTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon, sendFailImage;
        private TextView timeText;
        private BQMMMessageText emojiText;

        public ToEmojiTextViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            emojiText = (BQMMMessageText) itemView.findViewById(R.id.gif_content);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
        }
    }

    /**
     * Views bound by ButterKnife from the sent AA layout; the ids must exist in that layout.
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

        ToAaViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run here, before any bound field is read by touseraaLayout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a received AA row, bound the same way from the received layout.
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

        public FromAaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a received read-delete row; contentView carries the touch listener.
     */
    class FromReadDeleteViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView timeText, nameText;
        private BubbleImageView contentView;

        public FromReadDeleteViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            contentView = (BubbleImageView) itemView.findViewById(R.id.image_view);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
        }

    }

    /**
     * Views of a sent read-delete row; contentView carries the touch listener and contentLayout is
     * forced visible at bind.
     */
    class ToReadDeleteViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon, sendFailImage;
        private TextView timeText, labelText, nameText;
        private LinearLayout contentLayout;
        private BubbleImageView contentView;

        public ToReadDeleteViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.image_group);
            contentView = (BubbleImageView) itemView.findViewById(R.id.image_view);
            labelText = (TextView) itemView.findViewById(R.id.nickname);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
        }
    }

    /**
     * Views of a received file row; fileLayout takes tap and long press, while progressBar and
     * statusText show transfer state.
     */
    private class FromFileViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout;
        private ImageView headIcon;
        private TextView timeText, nameText, fileName, fileSize, statusText, fileTag;
        private RelativeLayout fileLayout;
        private ProgressBar progressBar;

        public FromFileViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            ImageView fileIcon = (ImageView) itemView.findViewById(R.id.fileIcon);
            fileName = (TextView) itemView.findViewById(R.id.fileName);
            fileSize = (TextView) itemView.findViewById(R.id.fileSize);
            statusText = (TextView) itemView.findViewById(R.id.fileState);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            fileTag = (TextView) itemView.findViewById(R.id.nickname);
            fileLayout = (RelativeLayout) itemView.findViewById(R.id.relative_file);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.add_buttom);
        }
    }

    /**
     * Views of a sent file row; fileLayout is the image_group container here.
     */
    private class ToFileViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon, sendFailImage;
        private TextView timeText, fileName, fileSize, statusText, fileTag;
        private ProgressBar progressBar;
        private RelativeLayout fileLayout;

        public ToFileViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            ImageView fileIcon = (ImageView) itemView.findViewById(R.id.fileIcon);
            fileName = (TextView) itemView.findViewById(R.id.fileName);
            fileSize = (TextView) itemView.findViewById(R.id.fileSize);
            statusText = (TextView) itemView.findViewById(R.id.fileState);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            fileTag = (TextView) itemView.findViewById(R.id.nickname);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
            fileLayout = (RelativeLayout) itemView.findViewById(R.id.image_group);

        }
    }

    /**
     * Views of a received video row; contentLayout receives the top margin.
     */
    private class FromVideoViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout;
        private ImageView headIcon;

        private TextView timeText, nameText, durationText;
        private BubbleImageView thumbImage;

        public FromVideoViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            thumbImage = (BubbleImageView) itemView.findViewById(R.id.image_view);
            durationText = (TextView) itemView.findViewById(R.id.duration);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.add_buttom);
        }
    }

    /**
     * Views of a sent video row; thumbImage takes tap and long press.
     */
    private class ToVideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon, sendFailImage;
        private TextView timeText, nameText, videoLabel;
        private BubbleImageView thumbImage;
        private TextView durationText;


        public ToVideoViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
            RelativeLayout imageContentLayoutRight = (RelativeLayout) itemView.findViewById(R.id.image_group);
            thumbImage = (BubbleImageView) itemView.findViewById(R.id.image_view);
            videoLabel = (TextView) itemView.findViewById(R.id.nickname);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            durationText = (TextView) itemView.findViewById(R.id.duration);
        }
    }

    /**
     * Views of a received contact card; rootView is the whole item and takes the tap.
     */
    class FromFriendViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView headIcon;
        private TextView timeText;

        private ImageView cardAvatar;
        private TextView nicknameText;
        private TextView idText;
        private TextView nameText;
        private LinearLayout contentLayout;

        public FromFriendViewHolder(final View itemView) {
            super(itemView);
            rootView = itemView;
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            cardAvatar = (ImageView) itemView.findViewById(R.id.image_head);
            nicknameText = (TextView) itemView.findViewById(R.id.txt_name);
            idText = (TextView) itemView.findViewById(R.id.im_text);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.add_buttom);
        }
    }

    /**
     * Views of a sent contact card; rootView is the whole item and takes the tap.
     */
    class ToFriendViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView headIcon, sendFailImage;
        private TextView timeText;

        private ImageView cardAvatar;
        private TextView nicknameText;
        private TextView idText;
        private TextView nameText;

        public ToFriendViewHolder(final View itemView) {
            super(itemView);
            rootView = itemView;
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            cardAvatar = (ImageView) itemView.findViewById(R.id.image_head);
            nicknameText = (TextView) itemView.findViewById(R.id.txt_name);
            idText = (TextView) itemView.findViewById(R.id.im_text);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
            nameText = (TextView) itemView.findViewById(R.id.nickname);
        }
    }

    /**
     * Views of a received red packet; packetTag and packetTitle change with the red packet type.
     */
    class FromRedPacketViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout packetLayout;
        private ImageView headIcon, packetBackground;
        private TextView timeText, nameText, messageText, packetTitle, packetTag;

        public FromRedPacketViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            messageText = (TextView) itemView.findViewById(R.id.beizhu);
            packetLayout = (RelativeLayout) itemView.findViewById(R.id.relative_redpacket);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            packetBackground = (ImageView) itemView.findViewById(R.id.img_hb);
            packetTitle = (TextView) itemView.findViewById(R.id.buttom);
            packetTag = (TextView) itemView.findViewById(R.id.status_text);
        }
    }

    /**
     * Views of a sent red packet; sendProgress is the send-state icon, always hidden by the sent
     * bind methods.
     */
    class ToRedPacketViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout packetLayout;
        private ImageView headIcon, sendProgress, packetBackground;
        private TextView timeText, nameText, messageText, packetTitle, packetTag;

        public ToRedPacketViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            sendProgress = (ImageView) itemView.findViewById(R.id.my_send_fail);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            messageText = (TextView) itemView.findViewById(R.id.beizhu);
            packetLayout = (RelativeLayout) itemView.findViewById(R.id.relative_redpacket);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            packetBackground = (ImageView) itemView.findViewById(R.id.img_hb);
            packetTitle = (TextView) itemView.findViewById(R.id.buttom);
            packetTag = (TextView) itemView.findViewById(R.id.status_text);
        }
    }

    /**
     * Views of a received transfer; packetLayout takes the tap.
     */
    class FromTransferViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout packetLayout;
        private ImageView headIcon;
        private TextView timeText, nameText, messageText, amountText, transferTitle;

        public FromTransferViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            ImageView packetBackground = (ImageView) itemView.findViewById(R.id.img_hb);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            messageText = (TextView) itemView.findViewById(R.id.beizhu);
            amountText = (TextView) itemView.findViewById(R.id.tv_money1);
            packetLayout = (RelativeLayout) itemView.findViewById(R.id.relative_transfer);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            transferTitle = (TextView) itemView.findViewById(R.id.buttom);
        }
    }

    /**
     * Views of a sent transfer; sendProgress is always hidden by the bind methods.
     */
    class ToTransferViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout packetLayout;
        private ImageView headIcon, sendProgress;
        private TextView timeText, nameText, messageText, amountText, transferTitle;

        public ToTransferViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            sendProgress = (ImageView) itemView.findViewById(R.id.my_send_fail);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            messageText = (TextView) itemView.findViewById(R.id.beizhu);
            amountText = (TextView) itemView.findViewById(R.id.tv_money1);
            packetLayout = (RelativeLayout) itemView.findViewById(R.id.relative_transfer);
            nameText = (TextView) itemView.findViewById(R.id.chat_name);
            transferTitle = (TextView) itemView.findViewById(R.id.buttom);
            ImageView packetBackground = (ImageView) itemView.findViewById(R.id.img_hb);
        }
    }

    /**
     * Shared by all notice types; warningIcon is made visible only by PromptViewLayout.
     */
    class PromptViewHolder extends RecyclerView.ViewHolder {
        private ImageView warningIcon;
        private TextView promptText;

        public PromptViewHolder(View itemView) {
            super(itemView);
            promptText = (TextView) itemView.findViewById(R.id.prompt_text);
            warningIcon = (ImageView) itemView.findViewById(R.id.img_hb);
        }

    }

    /**
     * Used for withdrawals and for unknown types; reeditButton is the re-edit action.
     */
    private class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText, reeditButton;

        public WithdrawViewHolder(View itemView) {
            super(itemView);
            tipText = (TextView) itemView.findViewById(R.id.tv_withdraw);
            reeditButton = (TextView) itemView.findViewById(R.id.content_text);
        }
    }

    /**
     * Same view ids as the withdraw row; only tipText is filled.
     */
    class ErrTipViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText, secondaryText;

        public ErrTipViewHolder(View itemView) {
            super(itemView);
            tipText = (TextView) itemView.findViewById(R.id.tv_withdraw);
            secondaryText = (TextView) itemView.findViewById(R.id.content_text);
        }
    }

    /**
     * Stops playback, if any, and always posts "11102".
     */
    public void stopPlayVoice() {
        stopPlayVoice(true);
    }

    /**
     * With isSend true, the string "11102" is passed to EventBus.getDefault().post first, even when nothing is
     * playing. The row reset and the player stop happen only when voicePlayPosition is not -1.
     */
    public void stopPlayVoice(boolean isSend) {
        if (isSend){
            EventBus.getDefault().post("11102");
        }
        if (voicePlayPosition != -1) {
            // context is cast to Activity here, so while a voice row is playing the adapter must
            // have been built with an Activity. The lookup searches the window for the id equal to
            // the playing position, which the bind set on the animation view.
            View v = ((Activity) context).findViewById(voicePlayPosition);
            if (v != null) {
                // View type 16 is a received voice row and gets the receiver frame; a sent voice
                // row (17776) gets the sender frame.
                if (getItemViewType(voicePlayPosition) == 16) {
                    v.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
                } else {
                    v.setBackgroundResource(R.mipmap.v_anim3);
                }
            }
            // The player is stopped and the position cleared even when the view was not found, for
            // example after it scrolled off and was reused.
            ProximityAudioPlayer.getInstance().stop();
            voicePlayPosition = -1;
        }
    }

    /**
     * Runs on the main thread for String events posted to EventBus, but only while the host keeps
     * this adapter registered; only "1110" triggers a stop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(String event) {
        if (event.equals("1110")) {
            stopPlayVoice();
        }
    }

    /**
     * Returns null until a preview has been opened.
     */
    public BasePopupView getImagePreviewPopupView() {
        return imagePreviewPopupView;
    }
}
