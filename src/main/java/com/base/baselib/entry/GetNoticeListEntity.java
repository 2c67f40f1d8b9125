/*
 * One page of NoticeBean entries, with page, total and editable carried as text alongside the
 * list.
 */
package com.base.baselib.entry;

import java.util.List;

public class GetNoticeListEntity {

    private String editable;
    private List<NoticeBean> list;
    private String page;
    private String total;

    public String getEditable() {
        return editable;
    }

    public List<NoticeBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public String getTotal() {
        return total;
    }
}
