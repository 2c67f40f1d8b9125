/*
 * Turns each incoming system-message JSON string into an ImMessage, stamps it and drops it if a
 * message with the same msg id and owner is already stored. Otherwise it saves the message and
 * branches on its message type. Each branch updates local records for friends, groups, group
 * members, preferences or the current user. It then posts events on the default EventBus so other
 * components can react, and many branches also hand the message to ReplyListManager. One shared
 * instance is reached through getInstance and created by a holder class; the handler keeps no
 * fields, so all state lives in the database, shared preferences and BaseApp statics.
 */
package com.base.baselib.socket.messageProcessing;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.EventBusFaceData;
import com.base.baselib.entry.SystemEntivity;
import com.base.baselib.entry.ToActivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.EventBusTypeData;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.utils.GetDeviceid;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.utils.ToolsUtils;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//系统消息管理类
public class SystemMsgManager {

    /**
     * Private so that the instance built by SingletonHolder is the only one.
     */
    private SystemMsgManager() {

    }

    /**
     * The JVM initializes SingletonHolder on the first call, so the instance is created lazily and
     * exactly once without explicit locking.
     */
    public static SystemMsgManager getInstance() {

        return SingletonHolder.sInstance;
    }


    /**
     * Handles one raw system message in a fixed order: parse, stamp the receive time, deduplicate,
     * save, then run the branch for its type. It returns silently on an unparseable payload or a
     * duplicate. A type with no case is still saved but triggers nothing else. Several branches
     * call save again after changing fields, which writes the new values for the same message.
     */
    public void received(String receiver) {
        ImMessage myMessage = IMMessageToJson.jsonToImMessage(receiver);

        // A null from the parser ends processing with nothing stored or posted.
        if (myMessage == null) {
            return;
        }
        // The receive time is the local clock at arrival, set before the first save so the stored
        // row carries it.
        myMessage.setReceiveTime(System.currentTimeMillis());
        Log.i("info", myMessage.toString());

        // A message counts as already handled when a stored row has the same msg_id and BELONG_TO.
        // For example, a redelivery of the same id to the same owner returns here before saving or
        // dispatching, so no branch runs twice for it.
        List<ImMessage> msgs = ImMessage.find(ImMessage.class, "msg_id=?  and BELONG_TO = ?", myMessage.getMsgId(), myMessage.getBelongTo());
        if (msgs.size() > 0) {
            return;
        }

        // A sync value of "1" stores the message as sent by self with send state 1; any other
        // value, including null, leaves those fields as parsed.
        if (TextUtils.equals("1", myMessage.getSync())) {
            myMessage.setSendBySelf(true);
            myMessage.setSendState(1);
        }
        // Saving before the switch persists every message type once, including types with no case
        // below.
        myMessage.save();
        switch (myMessage.getMessageType()) {
            //通讯录
            case 7: {
                ImFriendIsDelEntivity item = ImFriendDao.getInstance().getFriendIsDelItem("" + myMessage.getFromId());
                if (item != null) {
                    item.setIsBeDel("1");
                    item.setStranger(0);
                    item.setHasSendMsgNum(0);
                    item.save();
                } else {
                    ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + myMessage.getFromId());
                    if (friend != null) {
                        friend.setIsBeDel("1");
                        friend.setStranger(0);
                        friend.setHasSendMsgNum(0);
                        friend.save();
                        EventBus.getDefault().post("1105");
                        EventBus.getDefault().post("1001");
                    }
                }
            }
            break;
            case 8: {
                // The message object is posted before the integer 9022, so subscribers to the
                // message run before subscribers to that code.
                EventBus.getDefault().post(myMessage);
                myMessage.save();
                EventBus.getDefault().post(9022);
            }
            break;
            //退群通知
            case 9: {
                // The sender's membership row in the group given by destId is deleted before the
                // post, so listeners reading the member table already see the member gone.
                GroupFriendEntivity.deleteAll(GroupFriendEntivity.class, "belong_group_id=? and uid=?", "" + myMessage.getDestId(), myMessage.getFromId() + "");
                myMessage.save();
                EventBus.getDefault().post(myMessage);
                // Wrapping the reply-list update means its exceptions are printed instead of
                // leaving received.
                try {
                    ReplyListManager.getInstance().setReplyList(myMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 10: {//创建群
                // A local group row is created only when none exists for destId, so a repeated
                // creation notice does not add a second group. The null id makes the save insert a
                // new row, owned by the current user id and named from the content. Long.valueOf
                // throws NumberFormatException on a non-numeric user id, and this branch does not
                // catch it.
                ImGroupEntivity group = ImGroupDao.getInstance().getGroupItem("" + myMessage.getDestId());
                if (group == null) {
                    ImGroupEntivity entivity = new ImGroupEntivity();
                    entivity.setId(null);
                    entivity.setGroupId(myMessage.getDestId());
                    entivity.setCurrentid(Long.valueOf(ToolsUtils.getMyUserId()));
                    entivity.setName(myMessage.getContent().getGroupName());
                    entivity.save();
                }
                EventBus.getDefault().post(myMessage);
                ReplyListManager.getInstance().setReplyList(myMessage);
            }
            break;
            case 11://踢人
            {
                // Type 11 only updates the reply list; the message was already saved before the
                // switch.
                ReplyListManager.getInstance().setReplyList(myMessage);
            }
            break;
            //对方删除好友
            case 12: {
                // The sender's friend row is marked isBeDel "2", a different value from the "1"
                // written for type 7. The message is posted whether or not a row exists.
                ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem(myMessage.getFromId() + "");
                if (friendItem != null) {
                    friendItem.setIsBeDel("2");
                    friendItem.save();
                }
                EventBus.getDefault().post(myMessage);
            }
            break;
            //账号在另一台设备登录，本机强制下线
            case 15: {
                Log.e("msgSteamControl", "received: 1");
                try {
                    // The logout is skipped when the content carries this device's own id, so a
                    // login notice about this same device is ignored. If reading the content or
                    // the device id throws, the exception is swallowed and the logout goes ahead.
                    if (myMessage.getContent() != null
                            && TextUtils.equals(myMessage.getContent().getUniqueId(), GetDeviceid.id(ToolsUtils.context))) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("msgSteamControl", "received: 2");
                // The forced logout runs in this order: post 15, mark a manual logout, save the
                // logged-out state, close the connection and clear both client references, then
                // empty the stored token. Last comes a ToActivity request for LoginActivity,
                // carrying a toast saying the account logged in on another device.
                EventBus.getDefault().post(15);
                BaseApp.isManualLogout = true;
                Intent loginIntent = new Intent();
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginIntent.putExtra("toast", "您的账号在另一台设备登录");
                ToolsUtils.saveLoginstate(BaseApp.getInstance(), false, 1);
                // setFlags replaces the flag added above, leaving NEW_TASK together with
                // CLEAR_TASK so the login screen starts in a fresh task.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The connection is closed before sClient and client are set to null.
                BaseApp.closeConnect();
                BaseApp.sClient = null;
                BaseApp.client = null;
                SpUtils.putToken(BaseApp.sContext, "");
                EventBus.getDefault().post(new ToActivity("LoginActivity", loginIntent));
                Log.e("msgSteamControl", "received: 3");
            }
            break;
            case 23:
            case 25:
            {
                // Types 23 and 25 are only posted; saving already happened before the switch.
                EventBus.getDefault().post(myMessage);
            }
            break;
            case 36://个人动态圈通知
            case 37://个人动态圈通知
            case 38://个人动态圈通知
            {
                // Types 36 to 38 are not posted as messages. They are converted into a CircleNums
                // object, and that object is posted instead.
                CircleNums circleNums = IMMessageToJson.ImMessageToCircleNum(myMessage);
                EventBus.getDefault().post(circleNums);
            }
            break;
            case 39://视频通话处理
            {
                // The post comes before the second save, so subscribers receive the message object
                // while it is stored a second time and then queued for the reply list.
                EventBus.getDefault().post(myMessage);
                myMessage.save();
                ReplyListManager.getInstance().setReplyList(myMessage);
            }
            break;
            case 43://直接保存到数据库（应用内用户通讯协议）
            {
                // Type 43 is saved again and queued for the reply list, and no event is posted.
                myMessage.save();
                ReplyListManager.getInstance().setReplyList(myMessage);
            }
            break;
            case 46://群头像更新
            {
                Log.i("info", "onMessage: ===46====" + myMessage.toString());
                // The new head URL comes from the content's msgString and is stored only if the
                // group exists locally. The 9003 EventMessage with destId and that URL is posted
                // either way.
                ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + myMessage.getDestId());
                if (imGroupEntivity != null) {
                    Log.i("info", "onMessage: ===46==01==");
                    imGroupEntivity.setHeadUrl(myMessage.getContent().getMsgString());
                    imGroupEntivity.save();
                }
                Log.i("info", "onMessage: ===46==02==");
                EventBus.getDefault().post(new EventMessage(9003, "" + myMessage.getDestId(), myMessage.getContent().getMsgString()));
            }
            break;
            case 68://视频文案专用
            {
                // Type 68 stores nothing beyond the initial save. It posts code 9025 with the
                // sender id, the image icon URL and the sender name from the content.
                EventBusFaceData faceData = new EventBusFaceData(9025, myMessage.getFromId(),
                        myMessage.getContent().getImageIconUrl(), myMessage.getContent().getFromName());
                EventBus.getDefault().post(faceData);
            }
            break;
            case 101://新设备授权登录
            {
                try {
                    // A device-authorization prompt is raised only when the content's uniqueId
                    // differs from this device's id. In that case the device model, name and
                    // uniqueId are serialized with Gson into EventBusTypeData type 103. A matching
                    // id is logged and dropped. Any exception is swallowed, so no event is posted.
                    String uniqueId = myMessage.getContent().getUniqueId();
                    String TAG = "新设备授权";
                    if (!TextUtils.equals(uniqueId, GetDeviceid.id(BaseApp.getInstance()))) {
                        SystemEntivity systemEntivity = new SystemEntivity();
                        systemEntivity.setDeviceModel(myMessage.getContent().getDeviceModel());
                        systemEntivity.setDeviceName(myMessage.getContent().getDeviceName());
                        systemEntivity.setUniqueId(uniqueId);

                        EventBusTypeData eventBusTypeData = new EventBusTypeData(103, new Gson().toJson(systemEntivity));
                        EventBus.getDefault().post(eventBusTypeData);
                    } else {
                        Log.e(TAG, "同一设备过滤");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 185:
            {
                // Type 185 is passed on only as the integer 185.
                EventBus.getDefault().post(185);

            }
            break;

            case 300://广播地址的映射id(下发给群设备)
            {
                try {
                    // The content is forwarded through ConversationUtils with 1, the group id
                    // parsed from the content's destId, and 301. A null or non-numeric destId
                    // makes parseInt throw; the exception is caught and nothing is sent.
                    String groupId = myMessage.getContent().getDestId();
                    new ConversationUtils(BaseApp.sContext).sendMsgContent(myMessage.getContent(), 1, Integer.parseInt(groupId), 301);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            break;
            case 304://返回映射id
            {
                // The map id is compared with the value read from SpUtils2 and written only when
                // they differ, so an unchanged id causes no write.
                if (!TextUtils.equals(SpUtils2.getString(BaseApp.sContext, "MY_MAP_ID", "MAP_ID"), myMessage.getMapId())) {
                    SpUtils2.putString(BaseApp.sContext, "MY_MAP_ID", "MAP_ID", myMessage.getMapId());
                }
            }
            break;
            case 305: //添加白名单
            {
                // This branch reverses type 7. A deleted-friend row marked "1" is reset to "0",
                // while any other deleted-friend row leads to reAddFriend for the sender. With no
                // such row, an existing friend row is reset to "0" with stranger and count
                // cleared. Unlike type 7, "1105" and "1001" are posted on every path.
                ImFriendIsDelEntivity item = ImFriendDao.getInstance().getFriendIsDelItem("" + myMessage.getFromId());
                if (item != null) {
                    if (TextUtils.equals("1", item.getIsBeDel())) {
                        item.setIsBeDel("0");
                        item.save();
                    } else {
                        ImFriendDao.getInstance().reAddFriend("" + myMessage.getFromId());
                    }
                } else {
                    ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + myMessage.getFromId());
                    if (friend != null) {
                        friend.setIsBeDel("0");
                        friend.setStranger(0);
                        friend.setHasSendMsgNum(0);
                        friend.save();
                    }
                }
                EventBus.getDefault().post("1105");
                EventBus.getDefault().post("1001");
            }
            break;
            //群信息
            case 50://群信息
            {
                // Type 50 goes out as an Android broadcast with action "easy.message" and the
                // message under the extra "immessage", instead of through EventBus. This putExtra
                // call compiles only because ImMessage is Parcelable or Serializable.
                Intent broadIntent = new Intent("easy.message");
                broadIntent.putExtra("immessage", myMessage);
                BaseApp.getInstance().sendBroadcast(broadIntent);
            }
            break;
            case 51://解散群
            {
                Log.i("info", "onMessage: ===51====" + myMessage.toString());
                try {
                    String groupName = myMessage.getContent().getGroupName();
                    String destId = myMessage.getContent().getDestId();
                    String groupId = myMessage.getContent().getGroupId();
                    // Every local group row returned for the content's groupId is flagged
                    // dismissed "1". After that come "1101", 9014 and a 9011 EventMessage whose
                    // text says the named group was dissolved by its owner. An exception before
                    // the posts skips all of them. The inner try keeps a reply-list failure from
                    // being reported twice.
                    List<ImGroupEntivity> allList = ImGroupDao.getInstance().getAllList(new String[]{groupId});
                    for (int i = 0; i < allList.size(); i++) {
                        ImGroupEntivity imGroupEntivity = allList.get(i);
                        imGroupEntivity.setIsDismiss("1");
                        imGroupEntivity.save();
                    }
                    EventBus.getDefault().post("1101");
                    EventBus.getDefault().post(9014);
                    EventBus.getDefault().post(new EventMessage(9011, groupId, "群组" + "\"" + groupName + "\"" + "被群主解散！"));
                    try {
                        ReplyListManager.getInstance().setReplyList(myMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            break;
            case 52://群成员被踢除
            {
                Log.i("info", "onMessage: ===52====" + myMessage.toString());
                try {
                    ReplyListManager.getInstance().setReplyList(myMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 53://群设置管理员
            {
                // The integer 53 is posted before any database change, so its listeners run
                // against the state before the update.
                EventBus.getDefault().post(53);
                Log.i("info", "onMessage: ===53====" + myMessage.toString());
                try {
                    String groupName = myMessage.getContent().getGroupName();
                    String destId = myMessage.getContent().getDestId();
                    String groupId = myMessage.getContent().getGroupId();
                    // The member's mark name is looked up first, falling back to the plain name
                    // when the mark name is null or empty.
                    List<GroupFriendEntivity> imGroupEntivityUser = GroupFriendEntivity.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", groupId, destId);
                    String shownickname = "";
                    if (imGroupEntivityUser != null && imGroupEntivityUser.size() > 0) {
                        shownickname = imGroupEntivityUser.get(0).getMarkName();
                        if (shownickname == null || "".equals(shownickname)) {
                            shownickname = imGroupEntivityUser.get(0).getName();
                        }
                    }
                    if (shownickname == null || "".equals(shownickname)) {

                    }
                    // The group's creator id becomes the content's destId. getGroupItem returning
                    // null, or a non-numeric destId, throws here; the outer catch then skips the
                    // role updates and the reply-list call.
                    ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId);
                    imGroupEntivity.setCreaterId(Long.parseLong(destId));
                    imGroupEntivity.save();
                    List<GroupFriendEntivity> entivityUser = GroupFriendEntivity.find(GroupFriendEntivity.class, "uid = ? and belong_group_id=?", destId, groupId);
                    if (entivityUser != null && entivityUser.size() > 0) {
                        GroupFriendEntivity friendEntivity = entivityUser.get(0);
                        // The member named by destId gets role "1", and the current user's own row
                        // below gets role "3". Each update applies only when the row exists.
                        friendEntivity.setRole("1");
                        friendEntivity.save();
                    }
                    List<GroupFriendEntivity> entivityUserOwn = GroupFriendEntivity.find(GroupFriendEntivity.class, "uid = ? and belong_group_id=?", ToolsUtils.getMyUserId(), groupId);
                    if (entivityUserOwn != null && entivityUserOwn.size() > 0) {
                        GroupFriendEntivity friendEntivity = entivityUserOwn.get(0);
                        friendEntivity.setRole("3");
                        friendEntivity.save();
                    }
                    try {
                        ReplyListManager.getInstance().setReplyList(myMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            break;
            case 54://群公告
            {
                Log.i("info", "onMessage: ===54====" + myMessage.toString());
                try {
                    ReplyListManager.getInstance().setReplyList(myMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 55://用户角色变更
            {
                Log.i("info", "onMessage: ===55====" + myMessage.toString());
                try {
                    String memberId;
                    // The group comes from the message destId, but the member row is looked up by
                    // the group's stored id and the content's memberId. groupUserRemoval filters
                    // that row list before the role from the content is written to its first
                    // entry. A missing group throws, and the outer catch then skips both the reply
                    // list and 9009.
                    ImGroupEntivity group = ImGroupDao.getInstance().getGroupItem(myMessage.getDestId() + "");
                    String role = myMessage.getContent().getRole();
                    memberId = myMessage.getContent().getMemberId();
                    List<GroupFriendEntivity> entivityUser = ToolsUtils.groupUserRemoval(GroupFriendEntivity.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", group.getGroupId() + "", memberId + ""));
                    if (entivityUser != null && entivityUser.size() > 0) {
                        GroupFriendEntivity friendEntivity = entivityUser.get(0);
                        friendEntivity.setRole(role);
                        friendEntivity.save();
                    }

                    ReplyListManager.getInstance().setReplyList(myMessage);
                    EventBus.getDefault().post(9009);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            break;
            case 58://群有效期
            {
                Log.i("info", "onMessage: ===58====" + myMessage.toString());
                try {

                    // The expire string from the content is copied onto the local group. 9019 is
                    // posted only if the lookup and save succeed.
                    String tempGroupId = myMessage.getContent().getGroupId();
                    String expire = myMessage.getContent().getExpire();
                    ImGroupEntivity tempGroup = ImGroupDao.getInstance().getGroupItem(tempGroupId);
                    tempGroup.setExpire(expire);
                    tempGroup.save();
                    EventBus.getDefault().post(9019);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 59://群禁言
            {
                Log.i("info", "onMessage: ===59====" + myMessage.toString());
                try {
                    ReplyListManager.getInstance().setReplyList(myMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 60://本地没有该群时先建群，再按创建群消息处理
            {
                Log.i("info", "onMessage: ===60====" + myMessage.toString());
                try {
                    // If the group is missing locally it is created first. The type is then
                    // switched to 10 before the reply-list call, so that step treats the message
                    // as a group creation. This branch does not save again, so the stored row
                    // keeps type 60. The group row uses the message destId, while the 9018 event
                    // carries the content's groupId.
                    if (ImGroupDao.getInstance().getGroupItem("" + myMessage.getDestId()) == null) {
                        ImGroupEntivity entivity = new ImGroupEntivity();
                        entivity.setGroupId(myMessage.getDestId());
                        entivity.setCurrentid(Long.parseLong(ToolsUtils.getMyUserId()));
                        entivity.setName(myMessage.getContent().getGroupName());
                        entivity.save();
                    }
                    String adminName = myMessage.getContent().getAdminName();
                    String groupName = myMessage.getContent().getGroupName();
                    String groupId = myMessage.getContent().getGroupId();
                    String fuId = myMessage.getContent().getAdminId();
                    myMessage.setMessageType(10);
                    ReplyListManager.getInstance().setReplyList(myMessage);
                    EventBus.getDefault().post(new EventBusTypeData(9018, groupId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 61:
            {
                // Type 61 only updates the reply list, with failures printed.
                Log.i("info", "onMessage: ===61====" + myMessage.toString());
                try {
                    ReplyListManager.getInstance().setReplyList(myMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 63://全员禁言
            case 62:
            {
                // Types 62 and 63 share this branch. The silence time from the content is written
                // to the current user's member row in that group. 9016 sits outside the try, so it
                // is posted even when the update fails.
                Log.i("info", "onMessage: ===62====" + myMessage.toString());
                try {
                    String adminName = myMessage.getContent().getAdminName();
                    String groupName = myMessage.getContent().getGroupName();
                    String groupId = myMessage.getContent().getGroupId();
                    String fuId = myMessage.getContent().getAdminId();
                    String silenceTime = myMessage.getContent().getSilenceTime();
                    List<GroupFriendEntivity> entivityUser = GroupFriendEntivity.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", groupId, ToolsUtils.getMyUserId());
                    if (entivityUser != null && entivityUser.size() > 0) {
                        GroupFriendEntivity friendEntivity = entivityUser.get(0);
                        friendEntivity.setSilence(silenceTime);
                        friendEntivity.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(9016);

            }
            break;

            case 64: {//踢出群聊
                Log.i("info", "onMessage: ===64====" + myMessage.toString());
                try {

                    String oldGroupId = myMessage.getContent().getGroupId();
                    String memberId = myMessage.getContent().getMemberId();
                    // The branch splits on whether the removed member is the current user. If so,
                    // the local group row is deleted. So are all entries with FROM_TYPE 2 for that
                    // group and all member rows from getGroupUserRole. Then 1003 and 9020 are
                    // posted and the reply list is updated. A null memberId throws at equals; the
                    // catch turns that into no action.
                    if (memberId.equals(ToolsUtils.getMyUserId())) {
                        ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(oldGroupId);
                        if (imGroupEntivity != null) {
                            imGroupEntivity.delete();
                        }
                        List<MessageEntivity> messageEntivities = MessageEntivity.find(MessageEntivity.class,
                                "FROM_TYPE = 2 and DEST_ID = ?", oldGroupId);
                        if (messageEntivities != null) {
                            for (int i = 0; i < messageEntivities.size(); i++) {
                                messageEntivities.get(i).delete();
                            }
                        }
                        List<GroupFriendEntivity> imGroupEntivityUsers = ChatMsgGroupManager.getInstance().getGroupUserRole(oldGroupId);
                        if (imGroupEntivityUsers != null) {
                            for (int i = 0; i < imGroupEntivityUsers.size(); i++) {
                                imGroupEntivityUsers.get(i).delete();

                            }
                        }
                        EventBus.getDefault().post(1003);
                        EventBus.getDefault().post(new EventBusTypeData(9020, oldGroupId));
                        ReplyListManager.getInstance().setReplyList(myMessage);
                    } else {
                        // For another member, only the first filtered membership row is deleted.
                        // 9021 then carries both the group id and the member id, and no reply-list
                        // update is made.
                        List<GroupFriendEntivity> imGroupEntivityUsers = ToolsUtils.groupUserRemoval(GroupFriendEntivity.find(GroupFriendEntivity.class,
                                "belong_group_id=? and uid=? ", oldGroupId, memberId));
                        if (imGroupEntivityUsers != null && imGroupEntivityUsers.size() > 0) {
                            imGroupEntivityUsers.get(0).delete();
                        }
                        EventBus.getDefault().post(new EventBusTypeData(9021, oldGroupId, memberId));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            break;
            case 47:
            case 48: //个人密集型红包
            {
                // Types 47 and 48 are stored again with payed set to false before being posted, so
                // the saved row starts as unpaid.
                myMessage.setPayed(false);
                myMessage.save();
                EventBus.getDefault().post(myMessage);
            }
            break;

            case 309: {//全员禁言
                // 309 sets speakStatus "1" and 310 below sets it back to "0". 311 and 312 do the
                // same with prohibitAddEach. In each of the four, the message is posted even when
                // the group is not stored locally.
                ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(myMessage.getContent().getGroupId());
                if (imGroupEntivity != null) {
                    imGroupEntivity.setSpeakStatus("1");
                    imGroupEntivity.save();
                }
                EventBus.getDefault().post(myMessage);
            }
            break;
            case 310: {//解除全员禁言
                ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(myMessage.getContent().getGroupId());
                if (imGroupEntivity != null) {
                    imGroupEntivity.setSpeakStatus("0");
                    imGroupEntivity.save();
                }
                EventBus.getDefault().post(myMessage);
            }
            break;
            case 311: {//禁止群成员互加好友
                ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(myMessage.getContent().getGroupId());
                if (imGroupEntivity != null) {
                    imGroupEntivity.setProhibitAddEach("1");
                    imGroupEntivity.save();
                }
                EventBus.getDefault().post(myMessage);
            }
            break;
            case 312: {//允许群成员互加好友
                ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(myMessage.getContent().getGroupId());
                if (imGroupEntivity != null) {
                    imGroupEntivity.setProhibitAddEach("0");
                    imGroupEntivity.save();
                }
                EventBus.getDefault().post(myMessage);
            }
            break;
            case 187://群被封禁
            {
                // groupId stays 0 when the content's id is missing or not a number, so the lookup
                // then searches for group "0". An event is posted only when a group is found, for
                // example "thisGroupClosure123" for group 123.
                long groupId = 0;
                try {
                    groupId = Long.parseLong(myMessage.getContent().getGroupId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId + "");
                    if (imGroupEntivity != null) {
                        imGroupEntivity.setBan_status("1");
                        imGroupEntivity.save();
                        EventBus.getDefault().post("thisGroupClosure" + groupId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            break;
            case 188://群解除封禁
            {
                // Lifting a ban writes status "2", not "0", and posts no event.
                long groupId = 0;
                try {
                    groupId = Long.parseLong(myMessage.getContent().getGroupId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId + "");
                    if (imGroupEntivity != null) {
                        imGroupEntivity.setBan_status("2");
                        imGroupEntivity.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            break;
            case 189:
            case 191:
            case 192:
            case 193:
            case 194:
            case 196:
            case 197:
            case 198:
            case 199://直接保存到数据库（应用内用户通讯协议）
            {
                // The receive time is stamped again, replacing the earlier value in the saved row.
                // The message is then posted, saved and queued for the reply list, in that order.
                myMessage.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(myMessage);
                myMessage.save();
                ReplyListManager.getInstance().setReplyList(myMessage);
            }
            break;
            case 190://用户使用协议类型(190:被管理员登出)
            {
                myMessage.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(myMessage);
                myMessage.save();
                ReplyListManager.getInstance().setReplyList(myMessage);
                try {
                    // Besides the common steps, type 190 posts "SysControlLoginOut:" followed by
                    // the content's msg; a null msg gives "SysControlLoginOut:null". A missing
                    // content is caught, so only the common steps take effect.
                    String msg = myMessage.getContent().getMsg();
                    EventBus.getDefault().post("SysControlLoginOut:" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 195://用户使用协议类型（收到之后更新用户认证信息）
            {
                myMessage.setReceiveTime(System.currentTimeMillis());
                EventBus.getDefault().post(myMessage);
                myMessage.save();
                ReplyListManager.getInstance().setReplyList(myMessage);
                // The auth flags are parsed with Integer.parseInt, which throws on null or
                // non-numeric text. That exception is not caught here, and it comes after the
                // message was already posted, saved and queued.
                UserEntivity me = ToolsUtils.getUser();
                me.setIsAuth(Integer.parseInt(myMessage.getContent().getIsAuth()));
                me.setmAuth(Integer.parseInt(myMessage.getContent().getmAuth()));
                me.save();
            }
            break;
        }

    }

    /**
     * Holder idiom: the instance is built when this class is first loaded, on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final SystemMsgManager sInstance = new SystemMsgManager();
    }

}
