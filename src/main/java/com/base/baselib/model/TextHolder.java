/*
 * An immutable holder of one string, the constructor's first argument, which getText returns.
 */
package com.base.baselib.model;

public class TextHolder {

    private String text;

    public TextHolder(String millionStr, String reward) {
        this.text = millionStr;
    }
    public String getText() {
        return text;
    }
}
