/*
 * Carries one info string, read through its getter.
 */
package com.base.baselib.entry;

public class InfoStringModel {

    private String info;

    public String getInfo() {
        return info;
    }
}
