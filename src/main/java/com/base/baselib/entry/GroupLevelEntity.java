/*
 * Wraps a list of GroupLevelBean under the info field; null until set.
 */
package com.base.baselib.entry;

import java.util.List;

public class GroupLevelEntity {

    private List<GroupLevelBean> info;

    public List<GroupLevelBean> getInfo() {
        return info;
    }

    public void setInfo(List<GroupLevelBean> info) {
        this.info = info;
    }

}
