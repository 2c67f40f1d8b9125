/*
 * Holds two integer flags, authStatus and isAuth, behind getters and setters; both stay 0 until
 * set.
 */
package com.base.baselib.entry;

public class AuthTypeBean {

    private int authStatus;
    private int isAuth;

    public int getAuthStatus() {
        return authStatus;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }
}
