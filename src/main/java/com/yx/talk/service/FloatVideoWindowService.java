/*
 * Runs the caller's side of a one-to-one audio or video call inside a system overlay window.
 * onStartCommand reads the destination id and video flag, takes a wake lock, adds a full-screen
 * overlay, then initViews sets up the views and CallManager, sends the first invite and starts a
 * once-per-second Timer that re-sends the invite and gives up after 30 ticks. The peer's replies
 * arrive as Integer events on EventBus, handled on the main thread by onBaseEvent. CallManager
 * callbacks report the connection state; onReady starts the call chronometer. Teardown goes
 * through disConnect, which frees call resources, and then closeWindow, which removes the overlay
 * and stops the service; the timer fields and the BaseApp.isLive and serviceIsLive flags are
 * shared by all of these paths.
 */
package com.yx.talk.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yx.talk.R;
import com.yx.talk.rtc.VideoCallback;
import com.yx.talk.rtc.ProxyVideoSink;
import com.yx.talk.rtc.CallManager;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.ToastUtils2;
import com.base.baselib.utils.ThreadUtils;

import com.base.baselib.utils.BlurUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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

public class FloatVideoWindowService extends Service {
    /**
     * Looked up by destid in initViews. It stays null when ImFriendDao has no entry, and then
     * setUserMsg leaves the name and avatar views unset.
     */
    ImFriendEntivity mFriendEntivity;
    private WindowManager wm;
    private RelativeLayout view;
    private ImageView btn_zui;
    private Chronometer cc_duration;
    private View outgoingActionContainer;
    private ImageView outgoingHangupImageView;
    /**
     * One LayoutParams object is shared by showFloatingWindow, the drag listener, initBlack and
     * clickToResume; each of them mutates it and then calls updateViewLayout so the change takes
     * effect.
     */
    private WindowManager.LayoutParams params;
    private ImageView headBackground;
    private SurfaceViewRenderer remote_view_render;//对方
    private SurfaceViewRenderer local_view_render;//自己的
    private TextView name, name_;
    /**
     * Set in onAddStream from the first remote video track; toggleCamera enables or disables it.
     */
    private VideoTrack _remoteVideoTrack;
    /**
     * Set only in onRemoveStream, which is where this class obtains the local track.
     */
    private VideoTrack _localVideoTrack;
    private RelativeLayout rel_call;
    private TextView wr_switch_mute, wr_hand_free, wr_switch_camera,wr_switch_hang_up,wr_swite_open_camera;
    private RelativeLayout wr_container;
    private LinearLayout layout_outgoingAudio,ll_layout,ll_layout_;
    /**
     * Drags the overlay by following raw screen coordinates. Its return value decides whether the
     * view's own click handling runs: ACTION_DOWN and a tap return false, while ACTION_UP after a
     * drag returns true. That keeps the click listener, which restores full size, from firing at
     * the end of a drag.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        private int rawX;
        private int rawY;
        private boolean moved = false;
        private int upX;
        private int upY;
        private int downX;
        private int downY;
        private int lastRawX;
        private int lastRawY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false; //重置
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // The window moves by the finger's change since the last event. For example, a
                    // move from rawX 300 to 320 adds 20 to params.x; lastRawX then becomes 320, so
                    // the next move is again measured from the last event.
                    params.x += (rawX - lastRawX);
                    params.y += (rawY - lastRawY);
                    wm.updateViewLayout(v, params);
                    lastRawX = rawX;
                    lastRawY = rawY;
                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getRawX();
                    upY = (int) event.getRawY();
                    //当从点击到弹起位移小于1的时候,认为是点击
                    if (Math.abs(downX - upX) < 1 && Math.abs(downY - upY) < 1) {
                        moved = false;
                    } else {
                        moved = true;
                    }
                    break;
            }
            return moved;
        }
    };
    /**
     * Comes from the "videoEnable" intent extra and defaults to false. It decides whether the
     * renderers and sinks are set up and which invite type callFreind sends.
     */
    private boolean videoEnable;
    private ChatMessageSender mConversationUtils;
    private String destid;
    /**
     * Invite retry and timeout task, scheduled by time(). A TimerTask can be scheduled only once
     * and a cancelled Timer cannot be reused, so every cancel path nulls both fields and time()
     * creates new ones.
     */
    TimerTask task = null;
    private TextView tvIceState;
    private NiceImageView icon_from_url;
    private NiceImageView icon_from_url_;
    private Disposable disposable;
    Timer timer = new Timer();
    /**
     * Ringback sound. callFreind creates and starts it only while the field is null, so the
     * repeated invites do not restart it; disConnect releases it and nulls the field.
     */
    private MediaPlayer mPlayer;
    private EglBase rootEglBase;
    private static boolean isStarted;
    private CallManager manager;
    /**
     * True while the window is shrunk by the minimise button; the overlay's click listener
     * restores full size only in this state.
     */
    private boolean islive;
    /**
     * Acquired without a timeout in onStartCommand and released in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Wall-clock time in ms when the connection became ready; it stays 0 until onReady sets it,
     * and startTime() derives the chronometer base from it.
     */
    private long startTime;

