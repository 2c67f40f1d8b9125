/*
 * Runs a one-to-one chat with the peer destid. Stored history is paged into tblist, which
 * ChatRecyclerAdapter renders, and live messages arrive over EventBus. Outgoing messages of each
 * kind are built with ChatUtils.buildMessage and handed to SocketMsgSender, which answers through
 * sendSuccess. Its flag chooses a plain refresh, a refresh that scrolls to the end, or the history
 * pass that reveals the list and restores its scroll position. Red packet and transfer taps go
 * through YunxinService and detail screens. init parses myID before getTitleText settles destid
 * and fromid; the emoji panel binds in onResume and releases in onPause.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationManager;
import android.arch.lifecycle.Lifecycle;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.BitmapRepeatEntity;
import com.base.baselib.bean.RepeatEntity;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.AliTransferListBean;
import com.base.baselib.entry.FileProEtivity;
import com.base.baselib.entry.ImMessageData;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.ZfbRedPacketStateEntity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.BGchat;
import com.base.baselib.entry.sugar.BGsetAll;
import com.base.baselib.entry.sugar.CommonEntity;
import com.base.baselib.entry.sugar.DraftEntry;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.ReadedEntity;
import com.base.baselib.entry.sugar.ReplyEntity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.greendao.BitmapRepeatEntityDao;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.socket.message.SocketMsgSender;
import com.base.baselib.utils.ActivityUtils;
import com.base.baselib.utils.BitmapUtils;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.CustomClickUtil;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.KeyboardUtils;
import com.base.baselib.utils.ScreenHeightUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.google.gson.Gson;
import com.kwad.sdk.R;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.entivity.PayString;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.pay.AlipayHelper;
import com.yx.talk.view.activitys.chat.AffirmReceiveTransferActivity;
import com.yx.talk.view.activitys.chat.RedPackageDetailsActivity;
import com.yx.talk.view.activitys.chat.ZfbRedPacketDetailActivity;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.activitys.reliable.ReliableChatSettingsActivity;
import com.yx.talk.view.activitys.user.pay.AliTransferDetail;
import com.yx.talk.view.adapters.ChatRecyclerAdapter;
import com.yx.talk.view.dialogs.ChatPopupDialog;
import com.yx.talk.view.dialogs.DialogHelper;
import com.yx.talk.widgets.popup.CommentMenuPopup;
import com.yx.talk.widgets.popup.DualInputPopup;
import com.yx.talk.widgets.pulltorefresh.WrapContentLinearLayoutManager;
import com.yx.talk.widgets.pulltorefresh.base.PullToRefreshView;
import com.yx.talk.widgets.view.PullToRefreshRecyclerView;
import com.yx.talk.widgets.view.RecordButton;
import com.yx.talk.widgets.view.RefreshHead;
import com.yx.talk.widgets.view.RefreshLoadMoreListener;
import com.yx.talk.widgets.widget.AudioRecordButton;
import com.yx.talk.widgets.widget.SpaceItemDecoration;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;
import app.emoji.model.Emoji;
import app.emoji.panel.EmojiSdk;
import app.emoji.panel.EmojiSendCallback;
import app.emoji.panel.EmojiTextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher to swap the send and plus buttons, OnLayoutChangeListener to detect the
 * keyboard, and RefreshLoadMoreListener so pulling the list loads older history.
 * AudioFinishListener receives finished voice recordings, and SocketMsgSender.SendCallback lets
 * the sender trigger list refreshes through sendSuccess.
 */
public class YXChatActivity extends BaseYxChatActivity implements TextWatcher, View.OnLayoutChangeListener, RefreshLoadMoreListener, AudioRecordButton.AudioFinishListener, SocketMsgSender.SendCallback {
    /**
     * Request codes used with startActivityForResult; onActivityResult switches on them, and each
     * branch also checks its own result code, for example 10 for RESULT_TRANSFER_SEND.
     */
    public static final int RESULT_LOCATION = 104;
    private static final int RESULT_RED_PACKET_SEND = 101;
    public static final int RESULT_SEND_FILE = 112;
    private static final int RESULT_TRANSFER_GET = 103;
    public static final int RESULT_TRANSFER_SEND = 102;
    /**
     * Static, so it is shared by every instance. It is -1 until the first history pass in
     * sendSuccess(273) ends and increments it. While it is -1, refreshes make the list visible;
     * once it is not -1, onLayoutChange may scroll and later passes restore the scroll offset.
     * onDestroy puts it back to -1.
     */
    private static int firstTag = -1;
    private static int tarPosition;
    /**
     * Index of the first visible row, captured in loadIMmessage just before older messages are
     * prepended.
     */
    private static int visibPosition;
    /**
     * Static reference to the list's layout manager; created in init, set to null in onDestroy,
     * and used by sendSuccess to restore the offset after a prepend.
     */
    private static WrapContentLinearLayoutManager wcLinearLayoutManger;
    private EmojiSdk bqmm;
    /**
     * Message last long-pressed; every bubble-menu callback in initToPopup acts on it.
     */
    private ImMessage choseimMessage;
    /**
     * Message passed in the "msg" extra. pulltoLoadmore forwards it once after a page loads, and
     * senmsgtoFriend then clears it.
     */
    private ImMessage getimsg;
    /**
     * Comma-separated peer ids from the "ids" extra; sendGroupAssistant splits them into one
     * message per id.
     */
    private String ids;
    /**
     * Speaker flag flipped by speakerBt and by the voice bubble menu; initToPopup passes it into
     * the menu.
     */
    private boolean isspeakerphone;
    private CommentMenuPopup mChatBubblePopup;
    private DaoSession mDaoSession;
    YunxinService mPgService;
    private DualInputPopup mPopup;
    protected PullToRefreshRecyclerView myList;
    Dialog redDialog;
    private String redPackageId;
    protected ViewGroup relative;
    private int screenHeight;
    /**
     * Local row id of the long-pressed message, used by onEdit and withdrawMsg to look it up with
     * SugarRecord.findById.
     */
    private long sendMsgId;
    private SocketMsgSender sendMsgManager;
    protected int unReadNumber;
    private UserEntivity userEntivity;
    private ImMessage vedioMessage;
    private String zfbRedPackageId;
    private boolean status = false;
    /**
     * Unopened type 17 messages whose redPacketType is "3". initRedKLMessage refills it on each
     * onResume, and openklRed searches it for a command match.
     */
    private List<ImMessage> mRedMessages = new ArrayList<>();
    protected boolean isBottomSheet = false;
    String filepath = "";
    int i = 0;
    /**
     * Path of the last image sent. Red packet and transfer results copy it into their content's
     * file path.
     */
    String imgfilePath = "";
    /**
     * sendAAcollection writes this value into the AA message's voice time field.
     */
    float seconds = 0.0F;
    String voiceFilePath = "";

    @BindView(R.id.linear_bottom_kl)
    LinearLayout linear_bottom_kl;
    @BindView(R.id.txt_kl_content)
    TextView txt_kl_content;
    /**
     * Renders tblist. init creates it with the read and long-press callbacks, and setListener
     * attaches the rest.
     */
    ChatRecyclerAdapter tbAdapter;

