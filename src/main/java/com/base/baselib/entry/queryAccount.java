/*
 * Two public string fields, both null until assigned; no methods.
 */
package com.base.baselib.entry;

public class queryAccount {

    public String alipay_account;
    public String real_name;
}
