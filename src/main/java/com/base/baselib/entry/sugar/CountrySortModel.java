/*
 * Extends the friend model with a countrySortKey, a sortLetters string and a selection flag, each
 * a public field that also has accessors; the constructor passes the name to the parent and stores
 * the sort key.
 */
package com.base.baselib.entry.sugar;

import java.io.Serializable;

public class CountrySortModel extends ImFriendEntivity implements Serializable {
    public boolean isSelecte=false;

    public String getCountrySortKey() {
        return countrySortKey;
    }

    public void setCountrySortKey(String countrySortKey) {
        this.countrySortKey = countrySortKey;
    }

    public String countrySortKey;


    public boolean isSelecte() {
        return isSelecte;
    }

    public void setSelecte(boolean selecte) {
        isSelecte = selecte;
    }



    public String sortLetters;


    public CountrySortModel(String name,String countrySortKey) {
        super(name);
        this.countrySortKey=countrySortKey;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Returns this, so a caller can set the letters and keep using the object in the same
     * expression.
     */
    public CountrySortModel setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
        return this;
    }
}
