/*
 * Read-only id, amount and msg strings. It implements Serializable, so the object can travel
 * through Java serialization whole.
 */
package com.base.baselib.entry;

public class TransfreCreateEntivity implements java.io.Serializable {

    private String amount;
    private String id;
    private String msg;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
