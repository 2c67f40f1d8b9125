/*
 * A category node with id, name, image and a list of child nodes of the same type, which forms a
 * tree of any depth. enable and select are the only mutable state, changed through their setters.
 */
package com.base.baselib.entry.reliable;

import java.util.List;

public class ReliableCategoryLocalBean {

    private List<ReliableCategoryLocalBean> children;
    private String id;
    private String image;
    private String name;
    private boolean enable;
    private boolean select;

    public List<ReliableCategoryLocalBean> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The empty constructor leaves every field null or false.
     */
    public ReliableCategoryLocalBean() {
    }

    /** A category as the server lists it, for the screens that show it beside the local tree. */
    public ReliableCategoryLocalBean(String id, String name, String image) {
        // children stays null here, so code walking the tree must treat null as having no
        // children.
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
