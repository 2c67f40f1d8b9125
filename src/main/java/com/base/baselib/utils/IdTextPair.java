/*
 * Holds an int id with its text, with no setters. The three-argument constructor takes an extra
 * string but stores only id and text.
 */
package com.base.baselib.utils;

public class IdTextPair {
    private int id;
    private String text;

    public IdTextPair(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getId() {
        return id;
    }

    public IdTextPair(int id, String text, String extra) {
        this.id = id;
        this.text = text;
    }

}
