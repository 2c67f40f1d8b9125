/*
 * A Sugar ORM row pairing a keyword string with a tips string. The no-argument constructor is the
 * one Sugar uses when loading rows, and the two-argument one builds new entries.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

import java.io.Serializable;

public class KeyWords extends SugarRecord implements Serializable {

    private String keyword;

    private String tips;

    public KeyWords() {
    }


    public String getKeyword() {
        return keyword;
    }

    public String getTips() {
        return tips;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    public KeyWords(String keyword, String tips) {
        this.keyword = keyword;
        this.tips = tips;
    }
}
