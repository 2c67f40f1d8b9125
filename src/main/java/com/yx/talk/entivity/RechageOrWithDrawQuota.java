package com.yx.talk.entivity;

/**
 * One recharge (type 0) or withdrawal (type 1) made on this device, kept by greenDAO
 * (RechageOrWithDrawQuotaDao) so the screens can sum a user's amounts of the day against the
 * daily quota.
 */
public class RechageOrWithDrawQuota {
    public long userId;
    public String userName;
    public int type;
    public double amount;
    public long operationTime;

    public RechageOrWithDrawQuota() {
    }

    public RechageOrWithDrawQuota(long userId, String userName, int type, double amount, long operationTime) {
        this.userId = userId;
        this.userName = userName;
        this.type = type;
        this.amount = amount;
        this.operationTime = operationTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }
}
