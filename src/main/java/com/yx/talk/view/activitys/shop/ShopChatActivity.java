/*
 * Runs the chat screen between the current user and one shop's service account, with shopId as the
 * session key and destid as the service user that messages go to. getTitleText reads the intent
 * extras, then init wires the sender callback, the adapter and the listeners, and the base hook
 * loadRecords pages stored messages onto the front of tblist. Outgoing messages are built with
 * ChatUtils.buildMessage, tagged with bizType 1 and sessionId shopId, and handed to
 * SocketMsgSender. Incoming ones arrive as EventBus events, are appended to tblist, and
 * sendSuccess redraws and scrolls the list. Red packets, transfers, drafts, the unread count and
 * the background image are kept in local Sugar and greenDAO tables next to the list.
 */
package com.yx.talk.view.activitys.shop;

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

import com.base.baselib.http.YunxinApi;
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
import com.base.baselib.entry.ShopOrderListBean;
import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.ZfbRedPacketStateEntity;
import com.base.baselib.entry.dao.ShopServerDao;
import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.sugar.BGchat;
import com.base.baselib.entry.sugar.BGsetAll;
import com.base.baselib.entry.sugar.CommonEntity;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.entry.sugar.DraftEntry;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.ReadedEntity;
import com.base.baselib.entry.sugar.ReplyEntity;
import com.base.baselib.entry.sugar.ShopServerEntity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.greendao.BitmapRepeatEntityDao;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.entivity.PayString;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.pay.AlipayHelper;
import com.yx.talk.view.activitys.chat.AffirmReceiveTransferActivity;
import com.yx.talk.view.activitys.chat.RedPackageDetailsActivity;
import com.yx.talk.view.activitys.chat.ZfbRedPacketDetailActivity;
import com.yx.talk.view.activitys.chat.chat.ChatMgrActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.activitys.user.pay.AliTransferDetail;
import com.yx.talk.view.adapters.ShopChatRecyclerAdapter;
import com.yx.talk.view.dialogs.ChatPopupDialog;
import com.yx.talk.view.dialogs.DialogHelper;
import com.yx.talk.view.dialogs.ShopChatGoodDialog;
import com.yx.talk.view.dialogs.ShopChatGoodSelectDialog;
import com.yx.talk.view.dialogs.ShopChatOrderSelectDialog;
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

