/*
 * Wraps a single list of group entities under the name info, read and replaced through its
 * accessors.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.ImGroupEntivity;

import java.util.List;

public class SearchGroupEntity {

    private List<ImGroupEntivity> info;

    public List<ImGroupEntivity> getInfo() {
        return info;
    }

    public void setInfo(List<ImGroupEntivity> info) {
        this.info = info;
    }
}
