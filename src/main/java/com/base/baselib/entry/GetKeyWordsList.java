/*
 * Holds a KeyWords list and a Sensitive list. The accessors for the first list are named getData
 * and setData while the field is info, so Gson parsing fills it from the info key.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.KeyWords;
import com.base.baselib.entry.sugar.Sensitive;

import java.util.List;

public class GetKeyWordsList {
    private List<KeyWords> info;
    private List<Sensitive> sensitive;

    public List<KeyWords> getData() {
        return info;
    }

    public List<Sensitive> getSensitive() {
        return sensitive;
    }

    public void setData(List<KeyWords> info) {
        this.info = info;
    }

    public void setSensitive(List<Sensitive> sensitive) {
        this.sensitive = sensitive;
    }
}
