/*
 * Reads and changes the current user's contact rows stored through SugarRecord, with each query
 * scoped by the current user id from ChatUtils. Active contacts live in the ImFriendEntivity
 * table. Removing one copies it through a Gson round trip into the ImFriendIsDelEntivity
 * (pre-delete) table and then deletes the original, and the reAddFriend methods move it back the
 * same way. getFriendItem and getFriendIsDelItem are the lookups these moves depend on, and
 * getFriendItem also clears duplicate rows. List queries return an empty list instead of null,
 * except getAllList(String[]) on empty input.
 */
package com.base.baselib.entry.dao;

import com.base.baselib.entry.ReadyDelteFriend;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.google.gson.Gson;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class ImFriendDao {

    //创建单例
    private static class SingletonHolder {
        /**
         * The holder class is only initialised on the first getInstance call, so the single
         * instance is created lazily and exactly once by class initialisation.
         */
        private static final ImFriendDao sInstance = new ImFriendDao();
    }

    /**
     * Private, so getInstance is the only way to obtain the DAO.
     */
    private ImFriendDao() {
    }

    public static ImFriendDao getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 获取当前用户的所有联系人
     */
    public List<ImFriendEntivity> getAllList() {
        // Matches on currentid alone, so blacklisted contacts and any row for the user itself are
        // included.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=?",
                ChatUtils.getCurrentUserId());
        // Replaces a null result with an empty list so callers can iterate without a null check;
        // the other list queries below repeat this.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 获取黑名单中的联系人
     */
    public List<ImFriendEntivity> getBlackList() {
        // Blacklisted rows are those whose IS_BLACK column equals "1"; rows with IS_BLACK null or
        // "0" are left out.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and IS_BLACK=? ",
                ChatUtils.getCurrentUserId(), "1");
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 获取所有可以通信的联系人（除了黑名单、星标好友，以及本人）
     */
    public List<ImFriendEntivity> getFriendList() {
        String currentUserId = ChatUtils.getCurrentUserId();
        // Keeps rows with IS_BLACK "0", FRIEND_TYPE above 0, and IS_STAR null or 0, and drops the
        // user's own row through both USER_ID checks. Example: with current id 100, a row with
        // USER_ID 100 is dropped, and a row with IS_STAR 1 is left to getStarFriendList instead.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and IS_BLACK=? and FRIEND_TYPE > ? and (  IS_STAR is NULL or IS_STAR =? ) and currentid <> USER_ID and USER_ID <> ? ",
                new String[]{currentUserId, "0", 0 +"",0 +"",currentUserId});
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * 获取所有好友（除了黑名单，以及本人）
     */
    public List<ImFriendEntivity> getFriendAllList() {
        String currentUserId = ChatUtils.getCurrentUserId();
        // Same filter as getFriendList without the IS_STAR condition, so starred and unstarred
        // friends are both returned.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and IS_BLACK=? and FRIEND_TYPE > ? and currentid <> USER_ID and USER_ID <> ? ",
                new String[]{currentUserId, "0", 0 +"",currentUserId});
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 获取所有星标联系人（除了黑名单,未标星的，以及本人）
     */
    public List<ImFriendEntivity> getStarFriendList() {
        String currentUserId = ChatUtils.getCurrentUserId();
        // IS_STAR must equal "1"; rows where IS_STAR is null fail this test and are not returned.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and IS_BLACK=? and FRIEND_TYPE > ? and IS_STAR=?  and currentid <> USER_ID and USER_ID <> ? ",
                new String[]{currentUserId, "0", 0 +"", "1",currentUserId});
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 获取所有备注的联系人
     */
    public List<ImFriendEntivity> getHasRemarkList() {
        // Keeps rows whose remark is neither null nor the empty string; unlike the friend lists,
        // blacklisted rows and the user's own row are not excluded.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and REMARK IS NOT NULL and REMARK != ? ",
                new String[]{ChatUtils.getCurrentUserId(),""});
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }


    /**
     * 根据userId数组获取联系人
     */
    public List<ImFriendEntivity> getAllList(String[] havenIds) {
        // Builds one " USER_ID = ? " placeholder per id, joined by " or ", with whereArgs[0]
        // holding currentid and whereArgs[i + 1] holding id i. Example: ids {"7","9"} give
        // "currentid=? and ( USER_ID = ?  or  USER_ID = ? )" with args {current, "7", "9"}.
        StringBuffer stringBuffer = new StringBuffer();
        if (havenIds != null && havenIds.length > 0) {
            String[] whereArgs = new String[havenIds.length + 1];
            whereArgs[0] = ChatUtils.getCurrentUserId();
            for (int i = 0; i < havenIds.length; i++) {
                if (stringBuffer.length() > 0){
                    stringBuffer.append(" or ");
                }
                stringBuffer.append(" USER_ID = ? ");
                whereArgs[i + 1] = String.valueOf(havenIds[i]);
            }

            String where = String.valueOf(stringBuffer);
            List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                    "currentid=? and ("+ where +")",
                    whereArgs);
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        // A null or empty id array returns null rather than an empty list, so callers must check
        // for null.
        return null;
    }


    /**
     * 获取好友个数（除了黑名单）
     */
    public long getFriendCount() {
        String currentUserId = ChatUtils.getCurrentUserId();
        // Uses the getFriendAllList conditions but without the self-exclusion, so a row for the
        // user itself with IS_BLACK "0" and FRIEND_TYPE above 0 is counted.
        long count = SugarRecord.count(ImFriendEntivity.class,
                "currentid=? and IS_BLACK=? and FRIEND_TYPE > ?",
                new String[]{currentUserId, "0", 0 +""});
        return count;
    }


    /**
     * 获取预删除好友
     */
    public List<ImFriendIsDelEntivity> getFriendIsDelList() {
        // Rows with IS_ALL_CLEAR set to "1" are hidden; null or any other value keeps the row
        // listed.
        List<ImFriendIsDelEntivity> list = SugarRecord.find(ImFriendIsDelEntivity.class,
                "currentid=? and (IS_ALL_CLEAR IS NULL or IS_ALL_CLEAR != ?) ",
                ChatUtils.getCurrentUserId(),"1");
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 将联系人移到预删除表；联系人不存在且未预删除时，把传入的数据存入预删除表
     */
    public void deleteFriendOrAddPrepareData(String userId,ImFriendEntivity imFriendEntivity){
        // Takes one of two paths. If the contact is in the friend table, it is copied to the
        // pre-delete table and then deleted. Otherwise, if there is no pre-delete row for userId,
        // the passed entity is converted and saved there. Any exception, such as a non-numeric
        // userId reaching Long.valueOf, is printed and not rethrown.
        try {
            ImFriendEntivity baseEntity = ImFriendDao.getInstance().getFriendItem(userId);
            if (baseEntity != null){
                // The Gson round trip copies the fields whose JSON names match into a new
                // pre-delete entity. Its id is then cleared so save inserts a new row instead of
                // reusing the friend table's id.
                String jsonStr = new Gson().toJson(baseEntity);
                ImFriendIsDelEntivity imFriendIsDelEntivity = new Gson().fromJson(jsonStr,ImFriendIsDelEntivity.class);
                imFriendIsDelEntivity.setId(null);
                // Fills in the user id from the argument when the copied entity has none, so
                // getFriendIsDelItem can later find the row by USER_ID.
                if (imFriendIsDelEntivity.getUserId() == null){
                    //没有userId时用传入的userId
                    imFriendIsDelEntivity.setUserId(Long.valueOf(userId));
                    //id置空，保存时自增
                    imFriendIsDelEntivity.setId(null);
                }
                // Saving comes before deleting, so the contact is written to the pre-delete table
                // before its friend row is removed.
                imFriendIsDelEntivity.save();//保存到另外一个表，表示为已经删除的好友
                baseEntity.delete();
            } else {

                // Skipping when a pre-delete row already exists stops repeated calls from storing
                // the same user twice.
                ImFriendIsDelEntivity existing = ImFriendDao.getInstance().getFriendIsDelItem(userId);
                if (existing == null){
                    String jsonStr = new Gson().toJson(imFriendEntivity);
                    ImFriendIsDelEntivity imFriendIsDelEntivity = new Gson().fromJson(jsonStr,ImFriendIsDelEntivity.class);
                    // currentid is set to the current user id so that getFriendIsDelItem and
                    // getFriendIsDelList, which both filter on currentid, find this row.
                    imFriendIsDelEntivity.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                    if (imFriendIsDelEntivity.getUserId() == null){
                        //没有userId时用传入的userId
                        imFriendIsDelEntivity.setUserId(Long.valueOf(userId));
                        //id置空，保存时自增
                        imFriendIsDelEntivity.setId(null);
                    }
                    imFriendIsDelEntivity.save();//保存到另外一个表，表示为已经删除的好友
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 预删除好友
     */
    public void readyDeleteFriend(ReadyDelteFriend friendVo, long currentUserId){
        // A null friendVo does nothing. If a pre-delete row for friendVo.id already exists, it is
        // left unchanged, so repeated calls add no duplicate.
        if (friendVo != null){
            ImFriendIsDelEntivity friend = getFriendIsDelItem("" + friendVo.id);
            if (friend == null){
                // Builds the pre-delete row field by field from friendVo; currentid comes from the
                // parameter rather than from ChatUtils.
                ImFriendIsDelEntivity imFriendIsDelEntivity = new ImFriendIsDelEntivity();
                imFriendIsDelEntivity.setId(null);
                imFriendIsDelEntivity.setUserId((long) friendVo.id);
                imFriendIsDelEntivity.setCurrentid(currentUserId);
                imFriendIsDelEntivity.setName(friendVo.name);
                imFriendIsDelEntivity.setNickName(friendVo.nickName);
                imFriendIsDelEntivity.setHeadUrl(friendVo.headUrl);
                imFriendIsDelEntivity.setMaritalStatus(friendVo.maritalStatus);
                imFriendIsDelEntivity.setYxId(friendVo.yxId);
                imFriendIsDelEntivity.save();//保存到另外一个表，表示为已经删除的好友
            }
        }
    }


    /**
     * 获取所属人的联系人（同时删除重复的记录）
     */
    public ImFriendEntivity getFriendItem(String userId) {

        String currentUserId = ChatUtils.getCurrentUserId();
        // The USER_ID <> current id condition makes a lookup of one's own id return null.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid= ?  and USER_ID = ? and USER_ID <> ?",
                new String[]{currentUserId,userId,currentUserId});
        if (list != null && list.size() > 0) {

            ImFriendEntivity singleEntity = list.get(0);

            // When several rows share this currentid and USER_ID, every row but the first is
            // deleted from the database, last index first. Example: three matches delete indexes 2
            // and 1 and return index 0, so later calls see a single row.
            if (list.size() > 1){
                for (int i = list.size() -1;i >= 1 ;i--){
                    if (i < list.size()){
                        ImFriendEntivity baseEntity = list.get(i);
                        baseEntity.delete();
                    }
                }
            }

            return singleEntity;
        }
        return null;
    }


    /**
     * 获取是否是被对方拉黑了
     */
    public boolean isBeBlack(String otherId){
        // The query already filters by USER_ID. The loop compares the text form of each row's
        // userId with otherId and returns true on the first match, so "42" matches a row whose
        // userId is 42.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and IS_BE_BLACK=? and USER_ID = ?",
                new String[]{ChatUtils.getCurrentUserId(),"1",otherId});
        for (int i = 0; i < list.size(); i++) {
            String id = "" + list.get(i).getUserId();
            if (id.equals(otherId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据userId，判断是否黑名单中
     */
    public boolean isBlack(String otherId){
        // Same check as isBeBlack, but against IS_BLACK, the user's own blacklist flag, instead of
        // IS_BE_BLACK.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and IS_BLACK=? and USER_ID = ?",
                new String[]{ChatUtils.getCurrentUserId(),"1",otherId});
        for (int i = 0; i < list.size(); i++) {
            String id = "" + list.get(i).getUserId();
            if (id.equals(otherId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据消息发送者的id，判断是否黑名单中
     */
    public boolean isBlack(ImMessage imMessage) {
        // Converts the sender id to text and delegates to isBlack(String).
        final String otherId = imMessage.getFromId() + "";
        return isBlack(otherId);
    }

    /**
     * 根据预删除好友的id获取
     */
    public ImFriendIsDelEntivity getFriendIsDelItem(String userId) {
        // Returns the first pre-delete row for this user, or null; duplicates are not removed
        // here, unlike in getFriendItem.
        List<ImFriendIsDelEntivity> list = SugarRecord.find(ImFriendIsDelEntivity.class,
                "currentid=? and USER_ID = ?",
                new String[]{ChatUtils.getCurrentUserId(),userId});
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }




    /**
     * 重新添加好友
     */
    public void reAddFriend(String userId){
        // Reverses the move: the pre-delete row is copied into a friend entity through Gson, its
        // id is cleared so save inserts, and the pre-delete row is then deleted. Without a
        // pre-delete row, nothing happens.
        ImFriendIsDelEntivity imFriendIsDelEntivity = getFriendIsDelItem(userId);
        if (imFriendIsDelEntivity != null){
            String jsonStr = new Gson().toJson(imFriendIsDelEntivity);
            ImFriendEntivity baseEntity = new Gson().fromJson(jsonStr,ImFriendEntivity.class);
            baseEntity.setId(null);
            // Only the user id fallback is inside the try block, so a parse failure is printed and
            // the save and delete still run.
            try {
                if (baseEntity.getUserId() == null){
                    //没有userId时用传入的userId
                    baseEntity.setUserId(Long.valueOf(userId));
                    //id置空，保存时自增
                    baseEntity.setId(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            baseEntity.save();//重新保存到好友表
            imFriendIsDelEntivity.delete();
        }
    }

    /**
     * 重新添加好友（移除预删除记录并保存为好友）
     */
    public void reAddFriend(ImFriendEntivity imFriendEntivity) {
        // When the entity has no userId, its id is used as the lookup key. Example: userId null
        // and id 15 looks up the pre-delete row with USER_ID "15".
        Long userId = imFriendEntivity.getUserId();
        if (userId == null) {
            userId = imFriendEntivity.getId();
        }
        ImFriendIsDelEntivity imFriendIsDelEntivity = getFriendIsDelItem("" + userId);
        if (imFriendIsDelEntivity != null) {
            // Copies currentid and isBeDel from the pre-delete row before deleting it, so these
            // values survive the move back.
            imFriendEntivity.setCurrentid(imFriendIsDelEntivity.getCurrentid());
            imFriendEntivity.setIsBeDel(imFriendIsDelEntivity.getIsBeDel());
            imFriendIsDelEntivity.delete();
        }
        // Stores the key used for the lookup as the userId and clears the id, so save inserts a
        // new row rather than writing over the row with that id.
        if (imFriendEntivity.getUserId() == null) {
            imFriendEntivity.setUserId(userId);
            imFriendEntivity.setId(null);
        }
        // The entity is marked as a friend (FRIEND_TYPE 1, stranger 0) and saved whether or not a
        // pre-delete row was found.
        imFriendEntivity.setFriendType(1);
        imFriendEntivity.setStranger(0);
        imFriendEntivity.save();
    }




    /**
     * 获取所有未回复的好友需要展示的列表
     */
    public List<ImFriendEntivity> getFriendNotReplyList() {
        // Lists rows with stranger = 1, FRIEND_TYPE not 1, no remark (null or empty), and
        // IS_SHOW_NOT_REPLY_LIST null or 0.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and  stranger = ? and FRIEND_TYPE != ?  and ( REMARK IS NULL or REMARK = ? ) and (IS_SHOW_NOT_REPLY_LIST  IS NULL or IS_SHOW_NOT_REPLY_LIST = ?)",
                new String[]{ChatUtils.getCurrentUserId(),1 +"",1 +"","",0 +""});
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * 获取所有未应答的好友需要展示的列表
     */
    public List<ImFriendEntivity> getFriendNotAnswerList() {
        // Same as getFriendNotReplyList but selects stranger = 2 and checks
        // IS_SHOW_NOT_ANSWER_LIST instead.
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and  stranger = ? and FRIEND_TYPE != ? and ( REMARK IS NULL or REMARK = ? ) and (IS_SHOW_NOT_ANSWER_LIST IS NULL or IS_SHOW_NOT_ANSWER_LIST = ?)",
                new String[]{ChatUtils.getCurrentUserId(),2 +"",1 +"","",0 +""});
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }



    /**
     *  获取MAP_ID为空或为-1的联系人
     */
    public List<ImFriendEntivity> getUserListMapIdErr() {
        // Selects contacts whose MAP_ID is null or the text "-1".
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class,
                "currentid=? and (MAP_ID IS NULL or MAP_ID = ?)",
                new String[]{ChatUtils.getCurrentUserId(),"-1"});
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }




    /**
     * 删除我的某个联系人（移到预删除表）
     */
    public void deleteFriend(String userId) {
        // Performs the same move as the first path of deleteFriendOrAddPrepareData, without the
        // userId fallback. Nothing happens when the contact is absent, and exceptions are printed,
        // not rethrown.
        try {
            final ImFriendEntivity baseEntity = ImFriendDao.getInstance().getFriendItem(userId);
            if (baseEntity != null){
                String jsonStr = new Gson().toJson(baseEntity);
                ImFriendIsDelEntivity imFriendIsDelEntivity = new Gson().fromJson(jsonStr,ImFriendIsDelEntivity.class);
                imFriendIsDelEntivity.setId(null);
                imFriendIsDelEntivity.save();//保存到另外一个表，表示为已经删除的好友
                baseEntity.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
