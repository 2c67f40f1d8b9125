package com.base.baselib.entry.sugar;

/**
 * The logged-in user: the friend record's profile (callers hold ChatUtils.getCurrentUser() as an
 * ImFriendEntivity) plus what only the own account has, its login state, password and phone prefix.
 */
public class UserEntivity extends ImFriendEntivity {

    private String mobilePrefix;
    private String password;
    private int loginState;

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public String getPassword() {
        return password;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setMobilePrefix(String mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
