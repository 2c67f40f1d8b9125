/*
 * Parses incoming chat socket messages, stores them, and reads back one-to-one chat history
 * through Sugar ORM. The history queries share getWhereCause, which builds one SQL condition for
 * the rows of a conversation between two ids (either direction, either id column pair), owned by
 * the user and limited to a set of message types. getPages and the list methods page over that
 * same row set in send-time order. received() parses a JSON message and drops it if it is a
 * duplicate, if ImFriendDao.isBlack is true for it, or if the sender is on the deleted-friend
 * list. It then saves the message and runs a per-type switch that re-saves it, posts EventBus
 * events, updates related rows or sends replies. One shared instance is created lazily through a
 * holder class.
 */
package com.base.baselib.socket.messageProcessing;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ToActivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImMessageDao;
import com.base.baselib.entry.sugar.AiteEntivity;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.ReplyEntity;
import com.base.baselib.utils.EventBusTypeData;
import com.base.baselib.utils.ToolsUtils;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declares no fields; all lasting state is in the database rows its methods read and write.
 */
public class ChatMsgManManager {

    //for suger orm
    private String getWhereCause(String userid, String friendid, String... types) {
        // Both column pairs (FROM_ID/DEST_ID and FROMID/DESTID) are tested in both directions, so
        // a row matches whichever pair it filled. The ids and types are joined into the SQL as
        // plain text rather than bound arguments, which is why callers pass null as the argument
        // array.
        StringBuffer where = new StringBuffer();
        where.append("(");
        where.append("((FROM_ID = ");
        where.append(userid);
        where.append(" and DEST_ID = ");
        where.append(friendid);
        where.append(") ");

        where.append(" or ");

        where.append("(FROM_ID =  ");
        where.append(friendid);
        where.append(" and DEST_ID =  ");
        where.append(userid);
        where.append(")) ");
        where.append(" or ");

        where.append("((FROMID = ");
        where.append(userid);
        where.append(" and DESTID = ");
        where.append(friendid);
        where.append(") ");

        where.append(" or ");

        where.append("(FROMID =  ");
        where.append(friendid);
        where.append(" and DESTID =  ");
        where.append(userid);
        where.append(")) ");
        where.append(")");
        where.append(" and BELONG_TO = ");
        where.append(userid);//归属为用户自己id
        where.append(" and ");
        where.append("FROM_TYPE = ");
        where.append(1);
        where.append(" and ");

        // A null or empty varargs array falls back to the default type list; types[0] below would
        // fail on an empty array without this.
        if (types == null || types.length <= 0) {
            types = getWhereArgs();
        }

        where.append("( MESSAGE_TYPE = ");
        where.append(types[0]);
        // The first type is written before the loop and each later one is prefixed with "or". For
        // types {"2", "3", "16"} the result is "( MESSAGE_TYPE = 2 or MESSAGE_TYPE = 3 or
        // MESSAGE_TYPE = 16 ) ".
        for (int i = 0; i < types.length - 1; i++) {
            where.append(" or MESSAGE_TYPE = ");
            where.append(types[i + 1]);
        }
        where.append(" ) ");

        return where.toString();
    }

    /**
     * The default message types counted as chat history. A new array is built on each call. Types
     * that received() saves but that are not listed here, such as 33, 49 or 303, never appear in
     * the list queries.
     */
    private String[] getWhereArgs() {
        return new String[]{"2", "3", "16", "17", "18", "301", "20", "19", "21", "22", "29", "32", "34", "4", "30",
                "40", "31", "44", "45", "28", "42", "444444", "306", "308", "307"};
    }

