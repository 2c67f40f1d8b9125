/*
 * Runs the app's main tabbed screen: a pager of five fragments (messages, contacts, find, circle,
 * settings) driven by the bottom bar, where switchToCurrent keeps labels, icons and header
 * controls in step with the selected page. Much of the behaviour is event-driven through EventBus
 * subscribers, which handle incoming audio and video calls, connection-state spinners, logout,
 * navigation requests, unread-count badges and group refreshes. Server work goes either through
 * MainPresenter, whose results come back through the GroupView callbacks here, or straight through
 * YunxinService with AutoDispose tied to ON_DESTROY. An incoming call is staged in payintent and
 * launched at once, or after the ring started by setCallRing is stopped by endCallRing. Scanner
 * results come back through onActivityResult and are dispatched by their prefix to friend, group,
 * payment or error screens.
 */
package com.yx.talk.view.activitys.home;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.core.Builder;
import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.GetIpEntry;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.SwitchNetworkEvent;
import com.base.baselib.entry.ToActivity;
import com.base.baselib.entry.UDPMessageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.ClearCircleTip;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.socket.message.ImMessageConverter;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.ApkDownloader;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DatabaseBackup;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.EmptyHelper;
import com.base.baselib.utils.ErrorLogEvent;
import com.base.baselib.utils.HandlerUtils;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.InstallationId;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NotificationUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.utils.StringUtils;
import com.base.baselib.utils.ValueHolder;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.base.baselib.widgets.NoAutoDismissDialog;
import com.base.baselib.widgets.view.NoScrollViewPager;
import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.yx.talk.R;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupView;
import com.yx.talk.entivity.UpBean;
import com.yx.talk.entivity.UpdataEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.calllog.network.CallLogHttpClient;
import com.yx.talk.calllog.network.ResponseCallback;
import com.yx.talk.presenter.MainPresenter;
import com.yx.talk.util.BadgeUtils;
import com.yx.talk.util.ChannelUtils;
import com.yx.talk.util.MessageRouter;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.PrepareDataSync;
import com.yx.talk.videoAndAudio.AudioAnswerActivity;
import com.yx.talk.videoAndAudio.VideoAnswerActivity;
import com.yx.talk.view.activitys.GroupAssistant.GroupAssistantSelectFriendsActivity;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.chat.group.GroupDetailsActivity;
import com.yx.talk.view.activitys.chat.group.SeachGroupActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.NewFriendsActivity;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.activitys.scan.CommonScanActivity;
import com.yx.talk.view.activitys.scan.HomeSearchActivity;
import com.yx.talk.view.activitys.scan.QRcodeErrorActivity;
import com.yx.talk.view.activitys.shakeOneShake.MeetAndMeetActivity;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;
import com.yx.talk.view.activitys.user.pay.IncomeNotesActivity;
import com.yx.talk.view.activitys.user.pay.PayActivity;
import com.yx.talk.view.activitys.user.pay.PayResultActivity;
import com.yx.talk.view.activitys.user.pay.SetAmoutActivity;
import com.yx.talk.view.adapters.FragmentAdapter;
import com.yx.talk.view.fragments.DynamicCircleFragment;
import com.yx.talk.view.fragments.FindFragment;
import com.yx.talk.view.fragments.FriendFragment2;
import com.yx.talk.view.fragments.MessageFragment;
import com.yx.talk.view.fragments.SettingFragment;
import com.yx.talk.widgets.popup.TextInputPopup;
import com.yx.talk.widgets.view.NiceImageView;
import com.yx.talk.widgets.view.PasswordEditText;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

