/*
 * Carries one amount, kept as text and read through its getter.
 */
package com.base.baselib.entry;

public class AdAccountEntry {

    private String amount;

    public String getAmount() {
        return amount;
    }
}