    /**
     * Returns {number of full pages, page size}. It grows the page size until the rows left over
     * after the full pages number at least 10, or until no full page remains.
     */
    public int[] getPages(String userid, String friendid, int pagecount) {
        int[] result = new int[]{0, pagecount};
        long total = ImMessage.count(ImMessage.class, getWhereCause(userid, friendid), null);
        // When the whole history fits in one page, the result is {0, pagecount} unchanged.
        if (total <= pagecount)
            return result;

        int na = (int) (total / pagecount);
        int nb;

        // Worked example: total 100, pagecount 20 gives na 5, nb 0, so the loop goes on. At
        // pagecount 21 it gets na 4, nb 16 and stops, returning {4, 21}. With total 45 and
        // pagecount 20, sizes 21 and 22 leave 3 and 1 rows, and size 23 leaves 22 with na 1,
        // giving {1, 23}.
        while (true) {
            nb = (int) (total - na * pagecount);
            //不得小于或等于0
            if (nb >= 10 || na <= 0)
                break;

            pagecount++;
            // If the division throws, the loop stops and keeps the last computed na and pagecount.
            try {
                na = (int) (total / pagecount);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }

        result[0] = na;
        result[1] = pagecount;
        return result;
    }

    /**
     * 功能描述 : 通过用户id和好友id获取对应的聊天记录
     *
     * @param userid
     * @param friendid
     * @param page     第一页：page = 0，第二页：page = 1，依次类推...
     * @param pagecount
     * @return
     */
    public List<ImMessage> getChatList(String userid, String friendid, long page, int pagecount) {

        // Paging uses SQLite's "offset,count" limit form. Page 2 with pagecount 20 gives "40,20",
        // which skips the oldest 40 rows and returns the next 20. Page -1 leaves the limit null,
        // so every matching row is returned, oldest first.
        String limit = null;
        if (page == -1) {
        } else {
            limit = page * pagecount + "," + pagecount;
        }

        List<ImMessage> messages = ImMessage.find(ImMessage.class, getWhereCause(userid, friendid), null, null,
                "SEND_TIME asc", limit);
        if (null != messages) {
            Log.e("ChatList: ", "size:" + messages.size());
        } else {
            Log.e("ChatList: ", "size: 00");
        }

        return messages;
    }

    /**
     * Reads the newest pagecount rows while keeping them in ascending order. With 45 rows and
     * pagecount 20, the limit is "25,20", which returns rows 26 through 45 of the history.
     */
    public List<ImMessage> getChatUnReadList(String userid, String friendid, int pagecount) {
        long total = ImMessage.count(ImMessage.class, getWhereCause(userid, friendid), null);
        long limit_start = total - pagecount;
        List<ImMessage> messages = ImMessage.find(ImMessage.class, getWhereCause(userid, friendid), null, null,
                "SEND_TIME asc", limit_start + "," + pagecount);
        if (null != messages) {
            Log.e("ChatList: ", "size:" + messages.size());
        } else {
            Log.e("ChatList: ", "size: 00");
        }

        return messages;
    }

    /**
     * 功能描述 : 通过用户id和好友id获取对应的单一类型聊天记录
     *
     * @param messageType
     * @param userid
     * @param friendid
     * @param page     第一页：page = 0，第二页：page = 1，依次类推...
     * @param pagecount
     * @return
     */
    public List<ImMessage> getSingleTypeChatList(int messageType, String userid, String friendid, long page, int pagecount) {
        // Passing a single type makes getWhereCause filter on that type alone instead of the
        // default list; paging works as in getChatList.
        String type = messageType + "";

        String where = getWhereCause(userid, friendid, type);
        List<ImMessage> messages = ImMessage.find(ImMessage.class, where, null, null,
                "SEND_TIME asc", page * pagecount + "," + pagecount);
        if (null != messages) {
            Log.e("ChatList: ", "size:" + messages.size());
        } else {
            Log.e("ChatList: ", "size: 00");
        }
        return messages;
    }

    /**
     * Same filter as the paged overload; the only difference is that an empty string is passed as
     * the limit argument.
     */
    public List<ImMessage> getSingleTypeChatList(int messageType, String userid, String friendid) {
        String type = messageType + "";

        String where = getWhereCause(userid, friendid, type);
        List<ImMessage> messages = ImMessage.find(ImMessage.class, where, null, null,
                "SEND_TIME asc", "");
        if (null != messages) {
            Log.e("ChatList: ", "size:" + messages.size());
        } else {
            Log.e("ChatList: ", "size: 00");
        }
        return messages;
    }

    /**
     * Uses bound arguments, in the same order as the placeholders: from type, owner, the two
     * conversation pairs for each column pair, then type 17 and isklopen 0. Results are newest
     * first and capped at 200 rows.
     */
    public List<ImMessage> getUnOpenRedPackageList(String MyselfId, String userid, String friendid) {

        List<ImMessage> messages = ImMessage.find(ImMessage.class
                , "FROM_TYPE = ? and BELONG_TO = ? and (((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?)) or ((FROMID = ? and DESTID = ?) or (FROMID = ? and DESTID = ?))) and MESSAGE_TYPE = ? and isklopen=?"
                , new String[]{"1", MyselfId, userid, friendid, friendid, userid, userid, friendid, friendid, userid, "17", "0"}
                , null, "send_time desc", " 0, "+200);
        return messages;
    }

    /**
     * Identical to getUnOpenRedPackageList except that it filters on message type 306.
     */
    public List<ImMessage> getUnOpenZfbRedPackageList(String MyselfId, String userid, String friendid) {

        List<ImMessage> messages = ImMessage.find(ImMessage.class
                , "FROM_TYPE = ? and BELONG_TO = ? and (((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?)) or ((FROMID = ? and DESTID = ?) or (FROMID = ? and DESTID = ?))) and MESSAGE_TYPE = ? and isklopen=?"
                , new String[]{"1", MyselfId, userid, friendid, friendid, userid, userid, friendid, friendid, userid, "306", "0"}
                , null, "send_time desc", " 0, 200");
        return messages;
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private ChatMsgManManager() {

    }

    /**
     * The holder class is initialized only on first use, and the JVM's class initialization makes
     * this creation happen once, even when several threads call at the same time.
     */
    public static ChatMsgManManager getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final ChatMsgManManager sInstance = new ChatMsgManManager();
    }

    /**
     * Entry point for one raw JSON chat message. The early returns all happen before anything is
     * saved, so a rejected message leaves no row behind.
     */
    public void received(String chatMessage) {
        ImMessage message = IMMessageToJson.jsonToImMessage(chatMessage);
        if (null == message){
            Log.e("socket消息流程","ChatMsgManManager1   null  return");
            return;
        }
        Log.i("info", message.toString());
        message.setReceiveTime(System.currentTimeMillis());

        //如果消息id重复，那么不再插入，直接返回
        List<ImMessage> repeat = ImMessage.find(ImMessage.class, "MSG_ID=? and BELONG_TO = ?", message.getMsgId(), message.getBelongTo());
        // Duplicates are checked per owner: the same MSG_ID stored under a different BELONG_TO
        // does not count as a repeat.
        if (repeat.size() > 0) {
            Log.e("socket消息流程","ChatMsgManManager1   repeat  return");
            return;
        }

        // 被对方拉黑，回复一条消息给对方
        if (ImFriendDao.getInstance().isBlack(message)) {//判断是否被拉黑
            Log.e("socket消息流程","ChatMsgManManager1   isBlack  return");
            try {
                // The reply carries the original msgId with status "1". The receiving side handles
                // this shape in the 303 branch, where it marks that message as failed. Errors
                // while building or sending the reply are only printed, and the incoming message
                // is dropped either way.
                JSONObject rewritemsg2self = new JSONObject();
                rewritemsg2self.put("msgId", message.getMsgId());
                rewritemsg2self.put("status", "1");
                ConversationUtils conversationUtils = new ConversationUtils(BaseApp.sContext);
                conversationUtils.sendBeBlackMessage(rewritemsg2self.toString(), message.getFromId() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Messages from a sender with a deleted-friend record are dropped silently, with no reply.
        if (ImFriendDao.getInstance().getFriendIsDelItem(message.getFromId() + "") != null) {
            return;
        }

        // A sync flag of "1" marks a copy of the user's own message coming back from the server.
        // It is stored as sent by self with send state 1.
        if (TextUtils.equals("1", message.getSync())) {
            message.setSendBySelf(true);
            message.setSendState(1);
        }

        // Copies the content's icon URL up to the message. Any exception here, such as null
        // content, is ignored and processing continues.
        try {
            if (!TextUtils.isEmpty(message.getContent().getImageIconUrl()))
                message.setImageIconUrl(message.getContent().getImageIconUrl());
        } catch (Exception e){}

        // Every message that passes the checks is stored once here, before dispatch. Types with no
        // case below, or whose case never saves, such as 41, 49 and 80 to 94, keep only this row.
        // The saves inside the cases write the same object again after fields change.
        message.save();
        // Most chat types follow one pattern: save, post the ImMessage on EventBus, and pass it to
        // ReplyListManager. Cases differ only in extra preparation or in the order of posting and
        // saving.
        switch (message.getMessageType()) {
            case 2:
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 3:
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 4:
                // The content is marked unfinished and assigned back to the message before it is
                // posted and saved again.
                message.getContent().setFilished(false);
                message.setContent(message.getContent());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 16:
                try {
                    // Mirrors the content's url into the voice url field; a missing content is
                    // ignored.
                    message.getContent().setUserVoiceUrl(message.getContent().getUrl());
                } catch (Exception e) {
                }
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 17:
                if((message.getDestId()+"").equals(ToolsUtils.getMyUserId()) ){
                }
                message.setReceiveTime(System.currentTimeMillis());
                message.save();
                EventBus.getDefault().post(message);

                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 18:
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 19:
                if((message.getDestId()+"").equals(ToolsUtils.getMyUserId()) ){
                }
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();

                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 20:
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break; 
            case 21:
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 22:
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 28:
                message.save();
                EventBus.getDefault().post(message);
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 29:
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 30:
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 31:
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 32:
                String buyFromId = message.getFromId() + "";
                String buyDestId = message.getDestId() + "";
                // Finds the earlier stored message whose id is referenced by content.msgId. It
                // must have the same owner and the same two participants in either direction. The
                // first match is deleted before this message is saved, so the new message takes
                // its place in the history.
                List<ImMessage> msgBuyList = ImMessage.find(ImMessage.class,
                        "MSG_ID=? and BELONG_TO = ? and (((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?)) or ((FROMID = ? and DESTID = ?) or (FROMID = ? and DESTID = ?)))",
                        message.getContent().getMsgId(), message.getBelongTo(),
                        buyFromId, buyDestId, buyDestId, buyFromId,
                        buyFromId, buyDestId, buyDestId, buyFromId);
                if (msgBuyList != null && msgBuyList.size() > 0) {
                    msgBuyList.get(0).delete();
                }
                message.save();
                EventBus.getDefault().post(message);
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 33:
                try {
                    // The content is a JSON array of objects, each with an "id". For each id, the
                    // first stored message with that MSG_ID, of any owner, is marked read. A parse
                    // error stops the loop but still reaches the check below.
                    JSONArray openedIds = new JSONArray(message.getContentString());
                    if (openedIds.length() > 0) {
                        for (int i = 0; i < openedIds.length(); i++) {
                            List<ImMessage> openedMsgs = ImMessage.find(ImMessage.class, "MSG_ID = ?",
                                    openedIds.getJSONObject(i).getString("id"));
                            if (openedMsgs.size() > 0) {
                                openedMsgs.get(0).setRead(true);
                                openedMsgs.get(0).save();

                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With a chat screen open, the event is posted so it can update. Otherwise the
                // receipt row saved before the switch is deleted, so receipts are only kept while
                // a chat is live.
                if (BaseApp.isChatActivityLive) {
                    EventBus.getDefault().post(message);
                } else {
                    message.delete();
                }
                break;
            case 34:
                // Returning here skips events and the reply list, but the message was already
                // saved before the switch.
                if (message.getContent() == null) {
                    return;
                }
                //@的人为自己（登录者），更新数据@的消息队列
                if (null == message.getContent().getMsgCodes() || "".equals(message.getContent().getMsgCodes())) {
                    // Only the first @ target is compared with the logged-in user. The @ record
                    // stores the message id and uses the sender's id as its destId, and the string
                    // event "isaiting" signals the change.
                    if (null != message.getContent().getAiteId() && message.getContent().getAiteId().size() > 0 &&
                            ((message.getContent().getAiteId().get(0) + "").equals(ToolsUtils.getMyUserId()))) {
                        AiteEntivity aiteEntivity = new AiteEntivity();
                        aiteEntivity.setMsgId(message.getMsgId());
                        aiteEntivity.setDestId(message.getFromId());
                        aiteEntivity.save();
                        EventBus.getDefault().post("isaiting");
                    }
                }

                EventBus.getDefault().post(message);
                Log.e("socket消息流程","ChatMsgManManager1 "+ Thread.currentThread());
                ReplyListManager.getInstance().setReplyList(message);

                //智能回复功能
                if (message.getFromType().intValue() == 1) {
                    // The automatic reply runs only for messages with FROM_TYPE 1 and is sent back
                    // to the sender as another type-34 message.
                    String content = message.getContent().getMsgString();
                    List<ReplyEntity> mworklist = ReplyEntity.listAll(ReplyEntity.class);

                    List<ReplyEntity> replyList = null;
                    for (int i = 0; i < mworklist.size(); i++) {
                        String multiwrod = mworklist.get(i).getProblem();
                        // Each stored problem is split on spaces. Every keyword found in the
                        // content, ignoring case, is appended, with a space after every word
                        // except the last index. The built string is then looked up as an exact
                        // problem text.
                        String[] multiwrodList = multiwrod.split(" ");
                        StringBuffer sb = new StringBuffer();
                        for (int j = 0; j < multiwrodList.length; j++) {
                            if (content.toLowerCase().contains(multiwrodList[j].toLowerCase())) {
                                sb.append(multiwrodList[j]);
                                // Example: problem "price shipping" and content "Price and
                                // shipping?" build "price shipping", which matches the entry.
                                // Content "price only" builds "price ", with the trailing space,
                                // so the exact lookup does not match the problem "price shipping".
                                if (multiwrodList.length > 1) {
                                    if (j == multiwrodList.length - 1) {//最后一个频率词
                                    } else {
                                        sb.append(" ");
                                    }
                                }
                            }
                        }
                        if (sb.length() > 0) {
                            replyList = ReplyEntity.find(ReplyEntity.class, "problem = ?", sb.toString());
                        }
                        // The search stops at the first problem whose keyword string finds a
                        // stored entry; later entries are not checked.
                        if (replyList != null && replyList.size() > 0) {
                            break;
                        }
                    }

                    if (null != replyList && replyList.size() > 0) {
                        // The entity is copied through a Gson round trip, and only its answer text
                        // is used for the reply.
                        String itemString = new Gson().toJson(replyList.get(0));
                        ReplyEntity replyEntity = new Gson().fromJson(itemString, ReplyEntity.class);

                        ConversationUtils conversationUtils = new ConversationUtils(BaseApp.sContext);
                        MessageContent replyContent = new MessageContent();
                        replyContent.setMsgString(replyEntity.getAnswer());
                        // The sender id is turned into an int through its string form; a
                        // non-numeric value would throw here.
                        conversationUtils.sendMsgTime(replyContent, 34, Integer.parseInt(String.valueOf(message.getFromId())));
                    }
                }

                break;
            case 40:
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 41://订单结账
                // The message is not saved again or added to the reply list; a subscriber for
                // ToActivity receives the Intent with the message under "topay".
                Intent topay = new Intent();
                topay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                topay.putExtra("topay", message);
                EventBus.getDefault().post(new ToActivity("PayActivity", topay));
                break;
            case 42:
                message.save();
                EventBus.getDefault().post(message);
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 44:
                message.save();
                EventBus.getDefault().post(message);
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 45:
                message.save();
                EventBus.getDefault().post(message);
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 49:
                // Only the converted CircleNums object is posted; the ImMessage itself gets no
                // event beyond the earlier save.
                CircleNums nums = IMMessageToJson.ImMessageToCircleNum(message);
                EventBus.getDefault().post(nums);
                break;
            case 80:
                // Posts the raw JSON only if the message is under 30 seconds old, judged by local
                // time plus the server clock offset. Example: local 1,000,000 ms with offset 2,000
                // and sendTime 975,000 gives 27,000, so the event is posted. A sendTime of 960,000
                // gives 42,000, and nothing is posted.
                if (System.currentTimeMillis()+ BaseApp.WEB_LOCAL_TIME_DIFFERENCE -message.getSendTime()<30*1000){
                    EventBus.getDefault().post(new EventBusTypeData(80, chatMessage));
                }
                break;
            case 81:
                if (System.currentTimeMillis()+ BaseApp.WEB_LOCAL_TIME_DIFFERENCE -message.getSendTime()<30*1000){
                    EventBus.getDefault().post(new EventBusTypeData(81, chatMessage));
                }
                break;
            case 82:
                // Codes 82 to 88 and 91 to 94 post the bare Integer, so subscribers have to tell
                // them apart by value.
                EventBus.getDefault().post(82);
                break;
            case 83:
                EventBus.getDefault().post(83);
                break;
            case 84:
                Log.e("dev:><><>", "84");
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
                EventBus.getDefault().post(89);
                EventBus.getDefault().post("endCallRing2");
                // After the code and the "endCallRing2" string are posted, a foreground app shows
                // a notification. It then blocks the calling thread for 1.5 s and cancels the
                // notification whose id is the sender id.
                try {
                    if (BaseApp.getInstance().isAppForeground) {
                        ToolsUtils.notification(message);
                        Thread.sleep(1500);
                        NotificationManager manager = (NotificationManager) BaseApp.getInstance()
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(message.getFromId().intValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 90:
                EventBus.getDefault().post(90);
                EventBus.getDefault().post("endCallRing2");
                // Same handling as 89: posts the code and "endCallRing2", then, in the foreground,
                // notifies, waits 1.5 s on this thread and cancels the notification that uses the
                // sender id.
                try {
                    if (BaseApp.getInstance().isAppForeground) {
                        ToolsUtils.notification(message);
                        Thread.sleep(1500);
                        NotificationManager manager = (NotificationManager) BaseApp.getInstance()
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(message.getFromId().intValue());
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
            case 301:
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 303:
                // 对方的拉黑状态回执
                try {
                    // The payload is the JSON built in the block branch above: msgId and status.
                    JSONObject beBlackInfo = new JSONObject(message.getContentString());
                    String status = beBlackInfo.optString("status");
                    String blackMsgId = beBlackInfo.optString("msgId");
                    ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem(message.getFromId() + "");
                    if (friendItem != null) {
                        // The status is stored on the sender's friend record on every receipt,
                        // whether it is "1" or not.
                        friendItem.setIsBeBlack(status);
                        friendItem.save();
                    }
                    if (TextUtils.equals("1", status)) {
                        // Only status "1" fails the referenced message. It sets send state 2 and
                        // posts a resend-error string carrying the id, plus a tip message saying
                        // the user has been blocked by the other party. The ids are swapped so the
                        // tip goes into the local conversation.
                        ImMessage messageItem = ImMessageDao.getInstance().getMessageItem(blackMsgId);
                        if (messageItem != null) {
                            messageItem.setSendState(2);
                            messageItem.save();
                            EventBus.getDefault().post("reSend_Msg_ERR_ID=" + blackMsgId);
                            EventBus.getDefault().post(ToolsUtils.createErrTipMessage(1, message.getDestId(),
                                    message.getFromId(), "您已被对方拉黑"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 306:
                // Types 306, 307 and 308 follow the same steps as 301: refresh the receive time,
                // post, save, then pass to ReplyListManager.
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 307:
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 308:
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
        }
    }
}
