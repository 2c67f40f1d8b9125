/*
 * Wraps a list of ContactBean under the info field; the list is null until set.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.ContactBean;

import java.util.List;

public class ContactImportEntity {

    private List<ContactBean> info;

    public List<ContactBean> getInfo() {
        return info;
    }

    public void setInfo(List<ContactBean> info) {
        this.info = info;
    }

}
