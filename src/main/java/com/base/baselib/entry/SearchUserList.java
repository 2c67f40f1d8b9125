/*
 * Holds a list of SearchUser objects in info, null until set.
 */
package com.base.baselib.entry;

import java.util.List;

public class SearchUserList {
    private List<SearchUser> info;
    public List<SearchUser> getInfo() {
        return info;
    }

    public void setInfo(List<SearchUser> info) {
        this.info = info;
    }
}
