/*
 * Handles an incoming raw message string. It parses the string with ImMessageConverter.fromJson
 * and drops it if parsing fails, the msgId is already stored, or the blacklist check matches.
 * Messages whose fromId is the current user, apart from a list of exempt types, are saved, queued
 * on ReplyListManager and posted; among the rest only type 1 is posted.
 */
package com.base.baselib.socket.message;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MessageReceiver {

    /**
     * 是否在被拉到了黑名单
     */
    private static boolean isInBlacklist(ImMessage message) {
        // Compares the message's destId with each blacklist entry's id as decimal strings and
        // returns true on the first match; an empty list gives false.
        List<ImFriendEntivity> friendEntivities = ImFriendDao.getInstance().getBlackList();
        for (int i = 0; i < friendEntivities.size(); i++) {
            if (("" + friendEntivities.get(i).getId()).equals("" + message.getDestId())) {
                return true;
            }
        }
        return false;
    }

    //处理接收的消息
    public static void handleMessage(final String msg) {
        String log = "onMessage: message::" + msg;
        final ImMessage message = ImMessageConverter.fromJson(msg);
        // fromJson returns null on bad JSON or a failure during friend handling, and such messages
        // are dropped silently.
        if(message==null)return;
        String info = message.toString();
        // A stored row with the same MSG_ID means the message was already handled, so a resent
        // copy is neither saved nor posted twice.
        List<ImMessage> list = SugarRecord.find(ImMessage.class, "MSG_ID=?", message.getMsgId());
        if (list.size() > 0){// 如果消息重复，则不再保存
            return;
        }
        if (isInBlacklist(message)) {//消息如果是在黑名单，则放弃
            return;
        }
        final Integer messageType = message.getMessageType();
        // This branch needs fromId to equal the current user id and messageType to be outside the
        // exempt list; type 17, for example, never enters it.
        if (messageType != 17
                && messageType != 19
                && (message.getFromId() + "").equals(ChatUtils.getCurrentUserId())
                && messageType != 189
                && messageType != 190
                && messageType != 187
                && messageType != 188
                && messageType != 191
                && messageType != 192
                && messageType != 193
                && messageType != 194
                && messageType != 195
                && messageType != 196
                && messageType != 197
                && messageType != 198
                && messageType != 199
                && messageType != 51
                && messageType != 47
                && messageType != 48
        ) {
            messageType.intValue();
            message.setSendState(1);
            message.setRead(false);
            message.save();
            // The message is read back by its new id so the queue gets the stored row rather than
            // the parsed object.
            final ImMessage dbMessage = SugarRecord.findById(ImMessage.class, message.getId());
            ReplyListManager.getInstance().enqueueMessage(dbMessage);
            EventBus.getDefault().post(message);
            return;
        }
        // Messages that skip the branch above are posted only when their type is 1; every other
        // type is discarded here.
        if (messageType == 1) {
            EventBus.getDefault().post(message);
        }
    }

    static {
        // Runs once when the class is initialised, so BaseApp.getInstance() is called before
        // handleMessage first runs.
        BaseApp.getInstance();
    }
}
