/*
 * Holds five plain status values with a getter and a setter each. It does not implement
 * Serializable and performs no checks.
 */
package com.base.baselib.entry.reliable;

public class ReliableServiceStateBean {
    private int bizStatus;
    /**
     * Kept as an int rather than a boolean, and it reads 0 when never set.
     */
    private int hasMF;
    private String jid;
    private String serviceTime;
    private int status;

    public int getBizStatus() {
        return bizStatus;
    }

    public int getHasMF() {
        return hasMF;
    }

    public String getJid() {
        return jid;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public int getStatus() {
        return status;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public void setHasMF(int hasMF) {
        this.hasMF = hasMF;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
