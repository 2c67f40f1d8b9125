/*
 * Pairs a message id with a message string in a plain holder; both fields can be set through the
 * two-argument constructor, or through the setters after the empty constructor.
 */
package com.base.baselib.entry.content;

public class ChatMsgManContent {
    private String messageId;
    private String msgStr;


    public ChatMsgManContent(String messageId, String msgStr) {
        this.messageId = messageId;
        this.msgStr = msgStr;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMsgStr() {
        return msgStr;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgStr(String msgStr) {
        this.msgStr = msgStr;
    }

    public ChatMsgManContent() {
    }

}
