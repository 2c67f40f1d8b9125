package com.base.baselib.socket.message;

import android.os.Message;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.SocketMsgManager;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Dispatcher that routes received socket messages to appropriate handlers
 */
public class SocketMessageDispatcher {

    /**
     * Private constructor plus holder class: the instance is created once, on the first
     * getInstance call, during class initialization.
     */
    private SocketMessageDispatcher() {
    }

    private static class InstanceHolder {
        private static final SocketMessageDispatcher INSTANCE = new SocketMessageDispatcher();
    }

    public static SocketMessageDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 根据fromType将消息分发到对应的Handler
     *
     * @param msg 消息内容
     */
    public void dispatchMessage(SocketMsgManager socketIO, String msg) {
        try {
            String log = "onMessage: message::" + msg;

            JSONObject jsonObject = new JSONObject(msg);
            int fromType = jsonObject.optInt("fromType");

            String msgId = jsonObject.optString("msgId");
            MessageContent receiveHandlerContent = new MessageContent();
            receiveHandlerContent.setMsgId(msgId);
            // A send carrying the msgId runs for every message whose JSON parses. It happens
            // before routing, even when socketIO is null or fromType is unknown.
            new ChatMessageSender(BaseApp.sContext).sendMessageWithoutYxId(receiveHandlerContent, 4, -1, 999);

            // Message.obtain takes a Message from the Android pool. what carries fromType and obj
            // carries the raw JSON string. Type 4 (a notice for this user, such as a promotion
            // post) goes to the receiver, other types outside 1 to 3 to no handler.
            Message message = Message.obtain();
            message.obj = msg;
            message.what = fromType;
            switch (fromType) {
                case 1:
                    if (socketIO != null)
                        socketIO.getSingleHandler().sendMessage(message);
                    break;
                case 2:
                    if (socketIO != null)
                        socketIO.getGroupHandler().sendMessage(message);
                    break;
                case 3:
                    if (socketIO != null)
                        socketIO.getSystemHandler().sendMessage(message);
                    break;
                case 4:
                    MessageReceiver.handleMessage(msg);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息显示
     *
     * @param strings 要显示的消息
     */
    public void showMessage(String strings) {
        //这里直接接受
        ImMessage imMessage = ImMessageConverter.fromJson(strings);
        String log = " message::" + strings;
        // Only type 102 (the login approved) is taken: its message string is stored as the token,
        // and it is posted as an IdTextPair holding the raw JSON.
        if (imMessage.getMessageType() == 102) {
            SpUtils.put(BaseApp.sContext, "token", imMessage.getContent().getMsgString());
            EventBus.getDefault().post(new IdTextPair(102, strings));
        }
    }

    /**
     * 根据类型分发消息
     *
     * @param type    消息类型
     * @param message 消息内容
     */
    public void routeMessage(int type, String message) {
        // Type numbers match fromType in dispatchMessage: 1 single chat, 2 group, 3 system. Any
        // other value is ignored.
        switch (type) {
            case 1: // Single chat
                ImMessageHandler.getInstance().onMessageReceived(message);
                break;
            case 2: // Group chat
                GroupMessageManager.getInstance().onReceiveMessage(message);
                break;
            case 3: // System message
                MessageDispatcher.getInstance().handleMessage(message);
                break;
            default:
                break;
        }
    }
}
