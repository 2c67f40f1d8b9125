/*
 * Holds a result code, kept as a string, and a ValidateEntivity payload. Under Gson the field
 * names code and data are the JSON keys read.
 */
package com.base.baselib.entry;

public class AddFriendResultEntivity {

    private String code;
    private ValidateEntivity data;

    public String getCode() {
        return code;
    }


    public ValidateEntivity getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ValidateEntivity data) {
        this.data = data;
    }
}
