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
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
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
import com.base.baselib.entry.SwitchFriendInfoEvent;
import com.base.baselib.entry.SwitchFriendStateEvent;
import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.entry.UDPMessageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.ZfbRedPacketStateEntity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.BGchat;
import com.base.baselib.entry.sugar.BGsetAll;
import com.base.baselib.entry.sugar.CommonEntity;
import com.base.baselib.entry.sugar.DraftEntry;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.KeyWords;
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
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.BitmapUtils;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.EmptyHelper;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.CustomClickUtil;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.KeyboardUtils;
import com.base.baselib.utils.ScreenHeightUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.StringBox;
import com.base.baselib.utils.StringUtils;
import com.base.baselib.utils.ValueHolder;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.base.baselib.widgets.NoAutoDismissDialog;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.google.gson.Gson;
import com.kwad.sdk.R;
import com.lxj.xpopup.core.BasePopupView;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.entivity.PayString;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.call.CallHelper;
import com.yx.talk.util.pay.AlipayHelper;
import com.yx.talk.view.activitys.chat.AffirmReceiveTransferActivity;
import com.yx.talk.view.activitys.chat.RedPackageDetailsActivity;
import com.yx.talk.view.activitys.chat.ZfbRedPacketDetailActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.activitys.user.pay.AliTransferDetail;
import com.yx.talk.view.adapters.ChatRecyclerAdapter;
import com.yx.talk.view.dialogs.ChatPopupDialog;
import com.yx.talk.view.dialogs.DialogHelper;
import com.yx.talk.widgets.popup.ActionMenuPopup;
import com.yx.talk.widgets.popup.CommentMenuPopup;
import com.yx.talk.widgets.popup.DualInputPopup;
import com.yx.talk.widgets.pulltorefresh.WrapContentLinearLayoutManager;
import com.yx.talk.widgets.pulltorefresh.base.PullToRefreshView;
import com.yx.talk.widgets.view.PullToRefreshRecyclerView;
import com.yx.talk.widgets.view.RecordButton;
import com.yx.talk.widgets.view.RefreshLoadMoreListener;
import com.yx.talk.widgets.widget.AudioRecordButton;
import com.yx.talk.widgets.widget.SpaceItemDecoration;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;
import app.emoji.model.Emoji;
import app.emoji.panel.EmojiSdk;
import com.base.baselib.http.YunxinApi;
import app.emoji.panel.EmojiSendCallback;
import app.emoji.panel.EmojiTextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramSocket;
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
 * Implements TextWatcher to swap the emoji and send buttons, OnLayoutChangeListener to keep the
 * list at its end while the keyboard or a panel is open, the pull-to-refresh listener to load
 * older pages, the recorder callback to send finished voice clips, and
 * SocketMsgSender.SendCallback so send results reach sendSuccess and sendError.
 */
