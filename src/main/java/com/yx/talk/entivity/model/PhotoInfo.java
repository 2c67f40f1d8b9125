/*
 * Public url string with two int fields named h and w.
 */
package com.yx.talk.entivity.model;

public class PhotoInfo {
    public String url;
    public int h;
    public int w;
}
