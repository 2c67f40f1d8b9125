/*
 * Receives raw chat messages as JSON and reads stored conversation history through SugarRecord.
 * onMessageReceived turns the string into an ImMessage, drops duplicates, applies sender rules by
 * bizType, saves the row and then branches on message type to post EventBus events, update related
 * rows and queue the message on ReplyListManager. The loading methods build where clauses with the
 * two filter builders and turn a page index and page size into an "offset,count" limit, while
 * computePageInfo picks the page count and size for that paging. The class keeps no fields of its
 * own, so all shared state lives in the database and in the single instance.
 */
package com.base.baselib.socket.message;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ToActivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImMessageDao;
import com.base.baselib.entry.dao.ReliableUserDao;
import com.base.baselib.entry.sugar.AiteEntivity;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.ReliableUserEntity;
import com.base.baselib.entry.sugar.ReplyEntity;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.ChatUtils;
import com.google.gson.Gson;
import com.orm.SugarRecord;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ImMessageHandler {

    /**
     * The JVM initializes SingletonHolder on the first call, so one instance is created lazily and
     * every later call returns that same instance.
     */
    public static ImMessageHandler getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final ImMessageHandler instance = new ImMessageHandler();
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private ImMessageHandler() {
    }

    // Where clause for a conversation between two users, restricted to BIZ_TYPE 2
    private String buildSessionFilter(String userId, String friendId, String... types) {
        // Builds a where clause for messages between userId and friendId in either direction,
        // checked on both column pairs FROM_ID/DEST_ID and FROMID/DESTID. It also requires
        // BELONG_TO = userId, BIZ_TYPE = 2, FROM_TYPE = 1 and a MESSAGE_TYPE from the list. For
        // example, user 5, friend 9 and types "2","3" end with "and BIZ_TYPE = 2 and FROM_TYPE = 1
        // and ( MESSAGE_TYPE = 2 or MESSAGE_TYPE = 3 ) ". The ids are written into the text
        // directly, so callers pass no where arguments.
        StringBuffer where = new StringBuffer();
        where.append("(");

        where.append("((FROM_ID = ")
                .append(userId)
                .append(" and DEST_ID = ")
                .append(friendId).append(") ")
                .append(" or ")
                .append("(FROM_ID =  ")
                .append(friendId)
                .append(" and DEST_ID =  ")
                .append(userId)
                .append(")) ")

                .append(" or ")

                .append("((FROMID = ")
                .append(userId)
                .append(" and DESTID = ")
                .append(friendId).append(") ")
                .append(" or ")

                .append("(FROMID =  ")
                .append(friendId)
                .append(" and DESTID =  ")
                .append(userId)
                .append(")) ")

                .append(")")

                .append(" and BELONG_TO = ")
                .append(userId)
        ;

        where.append(" and ")
                .append("BIZ_TYPE = ")
                .append("2");

        where.append(" and ")
                .append("FROM_TYPE = ")
                .append(1)
        ;

        where.append(" and ");
        // Calling with no varargs gives an empty array rather than null, so the length check is
        // what selects the default list in the normal case.
        if (types == null || types.length <= 0) {
            types = defaultMessageTypes();
        }

        where.append("( MESSAGE_TYPE = ").append(types[0]);
        // types[0] is written before the loop and the loop appends types[1] onward. With a single
        // type the loop runs zero times and the clause is "( MESSAGE_TYPE = x ) ".
        for (int i = 0; i < types.length - 1; i++) {
            where.append(" or MESSAGE_TYPE = ").append(types[i + 1]);
        }
        where.append(" ) ");
        return where.toString();

    }

    /**
     * Types used when a caller passes none. A new array is returned on each call. 100022 is in
     * this list, so messages rewritten to that type by a recall (case 34 below) still come back
     * from the history queries.
     */
    private String[] defaultMessageTypes() {
        return new String[]{"2", "3", "16", "17", "18", "301", "20", "19", "21", "22", "29", "32", "34", "4", "30",
                "40", "31", "44", "45", "28", "42", "444444", "306", "308", "307", "100022"};
    }

    // Where clause for a conversation between two users, any BIZ_TYPE
    private String buildSessionFilterByType(String userId, String friendId, String... types) {
        // Same clause as buildSessionFilter without the BIZ_TYPE condition, so it matches messages
        // of every business type. The owner, FROM_TYPE = 1 and message-type conditions stay the
        // same.
        StringBuffer where = new StringBuffer();
        where.append("(");

        where.append("((FROM_ID = ")
                .append(userId)
                .append(" and DEST_ID = ")
                .append(friendId).append(") ")
                .append(" or ")
                .append("(FROM_ID =  ")
                .append(friendId)
                .append(" and DEST_ID =  ")
                .append(userId)
                .append(")) ")

                .append(" or ")

                .append("((FROMID = ")
                .append(userId)
                .append(" and DESTID = ")
                .append(friendId).append(") ")
                .append(" or ")

                .append("(FROMID =  ")
                .append(friendId)
                .append(" and DESTID =  ")
                .append(userId)
                .append(")) ")
                .append(")")

                .append(" and BELONG_TO = ")
                .append(userId);

        where.append(" and ")
                .append("FROM_TYPE = ")
                .append(1)
        ;
        where.append(" and ");

        if (types == null || types.length <= 0) {
            types = defaultMessageTypes();

        }
        where.append("( MESSAGE_TYPE = ").append(types[0]);
        for (int i = 0; i < types.length - 1; i++) {
            where.append(" or MESSAGE_TYPE = ").append(types[i + 1]);
        }
        where.append(" ) ");
        return where.toString();

    }

    /**
     * Returns one page of the two-user conversation in ascending send time. An index of -1 loads
     * all rows. Otherwise the offset is index * pageSize, so index 2 with pageSize 20 gives limit
     * "40,20", which is rows 41 to 60.
     */
    public List<ImMessage> loadMessages(String userId, String friendId, long index,
                                        int pageSize) {
        String limit = null;
        if (index == -1)
            limit = null;
        else
            limit = index * pageSize + "," + pageSize;
        // Uses the any-bizType filter with the default type list. The where-argument array is null
        // because the ids are already in the clause text.
        List<ImMessage> messages = SugarRecord.find(
                ImMessage.class,
                buildSessionFilterByType(userId, friendId),
                null,
                null,
                "SEND_TIME asc",
                limit);

        if (messages != null) {
            String sizeInfo = "size:" + messages.size();
        }
        return messages;
    }

    /**
     * Loads by session id instead of by sender and receiver. The userId parameter is bound as
     * session_id, and ownership comes from ChatUtils.getCurrentUserId(). This matches the session
     * id that onMessageReceived sets for bizType 1. Paging works as in loadMessages.
     */
    public List<ImMessage> loadSessionMessages(String userId, long index,
                                               int pageSize) {
        String limit = null;
        if (index == -1)
            limit = null;
        else
            limit = index * pageSize + "," + pageSize;

        List<ImMessage> messages = SugarRecord.find(
                ImMessage.class,
                "belong_to = ? and session_id = ?"
                ,
                new String[]{ChatUtils.getCurrentUserId(), userId},
                null,
                "SEND_TIME asc",
                limit);
        if (messages != null) {
            String sizeInfo = "size:" + messages.size();
        }
        return messages;
    }

    /**
     * Returns {pageIndex, pageSize} so that loading that page index with that size gives the last,
     * partial page with at least 10 rows when possible. If count <= pageSize the result is {0,
     * pageSize}. For example, with count 45 and pageSize 20: sizes 20, 21 and 22 leave remainders
     * 5, 3 and 1; size 23 gives page 1 with remainder 22, so the result is {1, 23}, and offset 23
     * yields the last 22 messages.
     */
    public int[] computePageInfo(String userId, String friendId, int pageSize) {
        int[] pageInfo = new int[]{0, pageSize};
        long count = SugarRecord.count(ImMessage.class, buildSessionFilterByType(userId, friendId), null);
        if (count <= pageSize) {
            return pageInfo;
        } else {
            int page = (int) (count / pageSize);
            int leftNum = (int) (count - page * pageSize);
            // grow the page size until the last page holds at least 10 messages
            while (leftNum < 10 && page > 0) {
                pageSize++;
                try {
                    page = (int) (count / pageSize);
                    leftNum = (int) (count - page * pageSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            // The index returned is the number of full pages, which is also the zero-based index
            // of the trailing partial page.
            pageInfo[0] = page;
            pageInfo[1] = pageSize;
            return pageInfo;


        }

    }

    /**
     * Same paging as loadMessages, but it uses the BIZ_TYPE 2 filter.
     */
    public List<ImMessage> loadFilteredMessages(String userId, String friendId, long index,
                                                int pageSize) {
        String limit = null;
        if (index == -1)
            limit = null;
        else
            limit = index * pageSize + "," + pageSize;
        List<ImMessage> messages = SugarRecord.find(
                ImMessage.class,
                buildSessionFilter(userId, friendId),
                null,
                null,
                "SEND_TIME asc",
                limit);

        if (messages != null) {
            String sizeInfo = "size:" + messages.size();
        }
        return messages;
    }


    /**
     * Loads the whole two-user conversation for one message type, passed as the only vararg. No
     * paging index is applied.
     */
    public List<ImMessage> loadMessagesByType(int type, String userId, String friendId) {

        List<ImMessage> messages = SugarRecord.find(
                ImMessage.class,
                buildSessionFilterByType(userId, friendId, "" + type)
                ,
                null,
                null,
                "SEND_TIME asc",
                "");

        if (messages != null) {
            String sizeInfo = "size:" + messages.size();
        }
        return messages;
    }

    /**
     * The twelve bound values fill the placeholders in order: FROM_TYPE "1", BELONG_TO userId, the
     * four direction pairs built from objectAsDestId and destId, MESSAGE_TYPE "17" and isklopen
     * "0". Rows come newest first, at most 200 of them.
     */
    public List<ImMessage> findUnopenedMessagesType17(String userId, String objectAsDestId, String destId) {
        return SugarRecord.find(ImMessage.class, "FROM_TYPE = ? and BELONG_TO = ? and (((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?)) or ((FROMID = ? and DESTID = ?) or (FROMID = ? and DESTID = ?))) and MESSAGE_TYPE = ? and isklopen=?", new String[]{"1", userId, objectAsDestId, destId, destId, objectAsDestId,
                        objectAsDestId, destId, destId, objectAsDestId, "17", "0"}, null,
                "send_time desc", " 0, 200");
    }

    /**
     * Identical to findUnopenedMessagesType17 except that MESSAGE_TYPE is bound to "306".
     */
    public List<ImMessage> findUnopenedMessagesType306(String userId, String objectAsDestId, String destId) {
        return SugarRecord.find(ImMessage.class, "FROM_TYPE = ? and BELONG_TO = ? and (((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?)) or ((FROMID = ? and DESTID = ?) or (FROMID = ? and DESTID = ?))) and MESSAGE_TYPE = ? and isklopen=?", new String[]{"1", userId, objectAsDestId, destId, destId, objectAsDestId,
                        objectAsDestId, destId, destId, objectAsDestId, "306", "0"}, null,
                "send_time desc", " 0, 200");
    }

    /**
     * Processing order matters here: parse, reject duplicates, apply bizType rules, save once,
     * then run type-specific handling. Every early return before the save at the end of the
     * bizType block leaves nothing stored and posts no event.
     */
    public void onMessageReceived(String msg) {
        ImMessage imMessage = ImMessageConverter.fromJson(msg);
        // A null from the converter means the string could not be turned into a message, so it is
        // dropped.
        if (imMessage == null) {
            return;
        }

        imMessage.toString();

        // The receive time is stamped locally before the first save, and several cases below stamp
        // it again.
        imMessage.setReceiveTime(System.currentTimeMillis());
        // Redelivery of the same MSG_ID for the same owner is ignored. The first stored copy
        // stays, and no event is posted a second time.
        List<ImMessage> list_repeat = SugarRecord.find(ImMessage.class, "MSG_ID=? and BELONG_TO = ?", imMessage.getMsgId(), imMessage.getBelongTo());
        if (list_repeat.size() > 0) {
            return;
        }

        // bizType 0: a sender on the blacklist is answered with a system message and the incoming
        // message is neither saved nor posted.
        if (imMessage.getBizType() == 0) {
            if (ImFriendDao.getInstance().isBlack(imMessage)) {//拉黑
                try {
                    // The reply carries msgId and status "1", the same keys that case 303 below
                    // reads back to mark a message as refused.
                    JSONObject object = new JSONObject();
                    object.put("msgId", imMessage.getMsgId());
                    object.put("status", "1");
                    // Any failure while building or sending the reply is logged, and the message
                    // is still dropped by the return below.
                    new ChatMessageSender(BaseApp.sContext).sendSystemMessage(object.toString(), "" + imMessage.getFromId(), imMessage.getDestYxId(), imMessage.getFromYxId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // A sender present in the deleted-friend table is ignored before anything is saved.
            ImFriendIsDelEntivity item = ImFriendDao.getInstance().getFriendIsDelItem("" + imMessage.getFromId());
            if (item != null) {//已从通讯录删除
                return;
            }


            // A sync flag of "1" marks the message as the current user's own with send state 1.
            // Case 4 reads the same flag again.
            if (TextUtils.equals("1", imMessage.getSync())) {
                imMessage.setSendBySelf(true);
                imMessage.setSendState(1);
            }

        } else if (imMessage.getBizType() == 1) {
            // bizType 1: the session id comes from the content's store id, which is the value
            // loadSessionMessages matches against.
            imMessage.setSessionId(imMessage.getContent().getStoreId());
        } else if (imMessage.getBizType() == 2) {

            // bizType 2 from another user: a ReliableUserEntity for the sender is found or built
            // from the content's name and icon. It is stored only through the isReply check below,
            // which sets isReply to 1 once.
            if (!imMessage.isSendBySelf()) {

                ReliableUserEntity user = ReliableUserDao.getInstance().getUserByUserId("" + imMessage.getFromId());
                if (user == null) {
                    user = new ReliableUserEntity();
                    user.setCurrentUserId(ChatUtils.getCurrentUserId());
                    user.setUserId("" + imMessage.getFromId());
                    user.setUserName(imMessage.getContent().getFromName());
                    user.setHeadUrl(imMessage.getContent().getImageIconUrl());

                }
                if (user.getIsReply() == 0) {//未回复
                    user.setIsReply(1);
                    user.save();
                }

            }
        }
        // Copies the content's icon URL to the message itself. A failure here, such as one caused
        // by null content, is swallowed so that the save still runs.
        try {
            if (!TextUtils.isEmpty(imMessage.getContent().getImageIconUrl())) {
                imMessage.setImageIconUrl(imMessage.getContent().getImageIconUrl());
            }
        } catch (Exception e) {
        }
        // From this save on, every message that passed the checks above is stored whatever its
        // type. Case 33 may delete it again, and cases such as 36 or 80 leave it stored without
        // posting it.
        imMessage.save();

        // Most content types follow one pattern: post the message on EventBus, save it again and
        // hand it to ReplyListManager. The cases below differ mainly in the order of posting and
        // saving and in whether the receive time is stamped again.
        switch (imMessage.getMessageType()) {
            case 2:
                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 3:
                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 4:
                // The content's finished flag mirrors the sync flag: "1" gives true and anything
                // else, including null, gives false. The content is then set back on the message
                // before it is posted and saved.
                if (TextUtils.equals(imMessage.getSync(), "1")) {
                    imMessage.getContent().setFilished(true);
                } else {
                    imMessage.getContent().setFilished(false);
                }
                imMessage.setContent(imMessage.getContent());
                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 36:
            case 49: {
                // Types 36 and 49 are converted to a CircleNums count and only that object is
                // posted. The message itself is not posted or queued, but the row from the earlier
                // save remains.
                CircleNums circleNums = ImMessageConverter.toCircleNums(imMessage);
                EventBus.getDefault().post(circleNums);
                break;
            }
            case 301:
                imMessage.setReceiveTime(System.currentTimeMillis());

                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 303: {
                // the other side reports whether it has blacklisted us
                try {
                    // The content is a JSON object with status and msgId. The sender's friend row
                    // gets isBeBlack = status. When status is "1", the referenced message gets
                    // send state 2, and two events are posted: the string
                    // "reSend_Msg_ERR_ID=<msgId>" and the tip message returned by
                    // ChatUtils.saveSafeTipMessage. Invalid JSON is logged and nothing changes.
                    JSONObject object = new JSONObject(imMessage.getContentString());
                    String status = object.optString("status");
                    String blockedMsgId = object.optString("msgId");
                    ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem("" + imMessage.getFromId());
                    if (friendItem != null) {
                        friendItem.setIsBeBlack(status);
                        friendItem.save();
                    }
                    if (TextUtils.equals("1", status)) {
                        ImMessage messageItem = ImMessageDao.getInstance().getMessageItem(blockedMsgId);
                        if (messageItem != null) {
                            messageItem.setSendState(2);
                            messageItem.save();
                            EventBus.getDefault().post("reSend_Msg_ERR_ID=" + blockedMsgId);
                            EventBus.getDefault().post(ChatUtils.saveSafeTipMessage(1, imMessage.getDestId(), imMessage.getFromId(),
                                    "\u60a8\u5df2\u88ab\u5bf9\u65b9\u62c9\u9ed1", imMessage.getFromYxId(),
                                    imMessage.getDestYxId()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 44:
                imMessage.save();
                EventBus.getDefault().post(imMessage);

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 45:
                imMessage.save();
                EventBus.getDefault().post(imMessage);

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 802:
            case 803:
                imMessage.save();
                EventBus.getDefault().post(imMessage);

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 16:

                // The content's URL is copied into its voice URL field. A failure is ignored and
                // the message is still posted.
                try {
                    imMessage.getContent().setUserVoiceUrl(imMessage.getContent()
                            .getUrl());
                } catch (Exception e) {
                }

                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 17: {
                String destId = "" + imMessage.getDestId();
                boolean isFromSeller = destId.equals(ChatUtils.getCurrentUserId());
                imMessage.setReceiveTime(System.currentTimeMillis());
                imMessage.save();
                EventBus.getDefault().post(imMessage);


                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            }
            case 18:
                imMessage.setReceiveTime(System.currentTimeMillis());


                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 19: {
                String destId = "" + imMessage.getDestId();
                boolean isFromSeller = destId.equals(ChatUtils.getCurrentUserId());
                imMessage.setReceiveTime(System.currentTimeMillis());

                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            }
            case 20:
                imMessage.setReceiveTime(System.currentTimeMillis());

                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 21:
                imMessage.setReceiveTime(System.currentTimeMillis());

                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 22:
                imMessage.setReceiveTime(System.currentTimeMillis());

                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 28:
                imMessage.save();
                EventBus.getDefault().post(imMessage);

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 29:
                EventBus.getDefault().post(imMessage);

                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 30:
                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 31:
                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 32: {
                String senderId32 = "" + imMessage.getFromId();
                String destId32 = "" + imMessage.getDestId();
                // Removes the earlier message whose MSG_ID equals the content's msgId and that was
                // sent in the same direction as this message, checked on both column pairs. Only
                // the first match is deleted, then the new message is saved, posted and queued.
                List<ImMessage> dbMessages32 = SugarRecord.find(ImMessage.class,
                        "MSG_ID = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROMID = ? and DESTID = ?))",
                        imMessage.getContent().getMsgId(), senderId32, destId32, senderId32, destId32);
                if (dbMessages32 != null && dbMessages32.size() > 0) {
                    dbMessages32.get(0).delete();
                }
                imMessage.save();
                EventBus.getDefault().post(imMessage);
                ReplyListManager.getInstance().enqueueMessage(imMessage);
                break;
            }
            case 33: {
                // mark the listed message ids as read
                try {

                    // The content is a JSON array of objects with an "id" field. The first stored
                    // row with each id is marked read. A parse error stops the marking at that
                    // point and is logged.
                    JSONArray array = new JSONArray(imMessage.getContentString());
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            List<ImMessage> dbList = SugarRecord.find(ImMessage.class, "MSG_ID = ?", array.getJSONObject(i).getString("id"));
                            if (dbList.size() > 0) {
                                dbList.get(0).setRead(true);
                                dbList.get(0).save();

                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the chat screen is live the message is posted. Otherwise the row saved
                // earlier is deleted, so this type stays stored only while it has an observer.
                if (BaseApp.isChatActivityLive)

                {
                    EventBus.getDefault().post(imMessage);

                } else {
                    imMessage.delete();

                }


                break;
            }
            case 34: {
                // Without content, the method ends here with the row already saved but not posted
                // or queued.
                if (imMessage.getContent() == null) {
                    return;
                }
                // recall of an earlier message
                if (imMessage.getContent().getSexStatus() != null
                        && imMessage.getContent().getSexStatus().intValue() == 3
                        && imMessage.getContent().getSexMsgId() != null) {
                    // Recall: the original is looked up with FROM_ID equal to this message's
                    // destination and DEST_ID equal to its sender. It is rewritten to type 100022
                    // with a fixed text, saved and posted.
                    String[] recallArgs = new String[3];
                    recallArgs[0] = imMessage.getContent().getSexMsgId();
                    recallArgs[1] = "" + imMessage.getDestId();
                    recallArgs[2] = "" + String.valueOf(imMessage.getFromId());
                    List<ImMessage> recalledList = SugarRecord.find(ImMessage.class,
                            "MSG_ID = ? and FROM_ID = ? and DEST_ID = ?", recallArgs);
                    if (recalledList != null && !recalledList.isEmpty()) {
                        ImMessage recalledMessage = recalledList.get(0);
                        recalledMessage.setMessageType(100022);
                        recalledMessage.getContent().setMsgString("\u60a8\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
                        recalledMessage.save();
                        EventBus.getDefault().post(recalledMessage);
                    }
                }
                // current user was mentioned
                if ((imMessage.getContent().getMsgCodes() == null
                        || "".equals(imMessage.getContent().getMsgCodes()))
                        && imMessage.getContent().getAiteId() != null
                        && imMessage.getContent().getAiteId().size() > 0
                        && ("" + imMessage.getContent().getAiteId().get(0)).equals(ChatUtils.getCurrentUserId())) {
                    // The mention is recorded only when msgCodes is empty or null and the first
                    // entry of the aite id list equals the current user; later entries are not
                    // checked. The record stores the message id and the sender as destId, and the
                    // string "isaiting" is posted.
                    AiteEntivity aiteEntivity = new AiteEntivity();
                    aiteEntivity.setMsgId(imMessage.getMsgId());
                    aiteEntivity.setDestId(imMessage.getFromId());
                    aiteEntivity.save();
                    EventBus.getDefault().post("isaiting");
                }
                EventBus.getDefault().post(imMessage);
                String threadInfo = "ChatMsgManManager1 " + Thread.currentThread();
                ReplyListManager.getInstance().enqueueMessage(imMessage);
                // automatic reply when the text contains the keywords of a stored reply
                if (imMessage.getFromType().intValue() == 1) {
                    String msgString = imMessage.getContent().getMsgString();
                    List<ReplyEntity> replies = SugarRecord.listAll(ReplyEntity.class);
                    List<ReplyEntity> matched = null;
                    for (int i = 0; i < replies.size(); i++) {
                        String[] keywords = replies.get(i).getProblem().split(" ");
                        StringBuffer buffer = new StringBuffer();
                        for (int j = 0; j < keywords.length; j++) {
                            if (msgString.toLowerCase().contains(keywords[j].toLowerCase())) {
                                buffer.append(keywords[j]);
                                if (keywords.length > 1 && j != keywords.length - 1) {
                                    buffer.append(" ");
                                }
                            }
                        }
                        if (buffer.length() > 0) {
                            matched = SugarRecord.find(ReplyEntity.class, "problem = ?", buffer.toString());
                        }
                        if (matched != null && matched.size() > 0) {
                            break;
                        }
                    }
                    if (matched != null && matched.size() > 0) {
                        // The Gson round trip yields a separate copy of the matched entity. Its
                        // answer is sent back to the sender as a type 34 message, with the sender
                        // id converted to int.
                        String json = new Gson().toJson(matched.get(0));
                        ReplyEntity entity = new Gson().fromJson(json, ReplyEntity.class);
                        ChatMessageSender sender = new ChatMessageSender(BaseApp.sContext);
                        MessageContent content = new MessageContent();
                        content.setMsgString(entity.getAnswer());
                        sender.sendFriendMessageWithFlag(content, 34,
                                Integer.parseInt(String.valueOf(imMessage.getFromId())));
                    }
                }
                break;
            }
            case 40:
                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);
                break;


            case 41: {
                // The message travels as the "topay" extra of an intent with
                // FLAG_ACTIVITY_NEW_TASK, wrapped in a ToActivity event naming PayActivity. It is
                // not queued.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("topay", imMessage);
                EventBus.getDefault().post(new ToActivity("PayActivity", intent));

                break;
            }
            case 42:
                imMessage.save();
                EventBus.getDefault().post(imMessage);

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 80:
                // only when sent within the last 30 seconds (server time)
                if (System.currentTimeMillis() + BaseApp.WEB_LOCAL_TIME_DIFFERENCE - imMessage.getSendTime() < 30000L) {
                    EventBus.getDefault().post(new IdTextPair(80, msg));
                }
                break;
            case 81:
                if (System.currentTimeMillis() + BaseApp.WEB_LOCAL_TIME_DIFFERENCE - imMessage.getSendTime() < 30000L) {
                    EventBus.getDefault().post(new IdTextPair(81, msg));
                }
                break;
            case 82:
                // Types 82 to 88 and 91 to 94 post only their bare Integer type code; the parsed
                // message is not posted.
                EventBus.getDefault().post(82);
                break;
            case 83:
                EventBus.getDefault().post(83);
                break;
            case 84:
                EventBus.getDefault().post(84);
                break;
            case 85:
                EventBus.getDefault().post(85);
                break;
            case 86:
                EventBus.getDefault().post(86);
                break;
            case 87:
                EventBus.getDefault().post(87);
                break;
            case 88:
                EventBus.getDefault().post(88);
                break;
            case 89:
                // Besides the type code, the string "endCallRing2" is posted. In the foreground a
                // notification is shown and, after a 1.5 s sleep on the calling thread, cancelled
                // using the sender id as the notification id. An interrupt or other failure is
                // logged.
                EventBus.getDefault().post(89);
                EventBus.getDefault().post("endCallRing2");

                try {

                    if (BaseApp.getInstance().isAppForeground) {
                        ChatUtils.showMessageNotification(imMessage);
                        Thread.sleep(1500);
                        NotificationManager notificationManager = (NotificationManager)
                                BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

                        notificationManager.cancel(imMessage.getFromId().intValue());

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                break;
            case 90:
                // Same handling as case 89, posting 90 instead.
                EventBus.getDefault().post(90);
                EventBus.getDefault().post("endCallRing2");

                try {

                    if (BaseApp.getInstance().isAppForeground) {
                        ChatUtils.showMessageNotification(imMessage);
                        Thread.sleep(1500);
                        NotificationManager notificationManager = (NotificationManager)
                                BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

                        notificationManager.cancel(imMessage.getFromId().intValue());

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


                break;
            case 91:
                EventBus.getDefault().post(91);
                break;
            case 92:
                EventBus.getDefault().post(92);
                break;
            case 93:
                EventBus.getDefault().post(93);
                break;
            case 94:
                EventBus.getDefault().post(94);
                break;
            case 306:
                imMessage.setReceiveTime(System.currentTimeMillis());

                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 307:
                imMessage.setReceiveTime(System.currentTimeMillis());

                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            case 308:
                imMessage.setReceiveTime(System.currentTimeMillis());

                EventBus.getDefault().post(imMessage);
                imMessage.save();

                ReplyListManager.getInstance().enqueueMessage(imMessage);

                break;
            // Other types get no further work, and the row from the earlier save stays in the
            // database.
            default:
                break;
        }
    }
}