public class ChatActivity extends BaseChatActivity implements TextWatcher, View.OnLayoutChangeListener,
        RefreshLoadMoreListener, AudioRecordButton.AudioFinishListener, SocketMsgSender.SendCallback {

    /**
     * Request code for forwarding the long-pressed message through SelecteLocalFriendActivity;
     * onActivityResult closes this chat when that screen returns result code 111.
     */
    public static final int REQUST_SENDTOFRIEND = 111;
    /**
     * Request codes matched in onActivityResult; each branch there also checks its own result code
     * before it reads the returned data.
     */
    public static final int RESULT_LOCATION = 104;                                                //地理位置
    public static final int RESULT_SEND_FILE = 112;                                                // 文件选择返回
    public static final int RESULT_TRANSFER_SEND = 102;                                                //转账
    private static final int RESULT_RED_PACKET_SEND = 101;                                        //红包

    /**
     * Emoji SDK instance, bound to the input, keyboard view and send button in initBQmm on each
     * onResume and released in onPause.
     */
    private EmojiSdk bqmm;

    private static final int RESULT_TRANSFER_GET = 103;                                                //领取转账
    /**
     * Display height read in init; shuxingSet moves a view down by this amount plus 150 pixels so
     * that it ends below the bottom edge.
     */
    private int height;
    /**
     * Static pair: before an older page is prepended, loadIMmessage saves the first visible
     * position and its child view here, and sendSuccess(273) uses that view's top to keep the
     * reader's place. onDestroy sets v back to null.
     */
    private static int visibPosition;
    private static View v;


    private boolean thisistag;
    ChatRecyclerAdapter tbAdapter;
    /**
     * Message last long-pressed in the list. The bubble menu callbacks in initToPopup act on it,
     * together with sendmsgId, fanyiId and sendMsgId, which are copied from it at the same moment.
     */
    private ImMessage choseimMessage;

    /**
     * Both ids are refreshed from the clicked red packet message before any network call, because
     * later callbacks such as checkIsAuthZfb, bindingZfb and openZfbRedPacket read the fields
     * rather than receive the id.
     */
    private String redPackageId;// 红包ID 用于请求网络查询红包情况
    private String zfbRedPackageId;// 红包ID 用于请求网络查询红包情况

    protected ViewGroup relative;

    /**
     * Static count of completed list loads: -1 means the first load has not finished yet. It
     * decides the fade-in and whether sendSuccess and onLayoutChange scroll; onDestroy puts it
     * back to -1 because a static outlives this activity instance.
     */
    private static int firstTag = -1;
    private long firsttimes;
    private long seceoundtimes;
    /**
     * Static copy of the list size after the last page was prepended in loadIMmessage.
     */
    private static int tbsizes;//数据数量

    private static int tarPosition;


    /**
     * Speaker state toggled by speakerBt and by the voice entry of the bubble menu; it is also
     * passed into the menu when it is built.
     */
    private boolean isspeakerphone;

    /**
     * Static layout managers: layoutManager is captured in setListener, wcLinearLayoutManger is
     * set in init and used for scroll position restore; onDestroy clears both.
     */
    private static LinearLayoutManager layoutManager;
    private static WrapContentLinearLayoutManager wcLinearLayoutManger;
    private static View childAt;
    private Gson gson;
    private static DatagramSocket clientSocket;
    private PopupMenu popupMenu;
    ImMessage mredPacketImMessage;

    @BindView(R.id.right)
    ImageView right;
    /**
     * Database id of the long-pressed message; onEdit withdraws by this id or deletes the stored
     * row with it.
     */
    private long sendMsgId;
    /**
     * MsgId string of the message being withdrawn; withdrawMsg writes it into the withdraw notice,
     * so every caller sets it before calling withdrawMsg.
     */
    private String sendmsgId;
    private String fanyiId;
    private String TAG = "-----";
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    private AnimatorSet set;
    private DaoSession mDaoSession;
    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.linear_bottom_kl)
    LinearLayout linear_bottom_kl;
    @BindView(R.id.txt_kl_content)
    TextView txt_kl_content;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_v_back)
    View preVBack;
    private int lastVisibleItem = 0;
    private boolean mIsRefreshing = false;
    /**
     * Adapter position of the voice row reported as playing, or -1; the "11102" event uses it to
     * stop that row.
     */
    private int playingItemvoice = -1;

    Dialog redDialog;
    private int lastVisibleItemPosition;//最后一个可见布局的下标
    protected PullToRefreshRecyclerView myList;

    private UserEntivity userEntivity;
    private Menu menu;
    private List<ImMessage> message;
    private String userNames;
    private String ids;
    /**
     * Single auth dialog instance; uploadAuth and onBusEventCheckAuth only create a new one when
     * none is showing, so dialogs are not stacked.
     */
    private NoAutoDismissDialog noAutoDismissAlertDialog = null;

    protected int unReadNumber;

    /**
     * Cache of this conversation's unopened command red packets (type 17 with red packet type
     * "3"), rebuilt on each onResume and searched by openklRed when a text is sent.
     */
    private List<ImMessage> mRedMessages = new ArrayList<>();


    private boolean status = false;
    /**
     * Time of the last finger lift on the list, used by the touch listener to detect a double tap;
     * 0 means no pending first tap.
     */
    private long lastClickedTime;
    /**
     * Screen height used by onLayoutChange to decide whether the soft keyboard is taking space.
     */
    private int screenHeight;

    private DualInputPopup mPopup;
    private UDPMessageEntity mUDPMessageEntity;
    private UDPMessageEntity mEntity;

    YunxinService mPgService;
    private SocketMsgSender sendMsgManager;

    /**
     * Message passed in through the "msg" extra; pulltoLoadmore sends it to this friend once after
     * a page has loaded and then clears it.
     */
    private ImMessage getimsg;
    int i = 0;
    /**
     * Path of the last image sent; the red packet and transfer messages built in onActivityResult
     * copy it into their file path.
     */
    String imgfilePath = "";
    float seconds = 0.0F;
    private ImMessage vedioMessage;
    /**
     * Bottom-sheet mode: loadIMmessage keeps only the newest five messages, pull-to-refresh is
     * turned off, and list touches go to sendTouchEvent instead of the normal handling.
     */
    protected boolean isBottomSheet = false;
    private final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Rebuilds mRedMessages from the handler's unopened type-17 messages for this user pair,
     * keeping only those whose red packet type is "3", the value onActivityResult gives command
     * red packets. A message whose content throws while being read is skipped and the scan goes
     * on.
     */
    private void initRedKLMessage() {
        mRedMessages.clear();
        List<ImMessage> messages =
                ImMessageHandler.getInstance().findUnopenedMessagesType17(myID + "", fromid + "", destid + "");
        if (null != messages && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                ImMessage message = messages.get(i);
                if (null != message) {
                    try {
                        if (null != message.getContent() && null != message.getContent().getRedPacketType()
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
     * After a red packet is opened, marks each stored unopened type-17 message with that packet id
     * as opened and saves it, then drops the matching entry from mRedMessages so sending the
     * command again does not reopen it. Runs on a new thread; the long id is turned into a string
     * before comparing, so "42" matches packet id 42.
     */
    private void initRedKLOpenFns(String redPacketId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mredPacketImMessage = null;

                List<ImMessage> messages = ImMessageHandler.getInstance().findUnopenedMessagesType17(myID + "", fromid + "", destid + "");
                if (null != messages && messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        ImMessage message = messages.get(i);
                        if (null != message) {
                            try {
                                if (null != message.getContent() &&
                                        redPacketId.equals(message.getContent().getRedPacketId() + "")) {
                                    message.setIsklopen(true);
                                    message.save();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                    }
                }

                if (null != mRedMessages && mRedMessages.size() > 0) {
                    int index = 0;
                    try {
                        for (ImMessage imMessage : mRedMessages) {
                            if (null != imMessage && null != imMessage.getContent() &&
                                    redPacketId.equals(imMessage.getContent().getRedPacketId() + "")) {
                                // Removing inside the for-each loop is followed at once by return,
                                // so the iterator never advances over the changed list.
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
     * Same steps as initRedKLOpenFns for the type-306 packets, matched by order id instead of red
     * packet id; the cache it prunes is the same mRedMessages list.
     */
    private void initZfbRedKLOpenFns(String zfbRedPacketId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mredPacketImMessage = null;

                List<ImMessage> messages = ImMessageHandler.getInstance().findUnopenedMessagesType306(myID + "", fromid + "", destid + "");
                if (null != messages && messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        ImMessage message = messages.get(i);
                        if (null != message) {
                            try {
                                if (null != message.getContent() &&
                                        zfbRedPacketId.equals(message.getContent().getOrderId() + "")) {
                                    message.setIsklopen(true);
                                    message.save();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                    }
                }

                if (null != mRedMessages && mRedMessages.size() > 0) {
                    int index = 0;
                    try {
                        for (ImMessage imMessage : mRedMessages) {
                            if (null != imMessage && null != imMessage.getContent() &&
                                    zfbRedPacketId.equals(imMessage.getContent().getOrderId() + "")) {
                                // Returning right after the removal keeps the for-each iterator
                                // from moving on after the list has changed.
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
     * Called with each sent text. If mredPacketImMessage is set, only that packet is opened, and
     * only when its command equals the text; otherwise the first cached command packet whose
     * command equals the text is opened. The match is exact: sending "abc" opens the packet with
     * command "abc", but "abcd" opens nothing.
     */
    private void openklRed(String command) {
        if (null != mredPacketImMessage) {
            try {
                if (null != mredPacketImMessage.getContent()
                        && command.equals(mredPacketImMessage.getContent().getCommand())) {
                    openRedPacket(mredPacketImMessage.getContent().getRedPacketId() + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            if (null != mRedMessages && mRedMessages.size() > 0) {
                try {
                    for (ImMessage imMessage : mRedMessages) {
                        if (null != imMessage && null != imMessage.getContent()
                                && command.equals(imMessage.getContent().getCommand())) {
                            openRedPacket(imMessage.getContent().getRedPacketId() + "");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Updates the in-memory friend mobile number from a StringBox event; nothing is saved here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void friendChangePhone(StringBox stringBox) {
        idFriendsInfo.setMobile(stringBox.getValue());
    }

    /**
     * Receives every String posted on EventBus; EventBus matches subscribers by parameter type, so
     * onClearEvent receives the same strings. Empty strings are ignored, the rest select an action
     * by exact value or, for resend results, by prefix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String finish) {
        if (TextUtils.isEmpty(finish))
            return;
        if (finish.equals("1105")) {
            scrollToFinishActivity();
        } else if (finish.equals("1001")) {
            // Reloads the friend record and pushes the new display name and head url into the
            // adapter; a missing record throws and is only printed.
            try {
                idFriendsInfo = ImFriendDao.getInstance().getFriendItem(destid + "");
                friendHeadUrl = idFriendsInfo.getHeadUrl();

                friendName = ChatUtils.getFriendDisplayName(idFriendsInfo);
                tbAdapter.setFriendnickname(friendName);
                tbAdapter.setFriendHeadUrl(friendHeadUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("OnDelSuccess".equals(finish)) {
            finish();
        } else if ("ChatActivityNeedFinish".equals(finish)) {
            finish();
        } else if (finish.startsWith("reSend_Msg_Success_ID=")) {// 消息重发成功
            // The id after the prefix selects list rows with that msgId; success sets send state 1
            // here and the failure branch below sets 2, and the adapter is redrawn after each
            // match.
            String finish1 = finish.replace("reSend_Msg_Success_ID=", "");
            for (int i = 0; i < tbAdapter.getData().size(); i++) {
                ImMessage imMessage = tbAdapter.getData().get(i);
                if (TextUtils.equals(imMessage.getMsgId(), finish1)) {
                    tbAdapter.getData().get(i).setSendState(1);
                    tbAdapter.notifyDataSetChanged();
                }
            }
        } else if (finish.startsWith("reSend_Msg_ERR_ID=")) {// 消息重发失败
            String finish2 = finish.replace("reSend_Msg_ERR_ID=", "");
            for (int i = 0; i < tbAdapter.getData().size(); i++) {
                ImMessage imMessage = tbAdapter.getData().get(i);
                if (TextUtils.equals(imMessage.getMsgId(), finish2)) {
                    tbAdapter.getData().get(i).setSendState(2);
                    tbAdapter.notifyDataSetChanged();
                }
            }
        }


    }


    /**
     * Sets up the list views after the base class: pull-down refresh on, load-more off, with this
     * activity as the refresh listener, plus the speaker toggle.
     */
    @Override
    protected void findView() {
        super.findView();


        relative = findViewById(R.id.root_relate);//内容区
        pullList.setSlideView(new PullToRefreshView(this).getSlideView(1));

        myList = findViewById(R.id.my_list);
        myList.setPullRefreshEnabled(true);
        myList.setLoadingMoreEnabled(false);
        myList.setPullToRefreshListener(this);

        screenHeight = ScreenHeightUtils.getScreenHeight(this);

        // Each click flips isspeakerphone and swaps the icon; the state is read later when the
        // voice menu is built.
        speakerBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isspeakerphone == false) {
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
     * Reads the conversation ids from the intent and normalises them so destid is the other user
     * and fromid this user: with myID 5, destid 5 and fromid 9, the pair becomes destid 9 and
     * fromid 5, and a missing fromid (0) becomes myID. It needs myID, which init sets first. It
     * also loads the friend record, head url and status, and returns the display name, or "" for
     * the group assistant.
     */
    @Override
    protected String getTitleText() {
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.mipmap.lanmu_person);
        destid = getIntent().getLongExtra("destid", 0L);
        fromid = getIntent().getLongExtra("fromid", 0L);
        isGroupAssistant = getIntent().getBooleanExtra("isGroupAssistant", false);
        ids = getIntent().getStringExtra("ids");
        userNames = getIntent().getStringExtra("userNames");
        if (destid == myID) {
            destid = fromid;
            fromid = myID;
        }
        if (fromid == 0L) {
            fromid = myID;
        }

        String currId = destid + "";
        try {

            // A message handed in to be sent on to this friend; a failure reading the extra is
            // printed and leaves getimsg unset.
            getimsg = (ImMessage) getIntent().getSerializableExtra("msg");

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userEntivity == null) {
            userEntivity = ChatUtils.getCurrentUser();
        }
        if (isGroupAssistant) {
            return "";
        } else {
            //查询好友信息
            if (idFriendsInfo == null) {
                idFriendsInfo = ImFriendDao.getInstance().getFriendItem(destid + "");
            }
            friendHeadUrl = (idFriendsInfo != null ? idFriendsInfo.getHeadUrl() : "");
            // The friend's status string is read as an int only when it is not empty.
            if (idFriendsInfo != null && !TextUtils.isEmpty(idFriendsInfo.getStatus())) {
                userState = Integer.parseInt(idFriendsInfo.getStatus());
            }
            String headUrl = "getTitleText: --------头像------进入---------userEntivity.getHeadUrl()=" + userEntivity.getHeadUrl();

            if (idFriendsInfo != null) {
                friendName = ChatUtils.getFriendDisplayName(idFriendsInfo);
            }

            return friendName;
        }

    }

    /**
     * Opens the system overlay-permission settings page for this package with request code 0.
     */
    @TargetApi(23)
    private void getOverlayPermission() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    /**
     * Sets up the chat in order: user id, sender callback, title (which also resolves destid and
     * fromid), data access, adapter and its listeners, then the first refresh with code 273 and
     * setListener. The list starts fully transparent and sendSuccess fades it in once the first
     * load completes.
     */
    @TargetApi(23)
    @Override
    protected void init() {

        BaseApp.isChatActivityLive = true;//记录当前聊天页面存活
        // Must run before getTitleText, whose id swap compares destid with myID.
        myID = Long.parseLong(ChatUtils.getCurrentUserId());
        sendMsgManager = SocketMsgSender.getInstance();
        // The singleton sender reports results to this activity; onDestroy sets the callback back
        // to null.
        sendMsgManager.setCallback(this);
        tvTitle.setText(getTitleText());

        if (isGroupAssistant) {
            right.setVisibility(View.GONE);
            if (tbbv != null)
                tbbv.resetWithGroupAssistant();
        }
        mDaoSession = BaseApp.getDaoSession();

        mPgService = YunxinService.getInstance();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕不黑屏
        mPopup = new DualInputPopup(ChatActivity.this);

        mEditTextContent.addTextChangedListener(this);//edittext设置内容监听（发送与否按钮是否显示）


        gson = new Gson();


        // Cancels the status bar notification posted under this friend's id cast to int.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel((int) destid);
        // 获得屏幕高度
        height = getWindowManager().getDefaultDisplay().getHeight();
        // Messages the adapter reports as read are sent back to the friend as a type-33 read
        // receipt through uploadUnRead.
        tbAdapter = new ChatRecyclerAdapter(this, tblist, new ChatRecyclerAdapter.OnMessagesReadListener() {
            @Override
            public void onMessagesRead(List<String> msgIdList) {
                uploadUnRead(msgIdList);
            }
        }, new ChatRecyclerAdapter.LongClickListener() {
            @Override
            public void onLongClick2(int position, int types, View view) {

                // Withdraw is offered only for own messages that are not sex status 4 and were
                // sent at most five whole minutes ago. Minutes come from integer division, so 5
                // min 59 s gives 359000 / 60000 = 5 and still allows it, while 6 minutes gives 6
                // and does not.
                boolean isCan = false;
                choseimMessage = tblist.get(position);
                sendmsgId = choseimMessage.getMsgId();
                fanyiId = choseimMessage.getIsShowFY();
                sendMsgId = choseimMessage.getId();
                if (choseimMessage.isSendBySelf()) {

                    if (choseimMessage.getContent() == null || choseimMessage.getContent().getSexStatus() == null ||
                            choseimMessage.getContent().getSexStatus().intValue() != 4) {


                        Long sendTime = choseimMessage.getSendTime();
                        Long time = System.currentTimeMillis() - sendTime;
                        long min = time / (1000 * 60);
                        if (min > 5) {
                            isCan = false;
                        } else {
                            isCan = true;
                        }
                    }
                }


                // These types get the bubble menu; type 31, the self-destructing image built by
                // sendReadDelete, shows a full preview instead.
                if (types == 2 || types == 3 || types == 4
                        || types == 16 || types == 34 || types == 30) {
                    //弹出菜单
                    initToPopup(view, isCan, types, fanyiId, choseimMessage.isSendBySelf());
                } else if (types == 31) {
                    ImMessage imMessage = tblist.get(position);
                    // The preview source is chosen in order: a local file path that still exists,
                    // then the file url, then the message text.
                    String fileUrl = "";
                    if (!TextUtils.isEmpty(imMessage.getContent().getFilePath())
                            && new File(imMessage.getContent().getFilePath()).exists()) {
                        fileUrl = tblist.get(position).getContent().getFilePath();
                    } else if (!TextUtils.isEmpty(tblist.get(position).getContent().getFileUrl())) {
                        fileUrl = tblist.get(position).getContent().getFileUrl();
                    } else {
                        fileUrl = tblist.get(position).getContent().getMsgString();
                    }
                    // imgDelete and loading stay visible until onTouchUp hides them and deletes
                    // the previewed message.
                    imgDelete.setVisibility(View.VISIBLE);
                    fileUrl = ImageLoader.resolvePath(fileUrl);
                    ImageLoader.loadInto(ChatActivity.this, fileUrl, loading, imgDelete);
                }


            }
        });
        // Hidden until the first load finishes; sendSuccess sets alpha back to 1.
        myList.setAlpha(0.0F);

        tbAdapter.setOnSexAgreeListener(
                new ChatRecyclerAdapter.OnMessageActionListener() {
                    // Sends a type-34 control message with sex status 3 that points at the item,
                    // then turns the item locally into a withdrawn notice (type 100022) with fixed
                    // text and saves it, so the change survives reloads.
                    @Override
                    public void onResend(final ImMessage item) {
                        MessageContent content = new MessageContent();
                        content.setSexStatus(3);
                        content.setSexMsgId(item.getMsgId());
                        sendMsg(content, 34);
                        item.getContent().setMsgString("对方撤回了一条消息");
                        item.setMessageType(100022);
                        tbAdapter.notifyDataSetChanged();
                        item.save();
                    }

                    @Override
                    public void onDelete(ImMessage item) {
                        // Within two whole minutes the item is withdrawn at once; after that (3
                        // minutes gives 180000 / 60000 = 3 > 2) the user has to confirm in the tip
                        // dialog first. sendmsgId is set before withdrawMsg because withdrawMsg
                        // writes it into the notice.
                        Long sendTime = item.getSendTime();
                        Long time = System.currentTimeMillis() - sendTime;
                        long min = time / (1000 * 60);
                        if (min > 2) {
                            showSexAgreeTipDialog("\u64a4\u56de\u540c\u610f\u4ee3\u8868\uff1a\u622a\u6b62\u76ee\u524d\uff0c\u884c\u4e3a\u672a\u53d1\u751f\u6216\u672a\u8fdd\u80cc\u53cc\u65b9\u610f\u613f\uff0c\u662f\u5426\u786e\u5b9a\uff1f\uff08\u5426\u5219\u4e0d\u80fd\u64a4\u56de\uff0c\u4ee5\u5907\u4e0d\u65f6\u4e4b\u9700\uff09", item);
                        } else {
                            sendmsgId = item.getMsgId();
                            withdrawMsg(item.getId());
                        }
                    }

                    @Override
                    public void onSexCancel(ImMessage item) {
                        // Sends sex status 2 for the item and records the same status as the
                        // item's action status in the database.
                        MessageContent content = new MessageContent();
                        Integer sexStatus = 2;
                        content.setSexStatus(sexStatus);
                        content.setSexMsgId(item.getMsgId());
                        sendMsg(content, 34);
                        item.getContent().setSexActionStatus(sexStatus);
                        item.save();
                    }
                }

        );

        // Stored in the static field so loadIMmessage and sendSuccess can read the first visible
        // row and restore its offset.
        wcLinearLayoutManger = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myList.setLayoutManager(wcLinearLayoutManger);
        myList.setAdapter(tbAdapter);
        tbAdapter.setRecycler(myList);
        // Code 273 runs the load-complete branch of sendSuccess: redraw, fade in and scroll.
        sendSuccess(273, null);//加载数据

        setListener();//添加监听
    }

    /**
     * Wires the adapter, popup, recorder, scroll and touch callbacks. It calls super.init() near
     * the end and builds customClickUtil after it, and the last setOnTouchListener call is the one
     * the list keeps, since a View holds a single touch listener.
     */
    private void setListener() {
        myList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        tbAdapter.isPicRefresh = true;
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.space_media_item);
        myList.addItemDecoration(new SpaceItemDecoration(dimensionPixelSize));
        tbAdapter.isPicRefresh = true;
        tbAdapter.notifyDataSetChanged();
        tbAdapter.setSendErrorListener(new ChatRecyclerAdapter.OnSendErrorListener() {
            @Override
            public void onResend(int position) {
                ImMessage failedMessage = tblist.get(position);
                try {
                    // A type-444444 tip right after the failed message is removed from the list
                    // and the database first; when the failed message is the last row,
                    // get(position + 1) throws and the catch skips this step.
                    int nextPosition = position + 1;
                    ImMessage nextMessage = tblist.get(nextPosition);
                    // 重发时去掉紧随其后的提示消息
                    if (nextMessage.getMessageType().intValue() == 444444) {
                        tblist.remove(nextPosition);
                        nextMessage.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The failed row is then removed and handed to the sender again, preferring the
                // copy read back from the database by id so the latest saved state is what goes
                // out.
                tblist.remove(position);
                ImMessage storedMessage = SugarRecord.findById(ImMessage.class, failedMessage.getId());
                if (storedMessage != null) {
                    sendMsgManager.handleSendResult(storedMessage, isCanNotSendMsg());
                } else {
                    sendMsgManager.handleSendResult(failedMessage, isCanNotSendMsg());
                }
            }
        });
        // Opens the common-phrases popup for this friend; state 2 and a visible, focusable input
        // are set first.
        iv_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                state = 2;
                mEditTextContent.setVisibility(View.VISIBLE);
                mEditTextContent.setFocusable(true);
                new ChatPopupDialog(ChatActivity.this, (int) destid, DensityUtils2.dp2px(90.0F),
                        DensityUtils2.dp2px(45.0F), true).show(getSupportFragmentManager());
            }
        });
        tbAdapter.setOnStartplayVoice(new ChatRecyclerAdapter.OnStartPlayVoiceListener() {
            @Override
            public void onStartPlay(int position) {
                // Remembers which voice row started playing so an "11102" event can stop it later.
                playingItemvoice = position;
            }
        });
        tbAdapter.setImessageOnlongClickListener(new ChatRecyclerAdapter.OnImessageLongClickListener() {
        });
        tbAdapter.setVoiceIsReadListener(new ChatRecyclerAdapter.OnVoiceReadListener() {
            @Override
            public void onVoiceRead(int position) {
                // unReadPosition stores positions as strings, so position 7 matches the entry "7";
                // only the first match is removed.
                for (int i = 0; i < tbAdapter.unReadPosition.size(); i++) {
                    if (tbAdapter.unReadPosition.get(i).equals("" + position)) {
                        tbAdapter.unReadPosition.remove(i);
                        break;
                    }
                }
            }
        });
        mPopup.setOnDialogClickListener(new DualInputPopup.DualInputListener() {
            @Override
            public void onConfirm(String first, String second) {
                // Saves the pair entered in the dual input popup as a new ReplyEntity row.
                new ReplyEntity(first, second).save();
                ToastUtils2.show("");
            }
        });
        tbAdapter.setRedPacketListener(new ChatRecyclerAdapter.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClick(ImMessage message, int type) {
                // The type chosen by the adapter selects the flow below; both packet ids are taken
                // from the clicked message before any branch runs.
                MessageContent content = message.getContent();
                Bundle bundle = new Bundle();
                redPackageId = "" + content.getRedPacketId();
                zfbRedPackageId = "" + content.getOrderId();
                switch (type) {
                    // Type 0 looks up the packet history when the network is available;
                    // RedPacketHistoryCallback decides what to show next.
                    case 0:
                        if (ChatUtils.checkNetwork(ChatActivity.this)) {
                            getRedPacketHistory(redPackageId, message);
                        }
                        break;
                    // Type 1 fetches the history and opens RedPackageDetailsActivity with it,
                    // hiding the progress either way.
                    case 1:
                        showProgress(getResources().getString(R.string.now_open));
                        mPgService.getRedPacketHistory(redPackageId, ChatUtils.getCurrentUserId())
                                .subscribe(new ErrorObserver<RedPacketHistoryEntivity>() {
                                    @Override
                                    protected void onApiError(ApiException e) {
                                        hideProgress();
                                        ToastUtils2.show(getResources().getString(R.string.net_error));
                                    }

                                    @Override
                                    protected void onSuccess(RedPacketHistoryEntivity entivity) {
                                        hideProgress();
                                        Bundle detailBundle = new Bundle();
                                        detailBundle.putSerializable("redPacketId", entivity);
                                        detailBundle.putInt("type", 0);
                                        startActivity(RedPackageDetailsActivity.class, detailBundle);
                                    }
                                });
                        break;
                    // Type 2 confirms a transfer for a result: a result code of 10 under
                    // RESULT_TRANSFER_GET adds a type-20 message. Type 3 below only opens the same
                    // screen in view mode.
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
                    // Type 6 copies the transfer fields of the message into a list bean for the
                    // detail screen; an exception while copying is printed and nothing opens.
                    case 6:
                        try {
                            MessageContent transferContent = message.getContent();
                            AliTransferListBean bean = new AliTransferListBean();
                            bean.user_id = transferContent.getDestId();
                            bean.name = transferContent.getName();
                            bean.out_batch_no = transferContent.getOut_batch_no();
                            bean.total_trans_amount = transferContent.getAmt();
                            bean.order_title = transferContent.getOrder_title();
                            bean.remark = transferContent.getRemark();
                            bean.created_at = transferContent.getCreated_at();
                            bean.fromAliAccount = transferContent.getFromAliAccount();
                            bean.toAliAccount = transferContent.getToAliAccount();
                            bean.yxRemark = transferContent.getYxRemark();
                            bundle.putSerializable("item", bean);
                            startActivity(AliTransferDetail.class, bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Type 7 first checks authorisation, which then leads to the packet state
                    // lookup in getZfbRedPacketHistory.
                    case 7:
                        if (ChatUtils.checkNetwork(ChatActivity.this)) {
                            checkIsAuthZfb();
                        }
                        break;
                    // Type 8 fetches the packet state and opens its detail screen.
                    case 8:
                        showProgress(getResources().getString(R.string.now_open));
                        mPgService.getZfbRedPacketState(zfbRedPackageId)
                                .subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
                                    @Override
                                    protected void onApiError(ApiException e) {
                                        hideProgress();
                                        ToastUtils2.show(getResources().getString(R.string.net_error));
                                    }

                                    @Override
                                    protected void onSuccess(ZfbRedPacketStateEntity entity) {
                                        hideProgress();
                                        Bundle detailBundle = new Bundle();
                                        detailBundle.putSerializable("redPacketEntity", entity);
                                        startActivity(ZfbRedPacketDetailActivity.class, detailBundle);
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        // The adapter gets the name and head url resolved by getTitleText.
        tbAdapter.setFriendnickname(friendName);
        tbAdapter.setFriendHeadUrl(friendHeadUrl);
        tbAdapter.setHeadUserListener(new ChatRecyclerAdapter.OnHeadUserClickListener() {
            @Override
            public void WithDrawReEdit(String text) {
                mEditTextContent.setText(text);
            }

            @Override
            public void onHeadClick(int position, int type) {
                // Type 0 opens the profile of the other party of that row: its dest id for own
                // messages, its from id otherwise; type 1 opens this user's profile. Both use
                // request code 1008, whose result 1008 closes this chat.
                if (type == 0) {
                    Bundle bundle = new Bundle();
                    long fromId = tblist.get(position).getFromId();
                    if (fromId == myID) {
                        bundle.putLong("id", tblist.get(position).getDestId());
                    } else {
                        bundle.putLong("id", tblist.get(position).getFromId());
                    }
                    bundle.putInt("type", 3);
                    startActivityForResult(FriendDetailActivity.class, 1008, bundle);
                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", myID);
                    bundle.putInt("type", 4);
                    startActivityForResult(FriendDetailActivity.class, 1008, bundle);
                }
            }
        });
        tbAdapter.setOnTouchUplistener(new ChatRecyclerAdapter.OnTouchUpListener() {
            @Override
            public void onTouchUp(int position) {
                // Lifting the finger from a type-31 preview removes that message for good: from
                // the list, then from the database by msgId.
                ImMessage touchedMessage = tblist.get(position);
                imgDelete.setVisibility(View.GONE);
                tblist.remove(position);
                tbAdapter.notifyDataSetChanged();
                List list = SugarRecord.find(ImMessage.class, "MSG_ID=?", touchedMessage.getMsgId());
                if (list.size() > 0) {
                    ((ImMessage) list.get(0)).delete();
                }
            }
        });
        // Clicks that start downloads are handled by ChatItemClickListener.
        tbAdapter.setOnclickDownloadListenler(new ChatItemClickListener(this));
        voiceBtn.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(audioPath);
                    player.prepare();
                    // getDuration() is in milliseconds and is divided as an int before it becomes
                    // a float, so a 2500 ms clip is sent as 2.0 seconds.
                    float duration = player.getDuration() / 1000;
                    sendVoice(duration, audioPath);
                    player.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noCancel() {
            }

            @Override
            public void onActionDown() {
            }

            @Override
            public void onActionMove() {
            }

            @Override
            public void onActionUp() {
            }

            @Override
            public void readCancel() {
            }
        });
        // Captured once at set-up time, when the list may still be empty.
        layoutManager = (LinearLayoutManager) myList.getLayoutManager();
        if (layoutManager != null) {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            childAt = myList.getChildAt(lastVisibleItemPosition);
        }
        myList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 (SCROLL_STATE_IDLE) clears the adapter handler's pending work and turns
                // isPicRefresh off; state 1 (SCROLL_STATE_DRAGGING) also clears it, hides the
                // keyboard, turns isPicRefresh on and calls reset().
                if (newState == 0) {
                    tbAdapter.handler.removeCallbacksAndMessages(null);
                    tbAdapter.isPicRefresh = false;
                } else if (newState == 1) {
                    tbAdapter.handler.removeCallbacksAndMessages(null);
                    KeyboardUtils.hideSoftInput(ChatActivity.this, mEditTextContent);
                    tbAdapter.isPicRefresh = true;
                    reset();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        super.init();
        customClickUtil = new CustomClickUtil(myList, null);
        // A long press on the list starts recording: after checkUserState and the audio and
        // storage permissions it sets triggerRecording and feeds voiceBtn a synthetic ACTION_DOWN
        // (action 0) at the point stored by the touch listener below, so the later moves and the
        // lift reach the button as one press.
        customClickUtil.setCustomGestureDetectorListener(new CustomClickUtil.CustomGestureDetectorListener() {
            @Override
            public void onLongPress(View view) {
                if (!checkUserState()) {
                    return;
                }
                // 长按列表开始录音
                PermissionUtils.requestWithTip(ChatActivity.this,
                        "需要录制音频和存储权限,用于录制音频和存储",
                        new PermissionUtils.OnGrantedListener() {
                            @Override
                            public void onGranted() {
                                triggerRecording = true;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                voiceBtn.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 0,
                                        downEvent.getX(), downY, 0));
                            }
                        }, "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
            }

            @Override
            public void onClick(View view) {
            }

            @Override
            public void onDoubleTap(MotionEvent event) {
            }
        });
        myList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // In bottom-sheet mode, unless recording, each touch goes to sendTouchEvent and is
                // consumed, so the list does not scroll.
                if (isBottomSheet && !triggerRecording) {
                    sendTouchEvent(view, event);
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        triggerRecording = false;
                    }
                    return true;
                }
                // The down event is copied because the long-press callback runs later and needs
                // its position.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downEvent = MotionEvent.obtain(event);
                    downY = event.getY();
                }
                // 录音中把触摸事件转给录音按钮
                if (triggerRecording) {
                    voiceBtn.onTouchEvent(MotionEvent.obtain(event));
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                // 双击列表时打开表情面板
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Two lifts within 200 ms act as a double tap; resetting the time to 0 keeps a
                    // third quick tap from counting as another double tap.
                    if (System.currentTimeMillis() - lastClickedTime < 200L) {
                        mess_iv.performClick();
                        lastClickedTime = 0L;
                    } else {
                        lastClickedTime = System.currentTimeMillis();
                    }
                }
                // Returning false after feeding the gesture helper lets the list still scroll on
                // the same events.
                customClickUtil.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Background precedence: a per-chat BGchat row for this user and friend, then the user's
     * global BGsetAll row, then the theme background colour. An empty per-chat path falls through
     * to the global setting and an empty global path to the colour; runs on each onResume.
     */
    private void setChatBG() {
        if (myList == null) {
            return;
        }
        try {
            List list = SugarRecord.find(BGchat.class, "creatid=? and sessionid=?",
                    ChatUtils.getCurrentUserId(), "" + destid);
            if (list != null && list.size() > 0) {
                BGchat bgChat = (BGchat) list.get(0);
                if ("".equals(bgChat.getBgchat())) {
                    setChatBGAll();
                } else {
                    // The stored image is decoded at full size with default options and set as the
                    // list background.
                    Bitmap bitmap = BitmapFactory.decodeFile(bgChat.getBgchat(), new BitmapFactory.Options());
                    myList.setBackground(new BitmapDrawable(bitmap));
                }
            } else {
                setChatBGAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setChatBGAll() {
        if (myList == null) {
            return;
        }
        try {
            List list = SugarRecord.find(BGsetAll.class, "creatid=?", ChatUtils.getCurrentUserId());
            if (list != null && list.size() > 0) {
                BGsetAll bgAll = (BGsetAll) list.get(0);
                if ("".equals(bgAll.getBgpath())) {
                    myList.setBackgroundColor(getResources().getColor(R.color.background));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(bgAll.getBgpath(), new BitmapFactory.Options());
                    myList.setBackground(new BitmapDrawable(bitmap));
                }
            } else {
                myList.setBackgroundColor(getResources().getColor(R.color.background));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the list from transparent to opaque over one second.
     */
    private void startPropertyAnim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(myList, "alpha", 0.0F, 1.0F);
        animator.setDuration(1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                String value = "" + ((Float) valueAnimator.getAnimatedValue()).floatValue();
            }
        });
        animator.start();
    }

    /**
     * Shows a non-cancellable confirmation; only the positive button withdraws the item, setting
     * sendmsgId first as withdrawMsg needs.
     */
    private void showSexAgreeTipDialog(String tip, final ImMessage item) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.buildAlertView();
        dialogBuilder.setTitle("");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(tip);
        dialogBuilder.setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendmsgId = item.getMsgId();
                withdrawMsg(item.getId());
            }
        });
        dialogBuilder.setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialogBuilder.show();
    }


    /**
     * Builds a new CommentMenuPopup for each long press, anchored below the pressed view with a
     * transparent background, and wires its six callbacks. The callback names are the popup's
     * slots; the action each one runs here is given by its branches.
     */
    public void initToPopup(final View v, final boolean isCan, final int
            msgType, String fanyiId, boolean isSendBySelf) {
        mChatBubblePopup = new CommentMenuPopup(this,
                isSendBySelf
        );

        // The popup receives withdraw permission, sender side, message type, speaker state and
        // translation id along with the context.
        mChatBubblePopup.updateMenu(this, isCan, isSendBySelf, msgType, isspeakerphone, fanyiId);
        mChatBubblePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChatBubblePopup.setOutSideTouchable(true);
        mChatBubblePopup.setOutSideDismiss(true);
        mChatBubblePopup.setBackgroundColor(Color.TRANSPARENT);
        mChatBubblePopup.showPopupWindow(v);


        mChatBubblePopup.setOnCommentPopupClickListener(new CommentMenuPopup.CommentMenuListener() {
            @Override
            public void onReply(View view, TextView textView) {
                // Forwards these types through SelecteLocalFriendActivity with tag 11 and the
                // chosen message; for type 16, the voice type sendVoice builds, it flips the
                // speaker state and shows which output is now used.
                if (msgType == 2 || msgType == 3 || msgType == 4
                        || msgType == 34 || msgType == 29 || msgType == 30) {
                    Intent intent = new Intent(ChatActivity.this, SelecteLocalFriendActivity.class);
                    intent.putExtra("tag", 11);
                    intent.putExtra("msg", choseimMessage);
                    startActivityForResult(intent, REQUST_SENDTOFRIEND);
                } else if (msgType == 16) {
                    if (isspeakerphone == false) {
                        speakerBt.setImageDrawable(getResources().getDrawable(R.mipmap.speaker_nomarl));
                        isspeakerphone = true;
                        ToastUtils2.show(getResources().getString(R.string.goto_tt));
                    } else {
                        isspeakerphone = false;
                        ToastUtils2.show(getResources().getString(R.string.goto_mt));
                    }
                }
            }

            @Override
            public void onDelete(View view, TextView textView) {
                // Type 3 opens the image file after resolving its url, type 34 copies its text to
                // the clipboard with a toast when the text is not empty, and other types only get
                // a toast.
                if (msgType == 3) {

                    final ImMessage imMessage = choseimMessage;
                    String str1 = imMessage.toString();
                    String fileUrl = imMessage.getContent().getFileUrl();
                    fileUrl = ImageLoader.resolvePath(fileUrl);
                    ImageLoader.openFile(ChatActivity.this, fileUrl);
                } else if (msgType == 34) {
                    if (choseimMessage != null) {
                        try {
                            String collectTxt = "";
                            if (choseimMessage.getContent() != null) {
                                collectTxt = choseimMessage.getContent().getMsgString();
                            }
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context
                                    .CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", collectTxt));
                            if (collectTxt != null && !"".equals(collectTxt)) {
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

            @Override
            public void onCancel(View view, TextView textView) {
                // Saves the chosen message's text as a CommonEntity row and refreshes listv; a
                // message without content throws and is only printed.
                try {
                    String cancelTxt = choseimMessage.getContent().getMsgString();
                    CommonEntity item = new CommonEntity();
                    item.setContent(cancelTxt);
                    item.save();
                    listv.updataData();
                    ToastUtils2.show("");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCopy(View view, TextView textView) {
                // Adds the message to the server collection. The action code follows the type: 2
                // or 34 give "1" with the content string, 3 gives "2" with the file url, 16 gives
                // "3" with the content string, 30 gives "4" with the video url; other types get a
                // toast and nothing is sent.
                if (choseimMessage != null) {
                    String curaction = "";
                    String addurl = choseimMessage.getContent().getFileUrl();
                    Integer messageType = choseimMessage.getMessageType();
                    if (messageType == 2 | messageType == 34) {
                        curaction = "1";
                        addurl = choseimMessage.getContentString();
                    } else if (messageType == 3) {
                        curaction = "2";
                    } else if (messageType == 16) {
                        curaction = "3";
                        addurl = choseimMessage.getContentString();
                    } else if (messageType == 30) {
                        curaction = "4";
                        addurl = choseimMessage.getContent().getVideoUrl();
                    } else {
                        ToastUtils2.show(getResources().getString(R.string.message_nocoll));
                        return;
                    }

                    if (!"".equals(curaction)) {
                        String Content = "content===" + choseimMessage.getContent();
                    }

                    String headurl = choseimMessage.getContent().getImageIconUrl();

                    mPgService.addcolaction(curaction, headurl, addurl, choseimMessage.getContent()
                                    .getFromName(), ChatUtils.getCurrentUserId(),
                            choseimMessage.getFromId() + "")
                            .subscribe(new ErrorObserver<ValidateEntivity>() {
                                @Override
                                protected void onApiError(ApiException e) {
                                    ToastUtils2.show(e.getDisplayMessage());
                                }

                                @Override
                                protected void onSuccess(ValidateEntivity entivity) {
                                    if (entivity != null) ToastUtils2.show(entivity.getInfo());
                                }
                            });
                }
            }

            @Override
            public void onEdit(View view, TextView textView) {
                // With isCan set, the message is withdrawn; for an image, the BitmapRepeatEntity
                // row that sendImage stored with the file path as its md5 and this destid is
                // deleted first. Without isCan, the message is only deleted locally: the database
                // row by sendMsgId, then the first list row with the same msgId.
                if (isCan) {
                    if (msgType == 3) {
                        try {
                            QueryBuilder<BitmapRepeatEntity>
                                    queryBuilder =
                                    mDaoSession.getBitmapRepeatEntityDao()
                                            .queryBuilder();
                            queryBuilder.where(BitmapRepeatEntityDao.Properties.MD5.eq
                                            (choseimMessage.getContent().getFilePath()),
                                    BitmapRepeatEntityDao.Properties
                                            .DestId.eq(destid));
                            List<BitmapRepeatEntity> list = queryBuilder.list();
                            if (list.size() > 0) {
                                mDaoSession.delete(list.get(0));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    withdrawMsg(sendMsgId);
                } else {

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
                }
            }

            @Override
            public void onCollect(View view, TextView textView) {
                // Copies the text of a type-34 message to the clipboard, with a toast when it is
                // not empty.
                if (msgType == 34 && choseimMessage != null) {
                    try {
                        String faceTxt = "";
                        if (choseimMessage.getContent() != null) {
                            faceTxt = choseimMessage.getContent().getMsgString();
                        }
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context
                                .CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", faceTxt));
                        if (faceTxt != null && !"".equals(faceTxt)) {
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
     * Sends the message handed in through the "msg" extra to this friend with a new UUID id and
     * server time, reusing its content and type but replacing the head url. Clearing getimsg
     * afterwards keeps later page loads from sending it again; runs on the pulltoLoadmore thread.
     */
    private void senmsgtoFriend() {
        MessageContent content = getimsg.getContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        ImMessage message = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1, destid,
                ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(),
                content, getimsg.getMessageType(), ChatTimeUtils.getServerTime());
        String msgInfo = message.toString() + "";
        sendMsgManager.handleSendResult(message, isCanNotSendMsg());
        getimsg = null;
    }


    /**
     * Loads page `page` of `number` messages for this user pair and prepends them to tblist on the
     * UI thread. The page counts down: after a non-empty page it is decremented, and page 0 means
     * nothing older is left, so pull-to-refresh is switched off. An empty page above 0 is skipped
     * by decrementing and loading again. isDown stays true until sendSuccess(273) clears it.
     */
    protected void loadIMmessage() {

        isDown = true;
        final List<ImMessage> imMessages = ImMessageHandler.getInstance().loadMessages
                (fromid + "", destid + "", page, number);

        if (imMessages != null) {
            // Bottom-sheet mode keeps only the newest five: 20 loaded messages become those at
            // indices 15 to 19.
            if (isBottomSheet) {
                List<ImMessage> newtblist = new ArrayList<>();
                if (imMessages.size() > 5) {
                    for (int i = imMessages.size() - 5; i < imMessages.size(); i++) {
                        newtblist.add(imMessages.get(i));
                    }
                    imMessages.clear();
                    imMessages.addAll(newtblist);
                }
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (imMessages != null && imMessages.size() > 0) {
                    // The new page goes first and the existing rows after it, so older messages
                    // sit on top; position records how many rows were prepended.
                    position = imMessages.size();
                    String position1 = "" + position;
                    imMessages.addAll(tblist);
                    tblist.clear();
                    tblist.addAll(imMessages);
                    tbsizes = tblist.size();

                    // The first visible row is saved before the adapter redraws so that
                    // sendSuccess(273) can restore its offset.
                    try {
                        if (wcLinearLayoutManger != null) {
                            visibPosition = wcLinearLayoutManger.findFirstVisibleItemPosition();
                            v = myList.getChildAt(visibPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Read marks that arrived before the messages were shown are stored as
                    // ReadedEntity rows. Each row matching a loaded msgId marks that message read
                    // in the database and in memory, and is then deleted so it applies once. Runs
                    // off the UI thread and redraws the adapter only when such rows existed.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<ReadedEntity> readedEntities = SugarRecord.find
                                    (ReadedEntity.class, "BELONG_TO = ?", myID + "");
                            if (readedEntities.size() > 0) {
                                for (int i = 0; i < readedEntities.size(); i++) {
                                    for (int j = 0; j < imMessages.size(); j++) {
                                        if (readedEntities.get(i).getMsgid().equals(imMessages.get(j).getMsgId())) {
                                            List<ImMessage> imsg = SugarRecord.find(ImMessage.class,
                                                    "MSG_ID =?", imMessages.get(j).getMsgId());
                                            if (imsg.size() > 0) {
                                                imsg.get(0).setRead(true);
                                                imsg.get(0).save();
                                            }
                                            imMessages.get(j).setRead(true);
                                            readedEntities.get(i).delete();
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

                    // Read status is refreshed without a full refresh before code 273 finishes the
                    // load.
                    updateReadShow(false);
                    sendSuccess(273, null);

                    if (isBottomSheet) {
                        myList.setPullRefreshEnabled(false);
                    } else {
                        // With page at 0 the pull header is hidden and pull-to-refresh disabled;
                        // otherwise the next pull loads the page below.
                        if (page == 0) {// 没有更多消息了，隐藏掉下拉刷新
                            pullList.refreshComplete();
                            pullList.setPullGone();
                            myList.setPullRefreshEnabled(false);
                        } else {
                            pullList.setPull();
                            myList.setPullRefreshEnabled(true);
                            page--;
                        }
                    }

                } else {

                    if (isBottomSheet) {
                        myList.setPullRefreshEnabled(false);
                    } else {
                        // An empty result with page above 0 tries the next lower page straight
                        // away, so runs of empty pages are skipped in one pull.
                        if (page <= 0) {// 没有更多消息了，隐藏掉下拉刷新
                            pullList.refreshComplete();
                            pullList.setPullGone();
                            myList.setPullRefreshEnabled(false);
                        } else {
                            page--;
                            loadIMmessage();
                        }
                    }
                }

                // With no messages the can-speak tip is shown and its shown flag stored in
                // preferences; otherwise it is hidden.
                if (tblist.size() == 0) {
                    tvCanSpeakTip.setVisibility(View.VISIBLE);
                    SpUtils.put(ChatActivity.this, "tvCanSpeakTipIsShow", Boolean.TRUE);
                } else {
                    tvCanSpeakTip.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void loadRecords() {
        pulltoLoadmore();
    }

    /**
     * The callback receives the clicked message and the id so it can open the packet or show its
     * details.
     */
    public void getRedPacketHistory(final String id, final ImMessage mRedPacketMessage) {

        mPgService.getRedPacketHistory(id, ChatUtils.getCurrentUserId()).subscribe(new RedPacketHistoryCallback(ChatActivity.this, mRedPacketMessage,
                id));
    }

    /**
     * Wraps the base context so AUDIO_SERVICE requests return the application context's
     * AudioManager, while every other service still comes from the activity's own context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {

            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.right, R.id.linear_bottom_kl})
    public void onClick(View view) {
        // The bottom bar copies its shown text into the input when that text is not empty and
        // hides itself; back hides the keyboard and finishes; the right icon opens ChatMgrActivity
        // with request code 1008.
        int id = view.getId();
        if (id == R.id.linear_bottom_kl) {
            String s = txt_kl_content.getText().toString();
            if (null != s && !"".equals(s)) {
                mEditTextContent.setText(s);
            }

            linear_bottom_kl.setVisibility(View.GONE);
        } else if (id == R.id.pre_v_back) {
            ActivityUtils.hideKeyboard(this);
            scrollToFinishActivity();
        } else if (id == R.id.right) {
            Bundle bundle = new Bundle();
            bundle.putLong("destid", destid);
            startActivityForResult(ChatMgrActivity.class, 1008, bundle);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any input text shows the send button and hides the emoji button; an empty input does the
        // opposite.
        if (s.length() > 0) {
            mess_iv.setVisibility(View.GONE);
            sendBtn.setVisibility(View.VISIBLE);

        } else {
            mess_iv.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Saves the draft, detaches the sender callback and resets the static fields (firstTag, layout
     * managers, saved view) that would otherwise carry over to the next chat screen, since statics
     * outlive this instance.
     */
    @Override
    protected void onDestroy() {
        ProximityAudioPlayer.getInstance().release();
        setDraft(true);
        BaseApp.isChatActivityLive = false;//记录当前聊天页面被注销
        if (sendMsgManager != null) {
            sendMsgManager.setCallback(null);
        }
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//不保持屏幕不黑屏

        tblist.clear();
        if (tbAdapter != null) {
            tbAdapter.notifyDataSetChanged();
        }
        firstTag = -1;
        wcLinearLayoutManger = null;
        layoutManager = null;
        getimsg = null;
        v = null;

        if (DialogHelper.commonDialog != null) {
            DialogHelper.commonDialog.dismiss();
            DialogHelper.commonDialog = null;
        }

        // The header animator is cancelled before the header and footer views are removed.
        if (myList.refreshHeader != null && myList.refreshHeader.animator != null) {
            myList.refreshHeader.animator.cancel();
        }
        myList.setheadNull();
        myList.removeAllHeaderViews();
        myList.removeAllFooterViews();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open image preview, then a visible tbbv panel (restoring the add
        // icon); only when neither is open does the base class handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BasePopupView popupView = tbAdapter.getImagePreviewPopupView();
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
                return true;
            }

            if (tbbv.getVisibility() == View.VISIBLE) {
                tbbv.setVisibility(View.GONE);
                mess_iv.setImageResource(R.mipmap.icon_add);
                return true;
            }
        }
        super.onKeyDown(keyCode, event);
        return false;
    }


    @Override
    protected void onResume() {
        // Marks this friend as the open chat in BaseApp.destid, re-binds the emoji SDK released in
        // onPause, applies the background, refreshes read status and rebuilds the command red
        // packet cache.
        super.onResume();
        BaseApp.destid = destid;

        activityRootView.addOnLayoutChangeListener(this);
        initBQmm();

        setChatBG();


        updateReadShow(true);
        initRedKLMessage();
    }


    /**
     * Runs ReadStatusUpdater on a new thread; refresh is passed through to it. A failure to start
     * the thread is only printed.
     */
    private void updateReadShow(boolean refresh) {
        try {
            Thread readThread = new Thread(new ReadStatusUpdater(this, refresh));
            readThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * 清除会话未读数
     * */
    private void clearMessage() {
        // On a background thread, zeroes this conversation's unread count in its session entry and
        // posts 1003 on EventBus; nothing is saved or posted when the session is missing or its
        // count is already 0. Called from onStop.
        new Thread(new Runnable() {

            @Override
            public void run() {
                final MessageEntivity items = ReplyListManager.getInstance().findFriendSession(fromid + "",
                        destid + "", myID + "");
                if (items != null && items.getMessageNum() > 0) {
                    items.setMessageNum(0L);
                    SugarRecord.save(items);
                    EventBus.getDefault().post(1003);
                }
            }
        }).start();


    }

    /**
     * With save true, writes the input text into both the DraftEntry row and the session entry's
     * draft field, posting 1003 when the session exists; an empty input clears both. With save
     * false, reads the DraftEntry and on the UI thread fills the input, or, when the stored text
     * is empty, deletes the row and clears a non-empty session draft. onDestroy saves and onStart
     * restores.
     */
    private void setDraft(final boolean save) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (save) {
                        DraftEntry draft = DraftEntry.getDraft(destid, myID + "");
                        final String strTxt = mEditTextContent.getText().toString();

                        MessageEntivity msgItem = ReplyListManager.getInstance()
                                .findFriendSession(fromid + "",
                                        destid + "", myID + "");

                        if (TextUtils.isEmpty(strTxt)) {
                            if (msgItem != null) {
                                msgItem.setDraft("");
                                SugarRecord.save(msgItem);
                                EventBus.getDefault().post(1003);
                            }
                            if (draft != null)
                                draft.delete();
                        } else {
                            if (msgItem != null) {
                                msgItem.setDraft(strTxt + "");
                                SugarRecord.save(msgItem);
                                EventBus.getDefault().post(1003);
                            }
                            if (draft != null) {
                                draft.setMsgString(strTxt);
                                draft.save();
                            } else
                                DraftEntry.setDraft(destid, myID + "", strTxt);

                        }
                    } else {
                        final DraftEntry draft = DraftEntry.getDraft(destid, myID + "");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (draft != null) {
                                    if (!TextUtils.isEmpty(draft.getMsgString())) {
                                        mEditTextContent.setText(draft.getMsgString());
                                        tv_press_to_send_voice_tip.setVisibility(View.GONE);
                                    } else {
                                        SugarRecord.delete(draft);
                                        MessageEntivity msgItem = ReplyListManager
                                                .getInstance()
                                                .findFriendSession(
                                                        fromid + "",
                                                        destid + "",
                                                        myID + "");

                                        if (msgItem != null) {
                                            if (!TextUtils.isEmpty(msgItem.getDraft())) {
                                                msgItem.setDraft("");
                                                SugarRecord.save(msgItem);
                                                EventBus.getDefault().post(1003);
                                            }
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

    @Override
    public void onStart() {
        super.onStart();
        if (tbAdapter != null) {
            tbAdapter.stopPlayVoice();
        }
        setDraft(false);

    }

    /**
     * Receives the same String events as onFinish. "1103" empties the list and disables
     * pull-to-refresh, "1111" and "1101" close the chat, "1113" sets BaseApp.destid to this friend
     * again, "11102" stops the playing voice row, and "11101" is accepted and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void onClearEvent(String baseString) {
        if (baseString.equals("1103")) {
            try {
                tblist.clear();
                myList.setPullRefreshEnabled(false);
                tbAdapter.notifyDataSetChanged();
                ToastUtils2.show(getString(R.string.chat_history_clean_success));
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (baseString.equals("1111")) {
            scrollToFinishActivity();

        } else if (baseString.equals("1113")) {
            BaseApp.destid = destid;
        } else if (baseString.equals("11101")) {
        } else if (baseString.equals("11102")) {
            if (playingItemvoice != -1) {
                setstopvoice(playingItemvoice);
            }

        } else if ("1101".equals(baseString)) {
            finish();
        }
    }

    /**
     * Opens a red packet on the server when the network is available. On success it dismisses the
     * packet dialog, marks matching messages opened through initRedKLOpenFns, fetches the history
     * and opens the detail screen; errors show the server message.
     */
    public void openRedPacket(final String redPacketid) {
        if (!ChatUtils.checkNetwork(ChatActivity.this)) {
            return;
        }

        mPgService.openRedPacket(redPacketid, ChatUtils.getCurrentUserId())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());

                    }

                    @Override
                    protected void onSuccess(String model) {
                        if (redDialog != null) {
                            redDialog.dismiss();
                        }
                        initRedKLOpenFns(redPacketid);
                        mPgService.getRedPacketHistory(redPacketid, ChatUtils.getCurrentUserId())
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
     * Passes upload progress to the adapter, keyed by the msgId of the message being uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oncommitLenght(FileProEtivity etivity) {
        String commitSize = "" + etivity.getCommitsize();
        tbAdapter.setProgressint(etivity.getCommitsize(), etivity.getLenth(), etivity.getMsgID());
    }


    /**
     * Handles messages saved or received for any chat: only fromType 1 is used, and a message
     * belongs here when this user sent it to destid or it came from destid. For received messages,
     * a non-empty head url or sender name that differs from the cached friend reloads the friend
     * record before the message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(final ImMessage imMessage) {
        if (imMessage.getFromType() != 1) {
            return;
        }
        if (imMessage.isSendBySelf()) {
            if (imMessage.getDestId() != destid) return;
        } else {
            if (imMessage.getFromId() != destid) return;

            // 对方头像或昵称变化时刷新好友信息
            if (idFriendsInfo != null) {
                boolean b1 = !TextUtils.isEmpty(imMessage.getContent().getImageIconUrl())
                        && !TextUtils.equals(imMessage.getContent().getImageIconUrl(),
                        idFriendsInfo.getHeadUrl());
                boolean b2 = !TextUtils.isEmpty(imMessage.getContent().getFromName())
                        && !TextUtils.equals(imMessage.getContent().getFromName(),
                        idFriendsInfo.getNickName());

                if (b1 || b2) {
                    idFriendsInfo = ImFriendDao.getInstance().getFriendItem(destid + "");
                    friendHeadUrl = idFriendsInfo.getHeadUrl();
                    friendName = ChatUtils.getFriendDisplayName(idFriendsInfo);
                    tbAdapter.setFriendnickname(friendName);
                    tbAdapter.setFriendHeadUrl(friendHeadUrl);
                }
            }
        }


        // The type picks how the message reaches tblist; types not listed are ignored.
        switch (imMessage.getMessageType()) {
            case 2:
            case 3:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;

            case 16: {
                String beforesize = tblist.size() + "";
                tblist.add(imMessage);

                String size = tblist.size() + "";
                sendSuccess(4369, null);
                break;
            }

            case 28:
            case 29:
            case 34:
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;

            // File messages (the type sendFile builds) are added at once. With storage permission
            // and no local copy, the file is downloaded on a new thread, the stored row with the
            // same id is deleted and the updated message saved in its place, and code 222 redraws
            // the list; an existing local file is only marked finished.
            case 4: {
                final MessageContent fileContent = imMessage.getContent();

                tblist.add(imMessage);

                if (PermissionRequest.isGranted(ChatActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE") && fileContent != null) {
                    final String fileUrl = fileContent.getFileUrl();
                    if (!ChatUtils.isLocalFileExists(fileUrl)) {

                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String newFileName = FileTransfer.downloadFile
                                        (fileUrl, 1314, imMessage
                                                .getMsgId());

                                fileContent.setFilished(true);
                                fileContent.setFileUrl(newFileName);
                                imMessage.setContent(fileContent);
                                ImMessage unique = SugarRecord.findById(ImMessage.class,
                                        imMessage
                                                .getId());


                                if (unique != null) {
                                    unique.delete();
                                }
                                imMessage.save();
                                sendSuccess(222, null);
                            }
                        });
                        thread.start();
                    } else {
                        fileContent.setFilished(true);
                        imMessage.setContent(fileContent);

                    }
                }
                sendSuccess(4369, null);
                break;
            }

            // Only the first list row with the same msgId is changed, and only in memory; the
            // redraw follows the loop.
            case 100022:
                //更新已撤回的消息
                for (int i = 0; i < tblist.size(); i++) {
                    if (TextUtils.equals(tblist.get(i).getMsgId(), imMessage.getMsgId())) {
                        tblist.get(i).setMessageType(100022);
                        tblist.get(i).getContent().setMsgString("您撤回了一条消息");
                        break;
                    }

                }
                tbAdapter.notifyDataSetChanged();
                break;

            // A withdraw notice (the type withdrawMsg sends) names the withdrawn message in its
            // content msgId; that row is removed from the list and the database, and the notice is
            // appended at the end.
            case 32: {
                MessageContent content1 = imMessage.getContent();
                for (int i = 0; i < tblist.size(); i++) {
                    ImMessage tblistitm = tblist.get(i);

                    if (tblistitm.getMsgId().equals(content1.getMsgId())) {
                        tblist.remove(i);
                        tblistitm.delete();
                        break;
                    }
                }
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;
            }

            // Runs on a new thread: each array element names one message by the value optString
            // reads; the matching list row is marked read, the receipt is deleted from the
            // database by its own msgId, and on the UI thread the matched row is redrawn at list
            // index plus one before read status is refreshed.
            case 33:
                // 已读回执
                new Thread(new Runnable() {

                    public void run() {
                        try {
                            JSONArray jsonArray = new JSONArray(imMessage
                                    .getContentString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String optString = jsonObject.optString("");

                                int index = -1;
                                for (int j = 0; j < tblist.size(); j++) {
                                    ImMessage imMessage2 = tblist.get(j);
                                    if (imMessage2.getMsgId().equals(optString)) {
                                        imMessage2.setRead(true);
                                        tblist.set(j, imMessage2);
                                        index = j;
                                        break;
                                    }
                                }
                                List<ImMessage> tempArr = SugarRecord.find(ImMessage.class,
                                        "MSG_ID = ? ", imMessage.getMsgId());
                                if (tempArr.size() > 0) {
                                    tempArr.get(0).delete();
                                }

                                final int a = index;
                                runOnUiThread(new Runnable() {

                                    public void run() {

                                        try {
                                            if (-1 != a) {
                                                tbAdapter.notifyItemRangeChanged(a + 1, 1);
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

            // These types are appended as they are and the list scrolls down; a type-444444 tip
            // first removes earlier tips with the same text from the list and database.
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
                //防止重复
                if (imMessage.getMessageType() == 444444) {
                    for (int i = 0; i < tblist.size(); i++) {
                        ImMessage item = tblist.get(i);
                        if (item.getMessageType() == 444444 &&
                                TextUtils.equals(item.getContent().getMsgString(), imMessage
                                        .getContent().getMsgString())) {
                            tblist.remove(i);
                            SugarRecord.delete(item);
                        }
                    }
                }

                //添加
                tblist.add(imMessage);
                sendSuccess(4369, null);
                break;

            default:
                break;
        }

        // The can-speak tip follows the list: shown and flagged in preferences when empty, hidden
        // otherwise.
        if (tblist.size() == 0) {
            tvCanSpeakTip.setVisibility(View.VISIBLE);
            SpUtils.put(ChatActivity.this, "tvCanSpeakTipIsShow", Boolean.TRUE);
        } else {
            tvCanSpeakTip.setVisibility(View.GONE);
        }


    }

    /**
     * 发送单条消息
     */
    protected void sendMsg(MessageContent MessageContent, int messageType) {
        // Checks the text's sensitivity level first: level 1 reports the text through
        // uploadAuthMsg, level 2 also starts uploadAuth when the user is not yet authorised. The
        // report is made even when checkUserState then stops the send. The built message gets a
        // UUID id and local time; the group assistant fans it out, otherwise it carries both
        // users' YxIds and goes to the sender. Last, the text is checked against command red
        // packets.
        if (MessageContent == null) {
            return;
        }

        int level = ChatUtils.checkSensitiveLevel(MessageContent.getMsgString());
        if (level == 1) {//1级敏感词
            uploadAuthMsg(MessageContent.getMsgString());
        } else if (level == 2) {//2级敏感词
            if (ChatUtils.getCurrentUser().getIsAuth() != 1) {
                uploadAuth();
            }
            uploadAuthMsg(MessageContent.getMsgString());
        }

        if (!ChatActivity.this.checkUserState()) {
            return;
        }
        sendSuccess(256, null);
        MessageContent.setImageIconUrl(userEntivity.getHeadUrl());
        ImMessage message = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                destid, "", "", MessageContent, messageType, System
                .currentTimeMillis());


        if (isGroupAssistant) {
            sendGroupAssistant(message);
        } else {
            message.setFromYxId(ChatUtils.getCurrentUser().getYxId());
            message.setDestYxId(idFriendsInfo.getYxId());
            boolean isCanNotSendMsg = isCanNotSendMsg();
            sendMsgManager.handleSendResult(message, isCanNotSendMsg);
        }

        try {
            openklRed(MessageContent.getMsgString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a copy of the message to each id in the comma-separated ids extra: "12,34" gives two
     * messages with ids "1-12-<fromid>-<ms>" and "1-34-<fromid>-<ms>", each with server time and
     * false for isCanNotSendMsg. A toast and finish follow; nothing happens when ids is empty.
     */
    private void sendGroupAssistant(ImMessage message) {
        if (!TextUtils.isEmpty(ids)) {
            String[] split = ids.split(",");

            for (int i = 0; i < split.length; i++) {
                String id = split[i];
                ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem(id);

                ImMessage itemIms = ChatUtils.buildMessage(2, 1, 1 + "-" + id + "-" +
                                fromid + "-" + System.currentTimeMillis(), fromid,
                        1, Long.parseLong(id), ChatUtils.getCurrentUser().getYxId(),
                        friendItem.getYxId(),
                        message.getContent(), message
                                .getMessageType(), ChatTimeUtils
                                .getServerTime());

                sendMsgManager.handleSendResult(itemIms, false);

            }
            ToastUtils2.show("");
            finish();


        }
    }

    /**
     * Sends non-empty content as a type-34 text message with a UUID id, then checks it against
     * command red packets; null or empty content does nothing.
     */
    protected void sendMsgTime(String content, int messageType, int toChatWhichGroupUserId) {
        String contents = content;
        if (null != contents && !contents.equals("")) {
            sendSuccess(256, null);
            String msgId = 1 + "-" + toChatWhichGroupUserId + "-" + fromid + "-" + System
                    .currentTimeMillis();
            String headUrl = "sendMsg: ----头像头像头像--------userEntivity.getHeadUrl()=" + userEntivity.getHeadUrl();
            MessageContent MessageContent = new MessageContent();
            MessageContent.setMsgString(contents);
            MessageContent.setImageIconUrl(userEntivity.getHeadUrl());

            ImMessage message1 = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                    destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(),
                    MessageContent, 34, System
                            .currentTimeMillis());


            sendMsgManager.handleSendResult(message1, isCanNotSendMsg());
            try {
                openklRed(MessageContent.getMsgString());
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    @Override
    protected void sendMessage(String content) {
    }

    @Override
    public void onRefresh() {
        pulltoLoadmore();

    }

    /**
     * Loads a page on a new thread (loadIMmessage posts its own UI work), then sends a pending
     * forwarded message if one is waiting.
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

    @Override
    public void onLoadMore() {

    }

    /**
     * Only type 4113 acts: it shows a toast and removes the last list row, which is the row just
     * added for the failed send.
     */
    public void sendError(final int type, ImMessage imMessage) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    tbAdapter.getItemCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // 被禁言时撤掉刚加入的消息
                if (type == 4113) {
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

    @Override
    public void onFinished(float seconds, String filePath) {
        sendVoice(seconds, filePath);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The keyboard is taken as open when more than a quarter of the screen is below the root's
        // bottom: with a 2000 px screen and bottom at 1200, 800 > 500. Then, or when the emoji
        // keyboard or tbbv panel shows, the list scrolls to its end unless the first load is still
        // pending.
        if (screenHeight / 4 < screenHeight - bottom || bqmmKeyboard.getVisibility() == View.VISIBLE || tbbv
                .getVisibility() == View.VISIBLE) {

            if (tblist.size() > 0) {
                if (firstTag != -1) {
                    myList.smoothScrollToPosition(tblist.size());
                }

            }

        }

    }


    /**
     * Called by the sender and by this class from any thread; the work always moves to the UI
     * thread. 4369 redraws and scrolls to the end after a message is appended, 273 finishes a page
     * load, 222 only redraws; other codes do nothing here.
     */
    @Override
    public void sendSuccess(final int code, ImMessage imMessage) {
        ChatActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int itemCount = 0;
                try {
                    itemCount = tbAdapter.getItemCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                switch (code) {
                    case 4369:
                        tbAdapter.isPicRefresh = true;
                        try {
                            tbAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        myList.smoothScrollToPosition(itemCount);
                        // The list may still be transparent when the first message arrives before
                        // the first load completes, so it is shown at once.
                        if (firstTag == -1) {//第一次发消息才做渐现处理
                            myList.setAlpha(1.0F);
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
                        // The fade-in waits longer for longer lists: 3 rows wait 80 ms, 6 rows 180
                        // ms, 10 rows 400 ms.
                        final int showItemDurationTime;
                        if (tblist.size() <= 4) {
                            showItemDurationTime = 80;
                        } else if (tblist.size() < 8) {
                            showItemDurationTime = 180;
                        } else {
                            showItemDurationTime = 400;
                        }

                        viewBack.getLayoutParams();

                        if (firstTag == -1) {

                            myList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myList.setAlpha(1.0F);
                                }
                            }, showItemDurationTime);
                        }

                        // When the adapter holds at most one page (count ≤ number) the list
                        // scrolls to its end 50 ms later; after a later page is prepended it
                        // instead positions row 15 at the saved view's top offset.
                        int count = tbAdapter.getItemCount();
                        if (count <= number) {
                            myList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myList.smoothScrollToPosition(tbAdapter.getItemCount());
                                }
                            }, 50L);
                        } else {
                            if (v != null) {
                                if (firstTag != -1) {
                                    int top = v.getTop();
                                    wcLinearLayoutManger.scrollToPositionWithOffset(15, top);
                                }
                            }
                        }

                        isDown = false;
                        // The first completed load moves firstTag from -1 to 0, which switches off
                        // the first-load behaviour above.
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
                    default:
                        break;
                }

            }
        });

    }


    /**
     * Creates the AA collection on the server for this friend; on success it sends a type-40
     * message with the returned amount, count, total and transaction id. The progress is hidden in
     * both outcomes, and the field seconds is copied in as the voice time.
     */
    @Override
    protected void sendAAcollection(final String money, final String strdestids
            , final String shu, final String note) {
        mPgService.aaTrans(money, destid + "", "1", shu, strdestids, ChatUtils.getCurrentUserId())
                .subscribe(new ErrorObserver<AAentivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        hideProgress();
                        ToastUtils2.show(getResources().getString(R.string.net_error));
                    }

                    @Override
                    protected void onSuccess(AAentivity AAentivity) {
                        hideProgress();
                        MessageContent content = new MessageContent();
                        content.setUserVoiceTime(seconds);
                        content.setAmt(AAentivity.getAmt());
                        content.setMsg(AAentivity.getMsg());
                        content.setCounts(AAentivity.getCounts());
                        content.setTotalAmt(AAentivity.getTotalAmt());
                        content.setTransId(AAentivity.getTransId());
                        content.setFromName(ChatUtils.getCurrentUser().getNickName());
                        content.setImageIconUrl(userEntivity.getHeadUrl());
                        String msgId = destid + "-" + fromid + "-" + System.currentTimeMillis();
                        ImMessage imMessage = ChatUtils.buildMessage(2, 1, msgId,
                                fromid, 1
                                , destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(),
                                content
                                , 40,
                                System.currentTimeMillis());

                        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());

                    }


                });
    }

    @Override
    protected void sendCallVideo() {
        // Blocked calls return at once; otherwise the call starts with the server's call sign and
        // destid as target, true meaning video.
        if (isCanNotCall()) {
            return;
        }
        CallHelper.startCall(this, ServerConfig.getInstance().getCallSign(), "" + destid, true);
    }

    @Override
    protected void sendCallVoice() {
        // Same as sendCallVideo with false, giving a voice-only call.
        if (isCanNotCall()) {
            return;
        }
        CallHelper.startCall(this, ServerConfig.getInstance().getCallSign(), "" + destid, false);
    }

    @Override
    protected void sendSexAgreeMsg(int status, String msgid) {
        MessageContent messageContent = new MessageContent();
        messageContent.setSexStatus(status);
        messageContent.setMsgString(msgid);
        sendMsg(messageContent, 34);
    }

    /*
     * 停止语音播放
     */
    private void setstopvoice(int positiopn) {
        View view = findViewById(positiopn);
        // the voice view carries its list position as its id; a row off screen is not found,
        // and the adapter's stop below draws it idle when it is bound again
        int itemViewType = view == null ? -1 : tbAdapter.getItemViewType(positiopn);
        if (itemViewType == 16) {
            view.setBackgroundResource(R.mipmap.adj);
        } else if (itemViewType == 16) {
            view.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        }
        // Playback is stopped through the adapter whether or not the row's view was found.
        tbAdapter.stopPlayVoice(false);
    }


    /**
     * 发送图片
     */
    @Override
    protected void sendImage(File file) {
        BitmapRepeatEntity item = new BitmapRepeatEntity();
        item.setDate(System.currentTimeMillis());
        item.setDestId(destid + "");
        item.setFromId(ChatUtils.getCurrentUserId());
        item.setMd5(file.getPath());
        mDaoSession.getBitmapRepeatEntityDao().insertOrReplaceInTx(item);

        MessageContent MessageContent = new MessageContent();
        MessageContent.setImageIconUrl(userEntivity.getHeadUrl());
        MessageContent.setFilePath(file.getPath());
        String imgurl = file.getPath() + "";
        ImMessage imessage = ChatUtils.buildMessage(2, 1
                , 1 + "-" + destid + "-" + fromid + "-" + System.currentTimeMillis(), fromid, 1,
                destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(),
                MessageContent,
                3, System.currentTimeMillis());
        imgfilePath = file.getPath();
        if (isGroupAssistant) {
            sendGroupAssistant(imessage);
        } else {
            sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());
        }

    }

    /**
     * 发送文件
     */
    @Override
    protected void sendFile(String fileName) {
        MessageContent MessageContent = new MessageContent();
        String[] split = fileName.split("/");
        String s = split[split.length - 1];
        MessageContent.setFileName(s);
        try {
            //获得文件的大小
            InputStream stream = new FileInputStream(new File(fileName));
            // Size text has two decimals and no unit: 524288 bytes gives "512.00" (KB) and 2097152
            // gives "2.00" (MB); available() serves as the length here, and when reading fails the
            // size stays unset and the file is still sent.
            DecimalFormat df = new DecimalFormat("0.00");
            int length = stream.available();
            if (length < 1048576) {
                //小于1M时以KB为单位
                String f = df.format(length / 1024.0F) + "";
                MessageContent.setFileSize(f);
            } else {
                String f = df.format(length / 1024.0F / 1024.0F) + "";
                MessageContent.setFileSize(f);
            }
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MessageContent.setFilePath(fileName);
        MessageContent.setImageIconUrl(userEntivity.getHeadUrl());
        fileimMessage = ChatUtils.buildMessage(2, 1
                , 1 + "-" + destid + "-" + fromid + "-" + System.currentTimeMillis(), fromid, 1,
                destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(),
                MessageContent, 4, System.currentTimeMillis());

        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean canNot = isCanNotSendMsg();
                sendMsgManager.handleSendResult(fileimMessage, canNot);
            }
        }).start();
    }

    /**
     * 发送位置
     *
     * @param filePath   图片路径
     * @param name       地理位置名称
     * @param address    详细地址
     * @param lat        纬度
     * @param lnt        经度
     */
    @Override
    protected void sendLocation(File filePath, String name, String address, double lat, double lnt) {
        MessageContent MessageContent = new MessageContent();
        MessageContent.setImageIconUrl(userEntivity.getHeadUrl());
        MessageContent.setFilePath(filePath.getPath());
        MessageContent.setDistrict(name);
        MessageContent.setAddr(address);
        MessageContent.setLat(lat);
        MessageContent.setLut(lnt);
        ImMessage message = ChatUtils.buildMessage(2, 1
                , 1 + "-" + destid + "-" + fromid + "-" + System.currentTimeMillis(), fromid, 1,
                destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(),
                MessageContent, 29, System
                .currentTimeMillis());
        String msgInfo = message.toString();
        boolean isCanNotSendMsg = isCanNotSendMsg();
        sendMsgManager.handleSendResult(message, isCanNotSendMsg);
    }

    /**
     * 发送位置（地图截图地址）
     *
     * @param url     截图地址
     * @param name    地理位置名称
     * @param address 详细地址
     * @param lat     纬度
     * @param lnt     经度
     */
    protected void sendLocation(String url, String name, String address, double lat, double lnt) {
        MessageContent MessageContent = new MessageContent();
        MessageContent.setImageIconUrl(userEntivity.getHeadUrl());
        MessageContent.setUrl(url);
        MessageContent.setDistrict(name);
        MessageContent.setAddr(address);
        MessageContent.setLat(lat);
        MessageContent.setLut(lnt);
        ImMessage message = ChatUtils.buildMessage(2, 1
                , 1 + "-" + destid + "-" + fromid + "-" + System.currentTimeMillis(), fromid, 1,
                destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(),
                MessageContent, 29, System
                .currentTimeMillis());
        String msgInfo = message.toString();
        sendMsgManager.handleSendResult(message, isCanNotSendMsg());
    }

    /**
     * Receives list touches in bottom-sheet mode; it does nothing in this class.
     */
    protected void sendTouchEvent(View view, MotionEvent event) {
    }

    /**
     * 发送消息语音
     *
     * @param seconds  时间
     * @param filePath 语音文件
     */
    @Override
    protected void sendVoice(float seconds, String filePath) {
        try {
            MessageContent MessageContent = new MessageContent();
            MessageContent.setImageIconUrl(userEntivity.getHeadUrl());
            MessageContent.setFilePath(filePath);
            MessageContent.setUserVoiceTime(seconds);
            ImMessage message = ChatUtils.buildMessage(2, 1
                    , 1 + "-" + destid + "-" + fromid + "-" + System.currentTimeMillis(), fromid, 1,
                    destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(),
                    MessageContent, 16, System
                    .currentTimeMillis());
            boolean isCanNotSendMsg = isCanNotSendMsg();
            sendMsgManager.handleSendResult(message, isCanNotSendMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 发送阅后即焚图片
     *
     * @param file 发送图片
     */
    @Override
    protected void sendReadDelete(File file) {
        MessageContent MessageContent = new MessageContent();
        MessageContent.setFilePath(file.getPath());
        MessageContent.setImageIconUrl(userEntivity.getHeadUrl());
        ImMessage imessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(),
                MessageContent, 31,
                System.currentTimeMillis());
        boolean isCanNotSendMsg = isCanNotSendMsg();
        sendMsgManager.handleSendResult(imessage, isCanNotSendMsg);
    }

    /**
     * 逐张发送多选图片
     */
    @Override
    protected void sendimgs(final List<File> files) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < files.size(); i++) {
                    String tag = TAG;
                    String imgLog = "sendImage: ===图片发送==filePath.getPath()=" + files.get(i).getPath();
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(files.get(i).getPath());
                    String msgId = "1-" + destid + "-" + fromid + "-" + System.currentTimeMillis();
                    ImMessage imessage = ChatUtils.buildMessage(2, 1, msgId, fromid, 1, destid,
                            ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(), content, 3,
                            System.currentTimeMillis());
                    imgfilePath = files.get(i).getPath();
                    if (isGroupAssistant) {
                        sendGroupAssistant(imessage);
                    } else {
                        sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());
                    }
                }
            }
        }).start();
    }

    protected ActionMenuPopup mChatLiftBubblePopup;
    private CommentMenuPopup mChatBubblePopup;

    String filepath = "";

    /**
     * Animates the view at once along three properties over time ms: down from 0 to height + 150
     * (a 1920 px display gives 2070), sideways to tranxs and rotated to rotation. The set is kept
     * in the field.
     */
    public void shuxingSet(View view, int time, float tranxs, float rotation) {
        set = new AnimatorSet();
        ObjectAnimator tranx = ObjectAnimator.ofFloat(view, "translationX", 0.0F, tranxs);
        ObjectAnimator trany = ObjectAnimator.ofFloat(view, "translationY", 0.0F, height + 150.0F);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 0.0F, rotation);

        set.setDuration(time);
        set.play(trany).with(tranx).with(rotate);
        set.start();
    }

    /**
     * Applies a remark and phone change to the cached friend only when the event's user id
     * matches, then retitles the screen and redraws the list with the remark as nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFriendInfoEvent(SwitchFriendInfoEvent event) {
        if (TextUtils.equals(idFriendsInfo.getUserId() + "", event.getUserId())) {
            idFriendsInfo.setRemark(event.getRemark());
            idFriendsInfo.setPhone(event.getPhone());
            tvTitle.setText(ChatUtils.getFriendDisplayName(idFriendsInfo));
            tbAdapter.setFriendnickname(event.getRemark());
            tbAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Copies the new status into the cached friend when the event's user id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFriendStatesEvent(SwitchFriendStateEvent event) {
        if (TextUtils.equals(idFriendsInfo.getUserId() + "", event.getUserId())) {
            idFriendsInfo.setStatus(event.getStatus());
        }

    }

    /**
     * Withdraws a stored message by database id: builds a type-32 notice naming sendmsgId, deletes
     * the local row, removes it from the list, sends the notice and then asks the server to cancel
     * the message. A missing row does nothing.
     */
    @Override
    protected void withdrawMsg(final long imMessageId) {
        ImMessage imMessage = SugarRecord.findById(ImMessage.class, imMessageId);
        if (imMessage == null) {
            return;
        }
        MessageContent content = new MessageContent();
        content.setMsgId(sendmsgId);

        if (imMessage != null && imMessage.getContent() != null) {
            // Sex-status messages: withdrawing a status 2 or 3 reply marks the message it answered
            // with action status 4 and repeats the status in the notice; withdrawing a status 1
            // request sends status 4.
            if (imMessage.getContent().getSexStatus() != null) {
                if (imMessage.getContent().getSexStatus().intValue() == 2 ||
                        imMessage.getContent().getSexStatus().intValue() == 3) {


                    for (int i = 0; i < tblist.size(); i++) {
                        if (tblist.get(i).getMsgId().equals(imMessage.getContent().getSexMsgId())) {
                            tblist.get(i).getContent().setSexActionStatus(4);
                            tblist.get(i).save();
                            break;
                        }
                    }
                    content.setSexStatus(imMessage.getContent().getSexStatus());
                } else if (imMessage.getContent().getSexStatus().intValue() == 1) {
                    content.setSexStatus(4);
                }

            }
        }

        content.setImageIconUrl(userEntivity.getHeadUrl());
        // Text types 2 and 34 also carry the withdrawn text and the withdraw time in the notice.
        if (imMessage.getMessageType().intValue() == 34 || imMessage.getMessageType().intValue() == 2) {
            content.setWithdrawTimeStep(System.currentTimeMillis());
            content.setWithdrawMsgString(imMessage.getContent().getMsgString());
        }
        ImMessage imessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId()
                , content, 32,
                System.currentTimeMillis());
        //将imMessage删除
        imMessage.delete();
        for (int i = 0; i < tblist.size(); i++) {
            ImMessage tblistitm = tblist.get(i);
            if (imMessage.getMsgId().equals(tblistitm.getMsgId())) {
                tblist.remove(i);
                break;
            }
        }
        boolean canNot = isCanNotSendMsg();
        sendMsgManager.handleSendResult(imessage, canNot);
        // The server call runs after the notice has gone to the sender, and both of its outcomes
        // are ignored.
        mPgService.cancelMsg(imMessage.getMsgId()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
            }
        });

    }

    /**
     * Any EmptyHelper event closes this chat.
     */
    @Subscribe
    public void onFinishEvent(EmptyHelper helper) {
        finish();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_mvpchat;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Initialises the emoji SDK with the app keys and binds it to the input, keyboard view and
     * send button; called from onResume and released in onPause, so each resume builds the
     * bindings again.
     */
    private void initBQmm() {
        bqmm = EmojiSdk.getInstance();
        bqmm.initialize(this, YunxinApi.BQMM_APP_ID, YunxinApi.BQMM_APP_SECRET);
        bqmm.bindEditView(mEditTextContent);
        bqmm.bindKeyboardView(bqmmKeyboard);
        bqmm.setSendButton(sendBtn);
        bqmm.bindViews();

        bqmm.setSendListener(new EmojiSendCallback() {
            @Override
            public void onEmojiSelected(Emoji emoji) {
                // 单个表情
                JSONArray array = EmojiTextUtils.toJsonArray(emoji);
                // A single emoji goes out as type 34 with its JSON codes and a bracketed text
                // form, marked with msgType "facetype".
                MessageContent facemessage = new MessageContent();
                facemessage.setMsgCodes(array.toString());

                facemessage.setMsgString(EmojiTextUtils.toBracketText(emoji));
                facemessage.setMsgType("facetype");
                sendMsg(facemessage, 34);
            }

            @Override
            public void onContentChanged(List<Object> contentList, boolean emojiTextOnly) {
                // 图文混排内容
                String textContent = EmojiTextUtils.listToText(contentList);

                // Mixed content is sent as plain text only when emojiTextOnly is false, and in
                // that case a RepeatEntity keyed by the text and destid is stored after sending.
                RepeatEntity item = new RepeatEntity();
                item.setDate(System.currentTimeMillis());
                item.setDestId(destid + "");
                item.setFromId(ChatUtils.getCurrentUserId());
                item.setMd5(textContent);
                MessageContent face = new MessageContent();
                if (!emojiTextOnly) {
                    face.setMsgString(textContent);
                    sendMsg(face, 34);
                    mDaoSession.getMessageRepeatEntityDao().insertOrReplaceInTx(item);
                }


            }
        });
    }

    /**
     * Copies the reported ids and sends them as one receipt; an empty list sends nothing.
     */
    private void uploadUnRead(List<String> msgIdList) {
        List<String> msgIdList3 = new ArrayList<>();
        for (String msgId : msgIdList) {
            msgIdList3.add(msgId);
        }
        if (msgIdList3.isEmpty()) {
            return;
        }
        sendReads(msgIdList3);
    }

    /**
     * Turns ids into a JSON array of objects, e.g. ["a","b"] becomes [{"id":"a"},{"id":"b"}], and
     * sends it as the content string of a type-33 message with false for isCanNotSendMsg.
     */
    private void sendReads(List<String> msgIdList3) {
        if (msgIdList3.size() > 0) {
            MessageContent content = new MessageContent();
            JSONArray jsonArray = new JSONArray();
            for (String id : msgIdList3) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", id);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ImMessage impl = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                    destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(), content, 33, System.currentTimeMillis());
            impl.setContentString(jsonArray.toString());

            sendMsgManager.handleSendResult(impl, false);
        }
    }

    /**
     * Requests authorisation on the server; on success the current user is saved with auth 1 and
     * the auth dialog is shown unless one is already showing. AutoDispose ends the subscription at
     * ON_DESTROY.
     */
    private void uploadAuth() {
        YunxinService.getInstance().uploadAuth()
                .compose(RxSchedulers.<ValidateEntivity>ioMain())
                .as(AutoDispose.<ValidateEntivity>autoDisposable(AndroidLifecycleScopeProvider.from
                        (ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        UserEntivity currentUser = ChatUtils.getCurrentUser();
                        currentUser.setmAuth(1);
                        currentUser.save();
                        if (noAutoDismissAlertDialog == null || !noAutoDismissAlertDialog.isShowing()) {
                            noAutoDismissAlertDialog = PermissionUtils.showAuthDialog(ChatActivity.this);
                        }
                    }
                });
    }

    /**
     * Reports the original text with the tips of the first matching keyword row. Matching uses the
     * text with punctuation removed; each row's keyword is split on commas, and a part joined with
     * "|" matches only when every piece is present: for "a,b|c", text "xa" matches through "a",
     * and "bc" through "b|c", but "b" alone does not.
     */
    private void uploadAuthMsg(String originalContent) {

        String msgString = StringUtils.removePunctuation(originalContent);
        List<KeyWords> keyWordsList = SugarRecord.listAll(KeyWords.class);
        String tips = "";
        // The labelled break stops both loops at the first match; with no match, tips stays "".
        out:
        if (keyWordsList != null && keyWordsList.size() > 0) {
            for (int i = 0; i < keyWordsList.size(); i++) {
                KeyWords keyWords = keyWordsList.get(i);
                if (keyWords != null) {
                    String keyword = keyWords.getKeyword();
                    String[] keywordArray = keyword.split(",");
                    for (String s : keywordArray) {
                        if (s.contains("|")) {
                            // 用|连接的关键词需要全部命中
                            boolean flag = true;

                            String[] split = s.split("\\|");
                            for (String s1 : split) {
                                if (!msgString.contains(s1)) {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag) {
                                tips = keyWords.getTips();
                                break out;
                            } else {
                                continue;
                            }

                        } else {
                            if (msgString.contains(s)) {
                                tips = keyWords.getTips();
                                break out;
                            }
                        }
                    }
                }
            }
        }


        // Both results are ignored; the subscription ends at ON_DESTROY.
        YunxinService.getInstance().uploadAuthMsg(1, destid + "", idFriendsInfo.getYxId(), originalContent, tips)
                .compose(RxSchedulers.<ValidateEntivity>ioMain())
                .as(AutoDispose.<ValidateEntivity>autoDisposable(AndroidLifecycleScopeProvider.from
                        (ChatActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {

                    }
                });
    }

    /**
     * "0" dismisses the auth dialog and "1" shows it unless one is already showing; other values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEventCheckAuth(ValueHolder holder) {
        if (TextUtils.equals("0", holder.getValue())) {
            if (null != noAutoDismissAlertDialog) {
                noAutoDismissAlertDialog.dismiss();
            }
        } else if (TextUtils.equals("1", holder.getValue())) {
            if (null == noAutoDismissAlertDialog || !noAutoDismissAlertDialog.isShowing()) {

                noAutoDismissAlertDialog = PermissionUtils.showAuthDialog(this);
            }
        }
    }

    /**
     * When authorisation exists, the packet state lookup follows. An error with code 2 starts the
     * auth flow with the server's message and binds the returned auth code through bindingZfb;
     * other errors only show their message.
     */
    public void checkIsAuthZfb() {
        YunxinService.getInstance().checkIsAuthZfb()
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.getCode() == 2) {
                            AlipayHelper.auth(ChatActivity.this, e.getDisplayMessage(), new AlipayHelper.AuthCallback() {
                                @Override
                                public void onSuccess(String authCode) {
                                    bindingZfb(authCode);
                                }

                                @Override
                                public void onFailure(String errorMessage) {

                                }
                            });
                        } else {
                            ToastUtils2.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        getZfbRedPacketHistory(zfbRedPackageId);
                    }
                });
    }

    /**
     * Binds the auth code on the server and, on success, continues to the packet state lookup for
     * zfbRedPackageId.
     */
    private void bindingZfb(String authCode) {
        YunxinService.getInstance().bindingZfb(authCode)
                .subscribe(new ErrorObserver<InfoStringModel>() {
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
     * Status "1" shows the packet dialog whose image click spins and opens the packet, "2" opens
     * the detail screen, and any other status shows the overtime toast.
     */
    public void getZfbRedPacketHistory(final String zfbipd) {

        mPgService.getZfbRedPacketState(zfbipd).subscribe
                (new ErrorObserver<ZfbRedPacketStateEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());

                    }

                    @Override
                    protected void onSuccess(ZfbRedPacketStateEntity model) {
                        if ("1".equals(model.getStatus())) {
                            redDialog = DialogHelper.showCommonDialog(ChatActivity.this, model
                                    .getHeadUrl(), ChatUtils.getFriendDisplayName(ChatUtils
                                    .findFriendById(destid)), model.getRedPacketContent(),
                                    "5", new DialogHelper
                                            .ImageClickListener() {
                                        @Override
                                        public void onImageClick(final ImageView view) {
                                            ChatUtils.startRotateAnimation(view);
                                            openZfbRedPacket(zfbRedPackageId);
                                        }
                                    });
                        } else if ("2".equals(model.getStatus())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("redPacketEntity", model);
                            startActivity(ZfbRedPacketDetailActivity.class, bundle);
                        } else {
                            ToastUtils2.show(getString(R.string.red_package_already_overtime));
                        }

                    }
                });
    }

    /**
     * Opens the packet on the server when the network is available; on success it dismisses the
     * dialog, marks matching messages opened, fetches the state and opens the detail screen.
     */
    public void openZfbRedPacket(final String redPacketid) {
        if (!ChatUtils.checkNetwork(ChatActivity.this)) {
            return;
        }

        mPgService.openZfbRedPacket(redPacketid)
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel responseInfo) {

                        if (redDialog != null) {
                            redDialog.dismiss();
                        }
                        initZfbRedKLOpenFns(redPacketid);
                        mPgService.getZfbRedPacketState(redPacketid)
                                .subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
                                    @Override
                                    protected void onApiError(ApiException e) {
                                        ToastUtils2.show(e.getDisplayMessage());
                                    }

                                    @Override
                                    protected void onSuccess(ZfbRedPacketStateEntity entivity) {
                                        if (entivity != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("redPacketEntity", entivity);
                                            startActivity(ZfbRedPacketDetailActivity
                                                    .class, bundle);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Holds the message sendFile builds until its sending thread hands it to the sender.
     */
    private ImMessage fileimMessage;

    /**
     * Redraws and scrolls to the end when the wrapped message belongs to this conversation, using
     * the same sender and receiver test as the ImMessage handler; the list itself is not changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessageData imMessageData) {
        if (imMessageData == null) return;
        ImMessage imMessage = imMessageData.getImMessage();
        if (imMessage == null) return;
        if (imMessage.isSendBySelf()) {
            if (imMessage.getDestId() != destid) return;
        } else {
            if (imMessage.getFromId() != destid) return;

        }
        sendSuccess(4369, null);

    }

    /**
     * Marks the message with the event's msgId as paid, both in the database and in each matching
     * list row, and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaystring(PayString entivtiy) {
        if (entivtiy == null) return;
        String msgid = entivtiy.getMsgid();
        List<ImMessage> imMessages = SugarRecord.find(ImMessage.class, "MSG_ID=?", msgid);
        if (imMessages.size() > 0) {
            imMessages.get(0).setPayed(true);
            imMessages.get(0).save();
        }
        for (int i = 0; i < tblist.size(); i++) {
            if (tblist.get(i).getMsgId().equals(msgid)) {
                tblist.get(i).setPayed(true);
                tbAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A video posted on EventBus is sent as described in sendVedio; a null payload shows a failure
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onsendvedio(MessageContent msg) {
        if (msg != null) {
            sendVedio(msg);
        } else {
            ToastUtils2.show(getResources().getString(R.string.get_smallsp_fail));
        }
    }

    private String voiceFilePath = "";

    //发送视频
    @Override
    protected void sendVedio(final MessageContent msg) {
        final String vedioPath = msg.getVedioPath();
        final String vedioBitmap = msg.getVedioBitmappath();
        msg.setImageIconUrl(userEntivity.getHeadUrl());
        msg.setVedioPath(vedioPath);
        msg.setVedioBitmappath(vedioBitmap);
        final ImMessage imMessage = ChatUtils.buildMessage(2, 1, 1 + "-" + destid + "-" + fromid + "-" + System
                        .currentTimeMillis(), fromid, 1, destid, ChatUtils
                        .getCurrentUser().getYxId(), idFriendsInfo.getYxId(), msg, 30,
                System.currentTimeMillis());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String getvediobitmapListStr = FileTransfer.uploadChatFileCached(new File
                                    (vedioBitmap), imMessage
                                    .getMsgId(),
                            ChatUtils.getCurrentUserId(), false, true);
                    String getvedioListStr = FileTransfer.uploadChatFileCached(new File
                            (vedioPath), imMessage.getMsgId(), ChatUtils
                            .getCurrentUserId(), false, true);
                    String strjson = getvediobitmapListStr + "\n" + getvedioListStr;
                    ImageEntity getbitmapentivtiy = new Gson().fromJson(getvediobitmapListStr,
                            ImageEntity
                                    .class);
                    ImageEntity getvedioentivtiy = new Gson().fromJson(getvedioListStr,
                            ImageEntity.class);
                    imMessage.getContent().setVedioUrl(getvedioentivtiy.getData().get(0));
                    imMessage.getContent().setGetVedioBitmapUrl(getbitmapentivtiy.getData().get
                            (0));
                    if (isGroupAssistant) {
                        sendGroupAssistant(imMessage);
                    } else {
                        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Each request code builds and sends the matching message from the returned extras, or closes
     * the chat; codes not listed are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Case 13 forwards the returned message with this user's and this friend's YxIds when
            // the result code is 112211.
            case 13:
                // 转发消息
                if (resultCode == 112211) {
                    ImMessage forwardMessage = (ImMessage) data.getSerializableExtra("imessage");
                    if (forwardMessage != null) {
                        String msgInfo = "" + forwardMessage.toString();
                        forwardMessage.setFromYxId(ChatUtils.getCurrentUser().getYxId());
                        forwardMessage.setDestYxId(idFriendsInfo.getYxId());
                        sendMsgManager.handleSendResult(forwardMessage, isCanNotSendMsg());
                    }
                }
                break;
            // Case 14 builds a type-28 card from the returned friend fields when the result code
            // is 10.
            case 14:
                // 发送名片
                if (resultCode == 10) {
                    String friendName = data.getStringExtra("friendname");
                    String friendId = data.getStringExtra("friendid");
                    String headUrl = data.getStringExtra("headurl");
                    String im = data.getStringExtra("imId");
                    String yxId = data.getStringExtra("yxId");
                    MessageContent content = new MessageContent();
                    content.setContactId(friendId);
                    content.setHeadUrl(headUrl);
                    content.setNickName(friendName);
                    content.setIM(im);
                    content.setYxId(yxId);
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    ImMessage cardMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                            destid, ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(), content, 28,
                            System.currentTimeMillis());
                    if (cardMessage != null) {
                        String msgInfo = "" + cardMessage.toString();
                        sendMsgManager.handleSendResult(cardMessage, isCanNotSendMsg());
                    }
                }
                break;
            case REQUST_SENDTOFRIEND:
                if (resultCode == 111) {
                    scrollToFinishActivity();
                }
                break;
            // Image files are detected by suffix, case-insensitively: "photo.JPG" gives "jpg" and
            // goes to sendImage; a path without a dot gives lastIndexOf -1, so the whole path is
            // the suffix and it goes to sendFile. Any failure shows the selection-failed toast.
            case RESULT_SEND_FILE:
                if (data != null) {
                    Uri uri = data.getData();
                    try {
                        String realPath = ChatUtils.getFilePathFromUri(this, uri);
                        String pathLog = "realfilepaht==" + realPath;
                        String suffix = realPath.substring(realPath.lastIndexOf(".") + 1, realPath.length()).toLowerCase();
                        if (!suffix.equals("jpg") && !suffix.equals("gif") && !suffix.equals("png")
                                && !suffix.equals("jpeg") && !suffix.equals("bmp")) {
                            sendFile(realPath);
                        } else {
                            // The picked image is decoded down-sampled and saved as a cached copy,
                            // and that copy is what gets sent.
                            Bitmap bitmap = BitmapUtils.decodeSampledFile(realPath);
                            File file = BitmapUtils.saveBitmap(bitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), realPath));
                            if (file.exists()) {
                                BitmapUtils3.getBitmapSize(bitmap);
                                sendImage(file);
                            } else {
                                ToastUtils2.show(getResources().getString(R.string.this_file_nonentity));
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils2.show(getResources().getString(R.string.file_select_fail));
                    }
                }
                break;
            // Result 1008 is passed on to this activity's caller before the chat closes.
            case 1008:
                if (resultCode == 1008) {
                    setResult(1008);
                    scrollToFinishActivity();
                }
                break;
            // Result 101 is a photo: one whose size above 307200 goes to showDialog(path), smaller
            // ones are sent directly. Result 102 is a video whose duration in ms is read from its
            // metadata; 103 only shows a toast.
            case SMALL_VEDIO:
                if (resultCode == 101) {
                    // 拍照
                    String path = data.getStringExtra("path");
                    try {
                        Bitmap bitmap = BitmapUtils.decodeSampledFile(path);
                        File file = BitmapUtils.saveBitmap(bitmap, path);
                        if (file.exists()) {
                            if (BitmapUtils3.getBitmapSize(bitmap) > 307200) {
                                showDialog(path);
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
                    // 录像
                    try {
                        String videoUrl = data.getStringExtra("videoUrl");
                        String bitmapPath = data.getStringExtra("path");
                        String videoLog = "" + videoUrl;
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(videoUrl);
                        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        retriever.release();
                        MessageContent content = new MessageContent();
                        content.setVedioPath(videoUrl);
                        content.setVedioSize(duration);
                        content.setVedioBitmappath(bitmapPath);
                        sendVedio(content);
                    } catch (Exception e) {
                        ToastUtils2.show(getResources().getString(R.string.sp_hetpath_fail));
                    }
                } else if (resultCode == 103) {
                    ToastUtils2.show("");
                }
                break;
            // A sent red packet is not routed through the sender: the message, typed by the
            // returned redPacketType, is saved, queued with ReplyListManager and shown with code
            // 4369. Type 3 makes it a command packet carrying the command.
            case RESULT_RED_PACKET_SEND:
                if (resultCode == 10) {
                    String destId = data.getStringExtra("destid");
                    data.getStringExtra("money");
                    String remark = data.getStringExtra("");
                    String command = data.getStringExtra("command");
                    int type = data.getIntExtra("type", 0);
                    String redPacketId = data.getStringExtra("redPacketId");
                    int redPacketType = data.getIntExtra("redPacketType", 0);
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(imgfilePath);
                    content.setRedPacketId(redPacketId);
                    content.setOrderId(redPacketId);
                    // 口令红包
                    if (3 == type) {
                        content.setMsg(command);
                        content.setCommand(command);
                        content.setRedPacketType("3");
                    } else {
                        content.setMsg(remark);
                    }
                    ImMessage imessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1, Long.parseLong(destId),
                            ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(), content, redPacketType,
                            System.currentTimeMillis());
                    tblist.add(imessage);
                    imessage.save();
                    ReplyListManager.getInstance().enqueueMessage(imessage);
                    sendSuccess(4369, null);
                }
                break;
            // Result 10 adds a type-18 transfer message; result 10011 adds a type-17 red packet
            // message built like the red packet branch, without a separate order id.
            case RESULT_TRANSFER_SEND:
                if (resultCode == 10) {
                    TransfreCreateEntivity transfreCreate = (TransfreCreateEntivity) data.getSerializableExtra("transfreCreate");
                    transfreCreate.getId();
                    MessageContent content = new MessageContent();
                    content.setTransId(transfreCreate.getId());
                    content.setMsg(transfreCreate.getMsg());
                    content.setAmount(transfreCreate.getAmount());
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(imgfilePath);
                    ImMessage imessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1, destid,
                            ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(), content, 18,
                            System.currentTimeMillis());
                    tblist.add(imessage);
                    imessage.save();
                    ReplyListManager.getInstance().enqueueMessage(imessage);
                    sendSuccess(4369, null);
                } else if (resultCode == 10011) {
                    String destId = data.getStringExtra("destid");
                    data.getStringExtra("money");
                    String remark = data.getStringExtra("");
                    String command = data.getStringExtra("command");
                    int type = data.getIntExtra("type", 0);
                    String redPacketId = data.getStringExtra("redPacketId");
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(imgfilePath);
                    content.setRedPacketId(redPacketId);
                    if (3 == type) {
                        content.setMsg(command);
                        content.setCommand(command);
                        content.setRedPacketType("3");
                    } else {
                        content.setMsg(remark);
                    }
                    ImMessage imessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1, Long.parseLong(destId),
                            ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(), content, 17,
                            System.currentTimeMillis());
                    tblist.add(imessage);
                    imessage.save();
                    ReplyListManager.getInstance().enqueueMessage(imessage);
                    sendSuccess(4369, null);
                }
                break;
            // A confirmed transfer adds a type-20 message the same way: saved, queued and shown.
            case RESULT_TRANSFER_GET:
                if (resultCode == 10) {
                    TransferViewEntivity transferView = (TransferViewEntivity) data.getSerializableExtra("TransferViewEntivity");
                    MessageContent content = new MessageContent();
                    content.setTransId(transferView.getId());
                    content.setMsg(transferView.getMsg());
                    content.setAmount(transferView.getAmount());
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(imgfilePath);
                    ImMessage imessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1, destid,
                            ChatUtils.getCurrentUser().getYxId(), idFriendsInfo.getYxId(), content, 20,
                            System.currentTimeMillis());
                    tblist.add(imessage);
                    imessage.save();
                    ReplyListManager.getInstance().enqueueMessage(imessage);
                    sendSuccess(4369, null);
                }
                break;
            // The address is the street, street number and detail joined without separators: "A",
            // "B" and "C" give "ABC". All three extras must be present, since equals is called on
            // each.
            case RESULT_LOCATION:
                if (resultCode == 11) {
                    String name = data.getStringExtra("dis");
                    String street = data.getStringExtra("ste");
                    String streetNumber = data.getStringExtra("stenum");
                    String url = data.getStringExtra("pic");
                    String detail = data.getStringExtra("poi");
                    double lat = data.getDoubleExtra("lat", 0.0);
                    double lng = data.getDoubleExtra("lut", 0.0);
                    new File(url);
                    StringBuffer buffer = new StringBuffer("");
                    if (!street.equals("")) {
                        buffer.append(street);
                    }
                    if (!streetNumber.equals("")) {
                        buffer.append(streetNumber);
                    }
                    if (!detail.equals("")) {
                        buffer.append(detail);
                    }
                    sendLocation(url, name, buffer.toString(), lat, lng);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back always finishes directly, without scrollToFinishActivity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 9031 starts a voice call after the audio and storage permissions are granted; 9032 starts a
     * video call after camera, audio and storage are granted. Both hide tbbv first; denial does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer event) {
        if (event.intValue() == 9031) {
            // 语音通话
            PermissionUtils.requestWithDialog(this,
                    "需要录制音频和存储权限,用于录制音频和存储",
                    new PermissionUtils.OnGrantedListener() {
                        @Override
                        public void onGranted() {
                            tbbv.setVisibility(View.GONE);
                            sendCallVoice();
                        }
                    }, "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
        } else if (event.intValue() == 9032) {
            // 视频通话
            PermissionRequest request = PermissionRequest.with(this);
            request.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                    "android.permission.MANAGE_EXTERNAL_STORAGE");
            request.request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> list, boolean all) {
                    tbbv.setVisibility(View.GONE);
                    sendCallVideo();
                }

                @Override
                public void onDenied(List<String> list, boolean never) {
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Releases the emoji SDK bound in onResume and stops proximity playback, switching off its
     * proximity handling.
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
     * Posts "1110", zeroes this chat's unread count and sets BaseApp.destid to -1, so it names
     * this friend only between onResume and onStop.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().post("1110");
        clearMessage();
        BaseApp.destid = -1L;
        super.onStop();
    }
}
