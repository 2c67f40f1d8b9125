/*
 * Turns WebSocket close events into plain string events posted on the default EventBus, so
 * subscribers elsewhere can react to forced logouts and server disconnects. It uses the RFC 6455
 * draft. The open, message and error callbacks only build local strings and post nothing.
 */
package com.base.baselib.socket;

import android.text.TextUtils;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;

public class SocketClient extends WebSocketClient {

    public SocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void connect() {
        super.connect();
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {

        // The close reason text is checked before the numeric code. "3901" and "3902" post the
        // same disconnect event. TextUtils.equals treats a null reason as unequal to every
        // literal, so a null reason falls through to the code check.
        if(TextUtils.equals(reason,"3900")){
            //账号在其他设备登陆
            EventBus.getDefault().post("SysControlLoginOut:您的账号在另一台设备登录");
        }else if(TextUtils.equals(reason,"3901")){
            //被服务器断开连接
            EventBus.getDefault().post("TheServerClosedTheConnection");
        }else if(TextUtils.equals(reason,"3902")){
            //被服务器断开连接
            EventBus.getDefault().post("TheServerClosedTheConnection");
        }else{
            // Among the remaining closes, only ABNORMAL_CLOSE (1006, a close without a close
            // frame) posts an event. Any other code, such as a normal 1000, posts nothing.
            if(code==CloseFrame.ABNORMAL_CLOSE){
                EventBus.getDefault().post("TheServerClosedTheConnection");
                String x = "onClose() code:" + code + " 连接被关闭" + "  reason:" + reason;
            }else{
                String x = "onClose() code:" + code + "  reason:" + reason;
            }
        }
    }

    @Override
    public void onWebsocketClosing(WebSocket conn, int code, String reason, boolean remote) {
        // The base implementation runs first, so the library's own closing handling is kept.
        super.onWebsocketClosing(conn, code, reason, remote);
        String x = "onWebsocketClosing()  " + reason;
    }

    @Override
    public void onCloseInitiated(int code, String reason) {
        super.onCloseInitiated(code, reason);
        String x = "onCloseInitiated() " + reason;
    }

    @Override
    public void onClosing(int code, String reason, boolean remote) {
        super.onClosing(code, reason, remote);
        // This is a substring match, so any reason containing "401", such as "HTTP 401
        // Unauthorized", posts the logout event. A null reason skips the check.
        if (reason != null && reason.contains("401"))
            EventBus.getDefault().post("SysControlLoginOut:登陆状态已失效，请重新登录");
        String x = "onClosing() code:" + code + "  reason:" + reason;
    }

    @Override
    public void onMessage(String message) {
        String x = "onMessage() " + message;
        //收到服务端消息的回调
    }

    @Override
    public void onError(Exception e) {
        String x = "onError()" + e;
    }
}
