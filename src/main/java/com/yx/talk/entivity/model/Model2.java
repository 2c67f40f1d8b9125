/*
 * Holds one list of Model1 under dict; the setter stores the given reference.
 */
package com.yx.talk.entivity.model;

import java.util.List;

public class Model2 {
    private List<Model1> dict;

    public List<Model1> getDict() {
        return dict;
    }

    public void setDict(List<Model1> dict) {
        this.dict = dict;
    }
}
