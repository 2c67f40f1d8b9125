package com.yx.talk.entivity;

/**
 * One phone contact as uploaded to the server (a JSON list of name and phone).
 */
public class PhoneUserSQLEntivity {

    private String name;
    private String phone;

    public PhoneUserSQLEntivity(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
