/*
 * Runs the caller's side of a one-to-one voice or video call. onCreate reads the friend id and
 * video flag from the intent, starts CallManager, sends the call invite and starts a one-second
 * Timer that sends the invite again and ends the call unanswered after 30 ticks. Call progress
 * comes in two ways: the VideoCallback set on CallManager, and Integer events posted on EventBus.
 * Most of them stop the timer and end with disConnect then closeWindow. Two ProxyVideoSink objects
 * send local and remote frames to whichever SurfaceViewRenderer is their target, and while
 * minimized the remote one targets the floating-window renderer. BaseApp.isLive and
 * BaseApp.serviceIsLive are shared flags that the teardown paths clear.
 */
package com.yx.talk.videoAndAudio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DisplayUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;
import com.yx.ad_base.AdListener;
import com.yx.admanager.AdManager;
import com.yx.talk.R;
import com.yx.talk.rtc.CallManager;
import com.yx.talk.rtc.ProxyVideoSink;
import com.yx.talk.rtc.VideoCallback;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import com.base.baselib.utils.BlurUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public class VideoCallActivity extends AppCompatActivity {
    private ImageView headBackground;
    private static boolean isStarted;
    /**
     * Wall-clock milliseconds taken in onReady when the connection is up; startTime() subtracts it
     * from the current time to set the Chronometer base.
     */
    private long startTime;
    /**
     * Created with the field; disConnect, closeWindow and hangUp cancel it and set it to null, and
     * time() makes a new one only when it is null.
     */
    Timer timer = new Timer();
    /**
     * Ticks counted by the ringing task, one per second. It is reset to 0 only on timeout, and it
     * is not reset when a task is rebuilt.
     */
    private int recLen = 0;
    private Chronometer cc_duration;
    private NiceImageView icon_from_url;
    private NiceImageView icon_from_url_;
    private TextView name;
    private TextView name_;
    private LinearLayout layout_outgoingAudio;
    private ImageView outgoingHangupImageView;
    private View outgoingActionContainer;
    private View floatView;//悬浮窗
    private LinearLayout ll_layout, ll_layout_;//ll_layout_控制头像的显示与隐藏
    /**
     * Current toggle states, flipped by the buttons. After permissions are granted, onResume
     * applies enableMic and enableSpeaker to CallManager again.
     */
    private boolean enableMic = true;
    private boolean enableSpeaker = true;
    private boolean enableCamera = true;
    private FrameLayout mBannerContainer;
    private RelativeLayout wr_container;
    private TextView wr_switch_mute,wr_switch_hang_up, wr_switch_camera, wr_hand_free, wr_swite_open_camera;
    private ImageView btn_zui;
    private RelativeLayout rel_call;//通话界面
    /**
     * Intent extra "videoEnable", false if missing. It decides whether the two call renderers and
     * their sinks are set up, and whether the invite is sent as type 81 or 80.
     */
    private boolean videoEnable;
    /**
     * Shows the animated connecting text from event 85 until onReady hides it.
     */
    private TextView tvIceState;

    private SurfaceViewRenderer remote_view_render;
    private SurfaceViewRenderer local_view_render;
    private SurfaceViewRenderer floatSVR;
    /**
     * Created only in the videoEnable branch of initViews. While videoEnable is false they stay
     * null, and setSwappedFeeds must not be called.
     */
    private ProxyVideoSink localRender;
    private ProxyVideoSink remoteRender;
    /**
     * One EGL context shared by all three renderers and passed to CallManager.start. onDestroy
     * releases it after disConnect has released the call renderers.
     */
    private EglBase rootEglBase;
    /**
     * Set to true when the call is minimized into the floating window, and to false when the
     * floating view is tapped.
     */
    private boolean islive;
    /**
     * When true, local frames are drawn in remote_view_render and remote frames in
     * local_view_render.
     */
    private boolean isSwappedFeeds;

    /**
     * Friend id from the intent. Every send parses it with Integer.parseInt, so a non-numeric id
     * throws NumberFormatException at the first send.
     */
    private String destid;
    private PowerManager.WakeLock wakeLock;//用于管理android 设备唤醒

    /**
     * Built lazily by the runnable posted in initViews. It is destroyed on event 85 and again in
     * onDestroy.
     */
    private AdManager banner;

    private ChatMessageSender mConversationUtils;

    /**
     * Tracks kept from the stream callbacks so that toggleCamera can enable or disable them.
     */
    private VideoTrack _localVideoTrack;
    private VideoTrack _remoteVideoTrack;

    ImFriendEntivity mFriendEntivity;
    private CallManager manager;
    private MediaPlayer mPlayer;
    /**
     * The current ringing/timeout task. Hang-up paths set it to null, and the timeout runnable
     * checks for null to skip its work once another path has ended the call.
     */
    TimerTask task = null;
    /**
     * True while a permission dialog or the overlay settings screen opened from here is in front.
     * Those screens pause the activity, and this flag stops onPause from starting the minimize
     * flow.
     */
    private boolean requestingPermission;


    /**
     * Bound to taps on local_view_render, so tapping the small view swaps which feed is large.
     */
    private void toggleSwappedFeeds(View view) {
        setSwappedFeeds(!isSwappedFeeds);
    }

    /**
     * Subscription of the connecting-dots interval from setTimeTip. onReady and disConnect dispose
     * it.
     */
    private Disposable disposable;

    /**
     * Opens the system overlay-permission page for this package. requestingPermission is set first
     * so the pause caused by leaving the screen does not minimize the call. The activity result is
     * not read in this class.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        requestingPermission = true;
        startActivityForResult(intent, 0);
    }

    /**
     * The intent extras are read before initViews because setup depends on destid and videoEnable.
     * EventBus is registered before the invite goes out so that answers from the peer reach
     * onBaseEvent.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        ImmersionBar.with(this).init();
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when this instance is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // onPause reads this flag. It stays true until disConnect or closeWindow clears it.
        BaseApp.serviceIsLive = true;
        destid = getIntent().getStringExtra("destid");
        videoEnable = getIntent().getBooleanExtra("videoEnable", false);
        PowerManager mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A bright-screen wake lock keeps the display on during the call; onDestroy releases it.
        // ON_AFTER_RELEASE resets the user-activity timer on release, so the screen does not turn
        // off at once.
        wakeLock = mPowerManager.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "talkcall");
        wakeLock.acquire();
        // initListener must run after initViews, because it attaches listeners to the views that
        // initViews finds.
        initViews();
        initListener();

    }

    /**
     * 页面销毁，释放资源
     */
    @Override
    public void onDestroy() {
        // disConnect usually ran already on the hang-up path. Each resource it frees is set to
        // null, so this second call skips them. floatSVR and rootEglBase are freed here and not in
        // disConnect, with the EGL context last because the renderers were initialised with it.
        super.onDestroy();
        disConnect();
        FloatWindow.destroy();
        if (floatSVR != null) {
            floatSVR.release();
            floatSVR = null;
        }
        if (rootEglBase != null) {
            rootEglBase.release();
            rootEglBase = null;
        }
        BaseApp.isLive = false;
    	// Releasing the player is wrapped so that a failure does not skip the ad cleanup, EventBus
    	// unregistration and wake-lock release that follow.
    	try{
		    if (mPlayer != null){
		        mPlayer.release();
		    }
	    }catch (Exception e){
		    e.printStackTrace();
	    }
        try {
            if (banner != null) {
                banner.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        task = null;

        //消息
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (this.wakeLock != null) {
            this.wakeLock.release();
        }
    }

    /**
     * Consumes the back key, so the call screen is left only through hang-up, timeout, remote
     * events or minimizing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Ends the call resources without finishing the activity. It clears both shared flags, stops
     * the ringing timer, releases CallManager, and detaches both proxies before releasing their
     * renderers, so the proxies no longer point at surfaces being released.
     */
    private void disConnect() {
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (task != null){
            task.cancel();
            task = null;
        }
        if (this.manager != null) {
            this.manager.release();
        }
        this.manager = null;
        if (localRender != null) {
            localRender.setTarget(null);
            localRender = null;
        }
        if (remoteRender != null) {
            remoteRender.setTarget(null);
            remoteRender = null;
        }

        if (local_view_render != null) {
            local_view_render.release();
            local_view_render = null;
        }
        if (remote_view_render != null) {
            remote_view_render.release();
            remote_view_render = null;
        }
        if (_remoteVideoTrack != null) {
            _remoteVideoTrack = null;
        }
        if (_remoteVideoTrack != null) {
            _remoteVideoTrack = null;
        }
        // The chronometer is stopped but not hidden. The text it shows afterwards is read for the
        // call-duration record sent after hang-up.
        if (this.cc_duration != null) {
            cc_duration.stop();
        }
      if (disposable!=null&&!disposable.isDisposed()){
          disposable.dispose();
      }
    }

/**
 * Builds the ringing task. time() schedules it at delay 0 with a 1000 ms period, and run executes
 * on the Timer thread. recLen is incremented before any check, so the first run (t=0) gives 1.
 * With a fresh count, the invite is sent again at 8, 16 and 24 (about t=7, 15 and 23 s), and the
 * timeout fires at 30 (about t=29 s).
 */
private TimerTask getTask(){
    return new TimerTask() {
        @Override
        public void run() {
            recLen++;
            if (recLen < 0) {
                if (timer != null) {
                    timer.cancel();
                }
            }
            if (recLen >= 30) {
                // Cancels only this task. The timeout work goes to the UI thread because it stops
                // the MediaPlayer, touches views and finishes the activity.
                cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // task is null if hang-up, an EventBus event or another teardown cleared
                        // it before this runnable ran. In that case no timeout message is sent for
                        // a call that has already ended.
                        if (task == null) {
                            return;
                        }
                        BaseApp.isLive = false;
                        if (timer != null) {
                            timer.cancel();
                        }
                        recLen = 0;
                        mPlayer.stop();
                        disConnect();
                        closeWindow();
                        // Two messages go to the peer: type 91 carries the caller-timeout text,
                        // then a type 45 message is sent and saved as the local chat record.
                        MessageContent content = new MessageContent();
                        content.setMsgString("呼叫方请求超时");
                        mConversationUtils.sendFriendMessage(content, 91, Integer.parseInt(destid));
                        MessageContent content1 = new MessageContent();
                        content1.setMsgString("通话请求超时");
                        mConversationUtils.sendFriendMessageAndSave(content1, 45, Integer.parseInt(destid), 45);
                    }
                });
            }else {
                // Between ticks 1 and 29 this sends the invite again on every multiple of 8.
                // callFreind does not restart the ringtone, because mPlayer already exists.
                if (recLen % 8 == 0){
                    callFreind();
                }
            }
        }
    } ;
}

    /**
     * Creates a feed ad inside mBannerContainer. Only onAdStatus reacts; it turns the reported
     * amount into a toast.
     */
    private void initBannerAD() {
        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();
        builder.setAdapter(AdManager.createFeed(this, mBannerContainer, true));
        builder.setListener(new AdListener() {

            @Override
            public void onAdViewShown(View view, int mRandomSerial) {
            }

            @Override
            public void onAdStatus(boolean isClicked, String message) {
                String price;
                try {
                    // message is read as a decimal amount in yuan and rounded half-up to 2 places.
                    // Values below 1 are shown in fen. For example, "0.5" moves two places to "50"
                    // and is shown as "¥50分". "2.345" rounds to 2.35 and is
                    // shown as "¥2.35元".
                    double v = new BigDecimal(message)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    if (v < 1) {
                        String format = BigDecimal.valueOf(v).movePointRight(2).toPlainString();
                        // Removes a trailing ".0" so that a whole number of fen is shown without a
                        // decimal part.
                        if (format.endsWith(".0")) {
                            format = format.replace(".0", "");
                        }
                        price = "¥" + format + "分";
                    } else {
                        price = "¥" + v + "元";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    price = "¥" + message + "元";
                }
               // The formatted price is used only for clicks. For other statuses the raw message
               // is shown.
               if (isClicked) {
                    ToastUtils2.showToast("本次点击获得" + price);
                } else {
                    ToastUtils2.showToast(message);
                }
            }

            @Override
            public void onAdError(int errorcode, String message) {
            }

            @Override
            public void onAdTouch(View view, float distanceX, float distanceY) {
            }

            @Override
            public void onAdStarted() {
            }

            @Override
            public void onAdViewError(View view, String s, int errcode) {
            }
        });
        banner = builder.build2();
    }

    private void initListener() {
        // Switches to audio before the call is answered. It hides this button, flips enableCamera
        // (true to false at first) and hides both renderers. It then shows the blurred avatar and
        // sends type 88 with "<currentUserId>_<destid>" so the peer hides its video as well.
        layout_outgoingAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_outgoingAudio.setVisibility(View.GONE);
                enableCamera = !enableCamera;
                toggleOpenCamera(enableCamera);
                toggleCamera(enableCamera);
                headBackground.setVisibility(View.VISIBLE);
                ll_layout_.setVisibility(View.VISIBLE);
                ll_layout.setVisibility(View.GONE);
                MessageContent content = new MessageContent();
                content.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
                mConversationUtils.sendFriendMessage(content, 88, Integer.parseInt(destid));
            }
        });
        // Cancels an unanswered call. The type 89 cancel notice goes to the peer first, then
        // hangUp stops the ringtone and tears down, then the type 45 record is sent and saved.
        // Only the second setMsgString value is sent.
        outgoingHangupImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.isLive = false;
                MessageContent content = new MessageContent();
                content.setMsgString("已取消，呼叫方取消了呼叫");
                mConversationUtils.sendFriendMessage(content, 89, Integer.parseInt(destid));
                hangUp();
                MessageContent content1 = new MessageContent();
                content1.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
                content1.setMsgString("已取消");
                mConversationUtils.sendFriendMessageAndSave(content1, 45, Integer.parseInt(destid), 45);
            }
        });
        // Minimizes the call. It asks for the overlay permission through PermissionRequest. On API
        // 23 and later, Settings.canDrawOverlays is checked as well, and the system settings page
        // opens if the check fails. Any exception thrown while making the request is caught and
        // ignored. onPause also triggers this path with performClick.
        btn_zui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PermissionRequest permissionRequest = PermissionRequest.with(VideoCallActivity.this);
                    permissionRequest.permissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
                    requestingPermission = true;
                    permissionRequest.request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            requestingPermission = false;
                            if (all) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                                    //判断是否具有权限
                                    if (Settings.canDrawOverlays(VideoCallActivity.this)) {
                                        showFloatWindow();
                                    } else {
                                        //请求权限
                                        getOverlayPermission();
                                    }
                                } else {
                                    showFloatWindow();
                                }
                            } else {
                                ToastUtils2.showToast("缺少必要的权限");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            requestingPermission = false;
                            ToastUtils2.showToast("缺少必要的权限");
                        }
                    });
                } catch (Exception e) {
                }

            }
        });
        //悬浮窗
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                islive = false;
                FloatWindow.destroy();
                setSwappedFeeds(isSwappedFeeds);
                startActivity(new Intent(getApplicationContext(), VideoCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }
        });

        //挂断
        wr_switch_hang_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.isLive = false;
                hangUp();
                cancleVideo("通话结束，呼叫方挂断了视频", 82);
                MessageContent content = new MessageContent();
                content.setMsgString("视频时长  " + cc_duration.getText());
                mConversationUtils.sendFriendMessageAndSave(content, 45, Integer.parseInt(destid), 45);
            }
        });

        //静音
        wr_switch_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableMic = !enableMic;
                if (enableMic) {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.video_silence);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.video_silent);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);
                }
                toggleMic(enableMic);
            }
        });
        //扬声器
        wr_hand_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableSpeaker = !enableSpeaker;
                toggleSp(enableSpeaker);
                toggleSpeaker(enableSpeaker);
            }
        });
        //前置和后置摄像头切换
        wr_switch_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        //启用视频  禁用视频
        wr_swite_open_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableCamera = !enableCamera;
                toggleOpenCamera(enableCamera);
                toggleCamera(enableCamera);
                headBackground.setVisibility(View.VISIBLE);
                ll_layout_.setVisibility(View.VISIBLE);
                ll_layout.setVisibility(View.GONE);
                MessageContent content = new MessageContent();
                content.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
                mConversationUtils.sendFriendMessage(content, 88, Integer.parseInt(destid));
            }
        });
    }

    /**
     * Sets up the whole screen. The order matters: startCall creates CallManager before
     * toggleSpeaker uses it, callFreind sends the first invite and starts the ringtone, and time()
     * starts the timeout.
     */
    private void initViews() {
        startTime = 0;
        // May return null for an unknown id, and setUserMsg then leaves the name and avatar empty.
        mFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
        tvIceState = findViewById(R.id.tv_ice_state);
        headBackground = findViewById(R.id.headBackground);
        layout_outgoingAudio = findViewById(R.id.layout_outgoingAudio);
        outgoingActionContainer = findViewById(R.id.outgoingActionContainer);
        outgoingHangupImageView = findViewById(R.id.iv_outgoingHangup);
        rel_call = (RelativeLayout) findViewById(R.id.rel_call);

        btn_zui = (ImageView) findViewById(R.id.btn_min);
        cc_duration = (Chronometer) findViewById(R.id.cc_call_duration);

        remote_view_render = (SurfaceViewRenderer) findViewById(R.id.remote_view_render);
        local_view_render = (SurfaceViewRenderer) findViewById(R.id.local_view_render);

        wr_container = (RelativeLayout) findViewById(R.id.wr_container);
        wr_switch_mute = (TextView) findViewById(R.id.txt_switch_mute);
        wr_switch_hang_up = (TextView) findViewById(R.id.txt_switch_hang_up);
        wr_switch_camera = (TextView) findViewById(R.id.txt_switch_camera);
        wr_hand_free = (TextView) findViewById(R.id.txt_hand_free);
        wr_swite_open_camera = (TextView) findViewById(R.id.txt_switch_open_camera);
        ll_layout = (LinearLayout) findViewById(R.id.ll_layout);
        ll_layout_ = (LinearLayout) findViewById(R.id.ll_layout_);//头像
        icon_from_url = (NiceImageView) findViewById(R.id.icon_from_url);
        icon_from_url_ = (NiceImageView) findViewById(R.id.icon_from_url_);
        name = (TextView) findViewById(R.id.name);
        name_ = (TextView) findViewById(R.id.name_);
        // The blurred avatar background stays hidden until video is turned off locally or event 88
        // arrives.
        headBackground.setVisibility(View.GONE);
        mConversationUtils = new ChatMessageSender(this);
        rootEglBase = EglBase.create();
        mBannerContainer = findViewById(R.id.mBannerContainer);
        // A failure while filling in the friend's name or avatar must not stop call setup, so it
        // is only logged.
        try {
            setUserMsg();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoEnable) {//如果是1v1视频通话
            // The small local view is drawn as a media overlay so it appears above the full-size
            // remote surface. It is mirrored and fitted without cropping.
            local_view_render.init(rootEglBase.getEglBaseContext(), null);
            local_view_render.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            local_view_render.setZOrderMediaOverlay(true);
            local_view_render.setMirror(true);
            localRender = new ProxyVideoSink();

            remote_view_render.init(rootEglBase.getEglBaseContext(), null);
            remote_view_render.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            remote_view_render.setMirror(true);
            remoteRender = new ProxyVideoSink();

            // Starts swapped, so the local camera fills the large view until onAddStream receives
            // a remote stream and swaps back.
            setSwappedFeeds(true /* isSwappedFeeds */);

            local_view_render.setOnClickListener((View v) -> {
                toggleSwappedFeeds(v);
            });
        }
        // The floating view is inflated with no parent because FloatWindow attaches it later. Its
        // renderer is set up even for voice calls.
        if (floatSVR == null) {
            floatView = LayoutInflater.from(this).inflate(R.layout.layout_float_video, null);
            floatSVR = floatView.findViewById(R.id.svr);
            floatSVR.init(rootEglBase.getEglBaseContext(), null);
            floatSVR.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            floatSVR.setZOrderMediaOverlay(true);
            floatSVR.setMirror(true);
        }
        startCall();
        callFreind();
        time();
        toggleSp(enableSpeaker);
        toggleSpeaker(enableSpeaker);

        // Ads show unless the "hideTalkAds" preference holds something other than "1"; "1" is the
        // default. Posting to the container delays the ad until the main thread handles the
        // message, after onCreate returns.
        if (TextUtils.equals((String) SpUtils.get(BaseApp.sContext, "hideTalkAds", "1"), "1")) {
            //广告
            mBannerContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (banner == null) {
                        initBannerAD();
                    }
                    banner.show();
                }
            });


        }
    }

    /**
     * Shows the remark if it is not empty and the friend's name otherwise, in both name views. The
     * avatar is loaded into icon_from_url. Glide loads it separately into headBackground, which is
     * then blurred.
     */
    private void setUserMsg() throws Exception {
        if (mFriendEntivity == null) {
            return;
        }
        if (android.text.TextUtils.equals("", mFriendEntivity.getRemark())) {
            name.setText(mFriendEntivity.getName());
            name_.setText(mFriendEntivity.getName());
        } else {
            name.setText(mFriendEntivity.getRemark());
            name_.setText(mFriendEntivity.getRemark());
        }
        ImageLoader.loadImage(getApplicationContext(), mFriendEntivity.getHeadUrl(), icon_from_url);
        String wrapUrl = ImageLoader.resolveUrl(mFriendEntivity.getHeadUrl());
        Glide.with(this)
                .load(wrapUrl)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        headBackground.setImageDrawable(resource);
                        // The loaded avatar is passed through BlurUtil and written back into
                        // headBackground.
                        BlurUtil.Composer composer = BlurUtil.with(VideoCallActivity.this);
                        composer.prepare();
                        composer.capture(headBackground).into(headBackground);
                    }
                });
    }

    /**
     * With true, local frames go to remote_view_render (the large view) and remote frames to
     * local_view_render; false gives the normal layout. Both proxies must exist, so this is valid
     * only for video calls.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        localRender.setTarget(isSwappedFeeds ? remote_view_render : local_view_render);
        remoteRender.setTarget(isSwappedFeeds ? local_view_render : remote_view_render);
    }


    /**
     * Animates the connecting text on the main thread. The first tick comes after 2 s, then one
     * per second. Each tick picks the next text from the current length: 3 gives "连接中.", 4 gives
     * "连接中..", 5 gives "连接中...", and 6 or any other length goes back to "连接中".
     */
    private void setTimeTip() {
        Observable.interval(2, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (tvIceState.getText().length() == 3) {
                            tvIceState.setText("连接中.");
                        } else if (tvIceState.getText().length() == 4) {
                            tvIceState.setText("连接中..");
                        } else if (tvIceState.getText().length() == 5) {
                            tvIceState.setText("连接中...");
                        } else if (tvIceState.getText().length() == 6) {
                            tvIceState.setText("连接中");
                        } else {
                            tvIceState.setText("连接中");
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

    /**
     * Shows the floating window holding floatView, which can also be shown over the home screen.
     * It points remoteRender at floatSVR so the peer's video keeps playing in it. It then starts
     * MainActivity to move the call screen to the background and sets islive to true.
     */
    private void showFloatWindow() {
        FloatWindow.B builder = FloatWindow.with(getApplicationContext());
        builder.setView(floatView);
        builder.setX(100);
        builder.setY(1, 0.3f);
        builder.setDesktopShow(true);
        builder.setMoveType(3);
        builder.setMoveStyle(500L, new AccelerateInterpolator());
        builder.setViewStateListener(new ViewStateListener() {
            @Override
            public void onBackToDesktop() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onMoveAnimEnd() {

            }

            @Override
            public void onPositionUpdate(int xOvertop, int yOvertop) {

            }

            @Override
            public void onMoveAnimStart() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onShow() {

            }
        });
        builder.setPermissionListener(new PermissionListener() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess() {

            }
        });

        builder.build();
        if (remoteRender != null) {
            remoteRender.setTarget(floatSVR);
        }
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        islive = true;
    }

    /**
     * Uses the CallManager singleton. The callback is set before start so no event is missed.
     * Callbacks may arrive off the main thread, so view work inside them goes through
     * runOnUiThread.
     */
    private void startCall() {
        manager = CallManager.getInstance();
        manager.setCallback(new VideoCallback() {

            @Override
            public void onAddStream(MediaStream stream, String userid) {
                try {
                    // The first remote video track feeds remoteRender and is kept for
                    // toggleCamera. In video mode the feeds are then swapped back so the remote
                    // video fills the large view.
                    if (stream.videoTracks.size() > 0) { //---set remote window
                        stream.videoTracks.get(0).addSink(remoteRender);
                    }
                    List<VideoTrack> vdeoTracks = stream.videoTracks;
                    if (vdeoTracks.size() > 0) {
                        _remoteVideoTrack = vdeoTracks.get(0);
                    }
                    if (videoEnable) {
                        stream.videoTracks.get(0).setEnabled(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setSwappedFeeds(false /* isSwappedFeeds */);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRemoveStream(MediaStream stream, String userid) {
                try {
                    List<VideoTrack> vdeoTracks = stream.videoTracks;
                    if (vdeoTracks.size() > 0) {
                        _localVideoTrack = vdeoTracks.get(0);
                    }
                    if (stream.videoTracks.size() > 0) {
                        stream.videoTracks.get(0).addSink(localRender);
                    }
                    if (videoEnable) {
                        stream.videoTracks.get(0).setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReady() {
                // Connection ready: stops the dots animation, hides the state text, records the
                // start time for the chronometer and applies the current speaker setting again.
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            tvIceState.setVisibility(View.GONE);
                            startTime = System.currentTimeMillis();
                            startTime();
                            toggleSp(enableSpeaker);
                            toggleSpeaker(enableSpeaker);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String reason) {
                // On failure the call is torn down and the screen closed on the UI thread, and no
                // message is sent to the peer.
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disConnect();
                            closeWindow();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDisposed() {
                // The type 82 notice and the saved duration record are sent from the callback's
                // thread. Only the teardown, window close and toast run on the UI thread.
                try {
                    cancleVideo("通话结束，ice连接失败", 82);
                    MessageContent content1 = new MessageContent();
                    content1.setMsgString("视频时长  " + cc_duration.getText());
                    mConversationUtils.sendFriendMessageAndSave(content1, 45, Integer.parseInt(destid), 45);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disConnect();
                            closeWindow();
                            ToastUtils2.showToast("连接失败，请稍后重试");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        manager.start(getApplicationContext(), rootEglBase);
    }


    /**
     * Sets the base to elapsedRealtime minus the time since startTime. onReady sets startTime just
     * before, so the display starts near 00:00. If startTime were 5000 ms earlier, the base would
     * be moved back 5 s and show 00:05.
     */
    private void startTime() {
        if (this.cc_duration != null) {
            this.cc_duration.setVisibility(View.VISIBLE);
            this.cc_duration.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime));
            this.cc_duration.start();
        }
    }

    /**
     * 是否启用视频
     */
    private void toggleOpenCamera(boolean enableCamera) {
        if (enableCamera) {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.talk_open);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
            }
            wr_swite_open_camera.setCompoundDrawables(null, drawable, null, null);
            wr_swite_open_camera.setVisibility(View.GONE);
            wr_switch_camera.setVisibility(View.GONE);
            wr_hand_free.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.talk_not_open_1);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
            }
            wr_swite_open_camera.setCompoundDrawables(null, drawable, null, null);
            wr_swite_open_camera.setVisibility(View.GONE);
            wr_switch_camera.setVisibility(View.GONE);
            wr_hand_free.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否开启扬声器
     *
     * @param enableSpeaker
     */
    private void toggleSp(boolean enableSpeaker) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (enableSpeaker) {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.talk_anjie);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
                    }
                    wr_hand_free.setCompoundDrawables(null, drawable, null, null);

                } else {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.talk_anjie_1);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
                    }
                    wr_hand_free.setCompoundDrawables(null, drawable, null, null);
                }
            }
        });

    }

    /**
     * Sends the invite "<currentUserId>_<destid>": type 81 for a video call, 80 otherwise. The
     * ringtone is created and started only while mPlayer is null, so repeat invites from the timer
     * do not restart it.
     */
    public void callFreind() {
        MessageContent content = new MessageContent();
        content.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
        if (videoEnable) {
            mConversationUtils.sendFriendMessage(content, 81, Integer.parseInt(destid));
        } else {
            mConversationUtils.sendFriendMessage(content, 80, Integer.parseInt(destid));
        }
        if (mPlayer == null) {
            mPlayer = MediaPlayer.create(this, R.raw.ring);
            mPlayer.start();
        }
    }

    /**
     * Clears the live flag and sends str to the peer as the given message type, for example 82 for
     * a hang-up notice.
     */
    public void cancleVideo(String str, int messageType) {
        BaseApp.isLive = false;
        MessageContent content = new MessageContent();
        content.setMsgString(str);
        mConversationUtils.sendFriendMessage(content, messageType, Integer.parseInt(destid));
    }

    /**
     * 关闭页面
     */
    public void closeWindow() {
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
        finish();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * 结束通话
     */
    public void hangUp() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        mPlayer.stop();
        disConnect();
        closeWindow();
    }

    /**
     * Runs on the main thread. Event 1004 is ignored. Any other value, even one not handled below,
     * first cancels the ringing timer and task, so the call can no longer time out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer event) {
        if (event == 1004) {
            //忽略该事件
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }

            if (event == 83) {//拒绝通话
                MessageContent content1 = new MessageContent();
                content1.setMsgString("拒绝通话");
                mConversationUtils.sendFriendMessageAndSave(content1, 45, Integer.parseInt("" + destid), 45);
                BaseApp.isLive = false;
                mPlayer.stop();
                disConnect();
                closeWindow();
            } else if (event == 85) {//连接上
                // Answered: hides the outgoing controls, shows the in-call controls, stops the
                // ringtone, starts the connecting animation and removes the ad. The call timer
                // starts later, in onReady.
                BaseApp.isLive = true;
                ll_layout.setVisibility(View.GONE);
                outgoingActionContainer.setVisibility(View.GONE);
                rel_call.setVisibility(View.VISIBLE);
                mPlayer.stop();
                setTimeTip();
                if (banner != null) {
                    banner.destroy();
                }
            } else if (event == 86) {//挂断
                MessageContent content1 = new MessageContent();
                content1.setMsgString("视频时长  " + cc_duration.getText());
                mConversationUtils.sendFriendMessageAndSave(content1, 45, Integer.parseInt("" + destid), 45);
                BaseApp.isLive = false;
                disConnect();
                closeWindow();
            } else if (event == 185) {//关闭
                BaseApp.isLive = false;
                disConnect();
                closeWindow();
            } else if (event == 87) {//对方正在通话中
                BaseApp.isLive = false;
                ToastUtils2.showToast("对方正在通话中");
                mPlayer.stop();
                disConnect();
                closeWindow();
            } else if (event == 88) {//禁用视频
                wr_swite_open_camera.setVisibility(View.GONE);
                wr_switch_camera.setVisibility(View.GONE);
                wr_hand_free.setVisibility(View.VISIBLE);
                remote_view_render.setVisibility(View.GONE);
                local_view_render.setVisibility(View.GONE);
                headBackground.setVisibility(View.VISIBLE);
                ll_layout_.setVisibility(View.VISIBLE);
                ll_layout.setVisibility(View.GONE);
            } else if (event == 93) {//退出通话
                BaseApp.isLive = false;
                mPlayer.stop();
                disConnect();
                closeWindow();
            }
        }
    }

    /**
     * Each time the screen returns, any floating window is removed and camera and microphone
     * permission is requested again. When both are granted, the current mic and speaker choices
     * are applied to CallManager again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FloatWindow.destroy();
        //前台启动权限申请
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        requestingPermission = true;
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                requestingPermission = false;
                if (all) {
                    toggleMic(enableMic);
                    toggleSp(enableSpeaker);
                    toggleSpeaker(enableSpeaker);
                } else {
                    ToastUtils2.showToast("缺少必要的权限");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                requestingPermission = false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // serviceIsLive is true from onCreate until disConnect or closeWindow. While it is true
        // and no permission request of this screen is open, leaving this screen takes the
        // minimize path. After the call ends, pausing does nothing here.
        if (BaseApp.serviceIsLive && !requestingPermission) {
            btn_zui.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        manager.switchCamera();
    }

    /**
     * Creates the task and timer if they are missing. Timer.schedule throws IllegalStateException
     * when the timer is cancelled or the task was scheduled before, and that exception is caught
     * and logged.
     */
    public void time() {
        if (task == null) {
            task = getTask();
        }
        try {
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(task, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁用启用视频
     */
    public void toggleCamera(boolean enabled) {
        if (_localVideoTrack != null) {
            _localVideoTrack.setEnabled(enabled);
        }
        if (_remoteVideoTrack != null) {
            _remoteVideoTrack.setEnabled(enabled);
        }
        remote_view_render.setVisibility(View.GONE);
        local_view_render.setVisibility(View.GONE);
    }

    /**
     * 切换麦克风状态 下
     */
    public void toggleMic(boolean enable) {
        // Passes the mic state to CallManager. manager is set to null by disConnect.
        manager.setMicEnabled(enable);
    }

    /**
     * 切换扬声器下
     *
     * @param enable
     */
    public void toggleSpeaker(boolean enable) {
        manager.setSpeakerEnabled(enable);
    }
}
