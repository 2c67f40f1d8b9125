/*
 * Holds a title with two independent flags. Nothing stops isSelect from being true while
 * isCanSelect is false.
 */
package com.base.baselib.entry.reliable;

public class ReliableTimeContentBean {
    private String title;
    /**
     * Both flags default to false, so a new entry is neither selectable nor selected until a
     * setter changes it.
     */
    private boolean isCanSelect;
    private boolean isSelect;
    public String getTitle() {
        return title;
    }

    public boolean isCanSelect() {
        return isCanSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
