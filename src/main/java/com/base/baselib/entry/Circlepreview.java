/*
 * Holds one list of strings named album, null until filled.
 */
package com.base.baselib.entry;

import java.util.List;

public class Circlepreview {

    private List<String> album;

    public List<String> getAlbum() {
        return album;
    }
}
