/*
 * Holds contact details (name, address, phone, email, note) under a nullable Long id, with getters
 * and setters only. It has no toString, so printing it shows the default object text.
 */
package com.base.baselib.bean;

public class DetailEntity {
    private Long id;

    private String name;  //姓名
    private String address; //地址
    private String phone; //手机号
    private String email; //邮箱
    private String note; //备注

    /**
     * Five String parameters in a row, in the order name, address, phone, email, note; a swapped
     * pair still compiles.
     */
    public DetailEntity(Long id, String name, String address, String phone,
            String email, String note) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.note = note;
    }

    public DetailEntity() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getNote() {
        return note;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
