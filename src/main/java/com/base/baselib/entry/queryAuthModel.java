/*
 * Holds one record of authentication data: status texts, a numeric code and id, an id number,
 * front and back card strings and a real name, all reached through plain accessors.
 */
package com.base.baselib.entry;

public class queryAuthModel {

    private String authStatus;
    /**
     * code, id and isAuth are primitive ints, so they read 0 when never set, and a 0 cannot be
     * told apart from a missing value.
     */
    private int code;
    private String data;
    private int id;
    private String idNo;
    private String idcard_back;
    private String idcard_front;
    private String real_text;
    private String realName;
    private int isAuth; //个人认证状态

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdcard_back() {
        return idcard_back;
    }

    public void setIdcard_back(String idcard_back) {
        this.idcard_back = idcard_back;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getReal_text() {
        return real_text;
    }

    public void setReal_text(String real_text) {
        this.real_text = real_text;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * authStatus is a String and isAuth an int; this class keeps both as given and never derives
     * one from the other.
     */
    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }
}
