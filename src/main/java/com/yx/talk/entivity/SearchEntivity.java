/*
 * A search result shared by friends and groups. type says which, and id, name and headUrl belong
 * to that friend or group.
 */
package com.yx.talk.entivity;

/**
 * One hit of the home search: a friend (type "1") or a group (type "2").
 */
public class SearchEntivity {

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    private String headUrl;
    private String name;
    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
