/*
 * Fetches one message row by its message id, limited to rows whose BELONG_TO equals the current
 * user id, through one shared instance.
 */
package com.base.baselib.entry.dao;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

import java.util.List;

public class ImMessageDao {

    //创建单例
    private static class SingletonHolder {
        private static final ImMessageDao sInstance = new ImMessageDao();
    }

    private ImMessageDao() {
    }

    public static ImMessageDao getInstance() {
        return SingletonHolder.sInstance;
    }


    /**
     * 根据messageId获取某条消息
     */
    public ImMessage getMessageItem(String messageid) {
        // Returns the first match, or null when there is none; duplicate MSG_ID rows are left in
        // place.
        List<ImMessage> list = SugarRecord.find(ImMessage.class,
                "MSG_ID=? and BELONG_TO = ?",
                new String[]{messageid, ChatUtils.getCurrentUserId()});
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