    /**
     * The media tracks feed these sinks, and setSwappedFeeds only changes which renderer each sink
     * targets. Swapping the two views therefore needs no change to the tracks.
     */
    private ProxyVideoSink localRender;
    private ProxyVideoSink remoteRender;
    private boolean isSwappedFeeds;

    /**
     * Tapping the local renderer exchanges which view shows the local feed and which shows the
     * remote one.
     */
    private void swapFeedsOnClick(View view) {
        setSwappedFeeds(!isSwappedFeeds);
    }


    /**
     * Undoes initBlack by showing the controls and local renderer again and making the window full
     * screen.
     */
    private void clickToResume() {
        wr_container.setVisibility(View.VISIBLE);
        local_view_render.setVisibility(View.VISIBLE);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        wm.updateViewLayout(view, params);
    }

    /**
     * 断开连接
     */
    private void disConnect() {
        // Frees call resources but leaves the overlay in place, so every caller follows it with
        // closeWindow. The flags are cleared first. Each sink's target is set to null before the
        // renderers are released, and each field is nulled so repeated calls skip work that is
        // already done.
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

        if (manager != null) {
            manager.release();
            manager = null;
        }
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

        if (cc_duration != null) {
            cc_duration.stop();
        }
        // Stops the "connecting" label animation started by setTimeTip, in case the call ends
        // before onReady disposed it.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Reset so that a later call to time() counts the 30-tick timeout from zero again.
        recLen = 0;
    }

    /**
     * Seconds since the invite timer started. It is reset to 0 on timeout and on disconnect.
     */
    private int recLen = 0;
    private boolean enableMic = true; //话筒
    private boolean enableSpeaker = true;//扬声器
    private boolean enableCamera = true;//摄像头

