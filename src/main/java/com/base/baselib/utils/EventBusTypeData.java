package com.base.baselib.utils;

/**
 * EventBus event carrying a type code and its payload (a message, a JSON string, ids).
 */
public class EventBusTypeData {
    private final int type;
    private final Object data;
    private final Object extra;

    public EventBusTypeData(int type, Object data) {
        this(type, data, null);
    }

    public EventBusTypeData(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }
}
