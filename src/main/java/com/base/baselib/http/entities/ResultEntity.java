package com.base.baselib.http.entities;

import com.google.gson.JsonElement;

/**
 * The server's envelope: code, info or msg text, and the payload in data.
 */
public class ResultEntity {

    private int code;
    private String info;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
