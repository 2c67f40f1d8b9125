/*
 * Reads and writes group chat data in the SugarRecord store and turns incoming message JSON into
 * saved ImMessage records. Member queries filter GroupFriendEntivity rows by group id and role,
 * then pass through removeDuplicateMembers, which also deletes repeated rows from the store.
 * Message queries share one WHERE clause from buildWhereClause, paired with arguments from
 * buildWhereArgs, and are used by getChatList, getPageInfo and getMessagesByType. onReceiveMessage
 * parses, drops repeats, fills the avatar and saves, then branches on the message type to post to
 * EventBus and queue with ReplyListManager.
 */
package com.base.baselib.socket.message;

import android.content.Intent;
import android.text.TextUtils;

import com.base.baselib.entry.ToActivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.AiteEntivity;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageManager {
    public static GroupMessageManager getInstance() {
        return GroupMessageManager.SingletonHolder.instance;
    }

    /**
     * JVM class initialization runs this holder once on the first getInstance call, so a single
     * instance is created lazily.
     */
    private static class SingletonHolder {
        private static final GroupMessageManager instance = new GroupMessageManager();
    }

    private GroupMessageManager() {

    }

    /**
     * Keeps the first row seen for each uid, in input order, and deletes every later row with the
     * same uid from the store. For example, uids [5, 7, 5] return rows for 5 and 7, and the second
     * 5 row is deleted. The check is quadratic in list size, and null input yields an empty list.
     */
    private List<GroupFriendEntivity> removeDuplicateMembers(List<GroupFriendEntivity> members) {
        List<GroupFriendEntivity> cleanedMembers = new ArrayList<>();
        if (members == null) {
            return cleanedMembers;
        }

        for (int i = 0; i < members.size(); i++) {
            GroupFriendEntivity currentMember = members.get(i);
            boolean isDuplicate = false;

            for (int j = 0; j < cleanedMembers.size(); j++) {
                if (cleanedMembers.get(j).getUid() == currentMember.getUid()) {
                    isDuplicate = true;
                    break;
                }
            }

            if (isDuplicate) {
                currentMember.delete();
            } else {
                cleanedMembers.add(currentMember);
            }
        }

        return cleanedMembers;
    }

    /**
     * Type codes that are accepted only together with FROM_TYPE 3 in buildWhereClause.
     */
    private String[] getSystemMessageTypes() {
        return new String[]{
                "8",
                "9"
        };
    }

    /**
     * Used with FROM_TYPE 2 whenever buildWhereClause gets no explicit types.
     */
    private String[] getDefaultMessageTypes() {
        return new String[]{
                "2",
                "3",
                "16",
                "17",
                "18",
                "301",
                "20",
                "19",
                "21",
                "22",
                "29",
                "32",
                "34",
                "4",
                "30",
                "40",
                "31",
                "44",
                "45",
                "28",
                "42",
                "24",
                "40",
                "444444",
                "306",
                "308",
                "307"
        };
    }

    /**
     * The four placeholders are bound by buildWhereArgs: guid fills DEST_ID, FROMID and DESTID,
     * and vid fills BELONG_TO. The vid and guid parameters are not written into the text, but the
     * type codes are concatenated straight into the SQL. With types {"34"}, the tail reads (
     * FROM_TYPE = 2 and ( MESSAGE_TYPE = 34 ) ) or ( FROM_TYPE = 3 and ( MESSAGE_TYPE = 8 or
     * MESSAGE_TYPE = 9 ) ).
     */
    private String buildWhereClause(String vid, String guid, String... types) {
        StringBuffer strbuffer = new StringBuffer();
        strbuffer.append("( DEST_ID =  ? or FROMID = ? or DESTID = ? ) ");
        strbuffer.append(" and BELONG_TO = ? and ");
        strbuffer.append(" ( ( FROM_TYPE = ").append(2).append(" and ");
        if (types == null || types.length <= 0) {
            types = getDefaultMessageTypes();
        }

        strbuffer.append(" ( MESSAGE_TYPE = ");
        strbuffer.append(types[0]);
        // types[0] is written before the loop, so a one-element array produces no "or". Each
        // further code is joined with " or MESSAGE_TYPE = ".
        for (int i = 0; i < types.length - 1; i++) {
            strbuffer.append(" or ").append("MESSAGE_TYPE = ");
            strbuffer.append(types[i + 1]);
        }
        strbuffer.append(" ) ) ");
        strbuffer.append(" or ").append(" ( FROM_TYPE = ").append(3).append(" and ");
        String[] systemTypes = getSystemMessageTypes();
        strbuffer.append(" ( MESSAGE_TYPE =  ").append(systemTypes[0]);

        for (int i = 0; i < systemTypes.length - 1; i++) {
            strbuffer.append(" or ").append("MESSAGE_TYPE = ");
            strbuffer.append(systemTypes[i + 1]);
        }
        strbuffer.append(" ) ) )");

        String whereLog = "getWhereCause: " + strbuffer.toString();
        return strbuffer.toString();
    }

    /**
     * The order must match the placeholders in buildWhereClause: three guid values, then vid.
     */
    private String[] buildWhereArgs(String vid, String guid) {
        return new String[]{guid, guid, guid, vid};
    }

    /**
     * A page of -1 returns every matching row. Any other page becomes an "offset,count" limit:
     * page 2 with size 20 gives "40,20", which is rows 41 to 60 in ascending send time.
     */
    public List<ImMessage> getChatList(String vid, String guid, long page, int pageSize) {
        String pageLog = "getChatList:  page:" + page + "  " + pageSize;
        String limit;
        if (page == -1) {
            limit = null;
        } else {
            limit = page * pageSize + "," + pageSize;
        }
        List<ImMessage> chatList = SugarRecord.find(ImMessage.class, buildWhereClause(vid, guid), buildWhereArgs(vid, guid), null, "SEND_TIME asc", limit);
        return chatList;
    }

    public long countGroupMembers(String groupId) {
        return SugarRecord.count(GroupFriendEntivity.class, "BELONG_GROUP_ID = ?", new String[]{groupId});
    }

    /**
     * Returns every member of the group ordered by ROLE ascending, after duplicate uids are
     * removed. The methods below narrow the same query to role 1, role 2, role 3, or roles 2 and
     * 3.
     */
    public List<GroupFriendEntivity> getGroupMembers(String groupId) {
        return removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ?", new String[]{groupId}, null, " ROLE asc", null));
    }

    public List<GroupFriendEntivity> getOwnerMembers(String groupId) {
        return removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ? and ROLE =1", groupId));
    }

    public List<GroupFriendEntivity> getAdminMembers(String groupId) {
        return removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ? and ROLE =2", groupId));
    }

    public List<GroupFriendEntivity> getManagerMembers(String groupId) {
        return removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ? and (  ROLE = 2 or ROLE = 3 )", groupId));
    }

    public List<GroupFriendEntivity> getNormalMembers(String groupId) {
        return removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "BELONG_GROUP_ID = ? and ROLE =3", groupId));
    }

    // Grows the page size until the leftover messages fill at least 10 items or no full page remains.
    public int[] getPageInfo(String vid, String guid, int pageSize) {
        // Returns {pageCount, pageSize}. Example: 45 messages with pageSize 20 give pageCount 2
        // and a leftover of 5. At 21 the leftover is 3, and at 22 it is 1. At 23, pageCount drops
        // to 1 and the leftover is 22, so the result is {1, 23}.
        int[] pageInfo = new int[]{0, pageSize};
        long count = SugarRecord.count(ImMessage.class, buildWhereClause(vid, guid), buildWhereArgs(vid, guid));
        // If all messages fit in one page, the result is page 0 with the size unchanged.
        if (count <= pageSize) {
            return pageInfo;
        }

        long pageCount = count / pageSize;
        do {
            int currentPageItemCount = (int) (count - pageCount * pageSize);
            if (currentPageItemCount < 10 && pageCount > 0) {
                ++pageSize;

                try {
                    pageCount = count / pageSize;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            } else {
                break;
            }
        } while (true);
        pageInfo[0] = (int) pageCount;
        pageInfo[1] = pageSize;
        return pageInfo;
    }

    /**
     * The single type code replaces the default list for FROM_TYPE 2 rows. FROM_TYPE 3 rows of
     * types 8 and 9 are still included, ordered by ascending send time.
     */
    public List<ImMessage> getMessagesByType(int msgType, String vid, String guid) {
        List<ImMessage> chatList = SugarRecord.find(ImMessage.class, buildWhereClause(vid, guid, msgType + ""), buildWhereArgs(vid, guid), null, "SEND_TIME asc", "");
        if (chatList != null) {
            String sizeLog = "size:" + chatList.size();
        }
        return chatList;
    }

    public void onReceiveMessage(String onMessageJson) {
        ImMessage msg = ImMessageConverter.fromJson(onMessageJson);
        if (msg == null) {
            return;
        }

        // Messages without a destination id are dropped before any store access.
        if (msg.getDestId() == null || msg.getDestId() == 0) {
            return;
        }
        msg.setReceiveTime(System.currentTimeMillis());

        msg.toString();

        // A message whose MSG_ID and BELONG_TO already exist is ignored, so a repeated delivery is
        // not stored or posted twice.
        List<ImMessage> imMessages = SugarRecord.find(ImMessage.class, "MSG_ID=?  and BELONG_TO = ?", msg.getMsgId(), msg.getBelongTo());

        if (imMessages.size() > 0) {
            return;
        }


        // A sync value of "1" marks the message as sent by this user with send state 1.
        if (TextUtils.equals("1", msg.getSync())) {
            msg.setSendBySelf(true);
            msg.setSendState(1);
        }

        try {
            // The icon comes from the content when it is present. Otherwise it comes from the
            // member row for this group (destId) and sender (fromId). Any exception, such as a
            // null content, leaves the icon unset without stopping the method.
            if (!TextUtils.isEmpty(msg.getContent().getImageIconUrl())) {
                msg.setImageIconUrl(msg.getContent().getImageIconUrl());
            } else {
                GroupFriendEntivity member = ImGroupDao.getInstance().getGroupUserItem("" + msg.getDestId(), "" + msg.getFromId());
                if (member != null && !TextUtils.isEmpty(member.getHeadUrl())) {
                    msg.setImageIconUrl(member.getHeadUrl());
                    msg.getContent().setImageIconUrl(member.getHeadUrl());
                }
            }
        } catch (Exception e) {

        }

        // Saved before the switch, so every type is stored once, including types that have no
        // case.
        msg.save();

        int i = msg.getMessageType();

        // Each case decides the order of save, post and queue for its type. The repeated save()
        // stores the fields a case changes, such as receive time or the content flags.
        switch (i) {
            case 2:
            case 3:
            case 29:
            case 30:
            case 31:
            case 40:
                EventBus.getDefault().post(msg);
                msg.save();
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 4:
                // Clears the content's filished flag before the message is posted and saved.
                msg.getContent().setFilished(false);
                EventBus.getDefault().post(msg);
                msg.save();
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 24:
            case 301:
            case 307:
            case 308:
                msg.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(msg);
                msg.save();
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 17:
            case 306:
                msg.setReceiveTime(System.currentTimeMillis());
                msg.save();
                EventBus.getDefault().post(msg);
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 28:
            case 42:
            case 44:
            case 45:
                msg.save();
                EventBus.getDefault().post(msg);
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 16:
                try {
                    // Copies the content URL into the voice URL. Failures are ignored, and the
                    // message is still posted.
                    msg.getContent().setUserVoiceUrl(msg.getContent().getUrl());
                    msg.getContent().setUserVoiceTime(msg.getContent().getUserVoiceTime());
                } catch (Exception e) {

                }
                EventBus.getDefault().post(msg);
                msg.save();
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 32:
                try {
                    // Deletes the stored message whose MSG_ID equals the content's msgId, then
                    // fills a missing sender name from this group's member row for fromId.
                    List<ImMessage> applyMsg = SugarRecord.find(ImMessage.class, "MSG_ID=?", msg.getContent().getMsgId());
                    if (applyMsg != null && applyMsg.size() > 0) {
                        applyMsg.get(0).delete();
                    }
                    try {
                        if (TextUtils.isEmpty(msg.getContent().getFromName())) {
                            List<GroupFriendEntivity> usersEntivity = SugarRecord.find(GroupFriendEntivity.class, "UID = ? and BELONG_GROUP_ID = ?", msg.getFromId() + "", msg.getDestId() + "");
                            if (usersEntivity != null && usersEntivity.size() > 0) {
                                msg.getContent().setFromName(usersEntivity.get(0).getName());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    msg.save();
                    EventBus.getDefault().post(msg);
                    ReplyListManager.getInstance().enqueueMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 41:
                // This type is only forwarded as a ToActivity event naming "PayActivity", with the
                // message under "topay". It is not queued. FLAG_ACTIVITY_NEW_TASK lets the
                // activity be started from a context that is not an activity.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("topay", msg);
                EventBus.getDefault().post(new ToActivity("PayActivity", intent));
                break;
            case 34:
                // A type-34 message with no content returns here, after the first save, without
                // being posted or queued.
                if (msg.getContent() == null) {
                    return;
                }
                if (msg.getContent().getAiteId() != null && msg.getContent().getAiteId().size() > 0) {

                    // Each @-id is compared with the current user. A match records an
                    // AiteEntivity and posts "isaiting".
                    for (Long id : msg.getContent().getAiteId()) {
                        if ((id + "").equals(ChatUtils.getCurrentUserId())) {
                            AiteEntivity aiteEntivity = new AiteEntivity();
                            aiteEntivity.setMsgId(msg.getMsgId());
                            aiteEntivity.setDestId(msg.getDestId());
                            aiteEntivity.save();
                            EventBus.getDefault().post("isaiting");
                            break;
                        }
                    }

                }
                EventBus.getDefault().post(msg);
                String threadLog = "ChatMsgGroupManager1 " + Thread.currentThread();
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            // Looks the group up by the sender id rather than destId and copies the content's
            // descriptions onto it. It then posts the integer 9008, and any failure is printed.
            case 56:
                String noticeLog = "onMessage: ===56====" + msg.toString();
                try {
                    ImGroupEntivity gEntivity = ImGroupDao.getInstance().getGroupItem("" + msg.getFromId());
                    gEntivity.setDescriptions(msg.getContent().getDescriptions());
                    gEntivity.save();
                    EventBus.getDefault().post(9008);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
