/*
 * Runs an active voice or video call screen on top of the shared CallManager. initView marks the
 * app as in a call, reads whether video is on and the peer id, and puts a CallReceiveFragment in
 * place for the controls. For video it also sets up two SurfaceViewRenderers, fed through
 * ProxyVideoSink objects whose targets can be swapped. startCall registers stream and failure
 * callbacks and initialises the manager once media permissions are granted. The fragment's control
 * calls go to the manager. disConnect tears everything down and sends hang-up messages to the
 * peer, unless an EventBus status 86 already said the peer hung up.
 */
package com.yx.talk.view.activitys.chat.voip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.PermissionUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.rtc.CallManager;
import com.yx.talk.rtc.ProxyVideoSink;
import com.yx.talk.rtc.VideoCallback;
import com.yx.talk.view.fragments.CallReceiveFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

@EventBusRegistered
public class ChatCallActivity extends BaseActivity implements CallReceiveFragment.CallControls {


    private SurfaceViewRenderer local_view;
    private SurfaceViewRenderer remote_view;
    private ChatMessageSender mConversationUtils;
    private String destid;
    private CallManager manager;
    private boolean videoEnable;
    private EglBase rootEglBase;

    private ProxyVideoSink localRender;
    private ProxyVideoSink remoteRender;
    /**
     * The touch point at ACTION_DOWN, used as the reference for drag offsets.
     */
    private int previewX;
    private int previewY;
    /**
     * The last move coordinates. They stay at 0 when no move event arrived, which is how a tap is
     * told apart from a drag.
     */
    private int moveX;
    private int moveY;
    /**
     * True while local frames go to remote_view and remote frames go to local_view.
     */
    private boolean isSwappedFeeds;
    /**
     * onBaseEvent sets this to the peer-hung-up text, and disConnect compares against it to skip
     * notifying a peer who already left.
     */
    private String isStatu = "通话结束";

    @Override
    protected void onDestroy() {
        // Clears the in-call flag set in initView.
        BaseApp.isLive = false;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean handleLocalTouch(View view, MotionEvent event) {
        // Drags the local preview by editing its margins and treats a touch with no move as a
        // click. For example, a down at (100,200) then a move to (130,180) adds 30 to leftMargin
        // and subtracts 20 from topMargin.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下的时候记录下坐标
                previewX = (int) event.getX();
                previewY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                RelativeLayout.LayoutParams vp = (RelativeLayout.LayoutParams) local_view.getLayoutParams();
                // The parent alignment rules are cleared so the left and top margins alone decide
                // where the view sits.
                vp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                vp.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
                vp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                vp.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                int l = vp.leftMargin + (x - previewX);
                int t = vp.topMargin + (y - previewY);

                vp.leftMargin = l;
                vp.topMargin = t;
                view.setLayoutParams(vp);
                break;

            case MotionEvent.ACTION_UP://松开的时候，判断如果moveX，moveY有一个不为0，就没有触发点击
                // A touch with no move performs a click, which local_view's click listener turns
                // into a feed swap. The values are then reset so the next touch starts from zero.
                if (moveX == 0 && moveY == 0) {
                    view.performClick();
                }
                moveX = 0;
                moveY = 0;
                break;
        }
        return true;
    }

    private void swapFeeds(View view) {
        setSwappedFeeds(!isSwappedFeeds);
    }

    private void disConnect(String flag) {
        // Messages go out only when the peer did not hang up first. They are a status 86 with the
        // body currentUser_destid and a flagged text notice, both sent to destid, which must parse
        // as an int.
        if (!isStatu.equals("对方挂断")) {
            MessageContent content = new MessageContent();
            content.setMsgString(ChatUtils.getCurrentUserId() + "_" + destid);
            mConversationUtils.sendFriendMessage(content, 86, Integer.parseInt(destid));
            MessageContent content1 = new MessageContent();
            String str_hander = getResources().getString(R.string.friend_video_call_handRelease);
            content1.setMsgString(str_hander);
            mConversationUtils.sendFriendMessageWithFlag(content1,34,Integer.parseInt(destid));

        }
        // manager is released and nulled without a check. So this method must run only after
        // startCall and at most once, and the toggle methods also need manager to be non-null.
        manager.release();
        manager = null;

        // The sinks are detached before the renderers are released, so no frame is delivered into
        // a released view.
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
        finishActivity();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // Dragging is wired only for video calls, since local_view is looked up only then.
        if (videoEnable) {
            local_view.setOnTouchListener((view, event) -> handleLocalTouch(view,event));
        }
    }

