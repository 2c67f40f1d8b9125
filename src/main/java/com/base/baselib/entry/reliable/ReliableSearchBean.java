/*
 * Read-only id, name and an int type. This class attaches no meaning to the type values.
 */
package com.base.baselib.entry.reliable;

public class ReliableSearchBean {

    private String id;
    private String name;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
