/*
 * Runs the incoming-call screen: it rings and shows who is calling, then either rejects the call
 * or answers it and sets up the media session through the CallManager singleton. The "data" intent
 * extra is parsed in initViews into mImMessage, whose caller id every outgoing chat message
 * reuses. Answering stamps startTime, sends an acceptance message and calls startCall, whose
 * VideoCallback drives the UI: onReady starts the chronometer, while onFailure and onDisposed tear
 * down. Hanging up, rejecting, failures and EventBus Integer events all finish through disConnect
 * and/or closeWindow. A floating window can show the elapsed time while the user goes back to
 * MainActivity.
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

import com.base.baselib.utils.BlurUtil;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.socket.message.ImMessageConverter;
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

public class AudioAnswerActivity extends AppCompatActivity {

    /**
     * Caller avatar, loaded from the message's image icon URL.
     */
    private NiceImageView icon_from_url;
    private TextView tv_name;
    private ProxyVideoSink localRender;
    private ProxyVideoSink remoteRender;
    private CallManager manager;

    private EglBase rootEglBase;
    private SurfaceViewRenderer local_view;
    private SurfaceViewRenderer remote_view;
    /**
     * Read once from the "videoEnable" intent extra (default false); only when true are the
     * SurfaceViewRenderers and ProxyVideoSinks created, so localRender and remoteRender stay null
     * in audio-only calls.
     */
    private boolean videoEnable;

    private ChatMessageSender mConversationUtils;
    /**
     * Raw JSON of the incoming call message; ImMessageConverter turns it into mImMessage in
     * initViews.
     */
    private String data;

    private View outgoingActionContainer;
    private ImageView outgoingHangupImageView;
    private LinearLayout layout_outgoingAudio;
    private ImMessage mImMessage;

    /**
     * True while the local preview is routed into remote_view and remote video into local_view;
     * setSwappedFeeds keeps the two sinks consistent with it.
     */
    private boolean isSwappedFeeds;

    /**
     * Opens the system settings page where the user can let this package draw overlays, with
     * request code 0; the floating window is only built directly when canDrawOverlays already
     * returns true.
     */
    @TargetApi(23)
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    private FrameLayout mBannerContainer;

    /**
     * Set true when the floating window is built and false when it is tapped to come back to this
     * screen.
     */
    private boolean islive = false;

    /**
     * Both start true, so a call starts unmuted with the speaker on; the click handlers flip them
     * and onResume and onReady push them to CallManager again.
     */
    private boolean enableMic = true;
    private boolean enableSpeaker = true;
    private String isState = "已取消";


    private TextView wr_switch_hang_up_agree;
    private TextView wr_switch_answer_agree;
    private TextView wr_switch_camera;
    private TextView wr_hand_free;
    private TextView wr_switch_mute;
    private TextView wr_switch_hang_up;
    private RelativeLayout wr_container;
    private RelativeLayout rel_call;
    private RelativeLayout rel_answer;

    /**
     * Content of the floating window, inflated without a parent from its own layout;
     * durationTextView lives inside it, not in the activity layout.
     */
    private View views;
    private Chronometer duration;
    private TextView durationTextView;
    /**
     * Wall-clock millis when the user tapped answer; 0 means not answered yet, which
     * refreshCallDurationInfo uses to choose the waiting text over a running time.
     */
    private long startTime;

    /**
     * Created while the activity is constructed on the main thread, so posted duration updates run
     * on the UI thread; removeCallbacksAndMessages(null) clears the one-second polling loop.
     */
    private Handler handler = new Handler();
    private ImageView img_headBackground;
    /**
     * Ringtone player, started in initViews and stopped on reject, accept or user cancel; it is
     * released only in onDestroy.
     */
    private MediaPlayer mPlayer;
    /**
     * Keeps the screen bright for the whole life of the activity; acquired without a timeout in
     * onCreate and released in onDestroy only if still held.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Tears down the media side: clears the two BaseApp flags, releases the CallManager, detaches
     * sinks before releasing the renderers and finally the shared EglBase, then stops the
     * chronometer and the connecting animation. Every field is null-checked and nulled, so this
     * can run several times, e.g. from a click handler and again from onDestroy.
     */
    private void disConnect() {
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
        if (manager != null)
            manager.release();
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
        if (rootEglBase != null) {
            rootEglBase.release();
            rootEglBase = null;
        }

        if (duration != null) {
            duration.stop();
        }
        // Stops the connecting-dots animation from setTimeTip if it was never stopped by onReady.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Left empty together with onKeyDown so the back key can't leave the call screen; the user has
     * to hang up, reject or use the floating window.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Consumes KEYCODE_BACK so it never reaches the default handling; every other key passes
     * through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets up the screen and registers for EventBus events before initViews, so a cancel event can
     * finish the screen as soon as it is shown.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_answer);
        ImmersionBar.with(this).init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Marks the call screen as present app-wide; disConnect and closeWindow reset it to false.
        BaseApp.serviceIsLive = true;
        data = getIntent().getStringExtra("data");
        videoEnable = getIntent().getBooleanExtra("videoEnable", false);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the display on while ringing and talking, and
        // ON_AFTER_RELEASE keeps it lit a little longer after release.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "yunxin");
        wakeLock.acquire();
        // Exceptions from initViews are printed and swallowed; initListener then uses the view
        // fields initViews assigned, so it has to run after it.
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initListener();


    }

    /**
     * Stops the ringtone and finishes without calling disConnect; the media teardown happens later
     * through onDestroy.
     */
    public void userCancel() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
        closeWindow();
    }


    /**
     * Wires the floating-window button, the float's own view, reject, answer, hang up, mute and
     * speaker; all rely on fields assigned in initViews.
     */
    private void initListener() {
        // Showing the floating window needs SYSTEM_ALERT_WINDOW through PermissionRequest first
        // and then, on API 23 and up, the overlay permission checked by Settings.canDrawOverlays.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PermissionRequest request = PermissionRequest.with(AudioAnswerActivity.this);
                    request.permission(Manifest.permission.SYSTEM_ALERT_WINDOW);
                    request.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils2.show("缺少必要的权限");
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant is treated like a denial: a toast is shown and no
                            // window is built.
                            if (!all) {
                                ToastUtils2.show("缺少必要的权限");
                                return;
                            }
                            // Below API 23 there is no runtime overlay check, so the window is
                            // built at once; on newer versions the user is sent to settings unless
                            // overlays are already allowed.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                showFloatWindow();
                            } else {
                                if (!Settings.canDrawOverlays(AudioAnswerActivity.this)) {
                                    getOverlayPermission();
                                } else {
                                    showFloatWindow();
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                }

            }
        });

        // Tapping the floating window removes it and brings the existing instance of this activity
        // back to the front through FLAG_ACTIVITY_REORDER_TO_FRONT rather than creating a new one.
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                islive = false;
                FloatWindow.destroy();
                startActivity(new Intent(getApplicationContext(), AudioAnswerActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }
        });
        // Reject: stops the ringtone, tears down and finishes, then still sends a type 93 message
        // with the reject text; finish() only schedules closing, so acceptCall runs while the
        // activity object is still alive.
        wr_switch_hang_up_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.stop();
                disConnect();
                closeWindow();
                String msgString = "被叫方拒绝当前通话请求";
                // The caller id from mImMessage is turned into a string and parsed back as an int,
                // so it must be a decimal integer or parseInt throws NumberFormatException.
                acceptCall(msgString, 93, Integer.parseInt("" + mImMessage.getFromId()));
            }
        });

        // Answer: startTime is stamped first so the duration and the chronometer count from this
        // tap; then a type 84 acceptance goes to the caller, the answer panel is swapped for the
        // in-call panel and startCall connects the media.
        wr_switch_answer_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime = System.currentTimeMillis();
                BaseApp.isLive = true;
                String msgString = "被叫方同意当前音频通话请求";
                acceptCall(msgString, 84, Integer.parseInt("" + mImMessage.getFromId()));
                rel_answer.setVisibility(View.GONE);
                rel_call.setVisibility(View.VISIBLE);
                startCall();
            }
        });

        // Hang up: sends a type 94 message to the caller before hangUp finishes the screen.
        wr_switch_hang_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageContent msg = new MessageContent();
                msg.setMsgString("通话结束，被叫方挂断了音频");
                mConversationUtils.sendFriendMessage(msg, 94, Integer.parseInt("" + mImMessage.getFromId()));
                hangUp();
            }
        });

        // Flips enableMic, draws the matching 45 dp icon on top of the button and passes the new
        // value to CallManager; before startCall has set manager, only the icon changes.
        wr_switch_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableMic = !enableMic;
                if (enableMic) {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.mjt_aio_multimedia_mic);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.mjt_aio_multimedia_mute);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);
                }
                // Passing true turns the microphone on, since enableMic means the mic is live.
                toggleMic(enableMic);
            }
        });

        // Flips speakerphone: toggleSp updates only the icon and toggleSpeaker routes the audio
        // through CallManager.
        wr_hand_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableSpeaker = !enableSpeaker;
                toggleSp(enableSpeaker);
                toggleSpeaker(enableSpeaker);
            }
        });

    }

    /**
     * Used by the hang-up button: releases all media resources, clears the app-wide flags and
     * finishes.
     */
    private void hangUp() {
        disConnect();
        closeWindow();
    }

    /**
     * Subscription of the connecting animation from setTimeTip; disposed in onReady once
     * connected, or in disConnect.
     */
    private Disposable disposable;

    /**
     * Animates the connection-status label while waiting for the media link: after a 2 s delay it
     * ticks every second and cycles the three-character base text through one, two and three
     * trailing dots, chosen by the current text length.
     */
    private void setTimeTip() {
        // Both subscribing and observing on the Android main thread keep every setText on the UI
        // thread.
        Observable.interval(2, 1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Length 3 is the bare base text, so the next tick gives length 4 (one dot);
                // length 6 (three dots) and any other length reset to the base, so a label showing
                // other text restarts the cycle.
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

            // The Disposable is kept only so that onReady or disConnect can stop the ticking.
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;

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
     * Binds the views, parses the call message, loads the avatar and blurred background, sets the
     * caption, prepares the video renderers when videoEnable is set, starts the ringtone and maybe
     * shows a banner ad. Order matters: mImMessage must be parsed before any of its getters are
     * read.
     */
    private void initViews() {
        startTime = 0;
        mConversationUtils = new ChatMessageSender(this);

        // Inflated here so durationTextView exists before showFloatWindow or
        // refreshCallDurationInfo use it.
        views = LayoutInflater.from(this).inflate(R.layout.duraion_talk_time, null);

        outgoingActionContainer = findViewById(R.id.rel_contral);
        tvIceState = (TextView) findViewById(R.id.tvstate);
        outgoingHangupImageView = (ImageView) findViewById(R.id.btn_hang_up);
        layout_outgoingAudio = (LinearLayout) findViewById(R.id.layout_outgoingAudio);
        img_headBackground = (ImageView) findViewById(R.id.in_headIcon);

        durationTextView = (TextView) views.findViewById(R.id.tv_call_duration);
        duration = (Chronometer) findViewById(R.id.chronometer);
        rel_call = (RelativeLayout) findViewById(R.id.rel_call);
        rel_answer = (RelativeLayout) findViewById(R.id.rel_answer);


        icon_from_url = (NiceImageView) findViewById(R.id.icon_from_url);
        button = (ImageView) findViewById(R.id.button);
        mBannerContainer = (FrameLayout) this.findViewById(R.id.banner_container);
        tv_name = (TextView) findViewById(R.id.tv_name);

        wr_switch_hang_up = (TextView) findViewById(R.id.wr_switch_hang_up);
        wr_switch_mute = (TextView) findViewById(R.id.wr_switch_mute);
        wr_switch_camera = (TextView) findViewById(R.id.wr_switch_camera);
        wr_hand_free = (TextView) findViewById(R.id.wr_hand_free);
        wr_container = (RelativeLayout) findViewById(R.id.wr_container);
        wr_switch_hang_up_agree = (TextView) findViewById(R.id.wr_switch_hang_up_agree);
        wr_switch_answer_agree = (TextView) findViewById(R.id.wr_switch_answer_agree);

        rel_answer.setVisibility(View.VISIBLE);
        rel_call.setVisibility(View.GONE);
        outgoingActionContainer.setVisibility(View.GONE);

        // Every later use of the caller's name, icon, message type and id reads from this object.
        mImMessage = ImMessageConverter.fromJson(data);

        ImageLoader.load(this, mImMessage.getContent().getImageIconUrl(), icon_from_url);

        String url = ImageLoader.getImageUrl(mImMessage.getContent().getImageIconUrl());
        // The same avatar URL is loaded again as a Drawable, placed in the header background and
        // then blurred in place; a failure during the blur is only printed.
        Glide.with(this).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                try {
                    img_headBackground.setImageDrawable(drawable);
                    BlurUtil.Builder blur = BlurUtil.with(AudioAnswerActivity.this);
                    blur.prepare();
                    blur.from(img_headBackground).into(img_headBackground);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Message type 80 picks the voice-call caption, any other type the video-call caption.
        if (mImMessage.getMessageType().intValue() == 80) {
            tv_name.setText(mImMessage.getContent().getFromName() + "请求发起语音通话");
        } else {
            tv_name.setText(mImMessage.getContent().getFromName() + "请求发起视频通话");
        }

        // Hands the URL from getWebrtcWsUrl and the message's text to CallHelper before any user
        // action.
        CallHelper.notifyCall(ServerConfig.getInstance().getWebrtcWsUrl(), mImMessage.getContent().getMsgString(), false);

        // One EglBase is created for every call; in video mode both renderers share its context
        // and CallManager.init gets it too.
        rootEglBase = EglBase.create();
        if (videoEnable) {
            local_view = (SurfaceViewRenderer) findViewById(R.id.local_view);
            remote_view = (SurfaceViewRenderer) findViewById(R.id.remote_view);
            local_view.init(rootEglBase.getEglBaseContext(), null);
            local_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            local_view.setZOrderMediaOverlay(true);
            local_view.setMirror(true);
            localRender = new ProxyVideoSink();
            remote_view.init(rootEglBase.getEglBaseContext(), null);
            remote_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            remote_view.setMirror(true);
            remoteRender = new ProxyVideoSink();
            // Before the remote stream arrives, the local preview is routed into remote_view.
            // onAddStream swaps back once remote video exists.
            setSwappedFeeds(true);
            local_view.setOnClickListener(v -> toggleSwappedFeeds(v));
        }

        // Starts the ringing sound as soon as the screen is set up.
        mPlayer = MediaPlayer.create(this, R.raw.notify);
        mPlayer.start();// 开始
        // The banner ad is shown when the stored "hideTalkAds" value equals "1", which is also the
        // default when nothing has been stored.
        String string = (String) SpUtils.get(BaseApp.sContext, "hideTalkAds", "1");
        if (TextUtils.equals(string, "1")) {
            // Posted to the container so it runs after the layout pass; the AdManager is built
            // lazily on the first run.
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
     * Builds a feed ad inside mBannerContainer; only onAdStatus reacts, with a toast about the
     * reward.
     */
    private void initBannerAD() {
        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();

        builder.setAdapter(AdManager.createFeed(this, mBannerContainer, true));
        builder.setListener(new AdListener() {

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onAdError(int code, String message) {

            }

            @Override
            public void onAdViewError(View v, String message, int code) {

            }

            @Override
            public void onAdViewShown(View a, int type) {
            }

            @Override
            public void onAdTouch(View v, float x, float y) {

            }

            // Formats the amount in ac to two decimals, rounding half up: below 1 it is shown in
            // fen, e.g. "0.125" becomes 0.13 and then "¥13分"; from 1 on it stays in yuan, e.g.
            // "3.456" becomes "¥3.46元". When isFinish is false the raw ac string is shown instead.
            @Override
            public void onAdStatus(boolean isFinish, String ac) {
                String s = "";
                try {
                    // A value that BigDecimal can't parse throws NumberFormatException, and the
                    // catch below falls back to showing ac unchanged with the yuan suffix.
                    BigDecimal b = new BigDecimal(ac);
                    double ecpm1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    if (ecpm1 < 1) {
                        // Moving the point two places turns yuan into fen, and stripTrailingZeros
                        // plus toPlainString drop needless zeros, e.g. 0.50 gives "50".
                        String s1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).stripTrailingZeros().toPlainString();
                        if (s1.endsWith(".0")) {
                            s1 = s1.replace(".0", "");
                        }
                        s = "¥" + s1 + "分";
                    } else {
                        s = "¥" + ecpm1 + "元";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    s = "¥" + ac + "元";
                }
                if (isFinish) {
                    ToastUtils2.show("本次点击获得" + s);
                } else {
                    ToastUtils2.show(ac);

                }

            }

        });
        banner = builder.build2();
    }


    /**
     * Lazily built by initBannerAD the first time the banner is needed and destroyed in onDestroy.
     */
    private AdManager banner;


    /**
     * Click handler of the small local view: each tap swaps which renderer shows local and which
     * shows remote video.
     */
    private void toggleSwappedFeeds(View view) {
        setSwappedFeeds(!isSwappedFeeds);
    }

    /**
     * Points each ProxyVideoSink at one of the two renderers; swapped means local frames go to
     * remote_view and remote frames to local_view. Uses both sinks, which initViews creates only
     * in video mode.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        localRender.setTarget(isSwappedFeeds ? remote_view : local_view);
        remoteRender.setTarget(isSwappedFeeds ? local_view : remote_view);
    }


    /**
     * Connection-status label animated by setTimeTip and hidden in onReady.
     */
    private TextView tvIceState;

    /**
     * Re-entry point for the polling loop while the call is not yet answered.
     */
    private void pollCallDuration(TextView tv) {
        refreshCallDurationInfo(tv);
    }

    /**
     * Stops the ringtone, resets the caption to just the caller's name and sends message s with
     * the given type to fromId through ChatMessageSender.
     */
    public void acceptCall(String s, int MessageType, int fromId) {
        mPlayer.stop();

        tv_name.setText(mImMessage.getContent().getFromName() + "");
        MessageContent msg = new MessageContent();
        msg.setMsgString(s);
        mConversationUtils.sendFriendMessage(msg, MessageType, fromId);
        mPlayer.stop();
    }

    /**
     * Re-entry point for the polling loop once startTime is set.
     */
    private void pollCallDurationLater(TextView tv) {
        refreshCallDurationInfo(tv);
    }

    /**
     * Self-rescheduling loop: each run updates tv and posts itself again after 1 s, and it keeps
     * going until the handler's callbacks are removed. With startTime 0 the waiting text is shown;
     * otherwise the seconds elapsed since answering are formatted.
     */
    private void refreshCallDurationInfo(TextView tv) {
        if (this.startTime == 0) {
            tv.setText("等待接通...");
            handler.postDelayed(() -> pollCallDuration(tv), 1000);
        } else {
            // Elapsed time in whole seconds, truncated by integer division.
            long t = (System.currentTimeMillis() - this.startTime) / 1000;
            if (t >= 3600) {
                // An hour or more gives h:mm:ss, e.g. 3725 s is 1:02:05; less gives mm:ss, e.g.
                // 125 s is 02:05.
                tv.setText(String.format("%d:%02d:%02d", t / 3600, (t % 3600) / 60, t % 60));
            } else {
                tv.setText(String.format("%02d:%02d", (t % 3600) / 60, t % 60));
            }
            handler.postDelayed(() -> pollCallDurationLater(tv), 1000);
        }
    }


    /**
     * 显示浮窗
     */
    private void showFloatWindow() {
        // Builds a draggable floating window from the inflated "views" layout that also shows on
        // the home screen, with x 100 and a fractional y of 0.3. After that it restarts the
        // duration loop on the window's label and opens MainActivity behind it.
        FloatWindow.B builder = FloatWindow.with(this.getApplicationContext());
        builder.setView(views);
        builder.setX(100);
        builder.setY(1, 0.3f);
        builder.setDesktopShow(true);
        builder.setMoveType(3);
        builder.setMoveStyle(500, new AccelerateInterpolator());
        builder.setViewStateListener(new ViewStateListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onBackToDesktop() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onMoveAnimEnd() {

            }

            @Override
            public void onMoveAnimStart() {

            }

            @Override
            public void onPositionUpdate(int x, int y) {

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
        // islive records that the floating window now exists; tapping the window sets it back to
        // false.
        builder.build();
        islive = true;

        // Drops any earlier polling loop before starting a new one on durationTextView, so two
        // loops never update the label at once.
        handler.removeCallbacksAndMessages(null);
        refreshCallDurationInfo(durationTextView);
        // The user goes back into the app while the call continues; the floating window is the way
        // back to this screen.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Gets the CallManager singleton, registers the callback that drives this screen, initialises
     * the manager with the shared EglBase and starts the connecting animation. Must run after
     * answering, since mic and speaker toggles are no-ops until manager is set.
     */
    private void startCall() {
        manager = CallManager.getInstance();


        // Only setCallback is null-checked; init below is called on manager directly.
        if (manager != null)
            manager.setCallback(new VideoCallback() {
                @Override
                public void onAddStream(MediaStream stream, String socketId) {
                    try {
                        if (stream.videoTracks.size() > 0) {
                            if (remoteRender != null) {
                                stream.videoTracks.get(0).addSink(remoteRender);
                            }
                        }
                        // Runs on the UI thread because setSwappedFeeds touches the renderers.
                        if (videoEnable) {
                            stream.videoTracks.get(0).setEnabled(true);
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

                // Attaches the first video track of the stream to localRender and, in video mode,
                // enables it; errors are only printed.
                @Override
                public void onRemoveStream(MediaStream stream, String socketId) {
                    try {
                        if (stream.videoTracks.size() > 0) {
                            if (localRender != null) {
                                stream.videoTracks.get(0).addSink(localRender);
                            }
                        }
                        if (videoEnable) {
                            stream.videoTracks.get(0).setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Media is connected: on the UI thread the connecting animation stops, the status
                // label is hidden, the chronometer starts from startTime, and the speaker icon and
                // routing are applied again.
                @Override
                public void onReady() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Disposing here stops setTimeTip before the label is hidden, so
                                // no tick rewrites it.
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

                // Tears down and finishes on the UI thread; the failing id is put into a local
                // string and goes nowhere else.
                @Override
                public void onFailure(String id) {
                    String message = "onFailure() called with: socketId = [" + id + "]";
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

                // Sends a type 94 message with its end-of-call text to the caller first, then
                // tears down, finishes and shows a failure toast on the UI thread.
                @Override
                public void onDisposed() {
                    try {
                        MessageContent msg = new MessageContent();
                        msg.setMsgString("通话结束，ice连接失败");
                        // Sent from the callback thread, before the runOnUiThread teardown.
                        mConversationUtils.sendFriendMessage(msg, 94, Integer.parseInt("" + mImMessage.getFromId()));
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
        // Uses the application context so the manager does not keep a reference to this activity
        // after it finishes.
        manager.init(getApplicationContext(), rootEglBase);
        setTimeTip();
    }


    /**
     * Last cleanup: removes the floating window, stops the polling loop, runs disConnect again,
     * unregisters from EventBus, releases the wake lock, destroys the ad and releases the
     * ringtone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatWindow.destroy();
        handler.removeCallbacksAndMessages(null);
        // The media was often torn down already by a click or callback; disConnect's null checks
        // make a second run harmless.
        disConnect();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // isHeld guards against releasing a lock that is no longer held, which would throw.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (banner != null) {
            banner.destroy();

        }
        try {
            if (mPlayer != null)
                mPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the app-wide flags, empties the banner container and finishes; it does not release
     * media, so callers that end a live call run disConnect first.
     */
    public void closeWindow() {

        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;
        try {
            if (mBannerContainer != null)
                mBannerContainer.removeAllViews();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();

            }
        }
        // Finishing leads to onDestroy, where the remaining resources are released.
        AudioAnswerActivity.this.finish();


    }

    /**
     * Receives Integer events on the main thread. Codes 92, 185 and 91 tear down the media and
     * finish; 90 only stops the ringtone and finishes, leaving the media teardown to onDestroy.
     * Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer event) {
        if (event.intValue() == 92) {
            disConnect();
            closeWindow();
        } else if (event.intValue() == 185) {
            disConnect();
            closeWindow();
        } else if (event.intValue() == 90) {
            // Goes through userCancel, so the ringtone is stopped before the screen closes.
            userCancel();
        } else if (event.intValue() == 91) {
            disConnect();
            closeWindow();
        }

    }


    /**
     * Button in the activity layout that opens the floating window after the permission checks.
     */
    private ImageView button;


    /**
     * Shows the chronometer and starts it so it counts from the moment of answering, not from when
     * the media link came up.
     */
    private void startTime() {
        if (duration != null) {
            duration.setVisibility(View.VISIBLE);
            // The base is moved back by the time already passed since answering; e.g. if the
            // answer tap was 4000 ms ago, the base is elapsedRealtime minus 4000 and the display
            // starts at 00:04.
            duration.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime));
            duration.start();
        }
    }

    /**
     * Updates only the speaker button's icon (45 dp, drawn on top); audio routing is done
     * separately by toggleSpeaker.
     */
    private void toggleSp(boolean isSpeaker) {
        if (isSpeaker) {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.mjt_aio_multimedia_blurt);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
            }
            wr_hand_free.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.mjt_aio_multimedia_blurt_closed);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45));
            }
            wr_hand_free.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Each time the screen comes back the floating window is removed and RECORD_AUDIO is requested
     * again; on a full grant the current mic and speaker state is pushed to CallManager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FloatWindow.destroy();
        // A denial is ignored here; a partial grant only shows a toast.
        PermissionRequest request = PermissionRequest.with(AudioAnswerActivity.this);
        request.permission(Manifest.permission.RECORD_AUDIO);
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    ToastUtils2.show("缺少必要的权限");
                    return;
                }
                // Before startCall has set manager these calls change only the speaker icon.
                toggleMic(enableMic);
                toggleSp(enableSpeaker);
                toggleSpeaker(enableSpeaker);
            }
        });

    }

    /**
     * Passes the flag to CallManager, where true means the microphone is on; does nothing when
     * manager is null.
     */
    public void toggleMic(boolean isMu) {
        if (manager != null) {
            manager.setMicEnabled(isMu);
        }
    }

    /**
     * Passes the flag to CallManager, where true means speakerphone on; does nothing when manager
     * is null.
     */
    public void toggleSpeaker(boolean isMu) {
        if (manager != null) {
            manager.setSpeakerEnabled(isMu);
        }
    }


}