    /**
     * time() runs this task on the Timer thread with no delay and a 1000 ms period. Each run
     * increments recLen. At 8, 16 and 24 it re-sends the invite. At 30 (about 29 s after start,
     * since the first run makes it 1) it hands the timeout to the UI thread. Because initViews
     * already sent one invite, the peer gets four in total.
     */
    private TimerTask getTask() {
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
                    // disConnect nulls timer. If later ticks post more timeout runnables before
                    // the cancel takes effect, or if an answer has already torn the call down,
                    // those runnables return here instead of repeating the teardown.
                    ThreadUtils.runOnUiThread(() -> {
                        if (timer == null) {
                            return;
                        }
                        BaseApp.isLive = false;
                        timer.cancel();
                        recLen = 0;
                        mPlayer.stop();
                        disConnect();
                        closeWindow();
                        // Two messages follow: one sent to the peer with type 91, and one sent and
                        // saved locally with type 45. Integer.parseInt throws
                        // NumberFormatException if destid is not a decimal number.
                        MessageContent content = new MessageContent();
                        content.setMsgString("呼叫方请求超时");
                        mConversationUtils.sendFriendMessage(content, 91, Integer.parseInt(destid));
                        MessageContent content1 = new MessageContent();
                        content1.setMsgString("通话请求超时");
                        mConversationUtils.sendFriendMessageAndSave(content1, 45, Integer.parseInt(destid), 45);
                    });
                } else {
                    if (recLen % 8 == 0) {
                        callFreind();
                    }
                }
            }
        };
    }

    /**
     * Shrinks the window to a 180×260 px tile with the controls and local preview hidden. With
     * CENTER gravity, x is an offset from the centre, so setting it to the full screen width
     * pushes the tile toward the right edge. From there the drag listener moves it.
     */
    private void initBlack() {
        wr_container.setVisibility(View.GONE);
        ll_layout.setVisibility(View.GONE);
        ll_layout_.setVisibility(View.GONE);
        local_view_render.setVisibility(View.GONE);
        params.width = 180;
        params.height = 260;
        params.gravity = Gravity.CENTER;
        params.x = getResources().getDisplayMetrics().widthPixels;
        params.y = 0;
        wm.updateViewLayout(view, params);
    }

    /**
     * Must run after initViews, because every listener here uses view fields that initViews looks
     * up.
     */
    private void initListener() {

        // Switches the call to voice. It flips enableCamera, updates the camera button, disables
        // the known tracks and hides both renderers, then shows the avatar layout. It sends the
        // peer a type 88 message whose text is "<currentUserId>_<destid>". The button hides
        // itself, so it acts only once.
        layout_outgoingAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_outgoingAudio.setVisibility(View.GONE);
                enableCamera = !enableCamera;
                //开启/关闭摄像机
                toggleOpenCamera(enableCamera);
                // 抽象为方法内部打开视频关闭视频
                toggleCamera(enableCamera);
                headBackground.setVisibility(View.VISIBLE);
                ll_layout_.setVisibility(View.VISIBLE);
                ll_layout.setVisibility(View.GONE);
                // 发送从视频变成语音的提示
                MessageContent content = new MessageContent();
                content.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
                mConversationUtils.sendFriendMessage(content, 88, Integer.parseInt(destid));
            }
        });
        // Cancels before the peer answers. The peer is notified with type 89, hangUp tears
        // everything down and closes the window, and then a local type 45 record is sent and
        // saved.
        outgoingHangupImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApp.isLive = false;
                MessageContent content = new MessageContent();
                content.setMsgString("已取消，呼叫方取消了呼叫");
                mConversationUtils.sendFriendMessage(content, 89, Integer.parseInt(destid));
                hangUp();
                MessageContent msgContent = new MessageContent();
                msgContent.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
                msgContent.setMsgString("已取消");
                mConversationUtils.sendFriendMessageAndSave(msgContent, 45, Integer.parseInt(destid), 45);
            }
        });
        // Sets islive before shrinking, so the next tap on the tile restores it.
        btn_zui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                islive = true;
                initBlack();
            }
        });
        // A tap makes the drag listener return false, so this listener still fires. It does
        // something only while the window is minimised.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islive) {
                    clickToResume();
                    islive = false;
                }
            }
        });

        // Ends a running call. hangUp only stops the chronometer and does not clear it, so
        // cc_duration's text still holds the elapsed time when the duration record is built
        // afterwards.
        wr_switch_hang_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.isLive = false;
                //挂断通话
                hangUp();
                cancleVideo("通话结束，呼叫方挂断了视频", 82);
                MessageContent msgContent = new MessageContent();
                msgContent.setMsgString("视频时长  " + cc_duration.getText());
                mConversationUtils.sendFriendMessageAndSave(msgContent, 45, Integer.parseInt(destid), 45);
            }
        });

        // Toggles the microphone and swaps the icon. setCompoundDrawables draws with the
        // drawable's own bounds, so each icon is given a 45 dp square first.
        wr_switch_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableMic = !enableMic;
                if (enableMic) {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.webrtc_mute_default);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.webrtc_mute);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
                    }
                    wr_switch_mute.setCompoundDrawables(null, drawable, null, null);
                }
                toggleMic(enableMic);
            }
        });
        // toggleSp only swaps the icon; toggleSpeaker changes the audio route through CallManager.
        wr_hand_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableSpeaker = !enableSpeaker;
                toggleSp(enableSpeaker);
                toggleSpeaker(enableSpeaker);
            }
        });
        wr_switch_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        wr_swite_open_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableCamera = !enableCamera;
                //开启/关闭摄像机
                toggleOpenCamera(enableCamera);
                // 抽象为方法内部打开视频关闭视频
                toggleCamera(enableCamera);
                headBackground.setVisibility(View.VISIBLE);
                ll_layout_.setVisibility(View.VISIBLE);
                ll_layout.setVisibility(View.GONE);
                // 发送从视频变成语音的提示
                MessageContent content = new MessageContent();
                content.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
                mConversationUtils.sendFriendMessage(content, 88, Integer.parseInt(destid));
            }
        });
    }


    /**
     * Requires showFloatingWindow to have inflated view and onStartCommand to have set destid and
     * videoEnable. After the views are wired, the final calls create and initialise CallManager,
     * send the first invite, start the retry and timeout ticks, and apply the initial speaker-on
     * state to the icon and audio route.
     */
    private void initViews() {
        startTime = 0;
        mFriendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
        outgoingActionContainer = view.findViewById(R.id.outgoingActionContainer);

        tvIceState = view.findViewById(R.id.txt_call_status);
        headBackground = view.findViewById(R.id.img_main_video);
        layout_outgoingAudio = view.findViewById(R.id.layout_outgoingAudio);
        outgoingHangupImageView = view.findViewById(R.id.outgoingHangupImageView);
        rel_call = view.findViewById(R.id.rel_call);
        btn_zui = view.findViewById(R.id.btn_zuixiao);
        cc_duration = view.findViewById(R.id.cc_duration);
        remote_view_render = view.findViewById(R.id.remote_video_view);
        local_view_render = view.findViewById(R.id.local_video_view);

        wr_container = view.findViewById(R.id.wr_container);
        wr_switch_mute = view.findViewById(R.id.wr_switch_mute);
        wr_switch_hang_up = view.findViewById(R.id.wr_switch_hang_up);
        wr_switch_camera = view.findViewById(R.id.wr_switch_camera);
        wr_hand_free = view.findViewById(R.id.wr_hand_free);
        wr_swite_open_camera = view.findViewById(R.id.wr_swite_open_camera);

        ll_layout = view.findViewById(R.id.ll_layout);
        ll_layout_ = view.findViewById(R.id.ll_layout_);
        icon_from_url = view.findViewById(R.id.icon_from_url);
        icon_from_url_ = view.findViewById(R.id.icon_from_url_);
        name = view.findViewById(R.id.chat_name);
        name_ = view.findViewById(R.id.name_);


        headBackground.setVisibility(View.GONE);
        mConversationUtils = new ChatMessageSender(FloatVideoWindowService.this);
        // A single EGL context is shared by both renderers and passed to CallManager.init, so the
        // renderers draw frames produced in the same context.
        rootEglBase = EglBase.create();
        // setUserMsg declares throws Exception; a failure here only leaves the name and avatar
        // unset and does not stop the call setup.
        try {
            setUserMsg();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For audio-only calls the renderers are never initialised and both sinks stay null.
        if (videoEnable) {
            local_view_render.init(rootEglBase.getEglBaseContext(), null);
            local_view_render.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            local_view_render.setZOrderMediaOverlay(true);
            local_view_render.setMirror(true);
            localRender = new ProxyVideoSink();

            remote_view_render.init(rootEglBase.getEglBaseContext(), null);
            remote_view_render.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            remote_view_render.setMirror(true);
            remoteRender = new ProxyVideoSink();
            // Starts swapped, so local frames go to remote_view_render until onAddStream switches
            // back to unswapped once a remote stream arrives.
            setSwappedFeeds(true /* isSwappedFeeds */);
            local_view_render.setOnClickListener((View v) -> swapFeedsOnClick(v));
        }
        startCall();
        callFreind();
        time();
        toggleSp(enableSpeaker);
        toggleSpeaker(enableSpeaker);
    }

    /**
     * Dereferences both sinks, so it is only valid when videoEnable was true in initViews.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        localRender.setTarget(isSwappedFeeds ? remote_view_render : local_view_render);
        remoteRender.setTarget(isSwappedFeeds ? local_view_render : remote_view_render);
    }

    /**
     * 计时器
     */
    private void setTimeTip() {
        // Animates the "connecting" label on the main thread, starting after 2 s and then ticking
        // every 1 s, until onReady or disConnect disposes the subscription held in disposable.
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
                        // The length drives a cycle. "连接中" has 3 characters and becomes 4, then 5,
                        // then 6, and at 6 it returns to 3. Any other length, such as the status
                        // view's initial text, resets to the 3-character label.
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
     * Shows the remark when it differs from the empty string, including when it is null, and
     * otherwise shows the name. Both name views get the same text.
     */
    private void setUserMsg() throws Exception {
        if (mFriendEntivity == null) {
            return;
        }

        if (TextUtils.equals("", mFriendEntivity.getRemark())) {
            name.setText(mFriendEntivity.getName());
            name_.setText(mFriendEntivity.getName());
        } else {
            name.setText(mFriendEntivity.getRemark());
            name_.setText(mFriendEntivity.getRemark());
        }
        // The avatar is loaded twice: ImageLoader puts it in the small icon, and Glide puts it in
        // headBackground, which is then blurred in place.
        ImageLoader.loadImage(getApplicationContext(), mFriendEntivity.getHeadUrl(),
                icon_from_url);

        String headUrl = ImageLoader.getImageUrl(mFriendEntivity.getHeadUrl());
        Glide.with(FloatVideoWindowService.this)
                .load(headUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        headBackground.setImageDrawable(resource);
                        BlurUtil.Composer composer = BlurUtil.with(FloatVideoWindowService.this);
                        composer.prepare();
                        composer.capture(headBackground).into(headBackground);
                    }
                });
    }

    /**
     * 悬浮视频窗
     */
    private void showFloatingWindow() {
        // Must run before initViews, which looks up every view inside view. Android O and later
        // accept only TYPE_APPLICATION_OVERLAY for app overlays, and older releases use
        // TYPE_SYSTEM_ALERT; both need the overlay permission. NOT_FOCUSABLE together with
        // NOT_TOUCH_MODAL lets touches outside the window reach the apps underneath, which matters
        // once it is minimised.
        wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        // 设置LayoutParam
        params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置整个窗口的touch监听
        view = (RelativeLayout) View.inflate(getApplicationContext(), R.layout.service_video_window, null);
        view.setFocusableInTouchMode(true);
        view.setOnTouchListener(onTouchListener);
        wm.addView(view, params);
    }


    /**
     * 开启通话
     */
    private void startCall() {
        // Installs the callback before manager.init, so anything init reports already has a
        // receiver. Only onReady and onFailure post their work to the UI thread; onAddStream posts
        // just the feed swap.
        manager = CallManager.getInstance();
        manager.setCallback(new VideoCallback() {
            @Override
            public void onAddStream(MediaStream stream, String socketId) {
                try {
                    // Feeds the first remote video track into remoteRender and keeps it for
                    // toggleCamera. For a video call it then switches the feeds so each stream is
                    // shown in its own view.
                    if (stream.videoTracks.size() > 0) {
                        stream.videoTracks.get(0).addSink(remoteRender);
                    }
                    List<VideoTrack> videoTracks = stream.videoTracks;
                    if (videoTracks.size() > 0) {
                        _remoteVideoTrack = videoTracks.get(0);
                    }
                    if (videoEnable) {
                        stream.videoTracks.get(0).setEnabled(true);
                        ThreadUtils.runOnUiThread(() -> {

                            setSwappedFeeds(false /* isSwappedFeeds */);
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRemoveStream(MediaStream stream, String socketId) {
                try {
                    List<VideoTrack> videoTracks = stream.videoTracks;
                    if (videoTracks.size() > 0) {
                        _localVideoTrack = videoTracks.get(0);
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
                ThreadUtils.runOnUiThread(() -> {
                    //停止 断开连接提示
                    if (disposable != null) {
                        if (!disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                    tvIceState.setVisibility(View.GONE);
                    //开启计时
                    startTime = System.currentTimeMillis();
                    startTime();
                    toggleSp(enableSpeaker);
                    toggleSpeaker(enableSpeaker);
                });
            }

            @Override
            public void onFailure(String callId) {
                ThreadUtils.runOnUiThread(() -> {
                    disConnect();
                    closeWindow();
                });
            }

            @Override
            public void onDisposed() {
                cancleVideo("通话结束，ice连接失败", 82);
                MessageContent msgContent = new MessageContent();
                msgContent.setMsgString("视频时长  " + cc_duration.getText());
                mConversationUtils.sendFriendMessageAndSave(msgContent, 45, Integer.parseInt(destid), 45);
                disConnect();
                closeWindow();
                ToastUtils2.show("连接失败，请稍后重试");
            }
        });

        manager.init(getApplicationContext(), rootEglBase);
    }

    /**
     * 开始计时
     */
    private void startTime() {
        // The base is moved back by the time already elapsed, so the display starts at that
        // elapsed time. Called right after onReady sets startTime, the difference is about 0 and
        // it shows 00:00. If startTime were 5000 ms earlier, the base would be 5 s back and it
        // would show 00:05.
        if (cc_duration != null) {
            cc_duration.setVisibility(View.VISIBLE);
            cc_duration.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime));
            cc_duration.start();
        }
    }

    /**
     * 摄像头开启的显示
     */
    private void toggleOpenCamera(boolean enableCamera) {
        // Both branches hide the camera buttons and show hands-free; only the icon on
        // wr_swite_open_camera differs.
        if (enableCamera) {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.webrtc_open_camera_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_swite_open_camera.setCompoundDrawables(null, drawable, null, null);
            wr_swite_open_camera.setVisibility(View.GONE);
            wr_switch_camera.setVisibility(View.GONE);
            wr_hand_free.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.webrtc_open_camera_press);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_swite_open_camera.setCompoundDrawables(null, drawable, null, null);
            wr_swite_open_camera.setVisibility(View.GONE);
            wr_switch_camera.setVisibility(View.GONE);
            wr_hand_free.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 扬声器开启的显示
     */
    private void toggleSp(boolean enableSpeaker) {
        if (enableSpeaker) {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.webrtc_hands_free);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_hand_free.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.webrtc_hands_free_default);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45.0F));
            }
            wr_hand_free.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * 发送消息，通知对方
     */
    public void callFreind() {
        // The invite text is "<currentUserId>_<destid>", sent as type 81 for video and 80 for
        // audio. When getTask calls this, it runs on the Timer thread.
        MessageContent content = new MessageContent();
        content.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
        if (videoEnable) {
            mConversationUtils.sendFriendMessage(content, 81, Integer.parseInt(destid));
        } else {
            mConversationUtils.sendFriendMessage(content, 80, Integer.parseInt(destid));
        }
        if (mPlayer == null) {
            mPlayer = MediaPlayer.create(this, R.raw.music_calllink2);
            mPlayer.start();
        }
    }


    /**
     * Sends text s to the peer with the given message type and clears the global live flag; it
     * does not tear down anything.
     */
    public void cancleVideo(String s, int type) {
        BaseApp.isLive = false;
        MessageContent content = new MessageContent();
        content.setMsgString(s);
        mConversationUtils.sendFriendMessage(content, type, Integer.parseInt(destid));
    }

    /**
     * 关闭窗口
     */
    public void closeWindow() {
        // WindowManager.removeView throws when the view is no longer attached, so this must run
        // only once per window. It ends with stopSelf, and onDestroy then unregisters from
        // EventBus and releases the wake lock.
        wm.removeView(view);
        BaseApp.isLive = false;
        BaseApp.serviceIsLive = false;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        hideFloatBox();
    }

    /**
     * 挂断通话
     */
    public void hangUp() {
        // The ringback is stopped before disConnect releases and nulls the player.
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

    public void hideFloatBox() {
        stopSelf();
    }

    /**
     * 收到消息，拒绝、同意等功能
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer event) {
        if (event == 1004) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        //            "拒绝视频通话"
        if (event == 83) {
            MessageContent msgContent = new MessageContent();
            msgContent.setMsgString("拒绝通话");
            mConversationUtils.sendFriendMessageAndSave(msgContent, 45, Integer.parseInt("" + destid), 45);
            BaseApp.isLive = false;
            mPlayer.stop();
            disConnect();
            closeWindow();
            //            "同意视频通话"
        } else if (event == 85) {
            // Accepted. The call panel and the connecting animation are shown, and the chronometer
            // waits for CallManager's onReady.
            BaseApp.isLive = true;
            ll_layout.setVisibility(View.GONE);
            outgoingActionContainer.setVisibility(View.GONE);
            rel_call.setVisibility(View.VISIBLE);
            mPlayer.stop();
            setTimeTip();
            //             "挂断视频通话"
        } else if (event == 86) {
            MessageContent msgContent = new MessageContent();
            msgContent.setMsgString("视频时长  " + cc_duration.getText());
            mConversationUtils.sendFriendMessageAndSave(msgContent, 45, Integer.parseInt("" + destid), 45);
            BaseApp.isLive = false;
            disConnect();
            closeWindow();
        } else if (event == 185) {
            BaseApp.isLive = false;
            disConnect();
            closeWindow();
        } else if (event == 87) {
            // 忙碌视频挂断
            BaseApp.isLive = false;
            ToastUtils2.show("对方正在通话中");
            mPlayer.stop();
            disConnect();
            closeWindow();
        } else if (event == 88) {
            //关闭摄像头
            wr_swite_open_camera.setVisibility(View.GONE);
            wr_switch_camera.setVisibility(View.GONE);
            wr_hand_free.setVisibility(View.VISIBLE);
            remote_view_render.setVisibility(View.GONE);
            local_view_render.setVisibility(View.GONE);
            headBackground.setVisibility(View.VISIBLE);
            ll_layout_.setVisibility(View.VISIBLE);
            ll_layout.setVisibility(View.GONE);
        } else if (event == 93) {
            BaseApp.isLive = false;
            mPlayer.stop();
            disConnect();
            closeWindow();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound; it is used only through startService.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registered in onCreate, which runs before the first onStartCommand; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApp.isLive = false;
        task = null;
        EventBus.getDefault().unregister(this);
        wakeLock.release();
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The three setup calls must stay in this order: the window, then the views and call, then
        // the listeners. START_NOT_STICKY means the system does not restart the service with a
        // null intent after killing it.
        BaseApp.serviceIsLive = true;
        destid = intent.getStringExtra("destid");
        videoEnable = intent.getBooleanExtra("videoEnable", false);

        //获取电源管理器对象
        PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright during the call, and
        // ON_AFTER_RELEASE keeps it on for a short time after the release in onDestroy.
        wakeLock = pm.newWakeLock
                (PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "yunxin");
        wakeLock.acquire();
        showFloatingWindow();
        initViews();
        initListener();
        // Service被终止后的行为
        return START_NOT_STICKY;
    }

    public void switchCamera() {
        manager.switchCamera();
    }

    /**
     * Reuses an existing task and Timer when they are set, and otherwise creates new ones. The
     * first run happens immediately, then one every second.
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
     * Enables or disables whichever tracks are known, and hides both renderers whichever way the
     * flag goes.
     */
    public void toggleCamera(boolean enable) {//打开或关闭摄像机
        if (_localVideoTrack != null) {
            _localVideoTrack.setEnabled(enable);
        }
        if (_remoteVideoTrack != null) {
            _remoteVideoTrack.setEnabled(enable);
        }
        remote_view_render.setVisibility(View.GONE);
        local_view_render.setVisibility(View.GONE);
    }

    /**
     * Delegates to CallManager, which disConnect releases and nulls.
     */
    public void toggleMic(boolean enable) { //打开或关闭麦克风
        manager.setMicEnabled(enable);
    }

    /**
     * Changes the actual audio route; the icon is handled separately by toggleSp.
     */
    public void toggleSpeaker(boolean enable) {//打开或关闭扬声器
        manager.setSpeakerEnabled(enable);
    }

}
