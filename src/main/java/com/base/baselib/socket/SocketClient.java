package com.base.baselib.socket;

import android.text.TextUtils;

import h.a.k.h_2;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;

public class SocketClient extends h.a.f.a_2 {

    public SocketClient(URI serverUri) {
        super(serverUri, new h.a.g.b_2());
    }

    @Override
    public void J() {
        super.J();
    }

    @Override
    public void Y(h_2 serverHandshake) {
    }

    @Override
    public void S(int i, String s, boolean b) {

        // Reasons "3900", "3901" and "3902" are checked before the close code, so a matching
        // reason posts its event whatever the code is, even 1006.
        if(TextUtils.equals(s,"3900")){
            //账号在其他设备登陆
            EventBus.getDefault().post("SysControlLoginOut:您的账号在另一台设备登录");
        }else if(TextUtils.equals(s,"3901")){
            //被服务器断开连接
            EventBus.getDefault().post("TheServerClosedTheConnection");
        }else if(TextUtils.equals(s,"3902")){
            //被服务器断开连接
            EventBus.getDefault().post("TheServerClosedTheConnection");
        }else{
            // Code 1006 with any other reason posts the same server-closed event as "3901" and
            // "3902"; every other code posts nothing.
            if(i==1006){
                EventBus.getDefault().post("TheServerClosedTheConnection");
                String x = "onClose() code:" + i + " 连接被关闭" + "  reason:" + s;
            }else{
                String x = "onClose() code:" + i + "  reason:" + s;
            }
        }
    }

    @Override
    public void a(h.a.b_2 conn, int code, String reason, boolean remote) {
        super.a(conn, code, reason, remote);
        String x = "onWebsocketClosing()  " + reason;
    }

    @Override
    public void T(int code, String reason) {
        super.T(code, reason);
        String x = "onCloseInitiated() " + reason;
    }

    @Override
    public void U(int code, String reason, boolean remote) {
        super.U(code, reason, remote);
        // A null reason posts nothing. Any reason containing "401" anywhere, not only as the whole
        // text, posts the login-expired event.
        if (reason != null && reason.contains("401"))
            EventBus.getDefault().post("SysControlLoginOut:登陆状态已失效，请重新登录");
        String x = "onClosing() code:" + code + "  reason:" + reason;
    }

    @Override
    public void W(String s) {
        String x = "onMessage() " + s;
        //收到服务端消息的回调
    }

    @Override
    public void V(Exception e) {
        String x = "onError()" + e;
    }
}
