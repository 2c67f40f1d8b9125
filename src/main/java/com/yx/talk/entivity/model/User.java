package com.yx.talk.entivity.model;

/**
 * The author or the reply target of a moments comment: id, name and avatar url.
 */
public class User {
    private String id;
    private String name;
    private String headUrl;

    public User(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
