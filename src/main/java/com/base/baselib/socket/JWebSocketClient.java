/*
 * Extends the Java-WebSocket client with the RFC 6455 draft, logs lifecycle events and turns some
 * close reasons into plain strings posted on the default EventBus. onClose maps the reason texts
 * "3900", "3901" and "3902", then abnormal close codes, to a login-out or server-closed string.
 * onClosing posts a login-out string when the reason contains "401".
 */
package com.base.baselib.socket;

import android.text.TextUtils;
import android.util.Log;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri){
        super(serverUri,new Draft_6455());
    }

    public void onOpen(ServerHandshake handshakedata) {
        Log.e("JWebSocketClient","onOpen()");
    }

    public void onMessage(String message) {
        Log.e("JWebSocketClient","onMessage() "+message);
    }

    public void onClose(int code, String reason, boolean remote) {
        // The reason text is compared, not the numeric code; "3900" posts a login-out string,
        // while "3901" and "3902" post the same server-closed string as an abnormal close.
        if (TextUtils.equals(reason, "3900")){
            EventBus.getDefault().post("SysControlLoginOut:您的账号在另一台设备登录");
        }else if (TextUtils.equals(reason, "3901")){
            EventBus.getDefault().post("TheServerClosedTheConnection");
        }else if (TextUtils.equals(reason, "3902")){
            EventBus.getDefault().post("TheServerClosedTheConnection");
        }else if (code==CloseFrame.ABNORMAL_CLOSE){
            EventBus.getDefault().post("TheServerClosedTheConnection");
            Log.e("JWebSocketClient","onClose() code:"+code+" 连接被关闭 "+" reason:"+reason);
        }else {
            Log.e("JWebSocketClient","onClose() code:"+code+"  reason:"+reason);
        }
    }


    public void onClosing(int code, String reason, boolean remote) {
        super.onClosing(code, reason, remote);
        // The null check guards contains, so any reason containing 401, such as "HTTP 401", posts
        // the login-out string.
        if (reason!=null&&reason.contains("401")){
            EventBus.getDefault().post("SysControlLoginOut:"+"登陆状态已失效，请重新登录");
        }
        Log.e("JWebSocketClient","onClosing() code:"+code+"  reason:"+reason);
    }

    public void connect(){
        // The library opens the connection on its own thread, so this log does not mean the socket
        // is open; onOpen reports that.
        super.connect();
        Log.e("JWebSocketClient","connect()");
    }

    public void onCloseInitiated(int code, String reason){
        super.onCloseInitiated(code, reason);
        Log.e("JWebSocketClient","onCloseInitiated() "+reason);
    }

    public void onWebsocketClosing(WebSocket ws, int code, String reason, boolean remote){
        super.onWebsocketClosing(ws, code, reason, remote);
        Log.e("JWebSocketClient","onWebsocketClosing()  "+reason);
    }



    public void onError(Exception ex) {
        Log.e("JWebSocketClient","onError()"+ex);
    }
}
