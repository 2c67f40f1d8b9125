/*
 * Looks up the current user's group rows and group member rows through SugarRecord, using one
 * lazily created shared instance. Group queries filter on currentid from ChatUtils; the member
 * lookup filters only on group id and member id.
 */
package com.base.baselib.entry.dao;

import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class ImGroupDao {


    //创建单例
    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, which creates the single
         * instance once.
         */
        private static final ImGroupDao sInstance = new ImGroupDao();
    }

    private ImGroupDao() {
    }

    public static ImGroupDao getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 获取群联系人 外层
     */
    public List<ImGroupEntivity> getAllList() {
        // Returns every group row of the current user, or an empty list instead of null.
        List<ImGroupEntivity> list = SugarRecord.find(ImGroupEntivity.class,
                "currentid=?",
                ChatUtils.getCurrentUserId());
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }


    /**
     *  根据群id数组获取群联系人
     */
    public List<ImGroupEntivity> getAllList(String[] groups) {
        // Adds one " GROUP_ID = ? " placeholder per id, joined by " or ", and shifts each arg one
        // slot after currentid. Example: {"3","8"} gives args {current, "3", "8"}.
        StringBuffer stringBuffer = new StringBuffer();
        if (groups != null && groups.length > 0){
            String[] whereArgs = new String[groups.length + 1];
            whereArgs[0] = ChatUtils.getCurrentUserId();
            for (int i = 0;i < groups.length ;i++){
                if (stringBuffer.length() > 0){
                    stringBuffer.append(" or ");
                }
                stringBuffer.append(" GROUP_ID = ? ");
                whereArgs[i + 1] = String.valueOf(groups[i]);
            }
            String where = String.valueOf(stringBuffer);
            List<ImGroupEntivity> list = SugarRecord.find(ImGroupEntivity.class,
                    "currentid=? and ("+ where +")",
                    whereArgs);
            if (list == null) {
                list = new ArrayList<>();
            }

            return list;
        }


        // A null or empty array returns null, not an empty list.
        return null;
    }






    /**
     * 获取所属群联系人
     */
    public ImGroupEntivity getGroupItem(String userId) {
        // The userId parameter is matched against GROUP_ID. The first match is returned, and
        // duplicates are not removed.
        List<ImGroupEntivity> list = SugarRecord.find(ImGroupEntivity.class,
                "currentid=?  and GROUP_ID = ?", ChatUtils.getCurrentUserId(),userId);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }



    /**
     * 获取所属人的群联系人
     */
    public GroupFriendEntivity getGroupUserItem(String groupId,String userId) {


        // Not limited to the current user: only belong_group_id and uid must match. Returns the
        // first row, or null.
        List<GroupFriendEntivity> list = SugarRecord.find(GroupFriendEntivity.class,
                "belong_group_id=? and uid=?", groupId,userId);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;


    }

}
