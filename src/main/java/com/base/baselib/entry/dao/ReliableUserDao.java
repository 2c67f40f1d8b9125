/*
 * Looks up one followed user's ReliableUserEntity row for the current user through one shared
 * instance and removes duplicate rows for that pair.
 */
package com.base.baselib.entry.dao;

import com.base.baselib.entry.sugar.ReliableUserEntity;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

import java.util.List;

public class ReliableUserDao {

    //创建单例
    private static class SingletonHolder {
        private static final ReliableUserDao sInstance = new ReliableUserDao();
    }

    private ReliableUserDao() {
    }

    public static ReliableUserDao getInstance() {
        return SingletonHolder.sInstance;
    }


    /**
     * 获取所属星级关注人
     */
    public ReliableUserEntity getUserByUserId(String userId) {
        // Both CURRENT_USER_ID and USER_ID must match. Extra matches are deleted from the last
        // index down to 1, and the first row is returned, or null when there is none.
        List<ReliableUserEntity> list = SugarRecord.find(ReliableUserEntity.class,
                "CURRENT_USER_ID = ? and USER_ID = ? ", ChatUtils.getCurrentUserId(),userId);
        if (list != null && list.size() > 0) {
            ReliableUserEntity baseEntity = list.get(0);
            if (list.size() > 1){
                for (int i = list.size() -1;i >= 1 ;i--){
                    if (i < list.size()){
                        list.get(i).delete();
                    }
                }
            }
            return baseEntity;
        }
        return null;
    }


}
