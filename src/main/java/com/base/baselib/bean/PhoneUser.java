/*
 * Data holder for a phone book entry: a boxed id plus a name and a number, each with a getter and
 * setter.
 */
package com.base.baselib.bean;

/**
 * A contact read from the phone book: its name and number.
 */
public class PhoneUser {
    /**
     * Null until assigned, since the no-argument constructor leaves every field unset.
     */
    private Long id;
    private String name;
    private String phone;

    public PhoneUser(Long id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    public PhoneUser() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
