/*
 * Holds a name and an isChina flag. The getter is named isIsChina, but the field, and so the JSON
 * key under Gson, is isChina.
 */
package com.base.baselib.entry;

public class IPAddressEntity {

    private String name;
    private boolean isChina;

    public String getName() {
        return name;
    }

    public boolean isIsChina() {
        return isChina;
    }

    public void setIsChina(boolean isChina) {
        this.isChina = isChina;
    }

    public void setName(String name) {
        this.name = name;
    }
}
