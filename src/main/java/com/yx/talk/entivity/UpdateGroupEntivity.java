package com.yx.talk.entivity;

/**
 * EventBus event for a changed group; code 2001 is a new group name.
 */
public class UpdateGroupEntivity {
    private int code;
    private String name;
    private String id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
