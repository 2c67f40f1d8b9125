/*
 * Immutable triple set by its constructor: an int commitsize, an int lenth, and the msgID it
 * belongs to.
 */
package com.base.baselib.entry;

public class FileProEtivity {

    private int commitsize;
    private int lenth;
    private String msgID;

    public FileProEtivity(int commitsize, int lenth, String msgID) {
        this.commitsize = commitsize;
        this.lenth = lenth;
        this.msgID = msgID;
    }

    public int getCommitsize() {
        return commitsize;
    }

    public int getLenth() {
        return lenth;
    }

    public String getMsgID() {
        return msgID;
    }
}
