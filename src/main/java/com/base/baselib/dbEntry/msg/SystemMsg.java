/*
 * Sugar ORM record, also Serializable, that reports adapter view type 0 for every instance.
 */
package com.base.baselib.dbEntry.msg;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orm.SugarRecord;

import java.io.Serializable;

public class SystemMsg extends SugarRecord implements Serializable,MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
