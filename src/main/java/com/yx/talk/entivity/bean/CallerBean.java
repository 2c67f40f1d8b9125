package com.yx.talk.entivity.bean;

/**
 * EventBus event that TelReceive posts after hanging up a listed caller: a message ("校验") and the
 * number.
 */
public class CallerBean {
    private String msg;
    private String number;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
