/*
 * Pairs a name with a list of ReliableTimeContentBean entries, storing and returning that list as
 * the same reference.
 */
package com.base.baselib.entry.reliable;

import java.util.List;

public class ReliableTimeBean {
    private String name;
    /**
     * Null until setContentBeanList is called.
     */
    private List<ReliableTimeContentBean> contentBeanList;

    public List<ReliableTimeContentBean> getContentBeanList() {
        return contentBeanList;
    }

    public String getName() {
        return name;
    }

    public void setContentBeanList(List<ReliableTimeContentBean> contentBeanList) {
        this.contentBeanList = contentBeanList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
