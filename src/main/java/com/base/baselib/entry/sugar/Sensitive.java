package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * Sugar ORM row holding a keyword and its tips text, also declared Java-serializable.
 */
public class Sensitive extends SugarRecord implements Serializable {
    private String keyword;
    private String tips;

    /**
     * Needed because declaring the two-argument constructor removes Java's implicit one, and Sugar
     * ORM builds rows through a no-argument constructor.
     */
    public Sensitive() {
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

    public Sensitive (String keyword, String tips){
        this.keyword = keyword;
        this.tips = tips;
    }
}