    private void initVar() {
        // destid is the peer's user id, and every outgoing message later parses it as an int.
        videoEnable = getIntent().getBooleanExtra("videoEnable", false);
        destid = getIntent().getStringExtra("destid");
        mConversationUtils = new ChatMessageSender(this);
        // The controls fragment learns whether this is a video call through its arguments.
        replaceFragment(new CallReceiveFragment(), videoEnable);

        // One EGL context is shared by both renderers and the call manager, so it is created
        // before any of them.
        rootEglBase = EglBase.create();
        if (videoEnable) {
            //视频聊天视图初始化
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
            // Starts swapped, sending the local camera into remote_view until remote video arrives
            // in onAddStream.
            setSwappedFeeds(true /* isSwappedFeeds */);
            // The clicks come from the tap path in handleLocalTouch.
            local_view.setOnClickListener(this::swapFeeds);
        }
        startCall();
    }

    public static void openActivity(Activity activity,String userId,boolean videoEnable){
        // initVar reads both extras back: videoEnable and destid.
        Intent intent = new Intent(activity, ChatCallActivity.class);
        intent.putExtra("videoEnable", videoEnable);
        intent.putExtra("destid", userId);
        activity.startActivity(intent);
    }

    private void replaceFragment(Fragment fragment, boolean videoEnable) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("videoEnable", videoEnable);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, fragment).commit();
    }

    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        // Both sinks must exist, so this is valid only for video calls.
        localRender.setTarget(isSwappedFeeds ? remote_view : local_view);
        remoteRender.setTarget(isSwappedFeeds ? local_view : remote_view);
    }

    private void startCall() {
        manager = CallManager.getInstance();
        manager.setCallback(new VideoCallback() {
            @Override
            public void onRemoveStream(MediaStream stream, String socketId) {
                // The stream's first video track is sent to localRender, and for a video call it
                // is also enabled.
                if (stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).addSink(localRender);//本地视频地址
                }
                if (videoEnable && stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).setEnabled(true);
                }
            }

            @Override
            public void onAddStream(MediaStream stream, String socketId) {
                // The first video track is sent to remoteRender. For video calls it is enabled and
                // the feeds are unswapped on the UI thread, so remote video goes to remote_view
                // and the local camera back to local_view.
                if (stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).addSink(remoteRender);//对方视频地址
                }
                if (videoEnable && stream.videoTracks.size() > 0) {

                    stream.videoTracks.get(0).setEnabled(true);
                    runOnUiThread(() -> restoreLocalFeed());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Teardown touches views, so it is posted to the UI thread.
                runOnUiThread(() -> endCallAndFinish());
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onDisposed() {
            }

            private void restoreLocalFeed() {
                setSwappedFeeds(false /* isSwappedFeeds */);
            }

            private void endCallAndFinish() {
                // End the call and close this screen
                disConnect("1");
                finish();
            }
        });
        // manager.init runs here only when no permission request was needed.
        if (!PermissionUtils.requestMediaPermissions(this)) {
            // Otherwise started from onRequestPermissionsResult
            manager.init(getApplicationContext(),rootEglBase);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_call;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set before the call is built; onDestroy or cancleVideo clears it.
        BaseApp.isLive = true;
        initVar();
        initListener();
    }

    public void cancleVideo(String content, int videoState) {
        // Clears the in-call flag, then sends content to the peer as a message whose type is
        // videoState.
        BaseApp.isLive = false;
        MessageContent messageContent = new MessageContent();
        messageContent.setMsgString(content);
        mConversationUtils.sendFriendMessage(messageContent, videoState, Integer.parseInt(destid));
    }

    /**
     * Sends the hang-up messages unless the peer hung up first, then tears down and closes the
     * screen.
     */
    public void hangUp() {
        disConnect("2");
        finish();
    }

    public void toggleSpeaker(boolean isOff) {
        // Passes the flag unchanged to the manager's speaker setting. manager must still be
        // non-null, so this cannot run after disConnect.
        manager.setSpeakerEnabled(isOff);
    }

    public void toggleMic(boolean isOpen) {
        manager.setMicEnabled(isOpen);
    }

    public void switchCamera() {
        manager.switchCamera();

    }


    /**
     * 接收通话状态，86 表示对方挂断
     *
     * @param videoState 通话状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer videoState) {
        // Only records the state. The call keeps running until the user hangs up or the manager
        // reports a failure.
        if (videoState == 86) {
            isStatu = "对方挂断";
        }
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any single denied permission closes the screen without initialising the manager.
        for (int i = 0; i < permissions.length; i++) {
            new StringBuilder().append("[Permission] ").append(permissions[i]).append(" is ")
                    .append(grantResults[i] == PackageManager.PERMISSION_GRANTED ? "granted" : "denied")
                    .toString();
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }
        // Reached only when every permission was granted.
        manager.init(getApplicationContext(),rootEglBase);
    }


}
