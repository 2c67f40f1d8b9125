/*
 * Pairs a nullable Long id with a name, with only constructors, getters and setters.
 */
package com.base.baselib.bean;

public class IdNameEntity {
    private Long id;
    private String name;

    public IdNameEntity(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public IdNameEntity() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
