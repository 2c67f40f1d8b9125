/*
 * Loads the current user's ReliableUserStarReqEntity row through one shared instance and deletes
 * any duplicates so that only one row stays stored.
 */
package com.base.baselib.entry.dao;

import com.base.baselib.entry.sugar.ReliableUserStarReqEntity;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

import java.util.List;

public class ReliableUserStarReqDao {

    //创建单例
    private static class SingletonHolder {
        private static final ReliableUserStarReqDao sInstance = new ReliableUserStarReqDao();
    }

    private ReliableUserStarReqDao() {
    }

    public static ReliableUserStarReqDao getInstance() {
        return SingletonHolder.sInstance;
    }


    /**
     * 获取所属星级关注请求
     */
    public ReliableUserStarReqEntity getUserStarReq() {
        // Matches USER_ID against the current user id. If several rows match, all but the first
        // are deleted, last index first, and the first is returned. Returns null when nothing
        // matches.
        List<ReliableUserStarReqEntity> list = SugarRecord.find(ReliableUserStarReqEntity.class,
                " USER_ID = ? ", ChatUtils.getCurrentUserId());
        if (list != null && list.size() > 0) {
            ReliableUserStarReqEntity baseEntity = list.get(0);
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
