/*
 * Shows an incoming voice or video call as a system overlay window and drives it from ringing
 * through answer to hang-up. onStartCommand uses the shared BaseApp.serviceIsLive flag to ignore a
 * second start, takes a wake lock, attaches the full-screen call layout in showFloatingWindow,
 * fills it from the JSON message in initViews and wires the buttons in initListener. Answering
 * sends a status message, switches the panels and hands the call to the CallManager singleton,
 * whose callbacks drive the connecting animation, the chronometer and teardown. The layout can
 * shrink to a draggable box that refreshes a duration label each second. The ending paths go
 * through disConnect and closeWindow, which clear the BaseApp flags and stop the service.
 */
package com.yx.talk.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.socket.message.ImMessageConverter;
import com.base.baselib.utils.DisplayUtils;
import com.base.baselib.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yx.ad_base.AdListener;
import com.yx.admanager.AdManager;
import com.yx.talk.R;
import com.yx.talk.rtc.CallManager;
import com.yx.talk.rtc.ProxyVideoSink;
import com.yx.talk.rtc.VideoCallback;
import com.yx.talk.util.call.CallHelper;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.ThreadUtils;
import com.base.baselib.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

import com.base.baselib.utils.BlurUtil;

public class FloatAudioAnswerWindowService extends Service {

    /**
     * Current mic state; it starts on and flips on each mute tap before being passed to
     * CallManager.
     */
    private boolean enableMic = true;
    /**
     * Speaker state; it is applied on each hands-free tap and again in onReady, so the connected
     * call matches the icon.
     */
    private boolean enableSpeaker = true;
    /**
     * Built with the service on the main thread, it runs the once-a-second duration refresh;
     * removeCallbacksAndMessages(null) is what ends that loop.
     */
    private Handler handler = new Handler();
    // 悬浮球 所需的变量s
    private WindowManager wm;
    /**
     * One LayoutParams object serves both the full-screen layout and the small box; initBlack and
     * clickToResume rewrite its size before each addView.
     */
    private WindowManager.LayoutParams params;
    /**
     * The small draggable box shown while minimized; initBlack and clickToResume each remove one
     * of views and view before adding the other.
     */
    private View views;

    private boolean isSwappedFeeds;
    private FrameLayout mBannerContainer;
    /**
     * The full-screen call layout added by showFloatingWindow; initViews finds almost all its
     * widgets here, so showFloatingWindow must run first.
     */
    private RelativeLayout view;
    private ImageView button;
    private PowerManager.WakeLock wakeLock;
    private Disposable disposable;
    /**
     * JSON of the incoming ImMessage, read from the start intent and parsed in initViews.
     */
    private String data;
    private boolean videoEnable;
    // 拨打视频所需
    private EglBase rootEglBase;
    private SurfaceViewRenderer local_view;
    private SurfaceViewRenderer remote_view;
    private ProxyVideoSink localRender;
    private ProxyVideoSink remoteRender;
    private CallManager manager;
    private TextView tv_name;
    private NiceImageView icon_from_url;
    private RelativeLayout rel_answer;
    private RelativeLayout rel_call;
    private Chronometer duration;
    private TextView durationTextView;
    private TextView wr_switch_hang_up;
    private TextView wr_switch_mute;
    private TextView wr_hand_free;
    private TextView wr_switch_camera;
    private TextView wr_switch_hang_up_agree;
    private TextView wr_switch_answer_agree;
    private RelativeLayout wr_container;
    private ImageView img_headBackground;
    private boolean islive = false;
    /**
     * Wall-clock millis of the answer tap; 0 means still waiting, which refreshCallDurationInfo
     * uses to pick its text.
     */
    private long startTime;
    private MediaPlayer mPlayer;
    private ChatMessageSender mConversationUtils;
    private String isState = "已取消";
    private TextView tvIceState;
    /**
     * The parsed incoming call; its fromId is the recipient of every status message this service
     * sends.
     */
    private ImMessage mImMessage;
    private ImageView outgoingHangupImageView;
    private LinearLayout layout_outgoingAudio;
    private View outgoingActionContainer;

