/*
 * Runs a one-to-one call screen with a friend. onCreate reads the target id and call-mode extras
 * from the Intent and shows the friend's name and avatar. After a permission grant, or directly
 * when opened with the floating-view flag, it calls init, which wires the WebRTC renderers,
 * signals the friend through ChatMessageSender and starts CallManager. For outgoing calls a
 * ringtone plays while a one-second Timer task counts toward a 30-second automatic hang-up.
 * Integer EventBus events move the call between ringing, connected and ended; the isState string
 * then decides in disConnect which closing messages are sent before exitRoom tears everything
 * down.
 */
package com.yx.talk.view.activitys.chat.voip;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DisplayUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.OverlayPermissionUtils;
import com.base.baselib.utils.permissions.PermissionUtils;
import com.yx.talk.R;
import com.yx.talk.rtc.CallManager;
import com.yx.talk.rtc.ProxyVideoSink;
import com.yx.talk.rtc.VideoCallback;
import com.yx.talk.service.FloatingVoipService;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * 用于与好友通话
 */

@EventBusRegistered
public class CallFriendActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.incomingHangupImageView)
    ImageView incomingHangupImageView;
    @BindView(R.id.incomingAudioOnlyImageView)
    ImageView incomingAudioOnlyImageView;
    @BindView(R.id.outgoingHangupImageView)
    ImageView outgoingHangupImageView;
    @BindView(R.id.outgoingAudioOnlyImageView)
    ImageView outgoingAudioOnlyImageView;
    @BindView(R.id.connectedHangupImageView)
    ImageView connectedHangupImageView;
    @BindView(R.id.connectedAudioOnlyImageView)
    ImageView connectedAudioOnlyImageView;
    @BindView(R.id.inviteeInfoContainer)
    LinearLayout inviteeInfoContainer;
    @BindView(R.id.outgoingActionContainer)
    View outgoingActionContainer;
    @BindView(R.id.connectedActionContainer)
    View connectedActionContainer;
    @BindView(R.id.portraitImageView)
    NiceImageView portraitImageView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.descTextView)
    TextView descTextView;
    /**
     * Shared by the ringing countdown and every teardown path. A java.util.Timer that has been
     * cancelled cannot schedule again, so the countdown can start at most once per screen.
     */
    Timer timer = new Timer();
    /**
     * Seconds counted while ringing, incremented on the UI thread by task; reaching 30 abandons
     * the call.
     */
    private int recLen = 0;
    private MediaPlayer mPlayer;
    @BindView(R.id.durationTextView)
    Chronometer durationTextView;
    @BindView(R.id.layoutCamera)
    LinearLayout layoutCamera;
    /**
     * Outcome label read by disConnect. It starts as the cancelled value, so a hang-up before any
     * connect event takes the code-82 path with the failed-call notice; onBaseEvent moves it to
     * the ended or remote-hangup values.
     */
    private String isState = "已取消";
    //声音
    @BindView(R.id.layoutOutgoingAudio)
    LinearLayout layoutOutgoingAudio;
    @BindView(R.id.switchHandFreeImageView)
    ImageView switchHandFreeImageView;
    @BindView(R.id.switchVoiceImageview)
    ImageView switchVoiceImageview;
    @BindView(R.id.switchCameraImageView)
    ImageView switchCameraImageView;
    @BindView(R.id.layoutHand)
    LinearLayout layoutHand;
    @BindView(R.id.audioLayout)
    LinearLayout audioLayout;
    @BindView(R.id.acceptImageView)
    ImageView acceptImageView;
    @BindView(R.id.acceptLinearLayout)
    LinearLayout acceptLinearLayout;
    @BindView(R.id.hangupLinearLayout)
    LinearLayout hangupLinearLayout;
    @BindView(R.id.minimizeImageView)
    ImageView minimizeImageView;
    /**
     * 是否开启麦克风
     */
    private boolean enableMic = true;
    /**
     * 是否是扬声器
     */
    private boolean enableSpeaker = false;
    /**
     * Flipped by both camera buttons before toggleOpenCamera and toggleCamera run, so the first
     * click passes false.
     */
    private boolean enableCamera = true;

    //执行倒计时
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Each tick from the Timer thread is posted to the UI thread, so recLen, the player
            // and disConnect's view and message work all run on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen = recLen + 1;
                    if (recLen < 0) {
                        timer.cancel();
                    }

                    //时长超过30秒
                    if (recLen >= 30) {//自动挂断
                        BaseApp.isLive =false;
                        timer.cancel();//取消倒计时
                        mPlayer.stop();

                        isState = "已取消";
                        disConnect();

                    }
                }
            });
        }
    };
    /**
     * Proxy sinks fed by the video tracks. setSwappedFeeds points each one at one of the two
     * SurfaceViewRenderers, and exitRoom clears their targets. Both are created only in init's
     * outgoing branch.
     */
    private ProxyVideoSink localRender;
    private ProxyVideoSink remoteRender;
    private Unbinder unbinder;
    private ImFriendEntivity mFriendEntivity;
    private ChatMessageSender messageSender;
    private String targetId;
    private boolean isOutgoing;
    private boolean isAudioOnly;
    private boolean isFromFloatingView;
    /**
     * True when local frames are drawn in remoteViewRender and remote frames in localViewRender.
     */
    private boolean isSwappedFeeds;
    @BindView(R.id.localViewRender)
    SurfaceViewRenderer localViewRender;
    @BindView(R.id.remoteViewRender)
    SurfaceViewRenderer remoteViewRender;
    private EglBase rootEglBase;
    private CallManager callManager;
    /**
     * _localVideoTrack is filled in onRemoveStream and _remoteVideoTrack in onAddStream;
     * toggleCamera switches both, skipping any that is still null.
     */
    private VideoTrack _localVideoTrack;
    private VideoTrack _remoteVideoTrack;

    /**
     * Intent extra keys shared by openActivity, onCreate and the service Intent built in
     * showFloatingView.
     */
    public static final String EXTRA_AUDIO_ONLY = "audioOnly";
    public static final String EXTRA_TARGET = "targetId";
    public static final String EXTRA_FROM_FLOATING_VIEW = "fromFloatingView";
    public static final String EXTRA_MO = "isOutGoing";

    /**
     * Each click on localViewRender flips which renderer shows which feed.
     */
    private void toggleSwappedFeeds(View v) {
        setSwappedFeeds(!isSwappedFeeds);
    }


    /**
     * Returns true when the overlay can be shown; below Android M no check is made. From M on it
     * records that the overlay was requested. If permission is still missing, it shows a toast,
     * opens the request flow and returns false so showFloatingView stops.
     */
    private boolean checkOverlayPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            OverlayPermissionUtils.setOverlayRequested(this, true);
            if (!OverlayPermissionUtils.hasOverlayPermission(this)) {
                Toast.makeText(this, "需要悬浮窗权限", Toast.LENGTH_LONG).show();
                OverlayPermissionUtils.requestOverlayPermission(this);
                return false;
            }
        }

        return true;
    }

    /**
     * Callback from PermissionUtils.requestPermissionsCompat. A result of 0 starts the call with
     * the values read from the Intent; any other value closes the screen with the usual exit
     * animation.
     */
    private void onPermissionResult(Integer result) {
        if (result == 0) {
            init(targetId, isOutgoing, isAudioOnly, false);
        } else {
            finish();
            overridePendingTransition(R.anim.camera_close, R.anim.bottom_quit);
        }
    }

    /**
     * Sends closing signals chosen by isState, then always tears down through exitRoom. The ended
     * state sends code 86 plus the success notice, and the cancelled state sends code 82 plus the
     * failed notice. The remote-hangup state sends nothing, and any other value sends only the
     * success notice. Notices go with flag 34, and targetId must parse as an int.
     */
    private void disConnect() {
        MessageContent messageContent1 = new MessageContent();
        if (isState.equals("通话结束")) {
            cancleVideo("", 86);
            messageContent1.setMsgString(getResources().getString(R.string.shared_call_success));
            messageSender.sendFriendMessageWithFlag(messageContent1, 34, Integer.parseInt(targetId));
        } else if (isState.equals("已取消")) {
            cancleVideo("", 82);
            messageContent1.setMsgString(getResources().getString(R.string.shared_call_failed));
            messageSender.sendFriendMessageWithFlag(messageContent1, 34, Integer.parseInt(targetId));
        } else if (isState.equals("对方挂断")) {

        } else {
            messageContent1.setMsgString(getResources().getString(R.string.shared_call_success));
            messageSender.sendFriendMessageWithFlag(messageContent1, 34, Integer.parseInt(targetId));
        }
        exitRoom();
    }

    /**
     * Shared teardown: it stops the Timer and releases CallManager, dropping the reference. It
     * detaches both proxy sinks before releasing the SurfaceViewRenderers, so frames stop reaching
     * the views first, then finishes with the close animation. callManager must be non-null on
     * entry, which requires init to have run and this method not to have run yet.
     */
    private void exitRoom() {
        timer.cancel();
        callManager.release();
        callManager = null;
        if (localRender != null) {
            localRender.setTarget(null);
            localRender = null;
        }
        if (remoteRender != null) {
            remoteRender.setTarget(null);
            remoteRender = null;
        }
        if (localViewRender != null) {
            localViewRender.release();
            localViewRender = null;
        }
        if (remoteViewRender != null) {
            remoteViewRender.release();
            remoteViewRender = null;
        }
        finish();
        overridePendingTransition(R.anim.camera_close, R.anim.bottom_quit);
    }


    /**
     * 全屏显示 但是注意NavigationBar 一样存在于底部 一起被隐藏
     *
     * @return int
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static int getSystemUiVisibility() {
        //获取当前系统的SDK版本号
        int flags = 0;
        // From KITKAT on, IMMERSIVE_STICKY lets an edge swipe show the bars only briefly before
        // they hide again; older versions just hide the status and navigation bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        return flags;
    }

    /**
     * Sets up the call. Only an outgoing call prepares both renderers, creates the proxy sinks and
     * starts with the feeds swapped. It also sends the invitation, plays the ringtone and starts
     * the countdown. The invitation payload is currentUserId_targetId, for example user 7 calling
     * "42" sends "7_42", with code 81 when audio-only and 80 otherwise. Every path then installs
     * the CallManager callback and calls CallManager.init with the shared EglBase. The parameters
     * shadow the fields of the same names.
     */
    private void init(String targetId, boolean isOutgoing, boolean isAudioOnly, boolean isFromFloatingView) {

        if (isOutgoing) {
            localViewRender.init(rootEglBase.getEglBaseContext(), null);
            localViewRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            localViewRender.setZOrderMediaOverlay(true);

            localViewRender.setMirror(true);
            localRender = new ProxyVideoSink();
            remoteViewRender.init(rootEglBase.getEglBaseContext(), null);
            remoteViewRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            remoteViewRender.setMirror(true);
            remoteRender = new ProxyVideoSink();
            // Starts swapped: the local camera goes to remoteViewRender and remote frames to
            // localViewRender.
            setSwappedFeeds(true /* isSwappedFeeds */);
            localViewRender.setOnClickListener(v -> toggleSwappedFeeds(v));
            MessageContent messageContent = new MessageContent();
            String mStream = ChatUtils.getCurrentUserId() + "_" + targetId;
            messageContent.setMsgString(mStream);
            if (isAudioOnly) {
                messageSender.sendFriendMessage(messageContent, 81, Integer.parseInt(targetId));
            } else {

                messageSender.sendFriendMessage(messageContent, 80, Integer.parseInt(targetId));
            }
            BaseApp.videoEnable = isAudioOnly;
            // The ringtone player is created only on this outgoing path.
            mPlayer = MediaPlayer.create(this, R.raw.musick);
            mPlayer.start();
            time();
        }

        callManager = CallManager.getInstance();
        callManager.setCallback(new VideoCallback() {
            @Override
            public void onReady() {

            }

            @Override
            public void onAddStream(final MediaStream stream, String streamId) {
                // The first remote video track feeds remoteRender, which forwards frames to
                // whichever view setSwappedFeeds chose; the stream is also kept in
                // BaseApp._remoteStream.
                if (stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).addSink(remoteRender);
                }
                List<VideoTrack> videoTracks = stream.videoTracks;
                if (videoTracks.size() > 0) {
                    _remoteVideoTrack = videoTracks.get(0);

                }
                BaseApp._remoteStream = stream;
                // When the call is audio-only but the stream carries video, the track is enabled
                // and the feeds are un-swapped; runOnUiThread is used because setSwappedFeeds
                // touches views.
                if (isAudioOnly && stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).setEnabled(true);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSwappedFeeds(false /* isSwappedFeeds */);
                        }
                    });

                }
            }

            @Override
            public void onRemoveStream(MediaStream stream, String streamId) {
                // The first video track of the removed stream is kept as _localVideoTrack and
                // attached to localRender, so toggleCamera can switch it later.
                List<VideoTrack> videoTracks = stream.videoTracks;
                if (videoTracks.size() > 0) {
                    _localVideoTrack = videoTracks.get(0);

                }
                if (stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).addSink(localRender);
                }
                if (isAudioOnly && stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).setEnabled(true);
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure is routed to disConnect on the UI thread, which sends the closing
                // messages for the current isState and exits.
                runOnUiThread(new Runnable() {
                    public void run() {
                        disConnect();
                    }
                });

            }

            @Override
            public void onDisposed() {

            }
        });
        // init runs after the callback is set, so events raised during setup reach this screen.
        callManager.init(getApplicationContext(), rootEglBase);
    }

    /**
     * Starts the call screen for targetId with the floating-view flag false; onCreate reads these
     * extras back.
     */
    public static void openActivity(Activity activity, String targetId, boolean audioOnly, boolean isOutgoing) {

        Intent intent = new Intent(activity, CallFriendActivity.class);
        intent.putExtra(EXTRA_AUDIO_ONLY, audioOnly);
        intent.putExtra(EXTRA_TARGET, targetId);
        intent.putExtra(EXTRA_MO, isOutgoing);
        intent.putExtra(EXTRA_FROM_FLOATING_VIEW, false);
        if (activity instanceof Activity) {
            activity.startActivity(intent);
        } else {
            // 来自非 Activity 的 Context，例如 Application Context，需要加入 Task 栈的判断参数
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }



    /**
     * Routes the two proxy sinks. When swapped, local frames go to remoteViewRender and remote
     * frames to localViewRender; otherwise each goes to its own view. Requires localRender and
     * remoteRender to be non-null.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        localRender.setTarget(isSwappedFeeds ? remoteViewRender : localViewRender);
        remoteRender.setTarget(isSwappedFeeds ? localViewRender : remoteViewRender);
    }

    /**
     * Passes the call details to FloatingVoipService and closes this screen, or does nothing while
     * overlay permission is missing. Unlike exitRoom, it releases neither CallManager nor the
     * renderers. onCreate stops that service when the screen is opened with the floating-view
     * flag.
     */
    private void showFloatingView() {
        if (!checkOverlayPermission()) {
            return;
        }

        Intent intent = new Intent(this, FloatingVoipService.class);
        intent.putExtra(EXTRA_TARGET, targetId);
        intent.putExtra(EXTRA_AUDIO_ONLY, isAudioOnly);
        intent.putExtra(EXTRA_MO, isOutgoing);
        startService(intent);
        finish();
        overridePendingTransition(R.anim.camera_close, R.anim.bottom_quit);

    }

    //关闭和开启摄像头
    private void toggleOpenCamera(boolean isCamera) {
        // Only the icon depends on isCamera: true shows the cancel icon and false the open icon.
        // Both branches apply the same layout visibility, hiding the outgoing-audio and camera
        // rows and showing the hand-free row.
        if (isCamera) {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.phone_ic_cancle);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
            }
            outgoingAudioOnlyImageView.setImageDrawable(drawable);
            layoutOutgoingAudio.setVisibility(View.INVISIBLE);
            layoutCamera.setVisibility(View.GONE);
            layoutHand.setVisibility(View.VISIBLE);

        } else {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.phone_ic_open);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
            }
            outgoingAudioOnlyImageView.setImageDrawable(drawable);
            layoutOutgoingAudio.setVisibility(View.INVISIBLE);
            layoutCamera.setVisibility(View.GONE);
            layoutHand.setVisibility(View.VISIBLE);
        }


    }

    //扬声器和听筒
    private void toggleSp(boolean isSp) {
        // Only the hand-free icon changes here; true shows the speaker-on image. toggleSpeaker
        // does the audio routing.
        if (isSp) {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.phone_ic_speaker_open);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
            }
            switchHandFreeImageView.setImageDrawable(drawable);

        } else {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.phone_ic_cancle_signal);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
            }
            switchHandFreeImageView.setImageDrawable(drawable);
        }


    }

    /**
     * Clears BaseApp.isLive and sends media as the payload with the given code to targetId;
     * disConnect passes an empty payload with 86 or 82.
     */
    public void cancleVideo(String media, int code) {
        BaseApp.isLive =false;
        MessageContent messageContent1 = new MessageContent();
        messageContent1.setMsgString(media);
        messageSender.sendFriendMessage(messageContent1, code, Integer.parseInt(targetId));
    }

    /**
     * Cancels the ringing task rather than the Timer, which stops the timeout. Setting it to null
     * keeps a second hang-up from cancelling it again. mPlayer may be null; it is created only in
     * init's outgoing branch.
     */
    public void hangUp() {//挂断
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (mPlayer != null) {
            mPlayer.stop();
        }

        // disConnect then picks the messages from isState, and through exitRoom it also cancels
        // the Timer.
        disConnect();
    }


    /**
     * Receives Integer events on the main thread. 83 (refused) and 87 (busy, with a toast) stop
     * the ringtone and leave through exitRoom, so no closing message is sent. 86 records the
     * remote hang-up and leaves. 85 switches to the connected controls and shows the minimize
     * button. 84 makes the same state change without touching the layout and stamps
     * BaseApp.voipdestid with the current time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer integer) {
        if (integer == 83) {//取消
            isState = "对方拒绝接通";
            mPlayer.stop();

            exitRoom();
        } else if (integer == 85) {//接通
            inviteeInfoContainer.setVisibility(View.GONE);
            outgoingActionContainer.setVisibility(View.GONE);
            minimizeImageView.setVisibility(View.VISIBLE);
            connectedActionContainer.setVisibility(View.VISIBLE);
            // With the ended value, a later hang-up sends code 86 and the success notice instead
            // of the cancel path; cancelling the Timer stops the 30-second hang-up.
            isState = "通话结束";
            mPlayer.stop();

            timer.cancel();//取消倒计时
        } else if (integer == 84) {
            isState = "通话结束";
            mPlayer.stop();
            timer.cancel();
            BaseApp.voipdestid =System.currentTimeMillis();

        } else if (integer == 86) {//对方挂断
            isState = "对方挂断";
            exitRoom();
        } else if (integer == 87) {//对方正在通话中（忙）
            ToastUtils2.showToast("对方正在通话中");
            mPlayer.stop();

            exitRoom();
        }
    }

    /**
     * Dispatches clicks by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.img_hangup_outgoing: {
                hangUp();
                break;
            }
            // Camera toggle: it flips enableCamera, updates the icon and switches both known video
            // tracks. It then sends code 88 with currentUserId_targetId to the friend.
            case R.id.img_audio_only_outgoing: {
                //开启或关闭摄像头
                enableCamera = !enableCamera;
                toggleOpenCamera(enableCamera);
                toggleCamera(enableCamera);
                inviteeInfoContainer.setVisibility(View.VISIBLE);
                MessageContent messageContent1 = new MessageContent();
                String mStream = ChatUtils.getCurrentUserId() + "_" + targetId;
                messageContent1.setMsgString(mStream);
                messageSender.sendFriendMessage(messageContent1, 88, Integer.parseInt(targetId));
                break;
            }

            case R.id.img_hangup_connected: {//挂断
                hangUp();

                break;
            }
            case R.id.img_audio_only_connected: {
                // The icon follows the new enableMic value before CallManager is updated: true
                // shows the close-microphone image, false the open one.
                enableMic = !enableMic;
                if (enableMic) {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.phone_ic_microphone_close);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
                    }
                    connectedAudioOnlyImageView.setImageDrawable(drawable);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.phone_ic_microphone_open);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f), DisplayUtils.getInstance(BaseApp.getInstance()).dpToPx(45f));
                    }
                    connectedAudioOnlyImageView.setImageDrawable(drawable);
                }
                toggleMic(enableMic);
                break;
            }

            case R.id.img_minimize: {
                showFloatingView();
                break;
            }

            // enableSpeaker starts false, so the first click turns the speaker on.
            case R.id.switchHandFreeImageView://切换扬声器
                enableSpeaker = !enableSpeaker;
                toggleSp(enableSpeaker);
                toggleSpeaker(enableSpeaker);
                break;
            // Same sequence as the outgoing camera button, including the code-88 message.
            case R.id.switchVoiceImageview:
                enableCamera = !enableCamera;

                toggleOpenCamera(enableCamera);
                toggleCamera(enableCamera);
                inviteeInfoContainer.setVisibility(View.VISIBLE);
                MessageContent messageContent2 = new MessageContent();
                String mStream1 = ChatUtils.getCurrentUserId() + "_" + targetId;
                messageContent2.setMsgString(mStream1);
                messageSender.sendFriendMessage(messageContent2, 88, Integer.parseInt(targetId));
                break;
            case R.id.img_switch_camera:
                switchCamera();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏设置
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Hides the status and navigation bars; the window flags above keep the screen on and let
        // the call show over the lock screen.
        getWindow().getDecorView().setSystemUiVisibility(getSystemUiVisibility());

        setContentView(R.layout.activity_call);

        unbinder = ButterKnife.bind(this);
        // Registration depends on the EventBusRegistered annotation, and onDestroy checks it again
        // so register and unregister stay paired.
        if (getClass().isAnnotationPresent(EventBusRegistered.class)) {
            EventBus.getDefault().register(this);
        }
        // Set for the life of the call; cancelVideo and the timeout clear it.
        BaseApp.isLive =true;
        Intent intent = getIntent();
        targetId = intent.getStringExtra(EXTRA_TARGET);
        isFromFloatingView = intent.getBooleanExtra(EXTRA_FROM_FLOATING_VIEW, false);
        isOutgoing = intent.getBooleanExtra(EXTRA_MO, false);
        isAudioOnly = intent.getBooleanExtra(EXTRA_AUDIO_ONLY, false);
        messageSender = new ChatMessageSender(this);
        // One EglBase per screen, shared through BaseApp.rootEglBase and handed to CallManager and
        // both renderers.
        rootEglBase = EglBase.create();
        BaseApp.rootEglBase = rootEglBase;

        // getFriendItem must return an entry for targetId. A non-empty remark is shown instead of
        // the name.
        mFriendEntivity = ImFriendDao.getInstance().getFriendItem(targetId);

        if (mFriendEntivity.getRemark().equals("")) {
            nameTextView.setText(mFriendEntivity.getName());
        } else {
            nameTextView.setText(mFriendEntivity.getRemark());
        }

        //头像
        ImageLoader.load(getApplicationContext(), mFriendEntivity.getHeadUrl(), portraitImageView);
        // Opened from the floating view, it stops the service and runs init as not outgoing, so no
        // invitation, ringtone or countdown starts again. Otherwise, permissions are requested
        // first.
        if (isFromFloatingView) {
            stopService(new Intent(this, FloatingVoipService.class));
            init(targetId, false, isAudioOnly, false);
        } else {
            // When isAudioOnly is true, RECORD_AUDIO and CAMERA are both requested; otherwise
            // RECORD_AUDIO alone.
            PermissionUtils.requestPermissionsCompat(this,
                    isAudioOnly ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA} : new String[]{Manifest.permission.RECORD_AUDIO},
                    result -> onPermissionResult(result));
        }


        // Listeners are attached after ButterKnife binding, because the bound fields are null
        // before it.
        outgoingHangupImageView.setOnClickListener(this::onClick);
        outgoingAudioOnlyImageView.setOnClickListener(this::onClick);
        connectedHangupImageView.setOnClickListener(this::onClick);
        connectedAudioOnlyImageView.setOnClickListener(this::onClick);
        switchCameraImageView.setOnClickListener(this::onClick);
        minimizeImageView.setOnClickListener(this::onClick);


    }


    @Override
    protected void onDestroy() {
        if (getClass().isAnnotationPresent(EventBusRegistered.class)) {
            EventBus.getDefault().unregister(this);
        }
        // Timer.cancel() may be called again after exitRoom. This also stops the countdown when
        // the screen closes without any teardown path having run.
        timer.cancel();
        // The player is released only here; the other paths just stop it.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Delegates to CallManager, which is null once exitRoom has run.
     */
    public void switchCamera() {
        callManager.switchCamera();
    }

    /**
     * Starts the ringing countdown, first tick after 1000 ms and then every 1000 ms. A TimerTask
     * can be scheduled only once, so a second call throws IllegalStateException.
     */
    public void time() {
        timer.schedule(task, 1000, 1000); // timeTask
    }

    /**
     * Enables or disables whichever stored tracks exist, then paints both renderers' backgrounds
     * black.
     */
    public void toggleCamera(boolean enabled) {
        if (_localVideoTrack != null)
            _localVideoTrack.setEnabled(enabled);
        if (_remoteVideoTrack != null)
            _remoteVideoTrack.setEnabled(enabled);
        remoteViewRender.setBackgroundColor(getResources().getColor(R.color.black));
        localViewRender.setBackgroundColor(getResources().getColor(R.color.black));
    }

    /**
     * Microphone muting is done by CallManager; onClick has already updated the icon.
     */
    public void toggleMic(boolean enabled) {

        callManager.setMicEnabled(enabled);
    }

    /**
     * Audio routing between speaker and earpiece is left to CallManager; toggleSp only changes the
     * icon.
     */
    public void toggleSpeaker(boolean enabled) {
        callManager.setSpeakerEnabled(enabled);

    }

}
