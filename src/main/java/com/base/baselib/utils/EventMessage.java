package com.base.baselib.utils;

/**
 * EventBus event: a code (EventBusType), a key such as the group or user id it concerns, and a
 * value. getContent and getData read the key, getValue the value.
 */
public class EventMessage {
    private final int code;
    private final String key;
    private final String value;

    public EventMessage(int code, Object key, Object value) {
        this.code = code;
        this.key = key == null ? null : String.valueOf(key);
        this.value = value == null ? null : String.valueOf(value);
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getTargetId() {
        return key;
    }

    public String getContent() {
        return key;
    }

    public String getData() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
