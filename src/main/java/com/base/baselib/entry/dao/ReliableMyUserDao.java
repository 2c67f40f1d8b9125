/*
 * Loads the current user's own ReliableMyUserEntity row through one shared instance and trims
 * duplicate rows so that a single row remains stored.
 */
package com.base.baselib.entry.dao;

import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

import java.util.List;

public class ReliableMyUserDao {

    //创建单例
    private static class SingletonHolder {
        private static final ReliableMyUserDao sInstance = new ReliableMyUserDao();
    }

    private ReliableMyUserDao() {
    }

    public static ReliableMyUserDao getInstance() {
        return SingletonHolder.sInstance;
    }


    /**
     * 获取所属星级关注人的我
     */
    public ReliableMyUserEntity getMyUserInfo() {
        // Matches on USER_ID alone. When several rows match, all but the first are deleted, from
        // the last index down to 1, so later calls see one row. Returns null when nothing matches.
        List<ReliableMyUserEntity> list = SugarRecord.find(ReliableMyUserEntity.class,
                " USER_ID = ? ", ChatUtils.getCurrentUserId());
        if (list != null && list.size() > 0) {
            ReliableMyUserEntity baseEntity = list.get(0);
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
