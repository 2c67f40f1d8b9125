/*
 * Plain holder for an integer status and a randstr string.
 */
package com.base.baselib.entry;

public class AppguardData {

    public int status;
    public String randstr;

}
