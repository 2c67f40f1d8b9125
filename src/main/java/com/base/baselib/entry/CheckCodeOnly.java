/*
 * Pairs an integer code with a data value held as a string.
 */
package com.base.baselib.entry;

public class CheckCodeOnly {

    public int code;
    public String data;

}
