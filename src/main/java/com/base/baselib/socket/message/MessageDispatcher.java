/*
 * Turns each raw socket text into an ImMessage, stores it once, and then routes it by its message
 * type to local database updates, EventBus posts, the reply queue, a broadcast or a forced logout.
 * The singleton's handleMessage is the single entry point: it parses with ImMessageConverter,
 * drops any message whose msg id and owner are already stored, saves the new row, then switches on
 * the type. Most branches look up a group, friend or user record through a DAO or SugarRecord
 * query, change one field, save it and post an event for subscribers, and many also hand the
 * message to ReplyListManager. A type with no case is only stored.
 */
package com.base.baselib.socket.message;

import android.content.Intent;
import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.EventBusFaceData;
import com.base.baselib.entry.SwitchFriendInfoEvent;
import com.base.baselib.entry.SwitchFriendStateEvent;
import com.base.baselib.entry.SwitchGroupStateEvent;
import com.base.baselib.entry.SystemEntivity;
import com.base.baselib.entry.ToActivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.dao.ReliableMyUserDao;
import com.base.baselib.entry.dao.ReliableMyUserStarDao;
import com.base.baselib.entry.dao.ReliableUserStarReqDao;
import com.base.baselib.entry.dao.ShopServerDao;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.entry.sugar.ReliableMyUserStarEntity;
import com.base.baselib.entry.sugar.ReliableUserStarReqEntity;
import com.base.baselib.entry.sugar.ShopServerEntity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.utils.InstallationId;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.utils.StringBox;
import com.base.baselib.utils.ValueHolder;
import com.google.gson.Gson;
import com.orm.SugarRecord;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Stateless dispatcher reached through getInstance; it holds no fields, so all state it touches
 * lives in the database, SharedPreferences, BaseApp statics and the EventBus subscribers.
 */
public class MessageDispatcher {