    // 通过一个变量来控制是否响应本次触摸事件
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        // Raw screen coordinates for a drag: last* hold the previous move point so each
        // ACTION_MOVE adds only the delta since the last event, while touchDown* and touchUp*
        // compare the start and end of the gesture.
        private int rawX;
        private int rawY;
        private int lastRawX;
        private int lastRawY;
        private boolean moved;
        private int touchUpX;
        private int touchUpY;
        private int touchDownX;
        private int touchDownY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    // 记录xy的初始位置
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();

                    touchDownX = (int) event.getRawX();
                    touchDownY = (int) event.getRawY();

                    break;
                case MotionEvent.ACTION_MOVE:
                    // 拖动时的x,y
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // 移动WindowManager中floatView的位置
                    params.x += rawX - lastRawX;
                    params.y += rawY - lastRawY;

                    wm.updateViewLayout(v, params);
                    // 更新参数值
                    lastRawX = rawX;
                    lastRawY = rawY;

                    break;
                case MotionEvent.ACTION_UP:
                    touchUpX = (int) event.getRawX();
                    touchUpY = (int) event.getRawY();
                    // A displacement of 1 px or more on either axis between down and up counts as
                    // a drag.
                    if (Math.abs(touchDownX - touchUpX) >= 1 || Math.abs(touchDownY - touchUpY) >= 1) {
                        moved = true;
                    }
                    break;
            }
            // 消费事件即可点击监听事件中不会影响
            return moved;
        }
    };

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The check keeps a repeated onCreate from registering twice; onBaseEvent needs this to
        // receive call events posted as Integer codes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the lock acquired in onStartCommand.
        wakeLock.release();
        // Drops pending refreshCallDurationInfo posts so the refresh loop does not outlive the
        // service.
        handler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // serviceIsLive is process-wide: a second start while a call window is up returns at once
        // without reading the new intent; disConnect and closeWindow reset it.
        if (!BaseApp.serviceIsLive) {
            BaseApp.serviceIsLive = true;
        } else {
            return START_NOT_STICKY;
        }
        data = intent.getStringExtra("data");
        videoEnable = intent.getBooleanExtra("videoEnable", false);
        //获取PowerManager.WakeLock对象
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on while the call rings; ON_AFTER_RELEASE lets
        // it stay lit briefly after release.
        wakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE |
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "callwake");
        //点亮屏幕
        wakeLock.acquire();
        showFloatingWindow();
        // Exceptions from view setup are printed and startup still goes on to initListener.
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initListener();

        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed.
        return START_NOT_STICKY;
    }

    private void hangUp() {
        disConnect();
        closeWindow();
    }

    /**
     * Releases in order: CallManager first, then detaches each proxy sink before its
     * SurfaceViewRenderer is released, then stops the chronometer and the connecting animation.
     * Each step checks for null and clears its field, so repeated calls skip finished steps.
     */
    private void disConnect() {
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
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
        if (duration != null) {
            duration.stop();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer integerCode) {
        // Codes 92, 185 and 91 tear the call down and close the window; 90 only stops the ringtone
        // and closes through userCancel, without disConnect. Other codes are ignored, and the
        // handler runs on the main thread because it touches views.
        if (integerCode == 92) {
            disConnect();
            closeWindow();
        } else if (integerCode == 185) {
            disConnect();
            closeWindow();
        } else if (integerCode == 90) {
            userCancel();
        } else if (integerCode == 91) {
            disConnect();
            closeWindow();

        }
    }

    //停止铃声并发送通话状态消息
    public void acceptCall(String remark, int msgType, int fromId) {
        // Stops the ringtone, shows the caller's name and sends remark as a friend message of
        // msgType to fromId; mPlayer, tv_name, mImMessage and mConversationUtils must already be
        // set by initViews.
        mPlayer.stop();
        tv_name.setText("" + mImMessage.getContent().getFromName());
        MessageContent content = new MessageContent();
        content.setMsgString(remark);
        mConversationUtils.sendFriendMessage(content, msgType, fromId);
        mPlayer.stop();
    }


    public void hideFloatBox() {
        // Ends the service only; windows and call resources are left as they are.
        stopSelf();
    }


    //关闭悬浮按钮
    public void closeWindow() {
        // Clears the BaseApp flags, empties the ad container and removes both overlay windows
        // before stopSelf, which leads to onDestroy.
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
        try {
            if (mBannerContainer != null) {
                (mBannerContainer).removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each removal sits in its own try because WindowManager.removeView throws for a view
            // that is not attached, and one of views and view is normally detached.
            if (views != null) {
                wm.removeView(views);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            if (view != null) {
                wm.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        stopSelf();
    }

    public void userCancel() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
        closeWindow();
    }

    public void cancleVideo(String remark, int msgType) {
        MessageContent content = new MessageContent();
        content.setMsgString(remark);
        // The caller id is turned into an int through its string form.
        mConversationUtils.sendFriendMessage(content, msgType, Integer.parseInt(String.valueOf(mImMessage.getFromId())));
    }


    private void onLocalViewClick(final View v) {
        // Tapping the small local renderer swaps which renderer shows which feed.
        setSwappedFeeds(!isSwappedFeeds);
    }


    private void initViews() {
        startTime = 0;

        mConversationUtils = new ChatMessageSender(FloatAudioAnswerWindowService.this);
        // 悬浮球布局
        views = LayoutInflater.from(this).inflate(R.layout.av_voip_float_view, null);
        // These lookups read from view, the full-screen layout, so it must already be inflated;
        // only durationTextView comes from the small box.
        outgoingActionContainer = view.findViewById(R.id.outgoing_action_container);
        tvIceState = view.findViewById(R.id.tv_iceState);
        outgoingHangupImageView = view.findViewById(R.id.hang_up);
        layout_outgoingAudio = view.findViewById(R.id.layout_outgoingAudio);
        img_headBackground = view.findViewById(R.id.img_headBackground);

        durationTextView = views.findViewById(R.id.duration);
        duration = view.findViewById(R.id.duration_text);
        rel_call = view.findViewById(R.id.rel_call);
        rel_answer = view.findViewById(R.id.rel_answer);
        icon_from_url = view.findViewById(R.id.icon_from_url);
        button = view.findViewById(R.id.button);
        // banner广告
        mBannerContainer = view.findViewById(R.id.bannerContainer);
        tv_name = view.findViewById(R.id.tv_name);
        // 通话控制相关
        wr_switch_hang_up = view.findViewById(R.id.wr_switch_hang_up);
        wr_switch_mute = view.findViewById(R.id.wr_switch_mute);
        wr_switch_camera = view.findViewById(R.id.wr_switch_camera);
        wr_hand_free = view.findViewById(R.id.wr_hand_free);
        wr_container = view.findViewById(R.id.wr_container);
        wr_switch_hang_up_agree = view.findViewById(R.id.wr_switch_hang_up_agree);
        wr_switch_answer_agree = view.findViewById(R.id.wr_switch_answer_agree);
        // Starts in the ringing state: answer and reject panel shown, in-call panel hidden.
        rel_answer.setVisibility(View.VISIBLE);//接听/拒绝可显示
        rel_call.setVisibility(View.GONE);//通话界面不显示

        outgoingActionContainer.setVisibility(View.GONE);


        mImMessage = ImMessageConverter.fromJson(data);
        ImageLoader.loadImage(FloatAudioAnswerWindowService.this, mImMessage.getContent().getImageIconUrl(), icon_from_url);
        String imageUrl = ImageLoader.getImageUrl(mImMessage.getContent().getImageIconUrl());
        // Loads the caller's avatar again into the header background and blurs it in place once
        // loaded; blur errors are printed and the plain image stays.
        Glide.with(FloatAudioAnswerWindowService.this)
                .load(imageUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        try {
                            img_headBackground.setImageDrawable(resource);
                            BlurUtil.Composer build = BlurUtil.with(FloatAudioAnswerWindowService.this);
                            build.setup();
                            build.capture(img_headBackground).into(img_headBackground);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Message type 80 picks the voice-call label; any other type gets the video label.
        if (mImMessage.getMessageType() == 80) {
            tv_name.setText(mImMessage.getContent().getFromName() + "请求发起语音通话");
        } else {
            tv_name.setText(mImMessage.getContent().getFromName() + "请求发起视频通话");

        }

        CallHelper.notifyCall(ServerConfig.getInstance().getWebrtcWsUrl(), mImMessage.getContent().getMsgString(), false);

        //音频视频音频作相关
        rootEglBase = EglBase.create();
        if (videoEnable) {
            local_view = view.findViewById(R.id.local_view);
            remote_view = view.findViewById(R.id.remote_view);
            local_view.init(rootEglBase.getEglBaseContext(), null);
            local_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            local_view.setZOrderMediaOverlay(true);
            local_view.setMirror(true);
            localRender = new ProxyVideoSink();
            remote_view.init(rootEglBase.getEglBaseContext(), null);
            remote_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            remote_view.setMirror(true);
            remoteRender = new ProxyVideoSink();
            // Starts swapped, so local camera video draws in the large remote_view until
            // onAddStream swaps back.
            setSwappedFeeds(true /* isSwappedFeeds */);
            local_view.setOnClickListener(v -> onLocalViewClick(v));
        }


        // The ringtone starts here and is stopped by acceptCall, userCancel or the reject button.
        mPlayer = MediaPlayer.create(FloatAudioAnswerWindowService.this, R.raw.ring);
        //播放铃声
        mPlayer.start();
        initBannerAD();
    }

    private void initBannerAD() {
        // Builds and shows an ad through AdManager with a listener whose callbacks do nothing;
        // closeWindow later empties mBannerContainer.
        AdManager.AdManagerBuilder list = new AdManager.AdManagerBuilder();
        list.setListener(new AdListener() {
            @Override
            public void onAdViewShown(View adView, int adapterIndex) {
                //广告展示时
            }

            @Override
            public void onAdError(int adapterIndex, String errMsg) {
                //广告展示失败时

            }

            @Override
            public void onAdViewError(View adView, String trackingUrl, int doRetryCount) {
                //广告曝光错误时
            }

            @Override
            public void onAdTouch(View adView, float x, float y) {
                //广告点击时
            }

            @Override
            public void onAdStatus(boolean isReady, String route) {
            }

        });
        list.build().show();

    }

    /**
     * true sends local video to remote_view and remote video to local_view; false restores the
     * direct mapping. The sinks and renderers exist only when videoEnable, so this is only called
     * in video mode.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        localRender.setTarget(isSwappedFeeds ? remote_view : local_view);
        remoteRender.setTarget(isSwappedFeeds ? local_view : remote_view);

    }

    /**
     * Minimizes: removes the full-screen view, reuses params with wrap-content size at the top
     * with x set to the screen width, attaches the draggable box and starts its once-a-second
     * label. Throws if view is not attached, and the caller ignores that.
     */
    private void initBlack() throws Exception {
        wm.removeView(view);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = getResources().getDisplayMetrics().widthPixels;
        params.y = 0;

        views.setOnTouchListener(onTouchListener);
        wm.addView(views, params);
        refreshCallDurationInfo(durationTextView);
    }

    private void initListener() {

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                islive = true;
                try {
                    initBlack();
                } catch (Exception e) {
                }
            }
        });
        // A tap on the box restores the full-screen window and stops the box's duration refresh.
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                islive = false;
                clickToResume();
                handler.removeCallbacksAndMessages(null);
            }
        });
        // 接听与挂断时所需的服务器相关响应
        // 拒绝
        wr_switch_hang_up_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //被叫方等待状态挂断了音频
                mPlayer.stop();
                disConnect();
                closeWindow();
                acceptCall("被叫方拒绝当前通话请求", 93, Integer.parseInt("" + mImMessage.getFromId()));
            }
        });
        wr_switch_answer_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startTime is set first so the chronometer and the box label both measure from
                // this tap.
                startTime = System.currentTimeMillis();
                BaseApp.isLive = true;
                //状态为84 被叫方接听了会通话
                acceptCall("被叫方同意当前音频通话请求", 84, Integer.parseInt("" + mImMessage.getFromId()));
                rel_answer.setVisibility(View.GONE);
                rel_call.setVisibility(View.VISIBLE);
                startCall();

            }
        });
        // 挂断
        wr_switch_hang_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageContent content = new MessageContent();
                content.setMsgString("通话结束，被叫方挂断了音频");
                // Sends type 94 to the caller before hangUp releases the call.
                mConversationUtils.sendFriendMessage(content, 94, Integer.parseInt("" + mImMessage.getFromId()));
                hangUp();

            }
        });
        // 静音
        wr_switch_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableMic = !enableMic;
                if (enableMic) {
                    Drawable drawableRightRecord = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.icon_mic);
                    if (null != drawableRightRecord) {
                        // Bounds are set to 45 dp square because setCompoundDrawables draws with
                        // the drawable's current bounds.
                        drawableRightRecord.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawableRightRecord, null, null);
                } else {
                    Drawable drawableRightRecord = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.icon_mic_mute);
                    if (null != drawableRightRecord) {
                        drawableRightRecord.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawableRightRecord, null, null);
                }
                toggleMic(enableMic);
            }
        });

        // 免提
        wr_hand_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableSpeaker = !enableSpeaker;
                // Updates the icon through toggleSp, then tells CallManager.
                toggleSp(enableSpeaker);
                toggleSpeaker(enableSpeaker);
            }
        });
    }

    public void toggleMic(boolean enable) {
        // manager is set only in startCall, so this and toggleSpeaker apply to an answered call.
        manager.setMicEnabled(enable);
    }

    public void toggleSpeaker(boolean enable) {
        manager.setSpeakerEnabled(enable);
    }

    private void scheduleDurationRefresh(TextView timeText) {
        refreshCallDurationInfo(timeText);
    }


    /**
     * Sets the label and posts the next refresh 1 s later through scheduleWaitingRefresh or
     * scheduleDurationRefresh, so it repeats until the handler is cleared. Elapsed seconds format
     * as h:mm:ss from one hour on: 3725 s gives 3725/3600 = 1, 3725%3600/60 = 2, 3725%60 = 5, so
     * "1:02:05"; 125 s gives "02:05".
     */
    private void refreshCallDurationInfo(TextView timeTextView) {
        if (startTime == 0) {
            timeTextView.setText("等待接通...");
            handler.postDelayed(() -> scheduleWaitingRefresh(timeTextView), 1000);
        } else {
            long curr = System.currentTimeMillis();
            long duration = curr - startTime;
            duration = duration / 1000;
            if (duration >= 60 * 60) {
                timeTextView.setText(String.format("%d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60));
            } else {
                timeTextView.setText(String.format("%02d:%02d", duration % 3600 / 60, duration % 60));
            }

            handler.postDelayed(() -> scheduleDurationRefresh(timeTextView), 1000);
        }
    }

    private void scheduleWaitingRefresh(TextView timeTExt) {
        refreshCallDurationInfo(timeTExt);
    }


    private void clickToResume() {
        // Restores the full screen: shows the container and avatar, takes the box out and adds
        // view again with match-parent size.
        wr_container.setVisibility(View.VISIBLE);
        icon_from_url.setVisibility(View.VISIBLE);
        wm.removeView(views);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wm.addView(view, params);
    }


    /**
     * CallManager callbacks may arrive off the main thread, so view updates are posted through
     * ThreadUtils.
     */
    private void startCall() {
        // The callback is set before init so events raised once the connection starts reach it.
        manager = CallManager.getInstance();
        manager.setCallback(new VideoCallback() {
            @Override
            public void onAddStream(MediaStream stream, String userId) {
                // The first remote video track is routed to remoteRender when it exists; in video
                // mode the feeds are then swapped back on the main thread so remote video fills
                // remote_view.
                if (stream.videoTracks.size() > 0 && remoteRender != null) {
                    stream.videoTracks.get(0).addSink(remoteRender);
                }
                if (videoEnable && stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).setEnabled(true);
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            setSwappedFeeds(false);
                            //这里需要将本地大窗口换成小窗口
                        }
                    });

                }
            }

            @Override
            public void onRemoveStream(MediaStream stream, String userId) {
                // The removed stream's first video track is routed to localRender when that sink
                // exists.
                if (stream.videoTracks.size() > 0 && localRender != null) {
                    stream.videoTracks.get(0).addSink(localRender);
                }
                if (videoEnable && stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).setEnabled(true);

                }
            }

            @Override
            public void onReady() {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the dotted animation, hides the state label, starts the
                        // chronometer from startTime and reapplies the speaker state now that
                        // audio is flowing.
                        if (!(disposable == null || disposable.isDisposed())) {
                            disposable.dispose();
                        }
                        tvIceState.setVisibility(View.GONE);
                        startTime();
                        toggleSp(enableSpeaker);
                        toggleSpeaker(enableSpeaker);
                    }

                });
            }

            @Override
            public void onFailure(String error) {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        disConnect();
                        closeWindow();
                    }
                });
            }

            @Override
            public void onDisposed() {
                // Sends type 94 with the ICE-failure text, tears down, closes and shows a retry
                // toast.
                MessageContent content = new MessageContent();
                content.setMsgString("通话结束，ice连接失败");
                mConversationUtils.sendFriendMessage(content, 94, Integer.parseInt("" + mImMessage.getFromId()));
                disConnect();
                closeWindow();
                ToastUtils2.show("连接失败，请稍后重试");
            }
        });
        manager.init(getApplicationContext(), rootEglBase);
        //初始化后执行
        setTimeTip();
    }


    //连接成功之前 设置文字提示
    private void setTimeTip() {
        // First tick after 2 s, then every second until onReady or disConnect disposes it through
        // the Disposable saved in onSubscribe. The label cycles by length: "连接中" (3 chars) to
        // "连接中." to "连接中.." to "连接中..." and back; any other length resets it.
        Observable.interval(2, 1, TimeUnit.SECONDS)
                //设置 RxJava 应该执行在某个指定的线程环境(主线程)
                .subscribeOn(AndroidSchedulers.mainThread())
                //设置观察者回调所执行的线程环境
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

    private void startTime() {
        if (duration != null) {
            duration.setVisibility(View.VISIBLE);
            // Chronometer counts from a base in elapsedRealtime; subtracting the wall-clock time
            // since answering shows time since the tap, e.g. answered 5000 ms ago gives a base 5 s
            // back and "00:05".
            duration.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime));
            duration.start();
        }
    }

    private void showFloatingWindow() {
        try {
            // Only the first call creates wm, params and the layout; later calls leave them as
            // they are.
            if (view == null) {
                wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                params = new WindowManager.LayoutParams();

                // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older
                // versions use TYPE_PHONE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                // NOT_FOCUSABLE with NOT_TOUCH_MODAL lets key input and touches outside the window
                // reach the windows behind it.
                params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                params.format = PixelFormat.TRANSLUCENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                view = (RelativeLayout) RelativeLayout.inflate(getApplicationContext(), R.layout.audioandvideo_chat, null);
                wm.addView(view, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleSp(boolean enable) {
        // true shows icon_hand_free and false icon_hand_free_open, each with 45 dp bounds for
        // setCompoundDrawables.
        if (enable) {
            Drawable drawableRightRecord = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.icon_hand_free);
            if (null != drawableRightRecord) {
                drawableRightRecord.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
            }
            wr_hand_free.setCompoundDrawables(null, drawableRightRecord, null, null);
        } else {
            Drawable drawableRightRecord = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.icon_hand_free_open);
            if (null != drawableRightRecord) {
                drawableRightRecord.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
            }
            wr_hand_free.setCompoundDrawables(null, drawableRightRecord, null, null);
        }
    }
}
