package com.base.baselib.entry.sugar;

/**
 * One page of a list reply: the rows, the page number, the total page count and the server's
 * info text.
 */
public class CommonListBean<T> {

    private T list;
    private int pageNo;
    private int total;
    private String info;

    public T getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotal() {
        return total;
    }

    public String getInfo() {
        return info;
    }
}
