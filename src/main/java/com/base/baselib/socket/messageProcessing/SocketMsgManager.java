/*
 * Dispatches incoming socket messages. An authorization message has the token from its content
 * saved and its message id acknowledged. An ordinary message is acknowledged to the server, then
 * wrapped in an Android Message and handed to a single-chat, group-chat or system handler chosen
 * by its fromType. toDeal does the same routing by fromType, but calls the chat, group and system
 * managers directly. Callers share one instance through getInstance.
 */
package com.base.baselib.socket.messageProcessing;

import android.os.Message;
import android.util.Log;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.SocketMsgManagerHelper;
import com.base.baselib.utils.EventBusTypeData;
import com.base.baselib.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @describe：消息分发
 */
public class SocketMsgManager {



    private Thread manThread;
    private SocketMsgManager() {

    }

    /**
     * The holder class is only initialized by the JVM on the first call, so the single instance is
     * created lazily without any locking.
     */
    public static SocketMsgManager getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final SocketMsgManager sInstance = new SocketMsgManager();
    }


    /**
     * The token stored through SpUtils is the content's msgString, so an authorization message
     * must carry content. The acknowledgement reuses only the message id, placed in a fresh
     * MessageContent.
     */
    public void receivedAuthorization(String message) {
        ImMessage imMessage = IMMessageToJson.jsonToImMessage(message);
        Log.i("接收到的授权消息：：", " message::" + message);
        SpUtils.putToken(BaseApp.sContext, imMessage.getContent().getMsgString());
        MessageContent messageContent = new MessageContent();
        messageContent.setMsgId(imMessage.getMsgId());
        new ConversationUtils(BaseApp.sContext).sendMsgContent(messageContent, 4, -1, 999);
        // Message type 102 is also posted on EventBus with the raw, unparsed text under event type
        // 102.
        if(imMessage.getMessageType()==102){
            EventBus.getDefault().post(new EventBusTypeData(102, message));
        }
    }

    public void received(SocketMsgManagerHelper msgManagerHelper, String message) {
        try {
            Log.i("接收到的：：", "onMessage: message::" + message);
            // fromType: 1 单聊, 2 群聊, 3 系统消息
            JSONObject object = new JSONObject(message);
            int fromType = object.optInt("fromType");
            String msgId = object.optString("msgId");
            MessageContent messageContent = new MessageContent();
            messageContent.setMsgId(msgId);
            // The acknowledgement goes out before routing, so a parsed message is acknowledged
            // even when the helper is null or fromType matches no case. A missing fromType reads
            // as 0 and is not dispatched.
            new ConversationUtils(BaseApp.sContext).sendMsgContentServer(messageContent, 4, -1, 999);
            //根据消息类型转发不同handler处理
            Message msg = Message.obtain();
            msg.obj = message;
            // what carries the origin type and obj the raw JSON string, so each handler parses the
            // text itself.
            msg.what = fromType;
            switch (fromType) {
                case 1:
                    if (msgManagerHelper != null) {
                        Log.e("socket消息流程", "SocketMsgManager received1");
                        msgManagerHelper.getSingleHandler().sendMessage(msg);
                    }
                    break;
                case 2:
                    if (msgManagerHelper != null) {
                        Log.e("socket消息流程", "SocketMsgManager received2");
                        msgManagerHelper.getGroupHandler().sendMessage(msg);
                    }
                    break;
                case 3:
                    if (msgManagerHelper != null) {
                        Log.e("socket消息流程", "SocketMsgManager received3");
                        msgManagerHelper.getSystemHandler().sendMessage(msg);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values other than 1, 2 or 3 fall through the switch and are ignored.
     */
    public void toDeal(int fromType, String message) {
        switch (fromType) {
            case 1:
                ChatMsgManManager.getInstance().received(message);
                break;
            case 2:
                ChatMsgGroupManager.getInstance().received(message);
                break;
            case 3:
                SystemMsgManager.getInstance().received(message);
                break;
        }
    }

}
