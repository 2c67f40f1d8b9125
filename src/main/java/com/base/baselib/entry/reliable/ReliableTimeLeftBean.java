/*
 * A name, a week string and a select flag, all readable and writable. Nothing ties the three
 * together, so any of them can change alone.
 */
package com.base.baselib.entry.reliable;

public class ReliableTimeLeftBean {

    private String name;
    private String week;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getWeek() {
        return week;
    }

    public boolean isSelect() {
        return select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
