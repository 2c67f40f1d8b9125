/*
 * Holds a single transId string, readable only, with no setter.
 */
package com.base.baselib.entry;

public class TransferEntivity {

    private String transId;

    public String getTransId() {
        return transId;
    }
}
