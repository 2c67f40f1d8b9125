/*
 * Runs the caller's side of an outgoing voice call, which becomes a video call when the
 * "videoEnable" extra is set. initView looks up the friend, sets up two WebRTC renderers fed by
 * swappable ProxyVideoSinks, starts the CallManager singleton and sends a call invite, then starts
 * a one-second Timer that resends the invite and ends the call on timeout. Progress comes back two
 * ways: Integer events from EventBus, handled in onBaseEvent, and CallManager callbacks, whose UI
 * work is posted to the main thread. disConnect and closeWindow together form the teardown, and
 * both null the shared timer, task, manager and renderer fields, so any later code must allow for
 * nulls. A floating window, built from a layout inflated on its own, lets the user leave this
 * screen while a Handler loop keeps its duration text current.
 */
package com.yx.talk.videoAndAudio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DisplayUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.SpUtils2;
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
import com.yx.talk.base.BaseActivity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * Call state lives in fields that the click listeners, the ticks posted from the Timer thread and
 * the CallManager callbacks all share; most view changes and timer changes are posted to the main
 * thread before they run.
 */
@EventBusRegistered
public class AudioCallActivity extends BaseActivity {

    /**
     * Created in initViews before either SurfaceViewRenderer is initialised, because both need its
     * context; it is also passed to CallManager.init.
     */
    private EglBase rootEglBase;

    /**
     * Frame forwarders: setSwappedFeeds points each one at one of the two views, and disConnect
     * detaches them with setTarget(null) before the views are released.
     */
    private ProxyVideoSink localRender;
    private ProxyVideoSink remoteRender;
    private SurfaceViewRenderer local_view;
    private SurfaceViewRenderer remote_view;
    private NiceImageView img;
    private RelativeLayout rel_call, rel_answer, rel_time_layout;
    private ImageView img_headBackground;
    private TextView tv_name;
    /**
     * Shows the connected time once onReady starts it; the hangup paths read its current text to
     * build the saved duration record.
     */
    private Chronometer duration;
    //用户信息对象
    ImFriendEntivity mFriendEntivity;
    private Disposable disposable;
    private TextView tvIceState;
    /**
     * Holds the cancel button shown while ringing; event 84 hides it.
     */
    private View outgoingActionContainer;
    private ImageView outgoingHangupImageView;
    /**
     * Every send passes this through Integer.parseInt, so a missing or non-numeric extra makes
     * those sends throw NumberFormatException.
     */
    private String destid;//好友的id
    private ChatMessageSender mConversationUtils;//消息帮助类
    /**
     * Created and started on the first callFreind only, so repeated invites don't restart the
     * ringback; only onDestroy releases it.
     */
    private MediaPlayer mPlayer;
    private TextView wr_switch_hang_up, wr_switch_mute, wr_switch_camera, wr_hand_free;
    private LinearLayout layout_outgoingAudio;
    /**
     * Layout for the floating window, inflated with no parent; durationTime is found inside this
     * layout and not in the activity layout.
     */
    private View views;
    /**
     * A cancelled java.util.Timer can't schedule again, so each cancel sets this to null and
     * time() creates a new one if needed.
     */
    Timer timer = new Timer();
    /**
     * Counts timer ticks since the invite was sent; the timeout branch in getTask is the only
     * place that resets it to 0.
     */
    private int recLen = 0;
    private boolean islive = false;//是否最小化
    TimerTask task = null;
    private static boolean isStarted = false;
    private PowerManager.WakeLock wakeLock;

    private boolean enableMic = true;
    private boolean videoEnable;
    private boolean enableSpeaker = true;
    private TextView durationTime;
    /**
     * Runs the one-second duration refresh loop; showFloatWindow and onDestroy remove all of its
     * pending callbacks.
     */
    Handler handler = new Handler();
    private boolean isSwappedFeeds;
    private CallManager manager;
    /**
     * Zero means not yet connected; onReady sets it to wall-clock milliseconds, and both the
     * Chronometer and the floating text compute elapsed time from it.
     */
    private long startTime;

