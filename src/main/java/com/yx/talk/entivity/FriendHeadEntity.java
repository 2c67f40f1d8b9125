package com.yx.talk.entivity;

/**
 * Head url and name carried as JSON in a friend request message's content.
 */
public class FriendHeadEntity {

    private String headUrl;
    private String name;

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
}
