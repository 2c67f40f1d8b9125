/*
 * Starts or answers a WebRTC call through the CallManager singleton. Each entry point picks a
 * signalling URL, loads the ICE server list, connects, and then joins a room. When the caller
 * passes an empty or null string, the websocket URL falls back to the one from YunxinService.
 * callSingle adds a block-list check and a camera and microphone permission request before
 * connecting. Only callSingle and accept open a call screen, from CallManager's success callback.
 * The room name and media mode passed to joinRoom differ by entry point, so that caller and callee
 * end up in the same room.
 */
package com.yx.talk.util.toast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.http.YunxinService;
import com.base.baselib.utils.ToolsUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.yx.talk.app.YunxinApplication;
import com.yx.talk.entivity.bean.MyIceServer;
import com.yx.talk.videoAndAudio.AudioCallActivity;
import com.yx.talk.videoAndAudio.VideoCallActivity;
import com.yx.talk.view.activitys.chat.voip.ChatCallActivity;
import com.yx.talk.rtc.CallManager;
import com.yx.talk.rtc.callback.CallCallback;

import java.util.List;

public class WebrtcUtils {

    /**
     * This array is shared by every entry point. Each one rebuilds it just before calling
     * CallManager.connect.
     */
    private static MyIceServer[] iceServers;

    /**
     * Holds one TURN entry with a user name and password and one STUN entry, both over UDP. The
     * whole array is replaced, not edited, on every call.
     */
    private static void initICEServer() {
            iceServers = new MyIceServer[2];
            iceServers[0] = new MyIceServer("turn:203.0.113.10:3478?transport=udp", "root", "YOUR_TURN_PASSWORD");
            iceServers[1] = new MyIceServer("stun:203.0.113.10:3478?transport=udp");
    }

    //发起单聊，destid 是被呼叫人
    public static void callSingle(final Activity activity, String wsUrl, final String destid, final boolean videoEnable) {
        // When the peer has blocked the current user, this shows a toast and stops before any
        // permission prompt.
        if (ImFriendDao.getInstance().isBeBlack(destid)) {
            ToastUtils.show("您已被对方拉黑");
            return;
        }
        initICEServer();
        // The URL is resolved here, so the permission callback, which runs later, uses the value
        // captured at call time.
        final String finalWss = TextUtils.isEmpty(wsUrl) ? YunxinService.getInstance().getWSURL() : wsUrl;
        //先判断音视频是否有权限，没有权限则去动态申请摄像头和录音权限 请求权限
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Here permissions holds the granted ones, so a missing CAMERA entry means
                        // the camera was refused. The camera is checked first and at most one
                        // settings screen opens; for example, granted [RECORD_AUDIO] leads to the
                        // camera prompt only. A partial grant never starts the call.
                        if (!all) {
                            if (permissions!=null){
                                if (!permissions.contains(Manifest.permission.CAMERA)){
                                    ToastUtils.show("缺少相机权限");
                                    XXPermissions.startPermissionActivity(activity, new String[]{Manifest.permission.CAMERA});
                                }else{
                                    if (!permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                                        ToastUtils.show("缺少录音权限");
                                        XXPermissions.startPermissionActivity(activity, new String[]{Manifest.permission.RECORD_AUDIO});
                                    }
                                }
                            }
                            return;
                        }
                        // joinRoom is called straight after connect returns, not from onSuccess;
                        // only opening the call screen waits for onSuccess.
                        CallManager.getInstance().connect(finalWss, iceServers, new CallCallback() {
                            @Override
                            public void onSuccess() {
                                // Sets the application-wide isLive flag before opening the call
                                // screen. VideoCallActivity or AudioCallActivity is picked by
                                // videoEnable, and both get videoEnable and destid as extras.
                                YunxinApplication.isLive = true;
                                Intent intent_video;
                                if (videoEnable) {
                                    intent_video = new Intent(activity, VideoCallActivity.class);
                                } else {
                                    intent_video = new Intent(activity, AudioCallActivity.class);
                                }
                                intent_video.putExtra("videoEnable", videoEnable);
                                intent_video.putExtra("destid", destid);
                                activity.startActivity(intent_video);
                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        });
                        // The room name is the current user's id, an underscore, then the callee;
                        // for example, user "100" calling "200" joins "100_200". Mode 1 is sent
                        // for video and 0 for audio.
                        CallManager.getInstance().joinRoom(videoEnable ? 1 : 0, ToolsUtils.getMyUserId() + "_" + destid);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is false, nothing is shown and no settings screen is opened.
                        if (never) {
                            // permissions 为被拒绝的权限
                            if (permissions.contains(Manifest.permission.CAMERA)){
                                // In onDenied the list holds the denied permissions, so the camera
                                // is again handled first and at most one settings screen opens.
                                ToastUtils.show("缺少相机权限");
                                XXPermissions.startPermissionActivity(activity, new String[]{Manifest.permission.CAMERA});
                            }else{
                                if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                                    ToastUtils.show("缺少录音权限");
                                    XXPermissions.startPermissionActivity(activity, new String[]{Manifest.permission.RECORD_AUDIO});
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Answering side of callSingle. The room is built as destid + "_" + own id, so when destid is
     * the caller the name matches; for example, callee "200" answering "100" joins "100_200". On
     * connect success it opens ChatCallActivity, and it does no permission or block check.
     */
    public static void accept(final Activity activity, String wsUrl, final String destid, final boolean videoEnable) {
        final String finalWss = TextUtils.isEmpty(wsUrl) ? YunxinService.getInstance().getWSURL() : wsUrl;
        initICEServer();
        CallManager.getInstance().connect(finalWss, iceServers, new CallCallback() {
            @Override
            public void onSuccess() {
                ChatCallActivity.openActivity(activity, destid, videoEnable);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
        CallManager.getInstance().joinRoom(videoEnable ? 1 : 0, destid + "_" + ToolsUtils.getMyUserId());
    }

    /**
     * Joins a room named exactly destid, with mode 1 or 0, and opens no screen, so destid must
     * already be the full room name.
     */
    public static void audioAnswer(String wsUrl, final String destid, final boolean videoEnable) {
        final String finalWss = TextUtils.isEmpty(wsUrl) ? YunxinService.getInstance().getWSURL() : wsUrl;
        initICEServer();
        CallManager.getInstance().connect(finalWss, iceServers, new CallCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String msg) {

            }
        });
        CallManager.getInstance().joinRoom(videoEnable ? 1 : 0, destid);
    }

    /**
     * Same connect-then-join sequence, with the media mode fixed at 2 and the room named by destid
     * alone. No screen is opened on success.
     */
    public static void call(Activity activity, String wsUrl, final String destid) {
        final String finalWss = TextUtils.isEmpty(wsUrl) ? YunxinService.getInstance().getWSURL() : wsUrl;
        initICEServer();
        CallManager.getInstance().connect(finalWss, iceServers, new CallCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
        CallManager.getInstance().joinRoom(2, destid);
    }

}
