/*
 * Holds a single SearchUser in info, null until setInfo is called.
 */
package com.base.baselib.entry;

public class SearchUserSingle {

    private SearchUser info;

    public SearchUser getInfo() {
        return info;
    }

    public void setInfo(SearchUser info) {
        this.info = info;
    }
}
