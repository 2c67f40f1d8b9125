/*
 * Five read-only strings: amount, content, moneyDirect, moneyType and occurTime, all kept
 * unparsed. Any reading of direction, type or time is left to callers.
 */
package com.base.baselib.entry;

public class WalletDetailsEntity {

    private String amount;
    private String content;
    private String moneyDirect;
    private String moneyType;
    private String occurTime;

    public String getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }

    public String getMoneyDirect() {
        return moneyDirect;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getOccurTime() {
        return occurTime;
    }
}
