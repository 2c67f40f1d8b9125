/*
 * Holds two int values, celebrity and engineer, each reading 0 when never set, with no checks or
 * derived state.
 */
package com.base.baselib.entry.reliable;

public class ReliableUserStatusBean {
    private int celebrity;
    private int engineer;

    public int getCelebrity() {
        return celebrity;
    }

    public int getEngineer() {
        return engineer;
    }

    public void setCelebrity(int celebrity) {
        this.celebrity = celebrity;
    }

    public void setEngineer(int engineer) {
        this.engineer = engineer;
    }
}
