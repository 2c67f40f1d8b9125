/*
 * Holds two lists of LableEntivity under info and labelInfo. Setters store the given list and
 * getters return that same list object.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.LableEntivity;

import java.util.List;

public class MyLableEntivity {

    private List<LableEntivity> info;
    private List<LableEntivity> labelInfo;

    public List<LableEntivity> getInfo() {
        return info;
    }

    public List<LableEntivity> getLabelInfo() {
        return labelInfo;
    }

    public void setInfo(List<LableEntivity> info) {
        this.info = info;
    }

    public void setLabelInfo(List<LableEntivity> labelInfo) {
        this.labelInfo = labelInfo;
    }
}
