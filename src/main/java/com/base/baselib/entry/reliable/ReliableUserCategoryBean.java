/*
 * Holds an id, a name and an add flag. The only constructor sets all three together, and setters
 * can change each one later.
 */
package com.base.baselib.entry.reliable;

public class ReliableUserCategoryBean {
    private String id;
    private String name;
    private boolean isAdd;

    /**
     * There is no no-argument constructor, so code that needs one cannot create this class
     * directly.
     */
    public ReliableUserCategoryBean(String id, String name, boolean isAdd) {
        this.id = id;
        this.name = name;
        this.isAdd = isAdd;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
