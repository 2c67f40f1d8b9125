/*
 * Parses group chat messages that arrive as socket JSON, stores each new one locally, and passes
 * it on through EventBus and ReplyListManager. It also builds the local queries that page a group
 * conversation and list group members by role. received drops duplicates by message id and owner,
 * fills in the sender avatar, saves the message, then branches on the message type. getWhereCause
 * is shared by getPages, getChatList, getChatUnReadList and getSingleTypeChatList, so counts and
 * pages cover the same row set. Every member lookup by role goes through delSameUser, which also
 * deletes duplicate member rows from the database.
 */
package com.base.baselib.socket.messageProcessing;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.base.baselib.entry.ToActivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.AiteEntivity;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance fields. All state it reads or changes lives in the local database tables
 * queried below.
 */
public class ChatMsgGroupManager {

    /**
     * The instance is created when SingletonHolder is first loaded, which happens on the first
     * call here. JVM class initialization yields a single instance even if the first calls are
     * concurrent.
     */
    public static ChatMsgGroupManager getInstance() {
        return ChatMsgGroupManager.SingletonHolder.sInstance;
    }

    private ChatMsgGroupManager() {

    }

    /**
     * Returns without effect when the JSON does not parse, when destId is null or 0, or when a row
     * with the same MSG_ID and BELONG_TO already exists, so a repeated socket frame is stored only
     * once.
     */
    public void received(String messageFromSocket) {
        ImMessage message = IMMessageToJson.jsonToImMessage(messageFromSocket);
        if (message == null) return;
        if (message.getDestId() == null || message.getDestId() == 0) return;
        // Stamps the local arrival time. Many branches below stamp it again just before posting.
        message.setReceiveTime(System.currentTimeMillis());
        Log.i("info", message.toString());
        List<ImMessage> list = ImMessage.find(ImMessage.class, "MSG_ID=?  and BELONG_TO = ?", message.getMsgId(), message.getBelongTo());
        if (list.size() > 0) return;
        // A sync value of "1" marks the message as sent by this user with send state 1 before it
        // is first saved.
        if (TextUtils.equals("1", message.getSync())) {
            message.setSendBySelf(true);
            message.setSendState(1);
        }

        // The avatar from the content wins. Otherwise it falls back to the head url of the
        // sender's member record in this group, using destId as the group and fromId as the user.
        // Any exception, such as a null content, is swallowed so the message is still saved.
        try {
            if(!TextUtils.isEmpty(message.getContent().getImageIconUrl())){
                message.setImageIconUrl(message.getContent().getImageIconUrl());

            }else {
                GroupFriendEntivity groupFriendEntivity = ImGroupDao.getInstance().getGroupUserItem(message.getDestId() + "", message.getFromId() + "");
                if (groupFriendEntivity != null && !TextUtils.isEmpty(groupFriendEntivity.getHeadUrl())) {
                    message.setImageIconUrl(groupFriendEntivity.getHeadUrl());
                    message.getContent().setImageIconUrl(groupFriendEntivity.getHeadUrl());
                }
            }
        }catch (Exception e){

        }

        // Every message that passes the checks is saved here, including types whose branch never
        // saves (41, 34, 56 and the default). The later save calls write fields that the branch
        // changes after this point.
        message.save();
        // Most branches post the message, save it and update the reply list. They differ in the
        // order of post and save and in whether receiveTime is reset.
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
                // Type 4 clears the content's finished flag before posting, so subscribers and the
                // stored copy both see it as false.
                message.getContent().setFilished(false);
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);

