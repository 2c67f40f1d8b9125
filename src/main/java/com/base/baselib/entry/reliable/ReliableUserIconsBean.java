/*
 * Pairs a title with an int icon, passed to the constructor as title then icon. Both are read-only
 * afterwards.
 */
package com.base.baselib.entry.reliable;

public class ReliableUserIconsBean {

    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public ReliableUserIconsBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
