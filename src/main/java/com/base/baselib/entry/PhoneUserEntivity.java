/*
 * Holds a name and number with getters and setters, plus a Bitmap phone that can only be set.
 */
package com.base.baselib.entry;

import android.graphics.Bitmap;

public class PhoneUserEntivity {

    private String name;
    private String number;
    private Bitmap phone;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhone(Bitmap phone) {
        this.phone = phone;
    }
}