    private FrameLayout mBannerContainer;
    private AdManager banner;


    /**
     * Click handler on local_view; it ignores the view argument and just flips which renderer
     * shows which feed.
     */
    private void swapFeeds(View view) {
        setSwappedFeeds(!isSwappedFeeds);
    }

    /**
     * Together with refreshDurationTick, re-enters refreshCallDurationInfo, which posts one of
     * them again, forming a loop that repeats every second on handler.
     */
    private void refreshDurationLater(TextView durationTime) {
        refreshCallDurationInfo(durationTime);
    }

    /**
     * Shared teardown used by hangUp, the timeout, several events, the failure callbacks and
     * onDestroy. Each step checks for null first, so running it twice only repeats the flag
     * resets. It also clears the global BaseApp.isLive and serviceIsLive flags.
     */
    private void disConnect() {
        isStarted = false;
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Cancelling the task stops future runs, but a tick already posted to the main thread
        // still runs; the task != this check in getTask discards it.
        if (task != null) {
            task.cancel();
        }
        task = null;
        // CallManager comes from getInstance, so nulling the field only drops this activity's
        // reference after release().
        if (manager != null) {
            manager.release();
        }
        manager = null;
        if (localRender != null) {
            localRender.setTarget(null);
            localRender = null;
        }
        if (remoteRender != null) {
            remoteRender.setTarget(null);
            remoteRender = null;
        }
        if (local_view != null) {
            local_view.release();
            local_view = null;
        }
        if (remote_view != null) {
            remote_view.release();
            remote_view = null;
        }
        // Stops the "connecting" dots animation that setTimeTip started.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();

    }

    private void refreshDurationTick(TextView durationTime) {
        refreshCallDurationInfo(durationTime);
    }

