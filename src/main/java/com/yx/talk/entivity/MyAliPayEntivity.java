package com.yx.talk.entivity;

/**
 * One bound Alipay account, as the server returns it in a JSON array.
 */
public class MyAliPayEntivity {

    private String realName;
    private String account;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
