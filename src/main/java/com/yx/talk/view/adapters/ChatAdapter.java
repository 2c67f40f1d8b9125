/*
 * Renders a chat conversation in a RecyclerView, one row per ImMessage, with left-side layouts for
 * received messages and right-side layouts for messages the user sent. getItemViewType turns each
 * message type into a view type, multiplying it by 1111 for self-sent messages. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder switches on the raw message type
 * and isSendBySelf to call one fill method per kind. The fill methods share adapter state: the
 * multi-select map, the position of the voice clip now playing, the one file transfer whose
 * progress is shown, and the image list used by the picture viewer. Marking messages read,
 * resending, downloads, red packets and long-press menus are handed to listener interfaces set
 * through the constructor or the setters.
 */
package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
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

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.orm.SugarRecord;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.billing.IssueBillingActivity;
import com.yx.talk.view.activitys.chat.AAActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity2;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.ToastUtils2;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The adapter is meant to be built and used on the main thread. The constructor creates a Handler
 * on the calling thread, and stopPlayVoice casts context to Activity to find the playing row's
 * view, so the context passed in must be an Activity.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ChatAdapter";
    /**
     * Passed to GifTextView.setSpanText by both text fill methods; it posts to the Looper of the
     * thread that ran the constructor.
     */
    public Handler handler;
    private Handler mHandler;
    /**
     * The caller's list itself, stored by the constructor. Every bind reads the message at its
     * position and the one before it for the time label, so the list must stay in display order,
     * and changes need a notify call before the next layout pass.
     */
    private List<ImMessage> userList = new ArrayList<>();
    private LayoutInflater inflater;
    private int index;
    /**
     * Percentage and its text for the one file transfer named by msgID, always set together by
     * setProgressint; for example 40 with "40" makes that row show a bar at 40 and the text "40%".
     */
    private int progressint;
    private String progressstr;
    private int mMaxItemWith;//聊天气泡的最大宽度
    private int mMinItemWith;//聊天气泡的最小宽度
    private Context context;
    private Animation animation;
    private String friendnickname;
    private ReadMessageListener onreadmsgListenler;
    /**
     * Adapter position of the voice row now playing, or -1 when none plays. The same number is set
     * as the id of that row's animation view, which is how stopPlayVoice finds the view again to
     * reset its icon.
     */
    private int voicePlayPosition = -1;
    private HeadClickListener mHeadUserOnClick;
    private FanyiClickListener mFanYiOnClick;

    private ItemClickListener mListenler;
    /**
     * imageList is the url list handed to the image pager, and imagePosition maps an adapter
     * position to that picture's index inside imageList; for example an entry 7→2 opens the pager
     * on imageList.get(2) when row 7 is tapped. Both are replaced by reference through their
     * setters and are not filled by this class.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private HashMap<Integer, Integer> imagePosition = new HashMap<>();
    /**
     * Positions, written as decimal strings, of voice rows that show the unread dot; "5" lights
     * row 5 only. The voice fill methods compare each entry with "" + position, so "05" or " 5"
     * never match any row.
     */
    public List<String> unReadPosition = new ArrayList<>();
    private boolean isGif = true;
    /**
     * Matches a bracketed token with no whitespace inside, shortest first: in "a[smile][cry]" it
     * finds "[smile]" and then "[cry]", while "[a b]" is not matched because of the space.
     */
    public static final Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");
    private TouchUpListener onTouchUplistener;
    private VoicePlayListener onStartplayVoice;
    private RedPacketClickListener mRedPacketOnClick;
    private DownloadClickListener onclickDownloadListenler;
    private VoiceReadListener voiceIsRead;
    private LongClickListener onlongclickMsgListenler;
    private SendErrorListener sendErrorListener;
    public boolean isPicRefresh = true;
    /**
     * Message id of the transfer whose progress is shown; while it is null no file row draws
     * progress from progressint or progressstr.
     */
    private String msgID;
    //保留两位小数
    DecimalFormat df = new DecimalFormat("######0.00");
    private long timefirst = -1;
    private int checked = -1;

    private LayoutInflater mLayoutInflater;

    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();//存放选中的位置和选中的状态
    private boolean mIsSelectable = false;

    /**
     * Own avatar url, read once in the constructor and used for every self-sent row; it is never
     * null after construction.
     */
    private String selfHeadImg;

    /**
     * Stores the message list and the two listeners several binds call without a null check:
     * readMessageListener receives ids of received messages as they are marked read, and
     * LongClickListener receives long presses with a per-type flag, so both must be non-null. The
     * type argument is kept in index.
     */
    public ChatAdapter(Context context, List<ImMessage> userList, ReadMessageListener readMessageListener, LongClickListener LongClickListener,
                       int type) {
        //得到自己的头像url
        selfHeadImg = ChatUtils.getCurrentUser().getHeadUrl();
        // A missing avatar url becomes the empty string, so every later ImageLoader.display call
        // for own rows receives a non-null value.
        if (selfHeadImg == null) {
            selfHeadImg = "";
        }

        // The selection map starts empty, so every row begins unselected.
        mSelectedPositions = new SparseBooleanArray();
        this.index = type;
        this.context = context;
        this.userList = userList;
        this.inflater = LayoutInflater.from(context);
        this.onreadmsgListenler = readMessageListener;
        this.onlongclickMsgListenler = LongClickListener;

        mLayoutInflater = LayoutInflater.from(context);


        // Bubble limits are fractions of the screen width measured once here: a 1080-pixel-wide
        // screen gives mMaxItemWith 540 and mMinItemWith 162, a 720-pixel screen gives 360 and
        // 108. They are not recomputed later, so rotation keeps the values from construction.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthscreen = outMetrics.widthPixels;
        //聊天气泡的最大、最小宽度
        mMaxItemWith = (int) (widthscreen * 0.5f);
        mMinItemWith = (int) (widthscreen * 0.15f);
        // new Handler() binds to the Looper of the calling thread, so this constructor must run on
        // a thread that has one, in practice the main thread.
        handler = new Handler();
    }

    /**
     * Fills the centred notice for message type 19 with a fixed text and makes its icon visible;
     * none of the message's own fields are read. A tap only reports the position through itemClick
     * and, unlike the bubble rows, does not toggle the selection.
     */
    private void PromptViewLayout(PromptViewHolder holder, final ImMessage tbub, final int position) {
        holder.textView.setText(R.string.yout_red_package_already_received);
        holder.icon.setVisibility(View.VISIBLE);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListenler != null) {
                    mListenler.itemClick(position);
                }

            }
        });


    }

    /**
     * Notice for message type 22; only the fixed text is set, and a tap reports the position the
     * same way as PromptViewLayout.
     */
    private void RedPacketViewLayout(PromptViewHolder holder, final ImMessage tbub, final int position) {
        holder.textView.setText(R.string.red_package_overtime_balance_already_back);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                }

            }
        });
    }

    /**
     * Notice for message type 21, built like the type 22 notice with its own fixed text and the
     * same tap handling.
     */
    private void TransferViewLayout(PromptViewHolder holder, final ImMessage tbub, final int position) {
        holder.textView.setText(R.string.transfer_overtime_money_already_back);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                }

            }
        });
    }

    /**
     * Notice for message type 308; like PromptViewLayout it also makes the icon visible.
     */
    private void ZfbPromptViewLayout(PromptViewHolder holder, final ImMessage tbub, final int position) {
        holder.textView.setText(R.string.yout_zfb_red_package_already_received);
        holder.icon.setVisibility(View.VISIBLE);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListenler != null) {
                    mListenler.itemClick(position);
                }

            }
        });
    }

    /**
     * Notice for message type 307, text only, with the same tap handling as the other notices.
     */
    private void ZfbRedPacketViewLayout(PromptViewHolder holder, final ImMessage tbub, final int position) {
        holder.textView.setText(R.string.red_package_overtime_zfb_already_back);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                }

            }
        });
    }

    /**
     * Binds call records of types 44 and 45 for both sides; onBindViewHolder passes issendtoself
     * from isSendBySelf, and that flag decides whether the avatar is the user's own or the icon
     * url carried in the message. The time label here comes from ChatTimeUtils.formatChatTime
     * instead of getTime, and it is hidden when that returns null or an empty string.
     */
    private void callmessageLayout(CallMessageViewHolder holder, final ImMessage tbub, final int position, boolean issendtoself) {

        if (issendtoself) {
            ImageLoader.display(context, selfHeadImg, holder.avatar);
        } else {
            // A failure while loading the sender's avatar is printed and binding goes on with the
            // rest of the row.
            try {
                ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.avatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Any row after the first compares its send time with the previous message's; the first
        // row passes null and always shows its label.
        if (position != 0) {
            // The previous send time is turned into text with "" +, so formatChatTime receives a
            // string even when the stored time is numeric.
            String time = ChatTimeUtils.formatChatTime(tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time == null || time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        // A tap reaches itemClick first and then flips this row's entry in mSelectedPositions, so
        // the listener sees the state from before the tap. With no item listener set, taps neither
        // report nor select. Each bubble fill method below repeats this pattern on its own row
        // view.
        holder.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        // The caller name is taken from the message content on both sides.
        holder.nameText.setText(tbub.getContent().getFromName());

        //msgCodes为空时,为普通文本消息
        if ((tbub.getContent().getMsgCodes() == null || "".equals(tbub.getContent().getMsgCodes()))
                && tbub.getContent() != null) {
            // Only messages whose msgCodes is null or empty get their msgString written into the
            // duration text.
            holder.durationText.setText(tbub.getContent().getMsgString());
        }
    }

    private String convertNormalStringToSpannableString(String message) {
        String hackTxt;
        if (message.startsWith("[") && message.endsWith("]")) {
            hackTxt = message + " ";
        } else {
            hackTxt = message;
        }
        Matcher localMatcher = EMOTION_URL.matcher(hackTxt);
        while (localMatcher.find()) {
            String emotion = localMatcher.group(0);
        }
        return message;
    }

    /**
     * Binds the tip row used for message type 444444: makes the tip layout visible and writes the
     * message string into its title; contentText is left untouched.
     */
    private void errTipLayout(ErrTipViewHolder holder, final ImMessage tbub, final int position) {
        holder.errorLayout.setVisibility(View.VISIBLE);
        holder.titleText.setText(tbub.getContent().getMsgString());
    }

    /**
     * Binds a received picture: avatar with a head click, row selection, time label, read marking,
     * the picture from a local or remote path, and tap and long-press actions. Apart from the
     * picture handling, the steps match the other received bubble methods.
     */
    private void fromImgUserLayout(FromImageViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every head click in this adapter reports chatType 0 together with the row
                // position.
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }


        // getTime receives both send times as strings and returns null when no label is due, which
        // hides the label; with 13-digit millisecond times, two messages sent in the same minute
        // show only one label.
        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }


        // Runs when an unread received picture is bound, which happens as soon as its row is laid
        // out, so scrolling a message into view counts as reading it. The stored record is
        // reloaded by id and saved with the read flag, and the in-memory message is flagged too,
        // so a later rebind of the same row skips this block.
        if (!tbub.isRead()) {
            ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            tbub.setRead(true);

            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            long timesecond = System.currentTimeMillis();
            List<String> uids = new ArrayList<String>();
            // readMessages receives a one-element list holding this message id; the list is
            // cleared right after the call returns, so a listener that keeps the reference instead
            // of copying the ids will later see it empty.
            uids.add(tbub.getMsgId());
            onreadmsgListenler.readMessages(uids);
            uids.clear();

        }


        String path = "";
        if (tbub.getContent().getFilePath().startsWith("http://")
                || tbub.getContent().getFilePath().startsWith("file://") || tbub.getContent().getFilePath().startsWith("/storage")) {
            path = ImageLoader.getImagePath(tbub.getContent().getFilePath());
        } else {
            path = ImageLoader.getImagePath(tbub.getContent().getFileUrl());
        }

        // Only the gif test reads fileUrl: urls containing ".gif" skip Glide's disk cache, others
        // cache everything. thumbnail(0.1f) first shows the same source at a tenth of its size,
        // and loading through the application context ties the request to the app rather than to
        // the current screen.
        if (tbub.getContent().getFileUrl().contains(".gif")) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            Glide.with(context.getApplicationContext()).load(path)
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(holder.bubbleImage);
        } else {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            Glide.with(context.getApplicationContext()).load(path)
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(holder.bubbleImage);
        }


        // A tap stops voice playback and opens the image pager on this picture's index from
        // imagePosition, passing the tapped view's measured size as ImageSize; a row with no entry
        // in imagePosition opens nothing.
        holder.bubbleImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                stopPlayVoice();
                ImagePagerActivity2.ImageSize imageSize = new ImagePagerActivity2.ImageSize(
                        v.getMeasuredWidth(), v.getMeasuredHeight());
                ArrayList<String> imageUrls = imageList;
                if (imagePosition.get(position) != null) {
                    ImagePagerActivity2.startImagePagerActivity(context, imageUrls, imagePosition.get(position), imageSize);
                }
            }
        });

        // A long press reports flag 3, the same flag the sent picture row uses, and returns true
        // so no click follows.
        holder.bubbleImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 3, holder.bubbleImage);
                return true;
            }
        });

    }

    /**
     * Binds a received location: the usual avatar, selection, time and read steps, then the
     * address text and a map picture loaded from the content url. Tapping the map opens the
     * location through LocationHelper, and a long press reports flag 29.
     */
    private void fromLocationUserLayout(FromLocationViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }


        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }


        // Read marking works as in fromImgUserLayout: the stored record is reloaded and saved, the
        // in-memory flag is set, and the id is reported in a list that is cleared afterwards.
        if (!tbub.isRead()) {
            ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            tbub.setRead(true);

            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            long timesecond = System.currentTimeMillis();
            List<String> uids = new ArrayList<String>();
            uids.add(tbub.getMsgId());
            onreadmsgListenler.readMessages(uids);
            uids.clear();

        }


        // Address and map url come from the same content object; the map uses Glide's AUTOMATIC
        // disk cache, unlike the ALL strategy used for most other pictures here.
        holder.addressText.setText(tbub.getContent().getAddr());
        String path = ImageLoader.getImagePath(tbub.getContent().getUrl());
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate();
        Glide.with(context.getApplicationContext()).load(path)
                .thumbnail(0.1f)
                .apply(options)
                .into(holder.mapImage);

        // The third argument joins district and address with a comma, so district "D" and address
        // "A" give "D,A"; lat and lut are passed on unchanged.
        holder.mapImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                stopPlayVoice();
                toLocationActivity(tbub.getContent().getLat(),
                        tbub.getContent().getLut(),
                        tbub.getContent().getDistrict() + "," + tbub.getContent().getAddr());

            }
        });

        // Long press on the map reports flag 29, shared with the sent location row.
        holder.mapImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 29, holder.mapImage);
                return true;
            }
        });

    }

    /**
     * Binds a received text message: avatar, selection, time label, the text drawn by GifTextView,
     * read marking, a long-press menu with flag 2, and a translate action on the name text.
     */
    private void fromMsgUserLayout(FromMsgViewHolder holder, final ImMessage tbub, final int position) {

        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }


        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.contentView.setVisibility(View.VISIBLE);
        // setSpanText receives the adapter's Handler, the raw message string and false.
        holder.contentView.setSpanText(handler, tbub.getContent().getMsgString(), false);

        // Read marking as in the other received rows; because it runs on bind, text becomes read
        // when its row is first laid out, not when it is tapped.
        if (!tbub.isRead()) {
            String sql = "tbub.isRead()==" + tbub.isRead();

            ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            tbub.setRead(true);


            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            long timesecond = System.currentTimeMillis();
            List<String> uids = new ArrayList<String>();
            uids.add(tbub.getMsgId());
            onreadmsgListenler.readMessages(uids);
            uids.clear();

        }

        holder.contentView.setTag(position);

        holder.contentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                onlongclickMsgListenler.longClick(position, 2, holder.contentView);
                return true;
            }
        });


        holder.nameText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status passed on to a set listener is 2 when isShowFY is "1", 1 when a
                // translation is already stored, and otherwise 0 with the original text.
                if (mFanYiOnClick != null) {
                    if (tbub.getIsShowFY() != null && "1".equals(tbub.getIsShowFY())) {
                        mFanYiOnClick.translate("", position, 2);
                    } else {
                        if (tbub.getContent_fy() != null && !"".equals(tbub.getContent_fy())) {
                            mFanYiOnClick.translate("", position, 1);
                        } else {
                            mFanYiOnClick.translate(tbub.getContent().getMsgString(), position, 0);
                        }
                    }
                }


            }
        });
    }

    /**
     * Binds a received red packet. redPacketType "3" selects the small_hbimg_s icon, hides the sub
     * text and uses the title_red_packet_kl title; every other value, null included, uses the
     * plain icon and mobile_yx_red_package title with the sub text shown. Tapping the card reports
     * the message with flag 0.
     */
    private void fromRedPacketUserLayout(FromRedPacketViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }


        // Both branches set icon, sub text visibility and title, so a recycled holder never keeps
        // the other style.
        if (tbub != null) {
            if (tbub.getContent() != null && "3".equals(tbub.getContent().getRedPacketType())) {
                holder.icon.setBackgroundResource(R.mipmap.small_hbimg_s);
                holder.subText.setVisibility(View.GONE);
                holder.titleText.setText(context.getResources().getString(R.string.title_red_packet_kl));
            } else {
                holder.icon.setBackgroundResource(R.mipmap.small_hbimg);
                holder.subText.setVisibility(View.VISIBLE);
                holder.titleText.setText(context.getResources().getString(R.string.mobile_yx_red_package));
            }
        }

        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // Only the red packet card reports redPacketClick; the row layout keeps the selection tap.
        holder.redPacketLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && tbub != null) {
                    mRedPacketOnClick.redPacketClick(tbub, 0);
                }
            }
        });
        // An empty remark is replaced by the default red packet text; any other remark is shown as
        // given.
        holder.msgText.setText("".equals(tbub.getContent().getMsg()) ? context.getString(R.string.ordinary_red_packet_messagemr) : tbub.getContent().getMsg());
    }

    /**
     * Binds a received transfer of type 18. The amount goes through getdoubTwoMoney, so "8" shows
     * as "8.00" and an unparsable amount as "0.00".
     */
    private void fromTransferUserLayout(FromTransferViewHolder holder, final ImMessage tbub, final int position) {
        String headurl = tbub.getContent().getImageIconUrl();
        // The friend lookup by destId runs only for a non-null url of length zero; any other url
        // is displayed as it is.
        if(headurl.length()<=0)
            headurl = ChatUtils.findFriendInAll(tbub.getDestId()+"").getHeadUrl();

        ImageLoader.display(context, headurl, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });


        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        //转账
        holder.titleText.setText(context.getResources().getString(R.string.sam_trans));

        // A remark that StringUtils.isEmpty judges blank is replaced by the look_detail text.
        if (tbub.getContent() != null) {
            holder.msgText.setText(StringUtils.isEmpty(tbub.getContent().getMsg()) ? context.getResources().getString(R.string.look_detail) : tbub.getContent().getMsg());
            holder.amountText.setText(getdoubTwoMoney(tbub.getContent().getAmount()));
        }
    }


    /**
     * Binds a received transfer of type 20. Unlike type 18 it shows the fixed yet_receive_money
     * text instead of the remark, and a tap on the transfer card reports flag 3; the avatar is
     * resolved the same way first.
     */
    private void fromTransferUserLayout2(FromTransferViewHolder holder, final ImMessage tbub, final int position) {
        String headurl = tbub.getContent().getImageIconUrl();
        if(headurl.length()<=0)
            headurl = ChatUtils.findFriendInAll(tbub.getDestId()+"").getHeadUrl();
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        ImageLoader.display(context, headurl , holder.headIcon);
        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });


        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        if (tbub.getContent() != null) {
            holder.msgText.setText(R.string.yet_receive_money);
            holder.amountText.setText(getdoubTwoMoney(tbub.getContent().getAmount()));
        }
        // Flag 3 here matches the flag the sent type 18 transfer reports.
        holder.transferLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && tbub != null) {
                    mRedPacketOnClick.redPacketClick(tbub, 3);
                }
            }
        });

    }

    /**
     * Binds a received voice clip: avatar, selection, time label, unread dot, play animation, tap
     * to play or stop, long press with flag 16, and the bubble width from the clip length. Unlike
     * the other received rows, the read flag is set when the clip is tapped, not when the row is
     * bound.
     */
    private void fromVoiceUserLayout(FromVoiceViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // The dot is hidden first and shown only when unReadPosition names this position, so a
        // recycled holder never keeps a dot from another row.
        holder.bubbleLayout.setVisibility(View.VISIBLE);
        if (holder.unreadDot != null) {
            holder.unreadDot.setVisibility(View.GONE);
        }
        // 未读语音显示红点
        if (holder.unreadDot != null && unReadPosition != null) {
            for (String s : unReadPosition) {
                if (s.equals("" + position)) {
                    holder.unreadDot.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // The animation view's id is set to the row position; stopPlayVoice later calls
        // findViewById with voicePlayPosition to reach this view, so the id must equal the
        // position stored there.
        holder.voiceAnimView.setId(position);
        // The playing row gets its animation drawable started again on every rebind, so scrolling
        // away and back keeps the animation running; every other row shows the still icon.
        if (position == voicePlayPosition) {
            holder.voiceAnimView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
            holder.voiceAnimView.setBackgroundResource(R.drawable.voice_play_receiver);
            AnimationDrawable voiceAnimation = (AnimationDrawable)holder.voiceAnimView.getBackground();
            voiceAnimation.start();
        }else{
            holder.voiceAnimView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        }

        // Long press on the bubble reports flag 16, shared with the sent voice row.
        holder.bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                onlongclickMsgListenler.longClick(position, 16, holder.bubbleLayout);
                return true;
            }
        });

        // A tap first reports the position to playVoice, marks the clip read if needed and clears
        // the dot, then either starts this clip or, when any clip is already playing, only stops
        // that one. Tapping a second clip while the first plays therefore stops the first, and a
        // further tap starts the second.
        holder.bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onStartplayVoice != null) {
                    onStartplayVoice.playVoice(holder.voiceAnimView.getId());
                }
                // The record is reloaded by id and saved, readMessages receives the id, and the
                // in-memory flag is set; the list handed over is cleared afterwards.
                if (!tbub.isRead()) {
                    if (timefirst == -1) {
                        timefirst = System.currentTimeMillis();
                    }
                    long timesecond = System.currentTimeMillis();
                    long timecha = timefirst;


                    List<String> uids = new ArrayList<String>();
                    uids.add(tbub.getMsgId());

                    ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
                    if (im != null) {
                        im.setRead(true);
                        im.save();
                    }
                    onreadmsgListenler.readMessages(uids);
                    tbub.setRead(true);

                    uids.clear();
                }
                if (holder.unreadDot != null) {
                    holder.unreadDot.setVisibility(View.GONE);
                }
                holder.voiceAnimView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);

                // voicePlayPosition == -1 means nothing plays, so the stopPlayVoice call here only
                // posts its "11102" event, because the rest of its work needs a playing position.
                if (voicePlayPosition == -1) {
                    //原语音停止播放
                    stopPlayVoice();
                    voicePlayPosition = holder.voiceAnimView.getId();

                    // A null voice url becomes the empty string, and an empty path skips the
                    // animation, the voiceRead callback, the "11101" event and playback.
                    String voicePath = tbub.getContent().getUserVoiceUrl() == null ? "" : tbub.getContent().getUserVoiceUrl();

                    if (!voicePath.equals("")) {
                        holder.voiceAnimView.setBackgroundResource(R.drawable.voice_play_receiver);
                        AnimationDrawable voiceAnimation = (AnimationDrawable)holder.voiceAnimView.getBackground();
                        voiceAnimation.start();
                        if (voiceIsRead != null) {
                            voiceIsRead.voiceRead(position);
                        }
                        // "11101" is posted just before playback and "11102" when it ends or is
                        // stopped; onStopEvent in this class reacts only to "1110", so it ignores
                        // both.
                        EventBus.getDefault().post("11101");
                        // Playback goes through ProximityAudioPlayer on the music stream; the
                        // completion listener resets the icon and clears voicePlayPosition, so the
                        // next tap starts fresh.
                        ProximityAudioPlayer.play(voicePath, new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Completion posts "11102" and then calls stopPlayVoice, which
                                // posts it again, so two "11102" events follow a clip that plays
                                // to the end.
                                EventBus.getDefault().post("11102");
                                stopPlayVoice();
                                voicePlayPosition = -1;
                                holder.voiceAnimView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
                            }

                        }, AudioManager.STREAM_MUSIC);
                    }
                } else {
                    stopPlayVoice();
                }

            }
        });
        // The length is rounded half-up to one decimal and followed by a double quote: 3.25 shows
        // as 3.3" and 12 as 12.0".
        float voiceTime = tbub.getContent().getUserVoiceTime();
        String log = "onCompletion:=002voiceTime=" + voiceTime;
        BigDecimal b = new BigDecimal(voiceTime);
        float roundedVoiceTime = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.durationText.setText(roundedVoiceTime + "\"");
        ViewGroup.LayoutParams lp = holder.voiceLayout.getLayoutParams();

        // 设置背景大小
        lp.width = (int) (mMinItemWith + mMaxItemWith / 120f * tbub.getContent().getUserVoiceTime());
        holder.voiceLayout.setLayoutParams(lp);
    }

    /**
     * Binds a received file: avatar, selection, time label, read marking, name and size, a status
     * text and progress bar driven by the shared transfer fields, and a tap that opens the file or
     * asks for a download. The content reads after the read marking sit in one try block, so an
     * exception there shows the file_jiexi_fail toast instead of ending the bind.
     */
    private void fromuserFileLayout(FromFileViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headIcon);
        String sql = "收到文件===" + tbub.toString();

        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        if (!tbub.isRead()) {
            String sql2 = "tbub.isRead()==" + tbub.isRead();
            ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            tbub.setRead(true);


            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            long timesecond = System.currentTimeMillis();
            List<String> uids = new ArrayList<String>();
            uids.add(tbub.getMsgId());
            onreadmsgListenler.readMessages(uids);
            uids.clear();

        }

           try{
               String FileName = tbub.getContent().getFileName();
               String FileSize = tbub.getContent().getFileSize();
               boolean isfilished = tbub.getContent().isFilished();

               // Progress is drawn only on the row whose msgId equals msgID. Progress 0 hides the
               // bar, 1 to 99 show the bar and "NN%", and 100 shows down_yes and hides the bar
               // again.
               if (msgID != null && tbub.getMsgId().equals(msgID)) {
                   if (progressint == 0) {
                       holder.progressBar.setVisibility(View.GONE);
                   } else {
                       String sql22 = "显示进度progressstr=" + progressstr;
                       holder.progressBar.setVisibility(View.VISIBLE);
                       holder.progressBar.setProgress(progressint);
                       holder.statusText.setText(progressstr + "%");
                       if (progressint == 100) {
                           holder.statusText.setText(context.getResources().getString(R.string.down_yes));
                           holder.progressBar.setVisibility(View.GONE);
                       }

                   }

               }
               // A finished flag wins over any progress and always shows down_yes without a bar.
               // An unfinished file shows down_no unless it is the tracked row with non-zero
               // progress, which keeps its percentage text.
               if (isfilished) {
                   String s = "filished==" + isfilished;
                   holder.statusText.setText(context.getResources().getString(R.string.down_yes));
                   holder.progressBar.setVisibility(View.GONE);
               } else if (msgID == null || !tbub.getMsgId().equals(msgID) || progressint == 0) {

                   holder.statusText.setText(context.getResources().getString(R.string.down_no));
               }
               holder.fileName.setText(FileName);
               holder.fileSize.setText(FileSize);


               // A tap resolves the local path from fileUrl. A finished file that still exists
               // opens with the intent from ChatUtils.getOpenFileIntent; a finished file whose
               // local copy is gone shows file_no and requests a download with flag 4; an
               // unfinished file only requests the download. A finished file with no local path
               // does nothing.
               holder.fileLayout.setOnClickListener(new OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       stopPlayVoice();
                       String path = ChatUtils.getLocalFilePath(tbub.getContent().getFileUrl());


                       if (tbub.getContent().isFilished()) {
                           if (path != null) {
                               if (!new File(path).exists()) {
                                   Toast.makeText(context, context.getResources().getString(R.string.file_no), Toast.LENGTH_SHORT).show();
                                   if (onclickDownloadListenler != null) {
                                       onclickDownloadListenler.downloadClick(position, 4);
                                   }
                               } else {
                                   Intent intent = ChatUtils.getOpenFileIntent(path);
                                   // A null intent means no opener was built for this path, and a
                                   // short toast is shown instead.
                                   if (intent != null) {
                                       context.startActivity(intent);
                                   } else {
                                       Toast.makeText(context, "文件已被移动或删除", Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }
                       } else {
                           if (onclickDownloadListenler != null) {
                               onclickDownloadListenler.downloadClick(position, 4);
                           }
                       }

                   }
               });
           }catch (Exception e){
               ToastUtils2.showToast(context.getResources().getString(R.string.file_jiexi_fail));
           }

        // The long press is attached outside the try block, so it is set even when reading the
        // content failed; it reports flag 4.
        holder.fileLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 4, holder.fileLayout);
                return true;
            }
        });

    }

    /**
     * Binds a received video: avatar, selection, time label, read marking, a mm:ss duration from
     * vedioSize and a preview picture. Tapping the preview stops voice playback and asks the
     * download listener with flag 30; a long press also reports flag 30.
     */
    private void fromuserVedioLayout(FromVideoViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        // Here the selection tap sits on contentLayout, which this holder binds to relLayout like
        // the rootLayout of other holders.
        holder.contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        if (!tbub.isRead()) {
            String sql = "tbub.isRead()==" + tbub.isRead();
            ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            tbub.setRead(true);


            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            long timesecond = System.currentTimeMillis();
            List<String> uids = new ArrayList<String>();
            uids.add(tbub.getMsgId());

            onreadmsgListenler.readMessages(uids);
            uids.clear();

        }

        // format(Object) treats the int as epoch milliseconds, read in UTC: 75000 gives "01:15".
        // Hours are dropped, so 3675000 also gives "01:15".
        int vedioSize = tbub.getContent().getVedioSize() ;
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String vedioTime = formatter.format(vedioSize);

        holder.durationText.setText(vedioTime);
        int width = DensityUtils2.getScreenWidth() / 3;
        // The preview comes from getGetVedioBitmapUrl with Glide's full disk cache; unlike the
        // sent video row, no local thumbnail is tried.
        String path = ImageLoader.getImagePath(tbub.getContent().getGetVedioBitmapUrl());
        // 设置视频预览图像

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        Glide.with(context.getApplicationContext()).load(path)
                .thumbnail(0.1f)
                .apply(options)
                .into(holder.bubbleImage);
        // The download listener decides what a tap does; with no listener set the tap only stops
        // voice playback.
        holder.bubbleImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                stopPlayVoice();
                if (onclickDownloadListenler != null) {
                    onclickDownloadListenler.downloadClick(position, 30);
                }
            }
        });

        holder.bubbleImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 30, holder.bubbleImage);
                return true;
            }
        });

    }

    /**
     * Binds a received AA request. The amount line is one of two fixed strings chosen by isPayed,
     * the remark falls back to aa_brife when blank, and tapping the card opens AAActivity with the
     * whole message under "data" and tag 2; the sent side uses tag 1.
     */
    private void fromuseraaLayout(FromAaViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headicon);

        holder.relLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.img_lift.setVisibility(View.VISIBLE);
            holder.img_lift.setImageResource(R.mipmap.select_ok);
        } else {
            holder.img_lift.setVisibility(View.GONE);
        }
        holder.headicon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }

        if (tbub.isPayed() == true) {
            holder.txt_money.setText(context.getResources().getString(R.string.pay_money_1));
        } else {
            holder.txt_money.setText(context.getResources().getString(R.string.pay_money_2));
        }

        // Any exception while reading the remark is swallowed and the remark view keeps its
        // previous text.
        try {
            String remark = tbub.getContent().getMsg();
            if (remark != null && !StringUtils.isEmpty(remark)) {
                holder.beizhu.setText(remark);
            } else {
                holder.beizhu.setText(context.getResources().getString(R.string.aa_brife));
            }

        } catch (Exception e) {

        }


        // The message itself travels in the Intent, so ImMessage must be serializable or
        // parcelable for putExtra to accept it.
        holder.relative_transfer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AAActivity.class);
                intent.putExtra("data", tbub);
                intent.putExtra("tag", 2);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds a received message that may hold stickers. With a non-empty msgCodes JSON array the
     * text is drawn by showMessage on a transparent background with a 10 dp right margin and a
     * sticker size of 100 dp; otherwise it is plain text on the received bubble background with
     * sticker size 100 and emoji size 20 from DensityUtils2.dpToPx.
     */
    private void fromuseremojitextLayout(FromEmojiViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headIcon);
        holder.headIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }


        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }


        if (!tbub.isRead()) {
            String sql = "tbub.isRead()==" + tbub.isRead();
            ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            tbub.setRead(true);


            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            long timesecond = System.currentTimeMillis();
            List<String> uids = new ArrayList<String>();
            uids.add(tbub.getMsgId());
            onreadmsgListenler.readMessages(uids);
            uids.clear();

        }

        holder.contentView.setVisibility(View.VISIBLE);
        // A msgCodes value that is not valid JSON throws JSONException, which is printed, and the
        // view then keeps whatever layout and content it had.
        if (tbub.getContent().getMsgCodes() != null && !"".equals(tbub.getContent().getMsgCodes())) {
            try {
                JSONArray msgCodes = new JSONArray(tbub.getContent().getMsgCodes());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtils2.dp2px(10);
                holder.contentView.setLayoutParams(params);
                holder.contentView.setBackgroundResource(R.color.transparent);
                holder.contentView.showMessage(tbub.getContent().getMsgString(), tbub.getContent().getMsgType(), msgCodes);
                holder.contentView.setStickerSize(DensityUtils2.dp2px(100));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tbub.getContent() != null) {
            // Layout params are replaced in both branches, so the margin from a sticker message
            // does not carry over to a recycled plain-text row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.contentView.setLayoutParams(params);
            holder.contentView.setBackgroundResource(R.drawable.chatfrom_bg_focused);
            holder.contentView.setText("" + tbub.getContent().getMsgString());
            holder.contentView.setStickerSize(DensityUtils2.dpToPx(100));
            holder.contentView.setEmojiSize(DensityUtils2.dpToPx(20));
            //设置Unicode整体大小
            holder.contentView.setUnicodeEmojiSpanSizeRatio(1.5f);
        }


        holder.contentView.setTag(position);

        holder.contentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                onlongclickMsgListenler.longClick(position, 34, holder.contentView);
                return true;
            }
        });

    }

    /**
     * Binds a received pay-for card. The amount is shown exactly as getAmt returns it, without the
     * two-decimal formatting used for transfers, and a tap on the card reports flag 5.
     */
    private void fromuserpayforLayout(FrompayforViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headicon);
        holder.headicon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        holder.relLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.img_lift.setVisibility(View.VISIBLE);
            holder.img_lift.setImageResource(R.mipmap.select_ok);
        } else {
            holder.img_lift.setVisibility(View.GONE);
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }

        holder.buttom.setText(context.getResources().getString(R.string.sam_trans));
        try {
            // A failure reading the amount is printed and the amount view keeps its earlier text.
            String money = tbub.getContent().getAmt();
            holder.txt_money.setText(money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.relative_transfer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && tbub != null) {
                    mRedPacketOnClick.redPacketClick(tbub, 5);
                }
            }
        });
    }

    /**
     * Binds a received type 31 item: avatar, selection, time label and read marking, then a touch
     * listener that turns pressing and releasing the picture into two separate callbacks.
     */
    private void fromuserreaddeleteLayout(FromReadDeleteViewHolder holder, final ImMessage tbub, final int position) {

        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.headIcon);

        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }


        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        if (!tbub.isRead()) {
            ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            tbub.setRead(true);


            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            long timesecond = System.currentTimeMillis();
            List<String> uids = new ArrayList<String>();
            uids.add(tbub.getMsgId());
            onreadmsgListenler.readMessages(uids);
            uids.clear();

        }

        // The listener returns true for every event, so it consumes the whole gesture and no click
        // or long-click listener on this view fires. ACTION_DOWN calls longClick with flag 31 at
        // once, without waiting for a long press, and ACTION_UP or ACTION_CANCEL call touchUp.
        holder.bubbleImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // 按下
                    case MotionEvent.ACTION_DOWN: {
                        onlongclickMsgListenler.longClick(position, 31, holder.bubbleImage);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.touchUp(position);
                        }

                        break;
                }
                return true;
            }
        });


    }

    /**
     * Recall notice for a message the other side withdrew: friendnickname in double quotes
     * followed by the withdrawamsg text.
     */
    private void fromwithdrawLayout(WithdrawViewHolder holder, final ImMessage tbub, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.textView.setText("" + "\"" + friendnickname + "\"" + context.getResources().getString(R.string.withdrawamsg));
    }

    /**
     * Reads the whole file into memory, then decodes it with inSampleSize 3. A missing or
     * unreadable file prints the error and returns null, and decodeByteArray can also return null
     * for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            BufferedInputStream bis = new BufferedInputStream(fis);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies 2048 bytes at a time; read returning -1 at end of file ends the loop.
            byte[] buffer = new byte[2048];
            int len;
            while ((len = bis.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
                baos.flush();
            }
            baos.close();
            fis.close();
            bis.close();
            byte[] data = baos.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // BitmapFactory treats sample sizes as powers of two and rounds 3 down to 2, so a 1200
            // by 800 picture decodes to about 600 by 400.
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
     * Binds a received billing card: avatar, selection, time label, read marking and the
     * enterprise name. Tapping the row view opens a radio dialog with three choices, and the
     * chosen one starts IssueBillingActivity with contentType "text", "iv" or "video".
     */
    private void setFromUserBilling(FromBillingViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.avatar);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        holder.avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        if (!tbub.isRead()) {
            String sql = "tbub.isRead()==" + tbub.isRead();
            ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            tbub.setRead(true);

            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            long timesecond = System.currentTimeMillis();
            List<String> uids = new ArrayList<String>();
            uids.add(tbub.getMsgId());
            onreadmsgListenler.readMessages(uids);
            uids.clear();
        }

        holder.enterpriseText.setText(tbub.getContent().getEnterpriceName());
        // The dialog returns the label text, so the three comparisons must use the same string
        // resources as the dialog items; a label matching none starts nothing.
        holder.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showRadioDialog(context, "",
                        new String[]{context.getResources().getString(R.string.billing_txt),
                                context.getResources().getString(R.string.billing_image),
                                context.getResources().getString(R.string.billing_vedio)}, new DialogUtils.ConfirmListener() {
                            @Override
                            public void confirm(String item) {
                                if (context.getResources().getString(R.string.billing_txt).equals(item)) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, IssueBillingActivity.class);
                                    intent.putExtra("contentType", "text");
                                    context.startActivity(intent);
                                } else if (context.getResources().getString(R.string.billing_image).equals(item)) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, IssueBillingActivity.class);
                                    intent.putExtra("contentType", "iv");
                                    context.startActivity(intent);
                                } else if (context.getResources().getString(R.string.billing_vedio).equals(item)) {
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
     * Binds a received contact card: avatar, selection shown through rootView2, time label, read
     * marking, and the card's own avatar, nickname and IM line.
     */
    private void setFromUserFriendMp(FromFriendCardViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.avatar);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            // This holder's selection tick is the field rootView2, bound to img_lift like
            // selectIcon elsewhere.
            holder.rootView2.setVisibility(View.VISIBLE);
            holder.rootView2.setImageResource(R.mipmap.select_ok);
        } else {
            holder.rootView2.setVisibility(View.GONE);
        }
        holder.avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        if (!tbub.isRead()) {
            String sql = "tbub.isRead()==" + tbub.isRead();
            ImMessage im = SugarRecord.findById(ImMessage.class, tbub.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            tbub.setRead(true);

            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            long timesecond = System.currentTimeMillis();
            List<String> uids = new ArrayList<String>();
            uids.add(tbub.getMsgId());
            onreadmsgListenler.readMessages(uids);
            uids.clear();
        }

        try {
            if (tbub.getContent() != null) {
                ImageLoader.display(context, tbub.getContent().getHeadUrl(), holder.cardIcon);
                holder.nameText.setText(tbub.getContent().getNickName());
                // The IM line is filled only for a value that is non-null, not empty and not the
                // text "null"; otherwise it is made INVISIBLE, which keeps its space in the
                // layout.
                if (tbub.getContent().getIM() != null && !tbub.getContent().getIM().equals("")
                        && !tbub.getContent().getIM().equals("null")) {
                    holder.imText.setText("IM ：" + tbub.getContent().getIM());
                } else {
                    holder.imText.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent billing card. It shows the stored read flag instead of marking it, and its
     * dialog choices start IssueBillingActivity with an int extra "type" of 0, 1 or 2 rather than
     * the contentType string the received card uses.
     */
    private void setToUserBilling(ToBillingViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.avatar);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        holder.avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        // Sent rows only display the stored read flag as read_yes or read_no; they never change
        // it.
        if (tbub.isRead()) {
            holder.readStatus.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.readStatus.setText(context.getResources().getString(R.string.read_no));
        }
        holder.enterpriseText.setText(tbub.getContent().getEnterpriceName());
        // The dialog is attached to rootView, the whole item view, while rootLayout keeps the
        // selection tap.
        holder.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showRadioDialog(context, "",
                        new String[]{context.getResources().getString(R.string.billing_txt),
                                context.getResources().getString(R.string.billing_image),
                                context.getResources().getString(R.string.billing_vedio)}, new DialogUtils.ConfirmListener() {
                            @Override
                            public void confirm(String item) {
                                if (context.getResources().getString(R.string.billing_txt).equals(item)) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, IssueBillingActivity.class);
                                    intent.putExtra("type", 0);
                                    context.startActivity(intent);
                                } else if (context.getResources().getString(R.string.billing_image).equals(item)) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, IssueBillingActivity.class);
                                    intent.putExtra("type", 1);
                                    context.startActivity(intent);
                                } else if (context.getResources().getString(R.string.billing_vedio).equals(item)) {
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
     * Binds a sent contact card: own avatar, selection, time label, read flag text and the card
     * details, with the same IM rule as the received card.
     */
    private void setToUserFriendMp(ToFriendCardViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, tbub.getContent().getImageIconUrl(), holder.avatar);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        holder.avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.headClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        if (tbub.isRead()) {
            holder.readStatus.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.readStatus.setText(context.getResources().getString(R.string.read_no));
        }

        try {
            if (tbub.getContent() != null) {
                ImageLoader.display(context, tbub.getContent().getHeadUrl(), holder.cardIcon);
                holder.nameText.setText(tbub.getContent().getNickName());
                if (tbub.getContent().getIM() != null && !tbub.getContent().getIM().equals("")
                        && !tbub.getContent().getIM().equals("null")) {
                    holder.imText.setText("IM ：" + tbub.getContent().getIM());
                } else {
                    holder.imText.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent picture: own avatar, selection, a status icon driven by sendState, read flag
     * text, time label and the picture. The source is the first usable of filePath, fileUrl and
     * the message string.
     */
    private void toImgUserLayout(ToImageViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        // sendState 0 shows a spinning loading icon, 1 hides the icon, 2 shows a resend icon whose
        // tap calls sendError with the position, and any other value hides it. clearAnimation in
        // the later states stops a spinner left on a recycled holder.
        switch (tbub.getSendState()) {
            case 0: {
                // 发送中,显示旋转动画
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                // A linear interpolator keeps the spin at constant speed. Each sending row stores
                // its Animation in the shared animation field, overwriting the last one; the view
                // keeps its own reference through startAnimation.
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                // The icon spins until clearAnimation is called in another state.
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                // 发送失败,点击重发
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.sendError(position);
                        }
                    }
                });
                break;
            default:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
        }

        if (tbub.isRead()) {
            holder.readStatus.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.readStatus.setText(context.getResources().getString(R.string.read_no));
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.bubbleLayout.setVisibility(View.VISIBLE);
        String filePath;
        // filePath wins when non-empty, then fileUrl whenever it is non-null even if empty, then
        // the message string.
        if (tbub.getContent().getFilePath() != null && !tbub.getContent().getFilePath().equals("")) {
            filePath = tbub.getContent().getFilePath();
        } else if (tbub.getContent().getFileUrl() != null) {
            filePath = tbub.getContent().getFileUrl();
        } else {
            filePath = tbub.getContent().getMsgString();
        }
        String path = ImageLoader.getImagePath(filePath);
        // The gif test uses the chosen value, so a gif kept under a local path also skips the disk
        // cache.
        if (filePath.contains(".gif")) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            Glide.with(context.getApplicationContext()).load(path)
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(holder.bubbleImage);
        } else {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            Glide.with(context.getApplicationContext()).load(path)
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(holder.bubbleImage);
        }

        // Unlike the received picture, a row missing from imagePosition opens the pager at index
        // 0.
        holder.bubbleImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                stopPlayVoice();
                ImagePagerActivity2.ImageSize imageSize = new ImagePagerActivity2.ImageSize(
                        v.getMeasuredWidth(), v.getMeasuredHeight());
                ArrayList<String> imageUrls = imageList;
                String log = "onClick: --------0003----------position-" + position;
                String log2 = "onClick: --------0004----------imagePosition.get(position)-"
                        + String.valueOf((Object) imagePosition.get(position));
                if (imagePosition.get(position) != null) {
                    ImagePagerActivity2.startImagePagerActivity(context, imageUrls, imagePosition.get(position), imageSize);
                } else {
                    ImagePagerActivity2.startImagePagerActivity(context, imageUrls, 0, imageSize);
                }
            }
        });

        holder.bubbleImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 3, holder.bubbleImage);
                return true;
            }
        });
    }

    /**
     * Hands the coordinates and the address text to LocationHelper, which opens the location with
     * this adapter's context.
     */
    private void toLocationActivity(double lat, double lng, String address) {
        LocationHelper.getInstance().openToLocation(context, lat, lng, address);
    }

    /**
     * Binds a sent location: own avatar, selection, send state icon, read flag, time label,
     * address and map picture, a long press with flag 29, and a tap that opens the location.
     */
    private void toLocationUserLayout(ToLocationViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        // Same four-way sendState handling as toImgUserLayout.
        switch (tbub.getSendState()) {
            case 0: {
                // 发送中,显示旋转动画
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                // 发送失败,点击重发
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.sendError(position);
                        }
                    }
                });
                break;
            default:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
        }

        if (tbub.isRead()) {
            holder.readStatus.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.readStatus.setText(context.getResources().getString(R.string.read_no));
        }

        String filePath = "";
        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.bubbleLayout.setVisibility(View.VISIBLE);
        // The file path or url picked here is replaced by getUrl() inside the try block below, so
        // the map picture comes from getUrl unless that call throws.
        if (tbub.getContent().getFilePath() != null && !tbub.getContent().getFilePath().equals("")) {
            filePath = tbub.getContent().getFilePath();
        } else if (tbub.getContent().getFileUrl() != null) {
            filePath = tbub.getContent().getFileUrl();
        }
        // A failure reading the url or address is printed; the earlier choice then stays as the
        // picture source.
        try {
            filePath = tbub.getContent().getUrl();
            holder.addressText.setText(tbub.getContent().getAddr());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = ImageLoader.getImagePath(filePath);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        Glide.with(context.getApplicationContext()).load(path)
                .thumbnail(0.1f)
                .apply(options)
                .into(holder.mapImage);

        holder.mapImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 29, holder.mapImage);
                return true;
            }
        });

        holder.mapImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                stopPlayVoice();
                // 本地尚未上传的位置消息不跳转
                if (!new Gson().toJson(tbub.getContent()).contains("storage") && tbub.getContent() != null) {
                    toLocationActivity(tbub.getContent().getLat(),
                            tbub.getContent().getLut(),
                            tbub.getContent().getDistrict() + "," + tbub.getContent().getAddr());
                }
            }
        });
    }

    /**
     * Binds a sent text message: own avatar, selection, send state icon, time label, the text
     * through setSpanText, and a long press with flag 2. This row type sets no read flag text.
     */
    private void toMsgUserLayout(ToMsgViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        // sendState handling identical to toImgUserLayout, including the resend tap on a failed
        // message.
        switch (tbub.getSendState()) {
            case 0: {
                // 发送中,显示旋转动画
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                // 发送失败,点击重发
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.sendError(position);
                        }
                    }
                });
                break;
            default:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.contentView.setVisibility(View.VISIBLE);
        holder.contentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 2, holder.contentView);
                return true;
            }
        });
        holder.contentView.setSpanText(handler, tbub.getContent().getMsgString(), false);
    }

    /**
     * Binds a sent red packet with the same redPacketType styling as the received one; a tap on
     * the card reports flag 1.
     */
    private void toRedPacketUserLayout(ToRedPacketViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        if (tbub != null) {
            if (tbub.getContent() != null && "3".equals(tbub.getContent().getRedPacketType())) {
                holder.icon.setBackgroundResource(R.mipmap.small_hbimg_s);
                holder.subText.setVisibility(View.GONE);
                holder.titleText.setText(context.getResources().getString(R.string.title_red_packet_kl));
            } else {
                holder.icon.setBackgroundResource(R.mipmap.small_hbimg);
                holder.subText.setVisibility(View.VISIBLE);
                holder.titleText.setText(context.getResources().getString(R.string.mobile_yx_red_package));
            }
        }
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        // Red packets never show a sending or failed state: the status icon is cleared and hidden
        // on every bind.
        holder.sendFailImage.clearAnimation();
        holder.sendFailImage.setVisibility(View.GONE);

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        // Only the red packet bubble reports redPacketClick; the row layout keeps the selection
        // tap.
        holder.bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && tbub != null) {
                    mRedPacketOnClick.redPacketClick(tbub, 1);
                }
            }
        });
        holder.msgText.setText("".equals(tbub.getContent().getMsg()) ? context.getString(R.string.ordinary_red_packet_messagemr) : tbub.getContent().getMsg());
    }

    /**
     * Binds a sent transfer of type 18: status icon hidden, title, the remark or look_detail when
     * blank, the amount with two decimals, and a tap on the card reporting flag 3.
     */
    private void toTransferUserLayout(ToTransferViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        // Transfers, like red packets, always hide the status icon.
        holder.sendFailImage.clearAnimation();
        holder.sendFailImage.setVisibility(View.GONE);

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        //转账
        holder.titleText.setText(context.getResources().getString(R.string.sam_trans));
        if (tbub.getContent() != null) {
            String msg = !StringUtils.isEmpty(tbub.getContent().getMsg()) ? tbub.getContent().getMsg()
                    : context.getResources().getString(R.string.look_detail);
            holder.msgText.setText(msg);
            holder.amountText.setText(getdoubTwoMoney(tbub.getContent().getAmount()));
        }
        // The same flag 3 as the received type 20 transfer reaches redPacketClick here.
        holder.transferLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && tbub != null) {
                    mRedPacketOnClick.redPacketClick(tbub, 3);
                }
            }
        });
    }

    /**
     * Binds a sent transfer of type 20 with the fixed get_money_yes text and the formatted amount;
     * no tap action is attached to the card.
     */
    private void toTransferUserLayout2(ToTransferViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        holder.sendFailImage.clearAnimation();
        holder.sendFailImage.setVisibility(View.GONE);

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        if (tbub.getContent() != null) {
            holder.msgText.setText(context.getResources().getString(R.string.get_money_yes));
            holder.amountText.setText(getdoubTwoMoney(tbub.getContent().getAmount()));
        }
    }

    /**
     * Binds a sent voice clip much like the received one, with these differences: the whole body
     * sits in a try block that only prints exceptions, the clip path is fileUrl, the sending
     * spinner uses xsearch_loading, the read flag is shown rather than set, and the width grows by
     * mMaxItemWith/90 per second.
     */
    private void toVoiceUserLayout(ToVoiceViewHolder holder, final ImMessage tbub, final int position) {
        try {
            holder.rootLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListenler != null) {
                        mListenler.itemClick(position);
                        if (isItemChecked(position)) {
                            setItemChecked(position, false);
                        } else {
                            setItemChecked(position, true);
                        }
                    }
                }
            });
            //show checked status
            if (isItemChecked(position)) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectIcon.setImageResource(R.mipmap.select_ok);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
            }
            ImageLoader.display(context, selfHeadImg, holder.headIcon);
            String log = "toVoiceUserLayout: -----0001-----position=" + position + "--";

            // Same sendState cases as toImgUserLayout, but the sending state uses the
            // xsearch_loading icon.
            switch (tbub.getSendState()) {
                case 0: {
                    // 发送中,显示旋转动画
                    String log2 = "toVoiceUserLayout: ======002==position=" + position;
                    animation = AnimationUtils.loadAnimation(context, 2130772099);
                    LinearInterpolator lin = new LinearInterpolator();
                    animation.setInterpolator(lin);
                    animation.setRepeatCount(Animation.INFINITE);
                    holder.sendFailImage.setBackgroundResource(R.mipmap.xsearch_loading);
                    holder.sendFailImage.startAnimation(animation);
                    animation.startNow();
                    holder.sendFailImage.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    String log3 = "toVoiceUserLayout: ======003==position=" + position;
                    holder.sendFailImage.clearAnimation();
                    holder.sendFailImage.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    // 发送失败,点击重发
                    String log4 = "toVoiceUserLayout: ======004==position=" + position;
                    holder.sendFailImage.clearAnimation();
                    holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                    holder.sendFailImage.setVisibility(View.VISIBLE);
                    holder.sendFailImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (sendErrorListener != null) {
                                sendErrorListener.sendError(position);
                            }
                        }
                    });
                    break;
                }
                default:
                    holder.sendFailImage.clearAnimation();
                    holder.sendFailImage.setVisibility(View.GONE);
                    break;
            }
            String log5 = "toVoiceUserLayout: ======005==position=" + position;
            if (tbub.isRead()) {
                holder.readStatus.setText(context.getResources().getString(R.string.read_yes));
            } else {
                holder.readStatus.setText(context.getResources().getString(R.string.read_no));
            }

            if (position != 0) {
                String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
                if (time != null) {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText(time);
                } else {
                    holder.timeText.setVisibility(View.GONE);
                }
            } else {
                String time = getTime("" + tbub.getSendTime(), null);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            }
            String log6 = "toVoiceUserLayout: ======006==position=" + position;
            holder.bubbleLayout.setVisibility(View.VISIBLE);
            // ToVoiceViewHolder never assigns unreadDot, so both dot blocks are skipped for sent
            // clips.
            if (holder.unreadDot != null) {
                holder.unreadDot.setVisibility(View.GONE);
            }
            // 未读语音显示红点
            if (holder.unreadDot != null && unReadPosition != null) {
                for (String s : unReadPosition) {
                    if (s.equals("" + position)) {
                        holder.unreadDot.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            holder.voiceAnimView.setId(position);
            if (position == voicePlayPosition) {
                holder.voiceAnimView.setBackgroundResource(R.mipmap.v_anim3);
                holder.voiceAnimView.setBackgroundResource(R.drawable.voice_play_send);
                AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voiceAnimView.getBackground();
                voiceAnimation.start();
            } else {
                holder.voiceAnimView.setBackgroundResource(R.mipmap.v_anim3);
            }

            holder.bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onlongclickMsgListenler.longClick(position, 16, holder.bubbleLayout);
                    return true;
                }
            });

            holder.bubbleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStartplayVoice != null) {
                        onStartplayVoice.playVoice(holder.voiceAnimView.getId());
                    }
                    if (holder.unreadDot != null) {
                        holder.unreadDot.setVisibility(View.GONE);
                    }
                    holder.voiceAnimView.setBackgroundResource(R.mipmap.v_anim3);

                    // Same start-or-stop rule as the received clip: play only when nothing plays,
                    // otherwise stop what is playing.
                    if (voicePlayPosition == -1) {
                        //原语音停止播放
                        stopPlayVoice();
                        voicePlayPosition = holder.voiceAnimView.getId();
                        holder.voiceAnimView.setBackgroundResource(R.drawable.voice_play_send);
                        AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voiceAnimView.getBackground();
                        voiceAnimation.start();

                        // The sent clip is played from fileUrl, while the received clip uses
                        // getUserVoiceUrl; a null url becomes the empty string.
                        String voicePath = tbub.getContent().getFileUrl() == null ? "" : tbub.getContent().getFileUrl();
                        String log7 = "voicePath:" + voicePath;
                        if (voiceIsRead != null) {
                            voiceIsRead.voiceRead(position);
                        }
                        EventBus.getDefault().post("11101");
                        ProximityAudioPlayer.play(voicePath, new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                stopPlayVoice();
                                voicePlayPosition = -1;
                                EventBus.getDefault().post("11102");
                                holder.voiceAnimView.setBackgroundResource(R.mipmap.v_anim3);
                            }

                        }, AudioManager.STREAM_MUSIC);
                    } else {
                        stopPlayVoice();
                    }
                }
            });
            float voiceTime = tbub.getContent().getUserVoiceTime();
            String log8 = "onCompletion:=001voiceTime=" + voiceTime + "--position=" + position;
            BigDecimal b = new BigDecimal(voiceTime);
            float roundedVoiceTime = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            holder.durationText.setText(roundedVoiceTime + "\"");
            ViewGroup.LayoutParams lp = holder.voiceLayout.getLayoutParams();

            // 设置背景大小
            lp.width = (int) (mMinItemWith + mMaxItemWith / 90f * tbub.getContent().getUserVoiceTime());
            holder.voiceLayout.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent file: own avatar, selection, send state icon, read flag, time label, name and
     * size, progress for the tracked message, and tap and long press both using flag 4.
     */
    private void touserFileLayout(ToFileViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        switch (tbub.getSendState()) {
            case 0: {
                // 发送中,显示旋转动画
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                // 发送失败,点击重发
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.sendError(position);
                        }
                    }
                });
                break;
            default:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
        }

        if (tbub.isRead()) {
            holder.readStatus.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.readStatus.setText(context.getResources().getString(R.string.read_no));
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        String FileName = tbub.getContent().getFileName();
        String FileSize = tbub.getContent().getFileSize();
        boolean isfilished = tbub.getContent().isFilished();
        holder.fileName.setText(FileName);
        holder.fileSize.setText(FileSize);
        // For the tracked row, progress 0 hides the bar and any other value shows it with "NN%";
        // unlike the received row, 100 gets no special text here.
        if (msgID != null && tbub.getMsgId().equals(msgID)) {
            if (progressint == 0) {
                holder.progressBar.setVisibility(View.GONE);
            } else {
                holder.statusText.setText(progressstr + "%");
                holder.progressBar.setProgress(progressint);
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        }
        // A finished flag shows send_yes and hides the bar, overriding the progress text set
        // above.
        if (isfilished) {
            holder.statusText.setText(context.getResources().getString(R.string.send_yes));
            holder.progressBar.setVisibility(View.GONE);
        }
        holder.bubbleLayout.setVisibility(View.VISIBLE);
        // A tap always goes to the download listener with flag 4; the sent row never opens the
        // file itself.
        holder.bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                if (onclickDownloadListenler != null) {
                    onclickDownloadListenler.downloadClick(position, 4);
                }
            }
        });
        holder.bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 4, holder.bubbleLayout);
                return true;
            }
        });
    }

    /**
     * Binds a sent video; it differs from the received one by the send state icon, the read flag
     * text and the local thumbnail lookup.
     */
    private void touserVedioLayout(ToVideoViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        // sendState handling identical to toImgUserLayout.
        switch (tbub.getSendState()) {
            case 0: {
                // 发送中,显示旋转动画
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                // 发送失败,点击重发
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.sendError(position);
                        }
                    }
                });
                break;
            default:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
        }

        if (tbub.isRead()) {
            holder.readStatus.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.readStatus.setText(context.getResources().getString(R.string.read_no));
        }

        String imagePath = "";
        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.bubbleLayout.setVisibility(View.VISIBLE);
        int vedioSize = tbub.getContent().getVedioSize();
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // vedioSize is formatted as in the received row, so 5000 shows "00:05" and 600000 shows
        // "10:00".
        String vedioTime = formatter.format(vedioSize);
        holder.durationText.setText(vedioTime);
        // 本地视频优先使用本地缩略图
        if (tbub.getContent().getFilePath() != null && !tbub.getContent().getFilePath().equals("")) {
            try {
                // If getImgPath is null, new File throws NullPointerException and the remote
                // preview url is used. If the file is absent, the remote preview url is used too.
                if (new File(tbub.getContent().getImgPath()).exists()) {
                    imagePath = tbub.getContent().getImgPath();
                } else {
                    imagePath = tbub.getContent().getGetVedioBitmapUrl();
                }
            } catch (Exception e) {
                imagePath = tbub.getContent().getGetVedioBitmapUrl();
            }
        } else {
            imagePath = tbub.getContent().getGetVedioBitmapUrl();
        }
        // The chosen path, local or remote, goes through ImageLoader.getImagePath like every other
        // picture here.
        String path = ImageLoader.getImagePath(imagePath);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        Glide.with(context.getApplicationContext()).load(path)
                .thumbnail(0.1f)
                .apply(options)
                .into(holder.bubbleImage);
        holder.bubbleImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                stopPlayVoice();
                if (onclickDownloadListenler != null) {
                    onclickDownloadListenler.downloadClick(position, 30);
                }
            }
        });

        holder.bubbleImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 30, holder.bubbleImage);
                return true;
            }
        });
    }

    /**
     * Binds a sent AA request: own avatar, selection, time label, the remark with the aa_brife
     * fallback, and a card tap that opens AAActivity with tag 1.
     */
    private void touseraaLayout(ToAaViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headicon);
        holder.relLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.img_lift.setVisibility(View.VISIBLE);
            holder.img_lift.setImageResource(R.mipmap.select_ok);
        } else {
            holder.img_lift.setVisibility(View.GONE);
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }

        try {
            String remark = tbub.getContent().getMsg();
            if (remark != null && !StringUtils.isEmpty(remark)) {
                holder.beizhu.setText(remark);
            } else {
                holder.beizhu.setText(context.getResources().getString(R.string.aa_brife));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tag 1 marks the sent side for AAActivity; the received card passes 2 with the same
        // "data" extra.
        holder.relative_transfer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AAActivity.class);
                intent.putExtra("data", tbub);
                intent.putExtra("tag", 1);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds a sent sticker or text message with the same msgCodes branching as the received one;
     * plain text here gets 5 dp margins on all four sides, the sent bubble background and a
     * sticker size of 40 dp.
     */
    private void touseremojitextLayout(ToEmojiViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        switch (tbub.getSendState()) {
            case 0: {
                // 发送中,显示旋转动画
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                // 发送失败,点击重发
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.sendError(position);
                        }
                    }
                });
                break;
            default:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
        }

        if (tbub.isRead()) {
            holder.readStatus.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.readStatus.setText(context.getResources().getString(R.string.read_no));
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.contentView.setVisibility(View.VISIBLE);
        holder.contentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.longClick(position, 34, holder.contentView);
                return true;
            }
        });
        // A non-empty msgCodes string must be a JSON array; any other text is printed as a
        // JSONException and leaves the view as it was.
        if (tbub.getContent().getMsgCodes() != null && !"".equals(tbub.getContent().getMsgCodes())) {
            try {
                JSONArray msgCodes = new JSONArray(tbub.getContent().getMsgCodes());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtils2.dp2px(10);
                holder.contentView.setLayoutParams(params);
                holder.contentView.setBackgroundResource(R.color.transparent);
                holder.contentView.showMessage(tbub.getContent().getMsgString(), tbub.getContent().getMsgType(), msgCodes);
                holder.contentView.setStickerSize(DensityUtils2.dp2px(100));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // New layout params on each plain-text bind drop any sticker margin left on a recycled
            // holder.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils2.dp2px(5), DensityUtils2.dp2px(5), DensityUtils2.dp2px(5), DensityUtils2.dp2px(5));
            holder.contentView.setLayoutParams(params);
            holder.contentView.setBackgroundResource(R.drawable.chatto_bg_focused);
            holder.contentView.setText(tbub.getContent().getMsgString());
            holder.contentView.setStickerSize(DensityUtils2.dp2px(40));
        }
    }

    /**
     * Binds the pay-for card created for view type 1111111; the amount text is the message string
     * and a card tap reports flag 0.
     */
    private void touserpayforLayout(TopayforViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headicon);
        holder.relLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.img_lift.setVisibility(View.VISIBLE);
            holder.img_lift.setImageResource(R.mipmap.select_ok);
        } else {
            holder.img_lift.setVisibility(View.GONE);
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }

        holder.buttom.setText(context.getResources().getString(R.string.sam_trans));
        holder.txt_money.setText(tbub.getContent().getMsgString());
        holder.relative_transfer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && tbub != null) {
                    mRedPacketOnClick.redPacketClick(tbub, 0);
                }
            }
        });
    }

    /**
     * Binds a sent type 31 item with the same press and release callbacks as the received one:
     * flag 31 on press, touchUp on release or cancel.
     */
    private void touserreaddeleteLayout(ToReadDeleteViewHolder holder, final ImMessage tbub, final int position) {
        ImageLoader.display(context, selfHeadImg, holder.headIcon);
        holder.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenler != null) {
                    mListenler.itemClick(position);
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            }
        });
        //show checked status
        if (isItemChecked(position)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setImageResource(R.mipmap.select_ok);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        switch (tbub.getSendState()) {
            case 0: {
                // 发送中,显示旋转动画
                animation = AnimationUtils.loadAnimation(context, 2130772099);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setRepeatCount(Animation.INFINITE);
                holder.sendFailImage.setBackgroundResource(R.mipmap.loading);
                holder.sendFailImage.startAnimation(animation);
                animation.startNow();
                holder.sendFailImage.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
            case 2:
                // 发送失败,点击重发
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                holder.sendFailImage.setVisibility(View.VISIBLE);
                holder.sendFailImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.sendError(position);
                        }
                    }
                });
                break;
            default:
                holder.sendFailImage.clearAnimation();
                holder.sendFailImage.setVisibility(View.GONE);
                break;
        }

        if (tbub.isRead()) {
            holder.readStatus.setText(context.getResources().getString(R.string.read_yes));
        } else {
            holder.readStatus.setText(context.getResources().getString(R.string.read_no));
        }

        if (position != 0) {
            String time = getTime("" + tbub.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (time != null) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String time = getTime("" + tbub.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }

        holder.bubbleLayout.setVisibility(View.VISIBLE);
        // As on the received side, returning true consumes every touch, so no other click handling
        // on this picture runs.
        holder.bubbleImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // 按下
                    case MotionEvent.ACTION_DOWN:
                        onlongclickMsgListenler.longClick(position, 31, holder.bubbleImage);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.touchUp(position);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Recall notice for a message the user withdrew, with the fixed uwithdrawamsg text.
     */
    private void towithdrawLayout(WithdrawViewHolder holder, final ImMessage tbub, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.textView.setText(context.getResources().getString(R.string.uwithdrawamsg));
    }


    static class FromAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;

        @BindView(R.id.img_lift)
        ImageView img_lift;
        @BindView(R.id.chat_name)
        TextView name;
        @BindView(R.id.img_hb)
        ImageView imageHb;
        @BindView(R.id.chat_time)
        TextView chat_time;
        @BindView(R.id.tb_other_user_icon)
        ImageView headicon;
        @BindView(R.id.tv_money1)
        TextView txt_money;

        @BindView(R.id.buttom)
        TextView buttom;

        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.relLayout)
        RelativeLayout relLayout;

        public FromAaViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }
    }

    /**
     * Holder for a sent AA card; chat_time is bound to time_text, the id the outgoing layouts use,
     * while the received holder uses chat_time.
     */
    static class ToAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_send_fail)
        ImageView mysendFailImg;
        @BindView(R.id.tb_my_user_icon)
        ImageView headicon;
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;

        @BindView(R.id.img_lift)
        ImageView img_lift;
        @BindView(R.id.chat_name)
        TextView name;
        @BindView(R.id.img_hb)
        ImageView imageHb;
        @BindView(R.id.time_text)
        TextView chat_time;

        @BindView(R.id.tv_money1)
        TextView txt_money;

        @BindView(R.id.buttom)
        TextView buttom;

        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.relLayout)
        RelativeLayout relLayout;

        ToAaViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }
    }

    static class FrompayforViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;

        @BindView(R.id.img_lift)
        ImageView img_lift;
        @BindView(R.id.chat_name)
        TextView name;
        @BindView(R.id.img_hb)
        ImageView imageHb;
        @BindView(R.id.chat_time)
        TextView chat_time;
        @BindView(R.id.tb_other_user_icon)
        ImageView headicon;
        @BindView(R.id.tv_money1)
        TextView txt_money;

        @BindView(R.id.buttom)
        TextView buttom;

        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.relLayout)
        RelativeLayout relLayout;


        protected FrompayforViewHolder() {
            super(null);
        }
    }

    /**
     * Holder for the pay-for card of view type 1111111, bound with ButterKnife like the AA
     * holders.
     */
    static class TopayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_send_fail)
        ImageView mysendFailImg;
        @BindView(R.id.tb_my_user_icon)
        ImageView headicon;
        @BindView(R.id.relative_transfer)
        RelativeLayout relative_transfer;

        @BindView(R.id.img_lift)
        ImageView img_lift;
        @BindView(R.id.chat_name)
        TextView name;
        @BindView(R.id.img_hb)
        ImageView imageHb;
        @BindView(R.id.time_text)
        TextView chat_time;

        @BindView(R.id.tv_money1)
        TextView txt_money;

        @BindView(R.id.buttom)
        TextView buttom;

        @BindView(R.id.beizhu)
        TextView beizhu;
        @BindView(R.id.relLayout)
        RelativeLayout relLayout;

        TopayforViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }
    }

    /**
     * Holder for a received sticker or text message; contentView is the BQMMMessageText that
     * showMessage and setText draw into.
     */
    private class FromEmojiViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private ImageView headIcon;
        private TextView nameText;
        private BQMMMessageText contentView;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public FromEmojiViewHolder(View convertView) {
            super(convertView);
            headIcon = (ImageView) convertView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) convertView.findViewById(R.id.chat_time);
            nameText = (TextView) convertView.findViewById(R.id.name_text);
            contentView = (BQMMMessageText) convertView.findViewById(R.id.content);
            GifTextView starbbc_gif = (GifTextView) convertView.findViewById(R.id.gif_text);
            LinearLayout my_menu_btn = (LinearLayout) convertView.findViewById(R.id.chat_layout);
            LinearLayout menu_btn = (LinearLayout) convertView.findViewById(R.id.add_buttom);
            selectIcon = (ImageView) convertView.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) convertView.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a received contact card; rootView is the whole item view and rootView2 the
     * selection tick.
     */
    class FromFriendCardViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView timeText;
        private ImageView cardIcon;
        private TextView nameText;
        private TextView imText;
        private ImageView rootView2;
        private RelativeLayout rootLayout;

        public FromFriendCardViewHolder(View view) {
            super(view);
            rootView = view;
            avatar = itemView.findViewById(R.id.tb_other_user_icon);
            timeText = itemView.findViewById(R.id.chat_time);
            cardIcon = view.findViewById(R.id.image_head);
            nameText = view.findViewById(R.id.txt_name);
            imText = view.findViewById(R.id.im_text);
            rootView2 = view.findViewById(R.id.img_lift);
            rootLayout = view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a received billing card; rootView is the item view that opens the billing dialog.
     */
    class FromBillingViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView timeText;
        private TextView enterpriseText;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public FromBillingViewHolder(View view) {
            super(view);
            rootView = view;
            avatar = itemView.findViewById(R.id.tb_other_user_icon);
            timeText = itemView.findViewById(R.id.chat_time);
            enterpriseText = view.findViewById(R.id.txt_name);
            selectIcon = view.findViewById(R.id.img_lift);
            rootLayout = view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a sent contact card; readStatus is the view with id nickname, which every sent
     * holder uses for the read flag text.
     */
    class ToFriendCardViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView timeText;
        private ImageView cardIcon;
        private TextView nameText;
        private TextView imText;
        private TextView readStatus;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public ToFriendCardViewHolder(View view) {
            super(view);
            rootView = view;
            avatar = itemView.findViewById(R.id.tb_my_user_icon);
            timeText = itemView.findViewById(R.id.time_text);
            cardIcon = view.findViewById(R.id.image_head);
            nameText = view.findViewById(R.id.txt_name);
            imText = view.findViewById(R.id.im_text);
            ImageView errorIcon = view.findViewById(R.id.my_send_fail);
            readStatus = view.findViewById(R.id.nickname);
            selectIcon = view.findViewById(R.id.img_lift);
            rootLayout = view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a sent billing card, laid out like the sent contact card.
     */
    class ToBillingViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView timeText;
        private TextView readStatus;
        private ImageView selectIcon;
        private TextView enterpriseText;
        private RelativeLayout rootLayout;

        public ToBillingViewHolder(View view) {
            super(view);
            rootView = view;
            avatar = itemView.findViewById(R.id.tb_my_user_icon);
            timeText = itemView.findViewById(R.id.time_text);
            enterpriseText = view.findViewById(R.id.txt_name);
            ImageView errorIcon = view.findViewById(R.id.my_send_fail);
            readStatus = view.findViewById(R.id.nickname);
            selectIcon = view.findViewById(R.id.img_lift);
            rootLayout = view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Shared holder for both call types on both sides; it always looks up the received-side ids
     * chat_time and tb_other_user_icon, also for the sent call layouts.
     */
    class CallMessageViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView timeText;
        private NiceImageView avatar;
        private TextView nameText;
        private TextView durationText;
        private ImageView selectIcon;

        public CallMessageViewHolder(View view) {
            super(view);
            rootView = view;
            timeText = view.findViewById(R.id.chat_time);
            avatar = view.findViewById(R.id.tb_other_user_icon);
            nameText = view.findViewById(R.id.chat_name);
            durationText = view.findViewById(R.id.tv_content);
            LinearLayout layout = view.findViewById(R.id.item_layout);
            selectIcon = view.findViewById(R.id.img_lift);
        }
    }

    /**
     * Holder for the error tip row; titleText is the tv_withdraw view inside tip_layout.
     */
    class ErrTipViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView contentText;
        private LinearLayout errorLayout;

        public ErrTipViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_withdraw);
            contentText = view.findViewById(R.id.content_text);
            errorLayout = view.findViewById(R.id.tip_layout);

        }
    }

    /**
     * Holder for a sent text message; contentView is a GifTextView bound to gif_content.
     */
    class ToMsgViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private GifTextView contentView;
        private ImageView sendFailImage;
        private TextView readStatus;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public ToMsgViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            contentView = (GifTextView) view.findViewById(R.id.gif_content);
            sendFailImage = (ImageView) view.findViewById(R.id.my_send_fail);
            readStatus = (TextView) view.findViewById(R.id.nickname);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a received text message; nameText is the view whose tap starts translation.
     */
    class FromMsgViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private TextView nameText;
        private GifTextView contentView;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public FromMsgViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            nameText = (TextView) view.findViewById(R.id.name_text);
            contentView = (GifTextView) view.findViewById(R.id.content);
            GifTextView starbbcGif = (GifTextView) view.findViewById(R.id.gif_text);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a sent sticker or text message, with the send state icon and read flag text.
     */
    class ToEmojiViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private BQMMMessageText contentView;
        private ImageView sendFailImage;
        private ImageView selectIcon;
        private TextView readStatus;
        private RelativeLayout rootLayout;

        public ToEmojiViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            contentView = (BQMMMessageText) view.findViewById(R.id.gif_content);
            sendFailImage = (ImageView) view.findViewById(R.id.my_send_fail);
            readStatus = (TextView) view.findViewById(R.id.nickname);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a received picture; bubbleImage is the BubbleImageView Glide loads into.
     */
    class FromImageViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private BubbleImageView bubbleImage;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public FromImageViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);

        }
    }

    /**
     * Holder for a received location; mapImage shows the map picture and addressText the address.
     */
    class FromLocationViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private BubbleImageView mapImage;
        private TextView addressText;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public FromLocationViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            mapImage = (BubbleImageView) view.findViewById(R.id.image_view);
            addressText = (TextView) view.findViewById(R.id.address);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);

        }
    }

    /**
     * Holder for a received voice clip. bubbleLayout, the tap target, is the view with id
     * voiceLayout, while the field voiceLayout, whose width the bind method sets, is
     * voice_receiver_image.
     */
    class FromVoiceViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private LinearLayout bubbleLayout;
        private TextView durationText;
        private View unreadDot;
        private LinearLayout voiceLayout;
        private View voiceAnimView;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public FromVoiceViewHolder(View itemView) {
            super(itemView);
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            bubbleLayout = (LinearLayout) itemView.findViewById(R.id.voiceLayout);
            durationText = (TextView) itemView.findViewById(R.id.voiceLength);
            unreadDot = itemView.findViewById(R.id.unread_dot);
            voiceLayout = (LinearLayout) itemView.findViewById(R.id.voice_receiver_image);
            voiceAnimView = itemView.findViewById(R.id.voice_anim);
            selectIcon = (ImageView) itemView.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.relLayout);


        }
    }

    /**
     * Holder for a sent picture; sendFailImage is the icon the sendState switch drives.
     */
    class ToImageViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private LinearLayout bubbleLayout;
        private BubbleImageView bubbleImage;
        private ImageView sendFailImage;
        private TextView readStatus;
        private RelativeLayout rootLayout;
        private ImageView selectIcon;


        public ToImageViewHolder(View view) {
            super(view);

            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            sendFailImage = (ImageView) view.findViewById(R.id.my_send_fail);
            bubbleLayout = (LinearLayout) view.findViewById(R.id.image_group);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            readStatus = (TextView) view.findViewById(R.id.nickname);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);

        }
    }

    /**
     * Holder for a sent location, with its own send state icon and read flag text.
     */
    class ToLocationViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private BubbleImageView mapImage;
        private TextView addressText;
        private RelativeLayout bubbleLayout;
        private ImageView sendFailImage;
        private TextView readStatus;
        private RelativeLayout rootLayout;
        private ImageView selectIcon;


        public ToLocationViewHolder(View view) {
            super(view);

            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            mapImage = (BubbleImageView) view.findViewById(R.id.image_view);
            addressText = (TextView) view.findViewById(R.id.address);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            sendFailImage = (ImageView) view.findViewById(R.id.my_send_fail);
            bubbleLayout = (RelativeLayout) view.findViewById(R.id.image_group);
            readStatus = (TextView) view.findViewById(R.id.nickname);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);

        }
    }

    /**
     * Holder for a sent voice clip; voiceAnimView is click_area and voiceLayout is voiceBubble,
     * and unreadDot is never assigned, so it stays null.
     */
    class ToVoiceViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private LinearLayout bubbleLayout;
        private TextView durationText;
        private View unreadDot;
        private LinearLayout voiceLayout;
        private View voiceAnimView;
        private ImageView sendFailImage;
        private TextView readStatus;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public ToVoiceViewHolder(View itemView) {
            super(itemView);
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            bubbleLayout = (LinearLayout) itemView.findViewById(R.id.voiceLayout);
            durationText = (TextView) itemView.findViewById(R.id.voiceLength);
            voiceLayout = (LinearLayout) itemView.findViewById(R.id.voiceBubble);
            voiceAnimView = itemView.findViewById(R.id.click_area);
            sendFailImage = (ImageView) itemView.findViewById(R.id.my_send_fail);
            readStatus = (TextView) itemView.findViewById(R.id.nickname);
            selectIcon = (ImageView) itemView.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a sent red packet; icon, titleText and subText are restyled by redPacketType.
     */
    class ToRedPacketViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headIcon;
        private ImageView sendFailImage;
        private TextView timeText;
        private TextView msgText;
        private RelativeLayout bubbleLayout;
        private RelativeLayout rootLayout;
        private ImageView selectIcon;
        private ImageView icon;
        private TextView titleText;
        private TextView subText;

        public ToRedPacketViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            sendFailImage = (ImageView) view.findViewById(R.id.my_send_fail);
            timeText = (TextView) view.findViewById(R.id.time_text);
            msgText = (TextView) view.findViewById(R.id.beizhu);
            bubbleLayout = (RelativeLayout) view.findViewById(R.id.relative_redpacket);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);

            icon = (ImageView) view.findViewById(R.id.img_hb);
            titleText = (TextView) view.findViewById(R.id.buttom);
            subText = (TextView) view.findViewById(R.id.status_text);
        }
    }

    /**
     * Holder for a received red packet; redPacketLayout is the card that reports redPacketClick.
     */
    class FromRedPacketViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private RelativeLayout rootLayout;
        private ImageView icon;
        private TextView titleText;
        private TextView subText;
        private ImageView selectIcon;
        private TextView timeText;
        private TextView msgText;
        private RelativeLayout redPacketLayout;

        public FromRedPacketViewHolder(View itemView) {
            super(itemView);
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.relLayout);
            icon = (ImageView) itemView.findViewById(R.id.img_hb);
            titleText = (TextView) itemView.findViewById(R.id.buttom);
            subText = (TextView) itemView.findViewById(R.id.status_text);
            selectIcon = (ImageView) itemView.findViewById(R.id.img_lift);

            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            msgText = (TextView) itemView.findViewById(R.id.beizhu);
            redPacketLayout = (RelativeLayout) itemView.findViewById(R.id.relative_redpacket);
        }
    }

    /**
     * Holder for sent transfers, used for both view types 19998 and 22220.
     */
    class ToTransferViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private ImageView sendFailImage;
        private ImageView selectIcon;
        private TextView timeText;
        private TextView msgText;
        private TextView amountText;
        private RelativeLayout transferLayout;
        private TextView titleText;
        private RelativeLayout rootLayout;

        public ToTransferViewHolder(View view) {
            super(view);

            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            ImageView icon = (ImageView) view.findViewById(R.id.img_hb);
            sendFailImage = (ImageView) view.findViewById(R.id.my_send_fail);
            timeText = (TextView) view.findViewById(R.id.time_text);
            msgText = (TextView) view.findViewById(R.id.beizhu);
            amountText = (TextView) view.findViewById(R.id.tv_money1);
            transferLayout = (RelativeLayout) view.findViewById(R.id.relative_transfer);
            titleText = (TextView) view.findViewById(R.id.buttom);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for received transfers, used for both message types 18 and 20.
     */
    class FromTransferViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headIcon;
        private TextView timeText;
        private TextView msgText;
        private TextView amountText;
        private TextView titleText;
        private RelativeLayout transferLayout;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public FromTransferViewHolder(View view) {
            super(view);
            ImageView icon = (ImageView) view.findViewById(R.id.img_hb);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            msgText = (TextView) view.findViewById(R.id.beizhu);
            amountText = (TextView) view.findViewById(R.id.tv_money1);
            titleText = (TextView) view.findViewById(R.id.buttom);
            transferLayout = (RelativeLayout) view.findViewById(R.id.relative_transfer);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for the centred notice rows: one text, one icon, and the row layout that takes taps.
     */
    class PromptViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView icon;
        private RelativeLayout rootLayout;

        public PromptViewHolder(View convertView) {
            super(convertView);
            textView = (TextView) convertView.findViewById(R.id.prompt_text);
            icon = (ImageView) convertView.findViewById(R.id.img_hb);
            rootLayout = (RelativeLayout) convertView.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a received file; statusText, bound to fileState, and progressBar show the
     * download state.
     */
    private class FromFileViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView timeText;
        private TextView fileName;
        private TextView fileSize;
        private TextView statusText;
        private ProgressBar progressBar;
        private TextView readStatus;
        private RelativeLayout fileLayout;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public FromFileViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            ImageView fileIcon = (ImageView) view.findViewById(R.id.fileIcon);
            fileName = (TextView) view.findViewById(R.id.fileName);
            fileSize = (TextView) view.findViewById(R.id.fileSize);
            statusText = (TextView) view.findViewById(R.id.fileState);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            readStatus = (TextView) view.findViewById(R.id.nickname);
            fileLayout = (RelativeLayout) view.findViewById(R.id.relative_file);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a sent file; statusText and progressBar show progress for the tracked message.
     */
    private class ToFileViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView timeText;
        private TextView fileName;
        private TextView fileSize;
        private TextView statusText;
        private ProgressBar progressBar;
        private TextView readStatus;
        private ImageView sendFailImage;
        private ImageView selectIcon;
        private RelativeLayout bubbleLayout;
        private RelativeLayout rootLayout;

        public ToFileViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            ImageView fileIcon = (ImageView) view.findViewById(R.id.fileIcon);
            fileName = (TextView) view.findViewById(R.id.fileName);
            fileSize = (TextView) view.findViewById(R.id.fileSize);
            statusText = (TextView) view.findViewById(R.id.fileState);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            readStatus = (TextView) view.findViewById(R.id.nickname);
            sendFailImage = (ImageView) view.findViewById(R.id.my_send_fail);
            bubbleLayout = (RelativeLayout) view.findViewById(R.id.image_group);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
        }
    }

    /**
     * Holder for a received video; contentLayout is the row layout used for selection taps.
     */
    private class FromVideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView timeText;
        private BubbleImageView bubbleImage;
        private TextView durationText;
        private ImageView selectIcon;
        private RelativeLayout contentLayout;

        public FromVideoViewHolder(View view) {
            super(view);
            headIcon = (ImageView) view.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) view.findViewById(R.id.chat_time);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            durationText = (TextView) view.findViewById(R.id.duration);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a sent video, with send state icon, read flag and duration text.
     */
    private class ToVideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIcon;
        private TextView timeText;
        private ImageView sendFailImage;
        private RelativeLayout bubbleLayout;
        private BubbleImageView bubbleImage;
        private TextView readStatus;
        private TextView durationText;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public ToVideoViewHolder(View view) {
            super(view);

            headIcon = (ImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            sendFailImage = (ImageView) view.findViewById(R.id.my_send_fail);
            bubbleLayout = (RelativeLayout) view.findViewById(R.id.image_group);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            readStatus = (TextView) view.findViewById(R.id.nickname);
            durationText = (TextView) view.findViewById(R.id.duration);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a received type 31 item.
     */
    class FromReadDeleteViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private TextView timeText;
        private BubbleImageView bubbleImage;
        private ImageView selectIcon;
        private RelativeLayout rootLayout;

        public FromReadDeleteViewHolder(View itemView) {
            super(itemView);
            headIcon = (NiceImageView) itemView.findViewById(R.id.tb_other_user_icon);
            timeText = (TextView) itemView.findViewById(R.id.chat_time);
            selectIcon = (ImageView) itemView.findViewById(R.id.img_lift);
            bubbleImage = (BubbleImageView) itemView.findViewById(R.id.image_view);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.relLayout);
        }
    }

    /**
     * Holder for a sent type 31 item.
     */
    class ToReadDeleteViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headIcon;
        private TextView timeText;
        private LinearLayout bubbleLayout;
        private BubbleImageView bubbleImage;
        private ImageView sendFailImage;
        private ImageView selectIcon;
        private TextView readStatus;
        private RelativeLayout rootLayout;

        public ToReadDeleteViewHolder(View view) {
            super(view);
            headIcon = (NiceImageView) view.findViewById(R.id.tb_my_user_icon);
            timeText = (TextView) view.findViewById(R.id.time_text);
            sendFailImage = (ImageView) view.findViewById(R.id.my_send_fail);
            selectIcon = (ImageView) view.findViewById(R.id.img_lift);
            rootLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
            bubbleLayout = (LinearLayout) view.findViewById(R.id.image_group);
            bubbleImage = (BubbleImageView) view.findViewById(R.id.image_view);
            readStatus = (TextView) view.findViewById(R.id.nickname);
        }
    }

    /**
     * Holder for recall notices and for every view type onCreateViewHolder does not list.
     */
    class WithdrawViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private LinearLayout contentLayout;

        public WithdrawViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_withdraw);
            contentLayout = (LinearLayout) view.findViewById(R.id.tip_layout);
        }
    }

    /**
     * Maps a message to a view type: received messages use their message type and self-sent ones
     * that type times 1111, so a received text is 2, a sent text 2222 and a sent voice 16·1111 =
     * 17776. onCreateViewHolder must list each product, and stopPlayVoice relies on 16 meaning a
     * received clip.
     */
    @Override
    public int getItemViewType(int position) {
        ImMessage tbub = userList.get(position);
        String sql = "getItemViewType: -----" + tbub.toString();
        int a = userList.get(position).getMessageType();
        // 自己发送的消息类型乘以1111,以区分左右布局
        if (tbub.isSendBySelf()) {
            return tbub.getMessageType() * 1111;
        }
        return tbub.getMessageType();
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {

        return userList == null ? 0 : userList.size();
    }

    /**
     * Dispatches on the raw message type and isSendBySelf rather than on the view type, then casts
     * the holder to the class onCreateViewHolder made for the matching view type; the two switches
     * must stay in step or the cast fails.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ImMessage tbub = userList.get(position);
        switch (tbub.getMessageType()) {

            case 2://文本消息
                if (tbub.isSendBySelf()) {
                    toMsgUserLayout((ToMsgViewHolder) holder, tbub, position);
                } else {
                    fromMsgUserLayout((FromMsgViewHolder) holder, tbub, position);
                }
                break;
            case 3://图片
                if (tbub.isSendBySelf()) {
                    toImgUserLayout((ToImageViewHolder) holder, tbub, position);
                } else {
                    fromImgUserLayout((FromImageViewHolder) holder, tbub, position);
                }
                break;
            case 4://文件
                if (tbub.isSendBySelf()) {
                    touserFileLayout((ToFileViewHolder) holder, tbub, position);
                } else {
                    fromuserFileLayout((FromFileViewHolder) holder, tbub, position);
                }
                break;
            case 34://表情+文本消息
                if (tbub.isSendBySelf()) {
                    touseremojitextLayout((ToEmojiViewHolder) holder, tbub, position);
                } else {
                    fromuseremojitextLayout((FromEmojiViewHolder) holder, tbub, position);
                }
                break;
            case 40://aa
                if (tbub.isSendBySelf()) {
                    touseraaLayout((ToAaViewHolder) holder, tbub, position);
                } else {
                    fromuseraaLayout((FromAaViewHolder) holder, tbub, position);
                }
                break;
            case 42://闪电开票
                if (tbub.isSendBySelf()) {
                    setToUserBilling((ToBillingViewHolder) holder, tbub, position);
                } else {
                    setFromUserBilling((FromBillingViewHolder) holder, tbub, position);
                }
                break;
            // Type 444444 binds the error tip without checking the side.
            case 444444:
                errTipLayout((ErrTipViewHolder) holder, tbub, position);
                break;
            // Type 1111111 binds the pay-for card without checking the side.
            case 1111111:
                touserpayforLayout((TopayforViewHolder) holder, tbub, position);
                break;
            // Both call types share one method; only the avatar source depends on the side.
            case 44://音频通话
            case 45://视频通话
                if (tbub.isSendBySelf()) {
                    callmessageLayout((CallMessageViewHolder) holder, tbub, position, true);
                } else {
                    callmessageLayout((CallMessageViewHolder) holder, tbub, position, false);
                }

                break;
            case 307:
                ZfbRedPacketViewLayout((PromptViewHolder) holder, tbub, position);
                break;
            case 308:
                ZfbPromptViewLayout((PromptViewHolder) holder, tbub, position);
                break;
            case 16://语音
                if (tbub.isSendBySelf()) {
                    toVoiceUserLayout((ToVoiceViewHolder) holder, tbub, position);
                } else {
                    fromVoiceUserLayout((FromVoiceViewHolder) holder, tbub, position);
                }
                break;
            case 17://红包
                if (tbub.isSendBySelf()) {
                    toRedPacketUserLayout((ToRedPacketViewHolder) holder, tbub, position);
                } else {
                    fromRedPacketUserLayout((FromRedPacketViewHolder) holder, tbub, position);
                }
                break;
            case 18://转账
                if (tbub.isSendBySelf()) {
                    toTransferUserLayout((ToTransferViewHolder) holder, tbub, position);
                } else {
                    fromTransferUserLayout((FromTransferViewHolder) holder, tbub, position);
                }
                break;
            case 19:
                PromptViewLayout((PromptViewHolder) holder, tbub, position);
                break;
            case 20://转账接收
                if (tbub.isSendBySelf()) {
                    toTransferUserLayout2((ToTransferViewHolder) holder, tbub, position);
                } else {
                    fromTransferUserLayout2((FromTransferViewHolder) holder, tbub, position);
                }
                break;
            case 21:
                TransferViewLayout((PromptViewHolder) holder, tbub, position);
                break;
            case 22:
                RedPacketViewLayout((PromptViewHolder) holder, tbub, position);
                break;
            case 28://名片
                if (tbub.isSendBySelf()) {
                    setToUserFriendMp((ToFriendCardViewHolder) holder, tbub, position);
                } else {
                    setFromUserFriendMp((FromFriendCardViewHolder) holder, tbub, position);
                }
                break;
            case 29://位置
                if (tbub.isSendBySelf()) {
                    toLocationUserLayout((ToLocationViewHolder) holder, tbub, position);
                } else {
                    fromLocationUserLayout((FromLocationViewHolder) holder, tbub, position);
                }
                break;
            case 30://视频
                if (tbub.isSendBySelf()) {
                    touserVedioLayout((ToVideoViewHolder) holder, tbub, position);
                } else {
                    fromuserVedioLayout((FromVideoViewHolder) holder, tbub, position);
                }
                break;
            case 31://阅后即焚
                if (tbub.isSendBySelf()) {
                    touserreaddeleteLayout((ToReadDeleteViewHolder) holder, tbub, position);
                } else {
                    fromuserreaddeleteLayout((FromReadDeleteViewHolder) holder, tbub, position);
                }
                break;
            case 32://撤回
                if (tbub.isSendBySelf()) {
                    towithdrawLayout((WithdrawViewHolder) holder, tbub, position);
                } else {
                    fromwithdrawLayout((WithdrawViewHolder) holder, tbub, position);
                }
                break;
            // Unknown types get the generic notice; the default case of onCreateViewHolder also
            // builds a WithdrawViewHolder.
            default:
                nocaseLayout((WithdrawViewHolder) holder);
                break;
        }

    }


    /**
     * Shows the not_know_type_message text in the recall layout.
     */
    private void nocaseLayout(WithdrawViewHolder holder) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.textView.setText(context.getResources().getString(R.string.not_know_type_message));
    }

    /**
     * Inflates the layout for a view type from getItemViewType without attaching it to parent, so
     * RecyclerView can add it itself. Received view types equal message types; sent ones are the
     * products with 1111 listed in the second half. Any other view type falls through to the
     * recall layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {

            // Received types map one to one from message type; 44 and 45 share
            // CallMessageViewHolder but inflate different layouts.
            case 2://文本消息
                view = inflater.inflate(R.layout.layout_msgfrom_list_item, parent, false);
                holder = new FromMsgViewHolder(view);
                break;
            case 3://图片
                view = inflater.inflate(R.layout.layout_imagefrom_list_item, parent, false);
                holder = new FromImageViewHolder(view);
                break;
            case 4://文件
                view = inflater.inflate(R.layout.layout_filefrom_list_item, parent, false);
                holder = new FromFileViewHolder(view);
                break;
            case 44://通话
                view = inflater.inflate(R.layout.layout_audio_from_item, parent, false);
                holder = new CallMessageViewHolder(view);
                break;
            case 45:
                view = inflater.inflate(R.layout.layout_video_from_item, parent, false);
                holder = new CallMessageViewHolder(view);
                break;
            case 16://语音
                view = inflater.inflate(R.layout.layout_voicefrom_list_item, parent, false);
                holder = new FromVoiceViewHolder(view);
                break;
            case 17://红包
                view = inflater.inflate(R.layout.layout_redpacketfrom_list_item, parent, false);
                holder = new FromRedPacketViewHolder(view);
                break;
            case 18://转账
                view = inflater.inflate(R.layout.layout_transferfrom_list_item, parent, false);
                holder = new FromTransferViewHolder(view);
                break;
            // Types 19, 21, 22, 307 and 308 share one prompt layout and holder. Their texts differ
            // only in the bind methods.
            case 19:
            case 21:
            case 22:
            case 307:
            case 308:
                view = inflater.inflate(R.layout.layout_prompt_list_item, parent, false);
                holder = new PromptViewHolder(view);
                break;
            // Type 20 reuses the received transfer layout and holder of type 18.
            case 20:
                view = inflater.inflate(R.layout.layout_transferfrom_list_item, parent, false);
                holder = new FromTransferViewHolder(view);
                break;
            case 28://名片
                view = inflater.inflate(R.layout.layout_from_friend_mp_item, parent, false);
                holder = new FromFriendCardViewHolder(view);
                break;
            case 29://地址
                view = inflater.inflate(R.layout.layout_locationfrom_list_item, parent, false);
                holder = new FromLocationViewHolder(view);
                break;
            case 30://视频
                view = inflater.inflate(R.layout.layout_vediofrom_list_item, parent, false);
                holder = new FromVideoViewHolder(view);
                break;
            case 31://阅后即焚
                view = inflater.inflate(R.layout.layout_readdeletefrom_list_item, parent, false);
                holder = new FromReadDeleteViewHolder(view);
                break;
            case 32://撤回
                view = inflater.inflate(R.layout.layout_withdraw_item, parent, false);
                holder = new WithdrawViewHolder(view);
                break;
            case 34://表情加文本消息
                view = inflater.inflate(R.layout.layout_emojifrom_list_item, parent, false);
                holder = new FromEmojiViewHolder(view);
                break;
            case 40://aa
                view = inflater.inflate(R.layout.layout_aa_fromuser, parent, false);
                holder = new FromAaViewHolder(view);
                break;
            case 42://闪电开票
                view = inflater.inflate(R.layout.layout_billing_from_item, parent, false);
                holder = new FromBillingViewHolder(view);
                break;
            // From here on each case is a message type times 1111: 2222 text, 3333 picture, 4444
            // file, 17776 voice, 18887 red packet, 19998 and 22220 transfers, 31108 card, 32219
            // location, 33330 video, 34441 type 31, 37774 sticker text, 44440 AA, 46662 billing,
            // 48884 and 49995 calls.
            case 2222://自己的文本消息
                view = inflater.inflate(R.layout.layout_msgto_list_item, parent, false);
                holder = new ToMsgViewHolder(view);
                break;
            case 3333:
                // 自己的图片消息
                view = inflater.inflate(R.layout.layout_imageto_list_item, parent, false);
                holder = new ToImageViewHolder(view);
                break;
            case 4444:
                // 自己的文件消息
                view = inflater.inflate(R.layout.layout_fileto_list_item, parent, false);
                holder = new ToFileViewHolder(view);
                break;
            case 17776:// 自己的语音消息
                view = inflater.inflate(R.layout.layout_voiceto_list_item, parent, false);
                holder = new ToVoiceViewHolder(view);
                break;
            case 18887:// 自己的红包消息
                view = inflater.inflate(R.layout.layout_redpacketto_list_item, parent, false);
                holder = new ToRedPacketViewHolder(view);
                break;
            case 19998:// 自己的转账消息
                view = inflater.inflate(R.layout.layout_transferto_list_item, parent, false);
                holder = new ToTransferViewHolder(view);
                break;
            // Sent type 20 reuses the sent transfer layout, like 19998 for type 18.
            case 22220:
                view = inflater.inflate(R.layout.layout_transferto_list_item, parent, false);
                holder = new ToTransferViewHolder(view);
                break;
            case 31108:
                // 自己的个人名片消息
                view = inflater.inflate(R.layout.layout_friend_mp_item, parent, false);
                holder = new ToFriendCardViewHolder(view);
                break;
            case 32219://自己的发送的地址
                view = inflater.inflate(R.layout.layout_locationto_list_item, parent, false);
                holder = new ToLocationViewHolder(view);
                break;
            case 33330:// 自己的视频消息
                view = inflater.inflate(R.layout.layout_vedioto_list_item, parent, false);
                holder = new ToVideoViewHolder(view);
                break;
            case 34441:
                view = inflater.inflate(R.layout.layout_readdeleteto_list_item, parent, false);
                holder = new ToReadDeleteViewHolder(view);
                break;
            case 37774:
                view = inflater.inflate(R.layout.layout_emojito_list_item, parent, false);
                holder = new ToEmojiViewHolder(view);
                break;
            case 44440:
                view = inflater.inflate(R.layout.layout_aa_touser, parent, false);
                holder = new ToAaViewHolder(view);
                break;
            case 46662:
                // 自己的闪电开票消息
                view = inflater.inflate(R.layout.layout_billing_item, parent, false);
                holder = new ToBillingViewHolder(view);
                break;
            case 48884:
                // 自己的发起通话
                view = inflater.inflate(R.layout.layout_audio_to_item, parent, false);
                holder = new CallMessageViewHolder(view);
                break;
            case 49995:
                view = inflater.inflate(R.layout.layout_video_to_item, parent, false);
                holder = new CallMessageViewHolder(view);
                break;
            // 1111111 is reached by a received message of type 1111111, which getItemViewType
            // returns unchanged.
            case 1111111:
                view = inflater.inflate(R.layout.layout_payfor_touser, parent, false);
                holder = new TopayforViewHolder(view);
                break;
            // 493777284 is 444444 × 1111, the view type of a self-sent error tip.
            case 493777284:
                view = inflater.inflate(R.layout.layout_err_tip_item, parent, false);
                holder = new ErrTipViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.layout_withdraw_item, parent, false);
                holder = new WithdrawViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * EventBus subscriber run on the main thread: the string "1110" stops playback, and any other
     * string, including the "11101" and "11102" this class posts, is ignored. It only receives
     * events while the adapter is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(String event) {
        if (event.equals("1110")) {
            stopPlayVoice();
        }
    }

    /**
     * 展示消息时间
     *
     * @param timeText 当前条目时间
     * @param lastTime 上一条时间
     */
    @SuppressLint("SimpleDateFormat")
    public String getTime(String timeText, String lastTime) {
        // Returns the label for a row, or null to hide it. Times are either 13-digit millisecond
        // strings, converted to "yyyy-MM-dd HH:mm", or strings already in that form, and a missing
        // or "0" time is replaced by the current time. The label is "HH:mm", prefixed by getDay's
        // date part when the message is at least a day old.
        String sendtime = timeText;
        if ("".equals(timeText) || "0".equals(timeText) || timeText == null) {
            sendtime = returnTime();
        }

        String time = null;
        // The first row, or a previous time of "0", gets the clock part whenever sendtime is
        // longer than 11 characters: a 16-character formatted time gives substring(11), "HH:mm". A
        // shorter string leaves time null.
        if (lastTime == null || lastTime.equals("0")) {
            if (sendtime.length() > 11) {
                // Only a 13-character string counts as epoch milliseconds; a 10-digit seconds
                // value is not converted.
                if (sendtime.length() == 13) {
                    sendtime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(sendtime)));
                }
                time = sendtime.substring(11);
            }
        } else {
            try {
                // Both times are parsed at minute resolution; text that is neither 13 digits nor
                // in the pattern throws inside this try and leaves time null.
                long ns = 1000 * 60 * 60 * 24;// 一天的毫秒数

                if (sendtime.length() == 13) {
                    sendtime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(sendtime)));
                }
                if (lastTime.length() == 13) {
                    lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(lastTime)));
                }
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date d1 = df.parse(sendtime);// 开始时间
                Date d2 = df.parse(lastTime); // 结束时间

                long diff = d1.getTime() - d2.getTime();
                long day = diff / ns;// 计算差多少天
                long hour = diff / (60 * 60 * 1000);// 计算差多少小时
                long min = diff / (60 * 1000);// 计算差多少分钟
                long dayHours = day * 24;// 整数天的小时数

                // 去掉整小时之后剩余的分钟数
                long min2 = min - dayHours * 60 - (hour - dayHours) * 60;

                // min2 is the minute part left after removing whole hours from the difference. For
                // messages 27 h 5 min apart, min is 1625, day 1 and hour 27, so 1625 - 1440 - 180
                // = 5 and a label is shown. Exactly 2 h apart gives 0, the same minute gives 0,
                // and an earlier sendtime gives a negative value, all hiding the label.
                if (min2 >= 1) {
                    time = sendtime.substring(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // getDay measures the same send time against the current time, not against the previous
        // row.
        String day = getDay(sendtime);

        // A date part is only added when a clock part exists: 3 days old gives "MM-dd HH:mm", more
        // than 365 days "yyyy-MM-dd HH:mm".
        if (time != null && day != null) {
            return day + " " + time;
        }
        return time;
    }

    /**
     * 留言内容与当前时间相差
     *
     * @return 相差一年以上返回年月日,相差一天以上返回月日,否则返回null
     */
    @SuppressLint("SimpleDateFormat")
    public String getDay(String startString) {
        // Returns the date part of startString measured against now: 365 or more whole days give
        // characters 0 to 10, "yyyy-MM-dd"; 1 to 364 days give characters 5 to 10, "MM-dd"; less
        // than one full day, a future time or unparsable text give null. Days are counted in
        // 24-hour spans, so a message from late yesterday that is under 24 hours old gets no date.
        String endDate = returnTime();
        String startDate = startString;
        // A null, "null" or empty start is treated as now, which yields null.
        if (startDate == null || startDate.equals("null") || "".equals(startDate)) {
            startDate = returnTime();
        }
        String time = null;
        try {

            // 13-digit millisecond strings are converted first, so startDate and endDate are
            // parsed with one pattern.
            if (startDate.length() == 13) {
                startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(startDate)));
            }
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d1 = df.parse(endDate);// 当前日期
            Date d2 = df.parse(startDate); // 留言时间
            // 比较
            long diff = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别
            // Integer division truncates: 47 hours count as 1 day and 23 hours as 0.
            long days = diff / (1000 * 60 * 60 * 24);// 计算天数
            if (days >= 365) {
                time = startDate.substring(0, 10);
                // 大于一年显示年
            } else if (days >= 1 && days < 365) {
                // 大于一天小于一年显示月
                time = startDate.substring(5, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;

    }


    /**
     * @return 返回当前时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String returnTime() {
        // Current local time at minute resolution, 16 characters in "yyyy-MM-dd HH:mm" form;
        // getTime and getDay rely on that length and layout for their substrings.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date();
        return formatter.format(curDate);
    }

    /**
     * Stores the value and rebinds every row through notifyDataSetChanged.
     */
    public void setCheak(int checked) {
        this.checked = checked;
        notifyDataSetChanged();
    }


    /**
     * itemClick receives the adapter position of a tapped row; in bubble rows it is called before
     * the selection flips.
     */
    public interface ItemClickListener {
        void itemClick(int position);
    }

    public void setVoiceIsReadListener(VoiceReadListener voiceIsRead) {
        this.voiceIsRead = voiceIsRead;
    }

    /**
     * Setting this listener is what enables selection toggling on taps, because every row click
     * checks it first.
     */
    public void setOnItemListenler(ItemClickListener clickListenler) {
        this.mListenler = clickListenler;
    }

    /**
     * playVoice receives the id of the tapped voice row's animation view, which equals its adapter
     * position.
     */
    public interface VoicePlayListener {
        void playVoice(int positoin);
    }

    /**
     * translate receives the text to translate, empty when none is needed, the row position, and a
     * status of 0, 1 or 2 as chosen by the received text row.
     */
    public interface FanyiClickListener {
        void translate(String text, int position, int status);


    }

    /**
     * headClick receives the row position and chatType, which every caller here sets to 0.
     */
    public interface HeadClickListener {
        void headClick(int position, int chatType);
    }

    /**
     * readMessages receives ids of received messages just marked read; the list is cleared after
     * the call.
     */
    public interface ReadMessageListener {
        void readMessages(List<String> list);
    }


    /**
     * longClick receives the position, a flag equal to the row's message type (2, 3, 4, 16, 29,
     * 30, 31 or 34) and the pressed view; for type 31 it fires on touch-down.
     */
    public interface LongClickListener {
        void longClick(int position, int flag, View view);
    }

    /**
     * touchUp receives the position when a type 31 press is released or cancelled.
     */
    public interface TouchUpListener {
        void touchUp(int position);
    }

    /**
     * redPacketClick receives the message and a flag: 0 for a received red packet and the sent
     * pay-for card, 1 for a sent red packet, 3 for a sent type 18 transfer and a received type 20
     * transfer, 5 for a received pay-for card.
     */
    public interface RedPacketClickListener {
        void redPacketClick(ImMessage msg, int flag);
    }

    public void setRedPacketListener(RedPacketClickListener listener) {
        this.mRedPacketOnClick = listener;
    }

    /**
     * Also rebinds every row, though the listener is read only when a touch arrives.
     */
    public void setOnTouchUplistener(TouchUpListener onTouchUplistener) {
        this.onTouchUplistener = onTouchUplistener;
        notifyDataSetChanged();
    }

    /**
     * The map is kept by reference, so later changes by the caller are seen on the next picture
     * tap.
     */
    public void setImagePosition(HashMap<Integer, Integer> imagePosition) {
        this.imagePosition = imagePosition;
    }

    /**
     * Kept by reference as the list the image pager receives.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * downloadClick receives the position and a flag: 4 for files, 30 for videos.
     */
    public interface DownloadClickListener {
        void downloadClick(int position, int chessType);
    }

    public void setOnclickDownloadListenler(DownloadClickListener onclickDownloadListenler) {
        this.onclickDownloadListenler = onclickDownloadListenler;
    }

    /**
     * Tracks one transfer at a time: a call for another message id replaces the previous one,
     * whose row then shows only its stored finished state. Every call rebinds all rows through
     * notifyDataSetChanged, so frequent progress updates redraw the whole list.
     */
    public void setProgressint(int progressint, String progressstr, String msgid) {
        this.progressint = progressint;
        this.msgID = msgid;
        this.progressstr = progressstr;
        notifyDataSetChanged();
    }

    /**
     * 播放语音回调
     *
     */
    public interface VoiceReadListener {
        /**
         * voiceRead receives the position of a voice row whose playback is starting.
         */
        void voiceRead(int position);
    }

    /**
     * sendError receives the position when the resend icon of a failed sent row is tapped.
     */
    public interface SendErrorListener {
        void sendError(int position);
    }

    public void setSendErrorListener(SendErrorListener listener) {
        this.sendErrorListener = listener;
    }

    /**
     * Posts "11102" on every call, even when nothing is playing; picture, location, file and video
     * taps call it before their own action.
     */
    public void stopPlayVoice() {
        stopPlayVoice(true);
    }

    /**
     * With sendEvent false only the local stop runs. When a clip plays, the view with id
     * voicePlayPosition is reset to the received or sent still icon, chosen by whether
     * getItemViewType gives 16; then the shared player stops and the position is cleared.
     */
    public void stopPlayVoice(boolean sendEvent) {
        if (sendEvent)
        EventBus.getDefault().post("11102");
        if (voicePlayPosition != -1) {
            // findViewById searches the whole Activity and returns the first view whose id equals
            // the position, or null, in which case only the player is stopped.
            View voiceAniView = ((Activity) context).findViewById(voicePlayPosition);
            if (voiceAniView != null) {
                if (getItemViewType(voicePlayPosition) == 16)
                    voiceAniView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
                else
                    voiceAniView.setBackgroundResource(R.mipmap.v_anim3);
            }
            ProximityAudioPlayer.getInstance().stop();
            voicePlayPosition = -1;
        }

    }


    /**
     * 保留两位小数
     *
     * @param money 价格
     */
    private String getdoubTwoMoney(String money) {
        // Parses money and formats it with the pattern ######0.00: "12.5" gives "12.50", "3" gives
        // "3.00", and 1234567.891 gives "1234567.89" with no grouping. An empty, null or
        // unparsable value falls back to "0.00", and the parse error is printed.
        double moonys = 0.00;
        try {
            if (!"".equals(money)) {
                moonys = Double.parseDouble(money);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return df.format(moonys);// 返回的是String类型
    }

    /**
     * 设置指定item项的选中状态
     */
    private void setItemChecked(int position, boolean isChecked) {
        // Selection is keyed by adapter position, not by message id, so it stays on the index when
        // messages are inserted or removed.
        mSelectedPositions.put(position, isChecked);
    }


    /**
     * 判断指定的position是否被选中
     */
    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a position never set, so rows start unselected.
        return mSelectedPositions.get(position);
    }


    /**
     * 得到所有被选中消息拼接的文本及选中数量
     */
    public Map<String, Integer> getSelected() {
        // Builds one text from all selected rows in list order and returns it as the only key of a
        // map whose value is the count. Each line is the sender name, ": " and a bracketed label
        // plus a content field chosen by message type, and lines are joined by a carriage return
        // and line feed. Types with no case, such as 31 or 40, contribute only the name and colon;
        // with nothing selected the map holds "" mapped to 0.
        Map<String, Integer> mSelectedCount = new HashMap<String, Integer>();
        int count = 0;
        StringBuffer contents = new StringBuffer();
        for (int i = 0; i < userList.size(); i++) {
            if (isItemChecked(i)) {

                count++;
                if (contents.length() > 0)
                    contents.append("\r\n");
                ImMessage tbub = userList.get(i);
                contents.append(tbub.getContent().getFromName());
                contents.append(": ");
                switch (tbub.getMessageType()) {
                    case 2:
                    case 34://表情+文本消息
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 3:
                        contents.append("[图片]");
                        contents.append(tbub.getContent().getFileUrl());
                        break;
                    case 4:
                        contents.append("[文件]");
                        contents.append(tbub.getContent().getFileUrl());
                        break;
                    case 301:
                        contents.append("[支付宝转账]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 44:
                        contents.append("[音频通话]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 45:
                        contents.append("[视频通话]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 16:
                        contents.append("[语音]");
                        contents.append(tbub.getContent().getFileUrl());
                        break;
                    case 17://发送红包
                        contents.append("[红包]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 18:
                        contents.append("[转账]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 19:
                        contents.append("[领取红包]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 20:
                        contents.append("[转账接收]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 21:
                        contents.append("[转账退回]");
                        break;
                    case 22:
                        contents.append("[红包退回]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 28:
                        contents.append("[名片] ");
                        contents.append(tbub.getContent().getContactId());
                        contents.append(" ");
                        contents.append(tbub.getContent().getNickName());
                        break;
                    case 29:
                        contents.append("[位置]");
                        contents.append(tbub.getContent().getAddr());
                        break;
                    case 30:
                        contents.append("[视频]");
                        contents.append(tbub.getContent().getFileUrl());
                        break;
                    case 306:
                        contents.append("[支付宝红包]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 307:
                        contents.append("[支付宝红包退回]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                    case 308:
                        contents.append("[领取支付宝红包]");
                        contents.append(tbub.getContent().getMsgString());
                        break;
                }
            }
        }

        mSelectedCount.put(contents.toString(), count);
        return mSelectedCount;
    }

    /**
     * Returns the selected messages themselves in list order, or an empty list when nothing is
     * selected.
     */
    public List<ImMessage> getSelectedItem() {
        List<ImMessage> list = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            if (isItemChecked(i)) {
                list.add(userList.get(i));
            }
        }
        return list;
    }

}