    /**
     * Returns the one instance created by the holder class; the JVM initialises SingletonHolder on
     * first access, so creation is lazy and happens once even under concurrent calls.
     */
    public static MessageDispatcher getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Handles one incoming text frame; the steps run in a fixed order (parse, stamp, duplicate
     * check, save, dispatch), and every branch below can rely on the message already being stored.
     * Exceptions outside the per-case try blocks, such as a null content or a non-numeric field,
     * propagate to the caller after the row has been saved.
     */
    public void handleMessage(String message){
        ImMessage msg= ImMessageConverter.fromJson(message);
        // A frame that the converter cannot turn into a message is ignored without any store or
        // event.
        if(msg==null){
            return;
        }
        // The receive time is the local clock at arrival, set before the save so the stored row
        // carries it.
        msg.setReceiveTime(System.currentTimeMillis());
        // Duplicate check: a message counts as already seen when both its msg id and its owner
        // match a stored row, so the same msg id for a different owner is still accepted.
        List<ImMessage> imMessages = SugarRecord.find(ImMessage.class, "msg_id=?  and BELONG_TO = ?", msg.getMsgId(), msg.getBelongTo());
        // A repeated frame stops here, before save and before any event, so redelivery never
        // triggers a second logout, group update or queue entry.
        if (imMessages.size() > 0) {
            return;
        }
        // A sync flag of "1" marks a message as one this account sent itself, so it is stored as
        // sent by self with send state 1 rather than as incoming.
        if(TextUtils.equals("1",msg.getSync())){
            msg.setSendBySelf(true);
            msg.setSendState(1);
        }
        // This first save inserts the row; later saves on the same object in some cases update
        // that row with the changed fields.
        msg.save();

        // Each case picks its side effects by the numeric type; the numbers are matched as they
        // arrive and are not validated beforehand.
        switch (msg.getMessageType()) {
            case 23:
                // Types 23 and 25 are only stored and forwarded as the message object to EventBus
                // subscribers.
                EventBus.getDefault().post(msg);
                break;
            case 25:
                EventBus.getDefault().post(msg);
                break;
            case 15:
                try {
                    // When the content's unique id equals this installation's id, the break leaves
                    // the whole switch, so a notice carrying this device's own id causes no
                    // logout. If reading the id throws, the exception is printed and the logout
                    // below still runs.
                    if(msg.getContent()!=null&&TextUtils.equals(msg.getContent().getUniqueId(), InstallationId.getInstallationId(ChatUtils.context))){
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The integer 15 is posted before the state is torn down, so subscribers hear of
                // it while the connection still exists.
                EventBus.getDefault().post(15);
                // The logout sequence: flag a manual logout, record the login state, close the
                // socket, null both client references and clear the stored token, then ask for the
                // login screen.
                BaseApp.isManualLogout=true;
                Intent loginIntent=new Intent();
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The toast text travels as an extra on the intent that is later handed to the
                // login screen.
                loginIntent.putExtra("toast","您的账号在另一台设备登录");
                ChatUtils.loginState(BaseApp.getInstance(), false,1);
                // setFlags replaces the NEW_TASK flag added earlier with NEW_TASK plus CLEAR_TASK,
                // so the login activity starts in a fresh task with the old stack removed.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                BaseApp.getInstance().closeConnect();
                BaseApp.sClient=null;
                BaseApp.client = null;
                SpUtils.putToken(BaseApp.sContext, "");
                // The screen switch is requested through EventBus with a ToActivity carrying the
                // name and intent rather than by starting the activity here.
                EventBus.getDefault().post(new ToActivity("LoginActivity",loginIntent));
                break;

            case 187:
                // The group id comes from the content, not from the message's dest id; an unknown
                // group means no change and no event.
                ImGroupEntivity ban_group = ImGroupDao.getInstance().getGroupItem(msg.getContent().getGroupId());
                if(ban_group!=null){
                    // Ban status is stored as the string "1" here and "2" in the case below, and
                    // the same value is sent in the SwitchGroupStateEvent.
                    ban_group.setBan_status("1");
                    ban_group.save();
                    EventBus.getDefault().post(new SwitchGroupStateEvent(msg.getContent().getGroupId(), "1"));
                }
                break;

            case 188:
                ImGroupEntivity un_ban_group = ImGroupDao.getInstance().getGroupItem(msg.getContent().getGroupId());
                if(un_ban_group!=null){
                    un_ban_group.setBan_status("2");
                    un_ban_group.save();
                    EventBus.getDefault().post(new SwitchGroupStateEvent(msg.getContent().getGroupId(), "2"));
                }
                break;

            case 10:
                // Group lookup uses the dest id turned into a string; a local group record is
                // created only when none exists, so repeated messages for the same group do not
                // add rows.
                if (ImGroupDao.getInstance().getGroupItem("" + msg.getDestId()) == null) {
                    ImGroupEntivity newGroup = new ImGroupEntivity();
                    // The id is cleared so that save stores the new group as a fresh row instead
                    // of updating an existing one.
                    newGroup.setId(null);
                    newGroup.setGroupId(msg.getDestId());
                    // The current user id string is parsed to a Long; a non-numeric or null id
                    // throws out of handleMessage here.
                    newGroup.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                    newGroup.setName(msg.getContent().getGroupName());
                    newGroup.setQid(msg.getContent().getQid());
                    newGroup.save();
                }
                EventBus.getDefault().post(msg);
                // The message is both posted and queued, so EventBus subscribers and
                // ReplyListManager each receive the same object.
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 11:
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 12:
                // Friend lookup keys on the sender id as a string; the friend is marked with "2"
                // only when found, while the message is posted either way.
                ImFriendEntivity blockedFriend = ImFriendDao.getInstance().getFriendItem("" + msg.getFromId());
                if(blockedFriend!=null){
                    blockedFriend.setIsBeDel("2");
                    blockedFriend.save();
                }
                EventBus.getDefault().post(msg);
                break;

            case 7:
                // Two stores are tried in turn: the deleted-friend record first and the friend
                // record only when that is absent, so a sender has at most one of them updated.
                ImFriendIsDelEntivity imFriendIsDelEntivity = ImFriendDao.getInstance().getFriendIsDelItem("" + msg.getFromId());
                if(imFriendIsDelEntivity!=null){
                    imFriendIsDelEntivity.setIsBeDel("1");//被删除
                    imFriendIsDelEntivity.setStranger(0);
                    imFriendIsDelEntivity.setHasSendMsgNum(0);
                    imFriendIsDelEntivity.save();
                }else{
                    //first, find the friend
                    ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + msg.getFromId());
                    //next, change status
                    if(friend!=null){
                        friend.setIsBeDel("1");//被删除
                        friend.setStranger(0);
                        friend.setHasSendMsgNum(0);
                        friend.save();
                        // The "1105" and "1001" strings are posted only in the friend branch;
                        // updating the deleted-friend record posts nothing.
                        EventBus.getDefault().post("1105");
                        EventBus.getDefault().post("1001");
                    }
                }

                break;
            case 305:
                // Same two-step lookup as type 7 in reverse: a deleted-friend record marked "1" is
                // reset to "0", any other deleted-friend record goes through reAddFriend, and
                // without one the friend record itself is reset.
                ImFriendIsDelEntivity deletedFriend = ImFriendDao.getInstance().getFriendIsDelItem("" + msg.getFromId());
                if(deletedFriend!=null){
                    if(TextUtils.equals("1", deletedFriend.getIsBeDel())){
                        deletedFriend.setIsBeDel("0");
                        deletedFriend.save();
                    }else{
                        ImFriendDao.getInstance().reAddFriend(""+msg.getFromId());
                    }
                }else{
                    //first, find the friend
                    ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + msg.getFromId());
                    //next, change status
                    if(friend!=null){
                        friend.setIsBeDel("0");
                        friend.setStranger(0);
                        friend.setHasSendMsgNum(0);
                        friend.save();
                    }
                }
                // Unlike type 7, both strings are posted on every path, including when no record
                // was found.
                EventBus.getDefault().post("1105");
                EventBus.getDefault().post("1001");
                break;
            case 304:
                // The map id is stored under the MY_MAP_ID file and MAP_ID key only when it
                // differs from the saved one, which skips a preferences write for repeats.
                String old_map = SpUtils2.getString3(BaseApp.sContext, "MY_MAP_ID", "MAP_ID");

                if(!TextUtils.equals(old_map, msg.getMapId())){
                    SpUtils2.putString(BaseApp.sContext, "MY_MAP_ID", "MAP_ID", msg.getMapId());
                }
                break;

            case 47:
            case 48:
                // Payment types 47 and 48 are stored as not paid; this second save updates the row
                // inserted earlier with the cleared flag.
                msg.setPayed(false);
                msg.save();
                EventBus.getDefault().post(msg);

                break;
            case 36:
            case 37:
            case 38:
                // Types 36 to 38 are converted into a CircleNums object and only that object is
                // posted; the message itself is not posted or queued.
                CircleNums num=ImMessageConverter.toCircleNums(msg);
                EventBus.getDefault().post(num);
                break;
            case 39:
                // The message is posted before it is saved again and queued.
                EventBus.getDefault().post(msg);
                msg.save();
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;

            //被被群主/群主解散了
            case 51:
                // The logLine strings in this and the following cases are built but not written
                // anywhere in this method.
                String logLine = "onMessage: ===51====" + msg.toString();
                try {

                    String messageTitle = msg.getContent().getGroupName();
                    String destId = msg.getContent().getDestId();
                    String groupId = msg.getContent().getGroupId();
                    // Every stored group record with this group id is marked dismissed with "1",
                    // which covers more than one local row for the same group.
                    List<ImGroupEntivity> groupList = ImGroupDao.getInstance().getAllList(new String[]{groupId});
                    for (int i = 0; i < groupList.size(); i++) {
                        ImGroupEntivity imGroupEntivity = groupList.get(i);
                        imGroupEntivity.setIsDismiss("1");
                        imGroupEntivity.save();
                    }
                    EventBus.getDefault().post("1101");
                    EventBus.getDefault().post(9014);
                    // The third event carries the group id and a text built from the group name,
                    // so a group named "A" produces the text with "A" in quotes.
                    EventBus.getDefault().post(new EventMessage(9011, groupId, "群组\"" + messageTitle + "\"被群主解散！"));

                    // The inner try keeps a queue failure from being reported as a failure of the
                    // updates and events already done above.
                    try {
                        ReplyListManager.getInstance().enqueueMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 46:
                logLine = "onMessage: ===46====" + msg.toString();
                ImGroupEntivity headGroup = ImGroupDao.getInstance().getGroupItem("" + msg.getDestId());
                if(headGroup!=null){
                    headGroup.setHeadUrl(msg.getContent().getMsgString());
                    headGroup.save();
                }
                EventBus.getDefault().post(new EventMessage(9003, "" + msg.getDestId(), msg.getContent().getMsgString()));
                break;
            case 50:
                Intent broadcastIntent = new Intent("easy.message");
                broadcastIntent.putExtra("immessage", msg);
                BaseApp.getInstance().sendBroadcast(broadcastIntent);
                break;
            case 52:
                logLine = "onMessage: ===52====" + msg.toString();
                try {
                    ReplyListManager.getInstance().enqueueMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 61:
                logLine = "onMessage: ===61====" + msg.toString();
                try {
                    ReplyListManager.getInstance().enqueueMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //禁言 或 解禁
            case 62:
            case 63:
                logLine = "onMessage: ===62====" + msg.toString();
                try {
                    String adminName = msg.getContent().getAdminName();
                    String adminName2 = msg.getContent().getGroupName();
                    String groupId = msg.getContent().getGroupId();
                    String adminId = msg.getContent().getAdminId();
                    String silence = msg.getContent().getSilenceTime();
                    // The silence time is written only to the current user's membership row in
                    // that group; other members' rows are left alone.
                    List<GroupFriendEntivity> friends = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", groupId, ChatUtils.getCurrentUserId());
                    if(friends!=null &&friends.size()>0){
                        GroupFriendEntivity entivity = friends.get(0);
                        entivity.setSilence(silence);
                        entivity.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 9016 is posted outside the try, so subscribers are notified even when the lookup
                // or save above failed.
                EventBus.getDefault().post(9016);
                break;
            case 64:
                logLine = "onMessage: ===64====" + msg.toString();
                try {
                    // Removal of a member: when the removed member is the current user, the group,
                    // its stored group messages and all its member rows are deleted; otherwise
                    // only that member's row is deleted.
                    String groupId = msg.getContent().getGroupId();
                    String memberId = msg.getContent().getMemberId();
                    // A missing member id makes equals throw, which the catch below absorbs, so
                    // nothing is deleted and no event is posted.
                    if(memberId.equals(ChatUtils.getCurrentUserId())){
                        ImGroupEntivity gp_item = ImGroupDao.getInstance().getGroupItem(groupId);
                        if(gp_item!=null){
                            gp_item.delete();
                        }

                        // FROM_TYPE 2 with DEST_ID selects the stored chat rows of this group, so
                        // a personal chat with the same id is not removed.
                        List<MessageEntivity> group_msgs = SugarRecord.find(MessageEntivity.class, "FROM_TYPE = 2 and DEST_ID = ?", groupId);
                        if(group_msgs!=null){
                            for (int i=0;i<group_msgs.size();i++){
                                group_msgs.get(i).delete();
                            }
                        }

                        List<GroupFriendEntivity> group_members = GroupMessageManager.getInstance().getGroupMembers(groupId);
                        if(group_members!=null){
                            for (int i=0;i<group_members.size();i++){
                                group_members.get(i).delete();
                            }
                        }
                        EventBus.getDefault().post(1003);

                        EventBus.getDefault().post(new IdTextPair(9020, groupId));

                        ReplyListManager.getInstance().enqueueMessage(msg);

                        // This break sits inside the try, so it leaves the switch and skips the
                        // single-member removal below.
                        break;
                    }
                    // Duplicate member rows are collapsed first, and only the first matching row
                    // is deleted.
                    List<GroupFriendEntivity> group_member = ChatUtils.removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=? ", groupId, memberId));
                    if(group_member!=null&&group_member.size()>0){
                        GroupFriendEntivity entivity = group_member.get(0);
                        entivity.delete();
                    }
                    // The 9021 event carries both the group id and the removed member id, unlike
                    // the 9020 event above which carries only the group id.
                    EventBus.getDefault().post(new IdTextPair(9021, groupId, memberId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //修改群成员等级
            case 55:
                logLine = "onMessage: ===55====" + msg.toString();
                try {
                    ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + msg.getDestId());
                    String level = msg.getContent().getRole();
                    String nik_name = msg.getContent().getMemberId();
                    // Members are looked up by the group id and memberId. If the group is not
                    // stored locally, this throws, so no role is saved and the message is not queued.
                    List<GroupFriendEntivity> entivities = ChatUtils.removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", "" + imGroupEntivity.getGroupId(), "" + nik_name));
                    if (entivities!=null&&entivities.size()>0){
                        GroupFriendEntivity friendEntivity = entivities.get(0);

                        friendEntivity.setRole(level);
                        friendEntivity.save();
                    }
                    ReplyListManager.getInstance().enqueueMessage(msg);
                    EventBus.getDefault().post(9009);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 53:
                logLine = "onMessage: ===53===="+msg.toString();
                // 53 is posted before any lookup, so subscribers hear of the change even if the
                // updates below fail.
                EventBus.getDefault().post(53);
                try {
                    String admin_name = msg.getContent().getGroupName();
                    String admin_id = msg.getContent().getDestId();
                    String groupId = msg.getContent().getGroupId();
                    List<GroupFriendEntivity> person = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", groupId, admin_id);

                    if(person!=null && person.size()>0){
                        String markName = person.get(0).getMarkName();

                        if(markName==null||"".equals(markName)){
                            markName = person.get(0).getName();
                        }
                        if(markName==null||"".equals(markName)){
                        }

                    }
                    // If the group is not stored locally, setting the creator throws, the outer
                    // catch absorbs it and none of the role updates or the queueing happen.
                    ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId);

                    // The new creator id comes from the content's dest id and must parse as a
                    // long; otherwise the same catch ends the case.
                    imGroupEntivity.setCreaterId(Long.parseLong(admin_id));
                    imGroupEntivity.save();
                    // Role "1" is given to the new creator's membership row and role "3" to the
                    // current user's own row, in that order, so when both are the same user the
                    // row ends with "3".
                    String level = "1";

                    List<GroupFriendEntivity> entivities = SugarRecord.find(GroupFriendEntivity.class, "uid = ? and belong_group_id=?", admin_id, groupId);

                    if (entivities!=null&&entivities.size()>0){
                        GroupFriendEntivity friendEntivity = entivities.get(0);

                        friendEntivity.setRole(level);
                        friendEntivity.save();
                    }

                    List<GroupFriendEntivity> ownEntivities = SugarRecord.find(GroupFriendEntivity.class, "uid = ? and belong_group_id=?", ChatUtils.getCurrentUserId(), groupId);

                    if (ownEntivities!=null&&ownEntivities.size()>0){
                        GroupFriendEntivity friendEntivity = ownEntivities.get(0);

                        friendEntivity.setRole("3");
                        friendEntivity.save();
                    }

                    try {
                        ReplyListManager.getInstance().enqueueMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //开启阅后即焚模式
            case 58:
                logLine = "onMessage: ===58===="+msg.toString();
                try {
                    String groupId = msg.getContent().getGroupId();
                    String expire = msg.getContent().getExpire();

                    // Without a stored group the expire setter throws, so nothing is saved and
                    // 9019 is not posted.
                    ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId);
                    imGroupEntivity.setExpire(expire);
                    imGroupEntivity.save();
                    EventBus.getDefault().post(9019);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 59:
                logLine = "onMessage: ===59===="+msg.toString();
                try {
                    ReplyListManager.getInstance().enqueueMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 54:
                logLine = "onMessage: ===54===="+msg.toString();
                try {
                    ReplyListManager.getInstance().enqueueMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // continues with the group join handling of case 60
            case 60:
                // add in group
                logLine = "onMessage: ===60===="+msg.toString();
                try {
                    // Type 54 arrives here after being queued once, so such a message is queued
                    // twice, once as 54 and once as 10.
                    ImGroupEntivity group = ImGroupDao.getInstance().getGroupItem("" + msg.getDestId());
                    if(group == null){//本地未有群会话，则需要创建
                        ImGroupEntivity entivity = new ImGroupEntivity();
                        entivity.setGroupId(msg.getDestId());
                        // Unlike type 10, the current user id is parsed with parseLong inside a
                        // try, so a bad id only ends this case.
                        entivity.setCurrentid(Long.parseLong(ChatUtils.getCurrentUserId()));
                        entivity.setName(msg.getContent().getGroupName());
                        entivity.setQid(msg.getContent().getQid());
                        entivity.save();
                    }
                    String adminName = msg.getContent().getAdminName();
                    String admininName= msg.getContent().getGroupName();
                    String invite_id = msg.getContent().getGroupId();
                    String admin_id = msg.getContent().getAdminId();

                    // The message's type is changed to 10 before it is queued, so ReplyListManager
                    // receives it with the same type that case 10 queues.
                    msg.setMessageType(10);
                    ReplyListManager.getInstance().enqueueMessage(msg);

                    // The text is the content's group id and qid joined by a comma, for example
                    // group id "77" and qid "q1" give "77,q1".
                    EventBus.getDefault().post(new IdTextPair(9018, invite_id + "," + msg.getContent().getQid()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                // The message is posted, saved again and then announced with 9022.
                EventBus.getDefault().post(msg);
                msg.save();
                EventBus.getDefault().post(9022);
                break;
            case 9:
                // Removes the sender's membership row from the group named by the dest id before
                // the message is saved again and posted.
                SugarRecord.deleteAll(GroupFriendEntivity.class, "belong_group_id=? and uid=?", "" + msg.getDestId(), "" + String.valueOf(msg.getFromId()));
                msg.save();
                EventBus.getDefault().post(msg);
                break;
            case 43:
                // Saved again before queueing; type 43 posts no event here.
                msg.save();
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 68:
                // Sends the sender id, the icon url and the sender name as one EventBusFaceData
                // with code 9025; the message itself is not posted.
                EventBus.getDefault().post(new EventBusFaceData(9025, msg.getFromId(), msg.getContent().getImageIconUrl(), msg.getContent().getFromName()));
                break;
            case 101:
                try {
                    String uniqueId = msg.getContent().getUniqueId();
                    // Only a notice from another installation is reported; one carrying this
                    // device's own id is ignored.
                    if(!TextUtils.equals(uniqueId, InstallationId.getInstallationId(BaseApp.getInstance()))){
                        SystemEntivity systemEntivity = new SystemEntivity();
                        systemEntivity.setDeviceModel(msg.getContent().getDeviceModel());
                        systemEntivity.setDeviceName(msg.getContent().getDeviceName());
                        systemEntivity.setUniqueId(uniqueId);
                        // The other device's model, name and id are serialised to JSON with Gson
                        // and posted as an IdTextPair with id 103.
                        EventBus.getDefault().post(new IdTextPair(103, new Gson().toJson(systemEntivity)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 185:
                EventBus.getDefault().post(185);
                break;
            case 190:
                // The receive time is refreshed to the current clock before posting, saving and
                // queueing.
                msg.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(msg);
                msg.save();
                ReplyListManager.getInstance().enqueueMessage(msg);
                try {
                    String controlMsg = msg.getContent().getMsg();
                    // The content text is appended to the "SysControlLoginOut:" prefix, so a text
                    // "x" posts the string "SysControlLoginOut:x".
                    EventBus.getDefault().post("SysControlLoginOut:" + controlMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 195:
                msg.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(msg);
                msg.save();
                ReplyListManager.getInstance().enqueueMessage(msg);
                // The current user's auth fields are parsed from strings outside any try; a
                // missing user or non-numeric value throws out of handleMessage after the message
                // was already posted, saved and queued.
                UserEntivity authUser = ChatUtils.getCurrentUser();
                authUser.setIsAuth(Integer.parseInt(msg.getContent().getIsAuth()));
                authUser.setmAuth(Integer.parseInt(msg.getContent().getmAuth()));
                authUser.save();
                // An empty ValueHolder signals the change, whereas type 313 sends the new value
                // inside it.
                EventBus.getDefault().post(new ValueHolder());
                break;
            case 300:
                try {
                    String replyDestId = msg.getContent().getDestId();
                    // The content is sent back to the target parsed from the content's dest id
                    // with the fixed arguments 1 and 301; a non-numeric id throws and is caught,
                    // so nothing is sent.
                    new ChatMessageSender(BaseApp.sContext).sendMessageToTarget(msg.getContent(), 1, Integer.parseInt(replyDestId), 301);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 401:
                // A tip message is stored from the content's from type, dest id and tips, and that
                // stored tip is posted instead of the incoming message.
                ImMessage tipMessage = ChatUtils.saveTipMessage(msg.getContent().getFromType(), msg.getContent().getDestId(), msg.getContent().getTips());
                EventBus.getDefault().post(tipMessage);
                break;
            case 309: {
                // Types 309 to 312 each set one group flag to "1" or "0"; the message is posted
                // even when the group is unknown.
                ImGroupEntivity groupItem = ImGroupDao.getInstance().getGroupItem(msg.getContent().getGroupId());
                if(groupItem!=null){
                    groupItem.setSpeakStatus("1");
                    groupItem.save();
                }
                EventBus.getDefault().post(msg);
                break;
            }
            case 310: {
                ImGroupEntivity groupItem = ImGroupDao.getInstance().getGroupItem(msg.getContent().getGroupId());
                if(groupItem!=null){
                    groupItem.setSpeakStatus("0");
                    groupItem.save();
                }
                EventBus.getDefault().post(msg);
                break;
            }
            case 311: {
                ImGroupEntivity groupItem = ImGroupDao.getInstance().getGroupItem(msg.getContent().getGroupId());
                if(groupItem!=null){
                    groupItem.setProhibitAddEach("1");
                    groupItem.save();
                }
                EventBus.getDefault().post(msg);
                break;
            }
            case 312: {
                ImGroupEntivity groupItem = ImGroupDao.getInstance().getGroupItem(msg.getContent().getGroupId());
                if(groupItem!=null){
                    groupItem.setProhibitAddEach("0");
                    groupItem.save();
                }
                EventBus.getDefault().post(msg);
                break;
            }
            case 313: {
                UserEntivity user = ChatUtils.getCurrentUser();
                // The new value is parsed outside any try, so a non-numeric value throws before
                // the user is saved.
                user.setmAuth(Integer.parseInt(msg.getContent().getmAuth()));
                user.save();
                EventBus.getDefault().post(new ValueHolder(msg.getContent().getmAuth()));
                break;
            }
            case 314: {
                String userId = msg.getContent().getUserId();
                // An empty or null user id ends the case with no lookup.
                if(TextUtils.isEmpty(userId)){
                    break;
                }
                // A change for the current user's own id is skipped; only a stored friend's mobile
                // is updated and announced.
                if(!ChatUtils.getCurrentUserId().equals(userId)){
                    ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem(userId);
                    if(friendItem!=null){
                        friendItem.setMobile(msg.getContent().getMobile());
                        friendItem.save();
                        EventBus.getDefault().post(new StringBox(msg.getContent().getMobile()));
                    }
                }
                break;
            }
            case 315: {
                ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem(msg.getContent().getUserId());
                if(friendItem!=null){
                    // The status is copied as given, and the event is posted only when the friend
                    // is stored locally.
                    friendItem.setStatus(msg.getContent().getStatus());
                    friendItem.save();
                    EventBus.getDefault().post(new SwitchFriendStateEvent(msg.getContent().getUserId(), msg.getContent().getStatus()));
                }
                break;
            }
            case 316: {
                // This case keys on the content's friend id rather than its user id, and updates
                // remark and phone together.
                ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem(msg.getContent().getFriendId());
                if(friendItem!=null){
                    friendItem.setRemark(msg.getContent().getRemark());
                    friendItem.setPhone(msg.getContent().getPhone());
                    friendItem.save();
                    EventBus.getDefault().post(new SwitchFriendInfoEvent(msg.getContent().getFriendId(), msg.getContent().getRemark(), msg.getContent().getPhone()));
                }
                break;
            }
            case 800:
                // Type 800 is only queued.
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
            case 801: {
                // Upsert by store id: the stored server record is reused when present, otherwise a
                // new one is built, and both paths then receive every field.
                ShopServerEntity serverItem = ShopServerDao.getInstance().getServerItemByShopId(msg.getContent().getStoreId());
                if(serverItem==null){
                    serverItem = new ShopServerEntity();
                }
                serverItem.setStoreId(msg.getContent().getStoreId());
                serverItem.setStoreName(msg.getContent().getStoreName());
                serverItem.setStoreLogo(msg.getContent().getStoreLogo());
                // The user id is parsed with parseLong outside any try, so a non-numeric id throws
                // before the save.
                serverItem.setUserId(Long.parseLong(msg.getContent().getUserId()));
                serverItem.setNickName(msg.getContent().getNickName());
                serverItem.setAvatar(msg.getContent().getAvatar());
                serverItem.save();
                EventBus.getDefault().post(serverItem);
                break;
            }
            case 901://用户审核消息
                // A missing request record is created for the current user, so the save at the end
                // always has a record to store.
                ReliableUserStarReqEntity reliableUserStarReqEntity = ReliableUserStarReqDao.getInstance().getUserStarReq();
                if (reliableUserStarReqEntity == null){
                    reliableUserStarReqEntity = new ReliableUserStarReqEntity();
                    reliableUserStarReqEntity.setUserId(ChatUtils.getCurrentUserId());
                }
                // User role 1 updates the user audit record and role 2 the star audit record, each
                // only if already stored; any other role saves the request record unchanged.
                if(msg.getContent().getUserRole()==1){
                    reliableUserStarReqEntity.setUserReq(1);
                    ReliableMyUserEntity reliableMyUserEntity = ReliableMyUserDao.getInstance().getMyUserInfo();
                    if (reliableMyUserEntity!=null){
                        reliableMyUserEntity.setStatus(msg.getContent().getAuditStatus());
                        reliableMyUserEntity.setAuditReason(msg.getContent().getAuditMsg());
                        reliableMyUserEntity.save();
                    }
                }else if (msg.getContent().getUserRole()==2){
                    reliableUserStarReqEntity.setUserStarReq(1);
                    ReliableMyUserStarEntity reliableMyUserStarEntity = ReliableMyUserStarDao.getInstance().getMyUserInfo();
                    if (reliableMyUserStarEntity!=null){
                        reliableMyUserStarEntity.setStatus(msg.getContent().getAuditStatus());
                        reliableMyUserStarEntity.setAuditReason(msg.getContent().getAuditMsg());
                        reliableMyUserStarEntity.save();
                    }
                }
                // The request record is saved on every path, including when neither audit record
                // exists.
                reliableUserStarReqEntity.save();
                break;
            case 900:
            case 189:
            case 191:
            case 192:
            case 193:
            case 194:
            case 196:
            case 197:
            case 198:
            case 199:
                // The shared path for these types refreshes the receive time, posts the message,
                // saves it again and queues it.
                msg.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(msg);
                msg.save();
                ReplyListManager.getInstance().enqueueMessage(msg);
                break;
        }
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private MessageDispatcher() {
    }

    /**
     * Holder class whose static field is initialised by the JVM on first use of getInstance,
     * giving lazy, thread-safe creation without locking.
     */
    private static class SingletonHolder {
        private final static MessageDispatcher instance = new MessageDispatcher();
    }
}
