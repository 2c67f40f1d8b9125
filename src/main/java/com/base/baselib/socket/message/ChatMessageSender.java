/*
 * Builds outgoing chat messages for the current user and hands them to the SocketMsgSender
 * singleton. The methods differ in target kind, type code and what happens after the send. A
 * typical path fills the content's icon URL from the current user and looks the target up by id in
 * the friend or group DAO to get its yx id. It then builds the message with ChatUtils.buildMessage
 * and dispatches it. Several variants then mark it sent, queue it with ReplyListManager, save it,
 * and post an ImMessageData on EventBus when BaseApp.isChatActivityLive is true.
 */
package com.base.baselib.socket.message;

import android.content.Context;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ImMessageData;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class ChatMessageSender {
    /**
     * Cached once in the constructor. sendMessageToTarget and sendMessageWithoutYxId reload it
     * when null; the other send methods read it without that check.
     */
    private UserEntivity currentUser;
    /**
     * Kept as a string and parsed with Long.parseLong for every from id, so it must hold a decimal
     * number. A NumberFormatException is caught only inside sendSystemMessage.
     */
    public String userId;
    private static SocketClient socketClient;
    private SocketMsgSender dispatcher;

    public ChatMessageSender(Context context) {
        currentUser = ChatUtils.getCurrentUser();
        userId = ChatUtils.getCurrentUserId();
        dispatcher = SocketMsgSender.getInstance();
        new Gson();
    }

    /**
     * Does not open or repair the connection. It only refreshes the static socketClient from
     * BaseApp.sClient and posts the string "1108" on EventBus when the client is null or closed.
     * Callers go on to send either way.
     */
    private void ensureSocketConnected() {
        socketClient = BaseApp.sClient;
        if (socketClient == null || !socketClient.isOpen()) {
            EventBus.getDefault().post("1108");
        }
    }

    /**
     * Fills the fields directly instead of going through ChatUtils.buildMessage, with type 303 and
     * sender type 1. Any exception, such as a non-numeric dstId, is printed and swallowed, so
     * nothing is sent in that case. The message is neither queued nor saved here.
     */
    public void sendSystemMessage(String content, String dstId, String fromYxId, String destYxId) {
        try {
            ImMessage message = new ImMessage();
            message.setVersion(2);
            message.setDevType(1);
            message.setMsgId(UUID.randomUUID().toString());
            message.setFromId(Long.parseLong(ChatMessageSender.this.userId));
            message.setFromType(1);
            message.setDestId(Long.parseLong(dstId));
            message.setContentString(content);
            message.setFromYxId(fromYxId);
            message.setDestYxId(destYxId);
            message.setMessageType(303);
            message.setSendTime(ChatTimeUtils.getServerTime());
            dispatcher.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Targets a group: chat type 2, with the group's qid as the destination yx id and a fixed type
     * of 34. getGroupItem must find a group for destId, since its qid is read without a null
     * check.
     */
    public void sendGroupMessage(MessageContent content, int messageType, int destId) {
        if (content == null) {
            return;
        }
        ensureSocketConnected();

        ImGroupEntivity entivity = ImGroupDao.getInstance().getGroupItem(destId + "");

        content.setImageIconUrl(currentUser.getHeadUrl());
        ImMessage message = ChatUtils.buildMessage(
                2,
                1,
                UUID.randomUUID().toString(),
                Long.parseLong(this.userId),
                2,
                destId,
                ChatUtils.getCurrentUser().getYxId(),
                entivity.getQid(),
                content,
                34,
                ChatTimeUtils.getServerTime());

        message.setSendState(1);
        // Goes through handleSendResult with a false flag rather than sendMessage.
        // sendFriendMessageWithFlag makes the same call with a computed flag.
        dispatcher.handleSendResult(message, false);
        // The message is queued and may be posted to the UI, but it is not saved in this method.
        ReplyListManager.getInstance().enqueueMessage(message);
        if (BaseApp.isChatActivityLive) {
            EventBus.getDefault().post(new ImMessageData(message));
        }
    }

    /**
     * Sends with the caller's messageType and stops after dispatch, so nothing is queued, saved or
     * posted. A friend row must exist for destId, because its yx id is read directly.
     */
    public void sendFriendMessage(MessageContent content, int messageType, int destId) {
        if (content == null) {
            return;
        }
        ensureSocketConnected();
        String headLog = "sendMsg: ----头像头像头像--------userEntivity.getHeadUrl()=" + messageType;
        content.setImageIconUrl(currentUser.getHeadUrl());
        ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(destId + "");
        ImMessage message = ChatUtils.buildMessage(
                2,
                1,
                UUID.randomUUID().toString(),
                Long.parseLong(this.userId),
                1,
                destId,
                ChatUtils.getCurrentUser().getYxId(),
                friendEntivity.getYxId(),
                content,
                messageType,
                ChatTimeUtils.getServerTime());


        dispatcher.sendMessage(message);
    }

    /**
     * Sends with the msgtype code. After dispatch it queues, saves and, while the chat screen is
     * live, posts the message, in that order.
     */
    public void sendFriendMessageAndSave(MessageContent content, int messageType, int destId,int msgtype) {
        if (content == null) {
            return;
        }

        ensureSocketConnected();
        content.setImageIconUrl(currentUser.getHeadUrl());
        ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(destId + "");
        ImMessage message = ChatUtils.buildMessage(
                2,
                1,
                UUID.randomUUID().toString(),
                Long.parseLong(this.userId),
                1,
                destId,
                ChatUtils.getCurrentUser().getYxId(),
                friendEntivity.getYxId(),
                content,
                msgtype,
                ChatTimeUtils.getServerTime());
        dispatcher.sendMessage(message);
        ReplyListManager.getInstance().enqueueMessage(message);
        message.save();
        if (BaseApp.isChatActivityLive) {
            EventBus.getDefault().post(new ImMessageData(message));
        }
    }
    /**
     * Uses fixed type 42 and stamps the device clock (System.currentTimeMillis()) instead of
     * ChatTimeUtils.getServerTime(). It queues and saves the message but posts no UI event.
     */
    public void sendFriendMessageNow(MessageContent content, int messageType, int destId) {
        if (content == null) {
            return;
        }
        ensureSocketConnected();
        content.setImageIconUrl(currentUser.getHeadUrl());
        ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(destId + "");
        ImMessage message = ChatUtils.buildMessage(
                2,
                1,
                UUID.randomUUID().toString(),
                Long.parseLong(this.userId),
                1,
                destId,
                ChatUtils.getCurrentUser().getYxId(),
                friendEntivity.getYxId(),
                content,
                42,
                System.currentTimeMillis());
        dispatcher.sendMessage(message);
        ReplyListManager.getInstance().enqueueMessage(message);

        message.save();

    }

    /**
     * Skips the socket check and always uses type 34.
     */
    public void sendFriendPlainMessage(MessageContent content, int messageType, int destId) {
        if (content == null) {
            return;
        }
        content.setImageIconUrl(currentUser.getHeadUrl());
        ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(destId + "");
        ImMessage message = ChatUtils.buildMessage(
                2,
                1,
                UUID.randomUUID().toString(),
                Long.parseLong(this.userId),
                1,
                destId,
                ChatUtils.getCurrentUser().getYxId(),
                friendEntivity.getYxId(),
                content,
                34,
                ChatTimeUtils.getServerTime());
        dispatcher.sendMessage(message);
        // Set after dispatch but before save, so the stored row carries send state 1.
        message.setSendState(1);
        ReplyListManager.getInstance().enqueueMessage(message);
        message.save();
        if (BaseApp.isChatActivityLive) {
            EventBus.getDefault().post(new ImMessageData(message));
        }
    }

    /**
     * Resolves the destination yx id from chatType. Type 1 reads the friend's yx id and type 2
     * reads the group's qid; any other value leaves it as an empty string. A failure while loading
     * the user or setting the icon is printed, and the send goes on.
     */
    public void sendMessageToTarget(MessageContent content, int chatType, int destId, int msgType) {
        if (content == null) {
            return;
        }
        try {
            if (currentUser == null) {
                currentUser = ChatUtils.getCurrentUser();
            }
            content.setImageIconUrl(currentUser.getHeadUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }


        String yxId = "";
        if (chatType == 1) {
            ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(destId + "");
            yxId = friendEntivity.getYxId();
        } else if (chatType == 2) {
            ImGroupEntivity groupEntivity = ImGroupDao.getInstance().getGroupItem(destId + "");
            yxId = groupEntivity.getQid();
        }

        ImMessage message = ChatUtils.buildMessage(
                2,
                1,
                UUID.randomUUID().toString(),

                Long.parseLong(this.userId),
                chatType,
                destId,
                ChatUtils.getCurrentUser().getYxId(),
                yxId,
                content,
                msgType,
                ChatTimeUtils.getServerTime());
        dispatcher.sendMessage(message);
        message.setSendState(1);


        // A msgType of 999 ends the method right after dispatch, so that message is never queued,
        // saved or shown.
        if(msgType==999){
            return;
        }

        ReplyListManager.getInstance().enqueueMessage(message);
        message.save();
        if (BaseApp.isChatActivityLive) {
            EventBus.getDefault().post(new ImMessageData(message));
        }
    }

    /**
     * Builds with ChatUtils.buildSimpleMessage, which takes no yx ids for either side. Apart from
     * that, it follows the same 999 rule and save path as sendMessageToTarget.
     */
    public void sendMessageWithoutYxId(MessageContent content, int chatType, int destId, int msgType) {
        if (content == null) {
            return;
        }
        try {
            if (currentUser == null) {
                currentUser = ChatUtils.getCurrentUser();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String remark = "";
        if (chatType == 1) {
            ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(destId + "");
            remark = friendEntivity.getMobile();
        }

        ImMessage message = ChatUtils.buildSimpleMessage(
                2,
                1,
                UUID.randomUUID().toString(),

                Long.parseLong(this.userId),
                chatType,
                destId,

                content,
                msgType,
                ChatTimeUtils.getServerTime());
        dispatcher.sendMessage(message);
        message.setSendState(1);
        if (msgType == 999) {
            return;
        }
        ReplyListManager.getInstance().enqueueMessage(message);
        message.save();
        if (BaseApp.isChatActivityLive) {
            EventBus.getDefault().post(new ImMessageData(message));
        }
    }


    /**
     * Always uses type 34. The flag passed to handleSendResult comes from
     * SocketMsgSender.checkStrangerSendLimit for this friend. The message is queued and posted but
     * not saved here.
     */
    public void sendFriendMessageWithFlag(MessageContent content, int messageType, int destId) {
        if (content == null) {
            return;
        }
        ensureSocketConnected();
        ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(destId + "");
        content.setImageIconUrl(currentUser.getHeadUrl());
        ImMessage message = ChatUtils.buildMessage(
                2,
                1,
                UUID.randomUUID().toString(),
                Long.parseLong(this.userId),
                1,
                destId,
                ChatUtils.getCurrentUser().getYxId(),
                friendEntivity.getYxId(),
                content,
                34,
                ChatTimeUtils.getServerTime());
        message.setSendState(1);
        dispatcher.handleSendResult(message, SocketMsgSender.checkStrangerSendLimit(friendEntivity));
        ReplyListManager.getInstance().enqueueMessage(message);
        if (BaseApp.isChatActivityLive) {
            EventBus.getDefault().post(new ImMessageData(message));
        }
    }
}