    @BindView(R.id.right)
    ImageView right;
    private int height;
    private Gson gson;
    @BindView(R.id.view_back)
    View viewBack;
    private String TAG = "-----";
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    /**
     * Static. Holds the child at the first visible position, captured before history is prepended,
     * whose top offset sendSuccess(273) reuses so the visible rows stay in place.
     */
    private static View firstVisibleChild;
    private AnimatorSet set;
    /**
     * While true, the first touch listener in setListener consumes every touch on the list.
     */
    private boolean mIsRefreshing = false;
    /**
     * Message id and translation flag of the long-pressed message. sendmsgId becomes the target id
     * of a withdraw notice, and fanyiId shapes the popup menu.
     */
    private String sendmsgId, fanyiId;
    /**
     * List position of the voice row started last, or -1 when none; the "11102" event stops it
     * through setstopvoice.
     */
    private int playingItemvoice = -1;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_v_back)
    View preVBack;

    /**
     * Request code for forwarding a message; a result of 111 closes this chat.
     */
    public static final int REQUST_SENDTOFRIEND = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Teardown whose order matters. The draft is handled while mEditTextContent still holds text.
     * The sender callback is cleared so late results stop calling sendSuccess. The static fields
     * are reset so the next instance starts with firstTag -1 and no stale layout manager or child
     * view. The refresh header's animator is cancelled before the header is detached.
     */
    @Override
    protected void onDestroy() {
        ProximityAudioPlayer.getInstance().release();
        // Non-blank input is stored as the draft on a background thread; blank input runs the
        // loading branch of setDraft instead.
        if (TextUtils.isEmpty(mEditTextContent.getText().toString().trim())) {
            setDraft(false);
        } else {
            setDraft(true);
        }
        BaseApp.isChatActivityLive = false;
        if (sendMsgManager != null) {
            sendMsgManager.setCallback(null);
        }
        // Removes the keep-screen-on flag that init added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tblist.clear();
        if (tbAdapter != null) {
            tbAdapter.notifyDataSetChanged();
        }
        firstTag = -1;
        wcLinearLayoutManger = null;
        layoutManager = null;
        getimsg = null;
        firstVisibleChild = null;
        // DialogHelper.commonDialog is a static field, so it would stay referenced after this
        // screen closes; it is dismissed and cleared here.
        if (DialogHelper.commonDialog != null) {
            DialogHelper.commonDialog.dismiss();
            DialogHelper.commonDialog = null;
        }
        RefreshHead refreshHeader = myList.refreshHeader;
        if (refreshHeader != null) {
            ValueAnimator animator = refreshHeader.animator;
            if (animator != null) {
                animator.cancel();
            }
        }
        myList.setheadNull();
        myList.removeAllHeaderViews();
        myList.removeAllFooterViews();
        super.onDestroy();
    }

    /**
     * Wraps the base context so that only the audio service lookup is redirected. Every other
     * service name falls through to the normal lookup of the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                // 音频服务从 Application 的 Context 获取
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    /**
     * Sets up the list after the base class finds its views. Pull-down refresh is on and load-more
     * is off, so history arrives only through onRefresh. screenHeight is cached for the keyboard
     * test in onLayoutChange.
     */
    @Override
    protected void findView() {
        super.findView();
        relative = (ViewGroup) findViewById(R.id.root_relate);
        pullList.setSlideView(new PullToRefreshView(this).getSlideView(1));
        myList = (PullToRefreshRecyclerView) findViewById(R.id.my_list);
        myList.setPullRefreshEnabled(true);
        myList.setLoadingMoreEnabled(false);
        myList.setPullToRefreshListener(this);
        screenHeight = ScreenHeightUtils.getScreenHeight(this);
        // Flips isspeakerphone and swaps the icon to match; the flag is read later when
        // initToPopup builds the bubble menu.
        speakerBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扬声器切换
                if (!isspeakerphone) {
                    isspeakerphone = true;
                    speakerBt.setImageDrawable(getResources().getDrawable(R.mipmap.speaker_nomarl));
                } else {
                    isspeakerphone = false;
                    speakerBt.setImageDrawable(getResources().getDrawable(R.mipmap.speaker_phone));
                }
            }
        });
    }

    /**
     * Besides returning the title, settles the conversation ids from the intent, and destid always
     * ends up as the peer. If the intent's destid equals myID, the two ids are swapped: destid=7
     * and fromid=9 with myID 7 become destid=9 and fromid=7. A missing fromid (0) falls back to
     * myID. Name and avatar come from the local friend table, or from the "name" and "head" extras
     * when the peer is not stored.
     */
    @Override
    protected String getTitleText() {
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.mipmap.lanmu_person);
        destid = getIntent().getLongExtra("destid", 0L);
        fromid = getIntent().getLongExtra("fromid", 0L);
        ids = getIntent().getStringExtra("ids");
        if (destid == myID) {
            destid = fromid;
            fromid = myID;
        }
        if (fromid == 0L) {
            fromid = myID;
        }
        String destIdText = "" + destid;
        // A missing or unreadable "msg" extra leaves getimsg null, so nothing is forwarded after
        // loading.
        try {
            getimsg = (ImMessage) getIntent().getSerializableExtra("msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userEntivity == null) {
            userEntivity = ChatUtils.getCurrentUser();
        }
        if (idFriendsInfo == null) {
            idFriendsInfo = ImFriendDao.getInstance().getFriendItem("" + destid);
        }
        String headLog = "getTitleText: --------头像------进入---------userEntivity.getHeadUrl()=" + userEntivity.getHeadUrl();
        if (idFriendsInfo != null) {
            friendName = ChatUtils.getFriendDisplayName(idFriendsInfo);
            friendHeadUrl = idFriendsInfo.getHeadUrl();
        } else {
            friendName = getIntent().getStringExtra("name");
            friendHeadUrl = getIntent().getStringExtra("head");
        }
        return friendName;
    }

    /**
     * Order matters here. myID is parsed before getTitleText, so the destid/fromid swap compares
     * against the right id. The sender callback is registered before any send. The list starts
     * transparent, and the closing sendSuccess(273) makes it visible. setListener then wires the
     * remaining callbacks and calls the base init last.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void init() {
        BaseApp.isChatActivityLive = true;
        myID = Long.parseLong(ChatUtils.getCurrentUserId());
        sendMsgManager = SocketMsgSender.getInstance();
        sendMsgManager.setCallback(this);
        tvTitle.setText(getTitleText());
        // Fetches the peer's profile from the server; getUserById updates the local friend row and
        // the title from it.
        getUserById(fromid + "", destid + "");
        mDaoSession = BaseApp.getDaoSession();
        mPgService = YunxinService.getInstance();
        //设置界面常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPopup = new DualInputPopup(this);
        mEditTextContent.addTextChangedListener(this);
        gson = new Gson();
        //清除通知
        NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels the notification whose id is the peer id cast to int.
        nMgr.cancel((int) destid);
        Display display = getWindowManager().getDefaultDisplay();
        height = display.getHeight();
        //长按消息的监听回调，用于展示其它的操作
        tbAdapter = new ChatRecyclerAdapter(this, tblist, new ChatRecyclerAdapter.OnMessagesReadListener() {
            // The adapter reports ids of messages that became read on screen; uploadUnRead sends
            // them to the peer as a type 33 receipt.
            @Override
            public void onMessagesRead(List<String> unReadMessageId) {
                uploadUnRead(unReadMessageId);
            }
        }, new ChatRecyclerAdapter.LongClickListener() {

            // Stores the chosen message and its ids for the popup callbacks, then branches on
            // msgType. The listed types open the bubble menu, and type 31 shows the image full
            // size in imgDelete.
            @Override
            public void onLongClick2(final int position, int msgType, View view) {
                choseimMessage = tblist.get(position);
                sendmsgId = choseimMessage.getMsgId();
                fanyiId = choseimMessage.getIsShowFY();
                sendMsgId = choseimMessage.getId();
                boolean isTime = false;
                if (choseimMessage.isSendBySelf()) {
                    Long sedTime = choseimMessage.getSendTime();
                    // Recall window: only messages sent by this user within five minutes qualify.
                    // Integer division truncates the minutes, so a message sent 5 min 59 s ago
                    // gives 359000/60000 = 5 and still counts, while 6 minutes gives 6 and does
                    // not.
                    isTime = (System.currentTimeMillis() - sedTime) / (1000 * 60) <= 5;
                }
                if (msgType == 2 || msgType == 3 || msgType == 4 || msgType == 16 || msgType == 34 || msgType == 30) {
                    initToPopup(view, isTime, msgType, fanyiId, choseimMessage.isSendBySelf());
                    //展示原图
                } else if (msgType == 31) {
                    // Picks the image source in order of preference: an existing local file, then
                    // the remote file URL, then the message text itself.
                    String allProfilePath = "";
                    if (!TextUtils.isEmpty(tblist.get(position).getContent().getFilePath()) && new File(tblist.get(position).getContent().getFilePath()).exists()) {
                        allProfilePath = tblist.get(position).getContent().getFilePath();
                    } else if (!TextUtils.isEmpty(tblist.get(position).getContent().getFileUrl())) {
                        allProfilePath = tblist.get(position).getContent().getFileUrl();
                    } else {
                        allProfilePath = tblist.get(position).getContent().getMsgString();
                    }
                    imgDelete.setVisibility(View.VISIBLE);
                    String uri = ImageLoader.resolveUrl(allProfilePath);
                    ImageLoader.loadInto(YXChatActivity.this, uri, loading, imgDelete);
                }
            }
        });
        // Starts invisible; sendSuccess sets alpha back to 1 while firstTag is -1, after a delay
        // that grows with the list size.
        myList.setAlpha(0);

        wcLinearLayoutManger = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myList.setLayoutManager(wcLinearLayoutManger);
        myList.setAdapter(tbAdapter);
        tbAdapter.setRecycler(myList);
        // Triggers the flag 273 pass, which completes the pull header, schedules the list to
        // become visible and moves firstTag off -1.
        sendSuccess(273, null);
        setListener();
    }

    /**
     * Binds the shared EmojiSdk instance to this screen's input, keyboard panel and send button.
     * onResume calls it every time and onPause calls bqmm.release(), so each return to the screen
     * rebinds.
     */
    private void initBQmm() {
        bqmm = EmojiSdk.getInstance();
        bqmm.bindEditView(mEditTextContent);
        bqmm.bindKeyboardView(bqmmKeyboard);
        bqmm.setSendButton(sendBtn);
        bqmm.bindViews();
        bqmm.setSendListener(new EmojiSendCallback() {
            // A picked emoji is sent at once as a type 34 message whose codes are the emoji's JSON
            // array and whose text is its bracket form.
            @Override
            public void onEmojiSelected(Emoji emoji) {
                JSONArray codes = EmojiTextUtils.toJsonArray(emoji);
                MessageContent content = new MessageContent();
                content.setMsgCodes(codes.toString());
                content.setMsgString(EmojiTextUtils.toBracketText(emoji));
                content.setMsgType("facetype");
                sendMsg(content, 34);
            }

            // Receives the composed content. Content that is not mixed is sent as type 34 with the
            // joined text, and that text is recorded as a repeat entry for this peer. Mixed
            // content is neither sent nor recorded here.
            @Override
            public void onContentChanged(List<Object> emojis, boolean isMixed) {
                String text = EmojiTextUtils.listToText(emojis);
                RepeatEntity repeatEntity = new RepeatEntity();
                repeatEntity.setDate(System.currentTimeMillis());
                repeatEntity.setDestId("" + destid);
                repeatEntity.setFromId(ChatUtils.getCurrentUserId());
                repeatEntity.setMd5(text);
                MessageContent content = new MessageContent();
                if (!isMixed) {
                    content.setMsgString(text);
                    sendMsg(content, 34);
                    mDaoSession.getMessageRepeatEntityDao().insertOrReplaceInTx(repeatEntity);
                }
            }
        });
    }

    /**
     * Rebuilds mRedMessages from scratch. Of the unopened type 17 messages between myID and this
     * peer, only those whose redPacketType is "3" are kept; onActivityResult sets that value when
     * a packet is created with a command. A message whose content access throws is skipped.
     */
    private void initRedKLMessage() {
        mRedMessages.clear();
        List<ImMessage> list = ImMessageHandler.getInstance().findUnopenedMessagesType17("" + myID, "" + fromid, "" + destid);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ImMessage message = list.get(i);
                if (message != null) {
                    try {
                        if (message.getContent() != null && message.getContent().getRedPacketType() != null
                                && "3".equals(message.getContent().getRedPacketType())) {
                            mRedMessages.add(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Runs on a background thread after a packet is opened. Every unopened type 17 message with
     * this redPacketId is flagged opened and saved. Then the first matching entry is removed from
     * mRedMessages, so openklRed stops matching it. mredPacketImMessage is cleared first, so
     * openklRed falls back to searching the list.
     */
    private void initRedKLOpenFns(final String redPacketId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mredPacketImMessage = null;
                List<ImMessage> list = ImMessageHandler.getInstance().findUnopenedMessagesType17("" + myID, "" + fromid, "" + destid);
                int index = 0;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ImMessage message = list.get(i);
                        if (message != null) {
                            try {
                                // Ids are compared as strings, so a null packet id becomes the
                                // text "null".
                                if (message.getContent() != null && redPacketId.equals("" + message.getContent().getRedPacketId())) {
                                    message.setIsklopen(true);
                                    message.save();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (mRedMessages != null && mRedMessages.size() > 0) {
                    try {
                        for (ImMessage message : mRedMessages) {
                            if (message != null && message.getContent() != null
                                    && redPacketId.equals("" + message.getContent().getRedPacketId())) {
                                // Returning right after the removal stops the for-each before its
                                // iterator moves over the changed list, which would throw
                                // ConcurrentModificationException. index tracks the position
                                // because the for-each has no counter of its own.
                                mRedMessages.remove(index);
                                return;
                            }
                            index++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Same flow as initRedKLOpenFns, but for type 306 messages matched by orderId instead of
     * redPacketId; it edits the same mRedMessages list.
     */
    private void initZfbRedKLOpenFns(final String orderId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mredPacketImMessage = null;
                List<ImMessage> list = ImMessageHandler.getInstance().findUnopenedMessagesType306("" + myID, "" + fromid, "" + destid);
                int index = 0;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ImMessage message = list.get(i);
                        if (message != null) {
                            try {
                                if (message.getContent() != null && orderId.equals("" + message.getContent().getOrderId())) {
                                    message.setIsklopen(true);
                                    message.save();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (mRedMessages != null && mRedMessages.size() > 0) {
                    try {
                        for (ImMessage message : mRedMessages) {
                            if (message != null && message.getContent() != null
                                    && orderId.equals("" + message.getContent().getOrderId())) {
                                mRedMessages.remove(index);
                                return;
                            }
                            index++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Wires the adapter callbacks, the record button, scroll handling and touch gestures on the
     * list, then calls the base init. It runs once at the end of init, after tbAdapter and the
     * layout manager exist.
     */
    private void setListener() {
        myList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        tbAdapter.isPicRefresh = true;
        int hGrap = getResources().getDimensionPixelSize(R.dimen.space_media_item);
        // Adds uniform spacing of space_media_item between rows.
        myList.addItemDecoration(new SpaceItemDecoration(hGrap));
        tbAdapter.isPicRefresh = true;
        tbAdapter.notifyDataSetChanged();

        // Tapping a failed message resends it. The message and any following type 444444 row are
        // taken out of the list, and that row is also deleted from the database. The sender gets
        // the stored copy of the message when one exists, otherwise the in-memory one.
        tbAdapter.setSendErrorListener(new ChatRecyclerAdapter.OnSendErrorListener() {
            @Override
            public void onSendError(int position) {
                ImMessage s = tblist.get(position);
                try {
                    // When the failed message is the last row, position + 1 is out of range; the
                    // exception is caught and only the message itself is removed.
                    ImMessage next = tblist.get(position + 1);
                    if (next.getMessageType() == 444444) {
                        tblist.remove(position + 1);
                        next.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tblist.remove(position);
                ImMessage imMessage = SugarRecord.findById(ImMessage.class, s.getId());
                if (imMessage != null) {
                    sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
                } else {
                    sendMsgManager.handleSendResult(s, isCanNotSendMsg());
                }
            }
        });
        // Opens the common-phrases dialog for this peer at 90 by 45 dp converted to pixels, after
        // setting state 2 and showing the input field.
        iv_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//调出常用语
                state = 2;
                mEditTextContent.setVisibility(View.VISIBLE);
                mEditTextContent.setFocusable(true);
                new ChatPopupDialog(YXChatActivity.this, (int) destid, DensityUtils2.dpToPxSystem(90.0F), DensityUtils2.dpToPxSystem(45.0F), true).show(getSupportFragmentManager());
            }
        });

        // Remembers which voice row started playing so the "11102" event can stop it.
        tbAdapter.setOnStartplayVoice(new ChatRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                playingItemvoice = position;
            }
        });

        tbAdapter.setImessageOnlongClickListener(new ChatRecyclerAdapter.ImMessageOnLongClickListener() {
        });
        //收到读取通知将未读标识隐藏
        tbAdapter.setVoiceIsReadListener(new ChatRecyclerAdapter.OnVoiceReadListener() {
            @Override
            public void onVoiceRead(int msgID) {
                // Drops the first unread marker equal to the message id; the markers are strings,
                // so the int is turned into text before comparing.
                for (int j = 0; j < tbAdapter.unReadPosition.size(); j++) {
                    if (tbAdapter.unReadPosition.get(j).equals(msgID + "")) {
                        tbAdapter.unReadPosition.remove(j);
                        break;
                    }
                }

            }
        });
        // Saves a confirmed key/value pair from the dual-input popup as a ReplyEntity row.
        mPopup.setOnDialogClickListener(new DualInputPopup.DualInputListener() {
            @Override
            public void onConfirm(String key, String value) {
                ReplyEntity replyEntity = new ReplyEntity(key, value);
                replyEntity.save();//保存到数据库
                ToastUtils2.show("");
            }
        });
        // Dispatches taps on money messages by type. Both packet ids are stored in fields first,
        // because the later callbacks (checkIsAuthZfb, bindingZfb and the open dialog) read
        // zfbRedPackageId rather than the tapped item.
        tbAdapter.setRedPacketListener(new ChatRecyclerAdapter.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClick(ImMessage item, int type) {
                MessageContent content = item.getContent();
                Bundle bundle = new Bundle();
                redPackageId = "" + content.getRedPacketId();
                zfbRedPackageId = "" + content.getOrderId();
                switch (type) {
                    // Type 0 checks connectivity, then hands the packet's history to
                    // YXRedPacketHistoryCallback.
                    case 0:
                        if (ChatUtils.checkNetwork(YXChatActivity.this)) {
                            getRedPacketHistory(redPackageId, item);
                        }
                        break;
                    // Type 1 fetches the history behind a progress dialog and goes straight to the
                    // details screen.
                    case 1:
                        showProgress(getResources().getString(R.string.now_open));
                        mPgService.getRedPacketHistory(redPackageId, ChatUtils.getCurrentUserId())
                                .subscribe(new ErrorObserver<RedPacketHistoryEntivity>() {
                                    @Override
                                    protected void onSuccess(RedPacketHistoryEntivity entivity) {
                                        hideProgress();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("redPacketId", entivity);
                                        bundle.putInt("type", 0);
                                        startActivity(RedPackageDetailsActivity.class, bundle);
                                    }

                                    @Override
                                    protected void onApiError(ApiException e) {
                                        hideProgress();
                                        ToastUtils2.show(getResources().getString(R.string.net_error));
                                    }
                                });
                        break;
                    // Types 2 and 3 both open the transfer screen. Type 2 waits for a
                    // RESULT_TRANSFER_GET result, which posts a type 20 message; type 3 only
                    // displays.
                    case 2:
                        bundle.putString("transferId", content.getTransId());
                        bundle.putInt("type", 1);
                        startActivityForResult(AffirmReceiveTransferActivity.class, RESULT_TRANSFER_GET, bundle);
                        break;
                    case 3:
                        bundle.putString("transferId", content.getTransId());
                        bundle.putInt("type", 0);
                        startActivity(AffirmReceiveTransferActivity.class, bundle);
                        break;
                    // Type 7 confirms account authorisation through checkIsAuthZfb, which then
                    // fetches the packet state.
                    case 7:
                        if (ChatUtils.checkNetwork(YXChatActivity.this)) {
                            checkIsAuthZfb();
                        }
                        break;
                    case 8:
                        showProgress(getResources().getString(R.string.now_open));
                        mPgService.getZfbRedPacketState(zfbRedPackageId).subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
                            @Override
                            protected void onSuccess(ZfbRedPacketStateEntity entivity) {
                                hideProgress();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("redPacketEntity", entivity);
                                startActivity(ZfbRedPacketDetailActivity.class, bundle);
                            }

                            @Override
                            protected void onApiError(ApiException e) {
                                hideProgress();
                                ToastUtils2.show(getResources().getString(R.string.net_error));
                            }
                        });

                        break;
                    // Type 6 copies the transfer fields from the message into an
                    // AliTransferListBean for the detail screen. A failure while reading them is
                    // printed and nothing opens.
                    case 6: {
                        try {
                            MessageContent messageContent = item.getContent();
                            AliTransferListBean bean = new AliTransferListBean();
                            bean.user_id = messageContent.getDestId();
                            bean.name = messageContent.getName();
                            bean.out_batch_no = messageContent.getOut_batch_no();
                            bean.total_trans_amount = messageContent.getAmt();
                            bean.order_title = messageContent.getOrder_title();
                            bean.remark = messageContent.getRemark();
                            bean.created_at = messageContent.getCreated_at();
                            bean.fromAliAccount = messageContent.getFromAliAccount();
                            bean.toAliAccount = messageContent.getToAliAccount();
                            bean.yxRemark = messageContent.getYxRemark();
                            bundle.putSerializable("item", bean);
                            startActivity(AliTransferDetail.class, bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    }

                }
            }
        });

        tbAdapter.setFriendnickname(friendName);
        tbAdapter.setFriendHeadUrl(friendHeadUrl);
        // Hides the full-size image view, removes the message at this position from the list and
        // deletes the first stored row with the same MSG_ID.
        tbAdapter.setOnTouchUplistener(new ChatRecyclerAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(int position) {
                final ImMessage message = tblist.get(position);
                imgDelete.setVisibility(View.GONE);
                tblist.remove(position);
                tbAdapter.notifyDataSetChanged();
                List<ImMessage> imMessages = SugarRecord.find(ImMessage.class, "MSG_ID=?", message.getMsgId());
                if (imMessages.size() > 0) {
                    imMessages.get(0).delete();
                }
            }
        });

        tbAdapter.setOnclickDownloadListenler(new YXChatItemClickListener(this));

        voiceBtn.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onActionDown() {

            }

            @Override
            public void onActionUp() {

            }

            @Override
            public void onActionMove() {

            }

            // Measures the recording with a MediaPlayer and sends it as a voice message.
            // getDuration()/1000 is integer division done before the float conversion, so 2500 ms
            // yields 2.0 seconds. If the file cannot be prepared, the IOException is printed and
            // no voice is sent.
            @Override
            public void onFinishedRecord(String audioPath) {
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(audioPath);
                    mp.prepare();
                    // 取得语音的时间
                    float seconds = mp.getDuration() / 1000; // 除以1000是为了转换成秒
                    sendVoice(seconds, audioPath);
                    mp.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noCancel() {

            }

            @Override
            public void readCancel() {

            }
        });
        // Kept in a static field that onDestroy sets to null.
        layoutManager = (LinearLayoutManager) myList.getLayoutManager();
        if (layoutManager != null) {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        }
        // Dragging hides the keyboard, resets the bottom panels through reset() and turns
        // isPicRefresh on; going idle turns it off. Both states first clear pending messages on
        // the adapter's handler.
        myList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        tbAdapter.handler.removeCallbacksAndMessages(null);
                        tbAdapter.isPicRefresh = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        tbAdapter.handler.removeCallbacksAndMessages(null);
                        KeyboardUtils.hideSoftInput(YXChatActivity.this, mEditTextContent);

                        tbAdapter.isPicRefresh = true;
                        reset();
                        break;

                }
            }
        });

        // The base init runs only after this class has installed its own adapter callbacks.
        super.init();
        // CustomClickUtil gets the list's touch stream from the touch listener below and detects
        // long presses in it.
        customClickUtil = new CustomClickUtil(myList, null);
        customClickUtil.setCustomGestureDetectorListener(new CustomClickUtil.CustomGestureDetectorListener() {

            @Override
            public void onClick(View view) {

            }

            // A long press on the list starts voice recording. Without record-audio and
            // external-storage permission it only requests them; both callbacks are empty, so the
            // user has to long-press again after granting.
            @Override
            public void onLongPress(View view) {
                if (!PermissionRequest.hasPermissions(YXChatActivity.this, "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    PermissionRequest request = PermissionRequest.with(YXChatActivity.this);
                    request.permissions("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
                    request.request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions, boolean isAlwaysDenied) {
                        }
                    });
                } else {
                    // triggerRecording makes the touch listener below forward every later event of
                    // this gesture to voiceBtn, so the same finger's moves and release drive the
                    // recording. The synthetic ACTION_DOWN uses the saved down event's X and
                    // downY, which the listener captured on ACTION_DOWN.
                    triggerRecording = true;
                    // Manually send ACTION_DOWN event to voiceBtn
                    long eventTime = SystemClock.uptimeMillis();
                    voiceBtn.onTouchEvent(MotionEvent.obtain(eventTime, eventTime,
                            MotionEvent.ACTION_DOWN, downEvent.getX(), downY, 0));
                }
            }

            @Override
            public void onDoubleTap(MotionEvent e) {
            }
        });
        // Every list touch passes through this chain, and false is returned so the list still
        // scrolls. In bottom-sheet mode with no recording running, the touch goes only to
        // sendTouchEvent and is consumed.
        myList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isBottomSheet && !triggerRecording) {
                    sendTouchEvent(v, event);
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        triggerRecording = false;
                    }
                    return true;
                }

                // The down event is copied before customClickUtil sees it, because onLongPress
                // needs its position later.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downEvent = MotionEvent.obtain(event);
                    downY = event.getY();
                }
                // While recording, voiceBtn gets its own copy of each event.
                if (triggerRecording) {
                    voiceBtn.onTouchEvent(MotionEvent.obtain(event));
                }
                // Release or cancel ends the forwarding, so the next gesture starts without
                // recording.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                // 200毫秒内连续两次抬起视为双击，触发 mess_iv 的点击
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // The enclosing check uses KeyEvent.ACTION_UP, whose value 1 equals
                    // MotionEvent.ACTION_UP. Example: releases at 1000 ms and 1150 ms are 150 ms
                    // apart, under 200, so the plus button is clicked and the time reset to 0. A
                    // third release then starts a new pair instead of clicking again.
                    if (System.currentTimeMillis() - lastClickedTime < 200) {
                        mess_iv.performClick();
                        lastClickedTime = 0;
                    } else {
                        lastClickedTime = System.currentTimeMillis();
                    }
                }
                customClickUtil.onTouchEvent(event);
                return false;
            }
        });
    }

    private long lastClickedTime;
    /**
     * Receives every list touch in bottom-sheet mode while no recording runs. The body is empty in
     * this class, so such touches are consumed unless a subclass overrides it.
     */
    protected void sendTouchEvent(View v, MotionEvent event) {

    }

    /**
     * Packet chosen for command opening. When it is set, openklRed checks only this packet; the
     * open threads reset it to null.
     */
    ImMessage mredPacketImMessage;
    /**
     * Called with the text of each message this user sends through sendMsg or sendMsgTime. If the
     * text equals the command of the preferred packet, or of the first packet in mRedMessages with
     * that command, openRedPacket runs for it. Example: sending "happy" opens a packet whose
     * command is "happy".
     */
    private void openklRed(String content) {
        if (mredPacketImMessage != null) {
            try {
                if (mredPacketImMessage.getContent() != null && content.equals(mredPacketImMessage.getContent().getCommand())) {
                    openRedPacket(mredPacketImMessage.getContent().getRedPacketId() + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mRedMessages != null) {
                try {
                    for (ImMessage imMessage : mRedMessages) {
                        if (imMessage != null && imMessage.getContent() != null && content.equals(imMessage.getContent().getCommand())) {
                            openRedPacket(imMessage.getContent().getRedPacketId() + "");
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Hands the history response to YXRedPacketHistoryCallback together with this activity, the
     * tapped message and the packet id.
     */
    public void getRedPacketHistory(String redPacketId, final ImMessage item) {
        mPgService.getRedPacketHistory(redPacketId, ChatUtils.getCurrentUserId())
                .subscribe(new YXRedPacketHistoryCallback(this, item, redPacketId));
    }

    /**
     * Without network it returns at once. Otherwise it opens the packet on the server, then closes
     * the open dialog and marks matching local messages opened in the background. It then shows
     * the details screen from a fresh history fetch. Server errors are shown as toasts.
     */
    public void openRedPacket(final String redPacketId) {
        if (!ChatUtils.checkNetwork(this)) {
            return;
        }
        mPgService.openRedPacket(redPacketId, ChatUtils.getCurrentUserId()).subscribe(new ErrorObserver<String>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(String result) {
                if (redDialog != null) {
                    redDialog.dismiss();
                }
                initRedKLOpenFns(redPacketId);
                mPgService.getRedPacketHistory(redPacketId, ChatUtils.getCurrentUserId())
                        .subscribe(new ErrorObserver<RedPacketHistoryEntivity>() {
                            @Override
                            protected void onApiError(ApiException e) {
                                ToastUtils2.show(e.getDisplayMessage());
                            }

                            @Override
                            protected void onSuccess(RedPacketHistoryEntivity entivity) {
                                if (entivity != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("redPacketId", entivity);
                                    bundle.putInt("type", 0);
                                    startActivity(RedPackageDetailsActivity.class, bundle);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Same sequence as openRedPacket for orderId-based packets: openZfbRedPacket,
     * initZfbRedKLOpenFns and the state call take the places of the open, mark and history calls.
     */
    public void openZfbRedPacket(final String orderId) {
        if (!ChatUtils.checkNetwork(this)) {
            return;
        }
        mPgService.openZfbRedPacket(orderId).subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(InfoStringModel model) {
                if (redDialog != null) {
                    redDialog.dismiss();
                }
                initZfbRedKLOpenFns(orderId);
                mPgService.getZfbRedPacketState(orderId)
                        .subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
                            @Override
                            protected void onApiError(ApiException e) {
                                ToastUtils2.show(e.getDisplayMessage());
                            }

                            @Override
                            protected void onSuccess(ZfbRedPacketStateEntity entity) {
                                if (entity != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("redPacketEntity", entity);
                                    startActivity(ZfbRedPacketDetailActivity.class, bundle);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Checks authorisation before opening. Error code 2 starts AlipayHelper.auth with the server's
     * message and binds the returned account; other errors are shown; an auth failure does
     * nothing. Success goes straight to getZfbRedPacketHistory for the stored zfbRedPackageId.
     */
    public void checkIsAuthZfb() {
        YunxinService.getInstance().checkIsAuthZfb().subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException e) {
                if (e.getCode() != 2) {
                    ToastUtils2.show(e.getDisplayMessage());
                } else {
                    AlipayHelper.auth(YXChatActivity.this, e.getDisplayMessage(), new AlipayHelper.AuthCallback() {
                        @Override
                        public void onSuccess(String account) {
                            bindingZfb(account);
                        }

                        @Override
                        public void onFailure(String account) {
                        }
                    });
                }
            }

            @Override
            protected void onSuccess(InfoStringModel model) {
                getZfbRedPacketHistory(zfbRedPackageId);
            }
        });
    }

    /**
     * Binds the authorised account, then continues with the state lookup for zfbRedPackageId.
     */
    private void bindingZfb(String account) {
        YunxinService.getInstance().bindingZfb(account).subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(InfoStringModel model) {
                getZfbRedPacketHistory(zfbRedPackageId);
            }
        });
    }

    /**
     * Routes by state status. "1" shows the open dialog with the sender's avatar and the peer's
     * display name; tapping its image spins it and opens the packet. "2" shows the details screen,
     * and any other status shows the expired message.
     */
    public void getZfbRedPacketHistory(String orderId) {
        mPgService.getZfbRedPacketState(orderId).subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ZfbRedPacketStateEntity entity) {
                if ("1".equals(entity.getStatus())) {
                    redDialog = DialogHelper.showCommonDialog(YXChatActivity.this, entity.getHeadUrl(),
                            ChatUtils.getFriendDisplayName(ChatUtils.findFriendById(destid)),
                            entity.getRedPacketContent(), "5", new DialogHelper.ImageClickListener() {
                                @Override
                                public void onImageClick(ImageView view) {
                                    ChatUtils.startRotateAnimation(view);
                                    openZfbRedPacket(zfbRedPackageId);
                                }
                            });
                } else if ("2".equals(entity.getStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("redPacketEntity", entity);
                    startActivity(ZfbRedPacketDetailActivity.class, bundle);
                } else {
                    ToastUtils2.show(getString(R.string.red_package_already_overtime));
                }
            }
        });
    }

    /**
     * Fetches the peer profile off the main thread and delivers it on the main thread. The call is
     * disposed at ON_DESTROY, so a late reply does not reach a finished screen. Errors are
     * ignored.
     */
    public void getUserById(final String fromId, final String destId) {
        YunxinService.getInstance().getUserById(fromId, destId, "")
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onSuccess(ImFriendEntivity friend) {
                        try {
                            // The peer is not stored yet, so the server record becomes the local
                            // friend. It is marked stranger 1 when getSendMsgCount() is above
                            // zero, otherwise 2, and is saved.
                            if (idFriendsInfo == null) {
                                idFriendsInfo = friend;
                                friend.setFriendType(0);
                                idFriendsInfo.setCurrentid(fromid);
                                if (getSendMsgCount() > 0L) {
                                    idFriendsInfo.setStranger(1);
                                } else {
                                    idFriendsInfo.setStranger(2);
                                }
                                idFriendsInfo.save();
                            } else {
                                // Known peer: each field is copied over only when it differs, so
                                // the friend row and the session entry are saved only when
                                // something changed.
                                boolean changed = false;
                                if (!TextUtils.equals(idFriendsInfo.getMapId(), friend.getMapId())) {
                                    idFriendsInfo.setMapId(friend.getMapId());
                                    changed = true;
                                }
                                if (!TextUtils.equals(idFriendsInfo.getNickName(), friend.getNickName())) {
                                    idFriendsInfo.setNickName(friend.getNickName());
                                    changed = true;
                                }
                                if (!TextUtils.equals(idFriendsInfo.getHeadUrl(), friend.getHeadUrl())) {
                                    idFriendsInfo.setHeadUrl(friend.getHeadUrl());
                                    changed = true;
                                }
                                if (!TextUtils.equals(idFriendsInfo.getOccupation(), friend.getOccupation())) {
                                    idFriendsInfo.setOccupation(friend.getOccupation());
                                    changed = true;
                                }
                                if (!TextUtils.equals(idFriendsInfo.getMapId(), friend.getMapId())) {
                                    idFriendsInfo.setMapId(friend.getMapId());
                                    changed = true;
                                }
                                if (!TextUtils.equals(idFriendsInfo.getMaritalStatus(), friend.getMaritalStatus())) {
                                    idFriendsInfo.setMaritalStatus(friend.getMaritalStatus());
                                    changed = true;
                                }
                                if (changed) {
                                    idFriendsInfo.save();
                                    // Keeps the conversation entry's avatar, nickname and
                                    // occupation in step with the updated friend.
                                    MessageEntivity entivity = ReplyListManager.getInstance().findFriendSession(fromId, destId, "" + myID);
                                    if (entivity != null) {
                                        entivity.setImgUrl(friend.getHeadUrl());
                                        entivity.setNick(ChatUtils.getFriendDisplayName(idFriendsInfo));
                                        entivity.setOccupation(friend.getOccupation());
                                        entivity.save();
                                    }
                                }
                            }
                            // Both branches end by pushing the resolved name and avatar into the
                            // adapter and the title; any exception along the way is printed and
                            // skips this.
                            friendHeadUrl = idFriendsInfo.getHeadUrl();
                            friendName = ChatUtils.getFriendDisplayName(idFriendsInfo);
                            tbAdapter.setFriendnickname(friendName);
                            tbAdapter.setFriendHeadUrl(friendHeadUrl);
                            tvTitle.setText(friendName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                    }
                });
    }

    /**
     * Publishes this peer in BaseApp.destid (onStop sets it to -1) and registers the keyboard
     * layout listener. It also rebinds the emoji panel, reapplies the chat background, reruns read
     * marking and reloads the command red packets.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BaseApp.destid = destid;
        activityRootView.addOnLayoutChangeListener(this);//键盘弹出的监听
        initBQmm();
        setChatBG();
        updateReadShow(true);
        initRedKLMessage();
    }

    /**
     * Releases the emoji panel bound in onResume and stops proximity-based voice playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bqmm != null) {
            bqmm.release();
        }
        ProximityAudioPlayer.getInstance().proximityActive = false;
        ProximityAudioPlayer.getInstance().stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Stops any voice still playing in the adapter and loads the saved draft into the input box.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (tbAdapter != null) {
            tbAdapter.stopPlayVoice();
        }
        setDraft(false);
    }

    /**
     * 保存或读取草稿
     */
    private void setDraft(final boolean save) {
        // Saves (save=true) or restores the input draft on a background thread. Saving keeps two
        // copies in step: the session entry's draft text, followed by event 1003, and the
        // DraftEntry row, which is updated, created, or deleted when the text is empty. Restoring
        // applies the DraftEntry on the UI thread; an empty stored draft is deleted and also
        // clears the session draft.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (save) {
                        DraftEntry draft = DraftEntry.getDraft(destid, "" + myID);
                        // The text is read once, so both copies get the same value.
                        String text = mEditTextContent.getText().toString();
                        MessageEntivity entivity = ReplyListManager.getInstance().findFriendSession("" + fromid, "" + destid, "" + myID);
                        if (TextUtils.isEmpty(text)) {
                            if (entivity != null) {
                                entivity.setDraft("");
                                SugarRecord.save(entivity);
                                EventBus.getDefault().post(1003);
                            }
                            if (draft != null) {
                                draft.delete();
                            }
                        } else {
                            if (entivity != null) {
                                entivity.setDraft("" + text);
                                SugarRecord.save(entivity);
                                EventBus.getDefault().post(1003);
                            }
                            if (draft != null) {
                                draft.setMsgString(text);
                                draft.save();
                            } else {
                                DraftEntry.setDraft(destid, "" + myID, text);
                            }
                        }
                    } else {
                        final DraftEntry draft = DraftEntry.getDraft(destid, "" + myID);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (draft != null) {
                                    if (!TextUtils.isEmpty(draft.getMsgString())) {
                                        mEditTextContent.setText(draft.getMsgString());
                                        tv_press_to_send_voice_tip.setVisibility(View.GONE);
                                    } else {
                                        SugarRecord.delete(draft);
                                        MessageEntivity entivity = ReplyListManager.getInstance().findFriendSession("" + fromid, "" + destid, "" + myID);
                                        if (entivity != null && !TextUtils.isEmpty(entivity.getDraft())) {
                                            entivity.setDraft("");
                                            SugarRecord.save(entivity);
                                            EventBus.getDefault().post(1003);
                                        }
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 设置聊天背景
     */
    private void setChatBG() {
        // Applies the background chosen for this peer, from the BGchat row keyed by the current
        // user and destid. No row, or an empty path, falls back to the all-chats setting; errors
        // are printed and leave the background as it was.
        if (myList == null) {
            return;
        }
        try {
            List<BGchat> BGchat = SugarRecord.find(BGchat.class, "creatid=? and sessionid=?", ChatUtils.getCurrentUserId(), destid + "");
            if (BGchat != null && BGchat.size() > 0) {
                BGchat bg = BGchat.get(0);
                if ("".equals(bg.getBgchat())) {
                    setChatBGAll();
                } else {
                    Bitmap bmp = BitmapFactory.decodeFile(bg.getBgchat(), new BitmapFactory.Options());
                    BitmapDrawable bd = new BitmapDrawable(bmp);
                    myList.setBackground(bd);
                }
            } else {
                setChatBGAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置全部聊天背景
     */
    private void setChatBGAll() {
        // Applies the current user's all-chats background image, or the default background colour
        // when no row exists or its path is empty.
        if (myList == null) {
            return;
        }
        try {
            List<BGsetAll> BGsetAll = SugarRecord.find(BGsetAll.class, "creatid=?", ChatUtils.getCurrentUserId());
            if (BGsetAll != null && BGsetAll.size() > 0) {
                BGsetAll bg = BGsetAll.get(0);
                if ("".equals(bg.getBgpath())) {
                    myList.setBackgroundColor(getResources().getColor(R.color.background));
                } else {
                    Bitmap bmp = BitmapFactory.decodeFile(bg.getBgpath(), new BitmapFactory.Options());
                    BitmapDrawable bd = new BitmapDrawable(bmp);
                    myList.setBackground(bd);
                }
            } else {
                myList.setBackgroundColor(getResources().getColor(R.color.background));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void setstopvoice(int position) {
        View viewv = findViewById(position);
        // the voice view carries its list position as its id; a row off screen is not found,
        // and the adapter's stop below draws it idle when it is bound again
        int itemViewType = viewv == null ? -1 : tbAdapter.getItemViewType(position);
        if (itemViewType == 16) {
            viewv.setBackgroundResource(R.mipmap.adj);
        } else if (itemViewType == 16) {
            viewv.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        }
        // The adapter's stop runs whether or not the row view was found.
        tbAdapter.stopPlayVoice(false);
    }

    /**
     * Fades the list from transparent to opaque over one second.
     */
    private void startPropertyAnim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(myList, "alpha", 0.0F, 1.0F);
        animator.setDuration(1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String value = "" + ((Float) animation.getAnimatedValue()).floatValue();
            }
        });
        animator.start();
    }

    /**
     * Handles String codes posted on EventBus. "1103" empties the list, turns off pull-to-refresh
     * and confirms the cleared history. "1111" calls scrollToFinishActivity, "1113" re-registers
     * this peer in BaseApp.destid, "11102" stops the playing voice, and "1101" finishes. EventBus
     * delivers every String event to onFinish as well, so both methods see each code.
     */
    @SuppressLint("RestrictedApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearEvent(String code) {
        if (code.equals("1103")) {
            try {
                tblist.clear();
                myList.setPullRefreshEnabled(false);
                tbAdapter.notifyDataSetChanged();
                ToastUtils2.show(getString(R.string.chat_history_clean_success));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code.equals("1111")) {
            scrollToFinishActivity();
        } else if (code.equals("1113")) {
            BaseApp.destid = destid;
        } else if (code.equals("11102")) {//停止播放
            if (playingItemvoice != -1) {
                setstopvoice(playingItemvoice);
            }
        } else if (code.equals("1101")) {
            finish();
        }
    }

    /**
     * Opens the system screen for drawing over other apps, scoped to this package, with request
     * code 0.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    /**
     * When a payment completes, marks the stored message with that msgid as paid, and every list
     * row with it, refreshing after each match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaystring(PayString payString) {
        if (payString != null) {
            List<ImMessage> list = SugarRecord.find(ImMessage.class, "MSG_ID=?", payString.getMsgid());
            if (list.size() > 0) {
                list.get(0).setPayed(true);
                list.get(0).save();
            }
            for (int i = 0; i < tblist.size(); i++) {
                if (tblist.get(i).getMsgId().equals(payString.getMsgid())) {
                    tblist.get(i).setPayed(true);
                    tbAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Builds a new popup for each long press, shown at the bottom centre and anchored to the
     * bubble. The entries depend on recall eligibility (isTime), the sender, the type, the speaker
     * state and the translation flag. The callback names are fixed by CommentMenuListener; the
     * inline comments give what each slot does here.
     */
    public void initToPopup(View view, final boolean isTime, final int msgType, String fanyiId, boolean isSendBySelf) {
        mChatBubblePopup = new CommentMenuPopup(this, isSendBySelf);
        mChatBubblePopup.updateMenu(this, isTime, isSendBySelf, msgType, isspeakerphone, fanyiId);
        mChatBubblePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); //弹出框在底部居中展示
        mChatBubblePopup.setOutSideTouchable(true);
        mChatBubblePopup.setOutSideDismiss(true);
        mChatBubblePopup.setBackgroundColor(Color.TRANSPARENT);
        mChatBubblePopup.showPopupWindow(view);
        mChatBubblePopup.setOnCommentPopupClickListener(new CommentMenuPopup.CommentMenuListener() {
            // Types 2, 3, 4, 29, 30 and 34 are forwarded through SelecteLocalFriendActivity with
            // tag 11. Type 16 toggles speaker mode instead and shows a toast for the new mode;
            // other types do nothing. Example: a type 16 press while isspeakerphone is true sets
            // it false and returns.
            @Override
            public void onReply(View v, TextView textView) {//转发，语音消息切换扬声器
                if (msgType != 2 && msgType != 3 && msgType != 4) {
                    if (msgType == 16) {
                        if (isspeakerphone) {
                            isspeakerphone = false;
                            ToastUtils2.show(getResources().getString(R.string.goto_mt));
                            return;
                        }
                        speakerBt.setImageDrawable(getResources().getDrawable(R.mipmap.speaker_nomarl));
                        isspeakerphone = true;
                        ToastUtils2.show(getResources().getString(R.string.goto_tt));
                        return;
                    }
                    if (msgType != 34 && msgType != 29 && msgType != 30) {
                        return;
                    }
                }
                Intent intent = new Intent(YXChatActivity.this, SelecteLocalFriendActivity.class);
                intent.putExtra("tag", 11);
                intent.putExtra("msg", choseimMessage);
                startActivityForResult(intent, REQUST_SENDTOFRIEND);
            }

            // Type 3 opens the image file at its resolved URL. Type 34 copies the text to the
            // clipboard, showing a toast only when the text is not empty. Other types show the
            // more-functions message.
            @Override
            public void onDelete(View v, TextView textView) {//图片打开文件，文本复制
                String tag = TAG;
                if (msgType == 3) {
                    choseimMessage.toString();
                    String path = ImageLoader.resolveUrl(choseimMessage.getContent().getFileUrl());
                    ImageLoader.openFile(YXChatActivity.this, path);
                } else if (msgType == 34) {
                    if (choseimMessage != null) {
                        try {
                            String msg = "";
                            if (choseimMessage.getContent() != null) {
                                msg = choseimMessage.getContent().getMsgString();
                            }
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", msg));
                            if (msg != null && !"".equals(msg)) {
                                ToastUtils2.show(getResources().getString(R.string.copy_to_jqb));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtils2.show(getResources().getString(R.string.more_faction_l));
                }
            }

            // Saves the message text as a CommonEntity phrase and refreshes listv so it appears.
            // If the message has no content, the exception is printed and nothing is saved.
            @Override
            public void onCancel(View v, TextView textView) {//添加到常用语
                try {
                    String msg = choseimMessage.getContent().getMsgString();
                    CommonEntity model = new CommonEntity();
                    model.setContent(msg);
                    model.save();
                    listv.updataData();
                    ToastUtils2.show("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Maps the message type to a collection kind and payload for addcolaction. Types 2 and
            // 34 give "1" with the file URL, 3 gives "2" with the file URL, 16 gives "3" with the
            // content string, and 30 gives "4" with the video URL. Other types are refused with a
            // toast. The sender's avatar, name and id travel with it.
            @Override
            public void onCollect(View v, TextView textView) {//收藏
                if (choseimMessage != null) {
                    String msg = choseimMessage.getContent().getFileUrl();
                    int msgContentIndex = choseimMessage.getMessageType();
                    String msgId;
                    //文本
                    if (msgContentIndex == 2 | msgContentIndex == 34) {
                        msgId = "1";
                    }
                    //图片
                    else if (msgContentIndex == 3) {
                        msgId = "2";
                    }
                    //语音
                    else if (msgContentIndex == 16) {
                        msg = choseimMessage.getContentString();
                        msgId = "3";
                    }
                    //视频
                    else if (msgContentIndex == 30) {
                        msg = choseimMessage.getContent().getVideoUrl();
                        msgId = "4";
                    } else {
                        ToastUtils2.show(getResources().getString(R.string.message_nocoll));
                        return;
                    }
                    if (!"".equals(msgId)) {
                        String s = "content===" + choseimMessage.getContent();
                    }
                    mPgService.addcolaction(msgId, choseimMessage.getContent().getImageIconUrl(), msg,
                            choseimMessage.getContent().getFromName(), ChatUtils.getCurrentUserId(), "" + choseimMessage.getFromId())
                            .subscribe(new ErrorObserver<ValidateEntivity>() {
                                @Override
                                protected void onApiError(ApiException e) {
                                    ToastUtils2.show(e.getDisplayMessage());
                                }

                                @Override
                                protected void onSuccess(ValidateEntivity entivity) {
                                    if (entivity != null) {
                                        ToastUtils2.show(entivity.getInfo());
                                    }
                                }
                            });
                }
            }

            // Outside the five-minute window the message is only removed locally: its row is
            // deleted and the first list entry with its msgId is dropped. Inside it, an image
            // first drops the repeat record that sendImage stored under the same path and destid,
            // then withdrawMsg sends the recall.
            @Override
            public void onEdit(View v, TextView textView) {//撤回，超时则仅本地删除
                if (!isTime) {
                    ImMessage imMessage = SugarRecord.findById(ImMessage.class, sendMsgId);
                    if (imMessage != null) {
                        imMessage.delete();
                        for (int i = 0; i < tblist.size(); i++) {
                            if (tblist.get(i).getMsgId().equals(imMessage.getMsgId())) {
                                tblist.remove(i);
                                break;
                            }
                        }
                    }
                    tbAdapter.notifyDataSetChanged();
                    return;
                }
                if (msgType == 3) {
                    try {
                        QueryBuilder<BitmapRepeatEntity> entityQueryBuilder = mDaoSession.getBitmapRepeatEntityDao().queryBuilder();
                        entityQueryBuilder.where(BitmapRepeatEntityDao.Properties.MD5.eq(choseimMessage.getContent().getFilePath()), BitmapRepeatEntityDao.Properties.DestId.eq(destid));
                        List<BitmapRepeatEntity> list = entityQueryBuilder.list();
                        if (list.size() > 0) {
                            mDaoSession.delete(list.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                withdrawMsg(sendMsgId);
            }

            // Copies the text of a type 34 message; other types are ignored.
            @Override
            public void onCopy(View v, TextView textView) {//复制
                if (msgType == 34 && choseimMessage != null) {
                    try {
                        String msg = "";
                        if (choseimMessage.getContent() != null) {
                            msg = choseimMessage.getContent().getMsgString();
                        }
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", msg));
                        if (msg != null && !"".equals(msg)) {
                            ToastUtils2.show(getResources().getString(R.string.copy_to_jqb));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Back while the bottom panel is visible closes the panel, restores the plus icon and consumes
     * the key. Otherwise the base handler runs, but false is returned whatever it decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回隐藏下方弹出框
        if (keyCode == KeyEvent.KEYCODE_BACK && tbbv.getVisibility() == View.VISIBLE) {
            tbbv.setVisibility(View.GONE);
            mess_iv.setImageResource(R.mipmap.icon_add);
            return true;
        }
        super.onKeyDown(keyCode, event);
        return false;
    }

    /**
     * Voice recorded through AudioRecordButton is sent the same way as long-press recordings from
     * the list.
     */
    @Override
    public void onFinished(float seconds, String audioPath) {
        sendVoice(seconds, audioPath);
    }

    /**
     * Second EventBus String handler. "1001" reloads the friend from the local table and pushes
     * the name and avatar to the adapter; a missing friend throws and is printed. The resend codes
     * carry the message id after the prefix: "reSend_Msg_ERR_ID=abc" sets send state 2 on every
     * row whose msgId is "abc", and the success prefix sets 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (code.equals("1105")) {
            scrollToFinishActivity();
        } else if (code.equals("1001")) {
            try {
                idFriendsInfo = ImFriendDao.getInstance().getFriendItem(destid + "");
                friendHeadUrl = idFriendsInfo.getHeadUrl();
                friendName = ChatUtils.getFriendDisplayName(idFriendsInfo);
                tbAdapter.setFriendnickname(friendName);
                tbAdapter.setFriendHeadUrl(friendHeadUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("OnDelSuccess".equals(code)) {
            finish();
        } else if ("ChatActivityNeedFinish".equals(code)) {
            finish();
        } else if (code.startsWith("reSend_Msg_Success_ID=")) {
            String mid = code.replace("reSend_Msg_Success_ID=", "");
            for (int i = 0; i < tbAdapter.getData().size(); i++) {
                if (TextUtils.equals(tbAdapter.getData().get(i).getMsgId(), mid)) {
                    tbAdapter.getData().get(i).setSendState(1);
                    tbAdapter.notifyDataSetChanged();
                }
            }
        } else if (code.startsWith("reSend_Msg_ERR_ID=")) {//id相同的消息发送状态都改为失败
            String mid = code.replace("reSend_Msg_ERR_ID=", "");
            for (int i = 0; i < tbAdapter.getData().size(); i++) {
                if (TextUtils.equals(tbAdapter.getData().get(i).getMsgId(), mid)) {
                    tbAdapter.getData().get(i).setSendState(2);
                    tbAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Skips the base back handling and finishes directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    //接收服务中的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessageData event) {
        // Refreshes and scrolls (flag 4369) only when the event belongs to this chat: own messages
        // must be addressed to destid, others must come from it. The message itself is not added
        // to tblist here.
        if (event == null) {
            return;
        }
        if (event.getImMessage() == null) {
            return;
        }

        if (event.getImMessage().isSendBySelf()) {
            if (event.getImMessage().getDestId() != destid) {
                return;
            }
        } else {
            if (event.getImMessage().getFromId() != destid) {
                return;
            }
        }

        sendSuccess(4369, null);
    }

    //接收服务中的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(final ImMessage message) {
        // Takes only fromType 1 messages that belong to this chat, using the same direction test
        // as above, and adds them to the list according to their type.
        if (message.getFromType() != 1) {
            return;
        }
        if (message.isSendBySelf()) {
            if (message.getDestId() != destid) {
                return;
            }
        } else {
            if (message.getFromId() != destid) {
                return;
            } else {
                if (idFriendsInfo != null) {
                    // An incoming message whose avatar or name is non-empty and differs from the
                    // cached friend triggers a reload from the local table. Example: fromName
                    // "Bob" against a cached nickname "Bo" reloads; an empty avatar URL alone does
                    // not.
                    boolean isUpdateUser = TextUtils.isEmpty(message.getContent().getImageIconUrl())
                            || message.getContent().getImageIconUrl().equals(idFriendsInfo.getHeadUrl())
                            ? false : true;
                    isUpdateUser = isUpdateUser || (!TextUtils.isEmpty(message.getContent().getFromName())
                            && !message.getContent().getFromName().equals(idFriendsInfo.getNickName()) ? true : false);
                    if (isUpdateUser) {
                        idFriendsInfo = ImFriendDao.getInstance().getFriendItem("" + destid);
                        friendHeadUrl = idFriendsInfo.getHeadUrl();
                        friendName = ChatUtils.getFriendDisplayName(idFriendsInfo);
                        tbAdapter.setFriendnickname(friendName);
                        tbAdapter.setFriendHeadUrl(friendHeadUrl);
                    }

                }
            }
        }
        // Listed types are appended and refreshed with a scroll to the end (flag 4369). A type
        // with no case is not added, but the empty-list tip below is still updated.
        switch (message.getMessageType()) {
            case 2:
            case 3:
            case 28:
            case 29:
            case 34:
                tblist.add(message);
                sendSuccess(4369, null);
                break;
            case 16:
                String before = tblist.size() + "";
                tblist.add(message);
                String after = tblist.size() + "";
                sendSuccess(4369, null);
                break;

            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 30:
            case 31:
            case 40:
            case 44:
            case 45:
            case 301:
            case 306:
            case 307:
            case 308:
            case 444444:
                // A type 444444 row replaces earlier ones with the same text: matching rows are
                // removed from the list and the database before the new row is added.
                if (message.getMessageType() == 444444) {
                    for (int i = 0; i < tblist.size(); i++) {
                        ImMessage imMessage = tblist.get(i);
                        if (imMessage.getMessageType() == 444444
                                && TextUtils.equals(imMessage.getContent().getMsgString(), message.getContent().getMsgString())) {
                            tblist.remove(i);
                            SugarRecord.delete(imMessage);
                        }
                    }
                }
                tblist.add(message);
                sendSuccess(4369, null);
                break;
            case 4:
                // The file message is shown at once. When it has a remote URL, a worker thread
                // downloads the file, switches the content to the local path and marks it
                // finished. The stored row is then replaced by a fresh save, and flag 222 redraws
                // the list. Without a URL the file is only marked finished.
                final MessageContent messageContent = message.getContent();
                tblist.add(message);
                if (messageContent != null) {
                    final String fileUrl = messageContent.getFileUrl();
                    if (!TextUtils.isEmpty(fileUrl)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final String path = FileTransfer.downloadFile(fileUrl, 1314, message.getMsgId());
                                messageContent.setFilished(true);// 更新完成状态
                                messageContent.setFileUrl(path);//本地地址
                                message.setContent(messageContent);
                                ImMessage imMessage = SugarRecord.findById(ImMessage.class, message.getId());
                                if (imMessage != null) {
                                    imMessage.delete();
                                }
                                message.save();
                                sendSuccess(222, null);
                            }
                        }).start();

                    } else {
                        messageContent.setFilished(true);// 更新完成状态
                        message.setContent(messageContent);
                    }
                }
                sendSuccess(4369, null);
                break;
            case 32:
                // Withdraw notice: the row whose msgId equals the one named in the notice's
                // content is removed and deleted, and the notice is appended at the end.
                MessageContent mContent = message.getContent();
                for (int j = 0; j < tblist.size(); j++) {
                    ImMessage imMessage = tblist.get(j);
                    if (imMessage.getMsgId().equals(mContent.getMsgId())) {
                        tblist.remove(j);
                        imMessage.delete();
                        break;
                    }
                }
                tblist.add(message);
                sendSuccess(4369, null);
                break;
            case 33: {
                // Read receipts are handled off the main thread. The content string is a JSON
                // array; each entry's value is matched against msgIds in tblist, and a match is
                // marked read. The receipt's own stored row is deleted. The UI thread then redraws
                // the item at finalIndex + 1 and reruns read marking.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONArray jsonArray = new JSONArray(message.getContentString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String msgid = jsonArray.getJSONObject(i).optString("");
                                int index = -1;
                                for (int j = 0; j < tblist.size(); j++) {
                                    ImMessage imMessage = tblist.get(j);
                                    if (imMessage.getMsgId().equals(msgid)) {
                                        imMessage.setRead(true);
                                        tblist.set(j, imMessage);
                                        index = j;
                                        break;
                                    }
                                }
                                List<ImMessage> readList = SugarRecord.find(ImMessage.class, "MSG_ID = ? ", message.getMsgId());
                                if (readList.size() > 0) {
                                    readList.get(0).delete();
                                }
                                final int finalIndex = index;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (-1 != finalIndex) {
                                                tbAdapter.notifyItemRangeChanged(finalIndex + 1, 1);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        updateReadShow(true);
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            }
            default:
                break;
        }
        // An empty chat shows the can-speak tip and records in preferences that it was shown.
        if (tblist.size() == 0) {
            tvCanSpeakTip.setVisibility(View.VISIBLE);
            SpUtils.put(YXChatActivity.this, "tvCanSpeakTipIsShow", Boolean.TRUE);
        } else {
            tvCanSpeakTip.setVisibility(View.GONE);
        }
    }

    /**
     * 子线程更新
     */
    private void updateReadShow(boolean isBigger) {
        // Runs ReadMarkRunnable on a new thread, passing isBigger unchanged: true from onResume
        // and receipts, false after a history page.
        try {
            new Thread(new ReadMarkRunnable(this, isBigger)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page of stored messages for this conversation and puts it in front of the list.
     * pulltoLoadmore calls it on a worker thread, and the list work is posted to the UI thread.
     * isDown stays true until sendSuccess(273) ends the pass.
     */
    protected void loadIMmessage() {
        isDown = true;
        final List<ImMessage> messages = ImMessageHandler.getInstance().loadFilteredMessages(fromid + "", destid + "", page, number);
        // Bottom-sheet mode keeps only the newest five of the page: 12 loaded messages leave
        // indices 7 to 11.
        if (messages != null && isBottomSheet) {
            List<ImMessage> temp = new ArrayList<>();
            if (messages.size() > 5) {
                for (int i = messages.size() - 5; i < messages.size(); i++) {
                    temp.add(messages.get(i));
                }
                messages.clear();
                messages.addAll(temp);
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messages != null && messages.size() > 0) {
                    //用来判断是加载第二页还是刷新数据
                    position = messages.size();
                    String lenth = "" + position;
                    //历史记录加在已有数据之前
                    messages.addAll(tblist);
                    // Older messages go in front: loaded [a, b] with existing [c, d] gives [a, b,
                    // c, d]. position keeps the loaded count.
                    tblist.clear();
                    tblist.addAll(messages);
                    try {
                        // The first visible child is captured so that sendSuccess(273) can restore
                        // its top offset after the prepend.
                        if (wcLinearLayoutManger != null) {
                            visibPosition = wcLinearLayoutManger.findFirstVisibleItemPosition();
                            firstVisibleChild = myList.getChildAt(visibPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Applies read receipts stored for this user in ReadedEntity. Each match marks
                    // the loaded message and its stored row read and deletes the receipt. The list
                    // is redrawn only when receipts existed.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<ReadedEntity> list = SugarRecord.find(ReadedEntity.class, "BELONG_TO = ?", myID + "");
                            if (list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    for (int j = 0; j < messages.size(); j++) {
                                        if (list.get(i).getMsgid().equals(messages.get(j).getMsgId())) {
                                            List<ImMessage> imMessages = SugarRecord.find(ImMessage.class, "MSG_ID =?", messages.get(j).getMsgId());
                                            if (imMessages.size() > 0) {
                                                imMessages.get(0).setRead(true);
                                                imMessages.get(0).save();
                                            }
                                            messages.get(j).setRead(true);
                                            list.get(i).delete();
                                        }
                                    }
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            tbAdapter.notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }


                        }
                    }).start();
                    updateReadShow(false);
                    sendSuccess(273, null);
                    // Pages count down: after a non-empty page the next pull asks for page - 1.
                    // Page 0 ends pulling by hiding the header and disabling refresh. Bottom-sheet
                    // mode never pulls.
                    if (!isBottomSheet) {
                        if (page == 0) {
                            pullList.refreshComplete();
                            pullList.setPullGone();
                            myList.setPullRefreshEnabled(false);
                        } else {
                            pullList.setPull();
                            myList.setPullRefreshEnabled(true);
                            page--;
                        }
                    } else {
                        myList.setPullRefreshEnabled(false);
                    }
                } else {
                    if (!isBottomSheet) {
                        // An empty page above 0 immediately tries the next lower one from the UI
                        // thread, so empty pages are skipped; example: an empty page 3 loads page
                        // 2 at once.
                        if (page <= 0) {
                            pullList.refreshComplete();
                            pullList.setPullGone();
                            myList.setPullRefreshEnabled(false);
                        } else {
                            page--;
                            loadIMmessage();
                        }
                    } else {
                        myList.setPullRefreshEnabled(false);
                    }

                }

                if (tblist.size() == 0) {
                    tvCanSpeakTip.setVisibility(View.VISIBLE);
                    SpUtils.put(YXChatActivity.this, "tvCanSpeakTipIsShow", Boolean.TRUE);
                } else {
                    tvCanSpeakTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Copies the ids and sends them as one receipt unless the list is empty.
     */
    private void uploadUnRead(List<String> unReadMessageId) {
        List<String> sendList = new ArrayList<>();
        for (String msgid : unReadMessageId) {
            sendList.add(msgid);
        }
        if (!sendList.isEmpty()) {
            sendReads(sendList);
        }
    }

    /**
     * Builds a type 33 read receipt whose content string is a JSON array of objects keyed "id":
     * ids a and b give [{"id":"a"},{"id":"b"}]. The MessageContent itself stays empty, since the
     * list travels in the content string.
     */
    private void sendReads(List<String> readlist) {
        if (readlist.size() > 0) {
            MessageContent sendcontent = new MessageContent();
            JSONArray jsonArray = new JSONArray();
            for (String msgid : readlist) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", msgid);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ImMessage imssage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(),
                    fromid, 1, destid, "", "", sendcontent,
                    33, System.currentTimeMillis());
            imssage.setBizType(2);
            imssage.setContentString(jsonArray.toString());
            sendMsgManager.handleSendResult(imssage, isCanNotSendMsg());
        }
    }

    /**
     * Sends the message's content and type once to each id in ids, then finishes the screen; it
     * does nothing when ids is empty. "5,8" yields two messages, to 5 and 8. The sender is passed
     * false rather than isCanNotSendMsg(), and a non-numeric id throws NumberFormatException from
     * Long.parseLong.
     */
    private void sendGroupAssistant(ImMessage message) {
        if (!TextUtils.isEmpty(ids)) {
            String[] destIds = ids.split(",");
            for (int i = 0; i < destIds.length; i++) {
                String id = destIds[i];
                ImMessage groupMessage = ChatUtils.buildMessage(2, 1, "1-" + id + "-" + fromid + "-" + System.currentTimeMillis(),
                        fromid, 1, Long.parseLong(id), "", "", message.getContent(), message.getMessageType(), ChatTimeUtils.getServerTime());
                groupMessage.setBizType(2);
                sendMsgManager.handleSendResult(groupMessage, false);
            }
            ToastUtils2.show("");
            finish();
        }
    }

    /**
     * Handles only flag 4113: it shows the no-file message and drops the last list row.
     */
    public void sendError(final int flag, final ImMessage imessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    tbAdapter.getItemCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (flag == 4113) {
                    ToastUtils2.show(getResources().getString(R.string.nofile_fail));
                    tblist.remove(tblist.size() - 1);
                    try {
                        tbAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Called by SocketMsgSender and by this class; the work always runs on the UI thread. 4369
     * refreshes and scrolls to the end, 273 ends a history pass, and 222 only refreshes. Other
     * flags, such as 256 from sendMsg, just read the item count.
     */
    @Override
    public void sendSuccess(final int flag, final ImMessage imessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int size = 0;
                try {
                    size = tbAdapter.getItemCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (flag) {
                    case 4369:
                        tbAdapter.isPicRefresh = true;
                        try {
                            tbAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        myList.smoothScrollToPosition(size);
                        // Before the first history pass the list is still transparent, so a live
                        // message makes it visible at once.
                        if (firstTag == -1) {
                            myList.setAlpha(1);
                        }
                        break;
                    case 273:
                        pullList.refreshComplete();
                        try {
                            tbAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        myList.setRefreshComplete();
                        int i = 400;

                        // The delay before the list becomes visible grows with its size: up to 4
                        // rows wait 80 ms, 5 to 7 rows wait 180 ms, 8 or more wait 400 ms; for
                        // example 6 rows wait 180 ms.
                        if (tblist.size() <= 4) {
                            i = 80;
                        } else if (tblist.size() < 8) {
                            i = 180;
                        } else {
                            i = 400;
                        }
                        viewBack.getLayoutParams();
                        if (firstTag == -1) {
                            myList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myList.setAlpha(1);
                                }
                            }, i);
                        }
                        // A list no longer than one page (number) is scrolled to its end after 50
                        // ms. A longer list, after the first pass, scrolls to position 15 using
                        // the saved child's top as offset.
                        if (tbAdapter.getItemCount() <= number) {
                            myList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myList.smoothScrollToPosition(tbAdapter.getItemCount());
                                }
                            }, 50);

                        } else {
                            if (firstVisibleChild != null) {
                                if (firstTag != -1) {
                                    int top = firstVisibleChild.getTop();
                                    wcLinearLayoutManger.scrollToPositionWithOffset(15, top);
                                }
                            }
                        }
                        // Ends the loading pass; the first call moves firstTag from -1 to 0, which
                        // switches later passes to restoring the offset.
                        isDown = false;
                        firstTag++;

                        break;
                    case 222:
                        tbAdapter.isPicRefresh = true;
                        try {
                            tbAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Static copy of the layout manager, set in setListener and cleared in onDestroy.
     */
    private static LinearLayoutManager layoutManager;
    private int lastVisibleItemPosition;

    /**
     * Pulling the list down loads the next older page.
     */
    @Override
    public void onRefresh() {
        pulltoLoadmore();
    }

    /**
     * 发起AA收款
     */
    @Override
    protected void sendAAcollection(String fromname, String money, String remark, final String counts) {
        //aa收款接口
        mPgService.aaTrans(fromname, destid + "", "1", remark, money, ChatUtils.getCurrentUserId())
                .subscribe(new ErrorObserver<AAentivity>() {
                    // After the AA request succeeds, posts a type 40 message with the returned
                    // amount, message, count, total and transfer id, plus this user's name and
                    // avatar. The progress dialog is closed either way.
                    @Override
                    protected void onSuccess(AAentivity entivity) {
                        hideProgress();
                        MessageContent content = new MessageContent();
                        content.setUserVoiceTime(seconds);
                        content.setAmt(entivity.getAmt());
                        content.setMsg(entivity.getMsg());
                        content.setCounts(entivity.getCounts());
                        content.setTotalAmt(entivity.getTotalAmt());
                        content.setTransId(entivity.getTransId());
                        content.setFromName(ChatUtils.getCurrentUser().getNickName());
                        content.setImageIconUrl(userEntivity.getHeadUrl());
                        String uuid = "" + destid + "-" + fromid + "-" + System.currentTimeMillis();
                        ImMessage imssage = ChatUtils.buildMessage(2, 1, uuid,
                                fromid, 1, destid, "", "", content,
                                40, System.currentTimeMillis());
                        imssage.setBizType(2);//单聊
                        sendMsgManager.handleSendResult(imssage, isCanNotSendMsg());
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        hideProgress();
                        ToastUtils2.show(getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * The base-class history hook takes the same worker path as onRefresh.
     */
    @Override
    protected void loadRecords() {
        pulltoLoadmore();
    }

    /**
     * Runs loadIMmessage on a worker thread, then forwards a pending "msg" extra once, after the
     * page load on the same thread.
     */
    private void pulltoLoadmore() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadIMmessage();
                if (getimsg != null) {
                    senmsgtoFriend();
                }
            }
        }).start();

    }

    /**
     * Resends the forwarded message's content and type from this user to destid with a new random
     * id, server time and this user's avatar. getimsg is then cleared, so later page loads do not
     * send it again.
     */
    private void senmsgtoFriend() {
        MessageContent content = getimsg.getContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        ImMessage imssage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(),
                fromid, 1, destid, "", "", content, getimsg.getMessageType(), ChatTimeUtils.getServerTime());
        imssage.setBizType(2);//单聊
        String ssss = "" + imssage.toString();
        sendMsgManager.handleSendResult(imssage, isCanNotSendMsg());
        getimsg = null;
    }

    /**
     * Left empty; this class sends text through sendMsg and sendMsgTime.
     */
    @Override
    protected void sendMessage(String content) {

    }

    /**
     * Turns results from pickers, payment, forwarding and media screens into outgoing messages.
     * Red packet and transfer messages are added to tblist, saved and queued with ReplyListManager
     * directly; other kinds go through sendMsgManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 13 with result 112211 returns a finished message, which is sent as is.
            case 13:
                if (resultCode == 112211) {
                    ImMessage imessage = (ImMessage) data.getSerializableExtra("imessage");
                    if (imessage != null) {
                        String ssss = "" + imessage.toString();
                        sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());
                    }
                }
                break;
            // Request 14 with result 10 builds a type 28 message from the chosen friend's name, id
            // and avatar.
            case 14:
                if (resultCode == 10) {
                    String nickName = data.getStringExtra("friendname");
                    String contactId = data.getStringExtra("friendid");
                    String headUrl = data.getStringExtra("headurl");
                    String im = data.getStringExtra("");
                    MessageContent content = new MessageContent();
                    content.setContactId(contactId);
                    content.setHeadUrl(headUrl);
                    content.setNickName(nickName);
                    content.setIM(im);
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    ImMessage imssage = ChatUtils.buildMessage(2, 1,
                            UUID.randomUUID().toString(), fromid, 1,
                            destid, "", "", content, 28, System.currentTimeMillis());
                    imssage.setBizType(2);//单聊
                    if (imssage != null) {
                        String ssss = "" + imssage.toString();
                        sendMsgManager.handleSendResult(imssage, isCanNotSendMsg());
                    }
                }
                break;
            case REQUST_SENDTOFRIEND:
                if (resultCode == 111) {
                    scrollToFinishActivity();
                }
                break;
            // Picked files are sorted by lower-cased extension. "IMG.JPG" gives "jpg", so the file
            // is decoded at reduced size, saved as a cached copy and sent as an image. A path with
            // no dot makes lastIndexOf return -1, so the whole path is compared and it is sent as
            // a plain file. Any failure shows the file-select error.
            case RESULT_SEND_FILE:
                if (data != null) {
                    Uri uri = data.getData();
                    try {
                        String realfilepaht = ChatUtils.getFilePathFromUri(this, uri);
                        String sss = "realfilepaht==" + realfilepaht;
                        String end = realfilepaht.substring(realfilepaht.lastIndexOf(".") + 1, realfilepaht.length()).toLowerCase();
                        if (end.equals("jpg")
                                || end.equals("gif")
                                || end.equals("png")
                                || end.equals("jpeg")
                                || end.equals("bmp")) {
                            Bitmap bitmap = BitmapUtils.decodeSampledFile(realfilepaht);
                            File file = BitmapUtils.saveBitmap(bitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), realfilepaht));
                            if (file.exists()) {
                                int size = BitmapUtils3.getBitmapSize(bitmap);
                                sendImage(file);
                            } else {
                                ToastUtils2.show(getResources().getString(R.string.this_file_nonentity));
                            }
                        } else {
                            sendFile(realfilepaht);
                        }
                    } catch (Exception e) {
                        ToastUtils2.show(getResources().getString(R.string.file_select_fail));
                    }
                }
                break;
            // Passes result 1008 on to the caller and closes.
            case 1008:
                if (resultCode == 1008) {
                    setResult(1008);
                    scrollToFinishActivity();
                }
                break;
            // Result 101 is a captured picture, re-saved at reduced size over the same path; if it
            // is larger than 300 * 1024 = 307200 bytes, showDialog runs instead of sending. Result
            // 102 is a video; its duration in milliseconds, read by MediaMetadataRetriever, is
            // stored as the video size.
            case SMALL_VEDIO:
                if (resultCode == 101) {
                    String paths = data.getStringExtra("path");
                    try {
                        Bitmap bitmap = BitmapUtils.decodeSampledFile(paths);
                        File file = BitmapUtils.saveBitmap(bitmap, paths);
                        if (file.exists()) {
                            if (BitmapUtils3.getBitmapSize(bitmap) > 300 * 1024) {
                                showDialog(paths);
                                return;
                            } else {
                                sendImage(file);
                            }
                        } else {
                            ToastUtils2.show(getResources().getString(R.string.this_file_nonentity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == 102) {
                    try {
                        String videoUrl = data.getStringExtra("videoUrl");
                        String bitmappath = data.getStringExtra("path");
                        String sss = "" + videoUrl;
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(videoUrl);
                        int andFreeSpace = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        media.release();
                        MessageContent content = new MessageContent();
                        content.setVedioPath(videoUrl);
                        content.setVedioSize(andFreeSpace);
                        content.setVedioBitmappath(bitmappath);
                        sendVedio(content);
                    } catch (Exception e) {
                        ToastUtils2.show(getResources().getString(R.string.sp_hetpath_fail));
                    }
                } else if (resultCode == 103) {
                    ToastUtils2.show("");
                }
                break;
            // Builds the red packet message locally. The local destid shadows the field, so the
            // target comes from the "destid" extra. A type 3 packet stores its command as both
            // message text and command and gets redPacketType "3", which initRedKLMessage later
            // picks up for command opening.
            case RESULT_RED_PACKET_SEND:
                if (resultCode == 10) {
                    String destid = data.getStringExtra("destid");
                    String money = data.getStringExtra("money");
                    String remark = data.getStringExtra("");
                    String command = data.getStringExtra("command");
                    int redPacketType = data.getIntExtra("type", 0);
                    String redPacketId = data.getStringExtra("redPacketId");
                    int redMessType = data.getIntExtra("redPacketType", 0);
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(imgfilePath);
                    content.setRedPacketId(redPacketId);
                    content.setOrderId(redPacketId);
                    if (3 == redPacketType) {
                        content.setMsg(command);
                        content.setCommand(command);
                        content.setRedPacketType("3");
                    } else {
                        content.setMsg(remark);
                    }
                    ImMessage uuid = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(),
                            fromid, 1, Long.parseLong(destid), "", "", content, redMessType, System.currentTimeMillis());
                    uuid.setBizType(2);//单聊
                    // Added, saved and queued with ReplyListManager here rather than sent through
                    // sendMsgManager, then shown with a scroll to the end.
                    tblist.add(uuid);
                    uuid.save();
                    ReplyListManager.getInstance().enqueueMessage(uuid);
                    sendSuccess(4369, null);
                }
                break;
            // Result 10 posts a type 18 transfer message. Result 10011 builds a red packet like
            // RESULT_RED_PACKET_SEND, but with fixed type 17.
            case RESULT_TRANSFER_SEND://转账
                if (resultCode == 10) {
                    TransfreCreateEntivity transfreCreateEntivity = (TransfreCreateEntivity) data.getSerializableExtra("transfreCreate");
                    String id = transfreCreateEntivity.getId();
                    MessageContent messageContent = new MessageContent();
                    messageContent.setTransId(transfreCreateEntivity.getId());
                    messageContent.setMsg(transfreCreateEntivity.getMsg());
                    messageContent.setAmount(transfreCreateEntivity.getAmount());
                    messageContent.setImageIconUrl(userEntivity.getHeadUrl());
                    messageContent.setFilePath(imgfilePath);
                    ImMessage imessage = ChatUtils.buildMessage(2, 1,
                            UUID.randomUUID().toString(), fromid, 1, destid, "", "",
                            messageContent, 18, System.currentTimeMillis());
                    imessage.setBizType(2);//单聊
                    tblist.add(imessage);
                    imessage.save();
                    ReplyListManager.getInstance().enqueueMessage(imessage);
                    sendSuccess(4369, null);

                } else if (resultCode == 10011) {
                    String destid = data.getStringExtra("destid");
                    String money = data.getStringExtra("money");
                    String remark = data.getStringExtra("");
                    String command = data.getStringExtra("command");
                    int redPacketType = data.getIntExtra("type", 0);
                    String redPacketId = data.getStringExtra("redPacketId");
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(imgfilePath);
                    content.setRedPacketId(redPacketId);
                    if (3 == redPacketType) {
                        content.setMsg(command);
                        content.setCommand(command);
                        content.setRedPacketType("3");
                    } else {
                        content.setMsg(remark);
                    }
                    ImMessage uuid = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(),
                            fromid, 1, Long.parseLong(destid), "", "", content, 17, System.currentTimeMillis());
                    uuid.setBizType(2);//单聊
                    tblist.add(uuid);
                    uuid.save();
                    ReplyListManager.getInstance().enqueueMessage(uuid);
                    sendSuccess(4369, null);
                }
                break;
            // A received transfer is confirmed to the peer with a type 20 message.
            case RESULT_TRANSFER_GET:
                if (resultCode == 10) {
                    TransferViewEntivity transferViewEntivity = (TransferViewEntivity) data.getSerializableExtra("TransferViewEntivity");
                    MessageContent messageContent = new MessageContent();
                    messageContent.setTransId(transferViewEntivity.getId());
                    messageContent.setMsg(transferViewEntivity.getMsg());
                    messageContent.setAmount(transferViewEntivity.getAmount());
                    messageContent.setImageIconUrl(userEntivity.getHeadUrl());
                    messageContent.setFilePath(imgfilePath);
                    ImMessage imessage = ChatUtils.buildMessage(2, 1,
                            UUID.randomUUID().toString(), fromid, 1, destid, "", "",
                            messageContent, 20, System.currentTimeMillis());
                    imessage.setBizType(2);//单聊
                    tblist.add(imessage);
                    imessage.save();
                    ReplyListManager.getInstance().enqueueMessage(imessage);
                    sendSuccess(4369, null);
                }
                break;
            // Joins the non-empty street number, address and detail into one address line without
            // separators, so "12" and "Main Rd" give "12Main Rd". It is sent with the snapshot
            // file and both coordinates.
            case RESULT_LOCATION:

                if (resultCode == 11) {

                    String city = data.getStringExtra("city");
                    String province = data.getStringExtra("");
                    String district = data.getStringExtra("des");
                    String street = data.getStringExtra("");
                    String streetNumber = data.getStringExtra("");
                    String address = data.getStringExtra("stenum");
                    String filePath = data.getStringExtra("");
                    String detail = data.getStringExtra("");
                    double lat = data.getDoubleExtra("lat", 0);// 纬度
                    double lut = data.getDoubleExtra("", 0);// 经度
                    String path = filePath + "";
                    String sendString = city + ">>>" + province + ">>>" + district
                            + ">>>" + street + ">>>" + streetNumber + ">>>" + address + ">>>"
                            + filePath + ">>>" + detail;
                    File fpath = new File(filePath);
                    StringBuffer var = new StringBuffer("");
                    if (!streetNumber.equals("")) {
                        var.append(streetNumber);
                    }
                    if (!address.equals("")) {
                        var.append(address);
                    }
                    if (!detail.equals("")) {
                        var.append(detail);
                    }
                    sendLocation(fpath, street, var.toString(), lat, lut);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Posts "1110", which no branch of this class's String handlers matches. Then it zeroes this
     * session's unread count in the background and sets BaseApp.destid to -1.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().post("1110");
        clearMessage();
        BaseApp.destid = -1;
        super.onStop();
    }

    /**
     * Saves and posts event 1003 only when the unread count is above zero, so a chat with nothing
     * unread causes no save.
     */
    private void clearMessage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MessageEntivity messageEntivity = ReplyListManager.getInstance().findFriendSession(fromid + "", destid + "", myID + "");
                if (messageEntivity != null) {
                    if (messageEntivity.getMessageNum() > 0) {
                        messageEntivity.setMessageNum(0L);
                        SugarRecord.save(messageEntivity);
                        EventBus.getDefault().post(1003);
                    }
                }
            }
        }).start();

    }

    /**
     * Counts the keyboard as open when bottom lies more than a quarter of the screen above
     * screenHeight: with 2000 and 1200 the gap 800 exceeds 500. Then, or while the emoji or plus
     * panel is shown, the list scrolls to its last row, but only after the first history pass and
     * when rows exist.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 比较Activity根布局与当前布局的大小
        int heightDiff = screenHeight - bottom;
        if (heightDiff > screenHeight / 4 || bqmmKeyboard.getVisibility() == View.VISIBLE || tbbv.getVisibility() == View.VISIBLE) {
            // 如果大小超过屏幕的1/4，说明输入法被打开
            if (tblist.size() > 0 && firstTag != -1) {
                myList.smoothScrollToPosition(tblist.size());
            }
        }
    }

    /**
     * Non-empty input swaps the plus button for the send button; clearing it swaps them back.
     */
    @Override
    public void afterTextChanged(Editable text) {
        if (text.length() > 0) {
            mess_iv.setVisibility(View.GONE);
            sendBtn.setVisibility(View.VISIBLE);
        } else {
            mess_iv.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_chat;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * The command bar copies its text into the input and hides itself. Back hides the keyboard and
     * closes. The right icon opens chat settings for destid.
     */
    @Override
    @OnClick({R.id.pre_v_back, R.id.right, R.id.linear_bottom_kl})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linear_bottom_kl) {
            String textt = txt_kl_content.getText().toString();
            if (textt != null && !"".equals(textt)) {
                mEditTextContent.setText(textt);
            }
            linear_bottom_kl.setVisibility(View.GONE);
        } else if (id == R.id.pre_v_back) {
            ActivityUtils.hideKeyboard(YXChatActivity.this);
            scrollToFinishActivity();
        } else if (id == R.id.right) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", destid + "");
            startActivity(ReliableChatSettingsActivity.class, bundle);
        }
    }

    /**
     * Sends content of the given type to destid with this user's avatar, then checks its text
     * against command red packets; null content is ignored. The flag 256 call matches no branch in
     * sendSuccess, so it only reads the item count.
     */
    protected void sendMsg(final MessageContent content, final int MsgType) {
        if (content == null) {
            return;
        }
        sendSuccess(256, null);


        content.setImageIconUrl(userEntivity.getHeadUrl());
        ImMessage imssage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(),
                fromid, 1, destid, "", "", content, MsgType, System.currentTimeMillis());
        imssage.setBizType(2);//单聊
        sendMsgManager.handleSendResult(imssage, isCanNotSendMsg());
        try {
            openklRed(content.getMsgString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends non-empty text as a type 34 message with a random UUID to the current peer, then
     * checks it against command red packets; null or empty text does nothing.
     */
    protected void sendMsgTime(String message, int t, int destId) {
        if (message != null && !message.equals("")) {
            sendSuccess(256, null);
            String uuid = "1-" + destId + "-" + fromid + "-" + System.currentTimeMillis();
            String urlname = "sendMsg: ----头像头像头像--------userEntivity.getHeadUrl()=" + userEntivity.getHeadUrl();
            MessageContent content = new MessageContent();
            content.setMsgString(message);
            content.setImageIconUrl(userEntivity.getHeadUrl());
            ImMessage imssage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(),
                    fromid, 1, destid, "", "", content, 34, System.currentTimeMillis());
            imssage.setBizType(2);//单聊
            sendMsgManager.handleSendResult(imssage, isCanNotSendMsg());
            try {
                openklRed(content.getMsgString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a type 16 voice message with its local file path and duration in seconds. Failures are
     * printed and nothing is sent.
     */
    @Override
    protected void sendVoice(final float seconds, final String filePath) {
        try {
            MessageContent content = new MessageContent();
            content.setImageIconUrl(userEntivity.getHeadUrl());
            content.setFilePath(filePath);
            content.setUserVoiceTime(seconds);
            String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
            ImMessage imssage = ChatUtils.buildMessage(2, 1, uuid,
                    fromid, 1, destid, "", "", content, 16, System.currentTimeMillis());
            imssage.setBizType(2);//单聊
            sendMsgManager.handleSendResult(imssage, isCanNotSendMsg());

        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Sends one type 3 message per file, in list order, on a worker thread. imgfilePath ends as
     * the last file's path, so three files leave it at the third.
     */
    @Override
    protected void sendimgs(final List<File> files) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < files.size(); i++) {
                    String tag = TAG;
                    String LogInfo = "sendImage: ===图片发送==filePath.getPath()=" + files.get(i).getPath();
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());// 发送者头像。
                    content.setFilePath(files.get(i).getPath());
                    String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
                    ImMessage imgMessage = ChatUtils.buildMessage(2, 1, uuid,
                            fromid, 1, destid, "", "", content, 3, System.currentTimeMillis());
                    imgMessage.setBizType(2);//单聊
                    imgfilePath = files.get(i).getPath();
                    sendMsgManager.handleSendResult(imgMessage, isCanNotSendMsg());
                }
            }
        }).start();
    }

    /**
     * Records a repeat entry for this peer keyed by the file path in its md5 field; onEdit deletes
     * that entry when the image is recalled. Then it sends a type 3 message and remembers the path
     * in imgfilePath.
     */
    @Override
    protected void sendImage(File file) {
        BitmapRepeatEntity repeatEntity = new BitmapRepeatEntity();
        repeatEntity.setDate(System.currentTimeMillis());
        repeatEntity.setDestId("" + destid);
        repeatEntity.setFromId(ChatUtils.getCurrentUserId());
        repeatEntity.setMd5(file.getPath());
        mDaoSession.getBitmapRepeatEntityDao().insertOrReplaceInTx(repeatEntity);
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());// 发送者头像。
        content.setFilePath(file.getPath());
        String path = "" + file.getPath();
        String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
        ImMessage imgMessage = ChatUtils.buildMessage(2, 1, uuid,
                fromid, 1, destid, "", "", content, 3, System.currentTimeMillis());
        imgMessage.setBizType(2);//单聊
        imgfilePath = file.getPath();
        sendMsgManager.handleSendResult(imgMessage, isCanNotSendMsg());
    }

    /**
     * Sends a type 29 location message with the snapshot file path, the city argument as district,
     * the address line and both coordinates.
     */
    @Override
    protected void sendLocation(final File path, String city, String address, double lat, double lut) {
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());// 发送者头像。
        content.setFilePath(path.getPath());
        content.setDistrict(city);
        content.setAddr(address);
        content.setLat(lat);
        content.setLut(lut);
        String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
        ImMessage locMessage = ChatUtils.buildMessage(2, 1, uuid,
                fromid, 1, destid, "", "", content, 29, System.currentTimeMillis());
        locMessage.setBizType(2);//单聊
        String aaaaaa = "" + locMessage.toString();
        sendMsgManager.handleSendResult(locMessage, isCanNotSendMsg());
    }

    /**
     * Holds the file message between sendFile and its worker thread.
     */
    private ImMessage fileimMessage;

    /**
     * Sends a type 4 file message named after the last '/', so "/sdcard/a/report.pdf" gives
     * "report.pdf", with a size string. Sizes from available() below 1 MiB are in KB (512000 gives
     * "500.00"), larger ones in MB (2097152 gives "2.00"). If the file cannot be read, the size
     * stays unset and the message is still sent.
     */
    @Override
    protected void sendFile(final String filePath) {
        MessageContent content = new MessageContent();
        String[] names = filePath.split("/");
        content.setFileName(names[names.length - 1]);
        try {
            InputStream fis = new FileInputStream(new File(filePath));
            DecimalFormat df = new DecimalFormat("0.00");
            // 得到文件大小
            int size = fis.available();
            if (size < 1024 * 1024) {
                content.setFileSize(df.format((float) size / 1024) + "");
            } else {
                content.setFileSize((df.format((float) size / 1024 / 1024)) + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        content.setFilePath(filePath);
        content.setImageIconUrl(userEntivity.getHeadUrl());// 发送者头像。
        String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
        fileimMessage = ChatUtils.buildMessage(2, 1, uuid,
                fromid, 1, destid, "", "", content, 4, System.currentTimeMillis());
        fileimMessage.setBizType(2);//单聊
        // The send itself runs on a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendMsgManager.handleSendResult(fileimMessage, isCanNotSendMsg());
            }
        }).start();
    }

    /**
     * Uploads the thumbnail and then the video on a worker thread. A "0" reply from either, or a
     * response that parses to null, stops the send. Otherwise the first returned URL of each is
     * stored on the message, which goes to the sender as type 30.
     */
    @Override
    protected void sendVedio(MessageContent content) {
        final String vedioPath = content.getVedioPath();
        final String bitmappath = content.getVedioBitmappath();
        content.setImageIconUrl(userEntivity.getHeadUrl());// 发送者头像。
        content.setVedioPath(vedioPath);
        content.setVedioBitmappath(bitmappath);
        String uuid = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
        vedioMessage = ChatUtils.buildMessage(2, 1, uuid,
                fromid, 1, destid, "", "", content, 30, System.currentTimeMillis());
        vedioMessage.setBizType(2);//单聊
        new Thread(new Runnable() {
            @Override
            public void run() {
                String bitvideomessage = FileTransfer.uploadChatFileCached(
                        new File(bitmappath), vedioMessage.getMsgId(), ChatUtils.getCurrentUserId(), false, true);
                String message = FileTransfer.uploadChatFileCached(
                        new File(vedioPath), vedioMessage.getMsgId(), ChatUtils.getCurrentUserId(), false, true);
                String sss = bitvideomessage + "\n" + message;
                if ("0".equals(bitvideomessage) || "0".equals(message)) return;
                ImageEntity bit = new Gson().fromJson(bitvideomessage, ImageEntity.class);
                ImageEntity video = new Gson().fromJson(message, ImageEntity.class);
                if (bit == null || video == null) return;
                vedioMessage.getContent().setVedioUrl(video.getData().get(0));
                vedioMessage.getContent().setGetVedioBitmapUrl(bit.getData().get(0));
                sendMsgManager.handleSendResult(vedioMessage, isCanNotSendMsg());
            }
        }).start();
    }

    /**
     * Load-more is turned off in findView, so this callback has nothing to do.
     */
    @Override
    public void onLoadMore() {

    }


    /**
     * Recalls a message by row id; nothing happens if the row is gone. A type 32 notice naming the
     * long-pressed msgId goes to the peer, and the local row and its list entry are removed. The
     * server is asked to cancel the message, and its result is ignored. For text types 2 and 34
     * the notice also carries the recall time and the original text.
     */
    @Override
    protected void withdrawMsg(long sendid) {
        ImMessage imMessage = SugarRecord.findById(ImMessage.class, sendid);
        if (imMessage == null) {
            return;
        }
        MessageContent withdrawContent = new MessageContent();
        // Uses sendmsgId from the long press rather than the looked-up row; onLongClick2 sets it
        // and sendMsgId from the same message, so both name the same message.
        withdrawContent.setMsgId(sendmsgId);
        withdrawContent.setImageIconUrl(userEntivity.getHeadUrl());
        if (imMessage.getMessageType() == 34 || imMessage.getMessageType() == 2) {
            withdrawContent.setWithdrawTimeStep(System.currentTimeMillis());
            withdrawContent.setWithdrawMsgString(imMessage.getContent().getMsgString());
        }
        ImMessage message = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(),
                fromid, 1, destid, "", "", withdrawContent, 32, System.currentTimeMillis());
        message.setBizType(2);//单聊
        imMessage.delete();
        for (int i = 0; i < tblist.size(); i++) {
            ImMessage imMessageList = tblist.get(i);
            if (imMessage.getMsgId().equals(imMessageList.getMsgId())) {
                tblist.remove(i);
                break;
            }
        }
        sendMsgManager.handleSendResult(message, isCanNotSendMsg());
        // The cancel request only starts after the notice is sent, and both of its callbacks are
        // empty.
        mPgService.cancelMsg(imMessage.getMsgId()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onSuccess(ValidateEntivity entivity) {
            }

            @Override
            protected void onApiError(ApiException e) {

            }
        });

    }

    /**
     * Plays three animations together over Millis ms: a horizontal move to tx, a vertical drop to
     * height + 150 and a rotation to ty. height is the display height read in init, so 1920 gives
     * a 2070 px drop.
     */
    public void shuxingSet(View view, int Millis, float tx, float ty) {
        set = new AnimatorSet();
        ObjectAnimator animator0 = ObjectAnimator.ofFloat(view, "translationX", 0, tx);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", 0, (height + 150));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "rotation", 0, ty);
        set.setDuration(Millis);
        set.play(animator1).with(animator0).with(animator2);
        set.start();
    }

    /**
     * Video content posted on EventBus is sent like a picked video; null shows the small-video
     * failure message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onsendvedio(MessageContent content) {
        if (content != null) {
            sendVedio(content);
        } else {
            ToastUtils2.show(getResources().getString(R.string.get_smallsp_fail));
        }
    }

    /**
     * Passes upload progress (sent size, total length, message id) to the adapter so the matching
     * row can show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oncommitLenght(FileProEtivity fileProEtivity) {
        String s = "" + fileProEtivity.getCommitsize();
        tbAdapter.setProgressint(fileProEtivity.getCommitsize(), fileProEtivity.getLenth(), fileProEtivity.getMsgID());
    }

}
