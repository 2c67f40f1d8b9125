package com.yx.talk.entivity;

/**
 * EventBus event: the message with this id was paid (an AA collection), so the chat marks it payed.
 */
public class PayString {
    private String msgid;

    public PayString(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgid() {
        return msgid;
    }
}
