/*
 * Holds a single int fixed at construction and exposes it read-only.
 */
package com.base.baselib.utils;

public class IntBox {

    private int value;

    public IntBox(int value) {

        this.value = value;
    }


    public int getValue() {
        return value;
    }

}
