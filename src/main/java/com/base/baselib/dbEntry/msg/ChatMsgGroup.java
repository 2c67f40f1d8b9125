/*
 * Adapter list item reporting view type 0 for every instance.
 */
package com.base.baselib.dbEntry.msg;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatMsgGroup  implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
