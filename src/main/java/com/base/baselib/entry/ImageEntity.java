/*
 * Pairs an int code, 0 by default, with a list of strings.
 */
package com.base.baselib.entry;

import java.util.List;

public class ImageEntity {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
