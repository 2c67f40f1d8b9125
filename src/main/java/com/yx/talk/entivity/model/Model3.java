package com.yx.talk.entivity.model;

import java.util.List;

/**
 * The country list's groups: key holds the group titles, array the group at the same index.
 */
public class Model3 {
    private List<String> key;
    private List<Model2> array;

    public List<String> getKey() {
        return key;
    }

    public void setKey(List<String> key) {
        this.key = key;
    }

    public List<Model2> getArray() {
        return array;
    }

    public void setArray(List<Model2> array) {
        this.array = array;
    }
}
