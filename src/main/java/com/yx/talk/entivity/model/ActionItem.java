package com.yx.talk.entivity.model;

/**
 * One entry of the moments action popup; its title also tells like from unlike.
 */
public class ActionItem {
    public CharSequence mTitle;

    public ActionItem(CharSequence title) {
        this.mTitle = title;
    }
}
