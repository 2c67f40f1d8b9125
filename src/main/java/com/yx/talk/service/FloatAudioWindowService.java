/*
 * Runs an outgoing voice call (optionally with video) to the friend whose id arrives in the
 * "destid" intent extra, drawn as a system overlay window instead of an activity. onStartCommand
 * takes a wake lock and attaches the full-screen overlay, then initViews wires the views, starts
 * CallManager, sends the call request and starts a one-second Timer that resends it and times out
 * after 30 ticks. Integer events posted on EventBus move the call to the connected UI or end it,
 * and CallManager callbacks report readiness or failure. The overlay can shrink to a draggable
 * small window and be restored, and islive records which one is attached. Teardown is disConnect
 * then closeWindow, which stops the service, and onDestroy releases the wake lock, player and
 * EventBus registration.
 */
package com.yx.talk.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.base.baselib.utils.SpUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yx.ad_base.AdListener;
import com.yx.admanager.AdManager;
import com.yx.talk.R;
import com.yx.talk.rtc.VideoCallback;
import com.yx.talk.rtc.ProxyVideoSink;
import com.yx.talk.rtc.CallManager;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.ThreadUtils;
import com.base.baselib.utils.ToastUtils2;

import com.base.baselib.utils.BlurUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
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

/**
 * Fields are shared by the main thread, the Timer thread and CallManager callbacks, and UI work
 * from the latter two is posted back with ThreadUtils.runOnUiThread.
 */
public class FloatAudioWindowService extends Service {

    private TextView wr_switch_hang_up;
    private TextView wr_switch_mute;
    private TextView wr_switch_camera;
    private TextView wr_hand_free;
    /**
     * Created at construction so the first time() call reuses it; it is set to null whenever
     * cancelled because a cancelled java.util.Timer cannot schedule again, and time() then builds
     * a fresh one.
     */
    Timer timer = new Timer();
    /**
     * Full-screen overlay layout; the small minimized overlay is kept separately in views.
     */
    private RelativeLayout view;//主控件
    private CallManager manager;
    private TextView tvIceState;
    private boolean videoEnable;
    private Chronometer duration;
    private EglBase rootEglBase;
    private ProxyVideoSink localRender;
    private ProxyVideoSink remoteRender;
    private boolean isSwappedFeeds;
    private long startTime;
    private View views;
    private TextView durationTime;
    private Disposable disposable;
    /**
     * True while the small window is attached rather than the full one, so closeWindow removes the
     * right view.
     */
    private boolean islive = false;
    private String destid;
    ImFriendEntivity mFriendEntivity;
    private ChatMessageSender mConversationUtils;
    private RelativeLayout wr_container;
    private ImageView img_headBackground;
    private NiceImageView img;
    private TextView tv_name;
    private RelativeLayout rel_answer;
    private RelativeLayout rel_call;
    private RelativeLayout rel_time_layout;
    private ImageView outgoingHangupImageView;
    private LinearLayout layout_outgoingAudio;
    private View outgoingActionContainer;

    private SurfaceViewRenderer local_view;
    private SurfaceViewRenderer remote_view;
    private FrameLayout mBannerContainer;

    /**
     * Mic and speaker start enabled; the buttons flip these flags and onReady reapplies the
     * speaker flag once the connection is up.
     */
    private boolean enableMic = true;
    private boolean enableSpeaker = true;

    /**
     * Sends the request text "<current user id>_<destid>" with type 81 when videoEnable is set and
     * 80 otherwise; destid must parse as an int or NumberFormatException is thrown. The ringtone
     * starts only while mPlayer is null, so the timer's resends every ten seconds do not restart
     * it.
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
            mPlayer = MediaPlayer.create(this, R.raw.tone_outgoing_call);
            mPlayer.start();
        }
    }

    /**
     * Outgoing ringtone, created lazily by callFreind and released in onDestroy.
     */
    private MediaPlayer mPlayer;
    /**
     * 取消
     */
    public void cancleVideo(String msg,int desType) {
        BaseApp.isLive = false;

        MessageContent content = new MessageContent();
        content.setMsgString(msg);
        mConversationUtils.sendFriendMessage(content, desType, Integer.parseInt(destid));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets onBaseEvent receive call-state integers; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
        // Assumes onStartCommand already acquired the lock.
        wakeLock.release();
        task = null;
        // Drops any pending duration-refresh callbacks, which otherwise repost themselves every
        // second forever.
        handler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        EventBus.getDefault().unregister(this);
        isStarted = false;
    }

