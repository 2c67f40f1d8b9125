/*
 * Builds outgoing chat messages stamped with the signed-in user's id and avatar, and passes them
 * to the shared SocketSendMsgManager. The constructor reads the current user and user id once, so
 * an instance keeps sending as whoever was logged in when it was created. A typical send runs like
 * this: check the socket, set the avatar URL on the content, and build the ImMessage through
 * ToolsUtils.getTbub with a fresh random UUID and the server clock. The message is then sent,
 * registered with ReplyListManager and optionally saved. It is posted on EventBus only while
 * BaseApp.isChatActivityLive is set.
 */
package com.base.baselib.socket.messageProcessing;

import android.content.Context;
import android.util.Log;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ImMessageData;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ToolsUtils;
import com.google.gson.Gson;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class ConversationUtils {
    public long destid = 0;
    /**
     * Static, so all instances share whichever client setSocket read last.
     */
    private static SocketClient mSocket;
    private SocketSendMsgManager sendMsgManager;
    /**
     * Every send parses this with Long.parseLong, so a null or non-numeric id throws
     * NumberFormatException; only sendBeBlackMessage catches it.
     */
    public String fromid;
    private Gson gson;
    private Context mContext;
    /**
     * Several methods call getHeadUrl on this without a null check; only the four-argument
     * sendMsgContent fetches the user again when it is null.
     */
    private UserEntivity userEntivity;

    public ConversationUtils(Context context) {
        this.mContext = context;
        this.userEntivity = ToolsUtils.getUser();
        this.fromid = ToolsUtils.getMyUserId();
        this.sendMsgManager = SocketSendMsgManager.getInstance();
        this.gson = new Gson();
    }

    /**
     * Only hands the message to the send manager: it is not saved, not registered with
     * ReplyListManager and not posted. A null content is ignored.
     */
    public void sendMsg(MessageContent messageContent, int messageType, int destId) {
        if (messageContent != null) {
            setSocket();
            Log.e("lyc", "sendMsg: ----头像头像头像--------userEntivity.getHeadUrl()=" + messageType);
            messageContent.setImageIconUrl(this.userEntivity.getHeadUrl());
            // The fifth getTbub argument is the from type, as the four-argument sendMsgContent
            // shows by passing its fromType there; one-to-one sends use 1 and sendGroupMsgTime
            // uses 2.
            this.sendMsgManager.socketSend(ToolsUtils.getTbub(1, 1, UUID.randomUUID().toString(), Long.parseLong(this.fromid), 1, (long) destId, messageContent, messageType, ChatTimeUtils.getServerTime()));
        }
    }

    /**
     * Always builds type 34 with sendState 1 and does not save it locally. The friend row for
     * destId is fetched so that isCanNotSendMsg can decide the second socketSend argument; a
     * missing row is passed to it as null.
     */
    public void sendMsgTime(MessageContent messageContent, int messageType, int destId) {
        if (messageContent != null) {
            setSocket();
            ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + destId);
            messageContent.setImageIconUrl(this.userEntivity.getHeadUrl());
            ImMessage io = ToolsUtils.getTbub(1, 1, UUID.randomUUID().toString(), Long.parseLong(this.fromid), 1, (long) destId, messageContent, 34, ChatTimeUtils.getServerTime());
            io.setSendState(1);
            this.sendMsgManager.socketSend(io, SocketSendMsgManager.isCanNotSendMsg(friend));
            ReplyListManager.getInstance().setReplyList(io);
            // The ImMessageData event lets an open chat screen show the outgoing message at once;
            // without one the method only logs.
            if (BaseApp.isChatActivityLive) {
                Log.i("-----", "sendMsgTime: ========001=======");
                EventBus.getDefault().post(new ImMessageData(io));
                return;
            }
            Log.i("-----", "sendMsgTime: ========002=======");
        }
    }

    /**
     * Same as sendMsgTime, but with from type 2, no friend lookup and false as the second
     * socketSend argument.
     */
    public void sendGroupMsgTime(MessageContent messageContent, int messageType, int destId) {
        if (messageContent != null) {
            setSocket();
            messageContent.setImageIconUrl(this.userEntivity.getHeadUrl());
            ImMessage io = ToolsUtils.getTbub(1, 1, UUID.randomUUID().toString(), Long.parseLong(this.fromid), 2, (long) destId, messageContent, 34, ChatTimeUtils.getServerTime());
            io.setSendState(1);
            this.sendMsgManager.socketSend(io, false);
            ReplyListManager.getInstance().setReplyList(io);
            if (BaseApp.isChatActivityLive) {
                Log.i("-----", "sendMsgTime: ========001=======");
                EventBus.getDefault().post(new ImMessageData(io));
                return;
            }
            Log.i("-----", "sendMsgTime: ========002=======");
        }
    }

    /**
     * Uses the caller's messageType and, unlike sendMsgTime, saves the message after sending.
     */
    public void sendMsgAudioAndVideo(MessageContent messageContent, int fromType, int destId, int messageType) {
        if (messageContent != null) {
            setSocket();
            messageContent.setImageIconUrl(this.userEntivity.getHeadUrl());
            ImMessage imMessage = ToolsUtils.getTbub(1, 1, UUID.randomUUID().toString(), Long.parseLong(this.fromid), 1, (long) destId, messageContent, messageType, ChatTimeUtils.getServerTime());
            this.sendMsgManager.socketSend(imMessage);
            ReplyListManager.getInstance().setReplyList(imMessage);
            imMessage.save();
            if (BaseApp.isChatActivityLive) {
                Log.i("-----", "sendMsgTime: ========001=======");
                EventBus.getDefault().post(new ImMessageData(imMessage));
                return;
            }
            Log.i("-----", "sendMsgTime: ========002=======");
        }
    }

    /**
     * Does not call setSocket, so a closed socket is not reported. It builds type 34, then marks,
     * registers, saves and posts the message.
     */
    public void sendMsgContent(MessageContent messageContent, int messageType, int destId) {
        if (messageContent != null) {
            messageContent.setImageIconUrl(this.userEntivity.getHeadUrl());
            ImMessage io = ToolsUtils.getTbub(1, 1, UUID.randomUUID().toString(), Long.parseLong(this.fromid), 1, (long) destId, messageContent, 34, ChatTimeUtils.getServerTime());
            this.sendMsgManager.socketSend(io);
            io.setSendState(1);
            ReplyListManager.getInstance().setReplyList(io);
            io.save();
            if (BaseApp.isChatActivityLive) {
                Log.i("-----", "sendMsgTime: ========001=======");
                EventBus.getDefault().post(new ImMessageData(io));
                return;
            }
            Log.i("-----", "sendMsgTime: ========002=======");
        }
    }

    /**
     * Errors while reading the user or avatar are caught, so the message still goes out. Type 999
     * is sent but not registered, saved or posted.
     */
    public void sendMsgContent(MessageContent messageContent, int fromType, int destId, int messageType) {
        if (messageContent != null) {
            try {
                if (this.userEntivity == null) {
                    this.userEntivity = ToolsUtils.getUser();
                }
                messageContent.setImageIconUrl(this.userEntivity.getHeadUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImMessage io = ToolsUtils.getTbub(1, 1, UUID.randomUUID().toString(), Long.parseLong(this.fromid), fromType, (long) destId, messageContent, messageType, ChatTimeUtils.getServerTime());
            this.sendMsgManager.socketSend(io);
            io.setSendState(1);
            if (messageType != 999) {
                ReplyListManager.getInstance().setReplyList(io);
                io.save();
                if (BaseApp.isChatActivityLive) {
                    Log.i("-----", "sendMsgTime: ========001=======");
                    EventBus.getDefault().post(new ImMessageData(io));
                    return;
                }
                Log.i("-----", "sendMsgTime: ========002=======");
            }
        }
    }

    /**
     * Same flow as the four-argument sendMsgContent, but the message is built through
     * getTbubServer and no avatar is set on the content.
     */
    public void sendMsgContentServer(MessageContent messageContent, int fromType, int destId, int messageType) {
        if (messageContent != null) {
            try {
                if (this.userEntivity == null) {
                    this.userEntivity = ToolsUtils.getUser();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImMessage io = ToolsUtils.getTbubServer(1, 1, UUID.randomUUID().toString(), Long.parseLong(this.fromid), fromType, (long) destId, messageContent, messageType, ChatTimeUtils.getServerTime());
            this.sendMsgManager.socketSend(io);
            io.setSendState(1);
            if (messageType != 999) {
                ReplyListManager.getInstance().setReplyList(io);
                io.save();
                if (BaseApp.isChatActivityLive) {
                    Log.i("-----", "sendMsgTime: ========001=======");
                    EventBus.getDefault().post(new ImMessageData(io));
                    return;
                }
                Log.i("-----", "sendMsgTime: ========002=======");
            }
        }
    }

    /**
     * Always type 42 and stamped with System.currentTimeMillis instead of the server time, so any
     * local clock skew shows up in its send time. The message is saved and registered but never
     * posted.
     */
    public void sendMsgBilling(MessageContent messageContent, int messageType, int destId) {
        if (messageContent != null) {
            setSocket();
            messageContent.setImageIconUrl(this.userEntivity.getHeadUrl());
            ImMessage io = ToolsUtils.getTbub(1, 1, UUID.randomUUID().toString(), Long.parseLong(this.fromid), 1, (long) destId, messageContent, 42, System.currentTimeMillis());
            this.sendMsgManager.socketSend(io);
            ReplyListManager.getInstance().setReplyList(io);
            io.save();
        }
    }

    /**
     * Copies BaseApp.sClient into mSocket and posts the string event "1108" when it is null or not
     * open. Nothing here blocks or reconnects, so callers send anyway.
     */
    private void setSocket() {
        mSocket = BaseApp.sClient;
        if (mSocket == null || !BaseApp.sClient.isOpen()) {
            EventBus.getDefault().post("1108");
        }
    }

    /**
     * Builds a type 303 message by hand, with friendid as the raw content string. It is only sent,
     * never saved or posted. A non-numeric destId or fromid is caught and printed.
     */
    public void sendBeBlackMessage(String friendid, String destId) {
        try {
            ImMessage io = new ImMessage();
            io.setVersion(1);
            io.setDevType(Integer.valueOf(1));
            io.setMsgId(UUID.randomUUID().toString());
            io.setFromId(Long.parseLong(this.fromid));
            io.setFromType(1);
            io.setDestId(Long.parseLong(destId));
            io.setContentString(friendid);
            io.setMessageType(Integer.valueOf(303));
            io.setSendTime(ChatTimeUtils.getServerTime());
            this.sendMsgManager.socketSend(io);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
