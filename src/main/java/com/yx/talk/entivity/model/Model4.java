/*
 * Holds a single Model3 under dict, with a plain getter and setter.
 */
package com.yx.talk.entivity.model;

public class Model4 {
    private Model3 dict;

    public Model3 getDict() {
        return dict;
    }

    public void setDict(Model3 dict) {
        this.dict = dict;
    }
}