    /**
     * 处理通话状态事件
     *
     * @param aBoolean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer aBoolean) {
        // Value 1004 returns before the timers are touched, so it leaves the resend and timeout
        // timer running.
        if (aBoolean == 1004) {
            return;
        }

        // Every other event stops the resend and timeout cycle, whether it means answered or
        // ended.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        // Answer case: ringtone stops, the calling controls give way to the in-call controls, and
        // the connecting dots start; the connection itself stays up.
        if (aBoolean == 84) {
            BaseApp.isLive = true;
            mPlayer.stop();
            outgoingActionContainer.setVisibility(View.GONE);
            rel_time_layout.setVisibility(View.VISIBLE);
            rel_call.setVisibility(View.VISIBLE);
            wr_switch_mute.setVisibility(View.VISIBLE);
            wr_hand_free.setVisibility(View.VISIBLE);
            setTimeTip();
        } else if (aBoolean == 94) {
            //结束通话
            MessageContent content = new MessageContent();
            // Reads the chronometer text, for example "01:23", into the locally saved call record
            // of type 44.
            content.setMsgString("语音时长  " + duration.getText());
            mConversationUtils.sendFriendMessageAndSave(content, 44, Integer.parseInt(destid), 44);
            BaseApp.isLive = false;
            disConnect();
            closeWindow();
        } else if (aBoolean == 185) {
            BaseApp.isLive = false;
            disConnect();
            closeWindow();
        } else if (aBoolean == 87) {
            //忙线
            BaseApp.isLive = false;
            ToastUtils2.show("对方正在通话中");
            mPlayer.stop();
            disConnect();
            closeWindow();
        } else if (aBoolean == 93) {
            //拒绝通话
            MessageContent content = new MessageContent();
            content.setMsgString("拒绝通话");
            mConversationUtils.sendFriendMessageAndSave(content, 44, Integer.parseInt("" + destid), 44);
            BaseApp.isLive = false;
            mPlayer.stop();
            disConnect();
            closeWindow();
        }

    }

    /**
     * Removes whichever overlay is attached, chosen by islive; a failed removal is only logged so
     * stopSelf still runs and triggers onDestroy.
     */
    public void closeWindow() {
        BaseApp.serviceIsLive = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
        }
        task = null;
        try {
            if (islive) {
                wm.removeView(views);// 移除悬浮窗口
            } else {
                wm.removeView(view);// 移除悬浮窗口
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf();
    }

    /**
     * Stops the timers and ringtone first so no resend or timeout fires while the connection is
     * being released.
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


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private WindowManager.LayoutParams params;
    private WindowManager wm;
    private PowerManager.WakeLock wakeLock;
    private static boolean isStarted = false;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Order matters: showFloatingWindow must create view before initViews looks up its
        // children, and initListener needs the button fields that initViews fills in.
        BaseApp.serviceIsLive = true;

        // The intent is read without a null check; START_NOT_STICKY below keeps the system from
        // recreating the service later with a null intent.
        destid = intent.getStringExtra("destid");
        videoEnable = intent.getBooleanExtra("videoEnable", false);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen lit during the call, and ON_AFTER_RELEASE keeps
        // it on briefly after release in onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "yunxin");
        wakeLock.acquire();

        showFloatingWindow();
        initViews();
        initListener();
        return START_NOT_STICKY;
    }

    private void initListener() {

        // Cancel while still ringing: tells the friend with type 90, tears everything down, then
        // stores a local "cancelled" record of type 44.
        outgoingHangupImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApp.isLive = false;
                MessageContent content = new MessageContent();
                content.setMsgString("已取消，呼叫方取消了呼叫");
                mConversationUtils.sendFriendMessage(content, 90, Integer.parseInt(destid));

                hangUp();
                MessageContent content1 = new MessageContent();
                content1.setMsgString("已取消");
                mConversationUtils.sendFriendMessageAndSave(content1, 44, Integer.parseInt(destid), 44);
            }
        });

        /**
         * 挂断
         */
        wr_switch_hang_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApp.isLive = false;
                // Hang up during a call: sends type 92 through cancleVideo, tears down, then saves
                // the duration record; the chronometer text is still readable after disConnect.
                cancleVideo("通话结束，呼叫方挂断了音频", 92);
                hangUp();
                MessageContent content = new MessageContent();
                content.setMsgString("语音时长  " + duration.getText());
                mConversationUtils.sendFriendMessageAndSave(content, 44, Integer.parseInt(destid), 44);
            }
        });

        wr_switch_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //麦克风
                enableMic = !enableMic;
                if (enableMic) {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.icon_yuyinzhunbeizhong_kai);
                    if (drawable != null) {
                        // setCompoundDrawables draws nothing for a drawable without bounds, so
                        // each icon is sized to a 45dp square first.
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.icon_yuyinzhunbeizhong);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);
                }
                toggleMic(enableMic);
            }
        });

        wr_hand_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Icon is updated by toggleSp and the audio route by toggleSpeaker, both from the
                // same new flag.
                enableSpeaker = !enableSpeaker;
                toggleSp(enableSpeaker);
                toggleSpeaker(enableSpeaker);
            }
        });
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideFloatBox() {
        // Only stops the service; onDestroy then runs its cleanup.
        stopSelf();
    }

    /**
     * 显示悬浮窗
     */
    private void showFloatingWindow() {
        // Application context keeps the overlay independent of any activity.
        wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // From Android 8.0 apps must use TYPE_APPLICATION_OVERLAY, and older releases use
        // TYPE_PHONE; both need the draw-over-other-apps permission.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //8.0新特性
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // The window never takes key focus, so keys and the IME go to the app below, and touches
        // outside it pass through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // params is kept and later reused by initBlack and clickToResume to re-add windows.
        view = (RelativeLayout) View.inflate(getApplicationContext(), R.layout.layout_float, null);
        wm.addView(view, params);
    }

    /**
     * Shows icon_shoutingjingyin when enable is true and the _kai variant otherwise, sized to 45dp
     * like the mute icons.
     */
    private void toggleSp(boolean enable) {
        if (enable) {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.icon_shoutingjingyin);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_hand_free.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.icon_shoutingjingyin_kai);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_hand_free.setCompoundDrawables(null, drawable, null, null);
        }

    }

    /**
     * Any DAO exception returns before anything else runs, so no call is started; a null friend
     * only skips the name and avatar.
     */
    private void initViews() {
        startTime = 0;
        try {
            mFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        tvIceState = view.findViewById(R.id.tv_ice_state);
        // Holds the calling-stage controls, hidden once event 84 arrives.
        outgoingActionContainer = view.findViewById(R.id.ImageView);
        layout_outgoingAudio = view.findViewById(R.id.layout_outgoingAudio);
        outgoingHangupImageView = view.findViewById(R.id.hangup);

        ImageView img_windon_close = view.findViewById(R.id.img_windon_close);
        // Small window is inflated now but only attached when the user minimizes.
        views = LayoutInflater.from(this).inflate(R.layout.alter_voice_small_black, null);
        wr_container = view.findViewById(R.id.wr_container);
        img_headBackground = view.findViewById(R.id.img_headBackground);
        img = view.findViewById(R.id.img);
        tv_name = view.findViewById(R.id.tv_name);
        mBannerContainer = view.findViewById(R.id.mBannerContainer);

        wr_switch_hang_up = view.findViewById(R.id.wr_switch_hand_up);
        wr_switch_mute = view.findViewById(R.id.wr_switch_mute);
        wr_switch_camera = view.findViewById(R.id.wr_switch_camera);
        wr_hand_free = view.findViewById(R.id.wr_hand_free);
        rel_call = view.findViewById(R.id.rel_call);
        rel_answer = view.findViewById(R.id.rel_answer);
        rel_time_layout = view.findViewById(R.id.rel_time_layout);

        duration = view.findViewById(R.id.duration);
        // durationTime lives in the small window, while duration is the full window's chronometer.
        durationTime = views.findViewById(R.id.tv_time);


        rel_answer.setVisibility(View.GONE);
        layout_outgoingAudio.setVisibility(View.GONE);
        // Resets the stored "Demo" string map to empty on each call.
        SpUtils2.putStringMap(this, "Demo", new HashMap<String, String>());
        mConversationUtils = new ChatMessageSender(this);
        // One EGL context is shared by both renderers and passed to CallManager.init.
        rootEglBase = EglBase.create();
        /**
         * 最小化
         */
        img_windon_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // islive must be set before the swap so closeWindow removes the small window from
                // now on.
                islive = true;
                initBlack();
            }
        });
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                islive = false;
                clickToResume();
            }
        });

        local_view = (SurfaceViewRenderer) view.findViewById(R.id.local_view);
        remote_view = (SurfaceViewRenderer) view.findViewById(R.id.remote_view);
        // Both video surfaces start hidden; they still need init before any frames can be routed
        // to them.
        local_view.setVisibility(View.GONE);
        remote_view.setVisibility(View.GONE);
        local_view.init(rootEglBase.getEglBaseContext(), null);
        local_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        local_view.setZOrderMediaOverlay(true);
        local_view.setMirror(true);
        localRender = new ProxyVideoSink();

        remote_view.init(rootEglBase.getEglBaseContext(), null);
        remote_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
        remote_view.setMirror(true);
        remoteRender = new ProxyVideoSink();
        // true routes localRender to remote_view and remoteRender to local_view until a remote
        // video stream arrives.
        setSwappedFeeds(true);

        // Tapping the small preview swaps which feed fills which surface.
        local_view.setOnClickListener((View v) -> onLocalViewClick(v));
        if (mFriendEntivity != null) {
            // A non-empty remark wins over the friend's name.
            if (TextUtils.isEmpty(mFriendEntivity.getRemark())) {
                tv_name.setText(mFriendEntivity.getName());
            } else {
                tv_name.setText(mFriendEntivity.getRemark());
            }
            ImageLoader.loadImage(getApplicationContext(), mFriendEntivity.getHeadUrl(), img);


            String url = ImageLoader.getFullUrl(mFriendEntivity.getHeadUrl());
            // Avatar is loaded a second time as a Drawable so it can fill the header background
            // and be blurred in place there.
            Glide.with(FloatAudioWindowService.this)
                    .load(url)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            img_headBackground.setImageDrawable(resource);
                            BlurUtil.Composer builder = BlurUtil.with(FloatAudioWindowService.this);
                            builder.prepare();
                            builder.capture(img_headBackground)
                                    .into(img_headBackground);
                        }
                    });
        }
        // startCall must set the callback and init CallManager before callFreind sends the
        // request, then the resend and timeout timer starts.
        startCall();
        callFreind();
        time();
        initBannerAD();
    }


    /**
     * Posted target for the waiting-state loop; it just re-enters refreshCallDurationInfo.
     */
    private void scheduleDurationRefresh(TextView durationTextView) {
        refreshCallDurationInfo(durationTextView);
    }

    /**
     * While startTime is 0 shows the waiting text; otherwise shows elapsed wall-clock time, for
     * example 125 s as "02:05" and 3725 s as "1:02:05". Either branch reposts itself one second
     * later on handler, so the loop ends only when handler callbacks are removed.
     */
    private void refreshCallDurationInfo(TextView durationTextView) {
        if (startTime == 0) {
            durationTextView.setText("等待接通...");

            handler.postDelayed(() ->
                    scheduleDurationRefresh(durationTextView), 1000);
        } else {
            long deltaT = System.currentTimeMillis() - startTime;
            long timeS = deltaT / 1000;

            if (timeS >= 3600) {
                durationTextView.setText(String.format("%d:%02d:%02d", timeS / 3600, timeS % 3600 / 60, timeS % 60));
            } else {
                durationTextView.setText(String.format("%02d:%02d", timeS % 3600 / 60, timeS % 60));
            }
            handler.postDelayed(() ->
                    retryDurationRefresh(durationTextView), 1000);
        }
    }


    private void onLocalViewClick(View v) {
        setSwappedFeeds(!isSwappedFeeds);
    }

    /**
     * Built during service construction on the main thread, so posted refreshes run on the UI
     * thread.
     */
    Handler handler = new Handler();


    /**
     * Posted target for the counting-state loop; same body as scheduleDurationRefresh.
     */
    private void retryDurationRefresh(TextView durationTextView) {
        refreshCallDurationInfo(durationTextView);
    }

    /**
     * Starts after 2 s and ticks every second, cycling by text length: 3 characters gains a dot,
     * up to 6, which returns to the bare text. The disposable is kept so onReady and disConnect
     * can stop it.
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
     * b chooses which surface is primary: true sends local frames to remote_view and remote frames
     * to local_view, false the reverse.
     */
    private void setSwappedFeeds(boolean b) {
        isSwappedFeeds = b;
        final SurfaceViewRenderer prim = b ? remote_view : local_view;
        SurfaceViewRenderer sec = b ? local_view : remote_view;
        localRender.setTarget(prim);
        remoteRender.setTarget(sec);
    }

    private void startCall() {
        /**
         * 语音通话 视频通话初始化
         */
        manager = CallManager.getInstance();
        // These callbacks may arrive off the main thread, so each UI change is posted with
        // ThreadUtils.runOnUiThread.
        manager.setCallback(new VideoCallback() {
            @Override
            public void onAddStream(MediaStream stream, String peerId) {
                // The first remote video track feeds remoteRender; in video mode it is also
                // enabled and the feeds unswapped so the remote picture lands in remote_view.
                if (stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).addSink(remoteRender);
                }
                if (videoEnable && stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).setEnabled(true);
                    ThreadUtils.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            setSwappedFeeds(false);
                        }
                    });
                }
            }

            @Override
            public void onRemoveStream(MediaStream stream, String peerId) {
                // Attaches the first video track of the removed stream to localRender and, in
                // video mode, enables it.
                if (stream.videoTracks.size() > 0) {
                    // local and renderer之间  一定要传递stream；
                    stream.videoTracks.get(0).addSink(localRender);
                }
                if (videoEnable && stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).setEnabled(true);
                }
            }

            @Override
            public void onReady() {
                ThreadUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Connection is up, so the connecting-dots animation stops.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        tvIceState.setVisibility(View.GONE);
                        // A nonzero startTime switches refreshCallDurationInfo from the waiting
                        // text to elapsed time and anchors the chronometer.
                        startTime = System.currentTimeMillis();
                        startTime();
                        toggleSp(enableSpeaker);
                        // Reapplies the current speaker choice now that the audio path exists.
                        toggleSpeaker(enableSpeaker);
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                ThreadUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Failure ends the call silently, with no message to the friend or saved
                        // record.
                        disConnect();
                        closeWindow();
                    }
                });
            }

            @Override
            public void onDisposed() {
                ThreadUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Tells the friend with type 92, saves the duration record, tears down and
                        // then shows the failure toast.
                        cancleVideo("通话结束，ice连接失败", 92);
                        MessageContent content = new MessageContent();
                        content.setMsgString("语音时长  " + duration.getText());
                        mConversationUtils.sendFriendMessageAndSave(content, 44, Integer.parseInt(destid), 44);
                        disConnect();
                        closeWindow();
                        ToastUtils2.show("连接失败，请稍后重试");
                    }
                });
            }
        });

        // Runs after setCallback so no early event is missed.
        manager.init(getApplicationContext(), rootEglBase);
    }

    private void startTime() {
        if (duration != null) {
            duration.setVisibility(View.VISIBLE);
            // Sets the chronometer base so it shows time since startTime: if startTime was 5000 ms
            // ago, base is now minus 5000 and it reads 00:05; from onReady the gap is about 0.
            duration.setBase(SystemClock.elapsedRealtime()
                    - (System.currentTimeMillis() - startTime));
            duration.start();
        }
    }

    private void clickToResume() {
        // Restores the parts that initBlack hid before the full window goes back.
        wr_container.setVisibility(View.VISIBLE);
        img.setVisibility(View.VISIBLE);
        wm.removeView(views);// 移除悬浮窗口
        // Width and height are reset, but gravity and x/y from the small window stay in params.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wm.addView(view, params);
    }

    /**
     * 结束
     */
    private void disConnect() {
        // Every step checks for null and clears the field, so calling this again after teardown
        // does no harm.
        isStarted = false;
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
        }
        task = null;
        if (manager != null) {
            manager.release();
        }
        manager = null;
        if (localRender != null) {
            // Proxies are detached from their surfaces before the surfaces are released.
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
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    private void initBlack() {
        // Hides the full window's content before it is removed, matching the restore in
        // clickToResume.
        wr_container.setVisibility(View.GONE);
        img.setVisibility(View.GONE);

        wm.removeView(view);// 移除悬浮窗口
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Small window sits at top centre, with x starting at the screen width in pixels and y at
        // 0.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = getResources().getDisplayMetrics().widthPixels;
        params.y = 0;
        // Touch listener lets the small window be dragged while still receiving taps.
        views.setOnTouchListener(onTouchListener);


        wm.addView(views, params);
        // Clears any running refresh loop first, so only one loop, now writing to the small
        // window, stays active.
        handler.removeCallbacksAndMessages(null);
        refreshCallDurationInfo(durationTime);

    }


    /**
     * Seconds counted by the timer task since the call request was first sent.
     */
    private int recLen = 0;

    /**
     * 拖拽监听
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        private int lastRawX;
        private int lastRawY;
        private int rawX;
        private int rawY;

        //down和up的坐标
        private int downX;
        private int downY;
        private int upX;
        private int upY;

        private boolean moved;//如果位置改变设true


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning false on ACTION_DOWN lets the view track the press, which it needs
                    // to report a click later.
                    moved = false;
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates are used for moving because the window moves under
                    // the finger and shifts the view-relative coordinates.
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // Example: lastRawX 100 and rawX 130 moves the window 30 px right.
                    params.x += rawX - lastRawX;
                    params.y += rawY - lastRawY;
                    wm.updateViewLayout(v, params);
                    lastRawX = rawX;
                    lastRawY = rawY;
                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getRawX();
                    upY = (int) event.getRawY();
                    int slideX = Math.abs(downX - upX);
                    int slideY = Math.abs(downY - upY);
                    // Any movement of 1 px or more between down and up counts as a drag.
                    if (slideX >= 1 || slideY >= 1) {
                        moved = true;
                    }
                    break;
            }
            return moved;
        }
    };


    // 切换摄像头
    public void switchCamera() {
        // These wrappers call manager directly, which is null once disConnect has run.
        manager.switchCamera();
    }

    // 切换扬声器
    public void toggleSpeaker(boolean checked) {
        manager.setSpeakerEnabled(checked);
    }

    // 开关麦克风
    public void toggleMic(boolean checked) {
        manager.setMicEnabled(checked);
    }

    /**
     * Shared with the timer; it is dropped after cancel because a cancelled or already scheduled
     * TimerTask cannot be scheduled again.
     */
    TimerTask task = null;

    /**
     * Runs the task immediately and then once per second on the Timer's own thread.
     */
    public void time() {
        if (task == null) {
            task = getTask();
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(task, 0, 1000);
    }

    /**
     * Each tick adds one to recLen; ticks 10 and 20 resend the call request, and tick 30 cancels
     * the task, resets the count and posts timeout handling to the UI thread.
     */
    private TimerTask getTask() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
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
                String log = "run: " + recLen + "   " + recLen % 5;
                // Example: after 30 ticks of 1000 ms, roughly thirty seconds without an answer,
                // the call times out.
                if (recLen >= 30) {
                    cancel();
                    recLen = 0;
                    ThreadUtils.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // A null timer means onBaseEvent or a teardown already ran before this
                            // post executed, so the timeout is skipped.
                            if (timer == null) {
                                return;
                            }
                            BaseApp.isLive = false;
                            timer.cancel();
                            timer = null;
                            if (task != null) {
                                task.cancel();
                            }
                            task = null;
                            if (mPlayer != null) {
                                mPlayer.stop();
                            }
                            MessageContent content = new MessageContent();
                            content.setMsgString("呼叫方请求超时");
                            // Sends type 91 to the friend and saves a local timeout record of type
                            // 44 before tearing down.
                            mConversationUtils.sendFriendMessage(content, 91, Integer.parseInt(destid));
                            MessageContent content1 = new MessageContent();
                            content1.setMsgString("通话请求超时");
                            mConversationUtils.sendFriendMessageAndSave(content1, 44, Integer.parseInt(destid), 44);
                            disConnect();
                            closeWindow();
                        }
                    });
                } else {
                    if (recLen % 10 == 0) {
                        //每隔10秒发一次请求
                        callFreind();
                    }
                }

            }
        };
        return timerTask;
    }


    private void initBannerAD() {
        // Builds and shows an ad through AdManager with a listener whose callbacks do nothing.
        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();
        AdListener adLister = new AdListener() {
            @Override
            public void onAdStatus(boolean isSuccess, String msg) {

            }

            @Override
            public void onAdViewShown(View AdView, int type) {

            }

            @Override
            public void onAdTouch(View AdView, float percent_x, float percent_y) {

            }

            @Override
            public void onAdError(int errorCode, String errorMsg) {

            }

            @Override
            public void onAdViewError(View AdView, String link_url, int errorCode) {

            }
        };
        builder.setListener(adLister);
        builder.build2().show();

    }

}
