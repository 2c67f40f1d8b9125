/*
 * Entry point for raw incoming socket text. onMessage parses it through jsonToImMessage and drops
 * unparsable, duplicate and blacklisted messages. A message sent from the current user's own id,
 * outside a list of excluded types, is stored and posted; otherwise only type 1 is posted.
 */
package com.base.baselib.socket.messageProcessing;

import android.util.Log;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ToolsUtils;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceDataAnalyse {
    private static ConversationUtils mConversationUtils;
    private static BaseApp sApplication = BaseApp.getInstance();

    public static void onMessage(String message) {
        Log.i("接收到的：：", "onMessage: message::" + message);
        ImMessage io = IMMessageToJson.jsonToImMessage(message);
        Log.i("info", String.valueOf(io));
        if (io == null) {
            return;
        }
        // A msgId that is already stored means the message has been handled, so it is dropped.
        if (ImMessage.find(ImMessage.class, "MSG_ID=?", new String[]{io.getMsgId()}).size() > 0) {
            return;
        }
        if (isBlack(io)) {
            return;
        }
        Integer messageType = io.getMessageType();
        // A message from the user's own id whose type is not excluded is saved with sendState 1
        // and unread, then read back by id for ReplyListManager and posted. Type 1 from the user's
        // own id is stored here; type 17 from the user's own id falls through and is not posted.
        if (messageType.intValue() != 17 && messageType.intValue() != 19 && ("" + io.getFromId()).equals(ToolsUtils.getMyUserId()) && messageType.intValue() != 189 && messageType.intValue() != 190 && messageType.intValue() != 187 && messageType.intValue() != 188 && messageType.intValue() != 191 && messageType.intValue() != 192 && messageType.intValue() != 193 && messageType.intValue() != 194 && messageType.intValue() != 195 && messageType.intValue() != 196 && messageType.intValue() != 197 && messageType.intValue() != 198 && messageType.intValue() != 199 && messageType.intValue() != 51 && messageType.intValue() != 47 && messageType.intValue() != 48) {
            io.setSendState(1);
            io.setRead(false);
            io.save();
            ImMessage findio = ImMessage.findById(ImMessage.class, io.getId());
            ReplyListManager.getInstance().setReplyList(findio);
            EventBus.getDefault().post(io);
            return;
        }
        if (messageType.intValue() == 1) {
            EventBus.getDefault().post(io);
        }
    }

    /**
     * Compares each blacklist row id with the message's destId as strings, so row id 7 matches
     * destId 7.
     */
    private static boolean isBlack(ImMessage io) {
        List<ImFriendEntivity> blacks = ImFriendDao.getInstance().getBlackList();
        for (int i = 0; i < blacks.size(); i++) {
            if (("" + blacks.get(i).getId()).equals("" + io.getDestId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for a from type 1 message with no friend row whose currentid is the sender and whose
     * user_id is the destination, unless the type is 41 or 68.
     */
    private static boolean notfriend(ImMessage io) {
        if (1 == io.getFromType().intValue()) {
            List<ImFriendEntivity> f = ImFriendEntivity.find(ImFriendEntivity.class, "currentid=? and user_id=?", new String[]{"" + io.getFromId(), "" + io.getDestId()});
            if (f != null && f.size() > 0) {
                return false;
            }
            int messageType = io.getMessageType().intValue();
            if (messageType != 41 && messageType != 68) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes duplicates in place through a HashSet, so equality follows equals and hashCode, and
     * the order is lost. For example [a, b, a] becomes a and b in set order. The same list object
     * is returned.
     */
    public static List removeDuplicate(List list) {
        HashSet set = new HashSet(list);
        list.clear();
        list.addAll(set);
        return list;
    }
}
