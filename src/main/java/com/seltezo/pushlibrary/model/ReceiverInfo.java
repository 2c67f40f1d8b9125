package com.seltezo.pushlibrary.model;

import java.io.Serializable;

/**
 * One push event: type is the broadcast action it travels under, pushTarget the channel, and
 * title/content its text (content holds the token for registration events).
 */
public class ReceiverInfo implements Serializable {
    private String type;
    private PushTargetEnum pushTarget;
    private String title;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PushTargetEnum getPushTarget() {
        return pushTarget;
    }

    public void setPushTarget(PushTargetEnum pushTarget) {
        this.pushTarget = pushTarget;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ReceiverInfo{type=" + type + ", pushTarget=" + pushTarget + ", title=" + title + ", content=" + content + "}";
    }
}
