/*
 * Plain holder of a friend's display name and head image url, keyed by a Long id. The full and
 * empty constructors let the table's DAO build rows either way.
 */
package com.yx.talk.entivity;

/**
 * Row of the AUTH_ENTIVITY table (AuthEntivityDao): a friend's name and head image url.
 */
public class AuthEntivity {
    /**
     * A boxed Long, so a row built with the empty constructor has a null id until one is assigned.
     */
    private Long id;
    private String friendname;
    private String headurl;

    public AuthEntivity(Long id, String friendname, String headurl) {
        this.id = id;
        this.friendname = friendname;
        this.headurl = headurl;
    }

    public AuthEntivity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFriendname() {
        return friendname;
    }

    public void setFriendname(String friendname) {
        this.friendname = friendname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
}
