package com.yx.talk.entivity.bean;

/**
 * One message of an SMS thread as ThreadDetailActivity lists it: the sender's name (null for a sent
 * message), the provider's date, the body, and the layout of its row (received or sent).
 */
public class ThreadDetailBean {
    private String name;
    private String date;
    private String content;
    private int layoutId;

    public ThreadDetailBean(String name, String date, String content, int layoutId) {
        this.name = name;
        this.date = date;
        this.content = content;
        this.layoutId = layoutId;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
