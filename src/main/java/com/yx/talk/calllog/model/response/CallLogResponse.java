/*
 * Response shape with an integer code and a nested Info object, both exposed through getters only.
 */
package com.yx.talk.calllog.model.response;

public class CallLogResponse {

    private int code;
    private Info info;

    public int getCode() {
        return code;
    }

    public Info getInfo() {
        return info;
    }

    /* nested */

    public static class Info {

        public String getValue() {
            throw null;
        }

    }

}
