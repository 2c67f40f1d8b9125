/*
 * Holds the data one dialog row needs: title and subtitle texts, optional colour strings, an icon
 * as either a resource id or a URL, and a show-icon flag. setTitle returns the item itself, so
 * title setting can be chained.
 */
package com.yx.talk.widgets.dialog.model;

public class DialogItem {

    private String title;
    private String subtitle;
    private int iconRes;
    private String iconUrl;
    private String titleColor;
    private String subtitleColor;
    /**
     * Starts at -1, which lies outside any valid list position.
     */
    private int selectedIndex = -1;
    private boolean showIcon;

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public DialogItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public boolean isShowIcon() {
        return showIcon;
    }
}