public class ShopChatActivity extends BaseShopChatActivity implements
        TextWatcher, View.OnLayoutChangeListener,
        RefreshLoadMoreListener, AudioRecordButton.AudioFinishListener, SocketMsgSender.SendCallback {

    /**
     * Request codes shared between startActivityForResult and onActivityResult; each one selects a
     * case there, and that case then checks its own result code.
     */
    private static final int RESULT_RED_PACKET_SEND = 101;

    public static final int RESULT_TRANSFER_SEND = 102;

    private static final int RESULT_TRANSFER_GET = 103;

    /**
     * Handled in onActivityResult with result code 11, which builds a location message through the
     * String overload of sendLocation.
     */
    public static final int RESULT_LOCATION = 104;
    /**
     * Request code for the file picker; onActivityResult sends the picked file as an image or as a
     * file depending on its extension.
     */
    public static final int RESULT_SEND_FILE = 112;

    /**
     * Popup with two inputs; setListener makes its confirm button save the pair as a ReplyEntity.
     */
    private DualInputPopup mPopup;
    private UserEntivity userEntivity;
    /**
     * When true, loadIMmessage keeps only the newest five messages and turns pull refresh off, and
     * the list's touch listener hands every event to sendTouchEvent instead of handling it.
     */
    protected boolean isBottomSheet = false;

    /**
     * SocketMsgSender singleton; init registers this activity as its SendCallback and onDestroy
     * unregisters it, so sendSuccess and sendError reach this screen only while it lives.
     */
    private SocketMsgSender sendMsgManager;

    /**
     * Read by the first touch listener in setListener, which swallows touches while this is true.
     */
    private boolean mIsRefreshing = false;

    /**
     * Network service used for red packets, transfers, collections, AA payments and withdrawal
     * calls.
     */
    YunxinService mPgService;


    /**
     * Message list view; it stays fully transparent until the first refresh branch of sendSuccess
     * reveals it.
     */
    protected PullToRefreshRecyclerView myList;
    /**
     * Adapter over tblist; every change to tblist must be followed by a notify call on this
     * adapter, normally through sendSuccess.
     */
    ShopChatRecyclerAdapter tbAdapter;
    /**
     * Message chosen by the last long press; the menu callbacks in initToPopup read it later, so
     * it must be set before the popup is shown.
     */
    private ImMessage choseimMessage;
    /**
     * greenDAO session, used for image and text repeat records.
     */
    private DaoSession mDaoSession; // 使用Greedao

    /**
     * When set, openklRed checks a sent text only against this packet's command; the open-packet
     * background threads reset it to null.
     */
    ImMessage mredPacketImMessage;
    /**
     * Ids taken from the last tapped packet message; the Zfb authorisation and state calls read
     * zfbRedPackageId after the network round trip.
     */
    private String redPackageId;
    private String zfbRedPackageId;//支付宝红包ID


    /**
     * Request code for forwarding a message; a matching result code closes this screen.
     */
    public static final int REQUST_SENDTOFRIEND = 111;

    /**
     * Database row id and message id of the last long-pressed message; onEdit and withdrawMsg use
     * them to find the message to withdraw.
     */
    private long sendMsgId;
    private String sendmsgId;
    private String fanyiId;
    /**
     * Screen height in pixels, set in findView; onLayoutChange compares it with the root view's
     * bottom to detect the soft keyboard.
     */
    private int screenHeight;

    private CommentMenuPopup mChatBubblePopup;

    /**
     * Speaker toggle state, flipped by the speaker button and by the voice menu item, and passed
     * to the bubble menu.
     */
    private boolean isspeakerphone;

    /**
     * Display height in pixels; shuxingSet lets views fall by this distance plus 150.
     */
    private int height;// 计算旋转高度

    /**
     * Path of the last image sent; red packet and transfer messages built in onActivityResult copy
     * it into their file path.
     */
    String imgfilePath = "";
    private ImMessage fileimMessage;
    /**
     * List position of the voice message that is playing, or -1; the adapter sets it when playback
     * starts and the "11102" event stops that row.
     */
    private int playingItemvoice = -1;
    /**
     * Emoji panel SDK; onResume binds it again each time because onPause releases it.
     */
    private EmojiSdk bqmm;
    /**
     * Video message whose upload is in progress; the upload thread in sendVedio fills in its URLs
     * before sending it.
     */
    private ImMessage vedioMessage;
    float seconds = 0;

    /**
     * Unopened command red packets (red packet type "3") of this chat, rebuilt by initRedKLMessage
     * on every resume and searched by openklRed.
     */
    private List<ImMessage> mRedMessages = new ArrayList<>();

    String voiceFilePath = "";
    /**
     * Message passed in the intent to forward here; it is sent once after the first page loads and
     * then set to null.
     */
    private ImMessage getimsg;

    /**
     * Shop id from the intent; it is the session id of every message built here and the key for
     * the service account and the conversation entry.
     */
    private long shopId = 0;

    /**
     * Unread count for subclasses or the base class; nothing in this class reads it.
     */
    protected int unReadNumber;
    /**
     * Static: -1 until the first refresh branch of sendSuccess runs, then counts those runs. While
     * it is -1 the list is revealed on refresh, and the layout-change auto scroll and the scroll
     * restore are skipped. onDestroy puts it back to -1 because the value outlives the activity.
     */
    private static int firstTag = -1;
    private AnimatorSet set;
    /**
     * Static layout state used to restore the scroll position after older messages are inserted at
     * the top; onDestroy clears it so a later chat starts empty.
     */
    private static WrapContentLinearLayoutManager wcLinearLayoutManger;
    private static LinearLayoutManager layoutManager;
    private static int visibPosition;
    private static View firstVisibleView;

    int counter = 0;

    /**
     * Time of the last finger-up on the list; two ups within 200 ms count as a double tap.
     */
    private long lastClickedTime;

    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_v_back)
    View preVBack;

    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.bottom_container_ll)
    LinearLayout bottom_container_ll;
    Dialog redDialog;
    protected ViewGroup relative;

    @BindView(R.id.linear_bottom_kl)
    LinearLayout linear_bottom_kl;
    @BindView(R.id.txt_kl_content)
    TextView txt_kl_content;
    /**
     * Product passed in the intent; showSendGoodDialog offers it as a type 802 message when the
     * screen opens.
     */
    private String goodId;
    private String goodImg;
    private String goodTitle;
    private double goodPrice;
    private String ids;
    /**
     * Goods and orders of this shop, fetched on first use and then reused each time the select
     * dialogs open.
     */
    private List<ShopGoodBean> shopGoodBeans;
    private List<ShopOrderListBean> shopOrderListBeans;

    /**
     * Hands out the audio service from the application context instead of this activity's context;
     * every other system service name goes through the normal lookup.
     */
    @Override
    protected void attachBaseContext(Context context) {
        Context newBase = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        };
        super.attachBaseContext(newBase);
    }

    /**
     * Starts a MarkReadTask on a fresh thread so its work stays off the main thread; ishandler is
     * passed to it unchanged.
     */
    private void updateReadShow(boolean ishandler) {
        try {
            new Thread(new MarkReadTask(this, ishandler)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system screen for the draw-over-apps permission of this package; request code 0
     * has no case in onActivityResult.
     */
    @TargetApi(23)
    private void getOverlayPermission() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_chat;
    }

    @Override
    protected void initViews(Bundle bundle) {
    }

    /**
     * Does more than return a title: it shows the right button and loads shopId, isGroupAssistant,
     * ids and the forwarded message from the intent. init calls it before it looks up the service
     * account, so shopId is set by then. In group assistant mode the title is empty; otherwise it
     * is the cached store name, or whatever friendName held when no cache row exists.
     */
    @Override
    protected String getTitleText() {
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.mipmap.lanmu_person);
        shopId = getIntent().getLongExtra("shopId", 0);
        isGroupAssistant = getIntent().getBooleanExtra("isGroupAssistant", false);
        ids = getIntent().getStringExtra("ids");
        // A bad serializable extra is printed and getimsg stays null, so nothing is forwarded.
        try {
            getimsg = (ImMessage) getIntent().getSerializableExtra("msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userEntivity == null) {
            userEntivity = ChatUtils.getCurrentUser();
        }

        if (isGroupAssistant) {
            return "";
        }
        if (idFriendsInfo == null) {
            idFriendsInfo = ShopServerDao.getInstance().getServerItemByShopId(shopId);
        }
        if (idFriendsInfo != null) {
            friendName = idFriendsInfo.getStoreName();
            friendHeadUrl = idFriendsInfo.getStoreLogo();
        }
        return friendName;
    }

    /**
     * Must run after findView: it uses myList, tvTitle and the input views, then builds the
     * adapter and calls setListener, which depends on that adapter.
     */
    @Override
    @TargetApi(23)
    protected void init() {
        BaseApp.isChatActivityLive = true;
        // fromid and myID both hold the current user id parsed as a long; a non-numeric id throws
        // here.
        fromid = myID = Long.parseLong(ChatUtils.getCurrentUserId());
        sendMsgManager = SocketMsgSender.getInstance();
        sendMsgManager.setCallback(this);
        tvTitle.setText(getTitleText());
        // Group assistant mode hides the settings button and trims the more panel, and skips the
        // service account lookup because the message goes to the ids list instead of destid.
        if (isGroupAssistant) {
            right.setVisibility(View.GONE);
            if (tbbv != null) {
                tbbv.resetWithGroupAssistant();
            }
        } else {
            //初始化服务号身份
            ShopServerEntity shopServerEntity = ShopServerDao.getInstance().getServerItemByShopId(shopId);
            // destid comes from the cache first so it is usable at once; getServerByShop then
            // replaces it with the server's value.
            idFriendsInfo = shopServerEntity;
            if (shopServerEntity != null) {
                destid = idFriendsInfo.getUserId();
            }
            getServerByShop(shopId);
        }
        mDaoSession = BaseApp.getDaoSession();
        mPgService = YunxinService.getInstance();
        // Keeps the screen on while chatting; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPopup = new DualInputPopup(this);

        mEditTextContent.addTextChangedListener(this);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the status bar notification whose id is destid narrowed to an int.
        notificationManager.cancel((int) (destid)); // 清除通知栏消息
        height = getWindowManager().getDefaultDisplay().getHeight();

        // The read listener turns message ids the adapter reports as seen into a read receipt; the
        // long click listener decides between the bubble menu and the image preview.
        tbAdapter = new ShopChatRecyclerAdapter(this, tblist, new ShopChatRecyclerAdapter.ReadMsgListener() {
            @Override
            public void onReadMsg(List<String> ids) {
                uploadUnRead(ids);
            }
        }, new ShopChatRecyclerAdapter.LongClickMsgListener() {
            @Override
            public void onLongClickMsg(int position, final int type, View view) {
                // Saves the pressed message and its ids so the menu callbacks can act on it after
                // the popup closes.
                choseimMessage = tblist.get(position);
                sendmsgId = choseimMessage.getMsgId();
                fanyiId = choseimMessage.getIsShowFY();
                sendMsgId = choseimMessage.getId();
                // Own messages can be withdrawn for five whole minutes. Example: sent 359 s ago
                // gives 359000 / 60000 = 5, so withdrawal is offered; 360 s ago gives 6, so it is
                // not.
                boolean isSend = false;
                if (choseimMessage.isSendBySelf()) {
                    Long sendTime = choseimMessage.getSendTime();
                    long currentTime = System.currentTimeMillis();
                    long diff = (currentTime - sendTime) / (60 * 1000);
                    if (diff <= 5) {
                        isSend = true;
                    }
                }
                // Text, image, file, voice and video types, as labelled in onImMessageEvent, plus
                // type 2, get the bubble menu; type 31 opens a full screen preview instead.
                if (type == 2 || type == 3 || type == 4 || type == 16 || type == 34
                        || type == 30) {
                    initToPopup(view, isSend, type, fanyiId, choseimMessage.isSendBySelf());
                } else if (type == 31) {
                    String uploadPath;
                    // The preview prefers a local file that still exists, then the remote file
                    // URL, then the message text.
                    if (!TextUtils.isEmpty(tblist.get(position).getContent().getFilePath())
                            && new File(tblist.get(position).getContent().getFilePath()).exists()) {
                        uploadPath = tblist.get(position).getContent().getFilePath();
                    } else if (!TextUtils.isEmpty(tblist.get(position).getContent().getFileUrl())) {
                        uploadPath = tblist.get(position).getContent().getFileUrl();
                    } else {
                        uploadPath = tblist.get(position).getContent().getMsgString();
                    }
                    String absolutePath = uploadPath;
                    imgDelete.setVisibility(View.VISIBLE);
                    absolutePath = ImageLoader.getFullPath(absolutePath);
                    ImageLoader.previewImage(ShopChatActivity.this, absolutePath, loading, imgDelete);
                }
            }
        });

        // Kept invisible until the first refresh so the jump to the bottom is not seen.
        myList.setAlpha(0.0f);//隐藏recyclerview
        wcLinearLayoutManger = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myList.setLayoutManager(wcLinearLayoutManger);
        myList.setAdapter(this.tbAdapter);
        // The adapter keeps a reference to the list view and gets the service name and logo for
        // incoming bubbles.
        tbAdapter.setRecycler(myList);
        tbAdapter.setFriendnickname(friendName);
        tbAdapter.setFriendHeadUrl(friendHeadUrl);

        // Runs the refresh branch of sendSuccess once over the list as it is now; this posts the
        // reveal and moves firstTag off -1, which enables the later scroll restore and the
        // layout-change scroll.
        sendSuccess(273, null);
        // Listeners are attached only after the adapter exists because setListener registers
        // callbacks on it.
        setListener();

        // When the intent carries a product, a send card pops up over the input bar.
        if (getIntent().hasExtra("goodId")) {
            goodId = getIntent().getStringExtra("goodId");
            goodImg = getIntent().getStringExtra("goodImg");
            goodTitle = getIntent().getStringExtra("goodTitle");
            goodPrice = getIntent().getDoubleExtra("goodPrice", 0);
            showSendGoodDialog();
        }
    }

    /**
     * Runs the page load on a worker thread; loadIMmessage reads the database there and posts the
     * list update to the main thread. A forwarded message is sent after the load starts, and
     * senmsgtoFriend clears it so later pulls do not resend it.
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
     * Base class hook for loading history; it shares the pull-to-refresh path.
     */
    @Override
    protected void loadRecords() {
        pulltoLoadmore();
    }

    /**
     * Binds the Zfb account with the code from authorisation, then repeats the state query for the
     * packet that was tapped, so the user continues where the check stopped.
     */
    private void bindingZfb(String authCode) {
        YunxinService.getInstance()
                .bindingZfb(authCode)
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel entity) {
                        getZfbRedPacketHistory(zfbRedPackageId);
                    }
                });
    }

    /**
     * 检查是否已绑定支付宝，未绑定时弹出授权框
     */
    public void checkIsAuthZfb() {
        // Error code 2 starts the Zfb authorisation flow with the server's message; any other
        // error is shown as a toast. If the account is already bound, the packet state is queried
        // at once.
        YunxinService.getInstance()
                .checkIsAuthZfb()
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.getCode() != 2) {
                            ToastUtils2.show(e.getDisplayMessage());
                        } else {
                            AlipayHelper.auth(ShopChatActivity.this, e.getDisplayMessage(),
                                    new AlipayHelper.AuthCallback() {
                                        @Override
                                        public void onSuccess(String authCode) {
                                            bindingZfb(authCode);
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                        }
                                    });
                        }
                    }

                    @Override
                    protected void onSuccess(InfoStringModel entity) {
                        getZfbRedPacketHistory(zfbRedPackageId);
                    }
                });
    }

    /**
     * 设置消息未读为0
     */
    private void clearMessage() {
        // Resets the unread count of this shop's conversation entry on a worker thread. It saves
        // and posts the integer event 1003 only when the count was above 0, so an already read
        // chat writes nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MessageEntivity replyItemBySessionId = ReplyListManager.getInstance().findBySessionId(shopId + "", myID + "");
                if (replyItemBySessionId != null) {
                    long messageNum = replyItemBySessionId.getMessageNum();
                    if (messageNum > 0) {
                        replyItemBySessionId.setMessageNum(0);
                        SugarRecord.save(replyItemBySessionId);
                        EventBus.getDefault().post(1003);
                    }
                }
            }
        }).start();
    }

    /**
     * 获取服务号信息
     */
    public void getServerByShop(long shopId) {
        // Fetches the service account behind this shop, using the destid known so far. AutoDispose
        // drops the result after ON_DESTROY so the callbacks never touch a dead screen.
        YunxinService.getInstance()
                .getServerByShop(shopId, destid + "")
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopServerEntity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ShopServerEntity shopServerEntity) {
                        try {
                            // The server's answer replaces destid, the name, the logo and the
                            // title, whatever the cache held.
                            destid = shopServerEntity.getUserId();
                            friendName = shopServerEntity.getStoreName();
                            friendHeadUrl = shopServerEntity.getStoreLogo();
                            tvTitle.setText(shopServerEntity.getStoreName());
                            // With no cached row the response itself is saved as the cache;
                            // otherwise the cache is saved only when the name or logo differ.
                            if (idFriendsInfo == null) {
                                idFriendsInfo = shopServerEntity;
                                idFriendsInfo.save();
                            } else {
                                boolean isChange = false;
                                if (!TextUtils.equals(idFriendsInfo.getStoreName(), shopServerEntity.getStoreName())) {
                                    idFriendsInfo.setNickName(shopServerEntity.getStoreName());
                                    isChange = true;
                                }

                                if (!TextUtils.equals(idFriendsInfo.getStoreLogo(), shopServerEntity.getStoreLogo())) {
                                    idFriendsInfo.setStoreLogo(shopServerEntity.getStoreLogo());
                                    isChange = true;
                                }

                                // A changed name or logo is also copied into the conversation
                                // entry found by the service user id, so the chat list shows the
                                // new values.
                                if (isChange) {
                                    idFriendsInfo.save();

                                    //会话列表昵称对比(如果和服务器不一致就更新数据库)
                                    MessageEntivity replyItemBySessionId = ReplyListManager.getInstance().findBySessionId(shopServerEntity.getUserId() + "", myID + "");
                                    if (replyItemBySessionId != null) {
                                        replyItemBySessionId.setImgUrl(friendHeadUrl);
                                        replyItemBySessionId.setNick(friendName);
                                        replyItemBySessionId.save();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //recyclerview监听
    @Override
    protected void findView() {
        super.findView();
        relative = (ViewGroup) findViewById(R.id.second_sco);
        pullList.setSlideView(new PullToRefreshView(this).getSlideView(1));
        myList = (PullToRefreshRecyclerView) findViewById(R.id.recyclerListView);
        myList.setPullRefreshEnabled(true);
        myList.setLoadingMoreEnabled(false);
        myList.setPullToRefreshListener(this);
        screenHeight = ScreenHeightUtils.getScreenHeight(ShopChatActivity.this);
        speakerBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Queries an ordinary red packet's state; RedPacketStatusCallback receives the result together
     * with the tapped message and the packet id.
     */
    public void getRedPacketHistory(String destid, ImMessage imMessage) {
        mPgService.getRedPacketHistory(destid, ChatUtils.getCurrentUserId())
                .subscribe(new RedPacketStatusCallback(this, imMessage, destid));
    }

    //Zfb红包信息
    public void getZfbRedPacketHistory(String destId) {
        // The argument is the packet id. Status "1" opens the grab dialog, whose image spins and
        // opens the packet when tapped; "2" opens the detail screen; any other status shows the
        // expired toast.
        mPgService.getZfbRedPacketState(destId)
                .subscribe(new ErrorObserver<ZfbRedPacketStateEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ZfbRedPacketStateEntity redPacketStatus) {
                        if ("1".equals(redPacketStatus.getStatus())) //显示抢红包弹框
                            redDialog = DialogHelper.showCommonDialog(ShopChatActivity.this, redPacketStatus.getHeadUrl(),
                                    ChatUtils.getFriendDisplayName(ChatUtils.findFriendById(destid)), redPacketStatus.getRedPacketContent(), "5", new DialogHelper.ImageClickListener() {
                                        @Override
                                        public void onImageClick(ImageView imageView) {
                                            ChatUtils.startRotateAnimation(imageView);
                                            openZfbRedPacket(zfbRedPackageId);
                                        }
                                    });
                        else if ("2".equals(redPacketStatus.getStatus())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("redPacketEntity", redPacketStatus);
                            startActivity(ZfbRedPacketDetailActivity.class, bundle);
                        } else {
                            ToastUtils2.show(getString(R.string.red_package_already_overtime));
                        }
                    }
                });
    }

    /**
     * Does nothing without a network. After a successful open it dismisses the grab dialog, marks
     * the matching type 306 messages opened on a worker thread, and then fetches the new state to
     * show the detail screen.
     */
    public void openZfbRedPacket(String orderId) {
        if (ChatUtils.checkNetwork(this)) {
            mPgService.openZfbRedPacket(orderId)
                    .subscribe(new ErrorObserver<InfoStringModel>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            ToastUtils2.show(e.getDisplayMessage());
                        }

                        @Override
                        protected void onSuccess(InfoStringModel infoStringModel) {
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
                                        protected void onSuccess(ZfbRedPacketStateEntity entivity) {
                                            if (entivity != null) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("redPacketEntity", entivity);
                                                startActivity(ZfbRedPacketDetailActivity.class, bundle);
                                            }
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Same flow as openZfbRedPacket for ordinary packets: open, dismiss the dialog, mark the type
     * 17 messages with this packet id opened, then fetch the history for the detail screen.
     */
    public void openRedPacket(String destid) {
        if (ChatUtils.checkNetwork(this)) {
            mPgService.openRedPacket(destid, ChatUtils.getCurrentUserId())
                    .subscribe(new ErrorObserver<String>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            ToastUtils2.show(e.getDisplayMessage());
                        }

                        @Override
                        protected void onSuccess(String json) {
                            if (redDialog != null) {
                                redDialog.dismiss();
                            }
                            initRedKLOpenFns(destid);
                            mPgService.getRedPacketHistory(destid, ChatUtils.getCurrentUserId())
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
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.right, R.id.linear_bottom_kl})
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the command bar copies its text into the input box when it has any, and always
        // hides the bar.
        if (id == R.id.linear_bottom_kl) {
            String content = txt_kl_content.getText().toString();
            if (content != null && !"".equals(content)) {
                mEditTextContent.setText(content);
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
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    //发送消息
    protected void sendMsg(MessageContent msgcontent, int type) {

        // Common path for outgoing content. A null content is ignored. The message is tagged with
        // this shop's session; in group assistant mode it is sent to every id instead of destid.
        // The sent text is then matched against pending command red packets.
        if (msgcontent == null) return;
        sendSuccess(256, null);
        // The sender's avatar goes inside the content so the receiver can draw it without a
        // lookup.
        msgcontent.setImageIconUrl(userEntivity.getHeadUrl());
        ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString()
                , fromid, 1, destid, "", "", msgcontent, type, System.currentTimeMillis());
        imMessage.setBizType(1);
        imMessage.setSessionId(shopId);
        if (isGroupAssistant) {
            sendGroupAssistant(imMessage);
        } else
            sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());

        //扫描到开口令的话,开口令
        try {
            // Typing a packet's exact command opens that packet. A null text throws inside
            // openklRed, which prints it.
            String msgString = msgcontent.getMsgString();
            openklRed(msgString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a plain text as type 34; null or empty text sends nothing. Like sendMsg, it checks the
     * text against pending command packets afterwards.
     */
    protected void sendMsgTime(String msg, int msgType, int targetId) {
        if (msg != null && !msg.equals("")) {
            sendSuccess(256, null);
            String msgId = "1-" + targetId + "-" + fromid + "-" + System.currentTimeMillis();
            String log = "sendMsg: ----\u5934\u50cf\u5934\u50cf\u5934\u50cf--------userEntivity.getHeadUrl()="
                    + userEntivity.getHeadUrl();
            MessageContent content = new MessageContent();
            content.setMsgString(msg);
            content.setImageIconUrl(userEntivity.getHeadUrl());
            ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1, destid,
                    "", "", content, 34, System.currentTimeMillis());
            imMessage.setBizType(1);
            imMessage.setSessionId(shopId);
            sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
            try {
                openklRed(content.getMsgString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops a view off the bottom of the screen while it slides sideways and spins; the three
     * animators share one duration and start together. Each call replaces the AnimatorSet kept in
     * set.
     */
    public void shuxingSet(View view, int duration, float tranlationX, float rotaion) {

        set = new AnimatorSet();
        ObjectAnimator o1 = ObjectAnimator.ofFloat(view, "translationX", 0, tranlationX);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(view, "translationY", 0, height + 150.0F);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(view, "rotation", 0, rotaion);
        //设置动画执行的时间
        set.setDuration(duration);
        set.play(o2).with(o1).with(o3); // 动画同时开始
        set.start();
    }

    /**
     * EventBus hands every posted String to this method and also to onFinish, so a key must be
     * handled in only one of them.
     */
    @SuppressLint("RestrictedApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearEvent(String key) {
        // "1103" empties only the list on screen and turns off pull refresh so emptied history is
        // not loaded again; it deletes no rows.
        if (key.equals("1103")) {
            try {
                // 清空列表
                tblist.clear();
                myList.setPullRefreshEnabled(false);
                tbAdapter.notifyDataSetChanged();
                ToastUtils2.show(getString(R.string.chat_history_clean_success));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key.equals("1111")) {
            scrollToFinishActivity();
        } else if (key.equals("1113")) {
            BaseApp.destid = destid;
        } else if (!key.equals("11101")) {
            // Key "11101" is ignored on purpose; "11102" stops the voice row in playingItemvoice,
            // if one is playing.
            if (key.equals("11102")) {//结束语音播放
                if (playingItemvoice != -1) {
                    setstopvoice(playingItemvoice);
                }
            } else if (key.equals("1101")) {
                finish();
            }
        }
    }

    //发送已读回执
    private void sendReads(List<String> msgId) {
        // Builds a type 33 read receipt whose content string is a JSON array with one object per
        // message id; an empty list sends nothing. onImMessageEvent reads the same key back from
        // incoming receipts.
        if (msgId.size() > 0) {
            MessageContent content = new MessageContent();
            JSONArray jsonArray = new JSONArray();
            for (String s : msgId) {
                JSONObject object = new JSONObject();
                try {
                    object.put("", s);
                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString()
                    , fromid, 1, destid, "", "", content,
                    33, System.currentTimeMillis());
            imMessage.setBizType(1);
            imMessage.setSessionId(shopId);
            imMessage.setContentString(jsonArray.toString());
            sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
        }
    }

    /**
     * Copies the ids the adapter reported into a new list before building the receipt; nothing is
     * sent when no id was reported.
     */
    private void uploadUnRead(List<String> ids) {
        List<String> fu = new ArrayList<>();
        for (String id : ids) {
            fu.add(id);
        }
        if (!fu.isEmpty())
            sendReads(fu);
    }


    //返回上一个Activity
    @Override
    public void onBackPressed() {
        // Closes the screen at once, bypassing the base class's back handling.
        finish();
    }

    /**
     * SocketMsgSender may call this from another thread, so the list is changed on the main
     * thread. Error 4113 drops the newest row, the one appended most recently.
     */
    public void sendError(int errorCode, ImMessage ime) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (errorCode == 4113) {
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
     * Marks the message with the paid message id as paid, both in the database (first row found)
     * and in every matching row on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaystring(PayString string) {
        if (string != null) {
            List<ImMessage> paytring = SugarRecord.find(ImMessage.class, "MSG_ID=?", string.getMsgid());
            if (paytring.size() > 0) {
                paytring.get(0).setPayed(true);
                paytring.get(0).save();
            }

            for (int j = 0; j < tblist.size(); j++) {
                if (tblist.get(j).getMsgId().equals(string.getMsgid())) {
                    tblist.get(j).setPayed(true);
                    tbAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    //会话列表点击或跳转发送，聊天页面显示
    private void senmsgtoFriend() {
        // Sends the forwarded message's content as a new message with its own id, this service as
        // destination and server time as timestamp; runs on the pulltoLoadmore worker thread.
        MessageContent content = getimsg.getContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        ImMessage originalimMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid,
                1, destid, "", "", content, getimsg.getMessageType(), ChatTimeUtils.getServerTime());
        originalimMessage.setBizType(1);
        originalimMessage.setSessionId(shopId);
        String originalMessage = "" + originalimMessage.toString();
        sendMsgManager.handleSendResult(originalimMessage, isCanNotSendMsg());
        getimsg = null;
    }

    /**
     * Accepts only events of this chat: own messages must target destid, incoming ones must come
     * from destid. It adds nothing to tblist; it only redraws and scrolls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessageData data) {
        if (data == null) return;
        if (data.getImMessage() == null) return;
        if (data.getImMessage().isSendBySelf()) {
            if (data.getImMessage().getDestId() != destid) return;
        } else {
            if (data.getImMessage().getFromId() != destid) return;
        }
        sendSuccess(4369, null);
    }


    @Override
    protected void onDestroy() {
        ProximityAudioPlayer.getInstance().release();
        // Stores the input text as a draft when it is not blank. With a blank box it takes
        // saveDraft's read path, which deletes a stored empty draft.
        if (TextUtils.isEmpty(mEditTextContent.getText().toString().trim())) {
            saveDraft(false);
        } else {
            saveDraft(true);
        }
        BaseApp.isChatActivityLive = false;
        // Unregistering the callback stops SocketMsgSender from calling into the destroyed screen.
        if (sendMsgManager != null) {
            sendMsgManager.setCallback(null);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tblist.clear();
        if (tbAdapter != null)
            tbAdapter.notifyDataSetChanged();
        // The static fields would otherwise keep views and state of this instance for the next
        // chat screen.
        firstTag = -1;
        wcLinearLayoutManger = null;
        layoutManager = null;
        getimsg = null;
        firstVisibleView = null;
        if (DialogHelper.commonDialog != null) {
            DialogHelper.commonDialog.dismiss();
            DialogHelper.commonDialog = null;
        }
        // The refresh header's animator is cancelled before the header is dropped so it stops
        // animating a detached view.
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
     * Back while the more panel is open only closes the panel and restores the add icon.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && tbbv.getVisibility() == View.VISIBLE) {
            tbbv.setVisibility(View.GONE);
            mess_iv.setImageResource(R.mipmap.icon_add);
            return true;
        }
        super.onKeyDown(keyCode, event);
        return false;
    }

    /**
     * Scrolls to the newest message when the keyboard or a panel opens. The keyboard counts as
     * open when it takes more than a quarter of the screen: with screenHeight 2000 and bottom 1400
     * the gap 600 exceeds 500. Nothing happens before the first refresh or on an empty list.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // 软键盘或表情、更多面板弹出时滚动到底部
        if ((screenHeight / 4 < (screenHeight - bottom)
                || bqmmKeyboard.getVisibility() == View.VISIBLE
                || tbbv.getVisibility() == View.VISIBLE)
                && tblist.size() > 0 && firstTag != -1) {
            myList.smoothScrollToPosition(tblist.size());//recyclerview滚动到底部
        }
    }

    // 语音消息监听器
    @Override
    public void onFinished(float time, String audioPath) {
        // The record button reports the duration in seconds and the path of the recorded file.
        sendVoice(time, audioPath);
    }

    /**
     * 发送语音消息
     *
     * @param seconds
     * @param filePath
     */
    @Override
    protected void sendVoice(float seconds, String filePath) {
        // Builds a type 16 message whose id is "1-destid-fromid-millis"; the file is referenced by
        // path and the duration is stored with it.
        try {
            MessageContent content = new MessageContent();
            content.setImageIconUrl(userEntivity.getHeadUrl());
            content.setFilePath(filePath);
            content.setUserVoiceTime(seconds);
            ImMessage ims = ChatUtils.buildMessage(2, 1, "1" + "-" + destid + "-" + fromid
                    + "-" + System.currentTimeMillis(), fromid, 1, destid, "", "", content,
                    16, System.currentTimeMillis());
            ims.setBizType(1);
            ims.setSessionId(shopId);
            sendMsgManager.handleSendResult(ims, isCanNotSendMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second receiver of String events, next to onClearEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String type) {
        if (TextUtils.isEmpty(type))
            return;
        if (type.equals("1105")) {
            scrollToFinishActivity();
        } else if (type.equals("1001")) { //同步服务号信息
            // "1001" reloads the cached service account and passes the new name and logo to the
            // adapter; a missing cache row throws and is printed.
            try {
                idFriendsInfo = ShopServerDao.getInstance().getServerItemByShopId(shopId);
                friendName = idFriendsInfo.getStoreName();
                friendHeadUrl = idFriendsInfo.getStoreLogo();

                tbAdapter.setFriendnickname(friendName);
                tbAdapter.setFriendHeadUrl(friendHeadUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("OnDelSuccess".equals(type)) {
            finish();
        } else if ("ChatActivityNeedFinish".equals(type)) {
            finish();
        } else if (type.startsWith("reSend_Msg_Success_ID=")) {
            String id = type.replace("reSend_Msg_Success_ID=", "");
            for (int i = 0; i < tbAdapter.getData().size(); i++) {
                if (TextUtils.equals(tbAdapter.getData().get(i).getMsgId(), id)) {
                    tbAdapter.getData().get(i).setSendState(1);
                    tbAdapter.notifyDataSetChanged();
                }
            }
        } else if (type.startsWith("reSend_Msg_ERR_ID=")) {
            String id = type.replace("reSend_Msg_ERR_ID=", "");
            for (int i = 0; i < tbAdapter.getData().size(); i++) {
                if (TextUtils.equals(tbAdapter.getData().get(i).getMsgId(), id)) {
                    tbAdapter.getData().get(i).setSendState(2);
                    tbAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Upload progress: the adapter gets the bytes sent, the total length and the message id so it
     * can draw that row's progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oncommitLenght(FileProEtivity fileProEtivity) {
        String commitSize = "" + fileProEtivity.getCommitsize();
        tbAdapter.setProgressint(fileProEtivity.getCommitsize(), fileProEtivity.getLenth(), fileProEtivity.getMsgID());
    }


    /**
     * Loads page number page of this session with number rows per page; callers run it on a worker
     * thread. isDown stays true until the refresh branch of sendSuccess finishes.
     */
    protected void loadIMmessage() {
        isDown = true;
        List<ImMessage> messages = ImMessageHandler.getInstance().loadSessionMessages(shopId + "", page, number);

        //防止进入聊天界面滚动到底部的时候加载过多数据
        if (messages != null && isBottomSheet) {
            // In bottom sheet mode only the newest five rows are kept; e.g. 20 loaded rows keep
            // indices 15 to 19.
            List<ImMessage> messagesSheet = new ArrayList<>();
            if (messages.size() > 5) {
                for (int j = messages.size() - 5; j < messages.size(); j++) {
                    messagesSheet.add(messages.get(j));
                }
                messages.clear();
                messages.addAll(messagesSheet);
            }
        }
        // Changes to tblist and the views happen on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messages != null && messages.size() > 0) {
                    // The new page goes in front: e.g. 20 loaded rows plus 30 on screen give 50
                    // rows, and the old first row moves to index 20.
                    position = messages.size();//找到原先的位置记录一下
                    String positionString = "" + position;
                    messages.addAll(tblist);
                    tblist.clear();
                    tblist.addAll(messages);

                    try {
                        // Saves the first visible row before the redraw so sendSuccess can keep
                        // the viewport in place.
                        if (wcLinearLayoutManger != null) {
                            visibPosition = wcLinearLayoutManger.findFirstVisibleItemPosition();
                            firstVisibleView = myList.getChildAt(visibPosition);//第一个可见的view
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // On a worker thread, stored receipts of this user that match a loaded message
                    // mark it read in the database and in memory, and the receipt row is deleted;
                    // the list redraws afterwards if any receipts exist.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<ReadedEntity> readedEntities = SugarRecord.find(ReadedEntity.class, "BELONG_TO = ?", myID + "");
                            if (readedEntities.size() > 0) {
                                for (int j = 0; j < readedEntities.size(); j++) {
                                    for (int i = 0; i < messages.size(); i++) {
                                        if (readedEntities.get(j).getMsgid().equals(messages.get(i).getMsgId())) {
                                            List<ImMessage> imessages = SugarRecord.find(ImMessage.class, "MSG_ID =?", messages.get(i).getMsgId());
                                            if (imessages.size() > 0) {
                                                imessages.get(0).setRead(true);
                                                imessages.get(0).save();
                                            }
                                            messages.get(i).setRead(true);
                                            readedEntities.get(j).delete();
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

                    // Runs MarkReadTask, then the refresh branch of sendSuccess, which ends the
                    // refresh animation and places the scroll.
                    updateReadShow(false);
                    sendSuccess(273, null);

                    if (!isBottomSheet) {
                        // page counts down to 0. At 0 there is nothing older, so the pull header
                        // is hidden and pull refresh disabled; otherwise page moves one step back
                        // for the next pull.
                        if (page == 0) {
                            pullList.refreshComplete();
                            pullList.setPullGone();
                            myList.setPullRefreshEnabled(false);//关闭下拉刷新

                        } else {
                            pullList.setPull();
                            myList.setPullRefreshEnabled(true);
                            page--;
                        }
                    } else {
                        myList.setPullRefreshEnabled(false);//关闭下拉刷新
                    }

                } else {

                    // An empty page is skipped: e.g. page 3 empty loads page 2 at once, until a
                    // page has rows or page 0 is reached. This retry runs on the main thread.
                    if (!isBottomSheet) {
                        if (page <= 0) {
                            pullList.refreshComplete();
                            pullList.setPullGone();
                            myList.setPullRefreshEnabled(false);
                        } else {
                            page--;
                            loadIMmessage();
                        }
                    } else {
                        myList.setPullRefreshEnabled(false);//关闭下拉刷新
                    }
                }

                // The empty chat hint shows whenever the list is empty, and the preference records
                // that it was shown.
                if (tblist.size() == 0) {
                    tvCanSpeakTip.setVisibility(View.VISIBLE);
                    SpUtils.put(ShopChatActivity.this, "tvCanSpeakTipIsShow", Boolean.TRUE);
                } else {
                    tvCanSpeakTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Pulling the list down loads the next older page.
     */
    @Override
    public void onRefresh() {
        pulltoLoadmore();
    }

    /**
     * Load-more is disabled in findView, so this stays empty.
     */
    @Override
    public void onLoadMore() {

    }

    //发送消息成功
    @Override
    public void sendSuccess(int id, ImMessage imMessage) {
        // Runs on the main thread whatever thread calls it. The id picks the action: 4369 after a
        // new message, 273 after a page load, 222 for a plain redraw; other ids only read the item
        // count.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int ItemCount = 0;
                try {
                    ItemCount = tbAdapter.getItemCount();//recyclerview数量
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (id) {
                    // 发送消息后显示
                    case 4369:
                        // Redraw with images refreshed, then scroll past the last row; the list is
                        // revealed here if no refresh has run yet.
                        tbAdapter.isPicRefresh = true;
                        try {
                            tbAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        myList.smoothScrollToPosition(ItemCount);
                        if (firstTag == -1)
                            myList.setAlpha(1.0f);
                        break;
                    // 下拉刷新后显示
                    case 273:
                        // Stops the pull animation and the list's own refresh indicator before
                        // redrawing.
                        pullList.refreshComplete();   //关闭动画
                        try {
                            tbAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        myList.setRefreshComplete();
                        int visible;
                        // The reveal waits longer the more rows must lay out: up to 4 rows 80 ms,
                        // 5 to 7 rows 180 ms, 8 or more 400 ms.
                        if (tblist.size() <= 4) {
                            visible = 80;
                        } else if (tblist.size() < 8) {
                            visible = 180;
                        } else {
                            visible = 400;
                        }
                        viewBack.getLayoutParams();
                        if (firstTag == -1) {
                            myList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myList.setAlpha(1.0f);
                                }
                            }, visible);//防止闪烁
                        }

                        int current = tbAdapter.getItemCount();
                        // While the adapter holds no more than one page the list jumps to the
                        // bottom after 50 ms; after older pages it scrolls to row 15 offset by the
                        // saved view's top.
                        if (current <= number) {
                            myList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myList.smoothScrollToPosition(tbAdapter.getItemCount());//recyclerview滚动到底部
                                }
                            }, 50);
                        } else {
                            //recyclerview返回刷新前的位置
                            if (firstVisibleView != null && firstTag != -1) {
                                int top = firstVisibleView.getTop();
                                wcLinearLayoutManger.scrollToPositionWithOffset(15, top);
                            }
                        }

                        isDown = false;
                        // firstTag leaves -1 here and then counts refreshes; isDown is released so
                        // another load may start.
                        firstTag++;
                        break;
                    case 222:
                        // Redraw without scrolling, used after a file download replaces a row's
                        // content.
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

    @Override
    public void afterTextChanged(Editable sequence) {
        if (sequence.length() > 0) {
            mess_iv.setVisibility(View.GONE);
            sendBtn.setVisibility(View.VISIBLE);
        } else {
            mess_iv.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code handles its own result code; other results fall through without
        // action.
        switch (requestCode) {
            case 14:
                // Contact card chosen from the friend list, sent as type 28.
                if (resultCode == 10) {
                    String objstr = data.getStringExtra("friendname");
                    String contactid = data.getStringExtra("friendid");
                    String headerurl = data.getStringExtra("headurl");
                    String person = data.getStringExtra("");
                    MessageContent content = new MessageContent();
                    content.setContactId(contactid);
                    content.setHeadUrl(headerurl);
                    content.setNickName(objstr);
                    content.setIM(person);
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid,
                            1, destid, "", "", content, 28, System.currentTimeMillis());
                    imMessage.setBizType(1);
                    imMessage.setSessionId(shopId);
                    if (imMessage != null) {
                        String imMessage_ = "" + imMessage.toString();
                        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
                    }
                }
                break;
            case 13:
                // Result 112211 hands over a ready-made message, which is sent unchanged.
                if (resultCode == 112211) {
                    ImMessage imessage = (ImMessage) data.getSerializableExtra("imessage");
                    if (imessage != null) {
                        String imMessage_ = "" + imessage.toString();
                        sendMsgManager.handleSendResult(imessage, isCanNotSendMsg());
                    }
                }
                break;
            // The packet was created elsewhere, so the message here is only appended, saved and
            // enqueued in the conversation list; it is not passed to sendMsgManager.
            case RESULT_RED_PACKET_SEND: //发送红包返回
                if (resultCode == 10) {
                    String destid = data.getStringExtra("destid");
                    String money = data.getStringExtra("money");
                    String name = data.getStringExtra("");
                    String command = data.getStringExtra("command");
                    int type = data.getIntExtra("type", 0);
                    String redPacketId = data.getStringExtra("redPacketId");
                    int redPacketType = data.getIntExtra("redPacketType", 0);
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(imgfilePath);
                    content.setRedPacketId(redPacketId);
                    content.setOrderId(redPacketId);
                    // Type 3 is a command packet: the command is both text and command, and red
                    // packet type "3" makes initRedKLMessage pick it up later.
                    if (3 == type) {
                        content.setMsg(command);
                        content.setCommand(command);
                        content.setRedPacketType("3");
                    } else {
                        content.setMsg(name);
                    }
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1,
                            Long.parseLong(destid), "", "", content, redPacketType, System.currentTimeMillis());
                    imMessage.setBizType(1);
                    imMessage.setSessionId(shopId);
                    // The row is saved with the destination from the result; only the in-memory
                    // copy then switches its destination to shopId before it is enqueued for the
                    // conversation list.
                    tblist.add(imMessage);
                    imMessage.save();
                    imMessage.setDestId(shopId);
                    ReplyListManager.getInstance().enqueueMessage(imMessage);
                    sendSuccess(4369, null);
                }
                break;
            // Result 10 is a created transfer (type 18); result 10011 is a red packet (type 17)
            // that is built like the red packet case.
            case RESULT_TRANSFER_SEND: //转账
                if (resultCode == 10) {
                    TransfreCreateEntivity transfreCreateEntivity = (TransfreCreateEntivity) data.getSerializableExtra("transfreCreate");
                    String id = transfreCreateEntivity.getId();
                    MessageContent content = new MessageContent();
                    content.setTransId(transfreCreateEntivity.getId());
                    content.setMsg(transfreCreateEntivity.getMsg());
                    content.setAmount(transfreCreateEntivity.getAmount());
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(imgfilePath);
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1, destid,
                            "", "", content, 18, System.currentTimeMillis());
                    imMessage.setBizType(1);
                    imMessage.setSessionId(shopId);
                    tblist.add(imMessage);
                    imMessage.save();
                    imMessage.setDestId(shopId);
                    ReplyListManager.getInstance().enqueueMessage(imMessage);
                    sendSuccess(4369, null);
                } else if (resultCode == 10011) {
                    String destid = data.getStringExtra("destid");
                    String money = data.getStringExtra("money");
                    String name = data.getStringExtra("");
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
                        content.setMsg(name);
                    }
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1, Long.parseLong(destid), "", "", content,
                            17, System.currentTimeMillis());
                    imMessage.setBizType(1);
                    imMessage.setSessionId(shopId);
                    tblist.add(imMessage);
                    imMessage.save();
                    imMessage.setDestId(shopId);
                    ReplyListManager.getInstance().enqueueMessage(imMessage);
                    sendSuccess(4369, null);
                }
                break;
            // A received transfer becomes a type 20 message in the chat.
            case RESULT_TRANSFER_GET://转账
                if (resultCode == 10) {
                    TransferViewEntivity viewEntivity = (TransferViewEntivity) data.getSerializableExtra("TransferViewEntivity");
                    MessageContent content = new MessageContent();
                    content.setTransId(viewEntivity.getId());
                    content.setMsg(viewEntivity.getMsg());
                    content.setAmount(viewEntivity.getAmount());
                    content.setImageIconUrl(userEntivity.getHeadUrl());
                    content.setFilePath(imgfilePath);
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromid, 1, destid,
                            "", "", content, 20, System.currentTimeMillis());
                    imMessage.setBizType(1);
                    imMessage.setSessionId(shopId);
                    tblist.add(imMessage);
                    imMessage.save();
                    imMessage.setDestId(shopId);
                    ReplyListManager.getInstance().enqueueMessage(imMessage);
                    sendSuccess(4369, null);
                }
                break;
            case RESULT_LOCATION:
                // Joins the non-empty address parts with no separator and sends the chosen place
                // through the String overload of sendLocation.
                if (resultCode == 11) {
                    String chooseCity = data.getStringExtra("city");
                    String chooseCityName = data.getStringExtra("");
                    String desc = data.getStringExtra("des");
                    String des = data.getStringExtra("");
                    String detailAddr = data.getStringExtra("");
                    String tdWidth = data.getStringExtra("stenum");
                    String thumPath = data.getStringExtra("");
                    String currAddr = data.getStringExtra("");
                    double latitude = data.getDoubleExtra("lat", 0d);
                    double lontude = data.getDoubleExtra("", 0d);
                    String path = "" + thumPath;
                    String log = chooseCity + ">>>" + chooseCityName + ">>>" + desc + ">>>" + des + ">>>"
                            + detailAddr + ">>>" + tdWidth + ">>>" + thumPath + ">>>" + currAddr;
                    new File(thumPath);
                    StringBuffer addrss = new StringBuffer("");
                    if (!detailAddr.equals("")) {
                        addrss.append(detailAddr);
                    }
                    if (!tdWidth.equals("")) {
                        addrss.append(tdWidth);
                    }
                    if (!currAddr.equals("")) {
                        addrss.append(currAddr);
                    }
                    sendLocation(thumPath, des, addrss.toString(), latitude, lontude);
                }
                break;
            // Result 101 is a photo, 102 a video, 103 only shows a toast.
            case SMALL_VEDIO:
                switch (resultCode) {
                    case 101: {
                        String path = data.getStringExtra("path");
                        try {
                            // The photo is decoded at a reduced size and saved again to its own
                            // path before sending.
                            Bitmap bitmap = BitmapUtils.decodeSampledFile(path);
                            //保存图片到本地
                            File file = BitmapUtils.saveBitmap(bitmap, path);
                            if (file.exists()) { //检查图片是否存在
                                long bitMapLength = BitmapUtils3.getBitmapSize(bitmap);
                                // Bitmaps above 300 * 1024 = 307200 bytes go to showDialog instead
                                // of being sent at once.
                                if (bitMapLength > 300 * 1024) {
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
                        break;
                    }
                    case 102: {
                        try {
                            String videoPath = data.getStringExtra("videoUrl"); // 视频路径
                            String imgPath = data.getStringExtra("path");
                            String path = "" + videoPath;
                            // The duration in milliseconds comes from the file's metadata; a
                            // failure to read or parse it shows the video path error toast.
                            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                            metadataRetriever.setDataSource(videoPath);
                            String sVideodation = metadataRetriever
                                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            metadataRetriever.release();
                            int duration = Integer.parseInt(sVideodation);
                            MessageContent videocontent = new MessageContent();
                            videocontent.setVedioPath(videoPath);
                            videocontent.setVedioSize(duration);
                            videocontent.setVedioBitmappath(imgPath);
                            sendVedio(videocontent);
                        } catch (Exception ex) {
                            ToastUtils2.show(getResources().getString(R.string.sp_hetpath_fail));
                        }
                        break;
                    }
                    case 103:
                        ToastUtils2.show("");
                        break;
                    default:
                        break;
                }
                break;
            case RESULT_SEND_FILE:
                if (data != null) {
                    // The picked URI is turned into a file path; any failure on the way shows the
                    // file selection error.
                    Uri uri = data.getData();
                    try {
                        String path = ChatUtils.getFilePathFromUri(this, uri);
                        String realfilepaht = "realfilepaht==" + path;
                        // The extension is the text after the last dot, lower case: "Scan.JPG"
                        // gives "jpg" and goes to sendImage. A name without a dot yields the whole
                        // path, which matches no image type and goes to sendFile.
                        String fileEndingType = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
                        if (fileEndingType.equals("jpg") || fileEndingType.equals("gif")
                                || fileEndingType.equals("png") || fileEndingType.equals("jpeg")
                                || fileEndingType.equals("bmp")) {
                            // Images are copied into the cache directory first, so the picked file
                            // itself is not written to.
                            Bitmap bitmap = BitmapUtils.decodeSampledFile(path);
                            //保存图片到本地
                            File file = BitmapUtils.saveBitmap(bitmap, BitmapUtils.cachedCopyPath(getApplicationContext(), path));
                            if (file.exists()) {
                                long bitMapLength = BitmapUtils3.getBitmapSize(bitmap);
                                sendImage(file);
                            } else {
                                ToastUtils2.show(getResources().getString(R.string.this_file_nonentity));
                            }
                        } else {
                            sendFile(path);
                        }
                    } catch (Exception e) {
                        ToastUtils2.show(getResources().getString(R.string.file_select_fail));
                    }
                }
                break;
            // After a message is forwarded from the bubble menu this screen closes.
            case ShopChatActivity.REQUST_SENDTOFRIEND:
                if (resultCode == REQUST_SENDTOFRIEND) {
                    scrollToFinishActivity();
                }
                break;
            // Settings asked to close: the result is passed on to the caller before closing.
            case 1008:
                if (resultCode == 1008) {
                    setResult(1008);
                    scrollToFinishActivity();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 发送商品
     */
    @Override
    protected void sendShopGood() {
        // The goods list is fetched once; later calls reuse the cached list and open the dialog at
        // once.
        if (shopGoodBeans == null) {
            getGoodByShopId(shopId);
        } else {
            showShopGoodSelectDialog();
        }
    }

    /**
     * 发送订单信息
     */
    @Override
    protected void sendShopOrder() {
        // Orders are fetched once and then reused in the same way as goods.
        if (shopOrderListBeans == null) {
            getOrderByShopId(shopId);
        } else {
            showShopOrderSelectDialog();
        }
    }

    /**
     * Fetches the shop's goods, caches them and opens the select dialog; AutoDispose drops the
     * callback after ON_DESTROY.
     */
    public void getGoodByShopId(long shopId) {
        YunxinService.getInstance()
                .getShopGoodByShopId(shopId, 1, 100)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopGoodBean>>>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopGoodBean>> listCommonListBean) {
                        shopGoodBeans = listCommonListBean.getList();
                        showShopGoodSelectDialog();
                    }
                });
    }

    /**
     * Fetches the shop's orders, caches them and opens the order dialog; it is disposed with the
     * screen like the goods request.
     */
    public void getOrderByShopId(long shopId) {
        YunxinService.getInstance()
                .getShopOrderByShopId(shopId, 1, 100)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopOrderListBean>>>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopOrderListBean>> listCommonListBean) {
                        shopOrderListBeans = listCommonListBean.getList();
                        showShopOrderSelectDialog();
                    }
                });
    }

    /**
     * The chosen order is sent as type 803; its first item's title and image stand for the whole
     * order.
     */
    private void showShopOrderSelectDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        ShopChatOrderSelectDialog dialog = new ShopChatOrderSelectDialog(this, shopOrderListBeans,
                new ShopChatOrderSelectDialog.OnShopOrderSelectListener() {
                    @Override
                    public void onOrderSelected(int position) {
                        MessageContent content = new MessageContent();
                        content.setStoreId(shopOrderListBeans.get(position).getStoreId());
                        content.setGoodTitle(shopOrderListBeans.get(position).getGoods().get(0).getTitle());
                        content.setGoodImg(shopOrderListBeans.get(position).getGoods().get(0).getImages());
                        content.setOrderAmount(shopOrderListBeans.get(position).getOrderAmount());
                        content.setOrderNo(shopOrderListBeans.get(position).getOrderNo());
                        content.setOrderStatus(shopOrderListBeans.get(position).getOrderStatus());
                        sendMsg(content, 803);
                    }
                });
        builder.asCustom(dialog);
        dialog.show();
    }

    /**
     * The chosen product is sent as type 802 with its SPU id, title, images and market price.
     */
    private void showShopGoodSelectDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        ShopChatGoodSelectDialog dialog = new ShopChatGoodSelectDialog(this, shopGoodBeans,
                new ShopChatGoodSelectDialog.GoodSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        MessageContent content = new MessageContent();
                        content.setGoodId(shopGoodBeans.get(position).getSpuId() + "");
                        content.setGoodTitle(shopGoodBeans.get(position).getTitle());
                        content.setGoodImg(shopGoodBeans.get(position).getImages());
                        content.setGoodPrice(shopGoodBeans.get(position).getMarketPrice());
                        sendMsg(content, 802);
                    }
                });
        builder.asCustom(dialog);
        dialog.show();
    }

    /**
     * Shows the product from the intent as a card pinned to the input bar, with no shadow or
     * animation; sending it produces the same type 802 message as the goods dialog.
     */
    private void showSendGoodDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.atView(bottom_container_ll);
        builder.hasShadowBg(Boolean.FALSE);
        builder.popupAnimation(PopupAnimation.NoAnimation);
        ShopChatGoodDialog dialog = new ShopChatGoodDialog(this, goodImg, goodTitle, goodPrice, new ShopChatGoodDialog.SendGoodListener() {
            @Override
            public void onSend() {
                MessageContent content = new MessageContent();
                content.setGoodId(goodId);
                content.setGoodTitle(goodTitle);
                content.setGoodImg(goodImg);
                content.setGoodPrice(goodPrice);
                sendMsg(content, 802);
            }
        });
        builder.asCustom(dialog);
        dialog.show();

    }

    @Override
    public void onStop() {
        // Posts "1110" to other subscribers, then clears the unread count.
        EventBus.getDefault().post("1110");
        clearMessage();
        // BaseApp.destid names the service of the chat on screen only between onResume and onStop.
        BaseApp.destid = -1;
        super.onStop();
    }


    /**
     * EventBus route for videos recorded elsewhere; a null content shows the recording error
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onsendvedio(MessageContent content) {
        if (content != null) {
            sendVedio(content);
        } else {
            ToastUtils2.show(getResources().getString(R.string.get_smallsp_fail));
        }
    }

    //发送视频消息
    @Override
    protected void sendVedio(MessageContent content) {
        // The message is stored in vedioMessage so the upload thread can set its URLs and send it.
        final String videoPath = content.getVedioPath();
        final String bitmapPath = content.getVedioBitmappath();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setVedioPath(videoPath);
        content.setVedioBitmappath(bitmapPath);
        vedioMessage = ChatUtils.buildMessage(2, 1, "1" + "-" + destid + "-" + fromid
                + "-" + System.currentTimeMillis(), fromid, 1, destid, "", "", content,
                30, System.currentTimeMillis());
        vedioMessage.setBizType(1);
        vedioMessage.setSessionId(shopId);
        // Uploads the thumbnail first, then the video, off the main thread; if either upload
        // answers "0" nothing is sent and no error is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String bitmapData = FileTransfer.uploadMallFileCached(new File(bitmapPath), vedioMessage.getMsgId(), ChatUtils.getCurrentUserId(), false, true);
                String vedioData = FileTransfer.uploadMallFileCached(new File(videoPath), vedioMessage.getMsgId(), ChatUtils.getCurrentUserId(), false, true);
                String data = bitmapData + "\n" + vedioData;
                if ("0".equals(bitmapData) || "0".equals(vedioData)) return;
                // Each upload answer is parsed as an ImageEntity, and the first entry of its data
                // is the remote URL.
                ImageEntity imageEntity = new Gson().fromJson(bitmapData, ImageEntity.class);
                ImageEntity imageEntity22 = new Gson().fromJson(vedioData, ImageEntity.class);
                if (imageEntity == null || imageEntity22 == null) return;
                vedioMessage.getContent().setVedioUrl(imageEntity22.getData().get(0));
                vedioMessage.getContent().setGetVedioBitmapUrl(imageEntity.getData().get(0));
                if (isGroupAssistant) {
                    sendGroupAssistant(vedioMessage);
                } else {
                    sendMsgManager.handleSendResult(vedioMessage, isCanNotSendMsg());
                }
            }
        }).start();
    }


    /**
     * Sends one copy per id in the comma separated ids, e.g. "12,34" gives messages to 12 and to
     * 34, each with a new id, then shows a toast and closes. With empty ids nothing is sent and
     * the screen stays open. A non-numeric id throws.
     */
    private void sendGroupAssistant(ImMessage imMessage) {
        if (!TextUtils.isEmpty(ids)) {
            String[] split = ids.split(",");

            for (int i = 0; i < split.length; i++) {
                String id = split[i];
                ImMessage ims = ChatUtils.buildMessage(2, 1, "1" + "-" + id + "-" + fromid
                        + "-" + System.currentTimeMillis(), fromid, 1, Long.parseLong(id), "", "", imMessage.getContent(),
                        imMessage.getMessageType(), ChatTimeUtils.getServerTime());
                ims.setBizType(1);
                ims.setSessionId(shopId);
                // These copies skip the isCanNotSendMsg check and pass false.
                sendMsgManager.handleSendResult(ims, false);
            }
            ToastUtils2.show("");
            finish();
        }
    }

    @Override
    protected void sendFile(String filePath) {
        MessageContent content = new MessageContent();
        // The file name is the last path segment, e.g. "/sdcard/a/report.pdf" gives "report.pdf".
        String[] parts = filePath.split("/");
        content.setFileName(parts[parts.length - 1]);
        try (InputStream stream = new FileInputStream(new File(filePath))) {
            DecimalFormat format = new DecimalFormat("0.00");
            int available = stream.available();
            // Size text has two decimals, in KB below 1048576 bytes and in MB above: 524288 bytes
            // give "512.00", 3145728 give "3.00". The unit is not stored. If the file cannot be
            // opened the size is left unset.
            if (available < 1048576) {
                content.setFileSize(format.format(available / 1024.0F) + "");
            } else {
                content.setFileSize(format.format(available / 1024.0F / 1024.0F) + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        content.setFilePath(filePath);
        content.setImageIconUrl(userEntivity.getHeadUrl());
        fileimMessage = ChatUtils.buildMessage(2, 1, "1" + "-" + destid + "-" + fromid + "-" + System.currentTimeMillis(),
                fromid, 1, destid, "", "", content, 4, System.currentTimeMillis());
        fileimMessage.setBizType(1);
        fileimMessage.setSessionId(shopId);
        // The send runs on a worker thread; sendError removes the newest row if it reports 4113.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendMsgManager.handleSendResult(fileimMessage, isCanNotSendMsg());
            }
        }).start();
    }

    /**
     * 发送图片消息
     *
     * @param imgFile
     */
    @Override
    protected void sendImage(File imgFile) {
        // Records the image path for this destination in the repeat table; onEdit later looks it
        // up by path and destid to delete it when the image is withdrawn.
        BitmapRepeatEntity tbtime = new BitmapRepeatEntity();
        tbtime.setDate(System.currentTimeMillis());
        tbtime.setDestId(destid + "");
        tbtime.setFromId(ChatUtils.getCurrentUserId());
        tbtime.setMd5(imgFile.getPath());//路径
        mDaoSession.getBitmapRepeatEntityDao().insertOrReplaceInTx(tbtime);

        MessageContent msgcontent = new MessageContent();
        msgcontent.setImageIconUrl(userEntivity.getHeadUrl());
        msgcontent.setFilePath(imgFile.getPath());
        ImMessage imMessage = ChatUtils.buildMessage(2, 1, "1" + "-" + destid + "-" + fromid + "-" + System.currentTimeMillis(),
                fromid, 1, destid, "", "", msgcontent, 3, System.currentTimeMillis());
        imMessage.setBizType(1);
        imMessage.setSessionId(shopId);
        // imgfilePath keeps the last image path for later red packet and transfer messages.
        imgfilePath = imgFile.getPath();
        if (isGroupAssistant) {
            sendGroupAssistant(imMessage);
        } else
            sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());

    }

    /**
     * Sends each file as its own type 3 message on one worker thread, in list order.
     */
    @Override
    protected void sendimgs(List<File> files) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < files.size(); i++) {
                    MessageContent msgcontent = new MessageContent();
                    msgcontent.setImageIconUrl(userEntivity.getHeadUrl());
                    msgcontent.setFilePath(files.get(i).getPath());
                    String msgId = "" + destid + "-" + fromid + "-" + System.currentTimeMillis();
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1, msgId, fromid, 1, destid, "", "",
                            msgcontent, 3, System.currentTimeMillis());
                    imMessage.setBizType(1);
                    imMessage.setSessionId(shopId);
                    imgfilePath = files.get(i).getPath();
                    if (isGroupAssistant) {
                        sendGroupAssistant(imMessage);
                    } else {
                        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
                    }
                }
            }
        }).start();
    }

    /**
     * Stops any voice playback from before, then loads the stored draft into the input box.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (tbAdapter != null) {
            tbAdapter.stopPlayVoice();
        }
        saveDraft(false);
    }

    /**
     * Releases the emoji SDK and stops proximity-driven playback; onResume sets them up again.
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

    /**
     * Registers this screen as the foreground chat, adds the layout listener that scrolls for the
     * keyboard, binds the emoji panel again, applies the background, marks messages read and
     * reloads the command packets.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BaseApp.destid = destid;
        activityRootView.addOnLayoutChangeListener(this);
        initBQmm();
        setChatBG();
        updateReadShow(true);

        // Reads the database on the main thread to rebuild mRedMessages.
        initRedKLMessage();
    }

    /**
     * Main receiver for new messages. It ignores anything with fromType other than 1 and anything
     * that belongs to another chat, then adds, replaces or updates rows by message type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessage imsg) {
        if (imsg.getFromType() != 1) return;
        if (imsg.isSendBySelf()) {
            if (imsg.getDestId() != destid) return;
        } else {
            if (imsg.getFromId() != destid) return;
            if (idFriendsInfo != null) {
                boolean isChange = false;
                // If an incoming message shows a logo or name other than the cached one, the cache
                // is read again from ShopServerDao; the message's own values are not stored.
                if (!TextUtils.isEmpty(imsg.getContent().getImageIconUrl()) && !TextUtils.equals(imsg.getContent().getImageIconUrl(), idFriendsInfo.getStoreLogo())) {
                    isChange = true;
                }

                if (!TextUtils.isEmpty(imsg.getContent().getFromName()) && !TextUtils.equals(imsg.getContent().getFromName(), idFriendsInfo.getStoreName())) {
                    isChange = true;
                }

                if (isChange) {
                    idFriendsInfo = ShopServerDao.getInstance().getServerItemByShopId(shopId);
                    friendName = idFriendsInfo.getStoreName();
                    friendHeadUrl = idFriendsInfo.getStoreLogo();
                    tbAdapter.setFriendnickname(friendName);
                    tbAdapter.setFriendHeadUrl(friendHeadUrl);
                }
            }
        }

        // Most types are appended and then redrawn with a scroll to the bottom; types not listed
        // are dropped.
        switch (imsg.getMessageType()) {
            case 28: // 名片
            case 29: // 位置
            case 34: // 文本
            case 2:
            case 3: // 图片
            {
                tblist.add(imsg);
                sendSuccess(4369, null);
                break;
            }

            case 802: // 商品
            case 803: // 订单
            {
                tblist.add(imsg);
                sendSuccess(4369, null);
                break;
            }

            // A withdrawal removes the first row whose id equals the id in its content and deletes
            // that row from the database, then appends the withdrawal notice itself.
            case 32: { // 已发送消息的撤销
                MessageContent messageContent1 = imsg.getContent();
                for (int i = 0; i < tblist.size(); i++) {
                    ImMessage im = tblist.get(i);
                    if (im.getMsgId().equals(messageContent1.getMsgId())) {
                        tblist.remove(i);
                        im.delete();
                        break;
                    }
                }
                tblist.add(imsg);
                sendSuccess(4369, null);
                break;
            }
            // Read receipts are handled on a worker thread: each id in the JSON array marks its
            // row read, and the receipt message's own database row is deleted.
            case 33: { // 已读回执
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONArray array = new JSONArray(imsg.getContentString());
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                String msgId = json.optString("");
                                int positon = -1; // 判断Recyclerview的哪一项
                                for (int j = 0; j < tblist.size(); j++) {
                                    ImMessage imMessage1 = tblist.get(j);
                                    if (imMessage1.getMsgId().equals(msgId)) {
                                        imMessage1.setRead(true);
                                        tblist.set(j, imMessage1);
                                        positon = j;
                                        break;
                                    }
                                }
                                List<ImMessage> imessages = SugarRecord.find(ImMessage.class, "MSG_ID = ? ", imsg.getMsgId());
                                if (imessages.size() > 0) {
                                    imessages.get(0).delete();
                                }
                                final int finalPositon = positon;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Only the matching row is redrawn, at its list index
                                            // shifted by one.
                                            if (-1 != finalPositon) {//获取到需要更新的所在
                                                tbAdapter.notifyItemRangeChanged(finalPositon + 1, 1);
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
            case 16: { // 语音
                String sizeBefore = "" + tblist.size();
                tblist.add(imsg);
                String sizeAfter = "" + tblist.size();
                sendSuccess(4369, null);
                break;
            }
            // A file is appended first. If its URL is not a local file, it is downloaded in the
            // background, marked finished and its URL replaced by the local path; then the old
            // database row is deleted and the message saved again before a plain redraw.
            case 4: { // 文件
                MessageContent content = imsg.getContent();
                tblist.add(imsg);

                if (content != null) {
                    String imgUrl = content.getFileUrl();
                    boolean exists = ChatUtils.isLocalFileExists(imgUrl);
                    if (!exists) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String url = FileTransfer.downloadFile(imgUrl, 1314, imsg.getMsgId());
                                content.setFilished(true);
                                content.setFileUrl(url);//地址替换为本地的
                                imsg.setContent(content);
                                //先查询后删除
                                ImMessage imMessage1 = SugarRecord.findById(ImMessage.class, imsg.getId());
                                if (imMessage1 != null) {
                                    imMessage1.delete();
                                }
                                imsg.save();
                                sendSuccess(222, null);
                            }
                        }).start();
                    } else {
                        // A file that is already local is marked finished at once.
                        content.setFilished(true);
                        imsg.setContent(content);
                    }
                }

                sendSuccess(4369, null);
                break;
            }
            // Money, video and other card types are appended as they arrive; type 444444 first
            // drops earlier rows of that type with the same text so that text appears once.
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 30: // 视频
            case 31:
            case 40: // AA收款
            case 44:
            case 45:
            case 301:
            case 306:
            case 307:
            case 308:
            case 444444: {
                if (imsg.getMessageType() == 444444) {
                    for (int i = 0; i < tblist.size(); i++) {
                        ImMessage im = tblist.get(i);
                        if (im.getMessageType() == 444444
                                && TextUtils.equals(im.getContent().getMsgString(), imsg.getContent().getMsgString())) {
                            tblist.remove(i);
                            SugarRecord.delete(im);
                        }
                    }
                }
                tblist.add(imsg);
                sendSuccess(4369, null);
                break;
            }
            default:
                break;
        }
        if (tblist.size() == 0) {
            tvCanSpeakTip.setVisibility(View.VISIBLE);
            SpUtils.put(ShopChatActivity.this, "tvCanSpeakTipIsShow", Boolean.TRUE);
        } else {
            tvCanSpeakTip.setVisibility(View.GONE);
        }
    }

    // 切换服务号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchServer(ShopServerEntity entity) {
        // Only events for this shop switch the destination, name and avatar; the title and adapter
        // keep their values.
        if (entity.getStoreId() == shopId) {
            destid = entity.getUserId();
            friendName = entity.getNickName();
            friendHeadUrl = entity.getAvatar();
        }
    }

    /**
     * Withdraws by database row id; if the row is gone nothing happens. Order matters: the local
     * row and the list entry are removed before the type 32 notice is sent, and the server cancel
     * call follows, with its result ignored.
     */
    @Override
    protected void withdrawMsg(long longClick) {
        ImMessage withdrawMessage = SugarRecord.findById(ImMessage.class, longClick);
        if (withdrawMessage == null) {
            return;
        }
        // The notice points at sendmsgId, the id saved from the long press.
        MessageContent withdraw = new MessageContent();//已发送消息撤回
        withdraw.setMsgId(sendmsgId);
        withdraw.setImageIconUrl(userEntivity.getHeadUrl());
        // Text types keep the withdrawal time and the original text in the notice, which lets the
        // adapter offer the text for editing again.
        if (withdrawMessage.getMessageType() == 34 || //添加需要提示已删除的明文消息
                withdrawMessage.getMessageType() == 2) {
            withdraw.setWithdrawTimeStep(System.currentTimeMillis());//撤销的时间戳
            withdraw.setWithdrawMsgString(withdrawMessage.getContent().getMsgString());
        }
        ImMessage originalimMessage = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(),
                fromid, 1, destid, "", "", withdraw, 32,
                System.currentTimeMillis());
        originalimMessage.setBizType(1);
        originalimMessage.setSessionId(shopId);
        withdrawMessage.delete();
        for (int i = 0; i < tblist.size(); i++) {
            ImMessage im = tblist.get(i);
            if (withdrawMessage.getMsgId().equals(im.getMsgId())) {
                tblist.remove(i);
                break;
            }
        }
        sendMsgManager.handleSendResult(originalimMessage, isCanNotSendMsg());
        mPgService.cancelMsg(withdrawMessage.getMsgId())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                    }
                });
    }

    /**
     * potion is the position saved by the adapter's start-play callback.
     */
    private void setstopvoice(int potion) {
        View view = findViewById(potion);
        // the voice view carries its list position as its id; a row off screen is not found,
        // and the adapter's stop below draws it idle when it is bound again
        int itemViewType = view == null ? -1 : tbAdapter.getItemViewType(potion);
        if (itemViewType == 16) {
            view.setBackgroundResource(R.mipmap.adj);
        } else if (itemViewType == 16) {
            view.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        }
        tbAdapter.stopPlayVoice(false);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    protected void sendMessage(String content) {
    }

    /**
     * Binds the emoji SDK to the input box, the emoji keyboard and the send button. Choosing an
     * emoji sends it at once as a type 34 "facetype" message carrying its codes as JSON, and the
     * send button sends the box's text as type 34.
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
                JSONArray msgCodes = EmojiTextUtils.toJsonArray(emoji);
                MessageContent content = new MessageContent();
                content.setMsgCodes(msgCodes.toString());
                content.setMsgString(EmojiTextUtils.toBracketText(emoji));
                content.setMsgType("facetype");

                sendMsg(content, 34);
            }

            // Called with the box's items; clear true sends nothing. A sent text is also recorded
            // as a repeat entry for this destination.
            @Override
            public void onContentChanged(List<Object> items, boolean clear) {
                String editText = EmojiTextUtils.listToText(items);

                RepeatEntity tbtime = new RepeatEntity();
                tbtime.setDate(System.currentTimeMillis());
                tbtime.setDestId(destid + "");
                tbtime.setFromId(ChatUtils.getCurrentUserId());
                tbtime.setMd5(editText);
                MessageContent content = new MessageContent();
                if (!clear) {
                    content.setMsgString(editText);
                    sendMsg(content, 34);
                    mDaoSession.getMessageRepeatEntityDao().insertOrReplaceInTx(tbtime);
                }
            }
        });
    }

    /**
     * Builds the bubble menu for the pressed message; which items appear depends on type,
     * canWithdraw, the sender and the speaker state. Each callback below reads choseimMessage and
     * type as they were when the menu opened.
     */
    public void initToPopup(View view, boolean canWithdraw, int type, String fanyi, boolean isSendBySelf) {
        mChatBubblePopup = new CommentMenuPopup(this, isSendBySelf);
        mChatBubblePopup.updateMenu(this, canWithdraw, isSendBySelf, type, isspeakerphone, fanyi);
        mChatBubblePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChatBubblePopup.setOutSideTouchable(true);
        mChatBubblePopup.setOutSideDismiss(true);
        mChatBubblePopup.setBackgroundColor(Color.TRANSPARENT);
        mChatBubblePopup.showPopupWindow(view);
        mChatBubblePopup.setOnCommentPopupClickListener(new CommentMenuPopup.CommentMenuListener() {
            @Override
            public void onReply(View itemView, TextView textView) {
                // Types 2, 3, 4, 29, 30 and 34 forward the message through the friend picker with
                // request 111; a voice message switches between earpiece and speaker instead;
                // other types do nothing.
                if (type != 2 && type != 3 && type != 4) {
                    // 语音消息切换听筒/扬声器
                    if (type == 16) {
                        // Switching back to the speaker leaves the button icon as it is; switching
                        // to the earpiece also changes the icon.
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
                    if (type != 34 && type != 29 && type != 30) {
                        return;
                    }
                }
                // Request 111 is REQUST_SENDTOFRIEND, whose result closes this chat.
                Intent intent = new Intent(ShopChatActivity.this, SelecteLocalFriendActivity.class);
                intent.putExtra("tag", 11);
                intent.putExtra("msg", choseimMessage);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDelete(View itemView, TextView textView) {
                // Images are saved to the device, text is copied to the clipboard, and other types
                // show a toast.
                if (type != 3) {
                    if (type != 34) {
                        ToastUtils2.show(getResources().getString(R.string.more_faction_l));
                    } else if (choseimMessage != null) {
                        try {
                            String msgString;
                            if (choseimMessage.getContent() != null) {
                                msgString = choseimMessage.getContent().getMsgString();
                            } else {
                                msgString = "";
                            }
                            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                                    .setPrimaryClip(ClipData.newPlainText("Label", msgString));
                            if (msgString != null && !"".equals(msgString)) {
                                ToastUtils2.show(getResources().getString(R.string.copy_to_jqb));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    choseimMessage.toString();
                    String path = ImageLoader.getFullPath(choseimMessage.getContent().getFileUrl());
                    ImageLoader.saveImage(ShopChatActivity.this, path);
                }
            }

            // Saves the message text as a common phrase and refreshes the phrase list; without
            // content it throws and is printed.
            @Override
            public void onCancel(View itemView, TextView textView) {
                try {
                    String msgString = choseimMessage.getContent().getMsgString();
                    CommonEntity entity = new CommonEntity();
                    entity.setContent(msgString);
                    entity.save();
                    listv.updataData();
                    ToastUtils2.show("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Adds the message to the server collection. Types 2 and 34 send "1", 3 sends "2", 16
            // sends "3" with the content string as URL, 30 sends "4" with the video URL; other
            // types show a toast and send nothing.
            @Override
            public void onCopy(View itemView, TextView textView) {
                if (choseimMessage != null) {
                    String fileUrl = choseimMessage.getContent().getFileUrl();
                    Integer messageType = choseimMessage.getMessageType();
                    String collectType;
                    if (messageType.intValue() == 2 || messageType.intValue() == 34) {
                        collectType = "1";
                    } else if (messageType.intValue() == 3) {
                        collectType = "2";
                    } else if (messageType.intValue() == 16) {
                        fileUrl = choseimMessage.getContentString();
                        collectType = "3";
                    } else {
                        if (messageType.intValue() != 30) {
                            ToastUtils2.show(getResources().getString(R.string.message_nocoll));
                            return;
                        }
                        fileUrl = choseimMessage.getContent().getVideoUrl();
                        collectType = "4";
                    }
                    if (!"".equals(collectType)) {
                        String log = "content===" + choseimMessage.getContent();
                    }
                    mPgService.addcolaction(collectType, choseimMessage.getContent().getImageIconUrl(),
                            fileUrl, choseimMessage.getContent().getFromName(), ChatUtils.getCurrentUserId(),
                            "" + choseimMessage.getFromId())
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

            @Override
            public void onEdit(View itemView, TextView textView) {
                // 超过撤回时间只在本地删除
                if (!canWithdraw) {
                    ImMessage message = SugarRecord.findById(ImMessage.class, Long.valueOf(sendMsgId));
                    if (message == null) {
                        return;
                    }
                    message.delete();
                    for (int i = 0; i < tblist.size(); i++) {
                        if (tblist.get(i).getMsgId().equals(message.getMsgId())) {
                            tblist.remove(i);
                            break;
                        }
                    }
                    tbAdapter.notifyDataSetChanged();
                    return;
                }
                // Withdrawing an image also deletes its repeat record, found by file path and
                // destid.
                if (type == 3) {
                    try {
                        QueryBuilder<BitmapRepeatEntity> builder = mDaoSession.getBitmapRepeatEntityDao().queryBuilder();
                        builder.where(BitmapRepeatEntityDao.Properties.MD5.eq(choseimMessage.getContent().getFilePath()),
                                BitmapRepeatEntityDao.Properties.DestId.eq(destid));
                        List<BitmapRepeatEntity> list = builder.list();
                        if (list.size() > 0) {
                            mDaoSession.delete(list.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                withdrawMsg(sendMsgId);
            }

            // For text messages this copies the text to the clipboard, like the text branch of
            // onDelete.
            @Override
            public void onCollect(View itemView, TextView textView) {
                if (type == 34 && choseimMessage != null) {
                    try {
                        String msgString;
                        if (choseimMessage.getContent() != null) {
                            msgString = choseimMessage.getContent().getMsgString();
                        } else {
                            msgString = "";
                        }
                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText("Label", msgString));
                        if (msgString != null && !"".equals(msgString)) {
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
     * Opens the first red packet whose command equals the sent text exactly. When
     * mredPacketImMessage is set only that packet is checked; otherwise mRedMessages is searched
     * in order.
     */
    private void openklRed(String json) {
        if (mredPacketImMessage != null) {
            try {
                if (mredPacketImMessage.getContent() != null) {
                    if (json.equals(mredPacketImMessage.getContent().getCommand())) {
                        openRedPacket(mredPacketImMessage.getContent().getRedPacketId() + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mRedMessages != null && mRedMessages.size() > 0) {
            try {
                //判断当前发送的口令是不是有对应的红包
                for (ImMessage imessage : mRedMessages) {
                    if (imessage != null) {
                        if (imessage.getContent() != null) {
                            if (json.equals(imessage.getContent().getCommand())) {
                                openRedPacket(imessage.getContent().getRedPacketId() + "");
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On a worker thread, marks the unopened type 17 messages carrying this packet id opened, so
     * they are not treated as pending again, and removes that packet from mRedMessages by its
     * counted index.
     */
    private void initRedKLOpenFns(String json) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // minum tracks the index of the loop element, so remove(minum) hits the matched
                // packet.
                int minum = 0;
                mredPacketImMessage = null;
                List<ImMessage> messages = ImMessageHandler.getInstance().findUnopenedMessagesType17("" + myID, "" + fromid, destid + "");
                if (messages != null && messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        ImMessage im = messages.get(i);
                        if (im != null) {
                            try {
                                if (im.getContent() != null) {
                                    if (json.equals(im.getContent().getRedPacketId() + "")) {
                                        im.setIsklopen(true);
                                        im.save();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if (mRedMessages != null && mRedMessages.size() > 0) {
                    try {
                        for (ImMessage imessage : mRedMessages) {
                            if (imessage != null) {
                                if (imessage.getContent() != null) {
                                    if (json.equals(imessage.getContent().getRedPacketId() + "")) {
                                        mRedMessages.remove(minum);
                                        break;
                                    }
                                }
                            }
                            minum++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Same as initRedKLOpenFns for Zfb packets: type 306 messages are matched by order id instead
     * of packet id.
     */
    private void initZfbRedKLOpenFns(String json) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int minum = 0;
                mredPacketImMessage = null;
                List<ImMessage> messages = ImMessageHandler.getInstance().findUnopenedMessagesType306("" + myID, "" + fromid, destid + "");
                if (messages != null && messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        ImMessage im = messages.get(i);
                        if (im != null) {
                            try {
                                if (im.getContent() != null) {
                                    if (json.equals("" + im.getContent().getOrderId())) {
                                        im.setIsklopen(true);
                                        im.save();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if (mRedMessages != null && mRedMessages.size() > 0) {
                    try {
                        for (ImMessage imessage : mRedMessages) {
                            if (imessage != null) {
                                if (imessage.getContent() != null) {
                                    if (json.equals("" + imessage.getContent().getOrderId())) {
                                        mRedMessages.remove(minum);
                                        break;
                                    }
                                }
                            }
                            minum++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Keeps only unopened type 17 packets with red packet type "3", the command packets that a
     * sent text can open.
     */
    private void initRedKLMessage() {
        mRedMessages.clear();
        List<ImMessage> messages = ImMessageHandler.getInstance().findUnopenedMessagesType17("" + myID, "" + fromid, destid + "");
        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                ImMessage im = messages.get(i);
                if (im != null) {
                    try {
                        if (im.getContent() != null && im.getContent().getRedPacketType() != null) {
                            if ("3".equals(im.getContent().getRedPacketType())) {
                                mRedMessages.add(im);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on a worker thread. save true writes the input text as the draft (or deletes the draft
     * when the text is empty) and copies it into this shop's conversation entry, posting 1003.
     * save false reads the draft back into the box on the main thread.
     */
    private void saveDraft(boolean save) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (save) {
                        // The draft row is keyed by destid and the user id, while the conversation
                        // entry is keyed by shopId.
                        DraftEntry draftEntry = DraftEntry.getDraft(destid, myID + "");
                        String des = mEditTextContent.getText().toString();
                        MessageEntivity entivity = ReplyListManager.getInstance().findBySessionId("" + shopId, "" + myID);
                        if (TextUtils.isEmpty(des)) { //删除
                            if (entivity != null) {
                                entivity.setDraft("");
                                entivity.setNick(friendName);
                                entivity.setImgUrl(friendHeadUrl);
                                SugarRecord.save(entivity);
                                EventBus.getDefault().post(1003);
                            }
                            if (draftEntry != null) {
                                draftEntry.delete();
                            }
                        } else { //添加
                            if (entivity != null) {
                                entivity.setNick(friendName);
                                entivity.setImgUrl(friendHeadUrl);
                                entivity.setDraft(des + "");
                                SugarRecord.save(entivity);
                                EventBus.getDefault().post(1003);
                            }
                            if (draftEntry != null) {
                                draftEntry.setMsgString(des);
                                draftEntry.save();
                            } else {
                                DraftEntry.setDraft(destid, myID + "", des);
                            }
                        }
                    } else {
                        DraftEntry draftEntry = DraftEntry.getDraft(destid, myID + "");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (draftEntry != null) {
                                    // A stored draft with text refills the box and hides the voice
                                    // tip; an empty one is deleted and the entry's draft cleared.
                                    if (!TextUtils.isEmpty(draftEntry.getMsgString())) {
                                        mEditTextContent.setText(draftEntry.getMsgString());
                                        tv_press_to_send_voice_tip.setVisibility(View.GONE);
                                    } else {
                                        SugarRecord.delete(draftEntry);
                                        MessageEntivity entivity = ReplyListManager.getInstance().findBySessionId("" + shopId, "" + myID);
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

    // 点击屏幕收集键盘
    private void setListener() {
        // Swallows touches while mIsRefreshing is set; the listener set near the end of this
        // method replaces it.
        myList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });

        tbAdapter.isPicRefresh = true;
        int spacing = getResources().getDimensionPixelSize(R.dimen.space_media_item);
        myList.addItemDecoration(new SpaceItemDecoration(spacing));
        tbAdapter.isPicRefresh = true;
        tbAdapter.notifyDataSetChanged();
        // Resending a failed row removes it and the type 444444 row right after it, then sends the
        // database copy when one exists, else the row from the list. A failed row at the end of
        // the list makes the lookup of the next row throw, which is caught.
        tbAdapter.setSendErrorListener(new ShopChatRecyclerAdapter.OnSendErrorListener() {
            @Override
            public void onSendError(int position) {
                ImMessage im = tblist.get(position);
                // 点击重新发送，紧跟其后的444444类型消息一并删除
                try {
                    ImMessage imMessage = tblist.get(position + 1);
                    if (imMessage.getMessageType() == 444444) {
                        tblist.remove(position + 1);
                        imMessage.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tblist.remove(position);
                ImMessage originalimMessage = SugarRecord.findById(ImMessage.class, im.getId());
                if (originalimMessage != null) {
                    sendMsgManager.handleSendResult(originalimMessage, isCanNotSendMsg());
                } else {
                    sendMsgManager.handleSendResult(im, isCanNotSendMsg());
                }
            }
        });
        // The phrases button shows the input box and opens the phrase dialog for this destination,
        // 90 by 45 dp.
        iv_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 2;
                mEditTextContent.setVisibility(View.VISIBLE);
                mEditTextContent.setFocusable(true);
                ChatPopupDialog dialog = new ChatPopupDialog(ShopChatActivity.this, (int) destid,
                        DensityUtils2.dpToPxSystem(90.0F), DensityUtils2.dpToPxSystem(45.0F), true);
                dialog.show(getSupportFragmentManager());
            }
        });

        // Remembers which row is playing so the "11102" event can stop it.
        tbAdapter.setOnStartplayVoice(new ShopChatRecyclerAdapter.OnStartPlayVoiceListener() {
            @Override
            public void onStartPlay(int position) {
                playingItemvoice = position;
            }
        });

        tbAdapter.setImessageOnlongClickListener(new ShopChatRecyclerAdapter.ImessageLongClickListener() {
        });

        // Drops the played row from the adapter's unread voice positions, which are stored as
        // strings.
        tbAdapter.setVoiceIsReadListener(new ShopChatRecyclerAdapter.OnVoiceReadListener() {
            @Override
            public void onVoiceRead(int position) {
                for (int i = 0; i < tbAdapter.unReadPosition.size(); i++) {
                    if (tbAdapter.unReadPosition.get(i).equals(position + "")) {
                        tbAdapter.unReadPosition.remove(i);
                        break;
                    }
                }
            }
        });

        mPopup.setOnDialogClickListener(new DualInputPopup.DualInputListener() {
            @Override
            public void onConfirm(String key, String value) {
                new ReplyEntity(key, value).save();
                ToastUtils2.show("");
            }
        });

        // Tapping a money message stores its packet and order ids, then branches on the type the
        // adapter reports.
        tbAdapter.setRedPacketListener(new ShopChatRecyclerAdapter.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClick(ImMessage im, int redPacketType) {
                MessageContent content = im.getContent();
                Bundle bundle = new Bundle();
                redPackageId = "" + content.getRedPacketId();
                zfbRedPackageId = "" + content.getOrderId();
                switch (redPacketType) {
                    // 0 queries an ordinary packet's state and 7 first checks the Zfb binding;
                    // both need a network.
                    case 0:
                        if (ChatUtils.checkNetwork(ShopChatActivity.this)) {
                            getRedPacketHistory(redPackageId, im);
                        }
                        break;
                    case 7:
                        if (ChatUtils.checkNetwork(ShopChatActivity.this)) {
                            checkIsAuthZfb();
                        }
                        break;
                    // 1 and 8 go straight to the detail screens of an ordinary packet and of a Zfb
                    // packet, with a progress dialog while loading.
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
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("redPacketId", entivity);
                                        bundle.putInt("type", 0);
                                        startActivity(RedPackageDetailsActivity.class, bundle);
                                    }
                                });
                        break;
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
                                    protected void onSuccess(ZfbRedPacketStateEntity entivity) {
                                        hideProgress();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("redPacketEntity", entivity);
                                        startActivity(ZfbRedPacketDetailActivity.class, bundle);
                                    }
                                });
                        break;
                    // 3 opens a transfer for viewing; 2 opens it for receiving and expects
                    // RESULT_TRANSFER_GET, which posts a type 20 message.
                    case 3:
                        bundle.putString("transferId", content.getTransId());
                        bundle.putInt("type", 0);
                        startActivity(AffirmReceiveTransferActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("transferId", content.getTransId());
                        bundle.putInt("type", 1);
                        startActivityForResult(AffirmReceiveTransferActivity.class, RESULT_TRANSFER_GET, bundle);
                        break;
                    // 6 copies the content's transfer fields into a list bean for the transfer
                    // detail screen.
                    case 6: // 支付宝转账详情
                        try {
                            MessageContent transferContent = im.getContent();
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
                }
            }
        });

        // 头像点击,獲取好友或者自己，
        tbAdapter.setFriendnickname(friendName);
        tbAdapter.setFriendHeadUrl(friendHeadUrl);

        // Tapping your own avatar opens your profile for request 1008; tapping the other side
        // opens the shop page for this shopId.
        tbAdapter.setHeadUserListener(new ShopChatRecyclerAdapter.HeadUserClickListener() {

            @Override
            public void onHeadUserClick(int position, int headPosition) {
                Bundle bundle = new Bundle();
                long uid = 0l;
                if (tblist.get(position).getFromId() == myID) {
                    uid = myID;
                    bundle.putLong("id", uid);
                    bundle.putInt("type", 3);
                    startActivityForResult(FriendDetailActivity.class, 1008, bundle);
                } else {
                    uid = tblist.get(position).getFromId();
                    bundle.putLong("", uid);
                    bundle.putString("shopId", shopId + "");
                    startActivity(ShopDetailActivity.class, bundle);
                }
            }

            @Override
            public void WithDrawReEdit(String withDrawString) {
                mEditTextContent.setText(withDrawString);
            }
        });

        // When the finger leaves the preview, the row is removed from the list and from the
        // database by its message id.
        tbAdapter.setOnTouchUplistener(new ShopChatRecyclerAdapter.OnTouchUpListener() {
            @Override
            public void onTouchUp(int position) {
                ImMessage imMessage = tblist.get(position);
                imgDelete.setVisibility(View.GONE);
                tblist.remove(position);
                tbAdapter.notifyDataSetChanged();
                List<ImMessage> ims = SugarRecord.find(ImMessage.class, "MSG_ID=?", imMessage.getMsgId());
                if (ims.size() > 0) {
                    ims.get(0).delete();
                }
            }
        });

        // Downloads and clicks on rows go to ChatItemClickHandler.
        tbAdapter.setOnclickDownloadListenler(new ChatItemClickHandler(this));

        // 录音结束后发送语音
        voiceBtn.setOnFinishedRecordListener(new RecordButton.FinishedRecordListener() {
            // The duration comes from MediaPlayer in whole seconds because of integer division,
            // e.g. 2500 ms gives 2.0. A file that cannot be read sends nothing.
            @Override
            public void onFinishedRecord(String audioPath) {
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(audioPath);
                    player.prepare();
                    float duration = player.getDuration() / 1000;
                    sendVoice(duration, audioPath);
                    player.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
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

            @Override
            public void noCancel() {
            }
        });
        layoutManager = (LinearLayoutManager) myList.getLayoutManager();
        // While the list is dragged, the keyboard and panels close and image refresh is on; once
        // it stops, pending adapter messages are dropped and image refresh is off.
        myList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                switch (scrollState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        tbAdapter.handler.removeCallbacksAndMessages(null);
                        tbAdapter.isPicRefresh = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        tbAdapter.handler.removeCallbacksAndMessages(null);
                        KeyboardUtils.hideSoftInput(ShopChatActivity.this, mEditTextContent);
                        tbAdapter.isPicRefresh = true;
                        reset();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });

        // The base init runs only after every adapter listener is in place.
        super.init();

        // A long press on the list starts voice recording when the recording and storage
        // permissions are granted; otherwise it only asks for them, and the user must press again.
        customClickUtil = new CustomClickUtil(myList, null);
        customClickUtil.setCustomGestureDetectorListener(new CustomClickUtil.CustomGestureDetectorListener() {
            @Override
            public void onClick(View view) {

            }

            @Override
            public void onLongPress(View view) {
                if (!PermissionRequest.isGranted(ShopChatActivity.this, "android.permission.RECORD_AUDIO",
                        "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    PermissionRequest permissions = PermissionRequest.with(ShopChatActivity.this);
                    permissions.permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
                    permissions.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean all) {
                        }

                        @Override
                        public void onGranted(List<String> list, boolean never) {
                        }
                    });
                } else {
                    // Recording starts by feeding the record button a made-up ACTION_DOWN at the
                    // stored press position; the list's touch listener then passes the following
                    // events to it.
                    triggerRecording = true;
                    long currentTime = SystemClock.uptimeMillis();
                    voiceBtn.onTouchEvent(MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_DOWN,
                            downEvent.getX(), downY, 0));
                }
            }

            @Override
            public void onDoubleTap(MotionEvent e) {
            }


        });

        // Replaces the earlier touch listener. It returns false so the list still scrolls and
        // handles its own taps.
        myList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In bottom sheet mode every event goes to sendTouchEvent and the list ignores it.
                if (isBottomSheet && !triggerRecording) {
                    sendTouchEvent(v, event);
                    if (event.getAction() == MotionEvent.ACTION_UP ||
                            event.getAction() == MotionEvent.ACTION_CANCEL) {
                        triggerRecording = false;
                    }
                    return true;
                }
                // The down event is copied because the system reuses MotionEvent objects after
                // dispatch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downEvent = MotionEvent.obtain(event);
                    downY = downEvent.getY();
                }
                if (triggerRecording)
                    voiceBtn.onTouchEvent(MotionEvent.obtain(event));
                // Lifting or cancelling ends the recording hand-off.
                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    triggerRecording = false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Two ups within 200 ms press the more button: ups at 1000 and 1150 ms differ
                    // by 150. Setting lastClickedTime to 0 makes a third tap start a new pair.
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

    /**
     * A background set for this chat (creator and destid) wins; an empty path or a missing row
     * falls back to the global background, and an empty global path to the plain color. Files are
     * decoded at full size.
     */
    private void setChatBG() {
        if (myList == null) return;
        try {
            List<BGchat> setbgs = SugarRecord.find(BGchat.class, "creatid=? and sessionid=?", ChatUtils.getCurrentUserId(), destid + "");
            if (setbgs != null && setbgs.size() > 0) {
                BGchat bgchat = setbgs.get(0);
                String bgpath = bgchat.getBgchat();
                if ("".equals(bgpath)) {
                    setChatBGAll();
                } else {
                    Bitmap bt = BitmapFactory.decodeFile(bgpath, new BitmapFactory.Options());
                    myList.setBackground(new BitmapDrawable(bt));
                }
            } else {
                setChatBGAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setChatBGAll() {
        if (myList == null) return;
        try {
            List<BGsetAll> bgs = SugarRecord.find(BGsetAll.class, "creatid=?", ChatUtils.getCurrentUserId());
            if (bgs != null && bgs.size() > 0) {
                BGsetAll bg = bgs.get(0);
                String path = bg.getBgpath();
                if ("".equals(path)) {
                    myList.setBackgroundColor(getResources().getColor(R.color.background));
                } else {
                    Bitmap bt = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
                    myList.setBackground(new BitmapDrawable(bt));
                }
            } else {
                myList.setBackgroundColor(getResources().getColor(R.color.background));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Location message (type 29) pointing at a local snapshot file.
     */
    @Override
    protected void sendLocation(File file, String chooseCity, String addr, double latitude, double lontude) {
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setFilePath(file.getPath());
        content.setDistrict(chooseCity);
        content.setAddr(addr);
        content.setLat(latitude);
        content.setLut(lontude);
        ImMessage imMessage = ChatUtils.buildMessage(2, 1, "1" + "-" + destid + "-" + fromid + "-" + System.currentTimeMillis(),
                fromid, 1, destid, "", "", content, 29, System.currentTimeMillis());
        imMessage.setBizType(1);
        imMessage.setSessionId(shopId);
        String msg = imMessage.toString();
        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
    }

    /**
     * Location message (type 29) pointing at a URL; onActivityResult passes the thumbnail path
     * here.
     */
    protected void sendLocation(String url, String district, String addr, double latitude, double lontude) {
        MessageContent content = new MessageContent();
        content.setImageIconUrl(userEntivity.getHeadUrl());
        content.setUrl(url);
        content.setDistrict(district);
        content.setAddr(addr);
        content.setLat(latitude);
        content.setLut(lontude);
        ImMessage imMessage = ChatUtils.buildMessage(2, 1, "1" + "-" + destid + "-" + fromid + "-" + System.currentTimeMillis(),
                fromid, 1, destid, "", "", content, 29, System.currentTimeMillis());
        imMessage.setBizType(1);
        imMessage.setSessionId(shopId);
        String msg = imMessage.toString();
        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
    }

    /**
     * The server creates the AA request first; its answer provides the amounts, count and transfer
     * id of the type 40 message. Both callbacks hide the progress dialog.
     */
    @Override
    protected void sendAAcollection(String sum, String aaCount, String password, String msg) {
        mPgService.aaTrans(sum, destid + "", "1", password, aaCount, ChatUtils.getCurrentUserId())
                .subscribe(new ErrorObserver<AAentivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        hideProgress();
                        ToastUtils2.show(getResources().getString(R.string.net_error));
                    }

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

                        ImMessage imMessage = ChatUtils.buildMessage(2, 1, "" + destid + "-"
                                        + fromid + "-" + System.currentTimeMillis(), fromid, 1, destid, "", "",
                                content, 40, System.currentTimeMillis());
                        imMessage.setBizType(1);
                        imMessage.setSessionId(shopId);
                        sendMsgManager.handleSendResult(imMessage, isCanNotSendMsg());
                    }
                });
    }

    /**
     * Empty hook that receives list touches in bottom sheet mode; subclasses can override it.
     */
    protected void sendTouchEvent(View v, MotionEvent event) {

    }

}
