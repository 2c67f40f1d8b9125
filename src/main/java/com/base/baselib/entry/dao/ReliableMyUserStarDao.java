/*
 * Loads the current user's own ReliableMyUserStarEntity row through one shared instance and
 * deletes any extra rows so that a single row remains stored.
 */
package com.base.baselib.entry.dao;

import com.base.baselib.entry.sugar.ReliableMyUserStarEntity;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

import java.util.List;

public class ReliableMyUserStarDao {

    //创建单例
    private static class SingletonHolder {
        private static final ReliableMyUserStarDao sInstance = new ReliableMyUserStarDao();
    }

    private ReliableMyUserStarDao() {
    }

    public static ReliableMyUserStarDao getInstance() {
        return SingletonHolder.sInstance;
    }


    /**
     * 获取所属星级关注人的我
     */
    public ReliableMyUserStarEntity getMyUserInfo() {
        // Matches USER_ID against the current user id. With several matches, indexes from the last
        // down to 1 are deleted, and index 0 is returned. Returns null when there is no match.
        List<ReliableMyUserStarEntity> list = SugarRecord.find(ReliableMyUserStarEntity.class,
                " USER_ID = ? ", ChatUtils.getCurrentUserId());
        if (list != null && list.size() > 0) {
            ReliableMyUserStarEntity baseEntity = list.get(0);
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
