/*
 * Starts outgoing WebRTC calls and answers incoming ones through the CallManager singleton. Each
 * entry point falls back to the configured WebSocket URL when none is given and rebuilds the
 * shared static ICE server array. It then asks CallManager to connect and joins a room named from
 * user ids, with type 1 for video and 0 for audio. startChat and startCall open their call screen
 * from the connect success callback, while notifyCall opens nothing. startCall first refuses
 * callees who have blacklisted the current user, and it requires camera and microphone permission
 * for video, or the microphone alone for audio. Connection failures are ignored on every path.
 */
package com.yx.talk.util.call;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.entivity.bean.MyIceServer;
import com.yx.talk.rtc.CallManager;
import com.yx.talk.rtc.callback.CallCallback;
import com.yx.talk.videoAndAudio.AudioCallActivity;
import com.yx.talk.videoAndAudio.VideoCallActivity;
import com.yx.talk.view.activitys.chat.voip.ChatCallActivity;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 通话辅助
 */
public class CallHelper {

    /**
     * Rebuilt by initIceServers before each connect and shared by all calls, so each call uses the
     * host configured at the moment it started.
     */
    private static MyIceServer[] iceServers;

    /**
     * 发起通话
     *
     * @param activity 上下文
     * @param destid   接收者id
     * @param hasVideo 是否视频
     */
    public static void startChat(Activity activity, String url, String destid, boolean hasVideo) {

        // An empty or null url means the server's configured WebRTC WebSocket address is used.
        if (TextUtils.isEmpty(url)) {
            url = ServerConfig.getInstance().getWebrtcWsUrl();
        }
        initIceServers();
        // connect reports through a callback, but joinRoom below is called right after connect
        // returns, without waiting for onSuccess.
        CallManager.getInstance().connect(url, iceServers, new CallCallback() {
            @Override
            public void onSuccess() {
                // 连接成功后才打开界面
                ChatCallActivity.openActivity(activity, destid, hasVideo);
            }

            @Override
            public void onFailed(String var1) {

            }
        });

        // The room id puts the callee first: for destid "42" and current user "7" it is "42_7",
        // whereas startCall builds "7_42".
        CallManager.getInstance().joinRoom(hasVideo ? 1 : 0, destid + "_" + ChatUtils.getCurrentUserId());

    }

