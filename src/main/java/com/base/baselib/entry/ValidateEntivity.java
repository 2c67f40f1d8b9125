package com.base.baselib.entry;

/**
 * The reply of an API call that carries no typed payload: the server's info text and the few fields some calls add.
 */
public class ValidateEntivity {

    private String info;

    public String getInfo() {
        return info;
    }
}
