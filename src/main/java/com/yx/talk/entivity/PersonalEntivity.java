/*
 * Wraps one ListBean passed to the constructor and replaceable through setBean, with no null check
 * or copy.
 */
package com.yx.talk.entivity;

import com.base.baselib.entry.SmallVideoEntivity.ListBean;

public class PersonalEntivity {

    private ListBean mBean;

    public PersonalEntivity(ListBean bean) {

        mBean=bean;
    }

    public ListBean getBean() {
        return this.mBean;
    }

    public void setBean(ListBean mBean) {
        this.mBean = mBean;
    }

}