    @TargetApi(23)
    private void getOverlayPermission() {
        // Opens the system screen where the user grants this package the right to draw over other
        // apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    // 计时器

    private TimerTask getTask() {
        // The task body is posted from the Timer's background thread to the main thread. The first run
        // is immediate (delay 0), so recLen is 1 at once, the call message is re-sent at about 9 s
        // and 19 s (recLen 10 and 20), and the timeout fires at about 29 s (recLen 30).
        return new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                // A tick queued before its task was cancelled or replaced no longer matches the
                // current task and returns without changing anything.
                if (task != this) return;
                recLen++;
                if (recLen < 0) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (task != null) {
                        task.cancel();
                    }
                    task = null;
                }
                String nn = "run: " + recLen + "   " + recLen % 5;
                // Timeout: stops the ringback, sends a code 91 message to the friend, saves a
                // local code 44 record, then runs the full teardown and finishes.
                if (recLen >= 30) {//30s倒计时
                    BaseApp.isLive = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (task != null) {
                        task.cancel();
                    }
                    task = null;
                    if (mPlayer != null) mPlayer.stop();
                    recLen = 0;
                    MessageContent mContent = new MessageContent();
                    mContent.setMsgString("呼叫方请求超时");
                    mConversationUtils.sendFriendMessage(mContent, 91, Integer.parseInt(destid));

                    MessageContent bean = new MessageContent();
                    bean.setMsgString("通话请求超时");
                    mConversationUtils.sendFriendMessageAndSave(bean, 44, Integer.parseInt(destid), 44);

                    disConnect();
                    closeWindow();
                } else if (recLen % 10 == 0) {//10s重复
                    callFreind();
                }
                });
            }
        };
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration is guarded because the class is also marked @EventBusRegistered; onDestroy
        // unregisters.
        ImmersionBar.with(this).init();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        BaseApp.serviceIsLive = true;
        destid = getIntent().getStringExtra("destid");
        // Defaults to false, which sends the audio invite code 80 and leaves the remote video
        // track alone in onAddStream.
        videoEnable = getIntent().getBooleanExtra("videoEnable", false);
        //设备当前保持唤醒状态
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on for the whole call, and ON_AFTER_RELEASE
        // keeps it lit a little longer after onDestroy releases the lock.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                PowerManager.ON_AFTER_RELEASE, "yunxin");
        wakeLock.acquire();
        initViews();
        // views is still null only when the friend lookup threw and initViews returned early after
        // finish(), so listeners are skipped in that case.
        if (views != null) initListener();
    }

    private void initListener() {
        outgoingHangupImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel before answer: sends code 90 to the friend, tears down, then saves a
                // local "cancelled" record; finish() is asynchronous, so the send after hangUp
                // still runs.
                BaseApp.isLive = false;
                MessageContent mContent = new MessageContent();
                mContent.setMsgString("已取消，呼叫方取消了呼叫");
                mConversationUtils.sendFriendMessage(mContent, 90, Integer.parseInt(destid));
                hangUp();
                MessageContent bean = new MessageContent();
                bean.setMsgString("已取消");
                mConversationUtils.sendFriendMessageAndSave(bean, 44, Integer.parseInt(destid), 44);
            }
        });

        //语音挂断
        wr_switch_hang_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connected hangup: cancleVideo sends code 92, then the Chronometer's text is
                // saved as the duration record; teardown doesn't touch that view, so it still
                // shows the last value.
                BaseApp.isLive = false;
                cancleVideo("通话结束，呼叫方挂断了音频", 92);
                hangUp();
                MessageContent bean = new MessageContent();
                bean.setMsgString("语音时长  " + duration.getText());
                mConversationUtils.sendFriendMessageAndSave(bean, 44, Integer.parseInt(destid), 44);
            }
        });
        //静音
        wr_switch_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCompoundDrawables draws by the drawable's own bounds, so each icon gets
                // explicit 45dp bounds before it is set; icon_yuyin means the mic is on and
                // icon_yuyin1 means it is muted.
                enableMic = !enableMic;
                if (enableMic) {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.icon_yuyin);
                    if (drawable != null)
                        drawable.setBounds(0, 0,
                                DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);//设置在drawableTop(图片的上方)        
                } else {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.icon_yuyin1);
                    if (drawable != null)
                        drawable.setBounds(0, 0,
                                DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);//设置在drawableTop(图片的上方)        
                }
                toggleMic(enableMic);
            }
        });
        //免提
        wr_hand_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts true; toggleSp only changes the icon, while toggleSpeaker forwards the
                // new state to CallManager.
                enableSpeaker = !enableSpeaker;
                toggleSp(enableSpeaker);
                toggleSpeaker(enableSpeaker);
            }
        });

        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the floating window removes it and uses REORDER_TO_FRONT to bring an
                // existing instance of this activity back to the front, not start a new one.
                islive = false;
                FloatWindow.destroy();
                Intent intent = new Intent(getApplicationContext(), AudioCallActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
    }


    // 取消视频电话
    public void cancleVideo(String s, int code) {
        // Only sends the message with the given code; it does no teardown, so callers follow it
        // with hangUp.
        BaseApp.isLive = false;
        MessageContent mContent = new MessageContent();
        mContent.setMsgString(s);
        mConversationUtils.sendFriendMessage(mContent, code, Integer.parseInt(destid)); //通话结束，电话挂断以后发送的信息
    }

    // 关闭此窗口
    public void closeWindow() {
        // Cancels the invite timer and finishes, but does not release the call; each caller runs
        // disConnect first.
        BaseApp.serviceIsLive = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
        }
        task = null;
        finish();
    }

    /**
     * Ends the call from a button: stops the ringback, releases call resources, then finishes.
     */
    public void hangUp() { //通话结束，电话挂断的方法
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

    @Override
    public int getContentViewId() {
        return R.layout.act_audio;
    }

    /**
     * Back is ignored here and onKeyDown also consumes KEYCODE_BACK, so the call ends only through
     * the buttons or events.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Order matters: the friend lookup comes first because a failure finishes early;
     * mConversationUtils and the renderers must exist before startCall and callFreind; time()
     * comes last.
     */
    private void initViews() {
        startTime = 0;
        try {
            mFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        tvIceState = findViewById(R.id.tvIceState);
        outgoingActionContainer = findViewById(R.id.outgoingActionContainer);
        layout_outgoingAudio = findViewById(R.id.layout_outgoingAudio);
        outgoingHangupImageView = findViewById(R.id.outgoingHangupImageView);
        ImageView img_floatView = findViewById(R.id.img_floatView);
        views = LayoutInflater.from(this).inflate(R.layout.video_call, null);
        img_headBackground = findViewById(R.id.img_head);
        img = findViewById(R.id.nice_image_view);
        tv_name = findViewById(R.id.tv_name);
        mBannerContainer = findViewById(R.id.fl_ad);
        wr_switch_hang_up = findViewById(R.id.wr_switch_hang_up);
        wr_switch_mute = findViewById(R.id.wr_switch_mute);
        wr_switch_camera = findViewById(R.id.wr_switch_camera);
        wr_hand_free = findViewById(R.id.wr_hand_free);
        rel_call = findViewById(R.id.rel_call);
        durationTime = views.findViewById(R.id.durationTime);
        rel_answer = findViewById(R.id.rel_answer);
        rel_time_layout = findViewById(R.id.rel_time_layout);
        duration = findViewById(R.id.duration);
        // The answer layout and the in-call audio controls stay hidden until event 84 shows the
        // in-call controls.
        rel_answer.setVisibility(View.GONE);
        layout_outgoingAudio.setVisibility(View.GONE);

        // Overwrites the stored "Demo" string map with an empty map each time the screen opens.
        SpUtils2.putStringMap(this, "Demo", new HashMap<>());

        mConversationUtils = new ChatMessageSender(this);

        rootEglBase = EglBase.create();

        //悬浮窗口
        img_floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // On M and later, drawing over other apps is granted in Settings, so
                    // Settings.canDrawOverlays is checked and the settings screen is opened when
                    // it is false; any exception from the request is swallowed.
                    PermissionRequest request = PermissionRequest.with(AudioCallActivity.this);
                    request.permission(Manifest.permission.SYSTEM_ALERT_WINDOW);
                    request.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> deniedPermission, boolean neverAskAgain) {
                            ToastUtils2.show("缺少必要的权限");
                        }

                        @Override
                        public void onGranted(List<String> acceptPermission, boolean alreadyHasPermission) {

                            if (alreadyHasPermission) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!Settings.canDrawOverlays(AudioCallActivity.this)) { //6.0+系统这里单独处理
                                        //检测是否已经开启悬浮窗权限
                                        getOverlayPermission();
                                    } else {
                                        showFloatWindow();
                                    }
                                } else {
                                    //6.0以下默认有权限
                                    showFloatWindow();
                                }
                            } else {
                                ToastUtils2.show("缺少必要的权限");
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
        // ======= create video =========
        local_view = findViewById(R.id.local_view);
        remote_view = findViewById(R.id.remote_view);
        // Both renderers start hidden but are still initialised, so the proxy sinks have valid
        // targets if a video track arrives.
        local_view.setVisibility(View.GONE);
        remote_view.setVisibility(View.GONE);

        // Each view must be initialised with the shared EGL context before any frame reaches it;
        // local_view is mirrored and set as a media overlay so it draws above remote_view.
        local_view.init(rootEglBase.getEglBaseContext(), null);
        local_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        local_view.setZOrderMediaOverlay(true);
        local_view.setMirror(true);

        localRender = new ProxyVideoSink();

        remote_view.init(rootEglBase.getEglBaseContext(), null);
        remote_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
        remote_view.setMirror(true);
        remoteRender = new ProxyVideoSink();
        // Starts swapped: camera frames go to remote_view and remote frames to local_view, until
        // onAddStream swaps them back for a video call.
        setSwappedFeeds(true);
        local_view.setOnClickListener(this::swapFeeds);
        if (mFriendEntivity != null) {
            // Shows the remark when it is non-empty, otherwise the friend's name.
            if (TextUtils.isEmpty(mFriendEntivity.getRemark()))
                tv_name.setText(mFriendEntivity.getName());
            else tv_name.setText(mFriendEntivity.getRemark());
            ImageLoader.loadImage(getApplicationContext(), mFriendEntivity.getHeadUrl(), img);
            String urls = ImageLoader.getImageUrl(mFriendEntivity.getHeadUrl());
            // The background is blurred from the view itself: BlurUtil captures img_headBackground
            // after the drawable is set and writes the result back into the same view, so the blur
            // must follow setImageDrawable.
            Glide.with(this)
                    .load(urls)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            img_headBackground.setImageDrawable(resource);

                            // 头像背景模糊处理
                            BlurUtil.Composer builder = BlurUtil.with(AudioCallActivity.this);
                            builder.prepare();
                            builder.capture(img_headBackground).into(img_headBackground);

                        }
                    });
        }

        // Callbacks are registered and CallManager is initialised before the invite goes out;
        // time() then schedules the ticks that resend the invite and enforce the timeout.
        startCall();
        callFreind();

        time();

        // The ad is shown when "hideTalkAds" equals "1", and "1" is also the default, so a missing
        // preference shows it; posting to the container defers loading until after layout, and
        // banner is built only once.
        if (TextUtils.equals((String) SpUtils.get(BaseApp.sContext, "hideTalkAds", "1"), "1")) {
            mBannerContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (banner == null) {
                        initBannerAD();
                    }
                    banner.loadAd();
                }
            });
        }
    }

    private void initBannerAD() {
        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();
        // The feed adapter draws into mBannerContainer; of the listener methods, only onAdStatus
        // does anything visible, showing a toast.
        builder.setAdapter(AdManager.createFeed(this, mBannerContainer, true));
        builder.setListener(new AdListener() {
                                @Override
                                public void onAdViewShown(View view, int type) {
                                    //展示广告view回调
                                }

                                @Override
                                public void onAdError(int code, String msg) {
                                    //广告错误回调
                                }

                                @Override
                                public void onAdViewError(View view, String msg, int type) {
                                    //广告view中，componet错误回调
                                }

                                @Override
                                public void onAdTouch(View view, float x, float y) {
                                    //广告被点击
                                }

                                @Override
                                public void onAdStatus(boolean success, String msg) {
                                    // msg is read as a decimal and rounded half-up to 2 places.
                                    // Below 1 it is shown in fen, for example "0.254" gives 0.25,
                                    // then "25", then "¥25分". From 1 up it is shown in yuan, for
                                    // example "2.5" gives "¥2.5元". If msg does not parse, it is
                                    // shown as "¥" + msg + "元".
                                    String prices;
                                    try {
                                        String price = msg;
                                        double prices_ = new BigDecimal(price)
                                                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//获取广告的价格
                                        if (prices_ < 1) {//价格少于一元时，以分为单位
                                            String pricess = Math.round(prices_ * 100) + "";
                                            if (pricess.endsWith(".0"))
                                                pricess = pricess.replace(".0", "");
                                            prices = "¥" + pricess + "分";
                                        } else {
                                            prices = "¥" + prices_ + "元";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        prices = "¥" + msg + "元";
                                    }
                                    if (success) {
                                        ToastUtils2.show("本次点击获得" + prices);
                                    } else {
                                        ToastUtils2.show(msg);
                                    }
                                }

                                @Override
                                public void onAdFinished() {
                                }
                            }

        );

        banner = builder.build2();
    }

    private void refreshCallDurationInfo(TextView durationTime) {
        // Before onReady, this shows the waiting text and checks again in one second. Once
        // connected it formats the elapsed seconds: 3725 gives 3725/3600=1, (3725%3600)/60=2 and
        // 3725%60=5, so "1:02:05"; 125 gives "02:05". Each call posts itself again, so a second
        // call starts a second loop unless the handler is cleared first.
        if (startTime == 0) {
            durationTime.setText("等待接通...");
            handler.postDelayed(() -> refreshDurationLater(durationTime), 1000);
        } else {
            long duration = (System.currentTimeMillis() - startTime) / 1000;

            if (duration >= 3600) {
                durationTime.setText(String.format("%d:%02d:%02d", duration / 3600, (duration % 3600) / 60, duration % 60));
            } else {
                durationTime.setText(String.format("%02d:%02d", (duration % 3600) / 60, duration % 60));
            }
            handler.postDelayed(() -> refreshDurationTick(durationTime), 1000);
        }
    }


    /**
     * When true, local camera frames go to remote_view and remote frames to local_view; both
     * proxies must be non-null, which holds only between initViews and disConnect.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        localRender.setTarget(isSwappedFeeds ? remote_view : local_view);
        remoteRender.setTarget(isSwappedFeeds ? local_view : remote_view);
    }

    private void setTimeTip() {
        // Runs after event 84: after a 2 s delay it ticks once a second and cycles the label by
        // length, 3→4→5→6 characters and back to 3 ("连接中" up to "连接中..."); any other length resets
        // it. observeOn puts the ticks on the main thread because they touch a view, and onReady
        // or disConnect disposes the subscription.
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

    private void showFloatWindow() {
        // Builds the floating window from views with desktop display enabled; the listeners are
        // empty, so nothing reacts to its state changes.
        FloatWindow.B builder = FloatWindow.with(getApplicationContext());
        builder.setView(views);
        builder.setX(100);
        builder.setY(1, 0.3f);
        builder.setDesktopShow(true);
        builder.setMoveType(3);
        builder.setMoveStyle(500, new AccelerateInterpolator());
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
            public void onPositionUpdate(int x, int y) {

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
        // Marks the call as minimised, restarts the one-second refresh on the floating
        // durationTime after clearing any earlier loop, then opens MainActivity so this screen
        // goes behind it.
        islive = true;
        // 开始计时
        handler.removeCallbacksAndMessages(null);
        refreshCallDurationInfo(durationTime);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    private void startCall() {
        // Gets the singleton, sets this activity's callback, then calls init with the application
        // context and the shared EGL base.
        manager = CallManager.getInstance();

        manager.setCallback(new VideoCallback() {
            @Override
            public void onAddStream(MediaStream stream, String sid) {
                try {
                    // Sends the first remote video track to remoteRender; for a video call it also
                    // enables the track and un-swaps the feeds on the main thread. Any exception
                    // here is only logged.
                    if (stream.videoTracks.size() > 0) {
                        stream.videoTracks.get(0).addSink(remoteRender);
                    }
                    if (videoEnable) {
                        stream.videoTracks.get(0).setEnabled(true);
                        AudioCallActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setSwappedFeeds(false);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRemoveStream(MediaStream stream, String sid) {
                try {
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
                // Connection is up: stops the dots animation, records startTime, starts the
                // Chronometer and applies the current speaker setting to both icon and audio.
                try {
                    AudioCallActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (disposable != null && !disposable.isDisposed()) disposable.dispose();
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
            public void onFailure(String sid) {
                // Releases call resources and finishes without showing the user a message.
                try {
                    AudioCallActivity.this.runOnUiThread(new Runnable() {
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
                // Releases call resources and shows a network failure toast, but doesn't call
                // closeWindow, so the activity stays open.
                try {
                    AudioCallActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disConnect();
                            ToastUtils2.show("连接失败，请检查网络，或稍后重试");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        manager.init(getApplicationContext(), rootEglBase);
    }

    private void startTime() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (duration != null) {
                    tvIceState.setVisibility(View.GONE);
                    duration.setVisibility(View.VISIBLE);
                    // Sets the base so the display equals wall-clock time since startTime: a start
                    // 2000 ms ago gives base = elapsedRealtime() - 2000, which shows 00:02.
                    duration.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime));
                    duration.start();
                }
            }
        });
    }

    /**
     * Changes only the speaker icon (icon_hakufa when on, icon_hakufa1 when off), posted to the
     * main thread because onReady also calls it.
     */
    private void toggleSp(boolean enableSp) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enableSp) {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.icon_hakufa);
                    if (drawable != null)
                        drawable.setBounds(0, 0,
                                DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
                    wr_hand_free.setCompoundDrawables(null, drawable, null, null);//设置在drawableTop(图片的上方)        
                } else {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.icon_hakufa1);
                    if (drawable != null)
                        drawable.setBounds(0, 0,
                                DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
                    wr_hand_free.setCompoundDrawables(null, drawable, null, null);//设置在drawableTop(图片的上方)        
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer event) {
        // Every event other than 1004 first stops the invite timer, so even codes not handled
        // below cancel the timeout.
        if (event == 1004) {
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
            if (event == 84) {
                BaseApp.isLive = true;
                mPlayer.stop();
                // Event 84 stops the ringback and switches to the in-call layout, but the call
                // timer starts only when CallManager reports onReady.
                outgoingActionContainer.setVisibility(View.GONE);
                rel_time_layout.setVisibility(View.VISIBLE);
                rel_call.setVisibility(View.VISIBLE);
                wr_switch_mute.setVisibility(View.VISIBLE);
                wr_hand_free.setVisibility(View.VISIBLE);
                setTimeTip();
            } else if (event == 94) { // 通话结束，电话挂断	
                MessageContent bean = new MessageContent();
                bean.setMsgString("语音时长  " + duration.getText());
                mConversationUtils.sendFriendMessageAndSave(bean, 44, Integer.parseInt(destid), 44);
                BaseApp.isLive = false;
                disConnect();
                closeWindow();
            } else if (event == 185) { // 电话中断
                BaseApp.isLive = false;
                disConnect();
                closeWindow();
            } else if (event == 87) { //对方正在通话中
                BaseApp.isLive = false;
                ToastUtils2.show("对方正在通话中");
                mPlayer.stop();
                disConnect();
                closeWindow();
            } else if (event == 93) { //对方拒绝通话
                MessageContent bean = new MessageContent();
                bean.setMsgString("拒绝通话");
                mConversationUtils.sendFriendMessageAndSave(bean, 44, Integer.parseInt(destid + ""), 44);
                BaseApp.isLive = false;
                mPlayer.stop();
                disConnect();
                closeWindow();
            }
        }
    }

    // 呼叫好友
    public void callFreind() {
        // The invite text is "<current user id>_<destid>", sent with code 81 for video and code 80
        // for audio; ringback starts only on the first invite.
        MessageContent mContent = new MessageContent();
        mContent.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
        if (videoEnable) {
            mConversationUtils.sendFriendMessage(mContent, 81, Integer.parseInt(destid));
        } else {
            mConversationUtils.sendFriendMessage(mContent, 80, Integer.parseInt(destid));
        }
        if (mPlayer == null) {
            mPlayer = MediaPlayer.create(this, R.raw.call_waiting);
            mPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        // Cleans up whatever the other paths didn't: the float window, the wake lock acquired in
        // initView, pending handler posts, the player and the ad. disConnect runs again here, but
        // its null checks skip fields that are already cleared.
        super.onDestroy();
        FloatWindow.destroy();
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
        wakeLock.release();
        handler.removeCallbacksAndMessages(null);
        disConnect();
        task = null;
        try {
            if (mPlayer != null) {
                mPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        isStarted = false;
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Consumes the back key so it can't close the call screen.
        if (i == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the foreground removes any floating window, because the full screen is
        // showing again.
        FloatWindow.destroy();
    }

    public void switchCamera() {
        // manager is null after disConnect, so this works only while the call is set up.
        manager.switchCamera();
    }

    /**
     * 开启定时器任务
     */
    public void time() {
        // Reuses an existing task and timer; java.util.Timer throws IllegalStateException if the
        // same task is scheduled twice, so each task may be scheduled only once.
        if (task == null) {
            task = getTask();
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(task, 0, 1000);
    }

    public void toggleMic(boolean enable) {
        // Does nothing once teardown has cleared manager; the mute icon still flips in that case.
        if (manager != null) {
            manager.setMicEnabled(enable);
        }
    }

    public void toggleSpeaker(boolean enable) {
        if (manager != null) {
            manager.setSpeakerEnabled(enable);
        }
    }
}