    /**
     * 接收到通话
     *
     * @param url
     * @param caller   房间标识
     * @param hasVideo 是否视频
     */
    public static void notifyCall(String url, String caller, boolean hasVideo) {

        if (TextUtils.isEmpty(url)) {
            url = ServerConfig.getInstance().getWebrtcWsUrl();
        }
        initIceServers();
        // Success does nothing here; the answering side only connects and joins, and this method
        // opens no screen.
        CallManager.getInstance().connect(url, iceServers, new CallCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String var1) {

            }
        });
        // caller is used as the room id unchanged instead of being combined with the current
        // user's id.
        CallManager.getInstance().joinRoom(hasVideo ? 1 : 0, caller);
    }

    /**
     * 申请权限后发起通话
     *
     * @param destid   接收者id
     * @param hasVideo 是否视频
     */
    public static void startCall(Activity activity, String url, String destid, boolean hasVideo) {

        // Checked before any permission prompt, so a call to a user who has blacklisted the caller
        // only shows the toast and makes no connection.
        if (ImFriendDao.getInstance().isBeBlack(destid)) {
            ToastUtils2.show("您已被对方拉黑");
        } else {

            // Built before the permission prompt, and read again from the static field when the
            // grant callback connects.
            initIceServers();
            if (TextUtils.isEmpty(url)) {
                url = ServerConfig.getInstance().getWebrtcWsUrl();
            }
            // Copied into a final local because url is reassigned above, and an anonymous class
            // can capture only effectively final variables.
            final String wsUrl = url;
            if (hasVideo) {//开启了视频
                PermissionRequest videoRequest = PermissionRequest.with(activity);
                videoRequest.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                videoRequest.request(new PermissionCallback() {

                            @Override
                            public void onDenied(List<String> deniedPermissions, boolean never) {
                                // Only a permanent denial (never true) does anything: the first
                                // missing permission, camera before microphone, gets a toast and a
                                // jump to its settings page, while an ordinary denial is ignored.
                                if (never) {
                                    if (deniedPermissions.contains(Manifest.permission.CAMERA)) {
                                        ToastUtils2.show("缺少相机权限");
                                        PermissionRequest.startPermissionActivity(activity, Manifest.permission.CAMERA);
                                    } else if (deniedPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                                        ToastUtils2.show("缺少录音权限");
                                        PermissionRequest.startPermissionActivity(activity, Manifest.permission.RECORD_AUDIO);
                                    }
                                }
                            }

                            @Override
                            public void onGranted(List<String> grantedPermissions, boolean all) {
                                // all is true only when every requested permission was granted,
                                // and only then is the call placed.
                                if (all) {
                                    CallManager.getInstance().connect(wsUrl, iceServers, new CallCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // BaseApp.isLive is set only after a successful
                                            // connect and before the call screen starts.
                                            BaseApp.isLive = true;
                                            Intent intent;
                                            // hasVideo is always true in this branch, so
                                            // VideoCallActivity is the screen that opens.
                                            if (hasVideo) {
                                                intent = new Intent(activity, VideoCallActivity.class);
                                            } else {
                                                intent = new Intent(activity, AudioCallActivity.class);
                                            }

                                            intent.putExtra("videoEnable", hasVideo);
                                            intent.putExtra("destid", destid);

                                            activity.startActivity(intent);

                                        }

                                        @Override
                                        public void onFailed(String var1) {

                                        }
                                    });

                                    // The room id puts the caller first: current user "7" calling
                                    // "42" joins "7_42".
                                    CallManager.getInstance().joinRoom(hasVideo ? 1 : 0, ChatUtils.getCurrentUserId() + "_" + destid);
                                } else if (grantedPermissions != null) {
                                    if (!grantedPermissions.contains(Manifest.permission.CAMERA)) {
                                        ToastUtils2.show("缺少相机权限");
                                        PermissionRequest.startPermissionActivity(activity, Manifest.permission.CAMERA);
                                    } else if (!grantedPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                                        ToastUtils2.show("缺少录音权限");
                                        PermissionRequest.startPermissionActivity(activity, Manifest.permission.RECORD_AUDIO);
                                    }
                                }
                            }
                        });
            } else {
                // Audio calls ask for the microphone only, and the camera is never requested.
                PermissionRequest audioRequest = PermissionRequest.with(activity);
                audioRequest.permission(Manifest.permission.RECORD_AUDIO);
                audioRequest.request(new PermissionCallback() {

                            @Override
                            public void onDenied(List<String> deniedPermissions, boolean never) {
                                if (never) {
                                    if (deniedPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                                        ToastUtils2.show("缺少录音权限");
                                        PermissionRequest.startPermissionActivity(activity, Manifest.permission.RECORD_AUDIO);
                                    }
                                }
                            }

                            @Override
                            public void onGranted(List<String> grantedPermissions, boolean all) {
                                if (all) {
                                    CallManager.getInstance().connect(wsUrl, iceServers, new CallCallback() {
                                        @Override
                                        public void onSuccess() {
                                            BaseApp.isLive = true;
                                            Intent intent;
                                            // hasVideo is false in this branch, so
                                            // AudioCallActivity is always the screen opened.
                                            if (hasVideo) {
                                                intent = new Intent(activity, VideoCallActivity.class);
                                            } else {
                                                intent = new Intent(activity, AudioCallActivity.class);
                                            }

                                            intent.putExtra("videoEnable", hasVideo);
                                            intent.putExtra("destid", destid);

                                            activity.startActivity(intent);
                                        }

                                        @Override
                                        public void onFailed(String var1) {

                                        }
                                    });

                                    CallManager.getInstance().joinRoom(hasVideo ? 1 : 0, ChatUtils.getCurrentUserId() + "_" + destid);
                                } else if (grantedPermissions != null && !grantedPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                                    ToastUtils2.show("缺少录音权限");
                                    PermissionRequest.startPermissionActivity(activity, Manifest.permission.RECORD_AUDIO);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Replaces the array on each call with two entries for the current host on port 3478 over UDP:
     * first a TURN server with credentials, then a STUN server. For host h, the STUN entry is
     * stun:h:3478?transport=udp.
     */
    private static void initIceServers() {
        iceServers = new MyIceServer[2];

        MyIceServer turnServer = new MyIceServer("turn:" + ServerConfig.getInstance().getHost() + ":3478?transport=udp", "root", "YOUR_TURN_PASSWORD");

        iceServers[0] = turnServer;

        MyIceServer tempServer = new MyIceServer("stun:" + ServerConfig.getInstance().getHost() + ":3478?transport=udp");
        iceServers[1] = tempServer;
    }
}