@EventBusRegistered
public class MainActivity extends BaseMvpActivity<MainPresenter> implements GroupView, View.OnLongClickListener {
    public static final int CHOSE_IMG = 101;
    /**
     * Largest gap in milliseconds between two taps on the message tab that still counts as a
     * double tap: taps at uptime 1000 and 1250 differ by 250, which is under 300, so the second
     * tap goes to messageFragment.onClick instead of selecting the page.
     */
    private static final long CLICK_INTERVAL_TIME = 300L;
    /**
     * SharedPreferences key read by isFirstEnterApp; while nothing has been stored under it the
     * read yields true.
     */
    private static final String IS_LOGIN = "IS_LOGIN";
    private static int START_LOCATION = 999;
    /**
     * Uptime of the last single tap on the message tab. It is static, so the value survives a
     * recreate of this activity, and it is updated only when a tap is not treated as a double tap.
     */
    private static long lastClickTime;
    private static SocketClient mSocket;
    /**
     * Cached current user, reloaded in initView and onResume; the QR payment path reads its pay
     * info to decide whether a pay password has been set.
     */
    private static UserEntivity userEntivity;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.title_001c)
    TextView title;
    @BindView(R.id.title_home)
    TextView titleHome;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.find)
    TextView find;
    @BindView(R.id.dynamic)
    TextView dynamic;
    @BindView(R.id.set)
    TextView set;
    @BindView(R.id.contact_num)
    TextView contactNum;
    @BindView(R.id.find_News)
    TextView findNews;
    @BindView(R.id.message_num)
    TextView messageNum;
    @BindView(R.id.title_nums)
    TextView titleNums;
    @BindView(R.id.find_num)
    TextView findNum;
    @BindView(R.id.dynamic_News)
    TextView dynamicNews;
    @BindView(R.id.dynamic_num)
    TextView dynamicNum;
    @BindView(R.id.set_num)
    TextView setNum;
    @BindView(R.id.btn_neg)
    Button authBtn;
    @BindView(R.id.message_layout)
    RelativeLayout messageLayout;
    @BindView(R.id.contact_layout)
    RelativeLayout contactLayout;
    @BindView(R.id.find_layout)
    RelativeLayout findLayout;
    @BindView(R.id.dynamic_layout)
    RelativeLayout dynamic_layout;
    @BindView(R.id.set_layout)
    RelativeLayout setLayout;
    @BindView(R.id.rich_scan)
    ImageView richScan;
    @BindView(R.id.plus_search)
    ImageView plusSearch;
    @BindView(R.id.plus_add)
    ImageView plusAdd;
    @BindView(R.id.id_viewpager)
    NoScrollViewPager idViewpager;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.iv_contact)
    ImageView iv_contact;
    @BindView(R.id.iv_find)
    ImageView iv_find;
    @BindView(R.id.iv_dynamic)
    ImageView iv_dynamic;
    @BindView(R.id.iv_set)
    ImageView iv_set;
    @BindView(R.id.mes_jiazai)
    ImageView mesJiazai;
    @BindView(R.id.mes_jiazai_home)
    ImageView mesJiazaiHome;
    @BindView(R.id.lin_Layout)
    RelativeLayout linLayout;
    @BindView(R.id.re_layout)
    RelativeLayout reLayout;
    @BindView(R.id.txt_clear)
    TextView txtClear;
    @BindView(R.id.ll_layout_cover)
    LinearLayout ll_layout_cover;
    @BindView(R.id.bottomview)
    public LinearLayout bottomview;
    @BindView(R.id.ll_auth_tip)
    LinearLayout ll_auth_tip;
    @BindView(R.id.layout_search)
    View layoutSearch;
    @BindView(R.id.saoBa_iv)
    ImageView saoBaIv;
    /**
     * Ringtone player for an incoming call, created in setCallRing and released and nulled in
     * endCallRing.
     */
    public MediaPlayer mMediaPlayer;
    PushReceiver2 mReceiver;
    /**
     * Answer screen for the pending incoming call; endCallRing launches it unless the endCallRing
     * flag is set, and the stranger lookup in getUserById launches it directly.
     */
    Intent payintent;
    FragmentTransaction fragmentTransaction;
    /**
     * Single timer shared by the periodic refresh tasks; onDestroy cancels it and nulls it, after
     * which no further task can be scheduled on it.
     */
    Timer timer = new Timer();
    /**
     * Push broadcast filter; initEvent adds a category to it before the receiver is registered, so
     * broadcasts must carry both the action and that category to arrive.
     */
    IntentFilter mFilter = new IntentFilter("com.yolo.pushlibrary.ACTION_PUSH");
    /**
     * Fed touch events by showButton so that vertical flings over a list can hide or reveal the
     * bottom bar; only onFling does any work.
     */
    GestureDetector gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        // Flings decide bottom bar visibility. With navSet "1" the bar is pinned visible.
        // Otherwise the vertical distance e2.y minus e1.y is checked: 400 to 470 gives +70, above
        // 50, so the bar is shown; 400 to 380 gives -20, below 0, so it is hidden; 400 to 430
        // gives +30 and changes nothing.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (((String) SpUtils.get(MainActivity.this, "navSet", "0")).equals("1")) {
                bottomview.setVisibility(View.VISIBLE);
            } else {
                if (e2.getY() - e1.getY() > 50) {
                    if (bottomview.getVisibility() == View.GONE) {
                        bottomview.setVisibility(View.VISIBLE);
                    }
                } else if (e2.getY() - e1.getY() < 0 && bottomview.getVisibility() == View.VISIBLE) {
                    bottomview.setVisibility(View.GONE);
                }
            }

            // Returning false leaves the fling unconsumed, so the list still scrolls normally.
            return false;
        }
    });
    private ChatMessageSender conversationUtils;
    /**
     * Subscription of the Flowable built in checkUserMapId. Each response in the two-argument
     * getUserById, success or error, calls request(1) on it, so only one mapId lookup is in flight
     * at a time.
     */
    private Subscription mSubscription;
    /**
     * Created once by getPopAddClick and shared by every clickable item of the add popup.
     */
    private View.OnClickListener popAddClick;
    /**
     * Page order matters: indices 0 to 4 here are the pager positions used by onClick,
     * PageSwitchListener and the request-code 1000 forward in onActivityResult.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentAdapter mAdapter;
    private AlertDialog payDialog;
    private MessageFragment messageFragment;
    /**
     * Payment QR payload from the last scan. onPaymoneySuccess reads it to build the receipt
     * message, so it must still hold the payment that was just made.
     */
    private GetmoneyEntivity entivity;
    /**
     * Request code for the scanner; it matches case 1 in onActivityResult.
     */
    private int richScanCode = 1;
    /**
     * Current user id cached by getMyId; cleared on exit and in onDestroy so the next read reloads
     * it.
     */
    private String userId;
    /**
     * Index of the next group to refresh in the round-robin run by getGroupMembers.
     */
    private int currentG = 0;
    private Boolean isBottomShow = Boolean.TRUE;
    private TextInputPopup mSetPopup;
    private NoAutoDismissDialog alertDialog = null;
    /**
     * Set to 1 once the all-granted branch of initPermissions has run, so the database service
     * restart happens at most once per activity instance.
     */
    private int hasPermission = 0;
    private Animation loadingAnimation;
    private Vibrator mVibrator = null;
    /**
     * Non-null while the ring interval runs; setCallRing checks it so a second call does not start
     * a second ring, and endCallRing disposes and clears it.
     */
    private Disposable disposableLong;
    /**
     * When true, endCallRing only stops the ring and does not launch payintent; setCallRing resets
     * it to false.
     */
    private boolean endCallRing = false;
    /**
     * Last push registration token sent to the server; updatePushData compares against it so the
     * same token is not sent twice in a row.
     */
    private String lastPushRegId;
    private String amount;
    PasswordEditText payPSD;
    private String receiptId;

    private String choesimgpath;

    private String receiptHeadUrl;

    private String locationCity;

    /**
     * Makes getPublicIP run at most once per activity instance, even if the lookup fails.
     */
    private boolean hasGetPublicIP = false;

    /**
     * Loads the id from ChatUtils only while the cache is empty, and returns "0" when no user id
     * is known, so callers that parse it with Long.parseLong or use it in queries get a numeric
     * string.
     */
    private String getMyId() {
        if (TextUtils.isEmpty(userId)) {
            userId = ChatUtils.getCurrentUserId();
        }
        return TextUtils.isEmpty(userId) ? "0" : userId;
    }

    /**
     * Reads the IS_LOGIN flag; the default of true applies until a value has been written.
     */
    private boolean isFirstEnterApp() {
        return (Boolean) SpUtils.get(this, IS_LOGIN, Boolean.TRUE);
    }

    /**
     * Handles a server-forced logout: notifies subscribers with EmptyHelper, marks the logout as
     * manual, records the logged-out state, closes the connection and clears the token, then opens
     * LoginActivity with the reason and finishes this screen.
     */
    private void doExit(String msg) {
        EventBus.getDefault().post(new EmptyHelper());
        userId = null;
        BaseApp.isManualLogout = true;
        ChatUtils.loginState(this, false, 1);
        BaseApp.closeConnect();
        SpUtils.putToken(this, "");
        BaseApp.sClient = null;
        BaseApp.sClient = null;
        // LoginActivity gets a flag marking the logout as server-driven plus the message text
        // taken from the event.
        Bundle bundle = new Bundle();
        bundle.putBoolean("SysControlLoginOut", true);
        bundle.putString("msg", msg);
        startActivity(LoginActivity.class, bundle);
        finishActivity();
        BaseApp.sClient = null;
        BaseApp.sClient = null;
    }

    /**
     * Handles bottom tabs and toolbar buttons. The message tab is not handled here; initView gives
     * it its own listener for double-tap detection. Each tab click moves the pager, whose
     * PageSwitchListener then recolours the bar, and sets the header layout visibility for that
     * tab.
     */
    @OnClick({R.id.message_layout, R.id.contact_layout, R.id.find_layout, R.id.dynamic_layout, R.id.set_layout, R.id.plus_add, R.id.rich_scan, R.id.saoBa_iv,
            R.id.layout_search, R.id.btn_neg})
    @Override
    public void onClick(View view) {

        // Tab ids map to pager indices 1 to 4, matching the order fragments are added in
        // initFragment.
        switch (view.getId()) {
            case R.id.contact_layout:
                idViewpager.setCurrentItem(1);
                reLayout.setVisibility(View.VISIBLE);
                checkForceAuth(true);
                break;
            case R.id.find_layout:
                idViewpager.setCurrentItem(2);
                reLayout.setVisibility(View.GONE);
                checkForceAuth(true);
                break;
            case R.id.dynamic_layout:
                idViewpager.setCurrentItem(3);
                reLayout.setVisibility(View.GONE);
                checkForceAuth(true);
                break;
            case R.id.set_layout:
                idViewpager.setCurrentItem(4);
                reLayout.setVisibility(View.VISIBLE);
                // Passing false hides the authentication tip on the settings tab whatever the
                // user's auth state.
                checkForceAuth(false);
                break;
            case R.id.plus_add: {
                //点击 + 加号
                QuickPopupBuilder popupBuilder = QuickPopupBuilder.with(this);
                // Every clickable item of the add menu is wired to the same listener, with the
                // last argument true so the popup closes after a click.
                popupBuilder.contentView(R.layout.popup_add);
                QuickPopupConfig popupConfig = new QuickPopupConfig();
                popupConfig.gravity(83);
                // Horizontal offset is the anchor width minus 10 pixels; a 48-pixel-wide button
                // gives an offset of 38.
                popupConfig.offsetX((int) (view.getWidth() * 1.0F) - 10);
                popupConfig.backgroundColor(0);
                popupConfig.alignBackground(false);
                popupConfig.withClick(2131296343, getPopAddClick(), true);
                popupConfig.withClick(2131296628, getPopAddClick(), true);
                popupConfig.withClick(R.id.search_group, getPopAddClick(), true);
                popupConfig.withClick(2131296414, getPopAddClick(), true);
                popupConfig.withClick(R.id.scan, getPopAddClick(), true);
                popupConfig.withClick(2131299833, getPopAddClick(), true);
                popupConfig.withClick(2131299841, getPopAddClick(), true);
                popupConfig.withClick(2131299806, getPopAddClick(), true);
                popupBuilder.config(popupConfig);
                popupBuilder.show(view);
                break;
            }
            case R.id.rich_scan:
                // Opens the shake screen with a scene-transition bundle so the start uses the
                // activity transition animation.
                Intent intent = new Intent(MainActivity.this, MeetAndMeetActivity.class);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MainActivity.this);
                ContextCompat.startActivity(MainActivity.this, intent, options.toBundle());
                break;
            // This button clears every unread count for the user rather than opening a screen.
            case R.id.saoBa_iv:
                showActivityClearMsgNum();
                break;
            case R.id.auth_btn:
                startActivity(new Intent(this, AutoCheckNewActvity.class));
                overridePendingTransition(2130772042, 2130772041);
                break;
            case R.id.layout_search:
                startActivity(HomeSearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the authentication tip only when the caller passes true and the current user's auth
     * flag equals 1; every other combination hides it. Tab switches pass true except the settings
     * tab.
     */
    private void checkForceAuth(boolean isMessage) {
        if (isMessage && ChatUtils.getCurrentUser().getmAuth() == 1) {
            if (ll_auth_tip.getVisibility() != View.VISIBLE) {
                ll_auth_tip.setVisibility(View.VISIBLE);
            }
        } else {
            ll_auth_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the shared add-menu listener lazily and dispatches on the id of the tapped item.
     */
    private View.OnClickListener getPopAddClick() {
        if (popAddClick == null) {
            popAddClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against a null view before its id is read.
                    if (v == null) {
                        return;
                    }
                    switch (v.getId()) {
                        case 2131296343:
                            startActivity(NewFriendsActivity.class);
                            break;
                        case 2131296414:
                            // Asks the presenter for the user's own profile, using the own id as
                            // both user and friend, with type 1.
                            mPresenter.getUserById(getMyId(), getMyId(), 1);
                            break;
                        case 2131296628:
                            startActivity(SelecteGroupFriendActivity.class);
                            break;
                        case R.id.scan:
                            // The scanner result comes back to onActivityResult under
                            // richScanCode, case 1.
                            startActivityForResult(CommonScanActivity.class, richScanCode);
                            break;
                        case R.id.search_group:
                            startActivity(SeachGroupActivity.class);
                            break;
                        case 2131299806:
                            startActivity(GroupAssistantSelectFriendsActivity.class);
                            break;
                        case 2131299833:
                            // Toggles navSet between "0" and "1" and broadcasts the new value with
                            // id 8888. With "1" the bottom bar stays visible in onFling,
                            // changeBottomviewUI and showButton; for example "0" becomes "1" and
                            // the event text is "1".
                            if (TextUtils.equals((String) SpUtils.get(MainActivity.this, "navSet", "0"), "1")) {
                                SpUtils.put(MainActivity.this, "navSet", "0");
                            } else {
                                SpUtils.put(MainActivity.this, "navSet", "1");
                            }
                            EventBus.getDefault().post(new IdTextPair(8888, (String) SpUtils.get(MainActivity.this, "navSet", "0")));
                            break;
                        case 2131299841:
                            // Toggles overHead the same way, then posts 9028 and "1001" so Integer
                            // and String subscribers can refresh.
                            if (TextUtils.equals((String) SpUtils.get(MainActivity.this, "overHead", "0"), "1")) {
                                SpUtils.put(MainActivity.this, "overHead", "0");
                            } else {
                                SpUtils.put(MainActivity.this, "overHead", "1");
                            }
                            EventBus.getDefault().post(9028);
                            EventBus.getDefault().post("1001");
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        return popAddClick;
    }

    /**
     * Main-thread handler for IdTextPair events; the auth subscriber below receives the same
     * events and handles id 103, which this switch ignores.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(IdTextPair event) {
        if (event != null) {
            switch (event.getId()) {
                // Text is "groupId,qid"; "123,abc" refreshes group 123 with qid abc, while "123"
                // with no comma is ignored.
                case 9018: {
                    String contentStr = event.getText();
                    if (TextUtils.isEmpty(contentStr)) {
                        return;
                    }
                    String[] contentArr = contentStr.split(",");
                    if (contentArr.length > 1) {
                        getGroupById(contentArr[0], contentArr[1]);
                    }
                    break;
                }
                case 9017:
                    ToastUtils(event.getText());
                    break;
                // 语音来电
                case 80: {
                    // Incoming audio call. If a call is already live, the caller is sent an
                    // in-call reply as a type 87 message and a type 34 plain message and nothing
                    // rings. Otherwise, for a known friend with a mapId, the answer screen is
                    // staged and either rung for in the foreground or launched at once in the
                    // background; unknown callers are first fetched by getUserById, type 0 for
                    // audio.
                    ImMessage imMessage = ImMessageConverter.fromJson(event.getText());
                    // The caller id is turned into an int for the reply methods.
                    if (BaseApp.isLive) {
                        conversationUtils = new ChatMessageSender(this);
                        MessageContent messageContent = new MessageContent();
                        messageContent.setMsgString("通话中...");
                        conversationUtils.sendFriendMessage(messageContent, 87, Integer.parseInt("" + imMessage.getFromId()));
                        conversationUtils.sendFriendPlainMessage(messageContent, 34, Integer.parseInt("" + imMessage.getFromId()));
                    } else {
                        if (BaseApp.serviceIsLive) {
                            // Returns without ringing when BaseApp.serviceIsLive is set.
                            return;
                        }
                        ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem("" + imMessage.getFromId());
                        if (friendItem != null && !TextUtils.isEmpty(friendItem.getMapId())) {
                            payintent = new Intent(this, AudioAnswerActivity.class);
                            payintent.putExtra("data", event.getText());
                            payintent.putExtra("videoEnable", false);
                            // In the foreground the call shows a notification and rings;
                            // endCallRing later launches payintent. In the background the answer
                            // screen opens directly.
                            if (BaseApp.getInstance().isAppForeground) {
                                ChatUtils.showMessageNotification(imMessage);
                                setCallRing();
                            } else {
                                startActivity(payintent);
                            }
                        } else {
                            getUserById("" + imMessage.getDestId(), "" + imMessage.getFromId(), 0, event.getText());
                        }
                    }
                }
                break;
                // 视频来电
                case 81: {
                    // Incoming video call, handled like case 80 but staging VideoAnswerActivity
                    // with videoEnable true and passing type 1 for unknown callers.
                    ImMessage imMessage = ImMessageConverter.fromJson(event.getText());
                    if (BaseApp.isLive) {
                        conversationUtils = new ChatMessageSender(this);
                        MessageContent messageContent = new MessageContent();
                        messageContent.setMsgString("通话中...");
                        conversationUtils.sendFriendMessage(messageContent, 87, Integer.parseInt("" + imMessage.getFromId()));
                        conversationUtils.sendFriendPlainMessage(messageContent, 34, Integer.parseInt("" + imMessage.getFromId()));

                    } else {
                        if (BaseApp.serviceIsLive) {
                            return;
                        }
                        ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem("" + imMessage.getFromId());
                        if (friendItem != null && !TextUtils.isEmpty(friendItem.getMapId())) {
                            payintent = new Intent(this, VideoAnswerActivity.class);
                            payintent.putExtra("data", event.getText());
                            payintent.putExtra("videoEnable", true);
                            if (BaseApp.getInstance().isAppForeground) {
                                ChatUtils.showMessageNotification(imMessage);
                                setCallRing();
                            } else {
                                startActivity(payintent);
                            }
                        } else {
                            getUserById("" + imMessage.getDestId(), "" + imMessage.getFromId(), 1, event.getText());
                        }
                    }

                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts ringing for an incoming call only when no ring is running. Ring and vibration are
     * driven by one interval observable on the main thread, and its disposable is what endCallRing
     * uses to stop it.
     */
    private void setCallRing() {
        // Reset here so that a later endCallRing launches the staged answer screen.
        endCallRing = false;
        if (disposableLong == null) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.music_callin);
            try {
                mVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // intervalRange(0, 20, 0, 1 second) emits 20 ticks, the first at once and then one per
            // second, so the ring loop lasts about 20 seconds.
            long TIME_INTERVAL = 1;
            Observable.intervalRange(0, 20, 0, TIME_INTERVAL, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Storing the disposable marks the ring as active for the null check
                            // in setCallRing and lets endCallRing stop it.
                            disposableLong = d;
                            mMediaPlayer.start();
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Each tick restarts the ringtone if it has finished, so a short sound
                            // repeats for the whole interval.
                            if (mMediaPlayer != null) {
                                if (!mMediaPlayer.isPlaying()) {
                                    //重新播放
                                    mMediaPlayer.start();
                                }
                            }
                            // The previous vibration is cancelled before a new 200 ms pulse so
                            // pulses do not pile up.
                            if (mVibrator != null) {
                                mVibrator.cancel();
                                mVibrator.vibrate(200);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * String events for connection state. "1108" starts a looping animation and the connecting
     * text on whichever header title is visible; "1115" stops it and restores the title to the
     * message tab's label. Other String subscribers here receive the same strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netState(String netState) {
        if (netState.equals("1108")) {
            if (mesJiazai != null && mesJiazaiHome != null) {
                // The animation gets a linear interpolator and infinite repeat so it turns at a
                // steady rate until "1115" cancels it.
                loadingAnimation = AnimationUtils.loadAnimation(this,
                        2130772099);
                LinearInterpolator lir = new LinearInterpolator();
                loadingAnimation.setInterpolator(lir);
                loadingAnimation.setRepeatCount(Animation.INFINITE);
                // The main title and the home title are used in turn depending on which one is
                // visible.
                if (title.getVisibility() == View.VISIBLE) {
                    mesJiazai.setBackgroundResource(R.mipmap.loading);
                    mesJiazai.startAnimation(loadingAnimation);
                    mesJiazai.setVisibility(View.VISIBLE);
                    loadingAnimation.startNow();
                    title.setText(getResources().getString(R.string.now_lianjie));
                } else {
                    mesJiazaiHome.setBackgroundResource(R.mipmap.loading);
                    mesJiazaiHome.startAnimation(loadingAnimation);
                    mesJiazaiHome.setVisibility(View.VISIBLE);
                    loadingAnimation.startNow();
                    titleHome.setText(getResources().getString(R.string.now_lianjie));
                }
            }
        } else if (netState.equals("1115")) {
            // The animation is cancelled before the spinner is hidden, and the title goes back to
            // the message tab text.
            if (mesJiazai != null && mesJiazaiHome != null) {
                if (loadingAnimation != null) {
                    loadingAnimation.cancel();
                }
                if (title.getVisibility() == View.VISIBLE) {
                    title.setText(message.getText().toString());
                    mesJiazai.setBackground(null);
                    mesJiazai.setVisibility(View.GONE);
                } else {
                    titleHome.setText(message.getText().toString());
                    mesJiazaiHome.setBackground(null);
                    mesJiazaiHome.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles posted ImMessage events whose fromType is 3, using destId as a group id. Type 10
     * refreshes the group with the qid from the content; type 25 re-queries it with the current
     * user's id, but only if the group is already stored locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFriend(ImMessage entivity) {
        if (entivity.getFromType().intValue() == 3) {
            if (entivity.getMessageType().intValue() == 10) {
                getGroupById("" + entivity.getDestId(), entivity.getContent().getQid());

            } else if (entivity.getMessageType().intValue() == 25) {
                ImGroupEntivity groupItem = ImGroupDao.getInstance().getGroupItem("" + entivity.getDestId());
                if (groupItem != null) {
                    getGroupByid("" + entivity.getDestId(), ChatUtils.getCurrentUser().getUserId(), groupItem.getQid());
                }
            }
        }

    }

    /**
     * Id 103 opens AutoActivity with the event text as content and type "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void auth(IdTextPair event) {
        switch (event.getId()) {
            case 103: {
                Bundle bundle = new Bundle();
                bundle.putString("content", event.getText());
                bundle.putString("type", "0");
                startActivity(AutoActivity.class, bundle);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * Sets a dark status bar font, starts the push client in stages, then runs the friend cleanup
     * and the one-time initial data load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar barConfig = ImmersionBar.with(this);
        barConfig.statusBarDarkFont(true, 1.0f);
        barConfig.init();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The waits run on a plain thread so the UI thread is not blocked; the push
                    // library is initialised after 2 seconds and the login runs a second after
                    // that, both posted back to the UI thread so init comes before loginIn.
                    Thread.sleep(2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.seltezo.pushlibrary.PushManager.getInstance().setDebug(true);
                        com.seltezo.pushlibrary.PushManager.getInstance().init(BaseApp.getInstance());

                    }
                });
                try {
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.seltezo.pushlibrary.PushManager.getInstance().loginIn(MainActivity.this);
                    }
                });
            }
        }).start();


        // Both calls start background work and return immediately.
        checkUserMapId();
        loadInitData();
    }


    /**
     * Loads the initial friends and groups only while loadInitYxId is still true, which is its
     * default; a success turns it off, so later launches skip the request.
     */
    private void loadInitData() {
        if (((Boolean) SpUtils.get(BaseApp.sContext, "loadInitYxId", Boolean.TRUE)).booleanValue()) {
            loadInitDataService();
        }
    }

    /**
     * API errors are ignored and the flag stays true, so the load is retried on the next start.
     */
    private void loadInitDataService() {
        YunxinService.getInstance().loadInitData()
                .compose(RxSchedulers.transform())
                .subscribe(new ErrorObserver<ReadyEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(ReadyEntivity responseBody) {
                        // The server's yxId is copied onto the stored current user before friends
                        // and groups are saved.
                        UserEntivity v = ChatUtils.getCurrentUser();
                        if (v != null) {
                            v.setYxId(responseBody.getMyInfo().getYxId());
                            v.save();
                        }
                        ChatUtils.saveReadyFriendsAndGroups(responseBody);
                        // Cleared only after the data has been saved, so an exception in the save
                        // leaves the flag on.
                        SpUtils.put(BaseApp.sContext, "loadInitYxId", Boolean.FALSE);
                    }
                });
    }

    /**
     * Releases what the screen set up: the cached id, the refresh timer, the call ring and the
     * push receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        userId = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Setting the flag first makes endCallRing only stop the sound; no answer screen is
        // launched while the activity is going away.
        endCallRing = true;
        endCallRing();
        // Unregistered from the application context because initEvent registered it there; the two
        // calls must use the same context.
        getApplicationContext().unregisterReceiver(mReceiver);

    }

    /**
     * String event dispatcher matched by prefix or exact text. "SysControlLoginOut:kicked" passes
     * "kicked" to doExit; "unKnowUserId=42" fetches user 42 as a stranger; "needGetGroupInfo:9,q"
     * refreshes group 9; "endCallRing" stops the ring and opens the staged call, while
     * "endCallRing2" stops it without opening.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEvent(String info) {
        if (info.startsWith("SysControlLoginOut:")) {
            doExit(info.replace("SysControlLoginOut:", ""));
        } else if (info.startsWith("TheServerClosedTheConnection")) {
            // Any string starting with this text asks the application to reconnect its socket.
            BaseApp.getInstance().reConnectSocket();
        } else if ("loginOut".equals(info)) {
            finish();
        } else if ("responseCode401".equals(info)) {
            // Session expired: posts 15, marks the logout as manual and closes the connection and
            // token before restarting at LoginActivity with a message.
            EventBus.getDefault().post(15);
            BaseApp.isManualLogout = true;
            // Built from the application context, which is why NEW_TASK is needed.
            Intent intent = new Intent(BaseApp.getInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("toast", "您的账号登录已失效，请重新登录");
            ChatUtils.loginState(BaseApp.getInstance(), false, 1);
            // setFlags replaces the flag added above, leaving NEW_TASK plus CLEAR_TASK so the
            // login screen starts in a fresh task with the old stack removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            BaseApp.getInstance().closeConnect();
            SpUtils.putToken(MainActivity.this, "");
            BaseApp.getInstance().startActivity(intent);

        } else if ("startActivity_IncomeNotesActivity".equals(info)) {
            startActivity(IncomeNotesActivity.class);
        } else if ("startActivity_RegisterAgreementActivity1".equals(info)) {
            Intent intenta = new Intent(MainActivity.this, RegisterAgreementActivity.class);
            intenta.putExtra("title", "软件许可和服务协议");
            intenta.putExtra("url", "http://" + ServerConfig.getInstance().getHost() + "/rjxy.html");
            startActivity(intenta);
        } else if ("startActivity_RegisterAgreementActivity2".equals(info)) {
            Intent intentb = new Intent(MainActivity.this, RegisterAgreementActivity.class);
            intentb.putExtra("title", "隐私协议");
            if (TextUtils.equals("huawei", ChannelUtils.getChannel(this))) {
                intentb.putExtra("url", "http://" + ServerConfig.getInstance().getHost() + "/ysxy.html");
            } else {
                intentb.putExtra("url", "http://" + ServerConfig.getInstance().getHost() + "/ysxy.html");
            }
            intentb.putExtra("url", "http://" + ServerConfig.getInstance().getHost() + "/ysxy.html");
            startActivity(intentb);
        } else if (info.startsWith("unKnowUserId=")) {
            // Type 111230 is what onGetUserByIdSuccess checks to store the result as a stranger.
            getUserById(info.replace("unKnowUserId=", ""), 111230);
        } else if (info.startsWith("bigImgLongClickCheckQRCode:")) {
            // Wraps a QR text found by long-pressing an image in the same bundle the scanner
            // returns, then calls onActivityResult directly so it follows the camera-scan path.
            String scanstr = info.replace("bigImgLongClickCheckQRCode:", "");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", scanstr);
            intent.putExtras(bundle);
            onActivityResult(1, 1, intent);
        } else if (info.startsWith("needGetGroupInfo" + ":")) {
            // Same "groupId,qid" format as IdTextPair 9018; fewer than two parts are ignored.
            String contentStr = info.replace("needGetGroupInfo" + ":", "");
            String[] contentArr = contentStr.split(",");
            if (contentArr.length > 1) {
                getGroupById(contentArr[0], contentArr[1]);
            }
        } else if (TextUtils.equals(info, "endCallRing")) {
            // Plain stop: since endCallRing is still false after setCallRing, the staged answer
            // screen opens.
            endCallRing();
        } else if (TextUtils.equals(info, "endCallRing2")) {
            // Setting the flag first stops the ring without opening the answer screen.
            endCallRing = true;
            endCallRing();
        }
    }

    /**
     * Stops ringing and, when the endCallRing flag is false and a call intent is staged, opens the
     * answer screen.
     */
    private void endCallRing() {

        // Disposing the interval stops further ticks; nulling the field lets setCallRing start a
        // new ring next time.
        if (disposableLong != null) {
            if (!disposableLong.isDisposed()) {
                disposableLong.dispose();
            }
            disposableLong = null;
        }

        // Each resource is nulled after release, so calling this twice is harmless.
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The flag is the only thing deciding whether this stop also answers the call.
        if (!endCallRing) {
            if (payintent != null) {
                startActivity(payintent);
            }
        }
    }

    /**
     * Called with a page position. With navSet "0", position 0 hides the bottom bar and position 1
     * shows it, and other positions leave it alone; with any other navSet value the bar is made
     * visible.
     */
    public void changeBottomviewUI(int position) {
        String navSet = (String) SpUtils.get(this, "navSet", "0");
        if (navSet.equals("0")) {
            if (position == 0) {
                if (bottomview.getVisibility() == View.VISIBLE) {
                    bottomview.setVisibility(View.GONE);
                }
            } else if (position == 1) {
                if (bottomview.getVisibility() == View.GONE) {
                    bottomview.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (bottomview.getVisibility() == View.GONE) {
                bottomview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With navSet "0", attaches a touch listener to the given list that passes every event to
     * gestureDetector, so flings over the list hide or show the bottom bar; otherwise it only
     * makes sure the bar is visible.
     */
    public void showButton(RecyclerView recyclerView) {
        String navSet = (String) SpUtils.get(this, "navSet", "0");
        if (navSet.equals("0")) {
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                    // Events are observed but not intercepted: returning false below lets the list
                    // keep handling its own scrolling and clicks.
                    gestureDetector.onTouchEvent(e);

                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }

            });

        } else {
            if (bottomview.getVisibility() == View.GONE) {
                bottomview.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Routes results by request code: 1 is the scanner (also reached from the image long-press
     * event), 1008 comes back from a screen that asks for the find tab highlight, and 1000 is
     * forwarded to the settings fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An unmatched request code, such as 0 from getOverlayPermission, only reaches the
        // superclass.
        switch (requestCode) {
            case 1:
                // A cancelled scan can return no intent or no extras; both end here without
                // action.
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {//扫描二维码/条形码返回

                    String scanResult = bundle.getString("result_string");
                    // First character used to pick the payment formats "c" and "d"; the "a_" and
                    // "b_" prefixes are tested before it.
                    String key = scanResult.substring(0, 1);
                    // Friend code "a_<id>[_<yxId>]": "a_42_abc" opens friend 42 with yxId "abc",
                    // and "a_42" opens it without one.
                    if (scanResult.startsWith("a_") && scanResult.split("_").length > 1) {
                        try {
                            String[] scanResults = scanResult.split("_");
                            String idStr = scanResults[1];
                            Bundle bd = new Bundle();
                            // A non-numeric id throws NumberFormatException, caught below, so the
                            // scan does nothing.
                            bd.putLong("id", Long.parseLong(idStr));
                            bd.putInt("type", 0);
                            if (scanResults.length > 2) {
                                bd.putString("yxId", scanResults[2]);
                            }
                            startActivity(FriendDetailActivity.class, bd);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else if (scanResult.startsWith("b_") && scanResult.split("_").length > 2) {
                        //加群
                        String[] scanResults = scanResult.split("_");
                        // Group code "b_<groupId>_..."; with four or more parts the third is the
                        // creation time in milliseconds and the fourth the qid, and with three
                        // parts the third is the qid and no expiry applies.
                        String idStr = scanResults[1];
                        if (scanResults.length > 3) {
                            long add = Long.parseLong(scanResults[2]);
                            String addTimeStr = DateUtils.formatDate(add);
                            String currentTimeStr = DateUtils.formatDate(System.currentTimeMillis());
                            // Age in days between code creation and now; a code made 3 days ago
                            // gives 3 and is accepted, one made 8 days ago gives 8 and shows the
                            // expired toast.
                            int dayss = DateUtils.daysBetween(addTimeStr, currentTimeStr);
                            if (dayss < 7) {
                                String myId = getMyId();
                                mPresenter.getGroupByIdB(idStr, myId, scanResults[3]);
                            } else {
                                ToastUtils("该二维码已失效");
                            }

                        } else {
                            // Three-part form "b_9_q1" requests group 9 with qid "q1"; the answer
                            // arrives in onGetGroupByIdbSuccess.
                            String myId = getMyId();
                            mPresenter.getGroupByIdB(idStr, myId, scanResults[2]);

                        }

                    } else if (key.equals("c")) {
                        // Payment code: the JSON starts after the first two characters.
                        entivity = GsonUtils.fromJson(scanResult.substring(2), GetmoneyEntivity.class);
                        // Amount "0" means the payer enters the amount in SetAmoutActivity; any
                        // other amount goes straight to the password dialog.
                        if (entivity.getAmount().equals("0")) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("key", "pay");
                            bundle2.putString("receiptId", entivity.getReceiptId());
                            bundle2.putString("receiptName", entivity.getReceiptName());
                            bundle2.putString("receiptHeadUrl", entivity.getReceiptHeadUrl());
                            bundle2.putString("mobile", entivity.getMobile());
                            startActivity(SetAmoutActivity.class, bundle2);
                        } else {
                            // A fixed amount needs a pay password set on the cached user; without
                            // one the user only gets a toast.
                            if (userEntivity.getPayInfo() == null || userEntivity.getPayInfo().equals("")) {
                                ToastUtils(getString(R.string.please_set_pay_psd));
                                return;
                            }
                            showPayDialog(entivity);

                        }
                    } else if (key.equals("d")) {
                        // "d" codes carry the amount after the first two characters and open
                        // PayActivity with it.
                        String fukuanmoney = scanResult.substring(2);
                        Intent intenta = new Intent(this, PayActivity.class);
                        intenta.putExtra("paymoney", fukuanmoney);
                        startActivity(intenta);
                    } else {
                        // Any other text is shown on the QR error screen.
                        Intent intent = new Intent(this, QRcodeErrorActivity.class);
                        intent.putExtra("error", scanResult);
                        startActivity(intent);
                    }
                } else if (bundle.getInt("result_type") == 170) {
                    // Result type 170 carries a login flag plus device model and name, passed on
                    // to PCLoginAuthorization.
                    String scanResult = bundle.getString("result_string");
                    String deviceModel = bundle.getString("deviceModel");
                    String deviceName = bundle.getString("deviceName");
                    Bundle bl = new Bundle();
                    bl.putString("flag", scanResult);
                    bl.putString("deviceModel", deviceModel);
                    bl.putString("deviceName", deviceName);
                    startActivity(PCLoginAuthorization.class, bl);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils("解析二维码失败");
                }
                break;
            case 1008:
                // Only recolours the bar and header for the find tab; the pager page is not
                // changed here.
                if (resultCode == 1008) {
                    switchToCurrent(R.id.find_layout);
                }
                break;
            case 1000: // the default SMS request of the settings tab's SMS row
                // Index 4 is the SettingFragment added last in initFragment.
                mFragments.get(4).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Attaches the presenter before anything can call into it, caches the user and builds the
     * screen, then checks for an update when the version stored in updateTipVersion differs from
     * the running version code.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        userEntivity = ChatUtils.getCurrentUser();
        initView();
        // doUpate writes the running version code here after showing a dialog; with stored 0 and
        // running 57 the check runs, and once 57 is stored later starts skip it.
        Integer tipVersion = (Integer) SpUtils.get(this, "updateTipVersion", 0);
        if (tipVersion != ChatUtils.getVersionCode()) {
            //提示升级
            doUpate();
        }
        checkNotificationPermissions();
        checkForceAuth(true);
    }

    /**
     * Runs the data sync and the one-time new-version tip each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        checkPrepare();
        showNewVersionDlg();
    }

    private void checkNotificationPermissions() {

    }

    /**
     * Uses a per-user flag in the "myshare" preferences, e.g. isShowNewVersionTip42 for user 42;
     * until it is "1", a local message is queued after one second and the flag is then set, so
     * each user gets it once.
     */
    public void showNewVersionDlg() {
        if (TextUtils.equals("1",
                getSharedPreferences("myshare", Context.MODE_PRIVATE).getString("isShowNewVersionTip" + getMyId(), "0"))) {
            return;
        }
        // Posting on a view runs the work on the UI thread after the delay.
        contactLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences share = getSharedPreferences("myshare", Context.MODE_PRIVATE);
                ImMessage imMessage = new ImMessage();
                // fromId -1 with sendBySelf set and the user as destination marks this as a
                // locally made message, not one from a contact.
                imMessage.setFromId(-1L);
                imMessage.setSendBySelf(true);
                imMessage.setBelongTo(getMyId());
                imMessage.setMsgId("dxacasckjnjk1325kvncksnv");
                imMessage.setDestId(Long.valueOf(getMyId()));
                imMessage.setFromType(3);
                imMessage.setSendTime(ChatTimeUtils.getServerTime());
                imMessage.setMessageType(1243424);
                // The message is handed to ReplyListManager for queueing rather than saved here.
                ReplyListManager.getInstance().enqueueMessage(imMessage);
                SharedPreferences.Editor editor = share.edit();
                editor.putString("isShowNewVersionTip" + getMyId(), "1");
                editor.apply();
            }
        }, 1000);

    }

    /**
     * Builds the tab UI in order: battery prompt, fragments, the 30-minute group refresh,
     * first-use guide, the rename popup, tab labels, push receiver and the message tab's
     * double-tap listener.
     */
    private void initView() {
        ignoreBatteryOptimization(this);
        initFragment();
        // Schedules the group member refresh on the shared timer; it runs until onDestroy cancels
        // the timer.
        TimingGetGroupMembers();


        // The first-use guide highlights ll_layout_cover and is keyed by the label "guide1".
        Builder builder = NewbieGuide.with(this);
        builder.setLabel("guide1");
        GuidePage component = GuidePage.newInstance();
        component.addHighLight(ll_layout_cover);
        component.setLayoutRes(R.layout.view_guide_simple);
        builder.addGuidePage(component);
        builder.show();
        // One popup serves every tab rename; onLongClick sets its key and text before showing it.
        mSetPopup = new TextInputPopup(this);
        mSetPopup.setAutoShowInputMethod(mSetPopup.getInputField(), false);
        mSetPopup.setAdjustInputMethod(true);
        mSetPopup.setAdjustInputMethod(true, 48);
        mSetPopup.setAdjustInputMethod(true, 32);
        // Each tab label comes from SpUtils2, and an empty stored value falls back to the default
        // label.
        find.setText((SpUtils2.getString(this, "findLayout", "findLayout").isEmpty()) ? getResources().getString(R.string.find) : SpUtils2.getString(this, "findLayout", "findLayout"));
        contact.setText((SpUtils2.getString(this, "contactLayout", "contactLayout").isEmpty()) ? "联系人" : SpUtils2.getString(this, "contactLayout", "contactLayout"));
        set.setText((SpUtils2.getString(this, "setLayout", "setLayout").isEmpty()) ? getResources().getString(R.string.me) : SpUtils2.getString(this, "setLayout", "setLayout"));
        dynamic.setText((SpUtils2.getString(this, "dynamicLayout", "dynamicLayout").isEmpty()) ? dynamic.getText().toString() : SpUtils2.getString(this, "dynamicLayout", "dynamicLayout"));
        // The message tab is not given a long-click rename; only these four tabs are.
        contactLayout.setOnLongClickListener(this);
        findLayout.setOnLongClickListener(this);
        dynamic_layout.setOnLongClickListener(this);
        setLayout.setOnLongClickListener(this);
        mSetPopup.setOnDialogClickListener(new TextInputPopup.TextInputListener() {
            @Override
            public void onConfirm(String hint, String input) {
                // The popup key is the same string the labels are loaded with above, so a rename
                // survives restarts.
                SpUtils2.putString(MainActivity.this, hint, hint, input);
                if (hint.equals("setLayout")) {
                    set.setText(input);
                } else if (hint.equals("findLayout")) {
                    find.setText(input);
                } else if (hint.equals("contactLayout")) {
                    contact.setText(input);
                } else if (hint.equals("dynamicLayout")) {
                    dynamic.setText(input);
                }
            }
        });
        // Registers the push receiver that onDestroy unregisters.
        initEvent();
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double-tap detection: with taps at 0, 200 and 400 ms, the second tap (200 after
                // 0) is a double tap; the third is compared with 0 because double taps do not
                // update lastClickTime, and 400 is not under 300, so it is a single tap.
                long clickTime = SystemClock.uptimeMillis();
                if (clickTime - lastClickTime < CLICK_INTERVAL_TIME) {
                    //双击
                    messageFragment.onClick();
                    return;
                }
                // A single tap selects page 0, shows the header layout and records its time for
                // the next comparison.
                idViewpager.setCurrentItem(0);
                reLayout.setVisibility(View.VISIBLE);
                lastClickTime = clickTime;
                checkForceAuth(true);
            }
        });
    }

    /**
     * On Android 6.0 and later, opens the system request to exclude this app from battery
     * optimisation unless it is already excluded.
     */
    public void ignoreBatteryOptimization(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                boolean hasIgnored;
                // Earlier versions have no such setting, hence the version check around this call.
                hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
                //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
                if (!hasIgnored) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    startActivity(intent);
                }
            } catch (Exception e) {
                // Any exception from the check or the settings launch is only logged.
                e.printStackTrace();
            }

        }
    }

    /**
     * Fragments are added in tab order so list index equals pager position.
     */
    private void initFragment() {
        messageFragment = new MessageFragment();
        mFragments.add(messageFragment);
        FriendFragment2 contactChatFragment2 = new FriendFragment2();
        mFragments.add(contactChatFragment2);
        FindFragment findFragment = new FindFragment();
        mFragments.add(findFragment);
        DynamicCircleFragment dynamicCircleFragment = new DynamicCircleFragment();
        mFragments.add(dynamicCircleFragment);
        SettingFragment settingFragment = new SettingFragment();
        mFragments.add(settingFragment);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 为适配器设置数据
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        // Paging by swipe is turned off, so pages change only through the tabs and code.
        idViewpager.setNoScroll(true);
        // 设置数据适配器
        idViewpager.setAdapter(mAdapter);

        idViewpager.setCurrentItem(0);
        // The limit of 7 is above the 5 pages, so every fragment stays alive when not shown.
        idViewpager.setOffscreenPageLimit(7);
        // The page listener recolours the bar whenever the page changes.
        idViewpager.addOnPageChangeListener(new PageSwitchListener());
        // The first page is selected without a page change event, so the bar is highlighted
        // directly.
        switchToCurrent(R.id.message);
    }

    /**
     * Fetches the device's public IP once per instance and compares its country and city against
     * the GPS city.
     */
    public void getPublicIP() {
        if (hasGetPublicIP) {
            return;
        }
        hasGetPublicIP = true;
        YunxinService.getInstance().getip().compose(RxSchedulers.transformRaw())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MainActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<GetIpEntry>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Error code 2 carries the IP in its display message, which is then looked
                        // up with an external geolocation service.
                        if (e.getCode() == 2) {
                            String ip = e.getDisplayMessage();
                            getIPApi(ip);
                        } else {
                            // Any other error flags the IP and GPS information as abnormal.
                            BaseApp.getInstance().abnormalIpAndGpsInformation = true;
                        }

                    }

                    @Override
                    protected void onSuccess(GetIpEntry validateEntivity) {
                        // On success the server's country and city are used directly.
                        checkIP(validateEntivity);
                        checkCity(locationCity, validateEntivity.city);
                    }
                });
    }

    /**
     * Asks a public IP geolocation service, with Chinese language output, about the given IP; both
     * success and error bodies go to checkAPIValue, since either may hold the JSON answer.
     */
    public void getIPApi(final String currentip) {
        String url = "http://ip-api.com/json/" + currentip + "?lang=zh-CN";
        YunxinService.getInstance().getOtherAPI(url).compose(RxSchedulers.transformRaw())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MainActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        checkAPIValue(e.getDisplayMessage(), currentip);
                    }

                    @Override
                    protected void onSuccess(String responseBody) {
                        checkAPIValue(responseBody, currentip);
                    }
                });
    }

    /**
     * Parses the geolocation JSON. An empty country clears the app country; otherwise the location
     * is reported to the server and the country classified by checkIP. The city check always runs,
     * so a missing city also marks the information as abnormal.
     */
    private void checkAPIValue(String result, String currentip) {
        if (result == null || result.length() <= 0) {
            return;
        }
        try {
            // Invalid JSON throws and is caught, which leaves the country and flags unchanged.
            JSONObject jsonObject = new JSONObject(result);
            String country = jsonObject.optString("country");
            String regionName = jsonObject.optString("regionName");
            String city = jsonObject.optString("city");
            // optString yields an empty string for a missing key, so that case also takes the
            // clearing branch.
            if (country == null || country.length() <= 0) {
                BaseApp.getInstance().setCountry("");
            } else {
                // Reporting happens before classification and does not wait for the server's
                // answer.
                uploadIpAPIInfo(currentip, country, regionName, city);
                GetIpEntry ipEntivity = new GetIpEntry();
                ipEntivity.ip = currentip;
                ipEntivity.country = country;
                checkIP(ipEntivity);
            }
            checkCity(locationCity, city);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the resolved location to the server; the response and errors are ignored.
     */
    private void uploadIpAPIInfo(String current, String country, String regionName, String city) {
        YunxinService.getInstance().reportIPInfo(current, country, regionName, city)
                .compose(RxSchedulers.transformRaw())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MainActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity responseBody) {
                    }
                });
    }

    private void getlocation() {

    }

    /**
     * Compares the GPS city with the IP city after removing the city suffix character from both,
     * so "深圳市" and "深圳" match and clear the abnormal flag; different cities, or either value
     * empty, set it.
     */
    private void checkCity(String gpsCity, String ipCity) {
        if (TextUtils.isEmpty(gpsCity) || TextUtils.isEmpty(ipCity)) {
            BaseApp.getInstance().abnormalIpAndGpsInformation = true;
        } else {
            gpsCity = gpsCity.replace("市", "");
            ipCity = ipCity.replace("市", "");
            boolean cityIsEquals = TextUtils.equals(gpsCity, ipCity);
            if (cityIsEquals) {
                //没有异常gps和ip
                BaseApp.getInstance().abnormalIpAndGpsInformation = false;
            } else {
                //gps和ip 不同
                BaseApp.getInstance().abnormalIpAndGpsInformation = true;
            }
        }
    }

    /**
     * Classifies the IP's country: empty IP or country stores "", the value "中国" stores "1" and
     * saves the IP and state locally, and any other country stores "2".
     */
    private void checkIP(GetIpEntry ipEntivity) {
        try {
            String ip = ipEntivity.ip;
            String countryCode = ipEntivity.country;
            if (TextUtils.isEmpty(ip)) {
                BaseApp.getInstance().setCountry("");
            } else {
                if (TextUtils.isEmpty(countryCode)) {
                    BaseApp.getInstance().setCountry("");
                } else {
                    if (TextUtils.equals(ipEntivity.country, "中国")) {
                        SpUtils.put(BaseApp.getInstance(), "localSaveIp", ipEntivity.ip);
                        SpUtils.put(BaseApp.getInstance(), "localSaveCountryState", "1");
                        BaseApp.getInstance().setCountry("1");
                    } else {
                        BaseApp.getInstance().setCountry("2");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Drawable getSwitchDrawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        // Bounds are set to the drawable's own size because a drawable without bounds draws
        // nothing when placed beside text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Explains the requested permissions in a dialog the user cannot cancel; its only button
     * starts the request.
     */
    private void initDialog() {
        AlertDialogBuilder alertdialogbuilder = new AlertDialogBuilder(this);
        alertdialogbuilder.buildAlertView();
        alertdialogbuilder.setTitle("权限说明");
        alertdialogbuilder.setCancelable(false);
        alertdialogbuilder.setMessage("此应用或获取以下重要权限，请允许权限请求\n 1.定位权限:信息推送服务，附近同城交友功能.\n2.读写权限:修改头像功能，发送聊天文件功能");
        alertdialogbuilder.setPositiveButton("好", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermissions();
            }
        });
        alertdialogbuilder.show();
    }

    /**
     * 请求系统权限
     */
    private void initPermissions() {
        // Requests phone state, storage and fine location together.
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> perms, boolean all) {
                // The installation id is refreshed on every grant callback, partial or full.
                InstallationId.getInstallationId(getApplicationContext());
                if (all) {
                    // Only the first full grant continues, because hasPermission is set to 1 just
                    // after this check.
                    if (hasPermission != 0) {
                        return;
                    }
                    hasPermission = 1;
                    try {
                        // The service is stopped before a backup is unpacked, so the database is
                        // not being served while it is replaced; it is started again afterwards.
                        if (SQLiteStudioService.instance().isRunning()) {
                            SQLiteStudioService.instance().stop();
                        }
                        // Unpacks the backup that doUpate compresses before offering an update.
                        if (new DatabaseBackup().hasBackup()) {
                            new DatabaseBackup().uncompress();
                        }
                        SQLiteStudioService.instance().start(BaseApp.sContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onDenied(List<String> perms, boolean all) {


            }
        });
    }

    private void initEvent() {
        //注册接收推送事件的 BroadcastReceiver
        mFilter.addCategory("com.yx.talk");
        // The receiver forwards each push broadcast to updatePushData.
        mReceiver = new PushReceiver2();
        // Android 13 and later take the not-exported flag; older versions register with a
        // permission string, so only senders holding it can deliver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplicationContext().registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getApplicationContext().registerReceiver(mReceiver, mFilter, "com.yx.talk.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * On Android 6.0 and later, goes ahead with location when it is granted and otherwise requests
     * it; a partial grant shows normalDialog, and a denial falls back to the IP lookup.
     */
    private void requestAllPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = PermissionRequest.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasPermission) {
                getlocation();
            } else {
                PermissionRequest permissionRequest = PermissionRequest.with(this);
                permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionRequest.request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> perms, boolean all) {
                        if (!all) {
                            normalDialog();
                        }
                        getlocation();
                    }

                    @Override
                    public void onDenied(List<String> perms, boolean never) {
                        // Without location, getPublicIP still runs, and the empty GPS city makes
                        // checkCity flag the information as abnormal.
                        getPublicIP();
                    }
                });
            }
        }
    }

    /**
     * Counts messages the user sent to destId that are stored as the user's own and have FROM_TYPE
     * 1; a count above 0 makes a stranger type 1 rather than 2 in the four-argument getUserById.
     */
    protected long getSendMsgCount(String fromId, String destId) {
        long count = SugarRecord.count(ImMessage.class, "" +
                " FROM_ID = ? and DEST_ID = ?  and BELONG_TO = ? and FROM_TYPE = ?", new String[]{"" + fromId, "" + destId, "" + fromId, "1"});
        return count;
    }

    /**
     * Counts unread circle notices of type "36" for the user and shows only the dot; the count
     * text is set but the number view stays hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getcircleNums(CircleNums circleNums) {
        if (circleNums != null) {
            List<CircleNums> cropsList_2 = SugarRecord.find(CircleNums.class, "unicid=? and isread=? and type=?", getMyId(), "0", "36");
            if (cropsList_2 == null || cropsList_2.size() == 0) {
                dynamicNum.setVisibility(View.GONE);
                dynamicNews.setVisibility(View.GONE);
            } else {
                dynamicNum.setText("" + cropsList_2.size());
                dynamicNum.setVisibility(View.GONE);
                dynamicNews.setVisibility(View.VISIBLE);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCirclenums(String str) {
        // Either read notice hides both the count and the dot.
        if (str.equals("动态已读") || str.equals("朋友动态已读")) {
            dynamicNum.setVisibility(View.GONE);
            dynamicNews.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearCircleTip(ClearCircleTip clearCircleTip) {
        // Null check because the event can arrive when the view is not bound.
        if (dynamicNews != null) {
            dynamicNews.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the update service, with device "1", for the latest release; an info value of "null"
     * means there is nothing to offer.
     */
    private void doUpate() {


        Map<String, String> params = new HashMap<>();
        params.put("device", "1");
        new CallLogHttpClient().post(ServerConfig.getInstance().getUpCheckUrl(), params,
                UpdataEntivity.class, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {


                        if (response instanceof UpdataEntivity) {

                            UpdataEntivity updataEntivity = (UpdataEntivity) response;
                            UpdataEntivity.DataBean dataBean = updataEntivity.getData();
                            if (dataBean.getInfo().equals("null")) {
                                return;
                            }
                            // The release details are JSON inside the info field.
                            final UpBean upBean = GsonUtils.fromJson(dataBean.getInfo(), UpBean.class);
                            // Only a version code above the running one leads to a prompt; equal
                            // or lower codes do nothing.
                            if (upBean.getCode() > ChatUtils.getVersionCode()) {
                                try {
                                    // A database backup is compressed before the prompt, and
                                    // initPermissions unpacks it on a later start if one exists.
                                    DatabaseBackup databaseBackup = new DatabaseBackup();
                                    databaseBackup.compress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                StringBuffer sb = new StringBuffer()
                                        .append("当前版本：" + ChatUtils.getVersionName() +
                                                "\n").append("发现新版本：" + upBean.getVersions() +
                                                "\n").append("更新内容：" + upBean.getContent() +
                                                "\n")
                                        .append("是否更新？");
                                NoAutoDismissDialog dialog = new NoAutoDismissDialog(MainActivity.this);
                                dialog.builder();
                                dialog.setTitle("软件更新");
                                dialog.setMessage(sb.toString());
                                dialog.setPositiveButton("更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Downloading needs the storage permission, and the dialog
                                        // is dismissed only when ApkDownloader reports the
                                        // download started.
                                        PermissionUtils.request(MainActivity.this, "更新下载应用需要文件存储权限",
                                                new PermissionUtils.OnGrantedListener() {
                                                    @Override
                                                    public void onGranted() {
                                                        if (ApkDownloader.download(MainActivity.this, getString(R.string.yx_app_name), R.mipmap.ic_logo, upBean.getUrl())) {
                                                            alertDialog.dismiss();
                                                        }
                                                    }
                                                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                                    }
                                });
                                alertDialog = dialog;
                                // A force flag of "1" gives no dismiss button and makes the dialog
                                // non-cancelable; any other value adds a dismiss button and allows
                                // cancel.
                                if (!"1".equals(upBean.getYxforce())) {
                                    alertDialog.setNegativeButton("暂不更新",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                    alertDialog.setCancelable(true);
                                } else {
                                    alertDialog.setCancelable(false);
                                }
                                alertDialog.show();
                                // Stores the running version code, not the offered one, so
                                // initView skips the check until the app version changes.
                                SpUtils.put(MainActivity.this, "updateTipVersion", ChatUtils.getVersionCode());


                            }
                        }
                    }

                    // Failures are ignored, and with no version stored the check runs again next
                    // launch.
                    @Override
                    public void onFailure(int code, String message) {
                        return;
                    }
                });
    }

    private void checkPrepare() {
        // Sync progress comes back on another thread, so it is posted to the UI thread before it
        // is handled.
        PrepareDataSync.getInstance().beginSync(new ActionListener() {
            @Override
            public void onFinished(final boolean progress, final int status, final String desc) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progress) {
                                String notice = "正在加载数据，还剩" + status;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Presenter requests call this to show the shared loading dialog.
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException e) {
    }

    @Override
    protected void onResume() {
        super.onResume();


        // The user is reloaded on each resume so the cached profile, including pay info, stays
        // current.
        userEntivity = ChatUtils.getCurrentUser();
        BaseApp.getInstance().initTimeClockCheck();
        if (messageFragment != null && messageFragment.getMessageAdpter() != null) {
            // After 350 ms the message list's clicked item is reset to -1.
            messageLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageFragment.getMessageAdpter().setClickItem(-1);
                }
            }, 350);
        }
    }

    /**
     * Moves to the next server setting each time a network switch is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchNetwork(SwitchNetworkEvent message) {
        switchNetwork();
    }

    /**
     * Cycles the stored sipType through 0, 4, 1, 2, 3 and back to 0, switching the server host at
     * each step. Steps into 0 and 1 clear the saved ports; leaving 1 or 2 fetches new ports.
     * Values outside 0 to 4 change nothing.
     */
    private void switchNetwork() {
        int sipType = (int) SpUtils.get(BaseApp.getInstance(), "sipType", 0);
        if (sipType == 3) {
            ServerConfig.getInstance().setHost("sip-one.example");
            SpUtils.put(BaseApp.getInstance(), "sipType", 0);
            SpUtils.put(BaseApp.getInstance(), "portArr", "");
        } else if (sipType == 0) {
            SpUtils.put(BaseApp.getInstance(), "sipType", 4);
            SpUtils.put(BaseApp.getInstance(), "portArr", "");
        } else if (sipType == 1) {
            // getPort returns later; parseResult rereads sipType then, so the ports are applied
            // only if the stored value is 1 or 2 at that time.
            getPort();
            ServerConfig.getInstance().setHost("sip-one.example");
            SpUtils.put(BaseApp.getInstance(), "sipType", 2);
        } else if (sipType == 2) {
            getPort();
            ServerConfig.getInstance().setHost("sip-two.example");
            SpUtils.put(BaseApp.getInstance(), "sipType", 3);
        } else if (sipType == 4) {
            ServerConfig.getInstance().setHost("sip-two.example");
            SpUtils.put(BaseApp.getInstance(), "sipType", 1);
            SpUtils.put(BaseApp.getInstance(), "portArr", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUdpMessageEvent(UDPMessageEntity result) {
        result.getMessageType();
    }

    /**
     * The result comes back in onGetGroupByIdSuccess.
     */
    private void getGroupById(final String groupId, final String qid) {
        mPresenter.getGroupById(groupId, userId, qid);
    }

    private void getMarkMember(final String time) {
        mPresenter.getRefreshPhoneTag(time);
    }

    /**
     * The result comes back in onGetInquireGroupByIdSuccess together with the group id and user
     * id.
     */
    private void getGroupByid(final String groupid, final long myId, final String qid) {
        mPresenter.getInquireGroupById(groupid, "" + myId, qid);
    }

    private void getGroupMember(final long id, final String myId, final String qid) {
        mPresenter.getGroupMember(id, myId, qid);
    }

    /**
     * The type is echoed back in onGetUserByIdSuccess, which uses it to decide what to do.
     */
    private void getUserById(final String friendId, final int type) {
        mPresenter.getUserById(userId, friendId, type);
    }

    /**
     * Acts only on type 111230, from the "unKnowUserId=" event: a user already known anywhere gets
     * the fresh details copied in, otherwise the result is saved as a non-friend stranger of type
     * 2.
     */
    @Override
    public void onGetUserByIdSuccess(ImFriendEntivity responseBody, int type) {
        if (type == 111230) {
            //陌生人||unknow
            ImFriendEntivity friendEntivity = ChatUtils.findFriendInAll(responseBody.getId() + "");
            if (friendEntivity != null) {
                ChatUtils.copyFriendInfo(friendEntivity, responseBody);
            } else {
                responseBody.setFriendType(0);
                responseBody.setStranger(2);
                responseBody.save();
            }
        }
    }

    @Override
    public void onGetUserByIdError(ApiException e) {
        e.getDisplayMessage();
    }

    /**
     * Saves fresh group details on a background thread, then posts 1003, which makes showNum
     * recount unread messages, and "1101".
     */
    @Override
    public void onGetGroupByIdSuccess(final ImGroupEntivity responseBody) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long id = responseBody.getId();
                    ImGroupEntivity groupItem = ImGroupDao.getInstance().getGroupItem("" + id);
                    // If the group is not stored yet it waits 300 ms and looks once more, giving a
                    // save in progress elsewhere time to finish.
                    if (groupItem == null) {
                        Thread.sleep(300L);
                        groupItem = ImGroupDao.getInstance().getGroupItem(id + "");
                    }
                    ChatUtils.saveGroupInfo(groupItem, responseBody);
                    EventBus.getDefault().post(1003);
                    EventBus.getDefault().post("1101");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public void onGetGroupByIdError(ApiException e) {
        e.getDisplayMessage();
    }

    /**
     * Updates the stored group with the inquiring user id, its name, and its group id when
     * missing; an unset receive-tip defaults to 1. "1101" is posted even when the group is not
     * stored locally.
     */
    @Override
    public void onGetInquireGroupByIdSuccess(final ImGroupEntivity responseBody, String groupid, String uid) {
        ImGroupEntivity groupItem = ImGroupDao.getInstance().getGroupItem(groupid);
        if (groupItem != null) {
            groupItem.setCurrentid(Long.parseLong(uid));
            Integer tip = groupItem.getReceiveTip();
            if (tip != null) {
                groupItem.setReceiveTip(tip);
            } else {
                groupItem.setReceiveTip(1);
            }
            groupItem.setName(responseBody.getName());
            if (groupItem.getGroupId() == null) {
                groupItem.setGroupId(responseBody.getId());
            }
            groupItem.save();
        }

        EventBus.getDefault().post("1101");
    }

    @Override
    public void onGetInquireGroupByIdError(ApiException e) {
        ToastUtils(getResources().getString(R.string.please_import_right_phone_and_psd));
    }

    /**
     * Reached from a scanned group code; opens the group details screen with addGroupType 1.
     */
    @Override
    public void onGetGroupByIdbSuccess(ImGroupEntivity responseBody) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupSeri", responseBody);
        bundle.putLong("groupid", responseBody.getId());
        bundle.putInt("addGroupType", 1);
        startActivity(GroupDetailsActivity.class, bundle);
    }

    @Override
    public void onGetGroupByIdbError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());
    }

    @Override
    public void onRefreshDevSuccess(ValidateEntivity responseBody) {
    }

    /**
     * Retargets the intent carried by the event to one of four known screens and starts it;
     * unknown names and a missing intent are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toActivity(ToActivity activity) {
        if (activity == null) {
            return;
        }
        if (activity.intent == null) {
            return;
        }
        switch (activity.activityName) {
            case "LoginActivity":
                activity.intent.setClass(this, LoginActivity.class);
                startActivity(activity.intent);
                break;
            case "ChatActivity":
                activity.intent.setClass(this, ChatActivity.class);
                startActivity(activity.intent);
                break;
            case "PCLoginAuthorization":
                activity.intent.setClass(this, PCLoginAuthorization.class);
                startActivity(activity.intent);
                break;
            case "PayActivity":
                activity.intent.setClass(this, PayActivity.class);
                startActivity(activity.intent);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the submitted coordinates in BaseApp only when the server answered.
     */
    public void onLocationSuccess(ValidateEntivity responseBody, String latitude, String longitude) {
        if (responseBody != null) {
            String infoLog = "位置提交成功==" + responseBody.getInfo();
            BaseApp.lat = latitude;
            BaseApp.lnt = longitude;
        }
    }

    /**
     * Opens the overlay permission settings for this package.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    /**
     * Back keeps the app running by moving the task to the background and consuming the key; the
     * Home branch does the same but then falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                moveTaskToBack(false);
                return true;
            case KeyEvent.KEYCODE_HOME:
                moveTaskToBack(false);
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Integer 9005 recreates the activity; showNum receives the same Integer events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer integer) {
        switch (integer) {
            case 9005:
                recreate();
        }
    }

    /**
     * Refreshes the auth tip; a value of "1" also brings this screen to the front with CLEAR_TOP,
     * closing any screens above it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEventCheckAuth(ValueHolder valueHolder) {
        checkForceAuth(true);
        if (TextUtils.equals("1", valueHolder.getValue())) {
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; it only starts a
     * network request.
     */
    @Subscribe
    public void uploadErrorMsgEvent(ErrorLogEvent event) {
        if (event != null) {
            uploadErrorMsg(event);
        }
    }

    private void uploadErrorMsg(ErrorLogEvent event) {
        // The system version is sent with an "Android_" prefix, so "13" becomes "Android_13".
        YunxinService.getInstance().uploadErrorMsg(event.getErrorType(), event.getUserId()
                , event.getErrorMessage(), event.getDeviceModel(), "Android_" + event.getSystemVersion())
                .compose(RxSchedulers.transformRaw())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity responseBody) {

                    }
                });
    }

    /**
     * Requests tags changed since BaseApp.time on a background thread, then moves BaseApp.time to
     * now in milliseconds so the next request asks only for newer changes.
     */
    private void getMarkMembers() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getMarkMember(BaseApp.time);
                System.out.println("时间：：：" + System.currentTimeMillis());
                BaseApp.time = System.currentTimeMillis() + "";
            }
        }).start();

    }

    /**
     * Refreshes the members of one group per run, round-robin. With three groups, runs refresh
     * groups 0, 1 and 2 and the fourth run only resets the index, so a full cycle takes four runs.
     */
    private void getGroupMembers() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ImGroupEntivity> cropsList = ImGroupDao.getInstance().getAllList();
                // The list is read again on each run, so added or removed groups are picked up; an
                // index past the end resets to 0.
                if (currentG < cropsList.size()) {
                    getGroupMember(cropsList.get(currentG).getId(), userId, cropsList.get(currentG).getQid());
                    currentG++;
                } else {
                    currentG = 0;
                }
            }
        }).start();

    }

    private void TimingGetGroupMembers() {
        // First run after 30 minutes, then every 30 minutes (1000 × 30 × 60 = 1,800,000 ms), so
        // three groups take two hours for one cycle.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getGroupMembers();
            }
        }, 1000 * 30 * 60, 1000 * 30 * 60);
    }

    /**
     * Schedules getMarkMembers on the shared timer every 10 seconds, starting 10 seconds after the
     * call.
     */
    private void TimingGetRequestNumber() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getMarkMembers();
            }
        }, 10000, 10000);
    }

    /**
     * On a successful payment, shows the server's message and builds a local payment record from
     * the scanned payload, saves and queues it, then opens the result screen with it; a null
     * response shows a failure toast.
     */
    @Override
    public void onPaymoneySuccess(ValidateEntivity validateEntivity, String amount, String receiptId) {
        if (validateEntivity != null) {
            ToastUtils(validateEntivity.getInfo());
            MessageContent messageContent = new MessageContent();
            messageContent.setImageIconUrl(entivity.getReceiptHeadUrl());
            messageContent.setAmt(entivity.getAmount());
            messageContent.setName(entivity.getReceiptName());
            messageContent.setHead(entivity.getReceiptHeadUrl());
            // The record gets a random UUID as its id, the user as sender and the receiver from
            // the payload as destination.
            ImMessage notify = ChatUtils.buildMessage(2, 1,
                    UUID.randomUUID().toString(), Long.parseLong(getMyId()), 3, Long.parseLong(entivity.getReceiptId()),
                    ChatUtils.getCurrentUser().getYxId(), entivity.getYxId(), messageContent,
                    1111111, System.currentTimeMillis());
            notify.save();
            ReplyListManager.getInstance().enqueueMessage(notify);
            Bundle bundle = new Bundle();
            bundle.putSerializable("message", notify);
            startActivity(PayResultActivity.class, bundle);
        } else {
            ToastUtils(getResources().getString(R.string.pay_fail));
        }
    }

    /**
     * Shows the server's error text; a toast failure is only logged.
     */
    @Override
    public void onPaymoneyError(ApiException e) {
        if (e != null) {
            String message = e.getDisplayMessage();
            try {
                ToastUtils(message);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onGetRefushPhoneTagSuccess(ValidateEntivity responseBody) {

    }

    @Override
    public void onGetRefushPhoneTagError(ApiException e) {

    }

    /**
     * Opens the rename popup for the long-pressed tab, keyed by the same preference name initView
     * reads the label from and prefilled with the current label. Returning false leaves the long
     * press unconsumed, so the tab's click can still run when the finger lifts.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.contact_layout:
                mSetPopup.setKey("contactLayout");
                mSetPopup.setDefaultText(contact.getText().toString());
                mSetPopup.showPopupWindow();
                break;
            case R.id.find_layout:
                mSetPopup.setKey("findLayout");
                mSetPopup.setDefaultText(find.getText().toString());
                mSetPopup.showPopupWindow();
                break;
            case R.id.dynamic_layout:
                mSetPopup.setKey("dynamicLayout");
                mSetPopup.setDefaultText(dynamic.getText().toString());
                mSetPopup.showPopupWindow();
                break;
            case R.id.set_layout:
                mSetPopup.setKey("setLayout");
                mSetPopup.setDefaultText(set.getText().toString());
                mSetPopup.showPopupWindow();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Resets all five labels to the secondary colour and normal icons, then highlights the
     * selected tab and sets which header controls it shows.
     */
    private void switchToCurrent(int currentId) {
        message.setTextColor(getResources().getColor(R.color.black_secondary));
        contact.setTextColor(getResources().getColor(R.color.black_secondary));
        find.setTextColor(getResources().getColor(R.color.black_secondary));
        dynamic.setTextColor(getResources().getColor(R.color.black_secondary));
        set.setTextColor(getResources().getColor(R.color.black_secondary));

        iv_message.setBackgroundResource(R.mipmap.message);
        iv_contact.setBackgroundResource(R.mipmap.friend);
        iv_find.setBackgroundResource(R.mipmap.home_little_video_normal);
        iv_dynamic.setBackgroundResource(R.mipmap.circle_nomal);
        iv_set.setBackgroundResource(R.mipmap.me);

        switch (currentId) {
            // The message tab is matched by its label id, while the other tabs except contacts use
            // their layout ids; callers pass the same ids.
            case R.id.message:
                richScan.setVisibility(View.VISIBLE);
                // Only the message tab shows the shake button and the header container linLayout.
                txtClear.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.VISIBLE);
                titleHome.setVisibility(View.GONE);
                linLayout.setVisibility(View.VISIBLE);
                plusAdd.setVisibility(View.VISIBLE);
                title.setText(message.getText().toString());
                message.setTextColor(getResources().getColor(R.color.blue));
                iv_message.setBackgroundResource(R.mipmap.message_rest);
                break;
            case R.id.contact:
                txtClear.setVisibility(View.GONE);
                titleNums.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                titleHome.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                linLayout.setVisibility(View.GONE);
                richScan.setVisibility(View.GONE);
                plusAdd.setVisibility(View.VISIBLE);
                title.setText(contact.getText().toString());
                contact.setTextColor(getResources().getColor(R.color.blue));
                iv_contact.setBackgroundResource(R.mipmap.friend_rest);
                break;
            case R.id.find_layout:
                title.setVisibility(View.VISIBLE);
                titleHome.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.GONE);
                linLayout.setVisibility(View.GONE);
                title.setText(find.getText().toString());
                richScan.setVisibility(View.GONE);
                plusAdd.setVisibility(View.VISIBLE);
                find.setTextColor(getResources().getColor(R.color.blue));
                iv_find.setBackgroundResource(R.mipmap.home_little_video_select);
                break;
            case R.id.dynamic_layout:
                title.setVisibility(View.VISIBLE);
                titleHome.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.GONE);
                linLayout.setVisibility(View.GONE);
                title.setText(dynamic.getText().toString());
                richScan.setVisibility(View.GONE);
                plusAdd.setVisibility(View.VISIBLE);
                dynamic.setTextColor(getResources().getColor(R.color.blue));
                iv_dynamic.setBackgroundResource(R.mipmap.circle_chose);
                break;
            case R.id.set_layout:
                title.setVisibility(View.VISIBLE);
                titleHome.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.GONE);
                linLayout.setVisibility(View.GONE);
                richScan.setVisibility(View.GONE);
                // The settings tab is the only one without the add button.
                plusAdd.setVisibility(View.GONE);
                title.setText(set.getText().toString());
                set.setTextColor(getResources().getColor(R.color.blue));
                iv_set.setBackgroundResource(R.mipmap.me_rest);
                break;
            default:
                break;
        }
    }

    /**
     * 显示通讯录新消息
     */

    public void showActivityFrientMsgNum() {
        // Sums unread counts of the user's type 11 rows; 0 hides the badge and removes the
        // launcher badge, and otherwise the count shows with a 99 cap, e.g. 120 as "99+", and 1004
        // is posted.
        List<MessageEntivity> contactNumList = SugarRecord.find(MessageEntivity.class, "FROM_ID =?", getMyId());
        MessageEntivity currentNo = null;
        int i = 0;
        if (contactNumList != null && contactNumList.size() > 0) {
            int size = contactNumList.size();
            for (int j = 0; j < size; j++) {
                currentNo = contactNumList.get(j);
                if (currentNo.getType() == 11) {
                    i += Integer.parseInt(currentNo.getMessageNum() + "");
                }
            }
        }
        if (i == 0) {//当没有新消息时,则不显示xx新朋友
            contactNum.setVisibility(View.GONE);
            ShortcutBadger.removeCount(this);
        } else {
            contactNum.setVisibility(View.VISIBLE);
            contactNum.setText(i > 99 ? "99+" : i + "");
            // The badge update gets the last row of the list, which need not be a type 11 row.
            BadgeUtils.update(this, i, currentNo);
            EventBus.getDefault().post(1004);
        }
    }

    /**
     * 显示会话未读消息数
     */
    public void showActivityMsgNum() {
        // The query and view updates run on the UI thread, so this can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counts rows owned by the user with type other than 26 and biz_type "0"; type 15
                // rows are skipped when summing, so 3 + 5 with a type 15 row of 4 gives 8.
                List<MessageEntivity> messageNumList = SugarRecord.find(MessageEntivity.class, " TYPE != 26 and BELONG_TO = ? and biz_type=?",
                        getMyId(), "0");
                MessageEntivity currentNo = null;
                int i = 0;
                try {
                    if (messageNumList != null && messageNumList.size() > 0) {
                        int size = messageNumList.size();
                        for (int j = 0; j < size; j++) {
                            currentNo = messageNumList.get(j);
                            int type = currentNo.getType();
                            if (type != 15) {
                                i += Integer.parseInt(currentNo.getMessageNum() + "");
                            }
                        }
                    }
                    if (i == 0) {//当没有新消息时,则不显示xx新消息
                        messageNum.setVisibility(View.GONE);
                        titleNums.setVisibility(View.GONE);
                        ShortcutBadger.removeCount(MainActivity.this);
                    } else {
                        messageNum.setVisibility(View.VISIBLE);
                        // The header count is filled in but kept hidden; only the tab count is
                        // shown.
                        titleNums.setVisibility(View.GONE);
                        messageNum.setText(i > 99 ? "99+" : i + "");
                        titleNums.setText(i > 99 ? "99+" : i + "");
                        BadgeUtils.update(MainActivity.this, i, currentNo);
                    }
                    // The notification badge gets the total, including 0, and "1001" tells other
                    // String subscribers the counts changed.
                    NotificationUtils.setBadge(MainActivity.this, i);
                    EventBus.getDefault().post("1001");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNum(Integer num) {
        // 1003 is posted by showActivityClearMsgNum and onGetGroupByIdSuccess to trigger this
        // recount.
        if (num == 1003) {
            //消息通知
            showActivityMsgNum();
        }
    }

    /**
     * Sets every positive unread count of the user to 0 and saves it, hides the badges, and posts
     * 1003 and 1004 so the counts are worked out again from the cleared data.
     */
    public void showActivityClearMsgNum() {
        List<MessageEntivity> messageNumList = SugarRecord.find(MessageEntivity.class, "BELONG_TO = ?", getMyId());
        if (messageNumList != null && messageNumList.size() > 0) {
            int size = messageNumList.size();

            for (int j = 0; j < size; j++) {
                MessageEntivity currentNo = messageNumList.get(j);
                if (currentNo.getMessageNum() > 0) {
                    currentNo.setMessageNum(0);
                    currentNo.save();
                }
            }
        }
        messageNum.setVisibility(View.GONE);
        titleNums.setVisibility(View.GONE);
        ShortcutBadger.removeCount(MainActivity.this);
        NotificationUtils.setBadge(MainActivity.this, 0);
        EventBus.getDefault().post(1003);
        EventBus.getDefault().post(1004);
    }


    /**
     * Called only with the entivity field from the scan path, which onPaymoneySuccess later reads.
     * Shows the receiver, amount and avatar, opens the keyboard on the password field, and on
     * confirm pays with a non-empty trimmed password and closes the dialog.
     */
    private void showPayDialog(GetmoneyEntivity entivity) {
        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_dialog_transfer_account, null);
        payDialog = new AlertDialog.Builder(this).setView(view1).create();
        payDialog.show();
        TextView cancel = view1.findViewById(R.id.cancel_0933);
        TextView confim = view1.findViewById(R.id.confim);
        TextView receiptname = view1.findViewById(R.id.tvName);
        TextView paymoney = view1.findViewById(R.id.tv_money);
        NiceImageView touxiang = view1.findViewById(R.id.touxiang);
        payPSD = view1.findViewById(R.id.payPSD);
        payPSD.setSpacingWidth(0);
        receiptname.setText(entivity.getReceiptName());
        paymoney.setText(entivity.getAmount());
        ImageLoader.loadImage(this, entivity.getReceiptHeadUrl(), touxiang);
        popupKeyboard(payPSD);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = payPSD.getText().toString().trim();
                // A blank or all-space password only shows a toast and leaves the dialog open.
                if ("".equals(password)) {
                    ToastUtils(getResources().getString(R.string.please_import_pay_psd));

                } else {
                    dopaymoney(entivity, password);
                    payDialog.dismiss();
                }
            }
        });

    }

    private void dopaymoney(GetmoneyEntivity entivity, String password) {
        String money = entivity.getAmount();
        // The password is passed to the presenter as its Md5Utils hash, not as typed.
        String passsword2 = Md5Utils.md5(password);
        mPresenter.payMoney(money, entivity.getReceiptId(), getMyId(), passsword2);
    }


    /**
     * Fetches the port list and accepts it only when it splits on commas into at least three parts
     * with the first three non-empty: "a,b,c" is accepted, "a,,c" and "a,b" are not.
     */
    public void getPort() {
        HandlerUtils.fetchPorts(new HandlerUtils.HandlerCallback() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    String[] port = result.split(",");
                    if (port.length >= 3) {
                        boolean isNotNullString1 = StringUtils.isNotEmpty(port[0]);
                        boolean isNotNullString2 = StringUtils.isNotEmpty(port[1]);
                        boolean isNotNullString3 = StringUtils.isNotEmpty(port[2]);
                        if (isNotNullString1 && isNotNullString2 && isNotNullString3) {
                            parseResult(result);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Applies and saves the ports only while the stored sipType is 1 or 2; other values drop them.
     */
    private void parseResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            String[] port = result.split(",");
            int sipType = (int) SpUtils.get(BaseApp.getInstance(), "sipType", 0);
            if (sipType == 1) {
                ServerConfig.getInstance().setPorts(port);
                SpUtils.put(BaseApp.getInstance(), "portArr", result);
            } else if (sipType == 2) {
                ServerConfig.getInstance().setPorts(port);
                SpUtils.put(BaseApp.getInstance(), "portArr", result);
            }
        }
    }

    private class PageSwitchListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Page indices follow initFragment's order; page 2 hides the header layout and the
            // others show it.
            switch (arg0) {
                case 0:
                    reLayout.setVisibility(View.VISIBLE);
                    switchToCurrent(R.id.message);
                    break;
                case 1:
                    reLayout.setVisibility(View.VISIBLE);
                    switchToCurrent(R.id.contact);
                    break;
                case 2:
                    reLayout.setVisibility(View.GONE);
                    switchToCurrent(R.id.find_layout);
                    break;
                case 3:
                    reLayout.setVisibility(View.VISIBLE);
                    switchToCurrent(R.id.dynamic_layout);
                    break;
                case 4:
                    reLayout.setVisibility(View.VISIBLE);
                    switchToCurrent(R.id.set_layout);
                    break;
                default:
                    break;
            }
            // Runs after every page change, so the auth tip is reconsidered for every page,
            // settings included.
            checkForceAuth(true);
        }
    }

    class PushReceiver2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Receivers registered without a handler run on the main thread, so the push data is
            // handled there.
            updatePushData(intent);
        }
    }

    /**
     * Reads the push event from the "push_log" extra. Notification payloads with content go to
     * MessageRouter; a token-set or init result whose content differs from the last token sent is
     * registered with the server through refreshDev.
     */
    private void updatePushData(Intent intent) {
        // 获取Push事件类型及内容
        com.seltezo.pushlibrary.model.ReceiverInfo pd = (com.seltezo.pushlibrary.model.ReceiverInfo) intent
                .getSerializableExtra("push_log");

        String log = "";
        String type = pd.getType();
        switch (type) {
            case "com.seltezo.pushlibrary.ACTION_RECEIVE_TOKEN_SET":
                log = pd.getTitle() + pd.getContent();
                break;
            case "com.seltezo.pushlibrary.ACTION_RECEIVE_INIT_RESULT":
                log = getString(R.string.title) + pd.getPushTarget()
                        + pd.getContent();
                log += System.getProperty("line.separator");
                log += pd.getTitle() + pd.getContent();
                break;
            case "com.seltezo.pushlibrary.ACTION_RECEIVE_SET_ALIAS":
                log = pd.getTitle() + pd.getContent();
                break;
            case "com.seltezo.pushlibrary.ACTION_RECEIVE_LOGIN_OUT":
                log = pd.getTitle() + pd.getContent();
                break;
            case "com.seltezo.pushlibrary.ACTION_RECEIVE_MESSAGE":
                log = pd.getTitle() + pd.getContent();
                break;
            case "com.seltezo.pushlibrary.ACTION_RECEIVE_NOTIFICATION":
                log = pd.getTitle() + pd.getContent();
                if (!TextUtils.isEmpty(pd.getContent())) {
                    MessageRouter.dispatchMessage(MainActivity.this, pd.getContent());
                }
                break;
            case "com.seltezo.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK":
                log = pd.getTitle() + pd.getContent();
                break;
            default:
                log = log + pd.toString();
                break;
        }
        pd.toString();
        // Deduplicates registration: if the same token arrives from token-set and then
        // init-result, only the first triggers refreshDev.
        if ((TextUtils.equals(type, "com.seltezo.pushlibrary.ACTION_RECEIVE_TOKEN_SET")
                || TextUtils.equals(type, "com.seltezo.pushlibrary.ACTION_RECEIVE_INIT_RESULT"))
                && !TextUtils.isEmpty(pd.getContent()) && !TextUtils.equals(pd.getContent(), lastPushRegId)) {
            this.lastPushRegId = pd.getContent();
            mPresenter.refreshDev(pd.getContent(), pd.getPushTarget() + "");
        }
    }

    /**
     * On a background thread, removes duplicate friend rows by userId and then refreshes friends
     * whose mapId needs fixing, one server request at a time.
     */
    private void checkUserMapId() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ImFriendEntivity> cropsList = ImFriendDao.getInstance().getFriendList();
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < cropsList.size(); i++) {
                    ImFriendEntivity imFriendEntivity = cropsList.get(i);
                    // The first row for each userId is kept and later ones are deleted; userIds 5,
                    // 7, 5 delete the third row.
                    if (!ids.contains(imFriendEntivity.getUserId())) {
                        ids.add(imFriendEntivity.getUserId());
                    } else {
                        SugarRecord.delete(imFriendEntivity);
                    }
                }
                List<ImFriendEntivity> userList = ImFriendDao.getInstance().getUserListMapIdErr();
                if (userList != null && userList.size() > 0) {

                    // Emits the rows to fix on an IO thread with a buffer; the subscriber pulls
                    // them one by one.
                    Flowable.create(new FlowableOnSubscribe<ImFriendEntivity>() {
                        @Override
                        public void subscribe(FlowableEmitter<ImFriendEntivity> emitter) throws Exception {
                            for (int i = 0; i < userList.size(); i++) {
                                emitter.onNext(userList.get(i));
                            }
                            emitter.onComplete();
                        }
                    }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                            .subscribe(new Subscriber<ImFriendEntivity>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    mSubscription = s;
                                    // Only one row is requested up front; the two-argument
                                    // getUserById requests the next one when its response arrives.
                                    mSubscription.request(1);
                                }

                                @Override
                                public void onNext(ImFriendEntivity entivity) {
                                    getUserById(entivity.getUserId() + "", entivity.getYxId());
                                }

                                @Override
                                public void onError(Throwable t) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        }).start();
    }

    /**
     * Fetches an unknown caller so the call can be answered. A new contact is saved as a
     * non-friend, stranger type 1 if the user has messaged them and 2 otherwise; an existing local
     * row only gets the new mapId. Type 0 then opens the audio answer screen and any other type
     * the video one.
     */
    public void getUserById(final String myId, final String friendId, final int type, final String data) {
        YunxinService.getInstance().getUserById(myId, friendId, "")
                .compose(RxSchedulers.transformRaw())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onSuccess(ImFriendEntivity friendEntivity) {
                        try {
                            ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem(friendId);
                            if (friendItem == null) {
                                friendEntivity.setFriendType(0);
                                // myId is the call's destination id from the call event and
                                // becomes the saved row's current owner.
                                friendEntivity.setCurrentid(Long.valueOf(myId));
                                if (getSendMsgCount(myId, friendId) > 0L) {
                                    friendEntivity.setStranger(1);
                                } else {
                                    friendEntivity.setStranger(2);
                                }
                            } else {
                                // The stored row is saved with the server's mapId instead of the
                                // fetched object, keeping its local fields.
                                friendItem.setMapId(friendEntivity.getMapId());
                                friendEntivity = friendItem;
                            }
                            friendEntivity.save();
                            if (type == 0) {
                                payintent = new Intent(MainActivity.this, AudioAnswerActivity.class);
                                payintent.putExtra("data", data);
                                payintent.putExtra("videoEnable", false);
                                startActivity(payintent);
                            } else {
                                payintent = new Intent(MainActivity.this, VideoAnswerActivity.class);
                                payintent.putExtra("data", data);
                                payintent.putExtra("videoEnable", true);
                                startActivity(payintent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On an API error no answer screen is opened.
                    @Override
                    protected void onApiError(ApiException e) {
                    }
                });
    }

    /**
     * One step of the mapId repair in checkUserMapId: updates the stored mapId when it differs
     * from the server's, then requests the next row. A missing local row throws inside the try and
     * is logged, and the chain still moves on.
     */
    public void getUserById(String userId, String yxid) {

        YunxinService.getInstance().getUserById(getMyId(), userId, yxid)
                .compose(RxSchedulers.transform())
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        //备注:这里失败了需要手动调用mSubscription.request(1)触发下一次发射
                        mSubscription.request(1);
                    }

                    @Override
                    protected void onSuccess(ImFriendEntivity friendEntivity) {
                        try {
                            ImFriendEntivity entivity = ImFriendDao.getInstance().getFriendItem(friendEntivity.getId() + "");
                            // Saves only when the mapId actually changed.
                            if (!TextUtils.equals(entivity.getMapId(), friendEntivity.getMapId())) {
                                entivity.setMapId(friendEntivity.getMapId());
                                entivity.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Requested after the try block so the next row is fetched even when the
                        // update failed.
                        mSubscription.request(1);

                    }
                });
    }
}
