/*
 * Finds the ShopServerEntity row for a store through one shared instance and removes duplicate
 * rows for the same store so that one remains.
 */
package com.base.baselib.entry.dao;

import com.base.baselib.entry.sugar.ShopServerEntity;
import com.orm.SugarRecord;

import java.util.List;

public class ShopServerDao {

    //创建单例
    private static class SingletonHolder {
        private static final ShopServerDao sInstance = new ShopServerDao();
    }

    private ShopServerDao() {
    }

    public static ShopServerDao getInstance() {
        return SingletonHolder.sInstance;
    }


    /**
     * 根据shopId获取某条客服信息
     */
    public ShopServerEntity getServerItemByShopId(long storeId) {
        // Not limited to the current user: only store_id must match. The long is passed as text,
        // so 12 becomes "12". Extra matches are deleted from the last index down to 1, and the
        // first row is returned, or null.
        List<ShopServerEntity> list = SugarRecord.find(ShopServerEntity.class,
                "store_id = ?",
                new String[]{storeId + ""});
        if (list != null && list.size() > 0) {
            ShopServerEntity baseEntity = list.get(0);
            if (list.size() > 1){
                for (int i = list.size() -1;i >= 1 ;i--){
                    if (i < list.size()){
                        ShopServerEntity baseEntityd = list.get(i);
                        baseEntityd.delete();
                    }
                }
            }
            return baseEntity;
        }
        return null;
    }


}
