/*
 * Runs the incoming-call screen. It parses the caller's message from the "data" extra, shows the
 * caller, and plays a ringtone until the user accepts or rejects; either choice is reported to the
 * caller as a chat message. On accept, startCall starts the shared CallManager and routes its
 * video tracks through two ProxyVideoSink objects onto SurfaceViewRenderers, which all share one
 * EglBase. A "connecting" animation runs until onReady starts the call timer. Integer signals
 * arriving through EventBus end the call or switch it to audio. While BaseApp.serviceIsLive is
 * set, leaving the screen moves the video into a floating window.
 */
package com.yx.talk.videoAndAudio;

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

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.socket.message.ImMessageConverter;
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
import com.yx.talk.util.call.CallHelper;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.BlurUtil;
import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public class VideoAnswerActivity extends AppCompatActivity {
    private static boolean isStarted = false;
    private NiceImageView icon_from_url;
    private TextView tv_name;
    private LinearLayout ll_layout;
    /**
     * CallManager singleton, assigned only in startCall and nulled by disConnect, so the mic,
     * speaker and camera helpers check it for null before the call is accepted.
     */
    private CallManager manager;

    /**
     * Raw JSON of the incoming call message, taken from the intent and parsed in initViews into
     * mImMessage.
     */
    private String data;

    private ImageView img_headBackground;
    private RelativeLayout rel_call;
    private RelativeLayout rel_answer;
    private ImageView button;
    private SurfaceViewRenderer remote_view;
    private SurfaceViewRenderer local_view;
    private EglBase rootEglBase;

    /**
     * Renderer inside the floating-window layout. It is initialised with the same rootEglBase
     * context as the in-screen views.
     */
    private SurfaceViewRenderer floatSVR;
    private int moveX;
    private int moveY;
    private int previewX;
    private int previewY;
    /**
     * Sinks that tracks are attached to once. setSwappedFeeds and showFloatWindow only retarget
     * them, so moving video between views never touches the tracks themselves.
     */
    private ProxyVideoSink localRender;
    private ProxyVideoSink remoteRender;
    /**
     * From the intent. When false, local_view, remote_view and both proxy sinks are never created
     * and stay null.
     */
    private boolean videoEnable = false;
    /**
     * True means the local sink draws into remote_view and the remote sink into local_view; false
     * is the reverse.
     */
    private boolean isSwappedFeeds;
    /**
     * Set once showFloatWindow has moved the call into the floating window; cleared when the
     * floating view is tapped.
     */
    private boolean islive = false;
    private RelativeLayout wr_container;
    private NiceImageView icon_from_url_;
    private TextView tv_name_;
    private LinearLayout ll_layout_;
    private TextView wr_hand_free;
    private TextView wr_switch_answer_agree;
    private TextView wr_switch_mute;
    private TextView wr_switch_camera;
    private TextView wr_switch_hang_up;
    private TextView wr_switch_hang_up_agree;
    private TextView wr_swite_open_camera;
    private VideoTrack _localVideoTrack;
    private VideoTrack _remoteVideoTrack;
    /**
     * Current toggle states, starting as on. onReady and onResume reapply them, so a choice made
     * before connecting or before a pause is restored.
     */
    private boolean enableMic = true;
    private boolean enableSpeaker = true;
    private boolean enableCamera = true;

    private ImMessage mImMessage;
    private ChatMessageSender mConversationUtils;

    /**
     * Wall-clock millis when the user tapped accept, or 0 before that. startTime() bases the
     * chronometer on it so the timer also counts connecting time.
     */
    private long startTime;
    private Chronometer mChronometer;
    private TextView tvIceState;
    private View outgoingActionContainer;
    private PowerManager.WakeLock wakeLock;
    private String isState = "已取消";
    /**
     * Subscription of the "connecting" text animation, disposed both by onReady and by disConnect.
     */
    private Disposable disposable;

    private MediaPlayer mPlayer;

    //广告
    private FrameLayout mBannerContainer;
    private AdManager banner;
    /**
     * True while this screen's own permission dialog or overlay settings page is in front, so
     * onPause does not treat that pause as leaving the call.
     */
    private boolean requestingPermission;

    @TargetApi(23)
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        requestingPermission = true;
        startActivityForResult(intent, 0);
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setContentView(R.layout.activity_video_answer);

        ImmersionBar.with(this).init();
        BaseApp.serviceIsLive = true;
        data = getIntent().getStringExtra("data");
        videoEnable = getIntent().getBooleanExtra("videoEnable", false);

        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
        // Bright screen lock with ON_AFTER_RELEASE, acquired with no timeout. It is held for the
        // whole screen and released only in onDestroy.
        wakeLock = manager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "videocall");
        wakeLock.acquire();

        initViews();
        initListener();
    }

    /**
     * Wires every button. Each handler relies on fields that initViews has already filled.
     */
    private void initListener() {
        // Floating-window button, also clicked from onPause. It asks for the overlay permission
        // first; on API 23+ it opens settings if drawing over apps is still off, otherwise it
        // shows the window. Exceptions from the request are swallowed.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PermissionRequest permissionRequest = PermissionRequest.with(VideoAnswerActivity.this);
                    permissionRequest.permissions("android.permission.SYSTEM_ALERT_WINDOW");
                    requestingPermission = true;
                    permissionRequest.callback(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> granted, boolean userDefinedGranted) {
                            requestingPermission = false;
                            // A grant the user did not confirm shows the missing-permission toast
                            // and opens nothing.
                            if (!userDefinedGranted) {
                                ToastUtils2.show("缺少必要的权限");
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!Settings.canDrawOverlays(VideoAnswerActivity.this)) {
                                        getOverlayPermission();
                                    } else {
                                        showFloatWindow();
                                    }
                                } else {
                                    showFloatWindow();
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> denied, boolean userDefinedDenied) {
                            requestingPermission = false;
                            ToastUtils2.show("缺少必要的权限");
                        }
                    });
                } catch (Exception e) {

                }

            }
        });
        // Returning from the floating window. This destroys the window, points the sinks back at
        // the screen's own views with the saved swap state, and uses REORDER_TO_FRONT so the
        // running instance comes forward instead of a new one starting.
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                islive = false;
                FloatWindow.destroy();
                setSwappedFeeds(isSwappedFeeds);
                startActivity(new Intent(getApplicationContext(), VideoAnswerActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }
        });
        // Reject. The screen finishes first, then type 83 is sent with a rejection remark. The
        // caller id is parsed as an int, so a non-numeric fromId throws NumberFormatException.
        wr_switch_hang_up_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.stop();
                closeWindow();
                acceptCall("被叫方拒绝当前通话请求", 83, Integer.parseInt(mImMessage.getFromId() + ""));
            }
        });
        // Accept. Records the start time, marks the app as in a call, sends type 85, swaps the
        // ringing layout for in-call controls, then starts the media connection and drops the ad.
        wr_switch_answer_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //mark 计数用
                startTime = System.currentTimeMillis();
                BaseApp.isLive = true;
                acceptCall("被叫方同意当前视频通话请求", 85, Integer.parseInt(mImMessage.getFromId() + ""));

                img_headBackground.setVisibility(View.GONE);
                ll_layout.setVisibility(View.GONE);
                ll_layout_.setVisibility(View.GONE);
                rel_answer.setVisibility(View.GONE);
                rel_call.setVisibility(View.VISIBLE);
                startCall();
                if (banner != null) {
                    banner.destroy();
                }
            }
        });

        wr_hand_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then updates the icon and the audio route with the same value.
                enableSpeaker = !enableSpeaker;
                toggleSp(enableSpeaker);
                toggleSpeaker(enableSpeaker);
            }
        });
        wr_switch_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableMic = !enableMic;
                if (enableMic) {
                    // setCompoundDrawables draws using the drawable's own bounds, so each icon is
                    // sized to 45dp square first; without bounds it would not appear.
                    Drawable drawableTop = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.listening_bottom_wx);
                    if (drawableTop != null) {
                        drawableTop.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawableTop, null, null);
                } else {
                    Drawable drawableTop = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.listening_bottom_wx_grey);
                    if (drawableTop != null) {
                        drawableTop.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawableTop, null, null);
                }
                toggleMic(enableMic);
            }
        });
        wr_switch_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        // Tears the call down and finishes, then sends type 86 with an end-of-call remark to the
        // caller.
        wr_switch_hang_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
                MessageContent messageContent = new MessageContent();
                messageContent.setMsgString("通话结束，被叫方挂断了视频");
                mConversationUtils.sendFriendMessage(messageContent, 86, Integer.parseInt(mImMessage.getFromId() + ""));
            }
        });
        // Turns the camera off: updates the flag and icon, disables the tracks and hides both
        // views, shows the avatar, and sends type 88 carrying "<current user id>_<caller id>".
        // Type 88 is also the value that makes onBaseEvent switch this screen to audio.
        wr_swite_open_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableCamera = !enableCamera;
                toggleOpenCamera(enableCamera);
                toggleCamera(enableCamera);
                img_headBackground.setVisibility(View.VISIBLE);
                ll_layout_.setVisibility(View.VISIBLE);
                ll_layout.setVisibility(View.GONE);

                MessageContent messageContent = new MessageContent();
                messageContent.setMsgString(ChatUtils.getCurrentUserId() + "_" + mImMessage.getFromId());
                mConversationUtils.sendFriendMessage(messageContent, 88, Integer.parseInt(mImMessage.getFromId() + ""));
            }
        });
    }

    /**
     * Floating-window content, inflated in initViews. It must exist before initListener sets its
     * click handler.
     */
    private View floatView;

    /**
     * Finds the views, parses the call message, loads the caller's avatar and a blurred
     * background, and prepares the renderers. It then starts the ringtone and may show a banner
     * ad.
     */
    private void initViews() {
        startTime = 0;
        mConversationUtils = new ChatMessageSender(this);

        mChronometer = findViewById(R.id.call_chronometer);
        tvIceState = findViewById(R.id.iceConnectedState);
        img_headBackground = findViewById(R.id.img_headBackground);

        rel_call = findViewById(R.id.rel_call);
        rel_answer = findViewById(R.id.rel_answer);

        button = findViewById(R.id.btn_fwt);

        wr_switch_hang_up = findViewById(R.id.wr_switch_hang_up);
        wr_switch_mute = findViewById(R.id.wr_switch_mute);
        wr_switch_camera = findViewById(R.id.wr_switch_camera);
        wr_hand_free = findViewById(R.id.wr_hand_free);
        wr_container = findViewById(R.id.wr_container);
        // Black until startCall clears it with setBackground(null).
        wr_container.setBackgroundColor(getResources().getColor(com.kwad.sdk.R.color.black));
        wr_switch_hang_up_agree = findViewById(R.id.wr_switch_hang_up_agree);
        wr_switch_answer_agree = findViewById(R.id.wr_switch_answer_agree);
        wr_swite_open_camera = findViewById(R.id.wr_swite_open_camera);

        ll_layout = findViewById(R.id.ll_layout);
        icon_from_url = findViewById(R.id.icon_from_url);
        tv_name = findViewById(R.id.tv_name);

        //主叫方信息
        ll_layout_ = findViewById(R.id.ll_layout_);
        icon_from_url_ = findViewById(R.id.icon_from_url_);
        tv_name_ = findViewById(R.id.tv_name_);

        outgoingActionContainer = findViewById(R.id.outgoing_action_container);

        // Starts in the ringing state: avatar and answer buttons shown, in-call controls hidden.
        img_headBackground.setVisibility(View.VISIBLE);
        rel_answer.setVisibility(View.VISIBLE);
        rel_call.setVisibility(View.GONE);

        outgoingActionContainer.setVisibility(View.GONE);
        mBannerContainer = findViewById(R.id.llBanner);

        //set data
        mImMessage = ImMessageConverter.fromJson(data);
        ImageLoader.load(this, mImMessage.getContent().getImageIconUrl(), icon_from_url);


        ImageLoader.load(this, mImMessage.getContent().getImageIconUrl(), icon_from_url_);
        String path = ImageLoader.resolveUrl(mImMessage.getContent().getImageIconUrl());
        // Glide delivers the avatar drawable; BlurUtil then captures img_headBackground and writes
        // the blurred result back into the same view.
        Glide.with(this)
                .load(path)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        img_headBackground.setImageDrawable(resource);
                        BlurUtil.Composer builder = BlurUtil.with(VideoAnswerActivity.this);
                        builder.setup();
                        builder.capture(img_headBackground).into(img_headBackground);
                    }
                });
        // Message type 80 gets the voice-call request text; any other type gets the video-call
        // text.
        if (mImMessage.getMessageType() == 80) {
            tv_name.setText(mImMessage.getContent().getFromName() + "请求发起语音通话");
        } else {
            tv_name.setText(mImMessage.getContent().getFromName() + "请求发起视频通话");
        }
        tv_name_.setText(mImMessage.getContent().getFromName());
        // Passes the server's WebRTC websocket URL and this message's text to CallHelper, with
        // true.
        CallHelper.notifyCall(ServerConfig.getInstance().getWebrtcWsUrl(), mImMessage.getContent().getMsgString(), true);


        // One EGL context shared by every renderer below. It must be created before any init call
        // and released after all of them.
        rootEglBase = EglBase.create();
        if (videoEnable) {
            local_view = (SurfaceViewRenderer) findViewById(R.id.local_view);
            remote_view = (SurfaceViewRenderer) findViewById(R.id.remote_view);

            local_view.init(rootEglBase.getEglBaseContext(), null);
            local_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            // Draws the local surface above the remote one where they overlap.
            local_view.setZOrderMediaOverlay(true);
            local_view.setMirror(true);

            localRender = new ProxyVideoSink();
            remote_view.init(rootEglBase.getEglBaseContext(), null);
            remote_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            remote_view.setMirror(true);
            remoteRender = new ProxyVideoSink();

            // Starts swapped; onAddStream switches to false once remote video arrives.
            setSwappedFeeds(true);

            //点击大小切换
            local_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSwappedFeeds(!isSwappedFeeds);
                }
            });
        }
        // Always null on first creation, so the floating view is built even when videoEnable is
        // false.
        if (floatSVR == null) {
            floatView = LayoutInflater.from(this).inflate(R.layout.cm_video_float, null);
            floatSVR = floatView.findViewById(R.id.surface_renderer);
            floatSVR.init(rootEglBase.getEglBaseContext(), null);
            floatSVR.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            floatSVR.setZOrderMediaOverlay(true);
            floatSVR.setMirror(true);
        }
        // Ringtone starts at once. Accept, reject and userCancel stop it; onDestroy releases it.
        mPlayer = MediaPlayer.create(this, R.raw.call);
        mPlayer.start();
        // The ad shows when the stored "hideTalkAds" value is "1", which is also the default when
        // nothing is stored. Posting to the container runs this after the view is attached.
        if (TextUtils.equals((String) SpUtils.get(BaseApp.sContext, "hideTalkAds", "1"), "1")) {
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
     * 广告
     */
    private void initBannerAD() {
        // Builds a feed ad inside mBannerContainer. Only onAdStatus does anything: it toasts a
        // price.
        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();
        builder.setAdapter(AdManager.createFeed(this, mBannerContainer, true));
        builder.setListener(new AdListener() {
            @Override
            public void onAdStarted() {
            }

            @Override
            public void onAdError(int code, String msg) {
            }

            @Override
            public void onAdStatus(boolean clicked, String price) {
                String ecpm;
                try {
                    // The price string is rounded half-up to 2 decimals. Below 1.0 it is shown in
                    // fen (×100) with a trailing ".0" stripped, e.g. "0.25" → 0.25 → "25" →
                    // "¥25分". Otherwise it is shown in yuan, e.g. "1.234" → 1.23 → "¥1.23元".
                    BigDecimal bigDecimal = new BigDecimal(price);
                    double aDouble = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    if (aDouble < 1.0) {
                        String aDouble1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).toPlainString();
                        if (aDouble1.endsWith(".0")) {
                            aDouble1 = aDouble1.replace(".0", "");
                        }
                        ecpm = "¥" + aDouble1 + "分";
                    } else {
                        ecpm = "¥" + aDouble + "元";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ecpm = "¥" + price + "元";
                }
                // Clicks toast the formatted price; any other status toasts the raw price string.
                if (clicked) {
                    ToastUtils2.show("本次点击获得" + ecpm);
                } else {
                    ToastUtils2.show(price);
                }
            }

            @Override
            public void onAdViewShown(View adView, int adViewType) {
            }

            @Override
            public void onAdViewError(View adView, String msg, int adViewType) {
            }

            @Override
            public void onAdTouch(View adView, float xOffset, float yOffset) {
            }
        });
        banner = builder.build();
    }

    /**
     * Records the mode and retargets both sinks. Needs localRender and remoteRender to be
     * non-null, which only holds when videoEnable was true.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        localRender.setTarget(isSwappedFeeds ? remote_view : local_view);
        remoteRender.setTarget(isSwappedFeeds ? local_view : remote_view);
    }


    //接听电话
    public void acceptCall(String remark, int type, int id) {
        mPlayer.stop();
        MessageContent messageContent = new MessageContent();
        messageContent.setMsgString(remark);
        mConversationUtils.sendFriendMessage(messageContent, type, id);
        mPlayer.stop();
    }

    /**
     * Can be called more than once: each resource is checked, released and nulled, so hangUp
     * followed by onDestroy is harmless. Sinks are detached before the renderers are released so
     * no frame lands on a released view, and the EglBase goes last because the renderers use its
     * context.
     */
    private void disConnect() {
        try {
            if (manager != null) {
                manager.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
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
        if (floatSVR != null) {
            floatSVR.release();
            floatSVR = null;
        }
        if (remote_view != null) {
            remote_view.release();
            remote_view = null;
        }
        if (_remoteVideoTrack != null) {
            _remoteVideoTrack = null;
        }
        if (_remoteVideoTrack != null) {
            _remoteVideoTrack = null;
        }

        if (rootEglBase != null) {
            rootEglBase.release();
            rootEglBase = null;
        }
        if (mChronometer != null) {
            mChronometer.stop();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    /**
     * The callback is set before start so no event from the shared CallManager is missed. start
     * receives the application context and the shared EglBase. Clearing the black background and
     * starting the connecting animation follow.
     */
    private void startCall() {
        manager = CallManager.getInstance();
        manager.setCallback(new VideoCallback() {
            @Override
            public void onAddStream(final MediaStream stream, String sdp) {
                try {
                    List<VideoTrack> videoTracks = stream.videoTracks;
                    if (videoTracks.size() > 0) {
                        stream.videoTracks.get(0).addSink(remoteRender);
                    }
                    if (videoTracks.size() > 0) {
                        _remoteVideoTrack = videoTracks.get(0);
                    }
                    if (videoEnable) {
                        try {
                            stream.videoTracks.get(0).setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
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
            public void onRemoveStream(final MediaStream stream, String sdp) {
                try {
                    if (stream.videoTracks.size() > 0) {
                        stream.videoTracks.get(0).addSink(localRender);
                    }
                    List<VideoTrack> videoTracks = stream.videoTracks;
                    if (videoTracks.size() > 0) {
                        _localVideoTrack = videoTracks.get(0);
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
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }

                            tvIceState.setVisibility(View.GONE);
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
            public void onFailure(String cause) {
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
                try {
                    MessageContent messageContent = new MessageContent();
                    messageContent.setMsgString("通话结束，ice连接失败");
                    mConversationUtils.sendFriendMessage(messageContent, 86, Integer.parseInt(mImMessage.getFromId() + ""));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disConnect();
                            closeWindow();
                            ToastUtils2.show("连接失败，请稍后重试");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        manager.start(getApplicationContext(), rootEglBase);
        wr_container.setBackground(null);
        setTimeTip();
    }


    private void setTimeTip() {

        // First tick after 2 s, then one tick per second on the main thread. Each tick cycles the
        // text by length: 3 chars "连接中" → 4 chars "连接中." → 5 chars → 6 chars "连接中..." → back to 3.
        // Any other length, such as the layout's initial text, resets to "连接中".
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
     * Description：show Float window
     **/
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
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }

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
        });
        builder.setPermissionListener(new PermissionListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {

            }
        });
        builder.build();
        remoteRender.setTarget(floatSVR);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        islive = true;

    }

    private void startTime() {
        if (mChronometer != null) {
            mChronometer.setVisibility(View.VISIBLE);
            // Chronometer counts from elapsedRealtime, so its base is moved back by the wall-clock
            // time since accept. If the user accepted 5000 ms ago, base = now - 5000 and it shows
            // 00:05.
            mChronometer.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime));
            mChronometer.start();
        }


    }

    public void hangUp() {
        disConnect();
        closeWindow();
    }

    public void switchCamera() {
        // Does nothing until startCall has set the manager.
        if (manager != null) {
            manager.switchCamera();
        }
    }

    /**
     * Sets both stored tracks to the given state, then hides both video views whatever the value.
     */
    public void toggleCamera(boolean enabled) {
        if (_localVideoTrack != null) {
            _localVideoTrack.setEnabled(enabled);
        }
        if (_remoteVideoTrack != null) {
            _remoteVideoTrack.setEnabled(enabled);
        }

        remote_view.setVisibility(View.GONE);
        local_view.setVisibility(View.GONE);
    }

    /**
     * Runs on EventBus value 88. Disables both tracks, hides the camera controls and video views,
     * and shows the avatar, caller name and speaker button.
     */
    private void toAudio() {
        if (_localVideoTrack != null) {
            _localVideoTrack.setEnabled(false);
        }
        if (_remoteVideoTrack != null) {
            _remoteVideoTrack.setEnabled(false);
        }
        wr_swite_open_camera.setVisibility(View.GONE);

        img_headBackground.setVisibility(View.VISIBLE);
        ll_layout_.setVisibility(View.VISIBLE);
        ll_layout.setVisibility(View.GONE);

        tv_name.setText(mImMessage.getContent().getFromName());

        wr_switch_camera.setVisibility(View.GONE);
        wr_hand_free.setVisibility(View.VISIBLE);

        local_view.setVisibility(View.GONE);
        remote_view.setVisibility(View.GONE);

    }

    public void toggleMic(boolean enabled) {
        if (manager != null) {
            manager.setMicEnabled(enabled);
        }
    }

    /**
     * Icon only: full or grey speaker icon. toggleSpeaker changes the actual audio route.
     */
    private void toggleSp(boolean enabled) {
        if (enabled) {
            Drawable drawableTop = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.listening_bottom_mafzzw);
            if (drawableTop != null) {
                drawableTop.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_hand_free.setCompoundDrawables(null, drawableTop, null, null);
        } else {
            Drawable drawableTop = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.listening_bottom_mafzzw_grey);
            if (drawableTop != null) {
                drawableTop.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_hand_free.setCompoundDrawables(null, drawableTop, null, null);
        }
    }

    /**
     * Both branches hide the camera buttons and show the speaker button; only the icon differs.
     */
    private void toggleOpenCamera(boolean enabled) {
        if (enabled) {
            Drawable drawableTop = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.listening_bottom_paizhaozw_grey);
            if (drawableTop != null) {
                drawableTop.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_swite_open_camera.setCompoundDrawables(null, drawableTop, null, null);
            wr_swite_open_camera.setVisibility(View.GONE);
            wr_switch_camera.setVisibility(View.GONE);
            wr_hand_free.setVisibility(View.VISIBLE);
        } else {
            Drawable drawableTop = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.listening_bottom_paizhao);
            if (drawableTop != null) {
                drawableTop.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_swite_open_camera.setCompoundDrawables(null, drawableTop, null, null);
            wr_swite_open_camera.setVisibility(View.GONE);
            wr_switch_camera.setVisibility(View.GONE);
            wr_hand_free.setVisibility(View.VISIBLE);
        }
    }

    public void toggleSpeaker(boolean enabled) {
        if (manager == null) return;
        manager.setSpeakerEnabled(enabled);
    }

    // call signals posted through EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer msg) {
        if (msg == 91) {
            disConnect();
            closeWindow();
        } else if (msg == 82) {
            disConnect();
            closeWindow();
        } else if (msg == 185) {
            disConnect();
            closeWindow();
        } else if (msg == 88) {
            toAudio();
        } else if (msg == 89) {
            userCancel();
        } else if (msg == 90) {
            userCancel();
        }

    }

    /**
     * Stops the ringtone, clears the in-call flag and finishes. Media teardown happens in
     * onDestroy through disConnect.
     */
    public void userCancel() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
        BaseApp.isLive = false;
        closeWindow();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and onBackPressed is empty, so the call screen cannot be dismissed
        // with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * The flags are static on BaseApp, so other screens see the call as over as soon as this runs.
     */
    public void closeWindow() {
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases what onCreate and initViews acquired: the call, wake lock, banner, float window
        // and ringtone player.
        disConnect();
        if (wakeLock != null) {
            wakeLock.release();
        }
        if (banner != null) {
            banner.destroy();
        }
        FloatWindow.destroy();
        try {
            if (mPlayer != null) {
                mPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // serviceIsLive is true from onCreate until closeWindow. While it is true, leaving this
        // screen (home key, another app, launching MainActivity) runs the float-window button
        // path, so the call moves into a floating window instead of being dropped. Finishing
        // through closeWindow clears the flag first, so a normal finish never opens the float
        // window. A pause by this screen's own permission request or overlay settings screen is
        // left alone.
        if (BaseApp.serviceIsLive && !requestingPermission) {
            button.performClick();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is visible again, so any floating window is removed.
        FloatWindow.destroy();
        // Camera and microphone are requested on every resume. The flag is set first so a pause
        // caused by the dialog does not float the call; on a confirmed grant, the saved mic and
        // speaker states are reapplied.
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        requestingPermission = true;
        permissionRequest.callback(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean userDefinedGranted) {
                requestingPermission = false;
                if (!userDefinedGranted) {
                    ToastUtils2.show("缺少必要的权限");
                } else {
                    toggleMic(enableMic);
                    toggleSp(enableSpeaker);
                    toggleSpeaker(enableSpeaker);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean userDefinedDenied) {
                requestingPermission = false;
            }
        });

    }
}