                break;
            case 16:
                Log.i("info", "Service++语音消息");
                try {
                    // For type 16 the voice url is copied from the content's generic url. A null
                    // content throws here and is ignored, and the message is still posted.
                    message.getContent().setUserVoiceUrl(message.getContent().getUrl());
                    message.getContent().setUserVoiceTime(message.getContent().getUserVoiceTime());

                } catch (Exception e) {

                }
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);

                break;
            case 17:
                // Type 17 saves before posting, while 18 through 22 post first and save
                // afterwards.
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
            case 24:
                message.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);

                break;
            case 301:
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
            case 42:// TODO====42==单聊红包
                message.save();
                EventBus.getDefault().post(message);
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 41:// TODO====41==单聊口令红包
                // Type 41 posts a ToActivity request naming "PayActivity" instead of the message,
                // with the message under the extra "topay". It is not added to the reply list.
                // FLAG_ACTIVITY_NEW_TASK lets an activity be started from a non-Activity context.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("topay", message);
                EventBus.getDefault().post(new ToActivity("PayActivity", intent));
                break;
            case 40:// TODO====40==单聊转账
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 306://群解散
                message.setReceiveTime(System.currentTimeMillis());
                message.save();
                EventBus.getDefault().post(message);
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 307:
                message.setReceiveTime(System.currentTimeMillis());//新人加入
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 308:
                message.setReceiveTime(System.currentTimeMillis());//有人被踢
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 44:
                message.save();
                EventBus.getDefault().post(message);
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 45://TODO====45==已经是好友了
                message.save();
                EventBus.getDefault().post(message);
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 32:
                try {
                    // Type 32 deletes the first stored message whose MSG_ID equals the msgId
                    // carried in the content, then stores and posts this one. An exception skips
                    // the post and the reply list update, but the save before the switch still
                    // stands.
                    List<ImMessage> redList = ImMessage.find(ImMessage.class, "MSG_ID=?", message.getContent().getMsgId());
                    if (redList != null && redList.size() > 0) {
                        redList.get(0).delete();
                    }

                    try {
                        // Missing sender names are filled from this group's member record whose UID
                        // is fromId.
                        if (TextUtils.isEmpty(message.getContent().getFromName())) {
                            List<GroupFriendEntivity> groupFriendEntivities = GroupFriendEntivity.find(GroupFriendEntivity.class,
                                    "UID = ? and BELONG_GROUP_ID = ?", message.getFromId() + "", message.getDestId() + "");
                            if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
                                message.getContent().setFromName(groupFriendEntivities.get(0).getName());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    message.save();
                    EventBus.getDefault().post(message);
                    ReplyListManager.getInstance().setReplyList(message);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case 34:// TODO====34==被@
                // A type 34 message with null content is neither posted nor added to the reply
                // list. It stays stored only through the earlier save.
                if (message.getContent() == null) {
                    return;
                }
                List<Long> ids = message.getContent().getAiteId();
                if (ids != null && ids.size() > 0) {
                    // Each @ id is compared with the current user's id. A match records
                    // an AiteEntivity and posts the "isaiting" string event.
                    for (Long id : ids) {
                        // The id is turned into a string to match getMyUserId, so 42 becomes "42".
                        // The break stops at the first match, so there is at most one AiteEntivity
                        // and one "isaiting" post per message.
                        if ((id + "").equals(ToolsUtils.getMyUserId())) {
                            AiteEntivity aiteEntivity = new AiteEntivity();
                            aiteEntivity.setMsgId(message.getMsgId());
                            aiteEntivity.setDestId(message.getDestId());
                            aiteEntivity.save();
                            EventBus.getDefault().post("isaiting");
                            break;
                        }
                    }
                }
                // Posted whether or not this user was mentioned.
                EventBus.getDefault().post(message);
                Log.e("socket消息流程", "ChatMsgGroupManager1 " + Thread.currentThread());
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 29:
            case 30:
            case 31:
                EventBus.getDefault().post(message);
                message.save();
                ReplyListManager.getInstance().setReplyList(message);
                break;
            case 56:
                Log.i("info", "onMessage: ===56====" + message.toString());
                try {
                    // Type 56 uses fromId as the group id, updates that group's stored description
                    // and posts the integer 9008. If the group is not found, setDescriptions
                    // throws, the exception is caught, and nothing is posted.
                    String groupId = "" + message.getFromId();
                    ImGroupEntivity entivity = ImGroupDao.getInstance().getGroupItem(groupId);
                    String descrip = message.getContent().getDescriptions();
                    entivity.setDescriptions(descrip);
                    entivity.save();
                    EventBus.getDefault().post(9008);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Other types are stored by the earlier save but not posted.
            default:
                break;
        }
    }


    /**
     * Builds the WHERE text by concatenation, with values inlined rather than bound, which is why
     * callers pass null args. It matches rows owned by selfId where destId appears in one of the
     * id columns, and that are either FROM_TYPE 2 with one of the given types or FROM_TYPE 3 with
     * a system type. With types {"16"} the first branch reads "( FROM_TYPE = 2 and ( MESSAGE_TYPE
     * = 16 ) )".
     */
    private String getWhereCause(String selfId, String destId, String... types) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("( DEST_ID =  ");
        buffer.append(destId);
        buffer.append(" or FROMID = ");
        buffer.append(destId);
        buffer.append(" or DESTID = ");
        buffer.append(destId);
        buffer.append(" ) ");
        buffer.append(" and BELONG_TO = ");
        buffer.append(selfId);
        buffer.append(" and ");
        buffer.append(" ( ( FROM_TYPE = ");
        buffer.append(2);
        buffer.append(" and ");
        // Calling without extra arguments passes an empty varargs array, so getPages, getChatList
        // and getChatUnReadList fall back to the full type list.
        if (types == null || types.length <= 0) {
            types = getWhereArgs();
        }
        buffer.append(" ( MESSAGE_TYPE = ");
        buffer.append(types[0]);
        // The first type is appended on its own and the loop adds the rest, so n types give one
        // equality and n-1 "or" clauses.
        for (int i = 0; i < types.length - 1; i++) {
            buffer.append(" or MESSAGE_TYPE = ");
            buffer.append(types[i + 1]);
        }
        buffer.append(" ) ) ");
        buffer.append(" or ");
        buffer.append(" ( FROM_TYPE = ");
        buffer.append(3);
        buffer.append(" and ");
        String[] systemTypes = getSystemWhereArgs();
        buffer.append(" ( MESSAGE_TYPE =  ");
        buffer.append(systemTypes[0]);
        for (int i = 0; i < systemTypes.length - 1; i++) {
            buffer.append(" or MESSAGE_TYPE = ");
            buffer.append(systemTypes[i + 1]);
        }
        buffer.append(" ) ) )");
        Log.e("sadsadsads", "getWhereCause: " + buffer.toString());
        return buffer.toString();
    }

    /**
     * 获取消息类型表
     */
    private String[] getWhereArgs() {
        // The default set of FROM_TYPE 2 message types. Order does not matter inside the OR.
        return new String[]
                {"2", "3", "16", "17", "18", "301", "20", "19", "21", "22", "29", "32", "34", "4", "30",
                        "40", "31", "44", "45", "28", "42", "24", "40", "444444", "306", "308", "307"};
    }

    /*系统消息*/
    private String[] getSystemWhereArgs() {
        // Types accepted for FROM_TYPE 3 rows. They are always included, even when a single type
        // is requested.
        return new String[]{"8", "9"};
    }

    /**
     * 获取分页
     *
     * @param selfId
     * @param destId
     * @param onePageCount
     * @return
     */
    public int[] getPages(String selfId, String destId, int onePageCount) {
        // Returns {index of the last page, page size}. When the matching count fits in one page,
        // the result is {0, onePageCount}.
        int[] pages = {0, onePageCount};
        long mun = ImMessage.count(ImMessage.class, getWhereCause(selfId, destId), null);

        if (mun <= onePageCount) {
            return pages;
        }
        long page = mun / onePageCount;
        int lastOnePageMun = (int) (mun - (int) (page * onePageCount));
        // Grows the page size until the partial last page holds at least 10 rows or only page 0
        // remains. Example: 45 rows at size 20 gives remainder 5, then 3 at 21 and 1 at 22; at 23
        // the page index is 1 with remainder 22, so the result is {1, 23}.
        while (lastOnePageMun < 10 && page > 0) {
            onePageCount += 1;
            try {
                page = mun / onePageCount;
                lastOnePageMun = (int) (mun - (int) (page * onePageCount));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        pages[0] = (int) page;
        pages[1] = onePageCount;
        return pages;
    }

    /**
     * 获取聊天数据
     *
     * @param selfId     UID
     * @param destId     UID
     * @param page       起始页码
     * @param onePageNum 一页的数量
     */
    public List<ImMessage> getChatList(String selfId, String destId, long page, int onePageNum) {
        List<ImMessage> list = null;
        String sql;
        Log.e("testgetChatList", "getChatList:  page:" + page + "  " + onePageNum);
        // A page of -1 means no limit, so every matching row is read. Otherwise the limit is
        // "offset,count": page 2 at 20 per page gives "40,20". Rows are ordered by SEND_TIME
        // ascending, so page 0 holds the oldest messages.
        if (page == -1) {
            sql = null;
        } else {
            sql = page * onePageNum + "," + onePageNum;
        }
        list = ImMessage.find(ImMessage.class, getWhereCause(selfId, destId), null, null, "SEND_TIME asc", sql);
        return list;
    }

    /**
     * 获取聊天页面最后 onePageNum 条消息
     */
    public List<ImMessage> getChatUnReadList(String selfId, String destId, int onePageNum) {
        List<ImMessage> list = null;
        // Despite its name, page holds the total matching count. The offset count-onePageNum
        // selects the newest onePageNum rows while keeping ascending order: 50 rows with 20 per
        // page gives "30,20".
        long page = ImMessage.count(ImMessage.class, getWhereCause(selfId, destId), null);
        String sql = (page - onePageNum) + "," + onePageNum;
        list = ImMessage.find(ImMessage.class, getWhereCause(selfId, destId), null, null, "SEND_TIME asc", sql);
        if (list != null) {
            Log.e("ChatList: ", "size:" + list.size());
        } else {
            Log.e("ChatList: ", "size: 00");
        }
        return list;
    }

    /**
     * 获取指定消息类型的数据
     */
    public List<ImMessage> getSingleTypeChatList(int type, String selfId, String destId, long page, int onePageNum) {
        List<ImMessage> list = null;
        String sql;
        // Uses the same "offset,count" limit, restricted to one type for FROM_TYPE 2 rows. System
        // rows of types 8 and 9 still match through the FROM_TYPE 3 branch.
        sql = page * onePageNum + "," + onePageNum;
        String messageType = "" + type;
        list = ImMessage.find(ImMessage.class, getWhereCause(selfId, destId, messageType), null, null, "SEND_TIME asc", sql);
        if (list != null) {
            Log.e("ChatList: ", "size:" + list.size());
        } else {
            Log.e("ChatList: ", "size: 00");
        }
        return list;
    }



    /**
     * 获取指定消息类型的数据
     */
    public List<ImMessage> getSingleTypeChatList(int type, String selfId, String destId) {
        List<ImMessage> list = null;
        String messageType = "" + type;
        // The unpaged form of the query above, with the same type restriction and the same
        // inclusion of system rows.
        list = ImMessage.find(ImMessage.class, getWhereCause(selfId, destId, messageType), null, null, "SEND_TIME asc", "");
        if (list != null) {
            Log.e("ChatList: ", "size:" + list.size());
        } else {
            Log.e("ChatList: ", "size: 00");
        }
        return list;
    }


    /**
     * @param groupId 群role=3的用户
     */
    public List<GroupFriendEntivity> getGroupUserRole3(String groupId) {
        // Every role query passes its result through delSameUser, so reading members can also
        // delete stored rows.
        List<GroupFriendEntivity> friendEntivityList = GroupFriendEntivity.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ? and ROLE =3", groupId);
        return delSameUser(friendEntivityList);

    }

    public List<GroupFriendEntivity> getGroupUserRole2(String groupId) {

        List<GroupFriendEntivity> friendEntivityList = GroupFriendEntivity.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ? and ROLE =2", groupId);
        return delSameUser(friendEntivityList);

    }

    public List<GroupFriendEntivity> getGroupUserRole1(String groupId) {

        List<GroupFriendEntivity> friendEntivityList = GroupFriendEntivity.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ? and ROLE =1", groupId);
        return delSameUser(friendEntivityList);

    }

    public List<GroupFriendEntivity> getGroupUserRole23(String groupId) {

        // Combines roles 2 and 3 in one query, deduplicated the same way.
        List<GroupFriendEntivity> friendEntivityList = GroupFriendEntivity.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ? and (  ROLE = 2 or ROLE = 3 )", groupId);
        return delSameUser(friendEntivityList);

    }

    public List<GroupFriendEntivity> getGroupUserRole(String groupId) {

        // Sorted by ROLE ascending, and delSameUser keeps the first row per uid, so when a uid
        // appears twice the row with the lowest role is kept.
        List<GroupFriendEntivity> friendEntivityList = GroupFriendEntivity.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ?", new String[]{groupId}, null, " ROLE asc", null);
        return delSameUser(friendEntivityList);

    }

    public long getGroupUserCount(String groupId) {
        // Counts raw rows without deduplication, so it can include duplicates that a later role
        // query would delete.
        return GroupFriendEntivity.count(GroupFriendEntivity.class, "BELONG_GROUP_ID = ?", new String[]{groupId});
    }

    /**
     * 去除重复用户，重复的记录从数据库删除
     */
    private List<GroupFriendEntivity> delSameUser(List<GroupFriendEntivity> users) {
        // Keeps the first row for each uid in input order and deletes every later row with the
        // same uid from the database. For uids [5, 7, 5] it returns rows 5 and 7 and deletes the
        // third row. Null input returns an empty list. Each row is compared against every row kept
        // so far.
        List<GroupFriendEntivity> uses = new ArrayList<>();
        if (users == null) {
            return uses;
        }
        boolean hasDelso = false;
        for (int i = 0; i < users.size(); i++) {
            GroupFriendEntivity temp = users.get(i);
            for (int j = 0; j < uses.size(); j++) {
                GroupFriendEntivity usss = uses.get(j);
                if (usss.getUid() == temp.getUid()) {
                    hasDelso = true;
                    break;
                }
            }
            // The flag is reset here so that the next row starts its check as not duplicated.
            if (hasDelso) {
                hasDelso = false;
                temp.delete();
            } else {
                uses.add(temp);
            }
        }
        return uses;
    }


    /**
     * Holder class for the lazily created instance returned by getInstance.
     */
    private static class SingletonHolder {
        private static final ChatMsgGroupManager sInstance = new ChatMsgGroupManager();
    }

}
