/*
 * Serializable response wrapper carrying an integer code and a nested Payload. The only readable
 * field on Payload is harassPhone, which has no setter in this class.
 */
package com.yx.talk.calllog.model.response;

import java.io.Serializable;

public class BaseResponse  implements Serializable{


    private int code;
    private Payload data;

    public int getCode() {
        return code;
    }

    public Payload getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Payload data) {
    }

    /* nested */

    public static class Payload implements Serializable {


        public String getValue() {
            throw null;
        }

        private String harassPhone;

        public String getHarassPhone() {
            return harassPhone;
        }

    }

}
